/*
 * An overlay that switches among three child states from one layout: a progress bar, a failed
 * panel and an empty panel. The private show makes exactly one of them visible, sets or clears the
 * background, makes the overlay clickable, shows it and brings it to the front. Hiding only sets
 * the whole view to GONE and leaves the children's visibility as it was, so isShowingError and
 * isEmptyShowing also check the view itself. Most public methods are aliases that come down to
 * showLoading, showFailed(boolean, String), showEmpty(int, String, boolean) or dismissLoadingView.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmevex.app107059.R;

/**
 * Full-page status view laid over a screen: loading, failed (tap to retry) or empty.
 * Hidden once the data is shown. A boolean "withBg" argument covers the page with a plain
 * background; without it the page shows through.
 */
public class LoadingView extends FrameLayout {
    private ProgressBar progressBar;
    private View failedLayout;
    private TextView failedText;
    private View emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private ImageView backView;
    private ImageView shareView;
    /**
     * Called by the failed panel's fixed click handler; when it is null, a tap does nothing.
     */
    private OnClickListener onFailedClickListener;
    private OnClickListener onEmptyClickListener;

    public LoadingView(Context context) {
        this(context, (AttributeSet) null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No top padding, so the back/share bar sits at the very top.
        init(0);
    }

    /** statusBarHeight keeps the back/share bar below the status bar. */
    public LoadingView(Context context, int statusBarHeight) {
        super(context);
        init(statusBarHeight);
    }

    private void init(int statusBarHeight) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading, this, true);
        progressBar = findViewById(R.id.pb_loading_view);
        failedLayout = findViewById(R.id.ll_loading_failed);
        failedText = findViewById(R.id.tv_loading_failed);
        emptyLayout = findViewById(R.id.ll_loading_empty);
        emptyImage = findViewById(R.id.iv_loading_empty);
        emptyText = findViewById(R.id.tv_loading_empty);
        backView = findViewById(R.id.iv_loading_back);
        shareView = findViewById(R.id.iv_loading_share);
        // Pads the top bar by the status bar height; 72 px here pushes back and share below a 72
        // px status bar.
        findViewById(R.id.ll_loading_top).setPadding(0, statusBarHeight, 0, 0);
        // The handlers read the listener fields at tap time, so a listener set later still runs.
        failedLayout.setOnClickListener(v -> {
            if (onFailedClickListener != null) {
                onFailedClickListener.onClick(v);
            }
        });
        emptyLayout.setOnClickListener(v -> {
            if (onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
        });
        // Back does nothing until setOnBackClickListener gives it a listener.
        backView.setOnClickListener(null);
        // Starts hidden, and nothing shows until one of the show methods runs.
        setVisibility(GONE);
    }

    private void show(View state, boolean withBg) {
        // Compares by identity. Every caller passes one of the three children, so exactly one
        // becomes visible and the others are GONE.
        progressBar.setVisibility(state == progressBar ? VISIBLE : GONE);
        failedLayout.setVisibility(state == failedLayout ? VISIBLE : GONE);
        emptyLayout.setVisibility(state == emptyLayout ? VISIBLE : GONE);
        if (withBg) {
            setBackgroundResource(R.color.loading_view_bg);
        } else {
            setBackground(null);
        }
        // swallow touches so the page below is not used while covered
        setClickable(true);
        setVisibility(VISIBLE);
        // Brought to the front so it covers siblings the parent added after it.
        bringToFront();
    }

    // ---- loading

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean withBg) {
        show(progressBar, withBg);
    }

    public void startLoading() {
        showLoading();
    }

    public void showLoadingView(boolean withBg) {
        showLoading(withBg);
    }

    /**
     * false hides whatever state is showing, not only the loading state.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            dismissLoadingView();
        }
    }

    /** Back to loading, e.g. before a retry. */
    public void reset() {
        showLoading();
    }

    // ---- hidden

    public void dismissLoadingView() {
        // Only the overlay is hidden; the child states and their texts stay as they were for the
        // next show.
        setVisibility(GONE);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void dismiss() {
        dismissLoadingView();
    }

    public void hide() {
        dismissLoadingView();
    }

    public void showContent() {
        dismissLoadingView();
    }

    public void clearError() {
        // Hides the overlay only while the failed panel is the state shown; loading and empty stay
        // visible.
        if (isShowingError()) {
            dismissLoadingView();
        }
    }

    // ---- failed

    public void showFailed(int code) {
        showFailed(true, code);
    }

    public void showFailed() {
        showError(true);
    }

    /** Puts the error code into the failed text shown. */
    public void setFailedCode(int code) {
        // Only changes the text, with the code filled into the loading_view_failed format string;
        // the failed panel is not shown.
        failedText.setText(getContext().getString(R.string.loading_view_failed, code));
    }

    public void showFailed(boolean withBg, int code) {
        showFailed(withBg, getContext().getString(R.string.loading_view_failed, code));
    }

    public void showFailed(boolean withBg, String message) {
        failedText.setText(message);
        show(failedLayout, withBg);
    }

    /** A message in the failed view's place. */
    public void showMessage(String message, boolean withBg) {
        showFailed(withBg, message);
    }

    /** The failed view, tapping it runs listener (type 0: the whole failed view). */
    public void showFailed(OnClickListener listener, int type) {
        setOnFailedClickListener(listener, type);
        // Uses the plain failed text without a code, and no background.
        showFailed(false, getContext().getString(R.string.loading_view_failed_plain));
    }

    public void dismissFailed() {
        clearError();
    }

    public void showFailure(boolean withBg, int code) {
        showFailed(withBg, code);
    }

    public void showServerError(boolean withBg, int code) {
        showFailed(withBg, code);
    }

    public void showFailedText(boolean withBg, String message) {
        showFailed(withBg, message);
    }

    public void showFailedWithMessage(boolean withBg, String message) {
        showFailed(withBg, message);
    }

    public void showFailedWithCode(boolean withBg, int code) {
        showFailed(withBg, code);
    }

    public void showError(int code) {
        // This overload shows the panel with a background; showError(boolean) shows the plain text
        // without a code.
        showFailed(code);
    }

    public void showError(boolean withBg) {
        showFailed(withBg, getContext().getString(R.string.loading_view_failed_plain));
    }

    public void setError(boolean error, int code) {
        if (error) {
            showFailed(code);
        } else {
            clearError();
        }
    }

    /** Page of a blocked user: the server's text, with back and share buttons. */
    public void showUserBlocked(String uid, boolean followed, boolean withBg, boolean showShare, String text) {
        // Back and share keep the visibility set here in later states too, until hideBackButton or
        // another call changes them.
        backView.setVisibility(VISIBLE);
        shareView.setVisibility(showShare ? VISIBLE : GONE);
        showFailed(withBg, text);
        // Runs after the panel is shown, so the blocked page takes no taps. enableRefresh or
        // setOnFailedClickListener makes it clickable again.
        failedLayout.setClickable(false);
    }

    // ---- empty

    public void showEmpty() {
        showEmpty(true);
    }

    public void showEmpty(boolean withBg) {
        showEmpty(withBg, getContext().getString(R.string.loading_view_empty));
    }

    public void showEmpty(boolean withBg, String message) {
        // Uses the default empty picture; when reached from showEmpty(boolean), it also uses the
        // default empty text.
        showEmpty(R.drawable.loading_view_empty, message, withBg);
    }

    public void showEmpty(String message, boolean withBg) {
        showEmpty(withBg, message);
    }

    public void showEmpty(int imageRes, String message) {
        showEmpty(imageRes, message, true);
    }

    public void showEmpty(int imageRes, String message, boolean withBg) {
        emptyImage.setImageResource(imageRes);
        emptyText.setText(message);
        show(emptyLayout, withBg);
    }

    public void showEmptyMessage(String message, boolean withBg) {
        showEmpty(withBg, message);
    }

    public void showEmptyWithImage(Drawable image, String message, boolean withBg) {
        showImageEmpty(image, message, withBg);
    }

    public void showImageEmpty(Drawable image, String message, boolean withBg) {
        emptyImage.setImageDrawable(image);
        emptyText.setText(message);
        show(emptyLayout, withBg);
    }

    public void setEmpty(boolean empty) {
        if (empty) {
            showEmpty();
        } else if (isEmptyShowing()) {
            dismissLoadingView();
        }
    }

    /** Lets a tap on the failed/empty page run its listener again. */
    public void enableRefresh() {
        // Undoes showUserBlocked, which made the failed panel ignore taps.
        failedLayout.setClickable(true);
        emptyLayout.setClickable(true);
    }

    // ---- state and listeners

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isShowingError() {
        // Children keep their visibility after the overlay is hidden, so the overlay's own
        // visibility is checked first.
        return isShowing() && failedLayout.getVisibility() == VISIBLE;
    }

    public boolean isEmptyShowing() {
        return isShowing() && emptyLayout.getVisibility() == VISIBLE;
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        onFailedClickListener = listener;
        // Makes the panel clickable again in case showUserBlocked turned that off.
        failedLayout.setClickable(true);
    }

    /** The same, as the pages call it with the failed view's kind (0: the whole failed view). */
    public void setOnFailedClickListener(OnClickListener listener, int type) {
        setOnFailedClickListener(listener);
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        onEmptyClickListener = listener;
        emptyLayout.setClickable(true);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        // Setting a back listener also shows the back button.
        backView.setVisibility(VISIBLE);
        backView.setOnClickListener(listener);
    }

    /** The same, as the pages call it with the back button's kind (0: the plain back arrow). */
    public void setOnBackClickListener(OnClickListener listener, int type) {
        setOnBackClickListener(listener);
    }

    public void hideBackButton() {
        backView.setVisibility(GONE);
    }

    /**
     * Returned so the page can set its own share action and visibility.
     */
    public ImageView getShareIv() {
        return shareView;
    }
}
