package unnamed;

import java.io.Serializable;

/**
 * Common parent of the store server's wrapped replies (CfdiResponse, HomeBannerResponse), which
 * each declare their own data field. No caller reads a shared member, so it declares none.
 * Serializable so the subclasses' Serializable holds for the whole object.
 */
public class BaseResponse implements Serializable {
}
