/*
 * Holds an int type, a position kept as text and a contact object, with plain accessors and no
 * logic.
 */
package com.pelmevex.app107059.event.contacts;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class AtUserEvent {
    private int type;
    /**
     * position is a String rather than an int, so it is stored exactly as set and not parsed here.
     */
    private String position;
    /**
     * contact holds the given object itself, not a copy. It is null until it is set.
     */
    private com.pelmevex.app107059.entity.chat.ContactsDetailEntity contact;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public com.pelmevex.app107059.entity.chat.ContactsDetailEntity getContact() {
        return contact;
    }

    public void setContact(com.pelmevex.app107059.entity.chat.ContactsDetailEntity contact) {
        this.contact = contact;
    }
}
