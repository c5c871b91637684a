/*
 * Exercises OffersFragment against the test server: it filters the offer list by tapping category
 * rows, opens an offer page and search, and loads a second page on scroll. Robolectric only
 * records started activities, so their intents are inspected instead of followed. The expected
 * counts come from the server's data: 5 category entries and 6 offers.
 */
package priveria.kartela.brochures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static priveria.kartela.brochures.Screens.host;
import static priveria.kartela.brochures.Screens.waitFor;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.activities.search.SearchActivity;
import priveria.kartela.architecture.fragments.cards.OffersFragment;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.utilities.helpers.AppKeys;

/** The offers tab against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    static {
        // Runs once per class load, before the first tab asks for categories and offers.
        TestServer.start();
    }

    @Test
    public void offersTabFiltersByCategoryOpensOffersAndSearch() throws Exception {
        OffersFragment tab = TestServer.tab(R.id.offersFragment, OffersFragment.class);
        RecyclerView categories = tab.getView().findViewById(R.id.recyclerView_offers);
        RecyclerView offers = tab.getView().findViewById(R.id.articles_recyclerView_offers);
        // Categories and offers load separately, and both must be in before rows are tapped.
        assertTrue(waitFor(() -> categories.getAdapter().getItemCount() == 5 && offers.getAdapter().getItemCount() == 6));
        // The first entry is the one that shows every offer, checked here by its label.
        assertEquals("Të Gjitha", ((TextView) categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView)).getText().toString());

        // a category narrows the list to its offers; choosing it again (none left) means all again
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(waitFor(() -> offers.getAdapter().getItemCount() == 2));
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(waitFor(() -> offers.getAdapter().getItemCount() == 4));
        // Position 0 brings back the full list of 6.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(waitFor(() -> offers.getAdapter().getItemCount() == 6));
        categories.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Position 3's category has a single offer. Tapping it a second time drops the filter, and
        // all 6 return.
        assertTrue(waitFor(() -> offers.getAdapter().getItemCount() == 1));
        categories.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(waitFor(() -> offers.getAdapter().getItemCount() == 6));

        offers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CardNavigationActivity.class.getName(), page.getComponent().getClassName());
        // The page gets the offer as JSON in the details extra. Parsing it back shows the first
        // row is offer 1, typed as an offer.
        Brochure offer = Brochure.Companion.create(Screens.details(page));
        assertEquals("offer", offer.getType());
        assertEquals(1, offer.getId());

        tab.getView().findViewById(R.id.search_button).performClick();
        Intent search = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // With 0 as the default, reading 1 proves the tab set the direction extra.
        assertEquals(1, search.getIntExtra(AppKeys.INSTANCE.getDirection(), 0));

        // the server says there is a page 2: scrolling down asks for it and appends it
        Pagination more = Pagination.Companion.create("{\"current_page\":1,\"last_page\":2}");
        tab.setPagination(more);
        // Scrolling the offer RecyclerView far past its end reaches the point where the tab loads
        // more.
        offers.scrollBy(0, 100000);
        assertTrue(waitFor(() -> tab.getPagination() != more && tab.getPagination().getCurrentPage() == 2));
        // The count stays at 6 after page 2's answer arrives.
        assertEquals(6, offers.getAdapter().getItemCount());
    }
}
