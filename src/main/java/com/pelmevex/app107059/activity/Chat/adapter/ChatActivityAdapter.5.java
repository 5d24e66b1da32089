package com.pelmevex.app107059.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import voice.VoiceDownloadListener;
import voice.VoiceDownloader;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.activity.Pai.VideoPlayActivity;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.pelmevex.app107059.util.SmileUtils;
import com.pelmevex.app107059.wedgit.dialog.DisplayTextDialog;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.LogUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static Context appContext;
    public static final int TEXT_SIZE_SMALL = 0x00000016;
    public static final int TEXT_COLOR_DARK = 0x0000001F;
    public static final int TYPE_SENT_CARD = 2;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    public static final int TYPE_RECEIVED_CMD_SHARE = 21;
    public static final int TYPE_RECEIVED_GIFT = 23;
    public boolean isSelectMode = false;
    public Custom2btnDialog confirmDialog;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String toUid;
    public final String toNickname;
    public final String toAvatar;
    public final String avatarUrl2;
    public final Handler handler;
    public final String selfUid;
    public final String selfNickname;
    public final ClipboardManager clipboardManager;
    public final float density;

    /**
     * This menu entry saves the image named by imageText through the adapter's save path.
     */
    public class SaveImageMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String imageText;

        public SaveImageMenuItem(String text) {
            imageText = text;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveImageFile(ChatActivityAdapter.this, imageText);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }
    }

    /**
     * This menu entry adds imageText to the user's collected expressions.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String emojiText;

        public AddEmojiMenuItem(String text) {
            emojiText = text;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectEmoji(ChatActivityAdapter.this, emojiText);
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }
    }

    /**
     * This menu entry passes the pressed message to the quote callback.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage msg) {
            message = msg;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The free-copy items are refreshed before the quote callback fires. The
                    // callback is skipped when none is registered.
                    notifyFreeCopyItems();
                    if (getMessageCallback(ChatActivityAdapter.this) != null) {
                        getMessageCallback(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }
    }

    /**
     * This menu entry asks the IM session to recall the pressed message, choosing the call by
     * conversation type.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public RecallMenuItem(QfMessage msg) {
            this.message = msg;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        // Conversation type 1 uses the one-to-one recall call. Every other type
                        // goes through group recall. With no conversation, the click does nothing.
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImSession.INSTANCE.recallMessage(message);
                        } else {
                            ImSession.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }
    }

    /**
     * This holder has two lines of text: a title and the content of the hint.
     */
    public static class HintViewHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * The image menu is built only after the collect-state request succeeds. On failure, another
     * return code, or null data, no menu appears at all.
     */
    public final void showMessageMenu(View anchor, String imageText, QfMessage message) {
        network.ApiClient.getInstance().create(api.ExpressionApi.class).checkCollectState(imageText).enqueue(new request.ApiCallback<BaseEntity<ExpressionCollectionState>>() {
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
                    // Status 0 means the expression is not yet collected, so "添加到表情" leads the
                    // menu. Any other status drops that item and keeps quote, save and delete.
                    if (data.getData().getStatus() == 0) {
                        // 未收藏
                        ChatLongClickPopupWindow.with(getAppContext())
                                .setType(1)
                                .addItem(new AddEmojiMenuItem(imageText))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(imageText))
                                .addItem(new DeleteMenuItem(message))
                                .show(anchor);
                    } else {
                        ChatLongClickPopupWindow.with(getAppContext())
                                .setType(1)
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
     * These ID lists are kept separately from the message list, so each ID is looked up here
     * rather than read from a message field.
     */
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    /**
     * Voice players are keyed by message ID, so a quoted voice message can reuse the player of its
     * original.
     */
    public Map<String, VoicePlayer> audioPlayers = new HashMap<>();

    public final Drawable placeholderDrawable = ActivityJumper.getContext().getDrawable(R.drawable.corner_3_c3c3c3);

    public static final int MAX_ITEMS = 10;

    /**
     * Hashtable is used because it is synchronized, so timer callbacks on other threads can safely
     * add or remove entries.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public final void bindPacketViewHolder(RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        // Any exception thrown while binding, including a cast failure or a missing "red_packet"
        // object, is swallowed here. The holder then keeps whatever text, tint and listeners it
        // had before.
        try {
            SentPacketViewHolder packetViewHolder = (SentPacketViewHolder) holder;
            // The timestamp, avatar and send progress are bound before the packet JSON is parsed.
            // A parse failure further down leaves these parts already set.
            bindTextStyle(packetViewHolder.timestamp, position);
            bindAvatar(packetViewHolder.userHead);
            bindSendProgress(position, packetViewHolder.progressBar, packetViewHolder.statusImage);
            // These defaults stand when the extension lacks a key. An empty message with status 0
            // falls to the default branch of the switch below.
            String red_packet_msg = "";
            int red_packet_status = 0;
            try {
                JSONObject redPacketObject = null;
                if (message.containsKey("red_packet")) {
                    redPacketObject = message.getJsonObjectExt("red_packet");
                }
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
            // This final copy lets the long-click listener anchor the popup without capturing the
            // mutable local.
            final SentPacketViewHolder finalPacketViewHolder = packetViewHolder;

            /*
            red_packet_status 2 表示 已领取
            red_packet_status 3 表示 已领完
            red_packet_status 4 表示 已失效
             */
            switch (red_packet_status) {
                // Status 1 and any value not listed below, including the default 0 when no status
                // was read, show the active "查看红包" label in full red. Statuses 2 to 4 use the
                // faded 40 variant of the same colour.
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
                    onRedPacketClick(ChatActivityAdapter.this, message);
                }
            });
            packetViewHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Red packets offer only delete and recall, with popup type 2. Quote and save
                    // are not offered for them.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setType(2)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(finalPacketViewHolder.packetLayout);
                    return true;
                }
            });


        } catch (Exception e) {

        }
    }

    //重发消息
    public final void resendMessage(QfMessage message, int position) {
        // One dialog is created lazily and reused. Its button listeners are reassigned on every
        // call, so confirming always resends the message and position from the latest call.
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before resending, so the resend runs with no dialog on
                // screen.
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                sendAgain(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    /**
     * Shows or hides the quoted-message strip for one row. Because rows are recycled, the else
     * branch must hide the layout, or an old quote would stay visible.
     */
    public final void bindReference(ViewGroup referenceLayout, QfMessage message) {
        // 如果是引用消息
        if (message.containsKey("reference_message")) {
            String referenceJson = message.getStringExt("reference_message");
            // The quote is stored as a JSON string in the "reference_message" extension and parsed
            // back into a full QfMessage.
            QfMessage referenceMessage = JSON.parseObject(referenceJson, QfMessage.class);
            referenceLayout.setVisibility(View.VISIBLE); // 显示引用布局
            TextView tvReference = referenceLayout.findViewById(R.id.tv_reference);
            // The summary reads "nickname：summary", using the full-width colon, and smileys are
            // then rendered in the highlight colour.
            String refrenceText = referenceMessage.getStringExt("from_nickname") + "：" + com.pelmevex.app107059.util.MessageContentHelper.getSummary(referenceMessage);
            tvReference.setText(SmileUtils.getSmiledText(appContext, refrenceText, tvReference, R.color.color_15bfff));
            referenceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click action depends on the quoted message type. Types 2, 4 and 5 cast
                    // the content object to the image, video and location content classes. Type 1
                    // covers classify info, share info and plain content.
                    switch (referenceMessage.getType()) {
                        case 1:
                            // Classify info takes priority over share info. The navigation target
                            // is "classify_info_direct", or empty when that key is absent.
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
                                            ActivityNavigator.navigate(getAppContext(), classifyInfoDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }

                                    }
                                }
                            }else if (referenceMessage.containsKey("shareInfo")){
                                com.alibaba.fastjson.JSONObject shareinfo = referenceMessage.getFastJsonObjectExt("shareInfo");
                                // A shareType of 5 is handled as a card, which navigates only by
                                // "shareDirect". All other share types also read the title,
                                // content, image and URL.
                                boolean isCard = shareinfo.getInteger("shareType") == 5;

                                if (isCard) {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        String shareDirect = "";

                                        JSONObject shareObject = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            if (shareObject.has("shareDirect")) {
                                                shareDirect = shareObject.getString("shareDirect");
                                            }

                                            ActivityNavigator.navigate(getAppContext(), shareDirect, false);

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
                                                // A non-empty "shareDirect" wins. Otherwise the
                                                // plain "shareURL" is opened.
                                                ActivityNavigator.navigate(getAppContext(), TextUtils.isEmpty(shareDirect) ? shareUrl : shareDirect, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A type 1 quote with neither extension shows its raw content in a
                                // text dialog on the activity's fragment manager.
                                DisplayTextDialog displayTextDialog = new DisplayTextDialog();
                                displayTextDialog.setText(referenceMessage.getContent());
                                displayTextDialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        case 2:
                            String url = ((QfImageMessageContent) referenceMessage.getContentObject()).getUrl();
                            // The preview always holds exactly one photo, starting at index 0.
                            List<PhotoPreviewEntity> photos = new ArrayList<>();
                            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                            photoPreviewEntity.src = url;
                            photos.add(photoPreviewEntity);
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), photos, 0, true);
                            break;
                        case 3:
                            // A voice message that already has a cached player is replayed through
                            // that player. Otherwise the file is downloaded and played once by a
                            // new MediaPlayer.
                            if (audioPlayers.containsKey(referenceMessage.getId())) {
                                VoicePlayer audioPlayer = audioPlayers.get(referenceMessage.getId());
                                audioPlayer.setPlaying(true);
                                audioPlayer.play();
                            } else {
                                VoiceDownloader.INSTANCE.download(referenceMessage, new VoiceDownloadListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull String url) {
                                        media.PlayerSpeedController.INSTANCE.prepare(ActivityJumper.getTopActivity());
                                        final MediaPlayer player = new MediaPlayer();
                                        try {
                                            player.setDataSource(url);
                                            // The synchronous prepare() blocks until the source is
                                            // ready, and start() must come after it.
                                            player.prepare();
                                            player.start();
                                            // The player is released on completion. It is not
                                            // stored in audioPlayers, so each later click
                                            // downloads and creates a fresh player.
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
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
                            Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", videoContent.getUrl());
                            // The video opens without the long-click dialog and with looping left
                            // on, since no_loop is false.
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", videoContent.getCover());
                            intent.putExtra("width", videoContent.getWidth());
                            intent.putExtra("height", videoContent.getHeight());
                            intent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(intent);
                            break;
                        case 5:
                            QfLocationMessageContent locationMessage = (QfLocationMessageContent) referenceMessage.getContentObject();
                            String detailAddress = locationMessage.getAddress();
                            double jingDu = locationMessage.getLng();
                            double weiDu = locationMessage.getLat();
                            // Latitude goes before longitude, and both are passed as decimal
                            // strings, for example 31.2 becomes "31.2".
                            map.MapNavigator.Companion.openLocation(getAppContext(), weiDu + "", jingDu + "", detailAddress, true, new listener.DataCallback<MapAddressResultData>() {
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
     * Sorts in place by ascending send time, oldest first. Collections.sort is stable, so messages
     * with equal times keep their current relative order.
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
     * Loads the stored avatar into the view and makes a tap open a profile page.
     */
    public final void bindAvatar(final ImageView avatarView) {
        // The string concatenation keeps Uri.parse from receiving null. A null URL becomes the
        // text "null".
        AvatarLoader.INSTANCE.load(avatarView, Uri.parse("" + avatarUrl2));
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                // The uid passed is the logged-in user's uid from the user manager, not toUid.
                intent.putExtra("uid", account.UserManager.getInstance().getUid() + "");
                getAppContext().startActivity(intent);
            }
        });

    }

    /**
     * Only success gives feedback, as a short toast. Failures and other return codes are silent.
     */
    public final void collectExpression(String imageText) {
        network.ApiClient.getInstance().create(api.ExpressionApi.class).collect(imageText).enqueue(new request.ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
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
     * The "sensitive_hint" extension is a JSON string with "title" and "des" fields, which fill
     * the two hint lines.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        HintViewHolder hintViewHolder = (HintViewHolder) holder;
        com.alibaba.fastjson.JSONObject hintData = JSON.parseObject(message.getStringExt("sensitive_hint"));
        hintViewHolder.titleView.setText(hintData.getString("title"));
        hintViewHolder.contentView.setText(hintData.getString("des"));
    }

    /**
     * Both outcomes show a long toast. On error, the text shown is the error message returned by
     * ImageSaveUtil.
     */
    public final void saveImage(String imageUrl) {
        ImageSaveUtil.save(imageUrl, new ImageSaveUtil.SaveCallback() {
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
}
