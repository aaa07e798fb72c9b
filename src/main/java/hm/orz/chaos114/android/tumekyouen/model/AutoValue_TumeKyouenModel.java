package hm.orz.chaos114.android.tumekyouen.model;

import android.database.Cursor;

import hm.orz.chaos114.android.tumekyouen.db.AppDatabase;

import java.util.Date;

final class AutoValue_TumeKyouenModel extends AbstractTumeKyouenModel {

  AutoValue_TumeKyouenModel(
      int stageNo,
      int size,
      String stage,
      String creator,
      int clearFlag,
      Date clearDate) {
    super(stageNo, size, stage, creator, clearFlag, clearDate);
  }

  /**
   * Reads the model from the current row of a query on the stage table; a stage that was never
   * cleared has clear date 0.
   */
  static TumeKyouenModel createFromCursor(Cursor cursor) {
    return new AutoValue_TumeKyouenModel(
        cursor.getInt(cursor.getColumnIndexOrThrow(AppDatabase.COLUMN_STAGE_NO)),
        cursor.getInt(cursor.getColumnIndexOrThrow(AppDatabase.COLUMN_SIZE)),
        cursor.getString(cursor.getColumnIndexOrThrow(AppDatabase.COLUMN_STAGE)),
        cursor.getString(cursor.getColumnIndexOrThrow(AppDatabase.COLUMN_CREATOR)),
        cursor.getInt(cursor.getColumnIndexOrThrow(AppDatabase.COLUMN_CLEAR_FLAG)),
        new Date(cursor.getLong(cursor.getColumnIndexOrThrow(AppDatabase.COLUMN_CLEAR_DATE))));
  }
}
