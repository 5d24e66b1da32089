// Stand-in for the Qiniu Android SDK's UpCompletionHandler: told the key and result of an upload.
package com.qiniu.android.storage;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
