package unnamed;

/**
 * A notice in the order form's messages, for example code "couponNotFound" with a text that
 * names the coupon.
 */
public class ErrorInfo {
    String code;
    String text;

    public final String getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }
}
