/*
 * Declares the Properties of the "draft" table's MyDraftEntity rows and links each entity's id and
 * pid to LongKeyDao. The subclass supplies only entity creation and the id and pid accessors.
 */
package com.greendao;

import com.wangjing.dbhelper.model.MyDraftEntity;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the forum drafts' table "draft" (PreviewDao's): MyDraftEntity rows by id.
 */
public class MyDraftEntityDao extends LongKeyDao<MyDraftEntity> {
    /**
     * Table name of the drafts.
     */
    public static final String TABLENAME = "draft";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column "id".
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property Pid = new Property(1, Long.class, "pid", false, "pid");
    }

    public MyDraftEntityDao(DaoConfig config) {
        super(config);
    }

    @Override
    protected MyDraftEntity newEntity() {
        return new MyDraftEntity();
    }

    @Override
    protected Long idOf(MyDraftEntity entity) {
        return entity.getId();
    }

    @Override
    protected void setId(MyDraftEntity entity, Long id) {
        entity.setId(id);
    }

    /**
     * The pid column is the row's reference value, read back through this getter.
     */
    @Override
    protected Long refOf(MyDraftEntity entity) {
        return entity.getPid();
    }

    @Override
    protected void setRef(MyDraftEntity entity, Long ref) {
        entity.setPid(ref);
    }
}
