/*
 * Provides the Swing form for editing the settings of a website HTML export: title text, language,
 * extra feed formats, base URL, stylesheet URL, an optional PDF exposé, a map provider and several
 * display checkboxes. The constructor builds the widgets, registers validation rules and lays them
 * out, then calls load(null, null) to show defaults. load copies a WebsiteHtmlFormat and the
 * export's exposé id into the widgets, reading the exposé list from the database. save writes the
 * widget state back into the format and the export. The base URL field is enabled only while at
 * least one feed is selected, and save stores a URL only when that field is enabled.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyExposesHandler;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultSelectButton;
import com.jallalio.openestate.tool.gui.LocaleComboBox;
import com.jallalio.openestate.tool.utils.AbstractRenderer;
import com.jallalio.openestate.tool.utils.forms.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The form to customize the HTML-export.
 */
public class WebsiteHtmlFormatPanel extends AbstractFormatPanel<WebsiteHtmlFormat> {

	private final static Logger LOGGER = LoggerFactory.getLogger(WebsiteHtmlFormatPanel.class);
	private final static I18n I18N = I18nFactory.getI18n(WebsiteHtmlFormatPanel.class);

	/**
	 * Option keys registered on feedExportButton; load and save map each key to one feed flag of
	 * the format.
	 */
	private final static String FEED_TROVIT = "trovit";
	private final static String FEED_IMMOBILIARE = "immobiliare";
	private final static String FEED_RSS = "rss";
	private final static String FEED_ATOM = "atom";
	private final static String FEED_KYERO = "kyero";

	/**
	 * Holds the rules for the company name, base URL and locale fields; isValidInput reports its
	 * result.
	 */
	private ValidationHandler validationHandler;
	private JCheckBox exposeShowAgentBox;
	private JCheckBox exposeShowContactBox;
	private JCheckBox exposeShowTermsBox;
	private JLabel exportLocaleLabel;
	private LocaleComboBox exportLocaleBox;
	private JLabel companyNameLabel;
	private JComboBox pdfExportBox;
	private JLabel pdfExportLabel;
	private JComboBox mapTypeBox;
	private JLabel mapTypeLabel;
	private JTextField companyNameField;
	private JLabel exportOptionsLabel;
	private JLabel feedExportLabel;
	private DefaultSelectButton feedExportButton;
	private JCheckBox imageColorboxExportBox;
	private JLabel baseUrlLabel;
	private JTextField baseUrlField;
	private JLabel stylesheetUrlLabel;
	private JTextField stylesheetUrlField;

	/**
	 * Creates a new instance.
	 */
	public WebsiteHtmlFormatPanel() {
		super();
		build();
	}

	/**
	 * Builds the form.
	 */
	private void build() {

		validationHandler = ImmoToolUtils.createValidationHandler();

		exportOptionsLabel = new JLabel();

		exposeShowAgentBox = new JCheckBox();
		exposeShowAgentBox.setName("exposeShowAgentBox");

		exposeShowContactBox = new JCheckBox();
		exposeShowContactBox.setName("exposeShowContactBox");

		exposeShowTermsBox = new JCheckBox();
		exposeShowTermsBox.setName("exposeShowTermsBox");

		imageColorboxExportBox = new JCheckBox();
		imageColorboxExportBox.setName("imgColorboxExportBox");

		exportLocaleLabel = new JLabel();
		exportLocaleBox = new LocaleComboBox(
				WebsiteHtmlFormat.getSupportedLocales(), true);

		baseUrlLabel = new JLabel();
		baseUrlField = new JTextField();

		companyNameLabel = new JLabel();
		companyNameField = new JTextField();

		stylesheetUrlLabel = new JLabel();
		stylesheetUrlField = new JTextField();

		pdfExportLabel = new JLabel();
		pdfExportBox = new JComboBox();
		pdfExportBox.setRenderer(new PdfSetupRenderer());
		// A fixed prototype value makes the preferred width come from this string instead of from
		// the longest exposé name.
		pdfExportBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");

		mapTypeLabel = new JLabel();
		mapTypeBox = new JComboBox();
		mapTypeBox.setRenderer(new MapTypeRenderer());
		// The leading null entry stands for no map: MapTypeRenderer shows a "Don't show a map."
		// text for it, and save then stores a null map type.
		mapTypeBox.addItem(null);
		for (WebsiteHtmlFormat.MapType mapType : WebsiteHtmlFormat.MapType
				.values()) {
			mapTypeBox.addItem(mapType);
		}

		feedExportLabel = new JLabel();
		feedExportButton = new DefaultSelectButton(DefaultSelectButton.MULTIPLE_SELECTION);
		// Blank only until updateLocalization sets the bracketed empty text.
		feedExportButton.setEmptyText("");
		feedExportButton.addOption(FEED_ATOM, "Atom feed");
		feedExportButton.addOption(FEED_IMMOBILIARE, "Immobiliare feed");
		feedExportButton.addOption(FEED_KYERO, "Kyero feed");
		feedExportButton.addOption(FEED_RSS, "RSS feed");
		feedExportButton.addOption(FEED_TROVIT, "Trovit feed");
		// Each feed toggle enables the base URL field only while some feed is selected, then
		// revalidates that field at once so its validation state follows the change.
		feedExportButton.addMenuItemListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				baseUrlField.setEnabled(feedExportButton.getSelectedKeys().length > 0);
				validationHandler.validate(baseUrlField);
			}
		});

		validationHandler.putRule(companyNameField, ValidationHandler.NOT_BLANK);
		validationHandler.putRule(baseUrlField, ValidationHandler.URL);
		validationHandler.putRule(
				exportLocaleBox, new NonEmptyComboBoxRule(exportLocaleBox));

		// Two label/field pairs per row: labels in columns 1 and 5, fields in 3 and 7, with 3dlu
		// gaps inside a pair and 6dlu between pairs; both field columns grow from 50dlu and 25dlu
		// minimums.
		final String encodedColumnSpecs
			= "right:pref, 3dlu, 50dlu:grow, 6dlu, right:pref, 3dlu, 25dlu:grow";

		DefaultFormBuilder builder = DefaultFormBuilder.create(encodedColumnSpecs);
		builder.border(Paddings.EMPTY);
		// nextRow() starts a new row and row() reuses it, so each group of adds ending before the
		// next nextRow() shares one row.
		builder.add(companyNameLabel).xy(1, builder.nextRow());
		builder.add(companyNameField).xy(3, builder.row());
		builder.add(exportLocaleLabel).xy(5, builder.row());
		builder.add(exportLocaleBox).xy(7, builder.row());
		builder.add(feedExportLabel).xy(1, builder.nextRow());
		builder.add(feedExportButton).xy(3, builder.row());
		builder.add(baseUrlLabel).xy(5, builder.row());
		builder.add(baseUrlField).xy(7, builder.row());
		builder.add(pdfExportLabel).xy(1, builder.nextRow());
		builder.add(pdfExportBox).xy(3, builder.row());
		builder.add(stylesheetUrlLabel).xy(5, builder.row());
		builder.add(stylesheetUrlField).xy(7, builder.row());
		builder.add(mapTypeLabel).xy(1, builder.nextRow());
		builder.add(mapTypeBox).xy(3, builder.row());
		// The last two rows hold checkboxes only in columns 3 and 7; the single label sits on the
		// first of them.
		builder.add(exportOptionsLabel).xy(1, builder.nextRow());
		builder.add(exposeShowAgentBox).xy(3, builder.row());
		builder.add(imageColorboxExportBox).xy(7, builder.row());
		builder.add(exposeShowContactBox).xy(3, builder.nextRow());
		builder.add(exposeShowTermsBox).xy(7, builder.row());

		setLayout(new BorderLayout(5, 5));
		add(builder.getPanel(), BorderLayout.CENTER);

		// Texts are set before the reset; load(null, null) fills the defaults, builds the
		// one-entry exposé list without a database query, and initialises validation.
		updateLocalization();
		load(null, null);
	}

	/**
	 * Returns a list of current warnings.
	 *
	 * @return warning messages.
	 */
	@Override
	public List<String> getWarnings() {
		// Adds no warnings of its own beyond those of the parent panel.
		return super.getWarnings();
	}

	/**
	 * Checks, if the currently selected values in this form are valid.
	 *
	 * @return {@code true} if this form contains only valid values,
	 * otherwise {@code false}.
	 */
	@Override
	public boolean isValidInput() {
		return validationHandler.isValid();
	}

	/**
	 * Reads the values of the specified object into the components of the
	 * form.
	 *
	 * @param export an agency export.
	 * @param format the format, that should be loaded.
	 */
	@Override
	public void load(DbAgencyExport export, WebsiteHtmlFormat format) {
		// Used only when a format is given, for the company-name fallback and the database
		// connection.
		ImmoToolProject projectInstance = ImmoToolProject.getAppInstance();
		if (format == null) {
			baseUrlField.setText("http://");
			baseUrlField.setEnabled(false);
			companyNameField.setText("");
			exportLocaleBox.setSelectedIndex(-1);
			mapTypeBox.setSelectedIndex(0);
			exposeShowAgentBox.setSelected(true);
			exposeShowContactBox.setSelected(true);
			exposeShowTermsBox.setSelected(true);
			feedExportButton.clearSelection();
			imageColorboxExportBox.setEnabled(true);
			pdfExportBox.removeAllItems();
			pdfExportBox.addItem(null);
			pdfExportBox.setSelectedIndex(0);
			stylesheetUrlField.setText("");
		} else {
			exposeShowAgentBox.setSelected(format.isHtmlShowAgent());
			exposeShowContactBox.setSelected(format.isHtmlShowContact());
			exposeShowTermsBox.setSelected(format.isHtmlShowTerms());
			exportLocaleBox.setSelectedLocale(format.getLanguage());
			mapTypeBox.setSelectedItem(format.getHtmlMapType());
			stylesheetUrlField.setText(format.getHtmlStylesheet());
			// Clearing first drops keys left over from an earlier load before each flag is
			// applied; updateText then refreshes the button label.
			feedExportButton.clearSelection();
			feedExportButton.setSelected(FEED_ATOM, format.isHtmlFeedAtom());
			feedExportButton.setSelected(FEED_IMMOBILIARE, format.isHtmlFeedImmobiliare());
			feedExportButton.setSelected(FEED_KYERO, format.isHtmlFeedKyero());
			feedExportButton.setSelected(FEED_RSS, format.isHtmlFeedRss());
			feedExportButton.setSelected(FEED_TROVIT, format.isHtmlFeedTrovit());
			feedExportButton.updateText();

			URL htmlBaseUrl = format.getHtmlBaseUrl();
			baseUrlField.setEnabled(feedExportButton.getSelectedKeys().length > 0);
			baseUrlField.setText(htmlBaseUrl != null ? htmlBaseUrl.toString() : "http://");

			companyNameField.setText(format.getHtmlTitle());
			// A blank stored title falls back to the company name of the project's agent; any
			// exception on that path is only logged and the field stays empty.
			if (companyNameField.getText().trim().length() == 0) {
				// > insert company name by default
				try {
					companyNameField.setText(projectInstance.getAgent().getCompany().getCompanyName());
				} catch (Exception exc) {
					LOGGER.error("could not load company-name!");
					LOGGER.error("> " + exc.getLocalizedMessage(), exc);
				}
			}

			imageColorboxExportBox.setSelected(format.isHtmlImageColorbox());

			// The list is rebuilt on every load, with the null "no exposé" entry always first.
			pdfExportBox.removeAllItems();
			pdfExportBox.addItem(null);
			{
				Connection conn = null;
				DbAgencyExposesHandler exposesHandler
						= AgencyPlugin.getDbAgencyExtension().getExposeHandler();
				try {
					conn = projectInstance.getDbConnection();

					// > sort the exposes by lower-case name,
					//   duplicate names get a numeric suffix
					Map<String, DbAgencyExpose> sortedExposes = new TreeMap<>();
					for (DbAgencyExpose expose : exposesHandler.getExposes(conn)) {
						int idx = 0;
						String key = expose.name.toLowerCase();
						while (sortedExposes.containsKey(key)) {
							key = expose.name.toLowerCase() + "_" + (++idx);
						}
						sortedExposes.put(key, expose);
					}

					// > add sorted exposes to combo-box
					long exposeId = export.exposeId;
					for (DbAgencyExpose expose : sortedExposes.values()) {
						pdfExportBox.addItem(expose);
						if (exposeId > 0 && expose.id == exposeId) {
							pdfExportBox.setSelectedIndex(pdfExportBox.getItemCount() - 1);
						}
					}
				} catch (Exception exc) {
					LOGGER.error("Can't load exposes!");
					LOGGER.error("> " + exc.getLocalizedMessage(), exc);
				} finally {
					// The connection is closed whether the exposé query succeeded or failed.
					JdbcUtils.closeQuietly(conn);
				}
			}
		}
		// Runs after every field is filled, on both the default and the format branch.
		validationHandler.init();
	}

	/**
	 * Transfers the current component values to the specified format class.
	 *
	 * @param export an agency export.
	 * @param format the format, that should be updated.
	 */
	@Override
	public void save(DbAgencyExport export, WebsiteHtmlFormat format) {
		// The format is required; export is dereferenced later as well, when the exposé id is
		// written.
		if (format == null) {
			throw new NullPointerException("empty export-class!");
		}

		format.setHtmlShowAgent(exposeShowAgentBox.isSelected());
		format.setHtmlShowContact(exposeShowContactBox.isSelected());
		format.setHtmlShowTerms(exposeShowTermsBox.isSelected());
		format.setHtmlImageColorbox(imageColorboxExportBox.isSelected());
		format.setLanguage(exportLocaleBox.getSelectedLocale());
		format.setHtmlMapType(
				(WebsiteHtmlFormat.MapType) mapTypeBox.getSelectedItem());
		format.setHtmlTitle(companyNameField.getText().trim());
		format.setHtmlStylesheet(stylesheetUrlField.getText().trim());
		DbAgencyExpose expose = (DbAgencyExpose) pdfExportBox.getSelectedItem();
		// Choosing the null entry stores 0, which load treats as no exposé because it only matches
		// ids above 0.
		export.exposeId = expose != null ? expose.id : 0;

		format.setHtmlFeedAtom(feedExportButton.hasSelection(FEED_ATOM));
		format.setHtmlFeedImmobiliare(feedExportButton.hasSelection(FEED_IMMOBILIARE));
		format.setHtmlFeedKyero(feedExportButton.hasSelection(FEED_KYERO));
		format.setHtmlFeedRss(feedExportButton.hasSelection(FEED_RSS));
		format.setHtmlFeedTrovit(feedExportButton.hasSelection(FEED_TROVIT));
		try {
			// A disabled field stores null whatever its text; text that java.net.URL cannot parse
			// also stores null and logs a warning instead of failing the save.
			format.setHtmlBaseUrl(baseUrlField.isEnabled() ? new URL(baseUrlField.getText().trim()) : null);
		} catch (MalformedURLException exc) {
			format.setHtmlBaseUrl(null);
			LOGGER.warn("Can't read URL!");
			LOGGER.warn("> " + exc.getLocalizedMessage(), exc);
		}
	}

	/**
	 * Reloads all components of the form with strings from the actual locale.
	 */
	@Override
	protected void updateLocalization() {
		// Labels are capitalised translations followed by a colon, e.g. "company" becomes
		// "Company:".
		super.updateLocalization();
		companyNameLabel.setText(StringUtils.capitalize(
				I18N.tr("company")) + ":");
		companyNameField.setToolTipText(I18N.tr(
				"This text is used as title in the generated documents."));
		baseUrlLabel.setText(StringUtils.capitalize(I18N.tr("base-URL"))
				+ ":");
		baseUrlField.setToolTipText(I18N.tr(
				"This URL points to the location at your webspace, where the " +
				"exported files are stored."));
		stylesheetUrlLabel.setText(StringUtils.capitalize(I18N.tr(
				"stylesheet-URL")) + ":");
		stylesheetUrlField.setToolTipText(I18N.tr(
				"This URL points to a CSS file, that is additionally loaded " +
				"in the generated HTML-documents."));
		exportLocaleLabel.setText(StringUtils.capitalize(
				I18N.tr("language")) + ":");
		exportLocaleBox.setToolTipText(I18N.tr(
				"The properties will be sent to the recipient in the " +
				"selected language."));
		feedExportLabel.setText(StringUtils.capitalize(I18N.tr("exports"))
				+ ":");
		feedExportButton.setToolTipText(I18N.tr(
				"The properties may be stored in additional file formats " +
				"to the webspace."));
		// The empty text is set again here in the current language and wrapped in brackets;
		// updateText shows it at once when no feed is selected.
		feedExportButton.setEmptyText("[ " + I18N.tr("No format selected.") + " ]");
		feedExportButton.updateText();
		pdfExportLabel.setText(StringUtils.capitalize(I18N.tr(
				"exposé")) + ":");
		pdfExportBox.setToolTipText(I18N.tr(
				"Use this field to specify an exposé, that is additionally " +
				"transferred to the webspace."));
		mapTypeLabel.setText(StringUtils.capitalize(I18N.tr("map")) + ":");
		mapTypeBox.setToolTipText(I18N.tr(
				"Select a provider, that is used to show a map for " +
				"properties with geo coordinates in the generated documents."));
		exportOptionsLabel.setText(StringUtils.capitalize(I18N.tr(
				"miscellaneous")) + ":");
		exposeShowAgentBox.setText(I18N.tr(
				"Show agency informations."));
		exposeShowAgentBox.setToolTipText(I18N.tr(
				"Enable this option to show informations about your agency in the generated documents."));
		exposeShowContactBox.setText(I18N.tr(
				"Show contact person."));
		exposeShowContactBox.setToolTipText(I18N.tr(
				"Enable this option to show informations about the contact person in the generated documents."));
		exposeShowTermsBox.setText(I18N.tr(
				"Show terms."));
		exposeShowTermsBox.setToolTipText(I18N.tr(
				"Enable this option to show the terms of your agency in the generated documents."));
		imageColorboxExportBox.setText(I18N.tr("Show images with colorbox."));
		imageColorboxExportBox.setToolTipText(I18N.tr(
				"Enable this option to present the exported images in a colorbox gallery."));
	}

	/**
	 * This class represents a single item in the filter list.
	 */
	private final static class FilterItem {

		/**
		 * Pairs a marketing action with a property type; a null part means the filter applies to
		 * all values of that part.
		 */
		private WebsiteExportFilter filter;

		private FilterItem(OpenEstateAction action, OpenEstateType type) {
			this(new WebsiteExportFilter(action, type));
		}

		private FilterItem(WebsiteExportFilter filter) {
			this.filter = filter;
		}

		public OpenEstateAction getAction() {
			return filter.getAction();
		}

		public OpenEstateType getType() {
			return filter.getType();
		}

		public WebsiteExportFilter getFilter() {
			return filter;
		}

		@Override
		public String toString() {
			String str = "";

			OpenEstateType type = getType();
			if (type == null) {
				str += I18N.tr("all property types");
			} else {
				str += StringUtils.defaultIfBlank(
						type.getTranslation(), type.name());
			}
			str += ", ";

			OpenEstateAction action = getAction();
			if (action == null) {
				str += I18N.tr("all marketing types");
			} else {
				str += StringUtils.defaultIfBlank(
						action.getTranslation(), action.name());
			}

			return " " + str;
		}
	}

	/**
	 * This is a list renderer for map types.
	 */
	private static class MapTypeRenderer extends AbstractRenderer {

		/**
		 * Map types show their title and strings are shown as given; anything else, including the
		 * leading null entry, shows the "Don't show a map." text.
		 */
		@Override
		protected void initValue(Object value) {
			if (value instanceof WebsiteHtmlFormat.MapType) {
				setText(((WebsiteHtmlFormat.MapType) value).getTitle());
			} else if (value instanceof String) {
				setText((String) value);
			} else {
				setText(I18N.tr("Don't show a map."));
			}
		}
	}

	/**
	 * This is a list renderer for exposés.
	 */
	private static class PdfSetupRenderer extends AgencyPluginUtils.ExposeRenderer {

		/**
		 * Exposés and strings are both handed to the parent renderer; any other value, such as the
		 * leading null entry, shows a bracketed "Don't export exposés." text.
		 */
		@Override
		protected void initValue(Object value) {
			if (value instanceof DbAgencyExpose) {
				super.initValue(value);
			} else if (value instanceof String) {
				super.initValue(value);
			} else {
				setText("[ " + I18N.tr("Don't export exposés.") + " ]");
			}
		}
	}
}
