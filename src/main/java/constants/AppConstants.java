package constants;

import android.os.Environment;

/**
 * 应用里用到的常量
 */
public class AppConstants {
    /** 压缩后视频的保存目录 */
    public static final String COMPRESS_VIDEO_DIR = Environment.getExternalStorageDirectory().getPath() + "/app107059/compress/";
}
