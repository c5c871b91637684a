/*
 * Drives the sign-in flows end to end under Robolectric against the StubServer that the static
 * block starts. screen builds a fresh MainActivity, navigates its auth NavHostFragment to a
 * destination and returns the binding of the fragment on screen. current finds that fragment again
 * after each navigation. Tests click views and use TestServer.waitFor for server answers. They
 * check results through the started-activity queue, the NavController's current destination and
 * the texts that shows finds.
 */
package priveria.kartela.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static priveria.kartela.TestServer.shows;
import static priveria.kartela.TestServer.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.FacebookLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.application.AFApplication;
import priveria.kartela.architecture.activities.auth.MainActivity;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.activities.introduction.IntroductionActivity;
import priveria.kartela.architecture.activities.tabbar.TabBarActivity;
import priveria.kartela.architecture.models.User;
import priveria.kartela.databinding.FragmentLoginBinding;
import priveria.kartela.databinding.FragmentRegisterBinding;
import priveria.kartela.databinding.IntroductionFragmentBinding;
import priveria.kartela.databinding.LoginFormBinding;
import priveria.kartela.databinding.OfferButtonsBaseBinding;
import priveria.kartela.settings.AppConfig;
import priveria.kartela.settings.AppSettings;
import priveria.kartela.utilities.helpers.AppKeys;

/** Start and sign-in, from the launcher and MainActivity, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    static {
        // Starting the server at class load sets the API URL before any test builds its first
        // activity.
        TestServer.start();
    }

    private final AFApplication app = (AFApplication) RuntimeEnvironment.getApplication();
    private MainActivity main;

    /**
     * A destination of 0 stays on the graph's start destination. The cast to T is unchecked, so
     * asking for the wrong binding type fails with ClassCastException at the caller's assignment.
     */
    private <T extends androidx.databinding.ViewDataBinding> T screen(int destination) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.auth_fragment);
        if (destination != 0) {
            host.getNavController().navigate(destination);
            // Idling completes the navigation's fragment transaction before the view is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return DataBindingUtil.getBinding(current().getView());
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.auth_fragment);
        // The primary navigation fragment is the destination currently on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String startedActivity(Activity activity) {
        // peek leaves the intent in the queue; an implicit intent with no component counts as
        // none.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    private void waitForTabBar() throws InterruptedException {
        // waitFor returns even on timeout, so a login that never happens appears as a failure or a
        // null start on the next line.
        waitFor(() -> app.getAccountManager().isLoggedIn());
        // getNextStartedActivity consumes the intent, so later checks can see whether a second
        // start follows.
        assertEquals(TabBarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void introPagesLeadToSignInOnce() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        assertTrue(intro.findViewById(R.id.screenPager).isShown());
        assertEquals("Mbledh pikat në rrjete dyqanesh për të përfituar bonuse të ndryshme.",
                ((android.widget.TextView) intro.findViewById(R.id.intro_description)).getText().toString());
        // Clicks Next until the intro starts something, at most 10 times, so the test does not
        // depend on the number of pages.
        for (int i = 0; i < 10 && startedActivity(intro) == null; i++) {
            intro.findViewById(R.id.btnNext).performClick();
        }
        assertEquals(MainActivity.class.getName(), startedActivity(intro));
        // The flag saying the intro was seen must be stored once the last page is passed.
        assertTrue(AppSettings.instance.isIntroOpen(intro));

        IntroductionActivity again = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // A second launch with the flag already set forwards to MainActivity at once and finishes
        // itself.
        assertEquals(MainActivity.class.getName(), startedActivity(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void linksAndNotificationsOpenStoreOrBrochure() {
        // Links are checked with an account in place: a blank User with the token "token".
        app.getAccountManager().createAccount(new User(), "token");
        // A store link with id 3 should open the card navigation in STORE mode, with the store
        // passed as JSON that contains the id.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://kartela.test/open?type=store&id=3"));
        Intent next = shadowOf(Robolectric.buildActivity(IntroductionActivity.class, store).setup().get()).getNextStartedActivity();
        assertEquals(CardNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("STORE", next.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        assertTrue(next.getStringExtra(AppKeys.INSTANCE.getStore()).contains("\"id\":3"));

        // An offer link opens the magazine page, with details whose JSON has type offer.
        Intent offer = new Intent(Intent.ACTION_VIEW, Uri.parse("https://kartela.test/open?type=offer&id=5"));
        next = shadowOf(Robolectric.buildActivity(IntroductionActivity.class, offer).setup().get()).getNextStartedActivity();
        assertEquals("MAGAZINE_PAGE", next.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        assertTrue(next.getStringExtra(AppKeys.INSTANCE.getDetails()).contains("\"type\":\"offer\""));

        // A push notification arrives as extras rather than as a link: notification_type
        // new_brochure, plus the data JSON with id 4.
        Intent push = new Intent().putExtra("notification_type", "new_brochure").putExtra("data", "{\"id\":4}");
        next = shadowOf(Robolectric.buildActivity(IntroductionActivity.class, push).setup().get()).getNextStartedActivity();
        assertEquals("MAGAZINE_PAGE", next.getStringExtra(AppKeys.INSTANCE.getCardDirection()));
        assertTrue(next.getStringExtra(AppKeys.INSTANCE.getDetails()).contains("\"id\":4"));
    }

    @Test
    public void guestGetsAnAccountAndTheTabs() throws Exception {
        IntroductionFragmentBinding intro = screen(0);
        // to the start screen and back: the intro's view is made anew
        NavHostFragment.findNavController(current()).navigate(R.id.startFragment);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returning to the intro creates a new view, so the old binding is dropped and fetched
        // again before the click.
        NavHostFragment.findNavController(current()).popBackStack();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        intro = DataBindingUtil.getBinding(current().getView());
        // The intro's action button is the guest path; it has to work on the recreated view.
        intro.actionButton.performClick();
        waitForTabBar();
        // waitForTabBar consumed the first start, so any further start would mean the tabs opened
        // twice.
        assertNull("the tabs open once", shadowOf(main).getNextStartedActivity());
        // The account that was created must have the type guest.
        assertEquals("guest", app.getAccountManager().getUser().getType());
    }

    @Test
    public void startScreenOpensLogInAndRegister() {
        OfferButtonsBaseBinding start = screen(R.id.startFragment);
        // secondButton leads to login and thirdButton to register. screen is rebuilt between the
        // two clicks so that each one starts from the start screen.
        start.secondButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, NavHostFragment.findNavController(current()).getCurrentDestination().getId());

        start = screen(R.id.startFragment);
        start.thirdButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.registerFragment, NavHostFragment.findNavController(current()).getCurrentDestination().getId());
    }

    @Test
    public void logInChecksTheFormThenTheServer() throws Exception {
        FragmentLoginBinding login = screen(R.id.loginFragment);
        // Each row gives an email, a password and the expected message. The first four rows are
        // form checks; the last is an address the server has to turn down.
        String[][] cases = {
                {"", "sekret1", "Kërkohet email adresa, shkruani email adresën!"},
                {"ana@", "sekret1", "Email adresa gabim, shkruani email adresën valide!"},
                {"ana@kartela.test", "", "Kërkohet fjalëkalimi, shkruani fjalëkalimin!"},
                {"ana@kartela.test", "12345", "Fjalëkalimi jo i rregullt, Duhet të ketë më shumë se 6 karaktere."},
                {"nobody@kartela.test", "sekret1", "Email ose fjalëkalimi është i gabuar"},
        };
        for (String[] c : cases) {
            login.emailField.setText(c[0]);
            login.passwordField.setText(c[1]);
            login.loginButton.performClick();
            // waitFor covers both the immediate form message and the message that only appears
            // after the server answers.
            waitFor(() -> shows(main.getWindow().getDecorView(), c[2]));
            assertTrue(c[2], shows(main.getWindow().getDecorView(), c[2]));
        }
        // None of the five attempts may leave a session behind.
        assertFalse(app.getAccountManager().isLoggedIn());

        login.forgotPasswordText.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.forgotPasswordFragment, NavHostFragment.findNavController(current()).getCurrentDestination().getId());
    }

    @Test
    public void logInOpensTheTabsAndStaysLoggedIn() throws Exception {
        // The account is made through the register form first so that the login below has an
        // account to find.
        FragmentRegisterBinding register = screen(R.id.registerFragment);
        register.nameField.setText("Ana");
        register.emailField.setText("login@kartela.test");
        register.passwordField.setText("sekret1");
        register.registerButton.performClick();
        waitForTabBar();
        // deleteAccount ends the local session, so the next screen starts logged out.
        app.getAccountManager().deleteAccount();

        FragmentLoginBinding login = screen(R.id.loginFragment);
        login.emailField.setText("login@kartela.test");
        login.passwordField.setText("sekret1");
        login.loginButton.performClick();
        waitForTabBar();

        // Calling onCreate again rebuilds the app's graph, as a restart would. The new
        // MainActivity must then go straight to the tabs from the saved session.
        app.onCreate();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TabBarActivity.class.getName(), startedActivity(restarted));
    }

    @Test
    public void facebookTokenLogsIn() throws Exception {
        // The provider initializes the Facebook SDK, which FacebookLogin.result needs for the
        // application id.
        Robolectric.setupContentProvider(FacebookInitProvider.class); // the host starts the manifest's providers
        FragmentLoginBinding login = screen(R.id.loginFragment);
        login.facebookButton.performClick();
        // The login activity's answer is delivered straight to the login fragment under the SDK's
        // login request code, carrying the token fb-token-1.
        current().onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_OK,
                FacebookLogin.result("fb-token-1"));
        waitForTabBar();
    }

    @Test
    public void registerChecksTheFormAndLinksTheTerms() {
        FragmentRegisterBinding register = screen(R.id.registerFragment);
        register.emailField.setText("new@kartela.test");
        // The Done action on the password field submits the form. With only the email filled, the
        // missing-name message shows at once, without any server call.
        register.passwordField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(shows(main.getWindow().getDecorView(), "Kërkohet emri, shkruani emrin!"));

        // On the register screen, forgotPasswordText opens the terms as an ACTION_VIEW of
        // AppConfig's terms URL.
        register.forgotPasswordText.performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(AppConfig.instance.getTermsUrl(), terms.getDataString());
    }

    @Test
    public void forgotPasswordAsksTheServerAndGoesBack() throws Exception {
        FragmentLoginBinding ignored = screen(R.id.loginFragment);
        // The forgot-password screen is reached through its action from the login screen.
        NavHostFragment.findNavController(current()).navigate(R.id.action_to_forget_password);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LoginFormBinding form = DataBindingUtil.getBinding(current().getView());
        form.submitButton.performClick();
        // An empty email is rejected before any request is made, so no waiting is needed.
        assertTrue(shows(main.getWindow().getDecorView(), "Ju lutemi të shkruani email adresen!"));

        form.forgetpasswordEmailField.setText("nobody@kartela.test");
        form.submitButton.performClick();
        // Waits until the empty-email message is gone; the unknown address must leave the screen
        // on forgot password.
        waitFor(() -> !shows(main.getWindow().getDecorView(), "Ju lutemi të shkruani email adresen!"));
        assertEquals(R.id.forgotPasswordFragment, NavHostFragment.findNavController(current()).getCurrentDestination().getId());

        app.getAccountManager().deleteAccount();
        form.forgetpasswordEmailField.setText("login2@kartela.test");
        // The address is registered directly through the user API, over its own AccountRepository
        // that shares the app's AccountManager; the callback's result is ignored.
        priveria.kartela.network.UserApiServiceFactory.create(() -> new priveria.kartela.network.AccountRepository(
                new priveria.kartela.utilities.helpers.NetworkChecker(app), app.getAccountManager()))
                .get().register("Ana", "login2@kartela.test", "sekret1", (a, e) -> kotlin.Unit.INSTANCE);
        // Nothing waits on that registration's callback; the 300 ms pause is the only gap before
        // the submit.
        Thread.sleep(300);
        form.submitButton.performClick();
        // With a known address, the screen returns to login once the server answers.
        waitFor(() -> NavHostFragment.findNavController(current()).getCurrentDestination().getId() == R.id.loginFragment);
        assertEquals(R.id.loginFragment, NavHostFragment.findNavController(current()).getCurrentDestination().getId());
    }
}
