package api;

import config.PathConfig;

/**
 * Folders the chat picture screens keep files in.
 */
public class BlacklistApi {
    /** Downloaded originals of chat pictures, named by the hash of their address. */
    public static final String imageCacheDir = PathConfig.IMAGE_CACHE_DIR;
    /** Pictures the user saved (e.g. a group's QR card); ends with a separator. */
    public static final String SAVE_IMAGE_DIR = PathConfig.ROOT_DIR + "save_image/";
    /** Pictures made only to be shared, deleted when the screen closes. */
    /** Chat videos the user saved, named by message id. */
    public static final String VIDEO_SAVE_DIR = PathConfig.ROOT_DIR + "save_video/";
    /**
     * Like the folders above, it is joined straight to ROOT_DIR and ends with a separator, so a
     * file name can be appended as is.
     */
    public static final String TEMP_IMAGE_DIR = PathConfig.ROOT_DIR + "temp_image/";
}
