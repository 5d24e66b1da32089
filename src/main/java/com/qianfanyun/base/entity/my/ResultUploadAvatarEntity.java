package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * The reply to an avatar upload.
 */
public class ResultUploadAvatarEntity implements Serializable {

    /** The new avatar and whether it waits for review. */
    public static class AvatarEntity implements Serializable {
        private String avatar;
        /**
         * Reads 0 when the reply leaves it out, and avatar then reads null; this class fills in
         * neither.
         */
        private int is_avatar_verify;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_avatar_verify() {
            return is_avatar_verify;
        }

        public void setIs_avatar_verify(int is_avatar_verify) {
            this.is_avatar_verify = is_avatar_verify;
        }
    }
}
