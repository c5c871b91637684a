/*
 * Feeds barcodes to the find-origin camera screen as the scanner would, and reads the texts of the
 * dialog each one opens. One test checks that a scan raises the counter shown on the profile. The
 * other walks a table of codes through the screen and checks how many of them were counted.
 */
package priveria.kartela.profile;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import priveria.kartela.architecture.activities.profilenavigation.ProfileNavigationActivity;
import priveria.kartela.architecture.fragments.main.FindOriginCameraFragment;
import priveria.kartela.databinding.ProfileBinding;
import priveria.kartela.settings.AppSettings;
import priveria.kartela.settings.MenuItem2;
import priveria.kartela.utilities.helpers.AppKeys;

/** Job 8: the country of a scanned barcode's GS1 prefix, and the scan count on the profile. */
@RunWith(RobolectricTestRunner.class)
public class FindOriginTest extends ProfileTestBase {

    /** Hands the code to the screen as the scanner does and gives the dialog's texts. */
    private static List<String> scan(FindOriginCameraFragment camera, String code) {
        // A zxing Result with null raw bytes and points stands in for a real decode; only the text
        // and EAN_13 format are given.
        camera.handleResult(new Result(code, null, null, BarcodeFormat.EAN_13));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = texts(dialog.getWindow().getDecorView());
        // The dialog is dismissed so that the next scan's dialog becomes the latest one.
        dialog.dismiss();
        idle();
        return shown;
    }

    @Test
    public void scannedCodeShowsItsCountryAndTheCountReachesTheProfile() throws Exception {
        signIn("Orik Leka");
        ProfileBinding profile = MyProfileTest.binding(MyProfileTest.profileTab(open(MenuItem2.MY_PROFILE)));
        // Before any scan the profile shows the plural form with zero.
        assertEquals("0 produkte", profile.tvFindOriginDetails.getText().toString());

        ActivityController<ProfileNavigationActivity> finder = launch(new Intent().putExtra(AppKeys.INSTANCE.getProfileDirection(), MenuItem2.FIND_ORIGIN.name()));
        assertEquals(Arrays.asList("🇦🇱", "Shqipëri", "", "OK"), scan(shown(finder.get()), "5301234567890"));
        // The finder activity is taken through pause, stop and destroy, and the looper is idled,
        // before the profile label is read again.
        finder.pause().stop().destroy();
        idle();
        // One scan gives the singular form.
        assertEquals("1 produkt", profile.tvFindOriginDetails.getText().toString());
    }

    @Test
    public void gs1Prefixes() {
        FindOriginCameraFragment camera = shown(open(MenuItem2.FIND_ORIGIN));
        // Codes starting 380 and 390 map to different countries, so the screen looks beyond the
        // first two digits.
        String[][] cases = {
            {"0012345678905", "SHBA"}, {"0601234567890", "SHBA"}, {"3800000000001", "Bullgari"},
            {"3900000000001", "Kosovë"}, {"4001234567890", "Gjermani"}, {"4401234567890", "Gjermani"},
            {"4601234567890", "Rusi"}, {"4901234567890", "Japoni"}, {"5310000000001", "Maqedoni e Veriut"},
            {"8600000000001", "Serbi"}, {"8001234567890", "Itali"}, {"9581234567890", "Macau"},
        };
        for (String[] c : cases) {
            // The code is the assertion message, so a failure names the code that mapped wrongly.
            assertEquals(c[0], c[1], scan(camera, c[0]).get(1));
        }
        assertEquals(Arrays.asList("📚", "Shifër libri", "Shifër e papërkrahur", "OK"), scan(camera, "9781234567897"));
        assertEquals("Shifër libri", scan(camera, "9891234567890").get(1));
        for (String unknown : new String[] {"9771234567890", "9901234567890", "2001234567890", "0201234567890"}) {
            assertEquals(unknown, Arrays.asList("⚠️", "Gabim", "Shifër e papërkrahur", "OK"), scan(camera, unknown));
        }
        // Every scan so far was counted, including the unsupported ones: 12 table codes, 2 book
        // codes and 4 unknown codes give 18.
        assertEquals(18, AppSettings.instance.getBarcodeScanCount(camera.requireContext()));
        assertEquals("Gabim", scan(camera, "AB1234").get(1));
        // The non-numeric code still opens a dialog but leaves the count at 18.
        assertEquals(18, AppSettings.instance.getBarcodeScanCount(camera.requireContext()));
    }
}
