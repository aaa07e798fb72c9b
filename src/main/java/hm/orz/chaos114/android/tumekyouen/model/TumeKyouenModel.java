package hm.orz.chaos114.android.tumekyouen.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One stage: its number, board size, stage string, creator and whether (and when) it was cleared.
 */
public abstract class TumeKyouenModel {
  public static final int CLEARED = 1;

  public static TumeKyouenModel create(Cursor cursor) {
    return AutoValue_TumeKyouenModel.createFromCursor(cursor);
  }

  /**
   * Reads stage lines, "stageNo,size,stage,creator" one per line, as the bundled data and the
   * server give them. Blank lines are skipped.
   */
  public static List<TumeKyouenModel> parseStageLines(String text) {
    List<TumeKyouenModel> stages = new ArrayList<>();
    for (String line : text.split("\n")) {
      if (line.trim().isEmpty()) {
        continue;
      }
      String[] fields = line.trim().split(",", 4);
      if (fields.length < 4) {
        throw new IllegalArgumentException("Invalid stage line: " + line);
      }
      stages.add(new AutoValue_TumeKyouenModel(Integer.parseInt(fields[0]),
          Integer.parseInt(fields[1]), fields[2], fields[3], 0, new Date(0)));
    }
    return stages;
  }

  public abstract int getStageNo();
  public abstract int getSize();
  public abstract String getStage();
  public abstract String getCreator();
  public abstract int getClearFlag();
  public abstract Date getClearDate();

  public boolean isCleared() {
    return getClearFlag() == CLEARED;
  }
}
