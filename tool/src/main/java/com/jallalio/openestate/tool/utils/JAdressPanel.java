/*
 * Builds a Swing form for editing an AddressImpl, with one group of fields for the postal address,
 * one for person details and one for company details, arranged in one or two columns. The
 * constructor creates handlers and fields, injects resources, optionally loads an address and then
 * calls the init hook. loadAdress copies values into the fields, records them as the modification
 * baseline, shows only the groups that match the address's runtime type, and re-initializes
 * validation and the website button. saveAdress writes trimmed field texts back into an address of
 * the same kind. setEnabled and setEditable cascade to the fields, but only for groups whose panel
 * is visible.
 */
package com.jallalio.openestate.tool.utils;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import com.jallalio.openestate.tool.utils.forms.ModificationHandler;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.jdesktop.swingx.autocomplete.ObjectToStringConverter;

/**
 *
 * Form panel for {@code SimpleAdress} instances.
 *
 */
public class JAdressPanel extends JPanel {

    /**
     * Values for the layout argument. build compares only against LAYOUT_1_COLS and treats any
     * other value, including LAYOUT_2_COLS, as the two-column arrangement.
     */
    public final static int LAYOUT_1_COLS = 1;
    public final static int LAYOUT_2_COLS = 2;

    private final static Logger LOGGER = Logger.getLogger(JAdressPanel.class);

    /**
     * Holds one validation rule per component, registered in build. It is initialized by
     * initInputs and queried by isValidInput, validateInputs and setValidationEnabled.
     */
    private ValidationHandler validationHandler = null;
    /**
     * Stores the baseline field values that loadAdress records after clearing it. isModifiedInput
     * asks it whether any field differs from that baseline.
     */
    private ModificationHandler modifications = null;
    private ResourceMap resourceMap = null;

    /**
     * Each of the three groups gets its own panel. setEnabled and setEditable read each panel's
     * visibility to decide whether that group's fields may be active.
     */
    protected JPanel adressFormPanel = null;
    protected JTextField adressStreetField = null;
    protected JTextField adressStreetNrField = null;
    protected JTextField adressCityField = null;
    protected JTextField adressCityPartField = null;
    protected JTextField adressPostalCodeField = null;
    protected JComboBox adressCountryField = null;
    protected JTextField adressRegionField = null;

    protected JPanel personFormPanel = null;
    protected JComboBox personGenderField = null;
    protected JTextField personFirstNameField = null;
    protected JTextField personMiddleNameField = null;
    protected JTextField personLastNameField = null;
    protected JTextField personMailField = null;
    protected JTextField personPhoneField = null;
    protected JTextField personPhoneMobileField = null;
    protected JTextField personFaxField = null;
    protected JTextField personTitleField = null;

    protected JPanel companyFormPanel = null;
    protected JTextField companyNameField = null;
    protected JTextField companyNameAdditionField = null;
    protected JTextField companyTypeField = null;
    protected JTextField companyPositionField = null;
    protected JTextField companyBusinessField = null;
    protected JTextField companyDepartmentField = null;
    protected JTextField companyMailField = null;
    protected JTextField companyPhoneField = null;
    protected JTextField companyPhoneMobileField = null;
    protected JTextField companyFaxField = null;
    protected JTextField companyWebsiteField = null;
    protected JButton companyWebsiteButton = null;

    /**
     * Trimmed website text last evaluated by initCompanyWebsiteButton. A null value forces the
     * next call to re-evaluate, because equalsIgnoreCase(null) returns false. Reads and writes
     * happen while holding this object's monitor.
     */
    private String lastCheckedCompanyWebsite = null;

    /**
     * Set by loadAdress from the runtime type of the loaded address. Both flags stay false until
     * an address is loaded, so a panel built without an address keeps every group visible.
     */
    protected boolean isPersonAdress = false;
    protected boolean isCompanyAdress = false;

    /**
     * Creates a new empty form panel for adress data. All form fields are
     * visible.
     */
    public JAdressPanel() {
        // Delegates with a null address, so no address is loaded and the two-column layout with
        // the default label width is built.
        this(null);
    }

    /**
     * Construct the panel and load an SimpleAdress instance afterwards.
     *
     * @param adress the SimpleAdress instance, may also be null
     */
    public JAdressPanel(AddressImpl adress) {
        // Delegates with the default label width argument 0, which build turns into 40dlu.
        this(adress, LAYOUT_2_COLS);
    }

    /**
     * Construct the panel and load an SimpleAdress instance afterwards.
     *
     * @param adress the SimpleAdress instance to show, may also be null
     * @param layout the layout, one of the LAYOUT_* constants
     */
    public JAdressPanel(AddressImpl adress, int layout) {
        // A zero label width selects the default 40dlu in build.
        this(adress, layout, 0);
    }

    /**
     * Construct the panel and load an SimpleAdress instance afterwards.
     *
     * @param adress the SimpleAdress instance to show, may also be null
     * @param layout the layout, one of the LAYOUT_* constants
     * @param labelColumnWidth the width of the label column in dialog-units, use
     * <code>0</code> as default value
     */
    public JAdressPanel(AddressImpl adress, int layout, int labelColumnWidth) {
        super();

        // Handlers and the resource map must exist before build runs, because build registers
        // validation rules on validationHandler and reads every label text from resourceMap.
        modifications = ImmoToolUtils.createModificationHandler();
        validationHandler = new ValidationHandler(new java.awt.Color(255, 244, 191), new java.awt.Color(191, 255, 206), new java.awt.Color(255, 202, 191));
        resourceMap = ImmoToolUtils.getResourceMap(JAdressPanel.class);

        // create form fields
        build(layout, labelColumnWidth);

        // Load the JDev-ResourceBundle
        resourceMap.injectComponents(this);

        // Loading happens only for a non-null address. With null, the fields keep their defaults,
        // all groups stay visible and initInputs is not run, so callers that prefill fields
        // themselves should call initInputs afterwards.
        if (adress != null) {
            loadAdress(adress);
        }

        // The init hook runs last, after the components exist, resources are injected and any
        // address is loaded. It is empty here and meant for subclasses to override.
        this.init();
    }

    /**
     * Creates every field, wires the website listeners and the validation rules, builds the three
     * group panels and places them according to layout. It clears the panel first, so everything
     * added here replaces the existing children.
     */
    private void build(int layout, int labelColumnWidth) {
        // create form fields
        adressStreetField = new JTextField();
        // Component names are set so that resourceMap.injectComponents in the constructor can find
        // each field. The column counts only set preferred widths.
        adressStreetField.setName("adressStreetField");
        adressStreetField.setColumns(15);

        adressStreetNrField = new JTextField();
        adressStreetNrField.setName("adressStreetNrField");
        adressStreetNrField.setColumns(5);

        adressPostalCodeField = new JTextField();
        adressPostalCodeField.setName("adressPostalCodeField");
        adressPostalCodeField.setColumns(5);

        adressCityField = new JTextField();
        adressCityField.setName("adressCityField");
        adressCityField.setColumns(15);

        adressCityPartField = new JTextField();
        adressCityPartField.setName("adressCityPartField");
        adressCityPartField.setColumns(20);

        adressRegionField = new JTextField();
        adressRegionField.setName("adressRegionField");
        adressRegionField.setColumns(20);

        // The combo is filled from CountryObject.getObjects() and preselects the entry whose code
        // equals the JVM user country. If no entry matches, selectCountry leaves the combo's own
        // default selection in place.
        adressCountryField = new JComboBox(CountryObject.getObjects());
        // A prototype value fixes the combo's preferred width to sixteen characters, so a long
        // country name does not widen the form.
        adressCountryField.setPrototypeDisplayValue("XXXXXXXXXXXXXXXX");
        adressCountryField.setName("adressCountryField");
        selectCountry(SystemUtils.USER_COUNTRY);

        // Typed text is matched against country names. Any item that is not a CountryObject is
        // shown as "-" for matching.
        AutoCompleteDecorator.decorate(adressCountryField, new ObjectToStringConverter() {

            @Override
            public String getPreferredStringForItem(Object o) {
                if (o instanceof CountryObject) {
                    return ((CountryObject) o).getName();
                } else {
                    return "-";
                }
            }
        });

        personTitleField = new JTextField();
        personTitleField.setName("personTitleField");
        personTitleField.setColumns(15);

        personFirstNameField = new JTextField();
        personFirstNameField.setName("personFirstNameField");
        personFirstNameField.setColumns(20);

        personMiddleNameField = new JTextField();
        personMiddleNameField.setName("personMiddleNameField");
        personMiddleNameField.setColumns(20);

        personLastNameField = new JTextField();
        personLastNameField.setName("personLastNameField");
        personLastNameField.setColumns(20);

        personPhoneField = new JTextField();
        personPhoneField.setName("personPhoneField");
        personPhoneField.setColumns(20);

        personPhoneMobileField = new JTextField();
        personPhoneMobileField.setName("personPhoneMobileField");
        personPhoneMobileField.setColumns(20);

        personMailField = new JTextField();
        personMailField.setName("personMailField");
        personMailField.setColumns(20);

        personFaxField = new JTextField();
        personFaxField.setName("personFaxField");
        personFaxField.setColumns(20);

        // The items are lower-case keys rather than display texts. GenderRenderer builds an icon
        // path and a label key from them, loadAdress selects them by value, and saveAdress maps
        // them case-insensitively to the stored gender.
        personGenderField = new JComboBox();
        personGenderField.setName("personGenderField");
        personGenderField.setPrototypeDisplayValue("XXXXX");
        personGenderField.setRenderer(new GenderRenderer());
        personGenderField.addItem("empty");
        personGenderField.addItem("female");
        personGenderField.addItem("male");

        companyNameField = new JTextField();
        companyNameField.setName("companyNameField");
        companyNameField.setColumns(20);

        companyNameAdditionField = new JTextField();
        companyNameAdditionField.setName("companyNameAdditionField");
        companyNameAdditionField.setColumns(20);

        companyTypeField = new JTextField();
        companyTypeField.setName("companyTypeField");
        companyTypeField.setColumns(20);

        companyBusinessField = new JTextField();
        companyBusinessField.setName("companyBusinessField");
        companyBusinessField.setColumns(20);

        companyPositionField = new JTextField();
        companyPositionField.setName("companyPositionField");
        companyPositionField.setColumns(20);

        companyDepartmentField = new JTextField();
        companyDepartmentField.setName("companyDepartmentField");
        companyDepartmentField.setColumns(20);

        companyPhoneField = new JTextField();
        companyPhoneField.setName("companyPhoneField");
        companyPhoneField.setColumns(20);

        companyPhoneMobileField = new JTextField();
        companyPhoneMobileField.setName("companyPhoneMobileField");
        companyPhoneMobileField.setColumns(20);

        companyMailField = new JTextField();
        companyMailField.setName("companyMailField");
        companyMailField.setColumns(20);

        companyFaxField = new JTextField();
        companyFaxField.setName("companyFaxField");
        companyFaxField.setColumns(20);

        companyWebsiteField = new JTextField("http://");
        companyWebsiteField.setName("companyWebsiteField");
        companyWebsiteField.setColumns(20);
        // Every caret move, including one caused by typing or setText, re-checks the URL.
        // initCompanyWebsiteButton skips the parse when the text has not changed.
        companyWebsiteField.addCaretListener(new CaretListener() {

            @Override
            public void caretUpdate(final CaretEvent e) {
                JAdressPanel.this.initCompanyWebsiteButton();
            }
        });

        // Starts disabled and is enabled by initCompanyWebsiteButton only once the field holds a
        // URL with a host.
        companyWebsiteButton = new JButton();
        companyWebsiteButton.setName("companyWebsiteButton");
        companyWebsiteButton.setEnabled(false);
        companyWebsiteButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                // Re-parses the current text instead of trusting the button state, and opens the
                // link only when the URL has a non-blank host.
                URL url = null;
                try {
                    url = new URL(companyWebsiteField.getText().trim());
                    if (url != null && !StringUtils.isBlank(url.getHost())) {
                        ImmoToolUtils.openURL(url.toString());
                    }
                } catch (Exception ex) {
                    // A malformed URL or a failure in openURL is logged with the offending text
                    // and the exception, and is not shown to the user.
                    LOGGER.warn("Can't open company website!");
                    LOGGER.warn("> " + companyWebsiteField.getText().trim());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        });
        // The button is injected here explicitly, and again with all other components later by
        // injectComponents in the constructor.
        resourceMap.injectComponent(companyWebsiteButton);

        // register input validation
        registerValidation(adressCountryField, ValidationHandler.NOT_BLANK);
        // Makes the email optional: a null or blank value passes, and anything else is trimmed and
        // checked with the shared EMAIL rule. The same rule is repeated for the company email
        // below.
        registerValidation(personMailField, new ValidationRule() {
            @Override
            public boolean isValid(final Object obj) {
                return obj == null || StringUtils.isBlank(obj.toString()) ? true : ValidationHandler.EMAIL.isValid(obj.toString().trim());
            }
        });
        registerValidation(companyWebsiteField, new ValidationPattern("(\\z|https?://.*)"));
        registerValidation(companyMailField, new ValidationRule() {
            @Override
            public boolean isValid(final Object obj) {
                return obj == null || StringUtils.isBlank(obj.toString()) ? true : ValidationHandler.EMAIL.isValid(obj.toString().trim());
            }
        });

        // define column width
        final String width = labelColumnWidth > 0 ? labelColumnWidth + "dlu" : "40dlu";

        // create main form panels
        adressFormPanel = buildAdressPanel(width).getPanel();
        personFormPanel = buildPersonPanel(width).getPanel();
        companyFormPanel = buildCompanyPanel(width).getPanel();

        // create panel's by layout
        removeAll();
        // One column stacks address, company and person from top to bottom. Company and person get
        // a 10 pixel empty top border added around their existing border to separate them from the
        // group above.
        if (LAYOUT_1_COLS == layout) {

            // fill own panel
            companyFormPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0), companyFormPanel.getBorder()));
            personFormPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0), personFormPanel.getBorder()));

            // GridBag cells anchored north with horizontal fill and weight 1.0 let every group
            // stretch to the full width.
            final JPanel formsPanel = new JPanel(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTH;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;

            c.gridx = 0;
            c.gridy = 0;
            formsPanel.add(adressFormPanel, c);

            c.gridx = 0;
            c.gridy = 1;
            formsPanel.add(companyFormPanel, c);

            c.gridx = 0;
            c.gridy = 2;
            formsPanel.add(personFormPanel, c);

            setLayout(new BorderLayout());
            // The form panel goes into the NORTH slot of a BorderLayout, so it keeps its preferred
            // height and extra vertical space stays empty below it.
            add(formsPanel, BorderLayout.NORTH);

        } else {

            // fill own panel
            companyFormPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0), companyFormPanel.getBorder()));
            personFormPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0), personFormPanel.getBorder()));

            // All three groups get the widest preferred width, so both columns line up. For
            // example, preferred widths of 300, 280 and 350 pixels make all three 350 wide, while
            // each keeps its own height.
            int prefWidth = adressFormPanel.getPreferredSize().width;
            if (prefWidth < personFormPanel.getPreferredSize().width) {
                prefWidth = personFormPanel.getPreferredSize().width;
            }
            if (prefWidth < companyFormPanel.getPreferredSize().width) {
                prefWidth = companyFormPanel.getPreferredSize().width;
            }
            adressFormPanel.setPreferredSize(new Dimension(prefWidth, adressFormPanel.getPreferredSize().height));
            personFormPanel.setPreferredSize(new Dimension(prefWidth, personFormPanel.getPreferredSize().height));
            companyFormPanel.setPreferredSize(new Dimension(prefWidth, companyFormPanel.getPreferredSize().height));

            final JPanel formsPanel = new JPanel(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTH;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;

            c.gridx = 0;
            c.gridy = 0;
            formsPanel.add(adressFormPanel, c);

            c.gridx = 1;
            c.gridy = 0;
            // The company group spans three rows on the right, next to the address, person and
            // filler rows on the left.
            c.gridheight = 3;
            formsPanel.add(companyFormPanel, c);

            c.gridx = 0;
            c.gridy = 1;
            c.gridheight = 1;
            formsPanel.add(personFormPanel, c);

            // An empty label fills the third left-hand row that the company group spans. Without
            // it, that row would have no component in the left column.
            c.gridx = 0;
            c.gridy = 2;
            formsPanel.add(new JLabel(""), c);

            setLayout(new BorderLayout());
            add(formsPanel, BorderLayout.NORTH);
        }
    }

    /**
     * Columns are: label with the given minimum width, gap, growing field, gap, right-aligned
     * second label, gap, fixed 30dlu field. DefaultFormBuilder adds rows as components are
     * appended.
     */
    protected DefaultFormBuilder buildAdressPanel(final String width) {
        // prepare form layout; rows are added automatically
        final DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[" + width + ",pref], 3dlu, 30dlu:grow, 3dlu, right:pref, 3dlu, 30dlu");
        builder.border(Borders.EMPTY);

        // insert title
        final JComponent title = buildAdressPanelTitle();
        if (title != null) {
            // A span of 7 lets the title cover all seven columns, including the gaps.
            builder.append(title, 7);
            builder.nextLine();
        }

        // add form fields
        builder.append(resourceMap.getString("label.adress.street"), adressStreetField);
        builder.append(resourceMap.getString("label.adress.streetNr"), adressStreetNrField);
        builder.nextLine();

        builder.append(resourceMap.getString("label.adress.city"), adressCityField);
        builder.append(resourceMap.getString("label.adress.postalCode"), adressPostalCodeField);
        builder.nextLine();

        // A span of 5 stretches the field from column 3 across the second label and field columns,
        // so it runs to the right edge.
        builder.append(resourceMap.getString("label.adress.cityPart"), adressCityPartField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.adress.country"), adressCountryField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.adress.countryArea"), adressRegionField, 5);
        builder.nextLine();

        return builder;
    }

    /**
     * Returning null from an override omits the title row, because buildAdressPanel checks for
     * null before appending.
     */
    protected JComponent buildAdressPanelTitle() {
        return ImmoToolUtils.createHead2Separator(resourceMap.getString("label.adress"));
    }

    /**
     * Columns are: label, gap, growing field, gap, preferred-size column. A field span of 3 covers
     * the growing column and the last column. Only the website row puts a separate component, the
     * button, into that last column.
     */
    protected DefaultFormBuilder buildCompanyPanel(final String width) {
        // prepare form
        final DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[" + width + ",pref], 3dlu, 50dlu:grow, 3dlu, pref");
        builder.border(Borders.EMPTY);

        // insert title
        final JComponent title = buildCompanyPanelTitle();
        if (title != null) {
            builder.append(title, 5);
            builder.nextLine();
        }

        // add form fields
        builder.append(resourceMap.getString("label.company.name"), companyNameField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.type"), companyTypeField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.addition"), companyNameAdditionField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.business"), companyBusinessField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.position"), companyPositionField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.department"), companyDepartmentField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.phone"), companyPhoneField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.email"), companyMailField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.cellphone"), companyPhoneMobileField, 3);
        builder.nextLine();

        builder.append(resourceMap.getString("label.company.fax"), companyFaxField, 3);
        builder.nextLine();

        // The website field takes the growing column and companyWebsiteButton takes the
        // preferred-size column next to it.
        builder.append(resourceMap.getString("label.company.website"), companyWebsiteField, companyWebsiteButton);
        builder.nextLine();

        return builder;
    }

    /**
     * As with the address title, an override returning null drops the heading row.
     */
    protected JComponent buildCompanyPanelTitle() {
        return ImmoToolUtils.createHead2Separator(resourceMap.getString("label.company"));
    }

    /**
     * Columns are: label, gap, narrow column of at least 20dlu for the gender combo, gap,
     * right-aligned label, gap, growing column for the title field. The name and contact rows span
     * 5 to reach the right edge.
     */
    protected DefaultFormBuilder buildPersonPanel(final String width) {
        // prepare form
        final DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[" + width + ",pref], 3dlu, [20dlu,pref], 3dlu, right:pref, 3dlu, 20dlu:grow");
        builder.border(Borders.EMPTY);

        // insert title
        final JComponent title = buildPersonPanelTitle();
        if (title != null) {
            builder.append(title, 7);
            builder.nextLine();
        }

        // add form fields
        builder.append(resourceMap.getString("label.person.gender"), personGenderField);
        builder.append(resourceMap.getString("label.person.title"), personTitleField);
        builder.nextLine();

        builder.append(resourceMap.getString("label.person.firstName"), personFirstNameField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.person.middleName"), personMiddleNameField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.person.lastName"), personLastNameField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.person.phone"), personPhoneField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.person.email"), personMailField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.person.cellphone"), personPhoneMobileField, 5);
        builder.nextLine();

        builder.append(resourceMap.getString("label.person.fax"), personFaxField, 5);
        builder.nextLine();

        return builder;
    }

    /**
     * An override may return null to leave out the heading.
     */
    protected JComponent buildPersonPanelTitle() {
        return ImmoToolUtils.createHead2Separator(resourceMap.getString("label.person"));
    }

    /**
     * Retrieve the selected country code from the country field.
     *
     * @return the selected country code
     */
    public String getSelectedCountry() {
        // Returns null when nothing is selected. Otherwise it returns the selected CountryObject's
        // code, which is the same value saveAdress stores.
        final CountryObject obj = (CountryObject) adressCountryField.getSelectedItem();
        return obj != null ? obj.getCode() : null;
    }

    /**
     * Empty hook called once at the end of the full constructor.
     */
    protected void init() {
    }

    /**
     * Called to initialize the state of the input validation and status handler
     * components after input fields are prefilled.
     */
    public void initInputs() {
        // init input validation
        validationHandler.init();

        // init company website button
        initCompanyWebsiteButton();
    }

    private synchronized void initCompanyWebsiteButton() {
        // initialized?
        if (companyWebsiteButton == null) {
            return;
        }

        // stored value changed?
        final String checkURL = companyWebsiteField.getText().trim();
        // The comparison ignores case. A caret move or a change of letter case alone therefore
        // does not re-parse or change the button state.
        if (checkURL.equalsIgnoreCase(lastCheckedCompanyWebsite)) {
            return;
        }

        // save last used value; check URL
        lastCheckedCompanyWebsite = checkURL;
        URL url = null;
        try {
            // A parse failure is swallowed on purpose: url stays null and the button is disabled
            // below.
            url = new URL(lastCheckedCompanyWebsite);
        } catch (Exception ex) {
        }

        // enable/disable button
        companyWebsiteButton.setEnabled(url != null && !StringUtils.isBlank(url.getHost()));
    }

    /**
     * Retrieve the dirty state of the input fields. The modification status may
     * vary after field values are loaded.
     *
     * @return true, is one of the input fields has been modified, false
     * otherwise
     */
    public boolean isModifiedInput() {
        // Compares against the baseline recorded by the last loadAdress. Before any load, the
        // result depends only on what the handler holds after creation.
        return modifications.isModified();
    }

    /**
     * Retrieve the valid state of all inputs.
     *
     * @return true, if all input values are valid, false otherwise
     */
    public boolean isValidInput() {
        // Reflects the rules registered in build, such as the required country and the optional
        // but well-formed email and website fields.
        return validationHandler.isValid();
    }

    /**
     * Load the content of an adress into the form fields.
     * 
     * @param adress the adress
     */
    public void loadAdress(final AddressImpl adress) {
        // reset modifications
        modifications.clear();

        // default adresse data
        adressStreetField.setText(adress.getStreet());
        // The address must not be null, because its getters are called directly. The modification
        // baseline was cleared just before, so values from a previous load do not count.
        adressStreetNrField.setText(adress.getStreetNr());
        adressCityField.setText(adress.getCity());
        adressCityPartField.setText(adress.getCityPart());
        adressPostalCodeField.setText(adress.getPostalCode());
        adressRegionField.setText(adress.getRegion());
        // A country code with no matching entry leaves the current selection unchanged.
        selectCountry(adress.getCountry());

        // save modifications
        modifications.putValue(adressStreetField);
        // Baselines are recorded only after the texts are set, so a freshly loaded form reports
        // itself as unmodified. Moving these calls above the setText calls would mark every field
        // as modified.
        modifications.putValue(adressStreetNrField);
        modifications.putValue(adressCityField);
        modifications.putValue(adressCityPartField);
        modifications.putValue(adressPostalCodeField);
        modifications.putValue(adressRegionField);
        modifications.putValue(adressCountryField);

        // person data
        isPersonAdress = adress instanceof PersonAddressImpl;
        personFormPanel.setVisible(isPersonAdress);
        personFirstNameField.setEnabled(isPersonAdress);
        personMiddleNameField.setEnabled(isPersonAdress);
        personLastNameField.setEnabled(isPersonAdress);
        personTitleField.setEnabled(isPersonAdress);
        personPhoneField.setEnabled(isPersonAdress);
        personFaxField.setEnabled(isPersonAdress);
        personMailField.setEnabled(isPersonAdress);
        personGenderField.setEnabled(isPersonAdress);

        // load person data
        if (isPersonAdress && adress instanceof PersonAddressImpl) {
            PersonAddressImpl personAdress = (PersonAddressImpl) adress;
            personFirstNameField.setText(personAdress.getPersonFirstName());
            personMiddleNameField.setText(personAdress.getPersonMiddleName());
            personLastNameField.setText(personAdress.getPersonLastName());
            personTitleField.setText(personAdress.getPersonTitle());
            personPhoneField.setText(personAdress.getPersonPhone());
            personPhoneMobileField.setText(personAdress.getPersonMobilePhone());
            personFaxField.setText(personAdress.getPersonFax());
            personMailField.setText(personAdress.getPersonMail());
            // Maps the address's gender checks onto the lower-case combo keys, in the order
            // female, male, then "empty" for neither.
            if (personAdress.isFemale()) {
                personGenderField.setSelectedItem("female");
            } else if (personAdress.isMale()) {
                personGenderField.setSelectedItem("male");
            } else {
                personGenderField.setSelectedItem("empty");
            }

            // save modifications
            modifications.putValue(personFirstNameField);
            modifications.putValue(personMiddleNameField);
            modifications.putValue(personLastNameField);
            modifications.putValue(personTitleField);
            modifications.putValue(personPhoneField);
            modifications.putValue(personPhoneMobileField);
            modifications.putValue(personFaxField);
            modifications.putValue(personMailField);
            modifications.putValue(personGenderField);
        }

        // Company fields follow the same pattern as person fields: visibility and enabled state
        // come from the runtime type, and texts and baselines are loaded only for a
        // CompanyAddressImpl.
        isCompanyAdress = adress instanceof CompanyAddressImpl;
        companyFormPanel.setVisible(isCompanyAdress);
        companyNameField.setEnabled(isCompanyAdress);
        companyNameAdditionField.setEnabled(isCompanyAdress);
        companyTypeField.setEnabled(isCompanyAdress);
        companyDepartmentField.setEnabled(isCompanyAdress);
        companyPhoneField.setEnabled(isCompanyAdress);
        companyMailField.setEnabled(isCompanyAdress);
        companyFaxField.setEnabled(isCompanyAdress);
        companyPositionField.setEnabled(isCompanyAdress);
        companyBusinessField.setEnabled(isCompanyAdress);
        companyWebsiteField.setEnabled(isCompanyAdress);

        if (isCompanyAdress && adress instanceof CompanyAddressImpl) {
            final CompanyAddressImpl compAdress = (CompanyAddressImpl) adress;
            companyNameField.setText(compAdress.getCompanyName());
            companyNameAdditionField.setText(compAdress.getCompanyNameAddition());
            companyTypeField.setText(compAdress.getCompanyType());
            companyDepartmentField.setText(compAdress.getCompanyDepartment());
            companyPhoneField.setText(compAdress.getCompanyPhone());
            companyPhoneMobileField.setText(compAdress.getCompanyMobilePhone());
            companyMailField.setText(compAdress.getCompanyMail());
            companyFaxField.setText(compAdress.getCompanyFax());
            companyPositionField.setText(compAdress.getCompanyPosition());
            companyBusinessField.setText(compAdress.getCompanyBusiness());
            if (compAdress.getCompanyWebsite() != null && !compAdress.getCompanyWebsite().toString().equalsIgnoreCase("http:")) {
                companyWebsiteField.setText(compAdress.getCompanyWebsite().toString());
            } else {
                companyWebsiteField.setText("http://");
            }

            // save modifications
            modifications.putValue(companyNameField);
            modifications.putValue(companyNameAdditionField);
            modifications.putValue(companyTypeField);
            modifications.putValue(companyDepartmentField);
            modifications.putValue(companyPhoneField);
            modifications.putValue(companyPhoneMobileField);
            modifications.putValue(companyMailField);
            modifications.putValue(companyFaxField);
            modifications.putValue(companyPositionField);
            modifications.putValue(companyBusinessField);
            modifications.putValue(companyWebsiteField);
        }

        // remove special values
        synchronized (this) {
            // Clearing the cached URL makes the initCompanyWebsiteButton call inside initInputs
            // re-evaluate the newly loaded text, even if it equals the text checked before the
            // load.
            lastCheckedCompanyWebsite = null;
        }

        // init input validation and the website button
        initInputs();
    }

    /**
     * Picks a rule from the component's identity: EMAIL for either email field, URL for the
     * website field, and NOT_BLANK for everything else. A null component is ignored.
     */
    protected void registerValidation(final JComponent comp) {
        // check parameter
        if (comp == null) {
            return;
        }

        // register test according to the callers component
        ValidationRule rule = ValidationHandler.NOT_BLANK;
        if (comp == companyMailField) {
            rule = ValidationHandler.EMAIL;
        } else if (comp == personMailField) {
            rule = ValidationHandler.EMAIL;
        } else if (comp == companyWebsiteField) {
            rule = ValidationHandler.URL;
        }

        registerValidation(comp, rule);
    }

    /**
     * Registers the rule for the component with the validation handler. A null component is
     * silently ignored.
     */
    protected void registerValidation(JComponent comp, final ValidationRule rule) {
        // check parameter
        if (comp == null) {
            return;
        }

        validationHandler.putRule(comp, rule);
    }

    /**
     * Write modifications into adress.
     * 
     * @param adress the adress
     */
    public void saveAdress(AddressImpl adress) {
        // save default adress data
        adress.setStreet(adressStreetField.getText().trim());
        // Every text is trimmed before it is stored, so surrounding spaces typed by the user are
        // not saved.
        adress.setStreetNr(adressStreetNrField.getText().trim());
        adress.setCity(adressCityField.getText().trim());
        adress.setCityPart(adressCityPartField.getText().trim());
        adress.setPostalCode(adressPostalCodeField.getText().trim());
        // Expects a selected country, the condition the NOT_BLANK rule on the combo checks for.
        // The stored value is the CountryObject's code, not its display name.
        adress.setCountry(((CountryObject) adressCountryField.getSelectedItem()).getCode());
        adress.setRegion(adressRegionField.getText().trim());

        // save person data
        if (adress instanceof PersonAddressImpl) {
            final PersonAddressImpl pa = (PersonAddressImpl) adress;
            pa.setPersonFirstName(personFirstNameField.getText().trim());
            pa.setPersonMiddleName(personMiddleNameField.getText().trim());
            pa.setPersonLastName(personLastNameField.getText().trim());
            pa.setPersonTitle(personTitleField.getText().trim());
            pa.setPersonFax(personFaxField.getText().trim());
            pa.setPersonMail(personMailField.getText().trim());
            pa.setPersonPhone(personPhoneField.getText().trim());
            pa.setPersonMobilePhone(personPhoneMobileField.getText().trim());

            // The lower-case combo keys are compared case-insensitively. "female" becomes
            // "FEMALE", "male" becomes "MALE", and "empty" or any other value clears the gender to
            // null.
            final String gender = (String) personGenderField.getSelectedItem();
            if ("FEMALE".equalsIgnoreCase(gender)) {
                pa.setPersonGender("FEMALE");
            } else if ("MALE".equalsIgnoreCase(gender)) {
                pa.setPersonGender("MALE");
            } else {
                pa.setPersonGender((String) null);
            }
        }

        // save company data
        if (adress instanceof CompanyAddressImpl) {
            final CompanyAddressImpl ca = (CompanyAddressImpl) adress;
            ca.setCompanyName(companyNameField.getText().trim());
            ca.setCompanyNameAddition(companyNameAdditionField.getText().trim());
            ca.setCompanyType(companyTypeField.getText().trim());
            ca.setCompanyDepartment(companyDepartmentField.getText().trim());
            ca.setCompanyPosition(companyPositionField.getText().trim());
            ca.setCompanyBusiness(companyBusinessField.getText().trim());
            ca.setCompanyPhone(companyPhoneField.getText().trim());
            ca.setCompanyMobilePhone(companyPhoneMobileField.getText().trim());
            ca.setCompanyMail(companyMailField.getText().trim());
            ca.setCompanyFax(companyFaxField.getText().trim());
            try {
                // The text is parsed as a URL and converted to a URI. Any failure, such as text
                // without a scheme, stores null and logs a warning.
                ca.setCompanyWebsite(new URL(companyWebsiteField.getText().trim()).toURI());
            } catch (Exception ex) {
                ca.setCompanyWebsite(null);
                LOGGER.warn("could not load company-website!");
                LOGGER.warn("> " + ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Linear scan that selects the first entry whose code equals the argument. A null argument or
     * an unknown code matches nothing and leaves the selection as it was.
     */
    private void selectCountry(final String country) {
        for (int i = 0; i < adressCountryField.getItemCount(); i++) {

            CountryObject obj = (CountryObject) adressCountryField.getItemAt(i);
            if (obj.getCode().equals(country)) {
                adressCountryField.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Sets the editable state for all form inputs.
     * <p>A form input is 'editable' when it is enabled AND visible</p>
     *
     * @param editable the desired editable state
     */
    public void setEditable(final boolean editable) {
        // Text fields become editable only while their group's panel is visible and editable is
        // true. A hidden group is therefore made read-only even when editable is true.
        adressStreetField.setEditable(adressFormPanel.isVisible() && editable);
        adressStreetNrField.setEditable(adressFormPanel.isVisible() && editable);
        adressCityField.setEditable(adressFormPanel.isVisible() && editable);
        adressCityPartField.setEditable(adressFormPanel.isVisible() && editable);
        adressPostalCodeField.setEditable(adressFormPanel.isVisible() && editable);
        adressRegionField.setEditable(adressFormPanel.isVisible() && editable);
        // Combo boxes have no editable state here, so they are enabled or disabled instead. Their
        // current enabled state is ANDed in, so setEditable(true) never re-enables a combo that is
        // already disabled. Only setEnabled(true) does that.
        adressCountryField.setEnabled(adressFormPanel.isVisible() && adressCountryField.isEnabled() && editable);

        personGenderField.setEnabled(personFormPanel.isVisible() && personGenderField.isEnabled() && editable);
        personFirstNameField.setEditable(personFormPanel.isVisible() && editable);
        personMiddleNameField.setEditable(personFormPanel.isVisible() && editable);
        personLastNameField.setEditable(personFormPanel.isVisible() && editable);
        personMailField.setEditable(personFormPanel.isVisible() && editable);
        personPhoneField.setEditable(personFormPanel.isVisible() && editable);
        personPhoneMobileField.setEditable(personFormPanel.isVisible() && editable);
        personFaxField.setEditable(personFormPanel.isVisible() && editable);
        personTitleField.setEditable(personFormPanel.isVisible() && editable);

        companyNameField.setEditable(companyFormPanel.isVisible() && editable);
        companyNameAdditionField.setEditable(companyFormPanel.isVisible() && editable);
        companyTypeField.setEditable(companyFormPanel.isVisible() && editable);
        companyPositionField.setEditable(companyFormPanel.isVisible() && editable);
        companyBusinessField.setEditable(companyFormPanel.isVisible() && editable);
        companyDepartmentField.setEditable(companyFormPanel.isVisible() && editable);
        companyMailField.setEditable(companyFormPanel.isVisible() && editable);
        companyPhoneField.setEditable(companyFormPanel.isVisible() && editable);
        companyPhoneMobileField.setEditable(companyFormPanel.isVisible() && editable);
        companyFaxField.setEditable(companyFormPanel.isVisible() && editable);
        companyWebsiteField.setEditable(companyFormPanel.isVisible() && editable);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The panel's own state is set first, then every field is enabled only if its group's
        // panel is visible. After loadAdress hides a group, setEnabled(true) keeps that group's
        // fields disabled.
        super.setEnabled(enabled);

        adressStreetField.setEnabled(adressFormPanel.isVisible() && enabled);
        adressStreetNrField.setEnabled(adressFormPanel.isVisible() && enabled);
        adressCityField.setEnabled(adressFormPanel.isVisible() && enabled);
        adressCityPartField.setEnabled(adressFormPanel.isVisible() && enabled);
        adressPostalCodeField.setEnabled(adressFormPanel.isVisible() && enabled);
        adressRegionField.setEnabled(adressFormPanel.isVisible() && enabled);
        adressCountryField.setEnabled(adressFormPanel.isVisible() && enabled);

        personGenderField.setEnabled(personFormPanel.isVisible() && enabled);
        personFirstNameField.setEnabled(personFormPanel.isVisible() && enabled);
        personMiddleNameField.setEnabled(personFormPanel.isVisible() && enabled);
        personLastNameField.setEnabled(personFormPanel.isVisible() && enabled);
        personMailField.setEnabled(personFormPanel.isVisible() && enabled);
        personPhoneField.setEnabled(personFormPanel.isVisible() && enabled);
        personPhoneMobileField.setEnabled(personFormPanel.isVisible() && enabled);
        personFaxField.setEnabled(personFormPanel.isVisible() && enabled);
        personTitleField.setEnabled(personFormPanel.isVisible() && enabled);

        companyNameField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyNameAdditionField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyTypeField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyPositionField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyBusinessField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyDepartmentField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyMailField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyPhoneField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyPhoneMobileField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyFaxField.setEnabled(companyFormPanel.isVisible() && enabled);
        companyWebsiteField.setEnabled(companyFormPanel.isVisible() && enabled);
    }

    /**
     * Passes the switch straight to the validation handler. The registered rules stay in place.
     */
    public void setValidationEnabled(final boolean enabled) {
        validationHandler.setEnabled(enabled);
    }

    /**
     * Trigger a complete validation of all inputs and fire state change events.
     */
    public void validateInputs() {
        // validate forms
        validationHandler.validate();
    }

    /**
     * Renderer for company's or person's gender.
     */
    private final class GenderRenderer extends JLabel implements ListCellRenderer {

        public GenderRenderer() {
            super();
            // Opaque is required for the selection and list background colors set per cell to be
            // painted at all.
            setOpaque(true);
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // Copies the list's own selection or normal colors so the combo's drop-down looks like
            // a standard list.
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

            if (value instanceof String) {
                final String gender = (String) value;

                // Builds the icon resource path from the gender key. For example, "female" looks
                // up gender_female.png in the icons resource folder on the classpath.
                final String imagePath = "/com/jallalio/openestate/tool/resources/icons/gender_" + gender + ".png";
                final URL imageURL = GenderRenderer.class.getResource(imagePath);

                // When the icon exists, only the icon is shown. Otherwise the label text comes
                // from the resource key label.person.gender.<key>, for example
                // label.person.gender.male.
                if (imageURL != null) {
                    setIcon(new ImageIcon(imageURL));
                    setText("");
                } else {
                    setIcon(null);
                    setText(resourceMap.getString("label.person.gender." + gender));
                }
            } else {
                // Any value that is not a String, including null, renders as "???". The icon is
                // not touched, so it keeps whatever icon the previous cell set.
                setText("???");
            }

            // Returning the same component lets the list paint it for this cell before the next
            // call reconfigures it.
            return this;
        }
    }
}
