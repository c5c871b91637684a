/*
 * Shares one Calendar through INSTANCE.getCalendar, created with the default time zone and locale
 * when the class first loads.
 */
package priveria.kartela.utilities.helpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CalendarHelper {
    public static final CalendarHelper INSTANCE = new CalendarHelper();

    private static Calendar calendar;

    private CalendarHelper() { }

    static {
        Calendar instance = Calendar.getInstance();
        // Every caller gets this same mutable Calendar, so a field set through one caller is seen
        // by all others.
        INSTANCE.calendar = instance;

        new SimpleDateFormat("d");
        new SimpleDateFormat("M");
        new SimpleDateFormat("yyyy");
    }

    public final Calendar getCalendar() {
        return calendar;
    }
}
