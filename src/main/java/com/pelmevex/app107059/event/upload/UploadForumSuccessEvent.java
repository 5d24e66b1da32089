package com.pelmevex.app107059.event.upload;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class UploadForumSuccessEvent {
    /**
     * fid and tid default to 0 when the sender leaves them unset.
     */
    private int fid;
    private int tid;
    /**
     * Null until set.
     */
    private String title;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
