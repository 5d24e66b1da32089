package com.pelmevex.app107059.event;

/**
 * Bus event of the Pai post being sent: its upload progress in percent.
 */
public class UploadProgressEvent {
    /**
     * Whole percent, e.g. 42; it is final, so each new value needs a new event.
     */
    private final int progress;

    public UploadProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
