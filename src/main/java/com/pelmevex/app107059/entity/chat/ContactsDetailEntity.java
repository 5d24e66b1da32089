/*
 * Plain bean: an int user_id, which is 0 until set, and a nickname. The accessors do no
 * validation.
 */
package com.pelmevex.app107059.entity.chat;

/** A contact picked to be @-mentioned. */
public class ContactsDetailEntity {
    private int user_id;
    private String nickname;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
