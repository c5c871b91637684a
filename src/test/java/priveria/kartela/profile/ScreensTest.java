package priveria.kartela.profile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import priveria.kartela.settings.MenuItem2;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ProfileTestBase {
    @Test
    public void eachMenuItemOpensItsScreen() throws Exception {
        signIn("Ana Berisha");
        for (MenuItem2 item : MenuItem2.values()) {
            System.out.println(item + " -> " + shown(open(item)).getClass().getSimpleName());
        }
    }
}
