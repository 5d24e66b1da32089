/*
 * Shows a Pai video's replies as plain text rows in an alert dialog. showCommentList opens the
 * dialog with an empty ArrayAdapter, then fetches the reply list for targetId asynchronously and
 * appends one row per comment when it arrives. The positive button opens a VideoCommentView for
 * logged-in users and sends others to the login page. A successful reply goes through addComment,
 * which raises the count in the title and puts the new row first, and is then handed to
 * replyCallback. adapter, dialog and replyNum are shared by these steps, so addComment works only
 * after showCommentList has run.
 */
package com.pelmevex.app107059.wedgit.video;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app107059.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.util.List;

import account.UserManager;
import api.ForumFollowApi;
import callback.ApiCallback;
import com.pelmevex.app107059.util.WebNavigator;
import network.ApiClient;
import retrofit2.Call;

/**
 * The replies of a Pai video in a dialog, loaded from the server, with a box to add one.
 */
public class VideoCommentListView {
    /**
     * Optional; it is read each time a reply succeeds, so it can be set after the dialog opens.
     */
    private ReplyCallback replyCallback;
    private ArrayAdapter<String> adapter;
    private AlertDialog dialog;
    private int replyNum;

    public interface ReplyCallback {
        void onReply(PaiReplyCallBackEntity commentEntity);
    }

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    /**
     * title, content and anonymousType go only to the reply box. Each call builds a new adapter
     * and dialog, replacing the ones addComment updates.
     */
    public void showCommentList(Context context, FragmentManager fragmentManager, int targetId, int replyNum, int sourceType,
                                String content, int anonymousType, String title, CommonUserEntity author) {
        this.replyNum = replyNum;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        dialog = new AlertDialog.Builder(context)
                .setTitle(replyNum + "条评论")
                .setAdapter(adapter, null)
                .setPositiveButton("说点什么", null)
                .show();
        // Set after show() so the button exists, and so that a click opens the reply box without
        // dismissing the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogin()) {
                WebNavigator.openLoginPage(context);
                return;
            }
            VideoCommentView commentView = new VideoCommentView();
            // The callback has to return a value, so the lambda ends by returning null.
            commentView.setOnReplySuccess(reply -> {
                // The reply's comment may be null; addComment still counts it but adds no row.
                addComment(reply.getReply().getData());
                if (replyCallback != null) {
                    replyCallback.onReply(reply);
                }
                return null;
            });
            commentView.showComment(fragmentManager, targetId, 0, title, content, true, anonymousType);
        });
        // Runs while the dialog is already showing, so rows appear when the response arrives.
        // onFail and onOtherRet add nothing.
        ApiClient.getInstance().create(ForumFollowApi.class).getReplyList(targetId)
                .enqueue(new ApiCallback<BaseEntity<List<PaiReplyCallBackEntity.Comment>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiReplyCallBackEntity.Comment>> data) {
                        // A null payload is treated as no replies.
                        if (data.getData() != null) {
                            for (PaiReplyCallBackEntity.Comment comment : data.getData()) {
                                adapter.add(line(comment));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiReplyCallBackEntity.Comment>>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiReplyCallBackEntity.Comment>> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    void addComment(PaiReplyCallBackEntity.Comment comment) {
        // The count rises even when comment is null: a dialog opened with replyNum 5 shows 6 in
        // its title after one reply.
        replyNum++;
        dialog.setTitle(replyNum + "条评论");
        if (comment != null) {
            // Inserted at index 0 so the newest reply comes first, while loaded replies are
            // appended in the order received.
            adapter.insert(line(comment), 0);
        }
    }

    static String line(PaiReplyCallBackEntity.Comment comment) {
        // A comment with no user shows only its content. User "u1" with content "hi" gives the row
        // "u1: hi", and a null content becomes "null" through string concatenation.
        return (comment.user == null ? "" : comment.user.getUsername() + ": ") + comment.content;
    }
}
