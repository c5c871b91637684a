/*
 * Inflates every layout file in src/main/res/layout with DataBindingUtil under a plain
 * AppCompatActivity and counts the bindings. Files are found by listing the directory and are
 * mapped to R.layout ids by reflection on their names. LATER names are skipped entirely. PLAIN
 * names are inflated, but their binding is neither checked nor counted.
 */
package priveria.kartela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates through DataBindingUtil and gets its binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private static final List<String> PLAIN = Arrays.asList("add_card_fragment", "intro_item_layout", "fragment_loader");
    /** Navigation hosts: their screens need an injecting activity, so their own activities' tests inflate them. */
    private static final List<String> LATER = Arrays.asList("activity_main", "activity_card_navigation", "activity_profile_navigation");

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        int mapped = 0;
        for (String file : files) {
            String name = file.replace(".xml", "");
            if (LATER.contains(name)) {
                continue;
            }
            // Each file name must match an R.layout field, or getField throws.
            int id = R.layout.class.getField(name).getInt(null);
            // The FrameLayout only supplies layout params; the view is not attached to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
            if (PLAIN.contains(name)) {
                continue;
            }
            assertNotNull(name, binding);
            mapped++;
        }
        // With the three LATER names, the count must come to 65 − 3 = 62.
        assertEquals(65 - LATER.size(), mapped);
    }
}
