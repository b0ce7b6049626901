/*
 * Builds a Swing form for editing an address: company rows, contact-person rows or both are added
 * according to the runtime type of the address given to the constructor, followed by street, city
 * and country rows. loadAddress copies an address into the fields, retakes the modification
 * baseline from every field and revalidates. saveAddress writes the trimmed text back, turning
 * blank text into null. Only fields that a subclass passes to registerValidation from init() are
 * checked, and init() runs after the layout is built but before the validation handler is
 * initialised.
 */
package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.CountryObject;
import com.jallalio.openestate.tool.utils.forms.ModificationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A form for an address; for the address of a person with the fields of the
 * person, for the address of a company also with the fields of the company.
 * <p>
 * Subclasses choose in {@link #init()} with {@link #registerValidation(JComponent)},
 * which fields are checked.
 */
public class DefaultAddressPanel extends JPanel {

    private static final I18n I18N = I18nFactory.getI18n(DefaultAddressPanel.class);

    /**
     * Protected so subclasses can pass them to registerValidation. All thirteen are always
     * created, but only those matching the address kind are placed in the form.
     */
    protected final JTextField addressStreetField = new JTextField();
    protected final JTextField addressStreetNrField = new JTextField();
    protected final JTextField addressPostalCodeField = new JTextField();
    protected final JTextField addressCityField = new JTextField();
    protected final JComboBox<CountryObject> addressCountryField = new JComboBox<>(CountryObject.getObjects());
    protected final JTextField personFirstNameField = new JTextField();
    protected final JTextField personLastNameField = new JTextField();
    protected final JTextField personMailField = new JTextField();
    protected final JTextField personPhoneField = new JTextField();
    protected final JTextField companyNameField = new JTextField();
    protected final JTextField companyMailField = new JTextField();
    protected final JTextField companyPhoneField = new JTextField();
    protected final JTextField companyWebsiteField = new JTextField();

    /**
     * Holds rules only for the fields registered through registerValidation.
     */
    private final ValidationHandler validationHandler = new ValidationHandler();
    /**
     * Baseline of field values, retaken on each loadAddress.
     */
    private final ModificationHandler modificationHandler = new ModificationHandler();
    /**
     * Every editable component, whether placed in the form or not; loadAddress records a baseline
     * value for each of them.
     */
    private final List<JComponent> fields = new ArrayList<>();

    /**
     * Initialize the form.
     *
     * @param address the kind of address, that is edited
     */
    public DefaultAddressPanel(AddressImpl address) {
        super();
        // Lets the combo box show country names instead of the objects' default text.
        addressCountryField.setRenderer(new DefaultListCellRenderer<>(new CountryObjectRenderer()));
        // Seven columns: label, gap, field, gap, label, gap, field. addRow uses columns 1, 3, 5
        // and 7, and the section separators span all seven.
        final DefaultFormBuilder form = DefaultFormBuilder.create("right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu:grow", this);
        // An address that is both a company and a person address gets both sections, with the
        // company section first.
        if (address instanceof CompanyAddressImpl) {
            form.add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("company")))).xyw(1, form.nextRow(), 7);
            addRow(form, I18N.tr("name"), companyNameField, I18N.tr("website"), companyWebsiteField);
            addRow(form, I18N.tr("e-mail"), companyMailField, I18N.tr("phone"), companyPhoneField);
        }
        if (address instanceof PersonAddressImpl) {
            form.add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("contact person")))).xyw(1, form.nextRow(), 7);
            addRow(form, I18N.tr("first name"), personFirstNameField, I18N.tr("last name"), personLastNameField);
            addRow(form, I18N.tr("e-mail"), personMailField, I18N.tr("phone"), personPhoneField);
        }
        form.add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("address")))).xyw(1, form.nextRow(), 7);
        addRow(form, I18N.tr("street"), addressStreetField, I18N.tr("nr"), addressStreetNrField);
        addRow(form, I18N.tr("postal code"), addressPostalCodeField, I18N.tr("city"), addressCityField);
        // The country gets its own row and uses only the left label/field pair.
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("country")) + ":")).xy(1, form.nextRow());
        form.add(addressCountryField).xy(3, form.row());
        fields.addAll(java.util.Arrays.asList(addressStreetField, addressStreetNrField, addressPostalCodeField,
                addressCityField, addressCountryField, personFirstNameField, personLastNameField, personMailField,
                personPhoneField, companyNameField, companyMailField, companyPhoneField, companyWebsiteField));
        // The subclass hook runs after every field is laid out and before the validation handler
        // is initialised, so any rules it registers already exist at that point.
        init();
        validationHandler.init();
    }

    /**
     * Only the first label calls nextRow(), which appends a new row (preceded by a related gap
     * unless it is the first row); the other three components share that row through row().
     */
    private static void addRow(DefaultFormBuilder form, String label1, JComponent field1, String label2, JComponent field2) {
        form.add(new JLabel(StringUtils.capitalize(label1) + ":")).xy(1, form.nextRow());
        form.add(field1).xy(3, form.row());
        form.add(new JLabel(StringUtils.capitalize(label2) + ":")).xy(5, form.row());
        form.add(field2).xy(7, form.row());
    }

    /**
     * Get the ISO code of the selected country.
     *
     * @return ISO code, or {@code null}
     */
    public String getSelectedCountry() {
        // Null when nothing is selected, for example after loadAddress found no matching code.
        final CountryObject country = (CountryObject) addressCountryField.getSelectedItem();
        return (country != null) ? country.getCode() : null;
    }

    /**
     * Called, after the fields of the form were built.
     */
    protected void init() {
    }

    /**
     * Tell, if the inputs were changed since the last {@link #loadAddress(AddressImpl)}.
     *
     * @return true, if the inputs were changed
     */
    public boolean isModifiedInput() {
        return modificationHandler.isModified();
    }

    /**
     * Tell, if the checked fields are valid.
     *
     * @return true, if the inputs are valid
     */
    public boolean isValidInput() {
        return validationHandler.isValid();
    }

    /**
     * Show an address in the form.
     *
     * @param address the address
     */
    public void loadAddress(AddressImpl address) {
        addressStreetField.setText(address.getStreet());
        addressStreetNrField.setText(address.getStreetNr());
        addressPostalCodeField.setText(address.getPostalCode());
        addressCityField.setText(address.getCity());
        // Clearing the selection first means that an address whose country is null or not in the
        // list shows no country, rather than keeping the previous selection. The comparison
        // ignores case, so a stored "de" selects the entry with code "DE". The loop does not stop
        // at a match, so the last matching entry wins.
        addressCountryField.setSelectedIndex(-1);
        for (int i = 0; i < addressCountryField.getItemCount(); i++) {
            if (addressCountryField.getItemAt(i).getCode().equalsIgnoreCase(address.getCountry())) {
                addressCountryField.setSelectedIndex(i);
            }
        }
        if (address instanceof PersonAddressImpl) {
            final PersonAddressImpl person = (PersonAddressImpl) address;
            personFirstNameField.setText(person.getPersonFirstName());
            personLastNameField.setText(person.getPersonLastName());
            personMailField.setText(person.getPersonMail());
            personPhoneField.setText(person.getPersonPhone());
        }
        if (address instanceof CompanyAddressImpl) {
            final CompanyAddressImpl company = (CompanyAddressImpl) address;
            companyNameField.setText(company.getCompanyName());
            companyMailField.setText(company.getCompanyMail());
            companyPhoneField.setText(company.getCompanyPhone());
            // The website is held as a URI; a null website shows as an empty field.
            companyWebsiteField.setText((company.getCompanyWebsite() != null) ? company.getCompanyWebsite().toString() : "");
        }
        // The baseline is reset and retaken from the freshly loaded values, and isModifiedInput
        // relies on it. This must happen after all setText calls, or the loaded values would count
        // as edits.
        modificationHandler.clear();
        for (JComponent field : fields) {
            modificationHandler.putValue(field);
        }
        // Revalidating here makes the state of the checked fields reflect the loaded data
        // immediately.
        validationHandler.validate();
    }

    /**
     * Check a field of the form: e-mail addresses and the website may stay empty,
     * but must be valid when given; the country must be selected; other fields
     * must not be blank.
     *
     * @param field the field
     */
    protected void registerValidation(JComponent field) {
        final ValidationRule rule;
        // Fields are matched by identity. Every registered field other than the two e-mail fields,
        // the website and the country (streets, phones, names and so on) must be non-blank.
        if (field == personMailField || field == companyMailField) {
            rule = optional(ValidationHandler.EMAIL);
        } else if (field == companyWebsiteField) {
            rule = optional(ValidationHandler.URL);
        } else if (field == addressCountryField) {
            rule = ValidationHandler.NOT_NULL;
        } else {
            rule = ValidationHandler.NOT_BLANK;
        }
        validationHandler.putRule(field, rule);
    }

    /**
     * Wraps a rule so that a null value passes without consulting the wrapped rule; any other
     * value must satisfy it.
     */
    private static ValidationRule optional(final ValidationRule rule) {
        return new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                return value == null || rule.isValid(value);
            }
        };
    }

    /**
     * Write the inputs into an address.
     *
     * @param address the address
     */
    public void saveAddress(AddressImpl address) {
        // trimToNull turns "  " into null and " Main St " into "Main St", so blank input is stored
        // as absent.
        address.setStreet(StringUtils.trimToNull(addressStreetField.getText()));
        address.setStreetNr(StringUtils.trimToNull(addressStreetNrField.getText()));
        address.setPostalCode(StringUtils.trimToNull(addressPostalCodeField.getText()));
        address.setCity(StringUtils.trimToNull(addressCityField.getText()));
        // Stores null when no country is selected.
        address.setCountry(getSelectedCountry());
        if (address instanceof PersonAddressImpl) {
            final PersonAddressImpl person = (PersonAddressImpl) address;
            person.setPersonFirstName(StringUtils.trimToNull(personFirstNameField.getText()));
            person.setPersonLastName(StringUtils.trimToNull(personLastNameField.getText()));
            person.setPersonMail(StringUtils.trimToNull(personMailField.getText()));
            person.setPersonPhone(StringUtils.trimToNull(personPhoneField.getText()));
        }
        if (address instanceof CompanyAddressImpl) {
            final CompanyAddressImpl company = (CompanyAddressImpl) address;
            company.setCompanyName(StringUtils.trimToNull(companyNameField.getText()));
            company.setCompanyMail(StringUtils.trimToNull(companyMailField.getText()));
            company.setCompanyPhone(StringUtils.trimToNull(companyPhoneField.getText()));
            // Text that is not a valid URI, such as "my site" with its space, raises
            // URISyntaxException, and the website is then stored as null without any message.
            try {
                final String website = StringUtils.trimToNull(companyWebsiteField.getText());
                company.setCompanyWebsite((website != null) ? new URI(website) : null);
            } catch (URISyntaxException ex) {
                company.setCompanyWebsite(null);
            }
        }
    }

    /**
     * Check and color the checked fields.
     */
    public void validateInputs() {
        // Rechecks every registered field against its rule, independently of loadAddress.
        validationHandler.validate();
    }
}
