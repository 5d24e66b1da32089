// Stand-in for the Hyphenate (Easemob) IM SDK's chat manager: keeps the conversations in memory and downloads files over HTTP.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new Hashtable<>();

    /** All conversations by peer id; callers lock the map while they walk it. */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /**
     * The type is ignored here, unlike the Hyphenate SDK, which keeps it on the conversation it
     * creates.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation();
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** Stores a message in its peer's conversation. */
    public void saveMessage(EMMessage message) {
        getConversation(message.getUserName(), EMConversation.EMConversationType.Chat, true).add(message);
    }

    /** Drops the conversation; its messages go with it (they are kept nowhere else). */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        // deleteMessages is ignored here; the Hyphenate SDK keeps the stored messages when it is
        // false.
        return conversations.remove(id) != null;
    }

    /** Downloads remoteUrl to localPath on a worker thread with the given headers; the callback runs there too. */
    public void downloadFile(final String remoteUrl, final String localPath, final Map<String, String> headers, final EMCallBack callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(remoteUrl).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    callback.onError(connection.getResponseCode(), connection.getResponseMessage());
                    return;
                }
                long total = connection.getContentLength();
                File file = new File(localPath);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            callback.onProgress((int) (done * 100 / total), "");
                        }
                    }
                }
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(500, String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
