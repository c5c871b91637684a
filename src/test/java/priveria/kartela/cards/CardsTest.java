package priveria.kartela.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.db.MyDataBase;
import priveria.kartela.architecture.fragments.main.CameraFragment;
import priveria.kartela.architecture.fragments.main.CardBarcodeFragment;
import priveria.kartela.architecture.fragments.main.SaveCardFragment;
import priveria.kartela.architecture.fragments.main.SaveCardManuallyFragment;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.network.AccountRepository;
import priveria.kartela.network.CardApi;
import priveria.kartela.network.UserApiServiceFactory;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.NetworkChecker;

/** The card screens of CardNavigationActivity against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    static {
        TestServer.start();
    }

    private AFApplication app;

    @Before
    public void signIn() throws Exception {
        app = (AFApplication) RuntimeEnvironment.getApplication();
        CompletableFuture<Account> account = new CompletableFuture<>();
        UserApiServiceFactory.create(() -> new AccountRepository(new NetworkChecker(app), app.getAccountManager())).get()
                .register("Ana Berisha", "ana" + System.nanoTime() + "@kartela.test", "sekret1", (a, e) -> {
                    account.complete(a);
                    return Unit.INSTANCE;
                });
        Account a = TestServer.await(account);
        app.getAccountManager().createAccount(a.user, a.token);
    }

    /** Opens the card screens as CardsFragment's "+" and CardAdapter2's tap do. */
    private CardNavigationActivity open(Destination destination, int userCardId) {
        Intent intent = new Intent(app, CardNavigationActivity.class)
                .putExtra(AppKeys.INSTANCE.getCardDirection(), destination.name())
                .putExtra(AppKeys.INSTANCE.getUserCard(), userCardId);
        return Robolectric.buildActivity(CardNavigationActivity.class, intent).setup().get();
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Fragment screen(FragmentActivity activity, int host) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment nav = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(host);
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

    private RecyclerView catalogue(CardNavigationActivity activity) throws Exception {
        RecyclerView list = first(activity.getWindow().getDecorView(), RecyclerView.class);
        until(() -> list.getAdapter().getItemCount() == 5);
        return list;
    }

    @Test
    public void chooseCardListsTheCatalogueByLetterAndSearches() throws Exception {
        CardNavigationActivity activity = open(Destination.CHOOSE_CARD, -1);
        RecyclerView list = catalogue(activity);
        SearchView search = activity.findViewById(R.id.search_view);
        search.setQuery("conad", false);
        until(() -> list.getAdapter().getItemCount() == 1);
        search.setQuery("zzz", false);
        until(() -> activity.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Taps the first card of the catalogue (Big Market, EAN-8) and returns the scanner. */
    private CameraFragment scanner(CardNavigationActivity activity) throws Exception {
        RecyclerView list = catalogue(activity);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (CameraFragment) screen(activity, R.id.card_navigation_fragment);
    }

    @Test
    public void scanningABarcodeOfTheCardsTypeSavesTheCard() throws Exception {
        CardNavigationActivity activity = open(Destination.CHOOSE_CARD, -1);
        scanner(activity).handleResult(new Result("96385074", null, null, BarcodeFormat.EAN_8));
        SaveCardFragment save = (SaveCardFragment) screen(activity, R.id.card_navigation_fragment);
        assertEquals("Ana Berisha", first(save.getView(), EditText.class).getText().toString());
        save.getView().findViewById(R.id.ruaj).performClick();
        until(activity::isFinishing);
        until(() -> stored("96385074") != null && stored("96385074").getId() > 0);
    }

    @Test
    public void typingTheNumberByHandSavesTheCard() throws Exception {
        CardNavigationActivity activity = open(Destination.CHOOSE_CARD, -1);
        View form = manualForm(activity);
        ((EditText) form.findViewById(R.id.numri)).setText("55501234");
        form.findViewById(R.id.ruaj).performClick();
        until(activity::isFinishing);
        until(() -> stored("55501234") != null && "Ana Berisha".equals(stored("55501234").getOwnerName()));
    }

    private View manualForm(CardNavigationActivity activity) throws Exception {
        scanner(activity).getView().findViewById(R.id.shto_manualisht).performClick();
        return ((SaveCardManuallyFragment) screen(activity, R.id.card_navigation_fragment)).getView();
    }

    @Test
    public void formsRefuseAMissingNameOrNumber() throws Exception {
        CardNavigationActivity activity = open(Destination.CHOOSE_CARD, -1);
        scanner(activity).handleResult(new Result("96385074", null, null, BarcodeFormat.EAN_8));
        View save = screen(activity, R.id.card_navigation_fragment).getView();
        first(save, EditText.class).setText("");
        save.findViewById(R.id.ruaj).performClick();
        assertEquals("Ju lutem shenoni emrin dhe mbiemrin!", ShadowToast.getTextOfLatestToast());

        activity = open(Destination.CHOOSE_CARD, -1);
        View form = manualForm(activity);
        form.findViewById(R.id.ruaj).performClick();
        assertTrue(shows(activity.getWindow().getDecorView(), "Kërkohet kodi i kartelës!"));
        ((EditText) form.findViewById(R.id.numri)).setText("55501234");
        first(form, EditText.class).setText(" ");
        form.findViewById(R.id.ruaj).performClick();
        assertTrue(shows(activity.getWindow().getDecorView(), "Kërkohet emri dhe mbiemri!"));
        assertFalse(activity.isFinishing());
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static UserCard stored(String number) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> {
                for (UserCard card : MyDataBase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().getAllUserCards()) {
                    if (number.equals(card.getUserCardId())) {
                        return card;
                    }
                }
                return null;
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A card of the signed-in user on the server and in Room, as the cards list stores it. */
    private UserCard owned(String number) throws Exception {
        CompletableFuture<UserCard> created = new CompletableFuture<>();
        new CardApi(new AccountRepository(new NetworkChecker(app), app.getAccountManager())).createUserCard(number, "Ana Berisha", 2, (card, e) -> {
            created.complete(card);
            return Unit.INSTANCE;
        });
        UserCard card = TestServer.await(created);
        Executors.newSingleThreadExecutor().submit(() -> MyDataBase.getInstance(app).getUserDao().insertUserCard(card)).get();
        return card;
    }

    @Test
    public void detailsShowTheCardItsBarcodeAndTheProblemsSheet() throws Exception {
        UserCard card = owned("CONAD-7731");
        CardNavigationActivity activity = open(Destination.CARD_DETAILS, card.getId());
        until(() -> shows(activity.getWindow().getDecorView(), "CONAD-7731"));
        View details = screen(activity, R.id.card_navigation_fragment).getView();
        assertTrue(shows(details, "Ana Berisha"));
        assertNotNull(((ImageView) details.findViewById(R.id.barcode_image)).getDrawable());
        details.findViewById(R.id.constraint_problems_with_scanning).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(""));
        details.findViewById(R.id.barcode_image).performClick();
        CardBarcodeFragment barcode = (CardBarcodeFragment) screen(activity, R.id.card_navigation_fragment);
        assertTrue(shows(barcode.getView(), "CONAD-7731"));
    }

    @Test
    public void editingTheOwnerNameReachesTheServerAndRoom() throws Exception {
        UserCard card = owned("CONAD-7732");
        CardNavigationActivity activity = open(Destination.CARD_DETAILS, card.getId());
        until(() -> shows(activity.getWindow().getDecorView(), "CONAD-7732"));
        activity.findViewById(R.id.btn_edit_card).performClick();
        View edit = screen(activity, R.id.card_navigation_fragment).getView();
        first(edit, EditText.class).setText("Besa Krasniqi");
        edit.findViewById(R.id.ruaj).performClick();
        until(activity::isFinishing);
        until(() -> "Besa Krasniqi".equals(stored("CONAD-7732").getOwnerName()));
    }

    @Test
    public void deletingAfterTheConfirmDialogReachesTheServerAndRoom() throws Exception {
        UserCard card = owned("CONAD-7733");
        CardNavigationActivity activity = open(Destination.CARD_DETAILS, card.getId());
        until(() -> shows(activity.getWindow().getDecorView(), "CONAD-7733"));
        activity.findViewById(R.id.btn_delete_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "FSHIJE");
        until(activity::isFinishing);
        until(() -> stored("CONAD-7733") == null);
    }

    static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void aBarcodeOfAnotherTypeIsRefused() throws Exception {
        CardNavigationActivity activity = open(Destination.CHOOSE_CARD, -1);
        scanner(activity).handleResult(new Result("5901234123457", null, null, BarcodeFormat.EAN_13));
        assertEquals("Kartela e pa përkrahur. Kja kartelë nuk është pronë e Big Market", ShadowToast.getTextOfLatestToast());
    }
}
