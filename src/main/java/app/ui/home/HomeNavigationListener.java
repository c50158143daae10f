/*
 * Drawer menu listener that opens AboutFragment for the about item, navigating from the home
 * fragment's activity.
 */
package app.ui.home;

import android.view.MenuItem;

import app.ui.Navigation;

import com.google.android.material.navigation.NavigationView;

import ir.ixnelia.houseclub.R;

public class HomeNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

	public final HomeFragment homeFragment;

	public HomeNavigationListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.about) {
			Navigation.open(homeFragment.activity, AboutFragment.class, null);
			return true;
		}
		// False tells the NavigationView the item was not handled.
		return false;
	}
}
