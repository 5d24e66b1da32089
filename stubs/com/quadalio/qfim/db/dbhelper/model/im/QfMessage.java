// Stand-in for the qfim IM SDK's stored message record (the IM service can't be had here).
package com.quadalio.qfim.db.dbhelper.model.im;

import com.alibaba.fastjson.JSON;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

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
    private int imagePosition = -1;
    private Object contentObject;
    private MessageSendStatusListener sendStatusListener;

    /** Progress and result of sending a message with a file. */
    public interface MessageSendStatusListener {
        void onError(int code, String error);

        void onProgress(int progress);

        void onSuccess();
    }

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

    public void setExt(String ext) {
        this.ext = ext;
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

    /** The ext field as an object; null when it is missing or no object. */
    public JSONObject getJsonObjectExt(String key) {
        return extObject().optJSONObject(key);
    }

    public void setType(int type) {
        this.type = type;
        contentObject = null;
    }

    public void setContent(String content) {
        this.content = content;
        contentObject = null;
    }

    public long getSend_time() {
        return time;
    }

    /** The body by type (1 text, 2 picture, 3 voice, 4 video, 5 location); media bodies are JSON in the content. */
    public Object getContentObject() {
        if (contentObject == null) {
            switch (type) {
                case 2: contentObject = JSON.parseObject(content, QfImageMessageContent.class); break;
                case 3: contentObject = JSON.parseObject(content, QfVoiceMessageContent.class); break;
                case 4: contentObject = JSON.parseObject(content, QfVideoMessageContent.class); break;
                case 5: contentObject = JSON.parseObject(content, QfLocationMessageContent.class); break;
                default: contentObject = new QfTextMessageContent(content);
            }
        }
        return contentObject;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public void putExt(String key, String value) {
        JSONObject object = extObject();
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        ext = object.toString();
    }

    /** The ext field as an array; null when it is missing or no array. */
    public JSONArray getJsonArrayExt(String key) {
        return extObject().optJSONArray(key);
    }

    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        return JSON.parseObject(extObject().optString(key, "{}"));
    }

    public MessageSendStatusListener getMessageSendStatusListener() {
        return sendStatusListener;
    }

    /**
     * In this stub the listener is only kept and send never calls it, unlike the SDK, which
     * reports upload progress and result through it.
     */
    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        this.sendStatusListener = listener;
    }

    /** Two records are the same message when id and ext match (a local tip has no id). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QfMessage)) {
            return false;
        }
        QfMessage other = (QfMessage) o;
        return Objects.equals(id, other.id) && Objects.equals(ext, other.ext);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, ext);
    }
}
