/*
 * Serves view history rows stored in DbInitializer's app.db, through two HistoryTable objects for
 * view_history and view_history_old. It also builds greenDAO DAOs for the draft tables, and passes
 * scroll positions and user data on to PreviewDao and UserManager. HistoryTable reads and writes
 * rows by column name through DbInitializer.getDatabase, so DbInitializer.init must run before any
 * call. The DAOs over app.db create their tables each time one is built, while the MyDraftEntity
 * DAO uses preview.db instead.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import dao.PreviewDao;
import db.DbInitializer;

import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 浏览历史的存取(表见DbInitializer)；帖子的阅读位置和用户资料交给各自的存储
 */
public class ViewHistoryDao {
    private static final ViewHistoryDao INSTANCE = new ViewHistoryDao();
    /**
     * Both tables share one schema, so rows can be copied between them with loadAll and insertAll.
     */
    private static final HistoryTable NEW_TABLE = new HistoryTable("view_history");
    private static final HistoryTable OLD_TABLE = new HistoryTable("view_history_old");

    public static ViewHistoryDao getInstance() {
        return INSTANCE;
    }

    /** 当前版本的浏览历史表 */
    public static HistoryTable newDao() {
        return NEW_TABLE;
    }

    /** 旧版本的浏览历史表(启动时迁移到新表) */
    public static HistoryTable oldDao() {
        return OLD_TABLE;
    }

    public void insert(ViewHistoryItemEntity entity) {
        // A time of 0 means unset and is replaced with the current time in milliseconds; any other
        // value is kept.
        if (entity.getTime() == 0) {
            entity.setTime(System.currentTimeMillis());
        }
        NEW_TABLE.insert(entity);
    }

    /** 保存帖子的阅读位置 */
    public void update(ForumViewStateEntity entity) {
        // Goes to preview.db, not to this class's app.db.
        PreviewDao.saveViewState(entity.getTid(), entity.getScrollY(), entity.getType());
    }

    public void saveUserData(UserDataEntity entity) {
        UserManager.getInstance().saveUserData(entity);
    }

    public void saveUser(UserDataEntity entity) {
        // Behaves exactly like saveUserData.
        saveUserData(entity);
    }

    public static class HistoryTable {
        private final String table;

        HistoryTable(String table) {
            this.table = table;
        }

        public List<ViewHistoryItemEntity> loadAll() {
            List<ViewHistoryItemEntity> list = new ArrayList<>();
            // Sorted by id, so the oldest row comes first. Passing null columns selects all of
            // them, and getColumnIndexOrThrow throws if a column is missing.
            try (Cursor c = DbInitializer.getDatabase().query(table, null, null, null, null, null, "id")) {
                while (c.moveToNext()) {
                    // The row id is not copied into the entity.
                    ViewHistoryItemEntity e = new ViewHistoryItemEntity();
                    e.setUid(c.getInt(c.getColumnIndexOrThrow("uid")));
                    e.setSide_id(c.getInt(c.getColumnIndexOrThrow("side_id")));
                    e.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                    e.setNum_replay(c.getInt(c.getColumnIndexOrThrow("num_replay")));
                    e.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                    e.setNum_like(c.getInt(c.getColumnIndexOrThrow("num_like")));
                    e.setTime(c.getLong(c.getColumnIndexOrThrow("time")));
                    list.add(e);
                }
            }
            return list;
        }

        /**
         * No id is set, so each call adds a new row and repeated entries are not merged.
         */
        public void insert(ViewHistoryItemEntity e) {
            ContentValues values = new ContentValues();
            values.put("uid", e.getUid());
            values.put("side_id", e.getSide_id());
            values.put("content", e.getContent());
            values.put("num_replay", e.getNum_replay());
            values.put("type", e.getType());
            values.put("num_like", e.getNum_like());
            values.put("time", e.getTime());
            DbInitializer.getDatabase().insert(table, null, values);
        }

        public void insertAll(List<ViewHistoryItemEntity> list) {
            SQLiteDatabase db = DbInitializer.getDatabase();
            // Wraps the inserts in one transaction so they commit together. An exception thrown
            // mid-loop skips setTransactionSuccessful, and endTransaction then rolls everything
            // back.
            db.beginTransaction();
            try {
                for (ViewHistoryItemEntity e : list) {
                    insert(e);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        public void deleteAll() {
            // Empties only this object's table.
            DbInitializer.getDatabase().delete(table, null, null);
        }
    }

    // ---- the draft tables (greenDAO) ----

    private static Database appDb() {
        // Builds a new wrapper over the same SQLiteDatabase on each call.
        Database db = new StandardDatabase(DbInitializer.getDatabase());
        // All four tables are created before any DAO is returned, whichever DAO was asked for.
        Pai_PublishEntityDao.createTable(db);
        PublishVideoEntityDao.createTable(db);
        ImagePathEntityDao.createTable(db);
        ImageEntityDao.createTable(db);
        return db;
    }

    public static Pai_PublishEntityDao getPaiPublishDao() {
        // Each getter builds a fresh DAO and DaoConfig; no instance is cached.
        return new Pai_PublishEntityDao(new DaoConfig(appDb(), Pai_PublishEntityDao.class));
    }

    public static PublishVideoEntityDao getPublishVideoDao() {
        return new PublishVideoEntityDao(new DaoConfig(appDb(), PublishVideoEntityDao.class));
    }

    public static ImagePathEntityDao getImagePathDao() {
        return new ImagePathEntityDao(new DaoConfig(appDb(), ImagePathEntityDao.class));
    }

    public static ImageEntityDao getImageDao() {
        return new ImageEntityDao(new DaoConfig(appDb(), ImageEntityDao.class));
    }

    public static MyDraftEntityDao getMyDraftDao() {
        // Built on PreviewDao's preview.db and bypasses appDb, so no createTable call runs for it.
        return new MyDraftEntityDao(new DaoConfig(new StandardDatabase(PreviewDao.database()), MyDraftEntityDao.class));
    }
}
