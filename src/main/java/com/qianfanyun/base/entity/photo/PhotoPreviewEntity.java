package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * One chat picture in the full-screen viewer: the preview (src), the original (big_src) and how far
 * the original's download has come.
 */
public class PhotoPreviewEntity implements Serializable {
    public String src;
    public String big_src;
    /** 0 not downloaded, 1 downloading, 2 done */
    public int state;
    /** download progress text, e.g. "42%" */
    public String progress;

    /** The address to save: the original when there is one, else the preview. */
    public String getDownLoadPic() {
        // Both null and "" count as having no original; if src is null as well, null is returned.
        return big_src == null || big_src.isEmpty() ? src : big_src;
    }
}
