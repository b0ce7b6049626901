// Replacement for bizcal.swing.DayView (bizcal calendar library), written from its callers in this tree.
package bizcal.swing;

import bizcal.common.Calendar;
import bizcal.common.CalendarModel;
import bizcal.common.DayViewConfig;
import bizcal.common.Event;
import bizcal.util.DateInterval;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Shows the days of the model's period side by side (one column per day and calendar), with the
 * hours of the day from top to bottom, and lays out each event as a box from its start to its end.
 * Overlapping events share their column. The lower edge of an editable event can be dragged to a
 * new end.
 */
public class DayView extends CalendarView {

    private static final int HOUR_HEIGHT = 48;
    private static final int SLOT_MINUTES = 15;
    private static final int HEADER_ROW = 20;
    private static final int HOURS_WIDTH = 50;

    private final DayViewConfig config;
    private final JScrollPane scrollPane;
    private final JComponent header = new Header();
    private final JComponent hours = new Hours();
    private List<Calendar> activeCalendars;

    public DayView(DayViewConfig config) {
        this.config = config;
        scrollPane = new JScrollPane(canvas);
        scrollPane.setColumnHeaderView(header);
        scrollPane.setRowHeaderView(hours);
        scrollPane.getVerticalScrollBar().setUnitIncrement(HOUR_HEIGHT / 4);
    }

    /**
     * Shows these calendars instead of the model's selected calendars.
     */
    public void setActiveCalendars(List<Calendar> calendars) {
        this.activeCalendars = calendars;
    }

    @Override
    protected List<Calendar> getCalendars(CalendarModel model) throws Exception {
        return (activeCalendars != null) ? activeCalendars : super.getCalendars(model);
    }

    @Override
    public JComponent getComponent() {
        return scrollPane;
    }

    @Override
    public void refresh() throws Exception {
        super.refresh();
        int width = getColumnCount() * 60;
        canvas.setPreferredSize(new Dimension(width, getHourCount() * HOUR_HEIGHT));
        header.setPreferredSize(new Dimension(width, HEADER_ROW * (config.isShowTopHeader() ? 2 : 1)));
        hours.setPreferredSize(new Dimension(HOURS_WIDTH, getHourCount() * HOUR_HEIGHT));
        scrollPane.revalidate();
        scrollPane.repaint();
    }

    private int getHourCount() {
        return Math.max(1, config.getDayEndHour() - config.getDayStartHour());
    }

    private int getCalendarCount() {
        return Math.max(1, events.size());
    }

    private int getColumnCount() {
        return dayCount * getCalendarCount();
    }

    private int getColumn(Point point) {
        return Math.max(0, Math.min(getColumnCount() - 1, point.x * getColumnCount() / Math.max(1, canvas.getWidth())));
    }

    private int getColumnX(int column) {
        return column * canvas.getWidth() / getColumnCount();
    }

    private Object getColumnCalendarId(int column) {
        return events.isEmpty() ? null : new ArrayList<>(events.keySet()).get(column % getCalendarCount());
    }

    /**
     * The first shown hour of the day of the given column.
     */
    private Date getColumnStart(int column) {
        return DateUtils.addHours(DateUtils.addDays(firstDay, column / getCalendarCount()), config.getDayStartHour());
    }

    private double getHourHeight() {
        return canvas.getHeight() / (double) getHourCount();
    }

    private int getY(Date date, Date columnStart) {
        double hours = (date.getTime() - columnStart.getTime()) / (double) DateUtils.MILLIS_PER_HOUR;
        return (int) Math.round(Math.max(0, Math.min(getHourCount(), hours)) * getHourHeight());
    }

    @Override
    protected Date getDate(Point point) {
        int slots = getHourCount() * 60 / SLOT_MINUTES;
        int slot = (int) Math.max(0, Math.min(slots - 1, point.y / getHourHeight() * 60 / SLOT_MINUTES));
        return DateUtils.addMinutes(getColumnStart(getColumn(point)), slot * SLOT_MINUTES);
    }

    @Override
    protected Date getSlotEnd(Date slotStart) {
        return DateUtils.addMinutes(slotStart, SLOT_MINUTES);
    }

    @Override
    protected Object getCalendarId(Point point) {
        return getColumnCalendarId(getColumn(point));
    }

    @Override
    protected boolean isResizable() {
        return true;
    }

    @Override
    protected void paintView(Graphics2D g) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        double hourHeight = getHourHeight();
        DateInterval selection = getSelection();
        for (int col = 0; col < getColumnCount(); col++) {
            int x = getColumnX(col);
            int colWidth = getColumnX(col + 1) - x;
            Date from = getColumnStart(col);
            Date to = DateUtils.addHours(from, getHourCount());
            if (DateUtils.isSameDay(from, new Date())) {
                g.setColor(new Color(0xfffbe6));
                g.fillRect(x, 0, colWidth, height);
            }
            if (selection != null && Objects.equals(pressCalendarId, getColumnCalendarId(col))
                    && selection.getStartDate().before(to) && selection.getEndDate().after(from)) {
                int y = getY(selection.getStartDate(), from);
                g.setColor(new Color(0xcfe2f3));
                g.fillRect(x, y, colWidth, getY(selection.getEndDate(), from) - y);
            }
        }
        for (int hour = 0; hour < getHourCount(); hour++) {
            int y = (int) Math.round(hour * hourHeight);
            g.setColor(Color.LIGHT_GRAY);
            g.drawLine(0, y, width, y);
            g.setColor(new Color(0xeeeeee));
            g.drawLine(0, y + (int) (hourHeight / 2), width, y + (int) (hourHeight / 2));
        }
        for (int col = 0; col < getColumnCount(); col++) {
            g.setColor(Color.LIGHT_GRAY);
            g.drawLine(getColumnX(col), 0, getColumnX(col), height);
            paintColumn(g, col);
        }
    }

    /**
     * Lays out the events of one column: overlapping events form a group whose members are placed
     * in lanes side by side.
     */
    private void paintColumn(Graphics2D g, int col) {
        Object calendarId = getColumnCalendarId(col);
        Date from = getColumnStart(col);
        Date to = DateUtils.addHours(from, getHourCount());
        List<Event> list = new ArrayList<>();
        for (Event event : events.getOrDefault(calendarId, List.of())) {
            if (overlaps(event, from, to)) {
                list.add(event);
            }
        }
        list.sort(Comparator.comparing(this::getStart));
        List<Event> group = new ArrayList<>();
        List<Integer> groupLanes = new ArrayList<>();
        List<Date> laneEnds = new ArrayList<>();
        Date groupEnd = null;
        for (Event event : list) {
            if (groupEnd != null && !getStart(event).before(groupEnd)) {
                paintGroup(g, col, group, groupLanes, laneEnds.size());
                group.clear();
                groupLanes.clear();
                laneEnds.clear();
            }
            int lane = 0;
            while (lane < laneEnds.size() && laneEnds.get(lane).after(getStart(event))) {
                lane++;
            }
            if (lane == laneEnds.size()) {
                laneEnds.add(getEnd(event));
            } else {
                laneEnds.set(lane, getEnd(event));
            }
            group.add(event);
            groupLanes.add(lane);
            groupEnd = (group.size() == 1 || getEnd(event).after(groupEnd)) ? getEnd(event) : groupEnd;
        }
        paintGroup(g, col, group, groupLanes, laneEnds.size());
    }

    private void paintGroup(Graphics2D g, int col, List<Event> group, List<Integer> lanes, int laneCount) {
        int x = getColumnX(col);
        int laneWidth = (getColumnX(col + 1) - x) / Math.max(1, laneCount);
        Date from = getColumnStart(col);
        for (int i = 0; i < group.size(); i++) {
            Event event = group.get(i);
            int y = getY(getStart(event), from);
            int height = Math.max(getY(getEnd(event), from) - y, 16);
            paintEvent(g, new EventBox(event, getColumnCalendarId(col),
                    new Rectangle(x + lanes.get(i) * laneWidth + 1, y, laneWidth - 3, height - 1)), true);
        }
    }

    /**
     * The day (and calendar) above each column.
     */
    private final class Header extends JComponent {

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(new Color(0xf2f2f2));
            g.fillRect(0, 0, getWidth(), getHeight());
            SimpleDateFormat format = new SimpleDateFormat("EEE dd.MM.");
            int rowY = config.isShowTopHeader() ? HEADER_ROW : 0;
            for (int col = 0; col < getColumnCount(); col++) {
                int x = getColumnX(col);
                Date day = getColumnStart(col);
                g.setColor(Color.GRAY);
                g.drawLine(x, 0, x, getHeight());
                g.setColor(Color.BLACK);
                g.setFont(getFont().deriveFont(DateUtils.isSameDay(day, new Date()) ? Font.BOLD : Font.PLAIN));
                g.drawString(format.format(day), x + 4, rowY + HEADER_ROW - 6);
                if (config.isShowTopHeader()) {
                    g.drawString(String.valueOf(getColumnCalendarId(col)), x + 4, HEADER_ROW - 6);
                }
            }
            g.setColor(Color.GRAY);
            g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
        }
    }

    /**
     * The hours beside the rows.
     */
    private final class Hours extends JComponent {

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(new Color(0xf2f2f2));
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(Color.BLACK);
            g.setFont(getFont());
            for (int hour = 0; hour < getHourCount(); hour++) {
                int y = (int) Math.round(hour * getHourHeight());
                String text = String.format("%02d:00", config.getDayStartHour() + hour);
                g.drawString(text, getWidth() - g.getFontMetrics().stringWidth(text) - 4, y + g.getFontMetrics().getAscent() + 2);
                g.drawLine(getWidth() - 8, y, getWidth(), y);
            }
        }
    }
}
