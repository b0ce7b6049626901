package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.tool.utils.CountryObject;
import com.jallalio.openestate.tool.utils.forms.ModificationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import java.awt.BorderLayout;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form for an address; the person fields are shown for a person address, the company fields for a company address.
 * A subclass registers the fields to validate in {@link #init()}.
 */
public class DefaultAddressPanel extends JPanel {

    private static final I18n I18N = I18nFactory.getI18n(DefaultAddressPanel.class);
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
    protected final JTextField companyPhoneField = new JTextField();
    protected final JTextField companyMailField = new JTextField();
    protected final JTextField companyWebsiteField = new JTextField();
    private final ValidationHandler validationHandler = new ValidationHandler();
    private final ModificationHandler modificationHandler = new ModificationHandler();
    private final Map<JComponent, ValidationRule> rules = new HashMap<>();

    /**
     * @param address an address of the type, the form edits
     */
    public DefaultAddressPanel(AddressImpl address) {
        super(new BorderLayout());
        addressCountryField.setRenderer(new DefaultListCellRenderer<>(new CountryObjectRenderer()));
        final ValidationRule mail = optional(ValidationHandler.EMAIL);
        rules.put(personMailField, mail);
        rules.put(companyMailField, mail);
        rules.put(companyWebsiteField, optional(ValidationHandler.URL));

        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:100dlu, 3dlu, pref:grow");
        if (address instanceof CompanyAddressImpl) {
            addRow(builder, I18N.tr("company"), companyNameField);
            addRow(builder, I18N.tr("phone"), companyPhoneField);
            addRow(builder, I18N.tr("e-mail"), companyMailField);
            addRow(builder, I18N.tr("website"), companyWebsiteField);
        }
        if (address instanceof PersonAddressImpl) {
            addRow(builder, I18N.tr("first name"), personFirstNameField);
            addRow(builder, I18N.tr("last name"), personLastNameField);
            addRow(builder, address instanceof CompanyAddressImpl ? I18N.tr("personal e-mail") : I18N.tr("e-mail"),
                    personMailField);
            addRow(builder, address instanceof CompanyAddressImpl ? I18N.tr("personal phone") : I18N.tr("phone"),
                    personPhoneField);
        }
        addRow(builder, I18N.tr("street"), addressStreetField);
        addRow(builder, I18N.tr("street number"), addressStreetNrField);
        addRow(builder, I18N.tr("postal code"), addressPostalCodeField);
        addRow(builder, I18N.tr("city"), addressCityField);
        addRow(builder, I18N.tr("country"), addressCountryField);
        add(builder.getPanel(), BorderLayout.NORTH);
        init();
    }

    private static void addRow(DefaultFormBuilder builder, String label, JComponent field) {
        builder.add(new JLabel(StringUtils.capitalize(label) + ":")).xy(1, builder.nextRow());
        builder.add(field).xy(3, builder.row());
    }

    private static ValidationRule optional(ValidationRule rule) {
        return new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                return value == null || rule.isValid(value);
            }
        };
    }

    /**
     * Register the fields to validate; does nothing unless overridden.
     */
    protected void init() {
    }

    /**
     * @return the ISO code of the selected country, or {@code null}
     */
    public String getSelectedCountry() {
        final CountryObject country = (CountryObject) addressCountryField.getSelectedItem();
        return (country != null) ? country.getCode() : null;
    }

    /**
     * @return {@code true}, if a field was changed since the address was loaded
     */
    public boolean isModifiedInput() {
        return modificationHandler.isModified();
    }

    /**
     * @return {@code true}, if every registered field holds a valid value
     */
    public boolean isValidInput() {
        return validationHandler.isValid();
    }

    /**
     * Show an address.
     *
     * @param address the address
     */
    public void loadAddress(AddressImpl address) {
        addressStreetField.setText(StringUtils.trimToEmpty(address.getStreet()));
        addressStreetNrField.setText(StringUtils.trimToEmpty(address.getStreetNr()));
        addressPostalCodeField.setText(StringUtils.trimToEmpty(address.getPostalCode()));
        addressCityField.setText(StringUtils.trimToEmpty(address.getCity()));
        addressCountryField.setSelectedItem(null);
        for (int i = 0; i < addressCountryField.getItemCount(); i++) {
            if (addressCountryField.getItemAt(i).getCode().equalsIgnoreCase(address.getCountry())) {
                addressCountryField.setSelectedIndex(i);
            }
        }
        if (address instanceof PersonAddressImpl) {
            final PersonAddressImpl person = (PersonAddressImpl) address;
            personFirstNameField.setText(StringUtils.trimToEmpty(person.getPersonFirstName()));
            personLastNameField.setText(StringUtils.trimToEmpty(person.getPersonLastName()));
            personMailField.setText(StringUtils.trimToEmpty(person.getPersonMail()));
            personPhoneField.setText(StringUtils.trimToEmpty(person.getPersonPhone()));
        }
        if (address instanceof CompanyAddressImpl) {
            final CompanyAddressImpl company = (CompanyAddressImpl) address;
            companyNameField.setText(StringUtils.trimToEmpty(company.getCompanyName()));
            companyPhoneField.setText(StringUtils.trimToEmpty(company.getCompanyPhone()));
            companyMailField.setText(StringUtils.trimToEmpty(company.getCompanyMail()));
            companyWebsiteField.setText((company.getCompanyWebsite() != null)
                    ? company.getCompanyWebsite().toString() : "");
        }
        modificationHandler.clear();
        for (JComponent field : new JComponent[]{addressStreetField, addressStreetNrField, addressPostalCodeField,
                addressCityField, addressCountryField, personFirstNameField, personLastNameField, personMailField,
                personPhoneField, companyNameField, companyPhoneField, companyMailField, companyWebsiteField}) {
            modificationHandler.putValue(field);
        }
        validationHandler.validate();
    }

    /**
     * Validate a field of the form, when its value is changed; only the mail addresses and the website have a
     * form to keep.
     *
     * @param field the field
     */
    protected void registerValidation(JComponent field) {
        if (rules.containsKey(field)) {
            validationHandler.putRule(field, rules.get(field));
        }
    }

    /**
     * Write the form into an address.
     *
     * @param address the address
     */
    public void saveAddress(AddressImpl address) {
        address.setStreet(StringUtils.trimToNull(addressStreetField.getText()));
        address.setStreetNr(StringUtils.trimToNull(addressStreetNrField.getText()));
        address.setPostalCode(StringUtils.trimToNull(addressPostalCodeField.getText()));
        address.setCity(StringUtils.trimToNull(addressCityField.getText()));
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
            company.setCompanyPhone(StringUtils.trimToNull(companyPhoneField.getText()));
            company.setCompanyMail(StringUtils.trimToNull(companyMailField.getText()));
            final String website = StringUtils.trimToNull(companyWebsiteField.getText());
            try {
                company.setCompanyWebsite((website != null) ? new URI(website) : null);
            } catch (URISyntaxException ex) {
                company.setCompanyWebsite(null);
            }
        }
    }

    /**
     * Paint the registered fields by the validity of their values.
     */
    public void validateInputs() {
        validationHandler.validate();
    }
}
