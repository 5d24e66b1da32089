package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class RewardTopListEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * id starts at 0 and the two strings at null until their setters run.
     */
    private int id;
    private String name;
    private String avator;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
