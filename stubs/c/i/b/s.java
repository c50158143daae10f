package c.i.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the Picasso image loader (d() is its singleton): shows the placeholder, downloads
 * and decodes the image off the main thread, then shows it, or the error image when that fails.
 */
public class s {
    public static s instance;

    public static synchronized s d() {
        if (instance == null) {
            instance = new s();
        }
        return instance;
    }

    public static class Request {
        public final String url;
        public final int placeholder;
        public final int error;

        public Request(String url, int placeholder, int error) {
            this.url = url;
            this.placeholder = placeholder;
            this.error = error;
        }

        /** Loads into the view; the callback, if any, runs once the image is shown. */
        public void c(ImageView view, Runnable callback) {
            view.setImageResource(placeholder);
            view.setTag(url);
            new Thread(() -> {
                Bitmap bitmap = null;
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
                            callback.run();
                        }
                    }
                });
            }).start();
        }
    }
}
