/*
 * Builds a SpannableStringBuilder from the content and colours every "#name#" mark for each given
 * topic. The text is returned for the caller to set; the TextView passed in is not changed.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

/**
 * Post text as shown: each "#topic#" of the post's topics in the given colour.
 */
public class BaaSRichTextUtil {

    public static CharSequence parseContent(Context context, TextView textView, String content, boolean parseEmoji,
                                            List<TopicEntity.DataEntity> tags, int from, int type, int authorId,
                                            boolean parseAt, int colorRes, boolean singleLine) {
        // content must be non-null, because both the builder and the indexOf search below read it.
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        if (tags != null) {
            // The colour is resolved once per call, before the loop, and shared by every match.
            int color = ContextCompat.getColor(context, colorRes);
            for (TopicEntity.DataEntity tag : tags) {
                String mark = "#" + tag.getName() + "#";
                // The search resumes after the whole mark, so matches never overlap: in "#a#a#"
                // with topic a only positions 0 to 3 are coloured.
                for (int i = content.indexOf(mark); i >= 0; i = content.indexOf(mark, i + mark.length())) {
                    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of a mark uncoloured;
                    // each match needs its own span object, since one span can mark only one
                    // range.
                    text.setSpan(new ForegroundColorSpan(color), i, i + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
