/*
 * A Swing form for editing the settings of an ImmobilienNetExport: the agent id, the technical
 * mail address, the price and image modes, the public id and energy certificate options, and the
 * exported mime types. build() creates the components, wires the image-mode listener, injects
 * resources and resets the form through load(null). After that, load(export) copies an export's
 * settings into the fields and save(export) writes them back. The two combo boxes hold their
 * choices by position, so load and save translate between list indices and the mode strings.
 * isValidInput requires a non-blank agent id and accepts the mail only if it is empty or a valid
 * address.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.JMimeTypeButton;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.application.ResourceMap;

/**
 * <p>
 * Setup-panel for {@link ImmobilienNetExport}.
 * </p>
 *
 */
public class ImmobilienNetExportPanel extends AbstractExportPanel {

    /**
     * resource map
     */
    private ResourceMap resourceMap;
    /**
     * validation handler
     */
    private ValidationHandler validationHandler;
    private JTextField agentIdField;
    private JTextField technMailField;
    /**
     * Index 0 is "disabled" and index 1 is "file"; load and save depend on this order.
     */
    private JComboBox imageTypeBox;
    /**
     * Index 0 is "always", 1 is "never" and 2 is "default"; load and save map these positions to
     * the price publishing strings.
     */
    private JComboBox exportPricesBox;
    private JCheckBox publicIdExportBox;
    private JCheckBox energyCertificateBox;
    private JMimeTypeButton exportMimeTypesButton;

    /**
     * Creates a new panel-instance with automatic layout.
     */
    public ImmobilienNetExportPanel() {
        super();
        build();
    }

    private void build() {
        // The resource map must exist before buildForm, because buildForm reads every label and
        // combo box entry from it.
        resourceMap = ImmoToolUtils.getResourceMap( ImmobilienNetExportPanel.class );
        validationHandler = ImmoToolUtils.createValidationHandler();

        buildForm();

        // The listener is added after buildForm because imageTypeBox is only created there. The
        // mime type choice is enabled only at index 1 ("file"); index 0 or -1 disables it.
        imageTypeBox.addActionListener( new ActionListener() {

            public void actionPerformed( ActionEvent e ) {
                exportMimeTypesButton.setEnabled( imageTypeBox.getSelectedIndex() > 0 );
            }
        } );

        // Resources are matched to components by the names given through setName in buildForm, so
        // renaming a component detaches its resources.
        resourceMap.injectComponents( this );

        // load is final, so calling it during construction cannot reach a subclass override; here
        // it sets the default values.
        load( null );

        validationHandler.init();
    }

    private void buildForm() {
        // Create form components

        agentIdField = new JTextField();
        agentIdField.setName( "agentIdField" );
        technMailField = new JTextField();
        technMailField.setName( "technMailField" );
        publicIdExportBox = new JCheckBox();
        publicIdExportBox.setName( "publicIdExportBox" );
        energyCertificateBox = new JCheckBox();
        energyCertificateBox.setName( "energyCertificateBox" );
        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName( "exportMimeTypesButton" );
        exportMimeTypesButton.setHorizontalAlignment( SwingConstants.LEFT );
        exportMimeTypesButton.addApplicationTypes();
        exportMimeTypesButton.addAudioTypes();
        exportMimeTypesButton.addImageTypes();
        exportMimeTypesButton.addTextTypes();
        exportMimeTypesButton.addVideoTypes();
        imageTypeBox = new JComboBox( new DefaultComboBoxModel() );
        imageTypeBox.setName( "imageTypeBox" );
        // The prototype fixes the combo box width, whatever the length of the localized labels.
        imageTypeBox.setPrototypeDisplayValue( "XXXXXXXXXXXXXXXXXXXX" );
        // NOTE: do not change order of these items
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement( resourceMap.getString( "label.imageType.disabled" ) );
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement( resourceMap.getString( "label.imageType.file" ) );
        exportPricesBox = new JComboBox( new DefaultComboBoxModel() );
        exportPricesBox.setName( "exportPricesBox" );
        exportPricesBox.setPrototypeDisplayValue( "XXXXXXXXXXXXXXXXXXXX" );
        // NOTE: do not change order of these items
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement( resourceMap.getString( "label.exportPrices.always" ) );
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement( resourceMap.getString( "label.exportPrices.never" ) );
        ((DefaultComboBoxModel) exportPricesBox.getModel()).addElement( resourceMap.getString( "label.exportPrices.default" ) );


        // Add rules for validation

        validationHandler.putRule( agentIdField, ValidationHandler.NOT_BLANK );
        // A blank mail address passes, and any other text must pass the EMAIL rule; for example ""
        // is valid and "abc" goes to EMAIL.
        validationHandler.putRule( technMailField, new ValidationRule() {

            public boolean isValid( Object value ) {
                if (value != null && value.toString().trim().length() != 0) {
                    return ValidationHandler.EMAIL.isValid( value );
                } else {
                    return true;
                }
            }
        } );

        // Define form layout

        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder(
                "right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu",
                this );

        // The field spans five columns, from the first growing column across the gap and the
        // right-hand label column to the last column.
        builder.append( resourceMap.getString( "label.agentId" ), agentIdField, 5 );
        builder.nextLine();
        builder.append( resourceMap.getString( "label.technMail" ), technMailField, 5 );
        builder.nextLine();
        builder.append( resourceMap.getString( "label.imageType" ), imageTypeBox );
        // The mime type button takes the remaining three columns to the right of the image type
        // box on the same row.
        builder.append( exportMimeTypesButton, 3 );
        builder.nextLine();
        builder.append( resourceMap.getString( "label.exportPrices" ), exportPricesBox );
        builder.nextLine();
        builder.append( resourceMap.getString( "label.options" ), publicIdExportBox, 5 );
        builder.nextLine();
        // The empty label keeps the energy certificate box aligned under the options check box.
        builder.append( "", energyCertificateBox, 5 );
        builder.nextLine();
        revalidate();
        repaint();
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public List<String> getWarnings() {
        return super.getWarnings();
    }

    /**
     * {@inheritDoc }
     */
    public boolean isValidInput() {
        // validate() runs first so that isValid() reflects the current field contents.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    /**
     * {@inheritDoc }
     */
    public final void load( AbstractExport export ) {
        if (export == null) {
            // An index of -1 leaves both boxes unselected; if the form is saved in that state, the
            // price mode becomes null and the image mode "disabled".
            imageTypeBox.setSelectedIndex( -1 );
            exportPricesBox.setSelectedIndex( -1 );
            agentIdField.setText( "" );
            technMailField.setText( "" );
            publicIdExportBox.setSelected( true );
            energyCertificateBox.setSelected( false );
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled( false );
        } else {
            // Only ImmobilienNetExport settings can be shown; any other export type is rejected.
            if (!(export instanceof ImmobilienNetExport)) {
                throw new IllegalArgumentException( "invalid export-class: " + export.getClass().getName() );
            }
            ImmobilienNetExport e = (ImmobilienNetExport) export;
            agentIdField.setText( e.getAgentId() );
            technMailField.setText( e.getTechnMail() );
            publicIdExportBox.setSelected( e.isPublicIdSubmitted() );
            energyCertificateBox.setSelected( e.isEnergyCertificateAppendedToDescription() );
            // A null or unknown price mode falls back to index 0, so it is saved back as "always".
            if ("default".equals( e.getPricePublishing() )) {
                exportPricesBox.setSelectedIndex( 2 );
            } else if ("always".equals( e.getPricePublishing() )) {
                exportPricesBox.setSelectedIndex( 0 );
            } else if ("never".equals( e.getPricePublishing() )) {
                exportPricesBox.setSelectedIndex( 1 );
            } else {
                exportPricesBox.setSelectedIndex( 0 );
            }
            if (e.isImageModeFile()) {
                imageTypeBox.setSelectedIndex( 1 );
            } else {
                imageTypeBox.setSelectedIndex( 0 );
            }
            // The previous selection is cleared first, and the stored mime types are restored only
            // in file mode.
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled( imageTypeBox.getSelectedIndex() > 0 );
            if (exportMimeTypesButton.isEnabled()) {
                // Each item is selected exactly when its mime type string is in the export's list.
                for (Object o : exportMimeTypesButton.getMimeTypeItems()) {
                    JMimeTypeButton.Item item = (JMimeTypeButton.Item) o;
                    String mime_type = item.getMimeType().toString();
                    item.setSelected( export.getMimeTypes().contains( mime_type ) );
                }
            }
        }
        validationHandler.init();
    }

    /**
     * {@inheritDoc }
     */
    public void save( AbstractExport export ) {
        if (export instanceof ImmobilienNetExport) {
            ImmobilienNetExport e = (ImmobilienNetExport) export;
            // Both text values are trimmed before they are stored.
            e.setAgentId( agentIdField.getText().trim() );
            e.setTechnMail( technMailField.getText().trim() );
            e.setPublicIdSubmitted( publicIdExportBox.isSelected() );
            e.setEnergyCertificateAppendedToDescription( energyCertificateBox.isSelected() );
            // This is the reverse of the index mapping in load; any other index, such as -1,
            // stores null.
            if (exportPricesBox.getSelectedIndex() == 0) {
                e.setPricePublishing( "always" );
            } else if (exportPricesBox.getSelectedIndex() == 1) {
                e.setPricePublishing( "never" );
            } else if (exportPricesBox.getSelectedIndex() == 2) {
                e.setPricePublishing( "default" );
            } else {
                e.setPricePublishing( null );
            }
            if (imageTypeBox.getSelectedIndex() == 1) {
                e.setImageMode( "file" );
            } else {
                e.setImageMode( "disabled" );
            }
            // The list is emptied first, so with images disabled the export keeps no mime types.
            export.getMimeTypes().clear();
            if (imageTypeBox.getSelectedIndex() > 0) {
                for (Object o : exportMimeTypesButton.getMimeTypeItems()) {
                    JMimeTypeButton.Item item = (JMimeTypeButton.Item) o;
                    // Unchecked items are skipped, so only the checked mime types are added.
                    if (!item.isSelected()) {
                        continue;
                    }
                    String mime_type = item.getMimeType().toString();
                    export.getMimeTypes().add( mime_type );
                }
            }
        } else {
            // Settings can only be written to an ImmobilienNetExport.
            throw new IllegalArgumentException( "invalid export-class: " + export.getClass().getName() );
        }
    }
}
