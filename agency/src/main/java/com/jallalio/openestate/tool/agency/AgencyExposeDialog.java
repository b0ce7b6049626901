/*
 * Collects the settings for an estate's exposé and hands back a task that creates it. showDialog
 * fills the setup box with the project's stored exposé setups, followed by one default setup for
 * each kind of exposé from the loaded extensions, and shows the dialog. Selecting a setup builds
 * its exposé builder and form. The footer buttons either store the form's settings as a project
 * setup, or create an AgencyExposeTask and hide the dialog. showDialog returns that task once
 * setVisible returns. The setup, builder and form fields are shared by these steps and are
 * replaced on every new selection.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;
import com.jallalio.openestate.tool.agency.expose.AbstractExposePanel;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.extensions.ExposeExtension;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jgoodies.forms.builder.ButtonBarBuilder;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog to create the exposé of an estate. The user picks a stored exposé setup or a kind of exposé, adjusts its
 * settings, may store them as a setup of the project, and creates the exposé.
 */
public class AgencyExposeDialog extends AbstractDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyExposeDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyExposeDialog.class);

    // no initializers: the fields are set while the super constructor builds the dialog
    private JComboBox<DbAgencyExpose> setupField;
    private JCheckBox saveToFileField;
    private JPanel formContainer;
    private AbstractExposePanel form;
    private AbstractExpose builder;
    private ImmoToolProject project;
    private long objectId;
    /**
     * Set only by doCreate; if the dialog is closed any other way it stays null, which showDialog
     * returns as a cancel.
     */
    private AgencyExposeTask task;

    private AgencyExposeDialog(Window owner) {
        super(owner);
    }

    /**
     * Show the dialog for an estate.
     *
     * @param project the project, that holds the estate
     * @param objectId id of the estate
     * @param owner owner of the dialog
     * @return the task, that creates the chosen exposé, or <code>null</code>, if the dialog was cancelled
     * @throws SQLException if the exposé setups can't be loaded
     */
    public static AgencyExposeTask showDialog(ImmoToolProject project, long objectId, Window owner) throws SQLException {
        final AgencyExposeDialog dialog = new AgencyExposeDialog(owner);
        dialog.project = project;
        dialog.objectId = objectId;
        // Adding the first item to an empty combo box selects it and fires the action listener, so
        // updateSetup builds the first setup's form here.
        for (DbAgencyExpose setup : getSetups(project)) {
            dialog.setupField.addItem(setup);
        }
        dialog.updateLocalization();
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
        // The task is read after setVisible returns and before dispose; it is null unless the
        // create button set it.
        final AgencyExposeTask task = dialog.task;
        dialog.dispose();
        return task;
    }

    /**
     * Get the exposé setups of a project, followed by one setup with the default settings for each kind of exposé.
     *
     * @param project the project
     * @return setups
     * @throws SQLException if the setups can't be loaded
     */
    public static List<DbAgencyExpose> getSetups(ImmoToolProject project) throws SQLException {
        final List<DbAgencyExpose> setups = new ArrayList<>();
        final DbAgencyExtension ext = DbAgencyExtension.loadByProject(project);
        // Without the agency database extension, only the default setups are offered.
        if (ext != null) {
            try (Connection conn = project.getDbConnection()) {
                setups.addAll(Arrays.asList(ext.getExposeHandler().getExposes(conn)));
            }
        }
        for (ExposeExtension extension : ExposeExtension.load()) {
            final AbstractExpose[] exposes = extension.createExposes();
            // Extensions that supply no exposés add nothing.
            if (ArrayUtils.isEmpty(exposes)) {
                continue;
            }
            for (AbstractExpose expose : exposes) {
                // Each kind of exposé gets a setup named after its title, holding a builder with
                // default settings.
                expose.initDefaults();
                final DbAgencyExpose setup = new DbAgencyExpose();
                setup.name = expose.getTitle();
                setup.setExposeBuilder(expose);
                setups.add(setup);
            }
        }
        return setups;
    }

    @Override
    protected JComponent buildMainComponent() {
        setupField = new JComboBox<>();
        // Every change of selection rebuilds the builder and form from the chosen setup.
        setupField.addActionListener(e -> updateSetup());
        saveToFileField = new JCheckBox(StringUtils.capitalize(I18N.tr("save exposé")));
        formContainer = new JPanel(new BorderLayout());
        final JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.add(setupField, BorderLayout.NORTH);
        panel.add(formContainer, BorderLayout.CENTER);
        panel.add(saveToFileField, BorderLayout.SOUTH);
        return panel;
    }

    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder footerBarBuilder) {
        footerBarBuilder.addButton(new AbstractI18nAction() {
            {
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doSaveSetup();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("save settings")));
            }
        });
        footerBarBuilder.addGlue();
        footerBarBuilder.addButton(new AbstractI18nAction() {
            {
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doCreate();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("create exposé")));
            }
        });
        footerBarBuilder.addRelatedGap();
        footerBarBuilder.addButton(createDefaultCloseAction());
    }

    @Override
    protected String getDialogTitle() {
        // The estate number is appended only for a positive id, e.g. id 12 adds " (property #12)"
        // after the translated title.
        return StringUtils.capitalize(I18N.tr("create exposé"))
                + ((objectId > 0) ? " (" + I18N.tr("property") + " #" + objectId + ")" : "");
    }

    private void updateSetup() {
        final DbAgencyExpose setup = (DbAgencyExpose) setupField.getSelectedItem();
        // Builder and form both become null when nothing is selected; any values in the previous
        // form that were not saved are dropped with it.
        builder = (setup != null) ? setup.createExposeBuilder() : null;
        form = (builder != null) ? builder.createForm() : null;
        formContainer.removeAll();
        if (form != null) {
            form.load(builder);
            formContainer.add(form, BorderLayout.CENTER);
        }
        formContainer.revalidate();
        // While the dialog is hidden, showDialog packs it once after the list is filled.
        if (isVisible()) {
            pack();
        }
    }

    private void doSaveSetup() {
        final DbAgencyExpose setup = (DbAgencyExpose) setupField.getSelectedItem();
        if (setup == null || builder == null) {
            return;
        }
        // A setup with an id below 1 is not stored yet, so it needs a name; cancelling the prompt
        // or entering a blank name aborts the save.
        if (setup.id < 1) {
            final String name = StringUtils.trimToNull(JOptionPane.showInputDialog(this,
                    I18N.tr("Please enter a name for these settings."), setup.name));
            if (name == null) {
                return;
            }
            setup.name = name;
        }
        // The form's values go into the builder before the builder is stored in the setup, so the
        // saved setup holds the current edits.
        if (form != null) {
            form.save(builder);
        }
        setup.setExposeBuilder(builder);
        final DbAgencyExtension ext = DbAgencyExtension.loadByProject(project);
        if (ext == null) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save the exposé settings!"), this);
            return;
        }
        try (Connection conn = project.getDbConnection()) {
            ext.getExposeHandler().saveExpose(conn, setup);
        } catch (SQLException ex) {
            LOGGER.error("Can't save the exposé settings!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save the exposé settings!"), ex, this);
            return;
        }
        // The box is repainted so it shows the saved setup's possibly new name.
        setupField.repaint();
    }

    private void doCreate() {
        // Nothing can be created until a setup with a builder is selected.
        if (builder == null) {
            return;
        }
        if (form != null) {
            form.save(builder);
        }
        File target = null;
        // With the box checked, the user picks a PDF file, defaulting to expose-<id>.pdf;
        // cancelling the chooser keeps the dialog open. Unchecked, the target stays null.
        if (saveToFileField.isSelected()) {
            final JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(new FileNameExtensionFilter("PDF", "pdf"));
            chooser.setSelectedFile(new File("expose-" + objectId + ".pdf"));
            if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            target = chooser.getSelectedFile();
        }
        task = new AgencyExposeTask(project, objectId, builder, target);
        // Hiding the dialog lets showDialog go on and return this task to its caller.
        setVisible(false);
    }
}
