package app.ui.home;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds the fragment that registers it on its NavigationView.
 */
public class HomeNavigationListener implements NavigationView.a_2 {

	public final HomeFragment homeFragment;

	public HomeNavigationListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}
}
