/*
 * Shows a dialog of up to three tappable text rows plus a divider, inflated from one layout. Both
 * constructors keep the context and call initViews, which binds the rows and divider and lets a
 * tap outside cancel. Callers then pick a fill method for one, two or three rows and attach a
 * click listener per row. Visibility and outside-cancel settings persist across calls, so each
 * fill method starts from what earlier ones left.
 */
package com.pelmevex.app107059.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app107059.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

/**
 * 描述：多功能Dialog
 */

public class ThreeItemDialog extends Dialog {

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public View divider;
    /**
     * Kept for the dp conversion in setThreeItems.
     */
    public Context context;

    public ThreeItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public ThreeItemDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    public TextView getFirstText() {
        return firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }

    public TextView getThirdText() {
        return thirdText;
    }

    //初始化view
    public final void initViews() {
        setContentView(R.layout.dialog_custom_item);
        firstText = findViewById(R.id.text_1);
        secondText = findViewById(R.id.text_2);
        thirdText = findViewById(R.id.text_3);
        // The divider starts in whatever state the layout gives it; only setThreeItems changes it,
        // making it visible.
        divider = findViewById(R.id.divider_2);
        setCanceledOnTouchOutside(true);
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        firstText.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondText.setOnClickListener(listener);
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdText.setOnClickListener(listener);
    }

    //两项内容展示
    public void setTwoItems(String text1, String text2) {
        firstText.setText(text1);
        secondText.setText(text2);
        // Hides only the third row; the second keeps any visibility an earlier call left.
        thirdText.setVisibility(View.GONE);
    }

    /**
     * The int named textSize is applied as the text color of all three rows, and dp as their text
     * size in scaled pixels.
     */
    public void setThreeItems(String style1, String style2, String text, int textSize, float dp) {
        // Fixes the first row at 48 dp tall, with no padding and centered text, on every call.
        firstText.setHeight(DensityUtil.dp2px(context, 48f));
        firstText.setPadding(0, 0, 0, 0);
        firstText.setGravity(Gravity.CENTER);

        firstText.setText(style1);
        secondText.setText(style2);
        thirdText.setText(text);
        firstText.setTextColor(textSize);
        secondText.setTextColor(textSize);
        thirdText.setTextColor(textSize);
        firstText.setTextSize(dp);
        secondText.setTextSize(dp);
        thirdText.setTextSize(dp);
        divider.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.VISIBLE);
        // Turns outside-tap cancelling off; no other method in this class turns it back on, so it
        // stays off for this instance.
        setCanceledOnTouchOutside(false);
    }

    //单项展示
    public void showSingleItem(String text1) {
        firstText.setText(text1);
        secondText.setVisibility(View.GONE);
        // A later setItems shows the third row again but not the second.
        thirdText.setVisibility(View.GONE);
    }

    //三项展示
    public void setItems(String text1, String text2, String text3) {
        LogUtil.e("morton_test", "first: " + text1);
        LogUtil.e("morton_test", "item1: " + firstText);
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setText(text3);
        // Only the third row is made visible, so a second row hidden by showSingleItem stays
        // hidden.
        thirdText.setVisibility(View.VISIBLE);
    }
}
