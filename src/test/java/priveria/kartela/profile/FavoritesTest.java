/*
 * Checks the favourite brochures, favourite offers and subscribed stores screens opened from the
 * profile menu. Each test first marks items through direct server calls, then opens the screen and
 * waits until its main list and its suggestion list reach the expected counts. A row tap must
 * start CardNavigationActivity. The test reads the direction extra and the item JSON from that
 * intent. The brochure test also refreshes after an unlike, and the store test subscribes a
 * suggestion and watches it move between lists.
 */
package priveria.kartela.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import priveria.kartela.ViewIds;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.activities.profilenavigation.ProfileNavigationActivity;
import priveria.kartela.architecture.fragments.profile.FavoriteBrochuresFragment;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.databinding.BrochuresBaseBinding;
import priveria.kartela.databinding.FavoriteOffersBinding;
import priveria.kartela.databinding.ToolbarListBaseBinding;
import priveria.kartela.settings.Destination;
import priveria.kartela.settings.MenuItem2;
import priveria.kartela.utilities.helpers.AppKeys;

/** Job 7: favourite brochures and offers and subscribed stores, with the server's suggestions; items open their pages. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends ProfileTestBase {

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Taps the row at position and gives the page the app starts for it. */
    private static Intent openItem(ProfileNavigationActivity activity, RecyclerView list, int position) {
        list.measure(0, 0);
        // Layout with a tall height so the adapter binds the requested position; otherwise
        // findViewHolderForAdapterPosition gives null.
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the target page can
        // be inspected here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardNavigationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void favouriteBrochuresWithSuggestionsOpenTheirPages() throws Exception {
        signIn("Lira Hasani");
        // Six brochures are liked on the server before the screen opens, so its first load already
        // includes them.
        for (int id = 1; id <= 6; id++) server("POST", "v1.1/favorite/brochures/" + id, "{\"action\":\"like\"}");
        ProfileNavigationActivity activity = open(MenuItem2.FAVORITE_BROCHURES);
        FavoriteBrochuresFragment fragment = shown(activity);
        BrochuresBaseBinding screen = DataBindingUtil.getBinding(fragment.requireView());
        idleUntil(() -> count(screen.recyclerView) == 6);
        assertTrue(count(screen.suggestedBrochuresRv) > 0);
        // All six fit in the first page, so pagination stays at page 1 with no next page.
        assertEquals(1, fragment.getPagination().getCurrentPage());
        assertFalse(fragment.getPagination().hasNext());

        server("POST", "v1.1/favorite/brochures/6", "{\"action\":\"dislike\"}");
        // The refresh listener is read by reflection from the layout's field, so the test can
        // trigger exactly the refresh a swipe would.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(screen.brochuresSwipeRefresh, "mListener");
        refresh.onRefresh();
        // Brochure 6 was unliked, so the reloaded list drops to 5.
        idleUntil(() -> count(screen.recyclerView) == 5);
        assertFalse(fragment.getPagination().hasNext());

        Intent page = openItem(activity, screen.recyclerView, 0);
        assertEquals(Destination.MAGAZINE_PAGE.name(), page.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        // The brochure travels as JSON under the details key.
        Brochure brochure = new Gson().fromJson(page.getStringExtra(AppKeys.INSTANCE.getDetails()), Brochure.class);
        assertEquals("brochure", brochure.getType());
        // Any of the remaining brochures may come first, so only the bound is checked: brochure 6
        // is gone.
        assertTrue(brochure.getId() <= 5);
    }

    @Test
    public void favouriteOffersWithSuggestionsOpenTheirPages() throws Exception {
        signIn("Mira Gashi");
        server("POST", "v1.1/favorite/offers/2", "{\"action\":\"like\"}");
        ProfileNavigationActivity activity = open(MenuItem2.FAVORITE_OFFERS);
        FavoriteOffersBinding screen = DataBindingUtil.getBinding(((androidx.fragment.app.Fragment) shown(activity)).requireView());
        // Waits for both lists, because the favourites and the suggestions arrive separately.
        idleUntil(() -> count(screen.recyclerView) == 1 && count(screen.suggestedOffersRv) > 0);

        Intent page = openItem(activity, screen.recyclerView, 0);
        assertEquals(Destination.MAGAZINE_PAGE.name(), page.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        // An offer is parsed as a Brochure too; its type field tells the two apart.
        Brochure offer = new Gson().fromJson(page.getStringExtra(AppKeys.INSTANCE.getDetails()), Brochure.class);
        assertEquals(2, offer.getId());
        assertEquals("offer", offer.getType());
    }

    @Test
    public void subscribedStoresOpenTheStoreAndSubscribeSuggestions() throws Exception {
        signIn("Nora Shala");
        server("POST", "v1.1/subscribe/stores/1", "{\"action\":\"subscribe\"}");
        ProfileNavigationActivity activity = open(MenuItem2.SUBSCRIBED_STORES);
        ToolbarListBaseBinding screen = DataBindingUtil.getBinding(((androidx.fragment.app.Fragment) shown(activity)).requireView());
        // One subscribed store and three suggestions before anything changes.
        idleUntil(() -> count(screen.recyclerView) == 1 && count(screen.suggestedStoresRecyclerView) == 3);

        Intent page = openItem(activity, screen.recyclerView, 0);
        assertEquals(Destination.STORE.name(), page.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        // A store travels under the store key, not under details.
        assertEquals(1, new Gson().fromJson(page.getStringExtra(AppKeys.INSTANCE.getStore()), Store.class).getId());

        screen.suggestedStoresRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.SUBSCRIBE_TO_STORE).performClick();
        // Subscribing moves the suggestion: subscribed goes from 1 to 2 and suggestions from 3 to
        // 2.
        idleUntil(() -> count(screen.recyclerView) == 2 && count(screen.suggestedStoresRecyclerView) == 2);
    }
}
