/*
 * Builds a search screen around one activity-scoped SearchViewModel. It sets up a tab row, a
 * ViewPager of three result fragments and a search field. The tab titles and fragments are listed
 * in the same order, so index 0 is brochures, 1 offers and 2 stores. Submitting the field stores
 * the query and starts a search on the shared view model, which the fragments read, and cancel
 * closes the activity. viewModelFactory is read in onCreate, so it must be set before the activity
 * is created.
 */
package priveria.kartela.architecture.activities.search;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;

import priveria.kartela.R;
import priveria.kartela.activity.BaseActivity;
import priveria.kartela.architecture.adapters.viewpager.FragmentListPagerAdapter;
import priveria.kartela.binding.adapters.BindingAdapters;
import priveria.kartela.databinding.SearchFragmentBinding;
import priveria.kartela.search.SearchViewModel;
import priveria.kartela.search.fragments.SearchBrochuresFragment;
import priveria.kartela.search.fragments.SearchOffersFragment;
import priveria.kartela.search.fragments.SearchStoresFragment;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.viewmodel.ViewModelFactory;

/**
 * Searches brochures, offers and stores at once; the results show in one tab each. The direction
 * extra picks the first tab shown: 1 offers, 2 stores, brochures otherwise.
 */
public final class SearchActivity extends BaseActivity {
    /**
     * Must be non-null by the time onCreate runs, since the ViewModelProvider is built from it
     * there.
     */
    public ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // Activity-scoped, the same instance the three tabs ask for.
        SearchViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);

        // The title order must match the fragment list below, position for position.
        BindingAdapters.addTab(binding.tabLayout, CollectionsKt.arrayListOf("Fletushka", "Oferta", "Dyqane"));
        // A limit of 2 keeps all three pages alive from any current page, so a tab keeps its
        // results when the user switches away.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(),
                CollectionsKt.<Fragment>arrayListOf(new SearchBrochuresFragment(), new SearchOffersFragment(), new SearchStoresFragment())));
        // Example: an extra of 1 opens the offers page; with no extra the default 0 opens
        // brochures.
        int tab = getIntent().getIntExtra(AppKeys.INSTANCE.getDirection(), 0);
        // false jumps straight to the page without the scroll animation.
        binding.viewPager.setCurrentItem(tab, false);
        // Selects the matching tab so the tab row shows the same index as the page just set.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tab));

        // Runs on any editor action from the field, and returning true consumes it.
        binding.searchView.setOnEditorActionListener((view, actionId, event) -> {
            String query = view.getText().toString();
            // The tabs read the query back to repeat the search after a subscription.
            viewModel.getQueries().setValue(query);
            viewModel.search(query);
            return true;
        });
        // Cancel only closes the activity; it leaves the query and the view model untouched.
        binding.cancel.setOnClickListener(view -> finish());
    }
}
