package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.BinaryResource;
import org.xmldb.api.modules.XMLResource;

/**
 * POJO, that represents a pdf-creation-setup. All PDF-creation-setups are
 * assigned to a pdf-builder (Attribute <i>builder</i>). The records will be
 * stored in the database as property-files, each called by
 * <i>/ImmoTool/OpenEstate-Agency/pdf/Pdf.*.xml</i>, where <i>*</i> is a number,
 * bigger than zero.
 */
public class PdfSetup {

    /**
     * Used to report resource names whose id cannot be parsed.
     */
    private final static Logger LOGGER = Logger.getLogger(PdfSetup.class);
    /**
     * PDF-text left-aligned
     */
    public final static int ALIGN_LEFT = 0;
    /**
     * PDF-text center-aligned
     */
    public final static int ALIGN_CENTER = 1;
    /**
     * PDF-text right-aligned
     */
    public final static int ALIGN_RIGHT = 2;
    /**
     * PDF-text justified
     */
    public final static int ALIGN_JUSTIFY = 3;
    /**
     * Use the default contact data settings, that were setup at the plugin
     * settings.
     */
    public final static int PUBLISH_DEFAULT = 0;
    /**
     * Never show the contact data in the PDF.
     */
    public final static int PUBLISH_NEVER = 1;
    /**
     * Always show the contact data in the PDF.
     */
    public final static int PUBLISH_ALWAYS = 2;
    // predefined properties
    public final static String KEY_BODY_HEAD_FG = "Body.Head.FgColor";
    /**
     * These key strings are the entry names in stored Pdf.<id>.xml records. Renaming one makes
     * existing records load the default for that setting.
     */
    public final static String KEY_BODY_HEAD_BG = "Body.Head.BgColor";
    public final static String KEY_BODY_TEXT_BG = "Body.Text.BgColor";
    public final static String KEY_BODY_TEXT_FG = "Body.Text.FgColor";
    public final static String KEY_BODY_TEXT_ALIGN = "Body.Text.Align";
    public final static String KEY_BORDER_COLOR = "Border.Color";
    public final static String KEY_BUILDER = "Builder";
    public final static String KEY_FOOTER_ALIGNMENT = "Footer.Alignment";
    public final static String KEY_FOOTER_TEXT_FG = "Footer.Text.FgColor";
    public final static String KEY_FOOTER_VISIBLE = "Footer.Visible";
    public final static String KEY_HEADER_LOGO_VISIBLE = "Header.Logo.Visible";
    public final static String KEY_HEADER_TEXT_CUSTOM = "Header.Text.Custom";
    public final static String KEY_HEADER_TEXT_FG = "Header.Text.FgColor";
    public final static String KEY_HEADER_TEXT_LINE1 = "Header.Text.Line1";
    public final static String KEY_HEADER_TEXT_LINE2 = "Header.Text.Line2";
    public final static String KEY_HEADER_TEXT_LINE3 = "Header.Text.Line3";
    public final static String KEY_HEADER_VISIBLE = "Header.Visible";
    public final static String KEY_IMAGE_GALLERY = "Image.Gallery";
    public final static String KEY_IMAGE_RESOLUTION = "Image.Resolution";
    public final static String KEY_IMAGE_SEPARATED_PLANS = "Image.SeparatedPlans";
    public final static String KEY_IMAGE_SEPARATED_PANORAMAS = "Image.SeparatedPanoramas";
    public final static String KEY_ID = "Id";
    public final static String KEY_LANDSCAPE = "Landscape";
    public final static String KEY_LOCALE = "Locale";
    public final static String KEY_NAME = "Name";
    public final static String KEY_TEMPLATE = "Template";
    public final static String KEY_TERMS_TEXT_SIZE = "Terms.Text.Size";
    public final static String KEY_TERMS_VISIBLE = "Terms.Visible";
    public final static String KEY_NUMBERED_HEADLINES = "NumberedHeadlines";
    /**
     * This key holds one PUBLISH_* value. The contact key below holds a comma-separated list of
     * contact indexes.
     */
    public final static String KEY_PUBLISH_ADRESS = "PublishAdress";
    public final static String KEY_PUBLISH_CONTACT = "PublishContact";
    /**
     * This key holds comma-separated area names. When it is absent, all areas are exported.
     */
    public final static String KEY_AREAS = "Areas";
    public final static String KEY_ENCRYPTION_ENABLED = "Encryption.Enabled";
    /**
     * The password and the three allow keys below are written only while encryption is enabled.
     */
    public final static String KEY_ENCRYPTION_PASSWORD = "Encryption.Password";
    public final static String KEY_ENCRYPTION_ALLOW_COPYING = "Encryption.Allow.Copying";
    public final static String KEY_ENCRYPTION_ALLOW_PRINTING = "Encryption.Allow.Printing";
    public final static String KEY_ENCRYPTION_ALLOW_ACCESSIBILITY = "Encryption.Allow.Accessibility";
    /**
     * Only read as a fallback in load and never written by save.
     */
    @Deprecated
    private final static String KEY_RESOLUTION = "Resolution";
    // attributes
    private Long id = null;
    private String builder = null;
    private String name = null;
    private String locale = null;
    private Integer imageGallery = null;
    private Integer imageResolution = null;
    private Boolean imageSeparatedPlans = null; /* overrides global setting */
    private Boolean imageSeparatedPanoramas = null; /* overrides global setting */
    private Color bodyHeadBackground = null;
    private Color bodyHeadForeground = null;
    private Color bodyTextBackground = null;
    private Color bodyTextForeground = null;
    private Integer bodyTextAlignment = null;
    private Color borderColor = null;
    private Integer footerAlignment = null;
    private Integer addressPublishing = null;
    /**
     * Never null. load and save work on this one instance.
     */
    private List<Integer> contactPublishings = new ArrayList<Integer>();
    private Color footerTextForeground = null;
    /**
     * These start values apply to setups created from a builder id. load sets every one from the
     * record.
     */
    private boolean footerVisible = true;
    private boolean headerLogoVisible = true;
    private boolean headerTextCustom = false;
    private String headerTextCustomLine1 = null;
    private String headerTextCustomLine2 = null;
    private String headerTextCustomLine3 = null;
    private Color headerTextForeground = null;
    private boolean headerVisible = true;
    private boolean landscapeFormat = false;
    private boolean templateUsed = false;
    private boolean termsVisible = true;
    private Integer termsTextSize = null;
    private boolean numberedHeadlines = false;
    private Properties properties = null;
    private String[] areas = null;
    /**
     * Not part of the stored record; neither save nor load touches it.
     */
    private File temporaryTemplate = null;
    private boolean encryptionEnabled = false;
    private String encryptionPassword = null;
    private boolean encryptionAccessibilityAllowed = false;
    private boolean encryptionCopyingAllowed = false;
    private boolean encryptionPrintingAllowed = false;

    /**
     * The id stays null, so the first storeSetup assigns one. The locale starts as the system
     * language.
     */
    public PdfSetup(String builder) {
        this.builder = builder;
        this.properties = new Properties();
        this.setLocale(Locale.getDefault().getLanguage());
        // These default names are the same ones load gives to an unnamed record of these builders.
        if ("expose.detailed".equals(builder)) {
            setName("Langexposé");
        } else if ("expose.short".equals(builder)) {
            setName("Kurzexposé");
        }
    }

    /**
     * All fields are set by load. The given object is kept and later written to by save.
     */
    public PdfSetup(Properties properties) {
        load(properties);
    }

    /**
     * Returns null when no builder list is available or no builder is registered under this
     * setup's builder id. The found builder is loaded with this setup before it is returned.
     */
    public PdfBuilder createBuilder() {
        Map<String, PdfBuilder> builders = PdfBuilder.listAvailableBuilders();
        if (builders != null && builders.containsKey(getBuilder())) {
            PdfBuilder builder = builders.get(getBuilder());
            builder.load(this);
            return builder;
        }
        return null;
    }

    /**
     * Returns the setting, if the real estates contact address should be made
     * available at the sales document or not. Available options are defined as
     * constants within this class.
     */
    public int getAddressPublishing() {
        // Null means PUBLISH_DEFAULT, and that value is what save writes.
        return (addressPublishing != null) ? addressPublishing.intValue() : PdfSetup.PUBLISH_DEFAULT;
    }

    /**
     * Return the areas, that should be included into the PDF. If
     * <code>null</code> is returned, all available areas will be exported.
     */
    public String[] getAreas() {
        // Null stays null, meaning all areas. A non-null array is copied, so callers cannot change
        // the stored one.
        return (String[]) ArrayUtils.clone(areas);
    }

    /**
     * Returns the background color of the table head rows for all PDF tables.
     * If no color was set, the method return the default color instead.
     */
    public Color getBodyHeadBackground() {
        return (bodyHeadBackground != null) ? bodyHeadBackground : ImmoToolUtils.TABLE_HIGHLIGHT_COLOR;
    }

    /**
     * Returns the foreground color of the table head rows for all PDF tables.
     * If no color was set, the method return the default color instead.
     */
    public Color getBodyHeadForeground() {
        return (bodyHeadForeground != null) ? bodyHeadForeground : Color.BLACK;
    }

    /**
     * Returns the text-aligment of the body text. Available options are defined
     * as constants within this class. If no alignment was set, the method
     * return the default alignment (justified) instead.
     */
    public int getBodyTextAlignment() {
        return (bodyTextAlignment != null) ? bodyTextAlignment.intValue() : PdfSetup.ALIGN_JUSTIFY;
    }

    /**
     * Returns the background color of all body table cells (non head rows). If
     * no color was set, the method return the default color instead.
     */
    public Color getBodyTextBackground() {
        return (bodyTextBackground != null) ? bodyTextBackground : Color.WHITE;
    }

    /**
     * Returns the foreground color of all body text (non head rows). If no
     * color was set, the method return the default color instead.
     */
    public Color getBodyTextForeground() {
        return (bodyTextForeground != null) ? bodyTextForeground : Color.BLACK;
    }

    /**
     * Returns the border-color for all tables within the PDF. If no color was
     * set, the method return the default color instead.
     */
    public Color getBorderColor() {
        return (borderColor != null) ? borderColor : Color.GRAY;
    }

    /**
     * Returns the identifier of the assigned {@link PdfBuilder}.
     */
    public String getBuilder() {
        return builder;
    }

    /**
     * Returns the list of publishing settings for contact data. Available
     * options are defined as constants within this class. Changes to the
     * returned list affect this setup record.
     *
     * @see #isContactPublished(int contactIndex)
     */
    public List<Integer> getContactPublishings() {
        // This is the live list. load clears and refills this same instance rather than replacing
        // it.
        return contactPublishings;
    }

    /**
     * Returns the password, that secures the PDF file.
     */
    public String getEncryptionPassword() {
        return encryptionPassword;
    }

    /**
     * Returns the text-aligment of the footer text. Available options are
     * defined as constants within this class. If no alignment was set, the
     * method return the default alignment (left) instead.
     */
    public int getFooterAlignment() {
        return (footerAlignment != null) ? footerAlignment.intValue() : PdfSetup.ALIGN_LEFT;
    }

    /**
     * Returns the foreground color of the footer text. If no color was set, the
     * method return the default color instead.
     */
    public Color getFooterTextForeground() {
        return (footerTextForeground != null) ? footerTextForeground : Color.GRAY;
    }

    /**
     * Returns the first custom line of the PDF header. If {@link #isHeaderTextCustom()
     * } returns true, this text will be shown at the PDF header, otherwise this
     * text is not visible.
     */
    public String getHeaderTextCustomLine1() {
        // Null becomes "" and surrounding spaces are dropped. Since save writes these getters,
        // stored lines are trimmed too.
        return (headerTextCustomLine1 != null) ? headerTextCustomLine1.trim() : "";
    }

    /**
     * Returns the second custom line of the PDF header. If
     * {@link #isHeaderTextCustom() } returns true, this text will be shown at
     * the PDF header, otherwise this text is not visible.
     */
    public String getHeaderTextCustomLine2() {
        return (headerTextCustomLine2 != null) ? headerTextCustomLine2.trim() : "";
    }

    /**
     * Returns the third custom line of the PDF header. If
     * {@link #isHeaderTextCustom() } returns true, this text will be shown at
     * the PDF header, otherwise this text is not visible.
     */
    public String getHeaderTextCustomLine3() {
        return (headerTextCustomLine3 != null) ? headerTextCustomLine3.trim() : "";
    }

    /**
     * Returns the foreground color of the header text. If no color was set, the
     * method return the default color instead.
     */
    public Color getHeaderTextForeground() {
        return (headerTextForeground != null) ? headerTextForeground : Color.BLACK;
    }

    /**
     * Returns the unique identifier of the PDF-template within the database.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the maximum number of images, that should appear at the gallery
     * page within the PDF.
     */
    public Integer getImageGallery() {
        return imageGallery;
    }

    /**
     * Returns the resolution, that should be used during the exportation
     * process for images.
     */
    public Integer getImageResolution() {
        return imageResolution;
    }

    /**
     * Returns the indicator, if panoramas are shown on a separate page.
     */
    public Boolean getImageSeparatedPanoramas() {
        return imageSeparatedPanoramas;
    }

    /**
     * Returns <code>Boolean.true</code>, if location plans should be shown on a
     * separated page. <code>Boolean.false</code> indicates, that plans should
     * be part of the gallery pages. <code>null</code> says, that the
     * plugin-settings should be taken instead.
     */
    public Boolean getImageSeparatedPlans() {
        return imageSeparatedPlans;
    }

    /**
     * Returns the locale of the PDF-template.
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Returns the name of the PDF-template.
     */
    public String getName() {
        return name;
    }

    /**
     * The current state as {@link Properties} object.
     */
    public Properties getProperties() {
        // For a setup created from a builder id this starts as an empty object. Otherwise it is
        // the object passed to load or last filled by save.
        return properties;
    }

    /**
     * Same value as getImageResolution.
     */
    @Deprecated
    public Integer getResolution() {
        return getImageResolution();
    }

    /**
     * During the creation process of a PDF-document, this property holds the
     * name of the temporary file, that should have been used as PDF-template.
     * After the creation process was finished this property is expected to be
     * <code>null</code>.
     */
    public File getTemporaryTemplate() {
        return temporaryTemplate;
    }

    /**
     * Returns the text size of the pdf document used for terms. If no size was
     * set, the method return <code>null</code> instead.
     */
    public Integer getTermsTextSize() {
        return termsTextSize;
    }

    /**
     * Tells, if the real estates contact information with the specified index
     * should be made available at the sales document.
     *
     * @param contactIndex index of the contact
     */
    public boolean isContactPublished(int contactIndex) {
        // The index is boxed and matched by value against the stored Integers.
        return this.contactPublishings.contains(contactIndex);
    }

    /**
     * Returns <code>true</code>, if text can be accessed as text for screen
     * readers, etc.
     */
    public boolean isEncryptionAccessibilityAllowed() {
        return encryptionAccessibilityAllowed;
    }

    /**
     * Returns <code>true</code>, if text can be copied and extract from the pdf
     * document.
     */
    public boolean isEncryptionCopyingAllowed() {
        return encryptionCopyingAllowed;
    }

    /**
     * Returns <code>true</code>, if the pdf document is encrypted.
     */
    public boolean isEncryptionEnabled() {
        return encryptionEnabled;
    }

    /**
     * Returns <code>true</code>, if the pdf document can be printed.
     */
    public boolean isEncryptionPrintingAllowed() {
        return encryptionPrintingAllowed;
    }

    /**
     * Returns <code>true</code>, if the document footer is visible in the
     * exported PDF file.
     */
    public boolean isFooterVisible() {
        return footerVisible;
    }

    /**
     * Returns <code>true</code>, if the logo of the estate agent is shown in
     * the header of the exported PDF file.
     */
    public boolean isHeaderLogoVisible() {
        return headerLogoVisible;
    }

    /**
     * Returns <code>true</code>, if the custom lines of the PDF header should
     * be visible. Otherwise this text is not visible.
     */
    public boolean isHeaderTextCustom() {
        return headerTextCustom;
    }

    /**
     * Returns <code>true</code>, if the document header is visible in the
     * exported PDF file.
     */
    public boolean isHeaderVisible() {
        return headerVisible;
    }

    /**
     * Indicates, if the landscape format is preferred, so all pages should be
     * placed in <i>portrait</i> or <i>landscape</i> mode. If set
     * <code>true</code>, the pages will be placed in <i>landscape</i> mode,
     * otherwise they'll be rotated as <i>portrait</i> pages.
     */
    public boolean isLandscapeFormat() {
        return landscapeFormat;
    }

    /**
     * Indicates, if the headlines of the PDF document should be prefixed with
     * numbers.
     */
    public boolean isNumberedHeadlines() {
        return numberedHeadlines;
    }

    /**
     * Indicates if a PDF-template, stored in database, should be used, or not.
     */
    public boolean isTemplateUsed() {
        return templateUsed;
    }

    /**
     * Indicates, if the documents terms are visible.
     */
    public boolean isTermsVisible() {
        return termsVisible;
    }

    /**
     * Loads a {@link PdfSetup} configuration from the provided
     * {@link Properties} object.
     */
    public final void load(Properties properties) {
        // The reference is kept, not copied, so save later writes into this same object.
        this.properties = properties;
        setAddressPublishing(ImmoToolUtils.getPropertyAsInteger(KEY_PUBLISH_ADRESS, PdfSetup.PUBLISH_DEFAULT, properties));
        setBodyHeadBackground(ImmoToolUtils.getPropertyAsColor(KEY_BODY_HEAD_BG, ImmoToolUtils.TABLE_HIGHLIGHT_COLOR, properties));
        setBodyHeadForeground(ImmoToolUtils.getPropertyAsColor(KEY_BODY_HEAD_FG, Color.BLACK, properties));
        setBodyTextAlignment(ImmoToolUtils.getPropertyAsInteger(KEY_BODY_TEXT_ALIGN, PdfSetup.ALIGN_JUSTIFY, properties));
        setBodyTextBackground(ImmoToolUtils.getPropertyAsColor(KEY_BODY_TEXT_BG, Color.WHITE, properties));
        setBodyTextForeground(ImmoToolUtils.getPropertyAsColor(KEY_BODY_TEXT_FG, Color.BLACK, properties));
        setBorderColor(ImmoToolUtils.getPropertyAsColor(KEY_BORDER_COLOR, Color.BLACK, properties));
        // A missing builder id gives "", and createBuilder then finds a builder only if one is
        // registered under that id.
        setBuilder(properties.getProperty(KEY_BUILDER, ""));
        setFooterAlignment(ImmoToolUtils.getPropertyAsInteger(KEY_FOOTER_ALIGNMENT, PdfSetup.ALIGN_LEFT, properties));
        setFooterTextForeground(ImmoToolUtils.getPropertyAsColor(KEY_FOOTER_TEXT_FG, Color.BLACK, properties));
        setFooterVisible(ImmoToolUtils.getPropertyAsBoolean(KEY_FOOTER_VISIBLE, Boolean.TRUE, properties));
        setHeaderLogoVisible(ImmoToolUtils.getPropertyAsBoolean(KEY_HEADER_LOGO_VISIBLE, Boolean.TRUE, properties));
        setHeaderTextCustom(ImmoToolUtils.getPropertyAsBoolean(KEY_HEADER_TEXT_CUSTOM, Boolean.TRUE, properties));
        setHeaderTextCustomLine1(properties.getProperty(KEY_HEADER_TEXT_LINE1, ""));
        setHeaderTextCustomLine2(properties.getProperty(KEY_HEADER_TEXT_LINE2, ""));
        setHeaderTextCustomLine3(properties.getProperty(KEY_HEADER_TEXT_LINE3, ""));
        setHeaderTextForeground(ImmoToolUtils.getPropertyAsColor(KEY_HEADER_TEXT_FG, Color.BLACK, properties));
        setHeaderVisible(ImmoToolUtils.getPropertyAsBoolean(KEY_HEADER_VISIBLE, Boolean.TRUE, properties));
        // A missing Id gives 0, which storeSetup treats as a new record and replaces with a
        // sequence value.
        setId(ImmoToolUtils.getPropertyAsLong(KEY_ID, 0L, properties));
        setImageGallery(ImmoToolUtils.getPropertyAsInteger(KEY_IMAGE_GALLERY, 0, properties));
        // Null is kept as "not set", so the plugin settings apply. save removes the key again
        // while the value is null.
        setImageSeparatedPanoramas(ImmoToolUtils.getPropertyAsBoolean(KEY_IMAGE_SEPARATED_PANORAMAS, null, properties));
        setImageSeparatedPlans(ImmoToolUtils.getPropertyAsBoolean(KEY_IMAGE_SEPARATED_PLANS, null, properties));
        setLandscapeFormat(ImmoToolUtils.getPropertyAsBoolean(KEY_LANDSCAPE, Boolean.FALSE, properties));
        setLocale(properties.getProperty(KEY_LOCALE, Locale.getDefault().getLanguage()));
        setName(properties.getProperty(KEY_NAME, ""));
        setTemplateUsed(ImmoToolUtils.getPropertyAsBoolean(KEY_TEMPLATE, Boolean.FALSE, properties));
        setTermsTextSize(ImmoToolUtils.getPropertyAsInteger(KEY_TERMS_TEXT_SIZE, 10, properties));
        setTermsVisible(ImmoToolUtils.getPropertyAsBoolean(KEY_TERMS_VISIBLE, Boolean.TRUE, properties));
        setNumberedHeadlines(ImmoToolUtils.getPropertyAsBoolean(KEY_NUMBERED_HEADLINES, Boolean.TRUE, properties));
        // image resolution, falls back to the deprecated resolution key
        setImageResolution(ImmoToolUtils.getPropertyAsInteger(KEY_IMAGE_RESOLUTION, ImmoToolUtils.getPropertyAsInteger(KEY_RESOLUTION, 0, properties), properties));
        // encryption settings
        setEncryptionEnabled(ImmoToolUtils.getPropertyAsBoolean(PdfSetup.KEY_ENCRYPTION_ENABLED, Boolean.FALSE, properties));
        setEncryptionAccessibilityAllowed(ImmoToolUtils.getPropertyAsBoolean(PdfSetup.KEY_ENCRYPTION_ALLOW_ACCESSIBILITY, Boolean.TRUE, properties));
        setEncryptionCopyingAllowed(ImmoToolUtils.getPropertyAsBoolean(PdfSetup.KEY_ENCRYPTION_ALLOW_COPYING, Boolean.TRUE, properties));
        setEncryptionPrintingAllowed(ImmoToolUtils.getPropertyAsBoolean(PdfSetup.KEY_ENCRYPTION_ALLOW_PRINTING, Boolean.TRUE, properties));
        // This line must run after setEncryptionEnabled above, since it reads
        // isEncryptionEnabled(). A password entry in a record with encryption disabled is ignored,
        // and the field becomes null.
        setEncryptionPassword((isEncryptionEnabled()) ? properties.getProperty(PdfSetup.KEY_ENCRYPTION_PASSWORD) : null);
        // areas, that should be exported
        String areas = properties.getProperty(KEY_AREAS, null);
        if (areas == null) {
            setAreas(null);
        } else {
            setAreas(areas.split(","));
        }
        // contact data publishings
        getContactPublishings().clear();
        // Blank entries are skipped, so "1,,3" gives [1, 3] and a missing key gives an empty list.
        // Entries are parsed untrimmed, and a non-numeric one makes load throw a
        // NumberFormatException. Duplicates are added twice.
        for (String contactIndex : properties.getProperty(KEY_PUBLISH_CONTACT, "").split(",")) {
            if (contactIndex == null || contactIndex.trim().length() == 0) {
                continue;
            }
            getContactPublishings().add(Integer.valueOf(contactIndex));
        }
        // rename to default name (based on builder)
        if (getName().trim().length() == 0) {
            if ("expose.detailed".equals(getBuilder())) {
                setName("Langexposé");
            } else if ("expose.short".equals(getBuilder())) {
                setName("Kurzexposé");
            } else {
                setName("Exposé");
            }
        } else if (getName().equalsIgnoreCase("Exposé")) {
            if ("expose.detailed".equals(getBuilder())) {
                setName("Langexposé");
            } else if ("expose.short".equals(getBuilder())) {
                setName("Kurzexposé");
            }
        }
    }

    /**
     * Loads a list of all {@link PdfSetup} identifiers, that are stored at the
     * <i>/pdf</i> collection of the plugin.
     *
     * @throws ImmoToolDbException
     */
    public static Long[] loadIds() throws ImmoToolDbException {
        Collection collection = null;
        try {
            // The collection is closed in finally, also when loading throws.
            collection = AgencyPluginUtils.openPluginCollection("/pdf");
            return loadIds(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Loads a list of all {@link PdfSetup} identifiers, that are stored at the
     * specified database collection.
     *
     * @throws ImmoToolDbException
     * @param collection the collection, where to search for templates
     */
    public static Long[] loadIds(Collection collection) throws ImmoToolDbException {
        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }
        try {
            // check if the provided collection is valid
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/pdf")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }
            List<Long> ids = new ArrayList<Long>();
            String[] resources = collection.listResources();
            for (String r : resources) {
                // split takes a regular expression, so the dot is escaped. "Pdf.12.xml" gives "12"
                // at index 1. A name without a dot or with a non-numeric part there is logged and
                // skipped. Template files named "Pdf.12.pdf" in the same collection give the id 12
                // as well, and each id is listed only once.
                String[] str = r.split("\\.");
                try {
                    Long id = Long.valueOf(str[1]);
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                } catch (Exception ex2) {
                    LOGGER.warn("Can't read expose-setup-id!");
                    LOGGER.warn("> " + ex2.getLocalizedMessage(), ex2);
                }
            }
            return ids.toArray(new Long[ids.size()]);
        } catch (Exception ex) {
            throw new ImmoToolDbException("Can't load expose-ids!", ex);
        }
    }

    /**
     * Loads the {@link PdfSetup}, that was stored by the provided identifier.
     * If it is not found within the <i>/pdf</i> collection of the plugin,
     * this method returns <code>null</code>. If an error occurs, it will throw
     * an exception.
     *
     * @param id unique identifier of the PDF-template
     * @throws ImmoToolDbException
     */
    public static PdfSetup loadSetup(long id) throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/pdf");
            return loadSetup(id, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Loads the {@link PdfSetup}, that was stored by the provided identifier
     * and located at the provided collection.
     * If it is not found within the provided collection,
     * this method returns <code>null</code> If an error occurs, it will throw
     * an exception.
     *
     * @param id unique identifier of the PDF-setup
     * @param collection collection containing properties-files
     * @throws ImmoToolDbException
     */
    public static PdfSetup loadSetup(long id, Collection collection) throws ImmoToolDbException {
        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }
        try {
            // check if the provided collection is valid
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/pdf")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }
            String resourceName = "Pdf." + id + ".xml";
            // A missing file yields null. A file that exists but cannot be read as properties
            // yields an exception.
            if (!ImmoToolDbUtils.hasResource(collection, resourceName)) {
                return null;
            }
            Properties prop = ImmoToolDbUtils.loadProperties(collection, resourceName);
            if (prop == null) {
                throw new Exception("pdf-setup #" + id + " not found!");
            }
            return new PdfSetup(prop);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException("could not load pdf-setup: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Loads a list of all {@link PdfSetup} currently stored at the
     * <i>/pdf</i> collection of the plugin.
     *
     * @throws ImmoToolDbException
     */
    public static PdfSetup[] loadSetups() throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/pdf");
            return loadSetups(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Loads a list of all {@link PdfSetup} currently stored at the specified
     * database collection.
     *
     * @param collection the collection, where to search for pdf-setups
     * @throws ImmoToolDbException
     */
    public static PdfSetup[] loadSetups(Collection collection) throws ImmoToolDbException {
        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }
        try {
            // check if the provided collection is valid
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/pdf")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }
            // search, what the database offers
            String query = "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
                    + "for $x in xmldb:xcollection('ImmoTool/OpenEstate-Agency/pdf')/properties\n"
                    + "let $name := $x/entry[@key='Name']/text()\n"
                    + "order by $name\n"
                    + "return $x";
            // The query reads every properties document of the pdf collection, sorted by its Name
            // entry, so the returned array is in name order.
            ResourceSet set = ImmoToolDbUtils.executeXQuery(collection, query);
            List<PdfSetup> list = new ArrayList<PdfSetup>();
            // getSize returns a long, so the index is a long too. Each result is read as an XML
            // resource and loaded into a new setup.
            for (long i = 0; i < set.getSize(); i++) {
                XMLResource res = (XMLResource) set.getResource(i);
                Properties prop = ImmoToolDbUtils.loadProperties(res);
                list.add(new PdfSetup(prop));
            }
            return list.toArray(new PdfSetup[list.size()]);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException("could not load pdf-setups: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Loads the binary content of the PDF-setup, that was stored by the
     * provided identifier. If it is not found within the <i>/pdf</i>
     * collection of the plugin, this method returns
     * <code>null</code>.
     *
     * @param id unique identifier of the PDF-template
     * @throws ImmoToolDbException
     */
    public static BinaryResource loadTemplate(long id) throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/pdf");
            return loadTemplate(id, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Loads the binary content of the PDF-setup, that was stored by the
     * provided identifier. If it is not found within the specified collection,
     * this method returns <code>null</code>.
     *
     * @param id unique identifier of the PDF-template
     * @param collection collection, where to search for pdf-setups
     * @throws ImmoToolDbException
     */
    public static BinaryResource loadTemplate(long id, Collection collection) throws ImmoToolDbException {
        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }
        if (id <= 0L) {
            throw new ImmoToolDbException("invalid pdf-setup-id!");
        }
        try {
            // check if the provided collection is valid
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/pdf")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }
            // The template sits beside the properties file under the same id, e.g. id 7 gives
            // "Pdf.7.pdf".
            String resourceName = "Pdf." + id + ".pdf";
            if (!ImmoToolDbUtils.hasResource(collection, resourceName)) {
                return null;
            }
            return ImmoToolDbUtils.loadBinaryResource(collection, resourceName);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Loads the binary content of the PDF-template, that was stored by the
     * provided identifier, and wraps the content into an
     * {@link InputStream Input-Stream}. If no template was found, this method
     * returns <code>null</code>.
     *
     * @param id unique identifier of the PDF-setup
     * @throws ImmoToolDbException
     * @throws XMLDBException
     */
    public static InputStream loadTemplateAsStream(long id) throws ImmoToolDbException, XMLDBException {
        BinaryResource resource = loadTemplate(id);
        // The template content is read as one byte array and held fully in memory. If no template
        // is stored, null is returned instead of a stream.
        return (resource != null) ? new ByteArrayInputStream((byte[]) resource.getContent()) : null;
    }

    /**
     * Loads the binary content of the PDF-template, that was stored by the
     * provided identifier, and wraps the content into an
     * {@link InputStream Input-Stream}. If no template was found, this method
     * returns <code>null</code>.
     *
     * @param id unique identifier of the PDF-setup
     * @param collection collection, where to search for pdf-setups
     * @throws ImmoToolDbException
     * @throws XMLDBException
     */
    public static InputStream loadTemplateAsStream(long id, Collection collection) throws ImmoToolDbException, XMLDBException {
        BinaryResource resource = loadTemplate(id, collection);
        return (resource != null) ? new ByteArrayInputStream((byte[]) resource.getContent()) : null;
    }

    /**
     * Removes a pdf-setup from the <i>/pdf</i> collection of the plugin.
     *
     * @param id identifier of the PDF-setup
     * @throws ImmoToolDbException
     */
    public static void removeSetup(long id) throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/pdf");
            removeSetup(id, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Removes a pdf-setup from the specified database collection.
     *
     * @param id identifier of the PDF-setup
     * @param collection the collection, where the pdf-setup is located
     * @throws ImmoToolDbException
     */
    public static void removeSetup(long id, Collection collection) throws ImmoToolDbException {
        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }
        try {
            // check if the provided collection is valid
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/pdf")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }
            // remove properties
            String resourceName = "Pdf." + id + ".xml";
            // A missing properties file is an error here, wrapped with the message "Pdf.<id>.xml
            // not found!". A missing template file is not an error.
            if (!ImmoToolDbUtils.hasResource(collection, resourceName)) {
                throw new Exception(resourceName + " not found!");
            }
            XMLResource res = ImmoToolDbUtils.loadXMLResource(collection, resourceName);
            ImmoToolDbUtils.removeResource(collection, res);
            // remove binary template
            resourceName = "Pdf." + id + ".pdf";
            if (ImmoToolDbUtils.hasResource(collection, resourceName)) {
                BinaryResource binres = ImmoToolDbUtils.loadBinaryResource(collection, resourceName);
                ImmoToolDbUtils.removeResource(collection, binres);
            }
            // remove the sub collection of the setup
            Collection blobCollection = AgencyPluginUtils.openPluginCollection("/pdf/" + id);
            if (blobCollection != null) {
                blobCollection.close();
                LOGGER.debug("Remove collection: " + blobCollection.getName());
                ImmoToolApp.getApplication().getDatabase().removeCollection(blobCollection.getName());
            }
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException("PdfSetup-Error: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Saves the settings to the provided properties.
     *
     * @param properties properties to fill with data
     */
    public void save(Properties properties) {
        properties.setProperty(KEY_BODY_HEAD_BG, ImmoToolUtils.writeHexColor(getBodyHeadBackground()));
        properties.setProperty(KEY_BODY_HEAD_FG, ImmoToolUtils.writeHexColor(getBodyHeadForeground()));
        properties.setProperty(KEY_BODY_TEXT_ALIGN, String.valueOf(getBodyTextAlignment()));
        properties.setProperty(KEY_BODY_TEXT_BG, ImmoToolUtils.writeHexColor(getBodyTextBackground()));
        properties.setProperty(KEY_BODY_TEXT_FG, ImmoToolUtils.writeHexColor(getBodyTextForeground()));
        properties.setProperty(KEY_BORDER_COLOR, ImmoToolUtils.writeHexColor(getBorderColor()));
        properties.setProperty(KEY_BUILDER, getBuilder());
        properties.setProperty(KEY_FOOTER_ALIGNMENT, String.valueOf(getFooterAlignment()));
        properties.setProperty(KEY_FOOTER_TEXT_FG, ImmoToolUtils.writeHexColor(getFooterTextForeground()));
        properties.setProperty(KEY_FOOTER_VISIBLE, Boolean.valueOf(isFooterVisible()).toString());
        properties.setProperty(KEY_HEADER_LOGO_VISIBLE, Boolean.valueOf(isHeaderLogoVisible()).toString());
        properties.setProperty(KEY_HEADER_TEXT_CUSTOM, Boolean.valueOf(isHeaderTextCustom()).toString());
        properties.setProperty(KEY_HEADER_TEXT_FG, ImmoToolUtils.writeHexColor(getHeaderTextForeground()));
        properties.setProperty(KEY_HEADER_TEXT_LINE1, getHeaderTextCustomLine1());
        properties.setProperty(KEY_HEADER_TEXT_LINE2, getHeaderTextCustomLine2());
        properties.setProperty(KEY_HEADER_TEXT_LINE3, getHeaderTextCustomLine3());
        properties.setProperty(KEY_HEADER_VISIBLE, Boolean.valueOf(isHeaderVisible()).toString());
        // storeSetup assigns an id before it calls save. A direct call with a null id writes the
        // text "null".
        properties.setProperty(KEY_ID, String.valueOf(getId()));
        properties.setProperty(KEY_LANDSCAPE, Boolean.valueOf(isLandscapeFormat()).toString());
        // Properties rejects null values, so locale, name and builder must be non-null here.
        // Otherwise save throws a NullPointerException.
        properties.setProperty(KEY_LOCALE, getLocale());
        properties.setProperty(KEY_NAME, getName());
        properties.setProperty(KEY_TEMPLATE, Boolean.valueOf(isTemplateUsed()).toString());
        // The size is written only while terms are visible. Otherwise "10" is stored, e.g. hidden
        // terms with size 14 are saved as 10.
        properties.setProperty(KEY_TERMS_TEXT_SIZE, (isTermsVisible() && getTermsTextSize() != null) ? getTermsTextSize().toString() : "10");
        properties.setProperty(KEY_TERMS_VISIBLE, Boolean.valueOf(isTermsVisible()).toString());
        properties.setProperty(KEY_NUMBERED_HEADLINES, Boolean.valueOf(isNumberedHeadlines()).toString());
        // advanced settings
        properties.setProperty(KEY_PUBLISH_ADRESS, String.valueOf(getAddressPublishing()));
        // encryption settings
        properties.setProperty(PdfSetup.KEY_ENCRYPTION_ENABLED, String.valueOf(isEncryptionEnabled()));
        if (isEncryptionEnabled()) {
            properties.setProperty(PdfSetup.KEY_ENCRYPTION_ALLOW_ACCESSIBILITY, String.valueOf(isEncryptionAccessibilityAllowed()));
            properties.setProperty(PdfSetup.KEY_ENCRYPTION_ALLOW_COPYING, String.valueOf(isEncryptionCopyingAllowed()));
            properties.setProperty(PdfSetup.KEY_ENCRYPTION_ALLOW_PRINTING, String.valueOf(isEncryptionPrintingAllowed()));
            // With encryption enabled, the password must be non-null, for the same reason. With
            // encryption disabled, none of these four keys are written, and load then ignores the
            // password.
            properties.setProperty(PdfSetup.KEY_ENCRYPTION_PASSWORD, getEncryptionPassword());
        }
        // areas, that should be exported
        String[] areas = getAreas();
        // A null areas array removes the key, which load reads back as null, meaning all areas.
        // Otherwise the values are joined by commas, e.g. {"a","b"} becomes "a,b". An area value
        // must not contain a comma, since load splits on it.
        if (areas == null) {
            if (properties.containsKey(KEY_AREAS)) {
                properties.remove(KEY_AREAS);
            }
        } else {
            StringBuilder s = new StringBuilder();
            for (String usage : areas) {
                if (s.length() > 0) {
                    s.append(",");
                }
                s.append(usage);
            }
            properties.setProperty(KEY_AREAS, s.toString());
        }
        // contact data publishings
        StringBuilder s = new StringBuilder();
        // The contact indexes are joined by commas, e.g. [0, 2] becomes "0,2". An empty list
        // stores "", which load reads back as an empty list.
        for (Integer contactProperty : getContactPublishings()) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append(contactProperty);
        }
        properties.setProperty(KEY_PUBLISH_CONTACT, s.toString());
        // Gallery
        if (getImageGallery() != null) {
            properties.setProperty(KEY_IMAGE_GALLERY, getImageGallery().toString());
        } else if (properties.containsKey(KEY_IMAGE_GALLERY)) {
            properties.remove(KEY_IMAGE_GALLERY);
        }
        // Resolutions
        if (getImageResolution() != null) {
            properties.setProperty(KEY_IMAGE_RESOLUTION, getImageResolution().toString());
        } else if (properties.containsKey(KEY_IMAGE_RESOLUTION)) {
            properties.remove(KEY_IMAGE_RESOLUTION);
        }
        // Plan Images
        if (getImageSeparatedPlans() != null) {
            properties.setProperty(KEY_IMAGE_SEPARATED_PLANS, getImageSeparatedPlans().toString());
        } else if (properties.containsKey(KEY_IMAGE_SEPARATED_PLANS)) {
            properties.remove(KEY_IMAGE_SEPARATED_PLANS);
        }
        // Panoramas
        if (getImageSeparatedPanoramas() != null) {
            properties.setProperty(KEY_IMAGE_SEPARATED_PANORAMAS, getImageSeparatedPanoramas().toString());
        } else if (properties.containsKey(KEY_IMAGE_SEPARATED_PANORAMAS)) {
            properties.remove(KEY_IMAGE_SEPARATED_PANORAMAS);
        }
        // store temporary properties
        this.properties = properties;
    }

    /**
     * Specifies the setting, if the real estates contact address should be made
     * available at the sales document or not. Available options are defined as
     * constants within this class.
     */
    public void setAddressPublishing(Integer addressPublishing) {
        this.addressPublishing = addressPublishing;
    }

    /**
     * Specify areas, that should be included into the PDF. If <code>null</code>
     * is given as parameter, all available areas will be exported. If an empty
     * array is provided as parameter, no area will be exported.
     *
     * @param areas an array of attachment-usage-settings, that should be
     * exported
     */
    public void setAreas(String[] areas) {
        // The array is copied, so later changes to the caller's array do not affect this setup.
        this.areas = (String[]) ArrayUtils.clone(areas);
    }

    /**
     * Specify the background color of the table head rows for all PDF tables.
     */
    public void setBodyHeadBackground(Color bodyHeadBackground) {
        this.bodyHeadBackground = bodyHeadBackground;
    }

    /**
     * Specify the foreground color of the table head rows for all PDF tables.
     */
    public void setBodyHeadForeground(Color bodyHeadForeground) {
        this.bodyHeadForeground = bodyHeadForeground;
    }

    /**
     * Specify the text-aligment of the body text. Available options are defined
     * as constants within this class.
     */
    public void setBodyTextAlignment(Integer bodyTextAlignment) {
        this.bodyTextAlignment = bodyTextAlignment;
    }

    /**
     * Specify the background color of all body table cells (non head rows).
     */
    public void setBodyTextBackground(Color bodyTextBackground) {
        this.bodyTextBackground = bodyTextBackground;
    }

    /**
     * Specify the foreground color of all body text (non head rows).
     */
    public void setBodyTextForeground(Color bodyTextForeground) {
        this.bodyTextForeground = bodyTextForeground;
    }

    /**
     * Specify the border-color for all tables within the PDF.
     */
    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Define the identifier of the {@link PdfBuilder}, that should be used to
     * create the PDF.
     */
    public void setBuilder(String builder) {
        this.builder = builder;
    }

    /**
     * Determines, if text can be accessed as text for screen readers, etc.
     */
    public void setEncryptionAccessibilityAllowed(boolean encryptionAccessibilityAllowed) {
        this.encryptionAccessibilityAllowed = encryptionAccessibilityAllowed;
    }

    /**
     * Determines, if text can be copied and extract from the pdf document.
     */
    public void setEncryptionCopyingAllowed(boolean encryptionCopyingAllowed) {
        this.encryptionCopyingAllowed = encryptionCopyingAllowed;
    }

    /**
     * Determines, if the pdf document should be encrypted.
     */
    public void setEncryptionEnabled(boolean secured) {
        this.encryptionEnabled = secured;
    }

    /**
     * Specifies the password, that secures the PDF file.
     */
    public void setEncryptionPassword(String encryptionPassword) {
        this.encryptionPassword = encryptionPassword;
    }

    /**
     * Determines, if the pdf document can be printed.
     */
    public void setEncryptionPrintingAllowed(boolean encryptionPrintingAllowed) {
        this.encryptionPrintingAllowed = encryptionPrintingAllowed;
    }

    /**
     * Specify the text-aligment of the footer text. Available options are
     * defined as constants within this class.
     */
    public void setFooterAlignment(Integer footerAlignment) {
        this.footerAlignment = footerAlignment;
    }

    /**
     * Specify the foreground color of the footer text.
     */
    public void setFooterTextForeground(Color footerTextForeground) {
        this.footerTextForeground = footerTextForeground;
    }

    /**
     * Specify, if the document footer is visible in the exported PDF file.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    /**
     * Specify, if the logo of the estate agent is shown in the header of the
     * exported PDF file.
     */
    public void setHeaderLogoVisible(boolean headerLogoVisible) {
        this.headerLogoVisible = headerLogoVisible;
    }

    /**
     * Set, if the custom lines of the PDF header should be visible.
     */
    public void setHeaderTextCustom(boolean headerTextCustom) {
        this.headerTextCustom = headerTextCustom;
    }

    /**
     * Specify the first custom line of the PDF header.
     */
    public void setHeaderTextCustomLine1(String headerTextCustomLine1) {
        this.headerTextCustomLine1 = headerTextCustomLine1;
    }

    /**
     * Specify the second custom line of the PDF header.
     */
    public void setHeaderTextCustomLine2(String headerTextCustomLine2) {
        this.headerTextCustomLine2 = headerTextCustomLine2;
    }

    /**
     * Specify the third custom line of the PDF header.
     */
    public void setHeaderTextCustomLine3(String headerTextCustomLine3) {
        this.headerTextCustomLine3 = headerTextCustomLine3;
    }

    /**
     * Specify the foreground color of the header text.
     */
    public void setHeaderTextForeground(Color headerTextForeground) {
        this.headerTextForeground = headerTextForeground;
    }

    /**
     * Specify, if the document header is visible in the exported PDF file.
     */
    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    /**
     * Specify the unique identifier of the PDF-template in the database.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Specify the maximum number of images, that should appear at the gallery
     * page within the PDF.
     */
    public void setImageGallery(Integer imageGallery) {
        this.imageGallery = imageGallery;
    }

    /**
     * Specify the resolution that should be used during the exportation process
     * for images.
     */
    public void setImageResolution(Integer imageResolution) {
        this.imageResolution = imageResolution;
    }

    /**
     * Set if panoramas should be exported to separated pages.
     */
    public void setImageSeparatedPanoramas(Boolean imageSeparatedPanorama) {
        this.imageSeparatedPanoramas = imageSeparatedPanorama;
    }

    /**
     * Set if location plans should be exported to separated pages. true
     * indicates, that plans should be shown on separated pages. false
     * indicates, that plans should be part of the gallery pages. null says,
     * that the plugin-settings should be used instead.
     */
    public void setImageSeparatedPlans(Boolean imageSeparatedPlans) {
        this.imageSeparatedPlans = imageSeparatedPlans;
    }

    /**
     * Indicates, if the landscape format is preferred, so all pages should be
     * placed in <i>portrait</i> or <i>landscape</i> mode. If set
     * <code>true</code>, the pages will be placed in <i>landscape</i> mode,
     * otherwise they'll be rotated as <i>portrait</i> pages.
     */
    public void setLandscapeFormat(boolean landscapeFormat) {
        this.landscapeFormat = landscapeFormat;
    }

    /**
     * Specify the locale of the PDF-template.
     */
    public final void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Specify the name of the PDF-template.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Determines, if the headlines of the PDF document should be prefixed with
     * numbers.
     */
    public void setNumberedHeadlines(boolean numberedHeadlines) {
        this.numberedHeadlines = numberedHeadlines;
    }

    /**
     * Indicates if a PDF-template, stored in database, should be used, or not.
     *
     * @param templateUsed New value.
     */
    public void setTemplateUsed(boolean templateUsed) {
        this.templateUsed = templateUsed;
    }

    /**
     * During the creation process of a PDF-document, this property holds the
     * name of the temporary file, that should have been used as PDF-template.
     * After the creation process was finished this property should be
     * <code>null</code>.
     */
    public void setTemporaryTemplate(File temporaryTemplate) {
        this.temporaryTemplate = temporaryTemplate;
    }

    /**
     * Specify the text size within the pdf document used for terms.
     */
    public void setTermsTextSize(Integer termsTextSize) {
        this.termsTextSize = termsTextSize;
    }

    /**
     * Determines, if the documents terms are visible.
     */
    public void setTermsVisible(boolean termsVisible) {
        this.termsVisible = termsVisible;
    }

    /**
     * Saves a {@link PdfSetup} to the <i>/pdf</i> collection of the plugin.
     *
     * @param setup the record to save
     * @throws ImmoToolDbException
     */
    public static Long storeSetup(PdfSetup setup)
            throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/pdf");
            return storeSetup(setup, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Saves a {@link PdfSetup} into the specified database collection.
     *
     * @param setup the record to save
     * @param collection the collection, where to save the pdf-setup
     * @throws ImmoToolDbException
     */
    public static Long storeSetup(PdfSetup setup, Collection collection)
            throws ImmoToolDbException {
        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }
        ImmoToolApp app = ImmoToolApp.getApplication();
        try {
            // check if the provided collection is valid
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/pdf")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }
            // A null, zero or negative id marks a new record, and it takes the next value of the
            // "OpenEstate-Agency.PdfSetup" sequence. The id is set on the passed setup, so the
            // caller sees it after the call, not just in the return value.
            if (setup.getId() == null || setup.getId().longValue() <= 0L) {
                Long id = app.getDatabase().getNextSequence("OpenEstate-Agency.PdfSetup");
                setup.setId(id);
            }
            // Save writes into the setup's own Properties object, which is the one it was loaded
            // from. Keys this class does not handle therefore survive a store. Example: id 12 is
            // stored as "Pdf.12.xml".
            Properties prop = setup.getProperties();
            setup.save(prop);
            String pdfFileName = "Pdf." + setup.getId() + ".xml";
            ImmoToolDbUtils.storeProperties(collection, prop, pdfFileName);
            return setup.getId();
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Store a binary PDF document into the <i>/pdf</i> collection of the
     * plugin.
     *
     * @param id unique identifier of the PDF-setup
     * @param pdf PDF document, that should be stored in database
     * @throws ImmoToolDbException
     */
    public static void storeTemplate(long id, File pdf) throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/pdf");
            storeTemplate(id, pdf, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Store a binary PDF document into the provided collection.
     *
     * @param id unique identifier of the PDF-setup
     * @param pdf PDF document, that should be stored in database
     * @param collection collection, where to store the pdf-setup
     * @throws ImmoToolDbException
     */
    public static void storeTemplate(long id, File pdf, Collection collection) throws ImmoToolDbException {
        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }
        // Only positive ids are accepted, which matches the ids that storeSetup assigns.
        if (id <= 0L) {
            throw new ImmoToolDbException("invalid pdf-setup-id!");
        }
        try {
            // check if the provided collection is valid
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/pdf")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }
            String resourceName = "Pdf." + id + ".pdf";
            // An existing template resource is reused, so storing again overwrites the template
            // for that id.
            BinaryResource resource = loadTemplate(id, collection);
            if (resource == null) {
                resource = ImmoToolDbUtils.createBinaryResource(collection, resourceName);
            }
            // The whole file is buffered in memory before it is set as the resource content.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            ImmoToolUtils.writeFileToStream(pdf, buffer);
            buffer.flush();
            resource.setContent(buffer.toByteArray());
            ImmoToolDbUtils.storeResource(collection, resource);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }
}
