/*
 * Exercises SearchFragment and FollowingFragment against the server: searching people and clubs
 * and opening a result, dropping a stale reply, reporting an unreachable server, and listing
 * followed clubs above every followed user. search switches the type tab, sets the query and waits
 * for task to clear. It then reads the result names through names, which reads every row of the
 * list.
 */
package ir.ixnelia.clubhouze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequest;
import app.ui.profile.FollowingFragment;
import app.ui.profile.SearchFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.ixnelia.houseclub.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SearchTest extends AppTest {
    public SearchFragment openSearch() {
        click(screen(), "Search");
        // The search fragment is taken from android.R.id.content once the click has opened it.
        return (SearchFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The names in the search results, once the search has answered. */
    public List<String> search(SearchFragment search, String type, String query) throws InterruptedException {
        click(search.getView(), type);
        search.queryInput.setText(query);
        // Setting the text starts the request; the tests take task turning null to mean that the
        // reply has been shown.
        waitFor(() -> search.task == null);
        return names(search.resultsView);
    }

    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads R.id.name from every row of the list, which holds a view for each item, not only
        // the visible ones.
        for (int i = 0; i < list.list.getChildCount(); i++) {
            names.add(((TextView) list.list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchPeopleAndClubsAndOpenAResult() throws Exception {
        SearchFragment search = openSearch();
        waitFor(() -> search.task == null);
        // Before any typing, the screen already lists Alice and Alan.
        assertEquals(List.of("Alice", "Alan"), names(search.resultsView));
        assertEquals(List.of("Alice", "Alan"), search(search, "People", "al"));
        search(search, "People", "zz");
        // A query with no match shows emptyView and hides the list.
        waitFor(() -> search.emptyView.getVisibility() == View.VISIBLE && search.resultsView.getVisibility() == View.GONE);
        assertTrue(search(search, "Clubs", "read").contains("Readers"));
        click(search.resultsView, "Readers");
        waitFor(() -> texts(screen()).contains("Books we read"));
        // Goes back from the club page to the search screen.
        activity.getFragmentManager().popBackStackImmediate();
        search(search, "People", "bo");
        click(search.resultsView, "Bob");
        waitFor(() -> texts(screen()).contains("bob"));
    }

    @Test
    public void anEarlierQuerysLateReplyIsDropped() throws Exception {
        SearchFragment search = openSearch();
        waitFor(() -> search.task == null);
        search.queryInput.setText("bo");
        search.queryInput.setText("car");
        CountDownLatch sent = new CountDownLatch(1);
        // A Handler runs its posts in order, so when the latch opens, everything the worker had
        // queued before this post has run.
        ApiRequest.worker.handler.post(sent::countDown);
        sent.await();
        // Runs main-looper tasks one at a time, up to 50. Before each task it checks that the
        // reply for bo never shows Bob, and it stops once Carol appears.
        for (int i = 0; i < 50 && !names(search.resultsView).contains("Carol"); i++) {
            assertFalse(names(search.resultsView).contains("Bob"));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(List.of("Carol"), names(search.resultsView));
    }

    @Test
    public void aSearchWithTheServerStoppedShowsAnError() throws Exception {
        server.stop();
        openSearch();
        waitFor(() -> "Could not reach the server".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followingListShowsClubsThenPagesOfPeople() throws Exception {
        JsonObject ann = record("users", "userId", 1);
        JsonArray following = new JsonArray();
        // Sixty users, ids 100 to 159, all followed by user 1; the list must show them in that
        // order.
        for (int id = 100; id < 160; id++) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", id);
            user.addProperty("name", "User " + id);
            user.addProperty("username", "user" + id);
            server.data.getAsJsonArray("users").add(user);
            following.add(id);
        }
        ann.add("following", following);
        ann.getAsJsonArray("clubs_followed").add(1);
        click(screen(), "Following");
        FollowingFragment fragment = (FollowingFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        LinearLayout rows = ((RecyclerView) fragment.getView()).list;
        // 61 rows are the clubs layout in row 0 plus one row per followed user, so every page of
        // users has loaded.
        waitFor(() -> rows.getChildCount() == 61);
        assertEquals(fragment.clubsLayout, rows.getChildAt(0));
        assertEquals(List.of("Readers", "Hikers"), texts(fragment.clubsLayout));
        assertEquals("User 100", texts(rows.getChildAt(1)).get(0));
        assertEquals("User 159", texts(rows.getChildAt(60)).get(0));
        click(fragment.clubsLayout, "Hikers");
        waitFor(() -> texts(screen()).contains("Weekend walks"));
    }
}
