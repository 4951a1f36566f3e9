/*
 * Walks the reader recursively, one value per call, so nested objects and arrays come back as
 * nested maps and lists; ValueReader is the shape of a reader-to-value function.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads JSON values: objects as maps, arrays as lists, numbers as doubles. */
public final class JsonDecoder {
    public interface ValueReader {
        Object read(JsonReader jsonReader) throws IOException;
    }

    public static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                // LinkedHashMap keeps the stream's key order; a repeated key keeps its first
                // position but takes the later value.
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            case NUMBER:
                // Integers come back as doubles too, so 1 reads as 1.0.
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Strings land here; a token that is no value, such as END_DOCUMENT, makes
                // nextString throw.
                return reader.nextString();
        }
    }
}
