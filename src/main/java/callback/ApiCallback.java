package callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that sorts replies by BaseEntity.getRet(): 0 goes to onSuc, any other ret
 * to onOtherRet, HTTP errors and network failures to onFail; onAfter runs last in every case.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /** Error code passed to onFail when no HTTP response arrived. */
    private static final int NO_RESPONSE = -1;

    public abstract void onSuc(T response);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onOtherRet(T response, int ret);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            // A 2xx reply with no body counts as a failure and passes the real HTTP code.
            if (!response.isSuccessful() || body == null) {
                onFail(call, new Exception("HTTP " + response.code()), response.code());
            } else if (body instanceof BaseEntity && ((BaseEntity<?>) body).getRet() != 0) {
                onOtherRet(body, ((BaseEntity<?>) body).getRet());
            } else {
                onSuc(body);
            }
        } finally {
            // Because this is in finally, onAfter runs even when onSuc, onOtherRet or onFail
            // throws.
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onFail(call, t, NO_RESPONSE);
        } finally {
            onAfter();
        }
    }
}
