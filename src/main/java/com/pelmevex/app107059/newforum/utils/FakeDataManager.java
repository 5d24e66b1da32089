package com.pelmevex.app107059.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * The post just sent, shown on the board page as a placeholder until the server has it.
 * mSendStatus 0 sending, 1 sent, 2 failed; tid the new thread's id once known.
 */
public class FakeDataManager {
    /**
     * A single process-wide instance whose public fields are read and written directly.
     */
    private static final FakeDataManager INSTANCE = new FakeDataManager();

    public PublishForumPageData fakeData;
    public int publishEnter;
    public int mSendStatus;
    public int tid;

    public static FakeDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * This returns to the initial state: no placeholder, status 0 (sending), entry 0 and no thread
     * id.
     */
    public void resetData() {
        fakeData = null;
        publishEnter = 0;
        mSendStatus = 0;
        tid = 0;
    }
}
