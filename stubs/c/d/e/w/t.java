package c.d.e.w;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's RemoteMessage: e holds the message's fields; the notification part is
 * in the keys gcm.notification.title and gcm.notification.body; the other keys but "from" are
 * its data.
 */
public class t {
    public final Bundle e;

    public t(Bundle extras) {
        e = extras;
    }

    /** The data map. */
    public Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        for (String key : e.keySet()) {
            if (!key.startsWith("gcm.") && !key.equals("from")) {
                data.put(key, e.getString(key));
            }
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public Notification N() {
        String title = e.getString("gcm.notification.title");
        String body = e.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        public final String a;
        public final String b;

        public Notification(String title, String body) {
            a = title;
            b = body;
        }
    }
}
