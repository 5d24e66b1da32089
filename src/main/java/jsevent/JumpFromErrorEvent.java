package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class JumpFromErrorEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private int type;

    /**
     * type is stored as given; what each value means is left to the receivers.
     */
    public JumpFromErrorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
