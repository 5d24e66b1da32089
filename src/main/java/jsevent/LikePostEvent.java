package jsevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class LikePostEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Name of the page's JS function to call back; null until setJsCallbackName runs.
     */
    private String jsCallbackName;

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
