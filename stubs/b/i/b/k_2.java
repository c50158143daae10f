package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the support library's NotificationCompat.Builder under its renamed members; builds
 * on android.app.Notification.Builder.
 */
public class k_2 {
    public final Context context;
    public final String channelId;
    /** Holds icon, when and vibrate. */
    public final Notification s = new Notification();
    /** The content intent. */
    public PendingIntent g;
    public CharSequence title, text, ticker;
    public boolean autoCancel;
    public Uri sound;
    public int lightColor, lightOn, lightOff;

    public k_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public k_2 e(CharSequence title) {
        this.title = title;
        return this;
    }

    public k_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    public k_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public k_2 j(CharSequence ticker) {
        this.ticker = ticker;
        return this;
    }

    public k_2 h(Uri sound) {
        this.sound = sound;
        return this;
    }

    public k_2 g(int color, int onMs, int offMs) {
        lightColor = color;
        lightOn = onMs;
        lightOff = offMs;
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        Notification n = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon).setWhen(s.when).setContentTitle(title).setContentText(text)
                .setAutoCancel(autoCancel).setTicker(ticker).setSound(sound).setContentIntent(g)
                .setLights(lightColor, lightOn, lightOff).build();
        n.vibrate = s.vibrate;
        return n;
    }
}
