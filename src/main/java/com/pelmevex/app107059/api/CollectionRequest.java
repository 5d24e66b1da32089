package com.pelmevex.app107059.api;

import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.loader.RequestHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/** Deletes one of the user's collections (a post or a pai); the reply comes back as a SimpleReplyEntity. */
public class CollectionRequest<T> {
    /**
     * The path is relative and is sent through RequestHelper.
     */
    static final String DELETE_PATH = "user/delete-collection";

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void deleteCollection(int tid, int source, final ResultCallback callback) {
        // LinkedHashMap keeps the fields in the order they are put: tid, then source.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("tid", tid);
        form.put("source", source);
        // The callback is raw, so any ResultCallback is accepted and gets a SimpleReplyEntity.
        RequestHelper.send(DELETE_PATH, form, SimpleReplyEntity.class, callback);
    }
}
