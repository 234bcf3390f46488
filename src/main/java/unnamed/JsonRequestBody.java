package unnamed;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * A request body given as ready-made JSON text (the user and address calls build it with Gson
 * first). Gson writes the text as it is, not as a quoted string, so the text must be valid JSON.
 */
@JsonAdapter(JsonRequestBody.Adapter.class)
public class JsonRequestBody {
    final String json;

    public JsonRequestBody(String json) {
        this.json = json;
    }

    static final class Adapter extends TypeAdapter<JsonRequestBody> {
        @Override
        public void write(JsonWriter out, JsonRequestBody value) throws IOException {
            if (value == null || value.json == null) {
                out.nullValue();
            } else {
                out.jsonValue(value.json);
            }
        }

        @Override
        public JsonRequestBody read(JsonReader in) throws IOException {
            return new JsonRequestBody(JsonParser.parseReader(in).toString());
        }
    }
}
