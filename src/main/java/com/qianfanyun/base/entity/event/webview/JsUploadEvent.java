package com.qianfanyun.base.entity.event.webview;

/** Event posted on the EventBus; the screens that receive it read the fields below. */
public class JsUploadEvent extends com.qianfanyun.base.entity.event.BaseJsEvent {
    private String functionName;
    /**
     * jsonUrls is one string, not a list; this class does not parse it.
     */
    private String jsonUrls;
    private int state;

    /**
     * Leaves the tag null.
     */
    public JsUploadEvent(String functionName, String jsonUrls, int state) {
        this.functionName = functionName;
        this.jsonUrls = jsonUrls;
        this.state = state;
    }

    /** For the page whose events carry the given tag. */
    public JsUploadEvent(String functionName, String tag, String jsonUrls, int state) {
        // tag is the second parameter, ahead of jsonUrls, so argument order matters.
        this(functionName, jsonUrls, state);
        setTag(tag);
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public void setJsonUrls(String jsonUrls) {
        this.jsonUrls = jsonUrls;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
