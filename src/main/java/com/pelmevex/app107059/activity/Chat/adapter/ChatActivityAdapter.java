/*
 * Turns one conversation's QfMessage list (messages2) into RecyclerView rows. getItemViewType maps
 * each message's base type, direction and ext keys to a numeric view type, onCreateViewHolder
 * inflates the holder for that number, and onBindViewHolder chooses a bind method by holder class.
 * The bind methods share helpers for time, avatar, nickname, read state and send state, and build
 * long-press menus from the inner MenuItem classes. Changes to the list go through uiHandler:
 * message 0 reloads messages2 from the conversation and rebuilds the image index, 1 scrolls to the
 * last row and 2 scrolls to arg1, so deletes and resends queue a reload before a scroll.
 * appContext and copyItems are static, so every adapter instance shares them.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import account.UserManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import api.BlacklistApi;
import callback.DataCallback;
import com.pelmevex.app107059.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;
import map.MapNavigator;
import chatcache.ChatCacheManager;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.activity.Pai.VideoPlayActivity;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app107059.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.util.ChatTimeUtil;
import com.pelmevex.app107059.util.FileSizeUtil;
import com.pelmevex.app107059.util.LatLng;
import com.pelmevex.app107059.util.SmileUtils;
import com.pelmevex.app107059.util.StringUtils;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app107059.wedgit.MaxWidthRecyclerView;
import com.pelmevex.app107059.wedgit.dialog.DisplayTextDialog;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.LinkSpanUtil;
import com.qianfanyun.base.util.RedPacketUtil;
import com.qianfanyun.base.util.VideoSaveUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.quadalio.qfim.core.ImCoreManager;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.video.VideoUtils;
import config.AppConfig;
import dialog.DialogUtil;
import download.DownloadCallback;
import download.Downloader;
import files.FileUris;
import im.MessageLimitChecker;
import image.DisplayOptions;
import image.ImageLoader;
import imageloader.ImageOptions;
import imageutil.ImageUtil;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import listener.NoDoubleClickListener;
import loader.LoadCallback;
import loader.MessageFileLoader;
import okhttp3.Call;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timeutil.TimeUtils;

/**
 * Direction 0 marks a message from the peer and 1 the user's own. Most content kinds therefore get
 * a pair of view types: the received number comes first in getItemViewType's ternaries, e.g. an
 * image is 3 when received and 2 when sent, a voice 7 and 6.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

    /**
     * getItemViewType and onCreateViewHolder write their codes as literals, not through these
     * names, and several names share a value. TYPE_RECEIVED_TEXT and TYPE_TEXT are both 0, while
     * VIEW_TYPE_2, TYPE_TEXT2, TYPE_SENT_TEXT and MSG_REFRESH are all 2. Read a code's meaning
     * from getItemViewType, not from a name here.
     */
    public static final int TYPE_RECEIVED_TEXT      = 0;
    public static final int TYPE_IMAGE              = 1;
    public static final int VIEW_TYPE_2             = 2;
    public static final int TYPE_GROUP_NOTICE       = 3;
    public static final int TYPE_RECEIVE_PICTURE    = 4;
    public static final int TYPE_RECEIVED_LOCATION  = 5;
    public static final int TYPE_KEYWORD_REPLY      = 6;
    public static final int TYPE_CLASSIFY           = 7;
    public static final int TYPE_LOCATION           = 8;
    public static final int TYPE_RECEIVED_VIDEO     = 9;
    public static final int MAX_ITEMS               = 10;
    public static final int TYPE_RECEIVED_FILE      = 11;
    public static final int TYPE_ENCOUNTER_RECEIVED = 12;
    public static final int TYPE_ENCOUNTER_SENT     = 13;
    public static final int TYPE_VOICE_SENT         = 14;
    public static final int TYPE_VOICE_RECEIVED     = 15;
    public static final int MSG_UPDATE_ITEM = 16;
    public static final int MSG_REMOVE_ITEM = 17;
    public static final int MSG_SHOW_TOAST = 18;
    public static final int MSG_SCROLL_BOTTOM = 19;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    public static final int VIEW_TYPE_21    = 21;
    public static final int TEXT_SIZE_SMALL = 22;
    public static final int TYPE_RECEIVED_GIFT      = 23;
    public static final int TYPE_SENT_GIFT          = 24;
    public static final int VIEW_TYPE_25            = 25;
    public static final int TYPE_SENT_PACKET        = 26;
    public static final int TYPE_HINT_RED_PACKET    = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE   = 28;
    public static final int TYPE_SENT_CHAT_SHARE   = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER   = 30;

    // 常量定义
    public static final int TEXT_COLOR_DARK = 31;
    public static final int TEXT_COLOR_LIGHT = 32;
    public static final int VIEW_TYPE_37 = 37;
    public static final int TYPE_RECV_CLASSIFY_ITEM = 33;
    public static final int TYPE_LOCAL_CLASSIFY_INFO = 34;
    public static final int TYPE_TEXT = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_40 = 40;
    public static final int TYPE_RECEIVED_TEXT_ALIAS = 35;
    public static final int TYPE_EXTRA = 36;
    public static final int TYPE_TEXT2 = 2;
    public static final int VIEW_TYPE_42 = 42;
    public static final int VIEW_TYPE_41 = 41;
    public static final int VIEW_TYPE_38 = 38;
    public static final int VIEW_TYPE_39 = 39;
    public final Map<String, Timer> timers = new Hashtable();

    public final LayoutInflater inflater;
    /**
     * Static and overwritten by every constructor call, so with two adapters alive both read the
     * context of the one built last. getAppContext and getContext return it, and most toasts,
     * intents and loaders in the bind methods use it.
     */
    public static Context appContext;
    /**
     * The same context cast to AppCompatActivity, so building the adapter with any other kind of
     * context throws ClassCastException. It supplies runOnUiThread for download and send
     * callbacks, starts the video player, and gives dialogs their fragment manager.
     */
    public final AppCompatActivity activity;
    public final String userId;
    public final String sessionId;
    public final String appId;
    /**
     * Size of the conversation's message list when the adapter was built, 0 without a
     * conversation. insertMeetTips puts the meet-tips row at this index, so with five messages at
     * construction the tips sit at position 5.
     */
    public int initialCount;
    /**
     * Gates the meet-tips row: insertMeetTips adds it and removeMeetTips takes it out only while
     * this is true; otherwise both return without touching the list.
     */
    public boolean isSelectMode;
    /**
     * Receives a tapped keyword from a keyword-reply row through notifyTextCallback; while it is
     * null such taps do nothing.
     */
    public ChatEventListener textCallback;
    /**
     * Gets the sender of a group message when its avatar is long-pressed; bindAvatar with a
     * message passes from_uid first and from_nickname second.
     */
    public ChatActionListener actionListener;
    /**
     * Called by QuoteMenuItem with the message to quote; no quote is made while it is null.
     */
    public OnQuoteListener quoteListener;
    /**
     * Rebuilt by reloadMessages to hold, in list order, the peer's voice messages (type 3,
     * direction 0) whose content is not yet marked listened.
     */
    public List<QfMessage> messages;
    /**
     * Only cleared, at the start of each reload.
     */
    public final List<String> pendingIds = new ArrayList<>();
    /**
     * Image sources in list order, rebuilt on each reload. Every image message records its index
     * here with setImagePosition, and openImagePreview pages through this whole list starting at
     * that index.
     */
    public final List<String> failedIds = new ArrayList<>();

    /**
     * Built on the first resend prompt and reused for every later one.
     */
    public Custom2btnDialog confirmDialog;
    public String textValue;
    /**
     * The chatUserId argument. The received say-hi row passes it as the peer uid to the home page,
     * and showGiftDialog parses it as an int.
     */
    public final String toUid;
    /**
     * The constructor's currentUserAvatar argument. bindAvatar with a message shows it on
     * one-to-one rows from the peer when it is non-empty; encounter cards show it as heHeader.
     */
    public final String avatarUrl;
    /**
     * The mainHandler passed in. The adapter only posts to it: MSG_REFRESH (2) from
     * sendRefreshMessage and 4 at the start of handleRedPacketMessage.
     */
    public final Handler handler;
    /**
     * Created on the first saveVideo and reused, so later downloads show progress in the same
     * dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * -1 by default. When 0 or more, a tap on an avatar bound by bindAvatar with a message opens
     * ServiceDetailActivity with this value as service_id instead of the sender's home page.
     */
    public int selectedPosition = -1;
    public boolean isSelecting = false;

    /**
     * Set through setChatListener and read through getAudioPlayer; the bind methods here do not
     * read it.
     */
    public VoicePlayListener audioPlayer = null;
    /**
     * The VoicePlayListener bound for each voice message id, replaced whenever that voice is bound
     * again. bindReference looks a quoted voice up here to replay it through the same listener.
     */
    public Map<String, VoicePlayListener> audioPlayers = new HashMap();

    /**
     * Received voice holders keyed by message id, filled in bindReceivedVoice.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap();
    /**
     * Message loop on the looper of the thread that builds the adapter. Code 0 reloads, 1 scrolls
     * to the last row and 2 scrolls to arg1. Posting instead of acting at once lets callers queue
     * a reload and then a scroll, and lets scheduleRefresh and resetDelayedUpdates coalesce
     * reloads.
     */
    public Handler uiHandler = new Handler() {
        // 重新加载会话消息并刷新列表
        public final void reloadMessages() {
            try {
                // failedIds is rebuilt from scratch below, so indexes from deleted or recalled
                // messages cannot survive a reload.
                pendingIds.clear();
                failedIds.clear();
                ChatActivityAdapter.this.messages = new ArrayList<>();
                if (conversation != null) {
                    // messages2 becomes the list the conversation returns, sorted in place by send
                    // time, so positions follow sendtime order from here on.
                    ChatActivityAdapter.this.messages2 = conversation.getMessageList();
                    sortMessages(ChatActivityAdapter.this.messages2);
                    // Read state is marked only while the activity is still alive.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(ChatCacheManager.INSTANCE.getCurrentUid());
                    }
                }
                // Runs after the sort, so in select mode the meet-tips row ends up at initialCount
                // again rather than wherever its send time would put it.
                insertMeetTips(ChatActivityAdapter.this.messages2);
                for (QfMessage message : ChatActivityAdapter.this.messages2) {
                    // Type 2 is an image.
                    if (message.getType() == 2) {
                        QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
                        // A received image (direct 0), or a sent one whose send_status is 2,
                        // contributes its url. Any other image, such as a sent one still uploading
                        // (1) or failed (3), contributes its local path instead.
                        if (message.getDirect() != 0 && (message.getDirect() != 1 || message.getSend_status() != 2)) {
                            failedIds.add(contentObject.getLocal_path());
                        } else {
                            failedIds.add(contentObject.getUrl());
                        }
                        // The index of the entry just added, which openImagePreview uses to open
                        // the gallery on this picture.
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    if (message.getType() == 1) {
                        // A service-push image (showType 200) is a type-1 message whose picture is
                        // the icon inside the showData JSON.
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity entity = JSON.parseObject(message.getStringExt("showData"),
                                    ServicePushImageEntity.class);
                            failedIds.add(entity.getIcon());
                        }
                        // Set for every type-1 message. A showType-200 message gets its own icon's
                        // index; any other gets the index of the latest entry added so far, or -1
                        // before the first.
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    // 收集未听过的对方语音消息
                    if (message.getType() == 3 && message.getDirect() == 0
                            && !((QfVoiceMessageContent) message.getContentObject()).getListened()) {
                        ChatActivityAdapter.this.messages.add(message);
                    }
                }
                // A full redraw, since both the list object and the image indexes may have
                // changed.
                ChatActivityAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Dispatches on what: 0 reload, 1 scroll to the last row, 2 scroll to arg1. Any other code
        // is ignored.
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what != 0) {
                if (what != 1) {
                    if (what == 2) {
                        try {
                            int position = message.arg1;
                            // Scrolling needs ChatActivity's layout manager; under another host
                            // activity codes 1 and 2 do nothing.
                            if (activity instanceof ChatActivity) {
                                ((ChatActivity) activity).getListView().scrollToPosition(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            // Brings the last row to the top of the viewport with offset 0; an
                            // empty list is skipped so no position -1 is requested.
                            if (ChatActivityAdapter.this.messages2.size() > 0) {
                                listView.scrollToPositionWithOffset(ChatActivityAdapter.this.messages2.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                reloadMessages();
            }
        }
    };
    /**
     * Text of the last long-pressed text row, set by showCopyPopup just before its menu opens and
     * put on the clipboard by copyContent().
     */
    public String copyContent = "";

    /**
     * Static and shared by all adapters. It holds free-copy popups: notifyFreeCopyItems dismisses
     * each one and clearFreeCopyItems empties the list.
     */
    public static List<FreeCopyHelper> copyItems = new ArrayList<>();

    /**
     * bindAvatar passes the group sender's from_uid as the first argument and from_nickname as the
     * second.
     */
    public interface ChatActionListener {
        void onAction(String messageId, String detailValue);
    }

    /**
     * bindKeywordReply routes the tapped keyword through onText.
     */
    public interface ChatEventListener {
        void onText(String content);
    }

    /**
     * A mutable width and height pair in pixels. computeImageSize writes its result back into the
     * same instance and returns it.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * The chatUserAvatar argument. Every sent row shows it through bindAvatar(ImageView), as does
     * the sent say-hi row and the myHeader of encounter cards. handleRedPacketMessage also sets it
     * as the avatar of packets the user sent.
     */
    public final String avatarUrl2;
    /**
     * The rows shown, one per position. It stays empty until the first what-0 reload assigns the
     * conversation's list, since the constructor does not fill it.
     */
    public List<QfMessage> messages2 = new ArrayList();
    /**
     * The voice binds compare it with message ids, and the row whose id equals it shows the
     * animated play icon. hasReplyTarget only checks whether it is set.
     */
    public String peerName;
    /**
     * Fetched by currentUserId and chatType in the constructor and may be null; the constructor
     * and reloadMessages check for that.
     */
    public final QfConversation conversation;
    /**
     * Passed to every ImSession send call in sendAgain.
     */
    public final ImSession.Listener eventListener;
    public final ClipboardManager clipboardManager;

    public final float baseSize;          // 基础尺寸，145dp
    public final float bubbleMaxWidth;    // 最大宽度
    public final float bubbleMaxHeight;   // 最大高度
    public final float maxBubbleWidth;    // 横图最小高度
    public final float heightLimit;    // 竖图最小宽度
    public final Drawable placeholderDrawable;
    public final ColorDrawable transparentDrawable;

    /**
     * Binds the adapter to one conversation and precomputes the image size limits. It marks every
     * message read and, in select mode, inserts the meet-tips row into the conversation's list.
     * messages2 is left empty until a what-0 reload.
     */
    public ChatActivityAdapter(
            Context context,
            String currentUserId,
            String chatUserId,
            String chatSessionId,
            String currentUserAvatar,
            String chatUserAvatar,
            int chatType,
            String productId,
            Handler mainHandler,
            ImSession.Listener eventListener,
            boolean isSelectMode
    ) {
        this.inflater = LayoutInflater.from(context);
        // Overwrites the static context of any earlier adapter.
        appContext = context;
        this.activity = (AppCompatActivity) context;

        // 参数初始化
        this.userId = currentUserId;
        this.toUid = chatUserId;
        this.avatarUrl = currentUserAvatar;
        this.avatarUrl2 = chatUserAvatar;
        this.handler = mainHandler;
        this.sessionId = chatSessionId;
        this.appId = productId;
        // Looked up by currentUserId and chatType, not by chatUserId.
        conversation = ImCoreManager.instance.getConversation(currentUserId, chatType);
        this.isSelectMode = isSelectMode;

        if (this.conversation != null) {
            this.conversation.markAllMessageRead(ChatCacheManager.INSTANCE.getCurrentUid());
        }
        this.eventListener = eventListener;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Grey rounded placeholder and error image for image and video rows; the transparent
        // drawable below is the placeholder of say-hi images.
        this.placeholderDrawable = ActivityJumper.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
        this.transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

        // 1 初始化图片尺寸配置（基于屏幕密度）
        this.baseSize = DensityUtil.dp2px(context, 145f);
        // dp2px scales by screen density, so baseSize is 145dp, or 435px at density 3. This gives
        // 145 × 1.094 ≈ 158.6dp, the width of a wide image whose aspect ratio exceeds 2.
        this.bubbleMaxWidth = baseSize * 1.094f;
        // 145 × 1.25 = 181.25dp, the height of a tall image whose aspect ratio is 2 or more.
        this.bubbleMaxHeight = baseSize * 1.25f;
        // 158.6 / 2.5 ≈ 63.4dp, the lowest height a very wide image is given.
        this.maxBubbleWidth = bubbleMaxWidth / 2.5f;
        // 181.25 / 2.5 = 72.5dp, the lowest width a very tall image is given.
        this.heightLimit = bubbleMaxHeight / 2.5f;

        // 2 初始化消息列表
        List<QfMessage> messageList = this.conversation != null ? this.conversation.getMessageList() : null;
        // Without a conversation, initialCount is 0 and the meet-tips row goes into a fresh list
        // that nothing else holds.
        if (messageList == null) {
            messageList = new ArrayList<>();
            this.initialCount = 0;
        } else {
            this.initialCount = messageList.size();
        }
        // Works on the list the conversation returned; reloadMessages inserts the row again after
        // it sorts.
        this.insertMeetTips(messageList);
    }


    /**
     * Returns the context of the adapter built most recently.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static List getFreeCopyItems() {
        return copyItems;
    }

    public interface OnQuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * Forwards to textCallback only when one is set.
     */
    private void notifyTextCallback(String text) {
        ChatEventListener callback = textCallback;
        if (callback != null) {
            callback.onText(text);
        }
    }

    /**
     * Empties the shared list without dismissing anything; notifyFreeCopyItems is what closes
     * popups that may still be showing.
     */
    public void clearFreeCopyItems() {
        if (!copyItems.isEmpty()) {
            copyItems.clear();
        }
    }

    /**
     * Puts copyContent on the clipboard as plain text and toasts, then closes all free-copy
     * popups. The popups close even when no clipboard service was found. The "" + concatenation
     * turns a null copyContent into the text null.
     */
    public final void copyContent() {
        if (clipboardManager != null) {
            ClipData clip = ClipData.newPlainText(null, "" + copyContent);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        notifyFreeCopyItems();
    }

    /**
     * Removes the message at position from the conversation's own list and from the cache, then
     * queues a reload and a scroll. position must index the conversation's list; an out-of-range
     * index throws inside the try and is only printed.
     */
    public final void deleteMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                conversation.getMessageList().remove(position);
                ChatCacheManager.INSTANCE.deleteMessage(message);
            }
            // The reload is queued first, so the scroll below runs after messages2 has been
            // replaced.
            uiHandler.sendEmptyMessage(0);
            Message msg2 = uiHandler.obtainMessage(2);
            // Evaluated now, before the queued reload runs, so this is the row count at the time
            // of the call.
            msg2.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg2);
            notifyFreeCopyItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads videoUrl and copies the result into the album, showing percent progress in a
     * spinner dialog. Every callback posts its UI work with runOnUiThread. The early exit only
     * looks for messageId.mp4 under BlacklistApi.VIDEO_SAVE_DIR and toasts success without
     * downloading.
     */
    public final void saveVideo(String videoUrl, String messageId) {
        String dstPath = BlacklistApi.VIDEO_SAVE_DIR + messageId + ".mp4";
        File file = new File(dstPath);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created once and kept in the field for later saves.
        if (progressDialog == null) {
            ProgressDialog progressDialog = DialogUtil.createProgressDialog(appContext);
            this.progressDialog = progressDialog;
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Reset to 0% on each call, since the dialog is reused.
        progressDialog.setMessage("正在下载中" + 0 + "%");
        Downloader.getInstance().download(videoUrl, new DownloadCallback() {
            @Override
            public void onStartDownload(Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            // Not shown once the activity is finishing.
                            progressDialog.show();
                        }
                    }
                });
            }

            @Override
            public void onDownloadProgress(long downloadedSize, long totalSize, boolean isDownloading) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percent as a truncated int: 512 of 2048 bytes gives 0.25 × 100 = 25.
                        progressDialog.setMessage("正在下载中" + (Float.valueOf(downloadedSize * 1.0f / totalSize * 100f)).intValue() + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String dstPath) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog stays up until the album copy reports success or failure.
                        VideoSaveUtil.saveToAlbum(getAppContext(), dstPath, new VideoUtils.SaveCallback() {
                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFail() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(getAppContext(), "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDownloadFailure(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getAppContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Asks MessageFileLoader to fetch the message's file and redraws the row at position once it
     * succeeds. Start, progress and failure change nothing in the row.
     */
    public final void refreshItemOnSuccess(QfMessage messageItem, int position) {
        MessageFileLoader.INSTANCE.load(messageItem, new LoadCallback() {
            @Override
            public void onSuccess(@annotation.NonNull2 String path) {
                notifyItemChanged(position);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(@annotation.NonNull2 String message) {

            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException while messages2 is empty.
     */
    public QfMessage getFirstMessage() {
        return messages2.get(0);
    }

    /**
     * 计算图片显示尺寸
     *
     * @param size 宽度高度容器
     * @return 处理后的尺寸（复用传入的ImageSize实例）
     */
    public ImageSize computeImageSize(ImageSize size) {
        // 3.1 获取原始尺寸（默认baseSize）
        float w = size.width;
        float h = size.height;
        // A missing dimension (0) counts as baseSize, so a 0×0 image becomes a 145dp square.
        if (w == 0) w = this.baseSize;
        if (h == 0) h = this.baseSize;

        float finalW, finalH;

        // 3.2 横向图片处理（宽大于高）
        if (w > h) {
            // Wide case. For example 400×300 has ratio 1.33 and becomes 145dp wide by 145 / 1.33 =
            // 108.75dp high.
            float ratio = w / h;
            // A ratio of exactly 2 stays here: 400×200 becomes 145 × 72.5dp.
            if (ratio <= 2.0f) {
                finalW = this.baseSize;          // 固定宽度145dp
                finalH = finalW / ratio;
            } else {
                // Very wide case. For example 1000×200 has ratio 5: width ≈ 158.6dp and height
                // 31.7dp, which the floor below raises to 63.4dp.
                finalW = this.bubbleMaxWidth;
                finalH = finalW / ratio;

                if (finalH < this.maxBubbleWidth) {
                    finalH = this.maxBubbleWidth;
                }
            }
        }
        // 3.2 纵向图片处理（高大于等于宽）
        else {
            // Tall or square case. Equal sides land here with ratio 1 and give a 145dp square.
            float ratio = h / w;
            // Strict < unlike the wide branch, so 200×400 (ratio 2) takes the capped path: height
            // 181.25dp and width 90.6dp, above the 72.5dp floor.
            if (ratio < 2.0f) {
                finalH = this.baseSize;          // 固定高度145dp
                // For example 300×400 (ratio 1.33) becomes 145dp high by 108.75dp wide.
                finalW = finalH / ratio;
            } else {
                finalH = this.bubbleMaxHeight;
                finalW = finalH / ratio;

                // For example 100×800 (ratio 8) becomes 181.25dp high and 22.7dp wide, raised here
                // to 72.5dp.
                if (finalW < this.heightLimit) {
                    finalW = this.heightLimit;
                }
            }
        }

        // 4 设置结果（直接修改传入的对象）
        size.height = finalH;
        // The caller's instance is changed as well as returned.
        size.width = finalW;
        return size;
    }

    public VoicePlayListener getAudioPlayer() {
        return this.audioPlayer;
    }

    public String getPeerName() {
        return this.peerName;
    }

    public QfConversation getChatConversation() {
        return this.conversation;
    }

    /**
     * 插入会晤提示
     *
     * @param messageList 聊天的数据
     */
    public final synchronized void insertMeetTips(List<QfMessage> messageList) {
        // Also holds the list's own monitor, so any code synchronizing on the same list waits
        // while the row is moved.
        synchronized (messageList) {
            try {
                if (this.isSelectMode) {
                    // A fresh marker message. contains and remove rely on QfMessage.equals to
                    // match a marker already in the list.
                    QfMessage qfMessage = new QfMessage();
                    qfMessage.putExt("meet_tips", "tips");
                    // 如果列表中已存在，则删除
                    if (messageList.contains(qfMessage)) {
                        messageList.remove(qfMessage);
                    }
                    // Inserted at index initialCount. If the list is shorter than that, add throws
                    // IndexOutOfBoundsException, which is printed and leaves the row out.
                    messageList.add(this.initialCount, qfMessage);
                }
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
    }

    /**
     * 关闭所有自由复制弹窗
     */
    public void notifyFreeCopyItems() {
        // Closes every free-copy popup of every adapter, since copyItems is static.
        try {
            if (!copyItems.isEmpty() && copyItems.size() > 0) {
                Iterator<FreeCopyHelper> it = copyItems.iterator();
                while (it.hasNext()) {
                    // Dismissed helpers stay in copyItems; only clearFreeCopyItems removes them.
                    it.next().dismiss();
                }
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * Pass-through to updateReadStatus; either view may be null.
     */
    public final void bindMessageViews(@Nullable TextView innerTime, @Nullable TextView outerTime, QfMessage message) {
        updateReadStatus(innerTime, outerTime, message);
    }

    // 显示昵称，单聊时隐藏
    public final void bindNickname(QfMessage message, TextView nicknameView) {
        if (message == null) {
            return;
        }
        // chat_type 1 is a one-to-one chat. Any other chat type shows the message's from_nickname.
        if (message.getChat_type() == 1) {
            nicknameView.setVisibility(View.GONE);
        } else {
            nicknameView.setVisibility(View.VISIBLE);
            String nickname = message.getStringExt("from_nickname");
            nicknameView.setText(nickname);
        }
    }

    public static final int TYPE_SENT_TEXT = 2;

    public String chatId;

    public String cachedText = "";

    /**
     * Row for a received classify_info card, view type 33, inflated from row_recv_classify_item.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarImage;
        public ImageView classifyImage;
        public TextView contentText;
        public LinearLayout classifyRow;

        public ClassifyViewHolder(View v) {
            super(v);
            timeText = (TextView) v.findViewById(R.id.timestamp);
            avatarImage = (ImageView) v.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) v.findViewById(R.id.sdv_classify);
            contentText = (TextView) v.findViewById(R.id.tv_content);
            classifyRow = v.findViewById(R.id.row_recv_classify);
        }
    }


    /**
     * Fills a received classify card from the classify_info ext. It sets the content text, loads
     * the image or the no-image picture when the image is empty, and makes a tap open
     * classify_info_direct. Without the ext, the content, image and tap are left as the holder had
     * them. The long-press menu (Quote, Delete) is set either way.
     */
    public final void bindClassifyMessage(RecyclerView.ViewHolder holder, int position, QfMessage messageVo) {
        try {
            final ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
            final QfMessage message = messageVo;
            // Time and avatar come first, so they are bound even when the JSON below fails.
            bindTimeLabel(classifyHolder.timeText, position);
            bindAvatar(message, classifyHolder.avatarImage);

            JSONObject obj=null;
            try {
                if(message.containsKey("classify_info")) {
                    obj=message.getJsonObjectExt("classify_info");
                }
                String content = "";
                String image = "";
                String direct = "";
                if (obj != null) {
                    if (obj.has("classify_info_content")) {
                        content = obj.getString("classify_info_content");
                    }
                    if (obj.has("classify_info_image")) {
                        image = obj.getString("classify_info_image");
                    }
                    if (obj.has("classify_info_direct")) {
                        direct = obj.getString("classify_info_direct");
                    }
                    // Missing keys keep the empty defaults, so a card without content shows empty
                    // text.
                    classifyHolder.contentText.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.instance.loadUrl(classifyHolder.classifyImage, image,  DisplayOptions.companion.builder()
                                .placeholderRes(R.color.color_c3c3c3)
                                .errorRes(R.color.color_c3c3c3)
                                .build());
                    } else {
                        ImageLoader.instance.loadResource(classifyHolder.classifyImage,R.mipmap.bg_classify_noimage, DisplayOptions.companion.builder()
                                .placeholderRes(R.color.color_c3c3c3)
                                .errorRes(R.color.color_c3c3c3)
                                .build());
                    }
                    // Captured in a final local so the click listener opens the link of this bind,
                    // not of a later one.
                    final String linkUrl = direct;
                    classifyHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ActivityNavigator.openUrl(getAppContext(), linkUrl, false);
                        }
                    });

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            classifyHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Direction 1 is used for rows from the peer and 2 for the user's own rows.
                    // Own rows also add a Recall item.
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).show(classifyHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True when AppConfig reports role 1.
     */
    public final boolean isAdminUser(){
        return AppConfig.getInstance().getRole() == 1;
    }


    /**
     * Fills a classify card the user sent (view type 32, RecvTextCardViewHolder) the same way as
     * the received one. It also shows read and send state, and its menu adds Recall.
     */
    public final void bindTextCardMessage(RecyclerView.ViewHolder holder, int position, final QfMessage messageVo) {
        try {
            final RecvTextCardViewHolder recvCardHolder = (RecvTextCardViewHolder) holder;
            final QfMessage message = messageVo;
            bindTimeLabel(recvCardHolder.timestamp, position);
            bindAvatar(recvCardHolder.userHead);
            bindMessageViews(recvCardHolder.ackText, recvCardHolder.deliveredText, message);
            // Progress bar and failed icon follow the message's send_status, and a tap on the
            // failed icon offers a resend.
            bindSendProgress(position, recvCardHolder.progressBar, recvCardHolder.statusIcon);

            JSONObject obj=null;
            try {
                if(message.containsKey("classify_info")) {
                    obj=message.getJsonObjectExt("classify_info");
                }
                String content = "";
                String image = "";
                String direct = "";
                if (obj != null) {
                    if (obj.has("classify_info_content")) {
                        content = obj.getString("classify_info_content");
                    }
                    if (obj.has("classify_info_image")) {
                        image = obj.getString("classify_info_image");
                    }
                    if (obj.has("classify_info_direct")) {
                        direct = obj.getString("classify_info_direct");
                    }
                    recvCardHolder.contentText.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.instance.loadUrl(recvCardHolder.classifyImage, image,  DisplayOptions.companion.builder()
                                .errorRes(R.color.color_c3c3c3)
                                .placeholderRes(R.color.color_c3c3c3)
                                .build());
                    } else {
                        ImageLoader.instance.loadResource(recvCardHolder.classifyImage,R.mipmap.bg_classify_noimage, DisplayOptions.companion.builder()
                                .errorRes(R.color.color_c3c3c3)
                                .placeholderRes(R.color.color_c3c3c3)
                                .build());
                    }
                    final String linkUrl = direct;
                    recvCardHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ActivityNavigator.openUrl(getAppContext(), linkUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Replaces the avatar tap bindAvatar set above; this one opens the current user's home
            // page by UserManager.getUserId.
            recvCardHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUserId());
                    getAppContext().startActivity(intent);
                }
            });

            recvCardHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(recvCardHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * True once peerName is set. It does not compare it with any message.
     */
    public boolean hasReplyTarget(){
        return (peerName!=null);
    }


    /**
     * Fills a received card message (view type 23) from the card ext. It shows icon, title, desc
     * and right text, plus the bottom line when set, and a tap opens url. type 1 also shows a buy
     * area whose tap opens the gift dialog for the peer. The long press offers Delete only.
     */
    public final void bindRightCardMessage(RecyclerView.ViewHolder holder, int position, final QfMessage messageVo) {
        try {
            final ReceivedGiftViewHolder bgGiftHolder = (ReceivedGiftViewHolder) holder;
            final QfMessage message = messageVo;
            bindTimeLabel(bgGiftHolder.timestamp, position);
            bindAvatar(message, bgGiftHolder.userHead);

            JSONObject obj = null;
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            String url = "";
            int type = 0;
            try {
                // If the message has no card ext and this returns null, the has call throws a
                // NullPointerException that only the outer catch takes, so nothing below is bound.
                obj = message.getJsonObjectExt("card");
                if (obj.has("icon")) {
                    icon = obj.getString("icon");
                }
                if (obj.has("title")) {
                    title = obj.getString("title");
                }
                if (obj.has("desc")) {
                    desc = obj.getString("desc");
                }
                if (obj.has("right")) {
                    right = obj.getString("right");
                }
                if (obj.has("bottom")) {
                    bottom = obj.getString("bottom");
                }
                if (obj.has("url")) {
                    url = obj.getString("url");
                }
                // type stays 0 when absent, which hides the buy area further down.
                if (obj.has("type")) {
                    type = obj.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.instance.loadUrl(bgGiftHolder.pictureImage, icon, DisplayOptions.companion.builder()
                    .placeholderRes(R.color.color_c3c3c3)
                    .errorRes(R.color.color_c3c3c3)
                    .build());
            bgGiftHolder.giftNameText.setText(title);
            bgGiftHolder.giftHotText.setText(desc);
            bgGiftHolder.giftValueText.setText(right);

            // The bottom line and its divider appear only for non-empty bottom text.
            if (!TextUtils.isEmpty(bottom)) {
                bgGiftHolder.detailText.setVisibility(View.VISIBLE);
                bgGiftHolder.detailText.setText(bottom);
                bgGiftHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                bgGiftHolder.detailText.setVisibility(View.GONE);
                bgGiftHolder.detailLine.setVisibility(View.GONE);
            }
            // Captured here so the listener opens the url of this bind.
            final String linkUrl = url;
            bgGiftHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivityNavigator.openUrl(getAppContext(), linkUrl, false);
                }
            });
            if (type==1) {
                bgGiftHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                bgGiftHolder.buyGiftText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showGiftDialog();
                    }
                });
            } else {
                bgGiftHolder.buyGiftLayout.setVisibility(View.GONE);
            }

            bgGiftHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new DeleteMenuItem(message)).show(bgGiftHolder.pictureLayout);
                    return true;
                }
            });
        }catch (Exception e){
       e.printStackTrace();
        }
    }


    /**
     * Opens the chat gallery over every entry in failedIds, starting at the message's stored
     * index. Nothing opens while failedIds is empty or the index is negative. A non-negative index
     * is passed on unchecked.
     */
    public final void openImagePreview(String url, QfMessage message){
        if(failedIds.size()>0){
            if(message.getImagePosition()>=0){
                List<PhotoPreviewEntity> items = new ArrayList<>();
                for (int i = 0; i < failedIds.size(); i++) {
                    PhotoPreviewEntity item = new PhotoPreviewEntity();
                    item.src = failedIds.get(i);
                    items.add(item);
                }
                if(items.size()>0){
                    PhotoSeeAndSaveChatActivity.navToActivity(appContext,items,message.getImagePosition(),true);
                }
            }
        }

    }



    /**
     * Fills a card message the user sent (view type 24) from the card ext, like
     * bindRightCardMessage but without a buy area. The long press offers Delete and Recall.
     */
    public final void bindLeftCardMessage(RecyclerView.ViewHolder holder, int position, final QfMessage messageVo) {
        try {
            final LeftCardViewHolder leftCardHolder = (LeftCardViewHolder) holder;
            final QfMessage message = messageVo;
            bindTimeLabel(leftCardHolder.timestamp, position);
            bindAvatar(leftCardHolder.userHead);
            // Send state comes from messages2 at this position.
            bindSendProgress(position, leftCardHolder.progressBar, leftCardHolder.statusImage);

            JSONObject obj = null;
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            String url = "";
            try {
                obj = message.getJsonObjectExt("card");
                if (obj.has("icon")) {
                    icon = obj.getString("icon");
                }
                if (obj.has("title")) {
                    title = obj.getString("title");
                }
                if (obj.has("desc")) {
                    desc = obj.getString("desc");
                }
                if (obj.has("right")) {
                    right = obj.getString("right");
                }
                if (obj.has("bottom")) {
                    bottom = obj.getString("bottom");
                }
                if (obj.has("url")) {
                    url = obj.getString("url");
                }
                if (obj.has("type")) {
                    obj.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.instance.loadUrl(leftCardHolder.pictureImage, icon, DisplayOptions.companion.builder()
                    .errorRes(R.color.color_c3c3c3)
                    .placeholderRes(R.color.color_c3c3c3)
                    .build());
            leftCardHolder.giftNameText.setText(title);
            leftCardHolder.giftHotText.setText(desc);
            leftCardHolder.giftValueText.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                leftCardHolder.sendMoreText.setVisibility(View.VISIBLE);
                leftCardHolder.detailLine.setVisibility(View.VISIBLE);

                leftCardHolder.sendMoreText.setText(bottom);
            } else {
                leftCardHolder.sendMoreText.setVisibility(View.GONE);
                leftCardHolder.detailLine.setVisibility(View.GONE);

            }
            final String linkUrl = url;

            leftCardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openUrl(getAppContext(), linkUrl, false);

                }
            });

            leftCardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(2).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(leftCardHolder.pictureLayout);
                    return true;
                }
            });
        }
         catch (Exception e){
             e.printStackTrace();
        }
    }


    /**
     * Fills a received say-hi row (view type 20) from the sayHi ext, showing its image and msg
     * text. A tap opens redirect_url, or the peer's home page (toUid, enter_type enter_jiayou)
     * when that is empty. The avatar tap always opens the peer's home page.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder holder, int position, final QfMessage messageVo) {
        final ReceivedPictureViewHolder sayHiHolder = (ReceivedPictureViewHolder) holder;
        try {
            final QfMessage message = messageVo;
            bindTimeLabel(sayHiHolder.timestamp, position);
            bindAvatar(message, sayHiHolder.userHead);
            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String picture = "";
            String msg = "";
            String url = "";
            if(jsonObject!=null){
                // org.json's getString throws JSONException for a missing key. A sayHi object
                // lacking age, distance, height, image or msg therefore ends the bind here,
                // through the outer catch, before any image or text is set.
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                picture = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                if(jsonObject.has("redirect_url")){
                    url = jsonObject.getString("redirect_url");
                }
                if(picture==null){
                    picture="";
                }
                if(msg==null){
                    msg="";
                }
            }
            // The stored image is expanded by toFullUrl, and a failed load shows
            // icon_pai_friend_failure.
            ImageLoader.instance.loadUrl(sayHiHolder.receivePicture, ImageUtil.toFullUrl(picture),DisplayOptions.companion.builder()
                    .placeholderDrawable(transparentDrawable)
                    .errorRes(R.mipmap.icon_pai_friend_failure)
                    .build());
            final String  clickUrl = url;
            sayHiHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if(StringUtil.isEmpty(clickUrl)){
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", toUid);
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        }else{
                            ActivityNavigator.openUrl(getAppContext(),clickUrl,false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            sayHiHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", ""+toUid);
                    getAppContext().startActivity(intent);
                }
            });
            // The progress bar is tagged with its row position.
            sayHiHolder.progressBar.setTag(position);
            sayHiHolder.contentText.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from onBindViewHolder for rows from the peer. It does nothing for null or status 2. A
     * one-to-one message with any other status goes to ImSession.resendMessage; group messages are
     * left alone.
     */
    public final void resendFailedMessage(final QfMessage message) {
        if (message == null) {
            return;
        }
        if (message.getStatus() == 2) {
            return;
        }
        if (message.getChat_type() == 1) {
            ImSession.INSTANCE.resendMessage(message);
        }
    }

    public static final int TYPE_RECEIVE_IMAGE = 3;

    public static final int TYPE_SEND_PICTURE = 4;

    public static final int TYPE_SAY_HI = 22;

    public static final int TYPE_SERVICE_IMAGE = 31;

    public static final int TYPE_MEET_TIPS = 32;

    public String pendingText;





    /**
     * Row for a received image (view type 3) or a service-push image (view type 36).
     */
    public static class ReceivePictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView percentage;

        public ReceivePictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
        }
    }


    /**
     * Row for a group notice, view type 22.
     */
    public static class GroupNoticeTimeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeTimeViewHolder(View v) {
            super(v);
            timestamp = v.findViewById(R.id.timestamp);
            groupNotice = v.findViewById(R.id.tv_group_notice);
        }
    }


    // 打招呼消息
    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Fills a say-hi row the user sent (view type 21). It reads only the image and
        // redirect_url, and both are empty without a sayHi ext. The picture tap falls back to the
        // current user's home page, and the avatar tap always opens it.
        SentPictureViewHolder sayHiHolder = (SentPictureViewHolder) holder;
        try {
            bindTimeLabel(sayHiHolder.timestamp, position);
            bindSendProgress(position, sayHiHolder.progressBar, sayHiHolder.statusIcon);
            bindMessageViews(sayHiHolder.ackText, sayHiHolder.deliveredText, message);
            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            String image;
            String redirectUrl;
            if (sayHi != null) {
                // A missing age, distance, height, image or msg key throws JSONException here and
                // the catch ends the bind.
                sayHi.getString("age");
                sayHi.getString("distance");
                sayHi.getString("height");
                image = sayHi.getString("image");
                sayHi.getString("msg");
                redirectUrl = sayHi.has("redirect_url") ? sayHi.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
            } else {
                redirectUrl = "";
                image = "";
            }
            // Shows avatarUrl2, the avatar the other sent rows show.
            AvatarLoader.INSTANCE.loadImage(sayHiHolder.userHead, Uri.parse("" + avatarUrl2));
            ImageLoader.instance.loadUrl(sayHiHolder.sendPicture, ImageUtil.toFullUrl(image),
                    ImageOptions.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());
            final String url = redirectUrl;
            sayHiHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(url)) {
                            Intent intent = new Intent(ChatActivityAdapter.getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.getAppContext().startActivity(intent);
                        } else {
                            ActivityNavigator.openUrl(ChatActivityAdapter.getAppContext(), url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    ChatActivityAdapter.getAppContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void updateMessage(QfMessage message) {}


    /**
     * Shows the message content as the notice text, below a time label.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeTimeViewHolder noticeHolder = (GroupNoticeTimeViewHolder) holder;
            bindTimeLabel(noticeHolder.timestamp, position);
            String content = message.getContent();
            noticeHolder.groupNotice.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Queues one reload unless a reload is already waiting. Bursts of send events, as from
     * bindSentVoice, therefore collapse into one redraw.
     */
    public void scheduleRefresh() {
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message msg = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(msg);
    }


    /**
     * Sizes and loads a received image. View type 3 reads QfImageMessageContent and prefers the
     * cover over the url; type 36 reads ServicePushImageEntity from showData, whose icon serves as
     * both. A tap opens the gallery. A long press on a bigface url first asks the server for its
     * collect state.
     */
    public final void bindReceivePicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivePictureViewHolder pictureHolder = (ReceivePictureViewHolder) holder;
        try {
            bindTimeLabel(pictureHolder.timestamp, position);
            bindAvatar(message, pictureHolder.userHead);
            bindNickname(message, pictureHolder.receiveName);
            // The progress bar carries its row position as a tag.
            pictureHolder.progressBar.setTag(Integer.valueOf(position));
            int width;
            int height;
            String cover;
            String url;
            // getItemViewType is run again here to tell the two sources apart, since both share
            // this holder.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
                width = contentObject.getWidth();
                height = contentObject.getHeight();
                cover = contentObject.getCover();
                url = contentObject.getUrl();
                if (StringUtils.isEmpty(cover)) {
                    cover = url;
                }
            } else {
                ServicePushImageEntity entity = JSON.parseObject(message.getStringExt("showData"),
                        ServicePushImageEntity.class);
                width = entity.getWidth();
                height = entity.getHeight();
                cover = entity.getIcon();
                url = entity.getIcon();
            }
            ImageSize size = new ImageSize();
            size.width = width;
            size.height = height;
            // computeImageSize changes size in place and returns the same object.
            ImageSize fitted = computeImageSize(size);
            // Casting drops the fraction, e.g. 326.25px becomes 326.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) fitted.width, (int) fitted.height);
            pictureHolder.pictureImage.setLayoutParams(params);
            // "" + turns a null cover into the text null before parsing.
            Uri uri = Uri.parse("" + cover);
            ImageLoader.instance.loadUri(pictureHolder.pictureImage, uri,
                    ImageOptions.Companion.builder().radius(3).placeholder(placeholderDrawable)
                            .error(R.color.color_c3c3c3).build());
            final String imageUrl = url;
            pictureHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePreview(imageUrl, message);
                }
            });
            pictureHolder.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    // Urls containing bigface go through showMessageMenu, which can offer Add to
                    // expression. Other images get Save, Quote and Delete at once.
                    if (imageUrl.contains("bigface")) {
                        showMessageMenu(pictureHolder.pictureImage,
                                imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext()).setDirection(1)
                                .addItem(new SaveImageMenuItem(imageUrl)).addItem(new QuoteMenuItem(message))
                                .addItem(new DeleteMenuItem(message)).show(pictureHolder.pictureImage);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 刷新列表，并把 position 交给 what 为 2 的消息
    public void refreshAndNotify(int position) {
        // Both messages queue in order, so the scroll to position runs after the reload has
        // replaced messages2.
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message msg = uiHandler.obtainMessage(2);
        msg.arg1 = position;
        uiHandler.sendMessage(msg);
    }


    /**
     * Sizes and loads an image the user sent. A local file that still exists is measured from its
     * header and shown from disk. Otherwise the remote cover, or the url, is shown at the stored
     * size. While send_status is 1 the percentage label follows upload progress.
     */
    public final void bindSentImage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentImageViewHolder imageHolder = (SentImageViewHolder) holder;
            bindTimeLabel(imageHolder.timeText, position);
            bindAvatar(imageHolder.headImage);
            bindMessageViews(imageHolder.ackText, imageHolder.deliveredText, message);
            QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
            String localPath = contentObject.getLocal_path();
            if (localPath != null && new File(localPath).exists()) {
                LogUtil.e("图片", "文件存在");
                // 只读取图片尺寸，不解码像素
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, decodeFile decodes no pixels and only fills
                // outWidth and outHeight.
                BitmapFactory.decodeFile(localPath, options);
                ImageSize size = new ImageSize();
                size.width = options.outWidth;
                size.height = options.outHeight;
                LogUtil.e("bitmap", "bitmapWidth==>" + size.width);
                LogUtil.e("bitmap", "bitmapHeight==>" + size.height);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    size = computeImageSize(size);
                } else {
                    // A header that cannot be read leaves non-positive sizes, and the row then
                    // uses a fixed 200 × 200 px box.
                    size.width = 200.0F;
                    size.height = 200.0F;
                }
                // 5 is Gravity.RIGHT, aligning the picture with the right edge.
                imageHolder.pictureLayout.setGravity(5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
                imageHolder.pictureImage.setLayoutParams(params);
                Uri uri = FileUris.fromPath(appContext, localPath);
                ImageLoader.instance.loadUri(imageHolder.pictureImage, uri,
                        ImageOptions.Companion.builder().error(R.color.color_c3c3c3).radius(3)
                                .placeholder(placeholderDrawable).build());
                imageHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(localPath, message);
                    }
                });
                bindMessageViews(imageHolder.ackText, imageHolder.deliveredText, message);
            } else {
                String url = contentObject.getUrl();
                String cover = contentObject.getCover();
                // An empty cover falls back to the full url.
                String displayUrl = StringUtils.isEmpty(cover) ? url : cover;
                ImageSize size = new ImageSize();
                size.width = contentObject.getWidth();
                size.height = contentObject.getHeight();
                computeImageSize(size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
                imageHolder.pictureImage.setLayoutParams(params);
                // This branch loads through Glide directly. The transform center-crops and rounds
                // the corners by 3dp, with the grey placeholder and a grey error color.
                Glide.with(imageHolder.pictureImage).load(Uri.parse(displayUrl)).placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                            DataSource source, boolean isFirstResource) {
                        // Read status is bound again once the image is ready.
                        bindMessageViews(imageHolder.ackText,
                                imageHolder.deliveredText, message);
                        // Returning false lets Glide still put the image into the view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        return false;
                    }
                }).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(appContext, 3.0F))))
                        .into(imageHolder.pictureImage);
                imageHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(url, message);
                    }
                });
            }
            imageHolder.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .addItem(new DeleteMenuItem(message)).addItem(new QuoteMenuItem(message))
                            .addItem(new RecallMenuItem(message)).setDirection(2).show(imageHolder.pictureImage);
                    return true;
                }
            });
            // Progress bar and failed icon follow send_status, and a tap on the failed icon offers
            // a resend.
            bindSendProgress(position, imageHolder.progressBar, imageHolder.statusImage);
            // Only a sending message (status 1) gets a listener. Progress arrives as an int
            // percent, and every callback switches to the UI thread before touching views.
            if (message.getSend_status() == 1) {
                imageHolder.percentageText.setVisibility(View.VISIBLE);
                imageHolder.percentageText.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(View.GONE);
                                imageHolder.percentageText.setVisibility(View.GONE);
                                imageHolder.statusImage.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.percentageText.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(View.GONE);
                                imageHolder.percentageText.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                imageHolder.percentageText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Debounces. Pending reloads and bottom scrolls are dropped and one of each is queued 50ms
     * later, so calls within 50ms give a single reload followed by a single scroll to the last
     * row.
     */
    public void resetDelayedUpdates() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50L);
        uiHandler.sendEmptyMessageDelayed(1, 50L);
    }


    /**
     * Fills a keyword-reply row (showType 300, view type 39) from the JSON array in showData. A
     * tapped keyword goes to textCallback. An empty or missing array leaves the inner adapter with
     * the keywords it already had.
     */
    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyViewHolder replyHolder = (KeywordReplyViewHolder) holder;
        List<KeyWordReplyEntity> list = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimeLabel(replyHolder.timestampView, position);
        bindAvatar(message, replyHolder.avatarView);
        bindNickname(message, replyHolder.nameView);
        if (list != null && list.size() > 0) {
            replyHolder.keywordAdapter.setKeyWords(list);
            replyHolder.keywordAdapter.setListener(keyword -> notifyTextCallback(keyword));
        }
    }


    // 移除相遇提示消息
    public void removeMeetTips() {
        // Matches through QfMessage.equals, as insertMeetTips does, and removes the first matching
        // row from messages2.
        if (!isSelectMode) {
            return;
        }
        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");
        if (messages2 != null && messages2.contains(message)) {
            messages2.remove(message);
        }
    }


    /**
     * Fills the local classify preview row (classify_temp, view type 34) with content and image.
     * Its send button posts SendClassifyEvent on the app bus and ignores fast repeats.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentMessageViewHolder2 classifyHolder = (SentMessageViewHolder2) holder;
        bindTimeLabel(classifyHolder.timestamp, position);
        try {
            JSONObject classify;
            if (message.containsKey("classify_temp")) {
                classify = message.getJsonObjectExt("classify_temp");
            } else {
                classify = null;
            }
            if (classify != null) {
                String content = classify.has("classify_info_content")
                        ? classify.getString("classify_info_content") : "";
                String image = classify.has("classify_info_image") ? classify.getString("classify_info_image")
                        : "";
                if (classify.has("classify_info_direct")) {
                    classify.getString("classify_info_direct");
                }
                classifyHolder.contentText.setText("" + content);
                // Both placeholder and error show the no-image picture, so an empty image url
                // still fills the slot.
                ImageLoader.instance.loadUrl(classifyHolder.imageView, image,
                        ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage)
                                .error(R.mipmap.bg_classify_noimage).centerCrop().build());
                classifyHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtil.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for confirmation before calling sendAgain. The dialog is built once, and both button
     * listeners are set again on each call so they act on the latest message and position.
     */
    public final void resendMessage(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                sendAgain(message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    // 按消息类型重新发送
    public final void sendAgain(QfMessage message, int position) {
        // Marked sending (1) before the send call, so the rebind after refreshAndNotify shows the
        // progress bar.
        message.setSend_status(1);
        int type = message.getType();
        // Type 1 text, 2 image, 3 voice, 4 video, and 5 through sendFile, each with the
        // conversation's type. Any other type is only marked and refreshed.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type == 5) {
                            ImSession.INSTANCE.sendFile(conversation.getType(), message, eventListener);
                        }
                    } else {
                        ImSession.INSTANCE.sendVideo(conversation.getType(), message, eventListener);
                    }
                } else {
                    ImSession.INSTANCE.sendVoice(conversation.getType(), message, eventListener);
                }
            } else {
                ImSession.INSTANCE.sendImage(conversation.getType(), message, eventListener);
            }
        } else {
            ImSession.INSTANCE.sendText(conversation.getType(), message, eventListener);
        }
        refreshAndNotify(position);
    }

    /**
     * On handler it is posted by sendRefreshMessage; on uiHandler, where 2 means scroll to arg1,
     * the popup delete uses it.
     */
    public static final int MSG_REFRESH = 2;


    /**
     * Fills a system-hint row (view type 27) from sys_msg. Its text replaces the message content,
     * and type 1 adds the red-packet icon on the left. Entries of the redirct array turn their
     * names into links. Any exception is swallowed and leaves the row as far as it got.
     */
    public final void bindTimestampViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder h = (GroupNoticeViewHolder) holder;
            bindTimeLabel(h.timestamp, position);
            String text = message.getContent();
            int i = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject sysMsg = message.getJsonObjectExt("sys_msg");
                    // type is read before text, so sys_msg without type keeps the message content
                    // and the plain style, while sys_msg without text keeps the content but still
                    // applies its type.
                    i = sysMsg.getInt("type");
                    text = sysMsg.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (i == 0) {
                h.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (i == 1) {
                // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
                // variant, draws a drawable without bounds at zero size.
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                h.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                //设置图片和文字之间的间隔
                h.groupNoticeText.setCompoundDrawablePadding(14);
            }
            // getSmiledText builds the spannable text, and link spans are added to that same
            // builder afterwards.
            SpannableStringBuilder span = SmileUtils.getSmiledText(getContext(), text, h.groupNoticeText, R.color.color_15bfff);
            JSONArray redirctArray = null;
            if (message.containsKey("redirct")) {
                try {
                    redirctArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (redirctArray != null) {
                List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(redirctArray.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity entity : chatAdminDirectEntities) {
                    // Each entry turns its redirect_name, where it appears in the text, into a
                    // link to its redirct_url.
                    LinkSpanUtil.addLinkSpan(getContext(), h.groupNoticeText, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            h.groupNoticeText.setText(span);
        } catch (Exception e) {
        }
    }


    /**
     * Row for a recalled message, view type 40.
     */
    public class TimeRecallViewHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public TimeRecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }
    }



    public void setChatListener(VoicePlayListener audioPlayer) {
        this.audioPlayer = audioPlayer;
    }


    /**
     * Shows the send time on the first row and on any later row whose time is not within
     * TimeUtils' show interval of the previous row; otherwise hides it. Reads messages2 by
     * position, so position must be valid there.
     */
    public final void bindTimeLabel(TextView timeView, int position) {
        QfMessage msg = messages2.get(position);
        long timestamp = msg.getSend_time();
        if (position == 0) {
            timeView.setText(ChatTimeUtil.formatChatTime(new Date(timestamp)));
            timeView.setVisibility(View.VISIBLE);
        } else {
            QfMessage preMsg = messages2.get(position - 1);
            if (preMsg != null && TimeUtils.isWithinShowInterval(timestamp, preMsg.getSend_time())) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setText(ChatTimeUtil.formatChatTime(new Date(timestamp)));
                timeView.setVisibility(View.VISIBLE);
            }
        }
    }




    /**
     * Posts MSG_REFRESH (2) to the handler passed in, not to uiHandler.
     */
    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(MSG_REFRESH);
    }


    /**
     * The user's own recall (direct 1) shows the send_recall string; a recall by the peer shows
     * the message content.
     */
    public final void bindRecallViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        TimeRecallViewHolder recallViewHolder = (TimeRecallViewHolder) holder;
        bindTimeLabel(recallViewHolder.timeView, position);
        if (message.getDirect() == 1) {
            recallViewHolder.recallView.setText(appContext.getString(R.string.send_recall));
        } else {
            String text = message.getContent();
            recallViewHolder.recallView.setText(text);
        }
    }



    public Context getContext() {
        return appContext;
    }


    @Override
    public int getItemCount() {
        return messages2 == null ? 0 : messages2.size();
    }


    /**
     * Maps a message to a view type, and the first match wins: meet tips, then limited messages,
     * then the base type, then ext keys for types 0 and 1. Messages from the peer (direct 0) take
     * the first number of each pair.
     */
    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages2.get(position);
        if (message == null) {
            // -1 has no case in onCreateViewHolder, which gives null for it.
            return -1;
        }
        try {
            if (!StringUtil.isEmpty(message.getStringExt("meet_tips"))) {
                // 41 is the meet-tips row.
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MessageLimitChecker.isLimited(message)) {
            // Limited messages fall back to the plain text rows 0 and 1, whose binders show
            // limitedStr or a fixed unsupported-type text.
            return message.getDirect() == 0 ? 0 : 1;
        }
        switch (message.getType()) {
            case -1:
                // -1 is a recalled message.
                return 40;
            case 0:
                // A type-0 message with sys_msg is a system hint; any other type-0 message goes on
                // to the ext checks below, as type 1 does.
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                // Image: 3 from the peer, 2 from the user.
                return message.getDirect() == 0 ? 3 : 2;
            case 3:
                // Voice: 7 and 6.
                return message.getDirect() == 0 ? 7 : 6;
            case 4:
                // Video: 9 and 8.
                return message.getDirect() == 0 ? 9 : 8;
            case 5:
                // Location: 5 and 4.
                return message.getDirect() == 0 ? 5 : 4;
            default:
                // Any other base type is drawn as plain text.
                return message.getDirect() == 0 ? 0 : 1;
        }
        // 类型 0 和 1 的消息再按扩展字段区分
        if (message.containsKey("sensitive_hint")) {
            // Ext keys are tested in this order, so a message carrying both red_packet and card is
            // drawn as a red packet.
            return 42;
        }
        // Red packets are 25 from the peer and 26 from the user.
        if (message.containsKey("red_packet")) {
            // 红包消息
            return message.getDirect() == 0 ? 25 : 26;
        }
        if (message.containsKey("card")) {
            // 名片消息
            return message.getDirect() == 0 ? 23 : 24;
        }
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }
        if (message.containsKey("encounter")
                && message.getJsonObjectExt("encounter") != null
                && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }
        if (message.containsKey("sys_msg")) {
            return 27;
        }
        // A group message (chat_type 2) with no sender uid is a group notice, 22.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        // showType 100 is a text push (35), 101 a template (37), 200 an image push (36), 201 a
        // mixed card (38) and 300 a keyword reply (39). Other values fall through to the checks
        // below.
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            } else if (showType == 101) {
                return 37;
            } else if (showType == 200) {
                return 36;
            } else if (showType == 201) {
                return 38;
            } else if (showType == 300) {
                return 39;
            }
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            // 分类信息
            return message.getDirect() == 0 ? 33 : 32;
        }
        if (message.containsKey("shareInfo")) {
            // 分享卡片
            com.alibaba.fastjson.JSONObject shareInfo = message.getFastJsonObjectExt("shareInfo");
            // getInteger returns an Integer, so a missing shareType unboxes null and throws
            // NullPointerException here.
            int shareType = shareInfo.getInteger("shareType");
            // shareType 5 selects the name-card rows (30 and 31); any other value selects the
            // link-share rows (28 and 29).
            boolean isAVFav = shareType == 5;
            if (isAVFav) {
                return message.getDirect() == 0 ? 30 : 31;
            } else {
                return message.getDirect() == 0 ? 28 : 29;
            }
        }
        // A group message with group_notice 1 is also shown as a notice.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        return message.getDirect() == 0 ? 0 : 1;
    }


    /**
     * Opens a red packet. The red_packet ext is copied into a ChatRedPacketEntity together with
     * the packet's owner, then handed to RedPacketUtil. Missing fields keep 0 or empty defaults. A
     * JSON or number-format error stops the method before anything opens.
     */
    public final void handleRedPacketMessage(QfMessage message) {
        // Posted before the fast-click check, so even an ignored double tap sends 4 to the host
        // handler.
        handler.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            JSONObject jsonObjectExt = null;
            if (message.containsKey("red_packet")) {
                jsonObjectExt = message.getJsonObjectExt("red_packet");
            }
            if (jsonObjectExt == null) {
                return;
            }
            int pid = 0;
            String pmsg = "";
            int status = 0;
            String msg = "";
            if (jsonObjectExt.has("red_packet_id")) {
                pid = jsonObjectExt.getInt("red_packet_id");
            }
            if (jsonObjectExt.has("red_packet_msg")) {
                pmsg = jsonObjectExt.getString("red_packet_msg");
            }
            if (jsonObjectExt.has("red_packet_status")) {
                status = jsonObjectExt.getInt("red_packet_status");
            }
            if (jsonObjectExt.has("red_packet_failure_msg")) {
                msg = jsonObjectExt.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity();
            chatRedPacketEntity.setEmMessageId(message.getId());
            chatRedPacketEntity.setEid(appId);
            if (message.getChat_type() == 1) {
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                // In a one-to-one chat the owner is the user for sent packets and the peer for
                // received ones. The avatars come from avatarUrl2 and avatarUrl respectively.
                if (message.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl2);
                } else {
                    // Integer.parseInt throws NumberFormatException for a non-numeric
                    // ChatActivity.toUserUid, and the catch below ends the call.
                    chatRedPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    chatRedPacketEntity.setUserName(sessionId);
                    chatRedPacketEntity.setUserAvatar(avatarUrl);
                }
            } else {
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl2);
                } else {
                    // In a group, the owner of a received packet comes from the message's
                    // from_uid, from_nickname and from_avatar ext values.
                    chatRedPacketEntity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    chatRedPacketEntity.setUserName(message.getStringExt("from_nickname"));
                    chatRedPacketEntity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            chatRedPacketEntity.setPid(pid);
            chatRedPacketEntity.setStatus(status);
            chatRedPacketEntity.setMsg(pmsg);
            chatRedPacketEntity.setFailureMsg(msg);
            RedPacketUtil.openChatRedPacket(chatRedPacketEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }




    /**
     * Shows a popup menu above view for the message at position. The first action depends on
     * contentType: 1 copy text, 2 or an unknown value cancel, 3 add to expression or save image, 4
     * save video, 5 and 6 none. Recall appears for the user's own messages, and Delete is always
     * wired.
     */
    public final void showMessageMenu(View view, String text, int contentType, int position) {
        notifyFreeCopyItems();
        // Read before the popup opens, so every action acts on the message at position at this
        // moment.
        QfMessage message = messages2.get(position);
        View root = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        TextView tv_copy = root.findViewById(R.id.tv_copy);
        TextView tv_delete = root.findViewById(R.id.tv_delete);
        TextView tv_add_smile = root.findViewById(R.id.tv_add_smile);
        View add_mark_divier = root.findViewById(R.id.add_smile_divier);
        tv_add_smile.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });
        View divier = root.findViewById(R.id.divier);
        // Focusable and touchable outside, so a touch outside closes it; the transparent
        // background lets the layout's own background show.
        final PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] viewLoaction = new int[2];
        view.getLocationOnScreen(viewLoaction);
        switch (contentType) {
            case 1:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clipboardManager != null) {
                            try {
                                if (message != null) {
                                    // Copies the raw message content, not the emoticon-rendered
                                    // text.
                                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "" + message.getContent()));
                                    Toast.makeText(tv_copy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                // bigface image urls can be collected as expressions; other images are saved to
                // the album.
                if (text.contains("bigface")) {
                    tv_copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tv_copy.setText("添加到表情");
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            collectExpression(text);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    tv_copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tv_copy.setText("保存");
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveImage(text);
                            popupWindow.dismiss();
                        }
                    });

                }
                break;
            case 4:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("保存");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) message.getContentObject();

                        String videoUrl = videoMessageContent.getUrl();
                        // Named by the current time, so each save writes a new file.
                        String saveName = "qf_im_video_" + System.currentTimeMillis();
                        saveVideo(videoUrl, saveName);

                    }
                });
                break;
            case 5:
                tv_copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            case 6:
                tv_copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        View divier_recall = root.findViewById(R.id.divier_recall);
        TextView tv_recall = root.findViewById(R.id.tv_recall);
        if (message.getDirect() == 1) {
            divier_recall.setVisibility(View.VISIBLE);
            tv_recall.setVisibility(View.VISIBLE);
            tv_recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Conversation type 1 uses the private recall; any other type the group
                    // recall.
                    if (conversation.getType() == 1) {
                        ImSession.INSTANCE.recallPrivateMessage(message);
                    } else {
                        ImSession.INSTANCE.recallGroupMessage(message);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            divier_recall.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
        }
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (message != null) {
                        // Removes by index from the conversation's list, so position must index
                        // that list.
                        conversation.getMessageList().remove(position);
                        ChatCacheManager.INSTANCE.deleteMessage(message);
                    }
                    //  刷新View
                    uiHandler.sendEmptyMessage(0);
                    Message msg = uiHandler.obtainMessage(MSG_REFRESH);
                    // Read before the queued reload runs.
                    msg.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // getHeight returns the WRAP_CONTENT value given to the constructor (-2), so the popup's
        // top lands 2px below the anchor's top.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, viewLoaction[0], viewLoaction[1] - popupWindow.getHeight());
    }



    /**
     * Fills a received red packet (view type 25) from the red_packet ext read with fastjson.
     * Status 0 or 1 shows 查看红包 on the full red. 2 shows 已领取, 3 红包已领完 and 4 红包已失效, all on the faded
     * red. Unknown values look like 0. A tap opens the packet, and a long press offers Delete.
     */
    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedPacketViewHolder redPacketViewHolder = (ReceivedPacketViewHolder) holder;
            bindTimeLabel(redPacketViewHolder.timeText, position);
            bindAvatar(message, redPacketViewHolder.avatarImage);
            bindNickname(message, redPacketViewHolder.nameText);
            com.alibaba.fastjson.JSONObject jsonObjectExt = message.getFastJsonObjectExt("red_packet");

            String msg = jsonObjectExt.getString("red_packet_msg");
            int status = 0;
            // status stays 0 when absent, which shows the open-packet text.
            if (jsonObjectExt.containsKey("red_packet_status"))
                status = jsonObjectExt.getIntValue("red_packet_status");
            redPacketViewHolder.messageText.setText(msg);
            switch (status) {
                case 0:
                case 1:
                    redPacketViewHolder.statusText.setText("查看红包");
                    redPacketViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                case 2:
                    redPacketViewHolder.statusText.setText("已领取");
                    redPacketViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    redPacketViewHolder.statusText.setText("红包已领完");
                    redPacketViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    redPacketViewHolder.statusText.setText("红包已失效");
                    redPacketViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    redPacketViewHolder.statusText.setText("查看红包");
                    redPacketViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }
            redPacketViewHolder.packetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRedPacketMessage(message);
                }
            });
            redPacketViewHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .setDirection(1)
                            .addItem(new DeleteMenuItem(message))
                            .show(redPacketViewHolder.packetLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static final int TYPE_SENT_CARD = 2;

    public static final int TYPE_RECEIVED_CMD_SHARE = 21;







    public static class HintViewHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }


    public final void showMessageMenu(View anchor, String imageText, QfMessage message) {
        network.ApiClient.getInstance().create(api.ExpressionService.class).checkCollectState(imageText).enqueue(new callback.ApiCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> data, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                List<ChatLongClickPopupWindow.MenuItem> items = new ArrayList<>();
                if (data.getData() != null) {
                    if (data.getData().getStatus() == 0) {
                        // 未收藏
                        ChatLongClickPopupWindow.create(getAppContext())
                                .setDirection(1)
                                .addItem(new AddEmojiMenuItem(imageText))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(imageText))
                                .addItem(new DeleteMenuItem(message))
                                .show(anchor);
                    } else {
                        ChatLongClickPopupWindow.create(getAppContext())
                                .setDirection(1)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(imageText))
                                .addItem(new DeleteMenuItem(message))
                                .show(anchor);
                    }
                }

            }
        });

    }


    /**
     * Fills a red packet the user sent (view type 26) from the red_packet ext read with org.json.
     * Statuses map as in bindRedPacketViewHolder, with 1 and unknown values on the full red. The
     * outer catch swallows exceptions silently.
     */
    public final void bindPacketViewHolder(RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        try {
            SentPacketViewHolder packetViewHolder = (SentPacketViewHolder) holder;
            bindTimeLabel(packetViewHolder.timestamp, position);
            bindAvatar(packetViewHolder.userHead);
            bindSendProgress(position, packetViewHolder.progressBar, packetViewHolder.statusImage);
            String red_packet_msg = "";
            int red_packet_status = 0;
            try {
                JSONObject redPacketObject = null;
                if (message.containsKey("red_packet")) {
                    redPacketObject = message.getJsonObjectExt("red_packet");
                }
                // Without a red_packet ext, redPacketObject is still null here. The
                // NullPointerException skips the JSON catch and ends the bind in the outer one.
                if (redPacketObject.has("red_packet_msg")) {
                    red_packet_msg = redPacketObject.getString("red_packet_msg");
                }
                if (redPacketObject.has("red_packet_status")) {
                    red_packet_status = redPacketObject.getInt("red_packet_status");
                }
                LogUtil.debug("绑定红包状态 -->" + redPacketObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            packetViewHolder.messageText.setText(red_packet_msg);
            final SentPacketViewHolder finalPacketViewHolder = packetViewHolder;

            /*
            red_packet_status 2 表示 已领取
            red_packet_status 3 表示 已领完
            red_packet_status 4 表示 已失效
             */
            switch (red_packet_status) {
                case 1:
                default:
                    packetViewHolder.statusText.setText("查看红包");
                    packetViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                case 2:
                    packetViewHolder.statusText.setText("已领取");
                    packetViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    packetViewHolder.statusText.setText("红包已领完");
                    packetViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    packetViewHolder.statusText.setText("红包已失效");
                    packetViewHolder.packetLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
            }

            packetViewHolder.packetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRedPacketMessage(message);
                }
            });
            packetViewHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setDirection(2)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(finalPacketViewHolder.packetLayout);
                    return true;
                }
            });


        } catch (Exception e) {

        }
    }


    /**
     * Shows the quote box of a message that carries reference_message, a JSON copy of the quoted
     * QfMessage, as nickname：summary; otherwise the box is hidden. A tap acts on the quoted
     * message by type. Type-1 messages open their classify or share link, or a full-text dialog.
     * Images open the gallery, voices play, videos open the player and locations open the map.
     */
    public final void bindReference(ViewGroup referenceLayout, QfMessage message) {
        // 如果是引用消息
        if (message.containsKey("reference_message")) {
            String referenceJson = message.getStringExt("reference_message");
            // Parsed on every bind, and the tap handler captures this parsed copy.
            QfMessage referenceMessage = JSON.parseObject(referenceJson, QfMessage.class);
            referenceLayout.setVisibility(View.VISIBLE); // 显示引用布局
            TextView tvReference = referenceLayout.findViewById(R.id.tv_reference);
            String refrenceText = referenceMessage.getStringExt("from_nickname") + "：" + com.pelmevex.app107059.util.MessageContentHelper.getSummary(referenceMessage);
            tvReference.setText(SmileUtils.getSmiledText(appContext, refrenceText, tvReference, R.color.color_15bfff));
            referenceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (referenceMessage.getType()) {
                        case 1:
                            if (referenceMessage.containsKey("classify_info")){
                                if (referenceMessage.containsKey("classify_info")) {
                                    String classifyInfoContent = "";
                                    String classifyInfoImage  = "";
                                    String classifyInfoDirect = "";
                                    JSONObject classifyInfoObject = referenceMessage.getJsonObjectExt("classify_info");

                                    if (classifyInfoObject != null) {
                                        try {
                                            if (classifyInfoObject.has("classify_info_content")) {
                                                classifyInfoContent = classifyInfoObject.getString("classify_info_content");
                                            }
                                            if (classifyInfoObject.has("classify_info_image")) {
                                                classifyInfoImage = classifyInfoObject.getString("classify_info_image");
                                            }
                                            if (classifyInfoObject.has("classify_info_direct")) {
                                                classifyInfoDirect = classifyInfoObject.getString("classify_info_direct");
                                            }
                                            ActivityNavigator.openUrl(getAppContext(), classifyInfoDirect, false);
                                        } catch (JSONException e) {
                                            // A JSONException is rethrown unchecked, and nothing
                                            // in this listener catches it.
                                            throw new RuntimeException(e);
                                        }

                                    }
                                }
                            }else if (referenceMessage.containsKey("shareInfo")){
                                com.alibaba.fastjson.JSONObject shareinfo = referenceMessage.getFastJsonObjectExt("shareInfo");
                                // getInteger unboxes here, so a quoted share without shareType
                                // throws NullPointerException.
                                boolean isCard = shareinfo.getInteger("shareType") == 5;

                                if (isCard) {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        String shareDirect = "";

                                        JSONObject shareObject = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            if (shareObject.has("shareDirect")) {
                                                shareDirect = shareObject.getString("shareDirect");
                                            }

                                            ActivityNavigator.openUrl(getAppContext(), shareDirect, false);

                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                } else {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        String shareTitle = "";
                                        String shareContent = "";
                                        String shareImageURL = "";
                                        String shareDirect = "";
                                        String shareUrl = "";
                                        JSONObject shareObject = referenceMessage.getJsonObjectExt("shareInfo");

                                        if (shareObject != null) {
                                            try {
                                                if (shareObject.has("shareTitle")) {
                                                    shareTitle = shareObject.getString("shareTitle");
                                                }
                                                if (shareObject.has("shareContent")) {
                                                    shareContent = shareObject.getString("shareContent");
                                                }
                                                if (shareObject.has("shareImageURL")) {
                                                    shareImageURL = shareObject.getString("shareImageURL");
                                                }
                                                if (shareObject.has("shareDirect")) {
                                                    shareDirect = shareObject.getString("shareDirect");
                                                }
                                                if (shareObject.has("shareURL")) {
                                                    shareUrl = shareObject.getString("shareURL");
                                                }
                                                if (TextUtils.isEmpty(shareContent)) {

                                                } else {

                                                }
                                                // shareDirect wins when set; otherwise shareURL
                                                // opens.
                                                ActivityNavigator.openUrl(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareUrl : shareDirect, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Quoted text with neither classify_info nor shareInfo opens in a
                                // full-text dialog.
                                DisplayTextDialog displayTextDialog = new DisplayTextDialog();
                                displayTextDialog.setText(referenceMessage.getContent());
                                displayTextDialog.show(activity.getSupportFragmentManager(), "");
                            }
                            break;
                        case 2:
                            String url = ((QfImageMessageContent) referenceMessage.getContentObject()).getUrl();
                            List<PhotoPreviewEntity> photos = new ArrayList<>();
                            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                            photoPreviewEntity.src = url;
                            photos.add(photoPreviewEntity);
                            // A quoted image opens alone at index 0, not within the chat's gallery
                            // list.
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), photos, 0, true);
                            break;
                        case 3:
                            // A quoted voice that still has a listener in audioPlayers replays
                            // through it. Otherwise its file is loaded and played once on a new
                            // MediaPlayer.
                            if (audioPlayers.containsKey(referenceMessage.getId())) {
                                VoicePlayListener audioPlayer = audioPlayers.get(referenceMessage.getId());
                                audioPlayer.setPlaying(true);
                                audioPlayer.play();
                            } else {
                                MessageFileLoader.INSTANCE.load(referenceMessage, new LoadCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull String url) {
                                        // Prepared with the top activity before playback starts.
                                        player.PlayerSpeedController.INSTANCE.prepare(ActivityJumper.getTopActivity());
                                        final MediaPlayer player = new MediaPlayer();
                                        try {
                                            player.setDataSource(url);
                                            // prepare is the synchronous call, so playback starts
                                            // only once the source is ready; an IOException is
                                            // rethrown unchecked.
                                            player.prepare();
                                            player.start();
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    // Released when playback completes.
                                                    player.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull String result) {

                                    }
                                });
                            }

                            break;
                        case 4:
                            QfVideoMessageContent videoContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            Intent intent = new Intent(activity, VideoPlayActivity.class);
                            intent.putExtra("video_path", videoContent.getUrl());
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", videoContent.getCover());
                            intent.putExtra("width", videoContent.getWidth());
                            intent.putExtra("height", videoContent.getHeight());
                            intent.putExtra("no_loop", false);
                            activity.startActivity(intent);
                            break;
                        case 5:
                            QfLocationMessageContent locationMessage = (QfLocationMessageContent) referenceMessage.getContentObject();
                            String detailAddress = locationMessage.getAddress();
                            double jingDu = locationMessage.getLng();
                            double weiDu = locationMessage.getLat();
                            // MapNavigator takes latitude first, then longitude, both as strings.
                            MapNavigator.Companion.openLocation(getAppContext(), weiDu + "", jingDu + "", detailAddress, true, new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {
                                }
                            });
                            break;
                    }
                }
            });
        } else {
            referenceLayout.setVisibility(View.GONE);// 隐藏引用布局
        }
    }


    /**
     * Sorts in place by send_time, oldest first. Collections.sort is stable, so messages with
     * equal times keep their relative order.
     */
    public void sortMessages(List<QfMessage> messages) {
        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                if (o1.getSend_time() > o2.getSend_time()) {
                    return 1;
                } else if (o1.getSend_time() == o2.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }


    /**
     * Avatar for the user's own rows: always avatarUrl2. A tap opens the current user's home page
     * by UserManager.getUid.
     */
    public final void bindAvatar(final ImageView avatarView) {
        AvatarLoader.INSTANCE.loadImage(avatarView, Uri.parse("" + avatarUrl2));
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                intent.putExtra("uid", account.UserManager.getInstance().getUid() + "");
                getAppContext().startActivity(intent);
            }
        });

    }


    /**
     * Asks the server to collect imageText as an expression; only success is reported, with a
     * toast.
     */
    public final void collectExpression(String imageText) {
        network.ApiClient.getInstance().create(api.ExpressionService.class).collect(imageText).enqueue(new callback.ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> data, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Shows title and des from the JSON in sensitive_hint. A missing key gives null, which
     * TextView shows as empty.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        HintViewHolder hintViewHolder = (HintViewHolder) holder;
        com.alibaba.fastjson.JSONObject hintData = JSON.parseObject(message.getStringExt("sensitive_hint"));
        hintViewHolder.titleView.setText(hintData.getString("title"));
        hintViewHolder.contentView.setText(hintData.getString("des"));
    }


    /**
     * Hands the url to ImageSaveUtil. Success toasts a fixed text, and failure toasts the error
     * text it reports.
     */
    public final void saveImage(String imageUrl) {
        ImageSaveUtil.saveImage(imageUrl, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onSuccess(String path) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getAppContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }
                 //发送消息列表项
    public static final int TYPE_SENT_PICTURE = 2;


    /**
     * Inflates the layout for a view type from getItemViewType. Two holder classes serve two codes
     * each: 0 and 35 share the received text row, and 3 and 36 the received image row. Their
     * binders call getItemViewType again to tell them apart.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
            case 35:
                holder = new ReceivedReferenceViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
                break;
            case 1:
                holder = new SentReferenceViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
                break;
            case 2:
                holder = new SentImageViewHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
                break;
            case 3:
            case 36:
                holder = new ReceivePictureViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
                break;
            case 4:
                holder = new LocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
                break;
            case 5:
                holder = new ReceivedLocationViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
                break;
            case 6:
                holder = new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
                break;
            case 7:
                holder = new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
                break;
            case 8:
                holder = new SentVideoViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
                break;
            case 9:
                holder = new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
                break;
            case 10:
                holder = new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
                break;
            case 11:
                holder = new ReceivedFileViewHolder(inflater.inflate(R.layout.row_received_file, parent, false));
                break;
            case 12:
                holder = new SentTextDeliveryViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
                break;
            case 13:
                holder = new ReceivedPlainTextViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
                break;
            case 14:
                holder = new SentTextViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
                break;
            case 15:
                holder = new ReceivedTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
                break;
            case 18:
                holder = new EncounterReceivedViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
                break;
            case 19:
                holder = new EncounterSentViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
                break;
            case 20:
                holder = new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
                break;
            case 21:
                holder = new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
                break;
            case 22:
                holder = new GroupNoticeTimeViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
                break;
            case 23:
                holder = new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
                break;
            case 24:
                holder = new LeftCardViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
                break;
            case 25:
                holder = new ReceivedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
                break;
            case 26:
                holder = new SentPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
                break;
            case 27:
                holder = new GroupNoticeViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
                break;
            case 28:
                holder = new ReceivedChatShareHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
                break;
            case 29:
                holder = new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
                break;
            case 30:
                holder = new ReceiveShareViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
                break;
            case 31:
                holder = new SentMessageViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
                break;
            case 32:
                holder = new RecvTextCardViewHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
                break;
            case 33:
                holder = new ClassifyViewHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
                break;
            case 34:
                holder = new SentMessageViewHolder2(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
                break;
            case 37:
                holder = new ServicePushViewHolder(inflater.inflate(R.layout.row_push_template, parent, false));
                break;
            case 38:
                holder = new MixedCardViewHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
                break;
            case 39:
                holder = new KeywordReplyViewHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
                break;
            case 40:
                holder = new TimeRecallViewHolder(inflater.inflate(R.layout.row_recall, parent, false));
                break;
            case 41:
                holder = new MeetTipsHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
                break;
            case 42:
                holder = new HintViewHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
                break;
            default:
                // Unknown codes, -1 included, give null.
                holder = null;
        }

        return holder;
    }

    /**
     * 接收的分享消息
     */
    public static class ReceivedChatShareHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public LinearLayout picLayout;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;
        public TextView nameView;
        public TextView timeView;

        public ReceivedChatShareHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            avatarView = view.findViewById(R.id.iv_userhead);
            nameView = view.findViewById(R.id.tv_receive_name);
            picLayout = (LinearLayout) view.findViewById(R.id.row_rec_pic);
            shareTitle = view.findViewById(R.id.tv_share_title);
            shareContent = view.findViewById(R.id.tv_share_content);
            shareImage = view.findViewById(R.id.smv_image);
        }
    }



    /**
     * Fills a received link share (view type 28) from shareInfo. It shows title and content, with
     * a 点击查看详情 hint when the content is empty, and the image, or the app icon when there is none.
     * A tap opens shareDirect, or shareURL when that is empty.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ReceivedChatShareHolder homeHolder = (ReceivedChatShareHolder) holder;
            bindTimeLabel(homeHolder.timeView, position);
            bindAvatar(message, homeHolder.avatarView);
            bindNickname(message, homeHolder.nameView);
            try {
                JSONObject shareInfo = null;
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                }
                if (shareInfo != null) {
                    String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                    String shareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                    shareContent = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;
                    homeHolder.shareTitle.setText(shareTitle);
                    homeHolder.shareContent.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.instance.loadUrl(homeHolder.shareImage, shareImageURL, DisplayOptions.Companion
                                .builder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.instance.loadResource(homeHolder.shareImage, R.mipmap.ic_launcher, DisplayOptions.Companion
                                .builder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());

                    }

                    homeHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            ActivityNavigator.openUrl(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            homeHolder.picLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message)).show(homeHolder.picLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * The link share the user sent (view type 29), with read and send state. The avatar tap opens
     * the current user's home page, and the menu adds Recall.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentShareViewHolder homeHolder = (SentShareViewHolder) holder;
            bindTimeLabel(homeHolder.timestamp, position);
            bindAvatar(homeHolder.userHead);
            bindMessageViews(homeHolder.ackText, homeHolder.deliveredText, message);
            bindSendProgress(position, homeHolder.progressBar, homeHolder.statusImage);
            try {
                JSONObject shareInfo = null;
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                }
                if (shareInfo != null) {
                    String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                    String shareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                    shareContent = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;
                    homeHolder.shareTitle.setText(shareTitle);
                    homeHolder.shareContent.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.instance.loadUrl(homeHolder.shareImage, shareImageURL, DisplayOptions.Companion
                                .builder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.instance.loadResource(homeHolder.shareImage, R.mipmap.ic_launcher, DisplayOptions.Companion
                                .builder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());

                    }

                    homeHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            ActivityNavigator.openUrl(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect, false);
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Replaces the tap listener bindAvatar set above.
            homeHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            homeHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message)).show(homeHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds by holder class rather than view type, so each branch must name the exact class
     * onCreateViewHolder built. Rows from the peer are also passed to resendFailedMessage.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages2.get(position);
        // The meet-tips row only gets this fixed text, and none of the branches below matches its
        // holder.
        if (holder instanceof MeetTipsHolder) {
            MeetTipsHolder tipsHolder = (MeetTipsHolder) holder;
            // Html.fromHtml turns the font tags into colored spans, drawing the middle phrase in
            // red and the rest in grey.
            Spanned text = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font><font color='#FF3939'>资金财产安全</font>"
                    + "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            tipsHolder.tipView.setText(text);
        }

        if (holder instanceof SentReferenceViewHolder) {
            bindSentText(holder, position, message);
        } else if (holder instanceof ReceivedReferenceViewHolder) {
            bindReceivedText(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof SentImageViewHolder) {
            bindSentImage(holder, position, message);

        } else if (holder instanceof ReceivePictureViewHolder) {
            bindReceivePicture(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, message);

        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);
        } else if (holder instanceof SentVideoViewHolder) {
            bindSentVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(holder, position, message);
        } else if (holder instanceof LocationViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof ReceivedLocationViewHolder) {
            bindReceivedLocation(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof TimeRecallViewHolder) {
            bindRecallViewHolder(holder, position, message);
        } else if (holder instanceof ReceivedPacketViewHolder) {
            bindRedPacketViewHolder(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof SentPacketViewHolder) {
            bindPacketViewHolder(holder, position, message);
        }
        else if (holder instanceof ReceivedPictureViewHolder) {
            bindSayHiMessage(holder, position, message);
            resendFailedMessage(message);
        }else if (holder instanceof SentPictureViewHolder) {
            bindSayHi(holder, position, message);
        }
        else if (holder instanceof EncounterReceivedViewHolder) {
            bindEncounterReceived(holder, position, message);
            resendFailedMessage(message);
        }
        else if (holder instanceof EncounterSentViewHolder) {
            bindEncounterSent(holder, position, message);
        }
        else if (holder instanceof GroupNoticeTimeViewHolder) {
            bindGroupNotice(holder, position, message);
        }else if (holder instanceof GroupNoticeViewHolder) {
            bindTimestampViewHolder(holder, position, message);
        }else if (holder instanceof ReceivedGiftViewHolder) {
            bindRightCardMessage(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof LeftCardViewHolder) {
            bindLeftCardMessage(holder, position, message);
        } else if (holder instanceof ReceivedChatShareHolder) {
            bindReceivedShare(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShare(holder, position, message);
        }else if (holder instanceof ReceiveShareViewHolder) {
            bindReceiveShare(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof SentMessageViewHolder) {
            bindSentMessageShare(holder, position, message);
        } else if (holder instanceof SentMessageViewHolder2) {
            bindClassify(holder, position, message);
        }   else if (holder instanceof ClassifyViewHolder) {
            bindClassifyMessage(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof RecvTextCardViewHolder) {
            bindTextCardMessage(holder, position, message);
        } else if (holder instanceof ServicePushViewHolder) {
            bindServicePushTemplate(holder, position, message);
        } else if (holder instanceof MixedCardViewHolder) {
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeywordReplyViewHolder) {
            bindKeywordReply(holder, position, message);
        } else if (holder instanceof HintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }



    /**
     * Row for the meet tips, view type 41.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tipView;

        public MeetTipsHolder(@NonNull View view) {
            super(view);
            tipView = (TextView) view.findViewById(R.id.tv_tips1);
        }
    }


    public static final int TYPE_SENT_MESSAGE = 2;

    public static final int TYPE_SERVICE_MESSAGE = 10;


    public static final int TYPE_LAYOUT_ID = 21;

    public static final int TYPE_RECEIVED_SHARE_CARD = 31;

    public static final int TYPE_SENT_SHARE_CARD = 32;



    /**
     * Row for a received name-card share (shareType 5), view type 30.
     */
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


    /**
     * Fills a received name card from shareInfo. is_user 1, also the default, is labelled 个人名片 and
     * any other value 企业名片. shareTitle is the name and shareImageURL the picture, with the app
     * icon when empty. A tap opens shareDirect, and the long press offers Quote and Delete.
     */
    public final void bindReceiveShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceiveShareViewHolder myHolder = (ReceiveShareViewHolder) holder;
            bindTime(myHolder.timestamp, position);
            bindAvatar(message, myHolder.userHead);
            bindNickname(message, myHolder.receiveName);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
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
                            ImageLoader.instance.loadUrl(myHolder.avatarImage, shareImageURL, DisplayOptions.Companion.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.instance.loadResource(myHolder.avatarImage, R.mipmap.ic_launcher, DisplayOptions.Companion.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                        }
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

            myHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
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


    /**
     * The name card the user sent (view type 31): the same fields, plus send state, with Recall in
     * its menu.
     */
    public final void bindSentMessageShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentMessageViewHolder myHolder = (SentMessageViewHolder) holder;

            bindTime(myHolder.timestamp, position);
            bindAvatar(myHolder.userHead);
            bindSendProgress(position, myHolder.progressBar, myHolder.statusImage);

            try {
                if (message.containsKey("shareInfo")) {
                    // shareInfo is not null-checked here, so a null value throws and the outer
                    // catch ends the bind.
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

            myHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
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


    /**
     * Fills a template push (showType 101, view type 37) from showData. It shows title and date, a
     * settings list that is hidden when empty, and optional content. The divider, the detail
     * footer and a tap that opens url appear only when url is set.
     */
    public final void bindServicePushTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ServicePushViewHolder myHolder = (ServicePushViewHolder) holder;
        bindTime(myHolder.timestamp, position);
        ServicePushTemplateEntity entity = JSON.parseObject(message.getStringExt("showData"),
                ServicePushTemplateEntity.class);
        myHolder.title.setText(entity.getTitle());
        myHolder.date.setText(entity.getDate());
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
            // The content's top margin is 0 when it follows the title directly, and the template
            // margin when the list sits above it.
            if (myHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(appContext, ResourceUtils.getDimension(R.dimen.template_content_margin_top));
            }
        } else {
            myHolder.content.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getUrl())) {
            myHolder.top.setVisibility(View.VISIBLE);
            myHolder.detailLayout.setVisibility(View.VISIBLE);
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openUrl(getAppContext(), entity.getUrl(), false);
                }
            });
        } else {
            myHolder.top.setVisibility(View.GONE);
            myHolder.detailLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Fills a received text row. View type 0 reads the text content and 35 reads content from
     * showData. Limited messages show limitedStr, or a fixed unsupported-type text, instead.
     * Emoticons become images and redirct names become links, and the long press offers Copy,
     * Quote and Delete.
     */
    public final void bindReceivedText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedReferenceViewHolder myHolder = (ReceivedReferenceViewHolder) holder;
            bindTime(myHolder.timestamp, position);
            bindAvatar(message, myHolder.userHead);
            bindNickname(message, myHolder.receiveName);
            new SpannableStringBuilder();
            String content = "";
            // The view type is recomputed since 0 and 35 share this holder.
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                content = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class).getContent();
            }
            SpannableStringBuilder smiledText;
            if (MessageLimitChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                String text = TextUtils.isEmpty(limitedStr) ? "暂不支持此类型消息" : limitedStr;
                smiledText = SmileUtils.getSmiledText(appContext, text);
            } else {
                smiledText = SmileUtils.getSmiledText(appContext, content, myHolder.contentText, R.color.color_15bfff);
            }
            try {
                JSONArray redirects;
                // A missing or malformed redirct ext leaves redirects null, so no links are added.
                try {
                    redirects = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                    redirects = null;
                }
                if (redirects != null) {
                    for (ChatAdminDirectEntity entity : JSON.parseArray(redirects.toString(),
                            ChatAdminDirectEntity.class)) {
                        LinkSpanUtil.addLinkSpan(appContext, myHolder.contentText, smiledText, entity.getRedirect_name(),
                                entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            myHolder.contentText.setText(smiledText, TextView.BufferType.SPANNABLE);
            // false marks a row from the peer: the menu opens to direction 1 and has no Recall.
            showCopyPopup(message, myHolder.contentText, position, false);
            bindReference(myHolder.referenceLayout, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the user's own text row. Text matching one of the chat_file, chat_map, chat_picture,
     * chat_voice or chat_video strings has that part replaced by replace_chat_error. Limited
     * messages show limitedStr, and any other text gets emoticons with the light link color.
     */
    public final void bindSentText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentReferenceViewHolder myHolder = (SentReferenceViewHolder) holder;
            bindTime(myHolder.timeText, position);
            bindAvatar(myHolder.headImage);
            bindMessageViews(myHolder.ackText, myHolder.deliveredText, message);
            bindSendProgress(position, myHolder.progressBar, myHolder.sendFailImage);
            bindReference(myHolder.referenceLayout, message);
            String messageText = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            SpannableStringBuilder smiledText;
            // matches requires the whole text to fit the resource string read as a regex; replace
            // then swaps literal occurrences of it.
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



    /**
     * Same as bindTimeLabel.
     */
    public final void bindTime(@NonNull TextView timeView, int position) {
        bindTimeLabel(timeView, position);
    }


    /**
     * Avatar for a row from the peer: avatarUrl in a one-to-one chat when it is set, otherwise the
     * sender's from_avatar. A tap opens the sender's home page, or ServiceDetailActivity while
     * selectedPosition is 0 or more. A long press in a group hands the sender to actionListener.
     */
    public final void bindAvatar(QfMessage message, @NonNull ImageView headImage) {
        String from_avatar = message.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            AvatarLoader.INSTANCE.loadImage(headImage, Uri.parse("" + avatarUrl));
        } else {
            AvatarLoader.INSTANCE.loadImage(headImage, Uri.parse("" + from_avatar));
        }


        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", selectedPosition);
                    getAppContext().startActivity(intent);
                }
            }
        });
        headImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (message.getChat_type() != 1) {
                    String from_nickname = message.getStringExt("from_nickname");
                    String from_uid = message.getStringExt("from_uid");
                    if (actionListener != null) {
                        actionListener.onAction(from_uid, from_nickname);
                    }
                }

                // Returns true in every case, so a one-to-one long press is consumed with no
                // action.
                return true;
            }
        });
    }

    /**
     * Equals the meet-tips view type 41.
     */
    public static final int TYPE_TIP = 41;

    /**
     * uiHandler code 0, reload; DeleteMenuItem posts it.
     */
    public static final int SYSTEM_REFRESH = 0;

    /**
     * uiHandler code 2, scroll to arg1.
     */
    public static final int SYSTEM_SCROLL = 2;

    public static final int CODE_10 = 10;

    public static final int CODE_22 = 22;

    public static final int CODE_31 = 31;

    public static final int CODE_32 = 32;

    public static final int CODE_33 = 33;

    public static final int CODE_34 = 34;

    public static final int CODE_35 = 35;

    public static final int CODE_36 = 36;


















    /**
     * Fills a received video row. Duration and size are shown when positive, with the cover image.
     * A tap opens VideoPlayActivity with the url, cover and dimensions, and a long press offers
     * Save, Quote and Delete.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;
        bindTimeLabel(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        viewHolder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new SaveVideoMenuItem(message)).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).show(viewHolder.statusButton);
                return true;
            }
        });

        final QfVideoMessageContent content = ((QfVideoMessageContent) message.getContentObject());
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        if (length > 0) {
            // The length is cut to an int before formatting, so 12.8 becomes 12.
            String l = TimeUtils.formatDuration((int) length);
            viewHolder.lengthText.setText(l + "");
        }

        if (size > 0) {
            String sizeStr = FileSizeUtil.formatSize(size);
            viewHolder.sizeText.setText(sizeStr);
        }

        viewHolder.statusButton.setVisibility(View.GONE);
        viewHolder.contentImage.setVisibility(View.VISIBLE);

        // Uri.parse throws NullPointerException for a null cover, and nothing here catches it.
        Uri imageUri = Uri.parse(cover);

        ImageLoader.instance.loadImage(viewHolder.contentImage, imageUri, ImageOptions.Companion.errorImage(placeholderDrawable).placeholder(placeholderDrawable).scaleType(3).build());

        viewHolder.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = url;
                String coverUrl = cover;
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                updateMessage(message);
                activity.startActivity(intent);
            }
        });
    }



    /**
     * Fills a video the user sent. The local cover and file are preferred while set, with the
     * uploaded cover and url as fallback. While sending, the percentage label follows upload
     * progress.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVideoViewHolder sentVideoHolder = (SentVideoViewHolder) holder;
        bindTimeLabel(sentVideoHolder.time, position);
        bindAvatar(sentVideoHolder.head);
        bindMessageViews(sentVideoHolder.ackText, sentVideoHolder.deliveredText, message);

        final QfVideoMessageContent content = ((QfVideoMessageContent) message.getContentObject());
        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        sentVideoHolder.statusButton.setVisibility(View.GONE);
        sentVideoHolder.contentImage.setVisibility(View.VISIBLE);

        Uri imageUri = !TextUtils.isEmpty(localCover)
                ? Uri.parse("file://" + localCover)
                : Uri.parse(cover);

        ImageLoader.instance.loadImage(sentVideoHolder.contentImage, imageUri, ImageOptions.Companion.placeholder(placeholderDrawable).failureImage(placeholderDrawable).scaleType(3).build());

        sentVideoHolder.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback prefers the local file over the uploaded url.
                String path = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverUrl = !TextUtils.isEmpty(localCover) ? localCover : cover;
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                activity.startActivity(intent);
            }
        });

        if (length > 0) {
            String l = TimeUtils.formatDuration((int) length);
            sentVideoHolder.lengthText.setText(l);
        }

        if (size > 0) {
            String sizeStr = FileSizeUtil.formatSize(size);
            sentVideoHolder.sizeText.setText(sizeStr);
        }

        sentVideoHolder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(sentVideoHolder.statusButton);
                return true;
            }
        });
        bindSendProgress(position, sentVideoHolder.progressBar, sentVideoHolder.statusIcon);

        // Only a sending message (status 1) gets a listener, and each callback updates the views
        // on the UI thread.
        if (message.getSend_status() == 1) {
            sentVideoHolder.percentage.setVisibility(View.VISIBLE);
            sentVideoHolder.percentage.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int errorCode, String errMsg) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sentVideoHolder.progressBar.setVisibility(View.GONE);
                            sentVideoHolder.percentage.setVisibility(View.GONE);
                            sentVideoHolder.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(final int i) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sentVideoHolder.percentage.setText(i + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sentVideoHolder.progressBar.setVisibility(View.GONE);
                            sentVideoHolder.percentage.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            sentVideoHolder.percentage.setVisibility(View.GONE);
        }
    }


    /**
     * Fills a received voice row. It sets the length label and unread dot, a VoicePlayListener
     * that plays on tap, and an animated icon when peerName equals this message id. Download
     * status 0 or 3 starts a load that redraws the row on success, 1 shows the progress bar and 2
     * hides it.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ItemVoice_ReceivedViewHolder b = (ItemVoice_ReceivedViewHolder) holder;
        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), b);
        }

        bindTimeLabel(b.timestamp, position);
        bindAvatar(message, b.userHead);
        bindNickname(message, b.receiveName);

        // Done after bindNickname so the avatar's top margin follows the name's visibility: 7dp
        // when the name shows, 0 when it is gone.
        if (b.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) b.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7f);
        } else {
            ((RelativeLayout.LayoutParams) b.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0f);
        }

        QfVoiceMessageContent contentObject = (QfVoiceMessageContent) message.getContentObject();
        int length = contentObject.getLength();
        if (length > 0) {
            // A length of 12 reads 12 followed by a double quote mark.
            b.lengthText.setText(length + "\"");
            b.lengthText.setVisibility(View.VISIBLE);
        } else {
            b.lengthText.setVisibility(View.INVISIBLE);
        }

        // Passed to the listener so it knows the voice was unheard when bound.
        final boolean unread = !contentObject.getListened();

        VoicePlayListener voicePlayListener = new VoicePlayListener(message, b.voiceImage, b.unreadImage, ChatActivityAdapter.this, unread);

        // Replaces the listener of an earlier bind, so bindReference replays through the one bound
        // last.
        audioPlayers.remove(message.getId());
        audioPlayers.put(message.getId(), voicePlayListener);
        b.voiceLayout.setOnClickListener(voicePlayListener);

        b.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).show(b.voiceLayout);
                return true;
            }
        });

        if (getPeerName() != null && getPeerName().equals(message.getId())) {
            b.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            // voice_from_icon must be an AnimationDrawable for this cast to hold.
            final AnimationDrawable drawable = (AnimationDrawable) b.voiceImage.getDrawable();
            drawable.start();
        } else {
            b.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        if (contentObject.getListened()) {
            b.unreadImage.setVisibility(View.INVISIBLE);
        } else {
            b.unreadImage.setVisibility(View.VISIBLE);
        }
        switch (contentObject.getDownload_status()) {
            case 0:
            case 3:
                b.progressBar.setVisibility(View.GONE);
                // Each bind in these states starts a load.
                refreshItemOnSuccess(message, position);
                break;
            case 1:
                b.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                b.progressBar.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Fills a voice the user sent. The bubble width follows the length and taps play through a
     * VoicePlayListener. While sending, every status event queues a coalesced reload rather than
     * touching this holder.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVoiceViewHolder b = (SentVoiceViewHolder) holder;
        bindTimeLabel(b.time, position);
        bindAvatar(b.head);
        bindMessageViews(b.ackText, b.deliveredText, message);

        int length = ((QfVoiceMessageContent) message.getContentObject()).getLength();
        if (length > 0) {
            b.lengthText.setText(length + "\"");
            b.lengthText.setVisibility(View.VISIBLE);
        } else {
            b.lengthText.setVisibility(View.INVISIBLE);
        }

        // e.g. a 30 second voice gets a 135dp bubble.
        setBubbleWidth(length, b.voiceLayout);

        // statusIcon goes in the slot where received rows pass the unread dot, and unread is
        // false.
        VoicePlayListener voicePlayListener = new VoicePlayListener(message, b.voiceImage, b.statusIcon, ChatActivityAdapter.this, false);
        audioPlayers.put(message.getId(), voicePlayListener);
        b.voiceLayout.setOnClickListener(voicePlayListener);

        b.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(b.voiceLayout);
                return true;
            }
        });
        if (getPeerName() != null && getPeerName().equals(message.getId())) {
            b.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            final AnimationDrawable drawable = (AnimationDrawable) b.voiceImage.getDrawable();
            drawable.start();
        } else {
            b.voiceImage.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindSendProgress(position, b.progressBar, b.statusIcon);
        if (message.getSend_status() == 1) {
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int errorCode, String errMsg) {
                    scheduleRefresh();
                }

                @Override
                public void onProgress(int i) {
                    scheduleRefresh();
                }

                @Override
                public void onSuccess() {
                    scheduleRefresh();
                }
            });
        }
    }


    public interface TextPairListener {
        void onTextPair(String first, String second);
    }


    /**
     * A clickable span drawn in the paint's link color without an underline; its click does
     * nothing.
     */
    public class LinkSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(textPaint.linkColor);
            textPaint.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
        }
    }


    /**
     * Row for a keyword reply, view type 39. Its KeyWordReplyAdapter is created once per holder
     * and refilled by bindKeywordReply.
     */
    public class KeywordReplyViewHolder extends BaseView {
        public MaxWidthRecyclerView keywordList;
        public LinearLayout messageLayout;
        public RelativeLayout pictureLayout;
        public TextView timestampView;
        public ImageView avatarView;
        public TextView nameView;
        public LinearLayoutManager layoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public KeywordReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = (TextView) getView(R.id.timestamp);
            avatarView = (ImageView) getView(R.id.iv_userhead);
            nameView = (TextView) getView(R.id.tv_receive_name);
            pictureLayout = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            layoutManager = new LinearLayoutManager(getAppContext());
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }

    }



    /**
     * 长按菜单：引用
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        /**
         * The message handed to quoteListener on click.
         */
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Open free-copy popups close before the quote is handed on.
                    notifyFreeCopyItems();
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
                    }
                }
            };
        }
    }


    /**
     * 长按菜单，添加到表情
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
        /**
         * An image url offered to collectExpression.
         */
        public final String emojiText;

        public AddEmojiMenuItem(String emojiText) {
            this.emojiText = emojiText;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectExpression(emojiText);
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "添加到表情";
        }
    }


    /**
     * 长按菜单：删除
     */
    public class DeleteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        /**
         * The message removed on click.
         */
        public final QfMessage message;

        public DeleteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "删除";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (message != null) {
                            // Removes by object, so the match does not depend on the row's
                            // position when the menu opened.
                            conversation.getMessageList().remove(message);
                            ChatCacheManager.INSTANCE.deleteMessage(message);
                        }
                        uiHandler.sendEmptyMessage(SYSTEM_REFRESH);
                        Message msg = uiHandler.obtainMessage(SYSTEM_SCROLL);
                        // Read before the queued reload runs.
                        msg.arg1 = getItemCount() - 1;
                        uiHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }


    /**
     * 长按菜单：保存
     */
    public class SaveImageMenuItem implements ChatLongClickPopupWindow.MenuItem {
        /**
         * An image url handed to saveImage.
         */
        public final String imageText;

        public SaveImageMenuItem(String imageText) {
            this.imageText = imageText;
        }

        @Override
        @NonNull
        public String getText() {
            return "保存";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveImage(imageText);
                }
            };
        }
    }


    /**
     * Saves the message's video url through saveVideo under a name made from the current time.
     */
    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "保存";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                    String fileName = "qf_im_video_" + System.currentTimeMillis();
                    saveVideo(videoUrl, fileName);
                }
            };
        }
    }


    /**
     * Copies copyContent, which showCopyPopup set from the pressed row before the menu opened.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {
        @Override
        @NonNull
        public String getText() {
            return "复制";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyContent();
                }
            };
        }
    }


    /**
     * Recalls through ImSession: the private recall when the conversation type is 1, the group
     * recall otherwise, and nothing without a conversation.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (conversation != null) {
                        if (conversation.getType() == 1) {
                            ImSession.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImSession.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    public final static int ITEM_TYPE_TWO = 2;


    /**
     * Row for the local classify preview, view type 34.
     */
    public static class SentMessageViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView statusIcon;
        public TextView contentText;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public ImageView imageView;
        public Button sendButton;

        public SentMessageViewHolder2(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            imageView = itemView.findViewById(R.id.imageView);
            contentText = itemView.findViewById(R.id.tv_content);
            sendButton = itemView.findViewById(R.id.btn_send);
        }
    }




    /**
     * Row for a classify card the user sent, view type 32, inflated from row_send_classify_item.
     */
    public static class RecvTextCardViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyRow;
        public ImageView classifyImage;
        public TextView contentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;

        public RecvTextCardViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyRow = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentText = itemView.findViewById(R.id.tv_content);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }



    /**
     * recv
     */
    public class EncounterReceivedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for a pair card from the peer, view type 18.
         */
        public TextView timestamp ,age, height, pairDesc;
        public ImageView userHead, myHeader, heHeader;
        public View line;
        public RelativeLayout picRow;

        public EncounterReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);

            myHeader = (ImageView) itemView.findViewById(R.id.smv_my_header);
            heHeader = (ImageView) itemView.findViewById(R.id.smv_he_header);
            age = (TextView) itemView.findViewById(R.id.tv_age);
            line = itemView.findViewById(R.id.line1);
            height = (TextView) itemView.findViewById(R.id.tv_height);
            pairDesc = (TextView) itemView.findViewById(R.id.tv_pair_des);
            picRow = (RelativeLayout) itemView.findViewById(R.id.row_sent_pic);
        }
    }


    /**
     * sent
     */
    public class EncounterSentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for the user's own pair card, view type 19.
         */
        public TextView timestamp ,age, height, pairDesc;
        public ImageView userHead, myHeader, heHeader,  statusIcon;
        public View line;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public RelativeLayout picRow;
        public EncounterSentViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            myHeader = (ImageView) itemView.findViewById(R.id.smv_my_header);
            heHeader = (ImageView) itemView.findViewById(R.id.smv_he_header);
            age = (TextView) itemView.findViewById(R.id.tv_age);
            height = (TextView) itemView.findViewById(R.id.tv_height);
            pairDesc = (TextView) itemView.findViewById(R.id.tv_pair_des);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            line = itemView.findViewById(R.id.line1);
            picRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }


    /**
     * chat mixed card
     */
    public class MixedCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for a mixed card, view type 38. Its MixedItemAdapter, divider and layout manager are
         * set up once here.
         */
        public ImageView topImage;
        public TextView innerTitle, outerTitle, timestamp;
        public MixedItemAdapter adapter;
        public RecyclerView recyclerView;

        public MixedCardViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            innerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            outerTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            adapter = new MixedItemAdapter(getAppContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getAdapter() {
            return adapter;
        }
    }


    /**
     * 图片发送者
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * View type 21, the say-hi row the user sent.
         */
        public TextView timestamp ,contentText,percentage;
        public ProgressBar progressBar;
        public ImageView userHead, sendPicture, statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public VariableStateButton viewButton;
        public RelativeLayout picRow;

        public SentPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            sendPicture = (ImageView) itemView.findViewById(R.id.iv_send_Picture);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) itemView.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            picRow = itemView.findViewById(R.id.row_sent_pic);
        }

    }


    /**
     * 图片接收者
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * View type 20, the say-hi row from the peer.
         */
        public TextView timestamp,name ,contentText,percentage;
        public ProgressBar progressBar;
        public ImageView userHead, receivePicture;
        public VariableStateButton viewButton;
        public RelativeLayout picRow;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receivePicture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) itemView.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            picRow = itemView.findViewById(R.id.row_recv_pic);
        }

    }


    /**
     * chat service push
     */
    public class ServicePushViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row for a template push, view type 37. Its TemplateItemAdapter is built once here and
         * refilled by bindServicePushTemplate.
         */
        public TextView timestamp, title,date,content;
        public RelativeLayout detailLayout;
        public View top;
        public final TemplateItemAdapter adapter;
        public RecyclerView recyclerView;

        public ServicePushViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = (TextView)itemView.findViewById(R.id.tv_timestamp);
            title = (TextView)itemView.findViewById(R.id.tv_title);
            date = (TextView)itemView.findViewById(R.id.tv_date);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
            content = (TextView)itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout)itemView.findViewById(R.id.rl_detail);
            top = (View) itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(adapter);
        }
        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }


    /**
     * Built for view type 10 from row_sent_file.
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView statusIcon;
        public TextView deliveredText,ackText;
        public ProgressBar progressBar;
        public TextView percentage;
        public LinearLayout gifLayout;
        public ImageView gifImage;

        public SentFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            percentage = itemView.findViewById(R.id.percentage);
            gifLayout = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }


    /**
     * Built for view type 11 from row_received_file.
     */
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar progressBar;
        public ImageView gifImage;

        public ReceivedFileViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            progressBar = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }


    /**
     * 位置发送者
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * View type 4, a location the user sent.
         */
        public TextView time;
        public ImageView head;
        public TextView locationText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public RelativeLayout locationLayout;

        public LocationViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            head = (ImageView) itemView.findViewById(R.id.sdv_head);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }



    /**
     * 语音发送者
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {

        /**
         * View type 6, a voice the user sent.
         */
        public TextView time,lengthText;
        public ImageView head,voiceImage,statusIcon;
        public TextView ackText,deliveredText;
        public ProgressBar progressBar;
        public RelativeLayout voiceLayout;

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            head = (ImageView) itemView.findViewById(R.id.sdv_head);
            voiceLayout = (RelativeLayout) itemView.findViewById(R.id.ll_voice);
            voiceImage = (ImageView) itemView.findViewById(R.id.iv_voice);
            lengthText = (TextView) itemView.findViewById(R.id.tv_length);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }


    /**
     * 语音接受者
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {

        /**
         * View type 7, a voice from the peer.
         */
        public TextView timestamp,receiveName,lengthText;
        public ImageView userHead,voiceImage,unreadImage;
        public RelativeLayout voiceLayout;
        public ProgressBar progressBar;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            lengthText = itemView.findViewById(R.id.tv_length);
            unreadImage = itemView.findViewById(R.id.iv_unread_voice);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }


    /**
     * video sender
     */
    public static class SentVideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * View type 8, a video the user sent.
         */
        public TextView time,sizeText;
        public TextView lengthText;
        public ImageView head,contentImage,statusButton,statusIcon;
        public ProgressBar progressBar;
        public TextView percentage;
        public TextView ackText,deliveredText;
        public ImageView cover;
        public SentVideoViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            head = (ImageView) itemView.findViewById(R.id.sdv_head);
            contentImage = (ImageView) itemView.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) itemView.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            progressBar =  itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            cover = (ImageView) itemView.findViewById(R.id.sdv_cover);
        }
    }


    /**
     * video receiver
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * View type 9, a video from the peer.
         */
        public TextView timestamp,receiveName,sizeText ,lengthText;
        public ImageView userHead,contentImage,statusButton,cover;

        public ReceivedVideoViewHolder(View itemView) {
            super(itemView);
            receiveName =  itemView.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentImage = (ImageView) itemView.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) itemView.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            cover = (ImageView) itemView.findViewById(R.id.sdv_cover);
        }
    }



    /**
     * View type 5, a location from the peer.
     */
    public static class ReceivedLocationViewHolder extends RecyclerView.ViewHolder {

        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public ReceivedLocationViewHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            locationText = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }


    /**
     * View type 2, an image the user sent.
     */
    public static class SentImageViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout sentMessageLayout;
        public TextView timeText;
        public ImageView headImage;
        public LinearLayout pictureLayout;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;

        public SentImageViewHolder(View itemView) {
            super(itemView);
            sentMessageLayout = itemView.findViewById(R.id.ll_sent_message);
            timeText = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            pictureImage = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageText = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
        }
    }


    /**
     * View types 0 and 35, text and text pushes from the peer, with a quote box.
     */
    public static class ReceivedReferenceViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView contentText;
        public RelativeLayout pictureLayout;
        public LinearLayout messageLayout;
        public FrameLayout referenceLayout;


        public ReceivedReferenceViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);

            contentText = itemView.findViewById(R.id.tv_chatcontent);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);

        }
    }


    /**
     * Opens the map at a location on tap and ignores fast repeats. Latitude is passed before
     * longitude.
     */
    public class LocationClickListener implements View.OnClickListener {
        public String address;
        public LatLng latLng;


        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtil.isFastClick()) {
                return;
            }

            MapNavigator.Companion.openLocation(ChatActivityAdapter.getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true, new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData result) {

                }
            });
        }
    }


    /**
     * Built for view type 14 from row_sent_video_call.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public TextView contentText;
        public ImageView statusImage;
        public TextView ackText;

        public SentTextViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
        }
    }


    /**
     * Built for view type 15 from row_received_video_call.
     */
    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView timestamp, contentText;

        public ReceivedTextViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * Built for view type 12 from row_sent_voice_call.
     */
    public static class SentTextDeliveryViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView contentText;
        public ImageView statusImage;
        public TextView ackText;

        public SentTextDeliveryViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
        }
    }


    /**
     * Built for view type 13 from row_received_voice_call.
     */
    public static class ReceivedPlainTextViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView timestamp, contentText;

        public ReceivedPlainTextViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * View type 31, the name card the user sent.
     */
    public static class SentMessageViewHolder extends RecyclerView.ViewHolder {

        public TextView messageText;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public ImageView avatarImage;
        public TextView userNameText;

        public SentMessageViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tv_msg);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            userNameText = itemView.findViewById(R.id.tv_user_name);
        }
    }


    /**
     * View type 29, the link share the user sent.
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;

        public SentShareViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);

            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            shareImage = itemView.findViewById(R.id.smv_image);
        }
    }


    /**
     * View type 26, a red packet the user sent.
     */
    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public TextView messageText;
        public LinearLayout pictureLayout;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public SentPacketViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            messageText = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);

            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }


    /**
     * View type 25, a red packet from the peer; packetLayout is the view the binder tints and
     * wires.
     */
    public static class ReceivedPacketViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public ImageView avatarImage;
        public TextView nameText;
        public TextView messageText;
        public LinearLayout packetLayout;
        public TextView statusText;
        public ConstraintLayout packetLayout2;

        public ReceivedPacketViewHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            messageText = itemView.findViewById(R.id.tv_msg);
            packetLayout = itemView.findViewById(R.id.row_rec_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout2 = itemView.findViewById(R.id.cl_bg_packet);
        }
    }


    /**
     * View type 24, a card the user sent.
     */
    public static class LeftCardViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public ImageView statusImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public TextView giftNameText, giftHotText, giftValueText;
        public ImageView pictureImage;
        public TextView sendMoreText;
        public LinearLayout pictureLayout;
        public View detailLine;

        public LeftCardViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureImage = itemView.findViewById(R.id.iv_send_Picture);
            giftNameText = itemView.findViewById(R.id.tv_gift_name);
            giftHotText = itemView.findViewById(R.id.tv_gift_hot);
            giftValueText = itemView.findViewById(R.id.tv_gift_value);
            sendMoreText = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }


    /**
     * View type 23, a card from the peer, with the buy area.
     */
    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;

        public TextView contentText;
        public LinearLayout messageLayout;

        //礼物信息布局
        public ImageView pictureImage;
        public TextView giftNameText, giftHotText, giftValueText, detailText, buyGiftText;
        public View detailLine;
        public LinearLayout pictureLayout;
        public FrameLayout buyGiftLayout;

        public ReceivedGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = itemView.findViewById(R.id.ll_received_message);


            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);

            giftNameText = itemView.findViewById(R.id.tv_gift_name);
            giftHotText = itemView.findViewById(R.id.tv_gift_hot);
            giftValueText = itemView.findViewById(R.id.tv_gift_value);
            detailText = itemView.findViewById(R.id.tv_detail);
            buyGiftText = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }


    /**
     * View type 1, text the user sent, with a quote box.
     */
    public static class SentReferenceViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public ImageView headImage;
        public TextView contentText;
        public ImageView sendFailImage;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public FrameLayout referenceLayout;

        public SentReferenceViewHolder(View itemView) {
            super(itemView);


            this.timeText = itemView.findViewById(R.id.tv_time);
            this.headImage = itemView.findViewById(R.id.sdv_head);
            this.contentText = itemView.findViewById(R.id.tv_chatcontent);
            this.sendFailImage = itemView.findViewById(R.id.imv_send_fail);
            this.ackText = itemView.findViewById(R.id.tv_ack);
            this.deliveredText = itemView.findViewById(R.id.tv_delivered);
            this.progressBar = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);


        }
    }


    /**
     * View type 27, a system hint.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            groupNoticeText = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * The read line under a sent one-to-one message: "送达" once the message is sent; nothing in a
     * group or before the send ends.
     */
    public final void updateReadStatus(@Nullable TextView ackText, @Nullable TextView deliveredText, QfMessage message) {
        if (ackText != null) {
            // The ack view is always hidden.
            ackText.setVisibility(View.GONE);
        }
        if (deliveredText != null) {
            // "Sent" means send_status 2 in a one-to-one chat (chat_type 1).
            boolean delivered = message.getChat_type() == 1 && message.getSend_status() == 2;
            deliveredText.setVisibility(delivered ? View.VISIBLE : View.GONE);
            deliveredText.setText("送达");
        }
    }

    /**
     * The sending state of a sent row: the progress bar while it sends (send_status 1), the failed
     * icon after a failure (3), whose tap asks to send it again; nothing once it is sent.
     */
    public final void bindSendProgress(final int position, ProgressBar progressBar, ImageView failedIcon) {
        final QfMessage message = messages2.get(position);
        int status = message.getSend_status();
        progressBar.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        failedIcon.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        // The listener is set even while the icon is hidden, so a recycled holder does not keep a
        // tap that resends another row's message.
        failedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendMessage(message, position);
            }
        });
    }

    /**
     * A text row's long press: copy, quote and delete, and recall on the user's own text.
     */
    public final void showCopyPopup(final QfMessage message, final TextView contentText, int position, final boolean isSent) {
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                notifyFreeCopyItems();
                // Captures the displayed text, with emoticon spans flattened by toString, for
                // CopyMenuItem.
                copyContent = contentText.getText().toString();
                ChatLongClickPopupWindow popup = ChatLongClickPopupWindow.create(getAppContext()).setDirection(isSent ? 2 : 1)
                        .addItem(new CopyMenuItem()).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message));
                if (isSent) {
                    popup.addItem(new RecallMenuItem(message));
                }
                // The shown popup is wrapped and kept in copyItems, so the next long press or a
                // quote can dismiss it.
                copyItems.add(new FreeCopyHelper(popup.show(contentText)));
                return true;
            }
        });
    }

    /**
     * A voice bubble grows with the voice's length (seconds), from 70dp up to 200dp at 60 seconds.
     */
    public final void setBubbleWidth(int length, RelativeLayout voiceLayout) {
        // e.g. 30 seconds gives 70 + 30 × 130 / 60 = 135dp. Negative lengths count as 0 and
        // lengths past 60 as 60.
        float dp = 70 + Math.min(Math.max(length, 0), 60) * 130 / 60f;
        ViewGroup.LayoutParams params = voiceLayout.getLayoutParams();
        params.width = DensityUtil.dp2px(appContext, dp);
        voiceLayout.setLayoutParams(params);
    }

    /**
     * A location the user sent: address text, a tap that opens the map, and Quote, Delete and
     * Recall on long press.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final LocationViewHolder locationHolder = (LocationViewHolder) holder;
        bindTimeLabel(locationHolder.time, position);
        bindAvatar(locationHolder.head);
        bindMessageViews(locationHolder.ackText, locationHolder.deliveredText, message);
        bindSendProgress(position, locationHolder.progressBar, locationHolder.statusIcon);
        QfLocationMessageContent content = (QfLocationMessageContent) message.getContentObject();
        locationHolder.locationText.setText(content.getAddress());
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(new LatLng(content.getLat(), content.getLng()), content.getAddress()));
        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(2).addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(locationHolder.locationLayout);
                return true;
            }
        });
    }

    /**
     * A location from the peer, with Quote and Delete on long press.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceivedLocationViewHolder locationHolder = (ReceivedLocationViewHolder) holder;
        bindTimeLabel(locationHolder.timestamp, position);
        bindAvatar(message, locationHolder.userHead);
        bindNickname(message, locationHolder.receiveName);
        QfLocationMessageContent content = (QfLocationMessageContent) message.getContentObject();
        locationHolder.locationText.setText(content.getAddress());
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(new LatLng(content.getLat(), content.getLng()), content.getAddress()));
        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message)).show(locationHolder.locationLayout);
                return true;
            }
        });
    }

    /**
     * A meet pair card ("encounter": age, height, desc): both avatars side by side, with the peer's
     * age and height.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Time and the sender's avatar come first; the card's fields come from the shared
        // encounter binder.
        EncounterReceivedViewHolder pairHolder = (EncounterReceivedViewHolder) holder;
        bindTimeLabel(pairHolder.timestamp, position);
        bindAvatar(message, pairHolder.userHead);
        bindEncounter(message, pairHolder.age, pairHolder.height, pairHolder.pairDesc, pairHolder.myHeader, pairHolder.heHeader);
    }

    /**
     * The user's own pair card (view type 19), which adds read and send state.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        EncounterSentViewHolder pairHolder = (EncounterSentViewHolder) holder;
        bindTimeLabel(pairHolder.timestamp, position);
        bindAvatar(pairHolder.userHead);
        bindMessageViews(pairHolder.ackText, pairHolder.deliveredText, message);
        bindSendProgress(position, pairHolder.progressBar, pairHolder.statusIcon);
        bindEncounter(message, pairHolder.age, pairHolder.height, pairHolder.pairDesc, pairHolder.myHeader, pairHolder.heHeader);
    }

    /**
     * Reads age, height and desc from the encounter ext; myHeader shows avatarUrl2 and heHeader
     * shows avatarUrl.
     */
    private void bindEncounter(QfMessage message, TextView age, TextView height, TextView pairDesc, ImageView myHeader, ImageView heHeader) {
        com.alibaba.fastjson.JSONObject encounter = message.getFastJsonObjectExt("encounter");
        age.setText(encounter.getString("age"));
        height.setText(encounter.getString("height"));
        pairDesc.setText(encounter.getString("desc"));
        AvatarLoader.INSTANCE.loadImage(myHeader, Uri.parse("" + avatarUrl2));
        AvatarLoader.INSTANCE.loadImage(heHeader, Uri.parse("" + avatarUrl));
    }

    /**
     * A service account's mixed card (showType 201, "showData": title, image, list of title/url).
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedCardViewHolder mixedHolder = (MixedCardViewHolder) holder;
        bindTimeLabel(mixedHolder.timestamp, position);
        // showData is parsed again on every bind; the captured object serves the top image's tap.
        final com.alibaba.fastjson.JSONObject showData = JSON.parseObject(message.getStringExt("showData"));
        mixedHolder.innerTitle.setText(showData.getString("title"));
        mixedHolder.outerTitle.setText(showData.getString("title"));
        ImageLoader.instance.loadUrl(mixedHolder.topImage, showData.getString("image"), DisplayOptions.companion.builder()
                .placeholderRes(R.color.color_c3c3c3).errorRes(R.color.color_c3c3c3).build());
        mixedHolder.topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openUrl(getAppContext(), showData.getString("url"), false);
            }
        });
        com.alibaba.fastjson.JSONArray list = showData.getJSONArray("list");
        List<com.alibaba.fastjson.JSONObject> items = new ArrayList<>();
        // A missing list leaves the inner adapter with an empty list rather than failing.
        for (int i = 0; list != null && i < list.size(); i++) {
            items.add(list.getJSONObject(i));
        }
        mixedHolder.getAdapter().setData(items);
    }

    /** The gift card's buy tap: the gift dialog, to send the peer a gift. */
    public final void showGiftDialog() {
        GiftSourceEntity source = new GiftSourceEntity();
        // toUid must be numeric. parseInt throws NumberFormatException otherwise, and nothing here
        // catches it.
        source.setToUid(Integer.parseInt(toUid));
        new GiftDialog().show(activity.getSupportFragmentManager(), source);
    }
}
