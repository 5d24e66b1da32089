package com.pelmevex.app107059.entity.pai;

import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

/**
 * A page of the Pai square: the posts after the cursor sent as page.
 */
public class Pai_NewForumSquareEntity extends SimpleReplyEntity {
    /**
     * Only the post list is added here; the reply fields come from SimpleReplyEntity. The list is
     * null until set.
     */
    private List<InfoFlowPaiEntity> data;

    public List<InfoFlowPaiEntity> getData() {
        return data;
    }

    public void setData(List<InfoFlowPaiEntity> data) {
        this.data = data;
    }
}
