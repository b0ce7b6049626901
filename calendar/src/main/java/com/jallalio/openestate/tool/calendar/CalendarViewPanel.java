/*
 * Shows calendar entries from the database and from virtual calendar extensions in one tab that
 * switches between day, week, month and table views held in a CardLayout. A background load reads
 * the whole month of currentDate, groups the entries by start time, and on the Swing event thread
 * rebuilds the shared CalendarViewModel that all four views draw from. The navigation buttons and
 * the date spinner go through doSwitchDate, which reloads only when the month changes, and then
 * through doSwitchView, which applies the type and status filters and sets the active view's
 * interval. Moves and resizes update the view first, save in a background task and roll back when
 * saving fails; removals run in a background task and reload on success. At most one database
 * calendar or one virtual calendar is selected at a time, and with neither selected all calendars
 * are shown.
 */
package com.jallalio.openestate.tool.calendar;

import bizcal.common.CalendarModel;
import bizcal.common.CalendarViewConfig;
import bizcal.common.DayViewConfig;
import bizcal.common.Event;
import bizcal.swing.CalendarListener;
import bizcal.swing.PopupMenuCallback;
import bizcal.util.DateInterval;
import bizcal.util.DateUtil;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEventEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.calendar.db.DbCalendarTodoEntry;
import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarEntry;
import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarExtension;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.gui.AbstractPanel;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.fortuna.ical4j.model.property.Status;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The calendar main view.
 * 
 */
public final class CalendarViewPanel extends AbstractMainTab
{
	private static final Logger LOGGER = LoggerFactory.getLogger(CalendarViewPanel.class);
	private static final I18n I18N = I18nFactory.getI18n(CalendarViewPanel.class);

	/**
	 * Passed to the CalendarEntryTable constructor as the identifier of the table view's table.
	 */
	private static final String TABLE_ID = "CalendarViewPanel.TableViewTable";

	/**
	 * These four strings serve both as the CardLayout card keys in buildMainComponent and as the
	 * values of currentView, so each must stay unique and be used the same way in both places.
	 */
	private static final String TABLE_VIEW = "TABLE";
	private static final String MONTH_VIEW = "MONTH";
	private static final String WEEK_VIEW = "WEEK";
	private static final String DAY_VIEW = "DAY";

	/**
	 * Anchor date of every view: the loaded range is always the calendar month containing it, and
	 * each view derives its own interval from it.
	 */
	private Date currentDate;
	/**
	 * At most one of these two fields is non-null, because setCalendar and unsetCalendar always
	 * assign both; with both null the tab shows all calendars.
	 */
	private DbCalendarGroup currentLocalCalendar = null;
	private VirtualCalendarExtension currentVirtualCalendar = null;
	private String currentView;
	/**
	 * Registered virtual calendar extensions keyed by their class, filled in init; its values are
	 * searched when no calendar is selected.
	 */
	private Map<Class, VirtualCalendarExtension> virtualCalendars;

	/**
	 * Both callbacks are created in init before the view panels exist, because each bizcal view
	 * registers them in its build method.
	 */
	private PopupMenuCallback popupMenuCallback;
	private CalendarListener calendarListener;

	// Day view options
	private boolean fullDayView = false;

	// Header form fields
	private JLabel searchEntryLabel;
	/**
	 * Item 0 is always null, meaning no type filter; the renderer shows a placeholder for it.
	 */
	private JComboBox searchEntryBox;
	private JLabel searchStatusLabel;
	/**
	 * Holds null plus the status options of the chosen type; it stays disabled while no type is
	 * chosen, and its listener ignores events while it is disabled.
	 */
	private JComboBox searchStatusBox;
	private JLabel searchTimeLabel;
	/**
	 * Its step field and display pattern are replaced by doSwitchView each time the active view
	 * changes.
	 */
	private JSpinner searchTimeField;

	// Calendar model
	private CalendarViewModel model;

	private JPanel mainPanel;

	// Day view items
	private DayView dayView;
	private JToggleButton dayViewButton;

	// Month view items
	private MonthView monthView;
	private JToggleButton monthViewButton;

	// Table view items
	private TableView tableView;
	private JToggleButton tableViewButton;

	// Week view items
	private WeekView weekView;
	private JToggleButton weekViewButton;

	/**
	 * Creates a new calendar main tab.
	 */
	private CalendarViewPanel()
	{
		// doSwitchView below dereferences mainPanel, model, both combo boxes and the four toggle
		// buttons, so all of them must already exist when super() returns.
		super();
		// Runs while currentView is still null, so the time label falls back to the day caption.
		updateLocalization();

		// Initial start-up calendar view
		doSwitchView(DAY_VIEW);
	}

	/**
	 * Builds the header panel button bar.
	 * 
	 * @param buttons
	 *            the button bar builder
	 */
	@Override
	protected void buildHeaderComponentButtons(ButtonBarBuilder buttons)
	{
		// Each toggle button's action calls doSwitchView, which keeps exactly one of these four
		// selected.
		dayViewButton = new JToggleButton(new DayViewAction());
		monthViewButton = new JToggleButton(new MonthViewAction());
		tableViewButton = new JToggleButton(new TableViewAction());
		weekViewButton = new JToggleButton(new WeekViewAction());

		buttons.addRelatedGap();
		buttons.addFixed(dayViewButton);
		buttons.addRelatedGap();
		buttons.addFixed(weekViewButton);
		buttons.addRelatedGap();
		buttons.addFixed(monthViewButton);
		buttons.addRelatedGap();
		buttons.addFixed(tableViewButton);
		buttons.addRelatedGap();

		buttons.addFixed(new JButton(createDefaultRefreshAction()));
		buttons.addRelatedGap();
		buttons.addFixed(new JButton(new EntryAddAction()));
		buttons.addRelatedGap();
		buttons.addFixed(new JButton(createDefaultHelpAction()));
		buttons.addRelatedGap();
		buttons.addFixed(new JButton(createDefaultCloseAction()));
	}

	/**
	 * Build the header panel form.
	 * 
	 * @return the header form
	 */
	@Override
	protected JComponent buildHeaderComponentForm()
	{
		// Search: time field
		searchTimeLabel = new JLabel();
		// The spinner starts at currentDate, so currentDate must already be set when the header
		// form is built.
		searchTimeField = new JSpinner(new SpinnerDateModel());
		searchTimeField.setValue(currentDate);
		searchTimeField.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent evt)
			{
				// doSwitchDate disables the field while it writes a date back into it; this check
				// skips that echo so a date change does not call back into itself.
				if (!searchTimeField.isEnabled())
				{
					return;
				}
				// Passing false stops doSwitchDate from writing the value back into this same
				// spinner.
				doSwitchDate((Date) searchTimeField.getValue(), false);
			}
		});

		// Search: entry type
		searchEntryLabel = new JLabel();
		searchEntryBox = new JComboBox();
		searchEntryBox.setRenderer(new EntryTypeRenderer());
		// The leading null item means any type and keeps index 0 reserved for that case.
		searchEntryBox.addItem(null);
		for (DbCalendarEntry.Type type : DbCalendarEntry.Type.values())
		{
			searchEntryBox.addItem(type);
		}
		searchEntryBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				if (!searchEntryBox.isEnabled())
				{
					return;
				}
				int idx = searchEntryBox.getSelectedIndex();
				// The status box is disabled during the rebuild so the events fired by
				// removeAllItems, addItem and setSelectedIndex are ignored by its own listener
				// instead of each causing a view update.
				searchStatusBox.setEnabled(false);
				searchStatusBox.removeAllItems();
				searchStatusBox.addItem(null);
				// Index 0 is the null item, so only a real type gets status options; choosing
				// VTODO, for example, fills the box with null followed by the to-do status
				// options.
				if (idx > 0)
				{
					final DbCalendarEntry.Type type = (DbCalendarEntry.Type) searchEntryBox.getItemAt(idx);
					Status[] status;
					if (DbCalendarEntry.Type.VEVENT.equals(type))
					{
						status = DbCalendarEventEntry.getStatusOptions();
					}
					else if (DbCalendarEntry.Type.VTODO.equals(type))
					{
						status = DbCalendarTodoEntry.getStatusOptions();
					}
					else
					{
						// Any other type has no status options, which leaves only the null item.
						status = new Status[0];
					}
					for (Status s : status)
					{
						searchStatusBox.addItem(s);
					}
					searchStatusBox.setSelectedIndex(0);
				}
				// The box is enabled only after the rebuild, so the single doUpdateView call below
				// applies both the new type and the reset status together.
				searchStatusBox.setEnabled(idx > 0);
				doUpdateView();
			}
		});

		// Search: entry status
		searchStatusLabel = new JLabel();
		searchStatusBox = new JComboBox();
		searchStatusBox.setRenderer(new EntryStatusRenderer());
		searchStatusBox.addItem(null);
		searchStatusBox.setEnabled(false);
		searchStatusBox.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				if (!searchStatusBox.isEnabled())
				{
					return;
				}
				doUpdateView();
			}
		});

		// Header form fields
		DefaultFormBuilder form = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu:grow, 3dlu, right:pref, 3dlu, 30dlu:grow, 3dlu, right:pref, 3dlu, 30dlu:grow");
		form.add(searchTimeLabel).xy(1, form.nextRow());
		form.add(searchTimeField).xy(3, form.row());
		form.add(searchEntryLabel).xy(5, form.row());
		form.add(searchEntryBox).xy(7, form.row());
		form.add(searchStatusLabel).xy(9, form.row());
		form.add(searchStatusBox).xy(11, form.row());
		return form.getPanel();
	}

	/**
	 * Builds the main panel component.
	 * 
	 * @return the main panel component
	 */
	@Override
	protected JComponent buildMainComponent()
	{
		// Cards are registered under the view constants, which doSwitchView passes to
		// CardLayout.show to bring one card to the front.
		mainPanel = new JPanel();
		mainPanel.setLayout(new CardLayout());

		// Each view panel binds itself to model and the two callbacks while it is constructed, so
		// they must exist before this point.
		dayView = new DayView();
		mainPanel.add(dayView, DAY_VIEW);

		weekView = new WeekView();
		mainPanel.add(weekView, WEEK_VIEW);

		monthView = new MonthView();
		mainPanel.add(monthView, MONTH_VIEW);

		tableView = new TableView();
		mainPanel.add(tableView, TABLE_VIEW);

		return mainPanel;
	}

	/**
	 * Creates the popup menu for a calendar entry.
	 * 
	 * @param entry
	 *            the calendar entry
	 */
	private JPopupMenu createPopup(CalendarViewEntry entry)
	{
		// Returns null for a missing entry, in the same way as for a virtual entry whose extension
		// offers no actions.
		if (entry == null)
		{
			return null;
		}
		CalendarEntry data = entry.getEntry();
		// Title and subtitle are HTML-escaped before they go into the HTML label; the subtitle is
		// first abbreviated to 35 characters with an ellipsis.
		JLabel infoLabel = new JLabel("<html><b style=\"font-size:1.2em;\">" + StringEscapeUtils.escapeXml11(data.getTitle()) + "</b>" + "<br>"
				+ StringEscapeUtils.escapeXml11(StringUtils.abbreviate(data.getSubTitle(), 35))
				+ "</html>");
		infoLabel.setOpaque(true);
		infoLabel.setBackground(Color.WHITE);
		if (data instanceof DbCalendarEntry)
		{
			DbCalendarEntry de = (DbCalendarEntry) data;
			JPopupMenu menu = new JPopupMenu();
			menu.add(infoLabel);
			menu.addSeparator();
			// Opening the entry form is offered for every database entry; removal is added only
			// for entries with a positive group id and only when isAllowedToEditEntries passes for
			// the current calendar.
			menu.add(new CalendarPlugin.EntryFormAction(de.id));
			if (de.groupId > 0)
			{
				if (isAllowedToEditEntries())
				{
					menu.add(new CalendarViewRemoveAction(de.id));
				}
			}
			return menu;

		}
		else if (data instanceof VirtualCalendarEntry)
		{
			VirtualCalendarEntry ve = (VirtualCalendarEntry) data;
			// Virtual entries get only the actions their extension returns; when it returns null
			// or an empty list no menu is built and the method returns null.
			List<Action> va = ve.getExtension().getActions(ImmoToolProject.getAppInstance(), ve);
			if (va != null && !va.isEmpty())
			{
				JPopupMenu menu = new JPopupMenu();
				menu.add(infoLabel);
				menu.addSeparator();
				for (Action a : va)
				{
					menu.add(a);
				}
				return menu;
			}
		}
		return null;
	}

	/**
	 * Creates the popup menu for an empty date slot.
	 * 
	 * @param date
	 * @return the popup menu
	 */
	private JPopupMenu createPopup(Date date)
	{
		if (date == null)
		{
			return null;
		}
		// Month cells stand for whole days, so the month view shows only the long date while the
		// other views show date and short time.
		DateFormat fmtInfo = (MONTH_VIEW.equals(currentView) ? DateFormat.getDateInstance(DateFormat.LONG) : DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT));
		DateFormat fmtDay = new SimpleDateFormat("EEEE");
		// An id of 0 is passed when no database calendar is selected.
		long calId = (currentLocalCalendar != null ? currentLocalCalendar.id : 0);
		if (MONTH_VIEW.equals(currentView))
		{
			Date today = new Date();
			// In the month view a day other than today is rounded to the nearest hour and then set
			// to 12:00; a click at 09:40 becomes 10:00 and then 12:00, and the offered entries run
			// from 12:00 to 12:30. On today the clicked time is kept.
			if (!DateUtils.isSameDay(date, today))
			{
				// Set start date for "all day long"
				date = DateUtils.round(date, Calendar.HOUR_OF_DAY); // Round to hour, resets minutes and seconds
				date = DateUtils.setHours(date, 12); // Set hours to midday
			}
		}
		JLabel infoLabel = new JLabel("<html><b style=\"font-size:1.2em;\">" + fmtDay.format(date) + "</b>" + "<br>"
				+ fmtInfo.format(date)
				+ "</html>");
		infoLabel.setOpaque(true);
		infoLabel.setBackground(Color.WHITE);
		JPopupMenu menu = new JPopupMenu();
		menu.add(infoLabel);
		menu.addSeparator();
		// Both offered actions open the entry form with a 30-minute slot, one for an event and one
		// for a to-do.
		menu.add(new CalendarPlugin.EntryFormAction(calId, date, DateUtils.addMinutes(date, 30), DbCalendarEntry.Type.VEVENT));
		menu.add(new CalendarPlugin.EntryFormAction(calId, date, DateUtils.addMinutes(date, 30), DbCalendarEntry.Type.VTODO));
		return menu;
	}

	/**
	 * Creates the calendar view panel.
	 * 
	 * @return the calendar view panel
	 */
	public static CalendarViewPanel createTab()
	{
		return new CalendarViewPanel();
	}

	/**
	 * Creates the calendar view panel.
	 * 
	 * @param calendar
	 * @return the calendar view panel
	 */
	public static CalendarViewPanel createTab(DbCalendarGroup calendar)
	{
		// The calendar is set after the constructor has already shown the day view, so loaded
		// entries follow this selection only from the next load on.
		CalendarViewPanel panel = new CalendarViewPanel();
		if (calendar != null)
		{
			panel.setCalendar(calendar);
		}
		return panel;
	}

	/**
	 * Creates the calendar view panel.
	 * 
	 * @param virtualCal
	 * @return the calendar view panel
	 */
	public static CalendarViewPanel createTab(VirtualCalendarExtension virtualCal)
	{
		// Same as above for a virtual calendar; a null argument leaves the tab showing all
		// calendars.
		CalendarViewPanel panel = new CalendarViewPanel();
		if (virtualCal != null)
		{
			panel.setCalendar(virtualCal);
		}
		return panel;
	}

	private void doCreate(Date startDate, Date endDate)
	{
		// The popup opens where the mouse is, using coordinates relative to mainPanel, which is
		// also passed as the popup's invoker.
		Point p = mainPanel.getMousePosition();
		doCreate(startDate, endDate, mainPanel, p.x, p.y);
	}

	/**
	 * Creates a new calendar entry.
	 * This is normally the result of a double click for new entry inside the calendar view.
	 * 
	 * @param startDate
	 * @param endDate
	 * @param source
	 * @param x
	 * @param y
	 */
	private void doCreate(Date startDate, Date endDate, JComponent source, int x, int y)
	{
		// Returns without a popup when the user lacks the global edit permission or write
		// permission for the selected database calendar.
		if (!isAllowedToEditEntries())
		{
			return;
		}
		// Same midday rule as in createPopup(Date): in the month view a day other than today is
		// rounded to the nearest hour and then set to 12:00.
		if (MONTH_VIEW.equals(currentView))
		{
			Date today = new Date();
			if (!DateUtils.isSameDay(startDate, today))
			{
				// Set start date for "all day long"
				startDate = DateUtils.round(startDate, Calendar.HOUR_OF_DAY); // Round to hour, resets minutes and seconds
				startDate = DateUtils.setHours(startDate, 12); // Set hours to midday
			}
		}
		if (endDate == null)
		{
			// A single-date request, as from a click or the add button, gets a 30-minute slot; a
			// start of 12:00 ends at 12:30.
			endDate = DateUtils.addMinutes(startDate, 30);
		}
		DateFormat fmtInfo = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
		long calId = (currentLocalCalendar != null ? currentLocalCalendar.id : 0);
		// The header shows both dates in short date and time format, joined by the translated word
		// for until.
		JLabel headerInfo = new JLabel("<html><b style=\"font-size:1.2em;\">" + StringUtils.capitalize(I18N.tr("new calendar entry"))
				+ "</b>" + "<br>" + fmtInfo.format(startDate) + " " + I18N.tr("until") + " "
				+ fmtInfo.format(endDate) + "</html>");
		headerInfo.setOpaque(true);
		headerInfo.setBackground(Color.WHITE);
		JPopupMenu popupMenu = new JPopupMenu();
		popupMenu.add(headerInfo);
		popupMenu.addSeparator();
		popupMenu.add(new CalendarPlugin.EntryFormAction(calId, startDate, endDate, DbCalendarEntry.Type.VEVENT));
		popupMenu.add(new CalendarPlugin.EntryFormAction(calId, startDate, endDate, DbCalendarEntry.Type.VTODO));

		// Show the calendar popup menu
		popupMenu.show(source, x, y);
	}

	/**
	 * Reloads the calendar entries in the background.
	 * During this process no Swing GUI components can be used.
	 * 
	 * @param dbConn
	 * @throws Exception
	 */
	@Override
	protected void doLoadInBackground(Connection dbConn) throws Exception
	{
		// Prepare variables for the worker thread
		final List<Long> editCalendars = new ArrayList<Long>();
		// Filled on the loading thread and read only by the Runnables queued below, which run
		// after loading has finished.
		final Map<Long, String> calendars = new HashMap<Long, String>();
		// A TreeMap keyed by begin time in milliseconds, so entries reach the model in ascending
		// start order; entries sharing a start time keep the order database first, then virtual.
		final Map<Long, List<CalendarEntry>> calEntries = new TreeMap<Long, List<CalendarEntry>>();
		try
		{
			// Read all entries within the given time period
			Date startDate = DateUtils.truncate(currentDate, Calendar.DATE); // Truncate to day, resets time too
			// The load range is the whole month of currentDate: the 17th at 15:20 becomes the 1st
			// at 00:00, and the end is one month later minus 1 ms, the last moment of that month's
			// last day.
			startDate = DateUtils.setDays(startDate, 1);
			Date endDate = DateUtils.addMonths(startDate, 1);
			endDate = DateUtils.addMilliseconds(endDate, -1);

			// Read database entries
			DbCalendarHandler calDb = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
			// With a database calendar selected only its id is searched, with a virtual calendar
			// selected an empty id array is passed, and with neither null is passed; the meaning
			// of each is decided by CalendarPluginUtils.
			DbCalendarEntry[] dbEntries = CalendarPluginUtils.searchForDbEntries(dbConn, calDb, currentLocalCalendar != null ? new long[]
			{
					currentLocalCalendar.id
			} : (currentVirtualCalendar != null ? new long[0] : null), null, null, startDate, endDate);
			if (!ArrayUtils.isEmpty(dbEntries))
			{
				for (DbCalendarEntry dbe : dbEntries)
				{
					// A database entry without a begin date is keyed under 0 and so comes first in
					// the map.
					long started = (dbe.begin != null ? dbe.begin.getTime() : 0);
					if (!calEntries.containsKey(started))
					{
						calEntries.put(started, new ArrayList<CalendarEntry>());
					}
					calEntries.get(started).add(dbe);
				}
			}

			// Read virtual calendar entries
			VirtualCalendarEntry[] virtualEntries = CalendarPluginUtils.searchForVirtualEntries(dbConn, calDb, currentVirtualCalendar != null ? new VirtualCalendarExtension[]
			{
					currentVirtualCalendar
			} : (currentLocalCalendar != null ? new VirtualCalendarExtension[0] : virtualCalendars.values().toArray(new VirtualCalendarExtension[virtualCalendars.size()])), startDate, endDate);
			if (!ArrayUtils.isEmpty(virtualEntries))
			{
				for (VirtualCalendarEntry ve : virtualEntries)
				{
					long started = ve.getBegin().getTime();
					if (!calEntries.containsKey(started))
					{
						calEntries.put(started, new ArrayList<CalendarEntry>());
					}
					calEntries.get(started).add(ve);
				}
			}

			// Load all available calendars
			for (DbCalendarGroup cal : calDb.getGroups(dbConn))
			{
				// Names are trimmed, and a blank or null name becomes '#' plus the id; a group
				// with id 7 and the name '  ' is listed as '#7'.
				calendars.put(cal.id, StringUtils.defaultIfBlank(StringUtils.trimToEmpty(cal.name), "#" + cal.id));
				// Write permission is checked here for each group, so the event thread only needs
				// this list of ids to decide which entries are editable.
				if (isAllowedToEditEntries(cal))
				{
					editCalendars.add(cal.id);
				}
			}
		}
		finally
		{
		}

		// Both branches rebuild the model on the Swing event thread, because the Swing views read
		// it while painting.
		if (calEntries.isEmpty())
		{
			// Show empty calendar grid
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					// Cleared on the event thread, so an empty result leaves no entries from the
					// previous load.
					model.clear();
					doUpdateView();
				}
			});
		}
		else
		{
			// Create calendar entries and fill the calendar model
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					// Cleared on the event thread just before refilling, so the model is
					// rebuilt from this load alone.
					model.clear();
					for (List<CalendarEntry> calList : calEntries.values())
					{
						for (CalendarEntry data : calList)
						{
							String calName = null;
							if (data instanceof DbCalendarEntry)
							{
								// Only database entries carry a group id, so only they get a
								// calendar name; virtual entries keep null.
								calName = calendars.get(((DbCalendarEntry) data).groupId);
							}
							CalendarViewEntry entry = new CalendarViewEntry(data, calName);
							if (data instanceof DbCalendarEntry)
							{
								DbCalendarEntry de = (DbCalendarEntry) data;
								// Editable only with a positive group id that passed the write
								// check above; virtual entries are never editable.
								entry.setEditable(de.groupId > 0 && editCalendars.contains(de.groupId));
							}
							else
							{
								entry.setEditable(false);
							}
							model.add(entry);
						}
					}

					// Update the calendar view
					doUpdateView();
				}
			});
		}
	}

	/**
	 * Move a calendar entry to an other time slot.
	 * 
	 * @param entry
	 * @param start
	 */
	private void doMove(final CalendarViewEntry entry, Date start)
	{
		// Only database entries are moved; for any other entry the call returns without saving.
		if (!(entry.getEntry() instanceof DbCalendarEntry))
		{
			return;
		}
		final DbCalendarEntry de = (DbCalendarEntry) entry.getEntry();

		// Build new start and end dates
		final Date oldStart = entry.getStart();
		final Date oldEnd = entry.getEnd();
		final Date newStart = start;
		// The end is shifted by the same amount as the start, so the length stays the same; an
		// entry from 10:00 to 11:30 dropped at 14:00 is shifted by four hours and ends at 15:30.
		final Date newEnd = new Date(oldEnd.getTime() + new DateInterval(oldStart, newStart).getDuration());

		// Update calendar view
		entry.setStart(newStart);
		entry.setEnd(newEnd);
		doRefreshView();

		// Run save task in background to avoid UI freezing
		ImmoToolUtils.executeTask(new ImmoToolTask<Boolean, Void>()
		{
			@Override
			protected Boolean doInBackground() throws Exception
			{
				ImmoToolProject project = ImmoToolProject.getAppInstance();
				DbCalendarHandler calDb = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
				Connection dbConn = null;
				try
				{
					// The entry's own times and its iCal data are updated before saving, so the
					// stored record matches the new slot.
					de.setBeginTime(newStart);
					de.setEndTime(newEnd);
					de.updateIcalFieldFromComponent();

					// Update database entry
					dbConn = project.getDbConnection();
					calDb.saveEntry(dbConn, de);
					return true;
				}
				finally
				{
					// The connection is closed whether saving returns or throws.
					JdbcUtils.closeQuietly(dbConn);
				}
			}

			@Override
			protected void failed(Throwable e)
			{
				super.failed(e);
				LOGGER.warn("Can't update calendar entry!");
				LOGGER.warn("> " + e.getLocalizedMessage(), e);

				// Changes have failed, so restore the previous dates
				entry.setStart(oldStart);
				entry.setEnd(oldEnd);
				de.setBeginTime(oldStart);
				de.setEndTime(oldEnd);
				de.updateIcalFieldFromComponent();
				doRefreshView();
			}
		});
	}

	/**
	 * Reloads the calendar entries in the background.
	 */
	public void doRefresh()
	{
		// Also called after removals and whenever doSwitchDate moves into another month.
		loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
	}

	/**
	 * Refresh the active calendar view.
	 */
	private void doRefreshView()
	{
		try
		{
			// Repaints the active view from the data it already holds; nothing is reloaded from
			// the database.
			switch (currentView)
			{
			case DAY_VIEW:
				dayView.view.refresh();
				break;
			case MONTH_VIEW:
				monthView.view.refresh();
				break;
			case TABLE_VIEW:
				((AbstractTable.Model) tableView.table.getModel()).fireTableDataChanged();
				break;
			case WEEK_VIEW:
				weekView.view.refresh();
				break;
			default:
			}
		}
		catch (Exception e)
		{
			// Repaint errors are only logged, so a failed refresh leaves the previous drawing in
			// place.
			LOGGER.warn("Can't repaint calendar view!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Resize a calendar entry.
	 * 
	 * @param entry
	 * @param newEnd
	 */
	private void doResize(final CalendarViewEntry entry, Date newEnd)
	{
		// Only database entries are resized; for any other entry the call returns without saving.
		if (!(entry.getEntry() instanceof DbCalendarEntry))
		{
			return;
		}
		final DbCalendarEntry de = (DbCalendarEntry) entry.getEntry();
		// Only the end changes; the start is left as it was, so only the end needs restoring on
		// failure.
		final Date oldEnd = entry.getEnd();

		// Update calendar view
		entry.setEnd(newEnd);
		doRefreshView();

		// Run save task in background to avoid UI freezing
		ImmoToolUtils.executeTask(new ImmoToolTask<Boolean, Void>()
		{
			@Override
			protected Boolean doInBackground() throws Exception
			{
				ImmoToolProject project = ImmoToolProject.getAppInstance();
				DbCalendarHandler calDb = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
				Connection dbConn = null;
				try
				{
					de.setEndTime(newEnd);
					de.updateIcalFieldFromComponent();

					// Update database entry
					dbConn = project.getDbConnection();
					calDb.saveEntry(dbConn, de);
					return true;
				}
				finally
				{
					JdbcUtils.closeQuietly(dbConn);
				}
			}

			@Override
			protected void failed(Throwable e)
			{
				super.failed(e);
				LOGGER.warn("Can't update calendar entry!");
				LOGGER.warn("> " + e.getLocalizedMessage(), e);

				// Changes have failed, so restore the previous end date
				entry.setEnd(oldEnd);
				de.setEndTime(oldEnd);
				de.updateIcalFieldFromComponent();
				doRefreshView();
			}
		});
	}

	/**
	 * Switch to a new current date.
	 * 
	 * @param date
	 */
	private void doSwitchDate(Date date)
	{
		// Used by the navigation buttons, which need the spinner updated to show the new date.
		doSwitchDate(date, true);
	}

	/**
	 * Switch to a new current date.
	 * 
	 * @param date
	 * @param updateField
	 */
	private void doSwitchDate(Date date, boolean updateField)
	{
		// An identical date is ignored, so neither the view nor the spinner is touched.
		if ((currentDate != null) && currentDate.equals(date))
		{
			return;
		}
		// Stays false on the first call, while currentDate is still null, which forces a reload.
		boolean sameMonth = false;
		if (currentDate != null)
		{
			Calendar oldCal = Calendar.getInstance();
			oldCal.setTime(currentDate);
			Calendar newCal = Calendar.getInstance();
			newCal.setTime(date);
			// Same year and same month means the loaded month already covers the new date; moving
			// from the 3rd to the 28th of one month only redraws, while moving to the 1st of the
			// next month reloads.
			sameMonth = (oldCal.get(Calendar.YEAR) == newCal.get(Calendar.YEAR))
					&& (oldCal.get(Calendar.MONTH) == newCal.get(Calendar.MONTH));
		}
		currentDate = date;
		if (updateField)
		{
			// The spinner is disabled around setValue so its change listener returns early instead
			// of calling back into this method.
			searchTimeField.setEnabled(false);
			searchTimeField.setValue(currentDate);
			searchTimeField.setEnabled(true);
		}
		if (sameMonth)
		{
			doUpdateView();
		}
		else
		{
			// A date in another month needs new entries, because each load covers only one month.
			doRefresh();
		}
	}

	/**
	 * Changes the full-day view option.
	 */
	private void doSwitchFullDay()
	{
		// The flag is shared by the day and week views, and each copies it into its own toggle
		// button when it updates.
		fullDayView = !fullDayView;
		doUpdateView();
	}

	/**
	 * Switch to a new view.
	 * 
	 * @param view
	 */
	private void doSwitchView(String view)
	{
		// True on the first call or when the view really changes; only then are the spinner's step
		// field and date pattern replaced.
		boolean newView = ((currentView == null) || !currentView.equals(view));

		// Show the selected view panel
		CardLayout layout = (CardLayout) mainPanel.getLayout();
		layout.show(mainPanel, view);
		currentView = view;
		dayViewButton.setSelected(DAY_VIEW.equals(currentView));
		monthViewButton.setSelected(MONTH_VIEW.equals(currentView));
		tableViewButton.setSelected(TABLE_VIEW.equals(currentView));
		weekViewButton.setSelected(WEEK_VIEW.equals(currentView));
		// Filters are copied from the combo boxes on every switch or update, so getEvents always
		// uses the current selection.
		model.filterType = (DbCalendarEntry.Type) searchEntryBox.getSelectedItem();
		model.filterStatus = (Status) searchStatusBox.getSelectedItem();

		try
		{
			// Each view rewrites the shared model interval from currentDate before it redraws.
			switch (currentView)
			{
			case DAY_VIEW:
				dayView.update(currentDate);
				if (newView)
				{
					((SpinnerDateModel) searchTimeField.getModel()).setCalendarField(Calendar.DAY_OF_YEAR);
					// Spinner arrows step by one day here; the month and table views step by month
					// and the week view by WEEK_OF_MONTH, each with a matching date pattern.
					searchTimeField.setEditor(new JSpinner.DateEditor(searchTimeField, "dd. MMMMM yyyy"));
				}
				break;
			case MONTH_VIEW:
				monthView.update(currentDate);
				if (newView)
				{
					((SpinnerDateModel) searchTimeField.getModel()).setCalendarField(Calendar.MONTH);
					searchTimeField.setEditor(new JSpinner.DateEditor(searchTimeField, "MMMMM yyyy"));
				}
				break;
			case TABLE_VIEW:
				tableView.update(currentDate);
				if (newView)
				{
					((SpinnerDateModel) searchTimeField.getModel()).setCalendarField(Calendar.MONTH);
					searchTimeField.setEditor(new JSpinner.DateEditor(searchTimeField, "MMMMM yyyy"));
				}
				break;
			case WEEK_VIEW:
				weekView.update(currentDate);
				if (newView)
				{
					((SpinnerDateModel) searchTimeField.getModel()).setCalendarField(Calendar.WEEK_OF_MONTH);
					searchTimeField.setEditor(new JSpinner.DateEditor(searchTimeField, "w yyyy"));
				}
				break;
			default:
				// An unknown view key is only logged.
				LOGGER.warn("Unsupported calendar view '" + currentView + "'!");
			}

		}
		catch (Exception e)
		{
			LOGGER.error("Can't refresh calendar view.");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			// Errors from a view update are logged and shown in an error dialog instead of being
			// thrown to the caller.
			ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't refresh calendar view."), e, ImmoToolEnvironment.getFrame());
		}
		// Runs last so the time label matches the view just shown.
		updateLocalization();
	}

	/**
	 * Replaces the current calendar view by the current active calendar view.
	 */
	private void doUpdateView()
	{
		// Re-applies the filters and the interval to the current view; because the view does not
		// change, the spinner setup is left as it is.
		doSwitchView(currentView);
	}

	/**
	 * Open a calendar entry for viewing / editing.
	 * 
	 * @param entry
	 */
	private void doView(CalendarViewEntry entry)
	{
		if (entry != null)
		{
			doView(entry.getEntry());
		}
	}

	/**
	 * Open a calendar entry for viewing / editing.
	 * 
	 * @param data
	 */
	private void doView(CalendarEntry data)
	{
		if (data instanceof DbCalendarEntry)
		{
			DbCalendarEntry de = (DbCalendarEntry) data;
			// Database entries open the entry form only when they have a positive group id;
			// otherwise nothing happens.
			if (de.groupId > 0)
			{
				new CalendarPlugin.EntryFormAction(de.id).actionPerformed(null);
			}
		}
		else if (data instanceof VirtualCalendarEntry)
		{
			VirtualCalendarEntry ve = (VirtualCalendarEntry) data;
			// Virtual entries run the view action their extension provides, if it provides one.
			Action a = ve.getExtension().getViewAction(ImmoToolProject.getAppInstance(), ve);
			if (a != null)
			{
				a.actionPerformed(null);
			}
		}
	}

	/**
	 * Gets database id of the current viewed calendar as long value.
	 * Value will be '0' if a virtual calendar is currently viewed!
	 * 
	 * @return the database id of the current displayed database calendar
	 */
	public long getCurrentCalendarId()
	{
		// Also 0 when all calendars are shown.
		return (currentLocalCalendar != null ? currentLocalCalendar.id : 0);
	}

	/**
	 * Gets extension class of the current viewed virtual calendar.
	 * Value will be 'null' if a database calendar is currently viewed!
	 * 
	 * @return the extension class of the current displayed virtual calendar
	 */
	public Class getCurrentVirtualCalendarClass()
	{
		return (currentVirtualCalendar != null ? currentVirtualCalendar.getClass() : null);
	}

	/**
	 * Returns the header icon.
	 * 
	 * @return the header icon.
	 */
	@Override
	protected Icon getHeaderIcon()
	{
		return CalendarPlugin.getResourceIcon("vcalendar.png", 32);
	}

	/**
	 * Gets the tab header title.
	 * 
	 * @return the tab header title
	 */
	@Override
	protected String getHeaderTitle()
	{
		// The title follows the selection: the database calendar's trimmed name abbreviated to 35
		// characters, or '#' plus its id when the name is blank; else the virtual calendar's
		// title; else the all-calendars caption.
		if (currentLocalCalendar != null)
		{
			String calName = StringUtils.trimToNull(currentLocalCalendar.name);
			return StringUtils.capitalize(I18N.tr("calendar")) + " (" + (calName != null ? StringUtils.abbreviate(calName, 35) : ("#" + currentLocalCalendar.id)) + ")";
		}
		if (currentVirtualCalendar != null)
		{
			String name = StringUtils.trimToEmpty(StringUtils.abbreviate(currentVirtualCalendar.getTitle(), 35));
			return StringUtils.capitalize(I18N.tr("calendar")) + " (" + name + ")";
		}
		else
		{
			return StringUtils.capitalize(I18N.tr("all calendars"));
		}
	}

	/**
	 * Gets the tab title.
	 * The tab title will be displayed inside the tab title.
	 * 
	 * @return the tab title
	 */
	@Override
	public String getTabTitle()
	{
		// Same rules as getHeaderTitle, but names are abbreviated to 20 characters; an unnamed
		// calendar with id 3 shows as 'Calendar (#3)' when the text is untranslated.
		if (currentLocalCalendar != null)
		{
			String calName = StringUtils.trimToNull(currentLocalCalendar.name);
			return StringUtils.capitalize(I18N.tr("calendar")) + " (" + (calName != null ? StringUtils.abbreviate(calName, 20) : ("#" + currentLocalCalendar.id)) + ")";
		}
		if (currentVirtualCalendar != null)
		{
			String name = StringUtils.trimToEmpty(StringUtils.abbreviate(currentVirtualCalendar.getTitle(), 20));
			return StringUtils.capitalize(I18N.tr("calendar")) + " (" + name + ")";
		}
		else
		{
			return StringUtils.capitalize(I18N.tr("all calendars"));
		}
	}

	/**
	 * Shared by the calendar views and the table rows. Database entries show the title cut to 50
	 * characters, begin and end in medium date and short time, and the info text; virtual entries
	 * show title and subtitle, each cut to 50, and their info. All text is HTML-escaped, and other
	 * entry types get null.
	 */
	private static String getToolTip(CalendarEntry data)
	{
		if (data instanceof DbCalendarEntry)
		{
			DbCalendarEntry de = (DbCalendarEntry) data;
			DateFormat fmtInfo = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
			return "<html><strong>" + StringEscapeUtils.escapeXml11(StringUtils.abbreviate(de.title, 50)) + "</strong><br>" + fmtInfo.format(de.begin) + " - " + fmtInfo.format(de.end)
					+ "<hr>"
					+ StringEscapeUtils.escapeXml11(de.getInfo())
					+ "</html>";
		}
		else if (data instanceof VirtualCalendarEntry)
		{
			VirtualCalendarEntry ve = (VirtualCalendarEntry) data;
			return "<html><strong>" + StringEscapeUtils.escapeXml11(StringUtils.abbreviate(ve.getTitle(), 50)) + "</strong><br>" + StringEscapeUtils.escapeXml11(StringUtils.abbreviate(ve.getSubTitle(), 50))
					+ "<hr>" + StringEscapeUtils.escapeXml11(ve.getInfo()) + "</html>";
		}
		return null;
	}

	/**
	 * Init this main tab.
	 * This method will be run inside the constructor.
	 */
	@Override
	protected void init()
	{
		// currentDate, model and both callbacks are set before super.init(), because the header
		// form and each view panel read them while being built.
		currentDate = new Date();

		// Create calendar model
		model = new CalendarViewModel();
		// Each view's update later rewrites the start and end of this interval.
		model.interval = new DateInterval(currentDate);

		// Create and add listeners to calendar view
		calendarListener = new CalendarListener.BaseImpl()
		{
			@Override
			public void eventDoubleClick(Object source, Event event, MouseEvent e)
			{
				CalendarViewPanel.this.doView((CalendarViewEntry) event);
			}

			@Override
			public void moved(Event event, Object source, Date start, Object dest, Date end) throws Exception
			{
				// The last date argument becomes the entry's new start, and doMove derives the new
				// end from it.
				CalendarViewPanel.this.doMove((CalendarViewEntry) event, end);
			}

			@Override
			public void newEvent(Object source, Date date) throws Exception
			{
				// A single date leaves the end null, so doCreate gives the new entry 30 minutes.
				CalendarViewPanel.this.doCreate(date, null);
			}

			@Override
			public void newEvent(Object source, DateInterval date) throws Exception
			{
				CalendarViewPanel.this.doCreate(date.getStartDate(), date.getEndDate());
			}

			@Override
			public void resized(Event event, Object source, Date start, Date end) throws Exception
			{
				CalendarViewPanel.this.doResize((CalendarViewEntry) event, end);
			}

			@Override
			public void showEvent(Object source, Event event) throws Exception
			{
				CalendarViewPanel.this.doView((CalendarViewEntry) event);
			}
		};
		popupMenuCallback = new PopupMenuCallback.BaseImpl()
		{
			@Override
			public JPopupMenu getEmptyPopupMenu(Object source, Date date) throws Exception
			{
				return CalendarViewPanel.this.createPopup(date);
			}

			@Override
			public JPopupMenu getEventPopupMenu(Object source, Event event) throws Exception
			{
				return CalendarViewPanel.this.createPopup((CalendarViewEntry) event);
			}
		};

		// Build default components
		super.init();

		// Detect virtual calendars
		virtualCalendars = new HashMap<Class, VirtualCalendarExtension>();
		// A failure while listing extensions is only logged and keeps whatever was added before
		// it, so the tab then works with fewer or no virtual calendars.
		try
		{
			for (VirtualCalendarExtension vc : CalendarPlugin.getVirtualCalendars())
			{
				// Keyed by class, so a second extension of the same class replaces the first.
				virtualCalendars.put(vc.getClass(), vc);
			}
		}
		catch (Exception e)
		{
			LOGGER.warn("Can't load virtual calendars!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Checks, if the user is allowed to edit entries of the current calendar.
	 * 
	 * @return 'true' if the user is allowed to edit the calendar entries
	 */
	private boolean isAllowedToEditEntries()
	{
		// When no database calendar is selected this checks only the global edit permission.
		return isAllowedToEditEntries(currentLocalCalendar);
	}

	/**
	 * Checks, if the user is allowed to edit entries of the given calendar.
	 * 
	 * @param calendar
	 * @return 'true' if the user is allowed to edit the calendar entries
	 */
	private static boolean isAllowedToEditEntries(DbCalendarGroup calendar)
	{
		// Both checks must pass: the global ENTRIES_EDIT permission and, for a given group, write
		// permission for the current user against the group's owner user and owner group. A null
		// group needs only the first.
		if (!CalendarPlugin.isUserAllowedTo(CalendarPermission.ENTRIES_EDIT))
		{
			return false;
		}
		if (calendar != null)
		{
			DbUser user = ImmoToolProject.getAppInstance().getUser();
			if (!calendar.permission.canWrite(user, calendar.ownerUserId, calendar.ownerGroupId))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks, if the components of this main tab are loaded in background.
	 * 
	 * @return 'true' if the components of this main tab are loaded in background
	 */
	@Override
	protected boolean isLoadedInBackground()
	{
		return true;
	}

	/**
	 * Sets the current database calendar to display.
	 */
	public void setCalendar(DbCalendarGroup calendar)
	{
		// Clears the virtual selection so at most one calendar is active; nothing is reloaded
		// here.
		currentLocalCalendar = calendar;
		currentVirtualCalendar = null;
	}

	/**
	 * Sets the current virtual calendar to display.
	 * 
	 * @param virtualCal
	 */
	public void setCalendar(VirtualCalendarExtension virtualCal)
	{
		currentLocalCalendar = null;
		currentVirtualCalendar = virtualCal;
	}

	public void unsetCalendar()
	{
		// With both cleared, the next load shows all calendars.
		currentLocalCalendar = null;
		currentVirtualCalendar = null;
	}

	/**
	 * Updates the component localization.
	 */
	@Override
	protected void updateLocalization()
	{
		// Also called from the constructor before any view is shown, while currentView is still
		// null; the switch then falls back to the day caption.
		super.updateLocalization();

		// Apply i18n search time range
		switch (StringUtils.defaultIfBlank(currentView, DAY_VIEW))
		{
		case WEEK_VIEW:
			searchTimeLabel.setText(StringUtils.capitalize(I18N.tr("week")) + ":");
			break;
		case MONTH_VIEW:
		case TABLE_VIEW:
			searchTimeLabel.setText(StringUtils.capitalize(I18N.tr("month")) + ":");
			break;
		default:
			searchTimeLabel.setText(StringUtils.capitalize(I18N.tr("day")) + ":");
		}

		// Apply i18n search type label
		searchEntryLabel.setText(StringUtils.capitalize(I18N.tr("type")) + ":");

		// Apply i18n search status label
		searchStatusLabel.setText(StringUtils.capitalize(I18N.tr("status")) + ":");
	}

	/**
	 * Displays a single day.
	 */
	private final class DayView extends AbstractPanel
	{
		/**
		 * Kept so update can change the shown hour range later.
		 */
		private DayViewConfig config;
		private JXTitledSeparator title;
		private bizcal.swing.DayView view;
		private JToggleButton fullDayButton;

		public DayView()
		{
			super();
			build();
			updateLocalization();
		}

		private void build()
		{
			// Create calendar view
			try
			{
				config = new DayViewConfig();
				config.setShowTopHeader(false);
				view = new bizcal.swing.DayView(config);
				view.setPopupMenuCallback(popupMenuCallback);
				view.addListener(calendarListener);
				view.setModel(model);
				// Activates the model's single calendar with id 0, which holds every entry.
				view.setActiveCalendars(model.getSelectedCalendars());
				view.refresh();
			}
			catch (Exception e)
			{
				throw new RuntimeException("Can't init calendar day view!", e);
			}

			// Create title bar
			title = ImmoToolUtils.createHead2Separator("");
			fullDayButton = new JToggleButton(new SwitchFullDayAction());
			fullDayButton.setSelected(fullDayView);
			// The back and forward buttons move currentDate by one day; the middle one returns to
			// today.
			JPanel body = ImmoToolUtils.buildTitleBar(title, new JComponent[]
			{
					fullDayButton, new JButton(new SwitchDateAction(Calendar.DAY_OF_YEAR, -1)),
					new JButton(new SwitchCurrentDateAction()), new JButton(new SwitchDateAction(Calendar.DAY_OF_YEAR, 1))
			});

			// Build main layout
			setLayout(new BorderLayout(5, 5));
			add(body, BorderLayout.NORTH);
			add(view.getComponent(), BorderLayout.CENTER);
		}

		private void update(Date date) throws Exception
		{
			fullDayButton.setSelected(fullDayView);
			if (!fullDayView)
			{
				// Apply work time begin and end
				Calendar start = CalendarPlugin.getWorktimeBegin();
				Calendar end = CalendarPlugin.getWorktimeEnd();
				// Work hours narrow the shown range; a missing setting falls back to the config's
				// default hour.
				int dayStartHour = (start != null ? start.get(Calendar.HOUR_OF_DAY) : config.getDefaultDayStartHour());
				int dayEndHour = (end != null ? end.get(Calendar.HOUR_OF_DAY) : config.getDefaultDayEndHour());
				// A partial end hour is rounded up so the last slot stays visible: a work time of
				// 08:00 to 17:30 gives hours 8 to 18, while 08:00 to 17:00 gives 8 to 17.
				if ((end != null) && (end.get(Calendar.MINUTE) > 0))
				{
					dayEndHour++;
				}
				config.setDayStartHour(dayStartHour);
				config.setDayEndHour(dayEndHour);
			}
			else
			{
				// Simply use the complete day
				config.setDayStartHour(config.getDefaultDayStartHour());
				config.setDayEndHour(config.getDefaultDayEndHour());
			}

			// Update model and refresh view
			CalendarViewModel model = CalendarViewPanel.this.model;
			// The shared interval runs from the given date to one day later.
			model.interval.setStartDate(date);
			model.interval.setEndDate(DateUtils.addDays(date, 1));
			view.refresh();

			// Update view header
			updateLocalization();
		}

		@Override
		protected void updateLocalization()
		{
			super.updateLocalization();
			Date start = model.getInterval().getStartDate();
			String caption = StringUtils.capitalize(I18N.tr("daily view"));
			if (start != null)
			{
				// The caption appends the weekday name and the date as day, month and year digits.
				DateFormat format = new SimpleDateFormat("EEEE, dd.MM.yyyy");
				caption += " / " + format.format(start);
			}
			title.setTitle(caption);
		}
	}

	/**
	 * Switch to day calendar view.
	 */
	private final class DayViewAction extends AbstractI18nAction
	{
		public DayViewAction()
		{
			super();
			setSmallIcon(CalendarPlugin.getResourceIcon("day.png", 16));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			doSwitchView(DAY_VIEW);
		}

		@Override
		protected void updateLocalization()
		{
			setShortDescription(I18N.tr("Show calendar in day view."));
		}

	}

	/**
	 * Displays a whole month.
	 */
	private final class MonthView extends AbstractPanel
	{
		private JXTitledSeparator title;
		private bizcal.swing.MonthView view;

		public MonthView()
		{
			super();
			build();
			updateLocalization();
		}

		private void build()
		{
			// Create calendar view
			try
			{
				CalendarViewConfig config = new CalendarViewConfig();
				view = new bizcal.swing.MonthView(config);
				view.setPopupMenuCallback(popupMenuCallback);
				view.addListener(calendarListener);
				view.setModel(model);
				view.refresh();
			}
			catch (Exception e)
			{
				throw new RuntimeException("Can't init calendar month view!", e);
			}

			// Create title bar
			title = ImmoToolUtils.createHead2Separator("");
			// Month and table views page by one calendar month.
			JPanel body = ImmoToolUtils.buildTitleBar(title, new JComponent[]
			{
					new JButton(new SwitchDateAction(Calendar.MONTH, -1)),
					new JButton(new SwitchCurrentDateAction()), new JButton(new SwitchDateAction(Calendar.MONTH, 1))
			});

			// Build main layout
			setLayout(new BorderLayout(5, 5));
			add(body, BorderLayout.NORTH);
			add(view.getComponent(), BorderLayout.CENTER);
		}

		private void update(Date date) throws Exception
		{
			// Update model and refresh view
			date = DateUtils.truncate(date, Calendar.DATE); // Truncate to day, resets time too
			// The interval covers the whole month: any time on the 17th becomes the 1st at 00:00,
			// and the end is the 1st of the following month at 00:00.
			date = DateUtils.setDays(date, 1);
			CalendarViewModel model = CalendarViewPanel.this.model;
			model.interval.setStartDate(date);
			model.interval.setEndDate(DateUtils.addMonths(date, 1));
			view.refresh();

			// Update view header
			updateLocalization();
		}

		@Override
		protected void updateLocalization()
		{
			super.updateLocalization();
			Date start = model.getInterval().getStartDate();
			String caption = StringUtils.capitalize(I18N.tr("monthly view"));
			if (start != null)
			{
				// The caption appends the full month name and the year.
				DateFormat format = new SimpleDateFormat("MMMM yyyy");
				caption += " / " + format.format(start);
			}
			title.setTitle(caption);
		}
	}

	/**
	 * Switch to month calendar view.
	 */
	private final class MonthViewAction extends AbstractI18nAction
	{
		public MonthViewAction()
		{
			super();
			setSmallIcon(CalendarPlugin.getResourceIcon("month.png", 16));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			doSwitchView(MONTH_VIEW);
		}

		@Override
		protected void updateLocalization()
		{
			setShortDescription(I18N.tr("Show calendar in month view."));
		}
	}

	/**
	 * Shows a monthly table view.
	 */
	private final class TableView extends AbstractPanel
	{
		private JXTitledSeparator title;
		private TableViewTable table;

		public TableView()
		{
			super();
			build();
			updateLocalization();
		}

		private void build()
		{
			// Create entry table
			table = new TableViewTable();

			// Create title bar
			title = ImmoToolUtils.createHead2Separator("");
			JPanel body = ImmoToolUtils.buildTitleBar(title, new JComponent[]
			{
					new JButton(new SwitchDateAction(Calendar.MONTH, -1)),
					new JButton(new SwitchCurrentDateAction()), new JButton(new SwitchDateAction(Calendar.MONTH, 1))
			});

			// Build main layout
			setLayout(new BorderLayout(5, 5));
			add(body, BorderLayout.NORTH);
			add(table.createScrollPane(), BorderLayout.CENTER);
		}

		private void update(Date date) throws Exception
		{
			// Update model and refresh view
			date = DateUtils.truncate(date, Calendar.DATE); // Truncate to day, resets time too
			date = DateUtils.setDays(date, 1);
			CalendarViewModel model = CalendarViewPanel.this.model;
			model.interval.setStartDate(date);
			model.interval.setEndDate(DateUtils.addMonths(date, 1));
			// Rows are rebuilt on every update from the model's filtered events, so the table
			// follows the type and status filters like the other views.
			table.clearRows();
			// The model offers a single calendar, so each event is read once.
			for (Object calendar : model.getSelectedCalendars())
			{
				for (Event event : model.getEvents(calendar))
				{
					CalendarEntry data = ((CalendarViewEntry) event).getEntry();
					if (data instanceof DbCalendarEntry)
					{
						DbCalendarEntry de = (DbCalendarEntry) data;
						String calName = ((CalendarViewEntry) event).getCalendarName();
						// Database rows carry the calendar name resolved at load time; virtual
						// rows use the constructor without a name.
						table.addRow(new TableViewRow(de, calName));
					}
					else if (data instanceof VirtualCalendarEntry)
					{
						VirtualCalendarEntry ve = (VirtualCalendarEntry) data;
						table.addRow(new TableViewRow(ve));
					}
				}
			}

			// Update view header
			updateLocalization();
		}

		@Override
		protected void updateLocalization()
		{
			super.updateLocalization();
			CalendarViewModel model = CalendarViewPanel.this.model;
			Date start = model.getInterval().getStartDate();
			// The interval ends at the first moment of the next month, so one second is taken off
			// to show the last day; an interval from the 1st of one month to the 1st of the next
			// is captioned as the 1st to that month's last day.
			Date end = DateUtils.addSeconds(model.getInterval().getEndDate(), -1);
			String caption = StringUtils.capitalize(I18N.tr("tabular view"));
			if (start != null)
			{
				// Medium date format in the default locale for both ends of the caption.
				DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
				caption += " / " + format.format(start) + " - " + format.format(end);
			}
			title.setTitle(caption);
		}
	}

	/**
	 * Switch to tabular calendar view.
	 */
	private final class TableViewAction extends AbstractI18nAction
	{
		public TableViewAction()
		{
			super();
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("table.png", 16));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			doSwitchView(TABLE_VIEW);
		}

		@Override
		protected void updateLocalization()
		{
			setShortDescription(I18N.tr("Show calendar in tabular view."));
		}

	}

	/**
	 * Shows the selected calendar entries.
	 */
	private final class TableViewOpenAction extends AbstractI18nAction
	{
		public TableViewOpenAction()
		{
			super();
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit.png", 16));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			// Delegates to the table, which opens each selected row in turn.
			tableView.table.doView();
		}

		@Override
		protected void updateLocalization()
		{
			setName(StringUtils.capitalize(I18N.tr("show entry")));
			setShortDescription(I18N.tr("Open the selected entries."));
		}
	}

	/**
	 * Removes the selected entries.
	 */
	private final class TableViewRemoveAction extends AbstractI18nAction
	{
		public TableViewRemoveAction(boolean enable)
		{
			super();
			// The enabled state is decided once by doShowActions when the popup is built.
			setEnabled(enable);
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			tableView.table.doRemove();
		}

		@Override
		protected void updateLocalization()
		{
			setName(StringUtils.capitalize(I18N.tr("remove calendar entries")));
			setShortDescription(I18N.tr("Remove the selected calendar entries."));
		}
	}

	/**
	 * The table view calendar entries table.
	 */
	private final class TableViewTable extends CalendarEntryTable<TableViewRow>
	{
		public TableViewTable()
		{
			// TABLE_ID identifies this table to CalendarEntryTable.
			super(TABLE_ID);
		}

		/**
		 * Delete the selected calendar entries.
		 */
		@Override
		protected void doRemove()
		{
			int[] selected = getSelectedRows();
			// Needs a selection, edit rights for the current calendar and the global
			// ENTRIES_REMOVE permission; otherwise it returns without asking.
			if (ArrayUtils.isEmpty(selected) || !CalendarViewPanel.this.isAllowedToEditEntries()
					|| !CalendarPlugin.isUserAllowedTo(CalendarPermission.ENTRIES_REMOVE))
			{
				return;
			}
			List<Long> removeIds = new ArrayList<Long>();
			for (int i : selected)
			{
				// Selected indices are view indices and are converted to model indices before the
				// lookup, so a sorted table still maps to the right rows.
				CalendarEntryTable.Row row = getRow(convertRowIndexToModel(i));
				if (row == null)
				{
					continue;
				}
				CalendarEntry entry = row.getEntry();
				// Virtual entries are skipped, so only database ids are collected.
				if (entry instanceof DbCalendarEntry)
				{
					DbCalendarEntry db = (DbCalendarEntry) entry;
					removeIds.add(db.id);
				}
			}
			// A selection made only of virtual entries removes nothing and shows no dialog.
			if (removeIds.isEmpty())
			{
				return;
			}
			if (ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to delete the selected calendar entries?"), this))
			{
				// Removal runs in a background task after confirmation, and that task reloads the
				// calendar when it succeeds.
				ImmoToolUtils.executeTask(new CalendarViewRemoveTask(ArrayUtils.toPrimitive(removeIds.toArray(new Long[removeIds.size()]))));
			}
		}

		/**
		 * Shows a popup menu for the selected entries.
		 * 
		 * @param x
		 * @param y
		 */
		@Override
		protected void doShowActions(int x, int y)
		{
			int[] selected = getSelectedRows();
			if (ArrayUtils.isEmpty(selected))
			{
				return;
			}
			// The remove item is enabled as soon as one selected row is a database entry and the
			// user has the rights to remove entries of the current calendar.
			boolean enabled = false;
			for (int i : selected)
			{
				CalendarEntryTable.Row row = getRow(convertRowIndexToModel(i));
				if (row == null)
				{
					continue;
				}
				CalendarEntry entry = row.getEntry();
				if (entry instanceof DbCalendarEntry)
				{
					// Only DB calendar entries can be deleted
					enabled = true;
					break;
				}
			}
			// A selection of two virtual rows and one database row enables removal when both
			// permissions hold; opening is always offered.
			enabled = enabled && CalendarViewPanel.this.isAllowedToEditEntries()
					&& CalendarPlugin.isUserAllowedTo(CalendarPermission.ENTRIES_REMOVE);
			JPopupMenu menu = new JPopupMenu();
			menu.add(new TableViewOpenAction());
			menu.add(new TableViewRemoveAction(enabled));
			menu.show(this, x, y);
		}

		/**
		 * Opens the selected calendar entries.
		 */
		@Override
		protected void doView()
		{
			int[] selected = getSelectedRows();
			if (ArrayUtils.isEmpty(selected))
			{
				return;
			}
			for (int i : selected)
			{
				CalendarEntryTable.Row row = getRow(convertRowIndexToModel(i));
				if (row == null)
				{
					continue;
				}
				// Each selected row opens separately through the panel's doView, so virtual rows
				// use their extension's view action.
				CalendarViewPanel.this.doView(row.getEntry());
			}
		}
	}

	/**
	 * A default row for the table view.
	 * 
	 */
	private static final class TableViewRow extends CalendarEntryTable.Row
	{
		public TableViewRow(DbCalendarEntry entry, String calendarName)
		{
			super(entry, calendarName);
		}

		public TableViewRow(VirtualCalendarEntry entry)
		{
			super(entry);
		}

		@Override
		public String getToolTipText(AbstractTable.Column column)
		{
			// Uses the same tooltip text as the calendar views.
			return CalendarViewPanel.getToolTip(getEntry());
		}
	}

	/**
	 * Displays a whole week.
	 */
	private final class WeekView extends AbstractPanel
	{
		private DayViewConfig config;
		private JXTitledSeparator title;
		private bizcal.swing.DayView view;
		private JToggleButton fullDayButton;

		public WeekView()
		{
			super();
			build();
			updateLocalization();
		}

		private void build()
		{
			// Create calendar view
			try
			{
				config = new DayViewConfig();
				config.setShowTopHeader(false);
				view = new bizcal.swing.DayView(config);
				view.setPopupMenuCallback(popupMenuCallback);
				view.addListener(calendarListener);
				view.setModel(model);
				// No refresh here; update refreshes this view when the week card is shown.
				view.setActiveCalendars(model.getSelectedCalendars());
			}
			catch (Exception e)
			{
				throw new RuntimeException("Can't init calendar week view!", e);
			}

			// Create title bar
			title = ImmoToolUtils.createHead2Separator("");
			fullDayButton = new JToggleButton(new SwitchFullDayAction());
			fullDayButton.setSelected(fullDayView);
			// The paging buttons move currentDate by seven days.
			JPanel body = ImmoToolUtils.buildTitleBar(title, new JComponent[]
			{
					fullDayButton, new JButton(new SwitchDateAction(Calendar.DAY_OF_YEAR, -7)),
					new JButton(new SwitchCurrentDateAction()), new JButton(new SwitchDateAction(Calendar.DAY_OF_YEAR, 7))
			});

			// Build main layout
			setLayout(new BorderLayout(5, 5));
			add(body, BorderLayout.NORTH);
			add(view.getComponent(), BorderLayout.CENTER);
		}

		private void update(Date date) throws Exception
		{
			fullDayButton.setSelected(fullDayView);
			if (!fullDayView)
			{
				// Apply work time begin and end
				Calendar start = CalendarPlugin.getWorktimeBegin();
				Calendar end = CalendarPlugin.getWorktimeEnd();
				int dayStartHour = (start != null ? start.get(Calendar.HOUR_OF_DAY) : config.getDefaultDayStartHour());
				int dayEndHour = (end != null ? end.get(Calendar.HOUR_OF_DAY) : config.getDefaultDayEndHour());
				// Same rounding as the day view: an end of 17:30 shows up to hour 18.
				if ((end != null) && (end.get(Calendar.MINUTE) > 0))
				{
					dayEndHour++;
				}
				config.setDayStartHour(dayStartHour);
				config.setDayEndHour(dayEndHour);
			}
			else
			{
				// Simply use the complete day
				config.setDayStartHour(config.getDefaultDayStartHour());
				config.setDayEndHour(config.getDefaultDayEndHour());
			}

			// Update model and refresh view
			date = DateUtil.setDayOfWeek(date, Calendar.MONDAY);
			CalendarViewModel model = CalendarViewPanel.this.model;
			model.interval.setStartDate(date);
			model.interval.setEndDate(DateUtils.addDays(date, 7));
			view.refresh();

			// Update view header
			updateLocalization();
		}

		@Override
		protected void updateLocalization()
		{
			super.updateLocalization();
			Date start = model.getInterval().getStartDate();
			String caption = StringUtils.capitalize(I18N.tr("weekly view"));
			if (start != null)
			{
				// The caption appends the week number and the year.
				DateFormat format = new SimpleDateFormat("w yyyy");
				caption += " / " + I18N.tr("week") + " " + format.format(start);
			}
			title.setTitle(caption);
		}
	}

	/**
	 * Switch to week calendar view.
	 */
	private final class WeekViewAction extends AbstractI18nAction
	{
		public WeekViewAction()
		{
			super();
			setSmallIcon(CalendarPlugin.getResourceIcon("week.png", 16));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			doSwitchView(WEEK_VIEW);
		}

		@Override
		protected void updateLocalization()
		{
			setShortDescription(I18N.tr("Show calendar in week view."));
		}

	}

	/**
	 * Shows the current date or "today".
	 */
	private final class SwitchCurrentDateAction extends AbstractI18nAction
	{
		public SwitchCurrentDateAction()
		{
			super();
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			// A fresh instant with the current time; doSwitchDate reloads only when today lies in
			// another month than currentDate.
			doSwitchDate(new Date());
		}

		@Override
		protected void updateLocalization()
		{
			setName(StringUtils.capitalize(I18N.tr("today")));
			setShortDescription(I18N.tr("Show current day in the calendar view."));
		}
	}

	/**
	 * Jumps to a previous/next view period.
	 */
	private final class SwitchDateAction extends AbstractI18nAction
	{
		private final int field;
		private final int amount;

		public SwitchDateAction(int calendarField, int calendarAmount)
		{
			super();
			field = calendarField;
			amount = calendarAmount;
			// The sign of the amount picks the arrow icon and the tooltip; an amount of 0 gets
			// neither.
			if (amount > 0)
			{
				setSmallIcon(ImmoToolEnvironment.getResourceIcon("arrow_1_right.png", 16));
			}
			else if (amount < 0)
			{
				setSmallIcon(ImmoToolEnvironment.getResourceIcon("arrow_1_left.png", 16));
			}
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			Calendar c = Calendar.getInstance();
			c.setTime(currentDate);
			// Calendar.add clamps to the target month's length: stepping back one month from the
			// 31st lands on the previous month's last day, such as the 30th.
			c.add(field, amount);
			doSwitchDate(c.getTime());
		}

		@Override
		protected void updateLocalization()
		{
			if (amount > 0)
			{
				setShortDescription(I18N.tr("Show next page in the calendar view."));
			}
			else if (amount < 0)
			{
				setShortDescription(I18N.tr("Show previous page in the calendar view."));
			}
		}
	}

	/**
	 * Switch to complete day calendar view.
	 */
	private final class SwitchFullDayAction extends AbstractI18nAction
	{
		public SwitchFullDayAction()
		{
			super();
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			doSwitchFullDay();
		}

		@Override
		protected void updateLocalization()
		{
			setName(StringUtils.capitalize(I18N.tr("complete day")));
			setShortDescription(I18N.tr("Show calendar entries in full-time or in the specified work period."));
		}

	}

	/**
	 * Pop-up menu action to add a new calendar entry.
	 */
	private class EntryAddAction extends AbstractI18nAction
	{
		public EntryAddAction()
		{
			super();
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
			// Enabled from the global edit permission only; doCreate also checks write permission
			// for the selected calendar when clicked.
			setEnabled(CalendarPlugin.isUserAllowedTo(CalendarPermission.ENTRIES_EDIT));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			JComponent comp = (JComponent) evt.getSource();
			// Shows the new-entry popup just below the button, at its left edge, for currentDate
			// with the default 30-minute length.
			doCreate(currentDate, null, comp, 0, comp.getSize().height);
		}

		@Override
		protected void updateLocalization()
		{
			setName(StringUtils.capitalize(I18N.tr("new")));
			setShortDescription(I18N.tr("Create a new calendar entry."));
		}
	}

	/**
	 * Combo box renderer for calendar entry status values.
	 * 
	 */
	private class EntryStatusRenderer extends CalendarPluginUtils.EntryStatusRenderer
	{
		@Override
		protected DbCalendarEntry.Type getType()
		{
			// Reads the live type selection, which is why this renderer is an inner class rather
			// than a static one.
			return (DbCalendarEntry.Type) searchEntryBox.getSelectedItem();
		}

		@Override
		protected void initValue(Object value)
		{
			// The null item shows a translated search-by-status placeholder in brackets instead of
			// a status.
			if (value instanceof Status)
			{
				super.initValue(value);
			}
			else
			{
				setText("[ " + I18N.tr("search by status") + " ]");
			}
		}
	}

	/**
	 * Combo box renderer for calendar entry type values.
	 * 
	 */
	private static class EntryTypeRenderer extends CalendarPluginUtils.EntryTypeRenderer
	{
		@Override
		protected void initValue(Object value)
		{
			// The null item shows a translated search-by-type placeholder in brackets.
			if (value instanceof DbCalendarEntry.Type)
			{
				super.initValue(value);
			}
			else
			{
				setText("[ " + I18N.tr("search by type") + " ]");
			}
		}
	}

	/**
	 * Adapts a CalendarEntry to a bizcal Event. Start and end are copied once at construction, so
	 * doMove and doResize set them on the event as well as on the entry.
	 */
	private static class CalendarViewEntry extends Event
	{
		private final CalendarEntry entry;
		private final String calendarName;

		public CalendarViewEntry(CalendarEntry data, String calendarName)
		{
			entry = data;
			this.calendarName = calendarName;
			setStart(data.getBegin());
			setEnd(data.getEnd());
			setShowTime(false);
		}

		public String getCalendarName()
		{
			return calendarName;
		}

		@Override
		public Color getColor()
		{
			return entry.getColor();
		}

		@Override
		public String getDescription()
		{
			// Null info and null titles become empty strings.
			return StringUtils.trimToEmpty(entry.getInfo());
		}

		public CalendarEntry getEntry()
		{
			return entry;
		}

		@Override
		public ImageIcon getIcon()
		{
			return entry.getIcon();
		}

		@Override
		public String getSummary()
		{
			return StringUtils.trimToEmpty(entry.getTitle());
		}

		@Override
		public String getToolTip()
		{
			return CalendarViewPanel.getToolTip(entry);
		}
	}

	/**
	 * The view model for the calendar panel.
	 * 
	 */
	private static class CalendarViewModel extends CalendarModel.BaseImpl
	{
		/**
		 * Holds one placeholder calendar with id 0; every entry belongs to it, and getEvents
		 * ignores which calendar is asked for.
		 */
		private final List<bizcal.common.Calendar> calendars = new ArrayList<bizcal.common.Calendar>();
		/**
		 * Kept in the order added, which the loader makes ascending by start time.
		 */
		private final List<Event> entries = new ArrayList<Event>();
		private DbCalendarEntry.Type filterType = null;
		private Status filterStatus = null;
		/**
		 * Assigned in init and shared by all views; each view's update rewrites its start and end.
		 */
		private DateInterval interval;

		public CalendarViewModel()
		{
			super();
			bizcal.common.Calendar initCal = new bizcal.common.Calendar();
			initCal.setId(0);
			calendars.add(initCal);
		}

		public void add(CalendarViewEntry entry)
		{
			entries.add(entry);
		}

		public void clear()
		{
			entries.clear();
		}

		@Override
		public List<Event> getEvents(Object obj) throws Exception
		{
			List<Event> result = new ArrayList<Event>();
			for (Event event : entries)
			{
				CalendarEntry data = ((CalendarViewEntry) event).getEntry();
				// Type filter: virtual entries are always hidden, event entries pass only for
				// VEVENT and to-do entries only for VTODO; with VTODO chosen, events and virtual
				// entries are dropped.
				if (filterType != null)
				{
					if (data.isVirtual()
							|| ((data instanceof DbCalendarEventEntry) && !DbCalendarEntry.Type.VEVENT.equals(filterType))
							|| ((data instanceof DbCalendarTodoEntry) && !DbCalendarEntry.Type.VTODO.equals(filterType)))
					{
						continue;
					}
				}
				// Status filter: only database entries whose status equals the chosen one pass,
				// and virtual entries are hidden.
				if (filterStatus != null)
				{
					if (!(data instanceof DbCalendarEntry))
					{
						continue;
					}
					DbCalendarEntry de = (DbCalendarEntry) data;
					if (!filterStatus.equals(de.status))
					{
						continue;
					}
				}
				result.add(event);
			}
			return result;
		}

		@Override
		public List getSelectedCalendars() throws Exception
		{
			return calendars;
		}

		public DateInterval getInterval()
		{
			return interval;
		}
	}

	/**
	 * Removes a calendar entry by a popup menu action.
	 */
	private final class CalendarViewRemoveAction extends AbstractI18nAction
	{
		private final long entryId;

		public CalendarViewRemoveAction(long id)
		{
			super();
			entryId = id;
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
			// Enabled only with the global remove permission; createPopup adds this action only
			// when edit rights also hold.
			setEnabled(CalendarPlugin.isUserAllowedTo(CalendarPermission.ENTRIES_REMOVE));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt)
		{
			// Run delete task in background to avoid UI freezing
			ImmoToolUtils.executeTask(new CalendarViewRemoveTask(entryId));
		}

		@Override
		protected final void updateLocalization()
		{
			setName(StringUtils.capitalize(I18N.tr("remove entry")));
			setShortDescription(I18N.tr("Remove the selected calendar entry."));
		}
	}

	/**
	 * Calendar entry removal task.
	 * 
	 */
	private final class CalendarViewRemoveTask extends ImmoToolTask<Boolean, Void>
	{
		/**
		 * Ids of database entries to delete, removed in array order.
		 */
		private final long[] entryIds;

		public CalendarViewRemoveTask(long id)
		{
			// A single removal uses the array form with one id.
			this(new long[]
					{
							id
					});
		}

		public CalendarViewRemoveTask(long[] ids)
		{
			super();
			entryIds = ids;
		}

		@Override
		protected Boolean doInBackground() throws Exception
		{
			ImmoToolProject project = ImmoToolProject.getAppInstance();
			DbCalendarHandler calDb = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
			Connection dbConn = null;
			try
			{
				// Remove database entries
				dbConn = project.getDbConnection();
				// All ids are removed over one connection; if one removal throws, the later ids
				// are not attempted and failed reports the error.
				for (long id : entryIds)
				{
					calDb.removeEntry(dbConn, id);
				}
				return true;
			}
			finally
			{
				JdbcUtils.closeQuietly(dbConn);
			}
		}

		@Override
		protected void failed(Throwable e)
		{
			super.failed(e);
			ImmoToolUtils.showMessageErrorDialog("Can't remove calendar entry!", e, ImmoToolEnvironment.getFrame());
		}

		@Override
		protected void succeeded(Boolean result)
		{
			super.succeeded(result);
			// doInBackground only ever returns true, so a normal finish always reloads the entries
			// and drops the removed ones from the views.
			if (!Boolean.TRUE.equals(result))
			{
				return;
			}

			// Reload the calendar entries
			doRefresh();
		}
	}
}
