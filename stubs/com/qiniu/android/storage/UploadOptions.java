// Stand-in for the Qiniu Android SDK's UploadOptions (none are used here).
package com.qiniu.android.storage;

public final class UploadOptions {
}
