/*
 * Fills a vertical panel with one text item per expression of every stored pack, and wires each
 * item to edit the given EditText. The pack index is read again from storage on every bindEditText
 * call.
 */
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;

/**
 * 表情面板：列出已下载的表情，点击一个表情把它的代码写进绑定的输入框光标处
 */
public class ChatExpressionView extends LinearLayout {

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindEditText(FragmentManager fragmentManager, final EditText editText) {
        // Each bind starts from an empty panel, so repeated binds never duplicate items.
        removeAllViews();
        for (ExpressionClassification classification : ExpressionManager.getInstance().getClassifications()) {
            for (final EveryExpression expression : classification.allExpression) {
                TextView item = new TextView(getContext());
                item.setText(expression.getName());
                // Replaces the selected text with the expression code, or inserts it at the cursor
                // when nothing is selected. A missing cursor (-1) is clamped to 0, which puts the
                // code at the start.
                item.setOnClickListener(v -> editText.getText().replace(Math.max(editText.getSelectionStart(), 0),
                        Math.max(editText.getSelectionEnd(), 0), expression.getName()));
                addView(item);
            }
        }
    }
}
