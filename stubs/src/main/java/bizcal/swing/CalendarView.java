// Replacement for the common part of the bizcal.swing calendar views (bizcal calendar library), written
// from the callers of DayView and MonthView in this tree.
package bizcal.swing;

import bizcal.common.Calendar;
import bizcal.common.CalendarModel;
import bizcal.common.Event;
import bizcal.util.DateInterval;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A view that paints the events of a {@link CalendarModel} on a canvas and reports mouse and key
 * actions to its {@link CalendarListener}s and {@link PopupMenuCallback}. A left-button drag moves
 * an editable event (or, where the view allows it, drags its lower edge to a new end), or marks a
 * period over empty slots; a double click opens an event or asks for a new one; Enter shows the
 * selected event.
 */
public abstract class CalendarView {

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarView.class);

    private CalendarModel model;
    private PopupMenuCallback popupMenuCallback;
    private final List<CalendarListener> listeners = new ArrayList<>();

    /**
     * The calendars shown and their events, as read at the last refresh.
     */
    protected final Map<Object, List<Event>> events = new LinkedHashMap<>();
    /**
     * The first day shown and the number of days, as read at the last refresh.
     */
    protected Date firstDay = DateUtils.truncate(new Date(), java.util.Calendar.DATE);
    protected int dayCount = 1;
    /**
     * Where each event was painted last.
     */
    protected final List<EventBox> boxes = new ArrayList<>();
    protected final JComponent canvas = new Canvas();

    private EventBox selected;
    private EventBox dragBox;
    private boolean dragResize;
    protected Object pressCalendarId;
    private Date pressDate;
    private Date dragDate;

    protected CalendarView() {
        MouseHandler handler = new MouseHandler();
        canvas.addMouseListener(handler);
        canvas.addMouseMotionListener(handler);
        canvas.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && selected != null) {
                    for (CalendarListener listener : listeners) {
                        try {
                            listener.showEvent(selected.calendarId, selected.event);
                        } catch (Exception ex) {
                            LOGGER.warn("Can't show event!", ex);
                        }
                    }
                }
            }
        });
        canvas.setFocusable(true);
        canvas.setBackground(Color.WHITE);
        ToolTipManager.sharedInstance().registerComponent(canvas);
    }

    public void addListener(CalendarListener listener) {
        listeners.add(listener);
    }

    public void setModel(CalendarModel model) {
        this.model = model;
    }

    public void setPopupMenuCallback(PopupMenuCallback popupMenuCallback) {
        this.popupMenuCallback = popupMenuCallback;
    }

    /**
     * The component to place in a window.
     */
    public JComponent getComponent() {
        return canvas;
    }

    /**
     * Reads the period, the calendars and their events from the model again and repaints.
     */
    public void refresh() throws Exception {
        events.clear();
        boxes.clear();
        selected = null;
        if (model != null) {
            DateInterval interval = model.getInterval();
            Date start = (interval != null && interval.getStartDate() != null) ? interval.getStartDate() : new Date();
            firstDay = DateUtils.truncate(start, java.util.Calendar.DATE);
            dayCount = (interval != null && interval.getEndDate() != null)
                    ? Math.max(1, Math.round((interval.getEndDate().getTime() - start.getTime()) / (float) DateUtils.MILLIS_PER_DAY))
                    : 1;
            for (Calendar calendar : getCalendars(model)) {
                events.put(calendar.getId(), model.getEvents(calendar.getId()));
            }
        }
        getComponent().revalidate();
        getComponent().repaint();
    }

    /**
     * The calendars to show.
     */
    protected List<Calendar> getCalendars(CalendarModel model) throws Exception {
        return model.getSelectedCalendars();
    }

    /**
     * The start of the time slot at the given canvas point.
     */
    protected abstract Date getDate(Point point);

    /**
     * The end of the time slot that starts at the given date.
     */
    protected abstract Date getSlotEnd(Date slotStart);

    /**
     * The id of the calendar at the given canvas point.
     */
    protected Object getCalendarId(Point point) {
        return events.isEmpty() ? null : events.keySet().iterator().next();
    }

    /**
     * Whether the lower edge of an event can be dragged.
     */
    protected boolean isResizable() {
        return false;
    }

    /**
     * Paints the view; {@link #boxes} is to be filled with the painted events.
     */
    protected abstract void paintView(Graphics2D g);

    /**
     * Moves a date by the distance the mouse was dragged.
     */
    protected Date shift(Date date, Date from, Date to) {
        return new Date(date.getTime() + to.getTime() - from.getTime());
    }

    /**
     * The start of an event, where it is dragged to while it is moved.
     */
    protected Date getStart(Event event) {
        boolean moving = dragBox != null && dragBox.event == event && !dragResize;
        return moving ? shift(event.getStart(), pressDate, dragDate) : event.getStart();
    }

    /**
     * The end of an event, where it is dragged to while it is moved or resized; an event without a
     * later end lasts half an hour.
     */
    protected Date getEnd(Event event) {
        Date end = event.getEnd();
        if (end == null || !end.after(event.getStart())) {
            end = DateUtils.addMinutes(event.getStart(), 30);
        }
        if (dragBox != null && dragBox.event == event) {
            end = shift(end, pressDate, dragDate);
            Date start = getStart(event);
            if (dragResize && !end.after(start)) {
                end = getSlotEnd(start);
            }
        }
        return end;
    }

    /**
     * The period marked by dragging over empty slots, or null.
     */
    protected DateInterval getSelection() {
        if (dragBox != null || pressDate == null || dragDate == null || pressDate.equals(dragDate)) {
            return null;
        }
        boolean forward = dragDate.after(pressDate);
        return new DateInterval(forward ? pressDate : dragDate, getSlotEnd(forward ? dragDate : pressDate));
    }

    /**
     * Whether the event overlaps the given period.
     */
    protected boolean overlaps(Event event, Date from, Date to) {
        return event.getStart() != null && getStart(event).before(to) && getEnd(event).after(from);
    }

    /**
     * Paints an event into the given box and remembers the box.
     */
    protected void paintEvent(Graphics2D g, EventBox box, boolean withDescription) {
        boxes.add(box);
        Rectangle r = box.bounds;
        Color color = (box.event.getColor() != null) ? box.event.getColor() : new Color(0x9fc6e7);
        g.setColor(color);
        g.fillRoundRect(r.x, r.y, r.width, r.height, 6, 6);
        g.setColor(box == selected ? Color.BLACK : color.darker());
        g.drawRoundRect(r.x, r.y, r.width - 1, r.height - 1, 6, 6);
        Graphics2D c = (Graphics2D) g.create(r.x + 2, r.y + 1, Math.max(0, r.width - 4), Math.max(0, r.height - 2));
        int lum = (299 * color.getRed() + 587 * color.getGreen() + 114 * color.getBlue()) / 1000;
        c.setColor(lum < 128 ? Color.WHITE : Color.BLACK);
        int x = 0;
        ImageIcon icon = box.event.getIcon();
        if (icon != null) {
            icon.paintIcon(canvas, c, 0, 1);
            x = icon.getIconWidth() + 2;
        }
        String summary = StringUtils.trimToEmpty(box.event.getSummary());
        if (box.event.isShowTime()) {
            summary = DateFormat.getTimeInstance(DateFormat.SHORT).format(box.event.getStart()) + " " + summary;
        }
        c.setFont(c.getFont().deriveFont(Font.BOLD));
        int lineHeight = c.getFontMetrics().getHeight();
        c.drawString(summary, x, c.getFontMetrics().getAscent());
        c.setFont(c.getFont().deriveFont(Font.PLAIN));
        String description = withDescription ? StringUtils.trimToNull(box.event.getDescription()) : null;
        if (description != null) {
            int y = lineHeight + c.getFontMetrics().getAscent();
            for (String line : description.split("\\R")) {
                c.drawString(line, 0, y);
                y += c.getFontMetrics().getHeight();
            }
        }
        c.dispose();
    }

    private EventBox getBox(Point point) {
        for (int i = boxes.size() - 1; i >= 0; i--) {
            if (boxes.get(i).bounds.contains(point)) {
                return boxes.get(i);
            }
        }
        return null;
    }

    private boolean isResizeEdge(EventBox box, Point point) {
        return box != null && isResizable() && box.event.isEditable() && point.y >= box.bounds.y + box.bounds.height - 5;
    }

    /**
     * An event with the calendar it belongs to and the box it was painted into.
     */
    protected static final class EventBox {

        final Event event;
        final Object calendarId;
        final Rectangle bounds;

        protected EventBox(Event event, Object calendarId, Rectangle bounds) {
            this.event = event;
            this.calendarId = calendarId;
            this.bounds = bounds;
        }
    }

    private final class Canvas extends JComponent {

        @Override
        protected void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setColor(getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight());
            boxes.clear();
            paintView(g2);
            g2.dispose();
        }

        @Override
        public String getToolTipText(MouseEvent e) {
            EventBox box = getBox(e.getPoint());
            return (box != null) ? box.event.getToolTip() : null;
        }
    }

    private final class MouseHandler extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            canvas.requestFocusInWindow();
            EventBox box = getBox(e.getPoint());
            selected = box;
            dragBox = null;
            pressDate = null;
            if (e.isPopupTrigger()) {
                showPopup(e);
            } else if (SwingUtilities.isLeftMouseButton(e)) {
                pressCalendarId = getCalendarId(e.getPoint());
                pressDate = getDate(e.getPoint());
                dragDate = pressDate;
                if (box != null) {
                    dragBox = box.event.isEditable() ? box : null;
                    dragResize = isResizeEdge(box, e.getPoint());
                    pressDate = (dragBox != null) ? pressDate : null;
                }
            }
            canvas.repaint();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            if (pressDate != null) {
                Date date = getDate(e.getPoint());
                if (!date.equals(dragDate)) {
                    dragDate = date;
                    canvas.repaint();
                }
            }
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            EventBox box = getBox(e.getPoint());
            canvas.setCursor(Cursor.getPredefinedCursor(isResizeEdge(box, e.getPoint())
                    ? Cursor.S_RESIZE_CURSOR
                    : (box != null && box.event.isEditable()) ? Cursor.MOVE_CURSOR : Cursor.DEFAULT_CURSOR));
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) {
                showPopup(e);
            } else if (pressDate != null && !pressDate.equals(dragDate)) {
                try {
                    for (CalendarListener listener : listeners) {
                        if (dragBox == null) {
                            listener.newEvent(pressCalendarId, getSelection());
                        } else if (dragResize) {
                            listener.resized(dragBox.event, dragBox.calendarId, dragBox.event.getStart(), getEnd(dragBox.event));
                        } else {
                            listener.moved(dragBox.event, dragBox.calendarId, dragBox.event.getStart(), dragBox.calendarId, getStart(dragBox.event));
                        }
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't apply the change!", ex);
                }
            }
            dragBox = null;
            pressDate = null;
            canvas.repaint();
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() != 2 || !SwingUtilities.isLeftMouseButton(e)) {
                return;
            }
            EventBox box = getBox(e.getPoint());
            try {
                for (CalendarListener listener : listeners) {
                    if (box != null) {
                        listener.eventDoubleClick(box.calendarId, box.event, e);
                    } else {
                        listener.newEvent(getCalendarId(e.getPoint()), getDate(e.getPoint()));
                    }
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't handle the double click!", ex);
            }
        }

        private void showPopup(MouseEvent e) {
            if (popupMenuCallback == null) {
                return;
            }
            EventBox box = getBox(e.getPoint());
            try {
                JPopupMenu menu = (box != null)
                        ? popupMenuCallback.getEventPopupMenu(box.calendarId, box.event)
                        : popupMenuCallback.getEmptyPopupMenu(getCalendarId(e.getPoint()), getDate(e.getPoint()));
                if (menu != null) {
                    menu.show(canvas, e.getX(), e.getY());
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't show the popup menu!", ex);
            }
        }
    }
}
