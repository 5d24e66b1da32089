package api;

import config.PathConfig;

/**
 * Folders the chat picture screens keep files in.
 */
public class BlacklistApi {
    /** Downloaded originals of chat pictures, named by the hash of their address. */
    public static final String imageCacheDir = PathConfig.IMAGE_CACHE_DIR;
}
