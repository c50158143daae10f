package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Picasso's image request: shows the placeholder, downloads and decodes the image off
 * the main thread, then shows it, or the error image when that fails.
 */
public class RequestCreator {
    public final String url;
    public int placeholder;
    public int error;

    public RequestCreator(String url) {
        this.url = url;
    }

    public RequestCreator placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public RequestCreator error(int resId) {
        error = resId;
        return this;
    }

    /** Loads into the view; the callback, if any, runs once the image is shown. */
    public void into(ImageView view, Callback callback) {
        view.setImageResource(placeholder);
        // Picasso tracks each view's request itself, but this stub overwrites the view's tag with
        // the URL.
        view.setTag(url);
        new Thread(() -> {
            Bitmap bitmap = null;
            // Picasso keeps a memory cache, but this stub has none, so every call downloads again.
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                // A recycled view may show another URL by now.
                if (!url.equals(view.getTag())) {
                    return;
                }
                if (result == null) {
                    view.setImageResource(error);
                } else {
                    view.setImageBitmap(result);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }).start();
    }
}
