// Stand-in for the qfim IM SDK's stored message record (the IM service can't be had here).
package com.quadalio.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One IM message as the local store keeps it.
 */
public class QfMessage {

    private String id;
    private int conversation_type;
    private String from;
    private String to;
    private int type;
    private int direct;
    private int send_status;
    private long time;
    private String content;
    private String ext;
    private int status;
    private String conversation_id;

    public QfMessage() {
    }

    public QfMessage(String id, int conversationType, String from, String to, int type, int direct,
                     int sendStatus, long time, String content, String ext, int status) {
        this(id, conversationType, from, to, type, direct, sendStatus, time, content, ext, status, null);
    }

    public QfMessage(String id, int conversationType, String from, String to, int type, int direct,
                     int sendStatus, long time, String content, String ext, int status, String conversationId) {
        this.id = id;
        this.conversation_type = conversationType;
        this.from = from;
        this.to = to;
        this.type = type;
        this.direct = direct;
        this.send_status = sendStatus;
        this.time = time;
        this.content = content;
        this.ext = ext;
        this.status = status;
        this.conversation_id = conversationId;
    }

    public String getId() {
        return id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public int getDirect() {
        return direct;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    /** chat type of the message (1: one-to-one chat) */
    public int getChat_type() {
        return conversation_type;
    }

    private JSONObject extObject() {
        try {
            return ext == null || ext.isEmpty() ? new JSONObject() : new JSONObject(ext);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** ext fields: the message's ext JSON read by key */
    public boolean containsKey(String key) {
        return extObject().has(key);
    }

    public String getStringExt(String key) {
        return extObject().optString(key, "");
    }

    public int getIntExt(String key) {
        return extObject().optInt(key, 0);
    }

    public JSONObject getJsonObjectExt(String key) throws JSONException {
        return extObject().getJSONObject(key);
    }
}
