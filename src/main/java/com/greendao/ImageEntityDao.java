/*
 * GreenDAO access to table image, whose rows are ImageEntity with an autoincrement _id and a pid
 * column. Cursor reading, binding and key handling come from LongKeyDao. This class supplies the
 * table name, the entity factory and the accessors for id and pid.
 */
package com.greendao;

import com.wangjing.dbhelper.model.ImageEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "image": ImageEntity rows.
 */
public class ImageEntityDao extends LongKeyDao<ImageEntity> {
    public static final String TABLENAME = "image";

    public static class Properties {
        /**
         * Ordinals 0 and 1 match the order LongKeyDao reads and binds: _id at offset and pid at
         * offset + 1.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Pid = new Property(1, Long.class, "pid", false, "pid");
    }

    public ImageEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db) {
        createTable(db, TABLENAME, "pid");
    }

    @Override
    protected ImageEntity newEntity() {
        return new ImageEntity();
    }

    @Override
    protected Long idOf(ImageEntity entity) {
        return entity.getId();
    }

    @Override
    protected void setId(ImageEntity entity, Long id) {
        entity.setId(id);
    }

    @Override
    protected Long refOf(ImageEntity entity) {
        return entity.getPid();
    }

    @Override
    protected void setRef(ImageEntity entity, Long ref) {
        entity.setPid(ref);
    }
}
