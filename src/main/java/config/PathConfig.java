package config;

/**
 * Folders the app writes to, under its own files directory.
 */
public class PathConfig {

    /**
     * Computed once when the class loads, so loading it before an application exists fails class
     * initialisation. The trailing slash lets subfolders be appended, e.g.
     * ".../files/image_cache/".
     */
    public static final String ROOT_DIR = AppContext.get().getFilesDir().getAbsolutePath() + "/";
    public static final String IMAGE_CACHE_DIR = ROOT_DIR + "image_cache/";
}
