package constants;

import android.os.Environment;

/**
 * 应用里用到的常量
 */
public class AppConstants {
    /** 压缩后视频的保存目录 */
    public static final String COMPRESS_VIDEO_DIR = Environment.getExternalStorageDirectory().getPath() + "/app107059/compress/";
    /** 录制后未发布的临时视频的保存目录 */
    public static final String TEMP_VIDEO_DIR = Environment.getExternalStorageDirectory().getPath() + "/app107059/tempvideo/";
    /** 下载文件的保存目录 */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + "/app107059/download/";
    /** 压缩后图片的保存目录 */
    public static final String COMPRESS_DIR = Environment.getExternalStorageDirectory().getPath() + "/app107059/compress/";
    /** 统计事件：交友资料 */
    public static final String EVENT_ID = "make_friends_profile";
    /** 标签栏样式：1普通，2粗体半宽指示条，3粗体圆角指示条 */
    public static final int TAB_STYLE = 1;
}
