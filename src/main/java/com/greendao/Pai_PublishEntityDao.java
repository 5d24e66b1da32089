package com.greendao;

import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "pai_publish": Pai_PublishEntity rows.
 */
public class Pai_PublishEntityDao extends LongKeyDao<Pai_PublishEntity> {
    public static final String TABLENAME = "pai_publish";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Video = new Property(1, Long.class, "video", false, "video");
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db) {
        createTable(db, TABLENAME, "video");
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
    protected Long refOf(Pai_PublishEntity entity) {
        return entity.getVideo();
    }

    @Override
    protected void setRef(Pai_PublishEntity entity, Long ref) {
        entity.setVideo(ref);
    }
}
