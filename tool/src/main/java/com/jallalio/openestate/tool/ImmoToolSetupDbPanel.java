/*
 * Settings page for the project's backup directory, backup mode and backup file count. doLoad
 * copies the project's values into the widgets and starts validation; doValidate checks that a
 * mode is chosen and that the directory field names an existing directory; doSave writes the three
 * values as the project properties "Backup.Dir", "Backup.Mode" and "Backup.FileCount". The mode
 * combo box holds an empty string at index 0 as a placeholder, so the BackupType at index i has
 * code i-1. The file count spinner is enabled only for modes after "never".
 */
package com.jallalio.openestate.tool;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.jdesktop.application.Action;

/**
 * User interface form, to configurate the db settings for Project.
 *
 */
public class ImmoToolSetupDbPanel extends ImmoToolSetupPanel {

    /**
     * Codes 0 to 6 are the values stored as "Backup.Mode", matched again in doLoad and mapped to
     * labels in BackupType.toString.
     */
    private final BackupType BACKUP_NEVER = new BackupType(0);
    private final BackupType BACKUP_EVERY_PROGRAM_START = new BackupType(1);
    private final BackupType BACKUP_EVERY_PROGRAM_CLOSE = new BackupType(2);
    private final BackupType BACKUP_EVERY_DAY = new BackupType(3);
    private final BackupType BACKUP_EVERY_1_WEEK = new BackupType(4);
    private final BackupType BACKUP_EVERY_2_WEEKS = new BackupType(5);
    private final BackupType BACKUP_EVERY_MONTH = new BackupType(6);
    /**
     * Field initializers run before the constructor body, so this map is ready when buildForm
     * looks up doSelectBackupDir.
     */
    private final javax.swing.ActionMap actionMap = ImmoToolUtils.getActionMap(ImmoToolSetupDbPanel.class, this);
    private final org.jdesktop.application.ResourceMap resourceMap = ImmoToolUtils.getResourceMap(ImmoToolSetupDbPanel.class);
    private final ValidationHandler validationHandler = new ValidationHandler();

    private JComboBox backupTypeBox;
    private JTextField backupDirField;
    private JSpinner backupFileCountField;
    private JButton backupDirButton;

    /**
     * Builds a new form to edit Project db settings.
     */
    public ImmoToolSetupDbPanel() {
        buildForm();
        // Applied after buildForm because resources are matched by the component names set there.
        resourceMap.injectComponents(this);

        // add listeners, etc.
        this.backupTypeBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                int backupTypeIndex = ImmoToolSetupDbPanel.this.backupTypeBox.getSelectedIndex();
                // Index 0 is the placeholder and index 1 is "never", so both disable the spinner;
                // index 2 (code 1) and above enable it.
                ImmoToolSetupDbPanel.this.backupFileCountField.setEnabled(backupTypeIndex > 1);
            }
        });
    }

    /**
     * Builds the UI components.
     */
    private void buildForm() {
        // build the components
        backupTypeBox = new JComboBox(new Object[]{"" /* empty by default, for initial validation */,
                    BACKUP_NEVER,
                    BACKUP_EVERY_PROGRAM_START,
                    BACKUP_EVERY_PROGRAM_CLOSE,
                    BACKUP_EVERY_DAY,
                    BACKUP_EVERY_1_WEEK,
                    BACKUP_EVERY_2_WEEKS,
                    BACKUP_EVERY_MONTH
                });
        backupTypeBox.setName("backupTypeBox");
        backupTypeBox.setSelectedIndex(0);
        backupDirField = new JTextField();
        backupDirField.setName("backupDirField");
        // Read-only, so the path changes only through doSelectBackupDir or doLoad.
        backupDirField.setEditable(false);
        backupDirButton = new JButton(actionMap.get("doSelectBackupDir"));
        backupDirButton.setName("backupDirButton");
        // Starts at 0 and allows whole numbers from 0 to 100.
        backupFileCountField = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1));
        backupFileCountField.setName("backupFileCountField");

        // add validation rules
        this.validationHandler.putRule(backupTypeBox, new NonEmptyComboBoxRule(backupTypeBox));
        // Valid only if the text names a path that exists and is a directory; a null value is
        // invalid.
        this.validationHandler.putRule(backupDirField, new ValidationRule() {

            @Override
            public boolean isValid(Object value) {
                if (value == null) {
                    return false;
                }
                return new File((String) value).isDirectory();
            }
        });

        // layout the components
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder(
                "right:[40dlu,pref], 3dlu, 30dlu:grow, 3dlu, right:pref, 3dlu, pref");
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("backupTitle")), 7);
        builder.nextLine();
        // The field spans columns 3 to 5, so the button lands in column 7.
        builder.append(resourceMap.getString("backupDirTitle"), backupDirField, 3);
        builder.append(backupDirButton);
        builder.nextLine();
        builder.append(resourceMap.getString("backupTypeTitle"), backupTypeBox);
        // Mode and file count share one row, as two label and widget pairs.
        builder.append(resourceMap.getString("backupFileCountTitle"), backupFileCountField);
        builder.nextLine();

        // add content and assemble panel
        setLayout(new BorderLayout());
        add(builder.getPanel(), BorderLayout.CENTER);
    }

    @Override
    public void doLoad() throws ImmoToolException {
        // get settings from project
        backupDirField.setText(ImmoToolApp.getApplication().getProject().getBackupDirectory().getAbsolutePath());
        backupFileCountField.setValue(ImmoToolApp.getApplication().getProject().getBackupFileCount());
        // If the stored mode matches no code, the box stays on the placeholder and validation
        // fails instead of keeping an older choice.
        backupTypeBox.setSelectedIndex(0); // checking of mode is important, reset it
        int backupMode = ImmoToolApp.getApplication().getProject().getBackupMode();
        // Starts at 1 to skip the string placeholder, which the cast could not take; e.g. stored
        // mode 3 selects index 4.
        for (int i = 1; i < backupTypeBox.getItemCount(); i++) {
            if (((BackupType) backupTypeBox.getItemAt(i)).getType() == backupMode) {
                backupTypeBox.setSelectedIndex(i);
                backupFileCountField.setEnabled(i > 1);
                break;
            }
        }

        // init UI
        this.validationHandler.init();
    }

    @Override
    public void doSave() throws ImmoToolException {
        // update project global settings
        ImmoToolApp.getApplication().getProject().setProperty(
                "Backup.Dir",
                backupDirField.getText());
        ImmoToolApp.getApplication().getProject().setProperty(
                "Backup.Mode",
                Integer.valueOf(((BackupType) backupTypeBox.getSelectedItem()).getType()));
        ImmoToolApp.getApplication().getProject().setProperty(
                "Backup.FileCount",
                Integer.valueOf(((Number) backupFileCountField.getValue()).intValue()));
    }

    @Action
    public void doSelectBackupDir() {
        // build file chooser
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(resourceMap.getString("message.selectBackupDirectory"));
        fileChooser.setApproveButtonText(resourceMap.getString("message.chooseBackupDirectory"));
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // The chooser opens on the path already in the field.
        fileChooser.setSelectedFile(new File(backupDirField.getText()));

        // display file chooser and get result
        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return; // cancelled by user
        }

        // get selected file
        File backupDir = fileChooser.getSelectedFile();
        // A typed folder that does not exist is created, including parents, after the user agrees;
        // refusal or a failed mkdirs leaves the field unchanged.
        if (!backupDir.exists()) {
            if (!ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.createBackupDirectory"))) {
                return; // cancelled by user
            }
            if (!backupDir.mkdirs()) {
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantCreateBackupDirectory"));
                return;
            }
        }
        backupDirField.setText(backupDir.getAbsolutePath());
    }

    @Override
    public boolean doValidate() {
        // validate() evaluates the rules first; isValid() then reports that result.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    @Override
    public String getTitle() {
        return resourceMap.getString("panelTitle");
    }

    /**
     * An inner class, because toString reads the outer panel's resource map; each label gets a
     * leading space and an unknown code gives an empty label.
     */
    public class BackupType {

        private int backupType;

        public BackupType(int backupType) {
            this.backupType = backupType;
        }

        public int getType() {
            return this.backupType;
        }

        @Override
        public String toString() {
            switch (getType()) {
                case 0:
                    return " " + resourceMap.getString("backupType.NEVER");
                case 1:
                    return " " + resourceMap.getString("backupType.EVERY_PROJECT_START");
                case 2:
                    return " " + resourceMap.getString("backupType.EVERY_PROJECT_CLOSE");
                case 3:
                    return " " + resourceMap.getString("backupType.EVERY_DAY");
                case 4:
                    return " " + resourceMap.getString("backupType.EVERY_1_WEEK");
                case 5:
                    return " " + resourceMap.getString("backupType.EVERY_2_WEEKS");
                case 6:
                    return " " + resourceMap.getString("backupType.EVERY_MONTH");
                default:
                    return "";
            }
        }
    }
}
