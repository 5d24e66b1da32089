/*
 * Maps rows of "pai_publish" to Pai_PublishEntity through RowDao. createTable writes the schema,
 * valuesOf lists the values RowDao binds, and readColumns reads them back. All three must keep the
 * order of Properties, with the key first, then uid, content, address, state, from_edit and video.
 * Changing one without the others moves values into the wrong columns.
 */
package com.greendao;

import android.database.Cursor;

import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "pai_publish": Pai_PublishEntity rows; column "video" keeps the id of the post's
 * PublishVideoEntity (greenDAO's to-one).
 */
public class Pai_PublishEntityDao extends RowDao<Pai_PublishEntity> {
    public static final String TABLENAME = "pai_publish";

    public static class Properties {
        /**
         * The key column here is named "Id" with a capital letter, which differs from the
         * lower-case names of the other columns.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "Id");
        public static final Property Uid = new Property(1, int.class, "uid", false, "uid");
        public static final Property Content = new Property(2, String.class, "content", false, "content");
        public static final Property Address = new Property(3, String.class, "address", false, "address");
        public static final Property State = new Property(4, int.class, "state", false, "state");
        public static final Property FromEdit = new Property(5, boolean.class, "fromEdit", false, "from_edit");
        /**
         * The Java property is videoId, but its column is "video".
         */
        public static final Property Video = new Property(6, Long.class, "videoId", false, "video");
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db) {
        // Only the columns after the key are given here, because RowDao.createTable adds the "Id"
        // INTEGER PRIMARY KEY AUTOINCREMENT column in front of them.
        createTable(db, TABLENAME, "Id", "\"uid\" INTEGER, \"content\" TEXT, \"address\" TEXT, \"state\" INTEGER, \"from_edit\" INTEGER, \"video\" INTEGER");
    }

    @Override
    protected Pai_PublishEntity newEntity() {
        return new Pai_PublishEntity();
    }

    @Override
    protected Long idOf(Pai_PublishEntity entity) {
        return entity.getId();
    }

    @Override
    protected void setId(Pai_PublishEntity entity, Long id) {
        entity.setId(id);
    }

    @Override
    protected Object[] valuesOf(Pai_PublishEntity entity) {
        return new Object[]{entity.getId(), entity.getUid(), entity.getContent(), entity.getAddress(),
                entity.getState(), entity.isFromEdit(), entity.getVideoId()};
    }

    @Override
    protected void readColumns(Cursor cursor, Pai_PublishEntity entity, int offset) {
        entity.setUid(cursor.getInt(offset + 1));
        entity.setContent(cursor.getString(offset + 2));
        entity.setAddress(cursor.getString(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        // Any non-zero value reads as true. For example, a stored 1 gives true and 0 gives false.
        entity.setFromEdit(cursor.getInt(offset + 5) != 0);
        // The NULL check keeps a missing video as null. Without it, getLong would turn an empty
        // column into a video id of 0.
        entity.setVideoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }
}
