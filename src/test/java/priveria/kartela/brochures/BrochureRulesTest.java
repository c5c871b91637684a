/*
 * Checks the brochure model's rules without the screens: the label and expiry worked out from a
 * given moment against a start and an end, the EventBus route that marks a brochure seen in one of
 * BrochuresFragment's two lists, and Pagination parsed from server JSON. Only the seen-mark test
 * needs the server, for the tab's first load.
 */
package priveria.kartela.brochures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static priveria.kartela.brochures.Screens.host;
import static priveria.kartela.brochures.Screens.idle;
import static priveria.kartela.brochures.Screens.waitFor;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import priveria.kartela.R;
import priveria.kartela.TestServer;
import priveria.kartela.architecture.fragments.cards.BrochuresFragment;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;

/** The rules the brochure lists rest on: days left and expiry, seen marks, paging. */
@RunWith(RobolectricTestRunner.class)
public class BrochureRulesTest {

    static {
        // Runs once when the class loads, so the server is up before the first test asks the tab
        // for its lists.
        TestServer.start();
    }

    /**
     * Every moment falls in one fixed month with the minutes at zero, so test moments differ only
     * by day and hour.
     */
    private static Calendar day(int day, int hour) {
        return new GregorianCalendar(2024, Calendar.MAY, day, hour, 0);
    }

    @Test
    public void daysLeftAndExpiry() {
        Brochure b = new Brochure();
        // The window runs from the 10th at 08:00 to the 20th at 22:00: the 8th is 2 days before
        // the start, the 15th at noon is 5 days from the 20th, the 20th is the last day, and the
        // 21st is past the end.
        Calendar start = day(10, 8), end = day(20, 22);
        assertEquals("Fillon pas 2 ditësh", b.checkForDays(day(8, 8), start, end));
        assertEquals("Edhe 5 ditë", b.checkForDays(day(15, 12), start, end));
        assertEquals("Dita e fundit", b.checkForDays(day(20, 9), start, end));
        assertEquals("Ka përfunduar", b.checkForDays(day(21, 0), start, end));
        // Expiry goes by the hour: 21:00 on the last day is still inside the window, and 23:00 is
        // an hour past its 22:00 end.
        assertFalse(b.checkBrochureExpired(day(20, 21), start, end));
        assertTrue(b.checkBrochureExpired(day(20, 23), start, end));
    }

    @Test
    public void seenMarksGoToTheListTheBrochureWasOpenedFrom() throws Exception {
        BrochuresFragment tab = TestServer.tab(R.id.magazinesFragment, BrochuresFragment.class);
        assertTrue(waitFor(() -> tab.getListingBrochures().size() == 8 && tab.getPromotionBrochures().size() == 3));
        Brochure listed = tab.getListingBrochures().get(2);
        Brochure promoted = tab.getPromotionBrochures().get(1);
        assertEquals(3, listed.getId());
        assertEquals(3, promoted.getId());

        // Both lists hold a brochure with id 3, and the type of the posted event picks the list:
        // an Integer marks the promoted copy and a String the listed one, and neither touches the
        // other's copy.
        EventBus.getDefault().post(Integer.valueOf(3));
        idle();
        assertTrue(promoted.is_seen());
        assertFalse(listed.is_seen());
        EventBus.getDefault().post("3");
        idle();
        assertTrue(listed.is_seen());
    }

    @Test
    public void pagingFollowsTheServersPagination() {
        // Page 1 with a last page of 2 has a next page, which is 1 + 1. Page 2 of 2 has none, and
        // neither does an empty Pagination.
        Pagination first = Pagination.Companion.create("{\"current_page\":1,\"item_per_page\":50,\"total\":60,\"last_page\":2}");
        assertTrue(first.hasNext());
        assertEquals(2, first.nextPage());
        assertFalse(Pagination.Companion.create("{\"current_page\":2,\"last_page\":2}").hasNext());
        assertFalse(new Pagination().hasNext());
    }
}
