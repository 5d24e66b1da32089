/*
 * Builds a horizontal row of labels with white text on coloured backgrounds, all with the same
 * styling: 11sp text, plus 4dp of side padding and right margin. Each setter first removes every
 * existing label, so calling any of them replaces the row instead of adding to it. The three
 * setters feed tag groups, plain tag strings, or a level and group into that styling.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app107059.entity.my.UserTagEntity;

import java.util.List;

/**
 * A row of the user's level and authentication tags, one small label per tag group.
 */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(UserTagEntity tags) {
        removeAllViews();
        if (tags == null || tags.getGroups() == null) {
            return;
        }
        // Converts 4dp to pixels: at density 3 this is 12px, used for the side padding and the gap
        // to the next label.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        // One label per group, in list order, every one in the same blue.
        for (UserTagEntity.GroupsBean group : tags.getGroups()) {
            TextView label = new TextView(getContext());
            label.setText(group.getName());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setTextColor(0xFFFFFFFF);
            label.setBackgroundColor(0xFF15BFFF);
            label.setPadding(pad, 0, pad, 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = pad;
            addView(label, params);
        }
    }

    /** A listing's tags, after a red-packet label when it carries one (its one caller passes flag false). */
    public void setTags(List<String> tags, boolean hasRedPacket, boolean flag) {
        removeAllViews();
        if (hasRedPacket) {
            // When present, the red-packet label always comes first, ahead of the tags in their
            // list order.
            addLabel("红包", 0xFFFF4B4B);
        }
        for (String tag : tags) {
            addLabel(tag, 0xFF15BFFF);
        }
    }

    /** The level label, then the group label in its colour (meet members get a "相亲" label). */
    public void b(int level, String levelName, int gender, int isJoinMeet, String groupName, String groupColor) {
        removeAllViews();
        // With no level name the label reads "Lv" plus the number, so level 5 gives Lv5; gender 2
        // turns it pink, and any other value gives blue.
        addLabel(TextUtils.isEmpty(levelName) ? "Lv" + level : levelName, gender == 2 ? 0xFFFF6699 : 0xFF15BFFF);
        if (isJoinMeet == 1) {
            addLabel("相亲", 0xFFFF9900);
        }
        // An empty group name adds no group label, so the row then holds one or two labels.
        if (!TextUtils.isEmpty(groupName)) {
            int color = 0xFF999999;
            try {
                color = Color.parseColor(groupColor);
            } catch (RuntimeException ignored) {
                // no or bad colour: grey
            }
            addLabel(groupName, color);
        }
    }

    private void addLabel(String text, int color) {
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(0xFFFFFFFF);
        label.setBackgroundColor(color);
        label.setPadding(pad, 0, pad, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = pad;
        addView(label, params);
    }
}
