/*
 * Holds one SQLiteOpenHelper for app.db, which init sets and getDatabase uses, so init must run
 * first. init opens the database at once, so both view history tables exist from then on.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 打开应用的数据库(浏览历史：新表view_history，旧版本的表view_history_old)
 */
public class DbInitializer {
    private static final String DB_NAME = "app.db";
    private static Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Both tables take the same column list, which ViewHistoryDao's HistoryTable relies on
            // when it reads columns by name.
            String columns = " (id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, side_id INTEGER, content TEXT,"
                    + " num_replay INTEGER, type INTEGER, num_like INTEGER, time INTEGER)";
            db.execSQL("CREATE TABLE view_history" + columns);
            db.execSQL("CREATE TABLE view_history_old" + columns);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static synchronized void init(Context context) {
        // Uses the application context when there is one, so an activity passed in is not kept by
        // the helper. Calling init again replaces the helper.
        helper = new Helper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        // Creates the file and runs onCreate now rather than on the first query.
        helper.getWritableDatabase();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
