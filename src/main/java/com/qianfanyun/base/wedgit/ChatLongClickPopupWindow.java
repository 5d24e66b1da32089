/*
 * Builds a popup menu for a chat row through a builder chain: create, then setDirection and
 * addItem as often as needed, then show. show lays the items out in a horizontal bar and returns
 * the PopupWindow it displays. Items appear in the order they were added, and each tap closes the
 * popup before running that item's listener. The popup sits one anchor-height above the anchor's
 * top, at the anchor's left edge or, for direction 2, at its horizontal middle.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-press menu over a chat row: one word per item in a dark bar above the pressed view.
 */
public class ChatLongClickPopupWindow {

    /** One entry of the menu. */
    public interface MenuItem {
        @NonNull
        String getText();

        @NonNull
        View.OnClickListener getClickListener();
    }

    private final Context context;
    private final List<MenuItem> items = new ArrayList<>();
    /**
     * Defaults to 0, which places the menu as direction 1 does.
     */
    private int direction;

    private ChatLongClickPopupWindow(Context context) {
        this.context = context;
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    /** 1: a received row (menu at its left), 2: a sent row (menu at its right) */
    public ChatLongClickPopupWindow setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public ChatLongClickPopupWindow addItem(MenuItem item) {
        items.add(item);
        return this;
    }

    public PopupWindow show(View anchor) {
        LinearLayout bar = new LinearLayout(context);
        // Translucent dark grey: alpha CC over 333333.
        bar.setBackgroundColor(Color.parseColor("#CC333333"));
        final PopupWindow popupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Converts 10 dp to pixels; at density 3.0 this gives 30 px of padding on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (final MenuItem item : items) {
            TextView word = new TextView(context);
            word.setText(item.getText());
            word.setTextColor(Color.WHITE);
            word.setPadding(padding, padding, padding, padding);
            word.setOnClickListener(v -> {
                // The popup is dismissed first, so it is already gone if the listener opens
                // another window.
                popupWindow.dismiss();
                item.getClickListener().onClick(v);
            });
            bar.addView(word);
        }
        // With a background set, setOutsideTouchable lets a touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor at x=100 with width 400 gives x=300 for direction 2 and x=100
        // otherwise.
        int x = direction == 2 ? location[0] + anchor.getWidth() / 2 : location[0];
        // y is the anchor's top minus its height, so top 800 and height 120 give 680. With
        // NO_GRAVITY, x and y are the screen position of the popup's top-left corner.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] - anchor.getHeight());
        return popupWindow;
    }
}
