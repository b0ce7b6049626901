/*
 * Links a record to an estate and/or a calendar entry and collects free-text notes in a dialog
 * that shows up to three combo boxes (estate, calendar source, calendar entry) above a notes area,
 * picked by the selection mode given to the constructor. Callers fill it through load, loadEstate
 * and loadCalendar, show it, then read getStatus and, on APPROVED, call save or the getters. Each
 * combo is filled by its own task that swaps the field for a busy label, installs a new model
 * whose index 0 is a placeholder, and then preselects the requested item. Picking a calendar
 * source starts a reload of the entry list, and the two calendar tasks share one lazily opened
 * collection that is closed when neither of them is still running.
 */
package com.jallalio.openestate.tool.agency.addons;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.calendar.CalendarEntry;
import com.jallalio.openestate.tool.calendar.CalendarJournalEntry;
import com.jallalio.openestate.tool.calendar.CalendarObject;
import com.jallalio.openestate.tool.calendar.CalendarPluginUtils;
import com.jallalio.openestate.tool.calendar.CalendarSource;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.jdesktop.swingx.autocomplete.ObjectToStringConverter;
import org.xmldb.api.base.Collection;

public class AgencyEstateCalendarDialog extends JDialog {
  private static final Logger LOGGER = Logger.getLogger(AgencyEstateCalendarDialog.class);
  /**
   * Shared by the entry auto-complete converter and the entry renderer; formats begin dates in the
   * default locale's short style.
   */
  private static final DateFormat DATEFORMAT_SHORT = DateFormat.getDateInstance(DateFormat.SHORT);
  
  /**
   * Selection modes decide which combos buildForm creates; fields for a mode that is not chosen
   * stay null, and every public method checks for null before touching them.
   */
  public static final int SELECT_ALL = 0;
  public static final int SELECT_ESTATE = 1;
  public static final int SELECT_CALENDAR = 2;
  /**
   * Any value other than these three constants builds neither the estate nor the calendar section,
   * leaving only the notes area and buttons.
   */
  private int selection = SELECT_ALL;
  
  /**
   * Outcome codes read by getStatus; closing the window with its title-bar button disposes it and
   * leaves status at UNDEFINED.
   */
  public static final int UNDEFINED = 0;
  public static final int CANCELLED = 1;
  public static final int APPROVED = 2;
  private int status = UNDEFINED;
  
  private ActionMap actionMap;
  private ResourceMap resourceMap;
  
  private JXPanel contentPane;
  private RTextArea notesField;
  private JButton closeButton;
  private JButton submitButton;
  
  private JComboBox estateField = null;
  private JXBusyLabel estateBusyField = null;
  
  private JComboBox calendarGroupField = null;
  private JXBusyLabel calendarGroupBusyField = null;
  
  private JComboBox calendarEntryField = null;
  private JXBusyLabel calendarEntryBusyField = null;
  
  private Task estateTask = null;
  private Task calendarGroupTask = null;
  private Task calendarEntryTask = null;
  
  /**
   * Opened by whichever calendar task runs first and shared with the other; reset to null once
   * closed so the next task reopens it.
   */
  private Collection calendarCollection = null;
  
  /**
   * Entry UId requested by loadCalendar, kept until the first entry task finishes so the entry
   * reload started by the group selection can preselect it; null means no preselection.
   */
  private String calendarEntryUIdOnLoad = null;
  
  
  /**
   * Both constructors build the full UI before positioning, so the dialog size set in build is
   * known when it is centred on the parent.
   */
  public AgencyEstateCalendarDialog(final int selection, final Dialog parent, final boolean modal) {
    super(parent, modal);
    build(selection);
    setLocationRelativeTo(parent);
  }
  
  public AgencyEstateCalendarDialog(final int selection, final Frame parent,
      final boolean modal) {
    super(parent, modal);
    build(selection);
    setLocationRelativeTo(parent);
  }
  
  /**
   * buildForm must run before injectComponents: the resource map injects texts by component name,
   * so the named components have to exist first.
   */
  private void build(final int selection) {
    actionMap = ImmoToolUtils.getActionMap(AgencyEstateCalendarDialog.class, this);
    resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateCalendarDialog.class);
    contentPane = new JXPanel();
    contentPane.setOpaque(true);
    this.selection = selection;
    
    setContentPane(contentPane);
    buildForm();
    
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    resourceMap.injectComponents(this);
    
    // Null in SELECT_ESTATE mode, so the listener is only attached when the calendar section
    // exists.
    if (calendarGroupField != null) {
      calendarGroupField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent actionevent) {
          // Index -1 means no selection, as set by loadCalendar before reloading groups or left by
          // a group search that found nothing; ignoring it keeps those resets from starting an
          // entry load.
          if (calendarGroupField.getSelectedIndex() < 0) return;
          // Passes the UId stored by loadCalendar; once the first entry task has finished it is
          // null, so later manual group changes load entries without preselecting one.
          String selectedEntryUId = (calendarEntryUIdOnLoad != null) ? calendarEntryUIdOnLoad : null;
          ImmoToolUtils.executeTask(reloadCalendarEntries(selectedEntryUId));
        }
      });
    }
    
    if (estateField != null) {
      // Captured after injectComponents so it holds the injected default tooltip, restored
      // whenever the placeholder or nothing is selected.
      final String estateFieldToolTip = estateField.getToolTipText();
      estateField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent actionevent) {
          // Index 0 is the null placeholder row and -1 is no selection; both show the default
          // tooltip instead of an estate's details.
          if (estateField.getSelectedIndex() <= 0) {
            estateField.setToolTipText(estateFieldToolTip);
          } else {
            String info = ((AgencyEstate.Row)estateField.getSelectedItem()).writeToolTip();
            estateField.setToolTipText(info);
          }
        }
      });
    }
    
    if (SystemUtils.IS_OS_MAC_OSX) {
      closeButton.setOpaque(false);
      submitButton.setOpaque(false);
    }
    
    // Fixed starting size, applied before the shared dialog configuration runs.
    setSize(500, 400);
    ImmoToolUtils.configureDialog(this, contentPane);
  }
  
  /**
   * Creates only the widgets for the current selection mode; the estate and calendar blocks below
   * mirror the layout blocks further down, so both must change together.
   */
  private void buildForm() {
    notesField = new RTextArea();
    // Component name used for resource injection.
    notesField.setName("estateTextField");
    notesField.setLineWrap(true);
    notesField.setWrapStyleWord(true);
    
    JPanel estateFieldPanel = null;
    if (selection == SELECT_ALL || selection == SELECT_ESTATE) {
      estateField = new JComboBox();
      estateField.setName("estateField");
      estateField.setRenderer(new EstateRenderer());
      
      estateBusyField = new JXBusyLabel();
      estateBusyField.setName("estateBusyField");
      estateBusyField.setOpaque(false);
      // Hidden until an estate load starts; each field panel stacks the combo above its busy label
      // so they can swap in place.
      estateBusyField.setVisible(false);
      
      estateFieldPanel = new JPanel(new BorderLayout());
      estateFieldPanel.setOpaque(false);
      estateFieldPanel.add(estateField, BorderLayout.NORTH);
      estateFieldPanel.add(estateBusyField, BorderLayout.SOUTH);
    
      // The converter decides the text auto-completion shows and matches; e.g. a row with id 42,
      // publicId "A-7" and title "Flat" becomes "#42 / A-7 | Flat", while blank publicId or title
      // parts are skipped, giving "#42".
      AutoCompleteDecorator.decorate(estateField, new ObjectToStringConverter() {
        public String getPreferredStringForItem(Object obj) {
          if (obj instanceof AgencyEstate.Row) {
            AgencyEstate.Row row = (AgencyEstate.Row)obj;
            String preferredString = "#"+row.id;
            if (row.publicId != null && row.publicId.trim().length() > 0) preferredString += (" / "+row.publicId);
            if (row.title != null && row.title.trim().length() > 0) preferredString += (" | "+row.title);
            return preferredString.trim();
          } else {
            // The null placeholder at index 0 is not a Row and completes as "-".
            return "-";
          }
        }
        
        // Extra strings allow typing just the public id or the title; for the row above the
        // candidates are "#42 / A-7 | Flat", "A-7" and "Flat".
        public String[] getPossibleStringsForItem(Object obj) {
          if (obj instanceof AgencyEstate.Row) {
            AgencyEstate.Row row = (AgencyEstate.Row)obj;
            List values = new ArrayList();
            values.add(getPreferredStringForItem(obj));
            if (row.publicId != null && row.publicId.trim().length() > 0) values.add(row.publicId);
            if (row.title != null && row.title.trim().length() > 0) values.add(row.title);
            return (String[])values.toArray(new String[values.size()]);
          } else {
            return super.getPossibleStringsForItem(obj);
          }
        }
      });
    }
    
    JPanel calendarGroupFieldPanel = null;
    JPanel calendarEntryFieldPanel = null;
    if (selection == SELECT_ALL || selection == SELECT_CALENDAR) {
      calendarGroupField = new JComboBox();
      calendarGroupField.setName("calendarGroupField");
      calendarGroupField.setRenderer(new CalendarSourceRenderer());
      
      calendarGroupBusyField = new JXBusyLabel();
      calendarGroupBusyField.setName("calendarGroupBusyField");
      calendarGroupBusyField.setOpaque(false);
      calendarGroupBusyField.setVisible(false);
      
      calendarGroupFieldPanel = new JPanel(new BorderLayout());
      calendarGroupFieldPanel.setOpaque(false);
      calendarGroupFieldPanel.add(calendarGroupField, BorderLayout.NORTH);
      calendarGroupFieldPanel.add(calendarGroupBusyField, BorderLayout.SOUTH);
      
      calendarEntryField = new JComboBox();
      calendarEntryField.setName("calendarEntryField");
      calendarEntryField.setRenderer(new CalendarEntryRenderer());
      
      calendarEntryBusyField = new JXBusyLabel();
      calendarEntryBusyField.setName("calendarEntryBusyField");
      calendarEntryBusyField.setOpaque(false);
      calendarEntryBusyField.setVisible(false);
      
      calendarEntryFieldPanel = new JPanel(new BorderLayout());
      calendarEntryFieldPanel.setOpaque(false);
      calendarEntryFieldPanel.add(calendarEntryField, BorderLayout.NORTH);
      calendarEntryFieldPanel.add(calendarEntryBusyField, BorderLayout.SOUTH);
      
      AutoCompleteDecorator.decorate(calendarEntryField, new ObjectToStringConverter() {
        public String getPreferredStringForItem(Object obj) {
          if (obj instanceof CalendarEntry) {
            CalendarEntry entry = (CalendarEntry) obj;
            // Entries with a begin date show as short date, " | ", summary; without a date only
            // the summary is used.
            String preferredString = entry.getBegin() != null ? DATEFORMAT_SHORT.format(entry.getBegin()) +" | "+entry.getSummaryString() : entry.getSummaryString();
            return preferredString.trim();
          } else {
            return "-";
          }
        }
        
        // Lets the user match an entry by its summary alone as well as by the dated form.
        public String[] getPossibleStringsForItem(Object obj) {
          if (obj instanceof CalendarEntry) {
            CalendarEntry entry = (CalendarEntry) obj;
            List values = new ArrayList();
            values.add(getPreferredStringForItem(obj));
            values.add(entry.getSummaryString());
            return (String[])values.toArray(new String[values.size()]);
          } else {
            return super.getPossibleStringsForItem(obj);
          }
        }
      });
    }

    // Buttons are bound to the @Action methods doClose and doSubmit through the action map built
    // in build.
    closeButton = new JButton(actionMap.get("doClose"));
    closeButton.setName("closeButton");
    
    submitButton = new JButton(actionMap.get("doSubmit"));
    submitButton.setName("submitButton");

    // Label column right-aligned, a 3dlu gap, and a growing field column; appends with span 3
    // cover all three columns.
    DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 20dlu:grow");
    builder.opaque(false);
    
    if (selection == SELECT_ALL || selection == SELECT_ESTATE) {
      builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.selectEstate")), 3);
      builder.nextLine();
      builder.append(resourceMap.getString("label.selectEstate.object"), estateFieldPanel);
      builder.nextLine();
      // Blank label adds vertical spacing between sections.
      builder.append(new JLabel(" "), 3);
      builder.nextLine();
    }
    
    if (selection == SELECT_ALL || selection == SELECT_CALENDAR) {
      builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.selectCalendar")), 3);
      builder.nextLine();
      builder.append(resourceMap.getString("label.selectCalendar.group"), calendarGroupFieldPanel);
      builder.nextLine();
      builder.append(resourceMap.getString("label.selectCalendar.entry"), calendarEntryFieldPanel);
      builder.nextLine();
      builder.append(new JLabel(" "), 3);
      builder.nextLine();
    }
    
    builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.estateText")), 3);
    builder.nextLine();

    contentPane.setLayout(new BorderLayout(5, 5));
    contentPane.setBorder(Borders.DIALOG);
    // Form sits at the top while the notes scroll pane takes the centre, so resizing the dialog
    // only grows the notes area.
    contentPane.add(builder.getPanel(), BorderLayout.NORTH);
    JScrollPane notesFieldScrollPane  = new JScrollPane(notesField);
    notesFieldScrollPane.setOpaque(false);
    contentPane.add(notesFieldScrollPane, BorderLayout.CENTER);
    
    JPanel buttonBar = ImmoToolUtils.buildButtonBar(new JButton[]{submitButton, closeButton});
    buttonBar.setOpaque(false);
    contentPane.add(buttonBar, BorderLayout.SOUTH);
    
    contentPane.revalidate();
    contentPane.repaint();
  }
  
  /**
   * Only hides the dialog; the caller reads CANCELLED from getStatus and remains responsible for
   * disposing it.
   */
  @Action
  public void doClose() {
    status = CANCELLED;
    setVisible(false);
  }
  
  @Action
  public void doSubmit() {
    List errors = new ArrayList();
    if (estateField != null && estateField.getSelectedIndex() <= 0) errors.add(resourceMap.getString("error.noEstateSelected"));
    if (calendarGroupField != null && calendarGroupField.getSelectedIndex() <= 0) errors.add(resourceMap.getString("error.noCalendarSourceSelected"));
    if (calendarEntryField != null && calendarEntryField.getSelectedIndex() <= 0) errors.add(resourceMap.getString("error.noCalendarEntrySelected"));
    if (!errors.isEmpty()) {
      ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidInput"), errors);
      return;
    }
    
    status = APPROVED;
    setVisible(false);
  }
  
  /**
   * Returns null when the estate section is absent or the placeholder is selected, because the
   * null placeholder fails the instanceof test.
   */
  public AgencyEstate.Row getSelectedAgencyEstate() {
    if (estateField == null) return null;
    Object item = estateField.getSelectedItem();
    return (item instanceof AgencyEstate.Row) ? (AgencyEstate.Row) item : null;
  }
  
  /**
   * 0 stands for no estate selected.
   */
  public long getSelectedAgencyEstateId() {
    AgencyEstate.Row estate = getSelectedAgencyEstate();
    return (estate != null) ? estate.id : 0;
  }
  
  public CalendarEntry getSelectedCalendarEntry() {
    if (calendarEntryField == null) return null;
    // The prompt string shown when no source is chosen is not a CalendarEntry, so that case also
    // returns null.
    Object item = calendarEntryField.getSelectedItem();
    return (item instanceof CalendarEntry) ? (CalendarEntry) item : null;
  }
  
  public CalendarSource getSelectedCalendarSource() {
    if (calendarGroupField == null) return null;
    Object item = calendarGroupField.getSelectedItem();
    return (item instanceof CalendarSource) ? (CalendarSource) item : null;
  }
  
  public int getStatus() {
    return status;
  }
  
  /**
   * A null entry or description clears the notes field; otherwise the stored description is shown
   * trimmed.
   */
  public void load(AgencyEstateCalendar baseEntry) throws ImmoToolException {
    notesField.setText((baseEntry != null && baseEntry.getDescription() != null) ? baseEntry.getDescription().trim(): "");
  }
  
  /**
   * A missing entry or UId maps to group 0, which selects the source placeholder and loads no
   * entries.
   */
  public void loadCalendar(CalendarEntry parentEntry) throws ImmoToolException {
    if (parentEntry == null || parentEntry.getUId() == null) {
      loadCalendar(0, null);
    } else {
      loadCalendar(parentEntry.getCalendarId(), parentEntry.getUId().getValue());
    }
  }
  
  /**
   * Returns without work in SELECT_ESTATE mode; otherwise stores the entry UId for the later entry
   * reload and starts the group reload with the requested calendar id.
   */
  public void loadCalendar(long selectedGroupId, String selectedEntryUId) throws ImmoToolException {
    if (calendarGroupField == null || calendarEntryField == null) return;
    calendarEntryUIdOnLoad = (selectedEntryUId != null) ? selectedEntryUId : null;
    // Clearing the group selection first goes through the listener, which ignores -1, so no entry
    // load starts until the group task picks a source.
    calendarGroupField.setSelectedIndex(-1);
    ImmoToolUtils.executeTask(reloadCalendarGroups(selectedGroupId));
  }
  
  /**
   * Reads the selected source from the group combo; with none selected it returns a one-item model
   * whose only element is a prompt string, so validation still sees index 0 as invalid.
   */
  private DefaultComboBoxModel loadCalendarEntryModel(Collection collection) throws ImmoToolException {
    CalendarSource source = getSelectedCalendarSource();
    if (source == null) {
      DefaultComboBoxModel model = new DefaultComboBoxModel();
      model.addElement("[ "+resourceMap.getString("message.pleaseSelectCalendarSource")+" ]");
      return model;
    }
    
    try {
      DefaultComboBoxModel model = new DefaultComboBoxModel();
      // Null at index 0 is the placeholder the renderer shows as a prompt and validation rejects.
      model.addElement(null);
      CalendarObject calendar = CalendarObject.load(source.getCalendarId());
      CalendarEntry[] entries = calendar.getEntries();
      for (CalendarEntry entry : entries) {
        // Null slots and journal entries are left out, so only other entry types can be linked.
        if (entry == null || entry instanceof CalendarJournalEntry) continue;
        model.addElement(entry);
      }
      return model;
    } catch (Exception ex) {
      // Any failure is wrapped so the task's failed handler shows one error dialog.
      throw new ImmoToolException("Can't load calendar entries!", ex);
    }
  }
  
  private DefaultComboBoxModel loadCalendarGroupModel(Collection collection) throws ImmoToolException {
    try {
      DefaultComboBoxModel model = new DefaultComboBoxModel();
      // Placeholder first, so the real sources start at index 1.
      model.addElement(null);
      CalendarSource[] sources = CalendarSource.loadSources(collection);
      for (CalendarSource source : sources) {
        model.addElement(source);
      }
      return model;
    } catch (Exception ex) {
      throw new ImmoToolException("Can't load calendar sources!", ex);
    }
  }
  
  /**
   * A null estate becomes id 0, which leaves the placeholder selected.
   */
  public void loadEstate(AgencyEstate baseEntry) throws ImmoToolException {
    loadEstate((baseEntry != null) ? baseEntry.getIdNr() : 0);
  }
  
  public void loadEstate(long selectedEntryNo) throws ImmoToolException {
    // Nothing to load in SELECT_CALENDAR mode.
    if (estateField == null) return;
    ImmoToolUtils.executeTask(reloadEstates(selectedEntryNo));
  }

  private DefaultComboBoxModel loadEstateModel() throws ImmoToolException {
    try {
      DefaultComboBoxModel model = new DefaultComboBoxModel();
      model.addElement(null);
      AgencyEstate.Row[] rows = AgencyEstate.loadEstateRows(null, null, null);
      // A null result still yields a model holding just the placeholder.
      if (rows != null) {
        for (AgencyEstate.Row row : rows) {
          model.addElement(row);
        }
      }
      return model;
    } catch (Exception ex) {
      throw new ImmoToolException("Can't load estates!", ex);
    }
  }
  
  /**
   * Replaces any running entry task, hides the combo behind a busy label, and returns a new task
   * that the caller must execute.
   */
  private Task reloadCalendarEntries(final String selectedEntryUId) {
    if (calendarEntryTask != null && calendarEntryTask != null) {
      LOGGER.info("cancel running entry-task...");
      // Cancels the previous task; its finished handler sees it is no longer the current task and
      // leaves the shared state alone.
      calendarEntryTask.cancel(true);
    }
    
    calendarEntryField.setEnabled(false);
    calendarEntryField.setVisible(false);
    calendarEntryBusyField.setVisible(true);
    calendarEntryBusyField.setBusy(true);
    calendarEntryBusyField.setText(resourceMap.getString("message.doSearchCalendarEntries"));
    
    calendarEntryTask = new ImmoToolTask<DefaultComboBoxModel>() {
      @Override
      protected DefaultComboBoxModel executeTask() throws Exception {
        if (calendarCollection == null) {
          // Opens the shared collection only if the group task has not already done so.
          calendarCollection = CalendarPluginUtils.openPluginCollection("");
        }
        
        DefaultComboBoxModel model = loadCalendarEntryModel(calendarCollection);
        // The busy text changes just before the new model replaces the old one.
        calendarEntryBusyField.setText(resourceMap.getString("message.doRefreshBox"));
        calendarEntryField.setModel(model);
        return model;
      }
      
      @Override
      protected void failed(Throwable ex) {
        super.failed(ex);
        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarEntriesBox"), ex);
      }
      
      @Override
      protected void finished() {
        super.finished();
        calendarEntryField.setEnabled(true);
        calendarEntryField.setVisible(true);
        calendarEntryBusyField.setVisible(false);
        calendarEntryBusyField.setBusy(false);
        // finished runs after succeeded or failed; a superseded task stops here so it neither
        // clears the newer task reference nor closes the collection the newer task uses.
        if (calendarEntryTask != this) return;
        calendarEntryTask = null;
        
        // Clears the load-time UId so only the first entry reload after loadCalendar preselects.
        if (calendarEntryUIdOnLoad != null) calendarEntryUIdOnLoad = null;
        
        // the collection is shared with the group task, close it only when that one is done too
        if (calendarCollection != null && calendarGroupTask == null) {
          ImmoToolDbUtils.close(calendarCollection);
          calendarCollection = null;
        }
      }
      
      @Override
      protected void succeeded(DefaultComboBoxModel model) {
        super.succeeded(model);
        // Starts with nothing selected; if the UId is not found the combo stays at -1, which the
        // renderer shows as the prompt and validation rejects.
        calendarEntryField.setSelectedIndex(-1);
        if (selectedEntryUId == null) return;
        for (int i=0; i<model.getSize(); ++i) {
          Object obj = model.getElementAt(i);
          if (obj instanceof CalendarEntry) {
            CalendarEntry entry = (CalendarEntry)obj;
            // Matches by UId value string, e.g. a requested UId equal to the third entry's UId
            // selects index 3 because the placeholder occupies 0.
            if (selectedEntryUId.equals(entry.getUId().getValue())) {
              calendarEntryField.setSelectedIndex(i);
              break;
            }
          }
        }
      }
    };
    
    return calendarEntryTask;
  }
  
  /**
   * Same replace-and-busy pattern as the entry reload, for the calendar source combo.
   */
  private Task reloadCalendarGroups(final long selectedGroupId) {
    if (calendarGroupTask != null && calendarGroupTask != null) {
      LOGGER.info("cancel running group-task...");
      calendarGroupTask.cancel(true);
    }
    
    calendarGroupField.setEnabled(false);
    calendarGroupField.setVisible(false);
    calendarGroupBusyField.setVisible(true);
    calendarGroupBusyField.setBusy(true);
    calendarGroupBusyField.setText(resourceMap.getString("message.doSearchCalendarSources"));
    
    calendarGroupTask = new ImmoToolTask<DefaultComboBoxModel>() {
      @Override
      protected DefaultComboBoxModel executeTask() throws Exception {
        if (calendarCollection == null) {
          calendarCollection = CalendarPluginUtils.openPluginCollection("");
        }
        
        // The group list is read from the shared collection, unlike the entry list, which loads by
        // calendar id.
        DefaultComboBoxModel model = loadCalendarGroupModel(calendarCollection);
        calendarGroupBusyField.setText(resourceMap.getString("message.doRefreshBox"));
        calendarGroupField.setModel(model);
        return model;
      }
      
      @Override
      protected void failed(Throwable ex) {
        super.failed(ex);
        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadCalendarSourcesBox"), ex);
      }
      
      @Override
      protected void finished() {
        super.finished();
        calendarGroupField.setEnabled(true);
        calendarGroupField.setVisible(true);
        calendarGroupBusyField.setVisible(false);
        calendarGroupBusyField.setBusy(false);
        // Cleared before the close check so a concurrently finishing entry task can also see that
        // no group task is running.
        calendarGroupTask = null;
        
        // the collection is shared with the entry task, close it only when that one is done too
        if (calendarCollection != null && calendarEntryTask == null) {
          ImmoToolDbUtils.close(calendarCollection);
          calendarCollection = null;
        }
      }
      
      @Override
      protected void succeeded(DefaultComboBoxModel model) {
        super.succeeded(model);
        // 0 selects the placeholder, which through the listener loads the one-item prompt model
        // into the entry combo.
        if (selectedGroupId == 0) {
          calendarGroupField.setSelectedIndex(0);
        } else if (selectedGroupId > 0) {
          // A positive id not found among the sources leaves the selection at -1, so the listener
          // returns and the entry list is not reloaded; e.g. id 5 with sources 1 and 2 ends at -1.
          // Negative ids match neither branch.
          calendarGroupField.setSelectedIndex(-1);
          for (int i=0; i<model.getSize(); ++i) {
            Object obj = model.getElementAt(i);
            if (obj instanceof CalendarSource && ((CalendarSource) obj).getCalendarId() == selectedGroupId) {
              calendarGroupField.setSelectedIndex(i);
              break;
            }
          }
        }
      }
    };
    
    return calendarGroupTask;
  }
  
  /**
   * Same replace-and-busy pattern for the estate combo, without a shared collection.
   */
  private Task reloadEstates(final long selectedEntryNo) {
    if (estateTask != null && estateTask != null) {
      LOGGER.info("cancel running estate-task...");
      estateTask.cancel(true);
    }
    
    estateField.setEnabled(false);
    estateField.setVisible(false);
    estateBusyField.setVisible(true);
    estateBusyField.setBusy(true);
    estateBusyField.setText(resourceMap.getString("message.doSearchEstates"));
    
    estateTask = new ImmoToolTask<DefaultComboBoxModel>() {
      @Override
      protected DefaultComboBoxModel executeTask() throws Exception {
        DefaultComboBoxModel model = loadEstateModel();
        estateBusyField.setText(resourceMap.getString("message.doRefreshBox"));
        estateField.setModel(model);
        return model;
      }
      
      @Override
      protected void failed(Throwable ex) {
        super.failed(ex);
        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadEstatesBox"), ex);
      }
      
      @Override
      protected void finished() {
        super.finished();
        estateField.setEnabled(true);
        estateField.setVisible(true);
        estateBusyField.setVisible(false);
        estateBusyField.setBusy(false);
        estateTask = null;
      }
      
      @Override
      protected void succeeded(DefaultComboBoxModel model) {
        super.succeeded(model);
        // Placeholder first, so an id of 0 or less, or an id not in the list, ends with the
        // placeholder selected.
        estateField.setSelectedIndex(0);
        if (selectedEntryNo <= 0) return;
        for (int i=0; i<model.getSize(); ++i) {
          Object obj = model.getElementAt(i);
          // Matches on the row id; the first hit wins.
          if (obj instanceof AgencyEstate.Row && ((AgencyEstate.Row) obj).id == selectedEntryNo) {
            estateField.setSelectedIndex(i);
            break;
          }
        }
      }
    };
    
    return estateTask;
  }
  
  /**
   * Repeats the doSubmit checks; on invalid input it shows the errors and returns with baseEntry
   * unchanged, so callers normally call it after an APPROVED status.
   */
  public void save(AgencyEstateCalendar baseEntry) {
    List errors = new ArrayList();
    if (estateField != null && estateField.getSelectedIndex() <= 0) errors.add(resourceMap.getString("error.noEstateSelected"));
    if (calendarGroupField != null && calendarGroupField.getSelectedIndex() <= 0) errors.add(resourceMap.getString("error.noCalendarSourceSelected"));
    if (calendarEntryField != null && calendarEntryField.getSelectedIndex() <= 0) errors.add(resourceMap.getString("error.noCalendarEntrySelected"));
    if (!errors.isEmpty()) {
      ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidInput"), errors);
      return;
    }
    
    // Notes pass through ImmoToolUtils.replaceTags and are trimmed before storing.
    baseEntry.setDescription(ImmoToolUtils.replaceTags(notesField.getText()).trim());
    // Each id is written only when its section exists, so a SELECT_ESTATE dialog leaves the
    // calendar fields of baseEntry untouched and vice versa.
    if (estateField != null) baseEntry.setEstateId(getSelectedAgencyEstateId());
    if (calendarGroupField != null) baseEntry.setCalendarId(getSelectedCalendarSource().getCalendarId());
    if (calendarEntryField != null) baseEntry.setCalendarUid(getSelectedCalendarEntry().getUId().getValue());
  }
  
  /**
   * Non-static because the fallback prompt text comes from the dialog's resource map.
   */
  private class CalendarSourceRenderer extends JLabel implements ListCellRenderer {
    public CalendarSourceRenderer() {
      setOpaque(true);
      setBorder(BorderFactory.createEmptyBorder(0,5,0,0));
    }
    
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
        boolean cellHasFocus) {
      setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
      if (value instanceof CalendarSource) {
        CalendarSource entry = (CalendarSource) value;
        // Sources appear as "#" plus calendar id, " | ", name, e.g. "#3 | Work".
        setText("#"+entry.getCalendarId()+" | "+entry.getName());
      } else if (value instanceof String) {
        // Covers the prompt string that the entry model uses when no source is selected.
        setText((String)value);
      } else {
        // Null at index 0, or at -1 for the closed combo with nothing selected, shows the prompt;
        // nulls further down render empty.
        setText((index <= 0) ? "[ "+resourceMap.getString("message.pleaseSelectCalendarSource")+" ]" : "");
      }
      
      return this;
    }
  }
  
  /**
   * Static because all drawing is delegated to AgencyPluginUtils; the null placeholder passes
   * through the cast as null.
   */
  private static class EstateRenderer extends JLabel implements ListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      AgencyPluginUtils.prepareListCellRenderer(this, list, (AgencyEstate.Row) value, index, isSelected, cellHasFocus);
      return this;
    }
  }
  
  /**
   * Mirrors the source renderer for entries, with its own prompt text.
   */
  private class CalendarEntryRenderer extends JLabel implements ListCellRenderer {
    public CalendarEntryRenderer() {
      setOpaque(true);
      setBorder(BorderFactory.createEmptyBorder(0,5,0,0));
    }
    
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
        boolean cellHasFocus) {
      setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
      setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
      if (value instanceof CalendarEntry) {
        CalendarEntry entry = (CalendarEntry) value;
        // A missing begin date prints "-" in place of the date, e.g. "- | Meeting", unlike the
        // auto-complete text, which drops the date part.
        setText((entry.getBegin() != null ? DATEFORMAT_SHORT.format(entry.getBegin()) : "-") + " | "
            + entry.getSummaryString());
      } else if (value instanceof String) {
        setText((String)value);
      } else {
        // Shown for the null placeholder and for an empty selection in the closed combo.
        setText((index <= 0) ? "[ "+resourceMap.getString("message.selectCalendarEntry")+" ]" : "");
      }
      
      return this;
    }
  }
  
}
