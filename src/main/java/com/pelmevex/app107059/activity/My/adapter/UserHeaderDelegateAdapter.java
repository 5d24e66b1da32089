package com.pelmevex.app107059.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowUserHeaderAdapter;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal page header: its head and top modules. Changes of the relation, names or follow
 * state made elsewhere are written into the header module's data and the header redrawn.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {

    private final ScrollableLayout scrollableLayout;
    private final boolean anonymous;
    /**
     * Head modules come first, then top modules. refreshHeader takes the first one as the header.
     */
    private List<ModuleItemEntity> items = new ArrayList<>();

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager,
                                     ScrollableLayout scrollableLayout, boolean anonymous) {
        super(context, pool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.anonymous = anonymous;
    }

    /** The anonymous page's header, which has no scrollable layout to tell. */
    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, boolean anonymous) {
        this(context, pool, layoutManager, null, anonymous);
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        items = new ArrayList<>();
        // A missing head or top part is skipped, but data itself must not be null.
        if (data.getHead() != null) {
            items.addAll(data.getHead());
        }
        if (data.getTop() != null) {
            items.addAll(data.getTop());
        }
        setItems(items);
    }

    public void updateFollow(int follow) {
        updateUser("is_followed", follow);
    }

    public void updateRelation(int userId, int relation) {
        updateUser("relation", relation);
    }

    public void updateRemarkName(String remarkName) {
        updateUser("remark_name", remarkName);
    }

    public void updateUserName(String userName) {
        updateUser("username", userName);
    }

    /**
     * Writes the remark name and redraws at once.
     */
    public void setRemarkName(String remarkName) {
        updateRemarkName(remarkName);
    }

    /** Sets the shown user's name; refresh() draws it. */
    public void setUsername(String userName) {
        // Unlike updateUserName, this only writes the name; nothing is redrawn until refresh().
        putUser("username", userName);
    }

    /** Sets the shown user's avatar; refresh() draws it. */
    public void setAvatar(String avatar) {
        putUser("avatar", avatar);
    }

    public void refresh() {
        setItems(items);
    }

    public void onBlacklistChanged() {
        refreshBlacklist();
    }

    /** Type 134 is the user's header: drawn from its user. */
    @Override
    public void buildModuleAdapters(List<QfModuleAdapter> layoutAdapters, ModuleItemEntity item) {
        // Only type 134 whose data is already a JSONObject gets the header adapter. super still
        // runs for every item, type 134 included.
        if (item.getType() == 134 && item.getData() instanceof JSONObject) {
            InfoFlowUserHeaderEntity user = parseEntity(((JSONObject) item.getData()).get("user"), InfoFlowUserHeaderEntity.class);
            // If the user cannot be parsed, no header adapter is added for this item.
            if (user != null) {
                layoutAdapters.add(new InfoFlowUserHeaderAdapter(context, user));
            }
        }
        super.buildModuleAdapters(layoutAdapters, item);
    }

    /** The blacklist changed: the header is drawn again. */
    public void refreshBlacklist() {
        setItems(items);
    }

    /** New header data: it replaces the first (header) module's data. */
    public void refreshHeader(Object data) {
        // Does nothing while there are no modules.
        if (!items.isEmpty()) {
            items.get(0).setData(data);
            setItems(items);
        }
    }

    /** Writes key into the header module's user and redraws. */
    private void updateUser(String key, Object value) {
        // Redraws only if some module had a user to write into.
        if (putUser(key, value)) {
            setItems(items);
        }
    }

    /** Writes key into the user of the first module that has one. */
    private boolean putUser(String key, Object value) {
        for (ModuleItemEntity item : items) {
            // JSON.toJSON turns the data into JSON, such as a bean into a JSONObject. Setting the
            // result back below makes the change stick even when the data was not JSON before.
            Object data = JSON.toJSON(item.getData());
            if (!(data instanceof JSONObject)) {
                continue;
            }
            JSONObject head = (JSONObject) data;
            JSONObject user = head.getJSONObject("user");
            // Only the first module with a "user" object is changed; modules without one are
            // skipped.
            if (user != null) {
                user.put(key, value);
                item.setData(head);
                return true;
            }
        }
        return false;
    }
}
