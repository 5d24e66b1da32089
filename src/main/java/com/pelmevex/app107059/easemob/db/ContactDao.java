/*
 * Opens a version-1 SQLite database holding two tables with the same shape, contacts and robots.
 * In each, the user name is the primary key beside a nick. Each getter reads every row of one
 * table into a new HashMap keyed by user name, building EaseUser or RobotUser objects. The
 * database file is opened, and created if absent, when a getter first asks for a readable
 * database.
 */
package com.pelmevex.app107059.easemob.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmevex.app107059.easemob.domain.EaseUser;
import com.pelmevex.app107059.easemob.domain.RobotUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the IM contacts and robots kept in the local database, keyed by user name.
 */
public class ContactDao {
    static final String DB_NAME = "easemob_contacts.db";
    static final String TABLE_CONTACTS = "contacts";
    static final String TABLE_ROBOTS = "robots";

    private final SQLiteOpenHelper helper;

    public ContactDao(Context context) {
        // onCreate runs only when the database file does not exist yet. onUpgrade does nothing, so
        // an existing file keeps the tables it was created with.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (username TEXT PRIMARY KEY, nick TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_ROBOTS + " (username TEXT PRIMARY KEY, nick TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        // Columns are requested as username then nick, which is what indexes 0 and 1 below rely
        // on. The try block closes the cursor even if reading throws. An empty table gives an
        // empty map, not null.
        try (Cursor c = helper.getReadableDatabase().query(TABLE_CONTACTS, new String[]{"username", "nick"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                EaseUser user = new EaseUser(c.getString(0));
                user.setNick(c.getString(1));
                users.put(user.getUsername(), user);
            }
        }
        return users;
    }

    public Map<String, RobotUser> getRobotList() {
        Map<String, RobotUser> robots = new HashMap<>();
        // Same read as getContactList, on the robots table, building RobotUser objects.
        try (Cursor c = helper.getReadableDatabase().query(TABLE_ROBOTS, new String[]{"username", "nick"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                RobotUser robot = new RobotUser(c.getString(0));
                robot.setNick(c.getString(1));
                robots.put(robot.getUsername(), robot);
            }
        }
        return robots;
    }
}
