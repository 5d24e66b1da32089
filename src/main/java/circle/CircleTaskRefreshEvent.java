package circle;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class CircleTaskRefreshEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
}
