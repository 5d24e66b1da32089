package com.pelmevex.app107059.easemob.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app107059.easemob.domain.EaseUser;
import com.quadalio.qfim.core.ImSession;
import com.quadalio.qfim.core.QfImClient;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import app.im.ImMessageFactory;

/**
 * Builds and sends chat messages for the Easemob screens.
 */
public class ChatMessageSender {

    /**
     * Sets the letter a contact is sorted and indexed under: the first letter of its nick (or user
     * name) in upper case, or "#" when that does not start with a Latin letter.
     */
    public static void initAvatarLetter(EaseUser user) {
        // A null or empty nick falls back to the user name.
        String name = user.getNick() != null && !user.getNick().isEmpty() ? user.getNick() : user.getUsername();
        // If both are null or empty, the letter is "#".
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        // Only ASCII A–Z passes. For example "bob" gives "B", "9lives" gives "#", and "é"
        // uppercases to "É", which is outside A–Z, so it gives "#".
        user.setAvatarLetter(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
    }

    // message types of the IM client
    static final int TYPE_TEXT = 1;
    static final int TYPE_IMAGE = 2;
    static final int TYPE_SHARE = 8;

    public static void sendTextMessage(String content, EMMessage.ChatType chatType, String toUid, String toName, String toAvatar,
                                       int age, int gender, boolean vip, ImSession.SendCallback callback) {
        send(chatType, toUid, toName, toAvatar, TYPE_TEXT, content, null, callback);
    }

    /** imageUrl is a web address or a local file path. */
    public static void sendImageMessage(EMMessage.ChatType chatType, String toUid, String toName, String toAvatar,
                                        int age, int gender, boolean vip, String imageUrl, ImSession.SendCallback callback) {
        send(chatType, toUid, toName, toAvatar, TYPE_IMAGE, imageUrl, null, callback);
    }

    /** A link card: text is what chats list it as; the card's fields travel in the message's ext. */
    public static void sendShareMessage(String text, EMMessage.ChatType chatType, String toUid, String toName, String toAvatar,
                                        int age, int gender, boolean vip, String title, String content, String image,
                                        String direct, String link, int from) {
        JSONObject ext = new JSONObject();
        ext.put("title", title);
        ext.put("content", content);
        ext.put("image", image);
        ext.put("direct", direct);
        ext.put("link", link);
        ext.put("from", from);
        // Sent with no callback. send() puts a no-op in its place, so the result is not reported.
        send(chatType, toUid, toName, toAvatar, TYPE_SHARE, text, ext, null);
    }

    /** The message as ImMessageFactory builds it; a card's fields join its ext. */
    private static void send(EMMessage.ChatType chatType, String toUid, String toName, String toAvatar, int type, String content,
                             JSONObject card, ImSession.SendCallback callback) {
        // ChatType.Chat becomes 1 and every other chat type becomes 2. A null name or avatar is
        // passed as "".
        QfMessage message = ImMessageFactory.INSTANCE.createSentMessage(chatType == EMMessage.ChatType.Chat ? 1 : 2, type, content,
                toUid, toUid, toName == null ? "" : toName, toAvatar == null ? "" : toAvatar);
        if (card != null) {
            // fluentPutAll replaces any ext keys of the same name (title, content, image, direct,
            // link, from) with the card's values.
            message.setExt(JSON.parseObject(message.getExt()).fluentPutAll(card).toJSONString());
        }
        // A null callback is swapped for one that ignores the result, so QfImClient always
        // receives a callback.
        QfImClient.INSTANCE.send(message, callback != null ? callback : sent -> {
        });
    }
}
