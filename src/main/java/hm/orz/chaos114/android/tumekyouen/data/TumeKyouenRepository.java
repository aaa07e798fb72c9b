/*
 * Wraps AppDatabase with stage reads and writes. Stages come in through insertAll, and reads
 * return TumeKyouenModel objects built from a cursor. Clear state is written per stage number.
 * Each call fetches its database from the helper, so callers hold no connection. The two batch
 * writers each run in one transaction, so a failure part way through leaves the table as it was.
 */
package hm.orz.chaos114.android.tumekyouen.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import hm.orz.chaos114.android.tumekyouen.db.AppDatabase;
import hm.orz.chaos114.android.tumekyouen.model.AddAllResponse;
import hm.orz.chaos114.android.tumekyouen.model.StageCountModel;
import hm.orz.chaos114.android.tumekyouen.model.TumeKyouenModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static hm.orz.chaos114.android.tumekyouen.db.AppDatabase.COLUMN_CLEAR_DATE;
import static hm.orz.chaos114.android.tumekyouen.db.AppDatabase.COLUMN_CLEAR_FLAG;
import static hm.orz.chaos114.android.tumekyouen.db.AppDatabase.COLUMN_STAGE_NO;
import static hm.orz.chaos114.android.tumekyouen.db.AppDatabase.TABLE_STAGE;

/**
 * Reads and writes the stages in the app's database.
 */
public class TumeKyouenRepository {
    private final AppDatabase database;

    public TumeKyouenRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Inserts the stages; a stage whose number is already held is kept as it is.
     */
    public void insertAll(List<TumeKyouenModel> stages) {
        // One transaction commits all inserts together; if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls them all back.
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            for (TumeKyouenModel stage : stages) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_STAGE_NO, stage.getStageNo());
                values.put(AppDatabase.COLUMN_SIZE, stage.getSize());
                values.put(AppDatabase.COLUMN_STAGE, stage.getStage());
                values.put(AppDatabase.COLUMN_CREATOR, stage.getCreator());
                // CONFLICT_IGNORE skips a row whose stage_no (the primary key) already exists, so
                // inserting again never resets a clear flag or date; new rows get 0 for both from
                // the table defaults.
                db.insertWithOnConflict(TABLE_STAGE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stage with the given number, or null when none is held.
     */
    public TumeKyouenModel findStage(int stageNo) {
        // The match is on the primary key, so at most one row comes back; the try-with-resources
        // closes the cursor.
        try (Cursor cursor = database.getReadableDatabase().query(TABLE_STAGE, null,
                COLUMN_STAGE_NO + " = ?", new String[]{String.valueOf(stageNo)}, null, null, null)) {
            return cursor.moveToFirst() ? TumeKyouenModel.create(cursor) : null;
        }
    }

    /**
     * IFNULL turns the NULL that MAX gives on an empty table into 0, so callers get 0 when no
     * stage is stored.
     */
    public int selectMaxStageNo() {
        return (int) DatabaseUtils.longForQuery(database.getReadableDatabase(),
                "SELECT IFNULL(MAX(" + COLUMN_STAGE_NO + "), 0) FROM " + TABLE_STAGE, null);
    }

    public StageCountModel selectStageCount() {
        SQLiteDatabase db = database.getReadableDatabase();
        // Makes two counts, all rows and rows whose clear_flag equals CLEARED; each long is cast
        // to int for the model.
        long count = DatabaseUtils.queryNumEntries(db, TABLE_STAGE);
        long cleared = DatabaseUtils.queryNumEntries(db, TABLE_STAGE, COLUMN_CLEAR_FLAG + " = ?",
                new String[]{String.valueOf(TumeKyouenModel.CLEARED)});
        return StageCountModel.create((int) count, (int) cleared);
    }

    public void updateClearFlag(int stageNo, Date clearDate) {
        ContentValues values = new ContentValues();
        // The date is stored as epoch milliseconds; an unknown stage number updates no row and
        // raises nothing.
        values.put(COLUMN_CLEAR_FLAG, TumeKyouenModel.CLEARED);
        values.put(COLUMN_CLEAR_DATE, clearDate.getTime());
        database.getWritableDatabase().update(TABLE_STAGE, values, COLUMN_STAGE_NO + " = ?",
                new String[]{String.valueOf(stageNo)});
    }

    public List<TumeKyouenModel> selectAllClearStage() {
        List<TumeKyouenModel> stages = new ArrayList<>();
        // Rows come back in ascending stage number order.
        try (Cursor cursor = database.getReadableDatabase().query(TABLE_STAGE, null,
                COLUMN_CLEAR_FLAG + " = ?", new String[]{String.valueOf(TumeKyouenModel.CLEARED)},
                null, null, COLUMN_STAGE_NO)) {
            while (cursor.moveToNext()) {
                stages.add(TumeKyouenModel.create(cursor));
            }
        }
        return stages;
    }

    /**
     * Marks cleared, with the server's dates, the stages that the server says this user cleared.
     */
    public void updateSyncClearData(List<AddAllResponse.Stage> stages) {
        // updateClearFlag gets this same writable database from the helper, so its updates run
        // inside this transaction and commit together.
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            for (AddAllResponse.Stage stage : stages) {
                updateClearFlag(stage.getStageNo(), stage.getClearDate());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
