/*
 * Drives the edit-profile screen the way the profile tab opens it: ProfileNavigationActivity is
 * launched with the EDIT_PROFILE direction and a type extra. The type chooses between editing a
 * signed-in user and completing a guest's profile. Each test signs in first, opens the editor and
 * reaches the form through its fragment's data binding. It then fills fields and presses update,
 * and checks the banner shown or the user now held by the account manager. The city sheet and the
 * photo preview are reached from the same form and must be closed again before saving.
 */
package priveria.kartela.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import priveria.kartela.R;
import priveria.kartela.architecture.activities.profilenavigation.ProfileNavigationActivity;
import priveria.kartela.architecture.fragments.cards.EditProfileFragment;
import priveria.kartela.databinding.AbstractEditProfileBinding;
import priveria.kartela.databinding.TabsFragmentBinding;
import priveria.kartela.features.dialogs.cities.CitiesSheet;
import priveria.kartela.settings.MenuItem2;
import priveria.kartela.utilities.helpers.AppKeys;

/** Job 4: editing the profile and completing a guest's, through ProfileNavigationActivity as the profile tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends ProfileTestBase {

    private static ProfileNavigationActivity editor(String type) {
        // Both extras are needed: the direction picks the edit page and the type picks which
        // variant of the form it shows.
        return launch(new Intent().putExtra(AppKeys.INSTANCE.getProfileDirection(), MenuItem2.EDIT_PROFILE.name()).putExtra("type", type)).get();
    }

    private static AbstractEditProfileBinding form(ProfileNavigationActivity activity) {
        EditProfileFragment fragment = shown(activity);
        // getBinding only finds a binding for a view that is already inflated and bound, so the
        // fragment must be on screen when this runs.
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    /** Fills the form, presses save and gives the banner it shows. */
    private static String save(ProfileNavigationActivity activity, String name, String id, String email, String password) {
        AbstractEditProfileBinding form = form(activity);
        form.nameField.setText(name);
        form.idCardField.setText(id);
        // A null email or password leaves that field untouched; the user form passes nulls because
        // its email section is hidden.
        if (email != null) form.emailField.setText(email);
        if (password != null) form.passwordField.setText(password);
        form.updateButton.performClick();
        // The click's handling has to run before the banner can be read.
        idle();
        return alert(activity);
    }

    @Test
    public void userEditsFieldsPicksACityAndSavesToTheServer() throws Exception {
        signIn("Dea Hoxha");
        ProfileNavigationActivity activity = editor(AppKeys.INSTANCE.getEditProfile());
        AbstractEditProfileBinding form = form(activity);
        assertEquals("Dea Hoxha", form.nameField.getText().toString());
        // In plain edit mode the email section is gone; the guest form shows it.
        assertEquals(View.GONE, form.constraintEmailField.getVisibility());

        form.cityField.performClick();
        idle();
        CitiesSheet sheet = (CitiesSheet) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CitiesSheet).findFirst().get();
        RecyclerView cities = sheet.requireView().findViewById(R.id.recyclerView);
        cities.measure(0, 0);
        // Measuring and laying out the list with a very tall height makes the RecyclerView bind
        // its rows, so position 23 has a view; without layout findViewByPosition gives null.
        cities.layout(0, 0, 1080, 100000);
        View row = cities.getLayoutManager().findViewByPosition(23);
        // The row's first child is the text view holding the city name.
        assertEquals("Pejë", ((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText().toString());
        row.performClick();
        idle();
        assertEquals("Pejë", form.cityField.getText().toString());
        // Waits for the sheet to leave, so the next click does not land while it is still
        // attached.
        idleUntil(() -> !sheet.isAdded());

        form.profileImageView.performClick();
        idle();
        // Picks the dialog option by its visible text, so a change to that label breaks this step.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Shfaq fotografinë");
        idle();
        NavController pages = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.profile_host_fragment)).getNavController();
        assertEquals(R.id.previewFragment, pages.getCurrentDestination().getId());
        TabsFragmentBinding preview = DataBindingUtil.getBinding(((Fragment) shown(activity)).requireView());
        // One image in the preview pager means one page.
        assertEquals(1, preview.viewPager.getAdapter().getCount());
        // Returns to the form so save finds the edit fragment shown again.
        pages.popBackStack();
        idle();

        save(activity, "Dea Hoxha-Berisha", "1234567890", null, null);
        // The save is asynchronous, so the test waits for the success banner before checking the
        // stored user.
        idleUntil(() -> "Profili është përditësuar".equals(alert(activity)));
        assertEquals("Pejë", app.getAccountManager().getUser().getCity());
        assertEquals("1234567890", app.getAccountManager().getUser().getPersonalId());
        assertEquals("Dea Hoxha-Berisha", app.getAccountManager().getUser().getFullName());
        // A successful save closes the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guestCompletesTheProfileAndBecomesAUser() throws Exception {
        // Signing in without a name; the test expects the account type to become user only after
        // the form is completed.
        signIn(null);
        ProfileNavigationActivity activity = editor(AppKeys.INSTANCE.getCompleteProfile());
        assertEquals(View.VISIBLE, form(activity).constraintEmailField.getVisibility());
        // nanoTime gives a fresh email each run, since the shared server keeps earlier
        // registrations.
        save(activity, "Erza Morina", "", "erza" + System.nanoTime() + "@kartela.test", "sekret1");
        idleUntil(() -> "user".equals(app.getAccountManager().getUser().getType()));
        assertEquals("Erza Morina", app.getAccountManager().getUser().getFullName());
    }

    @Test
    public void validationRules() throws Exception {
        signIn(null);
        ProfileNavigationActivity guest = editor(AppKeys.INSTANCE.getCompleteProfile());
        // Each save breaks exactly one rule, and the rules are checked in this order: name,
        // personal id length, id digits, email present, email format, password present, password
        // length. An empty id passes, so the id is optional. "12345" fails on length (5 of 10),
        // and "12345abcde" has 10 characters but fails the digits rule.
        assertEquals("Ju lutem shkruani emrin dhe mbiemrin!", save(guest, "", "", "a@b.cd", "sekret1"));
        assertEquals("Ju lutem shkruani 10 karaktere të numrit tuaj personal", save(guest, "Fis", "12345", "a@b.cd", "sekret1"));
        assertEquals("Ju lutem shkruani vetëm numra", save(guest, "Fis", "12345abcde", "a@b.cd", "sekret1"));
        assertEquals("Kërkohet email adresa, shkruani email adresën!", save(guest, "Fis", "", "", "sekret1"));
        assertEquals("Email adresa gabim, shkruani email adresën valide!", save(guest, "Fis", "", "fis@", "sekret1"));
        assertEquals("Kërkohet fjalëkalimi, shkruani fjalëkalimin!", save(guest, "Fis", "", "a@b.cd", ""));
        // "12345" has 5 characters, below the password's required length.
        assertEquals("Fjalëkalimi jo i rregullt, Duhet të ketë më shumë se 6 karaktere.", save(guest, "Fis", "", "a@b.cd", "12345"));

        // Signing in again switches the same test to a named user, whose form words the same
        // checks differently.
        signIn("Gent Shala");
        ProfileNavigationActivity user = editor(AppKeys.INSTANCE.getEditProfile());
        assertEquals("Ju lutem shënoni emrin dhe mbiemrin!", save(user, "", "", null, null));
        // "123456789" has 9 characters, one short of the required 10.
        assertEquals("Ju lutem shënoni 10 karaktere të numrit tuaj personal", save(user, "Gent", "123456789", null, null));
        assertEquals("Ju lutem shënoni vetëm numra", save(user, "Gent", "123456789x", null, null));
    }
}
