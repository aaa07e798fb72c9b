/*
 * Converts Stage values to and from a JSON object with "stageNo" and "clearDate" keys. The number
 * goes through Gson's Integer adapter and the date through its Date adapter, so the date's text
 * form follows the Gson instance's settings. Reading accepts the keys in any order, skips unknown
 * keys and nulls, and builds the stage through the constructor, which rejects a missing date.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.io.IOException;
import java.util.Date;

final class AutoValue_Stage extends AbstractStage {

  AutoValue_Stage(
      int stageNo,
      Date clearDate) {
    super(stageNo, clearDate);
  }

  public static final class StageTypeAdapter extends com.google.gson.TypeAdapter<AddAllResponse.Stage> {

    private final com.google.gson.Gson gson;
    /**
     * Adapters are looked up lazily and cached per adapter instance. Volatile makes a value stored
     * by one thread visible to the others.
     */
    private volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
    private volatile com.google.gson.TypeAdapter<Date> dateAdapter;

    public StageTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(
        com.google.gson.stream.JsonWriter jsonWriter, AddAllResponse.Stage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("stageNo");
      com.google.gson.TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
      if (integerTypeAdapter == null) {
        this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
      }
      // The primitive stage number is boxed for the adapter, so this key is never written as null.
      integerTypeAdapter.write(jsonWriter, object.getStageNo());
      jsonWriter.name("clearDate");
      if (object.getClearDate() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
        if (dateTypeAdapter == null) {
          this.dateAdapter = dateTypeAdapter = gson.getAdapter(Date.class);
        }
        dateTypeAdapter.write(jsonWriter, object.getClearDate());
      }
      jsonWriter.endObject();
    }

    @Override
    public AddAllResponse.Stage read(
        com.google.gson.stream.JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing or null stageNo leaves the default 0 rather than failing, unlike a missing
      // clearDate.
      int stageNo = 0;
      Date clearDate = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "stageNo":
            com.google.gson.TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
            this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            // The adapter's Integer is unboxed here, and the null check above keeps a JSON null
            // from ever reaching this line.
            stageNo = integerTypeAdapter.read(jsonReader);
            break;
          case "clearDate":
            com.google.gson.TypeAdapter<Date> dateTypeAdapter = this.dateAdapter;
            if (dateTypeAdapter == null) {
            this.dateAdapter = dateTypeAdapter = gson.getAdapter(Date.class);
            }
            clearDate = dateTypeAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException when clearDate was absent or null, for example for
      // {"stageNo":3}.
      return new AutoValue_Stage(
          stageNo,
          clearDate);
    }
  }
}
