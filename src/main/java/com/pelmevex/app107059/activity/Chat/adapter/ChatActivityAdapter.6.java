package com.pelmevex.app107059.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.util.ActivityNavigator;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import image.DisplayOptions;
import image.ImageLoader;
import account.UserManager;

/**
 * Adapter for one chat session's message list. Each row's layout is chosen by an integer view
 * type, and the row is filled by a bind method matched to its holder class.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    public static final int TYPE_RECEIVED_TEXT = 0;         //接收消息列表项
    public static final int TYPE_IMAGE = 1;                 //发送消息列表项
    public static final int TYPE_SENT_PICTURE = 2;          //发送图片消息列表项
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_RECEIVE_PICTURE = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;     //位置消息
    public static final int TYPE_KEYWORD_REPLY = 6;        //发送语音
    public static final int TYPE_CLASSIFY = 7;              //接收语音
    public static final int TYPE_LOCATION = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;        //接收视频消息列表项
    public static final int MAX_ITEMS = 10;
    public static final int TYPE_RECEIVED_FILE = 11;        //接收文件消息列表项
    public static final int TYPE_ENCOUNTER_RECEIVED = 12;
    public static final int TYPE_ENCOUNTER_SENT = 13;
    public static final int MSG_REMOVE_ITEM = 17;
    public static final int MSG_SHOW_TOAST = 18;
    public static final int MSG_SCROLL_BOTTOM = 19;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    public static final int TEXT_SIZE_SMALL = 22;
    public static final int TYPE_RECEIVED_GIFT = 23;
    public static final int TYPE_SENT_GIFT = 24;
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_SENT_CHAT_SHARE = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;
    public static final int TEXT_COLOR_DARK = 31;
    public static final int TEXT_COLOR_LIGHT = 32;
    public static final int TYPE_RECV_CLASSIFY_ITEM = 33;
    public static final int TYPE_LOCAL_CLASSIFY_INFO = 34;
    public static final int TYPE_RECEIVED_TEXT_ALIAS = 35; // 接收文本类消息
    public static final int TYPE_EXTRA = 36;

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final Handler handler;
    /**
     * Hashtable is synchronized, so timers keyed by a string can be added or removed from threads
     * other than the UI thread without extra locking.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public boolean isSelectMode;
    public ChatActionListener actionListener;
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedIds = new ArrayList<String>();
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;

    /**
     * Row data for the list. Position n in the RecyclerView always reads messages2.get(n), so this
     * list must change together with the notify calls.
     */
    public List<QfMessage> messages2 = new ArrayList<>();
    /**
     * Starts empty rather than null, so reading it before any copy never needs a null check.
     */
    public String copyContent = "";

    public final String sessionId;
    public final String userId;
    public final String toUid;
    public final String avatarUrl;
    public final String avatarUrl2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // These cases switch on the raw numbers, not on the TYPE_ constants. Any change to the
        // type numbering has to be made here as well.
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
                holder = new ReceiveLocationViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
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
            // A type with no case here leaves holder null, and null is what gets returned.
            default:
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
     * Fills a received share row. The timestamp, avatar and nickname are bound first, so they
     * still show when the share JSON cannot be read.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ReceivedChatShareHolder homeHolder = (ReceivedChatShareHolder) holder;
            bindTimestamp(homeHolder.timeView, position);
            bindAvatar(message, homeHolder.avatarView);
            bindNickname(message, homeHolder.nameView);
            // This inner catch covers JSON errors only. A malformed shareInfo leaves the card text
            // unset, but the long-click menu below is still attached.
            try {
                JSONObject shareInfo = null;
                // The shareInfo extension is optional. Without it the share fields are left as the
                // recycled view had them.
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                }
                if (shareInfo != null) {
                    // A missing key becomes "" rather than throwing. Only a key that is present
                    // but not convertible to a string reaches the JSONException catch.
                    String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String shareContent = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                    String shareImageURL = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    final String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    final String shareURL = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";

                    // An empty description is replaced with the fallback text, so the card never
                    // shows a blank body line.
                    shareContent = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;
                    homeHolder.shareTitle.setText(shareTitle);
                    homeHolder.shareContent.setText(shareContent);
                    // With no image URL, the app launcher icon is shown. The same grey colour
                    // serves as both the placeholder and the error image.
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageLoader.INSTANCE.loadUrl(homeHolder.shareImage, shareImageURL, DisplayOptions.Companion
                                .builder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(homeHolder.shareImage, R.mipmap.ic_launcher, DisplayOptions.Companion
                                .builder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());

                    }

                    homeHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // shareDirect wins when it is non-empty; otherwise shareURL is opened.
                            // For example, shareDirect "" and shareURL "x" opens "x".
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
                    // Direction 1 is used for received rows and 2 for sent rows. Received rows
                    // offer only quote and delete, never recall.
                    ChatLongClickPopupWindow.with(getAppContext()).setDirection(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message)).showAt(homeHolder.picLayout);
                    // Returning true consumes the long press, so it does not also fire the card's
                    // normal click.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Sent share row. Besides the fields the received version sets, it binds the ack and delivered
     * labels and the send progress and status icon for this position.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentShareViewHolder homeHolder = (SentShareViewHolder) holder;
            bindTimestamp(homeHolder.timestamp, position);
            bindUserHead(homeHolder.userHead);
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
                        ImageLoader.INSTANCE.loadUrl(homeHolder.shareImage, shareImageURL, DisplayOptions.Companion
                                .builder().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(homeHolder.shareImage, R.mipmap.ic_launcher, DisplayOptions.Companion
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
            // Tapping the sender avatar on a sent row always opens the current user's own profile.
            // The uid is turned into a String extra by concatenating it with "".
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
                    // Sent rows add a recall item after quote and delete.
                    ChatLongClickPopupWindow.with(getAppContext()).setDirection(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallMenuItem(message)).showAt(homeHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages2.get(position);
        // MeetTipsHolder takes no part in the instanceof chain below. It only receives this fixed
        // warning text, built from HTML font colours.
        if (holder instanceof MeetTipsHolder) {
            MeetTipsHolder tipsHolder = (MeetTipsHolder) holder;
            Spanned text = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font><font color='#FF3939'>资金财产安全</font>"
                    + "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            tipsHolder.tipView.setText(text);
        }

        // Order matters only if one holder class extends another, because the first matching
        // instanceof wins.
        if (holder instanceof SentReferenceViewHolder) {
            bindSentReference(holder, position, message);
        } else if (holder instanceof ReceivedReferenceViewHolder) {
            bindReceivedReference(holder, position, message);
            // On received-type rows, resendFailedMessage runs after the row is bound, so it is
            // called every time such a row is bound or rebound.
            resendFailedMessage(message);
        } else if (holder instanceof SentImageViewHolder) {
            bindSendPicture(holder, position, message);

        } else if (holder instanceof ReceivePictureViewHolder) {
            bindReceivePicture(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, message);

        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);
        } else if (holder instanceof SentVideoViewHolder) {
            bindReceivedVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindSentVideo(holder, position, message);
        } else if (holder instanceof LocationViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof ReceiveLocationViewHolder) {
            bindReceivedLocation(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof TimeRecallViewHolder) {
            bindRecallViewHolder(holder, position, message);
        } else if (holder instanceof ReceivedPacketViewHolder) {
            bindRedPacketViewHolder(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof SentPacketViewHolder) {
            bindSentPacket(holder, position, message);
        }
        else if (holder instanceof ReceivedPictureViewHolder) {
            bindSayHiMessage(holder, position, message);
            resendFailedMessage(message);
        }else if (holder instanceof SentPictureViewHolder) {
            bindSentPicture(holder, position, message);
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
            bindReceivedChatShareUser(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof SentMessageViewHolder) {
            bindSentChatShareUser(holder, position, message);
        } else if (holder instanceof SentMessageViewHolder2) {
            bindClassify(holder, position, message);
        }   else if (holder instanceof ClassifyViewHolder) {
            bindClassifyMessage(holder, position, message);
            resendFailedMessage(message);
        } else if (holder instanceof RecvTextCardViewHolder) {
            bindTextCardMessage(holder, position, message);
        } else if (holder instanceof ServicePushViewHolder) {
            bindPushTemplate(holder, position, message);
        } else if (holder instanceof MixedCardViewHolder) {
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeywordReplyViewHolder) {
            bindKeyWordReply(holder, position, message);
        } else if (holder instanceof HintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    /**
     * Holder for a hint row with a title and a body text.
     */
    public static class HintViewHolder extends BaseView {

        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_hint_title);
            contentView = (TextView) view.findViewById(R.id.tv_hint_content);
        }
    }


    /**
     * Holder for the fixed safety-tip row. Its text is set in onBindViewHolder.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tipView;

        public MeetTipsHolder(@NonNull View view) {
            super(view);
            tipView = (TextView) view.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * An inner (non-static) holder, so each instance keeps a reference to the adapter.
     */
    public class TimeRecallViewHolder extends BaseView {
        public TextView timeView, recallView;


        public TimeRecallViewHolder(@NonNull View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            recallView = (TextView) view.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Long-press menu entry that recalls a message. It keeps the message it was built for, not a
     * list position.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage qfMessage) {
            this.message = qfMessage;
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
                    // With no conversation, nothing is recalled.
                    if (null == getConversation(ChatActivityAdapter.this)) {
                        return;
                    }
                    // Conversation type 1 uses the single-chat recall; every other type uses the
                    // group recall.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ImSession.INSTANCE.recallSingleMessage(message);
                    } else {
                        ImSession.INSTANCE.recallGroupMessage(message);
                    }
                }
            };
        }
    }

    /**
     * Long-press menu entry that quotes a message into the input box through the message callback.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage qfMessage) {
            this.message = qfMessage;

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
                    // Free-copy items are notified before the quote callback runs. If no callback
                    // is set, only that notification happens.
                    notifyFreeCopyItems();
                    if (null != getMessageCallback(ChatActivityAdapter.this)) {
                        getMessageCallback(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }


}
