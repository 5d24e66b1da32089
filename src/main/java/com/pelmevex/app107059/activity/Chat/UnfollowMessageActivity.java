/*
 * Shows the chat conversations whose latest message marks the other party as not followed, and
 * lets the user delete them all at once. The init method binds the views, then
 * clearCurrentActivity gathers the SDK's conversations, sorts them newest first and copies the
 * matching ones into the shared conversations list. The requestGlobalAd method then hands that
 * list to the adapter and shows an empty state when nothing matched. The clear button opens a
 * confirm dialog whose confirm button deletes every listed conversation through the SDK and
 * empties the adapter.
 */
package com.pelmevex.app107059.activity.Chat;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.adapter.ConversationAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.wangjing.utilslibrary.LogUtil;
import account.UserManager;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog2;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class UnfollowMessageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.rl_clear_msg)
    RelativeLayout rl_clear_msg;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    /**
     * Filled by clearCurrentActivity, handed to the adapter, and walked again by clearAllMessages
     * when the user clears everything.
     */
    List<EMConversation> conversations = new ArrayList<>();
    ConversationAdapter adapter;

    @Override
    protected void initLayout() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unfollow_message);
        ButterKnife.bind(this);
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new ConversationAdapter(this, this);
        loadingView.showLoading(false);
        setListeners();
        // Must run before requestGlobalAd, which passes this list to the adapter and reads its
        // size to decide on the empty view.
        clearCurrentActivity();
        requestGlobalAd();
    }

    ConfirmDialog2 dialog;

    private void requestGlobalAd() {
        // The clear button's listener, set earlier, reads this field only when clicked, so
        // creating the dialog here still works.
        dialog = new ConfirmDialog2(context);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setRecycleChildrenOnDetach(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setData(conversations);
        loadingView.dismissLoadingView();

        // With no matching conversations, the empty message replaces the list.
        if(conversations.size() == 0){
            loadingView.showEmpty(context.getString(R.string.chat_unfollow_empty_msg),false);
        }
    }

    private void setListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnfollowMessageActivity.this.finish();
            }
        });

        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                // The confirm listener is set again each time the dialog opens, replacing the
                // previous one rather than adding to it.
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UnfollowMessageActivity.this.clearAllMessages();
                        UnfollowMessageActivity.this.dialog.dismiss();
                        adapter.clearData();
                        loadingView.showEmpty(context.getString(R.string.chat_unfollow_empty_msg),false);
                    }
                });
            }
        });
    }

    /**
     * 删除列表中的所有会话及其消息
     */
    private void clearAllMessages() {
        for(ListIterator<EMConversation> iterator = conversations.listIterator(); iterator.hasNext();){
            EMConversation emConversation = iterator.next();
            EMMessage emMessage = emConversation.getLastMessage();
            // The conversation is keyed by the other party: if the current user (say uid 42) sent
            // the last message, its from is "42", so getUserName is used instead; a message from
            // "17" deletes conversation "17".
            String from = emMessage.getFrom();
            if(from.equals(UserManager.getInstance().getUid() + "")){
                from = emMessage.getUserName();
            }
            LogUtil.d("clearMsg","MyUid: "+UserManager.getInstance().getUid() +"; from: " + from + "; username: " + emMessage.getStringAttribute("from","") + "; to: " + emMessage.getStringAttribute("to",""));
            // Passing true deletes the stored messages along with the conversation.
            EMClient.getInstance().chatManager().deleteConversation(from, true);
        }
    }

    protected void clearCurrentActivity() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iterates the SDK's map while holding its lock; conversations with no messages are
        // skipped, so every kept pair has a last message to read.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A sort failure is only printed, and the unsorted list is still filtered below.
        try {
            sortConversationsByTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String myUid = UserManager.getInstance().getUid() + "";
        // keep only conversations whose last message carries a follow flag of 0
        for (Pair<Long, EMConversation> sortItem : sortList) {
            int isfollowed;
            // Which flag is read depends on who sent the last message: "mefollowed" when the
            // current user did, "followed" otherwise. A missing attribute defaults to 1, so only
            // an explicit 0 is kept.
            if(sortItem.second.getLastMessage().getFrom().equals(myUid)){
                isfollowed = sortItem.second.getLastMessage().getIntAttribute("mefollowed",1);
            }else {
                isfollowed = sortItem.second.getLastMessage().getIntAttribute("followed",1);
            }
            if(isfollowed == 0){
                LogUtil.d("loadConversationList","isfollowed==0");
                this.conversations.add(sortItem.second);
                // Listed conversations are marked read as soon as they are shown here.
                sortItem.second.markAllMessagesAsRead();
            }
        }
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationsByTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts by last-message time, newest first: for times 100 and 200 the comparator returns
        // 1, so 200 comes first.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                // Uses equals because the times are boxed Long values, which == would compare by
                // reference.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }



    @Override
    public void onBackPressed() {
        finish();
    }
}
