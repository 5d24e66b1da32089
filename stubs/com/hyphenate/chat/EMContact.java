// Stand-in for the Hyphenate (Easemob) IM SDK's contact class (the SDK can't be had here).
package com.hyphenate.chat;

/**
 * An IM contact, known by its user name and shown by its nick.
 */
public class EMContact {

    protected String username;
    protected String nick;

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
