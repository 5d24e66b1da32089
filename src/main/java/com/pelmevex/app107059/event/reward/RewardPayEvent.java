/*
 * Carries what a reward payment receiver reads: three int codes, an amount, a callback name, a
 * description, an error message, a reward id and a nested entity holding text. Every field is
 * written through its setter after the no-argument constructor. Unset ints and the float read as 0
 * and unset references read as null, so the entity must be checked for null before its content is
 * read.
 */
package com.pelmevex.app107059.event.reward;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class RewardPayEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private int type;
    private int status;
    private int fromType;
    /**
     * The amount is a float kept exactly as set; this class does no rounding or unit conversion.
     */
    private float amount;
    private String callbackName;
    private String description;
    private String errorMessage;
    private int rewardId;
    private RewardEntity rewardEntity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public RewardEntity getRewardEntity() {
        return rewardEntity;
    }

    public void setRewardEntity(RewardEntity rewardEntity) {
        this.rewardEntity = rewardEntity;
    }

    /** The reward text shown once the task is paid. */
    public static class RewardEntity {
        /**
         * The class is static and nested, so a RewardEntity can be built and filled on its own and
         * then passed to setRewardEntity; its content is null until set.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
