/*
 * Small helpers that fold a chain of StringBuilder or Picasso calls into one call.
 */
package common.util;

import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class StringUtil {

    /**
     * The builder starts with a copy of start's characters; a null start throws, as
     * StringBuilder(String) does.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the value and the suffix, and returns the whole text. */
    public static String appendValue(StringBuilder builder, Object value, String suffix) {
        // The builder keeps what is appended, so calls add up: starting from "a", appendValue(b,
        // 1, "x") gives "a1x" and a further appendValue(b, 2, "") gives "a1x2".
        return builder.append(value).append(suffix).toString();
    }

    /** Appends the value and shows the whole text in the view. */
    public static void appendToTextView(StringBuilder builder, String value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    /** Starts loading the image at the url, with a placeholder and an error image. */
    public static RequestCreator loadImage(Picasso picasso, String url, int placeholder, int error) {
        // Nothing is fetched until the caller finishes the request, for example with into().
        return picasso.load(url).placeholder(placeholder).error(error);
    }
}
