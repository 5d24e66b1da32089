package postevent;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class PostRefreshEvent {
}
