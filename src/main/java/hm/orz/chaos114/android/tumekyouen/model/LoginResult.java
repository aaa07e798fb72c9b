/*
 * Login answer carrying the server's message; typeAdapter gives Gson the adapter that reads it.
 */
package hm.orz.chaos114.android.tumekyouen.model;

public abstract class LoginResult {
  public static com.google.gson.TypeAdapter<LoginResult> typeAdapter(com.google.gson.Gson gson) {
    return new AutoValue_LoginResult.LoginResultTypeAdapter(gson);
  }

  public abstract String getMessage();
}
