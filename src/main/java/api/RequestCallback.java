/*
 * Typed callback with hooks for start, success with a result, error message and finish.
 */
package api;

public interface RequestCallback<T> {
    void onStart();

    void onSuccess(T t);

    void onError(String errorMsg);

    void onFinish();
}
