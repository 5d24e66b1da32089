// Stand-in for ActiveAndroid's From: the saved user is read from the app's login store; Pai posts from their greenDAO table.
package com.activeandroid.query;

import com.greendao.Pai_PublishEntityDao;
import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import database.ViewHistoryDao;

public class From {
    private final Class<?> type;
    private final boolean delete;
    private String where = "";
    private String[] args = new String[0];
    private String orderBy = "";

    From(Class<?> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    /** The SQL condition, its ? taking args in order. */
    public From where(String clause, Object... values) {
        where = " WHERE" + clause;
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public From orderBy(String order) {
        orderBy = " ORDER BY" + order;
        return this;
    }

    /** The saved rows (the logged-in user for UserDataEntity, else none), or deletes them after Delete. */
    @SuppressWarnings("unchecked")
    public <T> List<T> execute() {
        List<T> rows = new ArrayList<>();
        if (type == Pai_PublishEntity.class) {
            Pai_PublishEntityDao dao = ViewHistoryDao.getPaiPublishDao();
            if (delete) {
                dao.getDatabase().execSQL("DELETE FROM " + Pai_PublishEntityDao.TABLENAME + where, args);
            } else {
                rows.addAll((List<T>) dao.queryRaw(where + orderBy, args));
            }
        } else if (type == UserDataEntity.class && UserManager.getInstance().isLogin() && !delete) {
            rows.add((T) UserManager.getInstance().getUserInfo());
        }
        return rows;
    }
}
