package com.pelmevex.app107059.activity.Chat.adapter;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;

import chatcache.ChatCacheManager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app107059.util.ChatTimeUtil;
import com.pelmevex.app107059.util.SmileUtils;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.LinkSpanUtil;
import com.qianfanyun.base.util.RedPacketUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtil;

import imcheck.MessageChecker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import listener.NoDoubleClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timeutil.TimeUtils;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MSG_REFRESH = 2;

    public static final int MSG_UPDATE_ITEM = 16;
    public static final int MSG_REMOVE_ITEM = 17;
    public static final int MSG_SHOW_TOAST = 18;
    public static final int MSG_SCROLL_BOTTOM = 19;

    public static final int TEXT_COLOR_DARK = 31;
    public static final int TEXT_COLOR_LIGHT = 32;

    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final Handler handler;
    public boolean isSelectMode;
    public final String toUid;

    public Map<String, ChatListener> audioPlayers = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    public static Context appContext;

    public final QfConversation conversation;

    public final String avatarUrl;
    public final String sessionId;
    public final String appId;
    public final String avatarUrl2;
    public final String userId;
    public final float baseSize;
    public final float maxBubbleWidth;
    public final float heightLimit;


    public static class TimestampViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNoticeText;



        public TimestampViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            groupNoticeText = view.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Binds a system-notice row. A message carrying a "sys_msg" extension supplies its own type
     * and text, and these replace the plain content. Any exception inside leaves the row as it was
     * bound before.
     */
    public final void bindTimestampViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            TimestampViewHolder h = (TimestampViewHolder) holder;
            updateTimeText(h.timestamp, position);
            String text = message.getContent();
            // Notice type 0 means no icon. If "sys_msg" is absent or cannot be parsed, i stays 0
            // and the plain message content is shown.
            int i = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject sysMsg = message.getJsonObjectExt("sys_msg");
                    i = sysMsg.getInt("type");
                    text = sysMsg.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (i == 0) {
                // Drawables are cleared explicitly because holders are recycled. A row reused
                // after a type-1 notice would otherwise keep the red packet icon.
                h.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (i == 1) {
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws nothing unless the bounds are set, so the drawable is
                // sized to its intrinsic minimum.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                h.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                //设置图片和文字之间的间隔
                h.groupNoticeText.setCompoundDrawablePadding(14);
            }
            // Emoji spans are built first. The link spans below are added onto this same builder,
            // so both end up in the final text.
            SpannableStringBuilder span = SmileUtils.getSmiledText(getContext(), text, h.groupNoticeText, R.color.color_15bfff);
            JSONArray redirctArray = null;
            // The extension key is spelled "redirct" and must match exactly. A parse failure
            // leaves the array null, and the text is then shown without links.
            if (message.containsKey("redirct")) {
                try {
                    redirctArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (redirctArray != null) {
                List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(redirctArray.toString(), ChatAdminDirectEntity.class);
                // Each entry links its redirect name inside the notice text to its URL.
                for (ChatAdminDirectEntity entity : chatAdminDirectEntities) {
                    LinkSpanUtil.addLinkSpan(getContext(), h.groupNoticeText, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            h.groupNoticeText.setText(span);
        } catch (Exception e) {
        }
    }

    public class TimeRecallViewHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public TimeRecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }
    }


    public static List<FreeCopyItem> copyItems = new ArrayList<>();

    public List<QfMessage> messages2 = new ArrayList<>();

    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();


    public void setChatListener(ChatListener audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public ChatListener audioPlayer = null;

    /**
     * Shows the time label only when a gap starts. The first item always shows its time. Every
     * later item shows it only if its send time is outside the show interval from the previous
     * message; otherwise the label is hidden.
     */
    public final void bindTimeLabel(TextView timeView, int position) {
        QfMessage msg = messages2.get(position);
        long timestamp = msg.getSend_time();
        if (position == 0) {
            timeView.setText(ChatTimeUtil.formatChatTime(new Date(timestamp)));
            timeView.setVisibility(View.VISIBLE);
        } else {
            QfMessage preMsg = messages2.get(position - 1);
            // A null previous entry is treated as a gap, so the time is shown.
            if (preMsg != null && TimeUtils.isWithinShowInterval(timestamp, preMsg.getSend_time())) {
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setText(ChatTimeUtil.formatChatTime(new Date(timestamp)));
                timeView.setVisibility(View.VISIBLE);
            }
        }
    }



    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    /**
     * A recall row for a message sent by this user (direct 1) shows the fixed recall string.
     * Otherwise it shows the content text carried by the recall message.
     */
    public final void bindRecallViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        TimeRecallViewHolder recallViewHolder = (TimeRecallViewHolder) holder;
        updateTimeText(recallViewHolder.timeView, position);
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
        // A null list counts as empty, so no rows are requested.
        return messages2 == null ? 0 : messages2.size();
    }

    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages2.get(position);
        // A null entry gets type -1 instead of failing the lookup.
        if (message == null) {
            return -1;
        }
        try {
            // A failure while reading "meet_tips" is ignored, and classification continues.
            if (!StringUtil.isEmpty(message.getStringExt("meet_tips"))) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MessageChecker.isSpecialMessage(message)) {
            return message.getDirect() == 0 ? 0 : 1;
        }
        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                // A type-0 message with "sys_msg" becomes a system notice at once, before any
                // other extension is checked.
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                return message.getDirect() == 0 ? 3 : 2;
            case 3:
                return message.getDirect() == 0 ? 7 : 6;
            case 4:
                return message.getDirect() == 0 ? 9 : 8;
            case 5:
                return message.getDirect() == 0 ? 5 : 4;
            default:
                return message.getDirect() == 0 ? 0 : 1;
        }
        // 类型 0 和 1 的消息再按扩展字段区分
        if (message.containsKey("sensitive_hint")) {
            return 42;
        }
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
        // A group message without a sender uid is shown as a group notice row.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }
        if (message.containsKey("showType")) {
            // Only showType values 100, 101, 200, 201 and 300 have their own rows. Any other value
            // continues to the checks below.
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
            // shareType 5 uses its own layout pair (30/31). Every other share type uses 28/29.
            int shareType = shareInfo.getInteger("shareType");
            boolean isAVFav = shareType == 5;
            if (isAVFav) {
                return message.getDirect() == 0 ? 30 : 31;
            } else {
                return message.getDirect() == 0 ? 28 : 29;
            }
        }
        // A group message flagged with group_notice 1 is also shown as a notice row, even when it
        // has a sender.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        return message.getDirect() == 0 ? 0 : 1;
    }

    /**
     * Opens a red packet message. Handler message 4 is sent before the fast-click guard, so it
     * goes out even for a tap that is then ignored. A message without a "red_packet" object does
     * nothing.
     */
    public final void handleRedPacketMessage(QfMessage message) {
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
            // Missing keys keep these defaults: id 0, empty texts, status 0.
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
            // Chat type 1 is one-to-one chat. For a received packet there, the sender is the chat
            // partner, taken from ChatActivity.toUserUid. In a group, the sender comes from the
            // message's from_* extensions. For direct 1 the sender is the current user.
            if (message.getChat_type() == 1) {
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl2);
                } else {
                    // parseInt throws NumberFormatException on a non-numeric uid. It is caught
                    // below, and then the packet is not opened.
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
     * Shows the long-press menu above the pressed view. contentType chooses what the first button
     * does: 1 copies the text; 2 and the default only dismiss; 3 adds a "bigface" image to the
     * user's emoji or saves the image; 4 saves the video; 5 and 6 hide the button. Recall is
     * offered only for messages this user sent.
     */
    public final void showMessageMenu(View view, String text, int contentType, int position) {
        notifyFreeCopyItems();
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
        // The focusable popup, together with the transparent background, lets an outside touch
        // dismiss it.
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
                        if (getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    // The "" prefix turns a null content into the text "null"
                                    // instead of passing null to the clipboard.
                                    getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, "" + message.getContent()));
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
                if (text.contains("bigface")) {
                    tv_copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tv_copy.setText("添加到表情");
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            relayAddSmile(ChatActivityAdapter.this, text);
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
                            relaySaveImage(ChatActivityAdapter.this, text);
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
                        // The cast assumes that contentType 4 is used only for video messages.
                        QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) message.getContentObject();

                        String videoUrl = videoMessageContent.getUrl();
                        // The timestamp makes each saved file name distinct, e.g.
                        // qf_im_video_1700000000000.
                        String saveName = "qf_im_video_" + System.currentTimeMillis();
                        relayDownloadVideo(ChatActivityAdapter.this, videoUrl, saveName);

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
                    // Conversation type 1 recalls through the chat path. All other types use the
                    // group path.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ImSession.INSTANCE.recallChatMessage(message);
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
                        // The delete removes by adapter position. This relies on the
                        // conversation's message list having the same order as the rows.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        ChatCacheManager.INSTANCE.deleteMessage(message);
                    }
                    //  刷新View
                    uiHandler.sendEmptyMessage(0);
                    Message msg = uiHandler.obtainMessage(MSG_REFRESH);
                    // arg1 carries the index of the last row after the delete, for the refresh
                    // handler.
                    msg.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The y position is raised by the popup's height so the menu sits above the pressed view.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, viewLoaction[0], viewLoaction[1] - popupWindow.getHeight());
    }


    /**
     * Binds a red packet bubble. A missing status counts as 0. Statuses 0 and 1 and unknown values
     * show the active color and "查看红包". Statuses 2 to 4 show the faded color with a claimed, empty
     * or expired text. Any exception leaves the holder partly bound.
     */
    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedPacketViewHolder redPacketViewHolder = (ReceivedPacketViewHolder) holder;
            updateTimeText(redPacketViewHolder.timeText, position);
            bindHead(message, redPacketViewHolder.avatarImage);
            bindNickname(message, redPacketViewHolder.nameText);
            com.alibaba.fastjson.JSONObject jsonObjectExt = message.getFastJsonObjectExt("red_packet");

            String msg = jsonObjectExt.getString("red_packet_msg");
            int status = 0;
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
                    relayOpenRedPacket(ChatActivityAdapter.this, message);
                }
            });
            // A long press offers only deletion, through menu type 1. Returning true stops the tap
            // listener from firing as well.
            redPacketViewHolder.packetLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                            .setMenuType(1)
                            .setOnItemClickListener(new DeleteMenuItem(message))
                            .showAt(redPacketViewHolder.packetLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
