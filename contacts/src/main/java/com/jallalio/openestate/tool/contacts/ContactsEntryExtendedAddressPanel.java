/*
 * Edits the name, postal address and contact details of an address book entry through a two-column
 * form of labelled fields. load copies an entry's address into the fields and save copies the
 * trimmed field values back. A validation handler requires a last name or a company name and
 * checks the e-mail and website formats. Callers reset the validation marks with initInputs,
 * trigger checks with validateInputs and ask isValidInput before saving. setEnabled switches the
 * panel and every field at once.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.awt.BorderLayout;
import java.net.URI;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form for the name, address and communication of an address book entry. An entry needs a last name or a company
 * name; an e-mail address and a website must be well formed.
 */
public class ContactsEntryExtendedAddressPanel extends JPanel {

    private static final I18n I18N = I18nFactory.getI18n(ContactsEntryExtendedAddressPanel.class);

    /**
     * Holds one rule per checked field; lastNameField and companyField share a single rule object.
     */
    private final ValidationHandler validationHandler;
    /**
     * The first item is null and stands for "no gender"; the renderer shows it as "-".
     */
    private final JComboBox<Gender> genderField;
    private final JTextField titleField, firstNameField, lastNameField, companyField, streetField, streetNrField,
            postalCodeField, cityField, countryField, mailField, phoneField, mobilePhoneField, faxField, websiteField;

    /**
     * Create the form.
     *
     * @param columns width of the text fields in columns
     */
    public ContactsEntryExtendedAddressPanel(int columns) {
        super(new BorderLayout());
        // A null item lets load select "no gender" for an address without one, and lets save store
        // null.
        genderField = new JComboBox<>(new Gender[]{null, Gender.FEMALE, Gender.MALE});
        genderField.setRenderer(new DefaultListCellRenderer<>(new TranslatableRenderer<Gender>("-")));
        // Short fields get a quarter of the width in integer division, e.g. columns 20 gives 5 and
        // columns 3 gives 0.
        titleField = new JTextField(columns / 4);
        firstNameField = new JTextField(columns);
        lastNameField = new JTextField(columns);
        companyField = new JTextField(columns);
        streetField = new JTextField(columns);
        streetNrField = new JTextField(columns / 4);
        postalCodeField = new JTextField(columns / 4);
        cityField = new JTextField(columns);
        countryField = new JTextField(columns / 4);
        mailField = new JTextField(columns);
        phoneField = new JTextField(columns);
        mobilePhoneField = new JTextField(columns);
        faxField = new JTextField(columns);
        websiteField = new JTextField(columns);

        // Ignores the value it is given and reads both fields directly, so it is valid when either
        // last name or company is non-blank. Blank means empty or whitespace only.
        final ValidationRule nameRule = new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                return StringUtils.isNotBlank(lastNameField.getText()) || StringUtils.isNotBlank(companyField.getText());
            }
        };
        // Rules must be registered here before validate or isValid can check these fields.
        validationHandler = ImmoToolUtils.createValidationHandler();
        validationHandler.putRule(lastNameField, nameRule);
        validationHandler.putRule(companyField, nameRule);
        // Text that passes the EMAIL check, or a null value, is accepted; a blank field is
        // accepted only if the handler passes it as null.
        validationHandler.putRule(mailField, new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                return value == null || ValidationHandler.EMAIL.isValid(value);
            }
        });
        // URL format is required because save turns this text into a URI with URI.create.
        validationHandler.putRule(websiteField, new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                return value == null || ValidationHandler.URL.isValid(value);
            }
        });

        // Column 1 holds right-aligned labels, column 3 the fields that take up the remaining
        // width, with a 5dlu gap between them.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 5dlu, pref:grow");
        addRow(builder, I18N.tr("gender"), genderField);
        addRow(builder, I18N.tr("title"), titleField);
        addRow(builder, I18N.tr("first name"), firstNameField);
        addRow(builder, I18N.tr("last name"), lastNameField);
        addRow(builder, I18N.tr("company"), companyField);
        addRow(builder, I18N.tr("street"), streetField);
        addRow(builder, I18N.tr("street nr"), streetNrField);
        addRow(builder, I18N.tr("postcode"), postalCodeField);
        addRow(builder, I18N.tr("place"), cityField);
        addRow(builder, I18N.tr("country"), countryField);
        addRow(builder, I18N.tr("e-mail"), mailField);
        addRow(builder, I18N.tr("phone"), phoneField);
        addRow(builder, I18N.tr("mobile"), mobilePhoneField);
        addRow(builder, I18N.tr("fax"), faxField);
        addRow(builder, I18N.tr("website"), websiteField);
        // Placed NORTH so the form keeps its preferred height instead of stretching when the panel
        // grows taller.
        add(builder.getPanel(), BorderLayout.NORTH);
    }

    /**
     * Appends one row: the capitalized label with a colon in column 1 and the field in column 3,
     * e.g. "last name" becomes "Last name:".
     */
    private static void addRow(DefaultFormBuilder builder, String label, JComponent field) {
        final int row = builder.nextRow();
        builder.add(new JLabel(StringUtils.capitalize(label) + ":")).xy(1, row);
        builder.add(field).xy(3, row);
    }

    /**
     * Reset the marks of the validation for a new form.
     */
    public void initInputs() {
        // Clears earlier validation marks, so a freshly loaded entry does not show the errors of
        // the previous one.
        validationHandler.init();
    }

    /**
     * @return true, if the form holds a valid address
     */
    public boolean isValidInput() {
        // Reports the state of all registered rules; the form is valid only when every rule
        // passes.
        return validationHandler.isValid();
    }

    /**
     * An entry without an address is shown as an empty form, because every getter of a new
     * CompanyAddressImpl is read instead.
     */
    public void load(DbContactsEntry entry) {
        final CompanyAddressImpl a = (entry.address != null) ? entry.address : new CompanyAddressImpl();
        genderField.setSelectedItem(a.getPersonGender());
        // trimToEmpty turns null into "" and removes surrounding whitespace, so the fields never
        // hold null.
        titleField.setText(StringUtils.trimToEmpty(a.getPersonTitle()));
        firstNameField.setText(StringUtils.trimToEmpty(a.getPersonFirstName()));
        lastNameField.setText(StringUtils.trimToEmpty(a.getPersonLastName()));
        companyField.setText(StringUtils.trimToEmpty(a.getCompanyName()));
        streetField.setText(StringUtils.trimToEmpty(a.getStreet()));
        streetNrField.setText(StringUtils.trimToEmpty(a.getStreetNr()));
        postalCodeField.setText(StringUtils.trimToEmpty(a.getPostalCode()));
        cityField.setText(StringUtils.trimToEmpty(a.getCity()));
        countryField.setText(StringUtils.trimToEmpty(a.getCountry()));
        mailField.setText(StringUtils.trimToEmpty(a.getPersonMail()));
        phoneField.setText(StringUtils.trimToEmpty(a.getPersonPhone()));
        mobilePhoneField.setText(StringUtils.trimToEmpty(a.getPersonMobilePhone()));
        faxField.setText(StringUtils.trimToEmpty(a.getPersonFax()));
        // The website is a URI on the address and is shown as its string form, or as empty text
        // when absent.
        websiteField.setText((a.getCompanyWebsite() != null) ? a.getCompanyWebsite().toString() : "");
    }

    /**
     * Creates the address only when the entry has none; an existing address object is updated in
     * place. Fields this form does not show, such as middle name or company mail, keep their
     * values.
     */
    public void save(DbContactsEntry entry) {
        if (entry.address == null) entry.address = new CompanyAddressImpl();
        final CompanyAddressImpl a = entry.address;
        a.setPersonGender((Gender) genderField.getSelectedItem());
        // trimToNull stores blank input as null rather than as an empty string, so " Dr. " is
        // saved as "Dr." and "  " as null.
        a.setPersonTitle(StringUtils.trimToNull(titleField.getText()));
        a.setPersonFirstName(StringUtils.trimToNull(firstNameField.getText()));
        a.setPersonLastName(StringUtils.trimToNull(lastNameField.getText()));
        a.setCompanyName(StringUtils.trimToNull(companyField.getText()));
        a.setStreet(StringUtils.trimToNull(streetField.getText()));
        a.setStreetNr(StringUtils.trimToNull(streetNrField.getText()));
        a.setPostalCode(StringUtils.trimToNull(postalCodeField.getText()));
        a.setCity(StringUtils.trimToNull(cityField.getText()));
        a.setCountry(StringUtils.trimToNull(countryField.getText()));
        a.setPersonMail(StringUtils.trimToNull(mailField.getText()));
        a.setPersonPhone(StringUtils.trimToNull(phoneField.getText()));
        a.setPersonMobilePhone(StringUtils.trimToNull(mobilePhoneField.getText()));
        a.setPersonFax(StringUtils.trimToNull(faxField.getText()));
        // URI.create throws IllegalArgumentException for text that is not a valid URI, so
        // isValidInput should pass before save is called.
        final String website = StringUtils.trimToNull(websiteField.getText());
        a.setCompanyWebsite((website != null) ? URI.create(website) : null);
    }

    /**
     * Disabling a panel does not disable its children in Swing, so each field is switched here as
     * well.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        genderField.setEnabled(enabled);
        // Lists every text field; a new text field must be added here too, or it stays editable
        // while the form is disabled.
        for (JTextField field : new JTextField[]{titleField, firstNameField, lastNameField, companyField, streetField,
                streetNrField, postalCodeField, cityField, countryField, mailField, phoneField, mobilePhoneField,
                faxField, websiteField}) {
            field.setEnabled(enabled);
        }
    }

    /**
     * Check the inputs and mark the invalid ones.
     */
    public void validateInputs() {
        // Runs every registered rule and marks the fields that fail.
        validationHandler.validate();
    }
}
