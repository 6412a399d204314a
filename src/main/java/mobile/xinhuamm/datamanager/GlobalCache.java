/*
 * Two public fields, Token and AppKey, that callers read and write directly.
 */
package mobile.xinhuamm.datamanager;

/**
 * 全局缓存,登录和配置接口写入
 */
public class GlobalCache {

    public String Token;
    public String AppKey;
}
