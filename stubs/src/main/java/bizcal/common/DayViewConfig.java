// Replacement for bizcal.common.DayViewConfig (bizcal calendar library), written from its callers in this
// tree.
package bizcal.common;

/**
 * Settings of a day view: the hours shown and whether the calendars are named above the day
 * columns.
 */
public class DayViewConfig extends CalendarViewConfig {

    private int dayStartHour = getDefaultDayStartHour();
    private int dayEndHour = getDefaultDayEndHour();
    private boolean showTopHeader = true;

    public int getDefaultDayStartHour() {
        return 0;
    }

    public int getDefaultDayEndHour() {
        return 24;
    }

    public int getDayStartHour() {
        return dayStartHour;
    }

    public void setDayStartHour(int dayStartHour) {
        this.dayStartHour = dayStartHour;
    }

    public int getDayEndHour() {
        return dayEndHour;
    }

    public void setDayEndHour(int dayEndHour) {
        this.dayEndHour = dayEndHour;
    }

    public boolean isShowTopHeader() {
        return showTopHeader;
    }

    public void setShowTopHeader(boolean showTopHeader) {
        this.showTopHeader = showTopHeader;
    }
}
