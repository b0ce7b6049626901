// Replacement for bizcal.swing.MonthView (bizcal calendar library), written from its callers in this tree.
package bizcal.swing;

import bizcal.common.CalendarViewConfig;
import bizcal.common.Event;
import bizcal.util.DateInterval;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Shows the weeks of the model's period as rows of seven days, each day with one line per event
 * that touches it. Dragging an editable event to another day moves it by whole days.
 */
public class MonthView extends CalendarView {

    private static final int HEADER_HEIGHT = 20;
    private static final int LINE_HEIGHT = 17;

    public MonthView(CalendarViewConfig config) {
        canvas.setPreferredSize(new Dimension(7 * 80, HEADER_HEIGHT + 6 * 5 * LINE_HEIGHT));
    }

    /**
     * The first day of the week that holds the first day of the period.
     */
    private Date getFirstCell() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(firstDay);
        return DateUtils.addDays(firstDay, -((cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek() + 7) % 7));
    }

    private int getWeekCount() {
        int days = (int) Math.round((firstDay.getTime() - getFirstCell().getTime()) / (double) DateUtils.MILLIS_PER_DAY) + dayCount;
        return (days + 6) / 7;
    }

    private Rectangle getCell(int index) {
        double cellWidth = canvas.getWidth() / 7.0;
        double cellHeight = (canvas.getHeight() - HEADER_HEIGHT) / (double) getWeekCount();
        int x = (int) Math.round(index % 7 * cellWidth);
        int y = HEADER_HEIGHT + (int) Math.round(index / 7 * cellHeight);
        return new Rectangle(x, y, (int) Math.round((index % 7 + 1) * cellWidth) - x,
                HEADER_HEIGHT + (int) Math.round((index / 7 + 1) * cellHeight) - y);
    }

    @Override
    protected Date getDate(Point point) {
        int col = Math.max(0, Math.min(6, point.x * 7 / Math.max(1, canvas.getWidth())));
        int row = Math.max(0, Math.min(getWeekCount() - 1,
                (point.y - HEADER_HEIGHT) * getWeekCount() / Math.max(1, canvas.getHeight() - HEADER_HEIGHT)));
        return DateUtils.addDays(getFirstCell(), row * 7 + col);
    }

    @Override
    protected Date getSlotEnd(Date slotStart) {
        return DateUtils.addDays(slotStart, 1);
    }

    @Override
    protected Date shift(Date date, Date from, Date to) {
        return DateUtils.addDays(date, Math.round((to.getTime() - from.getTime()) / (float) DateUtils.MILLIS_PER_DAY));
    }

    @Override
    protected void paintView(Graphics2D g) {
        Calendar cal = Calendar.getInstance();
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        g.setColor(new Color(0xf2f2f2));
        g.fillRect(0, 0, canvas.getWidth(), HEADER_HEIGHT);
        g.setColor(Color.BLACK);
        for (int col = 0; col < 7; col++) {
            g.drawString(weekdays[(cal.getFirstDayOfWeek() - 1 + col) % 7 + 1], getCell(col).x + 4, HEADER_HEIGHT - 6);
        }

        List<Object[]> all = new ArrayList<>();
        for (Map.Entry<Object, List<Event>> entry : events.entrySet()) {
            for (Event event : entry.getValue()) {
                all.add(new Object[]{event, entry.getKey()});
            }
        }
        all.sort(Comparator.comparing(item -> ((Event) item[0]).getStart(), Comparator.nullsLast(Comparator.naturalOrder())));
        Date lastDay = DateUtils.addDays(firstDay, dayCount);
        DateInterval selection = getSelection();
        Font font = g.getFont();
        for (int index = 0; index < getWeekCount() * 7; index++) {
            Date day = DateUtils.addDays(getFirstCell(), index);
            Date next = DateUtils.addDays(day, 1);
            Rectangle cell = getCell(index);
            boolean today = DateUtils.isSameDay(day, new Date());
            if (selection != null && selection.getStartDate().before(next) && selection.getEndDate().after(day)) {
                g.setColor(new Color(0xcfe2f3));
            } else if (today) {
                g.setColor(new Color(0xfffbe6));
            } else if (day.before(firstDay) || !day.before(lastDay)) {
                g.setColor(new Color(0xf7f7f7));
            } else {
                g.setColor(canvas.getBackground());
            }
            g.fillRect(cell.x, cell.y, cell.width, cell.height);
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(cell.x, cell.y, cell.width, cell.height);
            g.setColor(Color.BLACK);
            g.setFont(font.deriveFont(today ? Font.BOLD : Font.PLAIN));
            g.drawString(String.valueOf(DateUtils.toCalendar(day).get(Calendar.DAY_OF_MONTH)), cell.x + 4, cell.y + LINE_HEIGHT - 4);
            g.setFont(font);

            int lines = Math.max(0, cell.height / LINE_HEIGHT - 1);
            List<Object[]> dayEvents = new ArrayList<>();
            for (Object[] item : all) {
                if (overlaps((Event) item[0], day, next)) {
                    dayEvents.add(item);
                }
            }
            for (int i = 0; i < dayEvents.size() && i < lines; i++) {
                int y = cell.y + (i + 1) * LINE_HEIGHT;
                if (i == lines - 1 && dayEvents.size() > lines) {
                    g.setColor(Color.DARK_GRAY);
                    g.drawString("+" + (dayEvents.size() - i), cell.x + 4, y + LINE_HEIGHT - 4);
                    break;
                }
                Object[] item = dayEvents.get(i);
                paintEvent(g, new EventBox((Event) item[0], item[1], new Rectangle(cell.x + 2, y, cell.width - 4, LINE_HEIGHT - 1)), false);
            }
        }
    }
}
