package com.jallalio.openestate.tool.agency.addons.contacts;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.db.DbLanguagesHandler;
import com.jallalio.openestate.impl.db.DbObject;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstateTable;
import com.jallalio.openestate.tool.agency.AgencyPermission;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.AgencySearchCriteriaPanel;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestOffer;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.contacts.ContactsEntryExtendedAddressPanel;
import com.jallalio.openestate.tool.contacts.ContactsEntryField;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewDetailsPanel;
import com.jallalio.openestate.tool.contacts.ContactsPermission;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainView;
import com.jallalio.openestate.tool.gui.AbstractMainViewTab;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DefaultAutoCompleteField;
import com.jallalio.openestate.tool.gui.DefaultDatePicker;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultTextArea;
import com.jallalio.openestate.tool.utils.AbstractRenderer;
import com.jallalio.openestate.tool.utils.StatusNotification;
import com.jallalio.openestate.tool.utils.forms.ModificationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This GUI component shows the details of a search mandate.
 */
public final class AgencyInterestViewPanel extends AbstractMainView {

    //--------------------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------------------
    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyInterestViewPanel.class);
    /**
     * Translator for all user-visible texts of the panel and its nested tabs, actions and
     * renderers; tr, trn and trc calls below go through it.
     */
    private static final I18n I18N = I18nFactory.getI18n(AgencyInterestViewPanel.class);
    /**
     * Identifier handed to the AgencyEstateTable constructor of OffersTable; the found-properties
     * table gets the separate SEARCH_TABLE_ID below, so the two tables never share an identifier.
     */
    private static final String OFFER_TABLE_ID = "AgencyInterestViewPanel.OffersTable"; // NOI18N
    private static final String SEARCH_TABLE_ID = "AgencyInterestViewPanel.OffersSearchTable"; // NOI18N

    //--------------------------------------------------------------------------
    // Instance variables
    //--------------------------------------------------------------------------
    private DbAgencyInterest currentInterest = null;
    /**
     * Search belonging to currentInterest. setInterest clears it, and the finally block of
     * doLoadInBackground replaces a missing one with an empty search holding a SearchImpl item, so
     * after a load it is non-null. OffersSearchTask overwrites its fields from the search tab
     * before matching properties.
     */
    private DbAgencySearch currentSearch = null;
    /**
     * Id of the interest after the current one in the handler's id list; 0 means there is none,
     * which disables viewNextAction in setButtonsEnabled and makes doViewNext do nothing.
     */
    private long nextInterestId = 0;
    /**
     * Id of the interest before the current one; 0 means none, with the same effect on
     * viewPrevAction and doViewPrevious as nextInterestId has on the next button.
     */
    private long prevInterestId = 0;
    /**
     * Edit right for the loaded interest: starts as the INTERESTS_EDIT plugin permission and is
     * narrowed in doLoadInBackground by the write permission of the principal's contacts group.
     * doSubmit, doCopy and the submit button check it.
     */
    private boolean mayEditInterest = false;
    /**
     * Removal right, computed like mayEditInterest but from INTERESTS_REMOVE; doRemove and the
     * remove entry of the actions menu depend on it.
     */
    private boolean mayRemoveInterest = false;
    //
    private InterestTab interestTab;
    /**
     * The tab fields are assigned once in buildMainComponentTabs and used by the do* handlers and
     * by the tabs themselves through the outer instance.
     */
    private DetailsTab detailsTab;
    private SearchTab searchTab;
    /**
     * offersTab stays null when the user lacks the properties permission, so every offers handler
     * and setMatchingObjectsCount starts with a null check.
     */
    private OffersTab offersTab;
    private NotesTab notesTab;
    //
    private AbstractI18nAction submitAction;
    /**
     * Header actions created in buildHeaderComponentButtons; setButtonsEnabled dereferences all of
     * them, so it must not run before the header has been built.
     */
    private AbstractI18nAction helpAction;
    private AbstractI18nAction closeAction;
    private AbstractI18nAction showActionsAction;
    private AbstractI18nAction viewNextAction;
    private AbstractI18nAction viewPrevAction;

    //--------------------------------------------------------------------------
    /**
     * Creates a new instance.
     */
    private AgencyInterestViewPanel() {
    }

    //--------------------------------------------------------------------------
    @Override
    protected JComponent buildFooterComponent() {
        // The footer is the info panel into which setMatchingObjectsCount writes the clickable
        // "matching properties" message.
        return createInfoPanel();
    }

    //--------------------------------------------------------------------------
    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        // The submit button starts enabled only with the INTERESTS_EDIT permission; later calls to
        // setButtonsEnabled also require mayEditInterest, which can be stricter once the contacts
        // group has been checked.
        this.submitAction = createDefaultSubmitAction(AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_EDIT));
        this.helpAction = createDefaultHelpAction();
        this.closeAction = createDefaultCloseAction();
        this.viewNextAction = createDefaultViewNextAction();
        this.viewPrevAction = createDefaultViewPreviousAction();
        this.showActionsAction = createDefaultShowActionsAction(ImmoToolEnvironment.getResourceIcon("find.png", 16)); // NOI18N
        // Buttons are laid out left to right as previous, next, submit, actions, help and close,
        // with a related gap before each one.
        builder.addRelatedGap();
        builder.addFixed(new JButton(viewPrevAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(viewNextAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(submitAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(showActionsAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(helpAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(closeAction));
    }

    //--------------------------------------------------------------------------
    @Override
    protected void buildMainComponentTabs(JTabbedPane tabs) {
        // The interest tab is built first because DetailsTab receives its address panel. That
        // panel's load and setEnabled overrides forward to detailsTab and notesTab, so both fields
        // must be assigned before the panel is loaded or toggled, which only happens later in
        // updateAddressForm.
        this.interestTab = ImmoToolUtils.addTab(new InterestTab(), tabs);
        this.detailsTab = ImmoToolUtils.addTab(new DetailsTab(interestTab.addressPanel), tabs);
        this.searchTab = ImmoToolUtils.addTab(new SearchTab(), tabs);
        // Without the properties permission the offers tab is never created; offersTab stays null
        // and the offers handlers return early.
        if (AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES)) {
            this.offersTab = ImmoToolUtils.addTab(new OffersTab(), tabs);
        } else {
            offersTab = null;
        }
        this.notesTab = ImmoToolUtils.addTab(new NotesTab(), tabs);
    }

    //--------------------------------------------------------------------------
    /**
     * Creates a view panel for a default interest entry.
     *
     * @return the GUI component
     */
    public static AgencyInterestViewPanel createTab() {
        // An empty DbAgencyInterest has id 0, so the header and tab title read "New search
        // mandate" and the panel behaves as a creation form.
        return createTab(new DbAgencyInterest());
    }

    //--------------------------------------------------------------------------
    /**
     * Creates a view panel for a specified interest entry.
     *
     * @param interest the interest entry
     * @return the GUI component
     */
    public static AgencyInterestViewPanel createTab(DbAgencyInterest interest) {
        // The constructor is private, so panels come only from createTab, which always passes the
        // interest through setInterest before the caller loads the panel.
        AgencyInterestViewPanel panel = new AgencyInterestViewPanel();
        panel.setInterest(interest);
        return panel;
    }

    //--------------------------------------------------------------------------
    @Override
    protected void doCopy() {
        // Copying uses the same checks as doSubmit, but SubmitTask gets saveAsCopy = true. It then
        // starts from a new DbAgencyInterest instead of re-reading the stored one, so saving
        // produces a separate mandate.
        if (!mayEditInterest) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }
        if (!validateTabs()) {
            return;
        }
        // Buttons stay disabled while the task runs; SubmitTask.finished turns them back on
        // whether the save succeeded or failed.
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new SubmitTask(getTabs(), true));
    }

    //--------------------------------------------------------------------------
    @Override
    protected void doHelp() {
    }

    //--------------------------------------------------------------------------
    @Override
    protected void doLoadInBackground(Connection dbConnection) throws Exception {
        // Runs on a background thread with a connection supplied by the base class; the handlers
        // are looked up once here and used for the neighbour ids, the search and the contacts
        // entry.
        final DbAgencyInterestsHandler interestsHandler = AgencyContactsUtils.getInterestsHandler();
        final DbAgencySearchesHandler searchesHandler = AgencyPlugin.getDbAgencyExtension().getSearchesHandler();
        final DbContactsHandler contactsHandler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
        //
        nextInterestId = 0;
        prevInterestId = 0;
        // Neighbour ids exist only for stored interests. Example: getInterestIds returns [3, 7, 9]
        // and the current id is 7, so idx = 1, prevInterestId = 3 and nextInterestId = 9; for id
        // 3, idx = 0, so prev stays 0 and only next is set.
        if ((currentInterest != null) && (currentInterest.id > 0)) {
            try {
                // The whole id array is fetched; the neighbours are read from the positions next
                // to the current id rather than by a separate query.
                long[] interestIds = interestsHandler.getInterestIds(dbConnection);
                int idx = ArrayUtils.indexOf(interestIds, currentInterest.id);
                if (idx > 0) {
                    prevInterestId = interestIds[idx - 1];
                }
                if (idx + 1 < interestIds.length) {
                    nextInterestId = interestIds[idx + 1];
                }
            } catch (Exception ex) {
                // A failed neighbour lookup is only logged, so both ids stay 0 and navigation is
                // disabled while the rest of the load continues.
                LOGGER.warn("Can't load previous & next dataset!"); // NOI18N
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex); // NOI18N
            }
        }
        // Permissions are recomputed on each load, so a reload picks up changed plugin rights
        // before the group check below narrows them.
        mayEditInterest = AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_EDIT);
        mayRemoveInterest = AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_REMOVE);
        // Cleared before the lookup so that a failed or missing search falls through to the empty
        // replacement in the finally block.
        currentSearch = null;
        DbContactsEntry contactsEntry = null;
        //
        try {
            // Only an interest with a stored search id loads one; the attribute conditions,
            // parameters and value conditions are read as well, so the search tab's criteria panel
            // and OffersTab matching get the complete search.
            if ((currentInterest != null) && (currentInterest.agencySearchId > 0)) {
                currentSearch = (DbAgencySearch) searchesHandler.getSearch(dbConnection, currentInterest.agencySearchId);
                if (currentSearch == null) {
                    LOGGER.warn("Can't find search #" + currentInterest.agencySearchId + "!"); // NOI18N
                } else {
                    searchesHandler.loadAttribConditions(dbConnection, currentSearch);
                    searchesHandler.loadParameters(dbConnection, currentSearch);
                    searchesHandler.loadValueConditions(dbConnection, currentSearch);
                }
            }
            // The principal's entry is loaded together with its settings; a missing entry is only
            // logged and later replaced by an empty DbContactsEntry.
            if ((currentInterest != null) && (currentInterest.contactsEntryId > 0)) {
                contactsEntry = contactsHandler.getEntry(dbConnection, currentInterest.contactsEntryId);
                if (contactsEntry == null) {
                    LOGGER.warn("Can't find address #" + currentInterest.contactsEntryId + "!"); // NOI18N
                } else {
                    contactsHandler.loadEntrySettings(dbConnection, contactsEntry);
                }
                // When the entry's group has a permission object, both flags additionally require
                // write access to the group for the current user. Example: INTERESTS_EDIT granted
                // but the group denies writing, so mayEditInterest becomes false and submit stays
                // disabled.
                final DbContactsGroup contactsGroup = (contactsEntry != null) ? contactsHandler.getGroup(dbConnection, contactsEntry.groupId) : null;
                if ((contactsGroup != null) && (contactsGroup.permission != null)) {
                    final DbUser user = ImmoToolProject.getAppInstance().getUser();
                    mayEditInterest = mayEditInterest && contactsGroup.permission.canWrite(user, contactsGroup.ownerUserId, contactsGroup.ownerGroupId);
                    mayRemoveInterest = mayRemoveInterest && contactsGroup.permission.canWrite(user, contactsGroup.ownerUserId, contactsGroup.ownerGroupId);
                }
            }
        } finally {
            // Runs even when a lookup throws: the tabs still receive a non-null search with an
            // item and a non-null contacts entry, so a new interest or a broken reference still
            // loads with empty data. After the tabs are loaded the exception propagates, and
            // super.doLoadInBackground is then skipped.
            if (currentSearch == null) {
                currentSearch = new DbAgencySearch();
            }
            if (currentSearch.item == null) {
                currentSearch.item = new SearchImpl();
            }
            // invokeAndWait blocks this background thread until every tab has loaded on the Swing
            // thread, so the base-class load that follows sees tabs already filled with the
            // interest.
            final DbContactsEntry currentContactsEntry = (contactsEntry != null) ? contactsEntry : new DbContactsEntry();
            // Load all tabs in the Swing thread!
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    // Each tab is disabled while it loads and enabled again only if it reports
                    // itself both enabled and usable. A tab whose load throws is logged and stays
                    // disabled, while the remaining tabs still load.
                    for (AbstractMainViewTab tab : getTabs()) {
                        final int idx = indexOf(tab);
                        if (idx >= 0) {
                            getTabbedPane().setEnabledAt(idx, false);
                            try {
                                AbstractTab abstractTab = (AbstractTab) tab;
                                abstractTab.load(currentInterest, currentContactsEntry, currentSearch);
                                // A tab can end up disabled even after a successful load, if
                                // isTabEnabled or isTabUsable returns false.
                                getTabbedPane().setEnabledAt(idx, abstractTab.isTabEnabled() && abstractTab.isTabUsable());
                            } catch (Exception ex) {
                                LOGGER.error("Can't load tab '" + tab.getTabTitle() + "'!"); // NOI18N
                                LOGGER.error("> " + ex.getLocalizedMessage(), ex); // NOI18N
                            }
                        }
                    }
                }
            });
        }
        // the tabs load their content, after they were loaded with the interest
        super.doLoadInBackground(dbConnection);
    }

    //--------------------------------------------------------------------------
    /**
     * Adds the selected offers.
     *
     * @param status the status of the new offer
     */
    private void doOffersAdd(final DbAgencyInterestOffer.Status status) {
        // Called from OffersAddAction with one offer status per menu entry; without an offers tab
        // there is nothing to add to.
        if (offersTab == null) {
            return;
        }
        if (offersTab.foundEstatesTable.getSelectedRowCount() < 1) {
            return; // not possible
        }
        // The selected view row is converted to a model index because the table can be sorted; the
        // estate id is read from the model row.
        final int selectedIdx = offersTab.foundEstatesTable.getSelectedRow();
        final int modelIdx = offersTab.foundEstatesTable.convertRowIndexToModel(selectedIdx);
        final Long estateId = offersTab.foundEstatesTable.getEstateIdAt(modelIdx);
        // If this estate was offered and then removed during this session, its earlier offer is
        // reused, so notes and time survive a remove followed by an add; otherwise a fresh offer
        // stamped with the current time is created.
        DbAgencyInterestOffer offer = offersTab.removedOffers.containsKey(estateId) ? offersTab.removedOffers.get(estateId) : null;
        if (offer == null) {
            offer = new DbAgencyInterestOffer();
            offer.agencyObjectId = estateId;
            offer.interestId = currentInterest.id;
            offer.notes = null;
            offer.time = new Date();
        }
        // The chosen menu status overrides any status on a reused offer; a null status falls back
        // to OPEN.
        offer.status = (status != null) ? status : DbAgencyInterestOffer.Status.OPEN;
        // Moves every selected row of the found table into the offered table; each moved row wraps
        // this same offer object, which is built from the first selected row.
        moveAgencyObjectTableSelection(offersTab.foundEstatesTable, offersTab.offeredEstatesTable, offer);
        offersTab.updateLocalization();
        // Keeps the info message in step. Example: 5 unassigned matches are shown and the added
        // estate is in matchingObjectIds, so the count drops to 4; at 0 the message disappears.
        if (offersTab.matchingObjectIds.contains(estateId)) {
            setMatchingObjectsCount(offersTab.matchingObjectsCount - 1);
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Removes the selected offers.
     */
    private void doOffersRemove() {
        // The reverse of doOffersAdd: the selected offered estate goes back to the found table.
        if (offersTab == null) {
            return;
        }
        if (offersTab.offeredEstatesTable.getSelectedRowCount() < 1) {
            return; // not possible
        }
        final int selectedIdx = offersTab.offeredEstatesTable.getSelectedRow();
        final int modelIdx = offersTab.offeredEstatesTable.convertRowIndexToModel(selectedIdx);
        // The offer is rebuilt from the row's current values, including edits submitted through
        // the offer form, before the row leaves the table.
        final DbAgencyInterestOffer offer = new DbAgencyInterestOffer();
        offer.interestId = currentInterest.id;
        offer.agencyObjectId = offersTab.offeredEstatesTable.getEstateIdAt(modelIdx);
        offer.notes = offersTab.offeredEstatesTable.getNotesAt(modelIdx);
        offer.status = offersTab.offeredEstatesTable.getStatusAt(modelIdx);
        offer.time = offersTab.offeredEstatesTable.getTimeAt(modelIdx);
        // Remembered by estate id so that doOffersAdd can restore the same notes, time and status
        // if the estate is offered again; a later removal of the same estate overwrites the entry.
        offersTab.removedOffers.put(offer.agencyObjectId, offer);
        // Rows only move between the two tables here; the stored offers change when SubmitTask
        // runs OffersTab.saveFinished.
        moveAgencyObjectTableSelection(offersTab.offeredEstatesTable, offersTab.foundEstatesTable, offer);
        offersTab.updateLocalization();
        offersTab.offerForm.unselectRelation();
        // The estate becomes an unassigned match again, so the info count grows by one. Example: 0
        // becomes 1, and the clickable message reappears.
        if (offersTab.matchingObjectIds.contains(offer.agencyObjectId)) {
            setMatchingObjectsCount(offersTab.matchingObjectsCount + 1);
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Searches for matching estates.
     */
    private void doOffersSearch() {
        // The search task reads the search tab and reloads the found table without touching the
        // offered table.
        if (offersTab == null) {
            return;
        }
        ImmoToolUtils.executeTask(new OffersSearchTask());
    }

    //--------------------------------------------------------------------------
    /**
     * Shows actions for the selected matching offers.
     *
     * @param invoker the invoker component
     * @param x the absolute x-position
     * @param y the absolute y-position
     */
    private void doOffersSearchShowActions(Component invoker, int x, int y) {
        // The popup is shown only with a selection, because every entry acts on the selected row
        // of the found table.
        if (offersTab == null) {
            return;
        }
        if (offersTab.foundEstatesTable.getSelectedRowCount() < 1) {
            return; // not possible
        }
        //
        final JPopupMenu menu = new JPopupMenu();
        // add actions
        menu.add(new OffersSearchViewObjectAction());
        // Below the separator comes a submenu with one add action per DbAgencyInterestOffer.Status
        // value, so the status is chosen as the estate is offered.
        menu.addSeparator();
        // add menu for adding offers
        final JMenu addMenu = new JMenu();
        addMenu.setText(I18N.tr("add offer"));
        addMenu.setIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16)); // NOI18N
        for (DbAgencyInterestOffer.Status status : DbAgencyInterestOffer.Status.values()) {
            addMenu.add(new OffersAddAction(status));
        }
        menu.add(addMenu);
        // finally show the menu
        menu.show(invoker, x, y);
    }

    //--------------------------------------------------------------------------
    /**
     * View a matching offer.
     */
    private void doOffersSearchViewObject() {
        // Opens the estate form for the selected matching property; the row index is converted to
        // the model because sorting can reorder the view.
        if (offersTab == null) {
            return;
        }
        final int selectedIdx = offersTab.foundEstatesTable.getSelectedRow();
        if (selectedIdx < 0) {
            return; // not possible
        }
        // Only the first selected row is opened, even when several rows are selected.
        final int modelIdx = offersTab.foundEstatesTable.convertRowIndexToModel(selectedIdx);
        final long objectId = offersTab.foundEstatesTable.getEstateIdAt(modelIdx);
        new AgencyPlugin.EstateFormAction(objectId).actionPerformed(null);
    }

    //--------------------------------------------------------------------------
    /**
     * Shows actions for the selected offers.
     *
     * @param invoker the invoker component
     * @param x the absolute x-position
     * @param y the absolute y-position
     */
    private void doOffersShowActions(Component invoker, int x, int y) {
        // Offers popup: remove first, then view, both acting on the selection of the offered
        // table.
        if (offersTab == null) {
            return;
        }
        if (offersTab.offeredEstatesTable.getSelectedRowCount() < 1) {
            return; // not possible
        }
        //
        final JPopupMenu menu = new JPopupMenu();
        // add actions
        menu.add(new OffersRemoveAction());
        menu.addSeparator();
        menu.add(new OffersViewObjectAction());
        // finally show the menu
        menu.show(invoker, x, y);
    }

    //--------------------------------------------------------------------------
    /**
     * View an offered estate.
     */
    private void doOffersViewObject() {
        // Same as doOffersSearchViewObject, but for the offered table.
        if (offersTab == null) {
            return;
        }
        final int selectedIdx = offersTab.offeredEstatesTable.getSelectedRow();
        if (selectedIdx < 0) {
            return; // not possible
        }
        // The model index is needed because getEstateIdAt reads from the table model, not from the
        // sorted view.
        final int modelIdx = offersTab.offeredEstatesTable.convertRowIndexToModel(selectedIdx);
        final long objectId = offersTab.offeredEstatesTable.getEstateIdAt(modelIdx);
        new AgencyPlugin.EstateFormAction(objectId).actionPerformed(null);
    }

    //--------------------------------------------------------------------------
    @Override
    public void doRefresh() {
        // Refresh applies only to stored interests. setInterest resets ids, flags and tab states
        // before the reload, so stale neighbours or permissions cannot survive.
        if (currentInterest != null && currentInterest.id > 0) {
            setInterest(currentInterest);
            loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
        }
    }

    //--------------------------------------------------------------------------
    @Override
    protected void doRemove() {
        // An unsaved interest (id below 1) has nothing to delete, so the request is ignored
        // without a message.
        if (currentInterest == null || currentInterest.id < 1) {
            return;
        }
        // Unlike an unsaved interest, a missing right is reported to the user.
        if (!mayRemoveInterest) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }
        // Show question dialog.
        if (!ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to remove search mandate {0}?", "#" + currentInterest.id), this)) {
            return;
        }
        // Remove the interest in the background.
        setButtonsEnabled(false);
        // Buttons are disabled first; RemoveTask.finished enables them again, and a successful
        // removal closes this tab.
        ImmoToolUtils.executeTask(new RemoveTask(currentInterest.id));
    }

    //--------------------------------------------------------------------------
    @Override
    protected void doShowActions(Component invoker, int x, int y) {
        // Builds the actions popup on each call, so the enabled states reflect the current
        // interest and rights.
        final JPopupMenu menu = new JPopupMenu();
        // Copy needs a stored interest and the INTERESTS_EDIT plugin permission; it tests the
        // plugin permission directly, not mayEditInterest.
        menu.add(createDefaultCopyAction(currentInterest != null && currentInterest.id > 0 && AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_EDIT)));
        // Remove needs a stored interest and mayRemoveInterest, which includes the contacts group
        // check.
        menu.add(createDefaultRemoveAction(currentInterest != null && currentInterest.id > 0 && mayRemoveInterest));
        menu.addSeparator();
        // The link to the principal's contacts form appears only when the interest references an
        // entry.
        if (currentInterest != null && currentInterest.contactsEntryId > 0L) {
            menu.add(new ContactsPlugin.EntryFormAction(currentInterest.contactsEntryId));
        }
        // notesTab is always created in buildMainComponentTabs, so its address notes print action
        // is always available here.
        menu.add(notesTab.addressNotesField.getPrintAction());
        menu.show(invoker, x, y);
    }

    //--------------------------------------------------------------------------
    @Override
    protected void doSubmit() {
        // An edit right missing after the group check blocks saving with a warning; validateTabs
        // then runs each tab's validation, and an invalid tab stops the save.
        if (!mayEditInterest) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }
        if (!validateTabs()) {
            return;
        }
        // saveAsCopy = false makes SubmitTask update the stored interest when one exists.
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new SubmitTask(getTabs(), false));
    }

    //--------------------------------------------------------------------------
    @Override
    protected void doViewNext() {
        // Navigation loads the neighbouring interest into this same panel through
        // AgencyInterestViewTask; with no neighbour (0) the call does nothing.
        if (nextInterestId > 0L) {
            setButtonsEnabled(false);
            // Buttons are disabled before the task starts.
            ImmoToolUtils.executeTask(new AgencyInterestViewTask(ImmoToolProject.getAppInstance().getDbDriver(), nextInterestId, this));
        }
    }

    //--------------------------------------------------------------------------
    @Override
    protected void doViewPrevious() {
        // Mirrors doViewNext, using prevInterestId.
        if (prevInterestId > 0L) {
            setButtonsEnabled(false);
            ImmoToolUtils.executeTask(new AgencyInterestViewTask(ImmoToolProject.getAppInstance().getDbDriver(), prevInterestId, this));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the ID of the loaded search.
     *
     * @return the search
     */
    public long getCurrentAgencySearchId() {
        // Returns 0 when no interest is set, matching the "none" value used for ids throughout the
        // panel.
        return (currentInterest != null) ? currentInterest.agencySearchId : 0L;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the ID of the loaded address.
     *
     * @return the address
     */
    public long getCurrentContactsEntryId() {
        // Returns 0 when no interest is set.
        return (currentInterest != null) ? currentInterest.contactsEntryId : 0L;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the ID of the loaded interest.
     *
     * @return the interest
     */
    public long getCurrentInterestId() {
        // Returns 0 when no interest is set, which getHeaderTitle and getTabTitle treat as a new
        // mandate.
        return (currentInterest != null) ? currentInterest.id : 0L;
    }

    //--------------------------------------------------------------------------
    @Override
    protected Icon getHeaderIcon() {
        // The same icon as the show-actions button, at header size 32.
        return ImmoToolEnvironment.getResourceIcon("find.png", 32); // NOI18N
    }

    //--------------------------------------------------------------------------
    @Override
    protected String getHeaderTitle() {
        final long currentId = getCurrentInterestId();
        // Example: id 0 gives "New search mandate"; id 12 gives "Search mandate #12".
        return (currentId < 1) ? StringUtils.capitalize(I18N.tr("new search mandate")) : StringUtils.capitalize(I18N.tr("search mandate")) + " #" + currentId; // NOI18N
    }

    //--------------------------------------------------------------------------
    @Override
    public String getTabTitle() {
        // Computed exactly like getHeaderTitle, so header and tab title always agree.
        final long currentId = getCurrentInterestId();
        return (currentId < 1) ? StringUtils.capitalize(I18N.tr("new search mandate")) : StringUtils.capitalize(I18N.tr("search mandate")) + " #" + currentId; // NOI18N
    }

    //--------------------------------------------------------------------------
    @Override
    protected boolean isLoadedInBackground() {
        // true makes the base class run doLoadInBackground with a database connection, outside the
        // Swing thread.
        return true;
    }

    //--------------------------------------------------------------------------
    /**
     * Moves a selected table row to another table.
     *
     * @param sourceTable the source table
     * @param targetTable the target table
     * @param offer the agency interest offer
     */
    private static void moveAgencyObjectTableSelection(AgencyEstateTable<? extends AgencyEstateTable.Row> sourceTable, AgencyEstateTable<? extends AgencyEstateTable.Row> targetTable, DbAgencyInterestOffer offer) {
        // Nothing selected, nothing moved.
        if (sourceTable.getSelectedRowCount() < 1) {
            return;
        }
        // Model indexes of the moved rows, collected first so the source rows can be deleted only
        // after every row has been copied.
        final List<Integer> sourceSelectedIdxs = new ArrayList<Integer>();
        // add selected rows to the target table and 
        // store their indexes to clear the source table later:
        sourceTable.setEnabled(false);
        // list the rows to move:
        for (int selectedIdx : sourceTable.getSelectedRows()) {
            // Conversion to a model index is needed because the source table may be sorted, and
            // getRow and removeRow work on the model.
            int modelIdx = sourceTable.convertRowIndexToModel(selectedIdx);
            // The target type decides the row type: an OffersTable receives an OffersTableRow that
            // carries the offer, and any other target is treated as an OffersSearchTable and gets
            // a plain row.
            AgencyEstateTable.Row row = sourceTable.getRow(modelIdx);
            // add the row:
            if (targetTable instanceof OffersTable) {
                ((OffersTable) targetTable).addRow(new OffersTableRow(row.getObject(), offer));
            } else {
                ((OffersSearchTable) targetTable).addRow(new AgencyEstateTable.Row(row.getObject()));
            }
            // store the model index:
            sourceSelectedIdxs.add(modelIdx);
        }
        // remove all selected rows from the source table:
        Collections.sort(sourceSelectedIdxs, Collections.reverseOrder());
        // Indexes are removed in descending order so that earlier removals do not shift later
        // ones. Example: model rows 2 and 5 are removed as 5 then 2; ascending order would turn
        // the old row 5 into row 4 before its turn.
        for (Integer idx : sourceSelectedIdxs) {
            sourceTable.removeRow(idx);
        }
        // The source table is disabled for the whole move and enabled again afterwards; the
        // selection is then cleared, since the selected rows are gone.
        sourceTable.setEnabled(true);
        sourceTable.clearSelection();
    }

    //--------------------------------------------------------------------------
    @Override
    protected void setButtonsEnabled(boolean enabled) {
        // Besides the base buttons, each action combines the requested state with its own
        // condition, so enable(true) still leaves submit off without edit rights and next or
        // previous off without a neighbour.
        super.setButtonsEnabled(enabled);
        // Submit requires mayEditInterest in addition to the requested state.
        this.submitAction.setEnabled(enabled && this.mayEditInterest);
        this.closeAction.setEnabled(enabled);
        this.helpAction.setEnabled(enabled);
        this.showActionsAction.setEnabled(enabled);
        // Example: nextInterestId = 0, so next stays disabled even when enabled is true.
        this.viewNextAction.setEnabled(enabled && this.nextInterestId > 0L);
        this.viewPrevAction.setEnabled(enabled && this.prevInterestId > 0L);
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the specified interest.
     *
     * @param interest the interest
     */
    public void setInterest(DbAgencyInterest interest) {
        // A null interest is replaced by an empty one, so later code can read currentInterest
        // fields without null checks on most paths.
        this.currentInterest = (interest != null) ? interest : new DbAgencyInterest();
        this.currentSearch = null;
        this.nextInterestId = 0L;
        this.prevInterestId = 0L;
        setInfoMessage((String) null);
        this.mayEditInterest = AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_EDIT);
        this.mayRemoveInterest = AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_REMOVE);
        // All tabs are disabled until the next doLoadInBackground reloads and re-enables them, so
        // a tab showing the previous interest cannot be edited in between.
        for (AbstractMainViewTab tab : getTabs()) {
            final int idx = indexOf(tab);
            if (idx >= 0) {
                getTabbedPane().setEnabledAt(idx, false);
            }
        }
        // Refreshes titles, which depend on the interest id.
        updateLocalization();
    }

    //--------------------------------------------------------------------------
    private void setMatchingObjectsCount(int count) {
        // Without an offers tab there is no count to keep, so the message is cleared and nothing
        // is stored.
        if (offersTab == null) {
            setInfoMessage((String) null);
            return;
        }
        // The count is kept on the tab so that doOffersAdd and doOffersRemove can adjust it by
        // one.
        this.offersTab.matchingObjectsCount = count;
        // Counts of 0 or below hide the message.
        if (count < 1) {
            setInfoMessage((String) null);
        } else {
            // trn picks singular or plural from the count. Example: 1 gives "1 matching property
            // was found…", 3 gives "3 matching properties were found…".
            final String message = I18N.trn(
                    "{0} matching property was found, that is not assigned to the search mandate.",
                    "{0} matching properties were found, that are not assigned to the search mandate.",
                    count, count);
            final JEditorPane infoLabel = new JEditorPane();
            infoLabel.setOpaque(false);
            infoLabel.setEditable(false);
            infoLabel.setContentType("text/html"); // NOI18N
            // The message is wrapped in an HTML link so the editor pane reports clicks through
            // HyperlinkListener.
            infoLabel.setText("<html><a href=\"#\" style=\"font-family:sans-serif;\">" + message + "</a></html>"); // NOI18N
            infoLabel.addHyperlinkListener(new HyperlinkListener() {
                @Override
                public void hyperlinkUpdate(HyperlinkEvent evt) {
                    // Only ACTIVATED (a click) switches to the offers tab; hover events are
                    // ignored.
                    if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                        getTabbedPane().setSelectedComponent(offersTab);
                    }
                }
            });
            // A new editor pane is built on each call and replaces the previous info message.
            setInfoMessage(infoLabel);
        }
    }

    //--------------------------------------------------------------------------
    @Override
    protected void tabComponentAdded(ContainerEvent event) {
        // Every AbstractTab added to the tabbed pane gets a back-reference to this panel, which is
        // cleared again in tabComponentRemoved.
        super.tabComponentAdded(event); 
        final Component component = event.getChild();
        if (component instanceof AbstractTab) {
            ((AbstractTab) component).setViewPanel(this);
        }
    }

    //--------------------------------------------------------------------------
    @Override
    protected void tabComponentRemoved(ContainerEvent event) {
        // Clearing the reference on removal leaves no stale panel reachable from the tab.
        super.tabComponentRemoved(event); 
        final Component component = event.getChild();
        if (component instanceof AbstractTab) {
            ((AbstractTab) component).setViewPanel(null);
        }
    }

    //--------------------------------------------------------------------------
    /**
     * This class defines the methods for the various tabs.
     */
    public static abstract class AbstractTab extends AbstractMainViewTab {

        /**
         * Held weakly, so the tab keeps no strong reference to the panel; getViewPanel returns
         * null when none is set or the panel has been collected.
         */
        private WeakReference<AgencyInterestViewPanel> viewPanel = null;
        /**
         * Warnings gathered during one save; SubmitTask clears them before calling save and
         * collects them after saveFinished to show them as status notifications.
         */
        private final List<String> saveWarnings = new ArrayList<String>();

        //----------------------------------------------------------------------
        protected final void addSaveWarning(String warning) {
            // Subclasses call this during save or saveFinished; each warning is shown once after a
            // successful submit.
            saveWarnings.add(warning);
        }
        
        //----------------------------------------------------------------------
        public AgencyInterestViewPanel getViewPanel() {
            // May return null, so callers must check the result.
            return (viewPanel != null) ? viewPanel.get() : null;
        }

        //----------------------------------------------------------------------
        /**
         * Loads the data.
         *
         * @param interest the interest
         * @param contactsEntry the contacts entry
         * @param search the search
         * @throws Exception if something gone wrong
         */
        public abstract void load(DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws Exception;

        //----------------------------------------------------------------------
        /**
         * Saves the data.
         *
         * @param interest the interest
         * @param contactsEntry the addressentry
         * @param search the search
         * @throws Exception if something gone wrong
         */
        public abstract void save(DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws Exception;

        //----------------------------------------------------------------------
        /**
         * Called after the save process finished.
         *
         * @param dbConnection the database connection to use
         * @param interest the interest
         * @param contactsEntry the address entry
         * @param search the search
         */
        public void saveFinished(Connection dbConnection, DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws SQLException, IOException {
        }

        //----------------------------------------------------------------------
        public void setViewPanel(AgencyInterestViewPanel viewPanel) {
            // null clears the reference instead of wrapping null.
            this.viewPanel = (viewPanel != null) ? new WeakReference<AgencyInterestViewPanel>(viewPanel) : null;
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Find and view details about the principal.
     */
    private static class DetailsTab extends AbstractTab {

        /**
         * Shows further details of the principal and shares the InterestTab's address panel, so
         * both edit the same address data.
         */
        private ContactsEntryViewDetailsPanel form;

        //----------------------------------------------------------------------
        public DetailsTab(ContactsEntryExtendedAddressPanel addressPanel) {
            // The address panel comes from InterestTab, which is why buildMainComponentTabs
            // creates that tab first.
            super();
            build(addressPanel);
        }

        //----------------------------------------------------------------------
        private void build(ContactsEntryExtendedAddressPanel addressPanel) {
            // The form wraps the shared address panel.
            this.form = new ContactsEntryViewDetailsPanel(addressPanel);
            // build the GUI
            setBorder(Paddings.EMPTY);
            setLayout(new BorderLayout());
            add(form, BorderLayout.CENTER);
        }

        //----------------------------------------------------------------------
        @Override
        public String getTabTitle() {
            // The tab title is taken from the wrapped form instead of a fixed text.
            return form.getTabTitle();
        }

        //----------------------------------------------------------------------
        public void load(DbContactsEntry contactsEntry) throws Exception {
            // Called both from the tab load below and from the address panel's load override, so
            // the details follow whichever entry InterestTab currently shows.
            form.load(contactsEntry);
        }

        //----------------------------------------------------------------------
        @Override
        public void load(DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws Exception {
            // Only the contacts entry matters here; the interest and the search are ignored.
            load(contactsEntry);
        }

        //----------------------------------------------------------------------
        @Override
        public void save(DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws Exception {
            // The form is enabled or disabled together with the address panel through
            // setAddressEnabled, so details are written only when the address itself is editable.
            if (form.isEnabled()) {
                form.save(contactsEntry);
            }
        }

        //----------------------------------------------------------------------
        public void setAddressEnabled(boolean enabled) {
            // Called from the address panel's setEnabled override.
            form.setEnabled(enabled);
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Edit details about the search mandate.
     */
    private class InterestTab extends AbstractTab {

        /**
         * Validation covers begin date, status, address group and contacts entry; isTabValid
         * evaluates it together with the address panel.
         */
        private ValidationHandler validationHandler;
        //
        private JXTitledSeparator titleLabel;
        /**
         * Draft entry for the "create a new address" option. It persists while the check box is
         * toggled, so typed address data returns when the option is selected again; load resets
         * it.
         */
        private DbContactsEntry newContactsEntry = null;
        private ContactsEntryExtendedAddressPanel addressPanel;
        private JLabel beginLabel;
        private DefaultDatePicker beginField;
        private JLabel endLabel;
        private DefaultDatePicker endField;
        private JLabel statusLabel;
        private JComboBox statusField;
        private JLabel contactsLabel;
        private JComboBox contactsGroupField;
        private ContactsEntryField contactsEntryField;
        private JCheckBox addContactsEntryField;
        /**
         * Entry id read in load; the value is kept for the tab, while preselection uses the group
         * id below.
         */
        private long loadedContactsEntryId = 0L;
        /**
         * Group of the loaded entry; after the groups are fetched in doLoadInBackground it selects
         * the matching combo item. 0 means no preselection.
         */
        private long loadedContactsGroupId = 0L;

        //----------------------------------------------------------------------
        private InterestTab() {
            // updateLocalization runs after build, because it sets texts on components that build
            // creates.
            super();
            build();
            updateLocalization();
        }

        //----------------------------------------------------------------------
        private void build() {
            // Create the components.
            this.validationHandler = ImmoToolUtils.createValidationHandler();
            // The title text is set later by updateLocalization, so an empty placeholder is enough
            // here.
            this.titleLabel = ImmoToolUtils.createHead2Separator("");
            this.beginLabel = new JLabel();
            this.beginField = new DefaultDatePicker();
            this.endLabel = new JLabel();
            this.endField = new DefaultDatePicker();
            this.statusLabel = new JLabel();
            this.statusField = new JComboBox();
            // The prototype fixes the preferred width instead of measuring every translated status
            // name.
            statusField.setPrototypeDisplayValue("XXXXXXXXXX"); // NOI18N
            // The renderer shows "-" for the null item added next.
            statusField.setRenderer(new AgencyContactsUtils.InterestStatusRenderer("-")); // NOI18N
            // A null first item means no status; the NOT_NULL rule below rejects it on save.
            statusField.addItem(null);
            for (DbAgencyInterest.Status status : DbAgencyInterest.Status.values()) {
                statusField.addItem(status);
            }
            this.contactsLabel = new JLabel();
            // Filled asynchronously by doLoadInBackground; until then it holds an empty model.
            this.contactsGroupField = new JComboBox();
            contactsGroupField.setRenderer(new GroupRenderer());
            contactsGroupField.setPrototypeDisplayValue("XXXXXXXXXX"); // NOI18N
            // The listener skips events while the combo is disabled, which is the case whenever
            // the model is replaced in code.
            contactsGroupField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // is anyone listening...
                    if (!contactsGroupField.isEnabled()) {
                        return;
                    }
                    // The entry field is limited to the selected group; 0 when no group is
                    // selected.
                    final DbContactsGroup group = (DbContactsGroup) contactsGroupField.getSelectedItem();
                    final DbContactsEntry oldContactsEntry = contactsEntryField.getContactsEntry();
                    contactsEntryField.setContactsGroupId((group != null) ? group.id : 0L);
                    // An entry from another group is dropped. Example: entry in group 4 and group
                    // 7 selected, so the entry is cleared; the same group keeps it.
                    if (oldContactsEntry == null || group == null || oldContactsEntry.groupId != group.id) {
                        contactsEntryField.setContactsEntry(null);
                    }
                    updateAddressForm();
                }
            });
            // Auto-complete field for picking an existing contacts entry within the selected
            // group.
            this.contactsEntryField = new ContactsEntryField();
            // Choosing another entry reloads the address form; events while the field is disabled
            // are ignored, which lets load set the value quietly.
            contactsEntryField.addSelectionListener(new DefaultAutoCompleteField.SelectionListener() {
                @Override
                public void valueChanged() {
                    // is anyone listening...
                    if (!contactsEntryField.isEnabled()) {
                        return;
                    }
                    updateAddressForm();
                }
            });
            // Check box for creating a new address instead of picking an existing one.
            this.addContactsEntryField = new JCheckBox();
            // Creating a new address needs the contacts ENTRIES_EDIT permission; without it the
            // box is disabled and its listener returns early.
            addContactsEntryField.setEnabled(ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT));
            // Toggling switches between the draft entry and the chosen entry and reloads the
            // address form.
            addContactsEntryField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // is anyone listening...
                    if (!addContactsEntryField.isEnabled()) {
                        return;
                    }
                    // Picking an existing entry is blocked while a new one is being created.
                    contactsEntryField.setEnabled(!addContactsEntryField.isSelected());
                    // save old address form content
                    if (!addContactsEntryField.isSelected() && newContactsEntry != null) {
                        // When switching back to an existing entry, the form still shows the
                        // draft, so its content is saved into newContactsEntry first; otherwise
                        // the typed data would be lost when the form reloads.
                        addressPanel.save(newContactsEntry);
                    }
                    // Reloads the form with the draft or with the chosen entry.
                    updateAddressForm();
                }
            });
            // Add validation rules to the form.
            validationHandler.putRule(beginField, ValidationHandler.NOT_NULL);
            // Only the status, group and entry rules are listed here; the address fields are
            // checked separately by addressPanel.validateInputs.
            validationHandler.putRule(statusField, ValidationHandler.NOT_NULL);
            validationHandler.putRule(contactsGroupField, ValidationHandler.NOT_NULL);
            validationHandler.putRule(contactsEntryField, ValidationHandler.NOT_NULL);

            // Build the GUI.
            final DefaultFormBuilder formBuilder = DefaultFormBuilder.create("right:[60dlu,pref], 3dlu, 30dlu:grow, 3dlu, right:[60dlu,pref], 3dlu, 30dlu:grow"); // NOI18N
            // Columns 1 and 5 hold labels and columns 3 and 7 hold fields; the title spans all 7
            // columns, and row() reuses the row opened by the last nextRow().
            formBuilder.add(titleLabel).xyw(1, formBuilder.nextRow(), 7);
            formBuilder.add(contactsLabel).xy(1, formBuilder.nextRow());
            formBuilder.add(contactsGroupField).xy(3, formBuilder.row());
            formBuilder.add(statusLabel).xy(5, formBuilder.row());
            formBuilder.add(statusField).xy(7, formBuilder.row());
            formBuilder.add(contactsEntryField).xy(3, formBuilder.nextRow());
            formBuilder.add(beginLabel).xy(5, formBuilder.row());
            formBuilder.add(beginField).xy(7, formBuilder.row());
            formBuilder.add(addContactsEntryField).xy(3, formBuilder.nextRow());
            formBuilder.add(endLabel).xy(5, formBuilder.row());
            formBuilder.add(endField).xy(7, formBuilder.row());

            // The address panel is shared with DetailsTab and NotesTab: its load pushes the same
            // entry into both, and setEnabled gives their address parts the same state.
            this.addressPanel = new ContactsEntryExtendedAddressPanel(60) {
                @Override
                public void load(DbContactsEntry contactsEntry) {
                    // A failure in the other two tabs is logged without undoing the address load.
                    super.load(contactsEntry);
                    try {
                        detailsTab.load(contactsEntry);
                        notesTab.load(contactsEntry);
                    } catch (Exception ex) {
                        LOGGER.warn("Can't load address details!"); // NOI18N
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex); // NOI18N
                    }
                }

                @Override
                public void setEnabled(boolean enabled) {
                    // The enabled state spreads to the details form and the address notes, which
                    // decides whether their save methods write to the entry.
                    super.setEnabled(enabled);
                    detailsTab.setAddressEnabled(enabled);
                    notesTab.setAddressEnabled(enabled);
                }
            };

            // The form sits on top and the address panel fills the rest, all inside a scroll pane.
            final JPanel mainPanel = new JPanel(new BorderLayout(10, 10));
            mainPanel.setBorder(Paddings.DIALOG);
            mainPanel.add(formBuilder.getPanel(), BorderLayout.NORTH);
            mainPanel.add(addressPanel, BorderLayout.CENTER);
            final JScrollPane scrollPane = new JScrollPane(mainPanel);
            scrollPane.setBorder(Paddings.EMPTY);
            // A unit increment of 20 pixels speeds up wheel scrolling over the long form.
            scrollPane.getVerticalScrollBar().setUnitIncrement(20);
            scrollPane.getHorizontalScrollBar().setUnitIncrement(20);
            //
            setLayout(new BorderLayout());
            setBorder(Paddings.EMPTY);
            add(scrollPane, BorderLayout.CENTER);
        }

        //----------------------------------------------------------------------
        public void doLoadInBackground(Connection dbConnection) throws Exception {
            // The combo is disabled while groups load, so replacing its model fires no listener
            // work.
            contactsGroupField.setEnabled(false);
            contactsGroupField.setModel(new DefaultComboBoxModel());
            // Filled on the background thread and read later in the Swing runnable; an exception
            // leaves it empty, and the finally block still posts the runnable.
            final List<DbContactsGroup> groups = new ArrayList<DbContactsGroup>();
            try {
                final DbContactsHandler contactsHandler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
                // Groups come from the contacts database; the model is built on the Swing thread
                // below.
                groups.addAll(Arrays.asList(contactsHandler.getGroups(dbConnection)));
            } finally {
                // invokeLater does not wait, so this method returns while the combo update is
                // still queued.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DefaultComboBoxModel model = new DefaultComboBoxModel();
                            // The null first element is shown as "[ select address group ]" by
                            // GroupRenderer and fails the NOT_NULL rule until a group is chosen.
                            model.addElement(null);
                            for (DbContactsGroup group : groups) {
                                model.addElement(group);
                            }
                            contactsGroupField.setModel(model);
                            // Starts with no group selected; the loop below then looks for the
                            // loaded group.
                            contactsGroupField.setSelectedItem(null);
                            // Select the correct address group.
                            if (loadedContactsGroupId > 0L) {
                                // Matches by id because the fetched group objects are new
                                // instances. Example: loadedContactsGroupId = 4, so the element
                                // with id 4 is selected; if no element matches, the selection
                                // stays empty.
                                for (int idx = 0; idx < model.getSize(); idx++) {
                                    final DbContactsGroup g = (DbContactsGroup) model.getElementAt(idx);
                                    if ((g != null) && (g.id == loadedContactsGroupId)) {
                                        contactsGroupField.setSelectedItem(g);
                                        break;
                                    }
                                }
                            }
                        } finally {
                            // Runs even if building the model failed, so the combo is not left
                            // disabled.
                            contactsGroupField.setEnabled(true);
                            // Validation is reset after the values change in code.
                            validationHandler.init();
                            // Groups are known only now, so the address form decides here whether
                            // it may be edited.
                            updateAddressForm();
                        }
                    }
                });
            }
        }

        //----------------------------------------------------------------------
        @Override
        public String getTabTitle() {
            // Static title; unlike DetailsTab it does not depend on loaded data.
            return StringUtils.capitalize(I18N.tr("mandate"));
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isLoadedInBackground() {
            // true makes the base class call doLoadInBackground, which loads the group list.
            return true;
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isTabValid() {
            // Both checks run before the result is read, so each one marks its own invalid fields.
            validationHandler.validate();
            addressPanel.validateInputs();
            // Valid only when the form rules and the address inputs both pass.
            return validationHandler.isValid() && addressPanel.isValidInput();
        }

        //----------------------------------------------------------------------
        @Override
        public void load(DbAgencyInterest interest, DbContactsEntry entry, DbAgencySearch search) throws Exception {
            // Reset the form to default values.
            this.loadedContactsEntryId = (entry != null) ? entry.id : 0L;
            // Kept so the background group load can preselect the entry's group.
            this.loadedContactsGroupId = (entry != null) ? entry.groupId : 0L;
            this.newContactsEntry = null;
            // A new interest (id 0) starts today; a stored one shows its stored begin.
            this.beginField.setDate(interest.id > 0L ? interest.begin : new Date());
            this.endField.setDate(interest.end);
            // New interests default to PLANNED, which also makes the saved search enabled (see
            // SearchTab.save).
            this.statusField.setSelectedItem(interest.id > 0L ? interest.status : DbAgencyInterest.Status.PLANNED);
            // The combo is emptied and disabled until doLoadInBackground supplies the groups.
            this.contactsGroupField.setEnabled(false);
            this.contactsGroupField.setModel(new DefaultComboBoxModel());
            // For a new interest the "create a new address" option is preselected when the user
            // may edit entries; stored interests start with it unchecked.
            this.addContactsEntryField.setSelected(interest.id == 0L && ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT));
            // Disabled before setting the value, so the selection listener ignores the change.
            this.contactsEntryField.setEnabled(false);
            // Only a stored entry (id above 0) is shown; the empty replacement from the outer load
            // leaves the field blank.
            this.contactsEntryField.setContactsEntry((entry != null && entry.id > 0L) ? entry : null);
            // Enabled only when the contacts plugin may be used and no new address is being
            // created.
            this.contactsEntryField.setEnabled(ContactsPlugin.isUserAllowedTo(ContactsPermission.USE_PLUGIN) && !addContactsEntryField.isSelected());
            // Disabled until updateAddressForm runs after the group load.
            this.addressPanel.setEnabled(false);
        }

        //----------------------------------------------------------------------
        @Override
        public void save(DbAgencyInterest interest, DbContactsEntry entry, DbAgencySearch search) throws Exception {
            // Save the form data.
            interest.begin = beginField.getDate();
            // A null end date is allowed, since only begin has a validation rule.
            interest.end = endField.getDate();
            // The status cannot be null here, because validation rejected it before submit.
            interest.status = (DbAgencyInterest.Status) statusField.getSelectedItem();
            // The group is written only when the combo is enabled; while groups are still loading,
            // the entry keeps its group.
            if (contactsGroupField.isEnabled()) {
                // The selection is non-null at this point, because the NOT_NULL rule stops a save
                // without a group.
                entry.groupId = ((DbContactsGroup) contactsGroupField.getSelectedItem()).id;
            }
            // Address data is written only when the panel was enabled by updateAddressForm.
            if (addressPanel.isEnabled()) {
                addressPanel.save(entry);
            }
        }

        //----------------------------------------------------------------------
        /**
         * Updates the address form according to the address group and address
         * entry selection.
         */
        private void updateAddressForm() {
            // Creating new counts only when the check box is both enabled (permission) and
            // selected.
            final boolean createNew = (addContactsEntryField.isEnabled() && addContactsEntryField.isSelected());
            // The group limits editing: without a group the address form stays read-only.
            final DbContactsGroup group = (DbContactsGroup) contactsGroupField.getSelectedItem();
            DbContactsEntry contactsEntry = contactsEntryField.getContactsEntry();
            // Create a new contacts entry or something selected.
            if (createNew) {
                // The draft is created lazily on first use and then reused.
                if (newContactsEntry == null) {
                    newContactsEntry = new DbContactsEntry();
                }
                contactsEntry = newContactsEntry;
            }
            // Editing needs a group and the ENTRIES_EDIT permission.
            boolean enabled = (group != null) && ContactsPlugin.isUserAllowedTo(ContactsPermission.ENTRIES_EDIT);
            // For an existing entry, the form is editable only when a stored entry (id above 0) is
            // chosen. Example: nothing picked yet, so the form is disabled and shows an empty
            // entry.
            if (!createNew) {
                enabled = enabled && (contactsEntry != null) && (contactsEntry.id > 0L);
            }
            // Update the address details.
            if (group != null && group.permission != null) {
                // Write permission of the selected group narrows the result further.
                final DbUser user = ImmoToolProject.getAppInstance().getUser();
                // Example: group with an owner and permission object, but the user may not write,
                // so the form stays read-only even with ENTRIES_EDIT.
                enabled = enabled && group.permission.canWrite(user, group.ownerUserId, group.ownerGroupId);
            }
            // An empty entry is loaded when none applies, which also clears the details and notes
            // tabs through the panel override.
            addressPanel.load((contactsEntry != null) ? contactsEntry : new DbContactsEntry());
            // setEnabled also switches the details form and the address notes.
            addressPanel.setEnabled(enabled);
            // Inputs and validation are reset after the values change in code.
            addressPanel.initInputs();
            validationHandler.init();
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            // The base localization runs first, then the tab's own labels.
            super.updateLocalization();
            titleLabel.setTitle(StringUtils.capitalize(I18N.tr("details about the search mandate")));
            beginLabel.setText(StringUtils.capitalize(I18N.tr("begin")) + ":"); // NOI18N
            endLabel.setText(StringUtils.capitalize(I18N.tr("end")) + ":"); // NOI18N
            statusLabel.setText(StringUtils.capitalize(I18N.tr("status")) + ":"); // NOI18N
            contactsLabel.setText(StringUtils.capitalize(I18N.tr("principal")) + ":"); // NOI18N
            // Full sentence, so it is not capitalised like the labels.
            addContactsEntryField.setText(I18N.tr("Create a new address."));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Edit notes about the search mandate.
     */
    private final class NotesTab extends AbstractTab {

        /**
         * Tracks both notes fields to answer isTabModified; values are registered after each load,
         * so changes are measured from the loaded text.
         */
        private ModificationHandler modificationHandler;
        //
        private JSplitPane splitPane;
        private JXTitledSeparator interestNotesTitle;
        private DefaultTextArea interestNotesField;
        private JXTitledSeparator addressNotesTitle;
        private DefaultTextArea addressNotesField;

        //----------------------------------------------------------------------
        private NotesTab() {
            // Texts are applied after build, since updateLocalization touches the title
            // separators.
            build();
            updateLocalization();
        }

        //----------------------------------------------------------------------
        private void build() {
            // Created before the fields so load can register them.
            this.modificationHandler = ImmoToolUtils.createModificationHandler();

            this.interestNotesTitle = ImmoToolUtils.createHead2Separator("");
            this.interestNotesField = new DefaultTextArea();

            final JPanel topPanel = new JPanel(new BorderLayout(5, 5));
            topPanel.setBorder(Paddings.DIALOG);
            topPanel.add(interestNotesTitle, BorderLayout.NORTH);
            topPanel.add(interestNotesField.createScrollPane(), BorderLayout.CENTER);

            this.addressNotesTitle = ImmoToolUtils.createHead2Separator("");
            this.addressNotesField = new DefaultTextArea();

            final JPanel bottomPanel = new JPanel(new BorderLayout(5, 5));
            bottomPanel.setBorder(Paddings.DIALOG);
            bottomPanel.add(addressNotesTitle, BorderLayout.NORTH);
            bottomPanel.add(addressNotesField.createScrollPane(), BorderLayout.CENTER);

            // Interest notes on top, address notes below; load resets the divider to the middle.
            this.splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
            splitPane.setBorder(Paddings.EMPTY);
            splitPane.setTopComponent(topPanel);
            splitPane.setBottomComponent(bottomPanel);

            // Build the GUI.
            setLayout(new BorderLayout(5, 5));
            setBorder(Paddings.EMPTY);
            add(splitPane, BorderLayout.CENTER);
        }

        //----------------------------------------------------------------------
        @Override
        public String getTabTitle() {
            // Static title.
            return StringUtils.capitalize(I18N.tr("notes"));
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isTabModified() {
            // Only the two registered text areas count as modifications.
            return modificationHandler.isModified();
        }

        //----------------------------------------------------------------------
        public void load(DbContactsEntry contactsEntry) {
            // Load the form data.
            addressNotesField.setText((contactsEntry != null) ? StringUtils.trimToEmpty(contactsEntry.notes) : ""); // NOI18N
            // The caret moves to the start so long notes show their first lines.
            addressNotesField.setCaretPosition(0);
            // Registered after setting the text, so the loaded text is the baseline.
            modificationHandler.putValue(addressNotesField);
        }

        //----------------------------------------------------------------------
        @Override
        public void load(DbAgencyInterest interest, DbContactsEntry entry, DbAgencySearch search) {
            // Reset the form to default values.
            modificationHandler.clear();
            // The tracked values are cleared first so both fields are registered fresh for the new
            // interest.
            load(entry);
            // Load the form data.
            interestNotesField.setText((interest != null) ? StringUtils.trimToEmpty(interest.notes) : ""); // NOI18N
            // Same caret reset as for the address notes.
            interestNotesField.setCaretPosition(0);
            // Registered after the text is set.
            modificationHandler.putValue(interestNotesField);
            // A proportional divider of 0.5 gives both panes equal height.
            splitPane.setDividerLocation(0.5d);
        }

        //----------------------------------------------------------------------
        @Override
        public void save(DbAgencyInterest interest, DbContactsEntry entry, DbAgencySearch search) {
            // Save the form data.
            interest.notes = StringUtils.trimToNull(interestNotesField.getText());
            // Address notes are written only while the address is editable; the panel enables the
            // field through setAddressEnabled. A blank text becomes null.
            if (addressNotesField.isEnabled()) {
                entry.notes = StringUtils.trimToNull(addressNotesField.getText());
            }
        }

        //----------------------------------------------------------------------
        public void setAddressEnabled(boolean enabled) {
            // Driven by the address panel's setEnabled override.
            addressNotesField.setEnabled(enabled);
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            // Base localization first, then the two section titles.
            super.updateLocalization();
            interestNotesTitle.setTitle(StringUtils.capitalize(I18N.tr("notes about the search mandate")));
            addressNotesTitle.setTitle(StringUtils.capitalize(I18N.tr("notes about the assigned address")));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Manage agency offers.
     */
    private class OffersTab extends AbstractTab {

        /**
         * Number of unassigned matching estates shown in the info message; setMatchingObjectsCount
         * keeps it, and add or remove adjust it by one.
         */
        private int matchingObjectsCount = 0;
        /**
         * Ids counted as matches by the last load, including assigned offers when assignments were
         * reloaded; add and remove use it to decide whether to adjust the count.
         */
        private List<Long> matchingObjectIds = new ArrayList<Long>();
        /**
         * Offers removed in this session, keyed by estate id, so that adding the estate again
         * restores its data; load clears it.
         */
        private Map<Long, DbAgencyInterestOffer> removedOffers;
        private JSplitPane offersSplitPanel;
        private JXTitledSeparator foundEstatesTitle;
        private JCheckBox foundEstatesAllBox;
        private JComboBox foundEstatesStatusBox;
        private OffersSearchTable foundEstatesTable;
        private AbstractI18nAction foundEstatesShowActionsAction;
        private AbstractI18nAction foundEstatesSearchAction;
        private JXTitledSeparator offeredEstatesTitle;
        private OffersTable offeredEstatesTable;
        private AbstractI18nAction offeredEstatesShowActionsAction;
        /**
         * Edit form for the offer selected in the offered table.
         */
        private OffersTabForm offerForm;

        //----------------------------------------------------------------------
        private OffersTab() {
            // Texts are set after build, once the tables and titles exist.
            build();
            updateLocalization();
        }

        //----------------------------------------------------------------------
        private void build() {
            // Created in build, before any table can fire events that use it.
            this.removedOffers = new HashMap<Long, DbAgencyInterestOffer>();
            // Create the GUI.
            offersSplitPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
            offersSplitPanel.setBorder(Paddings.EMPTY);
            offersSplitPanel.setTopComponent(buildSearchTable());
            offersSplitPanel.setBottomComponent(buildOffersTable());
            // The divider starts 200 pixels from the top, above the offered table.
            offersSplitPanel.setDividerLocation(200);
            //
            setLayout(new BorderLayout());
            setBorder(Paddings.EMPTY);
            add(offersSplitPanel, BorderLayout.CENTER);
        }

        //----------------------------------------------------------------------
        private JPanel buildOffersTable() {
            // Title text with the row count comes from updateLocalization.
            offeredEstatesTitle = ImmoToolUtils.createHead2Separator("");
            offeredEstatesShowActionsAction = new OffersShowActionsAction();
            JPanel titleBar = ImmoToolUtils.buildTitleBar(offeredEstatesTitle,
                    new JComponent[]{
                        new JButton(offeredEstatesShowActionsAction)
            });
            // The offer form below the table edits the selected row; OffersTable.doSelect feeds
            // it.
            offeredEstatesTable = new OffersTable();
            // The form is an inner class, so it reaches offersTab and currentInterest through the
            // outer panel.
            offerForm = new OffersTabForm();
            // build panel
            final JPanel panel = new JPanel(new BorderLayout(10, 10));
            panel.setBorder(Paddings.DIALOG);
            panel.add(titleBar, BorderLayout.NORTH);
            panel.add(offeredEstatesTable.createScrollPane(), BorderLayout.CENTER);
            panel.add(offerForm, BorderLayout.SOUTH);
            // finished
            return panel;
        }

        //----------------------------------------------------------------------
        private JPanel buildSearchTable() {
            // Search controls: all-properties box, status filter, search button and actions
            // button.
            foundEstatesTitle = ImmoToolUtils.createHead2Separator("");
            foundEstatesSearchAction = new OffersSearchAction();
            foundEstatesShowActionsAction = new OffersSearchShowActionsAction();
            foundEstatesAllBox = new JCheckBox();
            foundEstatesStatusBox = new JComboBox();
            // StatusRenderer shows "[ property status ]" for the null item.
            foundEstatesStatusBox.setRenderer(new StatusRenderer());
            // A null status means no status filter; load preselects PUBLISHED.
            foundEstatesStatusBox.addItem(null);
            for (DbAgencyObject.Status status : DbAgencyObject.Status.values()) {
                foundEstatesStatusBox.addItem(status);
            }
            JPanel titleBar = ImmoToolUtils.buildTitleBar(foundEstatesTitle,
                    new JComponent[]{
                        foundEstatesAllBox,
                        foundEstatesStatusBox,
                        new JButton(foundEstatesSearchAction),
                        new JButton(foundEstatesShowActionsAction)
            });
            // The found table lists estates not yet offered.
            foundEstatesTable = new OffersSearchTable();
            // build panel
            final JPanel panel = new JPanel(new BorderLayout(5, 5));
            panel.setBorder(Paddings.DIALOG);
            panel.add(titleBar, BorderLayout.NORTH);
            panel.add(foundEstatesTable.createScrollPane(), BorderLayout.CENTER);
            // finished
            return panel;
        }

        //----------------------------------------------------------------------
        public void doLoadInBackground(Connection dbConnection) throws Exception {
            // The base class load reloads the offered table from the database.
            doLoadInBackground(dbConnection, true);
        }

        //----------------------------------------------------------------------
        public void doLoadInBackground(Connection dbConnection, boolean reloadAssignments) throws Exception {
            // Read before any table changes, and later used on the Swing thread.
            final boolean showAllObjects = foundEstatesAllBox.isSelected();
            // For a search without reloading, the ids already in the offered table are collected
            // so they are not listed again as found estates.
            final List<Long> reservedObjectIds = new ArrayList<Long>();
            // The offered table keeps its rows, including unsaved adds and removes, when
            // assignments are not reloaded.
            if (!reloadAssignments) {
                for (int i = 0; i < offeredEstatesTable.getRowCount(); i++) {
                    reservedObjectIds.add(offeredEstatesTable.getEstateIdAt(i));
                }
            }
            // Both tables stay disabled until the Swing runnable below re-enables them.
            offeredEstatesTable.setEnabled(false);
            // Only a full reload empties the offered table.
            if (reloadAssignments) {
                offeredEstatesTable.clearSelection();
                offeredEstatesTable.clearRows();
            }
            // The found table is rebuilt on every call.
            foundEstatesTable.setEnabled(false);
            foundEstatesTable.clearSelection();
            foundEstatesTable.clearRows();
            //
            matchingObjectIds.clear();
            // OffersTab's own setButtonsEnabled, which disables the search controls while the
            // query runs.
            setButtonsEnabled(false);
            //
            final List<DbAgencyObject> objects = new ArrayList<DbAgencyObject>();
            // Database work happens here; the finally block posts the table update even after a
            // failure, so the tables are re-enabled.
            try {
                // Search all matching estates in the background.
                final DbAgencyObjectsHandler objectsHandler = AgencyPlugin.getDbAgencyExtension().getObjectsHandler();
                // The interests handler is needed to read the stored offers.
                final DbAgencyInterestsHandler interestsHandler = AgencyContactsUtils.getInterestsHandler();
                // Language map used to load attributes and translations for the found estates.
                final DbLanguagesHandler langsHandler = AgencyPlugin.getDbAgencyExtension().getLanguagesHandler();
                // Status filter from the combo; null means any status.
                final DbAgencyObject.Status status = (DbAgencyObject.Status) foundEstatesStatusBox.getSelectedItem();
                // The search's status list is replaced by the combo value, so the search query
                // also honours the filter.
                currentSearch.status.clear();
                // Example: PUBLISHED selected, so the search matches only published estates.
                if (status != null) {
                    currentSearch.status.add(status);
                }
                // Passed to the attribute and translation loaders below.
                final Map languagesMap = langsHandler.getLanguageMap(dbConnection, true);
                // Keyed by estate id, so an estate that is both offered and matched appears once.
                final Map<Long, DbObject> matchingObjects = new HashMap<Long, DbObject>();
                // check assigned estates
                if (reloadAssignments && (currentInterest != null) && (currentInterest.id > 0)) {
                    // Stored offers are read into currentInterest.offers, and the offered estates
                    // are fetched first.
                    interestsHandler.loadInterestOffers(dbConnection, currentInterest);
                    // No offers means no extra query.
                    if (!currentInterest.offers.isEmpty()) {
                        // The offered estate ids become a primitive array for getObjects.
                        final Set<Long> ids = currentInterest.offers.keySet();
                        final DbObject[] assignedObjects = objectsHandler.getObjects(dbConnection, ArrayUtils.toPrimitive(ids.toArray(new Long[ids.size()])));
                        // Assigned estates are added first, so the search loop below skips them.
                        for (DbObject o : assignedObjects) {
                            matchingObjects.put(o.id, o);
                        }
                    }
                }
                // either get all properties matching the search status
                // OR get exactly the properties matching the search
                for (DbObject object : showAllObjects ? objectsHandler.getObjects(dbConnection, status, null) : objectsHandler.getObjects(dbConnection, currentSearch)) {
                    // Search results never overwrite an assigned estate already in the map.
                    if (!matchingObjects.containsKey(object.id)) {
                        matchingObjects.put(object.id, object);
                    }
                }
                // All estates are collected into one array so attributes and translations load in
                // batch.
                final DbObject[] loadedObjects = matchingObjects.values().toArray(new DbObject[matchingObjects.size()]);
                // Attributes and translations are needed for the table columns.
                objectsHandler.loadObjectAttribs(dbConnection, loadedObjects, languagesMap);
                objectsHandler.loadObjectTranslations(dbConnection, loadedObjects, languagesMap);
                //
                for (DbObject object : loadedObjects) {
                    // The cast to DbAgencyObject fits the row constructors used on the Swing
                    // thread.
                    objects.add((DbAgencyObject) object);
                }
            } finally {
                // Add all loaded properties to the tables.
                SwingUtilities.invokeLater(new Runnable() {
                    // Runs on the Swing thread after the background work.
                    @Override
                    public void run() {
                        // Counts only unassigned estates that count as matches; it drives the info
                        // message.
                        int matchingCount = 0;
                        try {
                            // Each estate goes to exactly one table or is skipped.
                            for (DbAgencyObject object : objects) {
                                // An estate counts as reserved only on a full reload, when it is
                                // among the stored offers.
                                final boolean reserved = reloadAssignments && (currentInterest != null) && currentInterest.offers.containsKey(object.id);
                                // During a plain search, estates already in the offered table are
                                // skipped.
                                if (!reloadAssignments && reservedObjectIds.contains(object.id)) {
                                    continue;
                                }
                                // Stored offers go back into the offered table with their offer
                                // data and count as matches without raising the info count.
                                if (reserved && reloadAssignments) {
                                    // The row keeps the stored offer object itself, so form edits
                                    // change it until the next save.
                                    final DbAgencyInterestOffer offer = currentInterest.offers.get(object.id);
                                    offeredEstatesTable.addRow(new OffersTableRow(object, offer));
                                    // Recorded so that removing the offer raises the info count.
                                    matchingObjectIds.add(Long.valueOf(object.id));
                                } else if (!reserved) {
                                    // Without "all properties", every result came from the search
                                    // query and counts as a match.
                                    if (!showAllObjects) {
                                        // Example: the search query returned 3 unassigned estates,
                                        // so matchingCount ends at 3.
                                        matchingCount++;
                                        matchingObjectIds.add(Long.valueOf(object.id));
                                    } else if (currentSearch.isMatching(object)) {
                                        // With "all properties" the list holds every estate with
                                        // the status, and only those that pass isMatching are
                                        // counted.
                                        matchingCount++;
                                        matchingObjectIds.add(Long.valueOf(object.id));
                                    }
                                    // Every non-reserved estate is listed, whether it matches or
                                    // not.
                                    foundEstatesTable.addRow(new AgencyEstateTable.Row(object));
                                }
                            }
                        } finally {
                            // Re-enabled even if adding rows failed.
                            offeredEstatesTable.setEnabled(true);
                            foundEstatesTable.setEnabled(true);
                            // Hide the info message if no matching properties were found
                            // and the interest has no status or was cancelled or finished.
                            final DbAgencyInterest.Status status = (DbAgencyInterest.Status) interestTab.statusField.getSelectedItem();
                            // Example: 0 matches and the interest is FINISHED, so the message is
                            // hidden and the ids are cleared; 3 matches and PROCESSING shows "3
                            // matching properties…".
                            if (matchingCount < 1
                                    && (status == null || DbAgencyInterest.Status.CANCELLED.equals(status) || DbAgencyInterest.Status.FINISHED.equals(status))) {
                                // With no matches for a closed mandate, the ids are also cleared,
                                // so later removes do not raise the count.
                                setMatchingObjectsCount(0);
                                matchingObjectIds.clear();
                            } else {
                                // For an open mandate the count is shown as is; 0 still hides the
                                // message but keeps the ids.
                                setMatchingObjectsCount(matchingCount);
                            }
                            // The search controls come back, and show actions depends on
                            // selections.
                            setButtonsEnabled(true);
                            updateLocalization();
                        }
                    }
                });
            }
        }

        //----------------------------------------------------------------------
        @Override
        public String getTabTitle() {
            // Static title.
            return StringUtils.capitalize(I18N.tr("offers"));
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isLoadedInBackground() {
            // Only stored interests load offers in the background, so a new mandate does not
            // search automatically.
            return (currentInterest != null && currentInterest.id > 0);
        }

        //----------------------------------------------------------------------
        @Override
        public void load(DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws Exception {
            // Resets the info message and count before the background load recomputes them.
            setMatchingObjectsCount(0);
            removedOffers.clear();
            matchingObjectIds.clear();
            foundEstatesAllBox.setSelected(false);
            // Search defaults: all properties off and status PUBLISHED.
            foundEstatesStatusBox.setSelectedItem(DbAgencyObject.Status.PUBLISHED);
            // No offer is selected after a reload.
            offerForm.unselectRelation();
        }

        //----------------------------------------------------------------------
        @Override
        public void save(DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws Exception {
        }

        //----------------------------------------------------------------------
        @Override
        public void saveFinished(Connection dbConnection, DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws SQLException, IOException {
            // Offers are stored here rather than in save, because a new interest only gets its id
            // when SubmitTask saves it.
            final DbAgencyInterestsHandler interestsHandler = AgencyContactsUtils.getInterestsHandler();
            try {
                // Current stored offers are read first to decide which rows are updates and which
                // stored offers must go.
                interestsHandler.loadInterestOffers(dbConnection, interest);
                // Guards later put calls when the handler left the map unset.
                if (interest.offers == null) {
                    interest.offers = new HashMap<Long, DbAgencyInterestOffer>();
                }
                // insert offers from offers table
                final List<Long> offeredEstateIds = new ArrayList<Long>();
                for (int i = 0; i < offeredEstatesTable.getRowCount(); i++) {
                    final Long objectId = offeredEstatesTable.getEstateIdAt(i);
                    // An existing stored offer is updated; otherwise a new one is created, tied to
                    // the saved interest id.
                    final DbAgencyInterestOffer offer = (interest.offers.containsKey(objectId)) ? interest.offers.get(objectId) : new DbAgencyInterestOffer();
                    offer.interestId = interest.id;
                    offer.agencyObjectId = objectId;
                    offer.time = offeredEstatesTable.getTimeAt(i);
                    offer.status = offeredEstatesTable.getStatusAt(i);
                    offer.notes = offeredEstatesTable.getNotesAt(i);
                    // Each row is saved, whether new or changed.
                    interestsHandler.saveInterestOffer(dbConnection, offer);
                    offeredEstateIds.add(objectId);
                    // The in-memory map mirrors the stored state after the save.
                    interest.offers.put(objectId, offer);
                }
                // remove non existing offers
                for (Long objectId : interest.offers.keySet().toArray(new Long[interest.offers.size()])) {
                    // Iterates over a copied array so entries can be removed from the map inside
                    // the loop. Example: stored {10, 11}, table {11, 12}, so 11 and 12 are saved
                    // and 10 is deleted.
                    if (!offeredEstateIds.contains(objectId)) {
                        // The offer is removed both in the database and from the map.
                        interestsHandler.removeInterestOffer(dbConnection, interest.id, objectId);
                        interest.offers.remove(objectId);
                    }
                }
            } finally {
            }
        }

        //----------------------------------------------------------------------
        private void setButtonsEnabled(boolean enabled) {
            // The actions buttons need a selection in addition to the requested state.
            offeredEstatesShowActionsAction.setEnabled(enabled && offeredEstatesTable.getSelectedRowCount() > 0);
            foundEstatesShowActionsAction.setEnabled(enabled && foundEstatesTable.getSelectedRowCount() > 0);
            // The search inputs follow the requested state only.
            foundEstatesAllBox.setEnabled(enabled);
            foundEstatesStatusBox.setEnabled(enabled);
            foundEstatesSearchAction.setEnabled(enabled);
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            // Titles carry the row counts. Example: 3 offered rows give "Offered properties / 3
            // entries".
            super.updateLocalization();
            // offers header
            String title = StringUtils.capitalize(I18N.tr("offered properties"));
            // A missing table counts as zero rows.
            final int rowCount = (offeredEstatesTable != null) ? offeredEstatesTable.getRowCount() : 0;
            // No count suffix when the table is empty.
            if (rowCount > 0) {
                // trn chooses singular or plural from the row count.
                title += " / " + I18N.trn("{0} entry", "{0} entries", rowCount, rowCount);
            }
            offeredEstatesTitle.setTitle(title);
            // search header
            title = StringUtils.capitalize(I18N.tr("matching properties"));
            // Same counting for the found-estates table.
            final int foundRowCount = (foundEstatesTable != null) ? foundEstatesTable.getRowCount() : 0;
            if (foundRowCount > 0) {
                title += " / " + I18N.trn("{0} entry", "{0} entries", foundRowCount, foundRowCount);
            }
            foundEstatesTitle.setTitle(title);
            // other
            foundEstatesAllBox.setText(I18N.tr("all properties"));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * The form for editing the selected offer.
     */
    private final class OffersTabForm extends AgencyInterestOfferPanel {

        //----------------------------------------------------------------------
        @Override
        public void close() {
            // Closing the form clears the selection; OffersTable.doSelect then unselects the form.
            if (offersTab.offeredEstatesTable.getSelectedRowCount() > 0) {
                offersTab.offeredEstatesTable.clearSelection();
            }
        }

        //----------------------------------------------------------------------
        @Override
        protected boolean submit(DbAgencyInterestOffer updatedOffer) {
            // A null offer means nothing to apply.
            if (updatedOffer == null) {
                return false;
            }
            // Without a selected row there is nothing to update.
            if (offersTab.offeredEstatesTable.getSelectedRowCount() < 1) {
                return false; // not possible
            }
            // The view row is converted to the model row that holds the offer.
            final int modelIdx = offersTab.offeredEstatesTable.convertRowIndexToModel(offersTab.offeredEstatesTable.getSelectedRow());
            try {
                // The table is disabled during the change and re-enabled in finally.
                offersTab.offeredEstatesTable.setEnabled(false);
                // The row's own offer object is changed in place, so the row and later saves see
                // the new values.
                final OffersTableRow row = offersTab.offeredEstatesTable.getRow(modelIdx);
                row.offer.time = updatedOffer.time;
                row.offer.notes = updatedOffer.notes;
                // A missing status becomes OPEN.
                row.offer.status = (updatedOffer.status != null) ? updatedOffer.status : DbAgencyInterestOffer.Status.OPEN;
                // Repaints only this row in the model.
                offersTab.offeredEstatesTable.getModel().fireTableRowsUpdated(modelIdx, modelIdx);
            } finally {
                offersTab.offeredEstatesTable.setEnabled(true);
                // Clearing the selection also unselects the form through doSelect.
                offersTab.offeredEstatesTable.clearSelection();
            }
            // true reports that the offer was applied.
            return true;
        }
    }

    //--------------------------------------------------------------------------
    /**
     * The table for the matching properties.
     */
    private final class OffersSearchTable extends AgencyEstateTable<AgencyEstateTable.Row> {

        //----------------------------------------------------------------------
        public OffersSearchTable() {
            // Uses the search-table id, separate from the offered table.
            super(SEARCH_TABLE_ID);
        }

        //----------------------------------------------------------------------
        @Override
        protected void doRemove() {
            // do nothing
        }

        //----------------------------------------------------------------------
        @Override
        protected void doSelect() {
            // Show actions follows the selection.
            offersTab.foundEstatesShowActionsAction.setEnabled(getSelectedRowCount() > 0);
        }

        //----------------------------------------------------------------------
        @Override
        protected void doShowActions(int x, int y) {
            // The popup opens at the given position over this table.
            doOffersSearchShowActions(this, x, y);
        }

        //----------------------------------------------------------------------
        @Override
        protected void doView() {
            // Viewing opens the selected estate's form.
            doOffersSearchViewObject();
        }
    }

    //--------------------------------------------------------------------------
    /**
     * The master table for the assigned offers.
     */
    private final class OffersTable extends AgencyEstateTable<OffersTableRow> {

        //----------------------------------------------------------------------
        public OffersTable() {
            // Uses the offered-table id.
            super(OFFER_TABLE_ID);
        }

        //----------------------------------------------------------------------
        @Override
        protected void doRemove() {
            // do nothing
        }

        //----------------------------------------------------------------------
        @Override
        protected void doSelect() {
            // Show actions follows the selection.
            offersTab.offeredEstatesShowActionsAction.setEnabled(getSelectedRowCount() > 0);
            // reload slave form
            if (getSelectedRowCount() < 1) {
                // No selection means the form shows nothing.
                offersTab.offerForm.unselectRelation();
            } else {
                // Model index, because the table may be sorted.
                final int modelIdx = convertRowIndexToModel(getSelectedRow());
                // The form receives a copy of the row's offer, so edits reach the row only through
                // OffersTabForm.submit.
                final DbAgencyInterestOffer offer = new DbAgencyInterestOffer();
                offer.interestId = currentInterest.id;
                offer.agencyObjectId = getEstateIdAt(modelIdx);
                offer.notes = getNotesAt(modelIdx);
                offer.status = getStatusAt(modelIdx);
                offer.time = getTimeAt(modelIdx);
                // The copy is shown for editing.
                offersTab.offerForm.selectRelation(offer);
            }
        }

        //----------------------------------------------------------------------
        @Override
        protected void doShowActions(int x, int y) {
            // The popup opens over this table.
            doOffersShowActions(this, x, y);
        }

        //----------------------------------------------------------------------
        @Override
        protected void doView() {
            doOffersViewObject();
        }

        //----------------------------------------------------------------------
        public String getNotesAt(int modelIdx) {
            // A missing row gives null.
            final OffersTableRow row = getRow(modelIdx);
            return (row != null) ? row.getOffer().notes : null;
        }

        //----------------------------------------------------------------------
        public DbAgencyInterestOffer.Status getStatusAt(int modelIdx) {
            // A missing row gives null.
            final OffersTableRow row = getRow(modelIdx);
            return (row != null) ? row.getOffer().status : null;
        }

        //----------------------------------------------------------------------
        public Date getTimeAt(int modelIdx) {
            // A missing row gives null.
            final OffersTableRow row = getRow(modelIdx);
            return (row != null) ? row.getOffer().time : null;
        }

        //----------------------------------------------------------------------
        @Override
        protected List<AbstractTable.Column> listColumns() {
            // The base estate columns come first, then the three offer columns.
            final List<AbstractTable.Column> list = super.listColumns();
            // Appends the offer columns after the base columns.
            list.addAll(Arrays.asList(OffersTableColumn.values()));
            return list;
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Describes the different columns in the master table for the assigned
     * offers.
     */
    private enum OffersTableColumn implements AbstractTable.Column {

        /**
         * Columns appended to the offered table; OffersTableRow.getValueForOffer reads their
         * values.
         */
        OFFER_TIME,
        OFFER_STATUS,
        OFFER_NOTES;

        //----------------------------------------------------------------------
        @Override
        public TableCellEditor getCellEditor() {
            // No column has a cell editor; edits go through the offer form instead.
            switch (this) {
                default:
                    return null;
            }
        }

        //----------------------------------------------------------------------
        @Override
        public TableCellRenderer getCellRenderer() {
            // Renderers per column.
            switch (this) {
                // Time returns null, so the table uses its default renderer for the Date class.
                case OFFER_TIME:
                    return null;
                case OFFER_STATUS:
                    // Status values are shown through the offer status renderer.
                    return new AgencyContactsUtils.InterestOfferStatusRenderer();
                case OFFER_NOTES:
                    // Only the first line of the notes is shown.
                    return new ImmoToolUtils.FirstLineRenderer();
                default:
                    return null;
            }
        }

        //----------------------------------------------------------------------
        @Override
        public Class<?> getColumnClass() {
            // Column classes drive default rendering and sorting.
            switch (this) {
                case OFFER_TIME:
                    return Date.class;
                case OFFER_STATUS:
                    return DbAgencyInterestOffer.Status.class;
                case OFFER_NOTES:
                    return String.class;
                default:
                    return null;
            }
        }

        //----------------------------------------------------------------------
        @Override
        public String getColumnName() {
            // Translated column headers.
            switch (this) {
                case OFFER_TIME:
                    return StringUtils.capitalize(I18N.tr("time"));
                case OFFER_STATUS:
                    // Example: "Offer-Status".
                    return StringUtils.capitalize(I18N.tr("offer")) + "-" + StringUtils.capitalize(I18N.tr("status"));
                case OFFER_NOTES:
                    return StringUtils.capitalize(I18N.tr("notes"));
                default:
                    return null;
            }
        }

        //----------------------------------------------------------------------
        @Override
        public String getColumnId() {
            // The id is the constant name, so renaming a constant changes its id.
            return name();
        }

        //----------------------------------------------------------------------
        @Override
        public Comparator getComparator() {
            // No custom comparators.
            switch (this) {
                default:
                    return null;
            }
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isEditable() {
            // No column is editable in the table.
            switch (this) {
                default:
                    return false;
            }
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isHideable() {
            // Every offer column can be hidden.
            switch (this) {
                default:
                    return true;
            }
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isSortable() {
            // Every offer column can be sorted.
            switch (this) {
                default:
                    return true;
            }
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isVisibleByDefault() {
            // Only the status column is shown by default.
            switch (this) {
                case OFFER_TIME:
                    return false;
                // Status is visible; time and notes start hidden.
                case OFFER_STATUS:
                    return true;
                case OFFER_NOTES:
                    return false;
                default:
                    return false;
            }
        }
    }

    //--------------------------------------------------------------------------
    private static class OffersTableRow extends AgencyEstateTable.Row {

        /**
         * The offer belonging to this row; OffersTabForm changes it in place.
         */
        private final DbAgencyInterestOffer offer;

        //----------------------------------------------------------------------
        public OffersTableRow(DbAgencyObject object, DbAgencyInterestOffer offer) {
            // The estate goes to the base row; the offer is kept here.
            super(object);
            this.offer = offer;
        }

        //----------------------------------------------------------------------
        public DbAgencyInterestOffer getOffer() {
            // Used by the table getters for notes, status and time.
            return offer;
        }

        //----------------------------------------------------------------------
        @Override
        public Object getValue(AbstractTable.Column column) {
            // Offer columns are answered here; all others go to the base row.
            if (column instanceof OffersTableColumn) {
                return getValueForOffer((OffersTableColumn) column);
            } else {
                return super.getValue(column);
            }
        }

        //----------------------------------------------------------------------
        public Object getValueForOffer(OffersTableColumn column) {
            // Return the correct column value.
            switch (column) {
                // Returns the offer's fields per column.
                case OFFER_TIME:
                    return offer.time;
                case OFFER_STATUS:
                    return offer.status;
                case OFFER_NOTES:
                    // Blank notes are shown as empty.
                    return StringUtils.trimToNull(offer.notes);
                default:
                    return null;
            }
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Create a new search to look for matching properties.
     */
    private class SearchTab extends AbstractTab {

        /**
         * Checks only the search name; the criteria panel has its own inputs.
         */
        private ValidationHandler validationHandler;
        //
        private JXTitledSeparator titleLabel;
        private JLabel searchNameLabel;
        private JTextField searchNameField;
        private AgencySearchCriteriaPanel criteriaPanel;

        //----------------------------------------------------------------------
        public SearchTab() {
            // Texts are set after build.
            build();
            updateLocalization();
        }

        //----------------------------------------------------------------------
        private void build() {
            // Create the components.
            this.validationHandler = ImmoToolUtils.createValidationHandler();

            // The title is filled by updateLocalization.
            this.titleLabel = ImmoToolUtils.createHead2Separator("");
            this.searchNameLabel = new JLabel();
            this.searchNameField = new JTextField();
            // The component is given an explicit name.
            searchNameField.setName("searchNameField"); // NOI18N

            // Add validation rules to the form.
            validationHandler.putRule(searchNameField, ValidationHandler.NOT_BLANK);
            // Build the GUI.
            DefaultFormBuilder formBuilder = DefaultFormBuilder.create("right:[50dlu,pref], 3dlu, 30dlu:grow"); // NOI18N
            // Label in column 1, field in column 3; the title spans all 3 columns.
            formBuilder.add(titleLabel).xyw(1, formBuilder.nextRow(), 3);
            formBuilder.add(searchNameLabel).xy(1, formBuilder.nextRow());
            formBuilder.add(searchNameField).xy(3, formBuilder.row());

            // Panel for the search criteria and templates.
            this.criteriaPanel = new AgencySearchCriteriaPanel();
            // When a template is chosen, its name is copied into the title, but only while the
            // title still holds the last automatic value.
            criteriaPanel.addTemplateListener(new AgencySearchCriteriaPanel.TemplateListener() {
                // Starts as the default title, so the first template can replace it.
                private String lastName = StringUtils.capitalize(I18N.tr("new search"));

                @Override
                public void templateSelected(DbSearch search) {
                    // Templates without a search or item are ignored.
                    if (search == null || search.item == null) {
                        return;
                    }
                    // only if the search title field has the default content
                    if (searchNameField.getText().trim().equalsIgnoreCase(lastName.trim())) {
                        // Example: title "New search" and template "Flats": the title becomes
                        // "Flats"; a later template "Houses" replaces it again, but a title the
                        // user typed stays.
                        final String name = search.item.getName();
                        // Blank template names are ignored.
                        if (!StringUtils.isBlank(name)) {
                            // Remembers the value set automatically.
                            lastName = name;
                            searchNameField.setText(name.trim());
                            searchNameField.setCaretPosition(0);
                        }
                    }
                }
            });

            // Build the GUI.
            setLayout(new BorderLayout(10, 10));
            // Title form on top, criteria below.
            add(formBuilder.getPanel(), BorderLayout.NORTH);
            add(criteriaPanel, BorderLayout.CENTER);
        }

        //----------------------------------------------------------------------
        public void doLoadInBackground(Connection dbConnection) throws Exception {
            // Templates are loaded in the background.
            final DbAgencySearchesHandler searchesHandler = AgencyPlugin.getDbAgencyExtension().getSearchesHandler();
            // The criteria panel loads its templates over the connection.
            criteriaPanel.loadTemplates(dbConnection, searchesHandler);
        }

        //----------------------------------------------------------------------
        @Override
        public String getTabTitle() {
            // The context separates the noun from the verb used on the search button.
            return StringUtils.capitalize(I18N.trc("search (noun)", "search")); // NOI18N
        }

        //----------------------------------------------------------------------
        private void initSearch(DbAgencySearch search) throws Exception {
            // A missing item is created first.
            if (search.item == null) {
                search.item = new SearchImpl();
            }
            // The title is saved trimmed.
            search.item.setName(searchNameField.getText().trim());
            // The criteria panel writes its criteria into the search.
            criteriaPanel.save(search);
        }

        //----------------------------------------------------------------------
        @Override
        public boolean isLoadedInBackground() {
            // true makes the base class load the templates.
            return true;
        }

        //----------------------------------------------------------------------
        @Override
        public void load(DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws Exception {
            // Load the search details.
            if (interest.id < 1 || search.id < 1) {
                // New interests or searches get the default title.
                searchNameField.setText(StringUtils.capitalize(I18N.tr("new search")));
            } else {
                // Stored searches show their name, or the default when the name is blank.
                final String name = search.item.getName();
                searchNameField.setText(!StringUtils.isBlank(name) ? name : StringUtils.capitalize(I18N.tr("new search")));
            }
            // Old criteria are cleared first.
            criteriaPanel.removeCriterias();
            try {
                // The panel is disabled while criteria are set.
                criteriaPanel.setEnabled(false);
                // A stored search loads its criteria; otherwise defaults are used.
                if (search != null && search.id > 0) {
                    criteriaPanel.setCurrentSearch(search);
                } else {
                    criteriaPanel.setDefaultSearch();
                }
            } catch (Exception ex) {
                // A load error is logged and shown, but the tab still loads.
                LOGGER.error("Can't load search criterias!"); // NOI18N
                LOGGER.error("> " + ex.getLocalizedMessage(), ex); // NOI18N
                // The dialog appears on the main frame.
                ImmoToolUtils.showMessageErrorDialog("Can't load search criterias!", ex, ImmoToolEnvironment.getFrame()); // NOI18N
            } finally {
                // The panel is re-enabled in all cases.
                criteriaPanel.setEnabled(true);
            }
            // Validation is reset after the load.
            validationHandler.init();
            revalidate();
            repaint();
        }

        //----------------------------------------------------------------------
        @Override
        public void save(DbAgencyInterest interest, DbContactsEntry contactsEntry, DbAgencySearch search) throws Exception {
            // Name and criteria come from the form.
            initSearch(search);
            // The type marks the search as belonging to an interest. The search is enabled only
            // for PLANNED or PROCESSING; CANCELLED or FINISHED disable it.
            search.type = DbAgencySearch.Type.INTEREST;
            // the search is enabled if the interest status is PLANNED or PROCESSING.
            search.item.setEnabled(DbAgencyInterest.Status.PLANNED.equals(interest.status) || DbAgencyInterest.Status.PROCESSING.equals(interest.status));
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            titleLabel.setTitle(StringUtils.capitalize(I18N.tr("search request of the principal")));
            searchNameLabel.setText(StringUtils.capitalize(I18N.tr("title")) + ":"); // NOI18N
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Add an assigned offer.
     */
    private class OffersAddAction extends AbstractI18nAction {

        /**
         * The offer status set by this action.
         */
        private final DbAgencyInterestOffer.Status status;

        //----------------------------------------------------------------------
        public OffersAddAction(DbAgencyInterestOffer.Status status) {
            // One action per status.
            this.status = status;
            // The name is the status translation.
            setName(this.status.getTranslation());
            // Needs the properties permission.
            setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES));
        }

        //----------------------------------------------------------------------
        @Override
        public void actionPerformed(ActionEvent e) {
            // Adds with this status.
            doOffersAdd(status);
        }

        @Override
        protected void updateLocalization() {
            // The name is refreshed after a language change.
            setName(this.status.getTranslation());
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Remove assigned offers.
     */
    private class OffersRemoveAction extends AbstractI18nAction {

        //----------------------------------------------------------------------
        public OffersRemoveAction() {
            // Remove icon.
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16)); // NOI18N
            // Needs the properties permission.
            setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES));
            updateLocalization();
        }

        //----------------------------------------------------------------------
        @Override
        public void actionPerformed(ActionEvent e) {
            // Removes the selected offer.
            doOffersRemove();
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            // Translated name and tooltip.
            setName(StringUtils.capitalize(I18N.tr("remove offer")));
            setShortDescription(I18N.tr("Remove the selected offers."));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Search for matching offers.
     */
    private class OffersSearchAction extends AbstractI18nAction {

        //----------------------------------------------------------------------
        public OffersSearchAction() {
            // Search icon.
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("search.png", 16)); // NOI18N
            setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES));
            updateLocalization();
        }

        //----------------------------------------------------------------------
        @Override
        public void actionPerformed(ActionEvent e) {
            // Starts the search task.
            doOffersSearch();
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            // The context marks "search" as a verb.
            setName(StringUtils.capitalize(I18N.trc("search (verb)", "search"))); // NOI18N
            setShortDescription(I18N.tr("Search for matching properties."));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * This task searches all properties for the search entry, that matches the
     * search parameters.
     */
    private class OffersSearchTask extends ImmoToolTask<Boolean, Void> {

        //----------------------------------------------------------------------
        @Override
        protected Boolean doInBackground() throws Exception {
            // Init search entry from search form inputs.
            searchTab.initSearch(currentSearch);
            // Search matching properties.
            Connection dbConnection = null;
            // The search tab's inputs were written into currentSearch before this, so matching
            // uses the criteria as currently entered.
            try {
                // Uses its own connection.
                dbConnection = ImmoToolProject.getAppInstance().getDbConnection();
                // false keeps the offered table and excludes its estates from the found list.
                offersTab.doLoadInBackground(dbConnection, false);
                return true;
            } finally {
                // The connection is closed quietly.
                JdbcUtils.closeQuietly(dbConnection);
            }
        }

        //----------------------------------------------------------------------
        @Override
        protected void failed(Throwable ex) {
            // Failures are shown in a dialog.
            super.failed(ex);
            // Show error message.
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't look for matching properties!"), ex, ImmoToolEnvironment.getFrame());
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Show matching offers actions.
     */
    private class OffersSearchShowActionsAction extends AbstractI18nAction {

        //----------------------------------------------------------------------
        public OffersSearchShowActionsAction() {
            // Estate icon.
            setSmallIcon(AgencyPlugin.getResourceIcon("agent_estates.png", 16)); // NOI18N
            setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES));
            updateLocalization();
        }

        //----------------------------------------------------------------------
        @Override
        public void actionPerformed(ActionEvent e) {
            // The event source is the button.
            final JButton invoker = (JButton) e.getSource();
            // The popup opens below the button.
            doOffersSearchShowActions(invoker, 0, invoker.getSize().height);
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("actions")));
            setShortDescription(I18N.tr("Show actions for the matching properties."));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * View a matching offer entry.
     */
    private class OffersSearchViewObjectAction extends AbstractI18nAction {

        //----------------------------------------------------------------------
        public OffersSearchViewObjectAction() {
            // Same icon as the other estate actions.
            setSmallIcon(AgencyPlugin.getResourceIcon("agent_estates.png", 16)); // NOI18N
            setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES));
            updateLocalization();
        }

        //----------------------------------------------------------------------
        @Override
        public void actionPerformed(ActionEvent e) {
            // Opens the selected matching estate.
            doOffersSearchViewObject();
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("show property")));
            setShortDescription(I18N.tr("Show details about the property."));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Show offer actions.
     */
    private class OffersShowActionsAction extends AbstractI18nAction {

        //----------------------------------------------------------------------
        public OffersShowActionsAction() {
            // Estate icon.
            setSmallIcon(AgencyPlugin.getResourceIcon("agent_estates.png", 16)); // NOI18N
            setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES));
            updateLocalization();
        }

        //----------------------------------------------------------------------
        @Override
        public void actionPerformed(ActionEvent e) {
            // The event source is the button.
            final JButton invoker = (JButton) e.getSource();
            doOffersShowActions(invoker, 0, invoker.getSize().height);
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("actions")));
            setShortDescription(I18N.tr("Show actions for the selected offers."));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * View an offer entry.
     */
    private class OffersViewObjectAction extends AbstractI18nAction {

        //----------------------------------------------------------------------
        public OffersViewObjectAction() {
            // Estate icon.
            setSmallIcon(AgencyPlugin.getResourceIcon("agent_estates.png", 16)); // NOI18N
            setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES));
            updateLocalization();
        }

        //----------------------------------------------------------------------
        @Override
        public void actionPerformed(ActionEvent e) {
            // Opens the selected offered estate.
            doOffersViewObject();
        }

        //----------------------------------------------------------------------
        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("show property")));
            setShortDescription(I18N.tr("Show details about the property."));
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Removes the interest.
     */
    private class RemoveTask extends ImmoToolTask<Boolean, Void> {

        /**
         * Id of the interest to delete.
         */
        private final long interestId;

        //----------------------------------------------------------------------
        public RemoveTask(long interestId) {
            // The id is captured when the task is created.
            this.interestId = interestId;
        }

        //----------------------------------------------------------------------
        @Override
        protected Boolean doInBackground() throws Exception {
            // Uses its own connection.
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final DbAgencyInterestsHandler interestsHandler = AgencyContactsUtils.getInterestsHandler();
            //
            Connection dbConnection = null;
            try {
                dbConnection = project.getDbConnection();
                // Deletes the interest.
                interestsHandler.removeInterest(dbConnection, interestId);
                return true;
            } finally {
                // The connection is closed quietly.
                JdbcUtils.closeQuietly(dbConnection);
            }
        }

        //----------------------------------------------------------------------
        @Override
        protected void failed(Throwable ex) {
            // Failures are shown in a dialog.
            super.failed(ex);
            ImmoToolUtils.showMessageErrorDialog("Can't delete search mandate!", ex, ImmoToolEnvironment.getFrame());
        }

        //----------------------------------------------------------------------
        @Override
        protected void finished() {
            // Buttons are re-enabled in all cases.
            super.finished();
            // Refers to the outer panel's method.
            AgencyInterestViewPanel.this.setButtonsEnabled(true);
        }

        //----------------------------------------------------------------------
        @Override
        protected void succeeded(Boolean result) {
            // Only true closes the tab.
            super.succeeded(result);
            // A non-true result keeps the tab open.
            if (!Boolean.TRUE.equals(result)) {
                return;
            }
            // Close the tab.
            ImmoToolAppUtils.removeTab(AgencyInterestViewPanel.this, true);
        }
    }

    //--------------------------------------------------------------------------
    /**
     * Saves the interest.
     */
    private class SubmitTask extends ImmoToolTask<DbAgencyInterest, Void> {

        /**
         * Tabs to save, passed in by doSubmit and doCopy.
         */
        private final AbstractMainViewTab[] tabs;
        /**
         * true saves a new copy instead of updating the stored interest.
         */
        private final boolean saveAsCopy;
        /**
         * Warnings gathered from the tabs.
         */
        private final List<String> warnings = new ArrayList<String>();

        //----------------------------------------------------------------------
        public SubmitTask(AbstractMainViewTab[] tabs, boolean saveAsCopy) {
            // The tabs array is stored as given.
            this.tabs = tabs;
            this.saveAsCopy = saveAsCopy;
        }

        //----------------------------------------------------------------------
        @Override
        protected DbAgencyInterest doInBackground() throws Exception {
            // Handlers for interests, contacts entries and searches.
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final DbAgencyInterestsHandler interestsHandler = AgencyContactsUtils.getInterestsHandler();
            final DbContactsHandler contactsHandler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
            final DbAgencySearchesHandler searchesHandler = AgencyPlugin.getDbAgencyExtension().getSearchesHandler();
            // Reads the "create a new address" option.
            final boolean createNewEntry = interestTab.addContactsEntryField.isSelected();
            // Warnings from the previous run are cleared.
            warnings.clear();
            //
            Connection dbConnection = null;
            try {
                // A stored interest is re-read unless a copy is being saved; otherwise a new one
                // is created.
                dbConnection = project.getDbConnection();
                // Load the address or create a new address and 
                // the interest if this is necessary.
                final DbAgencyInterest interest = (currentInterest != null && currentInterest.id >= 1 && !saveAsCopy) ? interestsHandler.getInterest(dbConnection, currentInterest.id) : new DbAgencyInterest();
                // Either the chosen entry or a new one.
                final DbContactsEntry contactsEntry = !createNewEntry ? interestTab.contactsEntryField.getContactsEntry() : new DbContactsEntry();
                // A missing address object is created.
                if (contactsEntry.address == null) {
                    contactsEntry.address = new CompanyAddressImpl();
                }
                // A missing value map is created.
                if (contactsEntry.values == null) {
                    contactsEntry.values = new HashMap<>();
                }
                // A copy has a new interest with search id 0, so it also gets a new search.
                final DbAgencySearch search = (interest.agencySearchId > 0) ? (DbAgencySearch) searchesHandler.getSearch(dbConnection, interest.agencySearchId) : new DbAgencySearch();
                // An unknown search stops the save.
                if (search == null) {
                    throw new Exception("Unknown search!");
                }
                // Save the form data in all tabs.
                for (AbstractMainViewTab tab : tabs) {
                    // Every AbstractTab writes its inputs into the interest, entry and search,
                    // after its warnings are cleared.
                    if (tab instanceof AbstractTab) {
                        ((AbstractTab) tab).saveWarnings.clear();
                        ((AbstractTab) tab).save(interest, contactsEntry, search);
                    }
                }
                // Save the address, the search and the interest.
                contactsHandler.saveEntry(dbConnection, contactsEntry);
                // The entry is saved first, so its id is known.
                interest.contactsEntryId = contactsEntry.id;
                // Then the search.
                searchesHandler.saveSearch(dbConnection, search);
                // Its id goes into the interest.
                interest.agencySearchId = search.id;
                // Finally the interest, whose id is known from here on.
                interestsHandler.saveInterest(dbConnection, interest);
                // Call finally saveFinished method in all tabs.
                for (AbstractMainViewTab tab : tabs) {
                    // saveFinished runs after all three are stored, with their ids.
                    if (tab instanceof AbstractTab) {
                        final AbstractTab absTab = (AbstractTab) tab;
                        // The offers tab syncs its offers here.
                        absTab.saveFinished(dbConnection, interest, contactsEntry, search);
                        // Tab warnings are collected.
                        if (!absTab.saveWarnings.isEmpty()) {
                            warnings.addAll(absTab.saveWarnings);
                        }
                    }
                }
                // The saved interest is returned.
                return interest;
            } finally {
                JdbcUtils.closeQuietly(dbConnection);
            }
        }

        //----------------------------------------------------------------------
        @Override
        protected void failed(Throwable ex) {
            // Failures are shown in a dialog.
            super.failed(ex);
            ImmoToolUtils.showMessageErrorDialog("Can't save search mandate!", ex, ImmoToolEnvironment.getFrame());
        }

        //----------------------------------------------------------------------
        @Override
        protected void finished() {
            // Buttons are re-enabled in all cases.
            super.finished();
            // Refers to the outer panel's method.
            AgencyInterestViewPanel.this.setButtonsEnabled(true);
        }

        //----------------------------------------------------------------------
        @Override
        protected void succeeded(DbAgencyInterest interest) {
            // Warnings are shown as status notifications.
            super.succeeded(interest);
            // One notification per warning.
            if (!warnings.isEmpty()) {
                for (String warning : warnings) {
                    ImmoToolEnvironment.showStatusNotification(new StatusNotification.Warning(warning));
                }
            }
            // The panel reloads with the saved interest.
            if (interest != null) {
                // setInterest resets state, so the title shows the new id.
                setInterest(interest);
                loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
            }
        }
    }

    //--------------------------------------------------------------------------
    private static class GroupRenderer extends AbstractRenderer {

        //----------------------------------------------------------------------
        @Override
        protected void initValue(Object value) {
            // Shows the group name.
            if (value instanceof DbContactsGroup) {
                setText(StringUtils.trimToEmpty(((DbContactsGroup) value).name));
            } else if (value instanceof String) {
                setText((String) value);
            } else {
                // null shows the placeholder "[ select address group ]".
                setText("[ " + I18N.tr("select address group") + " ]");
            }
        }
    }

    //--------------------------------------------------------------------------
    private static class StatusRenderer extends AbstractRenderer {

        //----------------------------------------------------------------------
        @Override
        protected void initValue(Object value) {
            // Shows the translated status.
            if (value instanceof DbAgencyObject.Status) {
                setText(StringUtils.trimToEmpty(((DbAgencyObject.Status) value).getTranslation()));
            } else if (value instanceof String) {
                setText((String) value);
            } else {
                // null shows the placeholder "[ property status ]".
                setText("[ " + I18N.tr("property status") + " ]");
            }
        }
    }
}
