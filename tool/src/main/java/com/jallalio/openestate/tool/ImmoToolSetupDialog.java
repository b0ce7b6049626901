package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.extensions.SetupExtension;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog with the setup forms of the plugins.
 */
public class ImmoToolSetupDialog extends JDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolSetupDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolSetupDialog.class);
    /**
     * the dialog was cancelled
     */
    public static final int STATUS_CANCEL = 0;
    /**
     * the forms were saved
     */
    public static final int STATUS_SAVED = 1;
    /**
     * Only forms whose load succeeded. doSave goes through them in tab order.
     */
    private final List<AbstractForm> forms = new ArrayList<>();
    /**
     * Stays STATUS_CANCEL unless every form saved. Closing through the cancel button or the window
     * leaves it unchanged.
     */
    private int status = STATUS_CANCEL;

    /**
     * A form of the setup dialog.
     */
    public abstract static class AbstractForm extends JPanel {

        /**
         * @return title of the form
         */
        public abstract String getTitle();

        /**
         * Show the settings of a project.
         *
         * @param project the open project, or {@code null}
         * @throws Exception if the settings can't be loaded
         */
        public abstract void load(ImmoToolProject project) throws Exception;

        /**
         * Save the settings into a project.
         *
         * @param project the open project, or {@code null}
         * @throws Exception if the settings can't be saved
         */
        public abstract void save(ImmoToolProject project) throws Exception;
    }

    public ImmoToolSetupDialog() {
        this(ImmoToolEnvironment.getFrame());
    }

    public ImmoToolSetupDialog(Window owner) {
        // Application modal, so showing the dialog blocks other windows of the application until
        // it is disposed.
        super(owner, StringUtils.capitalize(I18N.tr("settings")), ModalityType.APPLICATION_MODAL);
        // May be null. The extensions and forms receive it unchanged.
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        final JTabbedPane tabs = new JTabbedPane();
        for (SetupExtension extension : ImmoToolEnvironment.getExtensions(SetupExtension.class, project)) {
            for (AbstractForm form : extension.getForms(project)) {
                // A form that fails to load is logged and left out of the dialog, so it is never
                // saved.
                try {
                    form.load(project);
                    forms.add(form);
                    tabs.addTab(extension.getTitle() + ": " + form.getTitle(), form);
                } catch (Exception ex) {
                    LOGGER.warn("Can't load setup form {}!", form.getClass().getName(), ex);
                }
            }
        }
        final JButton save = new JButton(StringUtils.capitalize(I18N.tr("save")));
        save.addActionListener(e -> doSave(project));
        final JButton cancel = new JButton(StringUtils.capitalize(I18N.tr("cancel")));
        cancel.addActionListener(e -> dispose());
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        buttons.add(cancel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Packed after the tabs are added, so the size fits the largest form.
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Stops at the first failing form. Forms before it are already saved, later ones are not, and
     * the dialog stays open with STATUS_CANCEL.
     */
    private void doSave(ImmoToolProject project) {
        for (AbstractForm form : forms) {
            try {
                form.save(project);
            } catch (Exception ex) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save settings!"), ex, this);
                return;
            }
        }
        status = STATUS_SAVED;
        dispose();
    }

    /**
     * @return {@link #STATUS_SAVED}, if the forms were saved
     */
    public int getStatus() {
        return status;
    }
}
