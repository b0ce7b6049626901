/*
 * Runs a Swing window for exploring the estate API: browsing estate types and their attributes,
 * showing example XML, round-tripping and converting between XML and CSV formats, and editing UI
 * translations. main sets up logging, stderr redirection, the map of UI languages and the look and
 * feel, then builds the frame on the event thread. The constructor wires each button and menu item
 * to a handler. A handler reads the input area, parses it, passes it through a format reader or
 * writer, and prints the result or the exception text into the output area. Static fields hold the
 * current UI bundle and the estate-translation locale, which initResources and initEstateResources
 * push into the components.
 */
package com.jallalio.openestate.impl.utils;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;
import com.jgoodies.looks.windows.WindowsLookAndFeel;
import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateTranslator;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;
import com.jallalio.openestate.impl.csv.is24.IS24CSVReader;
import com.jallalio.openestate.impl.csv.is24.IS24CSVWriter;
import com.jallalio.openestate.impl.xml.IS24XmlReader;
import com.jallalio.openestate.impl.xml.IS24XmlUtils;
import com.jallalio.openestate.impl.xml.IS24XmlWriter;
import com.jallalio.openestate.impl.xml.ImmoXmlReader;
import com.jallalio.openestate.impl.xml.ImmoXmlUtils;
import com.jallalio.openestate.impl.xml.ImmoXmlWriter;
import com.jallalio.openestate.impl.xml.ImmobiliareUtils;
import com.jallalio.openestate.impl.xml.ImmobiliareWriter;
import com.jallalio.openestate.impl.xml.OpenImmoReader;
import com.jallalio.openestate.impl.xml.OpenImmoUtils;
import com.jallalio.openestate.impl.xml.OpenImmoWriter;
import com.jallalio.openestate.impl.xml.TrovitUtils;
import com.jallalio.openestate.impl.xml.TrovitWriter;
import com.jallalio.openestate.impl.xml.immobiliare.Feed;
import com.jallalio.openestate.impl.xml.immoxml.Immoxml;
import com.jallalio.openestate.impl.xml.is24.IS24ImmobilienTransfer;
import com.jallalio.openestate.impl.xml.is24.ImmobilienTransferTyp;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.impl.xml.trovit.Trovit;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.Gutter;
import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * Development tool for the OpenEstate-API.
 */
public class DevelopmentTool extends JFrame {

    /**
     * Package-containing path for embedded resources.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/impl/utils/resources/";

    /**
     * Logger for this class
     */
    private static final Logger LOGGER = Logger.getLogger(DevelopmentTool.class);

    /**
     * Default translation used, when no definitions for current locale are
     * available.
     */
    private static final Locale DEFAULT_TRANSLATION = Locale.ENGLISH;

    /**
     * Locale for estate-type translation.
     */
    private static Locale estateLocale = null;

    /**
     * Locale for resource translation.
     */
    private static Locale resourceLocale = null;

    /**
     * Resource-bundle for current locale.
     */
    private static ResourceBundle resourceLocaleBundle = null;

    /**
     * Supported resource-locales.
     */
    private static Map<String, Locale> resourceLocales = null;

    /**
     * OpenEstate-ID.
     */
    private static final int OPENESTATE = 0;

    /**
     * OpenImmo-ID.
     */
    private static final int OPENIMMO = 1;

    /**
     * ImmoXML-ID.
     */
    private static final int IMMOXML = 2;

    /**
     * ImmobilienScout24-ID.
     */
    private static final int IS24_XML = 3;

    /**
     * ImmobilienScout24-ID.
     */
    private static final int IS24_CSV = 4;

    /**
     * Column-ID for the "Group"-column.
     */
    private static final int ATTRIBS_COLUMN_GROUP = 0;

    /**
     * Column-ID for the "Attribute"-column.
     */
    private static final int ATTRIBS_COLUMN_ATTRIB = 1;

    /**
     * Column-ID for the "Translation"-column.
     */
    private static final int ATTRIBS_COLUMN_TRANSLATION = 2;

    /**
     * Column-ID for the "Type"-column.
     */
    private static final int ATTRIBS_COLUMN_TYPE = 3;

    /**
     * Column-ID for the "Type options"-column.
     */
    private static final int ATTRIBS_COLUMN_TYPE_OPTIONS = 4;

    /**
     * Column-ID for the "Is Required"-column.
     */
    private static final int ATTRIBS_COLUMN_IS_REQUIRED = 5;

    /**
     * Column-ID for the "Is Multiple"-column.
     */
    private static final int ATTRIBS_COLUMN_IS_COMPLEX = 6;

    /**
     * Column-NAMES for attribute-properties.
     */
    private static final Map<Integer, String> ATTRIBS_COLUMN_NAMES = new HashMap<>();

    /**
     * Column-CLASSES for attribute-properties.
     */
    private static final Map<Integer, Class> ATTRIBS_COLUMN_CLASSES;

    static {
        // Each column ID maps to a resource key, not to display text. getColumnName in
        // AttribTableModel looks the key up in the current bundle each time a header is asked for.
        // The IDs 0 to 6 are also table column indices and TreeMap keys in buildRow, so they must
        // stay contiguous. Every ID needs an entry here, because the table's column count is taken
        // from the size of this map.
        ATTRIBS_COLUMN_NAMES.put(ATTRIBS_COLUMN_GROUP, "col.attribs.group");
        ATTRIBS_COLUMN_NAMES.put(ATTRIBS_COLUMN_ATTRIB, "col.attribs.attrib");
        ATTRIBS_COLUMN_NAMES.put(ATTRIBS_COLUMN_TRANSLATION, "col.attribs.translation");
        ATTRIBS_COLUMN_NAMES.put(ATTRIBS_COLUMN_TYPE, "col.attribs.type");
        ATTRIBS_COLUMN_NAMES.put(ATTRIBS_COLUMN_TYPE_OPTIONS, "col.attribs.options");
        ATTRIBS_COLUMN_NAMES.put(ATTRIBS_COLUMN_IS_REQUIRED, "col.attribs.required");
        ATTRIBS_COLUMN_NAMES.put(ATTRIBS_COLUMN_IS_COMPLEX, "col.attribs.multiple");

        // The two Boolean entries, for the required and multiple columns, let JTable's default
        // renderer draw check boxes. The other five columns render as plain strings.
        // getColumnClass returns null for any ID that is not in this map.
        ATTRIBS_COLUMN_CLASSES = new HashMap<>();
        ATTRIBS_COLUMN_CLASSES.put(ATTRIBS_COLUMN_GROUP, String.class);
        ATTRIBS_COLUMN_CLASSES.put(ATTRIBS_COLUMN_ATTRIB, String.class);
        ATTRIBS_COLUMN_CLASSES.put(ATTRIBS_COLUMN_TRANSLATION, String.class);
        ATTRIBS_COLUMN_CLASSES.put(ATTRIBS_COLUMN_TYPE, String.class);
        ATTRIBS_COLUMN_CLASSES.put(ATTRIBS_COLUMN_TYPE_OPTIONS, String.class);
        ATTRIBS_COLUMN_CLASSES.put(ATTRIBS_COLUMN_IS_REQUIRED, Boolean.class);
        ATTRIBS_COLUMN_CLASSES.put(ATTRIBS_COLUMN_IS_COMPLEX, Boolean.class);
    }

    /**
     * Model to install all available actions into the {@code estateActionBox}.
     *
     * @see #estateActionBox
     */
    private DefaultComboBoxModel estateActionBoxModel = null;

    /**
     * Model to list all contained translations of the current selected locale.
     *
     * @see #defaultTranslationLanguageBox
     * @see #translationsTable
     */
    private DefaultTableModel translationsTableModel = null;

    /**
     * The estate-type, that is currently in focus.
     */
    private OpenEstateType selectedEstateType = null;

    private javax.swing.JEditorPane aboutAuthorsEditor;
    private javax.swing.JScrollPane aboutAuthorsScroller;
    private javax.swing.JEditorPane aboutDescriptionEditor;
    private javax.swing.JScrollPane aboutDescriptionScroller;
    private javax.swing.JEditorPane aboutLibrariesEditor;
    private javax.swing.JScrollPane aboutLibrariesScroller;
    private javax.swing.JPanel aboutPanel;
    private javax.swing.JEditorPane aboutPartnersEditor;
    private javax.swing.JScrollPane aboutPartnersScroller;
    private javax.swing.JTabbedPane aboutTabPanel;
    private javax.swing.JEditorPane aboutTermsEditor;
    private javax.swing.JScrollPane aboutTermsScroller;
    private javax.swing.JLabel aboutTitleLabel;
    /**
     * These menus and the convert_* items are created and nested in initComponents and get their
     * handlers in the constructor. Their captions are first set from the bundle for the JVM
     * default locale and are set again by initResources on every change of UI language.
     */
    private javax.swing.JMenu convertIS24CSVMenu;
    private javax.swing.JMenu convertIS24XMLMenu;
    private javax.swing.JMenu convertImmoXmlMenu;
    private javax.swing.JMenu convertOpenEstateAgencyMenu;
    private javax.swing.JMenu convertOpenEstateTransferMenu;
    private javax.swing.JMenu convertOpenImmoMenu;
    private javax.swing.JMenuItem convert_IS24CSV_to_OEA;
    private javax.swing.JMenuItem convert_IS24CSV_to_OET;
    private javax.swing.JMenuItem convert_IS24XML_to_OEA;
    private javax.swing.JMenuItem convert_IS24XML_to_OET;
    private javax.swing.JMenuItem convert_IX_to_OEA;
    private javax.swing.JMenuItem convert_IX_to_OET;
    private javax.swing.JMenuItem convert_OEA_to_IS24CSV;
    private javax.swing.JMenuItem convert_OEA_to_IS24XML;
    private javax.swing.JMenuItem convert_OEA_to_IX;
    private javax.swing.JMenuItem convert_OEA_to_Immobiliare;
    private javax.swing.JMenuItem convert_OEA_to_OI;
    private javax.swing.JMenuItem convert_OEA_to_Trovit;
    private javax.swing.JMenuItem convert_OET_to_IS24CSV;
    private javax.swing.JMenuItem convert_OET_to_IS24XML;
    private javax.swing.JMenuItem convert_OET_to_IX;
    private javax.swing.JMenuItem convert_OET_to_Immobiliare;
    private javax.swing.JMenuItem convert_OET_to_OI;
    private javax.swing.JMenuItem convert_OET_to_Trovit;
    private javax.swing.JMenuItem convert_OI_to_OEA;
    private javax.swing.JMenuItem convert_OI_to_OET;
    private javax.swing.JButton converterButton;
    private javax.swing.JPopupMenu converterMenu;
    private javax.swing.JButton defaultTranslationButton;
    /**
     * The items are Locale objects, from OpenEstateLocaleComboBox. loadTranslationFromResource
     * casts the selection to Locale to choose which default bundle fills the translations table,
     * and the constructor preselects the entry matching the UI language.
     */
    private javax.swing.JComboBox defaultTranslationLanguageBox;
    /**
     * loadEstateType fills this box. Index 0 always holds a placeholder String, and every later
     * index holds a JEstateActionItem. The example button handler relies on this layout and casts
     * the selection only when the index is above 0.
     */
    private javax.swing.JComboBox estateActionBox;
    private javax.swing.JTabbedPane estateAttribsTabPanel;
    private javax.swing.JButton estateExampleButton;
    /**
     * Its action listener passes the selected Locale to initEstateResources. That call
     * retranslates the estate-type tree and rebuilds the attribute tabs of the currently selected
     * type.
     */
    private javax.swing.JComboBox estateLanguageBox;
    private javax.swing.JPanel estateTypePanel;
    private javax.swing.JScrollPane estateTypeScrollPane;
    /**
     * Its model is a JEstateTypeTreeModel whose nodes are JEstateTypeTreeNode objects. Both
     * initEstateResources and the selection listener cast to these types.
     */
    private javax.swing.JTree estateTypeTree;
    private javax.swing.JMenuItem example_Agency;
    private javax.swing.JMenuItem example_Agent;
    private javax.swing.JMenuItem example_Estate;
    private javax.swing.JMenuItem example_TransferFull;
    private javax.swing.JMenuItem example_TransferPart;
    private javax.swing.JButton examplesButton;
    private javax.swing.JPopupMenu examplesPopupMenu;
    private javax.swing.JMenuBar mainMenuBar;
    /**
     * Tabs are added in initComponents in this order: about, estate types, examples,
     * serialization, translations. initResources retitles them by index 0 to 4, and the estate
     * example handler jumps to index 2, so reordering tabs means updating both places.
     */
    private javax.swing.JTabbedPane mainTabPanel;
    private javax.swing.JButton openTranslationButton;
    private javax.swing.JMenu programLanguageMenu;
    private javax.swing.JMenu programMenu;
    private javax.swing.JMenuItem programQuitMenuItem;
    private javax.swing.JButton saveTranslationButton;
    private javax.swing.JButton serializationButton;
    private javax.swing.JScrollPane serializationInputScrollPane;
    /**
     * This is the single input for every serialize_* and convert_* handler. Each handler trims the
     * text first and treats an empty result as a request to start from an empty object or to
     * produce no output.
     */
    private org.fife.ui.rsyntaxtextarea.RSyntaxTextArea serializationInputTextArea;
    private javax.swing.JPopupMenu serializationMenu;
    private javax.swing.JScrollPane serializationOutputScrollPane;
    /**
     * This area receives either the converted text or, when an exception occurs, the text from
     * OpenEstateUtils.writeException. Errors therefore appear in the place where the result would
     * have been.
     */
    private org.fife.ui.rsyntaxtextarea.RSyntaxTextArea serializationOutputTextArea;
    private javax.swing.JMenuItem serialize_IS24CSV;
    private javax.swing.JMenuItem serialize_IS24XML;
    private javax.swing.JMenuItem serialize_IX;
    private javax.swing.JMenuItem serialize_OE;
    private javax.swing.JMenuItem serialize_OI;
    private javax.swing.JPanel translationsPanel;
    private javax.swing.JScrollPane translationsScrollPane;
    /**
     * Column 0 holds resource keys and column 1 their texts, and only column 1 can be edited.
     * loadTranslation fills the rows in sorted key order, and saveTranslation writes them back out
     * in table order.
     */
    private javax.swing.JTable translationsTable;
    private javax.swing.JPanel xmlExamplePanel;
    private javax.swing.JScrollPane xmlExampleScrollPane;
    /**
     * The area is created in the field initializer so the constructor can wrap it in an
     * RTextScrollPane before initComponents runs. The other two syntax areas are created at the
     * start of the constructor for the same reason.
     */
    private org.fife.ui.rsyntaxtextarea.RSyntaxTextArea xmlExampleTextArea = new RSyntaxTextArea();
    private javax.swing.JPanel xmlSerializationPanel;
    private javax.swing.JSplitPane xmlSerializationSplitter;

    /**
     * Creates this form.
     *
     * @throws org.dom4j.DocumentException on XML-errors
     * @throws OpenEstateException on internal errors
     * @throws java.io.IOException on IO-errors
     */
    private DevelopmentTool() throws DocumentException, OpenEstateException, IOException {
        // initComponents assigns these fields to themselves and then calls setBorder, setName and
        // setViewportView on them, so the areas and their scroll panes must already exist. If they
        // were created later, those calls would hit null fields.
        xmlExampleScrollPane = new RTextScrollPane(xmlExampleTextArea);
        serializationInputTextArea = new RSyntaxTextArea();
        serializationInputScrollPane = new RTextScrollPane(serializationInputTextArea);
        serializationOutputTextArea = new RSyntaxTextArea();
        serializationOutputScrollPane = new RTextScrollPane(serializationOutputTextArea);

        // initComponents has to come first, because every listener and text setter below touches
        // the components it creates.
        initComponents();
        setLocationRelativeTo(null);

        // A missing or unreadable icon resource does not stop startup. ImageIO.read throws for a
        // null URL or bad image data, and the catch then clears the icon and logs a warning.
        try {
            setIconImage(ImageIO.read(DevelopmentTool.class.getResource(RESOURCE_PATH + "DevTool.png")));
        } catch (Exception e) {
            setIconImage(null);
            LOGGER.warn("could not load frame-icon!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }

        serializationInputTextArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_XML);
        serializationInputTextArea.add(new Gutter(serializationInputTextArea));

        serializationOutputTextArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_XML);
        xmlExampleTextArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_XML);

        // add program language menu
        JRadioButtonMenuItem defaultItem = null;
        // The menu gets one radio item for each entry of resourceLocales, which main fills before
        // the frame is built. The item whose language matches the JVM default locale starts
        // selected and loads its bundle at once. The English item is kept as the fallback. A
        // single ButtonGroup keeps at most one language checked.
        ButtonGroup group = new ButtonGroup();
        for (final Locale l : resourceLocales.values()) {
            final JRadioButtonMenuItem languageItem = new JRadioButtonMenuItem(l.getDisplayLanguage(l));
            // The match is on language code only, so a JVM default of de_AT selects whichever
            // German locale main stored under the key de.
            languageItem.setSelected(l.getLanguage().equals(Locale.getDefault().getLanguage()));
            languageItem.setIcon(OpenEstateUtils.getFlagIcon(l));
            if (languageItem.isSelected()) {
                // The JVM default locale is passed here instead of l. setResourceLocale therefore
                // stores the full default locale, such as de_AT, and hands it to the
                // ResourceBundle lookup.
                initResources(Locale.getDefault());
            }

            if (l.getLanguage().equals(DEFAULT_TRANSLATION.getLanguage())) {
                defaultItem = languageItem;
            }

            group.add(languageItem);
            programLanguageMenu.add(languageItem);
            // The listener captures the final loop variable l, so each item reloads the UI texts
            // for its own locale when clicked.
            languageItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt) {
                    initResources(l);
                }
            });
        }
        // If no item matched the default language, the group has no selection and getSelection
        // returns null. The English item is then checked, and initResources(null) loads the
        // default translation, because setResourceLocale maps null to DEFAULT_TRANSLATION. If main
        // found no English properties file, startup fails with OpenEstateException.
        if (group.getSelection() == null || !group.getSelection().isSelected()) {
            LOGGER.debug("fallback to default language...");
            if (defaultItem == null) {
                throw new OpenEstateException("could not find default translation!");
            }
            defaultItem.setSelected(true);
            initResources(null);
        }

        // init estate-action-box
        estateActionBoxModel = new DefaultComboBoxModel();
        estateActionBox.setModel(estateActionBoxModel);
        estateActionBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // Index 0 is the placeholder label and -1 means nothing is selected, so the button
                // is enabled only for a real action. The listener also runs when loadEstateType
                // resets the box to index 0, which disables the button whenever a new estate type
                // is shown.
                if (estateActionBox.getSelectedIndex() <= 0) {
                    estateExampleButton.setEnabled(false);
                } else {
                    estateExampleButton.setEnabled(true);
                }
            }
        });

        // init estate-type-tree
        estateTypeTree.setRootVisible(false);
        // The model must be a JEstateTypeTreeModel and must be installed before
        // initEstateResources runs further down, because that method casts it back to set the
        // translation locale.
        estateTypeTree.setModel(new JEstateTypeTreeModel());
        estateTypeTree.addTreeSelectionListener(new TreeSelectionListener() {

            @Override
            public void valueChanged(TreeSelectionEvent evt) {
                // Selection events also fire when the selection is cleared, so a null path is
                // ignored. Otherwise the last path component is a JEstateTypeTreeNode, and its
                // estate type fills the attribute tabs.
                if (estateTypeTree.getSelectionPath() == null) {
                    return;
                }
                JEstateTypeTreeNode component = (JEstateTypeTreeNode) estateTypeTree.getSelectionPath().getLastPathComponent();
                if (component == null) {
                    return;
                }

                loadEstateType(component.getEstateType());
            }
        });

        // init estate-language
        for (Locale locale : OpenEstateUtils.getAvailableLocales()) {
            // This picks the estate-translation locale whose language matches the loaded UI
            // bundle, and sets it in both language boxes. For example, a German UI bundle selects
            // the German entry. If several available locales share that language, each match runs
            // initEstateResources and the last one wins. If none matches, estateLocale stays null.
            if (locale.getLanguage().equals(resourceLocaleBundle.getLocale().getLanguage())) {
                estateLanguageBox.setSelectedItem(locale);
                defaultTranslationLanguageBox.setSelectedItem(locale);
                initEstateResources(locale);
            }
        }

        // load default translation
        translationsTableModel = (DefaultTableModel) translationsTable.getModel();
        loadTranslationFromResource();

        // init HyperlinkListener for info-panels
        HyperlinkListener hyperlinkListener = new HyperlinkListener() {

            @Override
            public void hyperlinkUpdate(HyperlinkEvent evt) {
                if (HyperlinkEvent.EventType.ACTIVATED.equals(evt.getEventType())) {
                    DevelopmentTool.this.openURL(evt.getURL());
                }
            }
        };
        aboutAuthorsEditor.addHyperlinkListener(hyperlinkListener);
        aboutDescriptionEditor.addHyperlinkListener(hyperlinkListener);
        aboutLibrariesEditor.addHyperlinkListener(hyperlinkListener);
        aboutPartnersEditor.addHyperlinkListener(hyperlinkListener);
        aboutTermsEditor.addHyperlinkListener(hyperlinkListener);

        // init examples button
        examplesButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // The popup opens just below the button, shifted a third of the button's width in
                // from its left edge.
                examplesPopupMenu.show(examplesButton, examplesButton.getSize().width / 3, examplesButton.getSize().height);
            }
        });

        // init example menu
        example_Agency.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadExampleAgency();
            }
        });
        example_Agent.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadExampleAgent();
            }
        });
        example_Estate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // Errors thrown while ExampleFactory creates the estate are only logged here.
                // Serialization errors are handled inside loadExampleEstate(EstateImpl), which
                // writes them into the text area.
                try {
                    loadExampleEstate();
                } catch (Exception e) {
                    LOGGER.error("Example-Error!");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                }
            }
        });
        estateExampleButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // selectedEstateType stays null until a tree node has been chosen, and index 0 is
                // the placeholder label, so both cases have nothing to build an example from.
                if (selectedEstateType == null || estateActionBox.getSelectedIndex() <= 0) {
                    return;
                }

                try {
                    // The action key of the chosen JEstateActionItem and the selected estate type
                    // are passed to ExampleFactory. The resulting estate is shown on main tab
                    // index 2, the tab that holds xmlExampleTextArea.
                    String action = ((JEstateActionItem) estateActionBox.getSelectedItem()).getKey();
                    EstateImpl estate = ExampleFactory.createEstate(selectedEstateType, action);
                    loadExampleEstate(estate);
                    mainTabPanel.setSelectedIndex(2);
                } catch (Exception e) {
                    LOGGER.error("Example-Error!");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                }
            }
        });
        example_TransferPart.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadExampleTransfer(false);
            }
        });
        example_TransferFull.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadExampleTransfer(true);
            }
        });

        // init xml-serialization menu
        serializationButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                serializationMenu.show(serializationButton, 0, serializationButton.getSize().height);
            }
        });

        // Each serialize_* item calls loadXMLSerialization with one of the five format IDs. The
        // input is parsed and written back in the same format, so the output shows how that
        // format's parser and writer handle it.
        serialize_OE.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadXMLSerialization(OPENESTATE);
            }
        });

        serialize_OI.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadXMLSerialization(OPENIMMO);
            }
        });

        serialize_IX.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadXMLSerialization(IMMOXML);
            }
        });

        serialize_IS24XML.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadXMLSerialization(IS24_XML);
            }
        });

        serialize_IS24CSV.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                loadXMLSerialization(IS24_CSV);
            }
        });

        // init xml-converter menu
        converterButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                converterMenu.show(converterButton, 0, converterButton.getSize().height);
            }
        });

        // This pattern is shared by the convert handlers that read OpenEstate XML. Empty input
        // yields an empty AgencyImpl, so the writer's output for an empty agency is shown.
        // Otherwise dom4j parses the text and AgencyImpl is built from the Document.
        // OpenImmoWriter maps it to an Openimmo JAXB tree, and the marshaller from OpenImmoUtils
        // prints it into a string that replaces the output. Any exception from parsing, mapping or
        // marshalling is logged and shown in the output area instead.
        convert_OEA_to_OI.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    AgencyImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new AgencyImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new AgencyImpl(doc);
                    }

                    OpenImmoWriter openImmoWriter = new OpenImmoWriter();
                    Openimmo openImmo = openImmoWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller openImmoMarshaller = OpenImmoUtils.createMarshaller();
                    openImmoMarshaller.marshal(openImmo, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-agency => openindex");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Same flow as the agency handler above, except that the input is built into a
        // TransferImpl and OpenImmoWriter is called with that.
        convert_OET_to_OI.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    TransferImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new TransferImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new TransferImpl(doc);
                    }

                    OpenImmoWriter openImmoWriter = new OpenImmoWriter();
                    Openimmo openImmo = openImmoWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller openImmoMarshaller = OpenImmoUtils.createMarshaller();
                    openImmoMarshaller.marshal(openImmo, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-transfer => openindex");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // This is the reverse direction. Empty input becomes an empty Openimmo from the JAXB
        // factory; otherwise OpenImmoUtils.unmarshallWithoutNamespace parses the text.
        // OpenImmoReader.readAgency maps the tree to an AgencyImpl, and
        // OpenEstateUtils.serializeToXML prints it into the output area.
        convert_OI_to_OEA.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    Openimmo openImmo = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openImmo = OpenImmoUtils.getFactory().createOpenimmo();
                    } else {
                        openImmo = (Openimmo) OpenImmoUtils.unmarshallWithoutNamespace(new StringReader(xml));
                    }

                    OpenImmoReader openImmoReader = new OpenImmoReader();
                    AgencyImpl openEstate = openImmoReader.readAgency(openImmo);

                    StringWriter writer = new StringWriter();
                    OpenEstateUtils.serializeToXML(openEstate, writer, true);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openindex => openestate-agency");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Same as the handler above, but readTransfer maps the Openimmo tree to a TransferImpl.
        convert_OI_to_OET.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    Openimmo openImmo = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openImmo = OpenImmoUtils.getFactory().createOpenimmo();
                    } else {
                        openImmo = (Openimmo) OpenImmoUtils.unmarshallWithoutNamespace(new StringReader(xml));
                    }

                    OpenImmoReader openImmoReader = new OpenImmoReader();
                    TransferImpl openEstate = openImmoReader.readTransfer(openImmo);

                    StringWriter writer = new StringWriter();
                    OpenEstateUtils.serializeToXML(openEstate, writer, true);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openindex => openestate-transfer");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });

        // ImmoXmlWriter maps the AgencyImpl to an Immoxml JAXB tree, which the marshaller from
        // ImmoXmlUtils prints.
        convert_OEA_to_IX.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    AgencyImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new AgencyImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new AgencyImpl(doc);
                    }

                    ImmoXmlWriter immoXmlWriter = new ImmoXmlWriter();
                    Immoxml immo = immoXmlWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller immoXmlMarshaller = ImmoXmlUtils.createMarshaller();
                    immoXmlMarshaller.marshal(immo, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-agency => immoxml");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Transfer variant of the handler above: the input becomes a TransferImpl before
        // ImmoXmlWriter runs.
        convert_OET_to_IX.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    TransferImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new TransferImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new TransferImpl(doc);
                    }

                    ImmoXmlWriter immoXmlWriter = new ImmoXmlWriter();
                    Immoxml immo = immoXmlWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller immoXmlMarshaller = ImmoXmlUtils.createMarshaller();
                    immoXmlMarshaller.marshal(immo, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-transfer => immoxml");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Unlike the OpenImmo path, this input goes through a plain JAXB unmarshaller from
        // ImmoXmlUtils, and the result is cast straight to Immoxml. Input whose root unmarshals to
        // another type fails the cast, and the ClassCastException is shown in the output area like
        // any other error.
        convert_IX_to_OEA.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    Immoxml immoxml = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        immoxml = ImmoXmlUtils.getFactory().createImmoxml();
                    } else {
                        Unmarshaller unmarshaller = ImmoXmlUtils.createUnmarshaller();
                        immoxml = (Immoxml) unmarshaller.unmarshal(new StringReader(xml));
                    }

                    ImmoXmlReader immoXmlReader = new ImmoXmlReader();
                    AgencyImpl openEstate = immoXmlReader.readAgency(immoxml);

                    StringWriter writer = new StringWriter();
                    OpenEstateUtils.serializeToXML(openEstate, writer, true);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert immoxml => openestate-agency");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Same parsing as the handler above; readTransfer produces a TransferImpl instead of an
        // agency.
        convert_IX_to_OET.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    Immoxml immoxml = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        immoxml = ImmoXmlUtils.getFactory().createImmoxml();
                    } else {
                        Unmarshaller unmarshaller = ImmoXmlUtils.createUnmarshaller();
                        immoxml = (Immoxml) unmarshaller.unmarshal(new StringReader(xml));
                    }

                    ImmoXmlReader immoXmlReader = new ImmoXmlReader();
                    TransferImpl openEstate = immoXmlReader.readTransfer(immoxml);

                    StringWriter writer = new StringWriter();
                    OpenEstateUtils.serializeToXML(openEstate, writer, true);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert immoxml => openestate-transfer");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });

        // IS24CSVWriter writes directly into the StringWriter rather than returning an object to
        // marshal. The caret is moved to 0 so the output opens scrolled to its first line.
        convert_OEA_to_IS24CSV.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    AgencyImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new AgencyImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new AgencyImpl(doc);
                    }

                    IS24CSVWriter csvWriter = new IS24CSVWriter();
                    StringWriter writer = new StringWriter();
                    csvWriter.write(writer, openEstate);

                    serializationOutputTextArea.setText(writer.toString());
                    serializationOutputTextArea.setCaretPosition(0);
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-agency => is24-csv");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Transfer variant of the CSV export above: empty input exports an empty TransferImpl.
        convert_OET_to_IS24CSV.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    TransferImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new TransferImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new TransferImpl(doc);
                    }

                    IS24CSVWriter csvWriter = new IS24CSVWriter();
                    StringWriter writer = new StringWriter();
                    csvWriter.write(writer, openEstate);

                    serializationOutputTextArea.setText(writer.toString());
                    serializationOutputTextArea.setCaretPosition(0);
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-transfer => is24-csv");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // For CSV input the target object is created first, and IS24CSVReader fills it. Empty
        // input skips the reader, so the output is the XML of an empty agency.
        convert_IS24CSV_to_OEA.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    AgencyImpl openEstate = new AgencyImpl();
                    String csv = serializationInputTextArea.getText().trim();
                    if (csv.length() > 0) {
                        IS24CSVReader csvReader = new IS24CSVReader();
                        csvReader.read(new StringReader(csv), openEstate);
                    }

                    StringWriter writer = new StringWriter();
                    OpenEstateUtils.serializeToXML(openEstate, writer, true);

                    serializationOutputTextArea.setText(writer.toString());
                    serializationOutputTextArea.setCaretPosition(0);
                } catch (Exception e) {
                    LOGGER.error("could not convert is24-csv => openestate-agency");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Same as above, but the CSV rows are read into a TransferImpl.
        convert_IS24CSV_to_OET.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    TransferImpl openEstate = new TransferImpl();
                    String csv = serializationInputTextArea.getText().trim();
                    if (csv.length() > 0) {
                        IS24CSVReader csvReader = new IS24CSVReader();
                        csvReader.read(new StringReader(csv), openEstate);
                    }

                    StringWriter writer = new StringWriter();
                    OpenEstateUtils.serializeToXML(openEstate, writer, true);

                    serializationOutputTextArea.setText(writer.toString());
                    serializationOutputTextArea.setCaretPosition(0);
                } catch (Exception e) {
                    LOGGER.error("could not convert is24-csv => openestate-transfer");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });

        // IS24XmlWriter returns an IS24ImmobilienTransfer, which the marshaller from IS24XmlUtils
        // prints.
        convert_OEA_to_IS24XML.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    AgencyImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new AgencyImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new AgencyImpl(doc);
                    }

                    IS24XmlWriter is24XmlWriter = new IS24XmlWriter();
                    IS24ImmobilienTransfer is24 = is24XmlWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller is24Marshaller = IS24XmlUtils.createMarshaller();
                    is24Marshaller.marshal(is24, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-agency => is24-xml");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Transfer variant of the IS24 XML export above.
        convert_OET_to_IS24XML.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    TransferImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new TransferImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new TransferImpl(doc);
                    }

                    IS24XmlWriter is24XmlWriter = new IS24XmlWriter();
                    IS24ImmobilienTransfer is24 = is24XmlWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller is24Marshaller = IS24XmlUtils.createMarshaller();
                    is24Marshaller.marshal(is24, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-transfer => is24-xml");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // The IS24 unmarshaller returns a JAXBElement wrapper, so the transfer data is taken out
        // with getValue. For empty input, a wrapper is built by hand around an empty
        // ImmobilienTransferTyp under a fixed qualified element name, so the reader can run on it
        // without a special case.
        convert_IS24XML_to_OEA.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    @SuppressWarnings("unchecked")
                    JAXBElement<ImmobilienTransferTyp> is24;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        is24 = new JAXBElement<ImmobilienTransferTyp>(new QName("http://www.immobilienscout24.de/immobilientransfer", "IS24ImmobilienTransfer"), ImmobilienTransferTyp.class, IS24XmlUtils.getFactory().createImmobilienTransferTyp());
                    } else {
                        Unmarshaller is24Unmarshaller = IS24XmlUtils.createUnmarshaller();
                        is24 = (JAXBElement<ImmobilienTransferTyp>) is24Unmarshaller.unmarshal(new StringReader(xml));
                    }

                    IS24XmlReader is24XmlReader = new IS24XmlReader();
                    AgencyImpl openEstate = is24XmlReader.readAgency(is24.getValue());

                    StringWriter writer = new StringWriter();
                    OpenEstateUtils.serializeToXML(openEstate, writer, true);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert is24-xml => openestate-agency");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Same unwrapping as the handler above; readTransfer builds a TransferImpl.
        convert_IS24XML_to_OET.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    @SuppressWarnings("unchecked")
                    JAXBElement<ImmobilienTransferTyp> is24;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        is24 = new JAXBElement<ImmobilienTransferTyp>(new QName("http://www.immobilienscout24.de/immobilientransfer", "IS24ImmobilienTransfer"), ImmobilienTransferTyp.class, IS24XmlUtils.getFactory().createImmobilienTransferTyp());
                    } else {
                        Unmarshaller is24Unmarshaller = IS24XmlUtils.createUnmarshaller();
                        is24 = (JAXBElement<ImmobilienTransferTyp>) is24Unmarshaller.unmarshal(new StringReader(xml));
                    }

                    IS24XmlReader is24XmlReader = new IS24XmlReader();
                    TransferImpl openEstate = is24XmlReader.readTransfer(is24.getValue());

                    StringWriter writer = new StringWriter();
                    OpenEstateUtils.serializeToXML(openEstate, writer, true);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert is24-xml => openestate-transfer");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });

        // The Trovit tree is printed through TrovitUtils.marshallWithCDATA, which receives the
        // marshaller from TrovitUtils, instead of through a direct marshal call.
        convert_OEA_to_Trovit.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    AgencyImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new AgencyImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new AgencyImpl(doc);
                    }

                    TrovitWriter trovitWriter = new TrovitWriter();
                    Trovit trovit = trovitWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller trovitMarshaller = TrovitUtils.createMarshaller();
                    TrovitUtils.marshallWithCDATA(trovitMarshaller, trovit, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-agency => immoxml");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Transfer variant of the Trovit export above.
        convert_OET_to_Trovit.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    TransferImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new TransferImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new TransferImpl(doc);
                    }

                    TrovitWriter trovitWriter = new TrovitWriter();
                    Trovit trovit = trovitWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller trovitMarshaller = TrovitUtils.createMarshaller();
                    TrovitUtils.marshallWithCDATA(trovitMarshaller, trovit, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-transfer => immoxml");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });

        // ImmobiliareWriter maps the agency to a Feed object, which the marshaller from
        // ImmobiliareUtils prints.
        convert_OEA_to_Immobiliare.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    AgencyImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new AgencyImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new AgencyImpl(doc);
                    }

                    ImmobiliareWriter immobiliareWriter = new ImmobiliareWriter();
                    Feed feed = immobiliareWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller immobiliareMarshaller = ImmobiliareUtils.createMarshaller();
                    immobiliareMarshaller.marshal(feed, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-agency => immoxml");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });
        // Transfer variant of the export above.
        convert_OET_to_Immobiliare.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                try {
                    TransferImpl openEstate = null;
                    String xml = serializationInputTextArea.getText().trim();
                    if (xml.length() == 0) {
                        openEstate = new TransferImpl();
                    } else {
                        Document doc = (new SAXReader()).read(new StringReader(xml));
                        openEstate = new TransferImpl(doc);
                    }

                    ImmobiliareWriter immobiliareWriter = new ImmobiliareWriter();
                    Feed feed = immobiliareWriter.write(openEstate);

                    StringWriter writer = new StringWriter();
                    Marshaller immobiliareMarshaller = ImmobiliareUtils.createMarshaller();
                    immobiliareMarshaller.marshal(feed, writer);

                    serializationOutputTextArea.setText(writer.toString());
                } catch (Exception e) {
                    LOGGER.error("could not convert openestate-transfer => immoxml");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                    serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
                }
            }
        });

        // init translation buttons
        defaultTranslationButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Reloading the default replaces every row of the translations table, so it runs
                // only when the user answers yes. No, Cancel and closing the dialog all return
                // without changes.
                if (JOptionPane.showConfirmDialog(null, getResourceValue("question.reallyLoadDefaultTranslation")) != JOptionPane.YES_OPTION) {
                    return;
                }
                loadTranslationFromResource();
            }
        });
        openTranslationButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                loadTranslationFromFile();
            }
        });
        saveTranslationButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                saveTranslation();
            }
        });

        // Ends the JVM at once with status 0. Closing the frame has the same effect, because its
        // close operation is EXIT_ON_CLOSE.
        programQuitMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                System.exit(0);
            }
        });

        // The selected item is cast to Locale, the item type of OpenEstateLocaleComboBox. The new
        // locale retranslates the tree and the attribute tabs of the selected type.
        estateLanguageBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                initEstateResources((Locale) estateLanguageBox.getSelectedItem());
            }
        });
    }

    /**
     * Builds the html code for the "Authors-Info" page.
     *
     * @return html-code for the html page
     */
    private String buildAuthorsPage() {
        try {
            Map<String, String> i18nMap = new TreeMap<String, String>();
            Map<String, URL> i18nUrlMap = new HashMap<String, URL>();

            // Translators are grouped by name. The TreeMap sorts names alphabetically and gathers
            // a comma-separated list of display languages, and only the first entry per name
            // contributes a website. For example, one translator registered for German and French
            // gets the value "German, French". The names are shown in the UI language, because
            // setResourceLocale made it the JVM default.
            for (OpenEstateTranslator trans : OpenEstateUtils.loadTranslatorsByLanguage().values()) {
                String name = trans.getName();
                if (!i18nMap.containsKey(name)) {
                    i18nMap.put(name, trans.getLocale().getDisplayLanguage());
                    try {
                        // A malformed website only loses the link: the name gets no entry in
                        // i18nUrlMap, and its list item shows "-".
                        URL website = new URL(trans.getWebsite());
                        i18nUrlMap.put(name, website);
                    } catch (Exception e) {
                        LOGGER.warn("invalid translator-website!");
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    }
                } else {
                    String info = i18nMap.get(name);
                    info += ", " + trans.getLocale().getDisplayLanguage();
                    i18nMap.put(name, info);
                }
            }

            StringBuilder i18nList = new StringBuilder();
            for (Map.Entry<String, String> i18n : i18nMap.entrySet()) {
                String url = "-";
                if (i18nUrlMap.containsKey(i18n.getKey())) {
                    URL website = i18nUrlMap.get(i18n.getKey());
                    String website_name = website.getHost();
                    // A path longer than one character is appended to the link label. A root path
                    // "/" shows only the host, while a path "/team" shows the host followed by
                    // "/team".
                    if (website.getPath().length() > 1) {
                        website_name += website.getPath();
                    }
                    url = "<a href=\"" + website.toString() + "\">" + website_name + "</a>";
                }

                i18nList.append("<li>").append(i18n.getKey()).append(" (").append(i18n.getValue()).append(")").append("<br>&raquo; ").append(url).append("</li>");
            }

            // The template's resource name comes from the bundle, so each UI language can point to
            // its own HTML file. Each placeholder includes both percent signs, so %DEVELOPER%
            // never matches inside %DEVELOPER_TXT%, and the order of replacements does not matter.
            // Texts pass through getHtmlVar and are HTML-escaped; only the built translator list
            // is inserted as raw HTML.
            String page = OpenEstateUtils.readResource(getResourceValue("DevelopmentTool.aboutAuthors"));
            page = replaceVars(page, getHtmlVar("DevelopmentTool.aboutAuthorsScroller.TabConstraints.tabTitle"))
                    .replaceAll(Pattern.quote("%DEVELOPER%"), getHtmlVar("DevelopmentTool.aboutAuthors.developers"))
                    .replaceAll(Pattern.quote("%DEVELOPER_TXT%"), getHtmlVar("DevelopmentTool.aboutAuthors.developers.text"))
                    .replaceAll(Pattern.quote("%LOGO%"), getHtmlVar("DevelopmentTool.aboutAuthors.logo"))
                    .replaceAll(Pattern.quote("%LOGO_TXT%"), getHtmlVar("DevelopmentTool.aboutAuthors.logo.text"))
                    .replaceAll(Pattern.quote("%ICONS%"), getHtmlVar("DevelopmentTool.aboutAuthors.icons"))
                    .replaceAll(Pattern.quote("%ICONS_TXT%"), getHtmlVar("DevelopmentTool.aboutAuthors.icons.text"))
                    .replaceAll(Pattern.quote("%I18N%"), getHtmlVar("DevelopmentTool.aboutAuthors.translators"))
                    .replaceAll(Pattern.quote("%I18N_TXT%"), getHtmlVar("DevelopmentTool.aboutAuthors.translators.text"))
                    .replaceAll(Pattern.quote("%I18N_LIST%"), i18nList.toString());

            return page;
        } catch (Exception e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            return "<html><h1>ERROR</h1>" + OpenEstateUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Builds the html code for the "Description" - page.
     *
     * @return html-code for the html page
     */
    private String buildDescriptionPage() {
        try {
            // Only the generic placeholders are substituted here: %TITLE% and the two jar paths,
            // all handled by replaceVars.
            String page = OpenEstateUtils.readResource(getResourceValue("DevelopmentTool.aboutDescription"));
            page = replaceVars(page, getHtmlVar("DevelopmentTool.aboutDescription.title"));
            return page;
        } catch (Exception e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            return "<html><h1>ERROR</h1>" + OpenEstateUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Builds the html code for the "Libraries" - page.
     *
     * @return html-code for the html page
     */
    private String buildLibrariesPage() {
        try {
            String page = OpenEstateUtils.readResource(getResourceValue("DevelopmentTool.aboutLibraries"));
            // Same scheme as the authors page: the template name and every section text come from
            // the bundle, and the texts are HTML-escaped.
            page = replaceVars(page, getHtmlVar("DevelopmentTool.aboutLibraries.title"))
                    .replaceAll(Pattern.quote("%DEPENDENCIES%"), getHtmlVar("DevelopmentTool.aboutLibraries.dependencies"))
                    .replaceAll(Pattern.quote("%DEPENDENCIES_LICENSE%"), getHtmlVar("DevelopmentTool.aboutLibraries.dependencies.license"))
                    .replaceAll(Pattern.quote("%UTILITIES%"), getHtmlVar("DevelopmentTool.aboutLibraries.utilities"))
                    .replaceAll(Pattern.quote("%REMARKS%"), getHtmlVar("DevelopmentTool.aboutLibraries.remarks"))
                    .replaceAll(Pattern.quote("%REMARKS_TEXT%"), getHtmlVar("DevelopmentTool.aboutLibraries.remarks.text"));

            return page;
        } catch (Exception e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            return "<html><h1>ERROR</h1>" + OpenEstateUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Builds the html code for the "License" - page.
     *
     * @return html-code for the html page
     */
    private String buildLicensePage() {
        try {
            String page = OpenEstateUtils.readResource(getResourceValue("DevelopmentTool.aboutTerms"));
            // The terms page adds just a notes heading and its text to the generic placeholders.
            page = replaceVars(page, getHtmlVar("DevelopmentTool.aboutTerms.title"))
                    .replaceAll(Pattern.quote("%NOTES%"), getHtmlVar("DevelopmentTool.aboutTerms.notes"))
                    .replaceAll(Pattern.quote("%NOTES_TEXT%"), getHtmlVar("DevelopmentTool.aboutTerms.notes.text"));
            return page;
        } catch (Exception e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            return "<html><h1>ERROR</h1>" + OpenEstateUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Builds the html code for the "Partners" - page.
     *
     * @return html-code for the html page
     */
    private String buildPartnersPage() {
        try {
            String page = OpenEstateUtils.readResource(getResourceValue("DevelopmentTool.aboutPartners"));
            // The partners page adds one heading and its text to the generic placeholders.
            page = replaceVars(page, getHtmlVar("DevelopmentTool.aboutPartners.title"))
                    .replaceAll(Pattern.quote("%YOU%"), getHtmlVar("DevelopmentTool.aboutPartners.you"))
                    .replaceAll(Pattern.quote("%YOU_TEXT%"), getHtmlVar("DevelopmentTool.aboutPartners.you.text"));
            return page;
        } catch (Exception e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            return "<html><h1>ERROR</h1>" + OpenEstateUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Returns a panel that lists all available attributes of the given
     * attribute-list.
     *
     * @param filterGroups attributes to display
     * @param estateType estate-type used to check whether the attribute is
     * required or not
     * @param action action used to check whether the attribute is required or
     * not
     * @return Panel displaying the attributes
     * @see OpenEstateType#isAttribRequired
     */
    private JPanel buildEstateAttribsPanel(OpenEstateAttrib[] filterGroups, OpenEstateType estateType, String action) {
        // A new model and table are built on every call, so tabs for different estate types share
        // no state. The action is passed unchanged to isAttribRequired for each row;
        // loadEstateType passes null for the general-attributes tab.
        AttribTableModel tableModel = new AttribTableModel();
        for (OpenEstateAttrib attrib : filterGroups) {
            tableModel.addAttrib(attrib, estateType, action);
        }
        JTable attribsTable = new JTable(tableModel);
        JScrollPane attribsScroller = new JScrollPane(attribsTable);

        JPanel attribsPanel = new JPanel(new BorderLayout());
        attribsPanel.add(attribsScroller, BorderLayout.CENTER);
        attribsPanel.revalidate();
        attribsPanel.repaint();

        return attribsPanel;
    }

    /**
     * Returns a value of the resource-bundle as html-code.
     *
     * @param key resource-key
     * @return value in the currently loaded locale
     */
    private String getHtmlVar(String key) {
        // Escaping is needed because the value goes into HTML templates. For example, a
        // translation containing "<b>" becomes "&lt;b&gt;" and shows literally instead of turning
        // the following text bold.
        return StringEscapeUtils.escapeHtml(getResourceValue(key));
    }

    /**
     * Returns a value of the resource-bundle.
     *
     * @param key resource-key
     * @return value in the locale, set in the swing-translation
     * @see #resourceLocaleBundle
     */
    private String getResourceValue(String key) {
        // Blank or whitespace-only values become "???", and other values are trimmed. A key that
        // is not in the bundle makes ResourceBundle.getString throw MissingResourceException,
        // which is not caught here.
        final String value = resourceLocaleBundle.getString(key);
        return (value != null && value.trim().length() > 0) ? value.trim() : "???";
    }

    /**
     * Loads all estate-type related translations.
     *
     * @param estateLocale locale to use
     */
    private void initEstateResources(Locale estateLocale) {
        // The static estateLocale is updated first, because the tree model, loadEstateType and
        // AttribTableModel.buildRow all read it when they translate.
        setEstateLocale(estateLocale);

        JEstateTypeTreeModel treeModel = (JEstateTypeTreeModel) estateTypeTree.getModel();
        treeModel.setLocale(DevelopmentTool.estateLocale);

        estateTypeTree.revalidate();
        estateTypeTree.repaint();

        // With no node selected there are no attribute tabs to rebuild. Otherwise the selected
        // type is reloaded so that its tabs and action labels use the new locale.
        if (estateTypeTree.getSelectionPath() == null) {
            return;
        }
        JEstateTypeTreeNode component = (JEstateTypeTreeNode) estateTypeTree.getSelectionPath().getLastPathComponent();
        if (component == null) {
            return;
        }

        loadEstateType(component.getEstateType());
    }

    /**
     * Loads all resource-related translations.
     *
     * @param resourceLocale locale to use
     */
    private void initResources(Locale resourceLocale) {
        // setResourceLocale must run first. Every getResourceValue call below reads the bundle it
        // loads, and it also makes the locale the JVM default.
        setResourceLocale(resourceLocale);

        example_Agency.setText(getResourceValue("DevelopmentTool.example_Agency.text"));
        example_Agent.setText(getResourceValue("DevelopmentTool.example_Agent.text"));
        example_Estate.setText(getResourceValue("DevelopmentTool.example_Estate.text"));
        example_TransferPart.setText(getResourceValue("DevelopmentTool.example_TransferPart.text"));
        example_TransferFull.setText(getResourceValue("DevelopmentTool.example_TransferFull.text"));

        serialize_OE.setText(getResourceValue("DevelopmentTool.serialize_OE.text"));
        serialize_OI.setText(getResourceValue("DevelopmentTool.serialize_OI.text"));
        serialize_IX.setText(getResourceValue("DevelopmentTool.serialize_IX.text"));
        serialize_IS24XML.setText(getResourceValue("DevelopmentTool.serialize_IS24XML.text"));
        serialize_IS24CSV.setText(getResourceValue("DevelopmentTool.serialize_IS24CSV.text"));

        convertOpenEstateAgencyMenu.setText(getResourceValue("DevelopmentTool.convertOpenEstateAgencyMenu.text"));
        convert_OEA_to_OI.setText(getResourceValue("DevelopmentTool.convert_OEA_to_OI.text"));
        convert_OEA_to_IX.setText(getResourceValue("DevelopmentTool.convert_OEA_to_IX.text"));
        convert_OEA_to_IS24XML.setText(getResourceValue("DevelopmentTool.convert_OEA_to_IS24XML.text"));
        convert_OEA_to_IS24CSV.setText(getResourceValue("DevelopmentTool.convert_OEA_to_IS24CSV.text"));
        convert_OEA_to_Trovit.setText(getResourceValue("DevelopmentTool.convert_OEA_to_Trovit.text"));
        convert_OEA_to_Immobiliare.setText(getResourceValue("DevelopmentTool.convert_OEA_to_Immobiliare.text"));
        convertOpenEstateTransferMenu.setText(getResourceValue("DevelopmentTool.convertOpenEstateTransferMenu.text"));
        convert_OET_to_OI.setText(getResourceValue("DevelopmentTool.convert_OET_to_OI.text"));
        convert_OET_to_IX.setText(getResourceValue("DevelopmentTool.convert_OET_to_IX.text"));
        convert_OET_to_IS24XML.setText(getResourceValue("DevelopmentTool.convert_OET_to_IS24XML.text"));
        convert_OET_to_IS24CSV.setText(getResourceValue("DevelopmentTool.convert_OET_to_IS24CSV.text"));
        convert_OET_to_Trovit.setText(getResourceValue("DevelopmentTool.convert_OET_to_Trovit.text"));
        convert_OET_to_Immobiliare.setText(getResourceValue("DevelopmentTool.convert_OET_to_Immobiliare.text"));
        convertOpenImmoMenu.setText(getResourceValue("DevelopmentTool.convertOpenImmoMenu.text"));
        convert_OI_to_OEA.setText(getResourceValue("DevelopmentTool.convert_OI_to_OEA.text"));
        convert_OI_to_OET.setText(getResourceValue("DevelopmentTool.convert_OI_to_OET.text"));
        convertImmoXmlMenu.setText(getResourceValue("DevelopmentTool.convertImmoXmlMenu.text"));
        convert_IX_to_OEA.setText(getResourceValue("DevelopmentTool.convert_IX_to_OEA.text"));
        convert_IX_to_OET.setText(getResourceValue("DevelopmentTool.convert_IX_to_OET.text"));
        convertIS24XMLMenu.setText(getResourceValue("DevelopmentTool.convertIS24XMLMenu.text"));
        convert_IS24XML_to_OEA.setText(getResourceValue("DevelopmentTool.convert_IS24XML_to_OEA.text"));
        convert_IS24XML_to_OET.setText(getResourceValue("DevelopmentTool.convert_IS24XML_to_OET.text"));
        convertIS24CSVMenu.setText(getResourceValue("DevelopmentTool.convertIS24CSVMenu.text"));
        convert_IS24CSV_to_OEA.setText(getResourceValue("DevelopmentTool.convert_IS24CSV_to_OEA.text"));
        convert_IS24CSV_to_OET.setText(getResourceValue("DevelopmentTool.convert_IS24CSV_to_OET.text"));

        // These indices follow the tab order built in initComponents, so adding or moving a tab
        // there must be mirrored here.
        mainTabPanel.setTitleAt(0, getResourceValue("DevelopmentTool.aboutPanel.TabConstraints.tabTitle"));
        mainTabPanel.setTitleAt(1, getResourceValue("DevelopmentTool.estateTypePanel.TabConstraints.tabTitle"));
        mainTabPanel.setTitleAt(2, getResourceValue("DevelopmentTool.xmlExamplePanel.TabConstraints.tabTitle"));
        mainTabPanel.setTitleAt(3, getResourceValue("DevelopmentTool.xmlSerializationPanel.TabConstraints.tabTitle"));
        mainTabPanel.setTitleAt(4, getResourceValue("DevelopmentTool.translationsPanel.TabConstraints.tabTitle"));
        aboutTabPanel.setTitleAt(0, getResourceValue("DevelopmentTool.aboutDescriptionScroller.TabConstraints.tabTitle"));
        aboutTabPanel.setTitleAt(1, getResourceValue("DevelopmentTool.aboutAuthorsScroller.TabConstraints.tabTitle"));
        aboutTabPanel.setTitleAt(2, getResourceValue("DevelopmentTool.aboutLibrariesScroller.TabConstraints.tabTitle"));
        aboutTabPanel.setTitleAt(3, getResourceValue("DevelopmentTool.aboutTermsScroller.TabConstraints.tabTitle"));
        aboutTabPanel.setTitleAt(4, getResourceValue("DevelopmentTool.aboutPartnersScroller.TabConstraints.tabTitle"));

        estateExampleButton.setText(getResourceValue("DevelopmentTool.estateExampleButton.text"));
        examplesButton.setText(getResourceValue("DevelopmentTool.examplesButton.text"));
        serializationButton.setText(getResourceValue("DevelopmentTool.serializationButton.text"));
        converterButton.setText(getResourceValue("DevelopmentTool.converterButton.text"));

        xmlExampleScrollPane.setBorder(BorderFactory.createTitledBorder(getResourceValue("DevelopmentTool.xmlExampleScrollPane.border.title")));
        serializationInputScrollPane.setBorder(BorderFactory.createTitledBorder(getResourceValue("DevelopmentTool.serializationInputScrollPane.border.title")));
        serializationOutputScrollPane.setBorder(BorderFactory.createTitledBorder(getResourceValue("DevelopmentTool.serializationOutputScrollPane.border.title")));

        defaultTranslationButton.setText(getResourceValue("DevelopmentTool.defaultTranslationButton.text"));
        openTranslationButton.setText(getResourceValue("DevelopmentTool.openTranslationButton.text"));
        saveTranslationButton.setText(getResourceValue("DevelopmentTool.saveTranslationButton.text"));

        programMenu.setText(getResourceValue("DevelopmentTool.programMenu.text"));
        programLanguageMenu.setText(getResourceValue("DevelopmentTool.programLanguageMenu.text"));
        programQuitMenuItem.setText(getResourceValue("DevelopmentTool.programQuitMenuItem.text"));

        // The title is set before aboutTitleLabel reads it back through getTitle two lines below.
        setTitle(getResourceValue("Application.title") + " v" + getResourceValue("Application.version"));
        translationsTable.getColumnModel().getColumn(0).setHeaderValue(getResourceValue("col.translations.id"));
        translationsTable.getColumnModel().getColumn(1).setHeaderValue(getResourceValue("col.translations.text"));
        aboutTitleLabel.setText("<html><h2>" + getTitle() + "</h2>" + getResourceValue("Application.info") + "</html>");
        // All five about pages are rebuilt from their templates on each language switch.
        // setCaretPosition(0) scrolls each page back to the top.
        aboutAuthorsEditor.setText(buildAuthorsPage());
        aboutAuthorsEditor.setCaretPosition(0);
        aboutDescriptionEditor.setText(buildDescriptionPage());
        aboutDescriptionEditor.setCaretPosition(0);
        aboutLibrariesEditor.setText(buildLibrariesPage());
        aboutLibrariesEditor.setCaretPosition(0);
        aboutTermsEditor.setText(buildLicensePage());
        aboutTermsEditor.setCaretPosition(0);
        aboutPartnersEditor.setText(buildPartnersPage());
        aboutPartnersEditor.setCaretPosition(0);
    }

    /**
     * Loads an estate-type into the GUI and shows all specifications using tab
     * panels.
     *
     * @param estateType estate-type to show
     */
    private void loadEstateType(OpenEstateType estateType) {
        // The type is stored for the estate example button. Then the action box and the attribute
        // tabs are rebuilt from scratch, so nothing from the previous type remains.
        selectedEstateType = estateType;
        estateAttribsTabPanel.removeAll();

        // The placeholder entry puts the translated type name in place of %s. For example, a label
        // "Actions for %s" and a type translated as "House" give "[ Actions for House ]".
        String actionItem = getResourceValue("label.estateActionForType").replace("%s", OpenEstateUtils.translateEstate(estateType.getName(), estateLocale));
        estateActionBoxModel.removeAllElements();
        estateActionBoxModel.addElement("[ " + actionItem + " ]");
        for (String actionKey : estateType.getActions()) {
            JEstateActionItem newItem = new JEstateActionItem(actionKey);
            estateActionBoxModel.addElement(newItem);
        }
        // Selecting the placeholder runs the box's action listener, which disables the example
        // button until a real action is chosen.
        estateActionBox.setSelectedIndex(0);
        estateActionBox.setEnabled(true);

        List<OpenEstateAttrib> generalAttribs = new ArrayList<OpenEstateAttrib>();
        // The first tab lists only the attributes that isAttribGeneral accepts for this type.
        // Attributes tied to actions appear on the per-action tabs that follow.
        for (OpenEstateAttrib attrib : estateType.getAttribs()) {
            if (estateType.isAttribGeneral(attrib.getGroup(), attrib.getName())) {
                generalAttribs.add(attrib);
            }
        }
        estateAttribsTabPanel.addTab(getResourceValue("label.generalAttributes"), buildEstateAttribsPanel(generalAttribs.toArray(new OpenEstateAttrib[generalAttribs.size()]), estateType, null));

        // One tab is added per action, in the order getActions returns them, and each tab title is
        // the translated action name put in place of %s.
        for (String action : estateType.getActions()) {
            estateAttribsTabPanel.addTab(getResourceValue("label.attributesForAction").replace("%s", OpenEstateUtils.translateAction(action, estateLocale)), buildEstateAttribsPanel(estateType.getAttribsByAction(action), estateType, action));
        }
    }

    /**
     * Loads the example-agency into the {@code xmlExampleTextArea}.
     *
     * @see #xmlExampleTextArea
     */
    private void loadExampleAgency() {
        try {
            // ExampleFactory builds the example object and serializeToXML prints it. On failure
            // the exception text replaces the area's content, so no stale example is left on
            // screen.
            AgencyImpl openEstate = ExampleFactory.createAgency();

            StringWriter writer = new StringWriter();
            OpenEstateUtils.serializeToXML(openEstate, writer, true);

            xmlExampleTextArea.setText(writer.toString());
            xmlExampleTextArea.setCaretPosition(0);
        } catch (Exception e) {
            LOGGER.error("could not load example agency!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            xmlExampleTextArea.setText(OpenEstateUtils.writeException(e));
            xmlExampleTextArea.setCaretPosition(0);
        }
    }

    /**
     * Loads the example-agent into the {@code xmlExampleTextArea}.
     *
     * @see #xmlExampleTextArea
     */
    private void loadExampleAgent() {
        try {
            AgentImpl openEstate = ExampleFactory.createAgent();

            StringWriter writer = new StringWriter();
            OpenEstateUtils.serializeToXML(openEstate, writer, true);

            xmlExampleTextArea.setText(writer.toString());
            xmlExampleTextArea.setCaretPosition(0);
        } catch (Exception e) {
            LOGGER.error("could not load example agent!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            xmlExampleTextArea.setText(OpenEstateUtils.writeException(e));
            xmlExampleTextArea.setCaretPosition(0);
        }
    }

    /**
     * Loads the example-estate into the {@code xmlExampleTextArea}.
     *
     * @throws OpenEstateException on internal errors
     * @see #xmlExampleTextArea
     */
    private void loadExampleEstate() throws OpenEstateException {
        // This overload lets creation errors propagate to its caller, the menu handler, which logs
        // them. Only serialization errors are caught, in the overload below.
        loadExampleEstate(ExampleFactory.createEstate());
    }

    /**
     * Loads the estate into the {@code xmlExampleTextArea}.
     *
     * @param estate estate to show
     * @see #xmlExampleTextArea
     */
    private void loadExampleEstate(EstateImpl estate) {
        try {
            StringWriter writer = new StringWriter();
            OpenEstateUtils.serializeToXML(estate, writer, true);

            xmlExampleTextArea.setText(writer.toString());
            xmlExampleTextArea.setCaretPosition(0);
        } catch (Exception e) {
            LOGGER.error("could not load example estate!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            xmlExampleTextArea.setText(OpenEstateUtils.writeException(e));
            xmlExampleTextArea.setCaretPosition(0);
        }
    }

    /**
     * Loads the example-transfer into the {@code xmlExampleTextArea}.
     *
     * @param full If {@code true} a full transfer will be loaded. Otherwise a
     * partial transfer will be loaded.
     * @see #xmlExampleTextArea
     */
    private void loadExampleTransfer(boolean full) {
        try {
            // The flag is passed straight to ExampleFactory.createTransfer: true builds a full
            // transfer, false a partial one.
            TransferImpl openEstate = ExampleFactory.createTransfer(full);

            StringWriter writer = new StringWriter();
            OpenEstateUtils.serializeToXML(openEstate, writer, true);

            xmlExampleTextArea.setText(writer.toString());
            xmlExampleTextArea.setCaretPosition(0);
        } catch (Exception e) {
            LOGGER.error("could not load example transfer!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            xmlExampleTextArea.setText(OpenEstateUtils.writeException(e));
            xmlExampleTextArea.setCaretPosition(0);
        }
    }

    /**
     * Loads a translation into the application.
     *
     * @param loaded translation to load
     */
    private void loadTranslation(ResourceBundle loaded) {
        // Rows are removed from the front one at a time until the model is empty.
        while (translationsTableModel.getRowCount() > 0) {
            translationsTableModel.removeRow(0);
        }
        // Keys come from the default bundle that OpenEstateUtils.getResources returns for the
        // loaded bundle's locale. The TreeSet makes them sorted and unique, so keys "b.x" and
        // "a.y" appear as a.y then b.x. Each row's text is looked up in the loaded bundle, so the
        // rows follow the default key set.
        TreeSet<String> ids = new TreeSet<String>();

        ResourceBundle defaults = OpenEstateUtils.getResources(loaded.getLocale());
        for (Enumeration keys = defaults.getKeys(); keys.hasMoreElements();) {
            String key = keys.nextElement().toString();
            ids.add(key);
        }
        for (String id : ids) {
            translationsTableModel.addRow(new String[]{
                        id,
                        loaded.getString(id)
                    });
        }
    }

    /**
     * Loads a user-defined translation.
     */
    private void loadTranslationFromFile() {
        // Cancelling or closing the chooser returns without touching the table.
        JFileChooser transFileChooser = new JFileChooser();
        transFileChooser.setDialogTitle(getResourceValue("label.selectTranslation"));
        if (transFileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        try {
            File transFile = transFileChooser.getSelectedFile();
            // The file is parsed by PropertyResourceBundle and passed through
            // UTF8ResourceBundle.createUtf8PropertyResourceBundle before it fills the table. Any
            // read or parse error is logged and shown in a dialog with its message.
            loadTranslation(UTF8ResourceBundle.createUtf8PropertyResourceBundle(new PropertyResourceBundle(new FileInputStream(transFile))));
        } catch (Exception e) {
            LOGGER.error("cant load translation!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            JOptionPane.showMessageDialog(this, "<html><b>" + getResourceValue("error.cantLoadTranslation") + "</b>" + "<br>" + e.getLocalizedMessage() + "</html>");
        }
    }

    /**
     * Loads a default-translation.
     */
    private void loadTranslationFromResource() {
        // The items of this combo box are Locale objects, and the matching default bundle replaces
        // all table rows.
        Locale selected = (Locale) defaultTranslationLanguageBox.getSelectedItem();
        ResourceBundle defaults = OpenEstateUtils.getResources(selected);
        loadTranslation(defaults);
    }

    /**
     * Loads an xml-serialization of an estate-based XML-representation.
     *
     * @param type serialization-type
     */
    private void loadXMLSerialization(int type) {
        try {
            StringWriter writer = new StringWriter();
            // For OPENESTATE, the root element name picks the class: Estate, Agent, Agency or
            // Transfer. Any other root, for example "Estates", throws, and its message is shown in
            // the output area.
            if (type == OPENESTATE) {
                String xml = serializationInputTextArea.getText().trim();
                // Empty input leaves the writer empty, so the output area is cleared rather than
                // showing an error. The same holds for every type below.
                if (xml.length() > 0) {
                    Document doc = (new SAXReader()).read(new StringReader(xml));
                    String rootNode = doc.getRootElement().getName();

                    SerializableXmlElement openEstate = null;
                    if ("Estate".equals(rootNode)) {
                        openEstate = new EstateImpl(doc);
                    } else if ("Agent".equals(rootNode)) {
                        openEstate = new AgentImpl(doc);
                    } else if ("Agency".equals(rootNode)) {
                        openEstate = new AgencyImpl(doc);
                    } else if ("Transfer".equals(rootNode)) {
                        openEstate = new TransferImpl(doc);
                    } else {
                        throw new Exception("unknown root-node '" + rootNode + "'");
                    }

                    OpenEstateUtils.serializeToXML(openEstate, writer, true);
                }
            } else if (type == OPENIMMO) {
                String xml = serializationInputTextArea.getText().trim();
                if (xml.length() > 0) {
                    // OpenImmo input is parsed without namespace handling and marshalled back,
                    // showing how it survives a read and write through the JAXB classes.
                    Openimmo openImmo = (Openimmo) OpenImmoUtils.unmarshallWithoutNamespace(new StringReader(xml));
                    Marshaller openImmoMarshaller = OpenImmoUtils.createMarshaller();
                    openImmoMarshaller.marshal(openImmo, writer);
                }
            } else if (type == IMMOXML) {
                String xml = serializationInputTextArea.getText().trim();
                if (xml.length() > 0) {
                    Unmarshaller immoXmlUnmarshaller = ImmoXmlUtils.createUnmarshaller();
                    Immoxml immoXml = (Immoxml) immoXmlUnmarshaller.unmarshal(new StringReader(xml));
                    Marshaller immoXmlMarshaller = ImmoXmlUtils.createMarshaller();
                    immoXmlMarshaller.marshal(immoXml, writer);
                }
            } else if (type == IS24_XML) {
                String xml = serializationInputTextArea.getText().trim();
                if (xml.length() > 0) {
                    Unmarshaller is24Unmarshaller = IS24XmlUtils.createUnmarshaller();
                    // The unmarshalled root is kept as Object and marshalled back as it is, so no
                    // cast to a specific root type is needed.
                    Object is24 = is24Unmarshaller.unmarshal(new StringReader(xml));

                    Marshaller is24Marshaller = IS24XmlUtils.createMarshaller();
                    is24Marshaller.marshal(is24, writer);
                }
            } else if (type == IS24_CSV) {
                String csv = serializationInputTextArea.getText().trim();
                if (csv.length() > 0) {
                    // The CSV round trip reads into a new TransferImpl and writes that object back
                    // as CSV, so the output shows which columns the reader and writer preserve.
                    TransferImpl openEstate = new TransferImpl();
                    IS24CSVReader csvReader = new IS24CSVReader();
                    csvReader.read(new StringReader(csv), openEstate);
                    IS24CSVWriter csvWriter = new IS24CSVWriter();
                    csvWriter.write(writer, openEstate);
                }
            } else {
                // Only the five IDs from OPENESTATE to IS24_CSV are handled. Any other value is
                // reported in the output area.
                throw new Exception("invalid serialization-type " + type + "!");
            }

            serializationOutputTextArea.setText(writer.toString());
            serializationOutputTextArea.setCaretPosition(0);
        } catch (Exception e) {
            LOGGER.error("could not serialize xml");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            serializationOutputTextArea.setText(OpenEstateUtils.writeException(e));
        }
    }

    /**
     * Opens an url using the default web-browser.
     *
     * @param url url to open
     */
    private void openURL(URL url) {
        try {
            // On Mac OS, FileManager is looked up by reflection, so this code compiles and runs on
            // platforms where that class does not exist.
            if (SystemUtils.IS_OS_MAC) {
                Class<?> fileMgr = Class.forName("com.apple.eio.FileManager");
                Method openURL = fileMgr.getDeclaredMethod("openURL", String.class);
                openURL.invoke(null, url.toString());
                return;
            }

            if (SystemUtils.IS_OS_WINDOWS) {
                // On Windows, the URL is handed to rundll32 with url.dll's FileProtocolHandler,
                // which opens it with the system's registered handler.
                Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url.toString());
                return;
            }

            // On other systems, each name in this list is checked with which, in order. An exit
            // status of 0 means the command exists, and the first hit is started with the URL as
            // its only argument. For example, if the first name is not installed but the second
            // is, the second one is used.
            String[] browsers = {
                "firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape"
            };
            String browser = null;
            for (int count = 0; count < browsers.length && browser == null; count++) {
                if (Runtime.getRuntime().exec(new String[]{"which", browsers[count]}).waitFor() == 0) {
                    browser = browsers[count];
                    if (browser != null) {
                        break;
                    }
                }
            }
            if (browser == null) {
                throw new Exception("no browser found!");
            }

            Runtime.getRuntime().exec(new String[]{browser, url.toString()});
        } catch (Exception e) {
            LOGGER.error("could not open url!");
            LOGGER.error("> " + url.toString());
            LOGGER.error("> " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Prepares a html-snippet to build a html document from it.
     *
     * @param html source snippet
     * @param title title for the document
     * @return document
     */
    private String replaceVars(String html, String title) {
        try {
            // %TITLE% gets the given title, or "" when it is null. The two jar placeholders become
            // absolute paths resolved against the JVM's working directory, whether or not the
            // files exist there. For example, starting in directory D gives D/OpenEstate-Impl.jar.
            return html
                    .replaceAll(Pattern.quote("%TITLE%"), (title != null) ? title : "")
                    .replaceAll(Pattern.quote("%OpenEstate-Impl.jar%"), (new File("OpenEstate-Impl.jar")).getAbsolutePath())
                    .replaceAll(Pattern.quote("%OpenEstate-Tool.jar%"), (new File("OpenEstate-Tool.jar")).getAbsolutePath());
        } catch (Exception e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            return "<html><h1>ERROR</h1>" + OpenEstateUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Saves a translation to disk, using .properties - files.
     */
    private void saveTranslation() {
        // Cancel returns null and ends the save. An empty code is accepted and proposes
        // "openestate_.properties". The code only shapes the suggested file name; the user can
        // still pick any other file.
        String languageCode = JOptionPane.showInputDialog(getResourceValue("label.enterLanguageCode"));
        if (languageCode == null) {
            return;
        }

        JFileChooser transFileChooser = new JFileChooser();
        transFileChooser.setDialogTitle(getResourceValue("label.saveTranslation"));
        transFileChooser.setSelectedFile(new File("openestate_" + languageCode + ".properties"));
        if (transFileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        // The writer is declared outside the try so that the finally block can close it whether
        // writing succeeded or failed.
        Writer writer = null;
        try {
            File transFile = transFileChooser.getSelectedFile();

            // One id=text line is written per table row, in table order, using the platform line
            // separator. The file is written as UTF-8, and special characters in the text are
            // escaped.
            writer = new OutputStreamWriter(new FileOutputStream(transFile), "UTF-8");
            for (int row = 0; row < translationsTableModel.getRowCount(); row++) {
                writer.write(translationsTableModel.getValueAt(row, 0).toString());
                writer.write("=");
                writer.write(escapePropertyValue(translationsTableModel.getValueAt(row, 1).toString()));
                writer.write(System.getProperty("line.separator"));
            }
            writer.flush();

            // The success message appears only after every row has been written and flushed
            // without an exception.
            JOptionPane.showMessageDialog(this, getResourceValue("label.saveTranslationSuccess"));
        } catch (Exception e) {
            LOGGER.error("cant save translation!");
            // Only the message is logged and the dialog shows a generic text, so the exception's
            // detail appears just in the log.
            LOGGER.error("> " + e.getLocalizedMessage());
            JOptionPane.showMessageDialog(this, getResourceValue("error.cantSaveTranslation"));
        } finally {
            try {
                // The writer is null if opening the file failed, and then there is nothing to
                // close. A failure while closing is logged but not reported to the user.
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ioe) {
                LOGGER.warn("Can't close writer!");
                LOGGER.warn("> " + ioe.getLocalizedMessage(), ioe);
            }
        }
    }

    /**
     * Escapes a value for a line of a .properties - file.
     *
     * @param value value to escape
     * @return escaped value
     */
    private static String escapePropertyValue(String value) {
        StringBuilder builder = new StringBuilder();
        for (char c : value.toCharArray()) {
            switch (c) {
                // Backslashes are doubled first in the switch, so loading the file turns each pair
                // back into one backslash and does not read it as the start of an escape.
                case '\\':
                    builder.append("\\\\");
                    break;
                // Line breaks and tabs are written as escape sequences, so each entry stays on one
                // physical line of the properties file.
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case ' ':
                    // Only a space at the very start of the output is escaped, because the
                    // properties format drops leading whitespace in a value; later spaces stay as
                    // they are. For example, "  a<tab>b" becomes a backslash and space, then " a",
                    // then backslash-t, then "b".
                    builder.append((builder.length() == 0) ? "\\ " : " ");
                    break;
                default:
                    builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Sets the current locale for estate-types.
     *
     * @param estateLocale locale for estate-types
     */
    private static synchronized void setEstateLocale(Locale estateLocale) {
        // The assignment is synchronized on the class and done without checks; null is stored as
        // given and leaves estate translations without a locale.
        DevelopmentTool.estateLocale = estateLocale;
    }

    /**
     * Sets the current locale for resources.
     * <p>
     * Locale {@code null} will be converted to the default translation.
     * </p>
     *
     * @param resourceLocale locale for resources
     */
    private static synchronized void setResourceLocale(Locale resourceLocale) {
        // This is an identity check, so passing the same Locale object returns without reloading.
        // After a null call the stored value is DEFAULT_TRANSLATION, so a later null call does not
        // match and reloads.
        if (DevelopmentTool.resourceLocale == resourceLocale) {
            return;
        }
        DevelopmentTool.resourceLocale = resourceLocale;
        resourceLocaleBundle = null;

        try {
            // null becomes DEFAULT_TRANSLATION. The chosen locale also becomes the JVM default,
            // which affects getDisplayLanguage output and the default-language comparison in the
            // constructor's menu loop.
            DevelopmentTool.resourceLocale = (resourceLocale != null) ? resourceLocale : DEFAULT_TRANSLATION;
            Locale.setDefault(DevelopmentTool.resourceLocale);
            if (DevelopmentTool.resourceLocale != null) {
                // substring(1) removes the leading slash of RESOURCE_PATH, because getBundle takes
                // a name without it. With locale de, the lookup for
                // ".../resources/DevelopmentTool" tries DevelopmentTool_de first and then falls
                // back through the standard candidate chain.
                resourceLocaleBundle = ResourceBundle.getBundle(RESOURCE_PATH.substring(1) + "DevelopmentTool", DevelopmentTool.resourceLocale);
            } else {
                resourceLocaleBundle = ResourceBundle.getBundle(RESOURCE_PATH.substring(1) + "DevelopmentTool");
            }

            if (resourceLocaleBundle == null) {
                throw new Exception("resource-bundle not found!");
            }
        } catch (Exception e) {
            LOGGER.error("could not load resources!");
            if (DevelopmentTool.resourceLocale != null) {
                LOGGER.error("> locale: " + DevelopmentTool.resourceLocale.toString());
            }
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            // A bundle that cannot be loaded is rethrown unchecked. At startup this makes the
            // constructor fail, and main then exits with status -1.
            throw new RuntimeException(e);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        examplesPopupMenu = new javax.swing.JPopupMenu();
        // All components are created first, and their properties and layout are set afterwards.
        // The three syntax areas and their scroll panes are not recreated; the self-assignments
        // below keep the instances the constructor built.
        example_Agency = new javax.swing.JMenuItem();
        example_Agent = new javax.swing.JMenuItem();
        example_Estate = new javax.swing.JMenuItem();
        example_TransferPart = new javax.swing.JMenuItem();
        example_TransferFull = new javax.swing.JMenuItem();
        serializationMenu = new javax.swing.JPopupMenu();
        serialize_OE = new javax.swing.JMenuItem();
        serialize_OI = new javax.swing.JMenuItem();
        serialize_IX = new javax.swing.JMenuItem();
        serialize_IS24XML = new javax.swing.JMenuItem();
        serialize_IS24CSV = new javax.swing.JMenuItem();
        converterMenu = new javax.swing.JPopupMenu();
        convertOpenEstateAgencyMenu = new javax.swing.JMenu();
        convert_OEA_to_OI = new javax.swing.JMenuItem();
        convert_OEA_to_IX = new javax.swing.JMenuItem();
        convert_OEA_to_IS24XML = new javax.swing.JMenuItem();
        convert_OEA_to_IS24CSV = new javax.swing.JMenuItem();
        convert_OEA_to_Trovit = new javax.swing.JMenuItem();
        convert_OEA_to_Immobiliare = new javax.swing.JMenuItem();
        convertOpenEstateTransferMenu = new javax.swing.JMenu();
        convert_OET_to_OI = new javax.swing.JMenuItem();
        convert_OET_to_IX = new javax.swing.JMenuItem();
        convert_OET_to_IS24XML = new javax.swing.JMenuItem();
        convert_OET_to_IS24CSV = new javax.swing.JMenuItem();
        convert_OET_to_Trovit = new javax.swing.JMenuItem();
        convert_OET_to_Immobiliare = new javax.swing.JMenuItem();
        convertOpenImmoMenu = new javax.swing.JMenu();
        convert_OI_to_OEA = new javax.swing.JMenuItem();
        convert_OI_to_OET = new javax.swing.JMenuItem();
        convertImmoXmlMenu = new javax.swing.JMenu();
        convert_IX_to_OEA = new javax.swing.JMenuItem();
        convert_IX_to_OET = new javax.swing.JMenuItem();
        convertIS24XMLMenu = new javax.swing.JMenu();
        convert_IS24XML_to_OEA = new javax.swing.JMenuItem();
        convert_IS24XML_to_OET = new javax.swing.JMenuItem();
        convertIS24CSVMenu = new javax.swing.JMenu();
        convert_IS24CSV_to_OEA = new javax.swing.JMenuItem();
        convert_IS24CSV_to_OET = new javax.swing.JMenuItem();
        mainTabPanel = new javax.swing.JTabbedPane();
        aboutPanel = new javax.swing.JPanel();
        aboutTitleLabel = new javax.swing.JLabel();
        aboutTabPanel = new javax.swing.JTabbedPane();
        aboutDescriptionScroller = new javax.swing.JScrollPane();
        aboutDescriptionEditor = new javax.swing.JEditorPane();
        aboutAuthorsScroller = new javax.swing.JScrollPane();
        aboutAuthorsEditor = new javax.swing.JEditorPane();
        aboutLibrariesScroller = new javax.swing.JScrollPane();
        aboutLibrariesEditor = new javax.swing.JEditorPane();
        aboutTermsScroller = new javax.swing.JScrollPane();
        aboutTermsEditor = new javax.swing.JEditorPane();
        aboutPartnersScroller = new javax.swing.JScrollPane();
        aboutPartnersEditor = new javax.swing.JEditorPane();
        estateTypePanel = new javax.swing.JPanel();
        // Both language boxes are OpenEstateLocaleComboBox instances whose items are Locale
        // objects, which the listeners and loadTranslationFromResource cast back to Locale.
        estateLanguageBox = new OpenEstateLocaleComboBox(false);
        estateTypeScrollPane = new javax.swing.JScrollPane();
        estateTypeTree = new javax.swing.JTree();
        estateActionBox = new javax.swing.JComboBox();
        estateExampleButton = new javax.swing.JButton();
        estateAttribsTabPanel = new javax.swing.JTabbedPane();
        xmlExamplePanel = new javax.swing.JPanel();
        xmlExampleScrollPane = xmlExampleScrollPane;
        xmlExampleTextArea = (org.fife.ui.rsyntaxtextarea.RSyntaxTextArea) xmlExampleTextArea;
        examplesButton = new javax.swing.JButton();
        xmlSerializationPanel = new javax.swing.JPanel();
        serializationButton = new javax.swing.JButton();
        converterButton = new javax.swing.JButton();
        xmlSerializationSplitter = new javax.swing.JSplitPane();
        serializationInputScrollPane = serializationInputScrollPane;
        serializationInputTextArea = (org.fife.ui.rsyntaxtextarea.RSyntaxTextArea) serializationInputTextArea;
        serializationOutputScrollPane = serializationOutputScrollPane;
        serializationOutputTextArea = (org.fife.ui.rsyntaxtextarea.RSyntaxTextArea) serializationOutputTextArea;
        translationsPanel = new javax.swing.JPanel();
        translationsScrollPane = new javax.swing.JScrollPane();
        translationsTable = new javax.swing.JTable();
        defaultTranslationLanguageBox = new OpenEstateLocaleComboBox(false);
        defaultTranslationButton = new javax.swing.JButton();
        openTranslationButton = new javax.swing.JButton();
        saveTranslationButton = new javax.swing.JButton();
        mainMenuBar = new javax.swing.JMenuBar();
        programMenu = new javax.swing.JMenu();
        programLanguageMenu = new javax.swing.JMenu();
        programQuitMenuItem = new javax.swing.JMenuItem();

        examplesPopupMenu.setName("examplesPopupMenu"); // NOI18N

        // This bundle is looked up for the JVM default locale before any UI language is chosen.
        // The texts it sets are replaced by initResources once the constructor has picked a
        // language.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/jallalio/openestate/impl/utils/resources/DevelopmentTool"); // NOI18N
        example_Agency.setText(bundle.getString("DevelopmentTool.example_Agency.text")); // NOI18N
        example_Agency.setName("example_Agency"); // NOI18N
        examplesPopupMenu.add(example_Agency);

        example_Agent.setText(bundle.getString("DevelopmentTool.example_Agent.text")); // NOI18N
        example_Agent.setName("example_Agent"); // NOI18N
        examplesPopupMenu.add(example_Agent);

        example_Estate.setText(bundle.getString("DevelopmentTool.example_Estate.text")); // NOI18N
        example_Estate.setName("example_Estate"); // NOI18N
        examplesPopupMenu.add(example_Estate);

        example_TransferPart.setText(bundle.getString("DevelopmentTool.example_TransferPart.text")); // NOI18N
        example_TransferPart.setName("example_TransferPart"); // NOI18N
        examplesPopupMenu.add(example_TransferPart);

        example_TransferFull.setText(bundle.getString("DevelopmentTool.example_TransferFull.text")); // NOI18N
        example_TransferFull.setName("example_TransferFull"); // NOI18N
        examplesPopupMenu.add(example_TransferFull);

        serializationMenu.setName("serializationMenu"); // NOI18N

        serialize_OE.setText(bundle.getString("DevelopmentTool.serialize_OE.text")); // NOI18N
        serialize_OE.setName("serialize_OE"); // NOI18N
        serializationMenu.add(serialize_OE);

        serialize_OI.setText(bundle.getString("DevelopmentTool.serialize_OI.text")); // NOI18N
        serialize_OI.setName("serialize_OI"); // NOI18N
        serializationMenu.add(serialize_OI);

        serialize_IX.setText(bundle.getString("DevelopmentTool.serialize_IX.text")); // NOI18N
        serialize_IX.setName("serialize_IX"); // NOI18N
        serializationMenu.add(serialize_IX);

        serialize_IS24XML.setText(bundle.getString("DevelopmentTool.serialize_IS24XML.text")); // NOI18N
        serialize_IS24XML.setName("serialize_IS24XML"); // NOI18N
        serializationMenu.add(serialize_IS24XML);

        serialize_IS24CSV.setText(bundle.getString("DevelopmentTool.serialize_IS24CSV.text")); // NOI18N
        serialize_IS24CSV.setName("serialize_IS24CSV"); // NOI18N
        serializationMenu.add(serialize_IS24CSV);

        converterMenu.setName("converterMenu"); // NOI18N

        convertOpenEstateAgencyMenu.setText(bundle.getString("DevelopmentTool.convertOpenEstateAgencyMenu.text")); // NOI18N
        convertOpenEstateAgencyMenu.setName("convertOpenEstateAgencyMenu"); // NOI18N

        convert_OEA_to_OI.setText(bundle.getString("DevelopmentTool.convert_OEA_to_OI.text")); // NOI18N
        convert_OEA_to_OI.setName("convert_OEA_to_OI"); // NOI18N
        convertOpenEstateAgencyMenu.add(convert_OEA_to_OI);

        convert_OEA_to_IX.setText(bundle.getString("DevelopmentTool.convert_OEA_to_IX.text")); // NOI18N
        convert_OEA_to_IX.setName("convert_OEA_to_IX"); // NOI18N
        convertOpenEstateAgencyMenu.add(convert_OEA_to_IX);

        convert_OEA_to_IS24XML.setText(bundle.getString("DevelopmentTool.convert_OEA_to_IS24XML.text")); // NOI18N
        convert_OEA_to_IS24XML.setName("convert_OEA_to_IS24XML"); // NOI18N
        convertOpenEstateAgencyMenu.add(convert_OEA_to_IS24XML);

        convert_OEA_to_IS24CSV.setText(bundle.getString("DevelopmentTool.convert_OEA_to_IS24CSV.text")); // NOI18N
        convert_OEA_to_IS24CSV.setName("convert_OEA_to_IS24CSV"); // NOI18N
        convertOpenEstateAgencyMenu.add(convert_OEA_to_IS24CSV);

        convert_OEA_to_Trovit.setText(bundle.getString("DevelopmentTool.convert_OEA_to_Trovit.text")); // NOI18N
        convert_OEA_to_Trovit.setName("convert_OEA_to_Trovit"); // NOI18N
        convertOpenEstateAgencyMenu.add(convert_OEA_to_Trovit);

        convert_OEA_to_Immobiliare.setText(bundle.getString("DevelopmentTool.convert_OEA_to_Immobiliare.text")); // NOI18N
        convert_OEA_to_Immobiliare.setName("convert_OEA_to_Immobiliare"); // NOI18N
        convertOpenEstateAgencyMenu.add(convert_OEA_to_Immobiliare);

        converterMenu.add(convertOpenEstateAgencyMenu);

        convertOpenEstateTransferMenu.setText(bundle.getString("DevelopmentTool.convertOpenEstateTransferMenu.text")); // NOI18N
        convertOpenEstateTransferMenu.setName("convertOpenEstateTransferMenu"); // NOI18N

        convert_OET_to_OI.setText(bundle.getString("DevelopmentTool.convert_OET_to_OI.text")); // NOI18N
        convert_OET_to_OI.setName("convert_OET_to_OI"); // NOI18N
        convertOpenEstateTransferMenu.add(convert_OET_to_OI);

        convert_OET_to_IX.setText(bundle.getString("DevelopmentTool.convert_OET_to_IX.text")); // NOI18N
        convert_OET_to_IX.setName("convert_OET_to_IX"); // NOI18N
        convertOpenEstateTransferMenu.add(convert_OET_to_IX);

        convert_OET_to_IS24XML.setText(bundle.getString("DevelopmentTool.convert_OET_to_IS24XML.text")); // NOI18N
        convert_OET_to_IS24XML.setName("convert_OET_to_IS24XML"); // NOI18N
        convertOpenEstateTransferMenu.add(convert_OET_to_IS24XML);

        convert_OET_to_IS24CSV.setText(bundle.getString("DevelopmentTool.convert_OET_to_IS24CSV.text")); // NOI18N
        convert_OET_to_IS24CSV.setName("convert_OET_to_IS24CSV"); // NOI18N
        convertOpenEstateTransferMenu.add(convert_OET_to_IS24CSV);

        convert_OET_to_Trovit.setText(bundle.getString("DevelopmentTool.convert_OET_to_Trovit.text")); // NOI18N
        convert_OET_to_Trovit.setName("convert_OET_to_Trovit"); // NOI18N
        convertOpenEstateTransferMenu.add(convert_OET_to_Trovit);

        convert_OET_to_Immobiliare.setText(bundle.getString("DevelopmentTool.convert_OET_to_Immobiliare.text")); // NOI18N
        convert_OET_to_Immobiliare.setName("convert_OET_to_Immobiliare"); // NOI18N
        convertOpenEstateTransferMenu.add(convert_OET_to_Immobiliare);

        converterMenu.add(convertOpenEstateTransferMenu);

        convertOpenImmoMenu.setText(bundle.getString("DevelopmentTool.convertOpenImmoMenu.text")); // NOI18N
        convertOpenImmoMenu.setName("convertOpenImmoMenu"); // NOI18N

        convert_OI_to_OEA.setText(bundle.getString("DevelopmentTool.convert_OI_to_OEA.text")); // NOI18N
        convert_OI_to_OEA.setName("convert_OI_to_OEA"); // NOI18N
        convertOpenImmoMenu.add(convert_OI_to_OEA);

        convert_OI_to_OET.setText(bundle.getString("DevelopmentTool.convert_OI_to_OET.text")); // NOI18N
        convert_OI_to_OET.setName("convert_OI_to_OET"); // NOI18N
        convertOpenImmoMenu.add(convert_OI_to_OET);

        converterMenu.add(convertOpenImmoMenu);

        convertImmoXmlMenu.setText(bundle.getString("DevelopmentTool.convertImmoXmlMenu.text")); // NOI18N
        convertImmoXmlMenu.setName("convertImmoXmlMenu"); // NOI18N

        convert_IX_to_OEA.setText(bundle.getString("DevelopmentTool.convert_IX_to_OEA.text")); // NOI18N
        convert_IX_to_OEA.setName("convert_IX_to_OEA"); // NOI18N
        convertImmoXmlMenu.add(convert_IX_to_OEA);

        convert_IX_to_OET.setText(bundle.getString("DevelopmentTool.convert_IX_to_OET.text")); // NOI18N
        convert_IX_to_OET.setName("convert_IX_to_OET"); // NOI18N
        convertImmoXmlMenu.add(convert_IX_to_OET);

        converterMenu.add(convertImmoXmlMenu);

        convertIS24XMLMenu.setText(bundle.getString("DevelopmentTool.convertIS24XMLMenu.text")); // NOI18N
        convertIS24XMLMenu.setName("convertIS24XMLMenu"); // NOI18N

        convert_IS24XML_to_OEA.setText(bundle.getString("DevelopmentTool.convert_IS24XML_to_OEA.text")); // NOI18N
        convert_IS24XML_to_OEA.setName("convert_IS24XML_to_OEA"); // NOI18N
        convertIS24XMLMenu.add(convert_IS24XML_to_OEA);

        convert_IS24XML_to_OET.setText(bundle.getString("DevelopmentTool.convert_IS24XML_to_OET.text")); // NOI18N
        convert_IS24XML_to_OET.setName("convert_IS24XML_to_OET"); // NOI18N
        convertIS24XMLMenu.add(convert_IS24XML_to_OET);

        converterMenu.add(convertIS24XMLMenu);

        convertIS24CSVMenu.setText(bundle.getString("DevelopmentTool.convertIS24CSVMenu.text")); // NOI18N
        convertIS24CSVMenu.setName("convertIS24CSVMenu"); // NOI18N

        convert_IS24CSV_to_OEA.setText(bundle.getString("DevelopmentTool.convert_IS24CSV_to_OEA.text")); // NOI18N
        convert_IS24CSV_to_OEA.setName("convert_IS24CSV_to_OEA"); // NOI18N
        convertIS24CSVMenu.add(convert_IS24CSV_to_OEA);

        convert_IS24CSV_to_OET.setText(bundle.getString("DevelopmentTool.convert_IS24CSV_to_OET.text")); // NOI18N
        convert_IS24CSV_to_OET.setName("convert_IS24CSV_to_OET"); // NOI18N
        convertIS24CSVMenu.add(convert_IS24CSV_to_OET);

        converterMenu.add(convertIS24CSVMenu);

        // Closing the window ends the JVM, the same as the Quit menu item.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setName("Form"); // NOI18N

        mainTabPanel.setName("mainTabPanel"); // NOI18N

        aboutPanel.setName("aboutPanel"); // NOI18N

        // The logo is loaded with no fallback. If the resource is absent, getResource returns null
        // and the ImageIcon constructor throws, which stops startup, unlike the frame icon in the
        // constructor.
        aboutTitleLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/jallalio/openestate/impl/resources/logos/openestate.png"))); // NOI18N
        // Placeholder text: initResources replaces it with the application title and info as HTML.
        aboutTitleLabel.setText("aboutTitleLabel"); // NOI18N
        aboutTitleLabel.setIconTextGap(15);
        aboutTitleLabel.setName("aboutTitleLabel"); // NOI18N
        aboutTitleLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        aboutTabPanel.setName("aboutTabPanel"); // NOI18N

        aboutDescriptionScroller.setName("aboutDescriptionScroller"); // NOI18N

        aboutDescriptionEditor.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        // The HTML content type makes the page strings render as HTML and the links clickable.
        aboutDescriptionEditor.setContentType("text/html"); // NOI18N
        // A JEditorPane fires hyperlink events only when it is not editable, so this setting is
        // what lets the shared listener open links.
        aboutDescriptionEditor.setEditable(false);
        aboutDescriptionEditor.setName("aboutDescriptionEditor"); // NOI18N
        aboutDescriptionScroller.setViewportView(aboutDescriptionEditor);

        aboutTabPanel.addTab(bundle.getString("DevelopmentTool.aboutDescriptionScroller.TabConstraints.tabTitle"), aboutDescriptionScroller); // NOI18N

        aboutAuthorsScroller.setName("aboutAuthorsScroller"); // NOI18N

        aboutAuthorsEditor.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        aboutAuthorsEditor.setContentType("text/html"); // NOI18N
        aboutAuthorsEditor.setEditable(false);
        aboutAuthorsEditor.setName("aboutAuthorsEditor"); // NOI18N
        aboutAuthorsScroller.setViewportView(aboutAuthorsEditor);

        aboutTabPanel.addTab(bundle.getString("DevelopmentTool.aboutAuthorsScroller.TabConstraints.tabTitle"), aboutAuthorsScroller); // NOI18N

        aboutLibrariesScroller.setName("aboutLibrariesScroller"); // NOI18N

        aboutLibrariesEditor.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        aboutLibrariesEditor.setContentType("text/html"); // NOI18N
        aboutLibrariesEditor.setEditable(false);
        aboutLibrariesEditor.setName("aboutLibrariesEditor"); // NOI18N
        aboutLibrariesScroller.setViewportView(aboutLibrariesEditor);

        aboutTabPanel.addTab(bundle.getString("DevelopmentTool.aboutLibrariesScroller.TabConstraints.tabTitle"), aboutLibrariesScroller); // NOI18N

        aboutTermsScroller.setName("aboutTermsScroller"); // NOI18N

        aboutTermsEditor.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        aboutTermsEditor.setContentType("text/html"); // NOI18N
        aboutTermsEditor.setEditable(false);
        aboutTermsEditor.setName("aboutTermsEditor"); // NOI18N
        aboutTermsScroller.setViewportView(aboutTermsEditor);

        aboutTabPanel.addTab(bundle.getString("DevelopmentTool.aboutTermsScroller.TabConstraints.tabTitle"), aboutTermsScroller); // NOI18N

        aboutPartnersScroller.setName("aboutPartnersScroller"); // NOI18N

        aboutPartnersEditor.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        aboutPartnersEditor.setContentType("text/html"); // NOI18N
        aboutPartnersEditor.setEditable(false);
        aboutPartnersEditor.setName("aboutPartnersEditor"); // NOI18N
        aboutPartnersScroller.setViewportView(aboutPartnersEditor);

        aboutTabPanel.addTab(bundle.getString("DevelopmentTool.aboutPartnersScroller.TabConstraints.tabTitle"), aboutPartnersScroller); // NOI18N

        javax.swing.GroupLayout aboutLayout = new javax.swing.GroupLayout(aboutPanel);
        aboutPanel.setLayout(aboutLayout);
        aboutLayout.setHorizontalGroup(
            aboutLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, aboutLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(aboutLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(aboutTabPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE)
                    .addComponent(aboutTitleLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE))
                .addContainerGap())
        );
        aboutLayout.setVerticalGroup(
            aboutLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(aboutLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(aboutTitleLabel)
                .addGap(18, 18, 18)
                .addComponent(aboutTabPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The about panel becomes tab index 0, the first of the five indices that initResources
        // retitles.
        mainTabPanel.addTab(bundle.getString("DevelopmentTool.aboutPanel.TabConstraints.tabTitle"), aboutPanel); // NOI18N

        estateTypePanel.setName("estateTypePanel"); // NOI18N

        estateLanguageBox.setName("estateLanguageBox"); // NOI18N

        estateTypeScrollPane.setName("estateTypeScrollPane"); // NOI18N

        estateTypeTree.setName("estateTypeTree"); // NOI18N
        estateTypeScrollPane.setViewportView(estateTypeTree);

        // The action box stays disabled until loadEstateType fills it for a selected type.
        estateActionBox.setEnabled(false);
        estateActionBox.setName("estateActionBox"); // NOI18N

        estateExampleButton.setText(bundle.getString("DevelopmentTool.estateExampleButton.text")); // NOI18N
        // The example button stays disabled until an action other than the placeholder at index 0
        // is chosen.
        estateExampleButton.setEnabled(false);
        estateExampleButton.setName("estateExampleButton"); // NOI18N

        estateAttribsTabPanel.setName("estateAttribsTabPanel"); // NOI18N

        javax.swing.GroupLayout estateTypeLayout = new javax.swing.GroupLayout(estateTypePanel);
        estateTypePanel.setLayout(estateTypeLayout);
        estateTypeLayout.setHorizontalGroup(
            estateTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(estateTypeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(estateTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(estateLanguageBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(estateTypeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(estateTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(estateTypeLayout.createSequentialGroup()
                        .addComponent(estateActionBox, 0, 415, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(estateExampleButton))
                    .addComponent(estateAttribsTabPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 476, Short.MAX_VALUE))
                .addContainerGap())
        );
        estateTypeLayout.setVerticalGroup(
            estateTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(estateTypeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(estateTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(estateActionBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(estateExampleButton)
                    .addComponent(estateLanguageBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(estateTypeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(estateTypeScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                    .addComponent(estateAttribsTabPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The estate-type panel is tab index 1.
        mainTabPanel.addTab(bundle.getString("DevelopmentTool.estateTypePanel.TabConstraints.tabTitle"), estateTypePanel); // NOI18N

        xmlExamplePanel.setName("xmlExamplePanel"); // NOI18N

        xmlExampleScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("DevelopmentTool.xmlExampleScrollPane.border.title"))); // NOI18N
        xmlExampleScrollPane.setName("xmlExampleScrollPane"); // NOI18N

        xmlExampleTextArea.setColumns(20);
        // The example area is read-only because it only displays output from ExampleFactory.
        xmlExampleTextArea.setEditable(false);
        xmlExampleTextArea.setRows(5);
        xmlExampleTextArea.setName("xmlExampleTextArea"); // NOI18N
        xmlExampleScrollPane.setViewportView(xmlExampleTextArea);

        examplesButton.setText(bundle.getString("DevelopmentTool.examplesButton.text")); // NOI18N
        examplesButton.setName("examplesButton"); // NOI18N

        javax.swing.GroupLayout xmlExampleLayout = new javax.swing.GroupLayout(xmlExamplePanel);
        xmlExamplePanel.setLayout(xmlExampleLayout);
        xmlExampleLayout.setHorizontalGroup(
            xmlExampleLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(xmlExampleLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(xmlExampleLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(xmlExampleScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE)
                    .addComponent(examplesButton))
                .addContainerGap())
        );
        xmlExampleLayout.setVerticalGroup(
            xmlExampleLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, xmlExampleLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xmlExampleScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(examplesButton)
                .addContainerGap())
        );

        // The example panel is tab index 2, the index the estate example handler switches to.
        mainTabPanel.addTab(bundle.getString("DevelopmentTool.xmlExamplePanel.TabConstraints.tabTitle"), xmlExamplePanel); // NOI18N

        xmlSerializationPanel.setName("xmlSerializationPanel"); // NOI18N

        serializationButton.setText(bundle.getString("DevelopmentTool.serializationButton.text")); // NOI18N
        serializationButton.setName("serializationButton"); // NOI18N

        converterButton.setText(bundle.getString("DevelopmentTool.converterButton.text")); // NOI18N
        converterButton.setName("converterButton"); // NOI18N

        xmlSerializationSplitter.setBorder(null);
        // In a vertical split the left component is the top pane, so the input area sits above the
        // output, with the divider 200 pixels from the top.
        xmlSerializationSplitter.setDividerLocation(200);
        xmlSerializationSplitter.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        xmlSerializationSplitter.setName("xmlSerializationSplitter"); // NOI18N

        serializationInputScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("DevelopmentTool.serializationInputScrollPane.border.title"))); // NOI18N
        serializationInputScrollPane.setName("serializationInputScrollPane"); // NOI18N

        serializationInputTextArea.setColumns(20);
        serializationInputTextArea.setRows(5);
        serializationInputTextArea.setName("serializationInputTextArea"); // NOI18N
        serializationInputScrollPane.setViewportView(serializationInputTextArea);

        xmlSerializationSplitter.setLeftComponent(serializationInputScrollPane);

        serializationOutputScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("DevelopmentTool.serializationOutputScrollPane.border.title"))); // NOI18N
        serializationOutputScrollPane.setName("serializationOutputScrollPane"); // NOI18N

        serializationOutputTextArea.setColumns(20);
        // The output area is read-only; only the handlers write into it.
        serializationOutputTextArea.setEditable(false);
        serializationOutputTextArea.setRows(5);
        serializationOutputTextArea.setName("serializationOutputTextArea"); // NOI18N
        serializationOutputScrollPane.setViewportView(serializationOutputTextArea);

        xmlSerializationSplitter.setRightComponent(serializationOutputScrollPane);

        javax.swing.GroupLayout xmlSerializationLayout = new javax.swing.GroupLayout(xmlSerializationPanel);
        xmlSerializationPanel.setLayout(xmlSerializationLayout);
        xmlSerializationLayout.setHorizontalGroup(
            xmlSerializationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, xmlSerializationLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(xmlSerializationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(xmlSerializationSplitter, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, xmlSerializationLayout.createSequentialGroup()
                        .addComponent(serializationButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(converterButton)))
                .addContainerGap())
        );
        xmlSerializationLayout.setVerticalGroup(
            xmlSerializationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, xmlSerializationLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(xmlSerializationSplitter, javax.swing.GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(xmlSerializationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(serializationButton)
                    .addComponent(converterButton))
                .addContainerGap())
        );

        // The serialization panel is tab index 3.
        mainTabPanel.addTab(bundle.getString("DevelopmentTool.xmlSerializationPanel.TabConstraints.tabTitle"), xmlSerializationPanel); // NOI18N

        translationsPanel.setName("translationsPanel"); // NOI18N

        translationsScrollPane.setName("translationsScrollPane"); // NOI18N

        // The anonymous model fixes two String columns, id and text. The constructor caches it as
        // translationsTableModel, and loadTranslation and saveTranslation work on it.
        translationsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "id", "text"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class
            };
            // Only the text column can be edited, so keys cannot change. saveTranslation writes
            // the key column exactly as loadTranslation filled it.
            boolean[] canEdit = new boolean [] {
                false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        translationsTable.setName("translationsTable"); // NOI18N
        translationsScrollPane.setViewportView(translationsTable);

        defaultTranslationLanguageBox.setName("defaultTranslationLanguageBox"); // NOI18N

        defaultTranslationButton.setText(bundle.getString("DevelopmentTool.defaultTranslationButton.text")); // NOI18N
        defaultTranslationButton.setName("defaultTranslationButton"); // NOI18N

        openTranslationButton.setText(bundle.getString("DevelopmentTool.openTranslationButton.text")); // NOI18N
        openTranslationButton.setName("openTranslationButton"); // NOI18N

        saveTranslationButton.setText(bundle.getString("DevelopmentTool.saveTranslationButton.text")); // NOI18N
        saveTranslationButton.setName("saveTranslationButton"); // NOI18N

        javax.swing.GroupLayout translationsLayout = new javax.swing.GroupLayout(translationsPanel);
        translationsPanel.setLayout(translationsLayout);
        translationsLayout.setHorizontalGroup(
            translationsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, translationsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(translationsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(translationsScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE)
                    .addGroup(translationsLayout.createSequentialGroup()
                        .addComponent(defaultTranslationLanguageBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(defaultTranslationButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 503, Short.MAX_VALUE)
                        .addComponent(openTranslationButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveTranslationButton)))
                .addContainerGap())
        );
        translationsLayout.setVerticalGroup(
            translationsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, translationsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(translationsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(translationsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(saveTranslationButton)
                    .addComponent(openTranslationButton)
                    .addComponent(defaultTranslationLanguageBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(defaultTranslationButton))
                .addContainerGap())
        );

        // The translations panel is tab index 4, the last one retitled in initResources.
        mainTabPanel.addTab(bundle.getString("DevelopmentTool.translationsPanel.TabConstraints.tabTitle"), translationsPanel); // NOI18N

        mainMenuBar.setName("mainMenuBar"); // NOI18N

        programMenu.setText(bundle.getString("DevelopmentTool.programMenu.text")); // NOI18N
        programMenu.setName("programMenu"); // NOI18N

        programLanguageMenu.setText(bundle.getString("DevelopmentTool.programLanguageMenu.text")); // NOI18N
        programLanguageMenu.setName("programLanguageMenu"); // NOI18N
        programMenu.add(programLanguageMenu);

        programQuitMenuItem.setText(bundle.getString("DevelopmentTool.programQuitMenuItem.text")); // NOI18N
        programQuitMenuItem.setName("programQuitMenuItem"); // NOI18N
        programMenu.add(programQuitMenuItem);

        mainMenuBar.add(programMenu);

        setJMenuBar(mainMenuBar);

        javax.swing.GroupLayout contentLayout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
            contentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainTabPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 741, Short.MAX_VALUE)
                .addContainerGap())
        );
        contentLayout.setVerticalGroup(
            contentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainTabPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes in the layouts above, before the
        // constructor centres it with setLocationRelativeTo.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Starts the DevelopmentTool.
     *
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // init log4j
        File logFolder = null;
        try {
            // initLogging returns the folder for log files. A null folder or any exception ends
            // the program with status 1 before the UI starts, so logFolder is not null below.
            logFolder = OpenEstateUtils.initLogging();

            if (logFolder == null) {
                LOGGER.fatal("Failed to init logging-environment!");
                System.exit(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }

        // init error logging
        try {
            // stderr is redirected into openestate_error.log inside the log folder, so later
            // printStackTrace output goes there. If the file cannot be opened, stderr stays
            // unchanged and a warning is logged.
            System.setErr(new PrintStream(new FileOutputStream(logFolder.getPath() + File.separator + "openestate_error.log")));
        } catch (Exception e) {
            LOGGER.warn("could not setup error-logging!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }

        // get supported resource-locales
        resourceLocales = new HashMap<String, Locale>();
        // The map keys are language codes. Only the first available Locale per language that has a
        // DevelopmentTool_<lang>.properties resource is stored. For example, of de, de_DE and
        // de_AT, only whichever Locale.getAvailableLocales lists first is kept. The constructor
        // builds the language menu from these values, so this must run before the frame is
        // created.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (DevelopmentTool.resourceLocales.containsKey(locale.getLanguage())) {
                continue;
            }
            if (DevelopmentTool.class.getResource(RESOURCE_PATH + "DevelopmentTool_" + locale.getLanguage() + ".properties") != null) {
                DevelopmentTool.resourceLocales.put(locale.getLanguage(), locale);
            }
        }

        // init look and feel
        try {
            String osName = System.getProperty("os.name");
            // Systems whose os.name starts with "windows", in any case, get WindowsLookAndFeel,
            // and all others get PlasticXPLookAndFeel. If either cannot be installed, the default
            // look and feel stays.
            if (osName != null && osName.toLowerCase().startsWith("windows")) {
                UIManager.setLookAndFeel(new WindowsLookAndFeel());
            } else {
                UIManager.setLookAndFeel(new PlasticXPLookAndFeel());
            }
        } catch (Exception e) {
            LOGGER.warn("could not setup look&feel!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }

        // start development-tool
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                try {
                    // The frame is created and shown on the event dispatch thread. Any failure
                    // during construction prints the stack trace, now redirected to the error log,
                    // and exits with -1.
                    new DevelopmentTool().setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.exit(-1);
                }
            }
        });
    }

    /**
     * Table-model to list estate-properties.
     */
    private class AttribTableModel extends DefaultTableModel {

        public AttribTableModel() {
            super();
            // The column count is the size of ATTRIBS_COLUMN_NAMES, which is 7, so every row built
            // by buildRow must supply exactly that many values.
            setColumnCount(ATTRIBS_COLUMN_NAMES.size());
        }

        public void addAttrib(OpenEstateAttrib attrib, OpenEstateType estateType, String action) {
            // Rows are appended in call order, so the table lists attributes in the order the
            // caller iterates them.
            Object[] row = buildRow(attrib, estateType, action);
            addRow(row);
        }

        private Object[] buildRow(OpenEstateAttrib attrib, OpenEstateType estateType, String action) {
            // A TreeMap keyed by column ID returns its values in ascending key order. The values
            // therefore line up with columns 0 to 6 even though TYPE and TYPE_OPTIONS are put
            // last.
            Map<Integer, Object> row = new TreeMap<Integer, Object>();

            row.put(ATTRIBS_COLUMN_GROUP, attrib.getGroup());
            row.put(ATTRIBS_COLUMN_ATTRIB, attrib.getName());
            row.put(ATTRIBS_COLUMN_TRANSLATION, OpenEstateUtils.translateAttribute(attrib.getGroup(), attrib.getName(), estateLocale));
            // The required flag depends on both the estate type and the action; the general tab
            // passes action null.
            row.put(ATTRIBS_COLUMN_IS_REQUIRED, estateType.isAttribRequired(attrib, action));
            row.put(ATTRIBS_COLUMN_IS_COMPLEX, attrib.isComplex());
            // The first matching instanceof branch decides the type column. Every branch,
            // including the fallback, puts both TYPE and TYPE_OPTIONS, which keeps the row at
            // seven values.
            if (attrib instanceof ComplexEnumAttrib) {
                ComplexEnumAttrib eAttrib = (ComplexEnumAttrib) attrib;
                StringBuilder builder = new StringBuilder();
                for (String option : eAttrib.getOptions()) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(option);
                }
                row.put(ATTRIBS_COLUMN_TYPE, "xsd:enumeration");
                row.put(ATTRIBS_COLUMN_TYPE_OPTIONS, builder.toString());
            } else if (attrib instanceof SimpleBooleanAttrib) {
                row.put(ATTRIBS_COLUMN_TYPE, "xsd:boolean");
                row.put(ATTRIBS_COLUMN_TYPE_OPTIONS, "");
            } else if (attrib instanceof SimpleEnumAttrib) {
                SimpleEnumAttrib eAttrib = (SimpleEnumAttrib) attrib;
                StringBuilder builder = new StringBuilder();
                for (String option : eAttrib.getOptions()) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(option);
                }
                row.put(ATTRIBS_COLUMN_TYPE, "xsd:enumeration");
                row.put(ATTRIBS_COLUMN_TYPE_OPTIONS, builder.toString());
            } else if (attrib instanceof SimpleNumericAttrib) {
                SimpleNumericAttrib nAttrib = (SimpleNumericAttrib) attrib;
                List<String> list = new ArrayList<String>();
                // Precision is always listed, while max, min and unit appear only when they are
                // not null. For example, precision 2 and maximum 100 with no minimum or unit give
                // "precision=2, max=100".
                list.add("precision=" + nAttrib.getPrecision());
                if (nAttrib.getMaximum() != null) {
                    list.add("max=" + nAttrib.getMaximum());
                }
                if (nAttrib.getMinimum() != null) {
                    list.add("min=" + nAttrib.getMinimum());
                }
                if (nAttrib.getUnit() != null) {
                    list.add("unit=" + nAttrib.getUnit());
                }
                StringBuilder builder = new StringBuilder();
                for (String option : list) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(option);
                }
                row.put(ATTRIBS_COLUMN_TYPE, "xsd:decimal");
                row.put(ATTRIBS_COLUMN_TYPE_OPTIONS, builder.toString());
            } else if (attrib instanceof SimpleStringAttrib) {
                SimpleStringAttrib sAttrib = (SimpleStringAttrib) attrib;
                List<String> list = new ArrayList<String>();
                // String attributes always show exactly one option, such as "maxLength=50" for a
                // maximum length of 50.
                list.add("maxLength=" + sAttrib.getMaxLength());
                StringBuilder builder = new StringBuilder();
                for (String option : list) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(option);
                }
                row.put(ATTRIBS_COLUMN_TYPE, "xsd:string");
                row.put(ATTRIBS_COLUMN_TYPE_OPTIONS, builder.toString());
            } else if (attrib instanceof SimpleTimeAttrib) {
                SimpleTimeAttrib tAttrib = (SimpleTimeAttrib) attrib;
                // Date is checked before time and date-time. A time attribute for which none of
                // the three flags is true shows "???" as its type and an empty options cell.
                if (tAttrib.isDate()) {
                    row.put(ATTRIBS_COLUMN_TYPE, "xsd:date");
                } else if (tAttrib.isTime()) {
                    row.put(ATTRIBS_COLUMN_TYPE, "xsd:time");
                } else if (tAttrib.isDateTime()) {
                    row.put(ATTRIBS_COLUMN_TYPE, "xsd:dateTime");
                } else {
                    row.put(ATTRIBS_COLUMN_TYPE, "???");
                }
                row.put(ATTRIBS_COLUMN_TYPE_OPTIONS, "");
            } else {
                // Attribute classes outside the six handled ones still get a full row, with "???"
                // in both the type and options columns.
                row.put(ATTRIBS_COLUMN_TYPE, "???");
                row.put(ATTRIBS_COLUMN_TYPE_OPTIONS, "???");
            }

            return row.values().toArray(new Object[row.size()]);
        }

        public void clear() {
            // Rows are removed from the front until none remain, leaving the column setup
            // unchanged.
            while (getRowCount() > 0) {
                removeRow(0);
            }
        }

        @Override
        public Class getColumnClass(int attrib) {
            // IDs without an entry yield null; for the seven defined IDs this gives String or
            // Boolean.
            return ATTRIBS_COLUMN_CLASSES.containsKey(attrib) ? ATTRIBS_COLUMN_CLASSES.get(attrib) : null;
        }

        @Override
        public String getColumnName(int attrib) {
            // The header is looked up in the current bundle each time it is asked for, so the text
            // follows the UI language in effect when the table queries it.
            return ATTRIBS_COLUMN_NAMES.containsKey(attrib) ? getResourceValue(ATTRIBS_COLUMN_NAMES.get(attrib)) : null;
        }

        @Override
        public boolean isCellEditable(int x, int y) {
            // All attribute cells are read-only; the table only displays the estate-type
            // definition.
            return false;
        }
    }
}
