/*
 * Edits an export's name, enabled flag, transfer mode, limit, format and transport, together with
 * the setup forms of the format and transport. load fills the fields and calls selectFormat.
 * selectFormat puts the chosen format instance into the format list, rebuilds its setup form, and
 * refills the transfer-mode and transport lists from what the format supports; it then calls
 * selectTransport to show that transport's form. The loading flag mutes the combo listeners while
 * these lists are rebuilt by code, so only the user's own choices start a new selection. save
 * reads the fields back and lets each setup form write its settings before the format and
 * transport are set on the export.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractFormatPanel;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;
import com.jallalio.openestate.tool.agency.export.AbstractTransportPanel;
import com.jallalio.openestate.tool.agency.gui.ExportTransferModeRenderer;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.utils.AbstractRenderer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the export view with the export's name, its format and transport with their settings.
 */
public class AgencyExportViewSetupPanel extends AgencyExportViewPanel.AbstractTab {

    private static final I18n I18N = I18nFactory.getI18n(AgencyExportViewSetupPanel.class);

    private final JTextField nameField = new JTextField();
    private final JCheckBox enabledBox = new JCheckBox();
    private final JComboBox<AbstractFormat.TransferMode> transferModeBox = new JComboBox<>(AbstractFormat.TransferMode.values());
    /**
     * The limit ranges from 0 to 100000 in steps of 1; load clamps a negative stored limit to 0.
     */
    private final JSpinner limitField = new JSpinner(new SpinnerNumberModel(0, 0, 100000, 1));
    private final JComboBox<AbstractFormat> formatBox = new JComboBox<>();
    private final JComboBox<AbstractTransport> transportBox = new JComboBox<>();
    private final JPanel formatPanel = new JPanel(new BorderLayout());
    private final JPanel transportPanel = new JPanel(new BorderLayout());
    /**
     * Setup forms of the current format and transport; each is null when nothing is selected or
     * createSetupPanel returns null, and isTabValid then skips its check.
     */
    private AbstractFormatPanel formatForm = null;
    private AbstractTransportPanel transportForm = null;
    /**
     * Export last passed to load; selectFormat compares its format with the one being shown, and
     * the setup forms read their values from it.
     */
    private DbAgencyExport export = null;
    /**
     * True while selectFormat rebuilds the lists, so the action listeners ignore the events fired
     * by removeAllItems, addItem and setSelectedItem.
     */
    private boolean loading = false;

    public AgencyExportViewSetupPanel() {
        super();
        nameField.setName("nameField");
        formatBox.setName("formatBox");
        transportBox.setName("transportBox");
        transferModeBox.setRenderer(new DefaultListCellRenderer<>(new ExportTransferModeRenderer(false)));
        // A single renderer serves both boxes: it shows a format's or transport's title, and an
        // empty string for anything else, including null.
        final AbstractRenderer titleRenderer = new AbstractRenderer() {
            @Override
            protected void initValue(Object value) {
                setText((value instanceof AbstractFormat) ? ((AbstractFormat) value).getTitle()
                        : (value instanceof AbstractTransport) ? ((AbstractTransport) value).getTitle() : "");
            }
        };
        formatBox.setRenderer(titleRenderer);
        transportBox.setRenderer(titleRenderer);
        final List<AbstractFormat> formats = new ArrayList<>(AbstractFormat.getFormats().values());
        formats.sort(Comparator.comparing(AbstractFormat::getTitle));
        for (AbstractFormat f : formats) formatBox.addItem(f);
        formatBox.addActionListener(e -> {
            // A format picked by hand comes with no stored transport, so every transport it
            // supports starts from its defaults.
            if (!loading) selectFormat((AbstractFormat) formatBox.getSelectedItem(), null);
        });
        transportBox.addActionListener(e -> {
            if (!loading) selectTransport((AbstractTransport) transportBox.getSelectedItem());
        });

        final JPanel general = new JPanel();
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu:grow", general);
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("name")) + ":")).xy(1, builder.nextRow());
        builder.add(nameField).xy(3, builder.row());
        builder.add(enabledBox).xy(3, builder.nextRow());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("transport")) + ":")).xy(1, builder.nextRow());
        builder.add(transferModeBox).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("limit")) + ":")).xy(1, builder.nextRow());
        builder.add(limitField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("format")) + ":")).xy(1, builder.nextRow());
        builder.add(formatBox).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("transport")) + ":")).xy(1, builder.nextRow());
        builder.add(transportBox).xy(3, builder.row());
        formatPanel.setBorder(BorderFactory.createTitledBorder(I18N.tr("Settings of the format")));
        transportPanel.setBorder(BorderFactory.createTitledBorder(I18N.tr("Settings of the transport")));
        final JPanel forms = new JPanel(new BorderLayout(5, 5));
        forms.add(formatPanel, BorderLayout.NORTH);
        forms.add(transportPanel, BorderLayout.CENTER);
        setLayout(new BorderLayout(5, 5));
        add(general, BorderLayout.NORTH);
        add(forms, BorderLayout.CENTER);
        enabledBox.setText(I18N.tr("The export is enabled."));
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("settings"));
    }

    @Override
    public boolean isTabValid() {
        // The tab is valid only with a non-blank name, a selected format and transport, and setup
        // forms, where present, that accept their input.
        return StringUtils.isNotBlank(nameField.getText()) && formatBox.getSelectedItem() != null
                && transportBox.getSelectedItem() != null
                && (formatForm == null || formatForm.isValidInput())
                && (transportForm == null || transportForm.isValidInput());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void load(DbAgencyExport export) {
        this.export = export;
        nameField.setText(StringUtils.trimToEmpty(export.name));
        enabledBox.setSelected(export.enabled);
        limitField.setValue(Math.max(0, export.limit));
        AbstractFormat format = export.getFormat();
        // An export without a format gets the first listed format, looked up by name and set to
        // its defaults.
        if (format == null && formatBox.getItemCount() > 0) {
            format = AbstractFormat.getFormat(formatBox.getItemAt(0).getName());
            format.initDefaults();
        }
        selectFormat(format, export.getTransport());
        // This must follow selectFormat, which refills the box with only the modes the format
        // supports.
        transferModeBox.setSelectedItem(export.transferMode);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void save(DbAgencyExport export) {
        export.name = nameField.getText().trim();
        export.enabled = enabledBox.isSelected();
        // The spinner's number model holds Integer values, so this cast matches it.
        export.limit = (Integer) limitField.getValue();
        export.transferMode = (AbstractFormat.TransferMode) transferModeBox.getSelectedItem();
        final AbstractFormat format = (AbstractFormat) formatBox.getSelectedItem();
        // Each setup form writes its settings into the export and its format or transport before
        // that object is set on the export.
        if (formatForm != null) formatForm.save(export, format);
        export.setFormat(format);
        final AbstractTransport transport = (AbstractTransport) transportBox.getSelectedItem();
        if (transportForm != null) transportForm.save(export, transport);
        export.setTransport(transport);
    }

    /**
     * Show a format (of the stored export or a new one with its defaults) with its transports.
     */
    @SuppressWarnings("unchecked")
    private void selectFormat(AbstractFormat format, AbstractTransport storedTransport) {
        loading = true;
        try {
            // Defaults go only into a format that is not the export's own and is still empty, so
            // stored settings and edits already made to that instance survive.
            if (format != null && (export == null || format != export.getFormat()) && format.isEmpty()) {
                format.initDefaults();
            }
            // the list holds the format of the export in place of the one of the same name
            for (int i = 0; format != null && i < formatBox.getItemCount(); i++) {
                // Matching is by name; after the swap the box holds this very instance, so the
                // following setSelectedItem finds it, and later edits in the form apply to it.
                if (formatBox.getItemAt(i).getName().equals(format.getName())) {
                    formatBox.removeItemAt(i);
                    formatBox.insertItemAt(format, i);
                    break;
                }
            }
            formatBox.setSelectedItem(format);
            formatPanel.removeAll();
            // A new setup form is built on every call; the previous one is dropped by removeAll.
            formatForm = (format != null) ? format.createSetupPanel() : null;
            if (formatForm != null) {
                formatForm.load(export, format);
                formatPanel.add(formatForm, BorderLayout.CENTER);
            }
            transferModeBox.removeAllItems();
            if (format != null) {
                for (AbstractFormat.TransferMode mode : format.getSupportedTransferModes()) transferModeBox.addItem(mode);
            }
            transportBox.removeAllItems();
            AbstractTransport selected = null;
            if (format != null) {
                for (AbstractTransport t : format.getSupportedTransports()) {
                    // The export's stored transport replaces the supported one of the same name so
                    // its settings are kept; every other transport starts from its defaults.
                    if (storedTransport != null && storedTransport.getName().equals(t.getName())) t = storedTransport;
                    else t.initDefaults();
                    transportBox.addItem(t);
                    // The first transport is selected unless the stored one appears later. For
                    // example, supported [A, B] with stored B selects B, and with no stored
                    // transport selects A.
                    if (selected == null || t == storedTransport) selected = t;
                }
            }
            // This runs inside the loading block, so the transport listener does not call
            // selectTransport a second time.
            selectTransport(selected);
        } finally {
            loading = false;
        }
        final AgencyExportViewPanel view = getViewPanel();
        // The view learns of the format only after the flag is cleared; this step is skipped while
        // getViewPanel returns null.
        if (view != null) view.updateFormat(format);
        revalidate();
        repaint();
    }

    @SuppressWarnings("unchecked")
    private void selectTransport(AbstractTransport transport) {
        // The transport listener also calls this for the user's choices; a null transport leaves
        // the settings panel empty.
        transportBox.setSelectedItem(transport);
        transportPanel.removeAll();
        transportForm = (transport != null) ? transport.createSetupPanel() : null;
        if (transportForm != null) {
            transportForm.load(export, transport);
            transportPanel.add(transportForm, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }
}
