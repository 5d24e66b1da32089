/*
 * Bundles what an upload-related receiver works on: a string type, a position, a key entity, an
 * emoji list and two live widgets. Every field starts empty and is filled through its setter
 * before the event is posted. The getters return the same references the setters stored, so a
 * receiver that edits the list or the views changes the sender's objects too.
 */
package com.pelmevex.app107059.event.forum;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class UploadEvent {
    /**
     * Here type is a String rather than an int, and it stays null until setType is called.
     */
    private String type;
    private int position;
    private com.pelmevex.app107059.entity.forum.ForumQiNiuKeyEntity qiNiuKeyEntity;
    private java.util.List<com.qianfanyun.base.entity.emoji.Emojicon> emojiList;
    private android.widget.GridView gridView;
    private android.widget.EditText editText;
    private boolean focus;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public com.pelmevex.app107059.entity.forum.ForumQiNiuKeyEntity getQiNiuKeyEntity() {
        return qiNiuKeyEntity;
    }

    public void setQiNiuKeyEntity(com.pelmevex.app107059.entity.forum.ForumQiNiuKeyEntity qiNiuKeyEntity) {
        this.qiNiuKeyEntity = qiNiuKeyEntity;
    }

    public java.util.List<com.qianfanyun.base.entity.emoji.Emojicon> getEmojiList() {
        return emojiList;
    }

    public void setEmojiList(java.util.List<com.qianfanyun.base.entity.emoji.Emojicon> emojiList) {
        this.emojiList = emojiList;
    }

    public android.widget.GridView getGridView() {
        return gridView;
    }

    public void setGridView(android.widget.GridView gridView) {
        this.gridView = gridView;
    }

    public android.widget.EditText getEditText() {
        return editText;
    }

    public void setEditText(android.widget.EditText editText) {
        this.editText = editText;
    }

    /**
     * Reads the flag stored by setFocus; it is false until that setter runs.
     */
    public boolean hasFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
