package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * The reply to saving the dating profile.
 */
public class PhotoBackEntity implements Serializable {

    /** The saved album and the text for sharing it. */
    public static class DataEntity implements Serializable {
        /**
         * Null until set, not an empty list, so check for null before iterating when no album came
         * back.
         */
        private List<PhotoBackData> all_photos;
        private String share_txt;

        public List<PhotoBackData> getAll_photos() {
            return all_photos;
        }

        public void setAll_photos(List<PhotoBackData> all_photos) {
            this.all_photos = all_photos;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }
    }
}
