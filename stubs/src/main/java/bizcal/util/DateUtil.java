// Replacement for bizcal.util.DateUtil (bizcal calendar library), written from its callers in this tree.
package bizcal.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The given day of the week (a {@link Calendar#DAY_OF_WEEK} value) within the week of the
     * given date, at the same time of day.
     */
    public static Date setDayOfWeek(Date date, int dayOfWeek) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // the day of the week the date is in, on or before the date, whatever day the locale starts a week with
        while (cal.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return cal.getTime();
    }
}
