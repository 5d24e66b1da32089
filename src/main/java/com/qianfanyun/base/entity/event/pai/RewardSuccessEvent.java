package com.qianfanyun.base.entity.event.pai;

/**
 * A paid upgrade went through: the page lifts its limits. changliaoka marks the chat card
 * (the album closes for it).
 */
public class RewardSuccessEvent {
    /**
     * Defaults to false, so only events set explicitly mark the chat card.
     */
    private boolean changliaoka;

    public boolean isChangliaoka() {
        return changliaoka;
    }

    public void setChangliaoka(boolean changliaoka) {
        this.changliaoka = changliaoka;
    }
}
