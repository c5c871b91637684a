/*
 * Drives the profile tab's fragment inside a ProfileNavigationActivity under Robolectric, against
 * the replacement server that ProfileTestBase starts. Each test signs in first, so every server
 * call carries that account's bearer token. It then seeds server or local state, mounts the tab
 * with profileTab and reads the tab's ProfileBinding. Server answers arrive off the main thread,
 * so checks that depend on them go through idleUntil rather than a single idle. Row clicks are
 * judged by the intent the host starts next, so each assertOpens consumes exactly one started
 * activity from the shadow's queue, in click order.
 */
package priveria.kartela.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import priveria.kartela.architecture.activities.auth.MainActivity;
import priveria.kartela.architecture.activities.profilenavigation.ProfileNavigationActivity;
import priveria.kartela.architecture.db.MyDataBase;
import priveria.kartela.architecture.fragments.cards.MyProfileFragment;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.databinding.ProfileBinding;
import priveria.kartela.h.f.AccountManager;
import priveria.kartela.settings.AppSettings;
import priveria.kartela.settings.MenuItem2;
import priveria.kartela.utilities.helpers.AppKeys;

/** Jobs 1-3 and 9: the profile tab (counts, rows, notification switch, photo), log out and rate app. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest extends ProfileTestBase {

    /** Adds the profile tab's fragment as TabBarActivity does, into a BaseActivity of the app. */
    static MyProfileFragment profileTab(ProfileNavigationActivity host) {
        // The fragment goes straight into the activity's content root, not through the navigation
        // graph, so the base class's shown() cannot find it; callers keep the returned reference
        // instead.
        MyProfileFragment fragment = new MyProfileFragment();
        // getTag() is still null before the add, so the fragment is added without a tag. commit
        // only schedules the transaction, which is why idle follows before the view exists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, fragment.getTag()).commit();
        idle();
        return fragment;
    }

    static ProfileBinding binding(MyProfileFragment fragment) {
        // getBinding returns the binding already attached to the fragment's root view. requireView
        // throws if the view has not been created, so this works only after profileTab has idled.
        return androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
    }

    @Test
    public void showsTheUserAndCountsAndOpensEachRow() throws Exception {
        // Signing in comes before seeding because server() sends the session's token, so the likes
        // and subscription below belong to this user.
        signIn("Ana Berisha");
        // One liked brochure, one liked offer and one subscribed store give the singular counts of
        // 1 asserted below.
        assertEquals(200, server("POST", "v1.1/favorite/brochures/1", "{\"action\":\"like\"}"));
        assertEquals(200, server("POST", "v1.1/favorite/offers/2", "{\"action\":\"like\"}"));
        assertEquals(200, server("POST", "v1.1/subscribe/stores/3", "{\"action\":\"subscribe\"}"));
        UserCard card = new UserCard();
        card.setId(5);
        // The user card is written to the local database on a worker thread, and get() blocks
        // until the insert is done, so the tab finds exactly one card when it loads.
        Executors.newSingleThreadExecutor().submit(() -> MyDataBase.getInstance(app).getUserDao().insertUserCard(card)).get();
        // Two increments make the scanned-products row read 2.
        AppSettings.instance.incrementBarcodeScanCount(app);
        AppSettings.instance.incrementBarcodeScanCount(app);

        ProfileNavigationActivity host = open(null);
        ProfileBinding profile = binding(profileTab(host));
        // Waits for the store count, which comes from the server; the asserts that follow expect
        // the other server counts to have arrived by then. The card count is awaited separately.
        idleUntil(() -> "1 dyqan".contentEquals(profile.phoneText.getText()));
        assertEquals("Ana Berisha", profile.userNameMyProfileFragment.getText().toString());
        assertEquals("1 fletushkë", profile.cityText.getText().toString());
        assertEquals("1 ofertë", profile.rankText.getText().toString());
        idleUntil(() -> "1 kartelë".contentEquals(profile.tvUserCardsDetails.getText()));
        assertEquals("2 produkte", profile.tvFindOriginDetails.getText().toString());

        // The second subscription changes nothing on screen until a refresh. After it, the store
        // label goes from 1 to 2 and switches to its plural form.
        assertEquals(200, server("POST", "v1.1/subscribe/stores/4", "{\"action\":\"subscribe\"}"));
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection triggers a refresh without a swipe gesture, but it ties the test to that
        // field name.
        SwipeRefreshLayout.OnRefreshListener refresh = org.robolectric.util.ReflectionHelpers.getField(profile.swipeRefresh, "mListener");
        refresh.onRefresh();
        idleUntil(() -> "2 dyqane".contentEquals(profile.phoneText.getText()));

        // Each row must start a new ProfileNavigationActivity whose direction extra names the
        // target screen. Binding names differ from their targets (rankLayout leads to
        // EDIT_PROFILE), so this list records the mapping the fragment uses.
        assertOpens(host, profile.rankLayout, MenuItem2.EDIT_PROFILE);
        assertOpens(host, profile.toChangePasswordFragment, MenuItem2.CHANGE_PASSWORD);
        assertOpens(host, profile.badgeLayout, MenuItem2.ABOUT_APP);
        assertOpens(host, profile.friendsLayout, MenuItem2.HELP);
        assertOpens(host, profile.constraintFavoriteBrochures, MenuItem2.FAVORITE_BROCHURES);
        assertOpens(host, profile.constraintFavoriteOffers, MenuItem2.FAVORITE_OFFERS);
        assertOpens(host, profile.constraintAbonime, MenuItem2.SUBSCRIBED_STORES);
        assertOpens(host, profile.logoutLayout, MenuItem2.FIND_ORIGIN);
    }

    @Test
    public void notificationSwitchRegistersOrDeletesTheDeviceAndIsKept() throws Exception {
        signIn("Besa Krasniqi");
        // Robolectric leaves ANDROID_ID unset, so a value is given here; the device calls below
        // are keyed by it.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-7");
        ProfileBinding profile = binding(profileTab(open(null)));
        // For a freshly signed-in account the switch starts on.
        assertTrue(profile.switchNotification.isChecked());

        // Turning the switch off asks the server to delete this device, which was never
        // registered. The server's not-found reply shows as a toast, yet the preference is still
        // saved as off.
        profile.switchNotification.performClick();
        idleUntil(() -> "Pajisja nuk u gjet".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app.getAccountManager().notifyPreference(null));
        // A newly mounted tab reads the kept preference, which shows the value outlived the first
        // fragment.
        assertFalse(binding(profileTab(open(null))).switchNotification.isChecked());

        // Turning the switch on saves the preference at once. The DELETE polled below returns 200
        // only after the device exists again, which shows the background registration used the
        // same ANDROID_ID.
        profile.switchNotification.performClick();
        assertTrue(app.getAccountManager().notifyPreference(null));
        idleUntil(() -> server("DELETE", "v1/devices/device-7", null) == 200);
    }

    @Test
    public void photoFromCameraOrGalleryIsUploadedAndSetOnTheProfile() throws Exception {
        signIn("Cen Gashi");
        // Both permissions are granted up front, so the picker starts the camera at once instead
        // of asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileNavigationActivity host = open(null);
        ProfileBinding profile = binding(profileTab(host));

        // choose opens the photo dialog from aboutLayout and taps the option by its visible text.
        choose(profile, "Bëj një fotografi");
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent carries the Uri the app wants the picture written to. The test stands
        // in for the camera by writing a small JPEG there before it sends the result.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(jpeg());
        }
        // The result data is null, so the app must read the picture from the Uri it supplied
        // itself.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The upload is done once the account's user gains a media id, and that id must contain
        // the server's files path.
        idleUntil(() -> app.getAccountManager().getUser().getMediaId() != null);
        String first = app.getAccountManager().getUser().getMediaId();
        assertTrue(first, first.contains("/files/"));

        choose(profile, "Zgjedh nga galeria");
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        // The gallery result is a file Uri in the cache directory, passed back as the Intent's
        // data.
        File picked = File.createTempFile("picked", ".jpg", app.getCacheDir());
        Files.write(picked.toPath(), jpeg());
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Success means the media id changed from the id of the camera upload.
        idleUntil(() -> !first.equals(app.getAccountManager().getUser().getMediaId()));
    }

    @Test
    public void logOutAfterTheConfirmDialogAndRateTheApp() throws Exception {
        signIn("Pranvera Lila");
        ProfileNavigationActivity host = open(null);
        ProfileBinding profile = binding(profileTab(host));
        // shareLayout opens this package's store listing with ACTION_VIEW.
        profile.shareLayout.performClick();
        idle();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=priveria.kartela", store.getDataString());

        profile.statsLayout.performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirm dialog's texts in view order: title, question, then the negative and
        // positive buttons.
        assertEquals(Arrays.asList("Info", "Dëshironi të dilni nga llogaria?", "Anulo", "DIL"), texts(dialog));
        clickText(dialog, "Anulo");
        idle();
        // Cancelling keeps the session and starts no activity.
        assertTrue(app.getAccountManager().isLoggedIn());
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        profile.statsLayout.performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "DIL");
        idle();
        Intent signIn = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), signIn.getComponent().getClassName());
        // The sign-in screen replaces the whole task, so the flags must be exactly NEW_TASK and
        // CLEAR_TASK, and the host must be finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags());
        assertTrue(host.isFinishing());
        assertFalse(app.getAccountManager().isLoggedIn());
        // A new AccountManager, started on its own, also reports logged out, so the logout holds
        // beyond the app's instance.
        AccountManager restarted = new AccountManager(app);
        restarted.start();
        assertFalse(restarted.isLoggedIn());
    }

    private static void choose(ProfileBinding profile, String action) {
        profile.aboutLayout.performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
        idle();
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A blank 40 by 30 bitmap compressed at quality 90 gives valid JPEG bytes to upload.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        return bytes.toByteArray();
    }

    private static void assertOpens(ProfileNavigationActivity host, android.view.View row, MenuItem2 screen) {
        row.performClick();
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ProfileNavigationActivity.class.getName(), next.getComponent().getClassName());
        // The direction extra carries the enum constant's name, the same string that open() in the
        // base class puts there.
        assertEquals(screen.name(), next.getStringExtra(AppKeys.INSTANCE.getProfileDirection()));
    }
}
