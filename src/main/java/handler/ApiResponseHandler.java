package handler;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Looks at each API response on the way back and logs the ones that failed.
 */
public class ApiResponseHandler implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // isSuccessful means 200–299; other codes are only logged with the url, and the response
        // still goes back unchanged.
        if (!response.isSuccessful()) {
            Log.w("ApiResponseHandler", response.code() + " " + chain.request().url());
        }
        return response;
    }
}
