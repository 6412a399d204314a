// Stand-in for WeChat SDK's response type (a sign-in service, not served).
package com.tencent.mm.sdk.modelbase;

/**
 * Concrete and empty, unlike WeChat's abstract BaseResp with errCode.
 */
public class BaseResp {
}
