/*
 * Fragment that hosts the home screen: a toolbar used as the activity's action bar, a drawer
 * layout with a navigation menu, and a marker for unread notifications. The home button opens the
 * start drawer, and drawer selections go to HomeNavigationListener. When the view is created, a
 * NotificationCheck sends a Me request whose callback receives the check object and, through its
 * fragment field, can reach this fragment.
 */
package app.ui.home;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.profile.NotificationsCallback;

import com.google.android.material.navigation.NavigationView;

import ir.ixnelia.clubhouze.api.methods.Me;
import ir.ixnelia.clubhouze.ui.MainActivity2;
import ir.ixnelia.houseclub.R;

public class HomeFragment extends Fragment {

	public View rootView;
	public Toolbar toolbar;
	public DrawerLayout drawerLayout;
    public MainActivity2 activity;
	public View unreadView;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host is not a MainActivity2; the stored
		// reference is later used for the action bar and for navigation.
		activity = (MainActivity2) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed for the home button to reach onOptionsItemSelected.
		setHasOptionsMenu(true);
		// Arguments are optional; when none were set, both lookups are skipped.
		if(getArguments() != null) {
			String param1 = getArguments().getString("param1");
			String param2 = getArguments().getString("param2");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		toolbar = rootView.findViewById(R.id.toolbar);
		drawerLayout=rootView.findViewById(R.id.drawer_layout);
		NavigationView navigation=rootView.findViewById(R.id.navigation);
		// Drawer item selections are handled by HomeNavigationListener, which navigates from this
		// fragment's activity.
		navigation.setNavigationItemSelectedListener(new HomeNavigationListener(this));
		// This uses activity, which onAttach() assigns, so onAttach() must run before onCreateView().
		activity.getDelegate().setSupportActionBar(toolbar);

        ActionBar actionBar=activity.getSupportActionBar();
        // Replaces the default up arrow with ic_add; taps on it arrive as android.R.id.home.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_add);
        actionBar.setDisplayHomeAsUpEnabled(true);

		activity.setTitle("Hhh");

		// unreadView must be assigned before setHasUnreadNotifications runs, since that method
		// dereferences it.
		unreadView = rootView.findViewById(R.id.unread);
		new NotificationCheck().run();

		return rootView;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case android.R.id.home:
				// Opens the drawer on the start edge with animation; a layout with no drawer at
				// that gravity makes this throw IllegalArgumentException.
				View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
				if (drawerView != null) {
					drawerLayout.openDrawer(drawerView, true);
				} else {
					throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
				}
				return true;
		}
		// Every other item is also reported as handled.
		return true;
	}

	public void setHasUnreadNotifications(boolean hasUnread) {
		// GONE removes the marker from layout rather than only hiding it.
		unreadView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
	}

	/** Asks the server (Me) whether I have unread notifications. */
	public class NotificationCheck implements Runnable {
		/**
		 * Gives the callback, which receives this Runnable, a path back to the enclosing fragment.
		 */
		public final HomeFragment fragment = HomeFragment.this;

		@Override
		public void run() {
			// The callback is built with this check object, not with the fragment.
			new Me().setCallback(new NotificationsCallback(this)).exec();
		}
	}
}
