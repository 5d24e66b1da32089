package com.pelmevex.app107059.api;

import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.RequestHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sends a report (of a user, post or reply) to the server; the reply comes back as a SimpleReplyEntity. */
public class ReportRequest<T> {
    static final String REPORT_PATH = "user/report";

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void report(int userId, String reason, int belongType, int type, int belongId, int extendId, final ResultCallback callback) {
        // LinkedHashMap sends the fields in the order they are put below.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("user_id", userId);
        form.put("reason", reason);
        form.put("belong_type", belongType);
        form.put("type", type);
        form.put("belong_id", belongId);
        form.put("extend_id", extendId);
        // The callback is raw, so any ResultCallback is accepted and gets a SimpleReplyEntity;
        // reason is sent as given.
        RequestHelper.send(REPORT_PATH, form, SimpleReplyEntity.class, callback);
    }
}
