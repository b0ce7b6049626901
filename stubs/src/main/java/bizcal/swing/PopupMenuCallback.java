// Replacement for bizcal.swing.PopupMenuCallback (bizcal calendar library), written from its callers in
// this tree.
package bizcal.swing;

import bizcal.common.Event;
import java.util.Date;
import javax.swing.JPopupMenu;

/**
 * Gives the popup menus of a calendar view; a null menu shows nothing.
 */
public interface PopupMenuCallback {

    JPopupMenu getEmptyPopupMenu(Object calendarId, Date date) throws Exception;

    JPopupMenu getEventPopupMenu(Object calendarId, Event event) throws Exception;

    /**
     * A callback without menus, to be extended.
     */
    class BaseImpl implements PopupMenuCallback {

        @Override
        public JPopupMenu getEmptyPopupMenu(Object calendarId, Date date) throws Exception {
            return null;
        }

        @Override
        public JPopupMenu getEventPopupMenu(Object calendarId, Event event) throws Exception {
            return null;
        }
    }
}
