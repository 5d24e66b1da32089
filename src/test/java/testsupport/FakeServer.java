/*
 * Replaces the ApiClient singleton's OkHttpClient with one whose interceptor answers every request
 * itself, with no network. The interceptor records the request body as UTF-8 text and returns a
 * 200 JSON response. Creating a FakeServer installs it, close() restores the client that was
 * current at creation, and awaitReplies() runs the main looper until the expected requests are
 * done.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Answers every request of network.ApiClient's client with one JSON reply (changeable, or one per path); keeps the forms sent. */
public class FakeServer {
    /**
     * Form bodies in request order; a request without a body is recorded as an empty string.
     */
    public final List<String> forms = new ArrayList<>();
    /**
     * Read again at every request, so changing it affects later requests only; it is not used when
     * a per-url function is given.
     */
    public String reply;
    /**
     * Captured at creation, so an unclosed earlier FakeServer's client would be the one restored.
     */
    private final OkHttpClient original = ApiClient.getInstance().getClient();
    private OkHttpClient answering;

    public FakeServer(String reply) {
        this((Function<String, String>) null);
        this.reply = reply;
    }

    /** Answers each request with the reply for its url. */
    public FakeServer(Function<String, String> replies) {
        ApiClient.getInstance().setClient(answering = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer buffer = new Buffer();
            if (chain.request().body() != null) {
                chain.request().body().writeTo(buffer);
            }
            forms.add(buffer.readUtf8());
            // The status is always 200; failures are expressed only through the JSON text.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"),
                            replies == null ? this.reply : replies.apply(chain.request().url().toString()))).build();
        }).build());
    }

    /** Runs the main looper until a request was answered and its callbacks ran. */
    public void awaitReply() throws InterruptedException {
        awaitReplies(1);
    }

    /** Runs the main looper until count requests were answered, none is still in flight, and their callbacks ran. */
    public void awaitReplies(int count) throws InterruptedException {
        // Polls at most 100 times at 20 ms each and then goes on without throwing, so a missing
        // reply shows up in the caller's later assertions.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (forms.size() >= count && answering.dispatcher().runningCallsCount() == 0) {
                break;
            }
            Thread.sleep(20);
        }
        // The final sleep and idle let callbacks that were posted after the last call finished run
        // before returning.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void close() {
        ApiClient.getInstance().setClient(original);
    }
}
