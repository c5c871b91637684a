/*
 * Shared helpers for the brochure and offer tests. The helpers idle Robolectric's main looper to
 * run what the app has posted. Tests sign a user in first, launch activities from the intents the
 * app would send, read the page screen through its data binding, and poll with waitFor until
 * server answers arrive. The app's Kotlin callbacks are turned into CompletableFutures, which
 * TestServer.await blocks on.
 */
package priveria.kartela.brochures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;

import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.databinding.AbstractStoreDetailsBinding;
import priveria.kartela.network.AccountRepository;
import priveria.kartela.network.BrochureApi;
import priveria.kartela.network.OffersApi;
import priveria.kartela.network.UserApiServiceFactory;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.NetworkChecker;

/** Starts the app's activities for the brochure and offer tests and waits for the server's answers. */
final class Screens {
    private Screens() {
    }

    static AFApplication app() {
        // The application Robolectric made for the current test, cast to the app's class for its
        // account manager.
        return (AFApplication) RuntimeEnvironment.getApplication();
    }

    /** Registers a new user on the server and keeps the session, as sign-in does. */
    static void signIn(String email) throws Exception {
        CompletableFuture<Account> done = new CompletableFuture<>();
        // register reports through a Kotlin callback. The future completes with the account or
        // fails with the error, and Unit is returned because the callback is a Kotlin function.
        UserApiServiceFactory.create(() -> new AccountRepository(new NetworkChecker(app()), app().getAccountManager())).get()
                .register("Ana Berisha", email, "sekret1", (account, e) -> {
                    if (e != null) {
                        done.completeExceptionally(e);
                    } else {
                        done.complete(account);
                    }
                    return Unit.INSTANCE;
                });
        Account account = TestServer.await(done);
        // Later repositories read the user and token saved here, so API calls after this run as
        // the new user.
        app().getAccountManager().createAccount(account.user, account.token);
    }

    /** Starts an activity. */
    static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup drives the activity through create, start and resume and makes it visible. Idling
        // then runs what those steps posted.
        controller.setup();
        idle();
        return controller;
    }

    /** The brochure or offer page as the lists open it. */
    static ActivityController<CardNavigationActivity> openPage(Intent started) throws InterruptedException {
        ActivityController<CardNavigationActivity> controller = launch(CardNavigationActivity.class, started);
        // The pager's adapter is set once the page has its brochure. The wait's result is ignored,
        // so a timeout shows up in the test's own assertions.
        waitFor(() -> page(controller.get()).viewpagerDetails.getAdapter() != null);
        return controller;
    }

    /** The page screen's binding inside CardNavigationActivity's nav host. */
    static AbstractStoreDetailsBinding page(CardNavigationActivity activity) {
        // The page is the nav host's primary fragment, and its root view carries the
        // AbstractStoreDetailsBinding attached when the layout was inflated.
        return DataBindingUtil.getBinding(host(activity).getChildFragmentManager().getPrimaryNavigationFragment().getView());
    }

    static NavHostFragment host(CardNavigationActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.card_navigation_fragment);
    }

    static String details(Intent intent) {
        return intent.getStringExtra(AppKeys.INSTANCE.getDetails());
    }

    /** The intent the lists start the page with (BrochuresFragment / OffersFragment). */
    static Intent pageIntent(Brochure brochure, String type, String source) {
        // The brochure passed in is changed in place before it is serialized, so its type and
        // source travel in the JSON.
        brochure.setType(type);
        brochure.setSource(source);
        return new Intent(app(), CardNavigationActivity.class)
                .putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name())
                .putExtra(AppKeys.INSTANCE.getDetails(), new Gson().toJson(brochure));
    }

    static void idle() {
        // Runs every task due on the main looper now, including tasks those tasks post for the
        // same moment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most fifteen seconds. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // A one-element array lets the lambda record each result, since a Java lambda can't assign
        // a local. The value returned is the condition as it was last evaluated.
        boolean[] reached = {false};
        TestServer.waitFor(() -> reached[0] = condition.getAsBoolean());
        return reached[0];
    }

    /** The brochure (or offer) as the server now has it for the signed-in user. */
    static Brochure fetch(boolean offer, int id) throws Exception {
        // A new repository reads the account manager at call time, so the fetch is made as whoever
        // signed in last.
        AccountRepository repository = new AccountRepository(new NetworkChecker(app()), app().getAccountManager());
        CompletableFuture<Brochure> done = new CompletableFuture<>();
        Function2<Brochure, Exception, Unit> callback = (brochure, e) -> {
            if (e != null) {
                done.completeExceptionally(e);
            } else {
                done.complete(brochure);
            }
            return Unit.INSTANCE;
        };
        // Offers and brochures share the Brochure model but are read from different APIs.
        if (offer) {
            new OffersApi(repository).getOffer(id, callback);
        } else {
            new BrochureApi(repository).fetchBrochure(id, callback);
        }
        return TestServer.await(done);
    }
}
