package listener;

import android.view.View;

import com.wangjing.utilslibrary.ClickUtil;

/**
 * A click listener that ignores a second tap coming right after the first.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        // A tap that ClickUtil deems too fast is dropped, not delayed.
        if (!ClickUtil.isFastClick()) {
            onNoDoubleClick(v);
        }
    }
}
