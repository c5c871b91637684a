/*
 * Activity hosting a card navigation graph whose start screen is chosen by the launching intent.
 * onCreate reads a destination name and a card id from intent extras. setupNavGraph then maps the
 * name to a fragment id and installs the inflated graph with that start destination. For card
 * details, it first pushes the card into a shared FilterViewModel. An unknown name, or card
 * details without a card, leaves the host's layout-defined graph untouched.
 */
package priveria.kartela.architecture.activities.card;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import priveria.kartela.R;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.databinding.BaseBinding;
import priveria.kartela.viewmodel.filter.FilterViewModel;
import priveria.kartela.registration.viewmodel.EmptyViewModel;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.activity.BaseActivity;

public final class CardNavigationActivity extends BaseActivity {

    public ViewModelFactory viewModelFactory;
    /**
     * Set from the intent in onCreate. getStringExtra may return null, which Intrinsics.areEqual
     * compares without throwing and which matches no case.
     */
    private String destination = "";
    private BaseBinding binding;
    private FilterViewModel shareViewModel;
    /**
     * -1 stands for "no card extra supplied".
     */
    private Integer cardId;

    private void setupNavGraph() {
        // If the layout has no such host fragment, nothing is configured.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.card_navigation_fragment);
        if (host != null) {
            NavInflater inflater = host.getNavController().getNavInflater();
            NavGraph graph = inflater.inflate(R.xml.card_navigation);
            // Without a known destination (or card) the host keeps its own graph
            int startDestination;
            if (Intrinsics.areEqual(destination, Destination.CARD_DETAILS.name())) {
                // For example, CARD_DETAILS sent without a card extra gives cardId -1, so the
                // method returns before the graph is replaced.
                if (cardId == null || cardId == -1) {
                    return;
                }
                // Set before setGraph, so the activity-scoped view model already holds the index
                // when the details fragment is created.
                shareViewModel.setSelectedIndex(cardId);
                startDestination = R.id.cardDetailsFragment;
            }
            else if (Intrinsics.areEqual(destination, Destination.CAMERA.name())) {
                startDestination = R.id.cameraFragment;
            }
            else if (Intrinsics.areEqual(destination, Destination.SAVE_CARD.name())) {
                startDestination = R.id.saveCardFragment;
            }
            else if (Intrinsics.areEqual(destination, Destination.CARD_BARCODE.name())) {
                startDestination = R.id.cardBarcodeFragment;
            }
            else if (Intrinsics.areEqual(destination, Destination.CHOOSE_CARD.name())) {
                startDestination = R.id.chooseCardFragment;
            }
            else if (Intrinsics.areEqual(destination, Destination.MAGAZINE_PAGE.name())) {
                startDestination = R.id.magazinePageFragment;
            }
            else if (Intrinsics.areEqual(destination, Destination.SEARCH_CARDS.name())) {
                startDestination = R.id.searchCardsFragment;
            }
            else if (Intrinsics.areEqual(destination, Destination.STORE.name())) {
                startDestination = R.id.storeFragment;
            }
            else {
                return;
            }
            // The start destination must be set before setGraph, because setGraph navigates to the
            // graph's start at that moment.
            graph.setStartDestination(startDestination);
            host.getNavController().setGraph(graph);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =  DataBindingUtil.setContentView(this, R.layout.activity_card_navigation);
        binding.setLifecycleOwner(this);

        EmptyViewModel cardViewModel = new ViewModelProvider(this, viewModelFactory).get(EmptyViewModel.class);
        // Default-factory view model scoped to the activity, so fragments in the graph can share
        // the selected card through it.
        shareViewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        destination = getIntent().getStringExtra(AppKeys.INSTANCE.getCardDirection());
        cardId = getIntent().getIntExtra(AppKeys.INSTANCE.getUserCard(), -1);

        // Must run after destination, cardId and shareViewModel are all set above.
        setupNavGraph();
    }
}
