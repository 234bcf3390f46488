package unnamed;

/**
 * The three ends of a store request: success with the response, an error answer from the server,
 * or a failure to reach it. The action names what was asked, for logs.
 */
public interface RequestCallback {

    void error(String actionId, String payload, Object responseObj, String action);

    void failure(String actionId, String payload, String action);

    void success(String actionId, String payload, Object responseObj);
}
