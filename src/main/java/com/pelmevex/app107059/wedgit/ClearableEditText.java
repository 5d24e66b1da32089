/*
 * An EditText that shows a clear icon at its right only while it has focus and holds text. A text
 * watcher and focus changes both keep the icon in step through one update method. An up-touch over
 * the icon's area either calls the registered clear listener or empties the text, which then hides
 * the icon.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelmevex.app107059.R;

/**
 * 输入框：有内容且获得焦点时右侧显示清除图标，点击清空(或交给OnClickClearListener)
 */
public class ClearableEditText extends AppCompatEditText {

    public interface OnClickClearListener {
        void onClick();
    }

    private final Drawable clearIcon;
    private OnClickClearListener onClickClearListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon gets its bounds once here, because setCompoundDrawables draws a drawable at the
        // bounds it already has.
        clearIcon = ContextCompat.getDrawable(context, R.drawable.icon_edit_clear);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        onClickClearListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // This keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the icon's left edge to the view's right edge, padding included.
        // For example, width 300, right padding 10 and an icon 40 wide accept x at 250 or more.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            if (onClickClearListener != null) {
                onClickClearListener.onClick();
            } else {
                // Empty text fires afterTextChanged, which removes the icon.
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
