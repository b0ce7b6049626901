/*
 * Provides a Swing form that lets the user choose the destination folder of a LocalTransport. It
 * offers a text field and a chooser button, and a validation rule requires the field to name an
 * existing directory. load fills the field from a transport, or from the user's home folder. save
 * writes the trimmed field text back through setLocalDirectory. The chooser also records the
 * picked folder as the plugin's last export location.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class LocalTransportPanel extends AbstractTransportPanel<LocalTransport> {

    private static final Logger LOGGER = LoggerFactory.getLogger(LocalTransportPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(LocalTransportPanel.class);

    /**
     * Holds the field's validation rule. isValidInput reports the handler's result.
     */
    private ValidationHandler validationHandler;

    private JLabel directoryLabel;
    private JTextField directoryField;
    private AbstractI18nAction directorySelectAction;

    public LocalTransportPanel() {
        build();
    }

    private void build(){

        this.validationHandler = ImmoToolUtils.createValidationHandler();

        this.directoryLabel = new JLabel();

        this.directoryField = new JTextField();
        this.directoryField.setName("directoryField");

        this.directorySelectAction = new DirectorySelectAction();

        this.validationHandler.putRule(directoryField, new ValidationRule() {

                @Override
                public boolean isValid(Object value){
                    // The field is valid only while its text names a directory that exists now. A
                    // plain file or a missing path fails.
                    return new File((String) value).isDirectory();
                }
            });

        // Three columns: a right-aligned label, a field that grows with the width, and the select
        // button, with gaps between them.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu:grow, 3dlu, pref",
            this);

        builder.add(directoryLabel).xy(1, builder.nextRow());
        builder.add(directoryField).xy(3, builder.row());
        builder.add(new JButton(directorySelectAction)).xy(5, builder.row());

        updateLocalization();
        // Fills the field with the home-folder default until a transport is loaded.
        load(null, null);
    }

    private void doDirectorySelect(){

        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(I18N.tr("Select a destination folder."));
        chooser.setApproveButtonText(StringUtils.capitalize(I18N.tr("select directory")));
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        // The chooser starts at the typed path if the field is not blank. Otherwise it starts at
        // the plugin's last export location.
        String dirPath = StringUtils.trimToNull(directoryField.getText());
        chooser.setSelectedFile((dirPath != null) ? new File(dirPath) : AgencyPlugin.getLastExportLocation());

        // If the dialog is cancelled or closed, the field and the stored last location stay as
        // they were.
        if(chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
            return;
        AgencyPlugin.setLastExportLocation(chooser.getSelectedFile());
        directoryField.setText(chooser.getSelectedFile().getAbsolutePath());
        // Asks the handler to check the field again, so the validation state matches the newly
        // chosen path.
        validationHandler.validate(directoryField);
    }

    @Override
    public List<String> getWarnings(){
        return super.getWarnings();
    }

    @Override
    public boolean isValidInput(){
        return validationHandler.isValid();
    }

    @Override
    public void load(DbAgencyExport exportItem, LocalTransport transportItem){

        // Without a transport, or when it has no stored folder, the field shows the user's home
        // directory.
        if(transportItem == null)
            directoryField.setText(SystemUtils.getUserHome().getAbsolutePath());
        else {
            File dir = transportItem.getLocalDirectory();
            directoryField.setText((dir != null) ? dir.getAbsolutePath() : SystemUtils.getUserHome().getAbsolutePath());
        }

        // Resets the validation state after the field text has been replaced.
        validationHandler.init();
    }

    @Override
    public void save(DbAgencyExport exportItem, LocalTransport transportItem){

        if(transportItem == null)
            throw new NullPointerException("empty transport-class!");

        // The text is trimmed but not checked here. A transport is required, and null causes a
        // NullPointerException.
        transportItem.setLocalDirectory(new File(directoryField.getText().trim()));
    }

    @Override
    protected void updateLocalization(){

        super.updateLocalization();

        directoryLabel.setText(StringUtils.capitalize(I18N.tr("destination folder")) + ":");
        directoryField.setToolTipText(I18N.tr("The properties are exported into this folder."));
    }

    private class DirectorySelectAction extends AbstractI18nAction {

        public DirectorySelectAction(){
            // Sets the action's name and tooltip once when it is created. The overriding method is
            // final, so subclasses can't change this.
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e){
            doDirectorySelect();
        }

        @Override
        protected final void updateLocalization(){
            setName(StringUtils.capitalize(I18N.tr("select")));
            setShortDescription(I18N.tr("Select a destination folder from your harddisk, where properties are exported to."));
        }
    }

}
