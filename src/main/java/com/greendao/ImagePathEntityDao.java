package com.greendao;

import com.wangjing.dbhelper.model.ImagePathEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "image_path": ImagePathEntity rows.
 */
public class ImagePathEntityDao extends LongKeyDao<ImagePathEntity> {
    public static final String TABLENAME = "image_path";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PaiPublish = new Property(1, Long.class, "pai_publish", false, "pai_publish");
    }

    public ImagePathEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db) {
        createTable(db, TABLENAME, "pai_publish");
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
    protected Long refOf(ImagePathEntity entity) {
        return entity.getPaiPublish();
    }

    @Override
    protected void setRef(ImagePathEntity entity, Long ref) {
        entity.setPaiPublish(ref);
    }
}
