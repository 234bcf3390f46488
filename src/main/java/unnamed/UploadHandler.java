package unnamed;

import java.util.Map;

/**
 * Does the work once an upload ended (MultiPurposeHolder passes each result on to one).
 */
public interface UploadHandler {

    void handleResult(String name, int code, Throwable error, byte[] data, Map map);
}
