package com.pelmevex.app107059.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loader.LoadCallback;
import loader.MessageFileLoader;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.quadalio.qfim.core.ImCoreManager;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.VideoSaveUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import api.BlacklistApi;
import dialog.DialogUtil;
import download.DownloadCallback;
import download.Downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

import chatcache.ChatCacheManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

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
    /**
     * Several of these constants share values with ones above (0, 1 and 2), so they cannot be told
     * apart by value alone.
     */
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
    /**
     * Hashtable gives synchronized access, so timers can be added and removed from different
     * threads.
     */
    public final Map<String, Timer> timers = new Hashtable();

    public final LayoutInflater inflater;
    public static Context appContext;
    public final AppCompatActivity activity;
    public final String userId;
    public final String sessionId;
    public final String appId;
    public int initialCount;
    public boolean isSelectMode;
    public ChatEventListener textCallback;
    public ChatActionListener actionListener;
    public OnQuoteListener quoteListener;
    public List<QfMessage> messages;
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();

    public Custom2btnDialog confirmDialog;
    public String textValue;
    public final String toUid;
    public final String avatarUrl;
    public final Handler handler;
    public ProgressDialog progressDialog;

    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;
    public boolean isSelecting = false;

    public AudioPlayer audioPlayer = null;
    public Map<String, AudioPlayer> audioPlayers = new HashMap();

    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap();
    public Handler uiHandler = new Handler() {
        // 重新加载会话消息并刷新列表
        public final void reloadMessages() {
            try {
                // Both id lists are cleared first so that the image indexes assigned below start
                // at 0 on every reload.
                pendingIds.clear();
                failedIds.clear();
                ChatActivityAdapter.this.messages = new ArrayList<>();
                if (conversation != null) {
                    ChatActivityAdapter.this.messages2 = conversation.getMessageList();
                    updateMessages(ChatActivityAdapter.this.messages2);
                    // Messages are marked read only while the activity is alive. A reload queued
                    // after the activity is destroyed still rebuilds the list.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(ChatCacheManager.instance.getCurrentUid());
                    }
                }
                insertMeetTips(ChatActivityAdapter.this.messages2);
                // Image messages (type 2) get an index into failedIds, which the viewer uses as
                // its image list. Received messages, and sent messages whose send_status is 2, use
                // the remote URL. Other sent messages use the local path.
                for (QfMessage message : ChatActivityAdapter.this.messages2) {
                    if (message.getType() == 2) {
                        QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
                        if (message.getDirect() != 0 && (message.getDirect() != 1 || message.getSend_status() != 2)) {
                            failedIds.add(contentObject.getLocal_path());
                        } else {
                            failedIds.add(contentObject.getUrl());
                        }
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    // Type 1 messages add an icon only when showType is 200, but every type 1
                    // message records the current last index. Before any image has been added,
                    // that index is -1.
                    if (message.getType() == 1) {
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity entity = JSON.parseObject(message.getStringExt("showData"),
                                    ServicePushImageEntity.class);
                            failedIds.add(entity.getIcon());
                        }
                        message.setImagePosition(failedIds.size() - 1);
                    }
                    // 收集未听过的对方语音消息
                    if (message.getType() == 3 && message.getDirect() == 0
                            && !((QfVoiceMessageContent) message.getContentObject()).getListened()) {
                        ChatActivityAdapter.this.messages.add(message);
                    }
                }
                ChatActivityAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what != 0) {
                if (what != 1) {
                    if (what == 2) {
                        try {
                            int position = message.arg1;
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
                            // An empty list skips the scroll, because position -1 would be
                            // invalid.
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
    public String copyContent = "";

    public static List<FreeCopyHelper> copyItems = new ArrayList<>();

    public interface ChatActionListener {
        void onAction(String messageId, String detailValue);
    }

    public interface ChatEventListener {
        void onText(String content);
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    public final String avatarUrl2;
    public List<QfMessage> messages2 = new ArrayList();
    public String peerName;
    public final QfConversation conversation;
    public final ImSession.Listener eventListener;
    public final ClipboardManager clipboardManager;

    public final float baseSize;          // 基础尺寸，145dp
    public final float bubbleMaxWidth;    // 最大宽度
    public final float bubbleMaxHeight;   // 最大高度
    public final float maxBubbleWidth;    // 横图最小高度
    public final float heightLimit;    // 竖图最小宽度
    public final Drawable placeholderDrawable;
    public final ColorDrawable transparentDrawable;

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
        // This static field is overwritten by each new adapter, so it refers to the most recently
        // created one's context.
        appContext = context;
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        this.activity = (AppCompatActivity) context;

        // 参数初始化
        this.userId = currentUserId;
        this.toUid = chatUserId;
        this.avatarUrl = currentUserAvatar;
        this.avatarUrl2 = chatUserAvatar;
        this.handler = mainHandler;
        this.sessionId = chatSessionId;
        this.appId = productId;
        conversation = ImCoreManager.instance.getConversation(currentUserId, chatType);
        this.isSelectMode = isSelectMode;

        if (this.conversation != null) {
            // Opening the adapter marks every message in the conversation read for the current
            // uid.
            this.conversation.markAllMessageRead(ChatCacheManager.instance.getCurrentUid());
        }
        this.eventListener = eventListener;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.placeholderDrawable = ActivityJumper.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
        this.transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

        // 1 初始化图片尺寸配置（基于屏幕密度）
        this.baseSize = DensityUtil.dp2px(context, 145f);
        // With baseSize b, the four bubble limits scale from it; at b = 145 (in dp terms) they are
        // about 158.6 wide, 181.25 high, a minimum height of 63.4 for wide images and a minimum
        // width of 72.5 for tall ones.
        this.bubbleMaxWidth = baseSize * 1.094f;
        this.bubbleMaxHeight = baseSize * 1.25f;
        this.maxBubbleWidth = bubbleMaxWidth / 2.5f;
        this.heightLimit = bubbleMaxHeight / 2.5f;

        // 2 初始化消息列表
        List<QfMessage> messageList = this.conversation != null ? this.conversation.getMessageList() : null;
        // A missing conversation or message list yields an empty list with initialCount 0. The tip
        // is then inserted into this local list only.
        if (messageList == null) {
            messageList = new ArrayList<>();
            this.initialCount = 0;
        } else {
            this.initialCount = messageList.size();
        }
        this.insertMeetTips(messageList);
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static List getFreeCopyItems() {
        return copyItems;
    }

    public interface OnQuoteListener {
        void onQuote(QfMessage message);
    }

    private void notifyTextCallback(String text) {
        ChatEventListener callback = textCallback;
        if (callback != null) {
            callback.onText(text);
        }
    }

    public void clearFreeCopyItems() {
        if (!copyItems.isEmpty()) {
            copyItems.clear();
        }
    }

    public final void copyContent() {
        if (clipboardManager != null) {
            ClipData clip = ClipData.newPlainText(null, "" + copyContent);
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        // Popups are dismissed whether or not a clipboard was available.
        notifyFreeCopyItems();
    }

    public final void deleteMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                // This removes by position from the conversation's own list, so position must
                // index that list rather than any list with inserted tips.
                conversation.getMessageList().remove(position);
                ChatCacheManager.instance.deleteMessage(message);
            }
            // Messages on this handler run in the order they are sent, so the reload runs before
            // the scroll. arg1, however, is computed now, from the item count before the reload.
            uiHandler.sendEmptyMessage(0);
            Message msg2 = uiHandler.obtainMessage(2);
            msg2.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg2);
            notifyFreeCopyItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveVideo(String videoUrl, String messageId) {
        // The target file is named by message id. If it already exists, the method reports success
        // without downloading again.
        String dstPath = BlacklistApi.VIDEO_SAVE_DIR + messageId + ".mp4";
        File file = new File(dstPath);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // One progress dialog is created lazily and reused for later saves.
        if (progressDialog == null) {
            ProgressDialog progressDialog = DialogUtil.createProgressDialog(appContext);
            this.progressDialog = progressDialog;
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中" + 0 + "%");
        // Download callbacks may arrive off the main thread, so every UI update is posted through
        // runOnUiThread.
        Downloader.getInstance().download(videoUrl, new DownloadCallback() {
            @Override
            public void onStartDownload(Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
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
                        // Percent is the downloaded size over the total, truncated; for example, 5
                        // MB of 20 MB shows 25%.
                        progressDialog.setMessage("正在下载中" + (Float.valueOf(downloadedSize * 1.0f / totalSize * 100f)).intValue() + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String dstPath) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog stays visible until the album save finishes, and only that
                        // callback dismisses it.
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

    public final void refreshItemOnSuccess(QfMessage messageItem, int position) {
        MessageFileLoader.INSTANCE.load(messageItem, new LoadCallback() {
            @Override
            public void onSuccess(@annotations.NonNull2 String path) {
                notifyItemChanged(position);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(@annotations.NonNull2 String message) {

            }
        });
    }

    public QfMessage getFirstMessage() {
        // This throws IndexOutOfBoundsException when no messages are loaded.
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
        if (w == 0) w = this.baseSize;
        if (h == 0) h = this.baseSize;

        float finalW, finalH;

        // 3.2 横向图片处理（宽大于高）
        if (w > h) {
            float ratio = w / h;
            // Exactly 2:1 stays in the fixed-width branch, while the portrait branch below sends
            // exactly 1:2 to the capped branch because it uses a strict <. Equal sides take the
            // portrait branch.
            if (ratio <= 2.0f) {
                finalW = this.baseSize;          // 固定宽度145dp
                finalH = finalW / ratio;
            } else {
                finalW = this.bubbleMaxWidth;
                finalH = finalW / ratio;

                // Very wide images are clamped to a minimum height, so the bubble no longer keeps
                // the image's aspect ratio.
                if (finalH < this.maxBubbleWidth) {
                    finalH = this.maxBubbleWidth;
                }
            }
        }
        // 3.2 纵向图片处理（高大于等于宽）
        else {
            float ratio = h / w;
            if (ratio < 2.0f) {
                finalH = this.baseSize;          // 固定高度145dp
                finalW = finalH / ratio;
            } else {
                finalH = this.bubbleMaxHeight;
                finalW = finalH / ratio;

                // Very tall images are clamped to a minimum width in the same way.
                if (finalW < this.heightLimit) {
                    finalW = this.heightLimit;
                }
            }
        }

        // 4 设置结果（直接修改传入的对象）
        size.height = finalH;
        size.width = finalW;
        return size;
    }

    public AudioPlayer getAudioPlayer() {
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
        // Locking on the list as well as on the adapter serializes other code that synchronizes on
        // the same list.
        synchronized (messageList) {
            try {
                if (this.isSelectMode) {
                    QfMessage qfMessage = new QfMessage();
                    qfMessage.putExt("meet_tips", "tips");
                    // 如果列表中已存在，则删除
                    if (messageList.contains(qfMessage)) {
                        messageList.remove(qfMessage);
                    }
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
        try {
            // This dismisses every open free-copy popup, but the helpers stay in the static list
            // until clearFreeCopyItems runs.
            if (!copyItems.isEmpty() && copyItems.size() > 0) {
                Iterator<FreeCopyHelper> it = copyItems.iterator();
                while (it.hasNext()) {
                    it.next().dismiss();
                }
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    public final void bindMessageViews(@Nullable TextView innerTime, @Nullable TextView outerTime, QfMessage message) {
        updateReadStatus(innerTime, outerTime, message);
    }

    // 显示昵称，单聊时隐藏
    public final void bindNickname(QfMessage message, TextView nicknameView) {
        // A null message leaves the view's visibility and text unchanged.
        if (message == null) {
            return;
        }
        // Chat type 1 hides the nickname. Every other chat type shows the sender's from_nickname
        // extra.
        if (message.getChat_type() == 1) {
            nicknameView.setVisibility(View.GONE);
        } else {
            nicknameView.setVisibility(View.VISIBLE);
            String nickname = message.getStringExt("from_nickname");
            nicknameView.setText(nickname);
        }
    }
}
