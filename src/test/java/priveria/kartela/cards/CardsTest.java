/*
 * Covers the tab shell TabBarActivity and the card flows it starts, against the test server and
 * the app's Room database. Each test begins with empty tables and a new server user. Cards are put
 * on the server directly, then the UI is driven to load, add, view, edit or delete them. Started
 * activities are followed by building CardNavigationActivity from the recorded intent; the screen
 * inside is its nav host's primary fragment. Results are checked in the views, in Room through
 * stored, and on the server through onServer.
 */
package priveria.kartela.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.allstores.AllStoresFragment;
import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.activities.tabbar.TabBarActivity;
import priveria.kartela.architecture.db.MyDataBase;
import priveria.kartela.architecture.fragments.cards.BrochuresFragment;
import priveria.kartela.architecture.fragments.cards.CardsFragment;
import priveria.kartela.architecture.fragments.cards.MyProfileFragment;
import priveria.kartela.architecture.fragments.cards.OffersFragment;
import priveria.kartela.architecture.fragments.main.CameraFragment;
import priveria.kartela.architecture.fragments.main.CardBarcodeFragment;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.network.AccountRepository;
import priveria.kartela.network.CardApi;
import priveria.kartela.network.UserApiService;
import priveria.kartela.network.UserApiServiceFactory;
import priveria.kartela.settings.AppSettings;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.NetworkChecker;

/** The tab shell and the card screens, from TabBarActivity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    static {
        // Runs once per class load, before signIn's first registration.
        TestServer.start();
    }

    /**
     * Set in signIn before each test and read by the helpers that build API objects.
     */
    private AFApplication app;

    /**
     * Made new on each call, so it always sees the account saved in signIn.
     */
    private AccountRepository repository() {
        return new AccountRepository(new NetworkChecker(app), app.getAccountManager());
    }

    private UserApiService users() {
        // The factory is given a supplier of repositories rather than a single repository.
        return UserApiServiceFactory.create(this::repository).get();
    }

    @Before
    public void signIn() throws Exception {
        app = (AFApplication) RuntimeEnvironment.getApplication();
        // Room's database object outlives a test's application: start each test with empty tables
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> MyDataBase.getInstance(app).clearAllTables()).get();
        // A fixed device id makes the id the app sends match the one passed to deleteDevice later.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "pajisja-test");
        CompletableFuture<Account> account = new CompletableFuture<>();
        // nanoTime in the email makes each test's user new on the server, so no cards carry over
        // between tests.
        users().register("Ana Berisha", "ana" + System.nanoTime() + "@kartela.test", "sekret1", (a, e) -> complete(account, a));
        Account a = TestServer.await(account);
        app.getAccountManager().createAccount(a.user, a.token);
    }

    /**
     * Connects a future to the app's Kotlin callbacks, which must return Unit. The error argument
     * is not passed on here.
     */
    private static <T> Unit complete(CompletableFuture<T> future, T value) {
        future.complete(value);
        return Unit.INSTANCE;
    }

    /**
     * Polls like Screens.waitFor, but fails the test at once if the condition never holds.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        boolean[] reached = {false};
        TestServer.waitFor(() -> reached[0] = condition.getAsBoolean());
        assertTrue(reached[0]);
    }

    private static TabBarActivity tabs() {
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // Idling lets the tabs' first loads, posted during setup, run before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    private static Fragment shown(TabBarActivity tabs) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            // All tabs share R.id.contentLayout and the inactive ones are hidden, so the shown tab
            // is the one fragment there that is not hidden.
            if (fragment.getId() == R.id.contentLayout && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Finds the cards tab even while it is hidden, for checks after another screen has opened.
     */
    private static View cards(TabBarActivity tabs) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardsFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Starts the activity the given one started, as Android would. */
    private static CardNavigationActivity follow(Activity from) {
        // Robolectric records started activities without running them. This takes the next one,
        // checks it is the card screen, and builds it with the same extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CardNavigationActivity.class.getName(), next.getComponent().getClassName());
        CardNavigationActivity activity = Robolectric.buildActivity(CardNavigationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment screen(CardNavigationActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment nav = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.card_navigation_fragment);
        // Idling first lets pending navigation finish, so the primary fragment is the screen now
        // on top.
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a shown TextView has the text; with click, clicks it. */
    static boolean shows(View view, String text, boolean click) {
        // isShown needs the view and all its parents to be visible. contentEquals compares the
        // characters whatever CharSequence type holds the text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            // When clicking, a match that handles no click returns false, and the search moves on
            // to its siblings.
            return !click || view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text, click)) {
                return true;
            }
        }
        return false;
    }

    static UserCard stored(String number) {
        try {
            // Room again needs a worker thread. Every stored card is scanned for the matching
            // number, and null means none is stored.
            return Executors.newSingleThreadExecutor().submit(() -> {
                for (UserCard card : MyDataBase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().getAllUserCards()) {
                    if (number.equals(card.getUserCardId())) {
                        return card;
                    }
                }
                return null;
            }).get();
        } catch (Exception e) {
            // Any failure of the lookup fails the test, rather than reading as a missing card.
            throw new AssertionError(e);
        }
    }

    /** A card of the signed-in user on the server only (Conad Club, Code 128). */
    private void ownedOnServer(String number) throws Exception {
        ownedOnServer(number, 2);
    }

    private void ownedOnServer(String number, int cardId) throws Exception {
        CompletableFuture<UserCard> created = new CompletableFuture<>();
        // The server is given the number, the owner's name and the catalogue card id, without
        // going through the app's UI or Room.
        new CardApi(repository()).createUserCard(number, "Ana Berisha", cardId, (card, e) -> complete(created, card));
        // A non-null card means the server accepted it.
        assertNotNull(TestServer.await(created));
    }

    private List<UserCard> onServer() throws Exception {
        CompletableFuture<List<UserCard>> cards = new CompletableFuture<>();
        // The user's cards as the server now returns them, for checks after the UI reports a save.
        new CardApi(repository()).fetchUserCards((list, e) -> complete(cards, list));
        return TestServer.await(cards);
    }

    private static RecyclerView list(View view, int count) throws InterruptedException {
        RecyclerView list = first(view, RecyclerView.class);
        until(() -> list.getAdapter().getItemCount() == count);
        // Measuring with zero (unspecified) specs and laying out at 1080 by 1920 binds the rows,
        // so findViewHolderForAdapterPosition has holders to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void tabShellSwitchesTabsKeepsTheLastAndTalksToTheServer() throws Exception {
        // A stale local name, overwritten later, shows the shell fetched the user from the server.
        app.getAccountManager().getUser().setFullName("Emri i vjetër");
        ActivityController<TabBarActivity> controller = Robolectric.buildActivity(TabBarActivity.class).setup();
        BottomNavigationView bar = controller.get().findViewById(R.id.navigationTab);
        // There are five entries: the cards tab, which opens first, and the four checked in the
        // loop.
        assertEquals(5, bar.getMenu().size());
        assertTrue(shown(controller.get()) instanceof CardsFragment);
        int[] ids = {R.id.magazinesFragment, R.id.allStoresFragment, R.id.offersFragment, R.id.myProfileFragment};
        Class<?>[] screens = {BrochuresFragment.class, AllStoresFragment.class, OffersFragment.class, MyProfileFragment.class};
        for (int i = 0; i < ids.length; i++) {
            bar.setSelectedItemId(ids[i]);
            shadowOf(Looper.getMainLooper()).idle();
            // Each selection must leave the matching fragment as the one shown.
            assertTrue(screens[i].isInstance(shown(controller.get())));
        }
        // The name goes back to the one registered in signIn once the server's profile answer
        // arrives.
        until(() -> "Ana Berisha".equals(app.getAccountManager().getUser().getFullName()));
        // made anew, as on rotation: the cards and the kept tab, no fragment twice
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, only the restored cards and profile fragments sit in the container: 2,
        // with no extra copy added when the activity was created again.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.contentLayout).count());
        assertTrue(shown(controller.get()) instanceof MyProfileFragment);
        controller.pause().stop().destroy();

        TabBarActivity again = tabs();
        // A brand-new activity, not a recreation, still opens the profile tab, so the choice
        // outlives the activity instance.
        assertEquals(R.id.myProfileFragment, ((BottomNavigationView) again.findViewById(R.id.navigationTab)).getSelectedItemId());
        assertTrue(shown(again) instanceof MyProfileFragment);
        CompletableFuture<Boolean> removed = new CompletableFuture<>();
        // true means the server knew a device under the fixed id set in signIn, which this test
        // never registers itself.
        users().deleteDevice(AppSettings.instance.getAndroidId(app), (ok, e) -> complete(removed, ok));
        assertTrue(TestServer.await(removed));
    }

    @Test
    public void cardsTabShowsMyCardsRefreshesAndOpensOne() throws Exception {
        TabBarActivity tabs = tabs();
        // A new user has no cards, so the first load ends on the empty view.
        until(() -> cards(tabs).findViewById(R.id.emptyView).isShown());
        CardsFragment fragment = (CardsFragment) shown(tabs);
        // cardsLoaded gets a value once the first load is done. Only then is a card added on the
        // server, so the refresh is what brings it in.
        until(() -> CardsFragment.getViewModel(fragment).getCardsLoaded().getValue() != null);
        Thread.sleep(300); // the first load's Room writes, before the server gets a card
        ownedOnServer("CONAD-7730");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(cards(tabs).findViewById(R.id.swipe_refresh), "mListener")).onRefresh();
        list(cards(tabs), 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(cards(tabs).findViewById(R.id.emptyView).isShown());
        // The refresh also stores the card in Room.
        assertNotNull(stored("CONAD-7730"));
        // peek leaves the intent in place. Its extras carry the card-details direction and the
        // Room row id, not the card number.
        Intent next = shadowOf(tabs).peekNextStartedActivity();
        assertEquals(Destination.CARD_DETAILS.name(), next.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        assertEquals(stored("CONAD-7730").getId(), next.getIntExtra(AppKeys.INSTANCE.getUserCard(), -1));
    }

    /** "+" on the cards tab: the catalogue, sorted by name with a letter per group. */
    private CardNavigationActivity chooser() throws Exception {
        TabBarActivity tabs = tabs();
        // The add button starts a second activity, and follow builds it.
        cards(tabs).findViewById(R.id.addCardsButton).performClick();
        return follow(tabs);
    }

    @Test
    public void chooseCardListsTheCatalogueByLetterAndSearches() throws Exception {
        CardNavigationActivity activity = chooser();
        RecyclerView list = list(activity.getWindow().getDecorView(), 5);
        // The first row shows the letter B, the group header that sorting by name puts first.
        assertTrue(shows(list.findViewHolderForAdapterPosition(0).itemView, "B", false));
        SearchView search = activity.findViewById(R.id.search_view);
        // The list filters as the query changes, so setQuery without submitting is enough.
        search.setQuery("conad", false);
        until(() -> list.getAdapter().getItemCount() == 1);
        search.setQuery("zzz", false);
        // A query that matches nothing shows the no_result view and hides the list.
        until(() -> activity.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Taps the first card of the catalogue (Big Market, EAN-8) and returns the scanner. */
    private CameraFragment scanner(CardNavigationActivity activity) throws Exception {
        // Tapping a catalogue card opens the scanner for that card's barcode type.
        list(activity.getWindow().getDecorView(), 5).findViewHolderForAdapterPosition(0).itemView.performClick();
        return (CameraFragment) screen(activity);
    }

    @Test
    public void scanningABarcodeOfTheCardsTypeSavesTheCard() throws Exception {
        CardNavigationActivity activity = chooser();
        // handleResult is given a decoded result directly, as if the camera had read an EAN-8
        // code.
        scanner(activity).handleResult(new Result("96385074", null, null, BarcodeFormat.EAN_8));
        View save = screen(activity).getView();
        // The save form opens with the owner's name already filled in from the signed-in account.
        assertEquals("Ana Berisha", first(save, EditText.class).getText().toString());
        save.findViewById(R.id.ruaj).performClick();
        // Saving finishes the card activity, and Room and the server are checked afterwards.
        until(activity::isFinishing);
        until(() -> stored("96385074") != null);
        // get(0) is the only card, since this test's user started with none.
        assertEquals("96385074", onServer().get(0).getUserCardId());
    }

    @Test
    public void typingTheNumberByHandSavesTheCard() throws Exception {
        CardNavigationActivity activity = chooser();
        View form = manualForm(activity);
        ((EditText) form.findViewById(R.id.numri)).setText("55501234");
        form.findViewById(R.id.ruaj).performClick();
        until(activity::isFinishing);
        until(() -> stored("55501234") != null);
        // The manual form also fills the owner name from the account.
        assertEquals("Ana Berisha", onServer().get(0).getOwnerName());
    }

    private View manualForm(CardNavigationActivity activity) throws Exception {
        // R.id.shto_manualisht on the scanner leads to the form for typing the number.
        scanner(activity).getView().findViewById(R.id.shto_manualisht).performClick();
        return screen(activity).getView();
    }

    @Test
    public void scanAndFormsRefuseAnotherBarcodeTypeAMissingNameOrNumber() throws Exception {
        CardNavigationActivity activity = chooser();
        CameraFragment scanner = scanner(activity);
        // An EAN-13 code is refused for a card whose type is EAN-8. A toast names the expected
        // store, and the scanner stays on screen.
        scanner.handleResult(new Result("5901234123457", null, null, BarcodeFormat.EAN_13));
        assertEquals("Kartela e pa përkrahur. Kja kartelë nuk është pronë e Big Market", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(activity) instanceof CameraFragment);
        scanner.handleResult(new Result("96385074", null, null, BarcodeFormat.EAN_8));
        View save = screen(activity).getView();
        // Clearing the prefilled name makes save refuse with a toast.
        first(save, EditText.class).setText("");
        save.findViewById(R.id.ruaj).performClick();
        assertEquals("Ju lutem shenoni emrin dhe mbiemrin!", ShadowToast.getTextOfLatestToast());

        // A second chooser gives a clean manual form.
        CardNavigationActivity other = chooser();
        View form = manualForm(other);
        // Saving with no number shows an error text in the layout rather than a toast.
        form.findViewById(R.id.ruaj).performClick();
        assertTrue(shows(other.getWindow().getDecorView(), "Kërkohet kodi i kartelës!", false));
        ((EditText) form.findViewById(R.id.numri)).setText("55501234");
        // A name made of only a space counts as missing, so the name error appears once the number
        // is filled in.
        first(form, EditText.class).setText(" ");
        form.findViewById(R.id.ruaj).performClick();
        assertTrue(shows(other.getWindow().getDecorView(), "Kërkohet emri dhe mbiemri!", false));
        // No refusal may close either activity.
        assertFalse(activity.isFinishing() || other.isFinishing());
    }

    /** The card's details, opened from the cards tab; the tab stays to show changes. */
    private CardNavigationActivity details(TabBarActivity tabs, String number) throws Exception {
        // Each test owns exactly one card, so position 0 is that card.
        list(cards(tabs), 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        CardNavigationActivity activity = follow(tabs);
        // Waits for the card number to appear, since the details load after the activity starts.
        until(() -> shows(activity.getWindow().getDecorView(), number, false));
        return activity;
    }

    @Test
    public void detailsShowTheCardItsBarcodeAndTheProblemsSheet() throws Exception {
        ownedOnServer("CONAD-7731");
        CardNavigationActivity activity = details(tabs(), "CONAD-7731");
        View details = screen(activity).getView();
        assertTrue(shows(details, "Ana Berisha", false));
        // A number the type can encode yields a drawn barcode.
        assertNotNull(((ImageView) details.findViewById(R.id.barcode_image)).getDrawable());
        details.findViewById(R.id.constraint_problems_with_scanning).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The problems sheet is looked up by the tag it was added with and checked by its heading.
        assertTrue(shows(activity.getSupportFragmentManager().findFragmentByTag("").getView(), "Probleme me skanimin?", false));
        // Tapping the barcode image moves to the full barcode screen.
        details.findViewById(R.id.barcode_image).performClick();
        CardBarcodeFragment barcode = (CardBarcodeFragment) screen(activity);
        assertTrue(shows(barcode.getView(), "CONAD-7731", false));
    }

    @Test
    public void barcodeScreenOpensForANumberThatItsTypeCannotDraw() throws Exception {
        ownedOnServer("SPAR-1", 1); // Spar Card's barcode is EAN-13: digits only
        CardNavigationActivity activity = details(tabs(), "SPAR-1");
        // The barcode screen still opens and shows the number as text.
        screen(activity).getView().findViewById(R.id.barcode_image).performClick();
        View barcode = screen(activity).getView();
        assertTrue(shows(barcode, "SPAR-1", false));
        // With letters in the number, the EAN-13 image stays empty, and the screen still opens.
        assertNull(((ImageView) barcode.findViewById(R.id.barcode_image)).getDrawable());
    }

    @Test
    public void editingTheOwnerNameReachesTheServerAndRoom() throws Exception {
        ownedOnServer("CONAD-7732");
        TabBarActivity tabs = tabs();
        CardNavigationActivity activity = details(tabs, "CONAD-7732");
        // Edit opens a form in the same activity, and its first EditText is the owner name.
        activity.findViewById(R.id.btn_edit_card).performClick();
        View edit = screen(activity).getView();
        first(edit, EditText.class).setText("Besa Krasniqi");
        edit.findViewById(R.id.ruaj).performClick();
        until(activity::isFinishing);
        // Room is updated after the activity finishes, so the test polls it.
        until(() -> "Besa Krasniqi".equals(stored("CONAD-7732").getOwnerName()));
        assertEquals("Besa Krasniqi", onServer().get(0).getOwnerName());
    }

    @Test
    public void deletingAfterTheConfirmDialogEmptiesTheList() throws Exception {
        ownedOnServer("CONAD-7733");
        TabBarActivity tabs = tabs();
        CardNavigationActivity activity = details(tabs, "CONAD-7733");
        activity.findViewById(R.id.btn_delete_card).performClick();
        // Confirming means clicking the dialog button with that label. shows returns true only if
        // a matching view handled the click.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "FSHIJE", true));
        until(activity::isFinishing);
        // Waits for the tab's list to reach 0 rows before checking the empty view.
        list(cards(tabs), 0);
        until(() -> cards(tabs).findViewById(R.id.emptyView).isShown());
        // The card is gone from both Room and the server.
        assertEquals(null, stored("CONAD-7733"));
        assertTrue(onServer().isEmpty());
    }
}
