package com.pelmevex.app107059.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.FullyLinearLayoutManager;

/**
 * Holds one view holder type per chat message layout. Each holder looks up its child views once,
 * in its constructor, so binding a recycled row only sets data and never searches the view tree
 * again.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable, so whatever sets it is responsible for rebinding rows after a change.
     * Rows already on screen do not update by themselves.
     */
    public boolean isSelectMode;
    /**
     * Public constant, so code outside this class can compare view types against it.
     */
    public final static int ITEM_TYPE_TWO = 2;

    /**
     * Holder for a sent row with text, an image and a send button. Each findViewById returns null
     * when the inflated layout has no view with that id, so only pair this holder with a layout
     * that has all eight ids.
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
     * Holder for a received classify row. contentText is typed as an ImageView and is looked up
     * from sdv_classify, while the text goes to contentTv from tv_content.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView contentText;
        public ImageView avatarImage;
        public TextView contentTv;
        public LinearLayout classifyRow;
        /**
         * The generic findViewById infers each field's type, so a layout whose view has a
         * different type fails with a ClassCastException here, not later during binding.
         */
        public ClassifyViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.sdv_classify);
            contentTv = itemView.findViewById(R.id.tv_content);
            classifyRow = itemView.findViewById(R.id.row_recv_classify);
        }
    }



    /**
     * Holder for a text card row with the sending state views: status icon, ack and delivered
     * labels, and a progress bar. Its row container comes from row_sent_classify.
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
        public TextView timestamp ,age, height, pairDesc;
        public ImageView userHead, myHeader, heHeader;
        public View line;
        public RelativeLayout picRow;

        /**
         * The explicit casts throw ClassCastException if a view with the same id has another type
         * in the layout passed in.
         */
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
        public ImageView topImage;
        public TextView innerTitle, outerTitle, timestamp;
        public MixedItemAdapter adapter;
        public RecyclerView recyclerView;

        /**
         * The nested list is fully set up once here. Binding code should only feed data to
         * getAdapter(), so recycling the row does not rebuild the list.
         */
        public MixedCardViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            innerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            outerTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The layout manager must be set before the list is laid out, because a RecyclerView
            // without one lays out no items.
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            adapter = new MixedItemAdapter(getAppContext());
            // The divider is added once per holder. Adding it again on every bind would stack
            // decorations, since each call to addItemDecoration appends another one.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getAppContext()));
            // With nested scrolling off, the inner list does not take scroll gestures for itself,
            // and the outer chat list keeps scrolling smoothly over this card.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        /**
         * Returns the same adapter instance on every call, so data set through it shows in this
         * row's nested list.
         */
        public MixedItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * 图片发送者
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp ,contentText,percentage;
        public ProgressBar progressBar;
        public ImageView userHead, sendPicture, statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public VariableStateButton viewButton;
        public RelativeLayout picRow;

        /**
         * The progressBar field here comes from id progressBar, not from pb_sending as in the text
         * and file holders.
         */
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
        public TextView timestamp,name ,contentText,percentage;
        public ProgressBar progressBar;
        public ImageView userHead, receivePicture;
        public VariableStateButton viewButton;
        public RelativeLayout picRow;

        /**
         * picRow comes from row_recv_pic, unlike the sent picture holder, which uses row_sent_pic.
         */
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
        public TextView timestamp, title,date,content;
        public RelativeLayout detailLayout;
        public View top;
        public final TemplateItemAdapter adapter;
        public RecyclerView recyclerView;

        /**
         * The list is configured once at construction, and later binds only update the adapter.
         * Nested scrolling is off so the outer chat list handles the scroll gestures.
         */
        public ServicePushViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = (TextView)itemView.findViewById(R.id.tv_timestamp);
            title = (TextView)itemView.findViewById(R.id.tv_title);
            date = (TextView)itemView.findViewById(R.id.tv_date);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);
            content = (TextView)itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout)itemView.findViewById(R.id.rl_detail);
            top = (View) itemView.findViewById(R.id.divider);
            // FullyLinearLayoutManager is used here instead of the plain LinearLayoutManager that
            // the mixed card uses.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(adapter);
        }
        /**
         * Always returns the final adapter created in the constructor, never null.
         */
        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Holder for a sent file row. It also carries a GIF layout and image, so one row layout can
     * show either a file container or a GIF.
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
     * Holder for a received file row, with the sender name and a progress bar but no status or ack
     * views.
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

}
