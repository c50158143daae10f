/*
 * Used through ApiRequest.setCallback, which wraps it in a Callback.
 */
package app.api;

/**
 * A callback that gets the failed request itself, to handle its error.
 */
public interface RequestCallback {
    void onError(ApiRequest req, int code);

    void onSuccess(Object result);
}
