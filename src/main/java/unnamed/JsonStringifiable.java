/*
 * Base class whose toString renders the object as JSON text.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class JsonStringifiable extends JsonElement {
    @Override
    public final String toString() {
        try {
            // keeps the IOException catch reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            // The writer appends straight into the builder, so the builder's contents are the
            // result.
            JsonWriter jsonWriter = new JsonWriter(Streams.writerForAppendable(stringBuilder));
            jsonWriter.setLenient(true);
            // The writer and this object are handed to z.c, which writes into stringBuilder.
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringBuilder.toString();
        } catch (IOException e) {
            // The IOException is passed to Errors.unchecked. Null is returned only if that call
            // returns normally.
            Errors.unchecked(e);
            return null;
        }
    }
}
