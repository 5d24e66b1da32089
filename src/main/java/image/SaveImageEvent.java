package image;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class SaveImageEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * The image's address as the sender gave it; it is not checked or completed here.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
