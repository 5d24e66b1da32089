package systemweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/** A page's file input on the system WebView. */
public interface WebFileChooserCallback {
    /**
     * Returning true obliges the implementer to call filePathCallback later, with null if nothing
     * is chosen.
     */
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params);
}
