/*
 * Shows the blocks of a post in a RecyclerView with one header view at adapter position 0, so list
 * index i always sits at adapter position i + 1. Body blocks of item type 7 become EditTexts whose
 * watcher writes typing back into the block and records it in editing. appendToBody then uses that
 * block as the target for emoji, topic and mention text. As PostItemTouchCallback.ItemTouchAdapter
 * it also reorders blocks on drag.
 */
package com.pelmevex.app107059.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.chat.ContactsDetailEntity;
import com.pelmevex.app107059.newforum.callback.PostItemTouchCallback;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.Collections;
import java.util.List;

/**
 * The blocks of a post being written, under a header view (position 0). Body text blocks (type 7)
 * are edited in place; emoji, topics and people are added to the body block last edited.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PostItemTouchCallback.ItemTouchAdapter {

    /**
     * -1 keeps the header's view type apart from the block types that getItemType returns.
     */
    private static final int TYPE_HEADER = -1;

    private final List<ForumItemEntity> list;
    private final RecyclerView recyclerView;
    private View headerView;
    /**
     * The body block last typed into; only the watcher in onBindViewHolder sets it, so it can
     * point at a block no longer in the list.
     */
    private ForumItemEntity editing;

    public ForumPublishAdapter(List<ForumItemEntity> list, RecyclerView recyclerView) {
        this.list = list;
        this.recyclerView = recyclerView;
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void addEmojicon(Emojicon emojicon) {
        appendToBody(emojicon.getEmojiStr());
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        appendToBody("#" + topic.getName() + "# ");
    }

    public void addAtPerson(ContactsDetailEntity person) {
        appendToBody("@" + person.getNickname() + " ");
    }

    private void appendToBody(String text) {
        // If editing is not in the list, the first type 7 block is used instead, and with no type
        // 7 block the text is dropped. Example: list [vote, text "hi"] with editing null picks
        // index 1; addTopic with name News makes it "hi#News# " and refreshes adapter position 2.
        ForumItemEntity target = list.contains(editing) ? editing : null;
        for (int i = 0; target == null && i < list.size(); i++) {
            if (list.get(i).getItemType() == 7) {
                target = list.get(i);
            }
        }
        if (target == null) {
            return;
        }
        target.content = target.content + text;
        target.contentWithOutHtml = target.content;
        notifyItemChanged(list.indexOf(target) + 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : list.get(position - 1).getItemType();
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // Without a header view, an empty View fills position 0 so the offset of one still
            // holds.
            view = headerView != null ? headerView : new View(parent.getContext());
        } else if (viewType == 7) {
            EditText editText = new EditText(parent.getContext());
            editText.setHint("请输入正文");
            view = editText;
        } else {
            view = new TextView(parent.getContext());
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        final ForumItemEntity item = list.get(position - 1);
        // Type 7 gets an EditText; the rest are TextViews, where a vote (type 3) shows its options
        // after a prefix and any other type its content.
        if (holder.itemView instanceof EditText) {
            EditText editText = (EditText) holder.itemView;
            // The tag holds the watcher of the block this recycled EditText showed before;
            // removing it first keeps setText from writing this item's text into that old block.
            TextWatcher old = (TextWatcher) editText.getTag();
            if (old != null) {
                editText.removeTextChangedListener(old);
            }
            editText.setText(item.content);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.content = s.toString();
                    item.contentWithOutHtml = item.content;
                    editing = item;
                }
            };
            editText.setTag(watcher);
            // The watcher is added only after setText, so binding alone never sets editing; only
            // real typing does.
            editText.addTextChangedListener(watcher);
        } else {
            ((TextView) holder.itemView).setText(item.getItemType() == 3 ? "投票: " + item.options : item.content);
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder) {
        // Adapter positions are shifted down by one to list indices, because the header takes
        // position 0.
        Collections.swap(list, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        list.remove(position);
        notifyItemRemoved(position + 1);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }
}
