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
        cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return cal.getTime();
    }
}
