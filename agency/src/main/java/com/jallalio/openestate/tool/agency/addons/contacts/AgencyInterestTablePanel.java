/*
 * Shows the search mandates (interests) of the agency plugin in a filterable, sortable table, with
 * header buttons and a popup menu to create, view and remove mandates and to open the linked
 * address. doLoadInBackground reads all interests and then, in batches, the contacts entries,
 * contact groups and agency searches they point to, and builds the table rows afterwards on the
 * event thread. The four header filter fields record their last accepted value in filterValues
 * only to decide whether a keystroke changed anything; the table filters read the fields
 * themselves each time. updateLocalization sets text on the filter labels, so it can only run once
 * buildHeaderComponentForm has created them.
 */
package com.jallalio.openestate.tool.agency.addons.contacts;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPermission;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.contacts.ContactsPermission;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.extensions.EntryTableExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTable;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Main table panel for search mandates in agency plugin.
 *
 */
public final class AgencyInterestTablePanel extends AbstractMainTable {

   private final static Logger LOGGER = LoggerFactory.getLogger(AgencyInterestTablePanel.class);
   private final static I18n I18N = I18nFactory.getI18n(AgencyInterestTablePanel.class);

   /**
    * Identifier handed to the AgencyInterestTable constructor for this panel's table.
    */
   private static final String TABLE_ID = "AgencyInterestTablePanel.Table";

   /**
    * Indexes into filterValues, one per header filter; COUNT_FILTERS is the list size and must
    * stay one above the highest index.
    */
   private static final int FILTER_ID = 0;
   private static final int FILTER_PERSON = 1;
   private static final int FILTER_ADDRESS = 2;
   private static final int FILTER_STATUS = 3;
   private static final int COUNT_FILTERS = 4;

   /**
    * Last accepted value per filter, null for an empty filter; compared against new input so that
    * unchanged keystrokes don't trigger a table refresh.
    */
   private List<String> filterValues;

   private JLabel filterIdLabel;
   private JFormattedTextField filterIdField;

   private JLabel filterPersonLabel;
   private JTextField filterPersonField;

   private JLabel filterAddressLabel;
   private JTextField filterAddressField;

   private JLabel filterStatusLabel;
   private JComboBox filterStatusField;

   private Table table;

   private AbstractI18nAction refreshAction;
   private AbstractI18nAction createAction;
   private AbstractI18nAction helpAction;
   private AbstractI18nAction closeAction;
   private AbstractI18nAction showActionsAction;

   /**
    * Constructs the panel.
    */
   private AgencyInterestTablePanel() {
      super();
      // Dereferences the filter labels, which exist only after buildHeaderComponentForm has run.
      updateLocalization();
   }

   @Override
   protected void buildHeaderComponentButtons(final ButtonBarBuilder builder) {
      // These actions are kept as fields because setButtonsEnabled switches them on and off later;
      // it would fail if called before this method has run.
      refreshAction = createDefaultRefreshAction();
      createAction = new InterestAddAction();
      helpAction = createDefaultHelpAction();
      closeAction = createDefaultCloseAction();
      // The show-actions button opens the same popup as the table's context menu and is only
      // meaningful while rows are selected.
      showActionsAction = createDefaultShowActionsAction(ImmoToolEnvironment.getResourceIcon("find.png", 16));

      final JButton refreshButton = new JButton(refreshAction);
      final JButton createButton = new JButton(createAction);
      final JButton showButton = new JButton(showActionsAction);
      final JButton helpButton = new JButton(helpAction);
      final JButton closeButton = new JButton(closeAction);

      builder.addRelatedGap();
      builder.addFixed(refreshButton);
      builder.addRelatedGap();
      builder.addFixed(createButton);
      builder.addRelatedGap();
      builder.addFixed(showButton);

      builder.addRelatedGap();
      builder.addFixed(helpButton);

      builder.addRelatedGap();
      builder.addFixed(closeButton);
   }

   @Override
   protected JComponent buildHeaderComponentForm() {
      // Pre-filled with one null per filter, because the key listeners use List.set, which throws
      // for an index not yet present.
      filterValues = new ArrayList<String>();
      for (int i = 0; i < COUNT_FILTERS; i++) {
         filterValues.add(null);
      }

      // build id part
      filterIdLabel = new JLabel();
      // Integer-only formatter, so the field's value is a Number that the id filter in createTable
      // can read.
      filterIdField = new JFormattedTextField(NumberFormat.getIntegerInstance());
      filterIdField.addKeyListener(new KeyAdapter() {
         @Override
         public void keyReleased(final KeyEvent e) {
            // A disabled field ignores keystrokes, so no refresh runs while the table is loading.
            if (!filterIdField.isEnabled()) {
               return;
            }

            try {
               // commitEdit throws when the text can't be parsed; the value is then cleared, so
               // the id filter sees null and accepts every row.
               filterIdField.commitEdit();
            } catch (Exception ex) {
               filterIdField.setValue(null);
            }

            // Null when the text is not a valid integer; for valid input such as " 12 " the
            // trimmed text "12" is kept.
            final String text = (filterIdField.isEditValid() ? filterIdField.getText().trim() : null);
            // Both checks ignore case. Clearing the field once stores "" rather than null, and
            // later empty keystrokes still match that "" and are skipped.
            if (StringUtils.isEmpty(text) && (filterValues.get(FILTER_ID) == null)) {
               // no change
               return;
            } else if (text != null && text.equalsIgnoreCase(filterValues.get(FILTER_ID))) {
               // no change
               return;
            }
            filterValues.set(FILTER_ID, text);
            // Delayed update, so a burst of typing doesn't re-filter on every key.
            updateFilters(true);
         }
      });

      // build person part
      filterPersonLabel = new JLabel();
      filterPersonField = new JTextField();
      filterPersonField.addKeyListener(new KeyAdapter() {
         @Override
         public void keyReleased(final KeyEvent e) {
            if (!filterPersonField.isEnabled()) {
               return;
            }
            // Trimmed, so leading or trailing spaces never count as a change.
            final String text = filterPersonField.getText().trim();
            if (StringUtils.isEmpty(text) && (filterValues.get(FILTER_PERSON) == null)) {
               // no change
               return;
            } else if (text.equalsIgnoreCase(filterValues.get(FILTER_PERSON))) {
               // no change
               return;
            }
            filterValues.set(FILTER_PERSON, text);
            updateFilters(true);
         }
      });

      // build address part
      filterAddressLabel = new JLabel();
      filterAddressField = new JTextField();
      filterAddressField.addKeyListener(new KeyAdapter() {
         @Override
         public void keyReleased(final KeyEvent e) {
            if (!filterAddressField.isEnabled()) {
               return;
            }
            final String text = filterAddressField.getText().trim();
            if (StringUtils.isEmpty(text) && (filterValues.get(FILTER_ADDRESS) == null)) {
               // no change
               return;
            } else if (text.equalsIgnoreCase(filterValues.get(FILTER_ADDRESS))) {
               // no change
               return;
            }
            // Stored only for change detection; the address filter reads the field's text again on
            // its own.
            filterValues.set(FILTER_ADDRESS, text);
            updateFilters(true);
         }
      });

      // build status part
      filterStatusLabel = new JLabel();
      filterStatusField = new JComboBox();
      // The renderer shows "-" for the null entry, which stands for "any status".
      filterStatusField.setRenderer(new AgencyContactsUtils.InterestStatusRenderer("-"));
      // Null first, so the combo box starts with no status filter selected.
      filterStatusField.addItem(null);
      for (final DbAgencyInterest.Status statusId : DbAgencyInterest.Status.values()) {
         filterStatusField.addItem(statusId);
      }
      filterStatusField.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(final ActionEvent e) {
            if (!filterStatusField.isEnabled()) {
               return;
            }
            final DbAgencyInterest.Status status = (DbAgencyInterest.Status) filterStatusField.getSelectedItem();
            // A status counts as unchanged when its enum name equals the stored value, ignoring
            // case.
            if (status == null && (filterValues.get(FILTER_STATUS) == null)) {
               // no change
               return;
            } else if (status != null && status.name().equalsIgnoreCase(filterValues.get(FILTER_STATUS))) {
               // no change
               return;
            }
            // Stores the enum name, matching the comparison above; null clears the filter.
            filterValues.set(FILTER_STATUS, (status != null ? status.name() : null));
            updateFilters(true);
         }
      });

      // build GUI
      final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu, 3dlu,"
              + " right:pref, 3dlu, 30dlu:grow, 3dlu,"
              + " right:pref, 3dlu, 30dlu:grow, 3dlu,"
              + " right:pref, 3dlu, pref");
      // nextRow opens the single row and every later call reuses it through row().
      builder.add(filterIdLabel).xy(1, builder.nextRow());
      builder.add(filterIdField).xy(3, builder.row());
      builder.add(filterPersonLabel).xy(5, builder.row());
      builder.add(filterPersonField).xy(7, builder.row());
      builder.add(filterAddressLabel).xy(9, builder.row());
      builder.add(filterAddressField).xy(11, builder.row());
      builder.add(filterStatusLabel).xy(13, builder.row());
      builder.add(filterStatusField).xy(15, builder.row());

      return builder.getPanel();
   }

   /**
    * Creates a new search mandates panel.
    * 
    * @return a new search mandates panel
    */
   public static AgencyInterestTablePanel createTab() {
      return new AgencyInterestTablePanel();
   }

   @Override
   protected JXTable createTable() {
      // Each filter added below must accept a row for it to stay visible, so the four header
      // filters are combined with AND.
      table = new Table();

      // filter for id column
      table.addFilter(new AbstractTable.Filter<AgencyInterestTable.Row>() {
         @Override
         public boolean include(final AgencyInterestTable.Row row) {
            // Reads the field's committed value rather than filterValues, so an invalid entry
            // means no id filtering.
            final Number idNumber = (Number) (filterIdField.isEditValid() ? filterIdField.getValue() : null);
            if (idNumber == null) {
               return true;
            }
            // Prefix match on the decimal text: a filter of 12 keeps ids 12, 120 and 1234 but not
            // 312.
            return StringUtils.startsWithIgnoreCase(String.valueOf(row.getInterest().id), String.valueOf(idNumber));
         }
      });

      // filter for address column
      table.addFilter(new AbstractTable.Filter<AgencyInterestTable.Row>() {
         // Cache of the last filter text and its compiled pattern, rebuilt only when the text
         // changes other than in case, so the pattern isn't recompiled for every row.
         private String value = null;
         private Pattern pattern = null;

         @Override
         public boolean include(final AgencyInterestTable.Row row) {
            // accept every row, if no filter value is given
            final String check = StringUtils.trimToNull(filterAddressField.getText());
            if (check == null) {
               return true;
            }
            if (value == null || !check.equalsIgnoreCase(value)) {
               value = check;
               pattern = createPattern(value);
            }

            final CompanyAddressImpl address = row.getEntry().address;
            // find() matches anywhere in each value; null address parts become "" via trimToEmpty,
            // so a row passes if the postal code, city, district, region or written street
            // matches.
            return (pattern.matcher(StringUtils.trimToEmpty(address.getPostalCode())).find()
                    || pattern.matcher(StringUtils.trimToEmpty(address.getCity())).find()
                    || pattern.matcher(StringUtils.trimToEmpty(address.getDistrict())).find()
                    || pattern.matcher(StringUtils.trimToEmpty(address.getRegion())).find()
                    || pattern.matcher(StringUtils.trimToEmpty(address.writeStreet())).find());
         }
      });

      // filter for person column
      table.addFilter(new AbstractTable.Filter<AgencyInterestTable.Row>() {
         // Same text-to-pattern cache as the address filter, kept separately so the two filters
         // don't overwrite each other's pattern.
         private String value = null;
         private Pattern pattern = null;

         @Override
         public boolean include(final AgencyInterestTable.Row row) {
            // accept every row, if no filter value is given
            final String check = StringUtils.trimToNull(filterPersonField.getText());
            if (check == null) {
               return true;
            }
            if (value == null || !check.equalsIgnoreCase(value)) {
               value = check;
               pattern = createPattern(value);
            }

            final CompanyAddressImpl address = row.getEntry().address;
            // A row passes when either the last name or the first name matches.
            return (pattern.matcher(StringUtils.trimToEmpty(address.getPersonLastName())).find()
                    || pattern.matcher(StringUtils.trimToEmpty(address.getPersonFirstName())).find());
         }
      });

      // filter for status column
      table.addFilter(new AbstractTable.Filter<AgencyInterestTable.Row>() {
         @Override
         public boolean include(final AgencyInterestTable.Row row) {
            final DbAgencyInterest.Status statusFilter = (DbAgencyInterest.Status) filterStatusField.getSelectedItem();
            // The null combo entry keeps every row; otherwise the row's status must equal the
            // selected enum constant.
            return statusFilter == null || statusFilter.equals(row.getInterest().status);
         }
      });

      return table;
   }

   @Override
   protected void doHelp() {
   }

   /**
    * Removes the selected mandates after a permission check and a confirmation; the database work
    * runs in InterestRemoveTask, which also removes the rows from the table.
    */
   private void doInterestRemove() {
      if (!AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_REMOVE)) {
         return; // not allowed
      }

      // Selected indexes are view indexes, which differ from model indexes once the table is
      // sorted or filtered.
      int[] rows = table.getSelectedRows();
      if (ArrayUtils.isEmpty(rows)) {
         return;
      }
      // convert to model rows
      final List<Long> idList = new ArrayList<Long>();
      for (int row : rows) {
         // Converted before reading the id, otherwise a sorted table would hand back the id of a
         // different mandate.
         row = table.convertRowIndexToModel(row);
         final long id = table.getInterestIdAt(row);
         idList.add(id);
      }

      // confirm removal of the search mandates
      if (!ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to remove the selected search mandates?"), this)) {
         return; // user abort
      }
      // Unboxed because the handler takes a long array.
      final long[] ids = ArrayUtils.toPrimitive(idList.toArray(new Long[idList.size()]));
      final InterestRemoveTask task = new InterestRemoveTask(ids);
      ImmoToolUtils.executeTask(task);
   }

   /**
    * Opens a view task for each selected mandate, in selection order, but no more than ten.
    */
   private void doInterestView() {
      if (!AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS)) {
         return; // not allowed
      } else if (table.getSelectedRowCount() < 1) {
         return;
      }

      final int count = table.getSelectedRowCount();

      int index = 0;
      final ImmoToolProject project = ImmoToolProject.getAppInstance();
      for (int row : table.getSelectedRows()) {
         row = table.convertRowIndexToModel(row);
         final long id = table.getInterestIdAt(row);
         // The last argument is true only when exactly one row is selected.
         final AgencyInterestViewTask task = new AgencyInterestViewTask(project.getDbDriver(), id, (count == 1));
         ImmoToolUtils.executeTask(task);

         // Caps the number of opened views at ten: with 25 rows selected, only the first ten get a
         // task.
         if (++index >= 10) {
            break; // maximum of 10 views reached
         }
      }
   }

   /**
    * Runs off the event thread; data is gathered into local collections and handed to the event
    * thread in one batch at the end.
    */
   @Override
   protected void doLoadInBackground(final Connection db) throws Exception {
      // Disabling the table also makes the filter listeners ignore input while rows are replaced.
      table.setEnabled(false);
      table.clearSelection();
      table.clearRows();
      updateFilters(false);

      // setup temp containers for later EDT usage
      final List<DbAgencyInterest> interests = new ArrayList<DbAgencyInterest>();
      final Map<Long, String> contactsGroups = new HashMap<Long, String>();
      final Map<Long, DbContactsEntry> contactsEntries = new HashMap<Long, DbContactsEntry>();
      final Map<Long, DbAgencySearch> agencySearches = new HashMap<Long, DbAgencySearch>();

      // load data
      try {
         // get DB handlers
         final DbAgencyInterestsHandler interestsHandler = AgencyContactsUtils.getInterestsHandler();
         final DbContactsHandler contactsHandler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
         final DbAgencySearchesHandler searchesHandler = AgencyPlugin.getDbAgencyExtension().getSearchesHandler();

         // load search mandates from database
         final DbAgencyInterest[] interestsArray = interestsHandler.getInterests(db);
         interests.addAll(Arrays.asList(interestsArray));
         for (final DbAgencyInterest interest : interestsArray) {
            // Null placeholders gather each referenced id once; for example, five interests
            // sharing one contact add a single key.
            if (!contactsEntries.containsKey(interest.contactsEntryId)) {
               contactsEntries.put(interest.contactsEntryId, null);
            }
            if (!agencySearches.containsKey(interest.agencySearchId)) {
               agencySearches.put(interest.agencySearchId, null);
            }
         }

         // load addresses from database
         for (final DbContactsGroup group : contactsHandler.getGroups(db)) {
            contactsGroups.put(group.id, group.name);
         }
         // The set of distinct contact ids becomes the batch query argument, so entries are
         // fetched with one call instead of one per interest.
         final Long[] contactsIds = contactsEntries.keySet().toArray(new Long[contactsEntries.size()]);
         final long[] contactsIdsPrimitive = ArrayUtils.toPrimitive(contactsIds);
         final DbContactsEntry[] contactsEntriesArray = contactsHandler.getEntries(db, contactsIdsPrimitive);
         // Fills in settings on the entries just fetched before they are stored in the map.
         contactsHandler.loadEntrySettings(db, contactsEntriesArray);
         for (final DbContactsEntry entry : contactsEntriesArray) {
            // Overwrites the placeholders; ids with no stored entry keep their null value.
            contactsEntries.put(entry.id, entry);
         }

         // load agency searches from database
         final Long[] agencySearchesIds = agencySearches.keySet().toArray(new Long[agencySearches.size()]);
         final long[] agencySearchesIdsPrimitive = ArrayUtils.toPrimitive(agencySearchesIds);
         final DbSearch[] agencySearchesArray = searchesHandler.getSearches(db, agencySearchesIdsPrimitive);
         searchesHandler.loadValueConditions(db, agencySearchesArray);
         for (final DbSearch search : agencySearchesArray) {
            // Cast because the handler returns the general DbSearch type.
            agencySearches.put(search.id, (DbAgencySearch) search);
         }
      } finally {

         // Posted from finally, so the table is filled with whatever was loaded and re-enabled
         // even when a query above throws.
         SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
               try {
                  // add loaded data into table
                  for (final DbAgencyInterest interest : interests) {
                     // get corresponding contact
                     final DbContactsEntry contact = (interest.contactsEntryId > 0 && contactsEntries.containsKey(interest.contactsEntryId)
                             ? contactsEntries.get(interest.contactsEntryId)
                             : null);

                     // get corresponding agency search
                     final DbAgencySearch search = (interest.agencySearchId > 0 && agencySearches.containsKey(interest.agencySearchId)
                             ? agencySearches.get(interest.agencySearchId)
                             : null);

                     // get corresponding group
                     final String groupName = (contact != null && contactsGroups.containsKey(contact.groupId)
                             ? contactsGroups.get(contact.groupId)
                             : null);

                     final AgencyInterestTable.Row row = new AgencyInterestTable.Row(contact, groupName, interest, search);
                     table.addRow(row);
                  }
               } finally {
                  // In finally, so the table can't stay disabled if adding a row throws; the
                  // filters are then applied to the new rows.
                  table.setEnabled(true);
                  updateFilters(true);
               }
            }
         });
      }
   }

   public void doRefresh() {
      // Reloads every row from the database of the current project.
      loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
   }

   /**
    * Builds the popup for the selected rows; with nothing selected no menu is shown.
    */
   protected void doShowActions(final Component invoker, final int posX, final int posY) {
      if (table.getSelectedRowCount() < 1) {
         return; // no row selected
      }

      final JPopupMenu menu = new JPopupMenu();
      menu.add(new InterestViewAction());
      menu.add(new InterestRemoveAction());
      menu.addSeparator();

      final JMenu contactsMenu = new JMenu(StringUtils.capitalize(I18N.tr("actions for address")));
      // The address submenu stays visible but disabled without permission to use the contacts
      // plugin.
      contactsMenu.setEnabled(ContactsPlugin.isUserAllowedTo(ContactsPermission.USE_PLUGIN));
      contactsMenu.setIcon(ImmoToolEnvironment.getResourceIcon("edit_user.png", 16));
      contactsMenu.add(new ContactsEntryViewAction());
      menu.add(contactsMenu);

      // get selected contact IDs
      final List<Long> idList = new ArrayList<Long>();
      // Collects the contact entry id of each selected row, via model indexes, for the add-ons
      // below.
      for (int row : table.getSelectedRows()) {
         row = table.convertRowIndexToModel(row);
         final long id = table.getContactEntryIdAt(row);
         idList.add(id);
      }
      final Long[] ids = idList.toArray(new Long[idList.size()]);

      // add optional menu items
      for (final EntryTableExtension addon : table.getAddons()) {
         final JMenuItem[] items = addon.createActionMenuItems(ImmoToolProject.getAppInstance(), ids, this);
         if (!ArrayUtils.isEmpty(items)) {
            for (final JMenuItem item : items) {
               contactsMenu.add(item);
            }
         }
      }

      menu.show(invoker, posX, posY);
   }

   @Override
   protected Icon getHeaderIcon() {
      return ImmoToolEnvironment.getResourceIcon("find.png", 32);
   }

   @Override
   protected String getHeaderTitle() {
      return StringUtils.capitalize(I18N.tr("table of search mandates"));
   }

   @Override
   public String getTabTitle() {
      return StringUtils.capitalize(I18N.tr("search mandates"));
   }

   @Override
   public String getTabToolTipText() {
      return I18N.tr("This tab contains a table of search mandates.");
   }

   /**
    * Appends the row count when there are rows: with 3 rows it reads "Search result / 3 entries"
    * in English, and with none just "Search result".
    */
   protected String getTableTitle() {
      String title = StringUtils.capitalize(I18N.tr("search result"));

      // The table doesn't exist before createTable runs, so a count of zero is used then.
      int count = (table != null ? table.getRowCount() : 0);
      if (count > 0) {
         title += " / ";
         title += I18N.trn("{0} entry", "{0} entries", count, count);
      }

      return title;
   }

   @Override
   protected boolean isLoadedInBackground() {
      return true;
   }

   @Override
   protected void setButtonsEnabled(final boolean enabled) {
      super.setButtonsEnabled(enabled);
      refreshAction.setEnabled(enabled);
      // Creating needs the edit permission as well as the enabled state.
      createAction.setEnabled(enabled && AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_EDIT));
      helpAction.setEnabled(enabled);
      closeAction.setEnabled(enabled);
      // Tied to the selection so it matches what doSelect sets when the selection changes.
      showActionsAction.setEnabled(enabled && table.getSelectedRowCount() > 0);
   }

   /**
    * Re-applies the table filters and then the localized texts, so the header stays in step with
    * the filtered rows.
    */
   private void updateFilters(final boolean delayed) {
      table.updateFilters(delayed);
      updateLocalization();
   }

   @Override
   protected void updateLocalization() {
      super.updateLocalization();
      filterIdLabel.setText(I18N.tr("ID") + ":");
      filterPersonLabel.setText(StringUtils.capitalize(I18N.tr("person")) + ":");
      filterAddressLabel.setText(StringUtils.capitalize(I18N.tr("address")) + ":");
      filterStatusLabel.setText(StringUtils.capitalize(I18N.tr("status")) + ":");
   }

   /**
    * Table of search mandates in agency plugin.
    *
    */
   private class Table extends AgencyInterestTable<AgencyInterestTable.Row> {

      public Table() {
         super(TABLE_ID);
      }

      @Override
      protected void doRemove() {
         AgencyInterestTablePanel.this.doInterestRemove();
      }

      @Override
      protected void doSelect() {
         // Keeps the show-actions button in step with the selection.
         showActionsAction.setEnabled(getSelectedRowCount() > 0);
      }

      @Override
      protected void doShowActions(final int posX, final int posY) {
         AgencyInterestTablePanel.this.doShowActions(this, posX, posY);
      }

      @Override
      protected void doView() {
         AgencyInterestTablePanel.this.doInterestView();
      }
   }

   /**
    * Opens the address form of the linked contact entry.
    */
   private class ContactsEntryViewAction extends AbstractI18nAction {

      public ContactsEntryViewAction() {
         super();
         setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit.png", 16));
         setEnabled(ContactsPlugin.isUserAllowedTo(ContactsPermission.USE_PLUGIN));
         updateLocalization();
      }

      @Override
      public void actionPerformed(final ActionEvent e) {
         if (table.getSelectedRowCount() < 1) {
            return;
         }

         // get selected address ID
         int row = table.getSelectedRow();
         row = table.convertRowIndexToModel(row);
         final long id = table.getContactEntryIdAt(row);

         // perform action
         final ContactsPlugin.EntryFormAction action = new ContactsPlugin.EntryFormAction(id);
         action.actionPerformed(e);
      }

      @Override
      protected void updateLocalization() {
         setName(StringUtils.capitalize(I18N.tr("show address")));
         setShortDescription(I18N.tr("Show details about the address."));
      }
   }

   /**
    * Static, because it uses no panel state; the form action it delegates to handles the new
    * mandate.
    */
   private static class InterestAddAction extends AbstractI18nAction {

      public InterestAddAction() {
         super();
         setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
         setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_EDIT));
         updateLocalization();
      }

      @Override
      public void actionPerformed(final ActionEvent e) {
         final AgencyContactsUtils.InterestFormAction action = new AgencyContactsUtils.InterestFormAction();
         action.actionPerformed(e);
      }

      @Override
      protected void updateLocalization() {
         setName(StringUtils.capitalize(I18N.tr("new")));
         setShortDescription(I18N.tr("Add a new search mandate."));
      }
   }

   private class InterestRemoveAction extends AbstractI18nAction {

      public InterestRemoveAction() {
         super();
         setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
         setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_REMOVE));
         updateLocalization();
      }

      @Override
      public void actionPerformed(final ActionEvent e) {
         AgencyInterestTablePanel.this.doInterestRemove();
      }

      @Override
      protected void updateLocalization() {
         setName(StringUtils.capitalize(I18N.tr("remove mandate")));
         setShortDescription(I18N.tr("Remove the selected search mandates."));
      }
   }

   /**
    * Deletes the given mandates in the background and then drops their rows from the table.
    */
   private class InterestRemoveTask extends ImmoToolTask<Boolean, Void> {

      private final long[] interestIds;

      /**
       * Constructs a new remove GUI and DB task.
       * 
       * @param interestIds
       *          IDs of the search mandates to remove
       */
      public InterestRemoveTask(final long[] interestIds) {
         // Holds the id array as given; succeeded uses the same ids to find rows to remove.
         this.interestIds = interestIds;
      }

      @Override
      protected Boolean doInBackground() throws Exception {
         final ImmoToolProject project = ImmoToolProject.getAppInstance();
         final DbAgencyInterestsHandler interestsHandler = AgencyContactsUtils.getInterestsHandler();
         Connection db = null;

         try {
            // remove entries in separate DB connection
            db = project.getDbConnection();
            interestsHandler.removeInterests(db, interestIds);
            return true;
         } finally {
            JdbcUtils.closeQuietly(db);
         }
      }

      @Override
      protected void failed(final Throwable t) {
         super.failed(t);
         // Reports the failure with the exception attached, over the application frame.
         ImmoToolUtils.showMessageErrorDialog("Can't remove search requests!", t, ImmoToolEnvironment.getFrame());
      }

      @Override
      protected void finished() {
         super.finished();
         // Re-enables the panel's buttons once the task is over.
         setButtonsEnabled(true);
      }

      @Override
      protected void succeeded(final Boolean result) {
         super.succeeded(result);

         // Only a TRUE result removes rows, so the table keeps them unless the removal reported
         // success.
         if (!Boolean.TRUE.equals(result)) {
            return; // entries weren't deleted
         }

         // remove entries from table
         for (final long interestId : interestIds) {
            // Looked up again for every id because each removal shifts the indexes of later rows;
            // -1 means the mandate is no longer shown.
            final int row = table.getRowForInterestId(interestId);
            if (row > -1) {
               table.removeRow(row);
            }
         }
      }
   }

   /**
    * Popup menu entry that opens views of the selected mandates.
    */
   private class InterestViewAction extends AbstractI18nAction {

      public InterestViewAction() {
         super();
         setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit.png", 16));
         setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS));
         updateLocalization();
      }

      @Override
      public void actionPerformed(final ActionEvent e) {
         AgencyInterestTablePanel.this.doInterestView();
      }

      @Override
      protected void updateLocalization() {
         setName(StringUtils.capitalize(I18N.tr("show mandate")));
         setShortDescription(I18N.tr("Show the selected search mandates."));
      }
   }
}
