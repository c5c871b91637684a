/*
 * Gives the whole-day difference between two dates from their millisecond timestamps.
 */
package priveria.kartela.utilities.views;

import java.util.Date;

public class DateHelper {

    public DateHelper(){}

    public long daysBetween(Date thatDay, Date thisDay) {
        long day = 86400000; // 24 * 60 * 60 * 1000 day in milliseconds
        // Truncates toward zero: 36 hours gives 1, and -36 hours gives -1.
        return ((thatDay.getTime() - thisDay.getTime())/day );
    }
}
