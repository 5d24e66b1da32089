package com.pelmevex.app107059.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.util.SmileUtils;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.SpanUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import im.MessageLimitChecker;
import image.DisplayOptions;
import image.ImageLoader;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_SENT_MESSAGE = 2;
    public static final int TYPE_SERVICE_MESSAGE = 10;
    public static final int MSG_UPDATE_ITEM = 16;

    public static final int TYPE_LAYOUT_ID = 21;
    public static final int TEXT_SIZE_SMALL = 22;

    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_SENT_CHAT_SHARE = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;
    public static final int TYPE_RECEIVED_SHARE_CARD = 31;
    public static final int TYPE_SENT_SHARE_CARD = 32;


    /**
     * -1 means no selection; see the avatar click handling.
     */
    public int selectedPosition = -1;
    public ProgressDialog progressDialog;

    public final LayoutInflater inflater;

    public static Context appContext;
    public final Handler handler;
    public final AppCompatActivity activity;
    public final String toUid;
    public final String userId;
    public final String sessionId;

    public final String avatarUrl, avatarUrl2;
    /**
     * Timers are kept per message id; Hashtable makes single operations synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public boolean isSelectMode;

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The conversation is looked up on each click; type 1 recalls as a private
                    // message, any other type as a group message, and nothing happens when there
                    // is no conversation.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImSession.instance.recallPrivateMessage(message);
                        } else {
                            ImSession.instance.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy selection state is refreshed before the quote is handed to the
                    // callback.
                    notifyFreeCopyItems();
                    if (ChatActivityAdapter.getMessageCallback(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageCallback(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }


    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatarImage;
        public LinearLayout pictureLayout;
        public TextView messageText;
        public ImageView userHead;
        public TextView receiveName;
        public TextView userNameText;

        public ReceiveShareViewHolder(View itemView) {
            super(itemView);

            //用户头像
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);

            //时间
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);

            avatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);

            //用户昵称
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);

            //用户昵称
            userNameText = (TextView) itemView.findViewById(R.id.tv_user_name);

            //图片
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            //描述
            messageText = (TextView) itemView.findViewById(R.id.tv_msg);


        }

    }

    public final void bindReceiveShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceiveShareViewHolder myHolder = (ReceiveShareViewHolder) holder;
            bindTime(myHolder.timestamp, position);
            bindAvatar(message, myHolder.userHead);
            bindNickname(message, myHolder.receiveName);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    // A present key may still hold a null object; then nothing is bound and the
                    // previous views of a recycled holder stay as they were.
                    if (shareInfo != null) {
                        String shareTitle = "";
                        if (shareInfo.has("shareTitle")) {
                            shareTitle = shareInfo.getString("shareTitle");
                        }
                        String shareImageURL = "";
                        if (shareInfo.has("shareImageURL")) {
                            shareImageURL = shareInfo.getString("shareImageURL");
                        }
                        // A missing "is_user" counts as 1, so cards default to the personal label.
                        int is_user = 1;
                        if (shareInfo.has("is_user")) {
                            is_user = shareInfo.getInt("is_user");
                        }
                        String shareDirect = "";

                        if (is_user == 1) {
                            //个人
                            myHolder.messageText.setText("个人名片");
                        } else {
                            //企业
                            myHolder.messageText.setText("企业名片");
                        }
                        if (shareInfo.has("shareDirect")) {
                            shareDirect = shareInfo.getString("shareDirect");
                        }
                        myHolder.userNameText.setText(shareTitle);
                        if (!TextUtils.isEmpty(shareImageURL)) {
                            ImageLoader.instance.loadUrl(myHolder.avatarImage, shareImageURL, DisplayOptions.Companion.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.instance.loadResource(myHolder.avatarImage, R.mipmap.ic_launcher, DisplayOptions.Companion.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                        }
                        // Copied into a final local so the click listener keeps the value from
                        // this bind.
                        final String url = shareDirect;
                        myHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityNavigator.openUrl(getAppContext(), url, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The long-click menu is set up even when there is no share info, so every received
            // card offers quote and delete; direction 1 places the popup for a received row.
            myHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setDirection(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .show(myHolder.pictureLayout);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindSentMessageShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentMessageViewHolder myHolder = (SentMessageViewHolder) holder;

            bindTime(myHolder.timestamp, position);
            bindUserHead(myHolder.userHead);
            bindSendProgress(position, myHolder.progressBar, myHolder.statusImage);

            try {
                if (message.containsKey("shareInfo")) {
                    // Unlike the received card there is no null check here; a null share object
                    // throws and the outer catch skips the long-click setup below.
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    String shareTitle = "";
                    if (shareInfo.has("shareTitle")) {
                        shareTitle = shareInfo.getString("shareTitle");
                    }
                    String shareImageURL = "";
                    if (shareInfo.has("shareImageURL")) {
                        shareImageURL = shareInfo.getString("shareImageURL");
                    }
                    int is_user = 1;
                    if (shareInfo.has("is_user")) {
                        is_user = shareInfo.getInt("is_user");
                    }
                    String shareDirect = "";

                    if (is_user == 1) {
                        //个人
                        myHolder.messageText.setText("个人名片");
                    } else {
                        //企业
                        myHolder.messageText.setText("企业名片");
                    }
                    if (shareInfo.has("shareDirect")) {
                        shareDirect = shareInfo.getString("shareDirect");
                    }
                    myHolder.userNameText.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.instance.loadUrl(myHolder.avatarImage, shareImageURL, DisplayOptions.Companion.newBuilder().errorColor(R.color.color_c3c3c3).placeholderColor(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.instance.loadResource(myHolder.avatarImage, R.mipmap.ic_launcher, DisplayOptions.Companion.newBuilder().errorColor(R.color.color_c3c3c3).placeholderColor(R.color.color_c3c3c3).build());
                    }
                    final String url = shareDirect;
                    myHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openUrl(getAppContext(), url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Sent cards also offer recall; direction 2 places the popup for a sent row.
            myHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setDirection(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new ChatActivityAdapter.DeleteMenuItem(message))
                            .addItem(new ChatActivityAdapter.RecallMenuItem(message)).show(myHolder.pictureLayout);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindServicePushTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ServicePushViewHolder myHolder = (ServicePushViewHolder) holder;
        bindTime(myHolder.timestamp, position);
        // Template rows have no try block: missing or unparsable "showData" yields a null entity
        // or an exception that reaches the RecyclerView.
        ServicePushTemplateEntity entity = JSON.parseObject(message.getStringExt("showData"),
                ServicePushTemplateEntity.class);
        myHolder.title.setText(entity.getTitle());
        myHolder.date.setText(entity.getDate());
        // The settings list is shown only when it has at least one entry.
        if (entity.getSetting() != null && entity.getSetting().size() > 0) {
            myHolder.recyclerView.setVisibility(View.VISIBLE);
            myHolder.getAdapter().setData(entity.getSetting());
        } else {
            myHolder.recyclerView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getContent())) {
            myHolder.content.setVisibility(View.VISIBLE);
            myHolder.content.setText(entity.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myHolder.content.getLayoutParams();
            // The content's top margin depends on the settings list being visible, so visibility
            // must be set above before this check.
            if (myHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(appContext, ResourceUtils.getDimension(R.dimen.template_content_margin_top));
            }
        } else {
            myHolder.content.setVisibility(View.GONE);
        }
        // The row is clickable only when a URL is present; the else branch leaves any listener set
        // by an earlier bind on a recycled holder.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            myHolder.divider.setVisibility(View.VISIBLE);
            myHolder.detailLayout.setVisibility(View.VISIBLE);
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openUrl(getAppContext(), entity.getUrl(), false);
                }
            });
        } else {
            myHolder.divider.setVisibility(View.GONE);
            myHolder.detailLayout.setVisibility(View.GONE);
        }
    }

    public final void bindReceivedText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedReferenceViewHolder myHolder = (ReceivedReferenceViewHolder) holder;
            bindTime(myHolder.timestamp, position);
            bindAvatar(message, myHolder.avatarImage);
            bindNickname(message, myHolder.nameText);
            new SpannableStringBuilder();
            String content = "";
            // View type 0 reads plain text only when the content object is a QfTextMessageContent;
            // any other content leaves the text empty rather than failing.
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                // Any view type other than 0 is treated as a service push, whose text comes from
                // the "showData" JSON rather than the message content; if "showData" is missing or
                // unparsable this throws and the outer catch leaves the row unbound.
                content = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class).getContent();
            }
            SpannableStringBuilder smiledText;
            // A limited message shows the server-supplied "limitedStr", or a fixed notice when
            // that is empty, in place of the real content, and skips the colored smiley rendering.
            if (MessageLimitChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                String text = TextUtils.isEmpty(limitedStr) ? "暂不支持此类型消息" : limitedStr;
                smiledText = SmileUtils.getSmiledText(appContext, text);
            } else {
                smiledText = SmileUtils.getSmiledText(appContext, content, myHolder.contentText, R.color.color_15bfff);
            }
            try {
                JSONArray redirects;
                try {
                    // A missing or malformed "redirct" array is caught here and treated as null,
                    // so a bad redirect list never stops the text from being shown.
                    redirects = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                    redirects = null;
                }
                if (redirects != null) {
                    // Each redirect entry adds a clickable span into the same builder, so spans
                    // must be added before the text is set on the view.
                    for (ChatAdminDirectEntity entity : JSON.parseArray(redirects.toString(),
                            ChatAdminDirectEntity.class)) {
                        SpanUtils.addRedirectSpan(appContext, myHolder.contentText, smiledText, entity.getRedirect_name(),
                                entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // SPANNABLE buffer type keeps the smiley and redirect spans intact.
            myHolder.contentText.setText(smiledText, TextView.BufferType.SPANNABLE);
            showCopyPopup(message, myHolder.contentText, position, false);
            bindMessageLayout(myHolder.contentLayout, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindSentText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentReferenceViewHolder myHolder = (SentReferenceViewHolder) holder;
            bindTime(myHolder.timestamp, position);
            bindUserHead(myHolder.userHead);
            bindMessageViews(myHolder.ackText, myHolder.deliveredText, message);
            bindSendProgress(position, myHolder.progressBar, myHolder.statusImage);
            bindMessageLayout(myHolder.contentLayout, message);
            // This cast assumes every sent text row carries QfTextMessageContent; any other
            // content, or a null text on the matches call below, throws and the outer catch leaves
            // the row partly bound.
            String messageText = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            SpannableStringBuilder smiledText;
            // Each resource string is used as a regular expression; a text matching one of these
            // placeholder patterns has that pattern replaced with the error string, so file, map,
            // picture, voice and video placeholders show as unsupported. The checks run in order
            // and only the first match applies; the limited-message check comes after them.
            if (messageText.matches(appContext.getResources().getString(R.string.chat_file))) {
                String text = messageText.replace(appContext.getResources().getString(R.string.chat_file),
                        appContext.getResources().getString(R.string.replace_chat_error));
                smiledText = SmileUtils.getSmiledText(appContext, text);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_map))) {
                String text = messageText.replace(appContext.getResources().getString(R.string.chat_map),
                        appContext.getResources().getString(R.string.replace_chat_error));
                smiledText = SmileUtils.getSmiledText(appContext, text);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_picture))) {
                String text = messageText.replace(appContext.getResources().getString(R.string.chat_picture),
                        appContext.getResources().getString(R.string.replace_chat_error));
                smiledText = SmileUtils.getSmiledText(appContext, text);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_voice))) {
                String text = messageText.replace(appContext.getResources().getString(R.string.chat_voice),
                        appContext.getResources().getString(R.string.replace_chat_error));
                smiledText = SmileUtils.getSmiledText(appContext, text);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_video))) {
                String text = messageText.replace(appContext.getResources().getString(R.string.chat_video),
                        appContext.getResources().getString(R.string.replace_chat_error));
                smiledText = SmileUtils.getSmiledText(appContext, text);
            } else if (MessageLimitChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                String text = TextUtils.isEmpty(limitedStr) ? "暂不支持此类型消息" : limitedStr;
                smiledText = SmileUtils.getSmiledText(appContext, text);
            } else {
                smiledText = SmileUtils.getSmiledText(appContext, messageText, myHolder.contentText,
                        R.color.color_b0edff);
            }
            myHolder.contentText.setText(smiledText, TextView.BufferType.SPANNABLE);
            showCopyPopup(message, myHolder.contentText, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void bindTime(@NonNull TextView timeView, int position) {
        bindTimeLabel(timeView, position);
    }

    public final void bindAvatar(QfMessage message, @NonNull ImageView headImage) {
        String from_avatar = message.getStringExt("from_avatar");
        // In a chat of type 1 the adapter's own avatarUrl wins when it is set; otherwise the
        // sender's "from_avatar" extra is used. Prefixing "" turns a null value into the text
        // "null" instead of passing null to Uri.parse.
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            AvatarLoader.instance.loadAvatar(headImage, Uri.parse("" + avatarUrl));
        } else {
            AvatarLoader.instance.loadAvatar(headImage, Uri.parse("" + from_avatar));
        }


        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative selected position (the initial -1) opens the sender's profile; any
                // other value is passed on as the service id.
                if (ChatActivityAdapter.getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", ChatActivityAdapter.getSelectedPosition(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            }
        });
        headImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing an avatar reports the sender's uid and nickname only when the chat
                // type is not 1, and only if a callback is registered; the press is always
                // consumed.
                if (message.getChat_type() != 1) {
                    String from_nickname = message.getStringExt("from_nickname");
                    String from_uid = message.getStringExt("from_uid");
                    if (ChatActivityAdapter.getStringPairCallback(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getStringPairCallback(ChatActivityAdapter.this).onAction(from_uid, from_nickname);
                    }
                }

                return true;
            }
        });
    }
}
