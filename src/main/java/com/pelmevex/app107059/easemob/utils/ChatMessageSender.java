package com.pelmevex.app107059.easemob.utils;

import com.pelmevex.app107059.easemob.domain.EaseUser;

/**
 * Builds and sends chat messages for the Easemob screens.
 */
public class ChatMessageSender {

    /**
     * Sets the letter a contact is sorted and indexed under: the first letter of its nick (or user
     * name) in upper case, or "#" when that does not start with a Latin letter.
     */
    public static void initAvatarLetter(EaseUser user) {
        String name = user.getNick() != null && !user.getNick().isEmpty() ? user.getNick() : user.getUsername();
        char first = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        user.setAvatarLetter(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
    }
}
