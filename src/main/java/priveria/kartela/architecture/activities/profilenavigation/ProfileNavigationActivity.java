/*
 * Opens the profile screens at the one the launching intent names. onCreate inflates the container
 * layout and reads a MenuItem2 name from the intent extra. It maps that name to one fragment id,
 * inflates the profile graph, makes that fragment the graph's start and hands the graph to the
 * NavHostFragment. The host is looked up only after setContentView, because it exists only once
 * the layout is inflated.
 */
package priveria.kartela.architecture.activities.profilenavigation;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import priveria.kartela.R;
import priveria.kartela.activity.BaseActivity;
import priveria.kartela.databinding.AbstractFragmentContainerBinding;
import priveria.kartela.settings.MenuItem2;
import priveria.kartela.utilities.helpers.AppKeys;

/**
 * Hosts the profile screens (R.xml.profile_navigation). The screen to open comes as a MenuItem2
 * name under AppKeys' profile direction; without a known one the graph's own start
 * (preferences) stays.
 */
public final class ProfileNavigationActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractFragmentContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_navigation);
        // Lets LiveData bound in the layout update while this activity is active.
        binding.setLifecycleOwner(this);

        // equals is called on each constant's name, so a missing extra (null) matches nothing and
        // falls through to the early return.
        String screen = getIntent().getStringExtra(AppKeys.INSTANCE.getProfileDirection());
        int startDestination;
        // Example: an extra of "HELP" skips the earlier branches and picks R.id.helpFragment.
        if (MenuItem2.FIND_ORIGIN.name().equals(screen)) {
            startDestination = R.id.findOriginCameraFragment;
        } else if (MenuItem2.FAVORITE_BROCHURES.name().equals(screen)) {
            startDestination = R.id.favoriteBrochuresFragment;
        } else if (MenuItem2.FAVORITE_OFFERS.name().equals(screen)) {
            startDestination = R.id.favoriteOffersFragment;
        } else if (MenuItem2.SUBSCRIBED_STORES.name().equals(screen)) {
            startDestination = R.id.subscribedStoresFragment;
        } else if (MenuItem2.EDIT_PROFILE.name().equals(screen)) {
            startDestination = R.id.editProfileFragment;
        } else if (MenuItem2.CHANGE_PASSWORD.name().equals(screen)) {
            startDestination = R.id.changePasswordFragment;
        } else if (MenuItem2.ABOUT_APP.name().equals(screen)) {
            startDestination = R.id.about_fragment;
        } else if (MenuItem2.HELP.name().equals(screen)) {
            startDestination = R.id.helpFragment;
        } else {
            // Returns before touching the host, so it keeps the graph the layout gave it.
            return;
        }
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.profile_host_fragment);
        // A fresh graph is inflated so its start can be changed before setGraph, which navigates
        // to the start destination; changing it afterwards would not change the screen shown.
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.profile_navigation);
        graph.setStartDestination(startDestination);
        host.getNavController().setGraph(graph);
    }
}
