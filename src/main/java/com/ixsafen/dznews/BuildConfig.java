package com.ixsafen.dznews;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixsafen.dznews.kunming.songming";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yunnan_kunming_songming";
  public static final int VERSION_CODE = 201;
  public static final String VERSION_NAME = "2.0.1";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final String Disk_Cache_Path = "/diskcache_dznews_kunming_songming/";
  public static final String QQ_APPID = "YOUR_QQ_APPID";
  public static final String QQ_APPKEY = "YOUR_QQ_APPKEY";
  public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
  public static final String WEIXIN_APPSECRET = "YOUR_WEIXIN_APPSECRET";
}
