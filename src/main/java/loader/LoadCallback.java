package loader;

/**
 * Progress and result of loading a message's file.
 */
public interface LoadCallback {
    void onStart();

    void onProgress(int progress);

    /** path: the local file */
    void onSuccess(@annotation.NonNull2 String path);

    void onFailure(@annotation.NonNull2 String message);
}
