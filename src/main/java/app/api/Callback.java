/*
 * Gets a request's parsed reply, or its error and HTTP status.
 */
package app.api;

public interface Callback {
    void onError(ErrorResponse error, int code);

    void onSuccess(Object result);
}
