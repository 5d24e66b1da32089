package pc;

import android.view.View;

/** A web view as the JS bridge sees it: the view that carries the page's event tag. */
public interface IWebView {
    /**
     * Returns a plain View, so the bridge needs no web view type.
     */
    View getIView();
}
