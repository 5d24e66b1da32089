/*
 * Builds the post page's More list anew on each show() from the current flags: share and
 * open-in-browser can be hidden, the filter and order items read the state set through
 * setFilterState, and the collect item reads a cached collect flag. Each item picked runs the
 * action stored at the same index, mostly a call into OnShareDialogListener. Collecting goes to
 * the server through CollectRequest and changes the cached flag, the entity and the listener only
 * when the reply has ret 0.
 */
package com.pelmevex.app107059.wedgit.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.forum.ForumShareEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.CollectRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子页的更多面板：分享、浏览器打开、刷新、只看楼主、倒序、跳页、收藏
 */
public class ForumShareDialog {
    private final Context context;
    /**
     * One request object per dialog, reused for every collect toggle.
     */
    private final CollectRequest<SimpleReplyEntity> collectRequest = new CollectRequest<>();
    private ForumShareEntity shareEntity;
    private OnShareDialogListener listener;
    /**
     * 1 is the filtered state; picking the item sends the other of 0 and 1.
     */
    private int filterType;
    /**
     * 1 is the reversed order; picking the item sends the other of 0 and 1.
     */
    private int pageFilter;
    private boolean shareHidden;
    private boolean outOpenHidden;
    /**
     * Cached copy of the entity's isCollect, where 1 means collected.
     */
    private int collected;

    public interface OnShareDialogListener {
        void onRefresh();

        void onFilterTypeChanged(int type);

        void onPageFilterChanged(int type);

        void onJumpPage();

        void onCollectChanged(int isCollected);

        void onFinish();
    }

    public ForumShareDialog(Context context, ForumShareEntity shareEntity) {
        this.context = context;
        this.shareEntity = shareEntity;
        // The entity must not be null, since its collect state is read right away.
        refreshCollectState();
    }

    public void setOnShareDialogListener(OnShareDialogListener listener) {
        this.listener = listener;
    }

    public void setShareEntity(ForumShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        refreshCollectState();
    }

    /** Takes the collect state from the share entity again. */
    public void refreshCollectState() {
        collected = shareEntity.getIsCollect();
    }

    public void setFilterState(int filterType, int pageFilter) {
        this.filterType = filterType;
        this.pageFilter = pageFilter;
    }

    public void hideShare() {
        shareHidden = true;
    }

    public void showShare() {
        shareHidden = false;
    }

    public void hideOutOpen() {
        outOpenHidden = true;
    }

    public void showOutOpen() {
        outOpenHidden = false;
    }

    public void show() {
        final List<String> items = new ArrayList<>();
        // Kept in step with items: the picked index selects the action at that same index, so
        // every add to one list needs an add to the other.
        final List<Runnable> actions = new ArrayList<>();
        if (!shareHidden) {
            items.add("分享");
            actions.add(this::share);
        }
        // With no link there is no browser item, even when it is not hidden.
        if (!outOpenHidden && !TextUtils.isEmpty(shareEntity.getLink())) {
            items.add("浏览器打开");
            actions.add(() -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareEntity.getLink()))));
        }
        items.add("刷新");
        // These actions call the listener, so setOnShareDialogListener has to have been called
        // before an item is tapped.
        actions.add(() -> listener.onRefresh());
        items.add(filterType == 1 ? "查看全部" : "只看楼主");
        // Sends the opposite state: filterType 1 sends 0, any other value sends 1.
        actions.add(() -> listener.onFilterTypeChanged(filterType == 1 ? 0 : 1));
        items.add(pageFilter == 1 ? "正序查看" : "倒序查看");
        actions.add(() -> listener.onPageFilterChanged(pageFilter == 1 ? 0 : 1));
        items.add("跳页");
        actions.add(() -> listener.onJumpPage());
        items.add(collected == 1 ? "取消收藏" : "收藏");
        actions.add(this::toggleCollect);
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Title and link joined by a space as plain text, offered through the system chooser with
        // the title as its heading.
        intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + " " + shareEntity.getLink());
        context.startActivity(Intent.createChooser(intent, shareEntity.getTitle()));
    }

    private void toggleCollect() {
        // The flipped state: collected 1 sends 0, anything else sends 1.
        final int target = collected == 1 ? 0 : 1;
        // getId must parse as an int, or this throws NumberFormatException before any request is
        // made.
        collectRequest.requestCollect(Integer.parseInt(shareEntity.getId()), target, new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity response) {
                // Only ret 0 commits the new state locally; any other reply keeps the old state
                // and shows the server's text when there is some.
                if (response.getRet() == 0) {
                    shareEntity.setIsCollect(target);
                    collected = target;
                    listener.onCollectChanged(target);
                } else if (!TextUtils.isEmpty(response.getText())) {
                    Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
