package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the support library's NotificationCompat.Builder under its renamed members; builds
 * on android.app.Notification.Builder (s holds icon, when and vibrate; g is the content intent).
 */
public class k_2 {
    public final Notification.Builder builder;
    public final Notification s = new Notification();
    public PendingIntent g;

    public k_2(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public k_2 e(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public k_2 d(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public k_2 c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public k_2 j(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    public k_2 h(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public k_2 g(int color, int onMs, int offMs) {
        builder.setLights(color, onMs, offMs);
        return this;
    }

    public Notification a() {
        Notification n = builder.setSmallIcon(s.icon).setWhen(s.when).setContentIntent(g).build();
        n.vibrate = s.vibrate;
        return n;
    }
}
