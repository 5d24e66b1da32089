/*
 * Event holding four strings on top of BaseJsEvent: a JavaScript callback name, default text, a
 * request URL and additional parameters. All are null until their setters run.
 */
package reply;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class JsReplyEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    /**
     * Each field has a plain getter and setter with no checks, so null or empty values pass
     * through unchanged to whoever receives the event.
     */
    private String jsCallbackName;
    private String defaultText;
    private String requestUrl;
    private String additionalParams;

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(String additionalParams) {
        this.additionalParams = additionalParams;
    }
}
