// Stand-in for Hyphenate's EMMessage (Easemob IM SDK, not served): only its ChatType is used.
package com.hyphenate.chat;

public class EMMessage {

    public enum ChatType {
        Chat, GroupChat
    }
}
