/*
 * Shows a dialog of up to three tappable text rows inflated from one layout. Both constructors
 * call initViews, which binds the rows and lets a tap outside cancel the dialog. Callers then fill
 * the rows with setItems, setTwoItems or showSingleItem and attach a click listener per row. Row
 * visibility persists between calls, so each fill method starts from whatever earlier calls left.
 */
package com.pelmevex.app107059.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app107059.R;
import com.wangjing.utilslibrary.LogUtil;

public class CashItemDialog extends Dialog {

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    /**
     * Uses the shared dialog theme; the two-argument constructor takes any theme instead.
     */
    public CashItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        initViews();
    }

    public CashItemDialog(Context context, int theme) {
        super(context, theme);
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

    /**
     * Must run before any setter or listener method, since the row fields stay null until these
     * lookups assign them.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_custom_cash_item);
        firstText = findViewById(R.id.text_1);
        secondText = findViewById(R.id.text_2);
        thirdText = findViewById(R.id.text_3);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each listener is set on its own row, so one row's handler never fires for another.
     */
    public void setFirstClickListener(View.OnClickListener listener) {
        firstText.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondText.setOnClickListener(listener);
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdText.setOnClickListener(listener);
    }

    /**
     * Hides only the third row; the second row keeps whatever visibility an earlier call gave it.
     */
    public void setTwoItems(String text1, String text2) {
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setVisibility(View.GONE);
    }

    /**
     * Hides both lower rows; a later setTwoItems will not make the second row visible again.
     */
    public void showSingleItem(String text1) {
        firstText.setText(text1);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    /**
     * Makes only the third row visible again, so a second row hidden by showSingleItem stays
     * hidden.
     */
    public void setItems(String text1, String text2, String text3) {
        LogUtil.e("morton_test", "first: " + text1);
        LogUtil.e("morton_test", "item1: " + firstText);
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setText(text3);
        thirdText.setVisibility(View.VISIBLE);
    }
}
