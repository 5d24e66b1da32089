/*
 * One shared instance holds the application given to init and the upload flag.
 */
package logupload;

import android.app.Application;

/**
 * 日志上传：收到"uploadlog"命令后打开，下次上报时带上日志
 */
public class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();
    private Application application;
    private boolean uploadLog;

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setUploadLog(boolean uploadLog) {
        this.uploadLog = uploadLog;
    }

    public boolean isUploadLog() {
        // The flag counts only after init has stored an application, so setUploadLog(true) alone
        // answers false.
        return uploadLog && application != null;
    }
}
