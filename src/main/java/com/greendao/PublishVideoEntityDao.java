/*
 * Maps rows of "publish_video" to PublishVideoEntity through RowDao. The column order set by
 * Properties (key "_id", then pai_publish, url, w, h, time_length) must match the SQL in
 * createTable, the array from valuesOf and the offsets in readColumns.
 */
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "publish_video": PublishVideoEntity rows.
 */
public class PublishVideoEntityDao extends RowDao<PublishVideoEntity> {
    public static final String TABLENAME = "publish_video";

    public static class Properties {
        /**
         * The key column is "_id", unlike the "Id" column of pai_publish.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * pai_publish holds the id of the post's row and may be NULL.
         */
        public static final Property PaiPublish = new Property(1, Long.class, "pai_publish", false, "pai_publish");
        public static final Property Url = new Property(2, String.class, "url", false, "url");
        public static final Property W = new Property(3, int.class, "w", false, "w");
        public static final Property H = new Property(4, int.class, "h", false, "h");
        public static final Property Time_length = new Property(5, int.class, "time_length", false, "time_length");
    }

    public PublishVideoEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db) {
        // RowDao places "_id" first as an autoincrement INTEGER key, so only the remaining five
        // columns are listed here.
        createTable(db, TABLENAME, "_id", "\"pai_publish\" INTEGER, \"url\" TEXT, \"w\" INTEGER, \"h\" INTEGER, \"time_length\" INTEGER");
    }

    @Override
    protected PublishVideoEntity newEntity() {
        return new PublishVideoEntity();
    }

    @Override
    protected Long idOf(PublishVideoEntity entity) {
        return entity.getId();
    }

    @Override
    protected void setId(PublishVideoEntity entity, Long id) {
        entity.setId(id);
    }

    @Override
    protected Object[] valuesOf(PublishVideoEntity entity) {
        // The order of this array sets the bind indexes. For example, getUrl() is element 2 and is
        // bound to parameter 3.
        return new Object[]{entity.getId(), entity.getPaiPublish(), entity.getUrl(), entity.getW(), entity.getH(), entity.getTime_length()};
    }

    @Override
    protected void readColumns(Cursor cursor, PublishVideoEntity entity, int offset) {
        // A NULL pai_publish stays null instead of becoming 0.
        entity.setPaiPublish(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUrl(cursor.getString(offset + 2));
        entity.setW(cursor.getInt(offset + 3));
        entity.setH(cursor.getInt(offset + 4));
        entity.setTime_length(cursor.getInt(offset + 5));
    }
}
