package com.pelmevex.app107059.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.DataCallback;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.ClickUtil;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

import mapnav.MapNavigationUtil;

/**
 * RecyclerView adapter for chat rows. Each nested holder caches the child views of one row layout.
 * Every lookup uses findViewById, which returns null when the layout lacks that id, so a holder
 * must be paired with a layout that has the ids it looks up.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Timers keyed by string. Hashtable synchronizes each single call, and it rejects null keys
     * and null values with a NullPointerException.
     */
    public final Map<String, Timer> timerMap = new Hashtable<>();

    /**
     * Host activity of the adapter. The field is final, so it is bound once and never replaced.
     */
    public final AppCompatActivity activity;


    /**
     * Callback that receives a nickname as a string.
     */
    public interface ChatEventListener {
        void onText(String nickname);
    }

    /**
     * Selection-mode flag shared by the whole adapter. It is public and mutable, so any holder
     * that reads it sees the same value.
     */
    public boolean isSelectMode;


    /**
     * Holder for a received location message. It has no status, ack or progress views; it shows
     * sender name, time, avatar and the location text.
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
     * Holder for a sent picture. Its time and avatar ids (tv_time, sdv_head) differ from the
     * timestamp and iv_userhead used by most sent holders, so its layout needs those specific ids.
     */
    public static class SentPictureViewHolder extends RecyclerView.ViewHolder {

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

        public SentPictureViewHolder(View itemView) {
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
     * Holder for a received picture. It includes a progress bar and a percentage text, just as the
     * sent picture holder does.
     */
    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView percentageText;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageText = itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * Holder for a received quoted-reply message. fl_chat_reference is the container for the
     * quoted part.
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
     * Click handler for a location message. It holds the coordinates and the address text captured
     * when it was built. It is an inner class, so each instance keeps a reference to the enclosing
     * adapter.
     */
    public class LocationClickListener implements View.OnClickListener {
        public String address;
        public LatLng latLng;


        /**
         * Both values are stored as given. onClick reads latLng.latitude and latLng.longitude with
         * no null check, so a null latLng fails only when the row is tapped, not when the listener
         * is created.
         */
        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Ignores a tap that follows the previous one too closely, so a quick double tap does
            // not open the map screen twice.
            if (ClickUtil.isFastClick()) {
                return;
            }

            // The coordinates are passed as strings built by appending "" to the doubles, so for
            // example a latitude of 31.5 reaches the call as "31.5". The callback body is empty,
            // so any result delivered to it is dropped.
            MapNavigationUtil.Companion.showMapAddress(ChatActivityAdapter.getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true, new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData result) {

                }
            });
        }
    }

    /**
     * Sent text holder. SentTextDeliveryViewHolder looks up the same five ids, so both can bind
     * the same layout.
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
     * Received text holder. ReceivedPlainTextViewHolder looks up the same three ids.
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
     * Sent holder for a message built around tv_msg, with an avatar (smv_avatar) and a user name
     * view inside the picture row.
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
     * Received counterpart of SentMessageViewHolder. It uses row_recv_pic where the sent side uses
     * row_sent_pic.
     */
    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView timestamp, receiveName;
        public TextView messageText;


        public ImageView avatarImage;
        public TextView userNameText;
        public LinearLayout pictureLayout;

        public ReceiveShareViewHolder(View itemView) {
            super(itemView);
            userHead = itemView.findViewById(R.id.iv_userhead);
            timestamp = itemView.findViewById(R.id.timestamp);

            avatarImage = itemView.findViewById(R.id.smv_avatar);
            receiveName = itemView.findViewById(R.id.tv_receive_name);

            userNameText = itemView.findViewById(R.id.tv_user_name);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            messageText = itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Sent share holder. The share title, content and image live in the row_sent_pic container.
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
     * Received share holder. It looks up row_rec_pic, not row_recv_pic, so its layout must carry
     * that exact id.
     */
    public static class ReceivedChatShareHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView timeView, nameView;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;
        public LinearLayout picLayout;

        public ReceivedChatShareHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameView = itemView.findViewById(R.id.tv_receive_name);

            picLayout = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            shareImage = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Sent packet holder. It adds a status text and the cl_bg_packet background on top of the
     * usual sent-state views.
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
     * Received packet holder. packetLayout is row_rec_pic and packetLayout2 is cl_bg_packet; the
     * two are different views.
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
     * Card holder that still looks up sent-state ids: msg_status, tv_ack, tv_delivered and
     * pb_sending. It also uses iv_send_Picture, which is spelled differently from iv_sendPicture
     * in SentPictureViewHolder.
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
     * Received gift holder. The detail and buy views (tv_detail, tv_buy_gift, fl_buy_gift) exist
     * only on this received side.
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
     * Sent quoted-reply holder. It shows failure through imv_send_fail instead of msg_status, and
     * uses tv_time and sdv_head for time and avatar.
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
     * Group notice row with only a time and a notice text. GroupNoticeTimeViewHolder looks up the
     * same two ids.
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


    public static class GroupNoticeTimeViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeTimeViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }


}
