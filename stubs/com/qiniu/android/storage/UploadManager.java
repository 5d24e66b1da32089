// Stand-in for the Qiniu Android SDK's UploadManager: stores the file under its key in the app's local upload folder.
package com.qiniu.android.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import config.AppContext;

public final class UploadManager {
    private final Configuration configuration;

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    /** Copies path to upload/<token>/<key> and reports the key. */
    public void put(String path, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        File target = new File(AppContext.get().getFilesDir(), "upload/" + token + "/" + key);
        try {
            target.getParentFile().mkdirs();
            Files.copy(new File(path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The response is always null here; Qiniu passes the server's JSON reply.
            handler.complete(key, new ResponseInfo(200, null), null);
        } catch (IOException e) {
            handler.complete(key, new ResponseInfo(-1, "" + e.getMessage()), null);
        }
    }
}
