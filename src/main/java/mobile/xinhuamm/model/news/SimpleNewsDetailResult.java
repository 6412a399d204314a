/*
 * Adds nothing to BaseResponse; success is still Status equal to 200.
 */
package mobile.xinhuamm.model.news;

import mobile.xinhuamm.model.BaseResponse;

public class SimpleNewsDetailResult extends BaseResponse {
}
