package unnamed;

import java.util.Map;

/**
 * Told how an upload ended: its name, the status code, the error if any, the response bytes and
 * the response headers.
 */
public interface UploadResultListener {

    void onUploadResult(String name, int code, Throwable error, byte[] data, Map map);
}
