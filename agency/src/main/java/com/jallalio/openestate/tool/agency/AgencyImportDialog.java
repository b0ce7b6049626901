/*
 * Lets the user pick an import format, a format version, a file and import settings, then builds
 * an import task from them. The super constructor calls buildMainComponent, which fills the format
 * list, lays out the general fields and calls updateFormat. Each later format choice calls
 * updateFormat again to refill the versions, enable or disable fields, swap in the format's own
 * options tab and apply the format's preferred settings. The Import button runs doImport, which
 * checks the file through createTask, stores the task and hides the dialog. showDialog then reads
 * that stored task and executes it, so a null task means nothing is imported.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.imports.AbstractImport;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;
import com.jgoodies.forms.builder.ButtonBarBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog to import estates from a file of a portal format into the open project.
 */
public class AgencyImportDialog extends AbstractDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyImportDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyImportDialog.class);

    /**
     * Holds the general tab first; updateFormat appends or removes at most one format-specific tab
     * after it.
     */
    private JTabbedPane tabs;
    private JComboBox<AbstractImport> formatField;
    /**
     * Its first entry is always null, which createTask reads as the version found in the file.
     */
    private JComboBox<String> versionField;
    private JTextField fileField;
    private JComboBox<Locale> languageField;
    private JComboBox<DbAgencyObject.Status> statusField;
    private JComboBox<AgencyImportTask.UpdateMethod> updateMethodField;
    private JComboBox<AgencyImportTask.DeleteMethod> deleteMethodField;
    private JCheckBox updateAttachmentsField;
    private JCheckBox updateLinksField;
    private JCheckBox updateContactField;
    private JCheckBox updateStatusField;
    private JCheckBox importRemovedObjectsField;
    // no initializers: the fields are set while the super constructor builds the dialog
    private AbstractImportTab optionsTab;
    /**
     * Set only by doImport after createTask succeeds; it stays null when the dialog is closed any
     * other way, which showDialog treats as cancel.
     */
    private ImmoToolTask task;

    private AgencyImportDialog(Window owner) {
        super(owner);
        // pack runs after the super constructor has built the components, so the size fits the
        // general tab and the first format's options tab.
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Show the dialog and start the import, that the user has chosen.
     *
     * @param owner owner of the dialog
     * @return the started import task, or <code>null</code>, if the dialog was cancelled
     */
    public static ImmoToolTask showDialog(Window owner) {
        final AgencyImportDialog dialog = new AgencyImportDialog(owner);
        dialog.setVisible(true);
        // Read after setVisible returns; doImport has set it only if the user pressed Import with
        // a valid file.
        final ImmoToolTask task = dialog.task;
        dialog.dispose();
        if (task != null) {
            // The task is executed here, so the caller gets back a task that has already been
            // started, as the Javadoc says.
            ImmoToolUtils.executeTask(task);
        }
        return task;
    }

    @Override
    protected JComponent buildMainComponent() {
        formatField = new JComboBox<>();
        final List<AbstractImport> imports = new ArrayList<>(AbstractImport.getImports().values());
        // Sorted by title without regard to case, so a title in lower case is not pushed behind
        // all capitalised ones as plain String order would do.
        imports.sort(Comparator.comparing(AbstractImport::getTitle, String.CASE_INSENSITIVE_ORDER));
        for (AbstractImport imp : imports) {
            formatField.addItem(imp);
        }
        formatField.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // The combo holds the import objects themselves; only their title is shown, and a
                // null value shows empty text.
                setText((value instanceof AbstractImport) ? ((AbstractImport) value).getTitle() : "");
                return this;
            }
        });
        // Added after the items, so filling the list fires no updateFormat; the explicit call
        // before the tabs are returned covers the initial selection.
        formatField.addActionListener(e -> updateFormat());

        versionField = new JComboBox<>();
        fileField = new JTextField(30);
        final JButton fileButton = new JButton("…");
        fileButton.addActionListener(e -> doSelectFile());
        final JPanel filePanel = new JPanel(new BorderLayout(5, 0));
        filePanel.add(fileField, BorderLayout.CENTER);
        filePanel.add(fileButton, BorderLayout.EAST);

        final List<Locale> languages = new ArrayList<>();
        for (Locale l : Locale.getAvailableLocales()) {
            // Only pure language locales are kept: a language code with no country or variant, so
            // en appears once and en_US is skipped, while contains drops duplicates.
            if (StringUtils.isNotBlank(l.getLanguage()) && StringUtils.isBlank(l.getCountry())
                    && StringUtils.isBlank(l.getVariant()) && !languages.contains(l)) {
                languages.add(l);
            }
        }
        // Sorted by the language name in the default locale, which is the same text the renderer
        // shows.
        languages.sort(Comparator.comparing(l -> l.getDisplayLanguage(), String.CASE_INSENSITIVE_ORDER));
        languageField = new JComboBox<>(languages.toArray(new Locale[0]));
        // Selects the default locale's language without its country; if that locale is not in the
        // list, the non-editable combo keeps its first entry.
        languageField.setSelectedItem(new Locale(Locale.getDefault().getLanguage()));
        languageField.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                setText((value instanceof Locale) ? ((Locale) value).getDisplayLanguage() : "");
                return this;
            }
        });

        // A fresh Settings object only supplies the initial field values; a format's preferred
        // settings may replace them in updateFormat.
        final AgencyImportTask.Settings defaults = new AgencyImportTask.Settings();
        statusField = new JComboBox<>(DbAgencyObject.Status.values());
        // Enum values are shown through TranslatableRenderer instead of as their constant names.
        statusField.setRenderer(new com.jallalio.openestate.tool.gui.DefaultListCellRenderer(new TranslatableRenderer()));
        statusField.setSelectedItem(defaults.getAgencyObjectStatus());
        updateMethodField = new JComboBox<>(AgencyImportTask.UpdateMethod.values());
        updateMethodField.setRenderer(new com.jallalio.openestate.tool.gui.DefaultListCellRenderer(new TranslatableRenderer()));
        updateMethodField.setSelectedItem(defaults.getUpdateMethod());
        deleteMethodField = new JComboBox<>(AgencyImportTask.DeleteMethod.values());
        deleteMethodField.setRenderer(new com.jallalio.openestate.tool.gui.DefaultListCellRenderer(new TranslatableRenderer()));
        deleteMethodField.setSelectedItem(defaults.getDeleteMethod());
        updateAttachmentsField = new JCheckBox(StringUtils.capitalize(I18N.tr("update property attachments")), defaults.isUpdateAttachments());
        updateLinksField = new JCheckBox(I18N.tr("Replace links of updated properties."), defaults.isUpdateLinks());
        updateContactField = new JCheckBox(I18N.tr("Replace contact person of updated properties."), defaults.isUpdateContact());
        updateStatusField = new JCheckBox(I18N.tr("Replace status of updated properties."), defaults.isUpdateStatus());
        importRemovedObjectsField = new JCheckBox(I18N.tr("Import properties designated for removal."), defaults.isImportRemovedObjects());

        // Right-aligned labels go in column 1 and growing fields in column 3, with a 5dlu gap
        // between them; each nextRow starts a new row and row() places the field on that same row.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 5dlu, fill:pref:grow");
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("format")) + ":")).xy(1, builder.nextRow());
        builder.add(formatField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("version")) + ":")).xy(1, builder.nextRow());
        builder.add(versionField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("file")) + ":")).xy(1, builder.nextRow());
        builder.add(filePanel).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("language")) + ":")).xy(1, builder.nextRow());
        builder.add(languageField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("status")) + ":")).xy(1, builder.nextRow());
        builder.add(statusField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("update")) + ":")).xy(1, builder.nextRow());
        builder.add(updateMethodField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("removal")) + ":")).xy(1, builder.nextRow());
        builder.add(deleteMethodField).xy(3, builder.row());
        // The check boxes have no label and sit only in the field column.
        builder.add(updateAttachmentsField).xy(3, builder.nextRow());
        builder.add(updateLinksField).xy(3, builder.nextRow());
        builder.add(updateContactField).xy(3, builder.nextRow());
        builder.add(updateStatusField).xy(3, builder.nextRow());
        builder.add(importRemovedObjectsField).xy(3, builder.nextRow());

        tabs = new JTabbedPane();
        tabs.addTab(StringUtils.capitalize(I18N.tr("import")), builder.build());
        // Needed because the action listener did not fire for the first format; it must run after
        // all fields and the tabs exist, since it touches them all.
        updateFormat();
        return tabs;
    }

    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder footerBarBuilder) {
        // The glue pushes the Import and Close buttons to the right end of the bar.
        footerBarBuilder.addGlue();
        footerBarBuilder.addButton(new AbstractI18nAction() {
            {
                // The instance initializer sets the button name at creation, since an anonymous
                // class has no constructor of its own.
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doImport();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("import")));
            }
        });
        footerBarBuilder.addRelatedGap();
        footerBarBuilder.addButton(createDefaultCloseAction());
    }

    @Override
    protected String getDialogTitle() {
        return StringUtils.capitalize(I18N.tr("import properties"));
    }

    /**
     * Get the chosen import format.
     *
     * @return import format or <code>null</code>
     */
    public AbstractImport getSelectedImport() {
        // Null when no import format is registered and the list is empty.
        return (AbstractImport) formatField.getSelectedItem();
    }

    private void doSelectFile() {
        final AbstractImport imp = getSelectedImport();
        final JFileChooser chooser = new JFileChooser();
        // The filter lists the format's own extensions plus zip, because createTask also accepts
        // ZIP archives, e.g. [xml] becomes [xml, zip]; a format without extensions gets no filter
        // and every file is shown.
        if (imp != null && !ArrayUtils.isEmpty(imp.getFileExtensions())) {
            chooser.setFileFilter(new FileNameExtensionFilter(imp.getTitle(),
                    ArrayUtils.add(imp.getFileExtensions(), "zip")));
        }
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Only the path text changes; the file is checked when Import is pressed.
            fileField.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    private void doImport() {
        final AbstractImport imp = getSelectedImport();
        // Blank input becomes null, so spaces alone count as no file; a directory or a missing
        // path fails isFile.
        final String path = StringUtils.trimToNull(fileField.getText());
        final File file = (path != null) ? new File(path) : null;
        if (imp == null || file == null || !file.isFile()) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Please select a file to import!"), this);
            return;
        }
        try {
            // The selected version may be null, meaning the version found in the file; getSettings
            // also includes the format's options tab.
            task = createTask(imp, file, (String) versionField.getSelectedItem(), getSettings());
        } catch (IOException ex) {
            LOGGER.warn("The file can't be imported!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("The import procedure failed!"), ex, this);
            return;
        }
        // Hiding lets showDialog continue and pick up the task; on any error above, the dialog
        // stays open for another try.
        setVisible(false);
    }

    /**
     * Get the import settings, that the user has chosen.
     *
     * @return import settings
     */
    public AgencyImportTask.Settings getSettings() {
        // Built anew on each call from the current field states; disabled fields are still read.
        final AgencyImportTask.Settings settings = new AgencyImportTask.Settings();
        settings.setLanguage((Locale) languageField.getSelectedItem());
        settings.setAgencyObjectStatus((DbAgencyObject.Status) statusField.getSelectedItem());
        settings.setUpdateMethod((AgencyImportTask.UpdateMethod) updateMethodField.getSelectedItem());
        settings.setDeleteMethod((AgencyImportTask.DeleteMethod) deleteMethodField.getSelectedItem());
        settings.setUpdateAttachments(updateAttachmentsField.isSelected());
        settings.setUpdateLinks(updateLinksField.isSelected());
        settings.setUpdateContact(updateContactField.isSelected());
        settings.setUpdateStatus(updateStatusField.isSelected());
        settings.setImportRemovedObjects(importRemovedObjectsField.isSelected());
        // The options tab writes last, so anything it sets takes precedence over the general
        // fields.
        if (optionsTab != null) {
            optionsTab.save(settings);
        }
        return settings;
    }

    /**
     * Create the task, that imports a file into the open project.
     * <p>
     * The file is validated by the import format first. A ZIP archive is passed on unchecked, the
     * task picks the files of the format from it.
     *
     * @param imp import format
     * @param file file to import
     * @param version version of the format, <code>null</code> for the version found in the file
     * @param settings import settings
     * @return created task
     * @throws IOException if the file is not readable by the import format
     */
    public static ImmoToolTask createTask(AbstractImport imp, File file, String version, AgencyImportTask.Settings settings) throws IOException {
        // An open project is needed for its database driver, agency extension and user.
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null) {
            throw new IOException("No project is open!");
        }
        // The check ignores case, so data.ZIP is skipped as well; any other file goes through
        // validateFile, which fails with an IOException per the method contract and otherwise
        // returns the version it found.
        if (!StringUtils.endsWithIgnoreCase(file.getName(), ".zip")) {
            final String fileVersion = imp.validateFile(file);
            // A version chosen by the user wins and only null is replaced, e.g. null plus a
            // detected version V gives V.
            if (version == null) {
                version = fileVersion;
            }
        }
        // For a ZIP archive the version is passed on as chosen, possibly null.
        return imp.createTask(file, version, settings, project.getDbDriver(),
                DbAgencyExtension.loadByProject(project), project.getUser());
    }

    private void updateFormat() {
        final AbstractImport imp = getSelectedImport();
        // The list is rebuilt on each format change; after adding the null entry first, null is
        // selected, so the version falls back to the one in the file.
        versionField.removeAllItems();
        versionField.addItem(null);
        if (imp != null && imp.getVersions() != null) {
            for (String v : imp.getVersions()) {
                versionField.addItem(v);
            }
        }
        // The language choice applies only to single-language formats or when no format is
        // selected; while disabled, its value is still passed on by getSettings.
        languageField.setEnabled(imp == null || imp.isSingleLanguageFormat());
        // Enabled only for formats that support incremental transfer; the box keeps its checked
        // state while disabled.
        importRemovedObjectsField.setEnabled(imp != null && imp.isIncrementalTransferSupported());

        // The previous format's tab is removed before the new one is created, so at most one
        // options tab is shown.
        if (optionsTab != null) {
            tabs.remove(optionsTab);
        }
        optionsTab = (imp != null) ? imp.createOptionsTab() : null;
        if (optionsTab != null) {
            tabs.addTab(optionsTab.getTitle(), optionsTab);
        }
        // A format's preferred settings overwrite the current choices, including ones the user has
        // already changed; without them the fields keep their state from the last format.
        final AgencyImportTask.Settings preferred = (imp != null) ? imp.getPreferredSettings() : null;
        if (preferred != null) {
            statusField.setSelectedItem(preferred.getAgencyObjectStatus());
            updateMethodField.setSelectedItem(preferred.getUpdateMethod());
            deleteMethodField.setSelectedItem(preferred.getDeleteMethod());
            updateAttachmentsField.setSelected(preferred.isUpdateAttachments());
            updateLinksField.setSelected(preferred.isUpdateLinks());
            updateContactField.setSelected(preferred.isUpdateContact());
            updateStatusField.setSelected(preferred.isUpdateStatus());
            importRemovedObjectsField.setSelected(preferred.isImportRemovedObjects());
        }
    }

    /**
     * Tab of the dialog with the options of one import format.
     */
    public abstract static class AbstractImportTab extends JPanel {

        private static final long serialVersionUID = 1L;

        /**
         * Get the title of the tab.
         *
         * @return title
         */
        public abstract String getTitle();

        /**
         * Write the options of the tab into the import settings.
         *
         * @param settings import settings
         */
        public abstract void save(AgencyImportTask.Settings settings);
    }
}
