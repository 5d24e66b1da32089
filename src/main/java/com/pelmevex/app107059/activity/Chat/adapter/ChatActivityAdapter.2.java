package com.pelmevex.app107059.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtil;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import image.DisplayOptions;
import image.ImageLoader;
import imageutil.ImageUtil;
import account.UserManager;
import config.AppConfig;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final String userId;
    public final String sessionId;
    public static final String TAG = "ChatActivityAdapter";
    public final String avatarUrl;
    public final String avatarUrl2;
    public static final int MAX_ITEMS = 10;
    public static final int TEXT_COLOR_DARK = 31;
    public static final int TEXT_COLOR_LIGHT = 32;
    public static final int TEXT_SIZE_SMALL = 22;
    /**
     * Hashtable is synchronized, so timers can be touched from timer threads as well as the UI
     * thread. It rejects null keys and values.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public final AppCompatActivity activity;
    public final Handler handler;
    public ProgressDialog progressDialog;
    public boolean isSelectMode;
    public Custom2btnDialog confirmDialog;
    public static Context appContext;
    public final ClipboardManager clipboardManager;
    public ChatActionListener actionListener;
    public final String appId;
    public String peerName;
    public final String toUid;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_SENT_TEXT = 2;
    public String chatId;
    public String cachedText = "";
    /**
     * One shared fully transparent drawable, used as the placeholder for say-hi pictures.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public class QuoteMenuItem implements ChatLongClickPopupWindow.PopupItem {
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
                    // Runs notifyFreeCopyItems before the quote callback. The quote callback is
                    // skipped when no message callback is registered.
                    notifyFreeCopyItems();
                    if (getMessageCallback(ChatActivityAdapter.this) != null) {
                        getMessageCallback(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

    }
    public class RecallMenuItem implements ChatLongClickPopupWindow.PopupItem {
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
                    // Recall does nothing without a conversation. Conversation type 1 uses the
                    // one-to-one recall, and every other type uses the group recall.
                    if(getConversation(ChatActivityAdapter.this)!=null){
                        if(getConversation(ChatActivityAdapter.this).getType()==1){
                            ImSession.instance.recallMessage(message);

                        }else{
                            ImSession.instance.recallGroupMessage(message);

                        }
                    }
                }
            };
        }
    }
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
     * Binds a received classify card. The outer catch also absorbs a ClassCastException when the
     * holder is not a ClassifyViewHolder, so a wrong view type leaves the row unbound instead of
     * crashing the list.
     */
    public final void bindClassifyMessage(RecyclerView.ViewHolder holder, int position, QfMessage messageVo) {
        try {
            final ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
            final QfMessage message = messageVo;
            bindTimestamp(classifyHolder.timeText, position);
            bindUserHead(message, classifyHolder.avatarImage);

            JSONObject obj=null;
            // A JSONException here only skips the content, image and click binding. The long-click
            // menu below is still attached because it sits outside this inner try.
            try {
                if(message.containsKey("classify_info")) {
                    obj=message.getJsonObjectExt("classify_info");
                }
                // Each field defaults to an empty string, so a card missing a key still renders.
                // With no image it falls back to the bundled no-image background instead of
                // loading an empty URL.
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
                    // Copied into a final local so the anonymous click listener can capture it. An
                    // empty link is passed through to ActivityNavigator as is.
                    final String linkUrl = direct;
                    classifyHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ActivityNavigator.open(getAppContext(), linkUrl, false);
                        }
                    });

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            classifyHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Offers only quote and delete on received cards. Returning true consumes the
                    // long press, so the row's click listener does not also fire.
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).show(classifyHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the configured role is exactly 1.
     */
    public final boolean isAdminUser(){
        return AppConfig.getInstance().getRole() == 1;
    }

    /**
     * Binds a text card from the local user. It uses the same classify_info payload as
     * bindClassifyMessage but adds send status and progress, and its long-press menu also offers
     * recall.
     */
    public final void bindTextCardMessage(RecyclerView.ViewHolder holder, int position, final QfMessage messageVo) {
        try {
            final RecvTextCardViewHolder recvCardHolder = (RecvTextCardViewHolder) holder;
            final QfMessage message = messageVo;
            bindTimestamp(recvCardHolder.timestamp, position);
            bindDefaultAvatar(recvCardHolder.userHead);
            bindMessageViews(recvCardHolder.statusIcon, recvCardHolder.ackText, message);
            bindSendProgress(position, recvCardHolder.progressBar, recvCardHolder.deliveredText);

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

                            ActivityNavigator.open(getAppContext(), linkUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            recvCardHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // Opens the current user's own home page, since this row shows the local
                    // user's avatar. The empty-string prefix turns the id into a String extra.
                    intent.putExtra("uid", "" + UserManager.getInstance().getUserId());
                    getAppContext().startActivity(intent);
                }
            });

            recvCardHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Quote, delete and recall, in that order, for the local user's own card.
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(2).addItem(new QuoteMenuItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallMenuItem(message)).show(recvCardHolder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True once peerName has been set, including when it is set to an empty string.
     */
    public boolean hasReplyTarget(){
        return (peerName!=null);
    }
    public static final int TYPE_RECEIVED_TEXT = 0;

    /**
     * Binds a received card message. Every card field defaults to empty and type defaults to 0, so
     * a partial or unparsable card still shows with the buy section hidden.
     */
    public final void bindRightCardMessage(RecyclerView.ViewHolder holder, int position, final QfMessage messageVo) {
        try {
            final ReceivedGiftViewHolder bgGiftHolder = (ReceivedGiftViewHolder) holder;
            final QfMessage message = messageVo;
            bindTimestamp(bgGiftHolder.timestamp, position);
            bindUserHead(message, bgGiftHolder.userHead);

            JSONObject obj = null;
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            String url = "";
            int type = 0;
            try {
                // A missing "card" extra falls through to the outer catch, not the JSONException
                // catch. In that case none of the views or listeners below are bound for this row.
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

            // Both branches set visibility explicitly because holders are recycled. A row without
            // a bottom line must hide the views a previous row may have shown.
            if (!TextUtils.isEmpty(bottom)) {
                bgGiftHolder.detailText.setVisibility(View.VISIBLE);
                bgGiftHolder.detailText.setText(bottom);
                bgGiftHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                bgGiftHolder.detailText.setVisibility(View.GONE);
                bgGiftHolder.detailLine.setVisibility(View.GONE);
            }
            final String linkUrl = url;
            bgGiftHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivityNavigator.open(getAppContext(), linkUrl, false);
                }
            });
            // The buy section appears only when the card type is exactly 1. Any other value,
            // including the default 0, hides it.
            if (type==1) {
                bgGiftHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                bgGiftHolder.buyGiftText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener is attached to the text, not the whole buy layout, so only
                        // taps on the text trigger it.
                        relayF1(ChatActivityAdapter.this);
                    }
                });
            } else {
                bgGiftHolder.buyGiftLayout.setVisibility(View.GONE);
            }

            bgGiftHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Received cards offer delete only. There is no quote or recall here.
                    ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new DeleteMenuItem(message)).show(bgGiftHolder.pictureLayout);
                    return true;
                }
            });
        }catch (Exception e){
       e.printStackTrace();
        }
    }

    /**
     * Opens the photo preview only when failedIds is non-empty and the message has a non-negative
     * image position. The position is passed as the start index into a list built from failedIds.
     * For example, with 3 ids and position 1, the preview opens on the second entry.
     */
    public final void openImagePreview(String url, QfMessage message){
        if(failedIds.size()>0){
            if(message.getImagePosition()>=0){
                List<PhotoPreviewEntity> items = new ArrayList<>();
                // Each id string becomes the src of one preview entry, keeping the order of
                // failedIds.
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
     * Binds a card sent by the local user. It parses the same fields as bindRightCardMessage but
     * has no buy section.
     */
    public final void bindLeftCardMessage(RecyclerView.ViewHolder holder, int position, final QfMessage messageVo) {
        try {
            final LeftCardViewHolder leftCardHolder = (LeftCardViewHolder) holder;
            final QfMessage message = messageVo;
            bindTimestamp(leftCardHolder.timestamp, position);
            bindDefaultAvatar(leftCardHolder.userHead);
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
            // Visibility is set in both branches so recycled holders do not keep a bottom line
            // from an earlier row.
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
                    ActivityNavigator.open(getAppContext(), linkUrl, false);

                }
            });

            leftCardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Own cards offer delete and recall but not quote.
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
     * Binds a say-hi picture message. The cast sits outside the try, so a wrong holder type
     * propagates to the caller rather than being swallowed.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder holder, int position, final QfMessage messageVo) {
        final ReceivedPictureViewHolder sayHiHolder = (ReceivedPictureViewHolder) holder;
        try {
            final QfMessage message = messageVo;
            bindTimestamp(sayHiHolder.timestamp, position);
            bindUserHead(message, sayHiHolder.userHead);
            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String picture = "";
            String msg = "";
            String url = "";
            if(jsonObject!=null){
                // getString throws when a key is absent, so a say-hi payload lacking age,
                // distance, height, image or msg jumps to the outer catch. The picture and
                // listeners below are then left unbound. Only redirect_url is optional.
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                picture = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                if(jsonObject.has("redirect_url")){
                    url = jsonObject.getString("redirect_url");
                }
                // Normalises picture and msg to empty strings so the URL conversion and setText
                // below never receive null.
                if(picture==null){
                    picture="";
                }
                if(msg==null){
                    msg="";
                }
            }
            // The image goes through ImageUtil.toFullUrl before loading. A fully transparent
            // placeholder keeps the slot blank while loading, and a failure shows the
            // friend-failure icon.
            ImageLoader.instance.loadUrl(sayHiHolder.receivePicture, ImageUtil.toFullUrl(picture),DisplayOptions.companion.builder()
                    .placeholderDrawable(transparentDrawable)
                    .errorRes(R.mipmap.icon_pai_friend_failure)
                    .build());
            final String  clickUrl = url;
            sayHiHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Without a redirect URL, a tap opens the peer's home page with an extra
                        // entry-type marker. Otherwise the redirect URL is opened instead.
                        if(StringUtil.isEmpty(clickUrl)){
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        }else{
                            ActivityNavigator.open(getAppContext(),clickUrl,false);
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
                    intent.putExtra("uid", ""+getUserId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            // Tags the progress bar with the adapter position so it can later be matched to this
            // row.
            sayHiHolder.progressBar.setTag(position);
            sayHiHolder.contentText.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends a message. It does nothing for null input or for a message whose status is 2, and
     * only chat type 1 is resent. Other chat types are ignored.
     */
    public final void resendFailedMessage(final QfMessage message) {
        if (message == null) {
            return;
        }
        if (message.getStatus() == 2) {
            return;
        }
        if (message.getChat_type() == 1) {
            ImSession.instance.resendMessage(message);
        }
    }
}
