/*
 * Shows, under a post, a text tip from a reply-task entity and an optional tappable image that
 * opens a configured link. The entity is kept in one field that several setters write and
 * getTaskInfo reads. Several show methods all route to showTip, which decides visibility from the
 * entity's desc. getReplyPackageTaskInfo fetches a fresh entity over the network and, on success,
 * stores it and shows its tip.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app107059.entity.forum.TaskReplyInfoEntity;
import com.pelmevex.app107059.util.PageNavigator;
import com.qianfanyun.base.entity.BaseEntity;

import api.ForumApi;
import callback.ApiCallback;
import image.ImageLoader;
import network.ApiClient;
import retrofit2.Call;

/**
 * 帖子底部的红包/任务条：回帖、点赞任务的提示，以及站点配置的悬浮入口(点开其链接)
 */
public class PostBottomRedPacket extends LinearLayout {
    private final TextView tipView;
    private final ImageView floatView;
    private TaskReplyInfoEntity taskInfo;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tip and image sit side by side, and both start hidden until setFloatFrame or a show call
        // turns them on.
        setOrientation(HORIZONTAL);
        tipView = new TextView(context);
        floatView = new ImageView(context);
        addView(tipView);
        // The image is fixed at 120 by 120 pixels, not scaled by screen density.
        addView(floatView, new LayoutParams(120, 120));
        tipView.setVisibility(GONE);
        floatView.setVisibility(GONE);
    }

    /** show 1 shows the float entry with the icon; a tap opens direct. */
    public void setFloatFrame(int show, String icon, final String direct) {
        // Any value other than 1, such as 0, hides the image and leaves its earlier click listener
        // in place.
        if (show != 1) {
            floatView.setVisibility(GONE);
            return;
        }
        floatView.setVisibility(VISIBLE);
        ImageLoader.loadImage(floatView, icon);
        floatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null link makes the tap do nothing.
                if (!TextUtils.isEmpty(direct)) {
                    PageNavigator.openUrl(getContext(), direct, null);
                }
            }
        });
    }

    public void setTaskInfo(TaskReplyInfoEntity info) {
        taskInfo = info;
    }

    public void bindTaskInfo(TaskReplyInfoEntity info) {
        taskInfo = info;
    }

    public void bindTaskReplyInfo(TaskReplyInfoEntity info) {
        taskInfo = info;
    }

    public void showTask(TaskReplyInfoEntity info) {
        showTip(info);
    }

    public void showTaskReplyTip(TaskReplyInfoEntity info) {
        showTip(info);
    }

    public void showRedPacket(TaskReplyInfoEntity info) {
        showTip(info);
    }

    public TaskReplyInfoEntity getTaskInfo() {
        return taskInfo;
    }

    /** Fetches the reply task again (after a reply or back on the page) and shows it. */
    public void getReplyPackageTaskInfo() {
        ApiClient.getInstance().create(ForumApi.class).getReplyTaskInfo().enqueue(new ApiCallback<BaseEntity<TaskReplyInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<TaskReplyInfoEntity> data) {
                // A success with no data leaves both the stored entity and the tip unchanged;
                // failures and other return codes change nothing either.
                if (data.getData() != null) {
                    bindTaskReplyInfo(data.getData());
                    showTaskReplyTip(data.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<TaskReplyInfoEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<TaskReplyInfoEntity> data, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showTip(TaskReplyInfoEntity info) {
        // A null entity or an empty desc hides the tip rather than showing blank text.
        if (info == null || TextUtils.isEmpty(info.desc)) {
            tipView.setVisibility(GONE);
            return;
        }
        tipView.setText(info.desc);
        tipView.setVisibility(VISIBLE);
    }
}
