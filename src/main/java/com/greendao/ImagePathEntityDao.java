/*
 * GreenDAO access to table image_path, whose rows are ImagePathEntity with _id, pai_publish and
 * path. It extends RowDao and gives it the table's column definitions, an entity factory, the id
 * accessors, the values in column order and a reader for the non-key columns.
 */
package com.greendao;

import android.database.Cursor;

import com.wangjing.dbhelper.model.ImagePathEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "image_path": ImagePathEntity rows.
 */
public class ImagePathEntityDao extends RowDao<ImagePathEntity> {
    public static final String TABLENAME = "image_path";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PaiPublish = new Property(1, Long.class, "pai_publish", false, "pai_publish");
        public static final Property Path = new Property(2, String.class, "path", false, "path");
    }

    public ImagePathEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db) {
        createTable(db, TABLENAME, "_id", "\"pai_publish\" INTEGER, \"path\" TEXT");
    }

    @Override
    protected ImagePathEntity newEntity() {
        return new ImagePathEntity();
    }

    @Override
    protected Long idOf(ImagePathEntity entity) {
        return entity.getId();
    }

    @Override
    protected void setId(ImagePathEntity entity, Long id) {
        entity.setId(id);
    }

    @Override
    protected Object[] valuesOf(ImagePathEntity entity) {
        // The array order follows the Properties ordinals: id, then pai_publish, then path.
        return new Object[]{entity.getId(), entity.getPaiPublish(), entity.getPath()};
    }

    @Override
    protected void readColumns(Cursor cursor, ImagePathEntity entity, int offset) {
        // The non-key columns sit at offset + 1 and offset + 2, after _id at offset. A NULL
        // pai_publish stays null instead of becoming 0.
        entity.setPaiPublish(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPath(cursor.getString(offset + 2));
    }
}
