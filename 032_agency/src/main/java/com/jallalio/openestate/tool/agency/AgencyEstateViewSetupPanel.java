/*
 * Builds a scrollable form for an estate's base data and copies it between the widgets and an
 * AgencyEstate: titles per language, public, internal and id numbers, group, publication dates,
 * currency, status, a main address with a publish flag, extra geo-database addresses and
 * coordinates. The constructor creates all widgets and registers their validation rules. load
 * fills them from an estate and records each value as the baseline for change detection. save
 * writes them back. doLoadInBackground returns a task that builds one address panel per geo
 * database from the estate given to the last load, so load should run before it. The address
 * selector then swaps which address panel is shown.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.RowSpec;
import com.jallalio.openestate.impl.EstateAddressImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.utils.GeoDb;
import com.jallalio.openestate.tool.agency.utils.GeoDbPanel;
import com.jallalio.openestate.tool.utils.FormatterRule;
import com.jallalio.openestate.tool.utils.JAdressPanel;
import com.jallalio.openestate.tool.utils.ModificationHandler;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTitledSeparator;

/**
 * Panel to view and modify estate base data like titles,
 * id, currency, addresses, and so on.
 */
@SuppressWarnings("serial")
public class AgencyEstateViewSetupPanel extends AgencyEstateViewAddonPanel {

    private static final Logger LOGGER = Logger.getLogger(AgencyEstateViewSetupPanel.class);
    /**
     * Read by buildPanel for every label and title, so it must be set before buildPanel runs.
     */
    private ResourceMap resourceMap = null;
    /**
     * Holds the values recorded at the end of load; isFormModified compares the widgets against
     * them.
     */
    private ModificationHandler modifications = null;
    private AgencyEstateViewPanel viewPanel = null;
    /**
     * The estate passed to the last load; the background task loads each geo-database panel from
     * it.
     */
    private AgencyEstate modifiedEstate = null;
    /**
     * Keyed by the same locales as estateLanguageBoxes; each title field is enabled only while its
     * language box is checked.
     */
    private Map<Locale, JTextField> estateTitleFields = null;
    private Map<Locale, JCheckBox> estateLanguageBoxes = null;
    private JFormattedTextField estateGroupField = null;
    private JTextField estateIdField = null;
    private JTextField estateNrField = null;
    private JTextField estateNrInternField = null;
    private JXDatePicker estatePublishBeginField = null;
    private JXDatePicker estatePublishEndField = null;
    private JComboBox estateCurrencyField = null;
    private JComboBox estateStatusField = null;
    /**
     * Holds a null entry for the main address, followed by one GeoDb entry per loaded geo
     * database.
     */
    private JComboBox estateAdressBox = null;
    private JPanel estateAdressPanel = null;
    private JAdressPanel estateAdressMainPanel = null;
    private JXTitledSeparator estateAdressTitle = null;
    private JCheckBox estateAdressPublishBox = null;
    /**
     * Keyed by GeoDb name and filled only when the background task finishes, so until then every
     * geo entry shows an empty panel.
     */
    private Map<String, GeoDbPanel> estateAdressGeoPanels = null;
    /**
     * When unchecked, save clears both coordinates instead of reading the latitude and longitude
     * fields.
     */
    private JCheckBox estateGeoBox = null;
    private JFormattedTextField estateGeoLatitudeField = null;
    private JFormattedTextField estateGeoLongitudeField = null;

    /**
     * Creates an new instance of this panel to view and modify
     * the basic estate data of an estate.
     * 
     * @param viewPanel the view panel which contains the estate data to view
     */
    public AgencyEstateViewSetupPanel(AgencyEstateViewPanel viewPanel) {
        super();
        this.viewPanel = viewPanel;
        build();
    }

    /**
     * Initialize all core components of this panel.
     */
    private void build() {

        modifications = ImmoToolUtils.createModificationHandler();
        // Fetched before buildPanel because buildPanel reads its strings for labels and separator
        // titles.
        resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateViewSetupPanel.class);
        estateAdressGeoPanels = new HashMap<String, GeoDbPanel>();
        buildPanel();
        // Runs after buildPanel because injection matches resources to components by the names set
        // on them there.
        resourceMap.injectComponents(this);

        // Derives the default currency from the user's language and country; Currency.getInstance
        // throws for a locale whose country has no currency, such as an empty country. The
        // fallback then maps "us" to USD, "gb" to GBP and anything else to EUR, the same choice
        // getUserCurrency makes.
        Currency currentCurrency;
        try {
            currentCurrency = Currency.getInstance(new Locale(SystemUtils.USER_LANGUAGE, SystemUtils.USER_COUNTRY));
        } catch (Exception e) {
            if (SystemUtils.USER_COUNTRY.equalsIgnoreCase("us")) {
                currentCurrency = Currency.getInstance("USD");
            } else if (SystemUtils.USER_COUNTRY.equalsIgnoreCase("gb")) {
                currentCurrency = Currency.getInstance("GBP");
            } else {
                currentCurrency = Currency.getInstance("EUR");
            }
        }


        // ci is the index of the element being added, and currentPos keeps the index of the user's
        // currency. Example: codes [EUR, USD, GBP] with USD as default give currentPos 1. If the
        // code is not in the list, currentPos stays -1 and nothing is preselected.
        int ci = -1;
        int currentPos = -1;
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        for (String cc : (List<String>) (List) ImmoToolUtils.getCurrencyCodes()) {
            ++ci;
            model.addElement(Currency.getInstance(cc));
            if (currentCurrency.getCurrencyCode().equals(cc)) {
                currentPos = ci;
            }
        }
        estateCurrencyField.setRenderer(new CurrencyRenderer());
        estateCurrencyField.setModel(model);
        if (currentPos > -1) {
            estateCurrencyField.setSelectedIndex(currentPos);
        }

        estateStatusField.setRenderer(new StatusRenderer());
        // The null first entry stands for "no status"; load selects it when the estate's status
        // matches none of the listed values.
        estateStatusField.addItem((String)null);
        for (String s : AgencyEstate.getStatusList()) {
            estateStatusField.addItem(s);
        }

        // Toggling coordinates enables or disables both fields and re-runs their rules, so the
        // validation state follows the new enabled state.
        estateGeoBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                estateGeoLatitudeField.setEnabled(estateGeoBox.isSelected());
                estateGeoLongitudeField.setEnabled(estateGeoBox.isSelected());
                getValidationHandler().validate(estateGeoLatitudeField);
                getValidationHandler().validate(estateGeoLongitudeField);
            }
        });
    }

    /**
     * Creates every widget, registers the validation rules and lays all rows out in a seven-column
     * form inside a scroll pane.
     */
    private void buildPanel() {

        // create simple fields
        estateIdField = new JTextField();
		estateIdField.setName("estateIdField");
		// The id and internal number are read-only; load writes either the value or a gray
		// placeholder text into them.
		estateIdField.setEditable(false);
		estateIdField.setColumns(10);
		estateNrField = new JTextField();
		estateNrField.setName("estateNrField");
		estateNrField.setColumns(10);
		estateNrInternField = new JTextField();
		estateNrInternField.setName("estateNrInternField");
		estateNrInternField.setEditable(false);
		estateNrInternField.setColumns(10);
        estatePublishBeginField = new JXDatePicker();
        estatePublishBeginField.setName("estatePublishBeginField");
        estatePublishEndField = new JXDatePicker();
        estatePublishEndField.setName("estatePublishEndField");
        estateCurrencyField = new JComboBox();
		estateCurrencyField.setName("estateCurrencyField");
		estateStatusField = new JComboBox();

        // multi-language inputs
        estateLanguageBoxes = new HashMap<Locale, JCheckBox>();
        estateTitleFields = new HashMap<Locale, JTextField>();

        // sorted by language name
        Map<String, Locale> sortedLocales = new TreeMap<String, Locale>();
        for (Locale loc : AgencyPlugin.getLocales()) {
            sortedLocales.put(loc.getDisplayLanguage(), loc);
        }
        for (final Locale lang : sortedLocales.values()) {

            final JTextField field = new JTextField();
            field.setName("estateTitleField");
            field.setColumns(20);

            final JCheckBox box = new JCheckBox();
            box.setName("estateLanguageBox");
            // Checking a language tells the view panel, enables the matching title field and
            // revalidates it.
            box.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    viewPanel.setLanguageEnabled(lang, box.isSelected());
                    field.setEnabled(box.isSelected());
                    getValidationHandler().validate(field);
                }
            });

            estateLanguageBoxes.put(lang, box);
            estateTitleFields.put(lang, field);
			// Each title field gets a not-blank rule.
			getValidationHandler().putRule(field,ValidationHandler.NOT_BLANK);
        }

        // create other complex fields
        final NumberFormat longFormat = NumberFormat.getNumberInstance();
		longFormat.setGroupingUsed(false);
		longFormat.setMaximumFractionDigits(0);
		longFormat.setMaximumIntegerDigits(10);
        estateGroupField = new JFormattedTextField(longFormat);
		estateGroupField.setName("estateGroupField");
        // One GeoFormat instance is shared by the latitude and longitude fields.
        final GeoFormat geoFormat = new GeoFormat();
        estateGeoBox = new JCheckBox();
		estateGeoBox.setName("estateGeoBox");
        estateGeoLatitudeField = new JFormattedTextField(geoFormat);
		estateGeoLatitudeField.setName("estateLatitudeField");
		estateGeoLatitudeField.setColumns(10);
        estateGeoLongitudeField = new JFormattedTextField(geoFormat);
		estateGeoLongitudeField.setName("estateLongitudeField");
		estateGeoLongitudeField.setColumns(10);

        // create address panels
        estateAdressPublishBox = new JCheckBox();
		estateAdressPublishBox.setName("estateAdressPublishBox");
        estateAdressPublishBox.setVerticalAlignment(SwingConstants.TOP);
        estateAdressPublishBox.setVerticalTextPosition(SwingConstants.TOP);
        // The main address panel puts the publish checkbox as an extra row below the address
        // fields and has no title of its own, because estateAdressTitle above names the address
        // being shown. Its init registers validation for city and postal code and forwards each
        // country choice to the view panel.
        estateAdressMainPanel = new JAdressPanel(null, 1, 50) {

            @Override
            protected DefaultFormBuilder buildAdressPanel(String title) {
                DefaultFormBuilder builder = super.buildAdressPanel(title);
                // The empty label takes the label column, and the checkbox spans the builder's
                // columns minus two.
                builder.append("", estateAdressPublishBox, builder.getColumnCount() - 2);
                builder.nextLine();
                return builder;
            }

            @Override
            protected JComponent buildAdressPanelTitle() {
                return null;
            }

            @Override
            protected void init() {
                registerValidation(adressCityField);
                registerValidation(adressPostalCodeField);
                adressCountryField.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        viewPanel.setEstateCountry(estateAdressMainPanel.getSelectedCountry());
                    }
                });
            }
        };
		estateAdressMainPanel.setName("estateAdressPanel");
        estateAdressMainPanel.setBorder(Borders.EMPTY);
        estateAdressPanel = new JPanel(new BorderLayout());
        estateAdressPanel.add(estateAdressMainPanel, BorderLayout.CENTER);
        estateAdressBox = new JComboBox();
		estateAdressBox.setName("estateAdressBox");
        estateAdressBox.setRenderer(new AddressTypeRenderer());
        estateAdressBox.setBorder(BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(0, 10, 0, 0), estateAdressBox.getBorder()));
        // Switches the shown address panel. A negative index is treated as 0. A GeoDb item shows
        // that database's panel, while the null item shows the main address panel. Example:
        // choosing index 0 shows the main panel under the "main address" title.
        estateAdressBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                int i = estateAdressBox.getSelectedIndex();
                if (i < 0) {
                    i = 0;
                }

                GeoDb geo = null;
                JPanel pan = null;
                String geoTitle = null;
                Object geoObj = estateAdressBox.getItemAt(i);
                if (geoObj instanceof GeoDb) {
                    geo = (GeoDb)geoObj;
                    geoTitle = resourceMap.getString("label.geoDbAddress", geo.getName());
                    // Falls back to a blank panel when no panel is registered under that name, for
                    // example before the background task has finished.
                    pan = estateAdressGeoPanels.containsKey(geo.getName())
                            ? estateAdressGeoPanels.get(geo.getName()) : new JPanel();
                } else {
                    geoTitle = resourceMap.getString("label.mainAddress");
                    pan = estateAdressMainPanel;
                }

                estateAdressTitle.setTitle(resourceMap.getString("addressForm", geoTitle));
                // The container holds one panel at a time; revalidate and repaint make Swing lay
                // out and draw the swapped child.
                estateAdressPanel.removeAll();
                estateAdressPanel.add(pan, BorderLayout.CENTER);
                estateAdressPanel.revalidate();
                estateAdressPanel.repaint();
            }
        });

        // The title starts on the main address, matching the panel that is added first.
        estateAdressTitle = ImmoToolUtils.createHead2Separator(resourceMap.getString("addressForm", resourceMap.getString("label.mainAddress")));
        JPanel estateAdressTitlePanel = new JPanel(new BorderLayout());
        estateAdressTitlePanel.add(estateAdressTitle, BorderLayout.CENTER);
        estateAdressTitlePanel.add(estateAdressBox, BorderLayout.EAST);

        // input validation
		getValidationHandler().putRule(estateCurrencyField,ValidationHandler.NOT_BLANK);
        // Beyond the not-blank rules, the status combo needs a non-empty choice, and the formatted
        // fields must hold text their formatter can parse.
        getValidationHandler().putRule(estateStatusField,new NonEmptyComboBoxRule(estateStatusField));
        getValidationHandler().putRule(estateGeoLatitudeField,new FormatterRule(estateGeoLatitudeField));
        getValidationHandler().putRule(estateGeoLongitudeField,new FormatterRule(estateGeoLongitudeField));
        getValidationHandler().putRule(estateGroupField,new FormatterRule(estateGroupField));

        // create form builder
		DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[50dlu,pref], 3dlu, 30dlu:grow, 3dlu,right:[40dlu,pref], 3dlu, 30dlu:grow");
		builder.border(Borders.DIALOG);
		// Rows align to the top, so short labels stay level with the first line of taller
		// components such as the address panel.
		builder.defaultRowSpec(RowSpec.decode("top:pref"));

        // create content
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("estateForm")), 7);
		builder.nextLine();
        // Iterates the same sorted map as above, so rows appear in the same language order as
        // their widgets were created.
        for (final Locale lang : sortedLocales.values()) {
            JLabel flag = new JLabel(" ");
            flag.setIcon(OpenEstateUtils.getFlagIcon(lang));
			flag.setHorizontalAlignment(SwingConstants.RIGHT);
            JCheckBox box = estateLanguageBoxes.get(lang);
            box.setText(resourceMap.getString("label.estateTitle"));
            // The flag icon and the language checkbox share the first column in a one-row,
            // two-cell grid.
            JPanel panel = new JPanel(new GridLayout(1, 2));
            panel.add(flag);
            panel.add(box);
            builder.append(panel);
            builder.append(estateTitleFields.get(lang), 5);
            builder.nextLine();
        }
        // Each row holds two label and field pairs, left and right.
        builder.append(resourceMap.getString("label.estateNr"), estateNrField);
        builder.append(resourceMap.getString("label.estateCurrency"), estateCurrencyField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.estateId"), estateIdField);
        builder.append(resourceMap.getString("label.estateStatus"), estateStatusField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.estateNrIntern"), estateNrInternField);
        builder.append(resourceMap.getString("label.estatePublishBegin"), estatePublishBeginField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.estateGroup"), estateGroupField);
        builder.append(resourceMap.getString("label.estatePublishEnd"), estatePublishEndField);
        builder.nextLine();
        // Empty full-width labels act as spacer rows between sections.
        builder.append(new JLabel(""), 7);
        builder.nextLine();
        builder.append(estateAdressTitlePanel, 7);
        builder.nextLine();
        builder.append(estateAdressPanel, 7);
        builder.nextLine();
        builder.append(new JLabel(""), 7);
        builder.nextLine();
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("geoForm")), 7);
        builder.nextLine();
        builder.append(resourceMap.getString("label.estateGeoLongitude"), estateGeoLongitudeField);
        builder.append(resourceMap.getString("label.estateGeoLatitude"), estateGeoLatitudeField);
        builder.nextLine();
        // The blank label keeps the geo checkbox aligned with the field columns.
        builder.append(" ", estateGeoBox, 5);
        builder.nextLine();
        builder.append(new JLabel(""), 7);
        builder.nextLine();

        JScrollPane sp = new JScrollPane(builder.getPanel());
        sp.setBorder(Borders.EMPTY);
        // A larger unit increment makes each scroll-wheel step move 20 pixels.
        sp.getVerticalScrollBar().setUnitIncrement(20);
        setLayout(new BorderLayout());
        add(sp, java.awt.BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /** Loads the geo database panels of the modified estate in background. */
    public Task doLoadInBackground() {

        // Until the task finishes, the selector is disabled and holds only the main-address entry,
        // and no geo panels are registered.
        estateAdressBox.setEnabled(false);
        estateAdressBox.removeAllItems();
        estateAdressBox.addItem(null);
        estateAdressGeoPanels.clear();

        return new ImmoToolTask<Boolean>() {

            // The model and panels are built privately by the task and handed to the shared fields
            // only in finished.
            private final DefaultComboBoxModel model = new DefaultComboBoxModel();
            private final Map<String, GeoDbPanel> panels = new HashMap<String, GeoDbPanel>();

            protected Boolean executeTask() throws Exception {
                // The leading null entry again stands for the main address.
                model.addElement(null);
                try {
                    for (GeoDb geo : GeoDb.loadGeoDbs()) {
                        GeoDbPanel pan = new GeoDbPanel(geo, 50);
                        // Each panel is filled from modifiedEstate, the estate given to the last
                        // load.
                        pan.load(modifiedEstate);
                        panels.put(geo.getName(), pan);
                        model.addElement(geo);
                    }
                } catch (Exception ioe) {
                     LOGGER.error("Can't load geo databases!");
                     LOGGER.error("> " + ioe.getLocalizedMessage(), ioe);
                }

                return true;
            }

            @Override
            protected void finished() {
                // Registers the panels, installs the new model, selects its first entry (the main
                // address) and re-enables the selector.
                super.finished();
                estateAdressGeoPanels.putAll(panels);
                estateAdressBox.setModel(model);
                estateAdressBox.setSelectedIndex(0);
                estateAdressBox.setEnabled(true);
            }
        };
    }

    public String getTitle() {
        return resourceMap.getString("title");
    }

    public boolean isFormEnabled() {
        return true;
    }

    /**
     * The address panel tracks its own changes, because its fields are not recorded in the
     * modification handler.
     */
    public boolean isFormModified() {
        return modifications.isModified()
                || estateAdressMainPanel.isModifiedInput();
    }

    public boolean isFormUsable() {
        return true;
    }

    /**
     * Valid only when at least one language is checked, the address panel accepts its input and
     * every registered field rule passes.
     */
    public boolean isFormValid() {

        // at least one language has to be enabled
        boolean atLeastOneTitle = false;
        for (Locale lang : estateLanguageBoxes.keySet()) {
            if (estateLanguageBoxes.get(lang).isSelected()) {
                atLeastOneTitle = true;
                break;
            }
        }

        return atLeastOneTitle
                && estateAdressMainPanel.isValidInput()
                && super.isFormValid();
    }

    public boolean isLoadedInBackground() {
        return true;
    }

    /**
     * Clears the old baseline first, fills every widget, then records each value as the new
     * baseline.
     */
    public void load(AgencyEstate estate) {
        modifications.clear();
        modifiedEstate = estate;

        String idVal = estate.getId();
        // A null or blank id marks an estate that has not been saved yet; this also decides that
        // all languages start checked.
        boolean idNull = idVal == null || idVal.trim().length() == 0;
        if (idNull) {
            estateIdField.setForeground(Color.GRAY);
            estateIdField.setText(resourceMap.getString("label.estateId.generatedOnSave"));
        } else {
            // Shows only the part after the last dot, e.g. "a.b.42" shows "42"; an id without a
            // dot is shown whole.
            String[] idSplit = idVal.split("\\.");
            estateIdField.setText(idSplit[idSplit.length - 1]);
            // Restores the normal color, since a previous load may have left the gray placeholder
            // color.
            estateIdField.setForeground(estateNrField.getForeground());
        }

        String inr = estate.getNrIntern();
        if (inr != null && inr.trim().length() > 0) {
            estateNrInternField.setText(inr.trim());
            estateNrInternField.setForeground(estateNrField.getForeground());
        } else {
            estateNrInternField.setForeground(Color.GRAY);
            estateNrInternField.setText(resourceMap.getString("label.estateNrIntern.generatedOnImport"));
        }

        estateNrField.setText(estate.getPublicId() != null ? estate.getPublicId().trim() : "");
        // A missing group shows as 0; save turns a value of 0 or less back into null.
        estateGroupField.setValue(estate.getGroupNr() != null ? estate.getGroupNr().longValue() : 0l);

        estatePublishBeginField.setDate(estate.getPublishBegin());
        estatePublishEndField.setDate(estate.getPublishEnd());

        estateAdressPublishBox.setSelected(estate.getAdress() != null ? estate.getAdress().isPublished().booleanValue() : false);
        // An empty address object is loaded when the estate has none, so the panel is cleared
        // rather than showing the previous estate's data.
        estateAdressMainPanel.loadAdress(estate.getAdress() != null ? estate.getAdress() : new EstateAddressImpl());
        for (Locale lang : estateLanguageBoxes.keySet()) {
            // A language is checked for a new estate, for an empty language list, or when its
            // lower-cased code is listed. Example: languages ["de"] leave English unchecked.
            estateLanguageBoxes.get(lang).setSelected(idNull || estate.getLanguages().isEmpty() || estate.getLanguages().contains(lang.getLanguage().toLowerCase()));
            modifications.putValue(estateLanguageBoxes.get(lang));
        }
        for (Locale lang : estateTitleFields.keySet()) {
            String t = estate.getTitle(lang.getLanguage());
            estateTitleFields.get(lang).setText(t != null ? t.trim() : "");
            // Titles are filled for every language, but a field is editable only when its box is
            // checked.
            estateTitleFields.get(lang).setEnabled(estateLanguageBoxes.get(lang).isSelected());
            modifications.putValue(estateTitleFields.get(lang));
        }

        // Clearing the selection first leaves no currency selected when the estate's currency is
        // not in the list.
        estateCurrencyField.setSelectedIndex(-1);
        // Estates without a currency get the user's default currency.
        Currency current = estate.getCurrency() == null
                ? getUserCurrency()
                : estate.getCurrency();
        for (int i = 0; i < estateCurrencyField.getItemCount(); i++) {
            String iti = ((Currency)estateCurrencyField.getItemAt(i)).getCurrencyCode();
            if (current.getCurrencyCode().equals(iti)) {
                estateCurrencyField.setSelectedIndex(i);
                break;
            }
        }

        // Starts at the null entry and searches from index 1, because calling equals on the null
        // entry would throw.
        estateStatusField.setSelectedIndex(0);
        for (int i = 1; i < estateStatusField.getItemCount(); i++) {
            String iti = (String)estateStatusField.getItemAt(i);
            if (iti.equals(estate.getStatus())) {
                estateStatusField.setSelectedIndex(i);
                break;
            }
        }

        Double geoLat = estate.getAdress() != null ? estate.getAdress().getLatitude() : null;
        Double geoLng = estate.getAdress() != null ? estate.getAdress().getLongitude() : null;
        // Coordinates count as set only when both are present; absent values show as 0 in disabled
        // fields.
        estateGeoBox.setSelected(geoLat != null && geoLng != null);
        estateGeoLatitudeField.setEnabled(estateGeoBox.isSelected());
        estateGeoLatitudeField.setValue(geoLat != null ? geoLat.doubleValue() : 0d);
        estateGeoLongitudeField.setEnabled(estateGeoBox.isSelected());
        estateGeoLongitudeField.setValue(geoLng != null ? geoLng.doubleValue() : 0d);

        // The baselines are recorded after every widget has been filled, so later edits are
        // measured against the loaded values.
        modifications.putValue(estateAdressPublishBox);
        modifications.putValue(estateGroupField);
        modifications.putValue(estateIdField);
        modifications.putValue(estateNrField);
        modifications.putValue(estateNrInternField);
        modifications.putValue(estatePublishBeginField);
        modifications.putValue(estatePublishEndField);
        modifications.putValue(estateCurrencyField);
        modifications.putValue(estateStatusField);
        modifications.putValue(estateGeoBox);
        modifications.putValue(estateGeoLatitudeField);
        modifications.putValue(estateGeoLongitudeField);
    }

    /**
     * Same fallback as in build: the currency of the user's locale, or USD, GBP or EUR chosen by
     * country when the locale has none.
     */
    private static Currency getUserCurrency() {
        try {
            return Currency.getInstance(new Locale(SystemUtils.USER_LANGUAGE, SystemUtils.USER_COUNTRY));
        } catch (Exception e) {
            if (SystemUtils.USER_COUNTRY.equalsIgnoreCase("us")) {
                return Currency.getInstance("USD");
            } else if (SystemUtils.USER_COUNTRY.equalsIgnoreCase("gb")) {
                return Currency.getInstance("GBP");
            } else {
                return Currency.getInstance("EUR");
            }
        }
    }

    public void save(AgencyEstate estate) {

        // determine property values
        estate.setPublicId(estateNrField.getText().trim());
        // A date whose typed text is not a valid edit is saved as null.
        estate.setPublishBegin(estatePublishBeginField.isEditValid() ? estatePublishBeginField.getDate() : null);
        estate.setPublishEnd(estatePublishEndField.isEditValid() ? estatePublishEndField.getDate() : null);
        estate.getAdress().setPublished(estateAdressPublishBox.isSelected());
        estate.setCurrency((Currency)estateCurrencyField.getSelectedItem());
        estate.setStatus((String)estateStatusField.getSelectedItem());
        // commitEdit moves typed text into the field's value; if parsing fails, the failure is
        // logged and the previous value is used.
        try {
            estateGroupField.commitEdit();
        } catch (Exception e) {
            LOGGER.warn("Can't commit modified group-nr!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }
        Number group = (Number)estateGroupField.getValue();
        // A group of 0, a negative number or no value is saved as null. Example: 17 stays 17, and
        // 0 becomes null.
        estate.setGroupNr((group != null && group.longValue() > 0) ? Long.valueOf(group.longValue()) : null);

        // determine default and additional titles
        estate.getLanguages().clear();
        for (Locale lang : estateLanguageBoxes.keySet()) {
            if (estateLanguageBoxes.get(lang).isSelected()) {
                estate.getLanguages().add(lang.getLanguage());
            }
        }
        for (Locale lang : estateTitleFields.keySet()) {
            if (!estate.getLanguages().contains(lang.getLanguage())) {
                continue;
            }
            String t = estateTitleFields.get(lang).getText().trim();
            estate.setTitle((t != null && t.length() > 0) ? t : null, lang.getLanguage());
        }

        // collect single address of this estate offer
        estateAdressMainPanel.saveAdress(estate.getAdress());
        // Coordinates are written only as a pair: if either value is missing, both are set to
        // null.
        if (!estateGeoBox.isSelected()) {
            estate.getAdress().setLatitude(null);
            estate.getAdress().setLongitude(null);
        } else {
            try {
                estateGeoLatitudeField.commitEdit();
            } catch (Exception e) {
                LOGGER.warn("Can't commit modified latitude!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
            try {
                estateGeoLongitudeField.commitEdit();
            } catch (Exception e) {
                LOGGER.warn("Can't commit modified longitude!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
            Number geoLat = (Number)estateGeoLatitudeField.getValue();
            Number geoLng = (Number)estateGeoLongitudeField.getValue();
            estate.getAdress().setLatitude((geoLat != null && geoLng != null) ? Double.valueOf(geoLat.doubleValue()) : null);
            estate.getAdress().setLongitude((geoLat != null && geoLng != null) ? Double.valueOf(geoLng.doubleValue()) : null);
        }

        // collect additional addresses of this estate offer
        for (GeoDbPanel panel : estateAdressGeoPanels.values()) {
            panel.save(estate);
        }
    }

    public void saveFinished(AgencyEstate estate) throws ImmoToolException {
        // nothing special to do here
    }

    @Override
    public void validateForm() {
        // Also runs the address panel's own validation, which is not part of the shared rule set.
        super.validateForm();
        estateAdressMainPanel.validateInputs();
    }

    /**
     * Renderer who renders the list of currencys.
     */
    private static class CurrencyRenderer extends JLabel implements ListCellRenderer {

        /** Constructs a new instance of this renderer. */
        public CurrencyRenderer() {
            super();
            // The label must be opaque, or the selection background set for each cell would not be
            // painted.
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index,boolean isSelected, boolean cellHasFocus) {

            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

            if (value instanceof Currency) {
                setText(" " + ((Currency)value).getSymbol());
            } else {
                setText("");
            }
            return this;
        }
    }

    /**
     * Renderer who renders the list of status.
     */
    private class StatusRenderer extends JLabel implements ListCellRenderer {

        /** Constructs a new instance of this renderer. */
        public StatusRenderer() {
            super();
            setOpaque(true);
        }

        /**
         * Shows a status through AgencyEstate.writeStatus, and the null "no status" entry as a
         * bracketed placeholder label.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index,boolean isSelected, boolean cellHasFocus) {

            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

            if (value instanceof String) {
                setText(" " + AgencyEstate.writeStatus((String)value));
            } else {
                setText(" [ " + resourceMap.getString("label.estateStatus.empty") + " ]");
            }
            return this;
        }
    }

    /**
     * Renderer who renders the list of address types.
     */
    private class AddressTypeRenderer extends JLabel implements ListCellRenderer {

        /** Constructs a new instance of this renderer. */
        public AddressTypeRenderer() {
            super();
            setOpaque(true);
        }

        /**
         * Shows a GeoDb entry with the geo-database label and the database name, and the null
         * entry as the main address.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index,boolean isSelected, boolean cellHasFocus) {

            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

            if (value instanceof GeoDb) {
                GeoDb geo = (GeoDb)value;
                setText(" " + resourceMap.getString("label.geoDbAddress", geo.getName()));
            } else {
                setText(" " + resourceMap.getString("label.mainAddress"));
            }
            return this;
        }
    }

    /**
     * A geo coordinate format which is able to parse
     * and format geo coordinates.
     */
    private static class GeoFormat extends NumberFormat {

        private final NumberFormat defaultFormat = NumberFormat.getNumberInstance(Locale.getDefault());
        private final NumberFormat alternativeFormat;
        private final char defaultSeparator;
        private final char alternativeSeparator;

        public GeoFormat() {
            super();
            defaultFormat.setGroupingUsed(false);
            defaultFormat.setMinimumFractionDigits(1);
            defaultFormat.setMaximumFractionDigits(10);
            defaultFormat.setMaximumIntegerDigits(3);
            defaultSeparator = new DecimalFormatSymbols(Locale.getDefault()).getDecimalSeparator();
            alternativeSeparator = new DecimalFormatSymbols(Locale.ENGLISH).getDecimalSeparator();
            // When both locales use the same separator, no alternative format is needed and every
            // parse uses the default.
            if (defaultSeparator == alternativeSeparator) {
                alternativeFormat = null;
            } else {
                alternativeFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
                alternativeFormat.setGroupingUsed(false);
                alternativeFormat.setMinimumFractionDigits(1);
                alternativeFormat.setMaximumFractionDigits(10);
                alternativeFormat.setMaximumIntegerDigits(3);
            }
        }

        public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
            return defaultFormat.format(number, toAppendTo, pos);
        }

        public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
            return defaultFormat.format(number, toAppendTo, pos);
        }

        public Number parse(String source, ParsePosition parsePosition) {
            // indexOf returns -1 when the English separator is absent, so such input goes to the
            // default format.
            if (alternativeFormat == null || source.indexOf(alternativeSeparator) <= -1) {
                return defaultFormat.parse(source, parsePosition);
            } else {
                return alternativeFormat.parse(source, parsePosition);
            }
        }
    }
}
