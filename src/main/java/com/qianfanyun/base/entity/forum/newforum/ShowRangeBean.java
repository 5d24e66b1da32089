package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * A visibility range a post may have; type "3" is the paid/anonymous range with need_cash.
 */
public class ShowRangeBean implements Serializable {
    /**
     * Compared with equals against PublishForumPageData.show_range, e.g. "0".
     */
    public String type = "";
    public String name = "";
    public String need_cash = "";
}
