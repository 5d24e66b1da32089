package reward;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class RewardVideoResultEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * 0 when unset, and data stays null; sender and receivers must agree on what state means.
     */
    private int state;
    private String data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
