/*
 * Robolectric base class. Each test gets an ApiServer loaded from stubs/seed.json on the port its
 * start() returns, preferences that point the app at that server, and a MainActivity set up
 * through onCreate. The helpers let subclasses read the visible text, click by exact text, run the
 * main looper until a condition holds, look up server records and get the current
 * SweetAlertDialog.
 */
package ir.ixnelia.clubhouze;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.ixnelia.clubhouze.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Runs each test against a fresh server stand-in, signed in as user 1 (ann), on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public ApiServer server;
    public MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer("stubs/seed.json");
        // The port is known only after start, so the preferences can only be written now.
        int port = server.start();
        // commit writes synchronously, so the values are in place before setupActivity runs
        // MainActivity.onCreate, which reads "user_id".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", "http://127.0.0.1:" + port + "/").putString("user_id", "1").putString("token", "t1").commit();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    public View screen() {
        return activity.getWindow().getDecorView();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds. Each round sleeps 10 ms to give the server thread time to answer,
        // then runs 20 ms of main-looper time for posted callbacks. If the condition never holds,
        // the final assert fails the test instead of hanging.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    public JsonObject record(String collection, String key, Object value) {
        // The value goes through Gson first, so record("users", "userId", 1) passes the JSON
        // number 1. ProfileTest adds a property to a returned record to change what the server
        // holds.
        return server.find(collection, key, new Gson().toJsonTree(value));
    }

    /** The texts a view shows, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped along with all its children. Buttons and EditTexts
        // count, since both are TextViews, and a parent's own text comes before its children's.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the view showing this text. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any case-insensitive containment, so the filter keeps only
        // exact matches; with none, orElseThrow throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.stream().filter(v -> ((TextView) v).getText().toString().equals(text)).findFirst().orElseThrow();
        // Climbs to the nearest clickable ancestor, since a row's listener sits on the wrapper and
        // not on the text view inside it.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted, so its effects are in place for the next step.
        ShadowLooper.idleMainLooper();
    }

    /** The latest dialog, while it is a SweetAlertDialog. */
    public static SweetAlertDialog dialog() {
        // Null when no dialog has been shown yet or when the latest dialog is of another kind.
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog dialog ? dialog : null;
    }
}
