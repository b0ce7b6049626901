// Replacement for bizcal.swing.CalendarListener (bizcal calendar library), written from its callers in
// this tree.
package bizcal.swing;

import bizcal.common.Event;
import bizcal.util.DateInterval;
import java.awt.event.MouseEvent;
import java.util.Date;

/**
 * Receives what the user does in a calendar view.
 */
public interface CalendarListener {

    /**
     * An event was double-clicked.
     */
    void eventDoubleClick(Object calendarId, Event event, MouseEvent e);

    /**
     * An event was dragged from one start to another.
     */
    void moved(Event event, Object orgCalendarId, Date orgDate, Object newCalendarId, Date newDate) throws Exception;

    /**
     * An empty time slot was double-clicked.
     */
    void newEvent(Object calendarId, Date date) throws Exception;

    /**
     * A period was marked by dragging over empty time slots.
     */
    void newEvent(Object calendarId, DateInterval interval) throws Exception;

    /**
     * The end of an event was dragged to a new time.
     */
    void resized(Event event, Object calendarId, Date start, Date newEnd) throws Exception;

    /**
     * The selected event is to be shown (Enter key).
     */
    void showEvent(Object calendarId, Event event) throws Exception;

    /**
     * A listener that does nothing, to be extended.
     */
    class BaseImpl implements CalendarListener {

        @Override
        public void eventDoubleClick(Object calendarId, Event event, MouseEvent e) {
        }

        @Override
        public void moved(Event event, Object orgCalendarId, Date orgDate, Object newCalendarId, Date newDate) throws Exception {
        }

        @Override
        public void newEvent(Object calendarId, Date date) throws Exception {
        }

        @Override
        public void newEvent(Object calendarId, DateInterval interval) throws Exception {
        }

        @Override
        public void resized(Event event, Object calendarId, Date start, Date newEnd) throws Exception {
        }

        @Override
        public void showEvent(Object calendarId, Event event) throws Exception {
        }
    }
}
