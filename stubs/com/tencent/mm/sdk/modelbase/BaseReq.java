// Stand-in for WeChat SDK's request type (a sign-in service, not served).
package com.tencent.mm.sdk.modelbase;

/**
 * Concrete and empty, unlike WeChat's abstract BaseReq.
 */
public class BaseReq {
}
