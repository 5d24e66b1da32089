// Stand-in for ActiveAndroid's From: the saved user is read from the app's login store.
package com.activeandroid.query;

import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;

public class From {
    private final Class<?> type;

    From(Class<?> type) {
        this.type = type;
    }

    /** The saved rows: the logged-in user for UserDataEntity, else none. */
    @SuppressWarnings("unchecked")
    public <T> List<T> execute() {
        List<T> rows = new ArrayList<>();
        if (type == UserDataEntity.class && UserManager.getInstance().isLogin()) {
            rows.add((T) UserManager.getInstance().getUserInfo());
        }
        return rows;
    }
}
