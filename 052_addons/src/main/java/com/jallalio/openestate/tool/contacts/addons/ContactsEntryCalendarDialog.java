/*
 * Builds a dialog that links a contact entry and a calendar entry and holds free-text notes,
 * showing the contact section, the calendar section or both depending on the selection mode passed
 * to the constructor. Each section has a group combo box and an entry combo box whose models are
 * filled by background tasks, with a busy label shown in place of the box while a task runs.
 * Callers first call loadContact and loadCalendar, which reload the groups and remember the entry
 * to preselect; choosing a group then reloads that group's entries. The caller shows the dialog,
 * reads getStatus, and on APPROVED calls save to copy the selections and notes into a
 * ContactsEntryCalendar. Both tasks of a section share one lazily opened database collection,
 * which is closed once neither task of that section is registered.
 */
package com.jallalio.openestate.tool.contacts.addons;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.CalendarEntry;
import com.jallalio.openestate.tool.calendar.CalendarJournalEntry;
import com.jallalio.openestate.tool.calendar.CalendarObject;
import com.jallalio.openestate.tool.calendar.CalendarPluginUtils;
import com.jallalio.openestate.tool.calendar.CalendarSource;
import com.jallalio.openestate.tool.contacts.ContactsEntry;
import com.jallalio.openestate.tool.contacts.ContactsGroup;
import com.jallalio.openestate.tool.contacts.ContactsPluginUtils;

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

/**
 * Dialog for creating a contact entry link to a calendar entry.
 * 
 */
public class ContactsEntryCalendarDialog extends JDialog {
    
    private static final Logger LOGGER = Logger.getLogger(ContactsEntryCalendarDialog.class);
    /**
     * Shared by the calendar entry renderer and the auto-complete converter, so the closed box and
     * the typed text use the same date format.
     */
    private static final DateFormat DATEFORMAT_SHORT = DateFormat.getDateInstance(DateFormat.SHORT);
    /**
     * Selection modes given to the constructor: SELECT_ALL builds both sections, the other two
     * build only their own section; any other value builds neither and leaves just the notes.
     */
    public static final int SELECT_ALL = 0;
    public static final int SELECT_CALENDAR = 1;
    public static final int SELECT_CONTACT = 2;
    /**
     * Read by buildForm to decide which combo boxes exist; the fields of an unbuilt section stay
     * null and every method checks for that.
     */
    private int selection = SELECT_ALL;
    /**
     * Result codes returned by getStatus once the dialog has been hidden.
     */
    public static final int UNDEFINED = 0;
    public static final int CANCELLED = 1;
    public static final int APPROVED = 2;
    /**
     * Stays UNDEFINED when the window is closed by its frame, because DISPOSE_ON_CLOSE disposes
     * the dialog without going through doClose.
     */
    private int status = UNDEFINED;
    private ActionMap actionMap;
    private ResourceMap resourceMap;
    
    private JXPanel contentPane;
    private RTextArea notesField;
    private JButton closeButton;
    private JButton submitButton;
    /**
     * Each combo box holds a placeholder at index 0 (null, or a prompt string when no group is
     * chosen), so index 0 and -1 both mean nothing usable is selected.
     */
    private JComboBox contactGroupField = null;
    /**
     * Each busy label sits below its combo box in a shared panel and is shown only while that box
     * is being reloaded.
     */
    private JXBusyLabel contactGroupBusyField = null;
    private JComboBox contactEntryField = null;
    private JXBusyLabel contactEntryBusyField = null;
    private JComboBox calendarGroupField = null;
    private JXBusyLabel calendarGroupBusyField = null;
    private JComboBox calendarEntryField = null;
    private JXBusyLabel calendarEntryBusyField = null;
    /**
     * Entry id that loadContact asks to preselect; the group box listener passes it to the entry
     * reload and the entry task clears it when it finishes, so later group changes start with no
     * preselection.
     */
    private Long contactEntryIdOnLoad = null;
    /**
     * Entry UId that loadCalendar asks to preselect, handed on by the calendar group listener and
     * cleared when the calendar entry task finishes.
     */
    private String calendarEntryUIdOnLoad = null;
    
    /**
     * The currently registered reload task per combo box; a new reload cancels the previous one,
     * and the entry tasks compare against these fields to tell whether they are still current.
     */
    private Task calendarGroupTask = null;
    private Task calendarEntryTask = null;
    private Task contactGroupTask = null;
    private Task contactEntryTask = null;
    /**
     * Opened by whichever task of its section runs first and closed in finished only when the
     * other task of that section is no longer registered, so a group load and an entry load can
     * use it together.
     */
    private Collection contactCollection = null;
    private Collection calendarCollection = null;
    
    /**
     * The owner can be a dialog or a frame; both constructors build the same content and then
     * center the dialog on the owner.
     */
    public ContactsEntryCalendarDialog(int selection, Dialog owner, boolean modal) {
        super(owner, modal);
        build(selection);
        setLocationRelativeTo(owner);
    }
    
    public ContactsEntryCalendarDialog(int selection, Frame owner, boolean modal) {
        super(owner, modal);
        build(selection);
        setLocationRelativeTo(owner);
    }
    
    /**
     * Sets up the action and resource maps before buildForm because the buttons are created from
     * actions in actionMap and the labels are read from resourceMap.
     */
    private void build(int selection) {
        setTitle("Kalendereintrag zuordnen");
        actionMap = ImmoToolUtils.getActionMap(ContactsEntryCalendarDialog.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(ContactsEntryCalendarDialog.class);
        contentPane = new JXPanel();
        contentPane.setOpaque(true);
        setContentPane(contentPane);
        
        this.selection = selection;
        buildForm();
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Runs after buildForm so that every named component exists when resources are injected
        // into it by name.
        resourceMap.injectComponents(this);
        
        // Only present in the calendar modes; picking a calendar group reloads its entries and
        // passes along any UId still waiting from loadCalendar.
        if (calendarGroupField!=null) {
            calendarGroupField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // loadCalendar clears the selection to -1 before reloading groups, and this
                    // guard keeps that clearing from starting an entry reload.
                    if (calendarGroupField.getSelectedIndex()<0) return;
                    // calendarEntryUIdOnLoad is cleared when the entry task finishes, so only the
                    // first reload after loadCalendar tries to preselect.
                    String name = (calendarEntryUIdOnLoad!=null) ? calendarEntryUIdOnLoad : null;
                    ImmoToolUtils.executeTask(reloadCalendarEntries(name));
                }
            });
        }
        
        // Only present in the contact modes; registers the group listener that reloads entries and
        // the entry listener that keeps the tooltip up to date.
        if (contactGroupField!=null&&contactEntryField!=null) {
            contactGroupField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (contactGroupField.getSelectedIndex()<0) return;
                    // A zero id means no preselection, because the entry task only searches when
                    // the id is above zero.
                    long id = (contactEntryIdOnLoad!=null) ? contactEntryIdOnLoad : 0;
                    ImmoToolUtils.executeTask(reloadContactEntries(id));
                }
            });
            
            // Captured after resource injection, so this is the injected tooltip that is restored
            // whenever the placeholder or nothing is selected.
            final String contactEntryFieldToolTip = contactEntryField.getToolTipText();
            contactEntryField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Index 0 is the placeholder and -1 is no selection, so only a real contact
                    // row gets its own tooltip from writeToolTip.
                    if (contactEntryField.getSelectedIndex()<=0) {
                        contactEntryField.setToolTipText(contactEntryFieldToolTip);
                    } else {
                        ContactsEntry.Row entry = (ContactsEntry.Row) contactEntryField.getSelectedItem();
                        contactEntryField.setToolTipText(entry.writeToolTip());
                    }
                }
            });
        }
        
        // On macOS the buttons are made non-opaque so they do not paint their own background over
        // the panel.
        if (SystemUtils.IS_OS_MAC_OSX) {
            closeButton.setOpaque(false);
            submitButton.setOpaque(false);
        }
        
        // Fixed starting size set before ImmoToolUtils.configureDialog is applied to the dialog
        // and its content pane.
        setSize(500,400);
        ImmoToolUtils.configureDialog(this, contentPane);
    }
    
    /**
     * Creates only the combo boxes the selection mode needs, then lays out the contact section,
     * the calendar section, the notes header, the notes area and the button bar.
     */
    private void buildForm() {
        // Word wrapping keeps long notes inside the width of the dialog instead of needing
        // horizontal scrolling.
        notesField = new RTextArea();
        notesField.setName("estateTextField");
        notesField.setLineWrap(true);
        notesField.setWrapStyleWord(true);
        
        JPanel calendarGroupPanel = null;
        JPanel calendarEntryPanel = null;
        // Both calendar boxes are created together, so either both calendar fields are null or
        // neither is, which the null checks elsewhere rely on.
        if (selection==SELECT_ALL||selection==SELECT_CALENDAR) {
            calendarGroupField = new JComboBox();
            calendarGroupField.setName("calendarGroupField");
            // Each combo box is stacked over its hidden busy label in a BorderLayout panel, and
            // that panel is placed in the form so the two can swap visibility while loading.
            calendarGroupField.setRenderer(new CalendarSourceRenderer());
        
            calendarGroupBusyField = new JXBusyLabel();
            calendarGroupBusyField.setName("calendarGroupBusyField");
            calendarGroupBusyField.setOpaque(false);
            calendarGroupBusyField.setVisible(false);
            calendarGroupPanel = new JPanel(new BorderLayout());
            calendarGroupPanel.setOpaque(false);
            calendarGroupPanel.add(calendarGroupField, BorderLayout.NORTH);
            calendarGroupPanel.add(calendarGroupBusyField, BorderLayout.SOUTH);
            
            calendarEntryField = new JComboBox();
            calendarEntryField.setName("calendarEntryField");
            calendarEntryField.setRenderer(new CalendarEntryRenderer());
            
            calendarEntryBusyField = new JXBusyLabel();
            calendarEntryBusyField.setName("calendarEntryBusyField");
            calendarEntryBusyField.setOpaque(false);
            calendarEntryBusyField.setVisible(false);
            calendarEntryPanel = new JPanel(new BorderLayout());
            calendarEntryPanel.setOpaque(false);
            calendarEntryPanel.add(calendarEntryField, BorderLayout.NORTH);
            calendarEntryPanel.add(calendarEntryBusyField, BorderLayout.SOUTH);

            // The converter gives auto-complete the text to match for each item; non-entry items
            // such as the null placeholder or the prompt string match as "-".
            AutoCompleteDecorator.decorate(calendarEntryField, new ObjectToStringConverter() {

                @Override
                public String getPreferredStringForItem(Object item) {
                    if (item instanceof CalendarEntry) {
                        CalendarEntry entry = (CalendarEntry) item;
                        // Entries with a begin date match as "date | summary", entries without one
                        // as the summary alone, trimmed in both cases.
                        String value = (entry.getBegin()!=null) ?
                            DATEFORMAT_SHORT.format(entry.getBegin())+" | "+entry.getSummaryString() :
                            entry.getSummaryString();
                        return value.trim();
                    }
                    return "-";
                }
                
                // Offers the summary as a second match so typing the summary alone also finds an
                // entry that has a date prefix.
                @Override
                public String[] getPossibleStringsForItem(Object item) {
                    if (item instanceof CalendarEntry) {
                        CalendarEntry entry = (CalendarEntry) item;
                        List<String> list = new ArrayList<String>();
                        list.add(getPreferredStringForItem(item));
                        list.add(entry.getSummaryString());
                        String values[] = new String[list.size()];
                        return list.toArray(values);
                    }
                    return super.getPossibleStringsForItem(item);
                }
            });
        }
        
        JPanel contactGroupPanel = null;
        JPanel contactEntryPanel = null;
        // Both contact boxes are created together, matching the pairwise null check in build and
        // doSubmit.
        if (selection==SELECT_ALL||selection==SELECT_CONTACT) {
            contactGroupField = new JComboBox();
            contactGroupField.setName("contactGroupField");
            contactGroupField.setRenderer(new ContactGroupRenderer());

            contactGroupBusyField = new JXBusyLabel();
            contactGroupBusyField.setName("contactGroupBusyField");
            contactGroupBusyField.setOpaque(false);
            contactGroupBusyField.setVisible(false);
            contactGroupPanel = new JPanel(new BorderLayout());
            contactGroupPanel.setOpaque(false);
            contactGroupPanel.add(contactGroupField, BorderLayout.NORTH);
            contactGroupPanel.add(contactGroupBusyField, BorderLayout.SOUTH);
        
            contactEntryField = new JComboBox();
            contactEntryField.setName("contactEntryField");
            contactEntryField.setRenderer(new ContactEntryRenderer());

            contactEntryBusyField = new JXBusyLabel();
            contactEntryBusyField.setName("contactEntryBusyField");
            contactEntryBusyField.setOpaque(false);
            contactEntryBusyField.setVisible(false);
            contactEntryPanel = new JPanel(new BorderLayout());
            contactEntryPanel.setOpaque(false);
            contactEntryPanel.add(contactEntryField, BorderLayout.NORTH);
            contactEntryPanel.add(contactEntryBusyField, BorderLayout.SOUTH);

            // Contact rows match on their id, the person text and the company, joined into one
            // display string.
            AutoCompleteDecorator.decorate(contactEntryField, new ObjectToStringConverter() {

                @Override
                public String getPreferredStringForItem(Object item) {
                    if (item instanceof ContactsEntry.Row) {
                        ContactsEntry.Row entry = (ContactsEntry.Row) item;
                        // Builds the text from the person and company parts, trimming each and
                        // adding " / " only when something came before; for id 42 with both parts
                        // present this gives "#42 | person / company", with neither part just "#42
                        // | ".
                        String value = "";
                        String buffer = entry.writePerson();
                        if (buffer!=null&&buffer.trim().length()>0) {
                            if (value.length()>0) value += " / ";
                            value += buffer.trim();
                        }
                        buffer = entry.company;
                        if (buffer!=null&&buffer.trim().length()>0) {
                            if (value.length()>0) value += " / ";
                            value += buffer.trim();
                        }
                        return "#"+entry.id+" | "+value;
                    }
                    return "-";
                }
                
                @Override
                public String[] getPossibleStringsForItem(Object item) {
                    if (item instanceof ContactsEntry.Row) {
                        ContactsEntry.Row entry = (ContactsEntry.Row) item;
                        List<String> list = new ArrayList<String>();
                        list.add(getPreferredStringForItem(item));
                        // Alternates let the user type "#42", the first name, the last name or the
                        // company alone to find row 42.
                        list.add("#"+entry.id);
                        if (entry.firstName!=null && entry.firstName.trim().length()>0) list.add(entry.firstName);
                        if (entry.lastName!=null && entry.lastName.trim().length()>0) list.add(entry.lastName);
                        if (entry.company!=null && entry.company.trim().length()>0) list.add(entry.company);
                        String values[] = new String[list.size()];
                        return list.toArray(values);
                    }
                    return super.getPossibleStringsForItem(item);
                }
            });
        }
        
        // The buttons are built from the @Action methods doClose and doSubmit, so their text and
        // behaviour come from the action map.
        closeButton = new JButton(actionMap.get("doClose"));
        closeButton.setName("closeButton");
        submitButton = new JButton(actionMap.get("doSubmit"));
        submitButton.setName("submitButton");
        
        // Column spec: right-aligned labels, a 3dlu gap, then a field column at least 20dlu wide
        // that takes the extra width; separators span all 3 columns.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 20dlu:grow");
        builder.opaque(false);
        
        // The contact section is laid out before the calendar section in the form, even though the
        // calendar boxes are created first.
        if (selection==SELECT_ALL||selection==SELECT_CONTACT) {
            builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.selectContact")), 3);
            builder.nextLine();
            builder.append(resourceMap.getString("label.contactGroupField"), contactGroupPanel);
            builder.nextLine();
            builder.append(resourceMap.getString("label.contactEntryField"), contactEntryPanel);
            builder.nextLine();
            // A blank label spanning 3 columns leaves an empty row between sections.
            builder.append(new JLabel(" "), 3);
            builder.nextLine();
        }
        
        if (selection==SELECT_ALL||selection==SELECT_CALENDAR) {
            builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.selectCalendar")), 3);
            builder.nextLine();
            builder.append(resourceMap.getString("label.calendarGroupField"), calendarGroupPanel);
            builder.nextLine();
            builder.append(resourceMap.getString("label.calendarEntryField"), calendarEntryPanel);
            builder.nextLine();
            builder.append(new JLabel(" "), 3);
            builder.nextLine();
        }
        
        // Only the notes header goes into the form; the notes area itself goes into the center of
        // the content pane so it takes the remaining height.
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.setNotes")), 3);
        builder.nextLine();
        
        // Form at the top, notes in the center, buttons at the bottom, with 5 pixel gaps and the
        // standard dialog border around them.
        contentPane.setLayout(new BorderLayout(5, 5));
        contentPane.setBorder(Borders.DIALOG);
        contentPane.add(builder.getPanel(), BorderLayout.NORTH);
        JScrollPane notesPane = new JScrollPane(notesField);
        notesPane.setOpaque(false);
        contentPane.add(notesPane, BorderLayout.CENTER);
        JPanel buttonBar = ImmoToolUtils.buildButtonBar(new JButton[] {submitButton, closeButton});
        buttonBar.setOpaque(false);
        contentPane.add(buttonBar, BorderLayout.SOUTH);
        contentPane.revalidate();
        contentPane.repaint();
    }
    
    /**
     * Marks the dialog as cancelled and only hides it, so the caller can still read getStatus and
     * the selections afterwards.
     */
    @Action
    public void doClose() {
        status = CANCELLED;
        setVisible(false);
    }
    
    @Action
    public void doSelectEstate() {
        
    }
    
    /**
     * Collects one message per built section whose group or entry is still at the placeholder or
     * unselected, and only approves and hides the dialog when there are none.
     */
    @Action
    public void doSubmit() {
        List<String> messages = new ArrayList<String>();
        
        if (calendarGroupField!=null&&calendarEntryField!=null) {
            // Index 0 holds the placeholder, so "<= 0" rejects both the placeholder and no
            // selection; with no group chosen the entry box holds only the prompt string at index
            // 0 and fails too.
            if (calendarGroupField.getSelectedIndex()<=0||calendarEntryField.getSelectedIndex()<=0)
                messages.add(resourceMap.getString("error.noCalendarEntrySelected"));
        }
        
        if (contactGroupField!=null&&contactEntryField!=null) {
            if (contactGroupField.getSelectedIndex()<=0||contactEntryField.getSelectedIndex()<=0)
                messages.add(resourceMap.getString("error.noContactEntrySelected"));
        }
        
        // On invalid input the dialog stays open with its status unchanged, so the user can
        // correct the choice and submit again.
        if (!messages.isEmpty()) {
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidInput"), messages);
        } else {
            status = APPROVED;
            setVisible(false);
        }
    }
    
    /**
     * Each getter returns null when its section was not built or when the selected item is the
     * placeholder or prompt, since those fail the instanceof test.
     */
    public CalendarEntry getSelectedCalendarEntry() {
        if (calendarEntryField==null) return null;
        Object object = calendarEntryField.getSelectedItem();
        if (object instanceof CalendarEntry) return (CalendarEntry) object;
        return null;
    }
    
    public CalendarSource getSelectedCalendarSource() {
        if (calendarGroupField==null) return null;
        Object object = calendarGroupField.getSelectedItem();
        if (object instanceof CalendarSource) return (CalendarSource) object;
        return null;
    }
    
    public ContactsEntry.Row getSelectedContactsEntry() {
        if (contactEntryField==null) return null;
        Object object = contactEntryField.getSelectedItem();
        if (object instanceof ContactsEntry.Row) return (ContactsEntry.Row) object;
        return null;
    }
    
    public ContactsGroup getSelectedContactsGroup() {
        if (contactGroupField==null) return null;
        Object object = contactGroupField.getSelectedItem();
        if (object instanceof ContactsGroup) return (ContactsGroup) object;
        return null;
    }
    
    /**
     * Read by the caller after the dialog is hidden: CANCELLED from doClose, APPROVED from
     * doSubmit, UNDEFINED otherwise.
     */
    public int getStatus() {
        return status;
    }
    
    /**
     * Fills only the notes, trimmed, or clears them for a null entry; the selections come from
     * loadContact and loadCalendar.
     */
    public void load(ContactsEntryCalendar entry) throws ImmoToolException {
        notesField.setText((entry!=null) ? entry.getDescription().trim() : "");
    }
    
    /**
     * Unpacks the entry's calendar id and UId value; a null entry or a missing UId means the group
     * box falls to its placeholder or the entry is not preselected.
     */
    public void loadCalendar(CalendarEntry entry) throws ImmoToolException {
        if (entry!=null)
            loadCalendar(entry.getCalendarId(), (entry.getUId()!=null) ? entry.getUId().getValue() : null);
        else
            loadCalendar(0, null);
    }
    
    /**
     * Does nothing when the calendar section was not built; otherwise the reload is started here
     * and its result arrives later through the task callbacks.
     */
    public void loadCalendar(long selectedGroupId, String selectedEntryUId) throws ImmoToolException {
        if (calendarGroupField==null||calendarEntryField==null)
            return;
        // Must be set before the group reload, because selecting the group in that task's
        // succeeded fires the listener that reads this field.
        calendarEntryUIdOnLoad = selectedEntryUId;
        // Clearing first means the later selection in succeeded is a change and fires the group
        // listener, and the "< 0" guard ignores this clearing.
        calendarGroupField.setSelectedIndex(-1);
        ImmoToolUtils.executeTask(reloadCalendarGroups(selectedGroupId));
    }
    
    /**
     * Without a selected group the model holds only a prompt string, which the renderer shows as
     * is; otherwise it holds a null placeholder followed by the group's entries.
     */
    private DefaultComboBoxModel loadCalendarEntryModel(Collection cln) throws ImmoToolException {
        CalendarSource group = getSelectedCalendarSource();
        if (group==null) {
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            model.addElement("[ "+resourceMap.getString("label.calendarEntryField.selectGroup")+" ]");
            return model;
        } else {
            try {
                DefaultComboBoxModel model = new DefaultComboBoxModel();
                // The null at index 0 is drawn by the renderer as the "select" prompt and is what
                // the "<= 0" checks treat as no choice.
                model.addElement(null);
                CalendarEntry[] entries = CalendarObject.load(group.getCalendarId()).getEntries();
                for (CalendarEntry entry : entries) {
                    // Null entries and journal entries are left out, so only other calendar entry
                    // types can be linked.
                    if (entry==null || entry instanceof CalendarJournalEntry) continue;
                    model.addElement(entry);
                }
                return model;
            } catch (Exception ex) {
                throw new ImmoToolException("Can't load calendar entries!", ex);
            }
        }
    }
    
    /**
     * Builds a null placeholder followed by every calendar source found in the collection; any
     * failure is rethrown as ImmoToolException.
     */
    private DefaultComboBoxModel loadCalendarGroupModel(Collection cln) throws ImmoToolException {
        try {
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            model.addElement(null);
            CalendarSource[] groups = CalendarSource.loadSources(cln);
            for (CalendarSource group : groups) {
                model.addElement(group);
            }
            return model;
        } catch (Exception ex) {
            throw new ImmoToolException("Can't load calendar sources!", ex);
        }
    }
    
    /**
     * Unpacks the contact's group id and entry id; a null contact passes zeros, so the group box
     * selects its placeholder and no entry is preselected.
     */
    public void loadContact(ContactsEntry entry) throws ImmoToolException {
        if (entry!=null)
            loadContact(entry.getGroupId(), entry.getId());
        else
            loadContact(0, 0);
    }
    
    /**
     * Does nothing when the contact section was not built; stores the entry id for the later entry
     * reload and starts the group reload.
     */
    public void loadContact(long selectedGroupId, long selectedEntryId) throws ImmoToolException {
        if (contactGroupField==null||contactEntryField==null)
            return;
        // Set before the group reload so the group listener fired from that task's succeeded can
        // pass the id on to reloadContactEntries.
        contactEntryIdOnLoad = selectedEntryId;
        contactGroupField.setSelectedIndex(-1);
        ImmoToolUtils.executeTask(reloadContactGroups(selectedGroupId));
    }
    
    /**
     * Like the calendar variant: a prompt string when no group is chosen, else a null placeholder
     * followed by the group's rows.
     */
    private DefaultComboBoxModel loadContactEntryModel(Collection cln) throws ImmoToolException {
        ContactsGroup group = getSelectedContactsGroup();
        if (group==null) {
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            // This prompt has spaces inside the brackets on both sides, unlike the calendar
            // prompt.
            model.addElement(" [ "+resourceMap.getString("label.contactEntryField.selectGroup")+" ] ");
            return model;
        } else {
            try {
                DefaultComboBoxModel model = new DefaultComboBoxModel();
                model.addElement(null);
                // Loads rows filtered to the one selected group id; a null result leaves only the
                // placeholder in the model.
                ContactsEntry.Row[] entries = ContactsEntry.loadRows(null, new Long[] {group.getId()}, null, null, cln);
                if (entries!=null) {
                    for (ContactsEntry.Row entry : entries) {
                        model.addElement(entry);
                    }
                }
                return model;
            } catch (Exception ex) {
                throw new ImmoToolException("Can't load contact entries!", ex);
            }
        }
    }
    
    /**
     * Builds a null placeholder followed by every contact group in the collection; any failure is
     * rethrown as ImmoToolException.
     */
    private DefaultComboBoxModel loadContactGroupModel(Collection cln) throws ImmoToolException {
        try {
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            model.addElement(null);
            ContactsGroup[] groups = ContactsGroup.loadGroups(cln);
            for (ContactsGroup group : groups) {
                model.addElement(group);
            }
            return model;
        } catch (Exception ex) {
            throw new ImmoToolException("Can't load contact groups!", ex);
        }
    }
    
    /**
     * Swaps the entry box for its busy label, registers a new task that loads the selected group's
     * entries and returns it; the caller has to execute it.
     */
    private Task reloadCalendarEntries(final String selectedEntryUId) {
        // Cancelling the previous task keeps an older, slower load from filling the box after a
        // newer group was picked.
        if (calendarEntryTask!=null) {
            LOGGER.info("cancel running entry-task...");
            calendarEntryTask.cancel(true);
        }
        
        // Hidden and disabled until finished runs, so the user cannot pick from a model that is
        // being replaced.
        calendarEntryField.setEnabled(false);
        calendarEntryField.setVisible(false);
        calendarEntryBusyField.setVisible(true);
        calendarEntryBusyField.setBusy(true);
        calendarEntryBusyField.setText(resourceMap.getString("message.doSearchEntries"));
        
        // executeTask builds and installs the model, then the Task callbacks failed, finished and
        // succeeded report errors, restore the UI and apply the preselection.
        Task task = new ImmoToolTask<DefaultComboBoxModel>() {
            @Override
            protected DefaultComboBoxModel executeTask() throws Exception {
                // Opened lazily because the group task of this section may already hold the shared
                // collection open.
                if (calendarCollection == null) {
                    calendarCollection = CalendarPluginUtils.openPluginCollection("");
                }
                DefaultComboBoxModel model = loadCalendarEntryModel(calendarCollection);
                // Tells the user the data is loaded and the box is being refreshed, just before
                // the new model is set.
                calendarEntryBusyField.setText(resourceMap.getString("message.doRefreshBox"));
                calendarEntryField.setModel(model);
                return model;
            }
            
            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantLoadCalendarEntries"), ex
                );
            }
            
            @Override
            protected void finished() {
                super.finished();
                // A cancelled older task may finish after a newer one was registered; returning
                // here keeps it from showing the box mid-load or clearing the newer task's
                // reference.
                if (calendarEntryTask!=this) return;
                calendarEntryField.setEnabled(true);
                calendarEntryField.setVisible(true);
                calendarEntryBusyField.setVisible(false);
                calendarEntryBusyField.setBusy(false);
                calendarEntryTask = null;
                // Preselection applies to one reload only, so later group changes start without a
                // remembered UId.
                if (calendarEntryUIdOnLoad!=null) {
                    calendarEntryUIdOnLoad = null;
                }
                // The collection is closed only when the group task of this section is not
                // registered as well, since both tasks share it.
                if (calendarCollection!=null && calendarGroupTask==null) {
                    ImmoToolDbUtils.close(calendarCollection);
                    calendarCollection = null;
                }
            }
            
            @Override
            protected void succeeded(DefaultComboBoxModel model) {
                super.succeeded(model);
                // Starts with no selection, so a UId that is not found leaves the box empty
                // instead of at the placeholder.
                calendarEntryField.setSelectedIndex(-1);
                // Scans for the entry whose UId value matches and selects its index; non-entry
                // items such as the null placeholder at index 0 are skipped.
                if (selectedEntryUId!=null) {
                    for (int i=0; i<model.getSize(); i++) {
                        Object obj = model.getElementAt(i);
                        if (!( obj instanceof CalendarEntry)) continue;
                        CalendarEntry entry = (CalendarEntry) obj;
                        if (selectedEntryUId.equals(entry.getUId().getValue())) {
                            calendarEntryField.setSelectedIndex(i);
                            return;
                        }
                    }
                }
            }
        };
        calendarEntryTask = task;
        return task;
    }
    
    /**
     * Same busy-label pattern as the entry reload, but it fills the calendar group box and
     * preselects by calendar id.
     */
    private Task reloadCalendarGroups(final long selectedGroupId) {
        if (calendarGroupTask!=null) {
            LOGGER.info("cancel running group-task...");
            calendarGroupTask.cancel(true);
        }
        
        calendarGroupField.setEnabled(false);
        calendarGroupField.setVisible(false);
        calendarGroupBusyField.setVisible(true);
        calendarGroupBusyField.setBusy(true);
        calendarGroupBusyField.setText(resourceMap.getString("message.doSearchEntries"));
        
        Task task = new ImmoToolTask<DefaultComboBoxModel>() {
            @Override
            protected DefaultComboBoxModel executeTask() throws Exception {
                if (calendarCollection == null) {
                    calendarCollection = CalendarPluginUtils.openPluginCollection("");
                }
                DefaultComboBoxModel model = loadCalendarGroupModel(calendarCollection);
                calendarGroupBusyField.setText(resourceMap.getString("message.doRefreshBox"));
                calendarGroupField.setModel(model);
                return model;
            }
            
            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantLoadCalendarGroups"), ex
                );
            }
            
            @Override
            protected void finished() {
                super.finished();
                calendarGroupField.setEnabled(true);
                calendarGroupField.setVisible(true);
                calendarGroupBusyField.setVisible(false);
                calendarGroupBusyField.setBusy(false);
                calendarGroupTask = null;
                // Closes the shared collection only when no calendar entry task is registered.
                if (calendarCollection!=null && calendarEntryTask==null) {
                    ImmoToolDbUtils.close(calendarCollection);
                    calendarCollection = null;
                }
            }
            
            @Override
            protected void succeeded(DefaultComboBoxModel model) {
                super.succeeded(model);
                // Id 0 selects index 0, the placeholder, so the user sees the prompt; a positive
                // id selects the matching source; a negative id leaves the box with no selection.
                if (selectedGroupId==0) {
                    calendarGroupField.setSelectedIndex(0);
                } else if (selectedGroupId>0) {
                    // If no source has the given id the box stays unselected, so no entry reload
                    // follows for a calendar that no longer exists.
                    calendarGroupField.setSelectedIndex(-1);
                    for (int i=0; i<model.getSize(); i++) {
                        Object obj = model.getElementAt(i);
                        if (!(obj instanceof CalendarSource)) continue;
                        CalendarSource group = (CalendarSource) obj;
                        if (group.getCalendarId()==selectedGroupId) {
                            calendarGroupField.setSelectedIndex(i);
                            return;
                        }
                    }
                }
            }
        };
        calendarGroupTask = task;
        return task;
    }
    
    /**
     * Swaps the contact entry box for its busy label, registers a new task that loads the selected
     * group's rows and returns it for the caller to execute.
     */
    private Task reloadContactEntries(final long selectedEntryId) {
        if (contactEntryTask!=null) {
            LOGGER.info("cancel running entry-task...");
            contactEntryTask.cancel(true);
        }
        
        contactEntryField.setEnabled(false);
        contactEntryField.setVisible(false);
        contactEntryBusyField.setVisible(true);
        contactEntryBusyField.setBusy(true);
        contactEntryBusyField.setText(resourceMap.getString("message.doSearchEntries"));
        
        Task task = new ImmoToolTask<DefaultComboBoxModel>() {
            @Override
            protected DefaultComboBoxModel executeTask() throws Exception {
                if (contactCollection == null) {
                    contactCollection = ContactsPluginUtils.openPluginCollection("");
                }
                DefaultComboBoxModel model = loadContactEntryModel(contactCollection);
                contactEntryBusyField.setText(resourceMap.getString("message.doRefreshBox"));
                contactEntryField.setModel(model);
                return model;
            }
            
            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantLoadContactEntries"), ex
                );
            }
            
            @Override
            protected void finished() {
                super.finished();
                // An older, cancelled task returns here so it does not restore the box or null the
                // field while a newer reload is still registered.
                if (contactEntryTask!=this) return;
                contactEntryField.setEnabled(true);
                contactEntryField.setVisible(true);
                contactEntryBusyField.setVisible(false);
                contactEntryBusyField.setBusy(false);
                contactEntryTask = null;
                if (contactEntryIdOnLoad!=null) {
                    contactEntryIdOnLoad = null;
                }
                // Closes the shared contact collection only when no contact group task is
                // registered.
                if (contactCollection!=null && contactGroupTask==null) {
                    ImmoToolDbUtils.close(contactCollection);
                    contactCollection = null;
                }
            }
            
            @Override
            protected void succeeded(DefaultComboBoxModel model) {
                super.succeeded(model);
                contactEntryField.setSelectedIndex(-1);
                // Only a positive id is searched for; with 0 the box stays unselected, and its
                // tooltip falls back to the injected one through the entry listener.
                if (selectedEntryId>0) {
                    for (int i=0; i<model.getSize(); i++) {
                        Object obj = model.getElementAt(i);
                        if (!(obj instanceof ContactsEntry.Row)) continue;
                        ContactsEntry.Row entry = (ContactsEntry.Row) obj;
                        if (entry.id==selectedEntryId) {
                            contactEntryField.setSelectedIndex(i);
                            return;
                        }
                    }
                }
            }
            
        };
        contactEntryTask = task;
        return task;
    }
    
    /**
     * Same pattern as the calendar group reload, but for contact groups matched by getId.
     */
    private Task reloadContactGroups(final long selectedGroupId) {
        if (contactGroupTask!=null) {
            LOGGER.info("cancel running group-task...");
            contactGroupTask.cancel(true);
        }
        
        contactGroupField.setEnabled(false);
        contactGroupField.setVisible(false);
        contactGroupBusyField.setVisible(true);
        contactGroupBusyField.setBusy(true);
        contactGroupBusyField.setText(resourceMap.getString("message.doSearchEntries"));
        
        Task task = new ImmoToolTask<DefaultComboBoxModel>() {
            @Override
            protected DefaultComboBoxModel executeTask() throws Exception {
                if (contactCollection == null) {
                    contactCollection = ContactsPluginUtils.openPluginCollection("");
                }
                DefaultComboBoxModel model = loadContactGroupModel(contactCollection);
                contactGroupBusyField.setText(resourceMap.getString("message.doRefreshBox"));
                contactGroupField.setModel(model);
                return model;
            }
            
            @Override
            protected void failed(Throwable ex) {
                super.failed(ex);
                ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantLoadContactGroups"), ex
                );
            }
            
            @Override
            protected void finished() {
                super.finished();
                contactGroupField.setEnabled(true);
                contactGroupField.setVisible(true);
                contactGroupBusyField.setVisible(false);
                contactGroupBusyField.setBusy(false);
                // Clears its own registration before the close check, so the collection stays open
                // only while a contact entry task is still registered.
                contactGroupTask = null;
                if (contactCollection!=null && contactEntryTask==null) {
                    ImmoToolDbUtils.close(contactCollection);
                    contactCollection = null;
                }
            }
            
            @Override
            protected void succeeded(DefaultComboBoxModel model) {
                super.succeeded(model);
                // Id 0 selects the placeholder at index 0; a positive id selects the group with
                // that id, and if none matches the box is left unselected.
                if (selectedGroupId==0) {
                    contactGroupField.setSelectedIndex(0);
                } else if (selectedGroupId>0) {
                    contactGroupField.setSelectedIndex(-1);
                    for (int i=0; i<model.getSize(); i++) {
                        Object obj = model.getElementAt(i);
                        if (!(obj instanceof ContactsGroup)) continue;
                        ContactsGroup group = (ContactsGroup) obj;
                        if (group.getId()==selectedGroupId) {
                            contactGroupField.setSelectedIndex(i);
                            return;
                        }
                    }
                }
            }
        };
        contactGroupTask = task;
        return task;
    }
    
    /**
     * Checks every built box separately and shows all problems at once; on any problem it returns
     * without changing the entry.
     */
    public void save(ContactsEntryCalendar entry) {
        List<String> messages = new ArrayList<String>();
        
        // Each check counts the placeholder at index 0 and no selection (-1) as missing.
        if (contactGroupField!=null && contactGroupField.getSelectedIndex()<=0)
            messages.add(resourceMap.getString("error.noContactGroupSelected"));
        if (contactEntryField!=null && contactEntryField.getSelectedIndex()<=0)
            messages.add(resourceMap.getString("error.noContactEntrySelected"));
        if (calendarGroupField!=null && calendarGroupField.getSelectedIndex()<=0)
            messages.add(resourceMap.getString("error.noCalendarGroupSelected"));
        if (calendarEntryField!=null && calendarEntryField.getSelectedIndex()<=0)
            messages.add(resourceMap.getString("error.noCalendarEntrySelected"));
        
        // The error dialog lists every missing selection together under the invalid-input title.
        if (!messages.isEmpty()) {
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidInput"), messages);
            return;
        }
        
        // Notes pass through ImmoToolUtils.replaceTags and are trimmed before they are stored as
        // the description.
        entry.setDescription(ImmoToolUtils.replaceTags(notesField.getText()).trim());
        // Each value is written only for a built section; the validation above ensures a real item
        // is selected in each built box.
        if (calendarGroupField!=null) entry.setCalendarId(getSelectedCalendarSource().getCalendarId());
        if (calendarEntryField!=null) entry.setCalendarUid(getSelectedCalendarEntry().getUId().getValue());
        if (contactGroupField!=null) entry.setContactGroupId(getSelectedContactsGroup().getId());
        if (contactEntryField!=null) entry.setContactEntryId(getSelectedContactsEntry().id);
    }
    
    /**
     * Draws calendar entries as "date | summary" or "- | summary", prompt strings as they are, and
     * the null placeholder as a select prompt.
     */
    private final class CalendarEntryRenderer extends JLabel implements ListCellRenderer {
        
        public CalendarEntryRenderer() {
            super();
            setOpaque(true);
            setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        }
        
        @Override
        public Component getListCellRendererComponent(
                JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // The renderer is one reused label, so colours are set on every call to follow
            // selection state.
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof CalendarEntry) {
                CalendarEntry entry = (CalendarEntry) value;
                if (entry.getBegin()!=null) {
                    setText(DATEFORMAT_SHORT.format(entry.getBegin())+" | "+entry.getSummaryString());
                } else {
                    // An entry without a begin date gets "-" in the date slot so the list columns
                    // stay aligned.
                    setText("- | "+entry.getSummaryString());
                }
            } else if (value instanceof String) {
                setText((String)value);
            } else {
                // Index -1 is the closed box showing its selection and index 0 is the placeholder
                // row; both show the select prompt, while any other null row is blank.
                setText((index<=0) ? "[ "+resourceMap.getString("label.calendarEntryField.select")+" ]" : "");
            }
            return this;
        }
        
    }
    
    /**
     * Draws calendar sources as "#id | name", with the same string and placeholder handling as the
     * entry renderer.
     */
    private final class CalendarSourceRenderer extends JLabel implements ListCellRenderer {
        
        public CalendarSourceRenderer() {
            super();
            setOpaque(true);
            setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        }
        
        @Override
        public Component getListCellRendererComponent(
                JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof CalendarSource) {
                CalendarSource group = (CalendarSource) value;
                // For a source with calendar id 7 this gives "#7 | " followed by the source name.
                setText("#"+group.getCalendarId()+" | "+group.getName());
            } else if (value instanceof String) {
                setText((String)value);
            } else {
                setText((index<=0)?"[ "+resourceMap.getString("label.calendarGroupField.select")+" ]":"");
            }
            return this;
        }
    }
    
    /**
     * Contact rows are drawn by ContactsPluginUtils.prepareListCellRenderer; this renderer handles
     * the prompt strings and the placeholder itself.
     */
    private final class ContactEntryRenderer extends JLabel implements ListCellRenderer {
        
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            if (value instanceof ContactsEntry.Row) {
                ContactsEntry.Row entry = (ContactsEntry.Row) value;
                // Row rendering, including the selection state, is passed to the shared plugin
                // helper so contacts look the same here as in other contact lists.
                ContactsPluginUtils.prepareListCellRenderer(this, list, entry, index, isSelected, cellHasFocus);
            }
            else if (value instanceof String) {
                setText((String)value);
            }
            else {
                setText((index<=0)?"[ "+resourceMap.getString("label.calendarEntryField.select")+" ]":"");
            }
            return this;
        }
    }
    
    /**
     * Draws contact groups by name, prompt strings as they are, and the null placeholder as the
     * group select prompt.
     */
    private final class ContactGroupRenderer extends JLabel implements ListCellRenderer {
        
        public ContactGroupRenderer() {
            super();
            setOpaque(true);
            setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        }
        
        @Override
        public Component getListCellRendererComponent(
                JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof ContactsGroup) {
                ContactsGroup group = (ContactsGroup) value;
                setText(group.getName());
            } else if (value instanceof String) {
                setText((String)value);
            } else {
                // As in the other renderers, the closed box (-1) and the placeholder row (0) show
                // the prompt and other null rows are blank.
                setText((index<=0)?"[ "+resourceMap.getString("label.contactGroupField.select")+" ]":"");
            }
            return this;
        }
    }
    
}
