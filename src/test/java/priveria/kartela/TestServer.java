/*
 * Shared test helpers. start makes sure one StubServer runs per JVM and publishes its URL through
 * the kartela.api.url system property. tab, waitFor, shows and await then drive and observe the
 * app against that server. The helpers idle the main looper explicitly so that posted work and
 * fragment transactions run.
 */
package priveria.kartela;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import priveria.kartela.architecture.activities.tabbar.TabBarActivity;
import stubserver.StubServer;

/** Starts the replacement server once for the test JVM and points the app's API URL at it. */
public final class TestServer {
    private TestServer() {
    }

    /**
     * The method is synchronized so that concurrent first calls start only one server. The
     * property serves as the once-only flag, and if a URL is already set on the command line, no
     * server is started at all.
     */
    public static synchronized String start() {
        String url = System.getProperty("kartela.api.url");
        if (url == null) {
            url = StubServer.start().apiUrl();
            System.setProperty("kartela.api.url", url);
        }
        return url;
    }

    /** Opens the tab shell on one of its tabs, as the user does, and returns that tab's fragment. */
    public static <F extends Fragment> F tab(int item, Class<F> type) {
        // ANDROID_ID gets a fixed value before the tab activity starts, so any code that reads it
        // sees the same id on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "pajisja-test");
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((BottomNavigationView) tabs.findViewById(R.id.navigationTab)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        // Only fragments directly in the activity's manager are searched, not child fragments; the
        // first instance of the type wins.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the tab shell");
    }

    /** Runs the main looper until the condition holds (network answers arrive on OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 750 rounds of 20 ms, about 15 s plus idle time. On timeout it
        // returns quietly, so callers assert the condition afterwards.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever the final change posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown view under root has this text (e.g. an Alerter banner's message). */
    public static boolean shows(View root, String text) {
        // The whole text must match; contentEquals compares characters, so styled text still
        // matches. A matching view that isn't shown returns false here, and the parent's loop goes
        // on to the next child.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for a callback from the network thread. */
    public static <T> T await(CompletableFuture<T> future) throws Exception {
        // Throws TimeoutException after 10 s, so a callback that never comes fails the test.
        return future.get(10, TimeUnit.SECONDS);
    }
}
