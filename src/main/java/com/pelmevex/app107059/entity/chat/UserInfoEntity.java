/*
 * Carries the chat partner's username and avatar as the typed DataEntity payload of BaseEntity.
 */
package com.pelmevex.app107059.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

/**
 * 聊天对方的资料(按环信用户名查询)
 */
public class UserInfoEntity extends BaseEntity<UserInfoEntity.DataEntity> {

    /**
     * Both fields stay null until their setters run, and nothing here checks or defaults them.
     */
    public static class DataEntity {
        private String username;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
