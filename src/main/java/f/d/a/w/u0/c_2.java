package f.d.a.w.u0;

import android.view.View;

import lib.app.main.util.AppUtils;

/** Click listener that drops a second tap within 500 ms. */
public abstract class c_2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!AppUtils.isFastDoubleClick()) {
            a(v);
        }
    }

    /**
     * Runs only for taps that got past the double-click check; subclasses put their click work
     * here.
     */
    public abstract void a(View view);
}
