package x5web;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

/** A page's file input on the X5 view. */
public interface X5FileChooserCallback {
    /**
     * Return true only when filePathCallback will be answered, with null to cancel.
     */
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params);
}
