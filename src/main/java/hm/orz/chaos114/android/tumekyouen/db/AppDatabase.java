/*
 * Creates the stage table through SQLiteOpenHelper the first time the database opens. The public
 * column names are what the repository builds its queries and values from. stage_no is the primary
 * key, and each inserted stage starts with a clear flag and date of 0.
 */
package hm.orz.chaos114.android.tumekyouen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: one table of stages with their clear state.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String TABLE_STAGE = "tume_kyouen";
    public static final String COLUMN_STAGE_NO = "stage_no";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_STAGE = "stage";
    public static final String COLUMN_CREATOR = "creator";
    public static final String COLUMN_CLEAR_FLAG = "clear_flag";
    public static final String COLUMN_CLEAR_DATE = "clear_date";

    private static final String DATABASE_NAME = "tume_kyouen.db";
    /**
     * onUpgrade runs only when this number is higher than the stored one, and it changes nothing,
     * so raising the number alone leaves the old table as it is.
     */
    private static final int DATABASE_VERSION = 1;

    public AppDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // clear_date holds epoch milliseconds as the repository writes them; 0 means no date.
        db.execSQL("CREATE TABLE " + TABLE_STAGE + " ("
                + COLUMN_STAGE_NO + " INTEGER PRIMARY KEY, "
                + COLUMN_SIZE + " INTEGER NOT NULL, "
                + COLUMN_STAGE + " TEXT NOT NULL, "
                + COLUMN_CREATOR + " TEXT NOT NULL, "
                + COLUMN_CLEAR_FLAG + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_CLEAR_DATE + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
