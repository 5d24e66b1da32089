package com.pelmevex.app107059.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text folded to two lines; a tap unfolds it (and folds it again when it unfolds in place).
 */
public class ExpandTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 2;
    private ExpandListener expandListener;
    private boolean expanded;

    public interface ExpandListener {
        void onCollapse(ExpandTextView view);

        void onExpand(ExpandTextView view);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** expandInline: a tap unfolds the text here; otherwise it only tells the listener. */
    public void setExpandText(CharSequence text, int maxWidth, boolean expanded, boolean expandInline) {
        // Each call resets the fold state to the caller's value; taps toggle it afterwards.
        this.expanded = expanded;
        setMaxWidth(maxWidth);
        setText(text);
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        // The listener is replaced on each call, so the latest expandInline is the one that
        // applies.
        setOnClickListener(v -> {
            if (this.expanded) {
                this.expanded = false;
                setMaxLines(FOLDED_LINES);
                if (expandListener != null) {
                    expandListener.onCollapse(this);
                }
            } else {
                // When not inline, the text stays at two lines and expanded stays false, so every
                // tap reports onExpand again.
                if (expandInline) {
                    this.expanded = true;
                    setMaxLines(Integer.MAX_VALUE);
                }
                if (expandListener != null) {
                    expandListener.onExpand(this);
                }
            }
        });
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }
}
