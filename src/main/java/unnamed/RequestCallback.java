package unnamed;

/**
 * The three ends of a store request (success with the response, an error answer from the server,
 * or a failure to reach it): ApiCallback under the name MultiPurposeHolder's list of roles uses,
 * so a holder can be handed to ApiCallUtil.enqueue (the event reservation's reply).
 */
public interface RequestCallback extends ApiCallback {
}
