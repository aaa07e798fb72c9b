/*
 * Declares the read-only shape of an add-all reply, a message plus a list of cleared stages. It
 * hands out Gson type adapters that build the concrete value classes when JSON is read.
 */
package hm.orz.chaos114.android.tumekyouen.model;

import java.util.Date;
import java.util.List;

public abstract class AddAllResponse {
  public static com.google.gson.TypeAdapter<AddAllResponse> typeAdapter(com.google.gson.Gson gson) {
    return new AutoValue_AddAllResponse.AddAllResponseTypeAdapter(gson);
  }
  public abstract String getMessage();
  public abstract List<AddAllResponse.Stage> getData();

  public abstract static class Stage {
    /**
     * Throws NullPointerException if clearDate is null, because the stage constructor rejects it.
     */
    public static Stage create(int stageNo, Date clearDate) {
      return new AutoValue_Stage(stageNo, clearDate);
    }

    public static com.google.gson.TypeAdapter<Stage> typeAdapter(com.google.gson.Gson gson) {
      return new AutoValue_Stage.StageTypeAdapter(gson);
    }

    public abstract int getStageNo();
    public abstract Date getClearDate();
  }
}
