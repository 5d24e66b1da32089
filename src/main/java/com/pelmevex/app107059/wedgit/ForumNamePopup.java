/*
 * A drop-down list of a forum's theme types, built in code. setData must run before the popup is
 * shown, or it opens as an empty white strip. Each row shows a type's name and is coloured by that
 * type's select flag. A tap posts a ThemeTypeSelectEvent with the type id on the app bus.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.forum.ThemeTypeEntity;
import com.pelmevex.app107059.event.forum.ThemeTypeSelectEvent;

import java.util.List;

/**
 * 版块的主题分类弹窗：点一个分类发出ThemeTypeSelectEvent(分类id)
 */
public class ForumNamePopup extends PopupWindow {
    private final Context context;
    private final LinearLayout list;

    public ForumNamePopup(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setData(List<ThemeTypeEntity.TypesBean> types) {
        // Rows from an earlier call are cleared, so each call replaces the list; types must not be
        // null.
        list.removeAllViews();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final ThemeTypeEntity.TypesBean type : types) {
            TextView item = new TextView(context);
            item.setText(type.getTypename());
            item.setPadding(padding, padding, padding, padding);
            // The colour reflects isSelect at the time of this call, so a later change to the
            // entities needs another setData.
            item.setTextColor(context.getResources().getColor(type.isSelect() ? R.color.color_main : R.color.color_666666));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup stays open after the post; dismissPopup closes it.
                    MyApplication.getBus().post(new ThemeTypeSelectEvent(type.getTypeid()));
                }
            });
            list.addView(item);
        }
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        dismiss();
    }
}
