/*
 * Has no assertions, so it passes whatever the screen shows; the output is for a reader.
 */
package ir.ixnelia.clubhouze;

import android.app.Activity;

import ir.ixnelia.clubhouze.ui.MainActivity;
import ir.ixnelia.clubhouze.ui.MainActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: MainActivity (or, with -Dscreen=2, MainActivity2) under Robolectric against the
 * server stand-in, signed in as ann; prints what the screen shows.
 */
public class Start extends AppTest {
    @Test
    public void start() throws InterruptedException {
        Class<? extends Activity> screen = "2".equals(System.getProperty("screen")) ? MainActivity2.class : MainActivity.class;
        Activity activity = Robolectric.setupActivity(screen);
        // Lets the screen's requests answer.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        System.out.println(String.join("\n", texts(activity.getWindow().getDecorView())));
    }
}
