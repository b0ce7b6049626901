// Replacement for bizcal.common.CalendarModel (bizcal calendar library), written from its callers in this
// tree.
package bizcal.common;

import bizcal.util.DateInterval;
import java.util.ArrayList;
import java.util.List;

/**
 * The data a calendar view shows: the calendars, the events of each and the period to show.
 */
public interface CalendarModel {

    /**
     * The events of the calendar with the given id.
     */
    List<Event> getEvents(Object calendarId) throws Exception;

    /**
     * The calendars to show.
     */
    List<Calendar> getSelectedCalendars() throws Exception;

    /**
     * The period to show.
     */
    DateInterval getInterval();

    /**
     * A model without calendars, to be extended.
     */
    class BaseImpl implements CalendarModel {

        @Override
        public List<Event> getEvents(Object calendarId) throws Exception {
            return new ArrayList<>();
        }

        @Override
        public List<Calendar> getSelectedCalendars() throws Exception {
            return new ArrayList<>();
        }

        @Override
        public DateInterval getInterval() {
            return null;
        }
    }
}
