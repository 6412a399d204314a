// Stand-in for Umeng share's PlatformConfig (a sign-in service, not served): keeps the keys.
package com.umeng.socialize;

public class PlatformConfig {

    public static String weixinAppId;
    public static String weixinSecret;
    public static String qqAppId;
    public static String qqKey;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }

    public static void setQQZone(String appId, String key) {
        qqAppId = appId;
        qqKey = key;
    }
}
