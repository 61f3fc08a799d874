/*
 * Opens the local SQLite database and creates its single table of logged intervals, each row
 * holding start and end dates as 64-bit integers and an integer lunch time.
 */
package nu.zalbebex.rememberyourtime.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper
        extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "LoggedTime";

    private static final String DATABASE_NAME = "RememberYourTimeDb";

    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "startDate INT8 NOT NULL, " +
                    "endDate INT8 NOT NULL," +
                    "lunchTime INTEGER NOT NULL" +
                    ");";

    /**
     * SQLiteOpenHelper compares DATABASE_VERSION with the stored version. It calls onCreate on the
     * first open and onUpgrade when the stored version is lower.
     */
    DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    /**
     * Upgrading keeps no rows: the table is dropped and rebuilt through onCreate, so raising
     * DATABASE_VERSION erases all logged times.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
