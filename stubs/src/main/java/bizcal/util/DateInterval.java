// Replacement for bizcal.util.DateInterval (bizcal calendar library), written from its callers in this
// tree.
package bizcal.util;

import java.util.Date;

/**
 * A period between two dates.
 */
public class DateInterval {

    private Date startDate;
    private Date endDate;

    /**
     * A period that starts and ends at the given date.
     */
    public DateInterval(Date date) {
        this(date, date);
    }

    public DateInterval(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * The length in milliseconds.
     */
    public long getDuration() {
        return endDate.getTime() - startDate.getTime();
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
