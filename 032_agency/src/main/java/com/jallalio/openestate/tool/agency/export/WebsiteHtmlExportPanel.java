/*
 * Builds and runs a Swing form for the settings of a website HTML export, and copies those
 * settings between the form and a WebsiteHtmlExport. The constructor calls build(), which creates
 * the widgets in buildForm(), registers validation rules, injects resources and then wires the
 * listeners that enable or disable dependent fields. load() fills the widgets from an export, or
 * resets them to defaults when given null, and save() writes the widget state back using the same
 * index and key mappings. The filter list holds FilterItem wrappers and is edited through a filter
 * dialog opened by the three @Action handlers, which are bound to buttons by name.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.utils.OpenEstateLocaleComboBox;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyAgent;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.utils.PdfSetup;
import com.jallalio.openestate.tool.utils.JMimeTypeButton;
import com.jallalio.openestate.tool.utils.JSelectButton;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ActionMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;

/**
 * Panel to edit data for a "website"-export.
 */
public class WebsiteHtmlExportPanel extends AbstractExportPanel {

    /**
     * Receives errors from the filter dialogs, from loading PDF setups and from loading the
     * agent's company name; each of these is logged and not rethrown.
     */
    private final static Logger LOGGER = Logger.getLogger(WebsiteHtmlExportPanel.class);
    // feeds
    private final static String FEED_TROVIT = "trovit";
    /**
     * These keys tie each option of feedExportButton to one boolean feed flag of the export:
     * load() selects the option by key from the flag, and save() reads the flag back with
     * hasSelection(key).
     */
    private final static String FEED_IMMOBILIARE = "immobiliare";
    private final static String FEED_RSS = "rss";
    private final static String FEED_ATOM = "atom";
    private final static String FEED_KYERO = "kyero";
    // helper
    private ActionMap actionMap;
    /**
     * Resolves label, error and component texts; it is also used by FilterItem and
     * PdfSetupRenderer at display time.
     */
    private ResourceMap resourceMap;
    /**
     * Holds the rules registered in buildForm(); isValidInput() reports its state, and load() and
     * the feed listener re-run it.
     */
    private ValidationHandler validationHandler;
    // gui
    private JCheckBox imgColorboxExportBox;
    /**
     * Its first entry is always null, meaning no PDF setup is sent; every later entry is a
     * PdfSetup shown through PdfSetupRenderer.
     */
    private JComboBox pdfExportBox;
    /**
     * Index 0 means no map, 1 the "osm" map and 2 the "google" map; load() and save() depend on
     * this order.
     */
    private JComboBox mapTypeBox;
    private JSelectButton feedExportButton;
    private JCheckBox exposeShowAgentBox;
    private JCheckBox exposeShowContactBox;
    private JCheckBox exposeShowTermsBox;
    private JTextField companyNameField;
    private JTextField baseUrlField;
    private JTextField styleCssUrl;
    /**
     * Holds FilterItem objects in a DefaultListModel and allows only one selected row, which edit
     * and delete work on.
     */
    private JList filterField;
    private JButton addFilterButton;
    private JButton editFilterButton;
    private JButton delFilterButton;
    private OpenEstateLocaleComboBox exportLocaleBox;
    /**
     * Index 0 means images are disabled and index 1 means file mode; any index above 0 enables the
     * colorbox and MIME type controls.
     */
    private JComboBox imageTypeBox;
    private JMimeTypeButton exportMimeTypesButton;

    /**
     * Creates a new instance of <code>WebsiteHtmlExportPanel</code>.
     */
    public WebsiteHtmlExportPanel() {
        // All widgets and listeners exist once the constructor returns, so load() and save() may
        // be called right away.
        build();
    }

    /**
     * The order of steps matters: the validation handler must exist before buildForm() registers
     * rules on it, and the button texts set in buildForm() are needed later as keys into the
     * action map.
     */
    private void build() {
        // build actions- and resource-map
        actionMap = ImmoToolUtils.getActionMap(WebsiteHtmlExportPanel.class, this);
        // The resource map is needed inside buildForm() for every label, so it is fetched before
        // the form is built.
        resourceMap = ImmoToolUtils.getResourceMap(WebsiteHtmlExportPanel.class);

        // create validation-handler
        validationHandler = ImmoToolUtils.createValidationHandler();

        // build form
        buildForm();

        // inject components
        resourceMap.injectComponents(this);

        // initialize validation-handler
        validationHandler.init();

        // initialize gui elements
        addFilterButton.setAction(actionMap.get(addFilterButton.getText()));
        // Each button's text was set in buildForm() to the name of its @Action method; looking it
        // up in the action map binds the handler, and the action then supplies the button's real
        // text.
        editFilterButton.setAction(actionMap.get(editFilterButton.getText()));
        delFilterButton.setAction(actionMap.get(delFilterButton.getText()));
        // Edit and delete stay enabled only while a row is selected; getSelectedIndex() returns -1
        // when nothing is selected, so both buttons are disabled then.
        filterField.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                editFilterButton.setEnabled(filterField.getSelectedIndex() >= 0);
                delFilterButton.setEnabled(filterField.getSelectedIndex() >= 0);
            }
        });
        // A double click on a row edits that row, the same as pressing the edit button.
        filterField.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent event) {
                if (event.getClickCount() == 2) {
                    doFilterEdit();
                }
            }
        });
        // The base URL field is enabled only while at least one feed is chosen; it is validated
        // again at once, so the URL rule takes the new enabled state into account.
        feedExportButton.addMenuItemListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                baseUrlField.setEnabled(feedExportButton.getSelectedKeys().length > 0);
                validationHandler.validate(baseUrlField);
            }
        });
        // Selecting index 0 (disabled) or having no selection (-1) turns off the colorbox option
        // and MIME type selection; only file mode (index 1) turns them on.
        imageTypeBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent event) {
                imgColorboxExportBox.setEnabled(imageTypeBox.getSelectedIndex() > 0);
                exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            }
        });
    }

    /**
     * Each widget gets a name with setName(), which the resource map uses to inject component
     * properties. The order in which items are added to the combo boxes defines the index mappings
     * used by load() and save().
     */
    private void buildForm() {
        // defalt-contents
        baseUrlField = new JTextField();
        baseUrlField.setName("baseUrlField");
        styleCssUrl = new JTextField();
        styleCssUrl.setName("styleCssUrl");
        imgColorboxExportBox = new JCheckBox();
        imgColorboxExportBox.setName("imgColorboxExportBox");
        // The checkboxes start selected here, and load(null) also sets them to checked.
        imgColorboxExportBox.setSelected(true);
        pdfExportBox = new JComboBox();
        pdfExportBox.setName("pdfExportBox");
        pdfExportBox.setRenderer(new PdfSetupRenderer());
        // The prototype value fixes the box width from a dummy string, so it does not resize to
        // the longest setup name.
        pdfExportBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        exposeShowAgentBox = new JCheckBox();
        exposeShowAgentBox.setName("exposeShowAgentBox");
        exposeShowAgentBox.setSelected(true);
        exposeShowContactBox = new JCheckBox();
        exposeShowContactBox.setName("exposeShowContactBox");
        exposeShowContactBox.setSelected(true);
        exposeShowTermsBox = new JCheckBox();
        exposeShowTermsBox.setName("exposeShowTermsBox");
        exposeShowTermsBox.setSelected(true);
        // The first constructor argument and the plugin's locale list are passed through
        // unchanged; an empty selection is rejected by the rule registered below.
        exportLocaleBox = new OpenEstateLocaleComboBox(true, AgencyPlugin.getLocales());
        exportLocaleBox.setName("exportLocaleBox");
        companyNameField = new JTextField();
        companyNameField.setName("companyNameField");
        mapTypeBox = new JComboBox();
        mapTypeBox.setName("mapTypeBox");
        mapTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        mapTypeBox.addItem(resourceMap.getString("label.map.empty"));
        mapTypeBox.addItem(resourceMap.getString("label.map.select", "openstreetmap.org"));
        mapTypeBox.addItem(resourceMap.getString("label.map.select", "maps.google.com"));
        imageTypeBox = new JComboBox(new DefaultComboBoxModel());
        imageTypeBox.setName("imageTypeBox");
        // The prototype gives this box the same fixed width as the map and PDF boxes.
        imageTypeBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.disabled"));
        ((DefaultComboBoxModel) imageTypeBox.getModel()).addElement(resourceMap.getString("label.imageType.file"));
        // All five MIME type groups are offered; load() and save() walk every item of this button
        // to read or set its selection.
        exportMimeTypesButton = new JMimeTypeButton();
        exportMimeTypesButton.setName("exportMimeTypesButton");
        exportMimeTypesButton.setHorizontalAlignment(SwingConstants.LEFT);
        exportMimeTypesButton.addApplicationTypes();
        exportMimeTypesButton.addAudioTypes();
        exportMimeTypesButton.addImageTypes();
        exportMimeTypesButton.addTextTypes();
        exportMimeTypesButton.addVideoTypes();

        // feed-export
        feedExportButton = new JSelectButton(1);
        // The bracketed "no feed" label is also registered as the empty text, so it can be shown
        // again when nothing is selected.
        feedExportButton.setName("feedExportButton");
        feedExportButton.setText("[ " + resourceMap.getString("label.feed.empty") + " ]");
        feedExportButton.setEmptyText(feedExportButton.getText());
        // Options are added in alphabetical order of their keys.
        feedExportButton.addOption(FEED_ATOM, resourceMap.getString("label.feed.atom"));
        feedExportButton.addOption(FEED_IMMOBILIARE, resourceMap.getString("label.feed.immobiliare"));
        feedExportButton.addOption(FEED_KYERO, resourceMap.getString("label.feed.kyero"));
        feedExportButton.addOption(FEED_RSS, resourceMap.getString("label.feed.rss"));
        feedExportButton.addOption(FEED_TROVIT, resourceMap.getString("label.feed.trovit"));

        // filter-field
        filterField = new JList(new DefaultListModel());
        filterField.setName("filterField");
        filterField.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane filterFieldScroll = new JScrollPane(filterField);
        // Only the preferred height is set to 30 pixels and the width is kept; because the scroll
        // pane sits in the CENTER of the panel, it takes whatever height is left.
        filterFieldScroll.setPreferredSize(new Dimension(filterFieldScroll.getPreferredSize().width, 30));

        // filter-buttons
        addFilterButton = new JButton();
        // These texts are placeholders holding the @Action method names; build() swaps them for
        // the bound actions.
        addFilterButton.setText("doFilterAdd");
        addFilterButton.setName("addFilterButton");
        delFilterButton = new JButton();
        delFilterButton.setText("doFilterDelete");
        delFilterButton.setName("delFilterButton");
        editFilterButton = new JButton();
        editFilterButton.setText("doFilterEdit");
        editFilterButton.setName("editFilterButton");

        // register rules
        validationHandler.putRule(companyNameField, ValidationHandler.NOT_BLANK);
        // The URL rule applies to the base URL field; whether a disabled field is checked depends
        // on the handler.
        validationHandler.putRule(baseUrlField, ValidationHandler.URL);
        validationHandler.putRule(exportLocaleBox, new NonEmptyComboBoxRule(exportLocaleBox));

        // layout form
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder(
                "right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 25dlu:grow");
        builder.append(resourceMap.getString("label.companyName"), companyNameField);
        builder.append(resourceMap.getString("label.exportLocale"), exportLocaleBox);
        builder.nextLine();
        builder.append(resourceMap.getString("label.feedExport"), feedExportButton);
        builder.append(resourceMap.getString("label.baseUrl"), baseUrlField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.expose.pdf"), pdfExportBox);
        builder.append(resourceMap.getString("label.styleCssUrl"), styleCssUrl);
        builder.nextLine();
        builder.append(resourceMap.getString("label.imageType"), imageTypeBox);
        // An empty label places the MIME type button in the second pair of the image row.
        builder.append("", exportMimeTypesButton);
        builder.nextLine();
        builder.append(resourceMap.getString("label.map"), mapTypeBox);
        builder.nextLine();
        builder.append(resourceMap.getString("label.options"), exposeShowAgentBox);
        builder.append("", imgColorboxExportBox);
        builder.nextLine();
        builder.append("", exposeShowContactBox);
        builder.append("", exposeShowTermsBox);
        builder.nextLine();

        // layout filter-header
        JPanel filterButtonPanel = new JPanel(new FlowLayout());
        filterButtonPanel.add(addFilterButton);
        filterButtonPanel.add(editFilterButton);
        filterButtonPanel.add(delFilterButton);
        JPanel filterHead = new JPanel(new BorderLayout(5, 0));
        filterHead.add(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.filters")), BorderLayout.CENTER);
        filterHead.add(filterButtonPanel, BorderLayout.EAST);

        // layout filter
        builder.append(filterHead, 7);
        builder.nextLine();
        // The empty border removes the builder's padding before the panel is added.
        builder.border(Borders.EMPTY);

        // apply layout
        setLayout(new BorderLayout());
        // The form sits at the NORTH at its preferred height, so any extra vertical space goes to
        // the filter list in the CENTER.
        add(builder.getPanel(), BorderLayout.NORTH);
        add(filterFieldScroll, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    /**
     * The action-handler to add a filter-line.
     */
    @Action
    public void doFilterAdd() {
        // Any exception from creating or reading the dialog is logged and shown as an error
        // dialog, and the list is left unchanged.
        try {
            // edit filter
            WebsiteExportFilterDialog dialog = new WebsiteExportFilterDialog(null, true);
            dialog.setAlwaysOnTop(true);
            dialog.setVisible(true);

            // check status
            if (dialog.getStatus() != 2) {
                // A status other than 2 leaves the list untouched.
                return;
            }

            // create filter-object
            String estateAction = dialog.getSelectedEstateAction();
            OpenEstateType estateType = dialog.getSelectedEstateType();

            // add filter
            ((DefaultListModel) filterField.getModel()).addElement(new FilterItem(estateAction,
                    estateType != null ? estateType.getName() : null));
        } catch (Exception ex) {
            LOGGER.error("add-filter-error!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantAddFilter"), ex);
        }
    }

    /**
     * The action-handler to delete a filter-line.
     */
    @Action
    public void doFilterDelete() {
        // getSelectedIndex() is -1 when nothing is selected, so without a selection the method
        // does nothing.
        int idx = filterField.getSelectedIndex();
        if (idx < 0) {
            return;
        }
        ((DefaultListModel) filterField.getModel()).remove(idx);
    }

    /**
     * The action-handler to edit a filter-line.
     */
    @Action
    public void doFilterEdit() {
        // Same flow as doFilterAdd(), but the dialog is first loaded with the selected filter, and
        // the result replaces the row in place.
        try {
            int idx = filterField.getSelectedIndex();
            if (idx < 0) {
                return;
            }

            // The list model only ever holds FilterItem objects, which the add, edit and load
            // paths create, so this cast holds.
            FilterItem filterItem = (FilterItem) filterField.getSelectedValue();

            // edit filter
            WebsiteExportFilterDialog dialog = new WebsiteExportFilterDialog(null, true);
            // The dialog's load() takes the estate type first and the action second, which is the
            // reverse of the FilterItem constructor.
            dialog.load(filterItem.getEstateType(), filterItem.getEstateAction());
            dialog.setAlwaysOnTop(true);
            dialog.setVisible(true);

            // check status
            if (dialog.getStatus() != 2) {
                return;
            }

            // create filter-object
            String estateAction = dialog.getSelectedEstateAction();
            OpenEstateType estateType = dialog.getSelectedEstateType();

            // update filter
            ((DefaultListModel) filterField.getModel()).setElementAt(new FilterItem(estateAction,
                    estateType != null ? estateType.getName() : null), idx);
        } catch (Exception ex) {
            LOGGER.error("edit-filter-error!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantEditFilter"), ex);
        }
    }

    @Override
    public List<String> getWarnings() {
        // Adds no warnings of its own and returns the superclass list as it is.
        return super.getWarnings();
    }

    @Override
    public boolean isValidInput() {
        // Valid only when every rule from buildForm() passes: company name not blank, a URL in the
        // base URL field, and a locale selected.
        return validationHandler.isValid();
    }

    @Override
    public void load(AbstractExport export) {
        // clear gui
        delFilterButton.setEnabled(false);
        editFilterButton.setEnabled(false);
        filterField.getSelectionModel().clearSelection();
        ((DefaultListModel) filterField.getModel()).clear();

        // check variable
        if (export == null) {
            companyNameField.setText("");
            styleCssUrl.setText("");
            imgColorboxExportBox.setEnabled(true);
            exposeShowAgentBox.setSelected(true);
            exposeShowContactBox.setSelected(true);
            exposeShowTermsBox.setSelected(true);
            // -1 leaves the locale empty, so the non-empty rule keeps the form invalid until a
            // language is chosen.
            exportLocaleBox.setSelectedIndex(-1);
            mapTypeBox.setSelectedIndex(0);
            pdfExportBox.removeAllItems();
            // The null entry is the "don't send a PDF" choice; it is the only item when there is
            // no export.
            pdfExportBox.addItem(null);
            pdfExportBox.setSelectedIndex(0);
            baseUrlField.setText("http://");
            baseUrlField.setEnabled(false);
            feedExportButton.clearSelection();
            imageTypeBox.setSelectedIndex(-1);
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(false);
        } else if (export instanceof WebsiteHtmlExport) {
            // cast export
            WebsiteHtmlExport westbsiteExport = (WebsiteHtmlExport) export;

            // general elements
            companyNameField.setText(westbsiteExport.getCompany());
            styleCssUrl.setText(westbsiteExport.getStylesheetUrl());
            exposeShowAgentBox.setSelected(westbsiteExport.isExposeAgentVisible());
            exposeShowContactBox.setSelected(westbsiteExport.isExposeContactVisible());
            exposeShowTermsBox.setSelected(westbsiteExport.isExposeTermsVisible());
            exportLocaleBox.setSelectedLocale(export.getLocale());

            // image elements
            if (westbsiteExport.isImageModeFile()) {
                // The boolean image mode maps to the box order from buildForm(): file mode is
                // index 1 and everything else is index 0.
                imageTypeBox.setSelectedIndex(1);
            } else {
                imageTypeBox.setSelectedIndex(0);
            }
            exportMimeTypesButton.clearSelection();
            exportMimeTypesButton.setEnabled(imageTypeBox.getSelectedIndex() > 0);
            if (exportMimeTypesButton.isEnabled()) {
                // MIME types are marked only in file mode; otherwise all items stay cleared after
                // clearSelection(). Each item matches when the string form of its MIME type is in
                // the export's set.
                for (JMimeTypeButton.Item menuItem : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                    String mimeType = menuItem.getMimeType().toString();
                    menuItem.setSelected(export.getMimeTypes().contains(mimeType));
                }
            }
            imgColorboxExportBox.setEnabled(westbsiteExport.isImageModeFile());
            imgColorboxExportBox.setSelected(westbsiteExport.isImageExportWithColorbox());

            // feed-export
            feedExportButton.clearSelection();
            feedExportButton.setSelected(FEED_ATOM, westbsiteExport.isAtomFeedExport());
            feedExportButton.setSelected(FEED_IMMOBILIARE, westbsiteExport.isImmobiliareFeedExport());
            feedExportButton.setSelected(FEED_KYERO, westbsiteExport.isKyeroFeedExport());
            feedExportButton.setSelected(FEED_RSS, westbsiteExport.isRssFeedExport());
            feedExportButton.setSelected(FEED_TROVIT, westbsiteExport.isTrovitFeedExport());
            // updateText() runs after the selections are set, so the button label shows the chosen
            // feeds.
            feedExportButton.updateText();
            baseUrlField.setEnabled(feedExportButton.getSelectedKeys().length > 0);
            baseUrlField.setText(baseUrlField.isEnabled() ? westbsiteExport.getBaseUrl() : "http://");

            // map
            if ("osm".equals(westbsiteExport.getMap())) {
                mapTypeBox.setSelectedIndex(1);
            } else if ("google".equals(westbsiteExport.getMap())) {
                mapTypeBox.setSelectedIndex(2);
            } else {
                mapTypeBox.setSelectedIndex(0);
            }

            // add filters
            for (WebsiteExportFilter filter : westbsiteExport.getFilters()) {
                ((DefaultListModel) filterField.getModel()).addElement(new FilterItem(filter));
            }

            // all PDF-setups
            pdfExportBox.removeAllItems();
            pdfExportBox.addItem(null);
            // Setups are put into a TreeMap keyed by name so the box lists them in name order; two
            // setups with the same name keep only the one loaded last. The entry whose id equals
            // the stored setup id is selected, and if none matches the selection is left as it
            // was.
            try {
                Long setupId = westbsiteExport.getPdfSetupId();
                Map<String, PdfSetup> setups = new TreeMap<String, PdfSetup>();
                for (PdfSetup setup : PdfSetup.loadSetups()) {
                    setups.put(setup.getName(), setup);
                }
                for (PdfSetup setup : setups.values()) {
                    pdfExportBox.addItem(setup);
                    if (setupId != null && setupId.equals(setup.getId())) {
                        pdfExportBox.setSelectedIndex(pdfExportBox.getItemCount() - 1);
                    }
                }
            } catch (Exception ex) {
                LOGGER.error("could not load pdf-setups!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }

            // define default-company
            if (companyNameField.getText().trim().length() == 0) {
                try {
                    companyNameField.setText(AgencyAgent.loadAgent().getCompany().getCompanyName());
                } catch (Exception ex) {
                    LOGGER.error("could not load company-name!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                }
            }
        } else {
            // Null was handled above, so getClass() here always has an object.
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }

        // revalidate-form
        validationHandler.init();
    }

    /**
     * Mirrors load(): each widget state is mapped back to the export using the same indexes,
     * option keys and string codes, and other export classes are rejected.
     */
    @Override
    public void save(AbstractExport export) {
        // cast export
        if (export instanceof WebsiteHtmlExport) {
            WebsiteHtmlExport westbsiteExport = (WebsiteHtmlExport) export;

            // general elements
            westbsiteExport.setBaseUrl(baseUrlField.isEnabled() ? baseUrlField.getText().trim() : "");
            westbsiteExport.setCompany(companyNameField.getText().trim());
            westbsiteExport.setImageExportWithColorbox(imgColorboxExportBox.isSelected());
            westbsiteExport.setLanguage(exportLocaleBox.getSelectedLocale());
            westbsiteExport.setExposeAgentVisible(exposeShowAgentBox.isSelected());
            westbsiteExport.setExposeContactVisible(exposeShowContactBox.isSelected());
            westbsiteExport.setExposeTermsVisible(exposeShowTermsBox.isSelected());
            westbsiteExport.setStylesheetUrl(styleCssUrl.getText().trim());

            // image elements
            if (imageTypeBox.getSelectedIndex() == 1) {
                westbsiteExport.setImageMode("file");
            } else {
                westbsiteExport.setImageMode("disabled");
            }
            // The MIME type set is emptied first, so a disabled image mode always saves with no
            // MIME types.
            export.getMimeTypes().clear();
            if (imageTypeBox.getSelectedIndex() > 0) {
                for (JMimeTypeButton.Item menuItem : (List<JMimeTypeButton.Item>) (List) exportMimeTypesButton.getMimeTypeItems()) {
                    if (!menuItem.isSelected()) {
                        continue;
                    }
                    export.getMimeTypes().add(menuItem.getMimeType().toString());
                }
            }

            // feed-export
            westbsiteExport.setAtomFeedExport(feedExportButton.hasSelection(FEED_ATOM));
            westbsiteExport.setImmobiliareFeedExport(feedExportButton.hasSelection(FEED_IMMOBILIARE));
            westbsiteExport.setKyeroFeedExport(feedExportButton.hasSelection(FEED_KYERO));
            westbsiteExport.setRssFeedExport(feedExportButton.hasSelection(FEED_RSS));
            westbsiteExport.setTrovitFeedExport(feedExportButton.hasSelection(FEED_TROVIT));

            // map
            if (mapTypeBox.getSelectedIndex() == 1) {
                westbsiteExport.setMap("osm");
            } else if (mapTypeBox.getSelectedIndex() == 2) {
                westbsiteExport.setMap("google");
            } else {
                westbsiteExport.setMap(null);
            }

            // add filters
            westbsiteExport.getFilters().clear();
            for (int i = 0; i < filterField.getModel().getSize(); i++) {
                FilterItem filterItem = (FilterItem) filterField.getModel().getElementAt(i);
                westbsiteExport.getFilters().add(WebsiteHtmlExport.createFilter(filterItem.getEstateAction(),
                        filterItem.getEstateType()));
            }

            // PDF-setup
            PdfSetup setup = (PdfSetup) pdfExportBox.getSelectedItem();
            // Choosing the null entry, rendered as "don't send", stores a null setup id.
            westbsiteExport.setPdfSetupId(setup != null ? setup.getId() : null);
        } else {
            throw new IllegalArgumentException("invalid export-class: " + export.getClass().getName());
        }
    }

    /**
     * Wraps a WebsiteExportFilter so it can be shown in the JList; being an inner class, it reads
     * label texts from the panel's resource map.
     */
    private final class FilterItem {

        private WebsiteExportFilter filter;

        private FilterItem(String estateAction, String estateType) {
            // Builds the filter from an action and a type name, either of which may be null to
            // mean "all".
            this(WebsiteHtmlExport.createFilter(estateAction, estateType));
        }

        private FilterItem(WebsiteExportFilter filter) {
            this.filter = filter;
        }

        public String getEstateAction() {
            return filter.getEstateAction();
        }

        public String getEstateType() {
            return filter.getEstateType();
        }

        /**
         * Builds "type, action" with a leading space; a null or empty part shows the matching
         * "all" label. For example, type null and action "x" gives " " + label.allEstateTypes + ",
         * " + the translation of "x".
         */
        @Override
        public String toString() {
            String ret = "";

            String estateType = getEstateType();
            if (estateType != null && estateType.length() > 0) {
                ret += OpenEstateUtils.translateEstate(estateType);
            } else {
                ret += resourceMap.getString("label.allEstateTypes");
            }

            ret += ", ";

            String estateAction = getEstateAction();
            if (estateAction != null && estateAction.length() > 0) {
                ret += OpenEstateUtils.translateAction(estateAction);
            } else {
                ret += resourceMap.getString("label.allEstateActions");
            }

            return " " + ret;
        }
    }

    /**
     * The renderer for the entries of the <code>pdfExportBox</code>.
     */
    private class PdfSetupRenderer extends JLabel implements ListCellRenderer {

        /**
         * Creates a new instance of <code>PdfSetupRenderer</code>.
         */
        private PdfSetupRenderer() {
            // Without opaque the label would not paint its background, and selected rows would not
            // be highlighted.
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());

            // Any value that is not a PdfSetup, in practice the null first entry, is shown as the
            // bracketed "don't send" label.
            if (value instanceof PdfSetup) {
                PdfSetup setup = (PdfSetup) value;
                setText(" " + setup.getName());
            } else {
                setText(" [ " + resourceMap.getString("label.expose.pdf.dontSend") + " ]");
            }

            return this;
        }
    }
}
