/*
 * Lists keyword-reply entries as coloured text rows and reports the title of a tapped row to an
 * OnKeyWordClickListener. The first entry acts as a heading: it is shown without a number and gets
 * no click handler, while later entries are numbered by their position. Each row's text colour
 * comes from the entry as a hex string, with or without a leading #.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyWordReplyAdapter extends RecyclerView.Adapter {

    public List<KeyWordReplyEntity> keyWords = new ArrayList<>();

    public Context context;
    public OnKeyWordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy; null is allowed and shows no rows.
     */
    public void setKeyWords(List<KeyWordReplyEntity> keyWords) {
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }


    /**
     * Rows bound before this call get no click handler until they are bound again.
     */
    public void setListener(OnKeyWordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return keyWords == null ? 0 : keyWords.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        KeyWordViewHolder keyWordViewHolder = new KeyWordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_normal_textview, parent, false));

        return keyWordViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final KeyWordViewHolder keyWordViewHolder = (KeyWordViewHolder) holder;
        final KeyWordReplyEntity entity = keyWords.get(position);
        // Position 2 with the title Price shows 2.Price; position 0 shows only the title.
        if (position != 0) {
            keyWordViewHolder.textView.setText(position + "." + entity.getTitle());
        } else {
            keyWordViewHolder.textView.setText("" + entity.getTitle());
        }
        String color = entity.getColor();
        // A value such as FF0000 is read as #FF0000, and null or empty falls back to color_222222.
        // Color.parseColor throws IllegalArgumentException for text it cannot read as a colour.
        if (color != null && !TextUtils.isEmpty(color)) {
            //包含#时直接用#和字符串
            if (color.contains("#")) {
                keyWordViewHolder.textView.setTextColor(Color.parseColor(color));
            } else {//不包含#时加上再去转换
                keyWordViewHolder.textView.setTextColor(Color.parseColor("#" + color));
            }
        } else {
            keyWordViewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_222222));
        }

        // Returning here skips only the click handler, because text and colour are already set.
        if (listener == null || position == 0) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onKeyWordSelected(entity.getTitle());
            }
        });
    }


    public static class KeyWordViewHolder extends BaseView {

        public TextView textView;

        public KeyWordViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) getView(R.id.textview);

        }
    }

    public interface OnKeyWordClickListener {
        void onKeyWordSelected(String keyWord);
    }

}
