/*
 * Each bind installs a listener that reads and writes this helper's single lastClick, so views
 * bound through one helper share the throttle. The gap is measured on the wall clock.
 */
package like;

import android.view.View;

/**
 * 点赞按钮：点一下交给监听者，两次点击间隔不足 MIN_INTERVAL_MS 时忽略后一次
 */
public class LikeHelper {
    static final long MIN_INTERVAL_MS = 500L;
    private long lastClick;

    public interface OnLikeClickListener {
        void onClick();
    }

    public void bind(View view, final OnLikeClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // lastClick starts at 0, so the first tap goes through.
                if (now - lastClick < MIN_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                listener.onClick();
            }
        });
    }
}
