/*
 * Bundles the data of a task reward as a plain bean sent over the EventBus: two identifying
 * strings (eventTag, functionName), an int type and status with an errorMessage, the gold amount,
 * the reward text in the nested RewardInfo, and the task's name, type and value. Each field has
 * only a getter and a setter and no other logic, so a sender fills in what it needs before posting
 * and the receivers read it back.
 */
package taskevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class TaskRewardEvent {
    private String eventTag;
    private String functionName;
    private int type;
    private int status;
    private String errorMessage;
    private int gold;
    /**
     * Stays null until setRewardInfo is called, so a receiver that reads its content must check
     * for null first.
     */
    private RewardInfo rewardInfo;
    private String taskName;
    private int taskType;
    private int taskValue;

    public String getEventTag() {
        return eventTag;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(int taskValue) {
        this.taskValue = taskValue;
    }

    /** The reward text shown once the task is paid. */
    public static class RewardInfo {
        /**
         * Null unless setContent is called.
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
