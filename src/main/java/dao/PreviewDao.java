/*
 * Keeps three SQLite tables in preview.db (draft, view_state and preview) behind static methods
 * that all go through db(). db() rebuilds the open helper whenever the application context differs
 * from the one it was built with, and returns a writable database. Drafts are written by save,
 * which updates a row when the given id exists and otherwise inserts. Scroll positions are
 * replaced by tid, and previews are appended and read back in insert order until deleteAll clears
 * them.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.PreviewEntity;

import java.util.ArrayList;
import java.util.List;

import config.AppContext;

/**
 * Local store (SQLite) of forum drafts, thread scroll positions and not yet uploaded previews.
 */
public class PreviewDao {

    private static final String DB_NAME = "preview.db";
    /**
     * Built lazily and replaced only inside the synchronized db().
     */
    private static Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        final Context context;

        Helper(Context context) {
            // Schema version 1; raising it would run onUpgrade, which changes nothing.
            super(context, DB_NAME, null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // All three tables are created together the first time the file is opened.
            db.execSQL("CREATE TABLE draft (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, target_id INTEGER,"
                    + " uid TEXT, title TEXT, content TEXT, fid TEXT, forum_name TEXT, img_type INTEGER, cover TEXT,"
                    + " publish_json TEXT, state INTEGER, time INTEGER)");
            // tid is the primary key, which is what lets saveViewState replace rows with
            // CONFLICT_REPLACE.
            db.execSQL("CREATE TABLE view_state (tid INTEGER PRIMARY KEY, scroll_y INTEGER, type INTEGER)");
            db.execSQL("CREATE TABLE preview (id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, fid INTEGER,"
                    + " source INTEGER, source_id INTEGER, timeline INTEGER, duration INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** The drafts' database, for the DAO of the draft table. */
    public static SQLiteDatabase database() {
        // ViewHistoryDao wraps this for MyDraftEntityDao, so that DAO works on this same
        // preview.db file.
        return db();
    }

    private static synchronized SQLiteDatabase db() {
        Context context = AppContext.get();
        // A new helper is built on the first call, or whenever AppContext.get() returns a
        // different object than the one stored.
        if (helper == null || helper.context != context) {
            helper = new Helper(context);
        }
        // The first open runs onCreate, so the tables exist before any query.
        return helper.getWritableDatabase();
    }

    // ---- drafts ----

    /** Inserts the draft, or updates it when draftId names a saved one; returns it with its id. */
    public static NewDraftEntity saveDraft(Long draftId, int type, String publishJson, int state) {
        // Only type, publish_json, state and time are written. On update, list fields such as
        // title keep their stored values; on insert they stay null.
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("publish_json", publishJson);
        values.put("state", state);
        NewDraftEntity entity = new NewDraftEntity();
        // save may insert instead of update, so the returned id can differ from draftId; for
        // example, draftId 7 with no row 7 gets a fresh id.
        entity.setDraftId(save(draftId, values));
        entity.setType(type);
        entity.setPublishJson(publishJson);
        entity.setState(state);
        return entity;
    }

    /** Inserts or updates a draft with its list fields; returns its id. */
    public static long saveDraft(Long draftId, int targetId, String uid, String title, String content, int state,
                                 String fid, String forumName, int imgType, String cover, String publishJson, int type) {
        ContentValues values = new ContentValues();
        values.put("target_id", targetId);
        values.put("uid", uid);
        values.put("title", title);
        values.put("content", content);
        values.put("state", state);
        values.put("fid", fid);
        values.put("forum_name", forumName);
        values.put("img_type", imgType);
        values.put("cover", cover);
        values.put("publish_json", publishJson);
        values.put("type", type);
        return save(draftId, values);
    }

    private static long save(Long draftId, ContentValues values) {
        // Every save stamps the current time, plain updates included.
        values.put("time", System.currentTimeMillis());
        SQLiteDatabase db = db();
        // Updates only for a positive id whose row exists. A null, zero or negative id, or an
        // update that touches 0 rows, inserts a new row. insert returns -1 when the row cannot be
        // written, and that -1 becomes the id.
        if (draftId != null && draftId > 0
                && db.update("draft", values, "id = ?", new String[]{String.valueOf(draftId)}) > 0) {
            return draftId;
        }
        return db.insert("draft", null, values);
    }

    public static void deleteDraft(NewDraftEntity draft) {
        deleteDraftById(draft.getDraftId());
    }

    public static void deleteDraft(Long draftId) {
        deleteDraftById(draftId);
    }

    public static void deleteDraftById(Long draftId) {
        // A null id becomes the text "null", which matches no integer id, so nothing is deleted.
        db().delete("draft", "id = ?", new String[]{String.valueOf(draftId)});
    }

    public static MyDraftEntity getDraftById(Long draftId) {
        // Only the id column is read; the entity gets it as both id and draftId, and no other
        // field is filled.
        try (Cursor c = db().query("draft", new String[]{"id"}, "id = ?",
                new String[]{String.valueOf(draftId)}, null, null, null)) {
            // Null when no draft has that id.
            if (!c.moveToFirst()) {
                return null;
            }
            MyDraftEntity entity = new MyDraftEntity();
            entity.setId(c.getLong(0));
            entity.setDraftId(c.getLong(0));
            return entity;
        }
    }

    /** Sets every draft to state (e.g. back to 0 for drafts left "publishing"). */
    public static void updateDraftState(int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        // There is no where clause, so every row changes whatever its current state.
        db().update("draft", values, null, null);
    }

    /** Drafts in state, newest first. */
    public static List<NewDraftEntity> queryDrafts(int state) {
        List<NewDraftEntity> list = new ArrayList<>();
        try (Cursor c = db().query("draft", new String[]{"id", "type", "publish_json", "state"}, "state = ?",
                new String[]{String.valueOf(state)}, null, null, "id DESC")) {
            while (c.moveToNext()) {
                NewDraftEntity entity = new NewDraftEntity();
                entity.setDraftId(c.getLong(0));
                entity.setType(c.getInt(1));
                entity.setPublishJson(c.getString(2));
                entity.setState(c.getInt(3));
                list.add(entity);
            }
        }
        return list;
    }

    // ---- thread scroll positions ----

    public static ForumViewStateEntity queryViewState(int tid) {
        // Returns at most one row, since tid is the primary key.
        try (Cursor c = db().query("view_state", new String[]{"scroll_y", "type"}, "tid = ?",
                new String[]{String.valueOf(tid)}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            ForumViewStateEntity entity = new ForumViewStateEntity();
            entity.setTid(tid);
            entity.setScrollY(c.getInt(0));
            entity.setType(c.getInt(1));
            return entity;
        }
    }

    public static void saveViewState(int tid, int scrollY, int type) {
        ContentValues values = new ContentValues();
        values.put("tid", tid);
        values.put("scroll_y", scrollY);
        values.put("type", type);
        // Replace removes any existing row for tid before writing, so the last call for a thread
        // wins.
        db().insertWithOnConflict("view_state", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---- previews waiting for upload ----

    public static void insert(PreviewEntity preview) {
        ContentValues values = new ContentValues();
        values.put("uid", preview.uid);
        values.put("fid", preview.fid);
        values.put("source", preview.source);
        values.put("source_id", preview.source_id);
        values.put("timeline", preview.timeline);
        values.put("duration", preview.duration);
        // Rows get increasing ids, which queryAll uses to return them in insert order.
        db().insert("preview", null, values);
    }

    public static List<PreviewEntity> queryAll() {
        List<PreviewEntity> list = new ArrayList<>();
        // Only these six columns are read; the auto id is not copied into the entity.
        try (Cursor c = db().query("preview", new String[]{"uid", "fid", "source", "source_id", "timeline", "duration"},
                null, null, null, null, "id")) {
            while (c.moveToNext()) {
                PreviewEntity p = new PreviewEntity();
                p.uid = c.getInt(0);
                p.fid = c.getInt(1);
                p.source = c.getInt(2);
                p.source_id = c.getInt(3);
                // timeline is read as a long, the other fields as ints.
                p.timeline = c.getLong(4);
                p.duration = c.getInt(5);
                list.add(p);
            }
        }
        return list;
    }

    public static void deleteAll() {
        // Empties the whole preview table, whatever the uid.
        db().delete("preview", null, null);
    }
}
