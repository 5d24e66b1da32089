package avatar;

import java.io.Serializable;

/**
 * A picture chosen as avatar was prepared (from says which page asked); path is the file to upload.
 */
public class AvatarUploadEvent implements Serializable {
    /**
     * Receivers compare from with their own page so that an avatar picked for one page isn't taken
     * up by another.
     */
    private String from;
    private boolean success;
    private String path;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
