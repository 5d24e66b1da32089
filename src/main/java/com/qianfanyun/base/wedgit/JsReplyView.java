/*
 * A dialog fragment with one text field that posts a forum reply and announces the result. show
 * stores the reply target in fields and then shows the fragment, and onSaveInstanceState and
 * onCreate carry those fields across recreation. Sending calls the forum reply API with fid, tid,
 * commentId, the content and anonymous. On success, onReplied tells the listener and then posts
 * one event: a CustomForumReplyEvent for a reply the page's JS asked for (TYPE_JS with params),
 * otherwise a ForumReplySuccessEvent with the thread tag and the current user's name and avatar.
 * Failures only show a toast.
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

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.util.EventBusProvider;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import webview.IWebview;

/**
 * 网页帖子的回复框：输入内容发到服务器，成功后通知页面(ForumReplySuccessEvent，
 * 由JS唤起的回复则按其回调名发CustomForumReplyEvent)
 */
public class JsReplyView extends DialogFragment {
    /** messageType of a reply the page's JS asked for, answered through its callback. */
    public static final int TYPE_JS = 2;
    /**
     * Read only by onCreateDialog, for the hint and the title; when it is null there is no hint
     * and the title is empty.
     */
    private ReplyConfig config;
    private int messageType;
    private int fid;
    private int tid;
    private String commentId;
    private String anonymous;
    private String tag;
    /**
     * The keys read are jsTag and callbackName.
     */
    private Map<String, String> params;
    /**
     * The listener is not part of the saved state, so it must be set again on a recreated
     * fragment.
     */
    private ReplyListener replyListener;

    /** Told of a reply this box sent. */
    public interface ReplyListener {
        void onReplied(PaiReplyCallBackEntity reply);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Shows the reply box for the thread tid (commentId "0": the thread itself). tag is the
     * thread's tag the success event carries; params holds callbackName/jsTag of a JS reply.
     */
    public void show(FragmentManager fragmentManager, ReplyConfig config, IWebview webview, boolean showKeyboard,
                     int messageType, int fid, int tid, String commentId, String anonymous, String callback,
                     String tag, Map<String, String> params) {
        this.config = config;
        this.messageType = messageType;
        this.fid = fid;
        this.tid = tid;
        this.commentId = commentId;
        this.anonymous = anonymous;
        this.tag = tag;
        this.params = params;
        // The tag "JsReplyView" names the fragment in the fragment manager.
        show(fragmentManager, "JsReplyView");
    }

    /** show, for a reply outside a web page: toUid is the replied user, content the replied text. */
    public void showJsReply(FragmentManager fragmentManager, ReplyConfig config, IWebview webview, boolean showKeyboard,
                            int messageType, int fid, int tid, String commentId, String toUid, String anonymous,
                            String content, Map<String, String> params) {
        // Passes an empty callback and a null tag, so a non-JS reply sent from here posts a
        // ForumReplySuccessEvent whose tag is null.
        show(fragmentManager, config, webview, showKeyboard, messageType, fid, tid, commentId, anonymous, "", null, params);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. It restores the values show put into fields, because an
        // instance the system creates has none of them.
        if (savedInstanceState != null) {
            messageType = savedInstanceState.getInt("messageType");
            fid = savedInstanceState.getInt("fid");
            tid = savedInstanceState.getInt("tid");
            commentId = savedInstanceState.getString("commentId");
            anonymous = savedInstanceState.getString("anonymous");
            tag = savedInstanceState.getString("tag");
            // The unchecked cast is sound because onSaveInstanceState stores a HashMap here.
            params = (Map<String, String>) savedInstanceState.getSerializable("params");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("messageType", messageType);
        outState.putInt("fid", fid);
        outState.putInt("tid", tid);
        outState.putString("commentId", commentId);
        outState.putString("anonymous", anonymous);
        outState.putString("tag", tag);
        // The map is copied into a HashMap because the Map type itself is not Serializable; null
        // stays null.
        outState.putSerializable("params", params == null ? null : new HashMap<>(params));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        String title = "";
        if (config != null) {
            input.setHint(config.contentPlaceholder);
            // The title is prefix plus suffix, with a null part counted as empty; "Reply to " and
            // "#3" give "Reply to #3".
            title = (config.page_title_pre == null ? "" : config.page_title_pre) + (config.page_title_after == null ? "" : config.page_title_after);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> send(input.getText().toString()))
                .create();
    }

    void send(final String content) {
        // Text made only of whitespace counts as empty: it shows a toast and sends no request.
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the application context so the failure toasts can still show after the dialog and
        // its activity are gone.
        final Context appContext = requireContext().getApplicationContext();
        ApiClient.getInstance().create(ForumApi.class).reply(fid, tid, commentId, content, anonymous)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // The data string the server returns is passed on as the pid.
                        onReplied(content, data.getData());
                    }

                    // A network or HTTP failure and a non-success ret from the server show the
                    // same toast.
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                        Toast.makeText(appContext, "回复失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                        Toast.makeText(appContext, "回复失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    void onReplied(String content, String pid) {
        // The listener gets a reply entity that holds only the typed content, built locally rather
        // than taken from the server's answer.
        if (replyListener != null) {
            PaiReplyCallBackEntity.Comment comment = new PaiReplyCallBackEntity.Comment();
            comment.content = content;
            PaiReplyCallBackEntity reply = new PaiReplyCallBackEntity();
            reply.reply = new PaiReplyCallBackEntity.Reply();
            reply.reply.data = comment;
            replyListener.onReplied(reply);
        }
        // A JS-type reply without params falls through to the ordinary success event.
        if (messageType == TYPE_JS && params != null) {
            CustomForumReplyEvent event = new CustomForumReplyEvent();
            event.setTag(params.get("jsTag"));
            event.setCallbackName(params.get("callbackName"));
            JSONObject result = new JSONObject();
            result.put("pid", pid);
            result.put("content", content);
            // The callback's argument is a JSON object holding pid and content; for example, pid
            // "55" and content "hi" become those two fields.
            event.setCallbackParams(result.toJSONString());
            // anonymous "1" maps to 1, and any other value, null included, maps to 0.
            event.setAnonymous("1".equals(anonymous) ? 1 : 0);
            EventBusProvider.INSTANCE.post(event);
            // Returning here means a JS reply never also posts a ForumReplySuccessEvent.
            return;
        }
        ForumReplySuccessEvent event = new ForumReplySuccessEvent();
        event.setTag(tag);
        event.setPid(pid);
        event.setReplyContent(content);
        // The name and avatar belong to whoever is logged in at the moment the reply succeeds.
        event.setReply_username(UserManager.getInstance().getUserName());
        event.setReply_avatar(UserManager.getInstance().getAvatar());
        EventBusProvider.INSTANCE.post(event);
    }
}
