/*
 * Shows reply items as rows, each with an editable text box followed by its image thumbnails and
 * an add-image button. Typing writes straight into the bound AddImgTextEntity through a watcher
 * that is set up once per holder. Focus changes, and each binding of the first row, are posted on
 * the bus along with the EditText. The add button opens PhotoActivity for a result tagged with the
 * row's position, and refreshImages rebinds one row after its images change. insertAtUser edits
 * the text and at-markup of the item that last had focus.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.PostPublicActivity;
import com.pelmevex.app107059.activity.photo.PhotoActivity;
import com.pelmevex.app107059.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app107059.event.forum.UploadEvent;
import com.pelmevex.app107059.wedgit.PasteEditText;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.util.List;

/**
 * 回帖的图文列表：每条一个输入框和它的图片，图片后面有一个添加按钮
 */
public class AddImgTextAdapter extends RecyclerView.Adapter<AddImgTextAdapter.ItemHolder> {
    private final Context context;
    /**
     * Held by reference, so addItem and the text watcher change the caller's list and entities.
     */
    private final List<AddImgTextEntity> items;
    private final int type;
    private final Handler handler;
    /**
     * Applied to every row's text box at bind time; false until setEditable(true) is called.
     */
    private boolean editable;
    /**
     * Adapter position of the text box that last gained focus, 0 before any has; insertAtUser
     * writes to that item.
     */
    private int focusPosition;

    public AddImgTextAdapter(Context context, List<AddImgTextEntity> items, int type, Handler handler) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.handler = handler;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Every row must rebind to pick up the new enabled state.
        notifyDataSetChanged();
    }

    public void addItem(AddImgTextEntity item) {
        items.add(item);
        // The new item is the last row, so only that insert is announced.
        notifyItemInserted(items.size() - 1);
    }

    public void refreshImages(int position) {
        notifyItemChanged(position);
    }

    /**
     * Puts "@name " at the end of the focused item's text and its markup [at=uid]name[/at] into
     * the item's at-content; type 1 means the "@" was typed already.
     */
    public void insertAtUser(String nickname, int userId, int type) {
        // Ignores a focus position left over from a list that has since shrunk.
        if (focusPosition < 0 || focusPosition >= items.size()) {
            return;
        }
        AddImgTextEntity item = items.get(focusPosition);
        String text = item.getInputContent() == null ? "" : item.getInputContent();
        // With no markup yet, the plain text becomes its start, so earlier words are kept.
        String at = TextUtils.isEmpty(item.getAtContent()) ? text : item.getAtContent();
        // Example, type 1 with text "hi @", nickname Ann and uid 7: the input becomes "hi @Ann "
        // and the at-content "hi @[at=7]Ann[/at] ". With type 0 and text "hi ", both get the "@":
        // "hi @Ann " and "hi [at=7]@Ann[/at] ".
        String prefix = type == 1 ? "" : "@";
        item.setInputContent(text + prefix + nickname + " ");
        // Only the entity changes here; the row shows the new text once it is rebound.
        item.setAtContent(at + "[at=" + userId + "]" + prefix + nickname + "[/at] ");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_add_img_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        final AddImgTextEntity item = items.get(position);
        // Unlinks the watcher first: setText fires afterTextChanged, and on a recycled holder it
        // would otherwise copy this item's text into the previous item.
        holder.bound = null;
        holder.etContent.setText(item.getInputContent());
        holder.etContent.setHint(item.getHintName());
        holder.etContent.setEnabled(editable);
        holder.bound = item;
        // Reads getAdapterPosition when the event happens, because inserted rows can shift this
        // holder after binding.
        holder.etContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusPosition = holder.getAdapterPosition();
            }
            UploadEvent event = new UploadEvent();
            event.setType("type_focus");
            event.setFocus(hasFocus);
            event.setPosition(holder.getAdapterPosition());
            event.setEditText(holder.etContent);
            MyApplication.getBus().post(event);
        });
        // Row 0 announces its text box every time that position is bound.
        if (position == 0) {
            UploadEvent event = new UploadEvent();
            event.setType("TYPE_FIRST_ITEM");
            event.setEditText(holder.etContent);
            MyApplication.getBus().post(event);
        }
        // Recycled holders keep the previous item's thumbnails, so they are cleared before
        // refilling.
        holder.llImages.removeAllViews();
        int size = context.getResources().getDimensionPixelSize(R.dimen.add_img_text_image_size);
        // getImagePath must not be null; entries whose url is "add" get no thumbnail.
        for (ForumQiNiuKeyEntity image : item.getImagePath()) {
            if ("add".equals(image.getUrl())) {
                continue;
            }
            SimpleDraweeView view = new SimpleDraweeView(context);
            view.setImageURI(image.getUrl());
            holder.llImages.addView(view, new LinearLayout.LayoutParams(size, size));
        }
        // The add button comes after the thumbnails and has the same square size.
        ImageView add = new ImageView(context);
        add.setImageResource(R.mipmap.icon_add_image);
        add.setOnClickListener(v -> {
            Intent intent = new Intent(context, PhotoActivity.class);
            // Sends the current position so the result can be matched to this row; context must be
            // an Activity for the cast below.
            intent.putExtra("BACK_POSITION", holder.getAdapterPosition());
            ((Activity) context).startActivityForResult(intent, PostPublicActivity.REQUEST_CODE_ADD_PHOTO);
        });
        holder.llImages.addView(add, new LinearLayout.LayoutParams(size, size));
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final PasteEditText etContent;
        final LinearLayout llImages;
        AddImgTextEntity bound;

        ItemHolder(View itemView) {
            super(itemView);
            etContent = itemView.findViewById(R.id.et_content);
            llImages = itemView.findViewById(R.id.ll_images);
            // Added once per holder rather than on every bind, so recycling does not stack
            // watchers; it writes to whichever entity is bound at the time.
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        bound.setInputContent(s.toString());
                    }
                }
            });
        }
    }
}
