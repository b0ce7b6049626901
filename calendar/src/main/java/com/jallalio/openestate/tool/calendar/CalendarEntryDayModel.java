/*
 * Swing table model for a day view: column 0 holds the day's time slots in 15-minute steps, and
 * each further column represents one calendar entry. An entry column holds the entry in every slot
 * it covers and null elsewhere. clear builds the slot rows for a date, spanning the plugin's work
 * time or, in full view, the whole day, and addCalendarEntry and addEmptyEntry then append
 * columns. fullView must be set before clear, because addCalendarEntry recomputes the same range
 * and its rows must line up with the ones clear built.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.ResourceMap;

public class CalendarEntryDayModel extends DefaultTableModel {

  /**
   * Index 0 is the time column; every index from 1 upward is an entry column and shares the
   * COLUMN_ENTRY name key and class.
   */
  public final static int COLUMN_TIME = 0;
  public final static int COLUMN_ENTRY = 1;
  private final static Map<Integer, String> COLUMN_NAMES = new HashMap<Integer, String>();
  private final static Map<Integer, Class> COLUMN_CLASSES;

  static {
    COLUMN_NAMES.put(COLUMN_TIME, "col.time");
    COLUMN_NAMES.put(COLUMN_ENTRY, "col.entry");

    COLUMN_CLASSES = new HashMap<Integer, Class>();
    COLUMN_CLASSES.put(COLUMN_TIME, Date.class);
    COLUMN_CLASSES.put(COLUMN_ENTRY, CalendarEntry.class);
  }
  private final ResourceMap resourceMap;
  /**
   * Chooses the row range: false uses the plugin's work-time bounds, true runs from 00:00 to
   * 23:59:59.
   */
  private boolean fullView = false;

  public CalendarEntryDayModel() {
    super();
    resourceMap = ImmoToolUtils.getResourceMap(CalendarEntryDayModel.class);
    // Builds today's slots so the model has rows before any entry is added.
    clear(new Date());
  }

  public void addEmptyEntry() {
    // Appends a column with every existing row set to null.
    int col = getColumnCount();
    setColumnCount(col + 1);
    for (int row = 0; row < getRowCount(); row++) {
      setValueAt(null, row, col);
    }
  }

  public void addCalendarEntry(CalendarEntry entry) {
    int col = getColumnCount();
    setColumnCount(col + 1);

    Date begin = entry.getBegin();
    Calendar jcal = Calendar.getInstance();

    // align begin time to 15 minutes grid
    jcal.setTime(begin);
    // Rounds begin down to the grid: at 10:37 the remainder is 7, so begin becomes 10:30. Seconds
    // are left as they are.
    int minutes = jcal.get(Calendar.MINUTE) % 15;
    if (minutes > 0) {
      jcal.add(Calendar.MINUTE, (minutes * -1));
      begin = jcal.getTime();
    }

    // align end time to 15 minutes grid
    Date end = entry.getEnd();
    if (end != null) {
      jcal.setTime(end);
      // Rounds end up to the grid: at 11:05 the remainder is 5, so end moves ahead 10 minutes to
      // 11:15, and a partly used block counts as occupied. A null end leaves the entry open until
      // the last row.
      minutes = jcal.get(Calendar.MINUTE) % 15;
      if (minutes > 0) {
        jcal.add(Calendar.MINUTE, (15 - minutes));
        end = jcal.getTime();
      }
    }

    // get start time
    Calendar start = (!isFullView() ? CalendarPlugin.getWorktimeBegin() : null);

    // get current time
    Calendar now = Calendar.getInstance();
    // Rebuilds the slot times the same way clear does but on the entry's begin date, so row
    // indices match only when the entry falls on the date clear was called with.
    now.setTime(begin);
    now.set(Calendar.HOUR_OF_DAY, (!isFullView() ? start.get(Calendar.HOUR_OF_DAY) : 0));
    now.set(Calendar.MINUTE, (!isFullView() ? start.get(Calendar.MINUTE) : 0));
    now.set(Calendar.SECOND, 0);
    now.set(Calendar.MILLISECOND, 0);

    // get end time
    Calendar stop = (isFullView() ? null : CalendarPlugin.getWorktimeEnd());
    if (isFullView()) {
      stop = Calendar.getInstance();
      stop.setTime(now.getTime());
      stop.set(Calendar.HOUR_OF_DAY, 23);
      stop.set(Calendar.MINUTE, 59);
      stop.set(Calendar.SECOND, 59);
    } else {
      // The work-time end keeps its clock time but is moved onto the same day as now, so the loop
      // compares times within one date.
      stop.set(Calendar.YEAR, now.get(Calendar.YEAR));
      stop.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR));
      stop.set(Calendar.SECOND, 0);
      stop.set(Calendar.MILLISECOND, 0);
    }
    // The row index advances with now. A slot is filled when begin <= slot < end, so begin 10:30
    // and end 11:15 fill the 10:30, 10:45 and 11:00 rows.
    for (int row = 0; !now.after(stop); row++) {
      // check, if the current 15-minute-block lies within the entry
      Date block = new Date(now.getTimeInMillis());
      if (begin.getTime() > block.getTime() || (end != null && end.getTime() <= block.getTime())) {
        setValueAt(null, row, col);
      } else {
        setValueAt(entry, row, col);
      }

      // move to the next 15-minute-block
      now.add(Calendar.MINUTE, 15);
    }
  }

  public void clear(Date dt) {
    // Keeps only the time column, dropping every entry column, before the rows are rebuilt.
    setColumnCount(1);
    while (getRowCount() > 0) {
      removeRow(0);
    }

    // get start time
    Calendar start = (!isFullView() ? CalendarPlugin.getWorktimeBegin() : null);

    // get current time
    Calendar now = Calendar.getInstance();
    now.setTime(dt);
    now.set(Calendar.HOUR_OF_DAY, (!isFullView() ? start.get(Calendar.HOUR_OF_DAY) : 0));
    now.set(Calendar.MINUTE, (!isFullView() ? start.get(Calendar.MINUTE) : 0));
    now.set(Calendar.SECOND, 0);
    now.set(Calendar.MILLISECOND, 0);

    // get end time
    Calendar stop = (isFullView() ? null : CalendarPlugin.getWorktimeEnd());
    if (isFullView()) {
      stop = Calendar.getInstance();
      stop.setTime(now.getTime());
      stop.set(Calendar.HOUR_OF_DAY, 23);
      stop.set(Calendar.MINUTE, 59);
      stop.set(Calendar.SECOND, 59);
    } else {
      stop.set(Calendar.YEAR, now.get(Calendar.YEAR));
      stop.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR));
      stop.set(Calendar.SECOND, 0);
      stop.set(Calendar.MILLISECOND, 0);
    }
    // Adds one row per 15 minutes up to and including stop; in full view the last row is 23:45.
    while (!now.after(stop)) {
      addRow(new Object[]{now.getTime()});
      now.add(Calendar.MINUTE, 15);
    }
  }

  @Override
  public Class getColumnClass(int colIdx) {
    // Any index beyond the mapped ones reports the entry class.
    return (COLUMN_CLASSES.containsKey(colIdx)
            ? COLUMN_CLASSES.get(colIdx)
            : COLUMN_CLASSES.get(COLUMN_ENTRY));
  }

  @Override
  public String getColumnName(int colIdx) {
    if (colIdx == COLUMN_TIME) {
      return resourceMap.getString(COLUMN_NAMES.get(COLUMN_TIME));
    } else {
      // Entry columns pass their index as a format argument to the resource string.
      return resourceMap.getString(COLUMN_NAMES.get(COLUMN_ENTRY), colIdx);
    }
  }

  @Override
  public boolean isCellEditable(int rowIndex, int colIdx) {
    return false;
  }

  public boolean isFullView() {
    return fullView;
  }

  public void setFullView(boolean fullView) {
    this.fullView = fullView;
  }
}
