package com.pelmevex.app107059.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.VideoPlayActivity;
import com.pelmevex.app107059.wedgit.MaxWidthRecyclerView;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.DensityUtil;
import com.pelmevex.app107059.util.FileSizeUtil;
import image.ImageLoader;
import imageloader.ImageOptions;
import pathutil.PathUtil;
import timeutil.TimeUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import chatcache.ChatCacheManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TIP = 41;
    public static final int SYSTEM_REFRESH = 0;
    public static Context appContext;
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
     * This list is static, so it is shared by every adapter instance.
     */
    public static List<FreeCopyItem> freeCopyItems = new ArrayList<>();
    public Custom2btnDialog confirmDialog;
    public String chatId;
    public ProgressDialog progressDialog;
    public OnCustomContentListener onCustomContentListener;
    /**
     * Hashtable is synchronized and rejects null keys and values.
     */
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> firstStringList = new ArrayList<>();
    public final List<String> secondStringList = new ArrayList<>();
    /**
     * These maps are keyed by message id. audioPlayers holds at most one listener per id.
     */
    public Map<String, VoicePlayListener> audioPlayers = new HashMap<String, VoicePlayListener>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<String, ItemVoice_ReceivedViewHolder>();
    /**
     * The placeholder is loaded once per adapter from the context held by ActivityJumper, then
     * reused for every image.
     */
    public final Drawable placeholderDrawable = ActivityJumper.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Handler mainHandler;
    public final String fifthText;
    public final String sixthText;
    public final QfConversation conversation;
    public boolean stateFlag;
    public final ImSession.Listener imListener;
    public final ClipboardManager clipboardManager;
    public final float firstDimension;
    public final float secondDimension;

    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        bindUserHead(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        viewHolder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Received videos offer save, quote and delete. Popup source 1 is used for
                // received bubbles in this class and 2 for sent ones.
                ChatLongClickPopupWindow.create(getAppContext()).setPopupFrom(1).addItem(new SaveVideoMenuItem(message)).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).show(viewHolder.statusButton);
                return true;
            }
        });

        final QfVideoMessageContent content = ((QfVideoMessageContent) message.getContentObject());
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        // The float length is cast to int, which truncates toward zero, so 12.9 becomes 12 before
        // formatting. A length of 0 or less leaves the text view unchanged.
        if (length > 0) {
            String l = TimeUtil.formatDuration((int) length);
            viewHolder.lengthText.setText(l + "");
        }

        // The size is formatted only when it is positive. Otherwise the previous text stays.
        if (size > 0) {
            String sizeStr = FileSizeUtil.formatSize(size);
            viewHolder.sizeText.setText(sizeStr);
        }

        viewHolder.statusButton.setVisibility(View.GONE);
        viewHolder.contentImage.setVisibility(View.VISIBLE);

        // Uri.parse throws NullPointerException on null, so the cover must be non-null here.
        Uri imageUri = Uri.parse(cover);

        // The same placeholder drawable serves as both the loading image and the error image.
        ImageLoader.INSTANCE.loadImage(viewHolder.contentImage, imageUri, ImageOptions.Companion.errorImage(placeholderDrawable).placeholder(placeholderDrawable).scaleType(3).build());

        viewHolder.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = url;
                String coverUrl = cover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                // handleVideoOpened runs before the player starts, and only for received videos.
                handleVideoOpened(ChatActivityAdapter.this, message);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }


    public final void bindSentVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVideoViewHolder sentVideoHolder = (SentVideoViewHolder) holder;
        bindTimestamp(sentVideoHolder.time, position);
        bindUserHeadDefault(sentVideoHolder.head);
        bindMessageViews(sentVideoHolder.statusText, sentVideoHolder.deliveredText, message);

        final QfVideoMessageContent content = ((QfVideoMessageContent) message.getContentObject());
        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        sentVideoHolder.statusIcon.setVisibility(View.GONE);
        sentVideoHolder.contentImage.setVisibility(View.VISIBLE);

        // A non-empty local cover is preferred and loaded as a file URI built from the resolved
        // path. Otherwise the remote cover is used.
        Uri imageUri = !TextUtils.isEmpty(localCover)
                ? Uri.parse("file://" + PathUtil.resolvePath(localCover))
                : Uri.parse(cover);

        ImageLoader.INSTANCE.loadImage(sentVideoHolder.contentImage, imageUri, ImageOptions.Companion.placeholder(placeholderDrawable).failureImage(placeholderDrawable).scaleType(3).build());

        sentVideoHolder.contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local file path and local cover are preferred over the remote ones when they
                // are non-empty. This lets a sent video play before or without its upload URL.
                String path = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverUrl = !TextUtils.isEmpty(localCover) ? localCover : cover;
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });

        if (length > 0) {
            String l = TimeUtil.formatDuration((int) length);
            sentVideoHolder.lengthText.setText(l);
        }

        if (size > 0) {
            String sizeStr = FileSizeUtil.formatSize(size);
            sentVideoHolder.sizeText.setText(sizeStr);
        }

        sentVideoHolder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Sent videos offer quote, delete and recall instead of save.
                ChatLongClickPopupWindow.create(getAppContext()).setPopupFrom(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(sentVideoHolder.statusIcon);
                return true;
            }
        });
        // The shared progress and failed-icon state is applied first. The percentage handling
        // below is layered on top of it.
        bindSendProgress(position, sentVideoHolder.progressBar, sentVideoHolder.failedIcon);

        // Only a message still in send status 1 gets a progress listener. Every other status hides
        // the percentage in the else branch, so a recycled holder never shows an old percentage.
        if (message.getSend_status() == 1) {
            sentVideoHolder.percentage.setVisibility(View.VISIBLE);
            // The text starts at "0%" so a reused holder never shows the previous message's
            // percentage before the first progress callback.
            sentVideoHolder.percentage.setText("0%");
            // Send callbacks are posted through runOnUiThread before they touch views. Progress is
            // written as the integer plus "%", so 42 is shown as "42%". An error hides the bar and
            // percentage and shows the failed icon. Success only hides the bar and percentage.
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int errorCode, String errMsg) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sentVideoHolder.progressBar.setVisibility(View.GONE);
                            sentVideoHolder.percentage.setVisibility(View.GONE);
                            sentVideoHolder.failedIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(final int i) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sentVideoHolder.percentage.setText(i + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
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

    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ItemVoice_ReceivedViewHolder b = (ItemVoice_ReceivedViewHolder) holder;
        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), b);
        }

        bindTimestamp(b.timestamp, position);
        bindUserHead(message, b.userHead);
        bindNickname(message, b.receiveName);

        // The avatar is pushed down 7dp when the nickname is shown and reset to 0dp otherwise.
        // Both branches are needed because holders are reused.
        if (b.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) b.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7f);
        } else {
            ((RelativeLayout.LayoutParams) b.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0f);
        }

        QfVoiceMessageContent contentObject = (QfVoiceMessageContent) message.getContentObject();
        int length = contentObject.getLength();
        if (length > 0) {
            // The length is shown with a trailing double quote, so 5 is shown as 5". A length of 0
            // or less makes the view INVISIBLE rather than GONE, so the bubble keeps its layout
            // space.
            b.lengthText.setText(length + "\"");
            b.lengthText.setVisibility(View.VISIBLE);
        } else {
            b.lengthText.setVisibility(View.INVISIBLE);
        }

        final boolean unread = !contentObject.getListened();

        // The unread flag is taken from getListened() when the item is bound, so the listener gets
        // the state as it was at bind time.
        VoicePlayListener voicePlayListener = new VoicePlayListener(message, b.voiceImage, b.unreadImage, ChatActivityAdapter.this, unread);

        // Removing before putting keeps exactly one listener per message id, so the player for an
        // id is always the one bound most recently.
        audioPlayers.remove(message.getId());
        audioPlayers.put(message.getId(), voicePlayListener);
        b.voiceLayout.setOnClickListener(voicePlayListener);

        b.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(getAppContext()).setPopupFrom(1).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).show(b.voiceLayout);
                return true;
            }
        });

        // When getPeerName() equals this message's id, the animated drawable is set and started.
        // The cast needs voice_from_icon to be an AnimationDrawable, or it throws
        // ClassCastException. Any other item gets the static last frame, which also resets
        // recycled holders.
        if (getPeerName() != null && getPeerName().equals(message.getId())) {
            b.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            final AnimationDrawable drawable = (AnimationDrawable) b.voiceImage.getDrawable();
            drawable.start();
        } else {
            b.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }
        // Unread visibility is set in both branches so a recycled holder never keeps the marker
        // from another message.
        if (contentObject.getListened()) {
            b.unreadImage.setVisibility(View.INVISIBLE);
        } else {
            b.unreadImage.setVisibility(View.VISIBLE);
        }
        // Download status 0 and 3 hide the bar and call refreshItemOnSuccess, status 1 shows the
        // bar and status 2 hides it. Any other value leaves the bar as the recycled view had it.
        switch (contentObject.getDownload_status()) {
            case 0:
            case 3:
                b.progressBar.setVisibility(View.GONE);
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

    public final void bindSentVoice(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVoiceViewHolder b = (SentVoiceViewHolder) holder;
        bindTimestamp(b.time, position);
        bindUserHeadDefault(b.head);
        bindMessageViews(b.statusText, b.deliveredText, message);

        int length = ((QfVoiceMessageContent) message.getContentObject()).getLength();
        if (length > 0) {
            b.lengthText.setText(length + "\"");
            b.lengthText.setVisibility(View.VISIBLE);
        } else {
            b.lengthText.setVisibility(View.INVISIBLE);
        }

        // The bubble width is derived from the same length value that is shown in the text.
        setBubbleWidth(length, b.voiceLayout);

        // A sent voice never counts as unread, so false is passed. statusIcon takes the slot that
        // holds the unread marker on received items.
        VoicePlayListener voicePlayListener = new VoicePlayListener(message, b.voiceImage, b.statusIcon, ChatActivityAdapter.this, false);
        audioPlayers.put(message.getId(), voicePlayListener);
        b.voiceLayout.setOnClickListener(voicePlayListener);

        b.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(getAppContext()).setPopupFrom(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(b.voiceLayout);
                return true;
            }
        });
        // This follows the same rule as received voice: voice_to_icon must be an AnimationDrawable
        // for the cast and start to work.
        if (getPeerName() != null && getPeerName().equals(message.getId())) {
            b.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            final AnimationDrawable drawable = (AnimationDrawable) b.voiceImage.getDrawable();
            drawable.start();
        } else {
            b.voiceImage.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindSendProgress(position, b.progressBar, b.statusIcon);
        if (message.getSend_status() == 1) {
            // A sent voice bubble has no percentage view. Every send callback, whether error,
            // progress or success, only schedules a refresh instead of touching the holder's
            // views.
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

    public interface OnQuoteListener {
        void onQuote(QfMessage message);
    }

    public interface TextPairListener {
        void onTextPair(String first, String second);
    }

    /**
     * This holder finds tv_time and tv_recall directly in the item view.
     */
    public class TimeRecallViewHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public TimeRecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            recallView = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    public static class HintViewHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_hint_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }

    public static class MeetTipsHolder extends BaseView {
        public TextView tipView;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tipView = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * The span draws in the paint's link color without an underline. Clicking it does nothing.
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

    public class KeywordReplyViewHolder extends BaseView {
        public MaxWidthRecyclerView keywordList;
        public LinearLayout messageLayout;
        public RelativeLayout pictureLayout;
        public TextView timestampView;
        public ImageView avatarView;
        public TextView nameView;
        public LinearLayoutManager layoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        /**
         * Each holder creates its own layout manager and keyword adapter once, so binding only has
         * to feed data.
         */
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
                    // Free-copy items are notified before the quote listener runs. The listener is
                    // optional, and a null one is skipped.
                    notifyFreeCopyItems();
                    if (getOnQuoteListener(ChatActivityAdapter.this) != null) {
                        getOnQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * 长按菜单，添加到表情
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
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
                    // The emoji text captured when the menu was built is what gets added.
                    addEmoticon(ChatActivityAdapter.this, emojiText);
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
                            // The message leaves the in-memory conversation list and the cache
                            // before any redraw is requested.
                            getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            ChatCacheManager.INSTANCE.deleteMessage(message);
                        }
                        // The refresh is queued ahead of the scroll, so the handler redraws before
                        // it scrolls. arg1 is computed at click time, and it becomes -1 when the
                        // adapter is empty.
                        uiHandler.sendEmptyMessage(SYSTEM_REFRESH);
                        Message msg = uiHandler.obtainMessage(SYSTEM_SCROLL);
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
                    // The image text captured at construction is passed on to saveImage unchanged.
                    saveImage(ChatActivityAdapter.this, imageText);
                }
            };
        }
    }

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
                    // The file name gets the current time in milliseconds, so saves made at
                    // different milliseconds get different names.
                    String fileName = "qf_im_video_" + System.currentTimeMillis();
                    downloadVideo(ChatActivityAdapter.this, videoUrl, fileName);
                }
            };
        }
    }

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
                    copyContent(ChatActivityAdapter.this);
                }
            };
        }
    }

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
                    // A null conversation makes recall do nothing. Type 1 recalls as a private
                    // message, and every other type recalls as a group message.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImSession.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImSession.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * This is a mutable width and height pair in float.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

}
