/*
 * A dialog fragment with one text field that sends a reply to a Pai post and hands the server's
 * reply entity to onReplySuccess. showComment stores targetId, replyId, title and anonymousType
 * and then shows the fragment. Those four values survive recreation through onSaveInstanceState
 * and onCreate, but the onReplySuccess function does not. Sending skips empty text, and a failure
 * shows only a toast.
 */
package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import api.ForumFollowApi;
import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * The reply box of a Pai post: sends the text as a reply and hands the answer to onReplySuccess.
 */
public class VideoCommentView extends DialogFragment {
    private int targetId;
    private int replyId;
    private String title;
    private int anonymousType;
    /**
     * A Kotlin function type, so Java callers return Unit.INSTANCE; when it is null, success
     * passes silently.
     */
    private Function1<PaiReplyCallBackEntity, Unit> onReplySuccess;

    /** replyId 0 replies to the post itself; anonymousType 0 allows no anonymous reply. */
    public void showComment(FragmentManager fragmentManager, int targetId, int replyId, String title, String content,
                            boolean showKeyboard, int anonymousType) {
        this.targetId = targetId;
        this.replyId = replyId;
        this.title = title;
        this.anonymousType = anonymousType;
        // The tag "VideoCommentView" names the fragment in the fragment manager.
        show(fragmentManager, "VideoCommentView");
    }

    public void setOnReplySuccess(Function1<PaiReplyCallBackEntity, Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values only when the system recreates the fragment; otherwise the fields
        // start at 0 and null until showComment sets them.
        if (savedInstanceState != null) {
            targetId = savedInstanceState.getInt("targetId");
            replyId = savedInstanceState.getInt("replyId");
            title = savedInstanceState.getString("title");
            anonymousType = savedInstanceState.getInt("anonymousType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("targetId", targetId);
        outState.putInt("replyId", replyId);
        outState.putString("title", title);
        outState.putInt("anonymousType", anonymousType);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle("回复 " + title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> send(input.getText().toString()))
                .create();
    }

    void send(String content) {
        // Text made only of whitespace shows a toast and sends no request.
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the application context so the toasts can still show after the dialog is gone.
        final Context appContext = requireContext().getApplicationContext();
        ApiClient.getInstance().create(ForumFollowApi.class).replyPai(targetId, replyId, content, 0)
                .enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> data) {
                        // A success with no data, or with no function set, calls nothing.
                        if (onReplySuccess != null && data.getData() != null) {
                            onReplySuccess.invoke(data.getData());
                        }
                    }

                    // A network or HTTP failure and a non-success server reply show the same
                    // toast.
                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                        Toast.makeText(appContext, "回复失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> data, int ret) {
                        Toast.makeText(appContext, "回复失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
