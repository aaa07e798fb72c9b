/*
 * Converts AddAllResponse values to and from JSON objects with "message" and "data" keys. Writing
 * emits both keys in that order. Reading accepts the keys in any order, skips unknown keys and
 * JSON nulls, and builds the response through the null-checking constructor. The adapter for each
 * field type is looked up from the shared Gson instance the first time it is needed, then kept in
 * a volatile field for later calls.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.io.IOException;
import java.util.List;

final class AutoValue_AddAllResponse extends AbstractAddAllResponse {

  AutoValue_AddAllResponse(
      String message,
      List<AddAllResponse.Stage> data) {
    super(message, data);
  }

  public static final class AddAllResponseTypeAdapter extends com.google.gson.TypeAdapter<AddAllResponse> {

    private final com.google.gson.Gson gson;
    /**
     * Volatile, so an adapter stored by one thread is seen by the others. Two threads racing here
     * may both look it up, and whichever write lands last is kept.
     */
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;
    private volatile com.google.gson.TypeAdapter<List<AddAllResponse.Stage>> listAdapter;

    public AddAllResponseTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(
        com.google.gson.stream.JsonWriter jsonWriter, AddAllResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.name("data");
      if (object.getData() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<AddAllResponse.Stage>> listTypeAdapter = this.listAdapter;
        if (listTypeAdapter == null) {
          // The list adapter is requested with the parameterized type List<Stage> so Gson knows
          // the element type rather than seeing a raw list. The result comes back untyped and must
          // be cast, which is why unchecked warnings are suppressed.
          this.listAdapter = listTypeAdapter = (com.google.gson.TypeAdapter<List<AddAllResponse.Stage>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,AddAllResponse.Stage.class));
        }
        listTypeAdapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AddAllResponse read(
        com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A JSON null at the top level reads back as a null response rather than as an object.
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String message = null;
      List<AddAllResponse.Stage> data = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and then ignored, just as if the key were
        // absent.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "message":
            com.google.gson.TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
            this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            message = stringTypeAdapter.read(jsonReader);
            break;
          case "data":
            com.google.gson.TypeAdapter<List<AddAllResponse.Stage>> listTypeAdapter = this.listAdapter;
            if (listTypeAdapter == null) {
              this.listAdapter = listTypeAdapter = (com.google.gson.TypeAdapter<List<AddAllResponse.Stage>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,AddAllResponse.Stage.class));
            }
            data = listTypeAdapter.read(jsonReader);
            break;
          default:
            // Skipping the whole value of an unknown key, even a nested one, leaves the reader
            // positioned at the next key.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // If "message" or "data" was absent or null, the constructor throws NullPointerException
      // here, so incomplete input never yields a partial response.
      return new AutoValue_AddAllResponse(
          message,
          data);
    }
  }
}
