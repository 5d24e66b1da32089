/*
 * One SharedPreferences entry holds every saved account as a JSON array. Each change reads the
 * array through loadAll, edits the list in memory and writes the whole array back. The methods are
 * synchronized on the singleton, so a save and a delete cannot interleave between their read and
 * their write.
 */
package dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import config.AppContext;

/**
 * The accounts saved on this device, newest first, kept as a JSON list in SharedPreferences.
 */
public class UserLoginDao {

    private static final String PREFS = "user_login";
    private static final String KEY = "accounts";
    private static final UserLoginDao INSTANCE = new UserLoginDao();

    public static UserLoginDao getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized List<UserLoginEntity> loadAll() {
        String json = prefs().getString(KEY, null);
        // With no stored key, or a null parse result, the caller gets an empty ArrayList it can
        // add to.
        List<UserLoginEntity> list = json == null ? null : JSON.parseArray(json, UserLoginEntity.class);
        return list == null ? new ArrayList<>() : list;
    }

    /** Saves the account, replacing an earlier one of the same uid, at the top of the list. */
    public synchronized void save(UserLoginEntity entity) {
        List<UserLoginEntity> list = loadAll();
        // Removing first keeps uids unique; for example, saving uid 9 into [5, 9] gives [9, 5].
        removeUid(list, entity.getUid());
        list.add(0, entity);
        // apply writes to disk in the background; a following loadAll already sees the new value
        // in memory.
        prefs().edit().putString(KEY, JSON.toJSONString(list)).apply();
    }

    public synchronized void delete(UserLoginEntity entity) {
        List<UserLoginEntity> list = loadAll();
        removeUid(list, entity.getUid());
        prefs().edit().putString(KEY, JSON.toJSONString(list)).apply();
    }

    private static void removeUid(List<UserLoginEntity> list, int uid) {
        // Walks backwards so a removal does not shift indexes still to be checked; every match is
        // removed, not just the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUid() == uid) {
                list.remove(i);
            }
        }
    }
}
