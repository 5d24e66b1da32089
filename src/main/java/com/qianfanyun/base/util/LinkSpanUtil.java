/*
 * Finds the name with indexOf and attaches a ClickableSpan over it. The span opens url through
 * ActivityNavigator and draws in colorRes without an underline. Then link movement is enabled on
 * the TextView.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app107059.util.ActivityNavigator;

/**
 * Turns the first occurrence of a name in a chat text into a link that opens its url.
 */
public class LinkSpanUtil {

    public static void addLinkSpan(final Context context, TextView textView, SpannableStringBuilder text, String name,
                                   final String url, final int colorRes) {
        if (name == null || name.isEmpty()) {
            return;
        }
        // Only the first match is linked; for example, in "see 群A" the name "群A" gives start 4 and
        // end 6.
        int start = text.toString().indexOf(name);
        if (start < 0) {
            // With no match, neither the span nor the movement method is set.
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.openUrl(context, url, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, colorRes));
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps do not reach the span's onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
