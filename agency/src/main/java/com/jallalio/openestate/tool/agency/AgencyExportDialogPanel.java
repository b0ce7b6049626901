/*
 * Shows one export's pending work as a table of properties and writes the user's choices into an
 * ExportContext. load stores the database driver and extension, empties the table and starts
 * LoadInBackgroundTask. That task reads the export's settings and publishings, hashes each
 * property the search matches, and adds one TableRow per property with a proposed ExportAction and
 * an ExportStatus. Published entries the search no longer matches get DELETE rows. After loading,
 * the publication limit is applied and a summary line is built; later changes to the transfer mode
 * or to row actions refresh that summary. save reads the row actions together with the hashes
 * gathered in estateHashes, so it is only meaningful after a successful load.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.EstateAddressImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbLanguagesHandler;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportPublishing;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.ExportContext;
import com.jallalio.openestate.tool.agency.export.ExportEntry;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.gui.ExportTransferModeRenderer;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractPanel;
import com.jallalio.openestate.tool.gui.AbstractRenderer;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.DefaultTableCellRenderer;
import com.jallalio.openestate.tool.gui.StringRenderer;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;
import com.jallalio.openestate.tool.utils.AlphanumComparator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A graphical user interface component for managing export pool entries of an
 * {@link DbAgencyExport}.
 *
 *
 */
public class AgencyExportDialogPanel extends AbstractPanel {

    /**
     * Receives the warnings written when a property can't be loaded, can't be exported in the
     * format, or can't be hashed.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyExportDialogPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyExportDialogPanel.class);
    /**
     * Identifier handed to the AbstractTable base class when the table is created.
     */
    private static final String TABLE_ID = "AgencyExportDialogPanel.Table";

    /**
     * Pool of exportable objects.
     */
    private final AgencyExportPool pool;
    /**
     * JDBC driver for executing database operations in the background thread.
     */
    private AbstractDbDriver dbDriver = null;
    /**
     * Database extension for executing database operations in the background
     * thread.
     */
    private DbAgencyExtension dbExtension = null;
    /**
     * Entity bean for the export.
     */
    private final DbAgencyExport export;
    /**
     * Currently configured export transfer mode.
     */
    private AbstractFormat.TransferMode transferMode;
    /**
     * Currently active panel view.
     */
    private AgencyExportDialogPanel.View view = View.SHORT;
    /**
     * Maps {@link EstateImpl} IDs to their calculated hash values.
     */
    private Map<Long, String> estateHashes = new HashMap<Long, String>();
    //
    // GUI
    //
    private JXTitledSeparator title;
    /**
     * Lists the transfer modes the export's format supports. Its selection is the mode shown to
     * the user, while the transferMode field holds the mode last applied to the rows by
     * updateTransferMode.
     */
    private JComboBox<AbstractFormat.TransferMode> transferModeField;
    private JPanel mainPanel;
    private JLabel infoLabel;
    private JXBusyLabel busyLabel;
    /**
     * Holds one TableRow per property. Every count, limit check and save pass reads its rows by
     * index from zero up to getRowCount.
     */
    private AgencyExportDialogPanel.Table table;
    private JScrollPane tableScroller;
    /**
     * Disabled while busy and in the error state; its icon follows the current view.
     */
    private ToggleViewAction detailsAction;
    /**
     * Stays enabled in the error state, so a panel whose loading failed can still be taken out of
     * the export.
     */
    private AgencyExportDialogPanel.RemoveAction removeAction;

    /**
     * Constructs a new instance of <code>AgencyExportDialogPanel</code>.
     *
     * @param export the export to edit
     * @param pool the pool for exportable objects
     */
    public AgencyExportDialogPanel(DbAgencyExport export, AgencyExportPool pool) {
        this.export = export;
        this.pool = pool;
        // The stored transfer mode must be in place before build runs, because build selects it in
        // the combo box.
        this.transferMode = export.transferMode;

        // Creates all widgets before anything can call setBusy, setView or updateInfo, which all
        // reach into those widgets.
        build();
    }

    /**
     * Builds the user interface of this panel.
     */
    private void build() {
        // prepare widgets
        title = ImmoToolUtils.createHead2Separator("");
        // The title text starts empty; updateLocalization at the end of build fills it with the
        // export name or id.
        title.setIcon(ImmoToolEnvironment.getResourceIcon("file_export.png", 16));

        // Both actions are created before buildTitleBar wraps them in buttons and before setBusy
        // or setError toggle their enabled state.
        removeAction = new AgencyExportDialogPanel.RemoveAction();
        detailsAction = new AgencyExportDialogPanel.ToggleViewAction();

        transferModeField = new JComboBox<AbstractFormat.TransferMode>();
        transferModeField.setRenderer(new DefaultListCellRenderer(new ExportTransferModeRenderer(false)));
        // Only the modes the export's format reports are offered, so the user can't pick a mode
        // the format doesn't handle.
        for (AbstractFormat.TransferMode transferMode : export.getFormat().getSupportedTransferModes()) {
            transferModeField.addItem(transferMode);
        }
        transferModeField.setSelectedItem(transferMode);
        // With a single supported mode the combo only displays it and can't be changed.
        transferModeField.setEnabled(transferModeField.getItemCount() > 1);
        // The listener is attached after the stored mode has been selected, so that initial
        // selection does not run updateTransferMode.
        transferModeField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Selection events that arrive while the combo is disabled are ignored. This
                // covers the busy state before any rows exist, and the error state.
                if (transferModeField.isEnabled()) {
                    updateTransferMode();
                }
            }
        });

        infoLabel = new JLabel();
        infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The summary is drawn at 95 % of the label's default font size; for example, 12 pt
        // becomes 11.4 pt.
        infoLabel.setFont(infoLabel.getFont().deriveFont(infoLabel.getFont().getSize2D() * 0.95f));

        busyLabel = new JXBusyLabel();
        // The busy label stays hidden and idle until load calls setBusy(true).
        busyLabel.setBusy(false);
        busyLabel.setVisible(false);

        table = new AgencyExportDialogPanel.Table();
        tableScroller = table.createScrollPane();
        // Only the height is fixed, at 250 pixels; the width the scroll pane asks for by itself is
        // kept.
        tableScroller.setPreferredSize(new Dimension(tableScroller.getPreferredSize().width, 250));

        // compose form
        JPanel titleBar = ImmoToolUtils.buildTitleBar(title, transferModeField,
                new JButton(detailsAction), new JButton(removeAction));

        // The busy label, the table and the summary stay in the panel at all times. setBusy,
        // setError and setView switch between states by changing their visibility, not by adding
        // or removing them.
        mainPanel = new JPanel(new BorderLayout(5, 5));
        mainPanel.setBorder(Paddings.EMPTY);
        mainPanel.add(busyLabel, BorderLayout.NORTH);
        mainPanel.add(tableScroller, BorderLayout.CENTER);
        mainPanel.add(infoLabel, BorderLayout.SOUTH);

        // Frames the panel with a light grey line and 8 pixels of inner padding on every side.
        this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY),
                BorderFactory.createEmptyBorder(8, 8, 8, 8)));
        this.setLayout(new BorderLayout(5, 5));
        this.add(titleBar, BorderLayout.NORTH);
        this.add(mainPanel, BorderLayout.CENTER);

        // Fills the title and the summary line, which were created empty. With no rows yet, every
        // count in the summary is zero.
        updateLocalization();
    }

    /**
     * Stub that can be overridden to become notified if the remove action was
     * triggered.
     */
    protected void doRemove() {
        // Stub
    }

    /**
     * Switches the view of this panel between short (collapsed) and detailed
     * (expanded).
     *
     * @see #setView
     */
    public void doToggleView() {
        // Flips between the two View constants; setView then shows or hides the table and stores
        // the new view.
        setView(View.DETAIL.equals(view) ? View.SHORT : View.DETAIL);
    }

    /**
     * Returns the ID of the edited {@link DbAgencyExport}.
     *
     * @return export ID
     */
    public long getExportId() {
        return this.export.id;
    }

    /**
     * Returns the count of publications/properties that will be published
     * afterwards.
     *
     * @return count
     */
    private int getPublishCount() {
        // The mode is read from the combo, not from the transferMode field, so the count always
        // follows the mode the user currently sees.
        AbstractFormat.TransferMode transferMode = (AbstractFormat.TransferMode) transferModeField.getSelectedItem();
        boolean isFullMode = AbstractFormat.TransferMode.FULL.equals(transferMode);
        boolean isIncrementalMode = AbstractFormat.TransferMode.INCREMENTAL.equals(transferMode);

        // Incremental mode starts from the number of existing publishings, and a null publishings
        // map counts as zero. Full mode starts from zero and counts only the rows that are sent.
        int count = isIncrementalMode && export.publishings != null ? export.publishings.size() : 0;
        // Example, incremental mode: 10 publishings, 3 INSERT rows and 2 DELETE rows give 10 + 3 −
        // 2 = 11. Example, full mode: 4 UPDATE rows and 3 INSERT rows give 7. Incremental UPDATE
        // rows add nothing because they are already among the publishings.
        for (int i = 0; i < table.getRowCount(); i++) {
            AgencyExportDialogPanel.ExportAction action = table.getActionAt(i);

            if (AgencyExportDialogPanel.ExportAction.INSERT.equals(action)) {
                count++;
            } else if (AgencyExportDialogPanel.ExportAction.UPDATE.equals(action) && isFullMode) {
                count++;
            } else if (AgencyExportDialogPanel.ExportAction.DELETE.equals(action) && isIncrementalMode) {
                count--;
            }
        }

        return count;
    }

    /**
     * Returns the currently configured export transfer mode.
     *
     * @return transfer mode
     */
    public AbstractFormat.TransferMode getTransferMode() {
        // Returns null if the format supports no transfer mode, because an empty combo has no
        // selection.
        return (AbstractFormat.TransferMode) transferModeField.getSelectedItem();
    }

    /**
     * Loads the exportable properties in the background and displays them in
     * the table.
     */
    public void load(AbstractDbDriver dbDriver, DbAgencyExtension dbExtension) {
        // The driver and extension are kept in fields because LoadInBackgroundTask reads them from
        // doInBackground instead of taking them as arguments.
        this.dbDriver = dbDriver;
        this.dbExtension = dbExtension;

        // Hashes and rows from an earlier load are dropped so a reload starts fresh. setBusy hides
        // the table before its rows are cleared.
        estateHashes.clear();
        setBusy(true);
        busyLabel.setText(I18N.tr("Loading exportable properties."));
        table.clearRows();
        // Returns at once; the panel stays busy until the task's succeeded or failed method runs.
        ImmoToolUtils.executeTask(new LoadInBackgroundTask());
    }

    /**
     * Stub that can be overridden to get informed about the loading state of
     * this panel.
     *
     * @param success true, if the loading was successful; otherwise false
     */
    protected void loadingFinished(boolean success) {
    }

    /**
     * Save the entered property data to the specified {@link ExportContext}.
     *
     * @param context the export context to save into
     * @throws IOException Can't access an export file.
     */
    public void save(ExportContext context) throws IOException {
        // The context receives the mode last applied to the rows. updateTransferMode keeps that
        // mode in step with the combo whenever the selection actually changes.
        context.transferMode = this.transferMode;

        // Each row adds at most one entry. Rows set to DONT_PUBLISH or KEEP_PUBLISHED, and rows
        // without an action, add nothing to the context.
        for (int i = 0; i < table.getRowCount(); i++) {
            long objectId = table.getObjectIdAt(i);
            String objectNr = table.getPublicIdAt(i);
            AgencyExportDialogPanel.ExportAction action = table.getActionAt(i);

            if (AgencyExportDialogPanel.ExportAction.INSERT.equals(action) || AgencyExportDialogPanel.ExportAction.UPDATE.equals(action)) {
                DbAgencyExportAction actionType = AgencyExportDialogPanel.ExportAction.INSERT.equals(action)
                        ? DbAgencyExportAction.INSERT : DbAgencyExportAction.UPDATE;

                // add new or modified object to the export
                ExportEntry exportEntry = new ExportEntry(actionType);
                exportEntry.objectId = objectId;
                exportEntry.objectNr = objectNr;
                // The object key comes from the format of the context's export, computed from the
                // numeric id and the public id; the public id is null for rows without one.
                exportEntry.objectKey = context.export.getFormat().getObjectKey(objectId, objectNr);
                // Carries the hash computed or reused during loading. It is null if none was
                // stored for this id, for example after a failed hash calculation.
                exportEntry.hash = estateHashes.get(objectId);

                // INSERT and UPDATE entries get the object's file from the pool. DELETE entries
                // below pass null, because nothing is sent for them.
                context.addEntry(exportEntry, pool.getObjectFile(exportEntry.objectId));
                continue;
            }

            if (AgencyExportDialogPanel.ExportAction.DELETE.equals(action)) {
                // define object as deleted
                ExportEntry exportEntry = new ExportEntry(DbAgencyExportAction.DELETE);
                exportEntry.objectId = objectId;
                exportEntry.objectNr = objectNr;
                exportEntry.objectKey = context.export.getFormat().getObjectKey(objectId, objectNr);

                // A deleted entry carries id, number and key but no hash and no file.
                context.addEntry(exportEntry, null);
                continue;
            }

            if (AgencyExportDialogPanel.ExportAction.IGNORE_CHANGES.equals(action)) {
                // ignore changes in the object
                context.addIgnoredEntry(objectId, estateHashes.get(objectId));
                continue;
            }
        }
    }

    /**
     * Switches this dialog into the "<em>busy</em>" state.
     *
     * @param busy is the panel busy?
     */
    private void setBusy(boolean busy) {
        // The combo is enabled again only when the panel is idle and more than one mode exists;
        // the last call overrides the first.
        transferModeField.setEnabled(!busy);
        detailsAction.setEnabled(!busy);
        removeAction.setEnabled(!busy);
        transferModeField.setEnabled(!busy && transferModeField.getItemCount() > 1);

        // set visibility
        if (busy) {
            // While busy, only the animated busy label is shown. The table and the summary stay
            // hidden so no half-loaded rows or counts appear.
            tableScroller.setVisible(false);
            infoLabel.setVisible(false);
            busyLabel.setVisible(true);
            busyLabel.setBusy(true);
            revalidate();
            repaint();
        } else {
            // Leaving the busy state reapplies the stored view. That hides the busy label, shows
            // the summary and shows the table only in DETAIL view.
            setView(view);
        }
    }

    /**
     * Switches this dialog into the "<em>error</em>" state.
     *
     * @param message the error message to display
     */
    private void setError(String message) {
        // Every control except removeAction is disabled, so a failed panel can't be toggled or
        // switched to another mode, only removed.
        transferModeField.setEnabled(false);
        detailsAction.setEnabled(false);
        removeAction.setEnabled(true);
        transferModeField.setEnabled(false);

        // set visibility
        tableScroller.setVisible(false);
        infoLabel.setVisible(false);
        busyLabel.setVisible(true);
        // The busy label doubles as the error display: its animation is stopped and its text
        // replaced. A null message is shown as empty text.
        busyLabel.setBusy(false);
        busyLabel.setText(StringUtils.trimToEmpty(message));
        revalidate();
        repaint();
    }

    /**
     * Switches to another {@link AgencyExportDialogPanel.View}.
     *
     * @param view the view mode to switch to
     */
    private void setView(AgencyExportDialogPanel.View view) {
        // A null view is ignored and the current view kept.
        if (view == null) {
            return;
        }

        // The view is stored so a later setBusy(false) can bring it back.
        this.view = view;
        busyLabel.setBusy(false);
        busyLabel.setVisible(false);
        infoLabel.setVisible(true);
        // DETAIL shows the table. SHORT leaves only the title bar and the summary line visible.
        tableScroller.setVisible(AgencyExportDialogPanel.View.DETAIL.equals(view));
        revalidate();
        repaint();
    }

    /**
     * Updates the summary of pending export actions shown in the info label.
     */
    private void updateInfo() {
        // count actions
        NumberFormat nf = NumberFormat.getIntegerInstance();
        int countInserts = 0;
        int countUpdates = 0;
        int countDeletes = 0;
        // Only DELETE, INSERT and UPDATE rows are tallied. KEEP_PUBLISHED, IGNORE_CHANGES,
        // DONT_PUBLISH and null actions fall into none of the three counts.
        for (int i = 0; i < table.getRowCount(); i++) {
            AgencyExportDialogPanel.ExportAction action = table.getActionAt(i);

            if (AgencyExportDialogPanel.ExportAction.DELETE.equals(action)) {
                countDeletes++;
            } else if (AgencyExportDialogPanel.ExportAction.INSERT.equals(action)) {
                countInserts++;
            } else if (AgencyExportDialogPanel.ExportAction.UPDATE.equals(action)) {
                countUpdates++;
            }
        }
        int countPublishingsBefore = export.publishings != null ? export.publishings.size() : 0;
        // Unlike getPublishCount, this ignores the transfer mode and always uses before + inserts
        // − deletes. Example: 10 publishings before, 3 inserts and 2 deletes give 11 after.
        int countPublishingsAfter = countPublishingsBefore + countInserts - countDeletes;

        // update info
        String html = "<html><div style=\"text-align:center;\">";
        // trn picks the singular or plural text from the count, and the locale-formatted count is
        // inserted as the {0} argument inside bold, slightly enlarged markup. Example: 1 gives "1
        // new entry", 1234 gives "1,234 new entries" in an English locale.
        html += I18N.trn("{0} new entry", "{0} new entries", countInserts, "<b style=\"font-size:1.1em;\">"
                + nf.format(countInserts) + "</b>") + ", ";
        html += I18N.trn("{0} update", "{0} updates", countUpdates, "<b style=\"font-size:1.1em;\">"
                + nf.format(countUpdates) + "</b>") + ", ";
        html += I18N.trn("{0} deletion", "{0} deletions", countDeletes, "<b style=\"font-size:1.1em;\">"
                + nf.format(countDeletes) + "</b>") + ", ";
        // A limit below 1 means unlimited. A positive limit is shown in red together with its
        // formatted value.
        if (export.limit < 1) {
            html += I18N.tr("unlimited");
        } else {
            html += "<span style=\"color:red;\">"
                    + I18N.trn("limited to {0} property", "limited to {0} properties", export.limit, "<b style=\"font-size:1.1em;\">"
                            + nf.format(export.limit) + "</b>") + "</span>";
        }
        html += "<br>";
        html += I18N.trn("{0} publication before export", "{0} publications before export", countPublishingsBefore,
                "<b style=\"font-size:1.1em;\">" + nf.format(countPublishingsBefore) + "</b>") + ", ";
        html += I18N.trn("{0} publication after export", "{0} publications after export", countPublishingsAfter,
                "<b style=\"font-size:1.1em;\">" + nf.format(countPublishingsAfter) + "</b>");
        html += "</div></html>";
        // The label renders the text as HTML because it begins with the html tag, which also lets
        // the two summary lines break at the br element.
        infoLabel.setText(html);
    }

    /**
     * Limits the count of properties/publications that will be published
     * afterwards.
     */
    private void updateLimit() {
        // With no positive limit there is nothing to trim.
        if (export.limit < 1) {
            return;
        }

        AbstractFormat.TransferMode transferMode = (AbstractFormat.TransferMode) transferModeField.getSelectedItem();
        boolean isFullMode = AbstractFormat.TransferMode.FULL.equals(transferMode);
        boolean isIncrementalMode = AbstractFormat.TransferMode.INCREMENTAL.equals(transferMode);

        // The starting count depends on the mode in the combo, as described for getPublishCount.
        int countPublishingsAfter = getPublishCount();
        // Each pass demotes one row: the first row in index order that matches one of the three
        // cases below. Example: limit 5, incremental mode, 4 publishings and 3 INSERT rows give 7.
        // The first pass sets one INSERT row to DONT_PUBLISH (6), the second pass another (5), and
        // the loop ends.
        while (countPublishingsAfter > export.limit) {
            int previousCount = countPublishingsAfter;
            for (int i = 0; i < table.getRowCount(); i++) {
                AgencyExportDialogPanel.ExportAction action = table.getActionAt(i);
                if (AgencyExportDialogPanel.ExportAction.INSERT.equals(action)) {
                    // Demoting an INSERT removes one future publication in both modes.
                    table.setActionAt(i, AgencyExportDialogPanel.ExportAction.DONT_PUBLISH);
                    countPublishingsAfter--;
                    break;
                } else if (AgencyExportDialogPanel.ExportAction.UPDATE.equals(action) && isFullMode) {
                    // In full mode, count only covers rows that are sent. Switching an UPDATE to
                    // DELETE drops that row from the count.
                    table.setActionAt(i, AgencyExportDialogPanel.ExportAction.DELETE);
                    countPublishingsAfter--;
                    break;
                } else if (AgencyExportDialogPanel.ExportAction.KEEP_PUBLISHED.equals(action) && isIncrementalMode) {
                    // In incremental mode, a KEEP_PUBLISHED row is already in the base count and a
                    // DELETE subtracts one. The switch therefore lowers the count by one.
                    table.setActionAt(i, AgencyExportDialogPanel.ExportAction.DELETE);
                    countPublishingsAfter--;
                    break;
                }
            }

            // stop if no further row can be limited
            if (countPublishingsAfter == previousCount) {
                // Example: incremental mode, 8 publishings all marked UPDATE and a limit of 5. No
                // row matches any case, so the count stays at 8 and the loop ends here instead of
                // spinning forever.
                break;
            }
        }
    }

    @Override
    protected void updateLocalization() {
        // The base class handles its own texts first; then the summary and the title are rebuilt
        // in the current language.
        super.updateLocalization();

        updateInfo();
        String name = StringUtils.trimToNull(export.name);
        // Long names are shortened to 25 characters including the ellipsis, so a 30-character name
        // keeps its first 22 characters. A blank or null name shows "#" followed by the export id.
        title.setTitle(name != null ? StringUtils.abbreviate(name, 25) : "#" + export.id);
    }

    /**
     * Updates the export entries based on the selected transfer mode.
     */
    protected void updateTransferMode() {
        // oldMode is the mode the rows were last built for, not necessarily the mode stored in the
        // export.
        AbstractFormat.TransferMode oldMode = transferMode;
        AbstractFormat.TransferMode newMode = (AbstractFormat.TransferMode) transferModeField.getSelectedItem();
        // Choosing the mode that is already applied leaves all rows, including any actions the
        // user picked by hand, unchanged.
        if (newMode == null || newMode.equals(oldMode)) {
            return;
        }

        // Rows are rebuilt from their status. CAN_INSERT and CANT_INSERT rows match no branch
        // below and keep both their status and their action in either mode.
        transferMode = newMode;
        boolean isFullMode = AbstractFormat.TransferMode.FULL.equals(transferMode);
        for (int i = 0; i < table.getRowCount(); i++) {
            long objectId = table.getObjectIdAt(i);
            String hash = estateHashes.get(objectId);
            AgencyExportDialogPanel.ExportStatus status = table.getStatusAt(i);
            AgencyExportDialogPanel.ExportAction action = table.getActionAt(i);

            AgencyExportDialogPanel.ExportAction newAction = null;
            AgencyExportDialogPanel.ExportStatus newStatus = null;

            // nothing to export
            if (AgencyExportDialogPanel.ExportStatus.CANT_UPDATE.equals(status)
                    || AgencyExportDialogPanel.ExportStatus.REMOVED_LOCALLY.equals(status)
                    || AgencyExportDialogPanel.ExportStatus.UNMATCHED.equals(status)) {
                // Rows that can't be sent (blocked, removed locally, or no longer matching the
                // search) are reset to DELETE in both modes. This replaces a KEEP_PUBLISHED the
                // user may have chosen.
                newAction = AgencyExportDialogPanel.ExportAction.DELETE;
                // property can be modified
            } else if (AgencyExportDialogPanel.ExportStatus.CAN_UPDATE.equals(status)
                    || AgencyExportDialogPanel.ExportStatus.UNCHANGED.equals(status)) {
                // full transfer mode
                if (isFullMode) {
                    // In full mode every published row becomes CAN_UPDATE. The action changes to
                    // UPDATE only if the current one is not allowed in full mode, that is
                    // KEEP_PUBLISHED or IGNORE_CHANGES, so UPDATE and DELETE choices survive the
                    // switch.
                    newStatus = AgencyExportDialogPanel.ExportStatus.CAN_UPDATE;

                    if (!action.isSupported(transferMode)) {
                        newAction = AgencyExportDialogPanel.ExportAction.UPDATE;
                    }
                } // incremental transfer mode
                else {
                    // The loaded hash is compared case-insensitively with the hash stored for the
                    // publishing. A missing publishing or a missing hash counts as modified.
                    // Example: stored "ab12" and current "AB12" give UNCHANGED and KEEP_PUBLISHED.
                    DbAgencyExportPublishing publishing = export.publishings.get(objectId);
                    boolean isPropertyModified = publishing == null || hash == null
                            || !hash.equalsIgnoreCase(publishing.hash);

                    newStatus = isPropertyModified
                            ? AgencyExportDialogPanel.ExportStatus.CAN_UPDATE
                            : AgencyExportDialogPanel.ExportStatus.UNCHANGED;

                    // A DELETE the user chose is kept. Any other action, IGNORE_CHANGES included,
                    // is replaced by UPDATE or KEEP_PUBLISHED according to the comparison.
                    if (!AgencyExportDialogPanel.ExportAction.DELETE.equals(action)) {
                        newAction = isPropertyModified
                                ? AgencyExportDialogPanel.ExportAction.UPDATE
                                : AgencyExportDialogPanel.ExportAction.KEEP_PUBLISHED;
                    }
                }
            }

            // update export entry
            if (newStatus != null) {
                // A null newStatus or newAction means the branch above left that part of the row
                // as it was.
                table.setStatusAt(i, newStatus);
            }
            if (newAction != null) {
                table.setActionAt(i, newAction);
            }
        }

        // The summary is refreshed for the changed actions; note that its after-count formula does
        // not depend on the mode.
        updateInfo();
    }

    /**
     * Loads all exportable {@link DbAgencyObject}s in the background.
     */
    private class LoadInBackgroundTask extends ImmoToolTask<Boolean, Void> {

        private LoadInBackgroundTask() {
            // The same text is shown in the busy label by load while this task runs.
            super(I18N.tr("Loading exportable properties."));
        }

        @Override
        protected Boolean doInBackground() throws Exception {
            // The mode is read once when the task starts, so every row is built for the mode
            // applied at that moment.
            boolean isFullMode = AbstractFormat.TransferMode.FULL.equals(transferMode);

            // generate export entries
            DbAgencyExport dbExport = export;
            // Every handler below works on the single connection opened in the try block.
            DbAgencyExportsHandler exportsHandler = dbExtension.getExportsHandler();
            DbAgencyObjectsHandler objectsHandler = dbExtension.getObjectsHandler();
            DbAgencySearchesHandler searchesHandler = dbExtension.getSearchesHandler();
            DbLanguagesHandler languagesHandler = dbExtension.getLanguagesHandler();
            DbGeoHandler geoHandler = dbExtension.getGeoHandler();
            Connection dbConn = null;
            try {
                dbConn = dbDriver.getConnection();
                // Settings and publishings are loaded into the panel's own export object, because
                // dbExport refers to it. updateInfo, getPublishCount and updateTransferMode later
                // read the same publishings map, which is keyed by object id.
                exportsHandler.loadExportSettings(dbConn, dbExport);
                exportsHandler.loadExportPublishings(dbConn, dbExport);

                // prepare search
                DbAgencySearch dbSearch;
                // Without a saved search (id below 1), a fresh SearchImpl is used that only
                // selects objects with status PUBLISHED. Otherwise the stored search is loaded
                // together with its attribute conditions, parameters and value conditions.
                if (dbExport.searchId < 1) {
                    dbSearch = new DbAgencySearch();
                    dbSearch.item = new SearchImpl();
                    dbSearch.status.add(DbAgencyObject.Status.PUBLISHED);
                } else {
                    dbSearch = (DbAgencySearch) searchesHandler.getSearch(dbConn, dbExport.searchId);
                    searchesHandler.loadAttribConditions(dbConn, dbSearch);
                    searchesHandler.loadParameters(dbConn, dbSearch);
                    searchesHandler.loadValueConditions(dbConn, dbSearch);
                }

                // prepare languages
                Map languages = languagesHandler.getLanguageMap(dbConn, true);
                // Geo databases are indexed by id so the pool can resolve them while building each
                // object.
                Map<Long, DbGeo> geoDbs = new HashMap<Long, DbGeo>();
                for (DbGeo geoDb : geoHandler.getGeoDbs(dbConn)) {
                    geoDbs.put(geoDb.id, geoDb);
                }

                // load matching objects
                long[] objectIds = objectsHandler.getObjectIdsForExport(dbConn, dbExport.id, dbSearch);
                // Collects every id that gets a row in the first loop, so the loop over
                // publishings afterwards skips them.
                List<Long> processedObjectIds = new ArrayList<Long>(objectIds.length);
                for (long objectId : objectIds) {
                    // load object
                    EstateImpl object = pool.lookupObject(objectId, dbConn, languages, geoDbs);
                    // An id the pool can't load gets no row here. If it is published, the later
                    // loop over publishings still adds a row for it, since the id was never
                    // recorded as processed.
                    if (object == null) {
                        LOGGER.warn("Can't load property #" + objectId + "!");
                        continue;
                    }

                    // find export action
                    boolean propIsPublished = dbExport.publishings.containsKey(objectId);
                    AgencyExportDialogPanel.ExportAction action;
                    AgencyExportDialogPanel.ExportStatus status;
                    String hash = null;
                    String notice = null;
                    try {
                        // alternative 1: use cached hash value
                        if (propIsPublished && !pool.isObjectModifiedSinceLastExport(objectId, dbExport.lastExecution)) {
                            DbAgencyExportPublishing publishing = dbExport.publishings.get(objectId);
                            hash = publishing.hash;
                        }

                        // alternative 2: calculate hash value
                        if (hash == null) {
                            // The object comes from the pool and is used again for the table row
                            // and its tooltip. Its id and public id are therefore saved before
                            // hashing and put back afterwards.
                            String estateId = object.getId();
                            String publicId = object.getPublicId();
                            hash = dbExport.format.calculateHashForObject(objectId, object);
                            object.setId(estateId); // revert modifications
                            object.setPublicId(publicId); // revert modifications
                        }

                        // export hash value
                        if (hash == null) {
                            // A null hash from either source is treated as a hash failure. The
                            // catch block below turns it into a blocked row and keeps it out of
                            // estateHashes.
                            throw new AbstractFormat.HashCalculationException("Hash value is empty for object #"
                                    + objectId + "!");
                        } else {
                            // Only non-null hashes are stored; save and updateTransferMode look
                            // them up by object id.
                            estateHashes.put(objectId, hash);
                        }

                        // create pending export entry
                        if (isFullMode) {
                            // Full mode does not compare hashes: published objects are proposed
                            // for UPDATE as CAN_UPDATE, others for INSERT as CAN_INSERT.
                            action = propIsPublished
                                    ? AgencyExportDialogPanel.ExportAction.UPDATE
                                    : AgencyExportDialogPanel.ExportAction.INSERT;

                            status = propIsPublished
                                    ? AgencyExportDialogPanel.ExportStatus.CAN_UPDATE
                                    : AgencyExportDialogPanel.ExportStatus.CAN_INSERT;
                        } else if (!propIsPublished) {
                            // In incremental mode, an object not yet published is always a new
                            // entry.
                            action = AgencyExportDialogPanel.ExportAction.INSERT;
                            status = AgencyExportDialogPanel.ExportStatus.CAN_INSERT;
                        } else {
                            DbAgencyExportPublishing publishing = dbExport.publishings.get(objectId);
                            // A published object counts as modified when its current hash differs
                            // from the stored one, ignoring letter case.
                            boolean isPropertyModified = !hash.equalsIgnoreCase(publishing.hash);

                            action = isPropertyModified
                                    ? AgencyExportDialogPanel.ExportAction.UPDATE
                                    : AgencyExportDialogPanel.ExportAction.KEEP_PUBLISHED;

                            status = isPropertyModified
                                    ? AgencyExportDialogPanel.ExportStatus.CAN_UPDATE
                                    : AgencyExportDialogPanel.ExportStatus.UNCHANGED;
                        }
                    } catch (AbstractFormat.NotExportableException e) {
                        // can't create export entry
                        LOGGER.warn("Can't export property #" + objectId + " into format '"
                                + dbExport.getFormatName() + "'!");
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);

                        // create blocked export entry
                        action = !propIsPublished
                                ? AgencyExportDialogPanel.ExportAction.DONT_PUBLISH
                                : AgencyExportDialogPanel.ExportAction.DELETE;

                        // When the format rejects the object, a new one becomes DONT_PUBLISH with
                        // CANT_INSERT and a published one becomes DELETE with CANT_UPDATE. The
                        // trimmed exception message becomes the row's notice, or null if blank.
                        status = propIsPublished
                                ? AgencyExportDialogPanel.ExportStatus.CANT_UPDATE
                                : AgencyExportDialogPanel.ExportStatus.CANT_INSERT;
                        notice = StringUtils.trimToNull(e.getLocalizedMessage());
                    } catch (AbstractFormat.HashCalculationException e) {
                        // can't calculate hash value
                        LOGGER.warn("Can't calculate hash value for property #" + objectId + " in format '"
                                + dbExport.getFormatName() + "'!");
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);

                        // create blocked export entry
                        action = !propIsPublished
                                ? AgencyExportDialogPanel.ExportAction.DONT_PUBLISH
                                : AgencyExportDialogPanel.ExportAction.DELETE;

                        status = propIsPublished
                                ? AgencyExportDialogPanel.ExportStatus.CANT_UPDATE
                                : AgencyExportDialogPanel.ExportStatus.CANT_INSERT;
                        // A failed hash gives the same blocked action and status as a rejected
                        // object, but with a fixed translated notice instead of the exception
                        // text.
                        notice = I18N.tr("Can't generate hash value!");
                    }

                    // add new row to table
                    processedObjectIds.add(objectId);
                    // Every object that loaded gets exactly one row, whether it can be exported or
                    // not.
                    table.addRow(new AgencyExportDialogPanel.TableRow(objectId, object, action, status, notice));
                }

                // re-check published entries that don't match with the search query
                for (Long objectId : dbExport.publishings.keySet()) {
                    // ignore already processed properties
                    if (processedObjectIds.contains(objectId)) {
                        continue;
                    }

                    // add status row
                    EstateImpl object = pool.lookupObject(objectId, dbConn, languages, geoDbs);
                    // A published id outside the search result becomes an UNMATCHED row if the
                    // object still loads. Otherwise it becomes a REMOVED_LOCALLY row built from
                    // the id and number stored with the publishing. Both start as DELETE.
                    if (object != null) {
                        table.addRow(new AgencyExportDialogPanel.TableRow(objectId, object, AgencyExportDialogPanel.ExportAction.DELETE,
                                AgencyExportDialogPanel.ExportStatus.UNMATCHED, null));
                    } else {
                        DbAgencyExportPublishing publishing = dbExport.publishings.get(objectId);
                        table.addRow(new AgencyExportDialogPanel.TableRow(publishing.objectId, publishing.objectNr, AgencyExportDialogPanel.ExportAction.DELETE,
                                AgencyExportDialogPanel.ExportStatus.REMOVED_LOCALLY, null));
                    }
                }
            } finally {
                // The connection is closed even when loading throws; the exception still reaches
                // failed.
                JdbcUtils.closeQuietly(dbConn);
            }

            // calculation was successful
            return true;
        }

        @Override
        protected void failed(Throwable throwable) {
            super.failed(throwable);
            // Replaces the busy animation with an error text and leaves only removeAction enabled.
            setError(I18N.tr("Can't load exportable properties!"));
            // Tells an overriding owner that no usable rows exist.
            loadingFinished(false);
        }

        @Override
        protected void succeeded(Boolean result) {
            super.succeeded(result);

            // setBusy(false) restores the view first. Then updateLimit demotes rows above the
            // limit, before updateInfo counts them. Finally packAll sizes the columns to the
            // loaded content.
            setBusy(false);
            updateLimit();
            updateInfo();
            table.packAll();
            // Success is reported only for a result of exactly TRUE; a null result counts as
            // failure.
            loadingFinished(Boolean.TRUE.equals(result));
        }
    }

    /**
     * A table component to display the export selection.
     */
    private class Table extends AbstractTable<AgencyExportDialogPanel.TableRow, AbstractTable.Model<AgencyExportDialogPanel.TableRow>> {

        public Table() {
            super(TABLE_ID);
        }

        @Override
        protected void doShowActions(int x, int y) {
            // Without a selection there is nothing to apply an action to, so no popup is shown.
            if (getSelectedRowCount() < 1) {
                return;
            }

            AbstractFormat.TransferMode transferMode = getTransferMode();
            JPopupMenu popup = new JPopupMenu();
            popup.add(ImmoToolUtils.createMenuSeparator(
                    StringUtils.capitalize(I18N.tr("select action")), 5));

            // Only actions allowed in the current mode become menu items. Each SetExportAction
            // disables itself if no selected row's status allows it.
            for (AgencyExportDialogPanel.ExportAction action : AgencyExportDialogPanel.ExportAction.values()) {
                if (action.isSupported(transferMode)) {
                    popup.add(new AgencyExportDialogPanel.SetExportAction(action, this));
                }
            }

            popup.show(this, x, y);
        }

        /**
         * Returns the {@link AgencyExportDialogPanel.ExportAction} that was
         * defined for the specified row.
         *
         * @param rowIndex the index of the row whose value to be returned
         * @return an {@link AgencyExportDialogPanel.ExportAction} instance; <code>null</code> if no ExportAction
         * is available for the given row
         */
        private AgencyExportDialogPanel.ExportAction getActionAt(int rowIndex) {
            // This getter and those below fall back to null, zero or a no-op when no row object is
            // returned for the index.
            AgencyExportDialogPanel.TableRow row = getRow(rowIndex);
            return row != null ? row.getAction() : null;
        }

        /**
         * Returns the {@link EstateImpl} object that was defined for the
         * specified row.
         *
         * @param rowIndex the index of the row whose value to be returned
         * @return an {@link EstateImpl} object; <code>null</code> if no {@link EstateImpl}
         * object is available for the given row
         */
        public EstateImpl getObjectAt(int rowIndex) {
            AgencyExportDialogPanel.TableRow row = getRow(rowIndex);
            return row != null ? row.getObject() : null;
        }

        /**
         * Returns the ID of the {@link DbAgencyObject} that was defined for the
         * specified row.
         *
         * @param rowIndex the index of the row whose value to be returned
         * @return an object ID; <code>0</code> if no {@link DbAgencyObject} is
         * available for the given row
         */
        private long getObjectIdAt(int rowIndex) {
            AgencyExportDialogPanel.TableRow row = getRow(rowIndex);
            // Zero stands for no row.
            return row != null ? row.getObjectId() : 0;
        }

        /**
         * Returns the public ID of the {@link DbAgencyObject} that was defined
         * for the specified row.
         *
         * @param rowIndex the index of the row whose value to be returned
         * @return an object ID; <code>null</code> if no {@link DbAgencyObject}
         * is available for the given row
         */
        private String getPublicIdAt(int rowIndex) {
            AgencyExportDialogPanel.TableRow row = getRow(rowIndex);
            return row != null ? row.getPublicId() : null;
        }

        /**
         * Returns the {@link AgencyExportDialogPanel.ExportStatus} that was defined for the specified row.
         *
         * @param rowIndex the index of the row whose value to be returned
         * @return an {@link AgencyExportDialogPanel.ExportStatus} instance; <code>null</code> if no ExportStatus
         * is available for the given row
         */
        private AgencyExportDialogPanel.ExportStatus getStatusAt(int rowIndex) {
            AgencyExportDialogPanel.TableRow row = getRow(rowIndex);
            return row != null ? row.getStatus() : null;
        }

        @Override
        protected void init() {
            setMultipleIntervalSelection();
            setSortable(true);
            setColumnControlVisible(false);
            // Rows are twice the default height minus 2 pixels, so two-line cells such as id and
            // public id fit. Example: a default height of 16 gives 30.
            setRowHeight(2 * getRowHeight() - 2);
            // After the base setup, the ACTION column gets ExportActionTableEditor.
            // TableColumn.getCellEditor returns null for every column, so this is the only custom
            // editor in the shown code.
            super.init();

            // register custom editors
            getColumnById(TableColumn.ACTION.getColumnId()).setCellEditor(new AgencyExportDialogPanel.ExportActionTableEditor());
        }

        @Override
        protected List<AbstractTable.Column> listColumns() {
            // Columns follow enum order: ID, TYPE, ADDRESS, NOTICE, ACTION. The list is a copy
            // that callers may modify.
            return new ArrayList<AbstractTable.Column>(Arrays.asList(TableColumn.values()));
        }

        /**
         * Sets the {@link AgencyExportDialogPanel.ExportAction} for the specified row.
         *
         * @param rowIndex the index of the row whose value to be returned
         * @param action a ExportAction instance
         */
        private void setActionAt(int rowIndex, AgencyExportDialogPanel.ExportAction action) {
            // Changes the row object directly; callers refresh the summary themselves through
            // updateInfo.
            AgencyExportDialogPanel.TableRow row = getRow(rowIndex);
            if (row != null) {
                row.setAction(action);
            }
        }

        /**
         * Sets the {@link AgencyExportDialogPanel.ExportStatus} for the specified row.
         *
         * @param rowIndex the index of the row whose value to be returned
         * @param status a ExportStatus instance
         */
        private void setStatusAt(int rowIndex, AgencyExportDialogPanel.ExportStatus status) {
            AgencyExportDialogPanel.TableRow row = getRow(rowIndex);
            if (row != null) {
                row.setStatus(status);
            }
        }
    }

    /**
     * Contains definitions for the visible column of the table.
     */
    private enum TableColumn implements AbstractTable.Column {

        /**
         * The constant name doubles as the column id, and declaration order sets the column order.
         */
        ID,
        TYPE,
        ADDRESS,
        NOTICE,
        ACTION;

        @Override
        public TableCellEditor getCellEditor() {
            // Every column returns null; ACTION editing goes through the editor installed in
            // Table.init.
            switch (this) {
                case ID:
                    return null;
                case TYPE:
                    return null;
                case ADDRESS:
                    return null;
                case NOTICE:
                    return null;
                case ACTION:
                    return null; // handle editing manually
                default:
                    return null;
            }
        }

        @Override
        public TableCellRenderer getCellRenderer() {
            switch (this) {
                case ID:
                    // Text is aligned to the top so single-line and two-line cells line up in the
                    // doubled row height.
                    return new DefaultTableCellRenderer<String>(new StringRenderer()) {
                        @Override
                        protected void init() {
                            super.init();
                            setVerticalAlignment(SwingConstants.TOP);
                            setVerticalTextPosition(SwingConstants.TOP);
                        }
                    };
                case TYPE:
                    return new DefaultTableCellRenderer<String>(new StringRenderer()) {
                        @Override
                        protected void init() {
                            super.init();
                            setVerticalAlignment(SwingConstants.TOP);
                            setVerticalTextPosition(SwingConstants.TOP);
                        }
                    };
                case ADDRESS:
                    return new DefaultTableCellRenderer<String>(new StringRenderer()) {
                        @Override
                        protected void init() {
                            super.init();
                            setVerticalAlignment(SwingConstants.TOP);
                            setVerticalTextPosition(SwingConstants.TOP);
                        }
                    };
                case NOTICE:
                    return new DefaultTableCellRenderer<String>(new StringRenderer()) {
                        // Both icons are loaded once per renderer instance and reused for every
                        // cell it paints.
                        private final Icon okIcon = ImmoToolEnvironment.getResourceIcon("button_ok.png", 16);
                        private final Icon warningIcon = ImmoToolEnvironment.getResourceIcon("warning.png", 16);

                        @Override
                        protected void init() {
                            super.init();
                            setVerticalAlignment(SwingConstants.TOP);
                            setVerticalTextPosition(SwingConstants.TOP);
                        }

                        @Override
                        public Component getRenderedComponent(JTable table,
                                String value, boolean selected, boolean focused, int row, int col) {

                            JLabel label = (JLabel) super.getRenderedComponent(table, value, selected,
                                    focused, row, col);

                            if (value != null) {
                                // Blocked rows (CANT_INSERT, CANT_UPDATE) get the warning icon,
                                // all others the ok icon. getValueForExport always returns a
                                // string for NOTICE, so the null branch only applies to a null
                                // value.
                                AgencyExportDialogPanel.ExportStatus status = AgencyExportDialogPanel.Table.class.cast(table).getStatusAt(row);
                                if (AgencyExportDialogPanel.ExportStatus.CANT_INSERT.equals(status)
                                        || AgencyExportDialogPanel.ExportStatus.CANT_UPDATE.equals(status)) {
                                    label.setIcon(warningIcon);
                                } else {
                                    label.setIcon(okIcon);
                                }

                            } else {
                                label.setIcon(null);
                            }

                            return label;
                        }
                    };
                case ACTION:
                    // Actions are drawn as links so the cell looks clickable. INSERT and UPDATE
                    // share one colour, DELETE has a second, IGNORE_CHANGES a third, and the
                    // remaining actions use plain link styling.
                    return new DefaultTableCellRenderer(new AbstractRenderer<AgencyExportDialogPanel.ExportAction>() {
                        @Override
                        public void render(AgencyExportDialogPanel.ExportAction action, JLabel label) {
                            label.setVerticalAlignment(SwingConstants.TOP);

                            if (action != null) {
                                if (AgencyExportDialogPanel.ExportAction.INSERT.equals(action)
                                        || AgencyExportDialogPanel.ExportAction.UPDATE.equals(action)) {
                                    label.setText("<html><a href=\"#\" style=\"font-weight:bold; color:#008000;\">"
                                            + action.getTranslation() + "</a></html>");
                                } else if (AgencyExportDialogPanel.ExportAction.DELETE.equals(action)) {
                                    label.setText("<html><a href=\"#\" style=\"font-weight:bold; color:#FF0000;\">"
                                            + action.getTranslation() + "</a></html>");
                                } else if (AgencyExportDialogPanel.ExportAction.IGNORE_CHANGES.equals(action)) {
                                    label.setText("<html><a href=\"#\" style=\"font-weight:bold; color:#E16222;\">"
                                            + action.getTranslation() + "</a></html>");
                                } else {
                                    label.setText("<html><a href=\"#\">" + action.getTranslation() + "</a></html>");
                                }
                            } else {
                                // A row without an action shows an empty cell.
                                label.setText("");
                            }
                        }
                    });
                default:
                    return null;
            }
        }

        @Override
        public Class<?> getColumnClass() {
            // Text columns report String and ACTION reports ExportAction, matching what
            // getValueForExport returns for each column.
            switch (this) {
                case ID:
                    return String.class;
                case TYPE:
                    return String.class;
                case ADDRESS:
                    return String.class;
                case NOTICE:
                    return String.class;
                case ACTION:
                    return AgencyExportDialogPanel.ExportAction.class;
                default:
                    return Object.class;
            }
        }

        @Override
        public String getColumnName() {
            switch (this) {
                case ID:
                    return I18N.tr("ID");
                case TYPE:
                    return StringUtils.capitalize(I18N.tr("type"));
                case ADDRESS:
                    return StringUtils.capitalize(I18N.tr("address"));
                case NOTICE:
                    return StringUtils.capitalize(I18N.tr("notice"));
                case ACTION:
                    return StringUtils.capitalize(I18N.tr("action"));
                default:
                    return null;
            }
        }

        @Override
        public String getColumnId() {
            // Table.init finds the ACTION column by this id, which is the constant name.
            return this.name();
        }

        @Override
        public Comparator getComparator() {
            // Text columns sort with an alphanumeric comparator applied to the HTML strings
            // getValueForExport builds. ACTION falls through to null.
            switch (this) {
                case ID:
                    return new AlphanumComparator();
                case TYPE:
                    return new AlphanumComparator();
                case ADDRESS:
                    return new AlphanumComparator();
                case NOTICE:
                    return new AlphanumComparator();
                default:
                    return null;
            }
        }

        @Override
        public boolean isEditable() {
            // Only the ACTION column is editable; TableRow.isEditable then narrows this further
            // per row.
            switch (this) {
                case ACTION:
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public boolean isHideable() {
            // No column can be hidden; every column is sortable and visible by default.
            switch (this) {
                default:
                    return false;
            }
        }

        @Override
        public boolean isSortable() {
            switch (this) {
                default:
                    return true;
            }
        }

        @Override
        public boolean isVisibleByDefault() {
            switch (this) {
                default:
                    return true;
            }
        }
    }

    /**
     * A row object that represents a single export entry within the export
     * table.
     */
    private static class TableRow extends AbstractTable.Row {

        /**
         * The <code>ID</code> for the real estate object.
         */
        private final long objectId;
        /**
         * The <code>public ID</code> for the real estate object.
         */
        private final String publicId;
        /**
         * A <code>real estate object</code>.
         */
        private final EstateImpl object;
        /**
         * The export action.
         */
        private AgencyExportDialogPanel.ExportAction action;
        /**
         * The export status.
         */
        private AgencyExportDialogPanel.ExportStatus status;
        /**
         * The <code>notice</code> with more information about the export
         * status.
         */
        private final String notice;

        private TableRow(long objectId, EstateImpl object, AgencyExportDialogPanel.ExportAction action,
                AgencyExportDialogPanel.ExportStatus status, String notice) {
            this.objectId = objectId;
            // A blank public id is stored as null, so the ID cell and tooltip omit it.
            this.publicId = object != null ? StringUtils.trimToNull(object.getPublicId()) : null;
            this.object = object;
            this.status = status;
            this.notice = notice;
            this.action = action;
        }

        private TableRow(long objectId, String objectNr, AgencyExportDialogPanel.ExportAction action,
                AgencyExportDialogPanel.ExportStatus status, String notice) {
            // Used when no local object exists: the number stored with the publishing serves as
            // public id. With object null, the TYPE and ADDRESS cells are empty and the tooltip
            // shows only id, status and action.
            this.objectId = objectId;
            this.publicId = objectNr;
            this.object = null;
            this.status = status;
            this.notice = notice;
            this.action = action;
        }

        /**
         * Returns the {@link AgencyExportDialogPanel.ExportAction}.
         *
         * @return ExportAction instance; <code>null</code> if no ExportAction is
         * associated with this row
         */
        public AgencyExportDialogPanel.ExportAction getAction() {
            return action;
        }

        /**
         * Returns the notice with more information about the export status.
         *
         * @return status notice; <code>null</code> if no notice is available
         */
        public String getNotice() {
            return notice;
        }

        /**
         * Returns the real estate object associated with this row.
         *
         * @return a real estate object; <code>null</code> if no object is
         * defined for this row
         */
        public EstateImpl getObject() {
            return object;
        }

        /**
         * Returns the object ID.
         *
         * @return an object ID
         */
        public long getObjectId() {
            return objectId;
        }

        /**
         * Returns the object's public ID.
         *
         * @return a object's public ID; <code>null</code> if no public ID is
         * available
         */
        public String getPublicId() {
            return publicId;
        }

        /**
         * Returns the {@link AgencyExportDialogPanel.ExportStatus}.
         *
         * @return ExportStatus instance; <code>null</code> if no ExportSatus is
         * associated with this row
         */
        public AgencyExportDialogPanel.ExportStatus getStatus() {
            return status;
        }

        @Override
        public String getToolTipText(AbstractTable.Column column) {
            // All three are null for rows without an object, which skips the type, address and
            // attribute sections.
            OpenEstateAction action = object != null ? object.getAction() : null;
            OpenEstateType type = object != null ? object.getType() : null;
            EstateAddressImpl address = object != null ? object.getAddress() : null;

            // write ID and type
            String str = "<html><div style=\"padding:3px;\">";
            str += "<b style=\"font-size:1.1em;\">";
            // The public id is escaped before insertion because the tooltip is rendered as HTML.
            str += StringUtils.capitalize(I18N.tr("property")) + " #" + objectId;
            if (StringUtils.isNotBlank(publicId)) {
                str += " / " + StringEscapeUtils.escapeXml11(publicId);
            }
            str += "</b>";

            // " / " is placed between type and action only when both are present.
            if (type != null || action != null) {
                str += "<br>";
                str += (type != null ? type.getTranslation() : "");
                str += (type != null && action != null ? " / " : "");
                str += (action != null ? action.getTranslation() : "");
            }

            if (address != null) {
                // Postal line and street line each appear on their own line, escaped, and only if
                // non-blank.
                String postal = address.writePostal();
                if (StringUtils.isNotBlank(postal)) {
                    str += "<br>" + StringEscapeUtils.escapeXml11(postal);
                }
                String street = address.writeStreet(true);
                if (StringUtils.isNotBlank(street)) {
                    str += "<br>" + StringEscapeUtils.escapeXml11(street);
                }
            }

            // write required information
            if (type != null && action != null) {
                // Lists each required attribute of the property type as "label: value", formatted
                // in the current locale. Unset and blank values are skipped, and the section is
                // left out if nothing remains.
                List<String> attribList = new ArrayList<String>();
                AbstractTypeImpl typeSpec = object.getTypeSpec();
                for (OpenEstateAttrib attrib : typeSpec.getAttribs()) {
                    if (typeSpec.isAttribRequired(attrib)) {
                        AbstractAttribImpl attribVal = object.getAttribute(attrib);

                        if (attribVal != null) {
                            String value = StringUtils.trimToNull(attribVal.getFormattedValue(ImmoToolEnvironment.getCurrentLocale()));

                            if (value != null) {
                                String line = StringEscapeUtils.escapeXml11(attrib.getTranslation()) + ": "
                                        + StringEscapeUtils.escapeXml11(value);
                                attribList.add(line);
                            }
                        }
                    }
                }

                if (!attribList.isEmpty()) {
                    str += "<hr>" + StringUtils.join(attribList, "<br>");
                }
            }

            // write status
            str += "<hr>";
            // The status is always shown in bold, as "???" if the row has none.
            str += "<b>"
                    + (status != null ? StringEscapeUtils.escapeXml11(status.getTranslation()) : "???")
                    + "</b>";

            // write info about export action
            if (this.action != null) {
                str += "<br>";
                // The action's description appears in italics below the status.
                str += "<i>" + StringEscapeUtils.escapeXml11(this.action.getDescription()) + "</i>";
            }

            // write notice
            if (StringUtils.isNotBlank(notice)) {
                str += "<hr>";
                // The notice, such as the exporter's reason for rejecting the object, is escaped
                // and set apart by a rule.
                str += StringEscapeUtils.escapeXml11(notice);
            }

            str += "</div></html>";
            return str;
        }

        @Override
        public Object getValue(AbstractTable.Column column) {
            // Columns that are not TableColumn constants have no value.
            if (column instanceof TableColumn) {
                return getValueForExport((TableColumn) column);
            }
            return null;
        }

        /**
         * Returns the row data for the specified table column.
         *
         * @param column column definition
         * @return a row object for the given table column
         */
        private Object getValueForExport(AgencyExportDialogPanel.TableColumn column) {
            OpenEstateAction action = object != null ? object.getAction() : null;
            OpenEstateType type = object != null ? object.getType() : null;
            EstateAddressImpl address = object != null ? object.getAddress() : null;

            switch (column) {
                case ID:
                    // Example: id 42 with public id A-7 gives "#42" with "A-7" on a second line.
                    return "<html><div>#"
                            + objectId
                            + (StringUtils.isNotBlank(publicId) ? "<br>" + publicId : "")
                            + "</div></html>";
                case TYPE:
                    // Empty only when both type and action are missing; otherwise a missing half
                    // shows "???".
                    if (type == null && action == null) {
                        return "";
                    } else {
                        return "<html><div>"
                                + (type != null ? type.getTranslation() : "???")
                                + "<br>"
                                + (action != null ? action.getTranslation() : "???")
                                + "</div></html>";
                    }
                case ADDRESS:
                    if (address == null) {
                        return "";
                    } else {
                        // Street comes first and the postal line second here, which is the reverse
                        // of the tooltip.
                        return "<html><div>"
                                + address.writeStreet(true)
                                + "<br>"
                                + address.writePostal()
                                + "</div></html>";
                    }
                case NOTICE:
                    // Shows the status label and, on a second line, the notice. The line break is
                    // added only when both are present.
                    return "<html><div>"
                            + (status != null ? status.getTranslation() : "")
                            + (status != null && StringUtils.isNotBlank(notice) ? "<br>" : "")
                            + (StringUtils.isNotBlank(notice) ? notice : "")
                            + "</div></html>";
                case ACTION:
                    // The ACTION cell holds the enum itself, so the renderer and editor get an
                    // ExportAction rather than text.
                    return this.action;
                default:
                    return null;
            }
        }

        @Override
        public boolean isEditable(AbstractTable.Column column) {
            // Every ExportStatus constant lists at least one action, so for the ACTION column this
            // check reduces to the row having a status.
            return super.isEditable(column)
                    && TableColumn.ACTION.equals(column)
                    && status != null
                    && ArrayUtils.isNotEmpty(status.getActions());
        }

        /**
         * Sets the {@link AgencyExportDialogPanel.ExportAction}.
         *
         * @param action a ExportAction instance
         */
        public void setAction(AgencyExportDialogPanel.ExportAction action) {
            this.action = action;
        }

        /**
         * Sets the {@link AgencyExportDialogPanel.ExportStatus}.
         *
         * @param status a ExportSatus instance
         */
        public void setStatus(AgencyExportDialogPanel.ExportStatus status) {
            this.status = status;
        }

        @Override
        public void setValueAt(Object value, AbstractTable.Column column) {
            if (TableColumn.ACTION.equals(column)) {
                // Stores the action chosen in the editor; values for other columns are ignored.
                this.action = (AgencyExportDialogPanel.ExportAction) value;
            }
        }
    }

    /**
     * Removes this interface from the export process.
     */
    private class RemoveAction extends AbstractI18nAction {

        private RemoveAction() {
            // Shows an icon and a tooltip only, with no text label.
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            // Does nothing unless the owner overrides doRemove.
            doRemove();
        }

        @Override
        protected void updateLocalization() {
            setShortDescription(I18N.tr("Remove interface from the export process."));
        }
    }

    /**
     * Applies an export action to the selected table rows.
     */
    private class SetExportAction extends AbstractI18nAction {

        private final AgencyExportDialogPanel.ExportAction action;
        private final AgencyExportDialogPanel.Table table;

        private SetExportAction(AgencyExportDialogPanel.ExportAction action, AgencyExportDialogPanel.Table table) {
            this.action = action;
            this.table = table;
            updateLocalization();

            // can be enabled?
            boolean enabled = false;
            // Enablement is decided once, when the popup is built from the current selection. View
            // indices are converted to model indices because sorting can reorder the rows.
            int rowIndexes[] = this.table.getSelectedRows();

            for (int i = 0; i < rowIndexes.length; i++) {
                rowIndexes[i] = this.table.convertRowIndexToModel(rowIndexes[i]);
                AgencyExportDialogPanel.ExportStatus status = this.table.getStatusAt(rowIndexes[i]);
                if (status != null && status.isActionSupported(action)) {
                    // One selected row whose status allows the action is enough to enable it.
                    enabled = true;
                    break;
                }
            }
            setEnabled(enabled);
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            // The selection is read again when the action runs, and rows whose status doesn't
            // allow it are skipped. Example: with a CAN_INSERT and a CANT_INSERT row selected,
            // INSERT changes only the first one.
            int selectedRows[] = table.getSelectedRows();
            for (int selectedRow : selectedRows) {
                int rowIndex = table.convertRowIndexToModel(selectedRow);
                AgencyExportDialogPanel.ExportStatus status = table.getStatusAt(rowIndex);
                if (status != null && status.isActionSupported(action)) {
                    table.setActionAt(rowIndex, action);
                }
            }

            // The limit is applied again before the summary is rebuilt. An INSERT that pushes the
            // count over the limit is demoted, which may hit a different INSERT row than the one
            // just set, since the first match in index order is taken.
            AgencyExportDialogPanel.this.updateLimit();
            AgencyExportDialogPanel.this.updateInfo();
        }

        @Override
        protected void updateLocalization() {
            // The translated action name is the menu text, and its description the tooltip.
            setName(action.getTranslation());
            setShortDescription(action.getDescription());
        }
    }

    /**
     * Toggles the view of this panel between short and detailed.
     */
    private class ToggleViewAction extends AbstractI18nAction {

        private ToggleViewAction() {
            // The initial icon reflects the view the panel starts in.
            updateIcon();
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            doToggleView();
            // The icon is updated after toggling: an up arrow while detailed, a down arrow while
            // short.
            updateIcon();
            updateLocalization();
        }

        private void updateIcon() {
            if (AgencyExportDialogPanel.View.DETAIL.equals(view)) {
                setSmallIcon(ImmoToolEnvironment.getResourceIcon("arrow_1_up.png", 16));
            } else {
                setSmallIcon(ImmoToolEnvironment.getResourceIcon("arrow_1_down.png", 16));
            }
        }

        @Override
        protected void updateLocalization() {
            // nothing to do
        }
    }

    /**
     * Defines possible operations for an export entry.
     */
    private enum ExportAction implements Translatable {

        /**
         * Sends the property as a new entry to the recipient.
         */
        INSERT(I18n.marktr("insert"), I18n.marktr("Send as new property to the recipient.")),
        /**
         * Sends the property as a modified entry to the recipient.
         */
        UPDATE(I18n.marktr("update"), I18n.marktr("Send as modified property to the recipient.")),
        /**
         * Removes the property from the recipient.
         */
        DELETE(I18n.marktr("delete"), I18n.marktr("Remove property from the recipient.")),
        /**
         * Ignores the property until new changes are made.
         */
        IGNORE_CHANGES(I18n.marktr("ignore changes"), I18n.marktr("Ignore modified property until new changes are made.")),
        /**
         * Don't add the properties to the export.
         */
        DONT_PUBLISH(I18n.marktr("don't publish"), I18n.marktr("Don't send the property to the recipient.")),
        /**
         * Don't send the properties already published at the recipient.
         */
        KEEP_PUBLISHED(I18n.marktr("keep published"), I18n.marktr("Don't send the modified property to the recipient."));
        /**
         * The translation key, used by {@link I18n}.
         */
        private final String i18nKey;
        /**
         * The translation key for the description, used by {@link I18n}.
         */
        private final String i18nDescriptionKey;

        /**
         * Both keys are only marked for extraction. The texts are looked up each time a getter is
         * called, so they follow the current language.
         */
        private ExportAction(String i18nKey, String i18nDescriptionKey) {
            this.i18nKey = i18nKey;
            this.i18nDescriptionKey = i18nDescriptionKey;
        }

        public String getDescription() {
            return ImmoToolUtils.getI18nString(ExportAction.class, i18nDescriptionKey);
        }

        public String getDescription(Locale locale) {
            return ImmoToolUtils.getI18nString(ExportAction.class, i18nDescriptionKey, locale);
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(ExportAction.class, i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(ExportAction.class, i18nKey, locale);
        }

        /**
         * Checks, whether this instance be used in the given transfer mode.
         *
         * @param transferMode the selected transfer mode
         * @return <code>true</code>, if this instance is supported in the given
         * transfer mode; otherwise <code>false</code>
         */
        public boolean isSupported(AbstractFormat.TransferMode transferMode) {
            // KEEP_PUBLISHED and IGNORE_CHANGES are refused in FULL mode. Every other combination,
            // including a null mode, is allowed.
            if (AgencyExportDialogPanel.ExportAction.KEEP_PUBLISHED.equals(this)
                    && AbstractFormat.TransferMode.FULL.equals(transferMode)) {
                return false;
            }

            if (AgencyExportDialogPanel.ExportAction.IGNORE_CHANGES.equals(this)
                    && AbstractFormat.TransferMode.FULL.equals(transferMode)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Represents a cell editor for the {@link AgencyExportDialogPanel.TableColumn#ACTION} column.
     */
    private class ExportActionTableEditor extends JComboBox<AgencyExportDialogPanel.ExportAction> implements TableCellEditor {

        /**
         * The listeners are registered by the table while editing and are told when editing stops
         * or is cancelled.
         */
        private final List<CellEditorListener> listeners = new ArrayList<CellEditorListener>();

        private ExportActionTableEditor() {
            super();
            setRenderer(new DefaultListCellRenderer(new TranslatableRenderer()));
            // Picking an entry commits the edit at once, but only while enabled.
            // getTableCellEditorComponent disables the combo while it rebuilds the list.
            addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    if (isEnabled()) {
                        stopCellEditing();
                    }
                }
            });
        }

        @Override
        public void addCellEditorListener(CellEditorListener listener) {
            listeners.add(listener);
        }

        @Override
        public void cancelCellEditing() {
            // Listeners are notified from a copy, so a listener that removes itself during
            // notification can't break the loop.
            for (CellEditorListener listener : listeners.toArray(new CellEditorListener[0])) {
                listener.editingCanceled(new ChangeEvent(this));
            }
            // The summary is rebuilt after a cancelled edit as well.
            AgencyExportDialogPanel.this.updateInfo();
        }

        @Override
        public Object getCellEditorValue() {
            // The selected action is what the table stores for the ACTION column through
            // TableRow.setValueAt.
            return getSelectedItem();
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                int row, int column) {

            // Only this panel's Table can use the editor; other tables get no component.
            if (!(table instanceof AgencyExportDialogPanel.Table)) {
                return null;
            }

            // The limit counts as reached when it is positive and the current publish count is at
            // least that large. Example: incremental mode, limit 5 and 5 publishings with no
            // pending changes give a count of 5, so the limit is reached.
            boolean publicationLimitReached = export.limit > 0 && export.limit <= getPublishCount();
            AgencyExportDialogPanel.Table exportTable = (AgencyExportDialogPanel.Table) table;
            // Status and action are read by model index, because the view row differs once the
            // table is sorted.
            int rowIndex = exportTable.convertRowIndexToModel(row);
            AgencyExportDialogPanel.ExportStatus status = exportTable.getStatusAt(rowIndex);
            AgencyExportDialogPanel.ExportAction action = exportTable.getActionAt(rowIndex);

            // A new list is built on every edit, because the allowed choices depend on the row,
            // the limit and the mode.
            DefaultComboBoxModel model = new DefaultComboBoxModel<AgencyExportDialogPanel.ExportAction>();
            for (AgencyExportDialogPanel.ExportAction item : status.getActions()) {
                // Under the limit every action of the status is offered. At the limit, the row's
                // current action is always kept. INSERT is hidden. KEEP_PUBLISHED is offered only
                // if the current action is UPDATE, and UPDATE only if it is KEEP_PUBLISHED.
                // IGNORE_CHANGES is hidden if the current action is DELETE. This lets a row swap
                // between those two, but no choice can raise the count.
                if (!publicationLimitReached
                        || item.equals(action)
                        || (!(AgencyExportDialogPanel.ExportAction.INSERT.equals(item)
                                || (AgencyExportDialogPanel.ExportAction.KEEP_PUBLISHED.equals(item) && !AgencyExportDialogPanel.ExportAction.UPDATE.equals(action))
                                || (AgencyExportDialogPanel.ExportAction.UPDATE.equals(item) && !AgencyExportDialogPanel.ExportAction.KEEP_PUBLISHED.equals(action))
                                || (AgencyExportDialogPanel.ExportAction.IGNORE_CHANGES.equals(item) && AgencyExportDialogPanel.ExportAction.DELETE.equals(action))))) {
                    // Choices that pass the limit filter are also dropped when the current
                    // transfer mode doesn't support them.
                    if (item.isSupported(transferMode)) {
                        model.addElement(item);
                    }
                }
            }
            // The combo stays disabled while the model and selection are replaced. The action
            // events fired by those calls therefore do not stop editing before the user has chosen
            // anything.
            setEnabled(false);
            setSelectedIndex(-1);
            setModel(model);
            // The row's current action is preselected so the list opens on it.
            setSelectedItem(action);
            setEnabled(true);

            return this;
        }

        @Override
        public boolean isCellEditable(EventObject anEvent) {
            // Any event may start editing; whether a given cell can be edited is decided by
            // TableRow.isEditable.
            return true;
        }

        @Override
        public void removeCellEditorListener(CellEditorListener l) {
            listeners.remove(l);
        }

        @Override
        public boolean shouldSelectCell(EventObject anEvent) {
            return true;
        }

        @Override
        public boolean stopCellEditing() {
            // Listeners are notified from a copy of the list. The summary is then rebuilt, and
            // stopping is never refused.
            for (CellEditorListener listener : listeners.toArray(new CellEditorListener[0])) {
                listener.editingStopped(new ChangeEvent(this));
            }
            AgencyExportDialogPanel.this.updateInfo();
            return true;
        }
    }

    /**
     * Describes where a row stands relative to the recipient. Each constant carries its label key
     * and the ExportAction values a user may choose for it, in the order the editor lists them;
     * SetExportAction and ExportActionTableEditor offer only those actions.
     */
    private enum ExportStatus implements Translatable {

        /**
         * Property isn't published yet.
         */
        CAN_INSERT(I18n.marktr("new entry"),
                ExportAction.INSERT, ExportAction.DONT_PUBLISH),
        /**
         * Property is already published.
         */
        CAN_UPDATE(I18n.marktr("already published"),
                ExportAction.UPDATE, ExportAction.DELETE, ExportAction.KEEP_PUBLISHED, ExportAction.IGNORE_CHANGES),
        /**
         * Can't add or modify this property in the configured export format.
         */
        CANT_INSERT(I18n.marktr("insert not possible"),
                ExportAction.DONT_PUBLISH),
        /**
         * Can't modify this property in the configured export format.
         */
        CANT_UPDATE(I18n.marktr("update not possible"),
                ExportAction.DELETE, ExportAction.KEEP_PUBLISHED),
        /**
         * Property hasn't changed since last export.
         */
        UNCHANGED(I18n.marktr("unchanged since last export"),
                ExportAction.UPDATE, ExportAction.DELETE, ExportAction.KEEP_PUBLISHED, ExportAction.IGNORE_CHANGES),
        /**
         * This publishing doesn't match with the search query of this export.
         */
        UNMATCHED(I18n.marktr("not matching with search criteria"),
                ExportAction.DELETE, ExportAction.KEEP_PUBLISHED),
        /**
         * This property was removed from the project.
         */
        REMOVED_LOCALLY(I18n.marktr("removed from project"),
                ExportAction.DELETE, ExportAction.KEEP_PUBLISHED);
        /**
         * The translation key, used by {@link I18n}.
         */
        private final String i18nKey;
        /**
         * Enumeration of supported actions.
         */
        private final ExportAction[] actions;

        private ExportStatus(String i18nKey, ExportAction... actions) {
            this.i18nKey = i18nKey;
            this.actions = actions;
        }

        /**
         * Returns the actions, supported by this status.
         *
         * @return actions
         */
        public ExportAction[] getActions() {
            // Returns a copy, so callers can't change the array shared by the constant.
            return ArrayUtils.clone(actions);
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(ExportStatus.class, i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(ExportStatus.class, i18nKey, locale);
        }

        /**
         * Determines, whether the given action is supported.
         *
         * @param action the action to be checked
         * @return true, if the given action is supported; false otherwise
         */
        public boolean isActionSupported(ExportAction action) {
            // SetExportAction uses this membership test to decide which selected rows the chosen
            // action may be applied to.
            return ArrayUtils.contains(actions, action);
        }
    }

    /**
     * Describes the available views for this panel.
     *
     */
    public static enum View {

        /**
         * A minimal view with export information only.
         */
        SHORT,
        /**
         * View with export information plus list of exportable properties.
         */
        DETAIL;
    }
}
