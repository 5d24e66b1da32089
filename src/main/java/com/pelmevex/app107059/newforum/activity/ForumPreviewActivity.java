/*
 * Renders the post being written as HTML in a web view. The data arrives in a static field that
 * navToActivity sets before the screen starts. previewHtml builds the page, and onCreate loads it.
 * Both title-bar buttons only close the screen.
 */
package com.pelmevex.app107059.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows a post being written as it will read: its title, summary and blocks in a web view.
 */
public class ForumPreviewActivity extends AppCompatActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.web_layout)
    FrameLayout web_layout;

    /**
     * Set by navToActivity and read in onCreate, and it may be null.
     */
    private static PublishForumPageData pageData;

    public static void navToActivity(Context context, PublishForumPageData data) {
        pageData = data;
        context.startActivity(new Intent(context, ForumPreviewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_preview);
        ButterKnife.bind(this);
        // The web view is created in code and added to the layout's frame.
        WebView webView = new WebView(this);
        web_layout.addView(webView);
        // A null base URL, with the markup given as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, previewHtml(pageData), "text/html", "utf-8", null);
        // The progress bar is hidden as soon as loading starts, not when the page finishes.
        progressbar.setVisibility(View.GONE);
    }

    /** The post as a page: title, summary, then each block (body HTML, vote options). */
    static String previewHtml(PublishForumPageData data) {
        // A null data yields just an empty html body.
        StringBuilder html = new StringBuilder("<html><body>");
        if (data == null) {
            return html.append("</body></html>").toString();
        }
        // The title is escaped, so "A&B" becomes "A&amp;B".
        html.append("<h2>").append(Html.escapeHtml(data.title)).append("</h2>");
        // An empty or null summary adds no blockquote.
        if (data.summary != null && !data.summary.isEmpty()) {
            html.append("<blockquote>").append(Html.escapeHtml(data.summary)).append("</blockquote>");
        }
        // items_data must be non-null, and blocks are rendered in list order.
        for (ForumItemEntity item : data.items_data) {
            // Type 3 is a vote: its escaped question, then each escaped option as a list item.
            if (item.getItemType() == 3) {
                html.append("<p>").append(Html.escapeHtml(item.content)).append("</p><ul>");
                for (String option : item.options) {
                    html.append("<li>").append(Html.escapeHtml(option)).append("</li>");
                }
                html.append("</ul>");
            } else {
                // Any other block's content is appended unescaped, so its markup renders as HTML.
                html.append("<div>").append(item.content).append("</div>");
            }
        }
        return html.append("</body></html>").toString();
    }

    /**
     * Both buttons only finish the screen.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        finish();
    }
}
