package com.pelmevex.app107059.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.bumptech.glide.request.RequestListener;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app107059.util.StringUtils;

import files.FileUris;

import image.ImageLoader;
import imageloader.ImageOptions;

import imagetarget.ImageTarget;

import imageurl.ImageUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import transform.CombinedTransformation;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TEXT2 = 2;
    public static Context appContext;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_RECEIVE_IMAGE = 3;
    public static final int TYPE_SEND_PICTURE = 4;
    public static final int TYPE_LOCATION = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int TYPE_GROUP_NOTICE = 10;
    public static final int TYPE_SAY_HI = 22;
    public static final int TYPE_SERVICE_IMAGE = 31;
    public static final int TYPE_MEET_TIPS = 32;
    public static final int TYPE_EXTRA = 36;
    public Custom2btnDialog confirmDialog;
    public String pendingText;
    public ProgressDialog progressDialog;
    public List<QfMessage> messages;
    /**
     * Hashtable is synchronized, so timers can be read and written from more than one thread.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pathList = new ArrayList<>();
    public final List<String> urlList = new ArrayList<>();
    public List<QfMessage> messages2 = new ArrayList<>();
    public final Drawable placeholderDrawable = ActivityJumper.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * This fully transparent placeholder is used for say-hi images, so no grey box shows while
     * they load.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String userId;
    public final String chatId;
    public final String sessionId;
    public final String myAvatar;
    public final Handler handler;
    public final String toUid;
    public final String appId;
    public final QfConversation conversation;
    public boolean isSelectMode;
    public final ImSession.EventCallback eventListener;
    public final ClipboardManager clipboardManager;
    public final float bubbleMaxWidth;
    public final float bubbleMaxHeight;

    /**
     * A long-press menu entry that saves the image at the given url or path.
     */
    public class SaveImageMenuItem implements ChatLongClickPopupWindow.Item {

        public final String imageText;

        public SaveImageMenuItem(String imageText) {
            this.imageText = imageText;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, imageText);
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "保存";
        }
    }

    /**
     * A long-press menu entry that recalls a message, choosing the recall call by conversation
     * type.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no conversation, recall does nothing. Conversation type 1 uses
                    // recallMessage; every other type uses recallOtherMessage.
                    if (ChatActivityAdapter.conversationOf(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.conversationOf(ChatActivityAdapter.this).getType() == 1) {
                            ImSession.core.recallMessage(message);
                        } else {
                            ImSession.core.recallOtherMessage(message);
                        }
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }
    }

    /**
     * A long-press menu entry that passes the message to the quote listener.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyFreeCopyItems is called before the quote is passed on, and the quote
                    // is only delivered when a quote listener is set.
                    notifyFreeCopyItems();
                    if (ChatActivityAdapter.quoteListenerOf(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.quoteListenerOf(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }
    }

    /**
     * A mutable width and height pair, in pixels, used to size image bubbles.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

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
        SayHiViewHolder sayHiHolder = (SayHiViewHolder) holder;
        try {
            showTimestamp(sayHiHolder.timestamp, position);
            bindSendStatus(position, sayHiHolder.progressBar, sayHiHolder.sendFailedImage);
            bindTips(sayHiHolder.topTip, sayHiHolder.bottomTip, message);
            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            String image;
            String redirectUrl;
            // Without a "sayHi" object, the image and redirect url both fall back to "". The image
            // url is formatted through ImageUrls before loading.
            if (sayHi != null) {
                sayHi.getString("age");
                sayHi.getString("distance");
                sayHi.getString("height");
                image = sayHi.getString("image");
                sayHi.getString("msg");
                redirectUrl = sayHi.has("redirect_url") ? sayHi.getString("redirect_url") : "";
                // A null image is turned into "", so ImageUrls.format always receives a string.
                if (image == null) {
                    image = "";
                }
            } else {
                redirectUrl = "";
                image = "";
            }
            // The prefix "" + turns a null avatar into the text "null" instead of passing null to
            // Uri.parse.
            AvatarLoader.INSTANCE.load(sayHiHolder.avatar, Uri.parse("" + myAvatar));
            ImageLoader.INSTANCE.loadUrl(sayHiHolder.image, ImageUrls.format(image),
                    ImageOptions.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());
            final String url = redirectUrl;
            sayHiHolder.sayHiLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect url, a tap opens PersonHomeActivity for the current
                        // user, with enter_type "enter_jiayou". Otherwise the url is opened.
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
            // Tapping the avatar opens the current user's home page, because the uid comes from
            // UserManager and not from the message.
            sayHiHolder.avatar.setOnClickListener(new View.OnClickListener() {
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

    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeTimeViewHolder noticeHolder = (GroupNoticeTimeViewHolder) holder;
            showTimestamp(noticeHolder.timestamp, position);
            String content = message.getContent();
            noticeHolder.groupNotice.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coalesces refresh requests: if a what-0 message is already queued, that pending refresh
     * covers this call too, so no second one is posted.
     */
    public void scheduleRefresh() {
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message msg = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(msg);
    }

    public final void bindReceivePicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivePictureViewHolder pictureHolder = (ReceivePictureViewHolder) holder;
        try {
            showTimestamp(pictureHolder.timestamp, position);
            loadAvatar(message, pictureHolder.userHead);
            showNickname(message, pictureHolder.receiveName);
            // The position is stored on the progress bar so later progress updates can be matched
            // to this row.
            pictureHolder.progressBar.setTag(Integer.valueOf(position));
            int width;
            int height;
            String cover;
            String url;
            // View type 3 holds a normal image message. Any other type bound here reads its size
            // and image from the "showData" JSON extra, and there the icon serves as both the
            // cover and the full image.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
                width = contentObject.getWidth();
                height = contentObject.getHeight();
                cover = contentObject.getCover();
                url = contentObject.getUrl();
                // When there is no cover, the full image url is shown instead, so an empty cover
                // never leaves the bubble blank.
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
            // The bubble is sized from the image's own width and height, fitted by fitImageSize,
            // before loading, so the row keeps its size while the image loads.
            ImageSize fitted = fitImageSize(size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) fitted.width, (int) fitted.height);
            pictureHolder.pictureImage.setLayoutParams(params);
            Uri uri = Uri.parse("" + cover);
            ImageLoader.INSTANCE.loadUri(pictureHolder.pictureImage, uri,
                    ImageOptions.Companion.builder().radius(3).placeholder(placeholderDrawable)
                            .error(R.color.color_c3c3c3).build());
            final String imageUrl = url;
            pictureHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.previewImage(ChatActivityAdapter.this, imageUrl, message);
                }
            });
            pictureHolder.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    // Urls containing "bigface" get their own popup; all other images get the
                    // save, quote and delete menu.
                    if (imageUrl.contains("bigface")) {
                        ChatActivityAdapter.showBigFacePopup(ChatActivityAdapter.this, pictureHolder.pictureImage,
                                imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext()).setType(1)
                                .addItem(new SaveImageMenuItem(imageUrl)).addItem(new QuoteMenuItem(message))
                                .addItem(new DeleteMenuItem(message)).show(pictureHolder.pictureImage);
                    }
                    // Returning true consumes the long press, so the click listener's preview does
                    // not also fire.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 刷新列表，并把 position 交给 what 为 2 的消息
    public void refreshAndNotify(int position) {
        // The refresh (what 0) is queued before the what-2 message carrying the position. Both go
        // to the same handler, so they are handled in that order and the list is refreshed before
        // the position is acted on.
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message msg = uiHandler.obtainMessage(2);
        // arg1 carries the adapter position, so no object needs to be allocated for it.
        msg.arg1 = position;
        uiHandler.sendMessage(msg);
    }

    public final void bindSentImage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentImageViewHolder imageHolder = (SentImageViewHolder) holder;
            showTimestamp(imageHolder.timestamp, position);
            loadMyAvatar(imageHolder.avatar);
            bindTips(imageHolder.topTip, imageHolder.bottomTip, message);
            QfImageMessageContent contentObject = (QfImageMessageContent) message.getContentObject();
            String localPath = contentObject.getLocal_path();
            // A sent image whose local file still exists is shown from disk. Otherwise the
            // uploaded url or cover is loaded.
            if (localPath != null && new File(localPath).exists()) {
                LogUtil.e("图片", "文件存在");
                // 只读取图片尺寸，不解码像素
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills in only outWidth and outHeight and
                // allocates no bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                ImageSize size = new ImageSize();
                size.width = options.outWidth;
                size.height = options.outHeight;
                LogUtil.e("bitmap", "bitmapWidth==>" + size.width);
                LogUtil.e("bitmap", "bitmapHeight==>" + size.height);
                // When the bounds cannot be read (a width or height of 0 or less), a fixed 200×200
                // box is used instead, so the layout never gets a zero or negative size.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    size = fitImageSize(size);
                } else {
                    size.width = 200.0F;
                    size.height = 200.0F;
                }
                // Gravity value 5 is Gravity.RIGHT, which keeps the sent image on the sender's
                // side.
                imageHolder.imageContainer.setGravity(5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
                imageHolder.image.setLayoutParams(params);
                // The local path is turned into a Uri through FileUris before it is loaded.
                Uri uri = FileUris.fromPath(appContext, localPath);
                ImageLoader.INSTANCE.loadUri(imageHolder.image, uri,
                        ImageOptions.Companion.builder().error(R.color.color_c3c3c3).radius(3)
                                .placeholder(placeholderDrawable).build());
                imageHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.previewImage(ChatActivityAdapter.this, localPath, message);
                    }
                });
                bindTips(imageHolder.topTip, imageHolder.bottomTip, message);
            } else {
                String url = contentObject.getUrl();
                String cover = contentObject.getCover();
                // The cover is preferred for display. The full url is still what the click preview
                // opens.
                String displayUrl = StringUtils.isEmpty(cover) ? url : cover;
                ImageSize size = new ImageSize();
                size.width = contentObject.getWidth();
                size.height = contentObject.getHeight();
                fitImageSize(size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
                imageHolder.image.setLayoutParams(params);
                Glide.with(imageHolder.image).load(Uri.parse(displayUrl)).z0(placeholderDrawable)
                        .z(R.color.color_c3c3c3)
                        .p1(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, ImageTarget<Drawable> target,
                            DataSource source, boolean isFirstResource) {
                        ChatActivityAdapter.bindTipsOf(ChatActivityAdapter.this, imageHolder.topTip,
                                imageHolder.bottomTip, message);
                        // Returning false lets Glide go on and set the drawable into the view
                        // itself. The listener only rebinds the tips once the image is ready.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<Drawable> target,
                            boolean isFirstResource) {
                        return false;
                    }
                }).O0(new CombinedTransformation<>(new m_2(), new RoundedCorners(DensityUtil.dp2px(appContext, 3.0F))))
                        .into(imageHolder.image);
                imageHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.previewImage(ChatActivityAdapter.this, url, message);
                    }
                });
            }
            imageHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .addItem(new DeleteMenuItem(message)).addItem(new QuoteMenuItem(message))
                            .addItem(new RecallMenuItem(message)).setType(2).show(imageHolder.image);
                    return true;
                }
            });
            bindSendStatus(position, imageHolder.progressBar, imageHolder.sendFailedImage);
            // Status 1 means the message is still sending. The percentage starts at "0%" and is
            // then driven by the send listener.
            if (message.getSend_status() == 1) {
                imageHolder.percentage.setVisibility(View.VISIBLE);
                imageHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {
                        // The send callbacks post their view changes through runOnUiThread, so the
                        // views are only touched on the main thread.
                        ChatActivityAdapter.activityOf(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On error, the progress and percentage are hidden and the failed
                                // marker is shown, which leaves the row ready for a resend.
                                imageHolder.progressBar.setVisibility(View.GONE);
                                imageHolder.percentage.setVisibility(View.GONE);
                                imageHolder.sendFailedImage.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        ChatActivityAdapter.activityOf(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.percentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.activityOf(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageHolder.progressBar.setVisibility(View.GONE);
                                imageHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                imageHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounces updates. Removing any pending what-0 and what-1 messages before posting them again
     * 50 ms later means a burst of calls ends in one of each, firing 50 ms after the last call.
     */
    public void resetDelayedUpdates() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50L);
        uiHandler.sendEmptyMessageDelayed(1, 50L);
    }

    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyViewHolder replyHolder = (KeywordReplyViewHolder) holder;
        // showData is parsed outside any try block, so a parse failure here propagates to the
        // caller rather than being logged.
        List<KeyWordReplyEntity> list = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        showTimestamp(replyHolder.timestamp, position);
        loadAvatar(message, replyHolder.avatar);
        showNickname(message, replyHolder.nickname);
        // The keyword list and its click handler are only set when at least one entry was parsed.
        // Tapping a keyword sends it through notifyTextCallback.
        if (list != null && list.size() > 0) {
            replyHolder.replyAdapter.setData(list);
            replyHolder.replyAdapter.setOnItemClickListener(keyword -> notifyTextCallback(keyword));
        }
    }

    // 移除相遇提示消息
    public void removeMeetTips() {
        // Does nothing unless isSelectMode is set.
        if (!isSelectMode) {
            return;
        }
        // A new message with the "meet_tips" extra is used as a probe, so contains and remove
        // depend on how QfMessage compares for equality.
        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");
        if (messages2 != null && messages2.contains(message)) {
            messages2.remove(message);
        }
    }

    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
        showTimestamp(classifyHolder.timestamp, position);
        try {
            JSONObject classify;
            // Only the "classify_temp" extra drives this row. Without it the row shows just its
            // timestamp.
            if (message.containsKey("classify_temp")) {
                classify = message.getJsonObjectExt("classify_temp");
            } else {
                classify = null;
            }
            if (classify != null) {
                // Missing content and image keys fall back to "". The placeholder image covers an
                // empty url.
                String content = classify.has("classify_info_content")
                        ? classify.getString("classify_info_content") : "";
                String image = classify.has("classify_info_image") ? classify.getString("classify_info_image")
                        : "";
                if (classify.has("classify_info_direct")) {
                    classify.getString("classify_info_direct");
                }
                classifyHolder.title.setText("" + content);
                ImageLoader.INSTANCE.loadUrl(classifyHolder.image, image,
                        ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage)
                                .error(R.mipmap.bg_classify_noimage).centerCrop().build());
                classifyHolder.goView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick filters out repeated taps, so one burst posts a single
                        // SendClassifyEvent.
                        if (!ClickUtils.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按消息类型重新发送
    public final void resendMessage(QfMessage message, int position) {
        // The status is set to 1 before sending. The refresh at the end then binds the row in its
        // sending state, with the progress bar shown and the percentage listener attached for
        // images.
        message.setSend_status(1);
        int type = message.getType();
        // Message types 1 to 5 map to sendText, sendImage, sendVoice, sendVideo and sendFile. Any
        // other type is only marked as sending and refreshed; nothing is sent for it.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type == 5) {
                            ImSession.core.getInstance().sendFile(conversation.getType(), message, eventListener);
                        }
                    } else {
                        ImSession.core.getInstance().sendVideo(conversation.getType(), message, eventListener);
                    }
                } else {
                    ImSession.core.getInstance().sendVoice(conversation.getType(), message, eventListener);
                }
            } else {
                ImSession.core.getInstance().sendImage(conversation.getType(), message, eventListener);
            }
        } else {
            ImSession.core.getInstance().sendText(conversation.getType(), message, eventListener);
        }
        // Refreshes the list and passes the position on, so the row reflects the new send status.
        refreshAndNotify(position);
    }
}
