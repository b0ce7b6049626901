/*
 * Shows an entry's additional details as a form of two check boxes, a date picker and six text
 * fields, one per row. load() copies entry values into the fields and save() writes them back. The
 * form keeps the address form it belongs to, so save() can fill a blank bank account owner from
 * the name currently typed there, not from the stored entry. setEnabled() passes the state to each
 * field.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXDatePicker;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form for the further details of an address book entry: status, birth, citizenship, bank account and taxes.
 */
public class ContactsEntryViewDetailsPanel extends JPanel {

    private static final I18n I18N = I18nFactory.getI18n(ContactsEntryViewDetailsPanel.class);

    /**
     * Read only in save(), to derive a default bank account owner from the current address input.
     */
    private final ContactsEntryExtendedAddressPanel addressPanel;
    private final JCheckBox activeField, contactAllowedField;
    private final JXDatePicker birthDayField;
    private final JTextField placeOfBirthField, citizenshipField, ibanField, bicField, bankOwnerField, taxNrField;

    /**
     * Create the form.
     *
     * @param addressPanel form of the address, the details belong to
     */
    public ContactsEntryViewDetailsPanel(ContactsEntryExtendedAddressPanel addressPanel) {
        super(new BorderLayout());
        this.addressPanel = addressPanel;
        activeField = new JCheckBox(StringUtils.capitalize(I18N.tr("active")));
        contactAllowedField = new JCheckBox(StringUtils.capitalize(I18N.tr("contacting")));
        contactAllowedField.setToolTipText(I18N.tr("Enable this option, if you are allowed to contact this person."));
        birthDayField = new JXDatePicker();
        placeOfBirthField = new JTextField(30);
        citizenshipField = new JTextField(30);
        ibanField = new JTextField(30);
        bicField = new JTextField(30);
        bankOwnerField = new JTextField(30);
        taxNrField = new JTextField(30);

        // Three columns: right-aligned labels, a 5dlu gap, and a field column that grows.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 5dlu, pref:grow");
        // The check boxes carry their own text, so their label cell stays empty.
        addRow(builder, null, activeField);
        addRow(builder, null, contactAllowedField);
        addRow(builder, I18N.tr("birthday"), birthDayField);
        addRow(builder, I18N.tr("birthplace"), placeOfBirthField);
        addRow(builder, I18N.tr("citizenship"), citizenshipField);
        addRow(builder, "IBAN", ibanField);
        addRow(builder, "BIC", bicField);
        addRow(builder, I18N.tr("bank account owner"), bankOwnerField);
        addRow(builder, I18N.tr("tax nr"), taxNrField);
        add(builder.getPanel(), BorderLayout.NORTH);
    }

    private static void addRow(DefaultFormBuilder builder, String label, JComponent field) {
        // Each call claims the builder's next row, with the label in column 1 and the field in
        // column 3; column 2 is the gap.
        final int row = builder.nextRow();
        // Capitalizes the label and appends a colon: "birthday" becomes "Birthday:".
        if (label != null) builder.add(new JLabel(StringUtils.capitalize(label) + ":")).xy(1, row);
        builder.add(field).xy(3, row);
    }

    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("details"));
    }

    public void load(DbContactsEntry entry) {
        activeField.setSelected(entry.isActive);
        contactAllowedField.setSelected(entry.isContactAllowed());
        birthDayField.setDate(entry.birthDay);
        // trimToEmpty() shows a null value as an empty field.
        placeOfBirthField.setText(StringUtils.trimToEmpty(entry.getPlaceOfBirth()));
        citizenshipField.setText(StringUtils.trimToEmpty(entry.getCitizenship()));
        ibanField.setText(StringUtils.trimToEmpty(entry.getBankAccountIBAN()));
        bicField.setText(StringUtils.trimToEmpty(entry.getBankAccountBIC()));
        bankOwnerField.setText(StringUtils.trimToEmpty(entry.getBankAccountOwner()));
        taxNrField.setText(StringUtils.trimToEmpty(entry.getTaxNr()));
    }

    public void save(DbContactsEntry entry) {
        entry.isActive = activeField.isSelected();
        entry.setContactAllowed(contactAllowedField.isSelected());
        entry.birthDay = birthDayField.getDate();
        // These fields are passed on as typed; only the owner text is trimmed in this method.
        entry.setPlaceOfBirth(placeOfBirthField.getText());
        entry.setCitizenship(citizenshipField.getText());
        entry.setBankAccountIBAN(ibanField.getText());
        entry.setBankAccountBIC(bicField.getText());
        // the bank account belongs to the addressed person, unless another owner is given
        final String owner = StringUtils.trimToNull(bankOwnerField.getText());
        // Owner blank and IBAN filled: the owner becomes the name written from the address form's
        // input. Owner blank and IBAN blank: null. Owner given: its trimmed text, whatever the
        // IBAN.
        if (owner == null && StringUtils.isNotBlank(ibanField.getText())) {
            // A scratch entry receives the address form's values, so the name reflects current
            // input without touching the edited entry.
            final DbContactsEntry named = new DbContactsEntry();
            addressPanel.save(named);
            entry.setBankAccountOwner(named.writeName());
        } else {
            entry.setBankAccountOwner(owner);
        }
        entry.setTaxNr(taxNrField.getText());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // JComponent.setEnabled() doesn't reach child components, so each field is switched
        // explicitly.
        super.setEnabled(enabled);
        for (JComponent field : new JComponent[]{activeField, contactAllowedField, birthDayField, placeOfBirthField,
                citizenshipField, ibanField, bicField, bankOwnerField, taxNrField}) {
            field.setEnabled(enabled);
        }
    }
}
