package listener;

import java.io.File;

/**
 * The shown image's file is on disk (downloaded or local) at filePath.
 */
public interface OnFileReadyListener {
    void onFileReady(File sourceFile, String filePath);
}
