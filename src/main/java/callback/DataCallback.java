package callback;

/**
 * Hands a result back to whoever asked for it.
 */
public interface DataCallback<T> {
    /**
     * Implementations receive the result; when, and on which thread, is up to the caller.
     */
    void getData(T data);
}
