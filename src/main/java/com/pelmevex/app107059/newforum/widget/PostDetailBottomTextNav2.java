/*
 * Builds, top to bottom, a topic label, a row of text style buttons, the main button row
 * ll_daohang and an emoji panel, all in code. Style and emoji input goes to the RichEditor given
 * to bindWithEditor, while the attachment and vote actions need setDataAndListener to wire them to
 * the page's activity and data. A new vote is appended to data.items_data and reported to the
 * VoteChangeListener, and updateUi labels the vote button from the size of that list.
 */
package com.pelmevex.app107059.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app107059.newforum.activity.AddVotingActivity;
import com.pelmevex.app107059.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.wangjing.utilslibrary.StringUtil;

/**
 * The bottom bar of the publish page: text styles for the editor, emoji, attachment files and a
 * vote. Attachments are picked by the system file chooser (result code 1111 to the page).
 */
public class PostDetailBottomTextNav2 extends LinearLayout {

    /**
     * Told each time a vote is added from this bar, with the page data it was added to.
     */
    public interface VoteChangeListener {
        void change(PublishForumPageData data);
    }

    /** The row of buttons; popups open above it. */
    public LinearLayout ll_daohang;
    private final LinearLayout styleRow;
    private final TextView voteButton;
    private final TextView topicLabel;
    private final ExpressionView expressionView;
    /**
     * Null until bindWithEditor runs; until then style and emoji taps do nothing.
     */
    private RichEditor editor;
    private PublishForumPageData data;
    private VoteChangeListener voteChangeListener;

    public PostDetailBottomTextNav2(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topicLabel = new TextView(context);
        topicLabel.setVisibility(GONE);
        addView(topicLabel);
        styleRow = new LinearLayout(context);
        styleRow.setVisibility(GONE);
        addView(styleRow);
        // Each style button sends its command and value, null for the plain toggles, to
        // editor.execCommand.
        styleButton("B", "bold", null);
        styleButton("I", "italic", null);
        styleButton("H1", "formatBlock", "h1");
        styleButton("1.", "insertOrderedList", null);
        styleButton("•", "insertUnorderedList", null);
        styleButton("“", "formatBlock", "blockquote");
        ll_daohang = new LinearLayout(context);
        addView(ll_daohang);
        expressionView = new ExpressionView(context);
        expressionView.setVisibility(GONE);
        addView(expressionView);
        button(ll_daohang, "表情", v -> expressionView.setVisibility(expressionView.getVisibility() == VISIBLE ? GONE : VISIBLE));
        // Its click handler is only set in setDataAndListener, so before that call a tap does
        // nothing.
        voteButton = button(ll_daohang, "投票", null);
    }

    private TextView button(LinearLayout row, String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setOnClickListener(listener);
        row.addView(button);
        return button;
    }

    private void styleButton(String text, final String command, final String value) {
        button(styleRow, text, v -> {
            if (editor != null) {
                editor.execCommand(command, value);
            }
        });
    }

    public void setDataAndListener(final Activity activity, PublishForumPageData data, PublishInitConfig initConfig,
                                   ForumPublishPageParmer pageParmer) {
        this.data = data;
        // The emoji grid is built only for a FragmentActivity; otherwise the panel stays empty.
        if (activity instanceof FragmentActivity) {
            expressionView.initView(((FragmentActivity) activity).getSupportFragmentManager(), emojicon -> {
                if (editor != null) {
                    editor.insertText(emojicon.getEmojiStr());
                }
            });
        }
        // Each call appends another attachment button, so later data changes go through
        // updateDataAndListener, which adds no views.
        button(ll_daohang, "附件", v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            // The picked file comes back to the activity's onActivityResult with request code
            // 1111.
            activity.startActivityForResult(intent, 1111);
        });
        voteButton.setOnClickListener(v -> {
            // this.data is read on each tap, so data swapped in by updateDataAndListener is used.
            // With one item a tap opens AddVotingActivity; the returned entity is appended, the
            // size becomes 2 and updateUi relabels the button, after which taps stop here.
            if (this.data.items_data.size() > 1) {
                return; // the page's vote bar edits an existing vote
            }
            // The new item is typed 3, the type ForumPublishAdapter shows as a vote.
            ForumItemEntity vote = new ForumItemEntity();
            vote.setType(3);
            AddVotingActivity.Instance.navToActivity(activity, false, false, vote, entity -> {
                this.data.items_data.add(entity);
                updateUi();
                if (voteChangeListener != null) {
                    voteChangeListener.change(this.data);
                }
            });
        });
        updateUi();
    }

    /** The page data may be a new object after a board change. */
    public void updateDataAndListener(Activity activity, PublishForumPageData data, PublishInitConfig initConfig,
                                      ForumPublishPageParmer pageParmer) {
        this.data = data;
        updateUi();
    }

    /** A post started from a topic shows it (the page's ext) above the bar. */
    public void dealWithSpecialTopic(Activity activity, PublishForumPageData data, PublishInitConfig initConfig,
                                     ForumPublishPageParmer pageParmer) {
        // The label shows only for a non-empty ext, written as #ext#, and nothing in this class
        // hides it again.
        if (!StringUtil.isEmpty(pageParmer.ext)) {
            topicLabel.setText("#" + pageParmer.ext + "#");
            topicLabel.setVisibility(VISIBLE);
        }
    }

    public void bindWithEditor(RichEditor editor) {
        this.editor = editor;
    }

    public void setVoteChangeListener(VoteChangeListener listener) {
        voteChangeListener = listener;
    }

    public void updateUi() {
        // Null data, before setDataAndListener, keeps the plain label.
        voteButton.setText(data != null && data.items_data.size() > 1 ? "投票(已添加)" : "投票");
    }

    public void hideExpressionView() {
        expressionView.setVisibility(GONE);
    }

    /** The text styles show only while the keyboard is up. */
    public void keyBoardShow() {
        // keyBoardShow, keyBoardHidden and showZheZao all set the same row, so whichever runs last
        // decides; showZheZao(true) after keyBoardShow keeps the styles hidden while the title has
        // focus.
        styleRow.setVisibility(VISIBLE);
    }

    public void keyBoardHidden() {
        styleRow.setVisibility(GONE);
    }

    /** true while the title has focus: the text styles apply to the body only, so they hide. */
    public void showZheZao(boolean show) {
        styleRow.setVisibility(show ? GONE : VISIBLE);
    }
}
