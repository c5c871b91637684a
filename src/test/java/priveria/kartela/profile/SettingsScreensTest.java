/*
 * Opens ProfileNavigationActivity directly at a chosen screen through the direction extra, then
 * drives the password change, help, about and preferences screens under Robolectric. Forms are
 * reached through the data binding of the fragment the navigation host shows. Outcomes are read
 * from the Alerter banner through alert or from the latest toast, and anything that waits on the
 * server is awaited with idleUntil. A successful password change and a sent help message both
 * finish the activity.
 */
package priveria.kartela.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import java.util.concurrent.CompletableFuture;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.architecture.activities.auth.MainActivity;
import priveria.kartela.architecture.activities.profilenavigation.ProfileNavigationActivity;
import priveria.kartela.architecture.fragments.profile.ChangePasswordFragment;
import priveria.kartela.architecture.fragments.profile.HelpFragment;
import priveria.kartela.architecture.models.Account;
import priveria.kartela.databinding.BackToolbarScreenBinding;
import priveria.kartela.databinding.MyProfileBinding;
import priveria.kartela.databinding.PasswordChangeBinding;
import priveria.kartela.databinding.ToolbarScreenBinding;
import priveria.kartela.loader.LoaderDialogFragment;
import priveria.kartela.settings.MenuItem2;
import priveria.kartela.viewmodel.filter.FilterViewModel;

/** Jobs 5 and 6: change password, help, about, preferences and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends ProfileTestBase {

    private static String changePassword(ProfileNavigationActivity activity, String current, String fresh) {
        // The cast holds only while the activity was opened at CHANGE_PASSWORD and has not
        // navigated away from it.
        PasswordChangeBinding form = DataBindingUtil.getBinding(((ChangePasswordFragment) shown(activity)).requireView());
        form.currentPasswordField.setText(current);
        form.newPasswordField.setText(fresh);
        form.changePasswordButton.performClick();
        idle();
        // Returns the banner text after a single idle, which catches messages shown locally;
        // replies from the server need idleUntil instead.
        return alert(activity);
    }

    @Test
    public void changePasswordIsCheckedByTheServer() throws Exception {
        Account account = signIn("Hana Rexha");
        ProfileNavigationActivity activity = open(MenuItem2.CHANGE_PASSWORD);
        // A wrong current password passes the local checks; the server refuses it and the refusal
        // shows as a toast.
        changePassword(activity, "gabim99", "tjeter1");
        idleUntil(() -> "Fjalëkalimi aktual është i gabuar".equals(ShadowToast.getTextOfLatestToast()));
        // the keyboard's Done sends it too; the loader goes when the server answers
        ShadowToast.reset();
        PasswordChangeBinding form = DataBindingUtil.getBinding(((ChangePasswordFragment) shown(activity)).requireView());
        // Done on the new-password field submits the same two values a second time.
        form.newPasswordField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleUntil(() -> "Fjalëkalimi aktual është i gabuar".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // No loader dialog may still be attached once the answer has been handled.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoaderDialogFragment));

        // With the password used at sign-up the change succeeds, the banner confirms it and the
        // screen finishes.
        changePassword(activity, "sekret1", "tjeter1");
        idleUntil(() -> "Fjalëkalimi është përditësuar".equals(alert(activity)));
        assertTrue(activity.isFinishing());
        CompletableFuture<Account> login = new CompletableFuture<>();
        // Logging in with the new password as the same user shows the server changed it. The
        // callback ignores the error, so a failed login completes with null and the next line
        // fails.
        users().login(account.user.getEmail(), "tjeter1", (a, e) -> {
            login.complete(a);
            return Unit.INSTANCE;
        });
        assertEquals(account.user.getId(), TestServer.await(login).user.getId());
    }

    @Test
    public void changePasswordRules() throws Exception {
        signIn("Ilir Berisha");
        ProfileNavigationActivity activity = open(MenuItem2.CHANGE_PASSWORD);
        String missing = "Kërkohet fjalëkalimi, shkruani fjalëkalimin.";
        String tooShort = "Fjalëkalimi jo i rregullt, Duhet të ketë më shumë se 6 karaktere.";
        // Empty and five-character values are checked in each field in turn, while the
        // seven-character sign-up password passes. Empty gives the required message and five
        // characters give the length message.
        assertEquals(missing, changePassword(activity, "", "tjeter1"));
        assertEquals(tooShort, changePassword(activity, "sekre", "tjeter1"));
        assertEquals(missing, changePassword(activity, "sekret1", ""));
        assertEquals(tooShort, changePassword(activity, "sekret1", "tjete"));
    }

    @Test
    public void helpSendsFeedbackAndRefusesAnEmptyMessage() throws Exception {
        signIn("Jeta Kelmendi");
        ProfileNavigationActivity activity = open(MenuItem2.HELP);
        BackToolbarScreenBinding help = DataBindingUtil.getBinding(((HelpFragment) shown(activity)).requireView());
        // An empty message is caught on the device and reported in the banner.
        help.sendButton.performClick();
        idle();
        assertEquals("Shkruani problemin që keni.", alert(activity));

        // Spaces get past the check that produced the banner above; this time the refusal comes
        // back as a toast.
        help.helpField.setText("   ");
        help.sendButton.performClick();
        idleUntil(() -> "Mesazhi nuk mund të jetë bosh".equals(ShadowToast.getTextOfLatestToast()));

        help.helpField.setText("Skaneri nuk lexon kartelën time.");
        help.sendButton.performClick();
        // A real message is reported, confirmed in the banner, and the screen finishes.
        idleUntil(() -> "Problemi është raportuar".equals(alert(activity)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsItsTwoTextsAndExpandsThem() {
        // This test runs without signing in.
        ProfileNavigationActivity activity = open(MenuItem2.ABOUT_APP);
        ToolbarScreenBinding about = DataBindingUtil.getBinding(((Fragment) shown(activity)).requireView());
        // Both texts start shortened with a trailing read-more link, and a click on each replaces
        // it with the full text.
        assertEquals("Ky aplikacion ofron ... Lexo më shumë", about.aboutAppText.getText().toString());
        assertTrue(about.subtitleText.getText().toString().endsWith("duke shkruar ... Lexo më shumë"));
        about.aboutAppText.performClick();
        about.subtitleText.performClick();
        assertTrue(about.aboutAppText.getText().toString().endsWith("Ekipi Kartela!"));
        assertTrue(about.subtitleText.getText().toString().endsWith("prej nga ka origjinën produkti."));
    }

    @Test
    public void preferencesOpenTheProfileScreensAndLogOut() throws Exception {
        signIn("Kujtim Dervishi");
        // MY_PROFILE opens the preferences screen inside the navigation host, unlike the tab
        // fragment that MyProfileTest mounts by hand.
        ProfileNavigationActivity activity = open(MenuItem2.MY_PROFILE);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.profile_host_fragment);
        MyProfileBinding preferences = DataBindingUtil.getBinding(((Fragment) shown(activity)).requireView());
        assertEquals("Kujtim Dervishi", preferences.userNameMyProfileFragment.getText().toString());
        assertEquals("version 3.2", preferences.txtVersionApp.getText().toString());

        // Rows and destinations are paired by index; the binding names differ from their
        // destinations, so this pairing is what the test pins down.
        View[] rows = {preferences.toChangePasswordFragment, preferences.mychangepassword, preferences.myprofiletoedit, preferences.myfacebookprofile};
        int[] screens = {R.id.changePasswordFragment, R.id.about_fragment, R.id.helpFragment, R.id.editProfileFragment};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            idle();
            assertEquals(screens[i], host.getNavController().getCurrentDestination().getId());
            // Popping back after each check returns to preferences, so the next row is on screen
            // to click.
            host.getNavController().popBackStack();
            idle();
        }

        // The web screen loads a default page first, then loads any URL set on the activity-scoped
        // FilterViewModel's query.
        host.getNavController().navigate(R.id.webFragment);
        idle();
        android.webkit.WebView web = activity.findViewById(R.id.webView);
        assertEquals("https://brightmart.example/", shadowOf(web).getLastLoadedUrl());
        // ViewModelProvider(activity) returns the activity's instance, so setting the query here
        // reaches the web screen and makes it load the new page.
        new ViewModelProvider(activity).get(FilterViewModel.class).getQuery().setValue("https://kartela.example/kushtet");
        idle();
        assertEquals("https://kartela.example/kushtet", shadowOf(web).getLastLoadedUrl());
        host.getNavController().popBackStack();
        idle();

        // myAvatar opens the logout confirmation; confirming clears the token and starts
        // MainActivity.
        preferences.myAvatar.performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "DIL");
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, app.getAccountManager().getToken());
    }
}
