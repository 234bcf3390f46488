package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The crash reporter's internal store of session metadata: writeKeys saves a session's custom
 * keys as one JSON object, in the file "keys" (or "internal-keys" for the reporter's own keys) of
 * the session's folder under directory. A failed write is logged and the partial file removed.
 */
public final class MetadataWriter {

    private static final String TAG = "MetadataWriter";

    public final File directory;

    public MetadataWriter(File directory) {
        this.directory = directory;
    }

    public void writeKeys(String sessionId, Map<String, String> keys, boolean isInternal) {
        File sessionDir = new File(directory, sessionId);
        File file = new File(sessionDir, isInternal ? "internal-keys" : "keys");
        sessionDir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(new JSONObject(keys).toString());
        } catch (IOException e) {
            Log.w(TAG, "Keys of session " + sessionId + " not written", e);
            file.delete();
        }
    }
}
