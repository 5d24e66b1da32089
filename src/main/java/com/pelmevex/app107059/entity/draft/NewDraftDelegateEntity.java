package com.pelmevex.app107059.entity.draft;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wangjing.dbhelper.model.NewDraftEntity;

/**
 * A stored draft as the draft list shows it: its title and text read from the saved publish JSON.
 */
public class NewDraftDelegateEntity {
    private final NewDraftEntity draft;

    public NewDraftDelegateEntity(NewDraftEntity draft) {
        this.draft = draft;
    }

    public NewDraftEntity getDraft() {
        return draft;
    }

    /** The draft's title, else its content, else "". */
    public String getText() {
        // Any runtime failure, such as malformed or absent publish JSON, gives "", so a bad draft
        // shows an empty row instead of throwing.
        try {
            JSONObject json = JSON.parseObject(draft.getPublishJson());
            if (json == null) {
                return "";
            }
            String title = json.getString("title");
            // An empty title falls through to content. A non-string content is shown through
            // String.valueOf, e.g. 12 gives "12".
            return title != null && !title.isEmpty() ? title : String.valueOf(json.getOrDefault("content", ""));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
