/*
 * Robolectric tests drive the brochures tab and the brochure page against the test server, which
 * the static block starts before any test runs. The Screens helpers sign in, open the page
 * activity from an intent, read brochures back from the server, and let the main looper run. Each
 * test acts on views through their data bindings. It then checks both what the screen shows and
 * what `fetch` reports the server now holds. Asynchronous results are awaited with `waitFor`
 * rather than assumed after a single idle.
 */
package priveria.kartela.brochures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static priveria.kartela.brochures.Screens.fetch;
import static priveria.kartela.brochures.Screens.host;
import static priveria.kartela.brochures.Screens.idle;
import static priveria.kartela.brochures.Screens.openPage;
import static priveria.kartela.brochures.Screens.page;
import static priveria.kartela.brochures.Screens.pageIntent;
import static priveria.kartela.brochures.Screens.signIn;
import static priveria.kartela.brochures.Screens.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.fragments.cards.BrochuresFragment;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.databinding.AbstractStoreDetailsBinding;
import priveria.kartela.databinding.BrochureBinding;
import priveria.kartela.presentation.dialogs.store.StoreDetailsDialog;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.helpers.AppKeys;

/** The brochures tab and the brochure page against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BrochuresTest {

    static {
        TestServer.start();
    }

    @Test
    public void brochuresTabShowsFeaturedPagerAndGridPagesAndRefreshes() throws Exception {
        BrochuresFragment tab = TestServer.tab(R.id.magazinesFragment, BrochuresFragment.class);
        // `waitFor`'s result is asserted, so a load that never reaches 8 listings and 3 promotions
        // fails here instead of at a later null view.
        assertTrue(waitFor(() -> tab.getListingBrochures().size() == 8 && tab.getPromotionBrochures().size() == 3));
        ViewPager pager = tab.getView().findViewById(R.id.screenPager);
        // The featured pager holds one page per promotion brochure, so its count matches the 3
        // promotions.
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerView);
        // Positions 0 and 7 are the first and last of the 8 listings.
        // `findViewHolderForAdapterPosition` gives null for a row that is not laid out, which
        // would fail the test here.
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View expired = grid.findViewHolderForAdapterPosition(7).itemView;
        assertTrue(((TextView) first.findViewById(R.id.daysUntilEnd)).getText().toString().startsWith("Edhe "));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_new_icon).getVisibility());
        // The Robolectric shadow reports which drawable resource the icon was created from, so the
        // exact icon can be checked.
        assertEquals(R.drawable.offers_icon, shadowOf(((ImageView) first.findViewById(R.id.iv_new_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("Ka përfunduar", ((TextView) expired.findViewById(R.id.daysUntilEnd)).getText().toString());
        // Expired items are dimmed to alpha 0.3. The 0.001 delta absorbs float rounding.
        assertEquals(0.3f, expired.findViewById(R.id.daysUntilEnd).getAlpha(), 0.001f);
        assertEquals(View.GONE, expired.findViewById(R.id.iv_new_icon).getVisibility());

        // the server says there is a page 2: reaching the end asks for it and appends it
        Pagination more = Pagination.Companion.create("{\"current_page\":1,\"last_page\":2}");
        // Injecting a pagination whose `last_page` is 2 makes the tab believe a second page exists
        // before the scroll.
        tab.setPagination(more);
        androidx.core.widget.NestedScrollView scroll = tab.getView().findViewById(R.id.nested_scroll_view);
        // Scrolling far past the content is clamped to the bottom, which is what triggers the load
        // of the next page.
        scroll.scrollTo(0, 100000);
        // The reference check `!= more` proves the tab replaced the injected pagination with a new
        // one, not that it merely kept it.
        assertTrue(waitFor(() -> tab.getPagination() != more && tab.getPagination().getCurrentPage() == 2));
        assertEquals(8, tab.getListingBrochures().size());

        // pull to refresh loads page 1 again
        SwipeRefreshLayout refresh = tab.getView().findViewById(R.id.swipeRefresh);
        // `SwipeRefreshLayout` keeps its listener in the private field `mListener` with no getter.
        // Reflection calls it directly, as a completed pull would, without simulating a drag
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The refresh must both reset to page 1 and clear the spinner before the wait succeeds.
        assertTrue(waitFor(() -> tab.getPagination().getCurrentPage() == 1 && !refresh.isRefreshing()));
        assertEquals(8, tab.getListingBrochures().size());
    }

    @Test
    public void openingABrochureRecordsTheViewShowsItsPagesAndBackMarksItSeen() throws Exception {
        signIn("seen@kartela.test");
        BrochuresFragment tab = TestServer.tab(R.id.magazinesFragment, BrochuresFragment.class);
        assertTrue(waitFor(() -> tab.getListingBrochures().size() == 8));
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The shadow only records the started intent; the activity is launched separately with
        // `openPage`.
        Intent started = shadowOf(tab.getActivity()).getNextStartedActivity();
        // The destination's enum name, stored under the card direction key, tells
        // `CardNavigationActivity` which screen to show.
        assertEquals(Destination.MAGAZINE_PAGE.name(), started.getStringExtra(AppKeys.INSTANCE.getCardDirection()));

        ActivityController<CardNavigationActivity> opened = openPage(started);
        AbstractStoreDetailsBinding page = page(opened.get());
        // The first listing brochure has 3 pages, and the title shows the one-based current page
        // over the total.
        assertEquals(3, page.viewpagerDetails.getAdapter().getCount());
        assertEquals("1 / 3", page.includeToolbar.titleLabel.getText().toString());
        page.viewpagerDetails.setCurrentItem(1);
        // Idling the looper lets the page-change callback rewrite the title before it is read.
        idle();
        assertEquals("2 / 3", page.includeToolbar.titleLabel.getText().toString());
        // The server already reports the brochure as seen while the page is still open, so opening
        // it records the view.
        assertTrue(fetch(false, 1).is_seen());

        page.includeToolbar.backButton.performClick();
        idle();
        assertTrue(opened.get().isFinishing());
        // Driving the finished activity through pause, stop and destroy returns control to the
        // tab. The tab then shows the first listing as seen and hides its new icon.
        opened.pause().stop().destroy();
        idle();
        assertTrue(tab.getListingBrochures().get(0).is_seen());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_new_icon).getVisibility());
    }

    @Test
    public void likeAndUnlikeFromThePageReachTheServerAndTheIconFollows() throws Exception {
        signIn("like@kartela.test");
        AbstractStoreDetailsBinding page = page(openPage(pageIntent(fetch(false, 2), "brochure", "listing")).get());
        ImageView favorite = page.includeToolbar.favoriteButton;
        assertEquals(View.VISIBLE, favorite.getVisibility());
        favorite.performClick();
        // The favorite request is asynchronous, so the icon is awaited until it switches to the
        // filled drawable.
        assertTrue(waitFor(() -> shadowOf(favorite.getDrawable()).getCreatedFromResId() == R.drawable.favorite));
        assertTrue(fetch(false, 2).is_favorited());
        favorite.performClick();
        assertTrue(waitFor(() -> shadowOf(favorite.getDrawable()).getCreatedFromResId() == R.drawable.unfavorite));
        assertFalse(fetch(false, 2).is_favorited());

        // An offer taken from the promotion set opens on the same page, here with 2 pages.
        AbstractStoreDetailsBinding offer = page(openPage(pageIntent(fetch(true, 6), "offer", "promotion")).get());
        assertEquals("1 / 2", offer.includeToolbar.titleLabel.getText().toString());
        offer.includeToolbar.favoriteButton.performClick();
        assertTrue(waitFor(() -> shadowOf(offer.includeToolbar.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.favorite));
        assertTrue(fetch(true, 6).is_favorited());
    }

    @Test
    public void shareSendsStoreAndUrlAndTheInfoSheetOpensTheStorePage() throws Exception {
        signIn("share@kartela.test");
        CardNavigationActivity activity = openPage(pageIntent(fetch(false, 3), "brochure", "promotion")).get();
        AbstractStoreDetailsBinding page = page(activity);
        // laid out as the start command draws it: the back toolbar is 56dp high, its back button on the screen
        View screen = activity.getWindow().getDecorView();
        // Measuring and laying out the whole decor view at exactly 1080 by 1920 gives every view
        // real bounds to check.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // 56dp is converted with the screen density and rounded. For example, density 2.625 gives
        // 147 pixels.
        assertEquals(Math.round(56 * activity.getResources().getDisplayMetrics().density), page.includeToolbar.getRoot().getHeight());
        int[] back = new int[2];
        page.includeToolbar.backButton.getLocationInWindow(back);
        // The back button must have a height and lie wholly within the 1920-pixel window
        // vertically.
        assertTrue(back[1] >= 0 && back[1] + page.includeToolbar.backButton.getHeight() <= 1920 && page.includeToolbar.backButton.getHeight() > 0);
        page.includeToolbar.shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is matched exactly, including its trailing space and newline.
        assertEquals("Shiko në KARTELA fletushkën nga Conad \n", share.getStringExtra(Intent.EXTRA_TEXT));

        page.includeToolbar.infoButton.performClick();
        idle();
        StoreDetailsDialog sheet = null;
        // The loop keeps the last `StoreDetailsDialog` found. If the info button showed none,
        // `sheet` stays null and the next line fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreDetailsDialog) {
                sheet = (StoreDetailsDialog) f;
            }
        }
        // `DataBindingUtil.getBinding` returns the binding attached to the sheet's inflated root,
        // giving access to its views.
        BrochureBinding info = DataBindingUtil.getBinding(sheet.getView());
        assertEquals("Conad", info.titleInfo.getText().toString());
        assertEquals(fetch(false, 3).getTitle(), info.subtitle.getText().toString());
        assertEquals(fetch(false, 3).getDescription(), info.tvValiditeti.getText().toString());
        assertTrue(info.validityText.getText().toString().startsWith("Edhe "));

        // The header dismisses the sheet and calls the listener, which is expected to navigate to
        // the store screen.
        info.constraintHeader.performClick();
        idle();
        NavController nav = Screens.host(activity).getNavController();
        assertEquals(R.id.storeFragment, nav.getCurrentDestination().getId());
        // The store argument is a JSON string, so the quoted store name must appear in it.
        assertTrue(nav.getBackStackEntry(R.id.storeFragment).getArguments().getString("store").contains("\"Conad\""));
    }

    @Test
    public void theInfoSheetSurvivesARotationAndABadCertificateIsRefusedEvenOnYes() throws Exception {
        ActivityController<CardNavigationActivity> controller = openPage(pageIntent(fetch(false, 3), "brochure", "promotion"));
        page(controller.get()).includeToolbar.infoButton.performClick();
        idle();
        // Recreating rebuilds the activity. The fragment manager re-creates the sheet through the
        // no-argument constructor; that sheet has no listener, so it dismisses itself in
        // `onCreate`.
        controller.recreate();
        idle();
        page(controller.get()).includeToolbar.infoButton.performClick();
        idle();
        int sheets = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            sheets += f instanceof StoreDetailsDialog ? 1 : 0;
        }
        // Exactly one sheet after a fresh tap shows the re-created sheet did not linger beside the
        // new one.
        assertEquals(1, sheets);

        boolean[] proceeded = {false};
        // The handler only records whether `proceed` was called.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        };
        WebView web = page(controller.get()).webView;
        SslCertificate certificate = new SslCertificate("lessons.example", "nobody", (Date) null, null);
        // The web view client's SSL callback is invoked directly with an untrusted-certificate
        // error, which raises the dialog.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://lessons.example/"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Even after the positive button is clicked, `proceed` is never reached.
        assertFalse(proceeded[0]);
    }
}
