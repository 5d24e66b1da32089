/*
 * Contact model built on EMContact that adds a remark and a lazily filled avatar letter, and
 * treats two users as equal exactly when their usernames match.
 */
package com.pelmevex.app107059.easemob.domain;

import com.pelmevex.app107059.easemob.utils.ChatMessageSender;
import com.hyphenate.chat.EMContact;

public class EaseUser extends EMContact {
    protected String remark;

    public EaseUser(String username) {
        this.username = username;
    }

    protected String avatarLetter;

    /**
     * On first access it lets ChatMessageSender.initAvatarLetter fill the field, then returns
     * whatever that call set.
     */
    public String getAvatarLetter() {
        if (avatarLetter == null) {
            ChatMessageSender.initAvatarLetter(this);
        }
        return avatarLetter;
    }

    public void setAvatarLetter(String avatarLetter) {
        this.avatarLetter = avatarLetter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Hash and equality use only the username, so users with different nicks or remarks but the
     * same username count as one entry in a set or map key.
     */
    @Override
    public int hashCode() {
        return 17 * getUsername().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof EaseUser) {
            return getUsername().equals(((EaseUser) o).getUsername());
        }
        return false;
    }

    /**
     * Shows the nick when one is set, and the username otherwise.
     */
    @Override
    public String toString() {
        return nick == null ? username : nick;
    }

}
