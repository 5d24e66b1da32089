package callback;

import okhttp3.Request;

/**
 * The result of a request answered with text (a downloaded file's path, for example).
 */
public abstract class StringCallback {

    /**
     * A failure gets the request, its cause and a code; success gets only the text.
     */
    public abstract void onError(Request request, Exception e, int code);

    public abstract void onSuccess(String text);
}
