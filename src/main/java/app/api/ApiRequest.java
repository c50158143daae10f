/*
 * Sends one server call and hands its outcome back on the main thread. exec shows the optional
 * progress dialog, makes sure the shared worker thread is alive and has a handler, and posts send
 * to it. send posts the request as JSON and parses the reply, and deliver closes the dialog and
 * calls the callback unless cancel ran first. Fields marked transient stay out of the body because
 * Gson skips them, so only a subclass's own fields are sent.
 */
package app.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ui.Navigation;
import app.ui.recycler.LooperThread;
import app.ui.recycler.ViewAnimUtils;

import com.google.gson.Gson;

import ir.ixnelia.houseclub.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One call of a server method: the subclass's fields are sent as JSON to the server address (the
 * "server_url" preference) plus the method's name, with the session's user id and token. It runs
 * on the worker thread and calls back on the main thread.
 */
public class ApiRequest<T> {
    public static final Gson gson = new Gson();
    /**
     * The one thread that runs every send in turn; exec starts a new one when it is missing or has
     * died.
     */
    public static LooperThread worker;

    public final transient String method;
    public final transient Class<T> responseClass;
    public transient Callback callback;
    public transient ProgressDialog progress;
    /**
     * Checked by deliver, so a cancelled request never reaches its callback, although the HTTP
     * call itself still runs.
     */
    public transient volatile boolean cancelled;
    /**
     * Kept from the last failed reply so handleError can show it later.
     */
    public transient ErrorResponse error;

    public ApiRequest(String method, Class<T> responseClass) {
        this.method = method;
        this.responseClass = responseClass;
    }

    public ApiRequest<T> wrapProgress(Context context) {
        progress = new ProgressDialog(context);
        progress.setMessage(context.getString(R.string.loading));
        progress.setCancelable(false);
        return this;
    }

    public ApiRequest<T> setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Wraps a RequestCallback so that its onError receives this request instead of the
     * ErrorResponse.
     */
    public ApiRequest<T> setCallback(RequestCallback callback) {
        return setCallback(new Callback() {
            @Override
            public void onError(ErrorResponse error, int code) {
                callback.onError(ApiRequest.this, code);
            }

            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }
        });
    }

    public ApiRequest<T> exec() {
        if (progress != null) {
            progress.show();
        }
        // A class-wide lock, so two requests started together never both create a worker.
        synchronized (ApiRequest.class) {
            if (worker == null || !worker.isAlive()) {
                worker = new LooperThread("api");
                worker.start();
            }
        }
        // Right after start the worker's handler may still be null; waiting on handlerLock until
        // it is set keeps the post below from failing.
        synchronized (worker.handlerLock) {
            while (worker.handler == null) {
                try {
                    worker.handlerLock.wait();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        worker.handler.post(this::send);
        return this;
    }

    /** Drops the reply. */
    public void cancel() {
        cancelled = true;
        if (progress != null) {
            progress.dismiss();
        }
    }

    public void handleError(Context context) {
        error.showError(context);
    }

    /**
     * Runs on the worker thread. Any exception, from opening the connection to an unparsable body,
     * turns the result into an empty ErrorResponse, whose null message makes showError fall back
     * to the network-error text; code stays 0 unless a status was read.
     */
    public void send() {
        int code = 0;
        Object result;
        try {
            Context context = ViewAnimUtils.appContext;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            HttpURLConnection conn = (HttpURLConnection) new URL(prefs.getString("server_url", context.getString(R.string.server_url)) + method).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("X-User-Id", String.valueOf(Navigation.userId));
            conn.setRequestProperty("Authorization", "Token " + prefs.getString("token", ""));
            try (OutputStream out = conn.getOutputStream()) {
                out.write(gson.toJson(this).getBytes(StandardCharsets.UTF_8));
            }
            code = conn.getResponseCode();
            // Statuses of 400 and above are read from the error stream and parsed as
            // ErrorResponse; e.g. 404 gives an ErrorResponse and 200 a responseClass instance.
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                result = gson.fromJson(body, code < 400 ? responseClass : ErrorResponse.class);
            }
        } catch (Exception e) {
            result = new ErrorResponse();
        }
        Object reply = result;
        int status = code;
        new Handler(Looper.getMainLooper()).post(() -> deliver(reply, status));
    }

    /**
     * Runs on the main thread; the dialog is closed before the cancel check, so it closes even
     * when the reply is dropped.
     */
    public void deliver(Object result, int code) {
        if (progress != null) {
            progress.dismiss();
        }
        if (cancelled || callback == null) {
            return;
        }
        if (result instanceof ErrorResponse) {
            error = (ErrorResponse) result;
            callback.onError(error, code);
        } else {
            callback.onSuccess(result);
        }
    }
}
