package com.greendao;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "publish_video": PublishVideoEntity rows.
 */
public class PublishVideoEntityDao extends LongKeyDao<PublishVideoEntity> {
    public static final String TABLENAME = "publish_video";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PaiPublish = new Property(1, Long.class, "pai_publish", false, "pai_publish");
    }

    public PublishVideoEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db) {
        createTable(db, TABLENAME, "pai_publish");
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
    protected Long refOf(PublishVideoEntity entity) {
        return entity.getPaiPublish();
    }

    @Override
    protected void setRef(PublishVideoEntity entity, Long ref) {
        entity.setPaiPublish(ref);
    }
}
