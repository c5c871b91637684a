/*
 * Gives the profile tests their shared setup: the replacement server, started once when the class
 * loads, and the application of each test. Its helpers register a user, call the server as that
 * user, launch ProfileNavigationActivity, and read or click views by their text. A test usually
 * calls signIn, then server to seed data, then open or launch, and finds the current screen
 * through shown. idle drains only what is already queued on the main looper. idleUntil keeps
 * checking until a condition holds, for work that finishes on other threads.
 */
package priveria.kartela.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.activities.profilenavigation.ProfileNavigationActivity;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.network.AccountRepository;
import priveria.kartela.network.UserApiService;
import priveria.kartela.network.UserApiServiceFactory;
import priveria.kartela.settings.MenuItem2;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.NetworkChecker;

/** The profile tests' common ground: the replacement server, a signed-in account, the profile host. */
abstract class ProfileTestBase {
    static {
        // Runs when the class loads, before any subclass test; start() also returns the base URL
        // that server() puts before each path.
        TestServer.start();
    }

    AFApplication app;

    @Before
    public void setUpApp() {
        // Robolectric makes a new Application for each test, so the field is refreshed in @Before
        // rather than kept across tests.
        app = (AFApplication) RuntimeEnvironment.getApplication();
    }

    UserApiService users() {
        // Builds a fresh client on each call from the current app's account manager and network
        // checker, the same pieces the app's own client is built from.
        return UserApiServiceFactory.create(() -> new AccountRepository(new NetworkChecker(app), app.getAccountManager())).get();
    }

    /** Registers on the server (a guest when name is null) and keeps the session as the sign-in screens do. */
    Account signIn(String name) throws Exception {
        // The callback may run on another thread; the future turns it into a value the test can
        // block on through TestServer.await, and an error is rethrown there.
        CompletableFuture<Account> done = new CompletableFuture<>();
        Function2<Account, Exception, Unit> back = (account, e) -> {
            if (e != null) done.completeExceptionally(e); else done.complete(account);
            return Unit.INSTANCE;
        };
        if (name == null) {
            users().registerGuest(back);
        } else {
            // A nanoTime suffix keeps each e-mail unique, so repeated registrations do not clash
            // on the server.
            users().register(name, "user" + System.nanoTime() + "@kartela.test", "sekret1", back);
        }
        Account account = TestServer.await(done);
        // Stores the returned user and token as the sign-in screens do; later server() calls read
        // this token.
        app.getAccountManager().createAccount(account.user, account.token);
        return account;
    }

    /** Calls the server directly as the signed-in account (test setup and checks); gives the HTTP status. */
    int server(String method, String path, String json) {
        try {
            // Paths are appended to the base URL as given, so callers pass them without a leading
            // slash.
            HttpURLConnection http = (HttpURLConnection) new URL(TestServer.start() + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", "Bearer " + app.getAccountManager().getToken());
            if (json != null) {
                // setDoOutput must come before getOutputStream. With a null json no body is sent,
                // as for the DELETE checks.
                http.setDoOutput(true);
                http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode returns 4xx and 5xx statuses without throwing, so callers can assert
            // on them; only I/O failures reach the catch.
            return http.getResponseCode();
        } catch (Exception e) {
            // Wrapping the failure in an AssertionError fails the test without every caller having
            // to declare exceptions.
            throw new AssertionError(e);
        }
    }

    static ProfileNavigationActivity open(MenuItem2 screen) {
        // A null screen puts a null extra, so the activity starts with no direction.
        return launch(new Intent().putExtra(AppKeys.INSTANCE.getProfileDirection(), screen == null ? null : screen.name())).get();
    }

    static ActivityController<ProfileNavigationActivity> launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), ProfileNavigationActivity.class);
        // setup runs the activity through create, start, resume and visible; the idle after it
        // lets queued fragment and navigation work finish.
        ActivityController<ProfileNavigationActivity> controller = Robolectric.buildActivity(ProfileNavigationActivity.class, intent).setup();
        idle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(ProfileNavigationActivity activity) {
        // The navigation host's primary fragment is the destination now on screen. The cast to T
        // is unchecked, so a wrong type fails only where the caller uses it.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.profile_host_fragment);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text of the Alerter banner the screen shows, or null. */
    static String alert(Activity activity) {
        // The banner is found by its view tag. Its last text is taken as the message, and a
        // missing banner or one with no text gives null.
        View banner = activity.getWindow().getDecorView().findViewWithTag("alerter");
        List<String> shown = banner == null ? new ArrayList<>() : texts(banner);
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The texts shown in a view tree, in order. */
    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) all.add(((TextView) view).getText().toString());
        // Walks depth-first, parent before children, so texts come in layout order; the loop
        // condition doubles as the ViewGroup check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return all;
    }

    static boolean clickText(View view, String text) {
        // Returns performClick's result for the first matching view. If that is false, because the
        // view has no click listener, the parent's loop goes on to later siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the server's answer has been handled (a few seconds at most). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        boolean[] reached = {false};
        // The one-element array lets the lambda record its latest result; TestServer.waitFor
        // decides how long and how often to evaluate it.
        TestServer.waitFor(() -> reached[0] = done.getAsBoolean());
        assertTrue(reached[0]);
    }
}
