/*
 * Runs the app's stores screens under Robolectric against TestServer and checks the rows they show
 * and the intents they start. Each test that needs a signed-in user first registers a new account
 * through UserApiServiceFactory and saves it in the app's account manager. It then opens a tab or
 * an activity and uses until to poll for data that arrives asynchronously. The helpers row, text
 * and withText find views by list position, id or exact text. rules never signs up, and it also
 * binds StoreAdapter and AddressGroupAdapter directly to check sorting, grouping and count wording
 * without the server.
 */
package priveria.kartela.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.activity.BaseActivity;
import priveria.kartela.adapters.AddressGroupAdapter;
import priveria.kartela.adapters.StoreAdapter;
import priveria.kartela.allstores.AllStoresFragment;
import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.activities.search.SearchActivity;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.architecture.models.Address;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.network.AccountRepository;
import priveria.kartela.network.UserApiServiceFactory;
import priveria.kartela.utilities.helpers.NetworkChecker;

/** The stores tab, the store page and search, from the app's activities against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    static {
        // A static initializer runs once, when the class is initialised, so the server is up
        // before any test method runs.
        TestServer.start();
    }

    /**
     * A lambda cannot assign a local variable, so each check writes its result into a one-element
     * array. After waitFor returns, the test fails unless the last check was true, whatever
     * waitFor did when the condition never held.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        boolean[] reached = {false};
        TestServer.waitFor(() -> reached[0] = done.getAsBoolean());
        assertTrue(reached[0]);
    }

    /**
     * Stores the returned user and token in the app's account manager, so screens opened
     * afterwards see a signed-in account.
     */
    static void signUp(String email) throws Exception {
        AFApplication app = (AFApplication) RuntimeEnvironment.getApplication();
        CompletableFuture<Account> done = new CompletableFuture<>();
        UserApiServiceFactory.create(() -> new AccountRepository(new NetworkChecker(app), app.getAccountManager())).get()
                .register("Ana Berisha", email, "sekret1", (account, e) -> {
                    if (e != null) {
                        // complete on the next line has no effect after this, because a
                        // CompletableFuture keeps its first outcome, so the future stays failed.
                        done.completeExceptionally(e);
                    }
                    done.complete(account);
                    // The callback is a Kotlin function type returning Unit, so Java must return
                    // the Unit singleton.
                    return Unit.INSTANCE;
                });
        Account account = TestServer.await(done);
        app.getAccountManager().createAccount(account.user, account.token);
    }

    /**
     * Returns null while the adapter has no item at that position yet, which lets until poll on
     * it. The list is measured and laid out again on every call, so rows bound after new data
     * arrives are found.
     */
    static View row(Activity activity, int recycler, int position) {
        RecyclerView list = activity.findViewById(recycler);
        // laid out at its whole height, as if scrolled through
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // findViewHolderForAdapterPosition only sees holders that are laid out, which is why the
        // layout must come first.
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Throws if the id is missing from the row or is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void allStores() throws Exception {
        signUp("stores.list@kartela.test");
        AllStoresFragment tab = TestServer.tab(R.id.allStoresFragment, AllStoresFragment.class);
        Activity activity = tab.requireActivity();
        // Position 3 existing means at least four stores have loaded.
        until(() -> row(activity, R.id.allstores_rv, 3) != null);
        View big = row(activity, R.id.allstores_rv, 0);
        assertEquals("Big Market", text(big, R.id.store_name));
        // firstLetterGrouped is a ViewGroup, and its first child holds the initial letter.
        assertEquals("B", ((TextView) ((ViewGroup) big.findViewById(R.id.firstLetterGrouped)).getChildAt(0)).getText().toString());
        // The trailing space is part of the text the row shows.
        assertEquals("1 fletushkë e re ", text(big, R.id.nr_brochures));

        row(activity, R.id.allstores_rv, 1).findViewById(R.id.subscribe_to_store).performClick();
        // The row is looked up again on each poll, because rebinding after the subscription can
        // hand back a different view.
        until(() -> row(activity, R.id.allstores_rv, 1).findViewById(R.id.subscribe_to_store).getVisibility() == View.GONE);

        row(activity, R.id.allstores_rv, 1).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls see only intents
        // started after this one.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("STORE", store.getStringExtra("CARD DIRECTION"));
        // The STORE extra is the store as JSON, and row 1 is Conad.
        assertTrue(store.getStringExtra("STORE").contains("\"name\":\"Conad\""));

        tab.requireView().findViewById(R.id.search_button).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Direction 2 makes SearchActivity start on its third page, as search checks.
        assertEquals(2, search.getIntExtra("DIRECTION", 0));
    }

    @Test
    public void storePage() throws Exception {
        signUp("stores.page@kartela.test");
        // Only id and name are passed, and the rest of the page comes from the server.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CardNavigationActivity.class)
                .putExtra("CARD DIRECTION", "STORE").putExtra("STORE", "{\"id\":1,\"name\":\"Spar\"}");
        Activity activity = Robolectric.buildActivity(CardNavigationActivity.class, open).setup().get();
        TextView count = activity.findViewById(R.id.numriAbonusveTv);
        until(() -> count.getText().toString().endsWith(" abonues"));
        assertEquals("Spar", ((TextView) activity.findViewById(R.id.storeName)).getText().toString());
        // Reads the leading number, for example "5 abonues" gives 5, and the assertions then
        // expect "6 abonues" after subscribing and "5 abonues" after unsubscribing.
        int subscribers = Integer.parseInt(count.getText().toString().split(" ")[0]);

        TextView state = activity.findViewById(R.id.abonimTextView);
        activity.findViewById(R.id.constraintLayout).performClick();
        until(() -> state.getText().toString().equals("ABONUAR"));
        assertEquals((subscribers + 1) + " abonues", count.getText().toString());
        // Unsubscribing waits for the confirm dialog: "JO" keeps the subscription, "PO" ends it.
        activity.findViewById(R.id.constraintLayout).performClick();
        // Dialog buttons extend TextView, so withText can find the "JO" button by its label.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "JO").performClick();
        // Runs the work the click posted to the main thread, so the unchanged state below is
        // checked after the dialog has handled "JO", not before.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ABONUAR", state.getText().toString());
        activity.findViewById(R.id.constraintLayout).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PO").performClick();
        until(() -> state.getText().toString().equals("ABONOHU"));
        assertEquals(subscribers + " abonues", count.getText().toString());

        ((ViewGroup) activity.findViewById(R.id.toolbar_buttons)).getChildAt(1).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share text names the store and ends with a newline.
        assertEquals("Shiko në KARTELA më të rejat nga Spar\n", share.getStringExtra(Intent.EXTRA_TEXT));

        until(() -> row(activity, R.id.recyclerView, 1) != null);
        // Waiting for row 1 first ensures the brochure list has loaded before row 0 is tapped.
        row(activity, R.id.recyclerView, 0).performClick();
        Intent brochure = shadowOf(activity).getNextStartedActivity();
        assertEquals("MAGAZINE_PAGE", brochure.getStringExtra("CARD DIRECTION"));
        assertTrue(brochure.getStringExtra("DETAILS").contains("\"title\":\"Ofertat e javës\""));

        until(() -> row(activity, R.id.recyclerStoreDirection, 1) != null);
        View durres = row(activity, R.id.recyclerStoreDirection, 0);
        // Row 0 is Durrës, the first city in the order AddressGroupAdapter gives.
        assertTrue(withText(durres, "Durrës") != null);
        durres.findViewById(R.id.constraint_head).performClick();
        until(() -> row(activity, R.id.inner_rv_store_location, 0) != null);
        row(activity, R.id.inner_rv_store_location, 0).findViewById(R.id.cardView).performClick();
        // The directions link carries the location's latitude and longitude as the daddr
        // parameter.
        assertEquals("http://maps.google.com/maps?daddr=41.3131,19.4458", shadowOf(activity).getNextStartedActivity().getDataString());
        // another city opens on its first tap while the first stays open
        row(activity, R.id.recyclerStoreDirection, 1).findViewById(R.id.constraint_head).performClick();
        assertEquals(View.VISIBLE, row(activity, R.id.recyclerStoreDirection, 1).findViewById(R.id.inner_rv_store_location).getVisibility());

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The contacts tab is ready once some view shows the text "/spar".
        until(() -> withText(activity.getWindow().getDecorView(), "/spar") != null);
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers an activity that accepts mailto ACTION_SENDTO intents, so a lookup for the
        // mail icon's intent finds a handler in Robolectric's package manager.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail", "Mail"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail", "Mail"), mail);
        // The values are in the same order as icons. The phone number appears percent-encoded,
        // with + as %2B and spaces as %20.
        String[] expected = {"https://facebook.example/spar", "https://instagram.example/spar", "https://spar.example", "mailto:", "tel:%2B355%204%20222%201001"};
        int[] icons = {R.id.iv_facebook, R.id.iv_instagram, R.id.iv_link, R.id.iv_mail, R.id.iv_phone};
        for (int i = 0; i < icons.length; i++) {
            ((View) activity.findViewById(icons[i]).getParent()).performClick();
            assertEquals(expected[i], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void search() throws Exception {
        signUp("stores.search@kartela.test");
        // DIRECTION 2 selects index 2 in both the pager and the tab bar, as the next two
        // assertions check.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("DIRECTION", 2);
        FragmentActivity activity = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        EditText query = activity.findViewById(R.id.search_view);
        query.setText("conad");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's
        // search key and starts the query.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for a store row, and for at least two rows in both the brochure and the offer
        // lists, before anything is tapped.
        until(() -> row(activity, R.id.recyclerView, 0) != null && row(activity, R.id.brochures_recyclerview, 1) != null
                && row(activity, R.id.articles_recyclerView_offers, 1) != null);
        assertEquals("Conad", text(row(activity, R.id.recyclerView, 0), R.id.storeName));

        row(activity, R.id.brochures_recyclerview, 0).performClick();
        // Brochures and offers both open with a DETAILS JSON extra, and the type field tells the
        // two apart.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("DETAILS").contains("\"type\":\"brochure\""));
        row(activity, R.id.articles_recyclerView_offers, 0).performClick();
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals("MAGAZINE_PAGE", offer.getStringExtra("CARD DIRECTION"));
        assertTrue(offer.getStringExtra("DETAILS").contains("\"type\":\"offer\""));
        row(activity, R.id.recyclerView, 0).performClick();
        assertEquals("STORE", shadowOf(activity).getNextStartedActivity().getStringExtra("CARD DIRECTION"));

        row(activity, R.id.recyclerView, 0).findViewById(R.id.subscribe_to_store).performClick();
        until(() -> row(activity, R.id.recyclerView, 0).findViewById(R.id.subscribe_to_store).getVisibility() == View.GONE);

        query.setText("zzz");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup tabs = activity.findViewById(R.id.viewPager);
        // Waits until the pager has attached all three pages and each one shows its no_result
        // view.
        until(() -> tabs.getChildCount() == 3 && IntStream.range(0, 3)
                .allMatch(i -> tabs.getChildAt(i).findViewById(R.id.no_result).getVisibility() == View.VISIBLE));

        activity.findViewById(R.id.cancel).performClick();
        // isFinishing is true once finish has been called, so cancel closes the search screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rules() throws Exception {
        // Signed out, subscribing from the stores tab shows the server's refusal.
        Activity activity = TestServer.tab(R.id.allStoresFragment, AllStoresFragment.class).requireActivity();
        // This test never calls signUp, so the server refuses the subscription and the screen
        // shows its toast.
        until(() -> row(activity, R.id.allstores_rv, 3) != null);
        row(activity, R.id.allstores_rv, 0).findViewById(R.id.subscribe_to_store).performClick();
        until(() -> "Ju lutem identifikohuni".equals(ShadowToast.getTextOfLatestToast()));

        // Stores by name, the letter shown over the first of each initial; counts in words.
        StoreAdapter stores = new StoreAdapter(store -> { });
        // The worked result is on the assertion below: "conad" is shown as "Conad" and sorts
        // first. Spar gets the S header, and Super, which shares the initial, gets none. Spar's
        // zero counts hide the whole counts line.
        stores.setStores(Arrays.asList(store("Spar", 0, 0), store("conad", 2, 1), store("Super", 1, 3)));
        FrameLayout parent = new FrameLayout(activity);
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each holder is created and bound directly, without a RecyclerView. The FrameLayout
            // only serves as the parent for inflation.
            StoreAdapter.StoreViewHolder holder = stores.onCreateViewHolder(parent, 0);
            stores.onBindViewHolder(holder, i);
            View row = holder.itemView;
            shown[i] = text(row, R.id.store_name) + "|" + row.findViewById(R.id.firstLetterGrouped).getVisibility()
                    + "|" + (row.findViewById(R.id.linearLayout_newBrochuresandOffers).getVisibility() == View.VISIBLE
                    ? (row.findViewById(R.id.nr_brochures).getVisibility() == View.VISIBLE ? text(row, R.id.nr_brochures) : "")
                    + (row.findViewById(R.id.tv_comma).getVisibility() == View.VISIBLE ? "," : "")
                    + (row.findViewById(R.id.nr_offers).getVisibility() == View.VISIBLE ? text(row, R.id.nr_offers) : "") : "-");
        }
        // 0 is View.VISIBLE and 8 is View.GONE, and "-" marks a row whose counts line is hidden. A
        // comma appears only when both counts are shown.
        assertEquals(Arrays.asList("Conad|0|2 fletushka të reja ,1 ofertë e re", "Spar|0|-", "Super|8|1 fletushkë e re ,3 oferta të reja"),
                Arrays.asList(shown));

        // Locations: one row per city, in the order the sorted addresses give.
        AddressGroupAdapter cities = new AddressGroupAdapter();
        // The two Tiranë addresses fall into one group, so three addresses give two rows.
        cities.setData(Arrays.asList(address("Durrës"), address("Tiranë"), address("Tiranë")));
        assertEquals(2, cities.getItemCount());
    }

    /**
     * Only the name and the two counts are set, so every other field keeps the default a new Store
     * has.
     */
    static Store store(String name, int brochures, int offers) {
        Store store = new Store();
        store.setName(name);
        store.setNewBrochuresCount(brochures);
        store.setNewOffersCount(offers);
        return store;
    }

    static Address address(String city) {
        Address address = new Address();
        address.setCity(city);
        return address;
    }

    /**
     * Searches depth first and checks the view itself before its children. It returns the first
     * TextView whose text matches exactly, or null when none does.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
