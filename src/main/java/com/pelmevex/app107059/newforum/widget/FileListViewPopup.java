/*
 * Shows a post's attachment files in a scrolling popup, one row each with the file name, an upload
 * state text and a delete action. It works on the caller's own list: addData appends to it and
 * delete removes from it, so the caller sees both changes. refresh rebuilds every row from that
 * list after each change and before each showing.
 */
package com.pelmevex.app107059.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import keyboard.SoftInputHelper;

/**
 * The attachment files of a post above the bottom bar: name, upload state, and a delete button.
 * It edits the list it is given (the page data's fujianFiles).
 */
public class FileListViewPopup extends PopupWindow {

    private final Context context;
    private final Activity activity;
    private final List<FileEntity> files;
    private final LinearLayout listView;

    public FileListViewPopup(Context context, Activity activity, List<FileEntity> files) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.files = files;
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        listView.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(listView);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and with a background drawable set, the popup is dismissed
        // by a tap outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        refresh();
    }

    public void addData(FileEntity file) {
        files.add(file);
        refresh();
    }

    /** Shows the list just above anchor (offset its height). */
    public void showPopup(View anchor, int anchorHeight) {
        // The keyboard is hidden first, then rows are rebuilt so the upload states current now are
        // shown.
        SoftInputHelper.hideSoftInput(activity);
        refresh();
        // Gravity.BOTTOM with a y offset of anchorHeight puts the popup's bottom edge that many
        // pixels above the window's bottom, just over a bar of that height.
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchorHeight);
    }

    private void refresh() {
        listView.removeAllViews();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final FileEntity file : files) {
            LinearLayout row = new LinearLayout(context);
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(context);
            name.setText(file.getFileName() + "  " + stateText(file.getUploadState()));
            // Width 0 with weight 1 lets the name take all the space left, keeping delete at the
            // row's right end.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(context);
            delete.setText("删除");
            delete.setTextColor(Color.RED);
            delete.setOnClickListener(v -> {
                files.remove(file);
                refresh();
            });
            row.addView(delete);
            listView.addView(row);
        }
    }

    /**
     * State 2 reads as uploaded, 3 as upload failed, and any other value, 0 and 1 included, as
     * still uploading.
     */
    private static String stateText(int state) {
        switch (state) {
            case 2:
                return "已上传";
            case 3:
                return "上传失败";
            default:
                return "上传中";
        }
    }
}
