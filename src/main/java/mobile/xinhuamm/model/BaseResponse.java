/*
 * Server reply with Status and Message; a new object has Status 0, so isSuccessful is false until
 * Status is 200.
 */
package mobile.xinhuamm.model;

public class BaseResponse {

    public static final int STATUS_SUCCESS = 200;

    public int Status;
    public String Message;

    public boolean isSuccessful() {
        return Status == STATUS_SUCCESS;
    }
}
