/*
 * Converts LoginResult values to and from a JSON object with a single "message" key. Writing
 * always emits the key, and writes null when the getter returns null. Reading skips unknown keys
 * and null values, then passes the collected message to the constructor, which rejects null. The
 * String adapter is fetched from Gson on first use and cached in a volatile field.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.io.IOException;

final class AutoValue_LoginResult extends AbstractLoginResult {

  AutoValue_LoginResult(
      String message) {
    super(message);
  }

  public static final class LoginResultTypeAdapter extends com.google.gson.TypeAdapter<LoginResult> {

    private final com.google.gson.Gson gson;
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;

    public LoginResultTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(
        com.google.gson.stream.JsonWriter jsonWriter, LoginResult object) throws IOException {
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
      jsonWriter.endObject();
    }

    @Override
    public LoginResult read(
        com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null result rather than an exception.
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String message = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An entry of "message": null is skipped, so the message stays null.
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
          default:
            // Unknown keys have their whole value consumed, nested or not, so the loop stays
            // aligned on names.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException when the input held no non-null message, for example {} or
      // {"message":null}.
      return new AutoValue_LoginResult(
          message);
    }
  }
}
