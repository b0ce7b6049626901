/*
 * Builds the program's about dialog: a tabbed window whose six tabs each show an HTML page in a
 * read-only editor pane. Each page comes from a static load method that fills a map of escaped,
 * translated strings, reads an HTML template from the classpath and passes both to loadHtml.
 * loadHtml fills the ${...} placeholders, alternates bg1/bg2 classes for ${BG} markers and turns
 * <resource> tags into classpath URLs. Tabs load their page when they are built and again when the
 * localization is updated. showDialog picks a constructor by owner type, makes the dialog visible
 * and disposes it when setVisible returns.
 */
package com.jallalio.openestate.tool;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.OpenEstateTranslator;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.extensions.LanguageExtension;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractTab;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.apache.commons.text.StringSubstitutor;
import org.jdesktop.swingx.JXHyperlink;
import org.pf4j.PluginDescriptor;
import org.pf4j.PluginWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A dialog that shows informations about the program.
 */
public final class ImmoToolAboutDialog extends AbstractDialog {

	/**
	 * CLASS-LOGGER.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolAboutDialog.class);

	/**
	 * I18N of this class.
	 */
	private static final I18n I18N = I18nFactory.getI18n(ImmoToolAboutDialog.class);

	/**
	 * Label with the project logo in the header bar.
	 */
	private JLabel titleLogoLabel;

	/**
	 * Reference to access the project website.
	 */
	private JXHyperlink linkLabel;

	/**
	 * Reference to the tabbed pane on this dialog.
	 */
	private JTabbedPane tabbedPane;

	/**
	 * Hidden constructor.
	 */
	private ImmoToolAboutDialog(Frame owner) {
		super(owner);
		// pack sizes the dialog to the preferred size of its content before it is placed;
		// setLocationRelativeTo uses that size to centre the dialog over the owner.
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Hidden constructor.
	 */
	private ImmoToolAboutDialog(Dialog owner) {
		super(owner);
		// Same sizing and centring as the Frame constructor; a null owner would centre the dialog
		// on the screen.
		pack();
		setLocationRelativeTo(owner);
	}

	@Override
	protected void buildFooterComponentButtons(ButtonBarBuilder footerBarBuilder) {
		linkLabel = new JXHyperlink();
		linkLabel.setFont(linkLabel.getFont().deriveFont(Font.BOLD));
		try {
			// The literal is a well-formed URI; if the constructor still fails, the error is
			// logged and the link keeps no target.
			linkLabel.setURI(new URI("https://openestate.org/"));
		} catch (URISyntaxException e) {
			LOGGER.error("Can't create project link!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
		}
		// The link takes all spare width and the glue pushes the close button to the right edge of
		// the footer.
		footerBarBuilder.addGrowing(linkLabel);
		footerBarBuilder.addGlue();

		footerBarBuilder.addButton(createDefaultCloseAction());
	}

	@Override
	protected void buildHeaderComponentBar(ButtonBarBuilder headerBarBuilder) {
		// The default header content comes first, so the logo is placed after it, separated by a
		// related gap.
		super.buildHeaderComponentBar(headerBarBuilder);

		headerBarBuilder.addRelatedGap();
		titleLogoLabel = new JLabel();
		titleLogoLabel.setIcon(new ImageIcon(
				ImmoToolAboutDialog.class.getResource("/com/jallalio/openestate/tool/resources/logos/openestate.png")));
		titleLogoLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		headerBarBuilder.addFixed(titleLogoLabel);
	}

	@Override
	protected JComponent buildMainComponent() {
		// create tabs
		tabbedPane = new JTabbedPane();
		// The order of these calls sets the tab order. Each tab loads its HTML in its constructor,
		// so all six pages are built while the main component is created.
		ImmoToolUtils.addTab(new AboutAuthorsTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutLicenseTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutLibrariesTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutAddonsTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutSystemTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutPartnersTab(), tabbedPane);
		return tabbedPane;
	}

	/**
	 * Create a HTML-page with an overview of all loaded addons.
	 *
	 * @return the page as HTML-string.
	 */
	public static String loadAboutAddons() {
		final StringBuilder addons = new StringBuilder();
		int counter = 0;
		// Ids without a plugin are skipped before the counter is raised, so the stripes alternate
		// over the listed plugins only.
		for (String key : ImmoToolEnvironment.getPluginIds()) {
			final PluginWrapper plugin = ImmoToolEnvironment.getPlugin(key);
			if (plugin == null) {
				continue;
			}
			final PluginDescriptor descriptor = plugin.getDescriptor();

			counter++;
			// The counter starts at 1 for the first listed plugin, so plugins get bg1, bg2, bg1
			// and so on.
			final String bgClass = (counter % 2 == 0) ? "bg2" : "bg1";
			// Plugin id and version are escaped below because they are placed directly into the
			// HTML.
			addons.append("<div class=\"").append(bgClass).append("\" style=\"padding:5px;\">");

			// list module title
			addons.append("<h3 style=\"margin:0\">").append(StringEscapeUtils.escapeXml11(descriptor.getPluginId())).append(" v")
					.append(StringEscapeUtils.escapeXml11(descriptor.getVersion().toString())).append("</h3>");

			addons.append("</div>");
		}

		// TITLE is escaped text, while MODULES is HTML already escaped piece by piece, so it is
		// not escaped again.
		final Map<String, String> parameters = new HashMap<>();
		parameters.put("TITLE", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("installed addons"))));
		parameters.put("MODULES", addons.toString());
		try (InputStream in = ImmoToolAboutDialog.class
				.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_modules.html")) {
			// A missing template gives an empty page rather than the error page.
			return (in == null) ? "" : loadHtml(in, parameters);
		} catch (Exception e) {
			LOGGER.error("Can't load page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			// Any failure is shown as a small HTML page holding the exception text, with line
			// breaks turned into <br> so the trace stays readable.
			return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		}

	}

	/**
	 * Create a HTML-page with an overview of the authors, image creators, etc.
	 *
	 * @return the page as HTML-string.
	 */
	public static String loadAboutAuthors() {
		// collect authors
		final Map<String, String> authors = new TreeMap<>();
		// The authors map is a TreeMap, so language-package authors are listed sorted by name.
		final StringBuilder languages = new StringBuilder();
		for (LanguageExtension extension : ImmoToolEnvironment.getExtensions(LanguageExtension.class)) {
			final String name = extension.getTranslationAuthors();
			// Each author appears once; further languages by the same author are joined with ", ".
			// For example, an author of German and French packages gets "German, French", named in
			// the default locale's language.
			if (!authors.containsKey(name)) {
				authors.put(name, extension.getLocale().getDisplayLanguage());
			} else {
				authors.put(name, authors.get(name) + ", " + extension.getLocale().getDisplayLanguage());
			}
		}

		// list authors
		for (Object item : authors.entrySet()) {
			// Entries are iterated as raw Map.Entry and cast, since the loop variable is declared
			// as Object.
			final Map.Entry entry = (Map.Entry) item;
			final String name = (String) entry.getKey();
			languages.append("<li>").append(StringEscapeUtils.escapeXml11(name)).append(" (")
					.append(StringEscapeUtils.escapeXml11((String) entry.getValue())).append(")").append("</li>");
		}

		// list standard language translators
		final Map<String, String> translators = new TreeMap<>();
		final Map<String, URI> websites = new HashMap<>();
		final StringBuilder translatorsHtml = new StringBuilder();
		try {
			// If the standard translators can't be loaded, the IOException is caught below and
			// this list stays empty; the rest of the page still renders.
			for (OpenEstateTranslator translator : OpenEstateUtils.loadTranslatorsByLanguage().values()) {
				final String name = translator.getName();
				// a language without a translator names nobody
				if (StringUtils.isBlank(name)) continue;
				// The website is stored only for a translator's first language; an unparsable
				// website is logged and that translator is shown with "-".
				if (!translators.containsKey(name)) {
					translators.put(name, translator.getLocale().getDisplayLanguage());
					try {
						websites.put(name, new URI(translator.getWebsite()));
					} catch (URISyntaxException e) {
						LOGGER.warn("invalid translator-website!");
						LOGGER.warn("> " + e.getLocalizedMessage(), e);
					}
				} else {
					translators.put(name, translators.get(name) + ", " + translator.getLocale().getDisplayLanguage());
				}
			}

			for (Object item : translators.entrySet()) {
				final Map.Entry entry = (Map.Entry) item;
				final String name = (String) entry.getKey();

				// "-" is shown when no website is known for this translator.
				String website = "-";
				if (websites.containsKey(name)) {
					final URI uri = websites.get(name);
					website = uri.getHost();
					// A path of just "/" is dropped, so only the host is shown; a longer path such
					// as "/team" is appended to the host in the link text.
					if (uri.getPath().length() > 1) {
						website += uri.getPath();
					}
					// Both the link target and the visible text are escaped for use in HTML.
					website = "<a href=\"" + StringEscapeUtils.escapeXml11(uri.toString()) + "\">" + StringEscapeUtils
							.escapeXml11(website) + "</a>";
				}

				// The website part is already HTML, so it is appended unescaped, unlike the name
				// and languages.
				translatorsHtml.append("<li>").append(StringEscapeUtils.escapeXml11(name)).append(" (")
						.append(StringEscapeUtils.escapeXml11((String) entry.getValue())).append(")").append("<br>&raquo; ")
						.append(website).append("</li>");
			}
		} catch (IOException e) {
			LOGGER.warn("Can't load standard translators!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}

		// Keys match the ${...} placeholders in about_authors.html; the two *_LIST values are HTML
		// fragments, every other value is escaped text.
		final Map<String, String> parameters = new HashMap<>();
		parameters.put("TITLE", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("authors"))));
		parameters.put("DEVELOPER", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("developers"))));
		parameters.put("DEVELOPER_TXT",
				StringEscapeUtils.escapeXml11(I18N.tr("This program was developed as part of the OpenEstate-project by:")));
		parameters.put("IMAGES", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("designers"))));
		parameters.put("IMAGES_TXT", StringEscapeUtils.escapeXml11(I18N.tr("Images & logos were created by:")));
		parameters.put("ICONS", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("icons & symbols"))));
		parameters.put("ICONS_TXT", StringEscapeUtils.escapeXml11(I18N.tr("Symbols & icons were developed by:")));
		parameters.put("I18N", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("translators"))));
		parameters.put("I18N_IMMOTOOL", StringEscapeUtils.escapeXml11("OpenEstate-ImmoTool"));
		parameters.put("I18N_IMMOTOOL_TXT",
				StringEscapeUtils.escapeXml11(I18N.tr("The translation-packages for the software are maintained by:")));
		parameters.put("I18N_IMMOTOOL_LIST", languages.toString());
		parameters.put("I18N_OPENESTATE", StringEscapeUtils.escapeXml11("OpenEstate-Standard"));
		parameters.put("I18N_OPENESTATE_TXT",
				StringEscapeUtils.escapeXml11(I18N.tr("The translation-packages for the standard are maintained by:")));
		parameters.put("I18N_OPENESTATE_LIST", translatorsHtml.toString());
		try (InputStream in = ImmoToolAboutDialog.class
				.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_authors.html")) {
			return (in == null) ? "" : loadHtml(in, parameters);
		} catch (Throwable e) {
			LOGGER.error("Can't load page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		}
	}

	/**
	 * Create a HTML-page with an overview of all used libraries and utilities.
	 *
	 * @return the page as HTML-string.
	 */
	public static String loadAboutLibraries() {
		// This page needs no runtime data; only translated headings and texts are filled into the
		// template.
		final Map<String, String> parameters = new HashMap<>();
		parameters.put("TITLE", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("libraries"))));
		parameters.put("DEPENDENCIES",
				StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("libraries & dependencies"))));
		parameters.put("DEPENDENCIES_LICENSE", StringEscapeUtils.escapeXml11(I18N.tr("license")));
		parameters.put("UTILITIES", StringEscapeUtils.escapeXml11(I18N.tr("The program was created with:")));
		parameters.put("REMARKS", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("closing words"))));
		parameters.put("REMARKS_TEXT",
				StringEscapeUtils.escapeXml11(I18N.tr("Thanks to all creative open source developers, who made this project possible.")));
		try (InputStream in = ImmoToolAboutDialog.class
				.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_libraries.html")) {
			return (in == null) ? "" : loadHtml(in, parameters);
		} catch (Exception e) {
			LOGGER.error("Can't load libraries page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		}
	}

	/**
	 * Create a HTML-page with an overview of the used license.
	 *
	 * @return the page as HTML-string.
	 */
	public static String loadAboutLicense() {
		final Map<String, String> parameters = new HashMap<>();
		parameters.put("TITLE",
				StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("OpenEstate-License") + " (Freeware)")));

		// Only a German default locale (including regional ones like de_AT) gets the German
		// license file; every other language gets the English one.
		String language = "en";
		if ("de".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
			language = "de";
		}

		try (InputStream in = ImmoToolAboutDialog.class
				.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_license_" + language + ".html")) {
			return (in == null) ? "" : loadHtml(in, parameters);
		} catch (Exception e) {
			LOGGER.error("Can't load license page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		}
	}

	/**
	 * Create a HTML-page with an overview of partners of the project.
	 *
	 * @return the page as HTML-string.
	 */
	public static String loadAboutPartners() {
		// Like the libraries page, only translated texts are filled in here.
		final Map<String, String> parameters = new HashMap<>();
		parameters.put("TITLE", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("our partners & supporters"))));
		parameters.put("YOU", StringEscapeUtils.escapeXml11(I18N.tr("How to become a partner?")));
		parameters.put("YOU_TEXT",
				StringEscapeUtils.escapeXml11(I18N.tr("We're open for any kind of partnership and sponsoring. " +
						"Simply get in contact with the developers.")));

		try (InputStream in = ImmoToolAboutDialog.class
				.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_partners.html")) {
			return (in == null) ? "" : loadHtml(in, parameters);
		} catch (Exception e) {
			LOGGER.error("Can't load partners page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		}
	}

	/**
	 * Create a HTML-page with details about the system.
	 *
	 * @return the page as HTML-string.
	 */
	public static String loadAboutSystem() {
		// sort all system properties
		final TreeSet<String> systemProps = new TreeSet<>();
		// propertyNames also returns names that only come from default properties; the TreeSet
		// sorts all names alphabetically.
		Enumeration<?> enumeration = System.getProperties().propertyNames();
		while (enumeration.hasMoreElements()) {
			systemProps.add((String) enumeration.nextElement());
		}

		// list system properties
		final StringBuilder system = new StringBuilder();
		system.append("<h3>").append(StringUtils.capitalize(I18N.tr("system variables"))).append("</h3>");
		system.append("<ul>");
		for (String systemProp : systemProps) {
			String systemValue = System.getProperty(systemProp, "");
			// Path-like values get a space after each separator so long lists can wrap in the
			// HTML. With ":" as separator, "a:b:c" becomes "a: b: c". Pattern.quote is needed
			// because replaceAll treats its first argument as a regex.
			if (systemProp.toLowerCase().contains("path") && systemValue.contains(File.pathSeparator)) {
				systemValue = systemValue.replaceAll(Pattern.quote(File.pathSeparator), File.pathSeparator + " ");
			} else if (systemProp.equalsIgnoreCase("javax.net.ssl.trustStorePassword")) {
				systemValue = "XXXXX";
			}

			// Names and values are escaped; the value is trimmed, which also drops the space added
			// after a trailing separator.
			system.append("<li>").append("<b>").append(StringEscapeUtils.escapeXml11(systemProp)).append("</b><br>")
					.append(StringEscapeUtils.escapeXml11(systemValue.trim())).append("</li>");
		}
		system.append("</ul>");

		final Map<String, String> parameters = new HashMap<>();
		parameters.put("TITLE", StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("system information"))));
		parameters.put("SYSTEM", system.toString());
		try (InputStream in = ImmoToolAboutDialog.class
				.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_system.html")) {
			return (in == null) ? "" : loadHtml(in, parameters);
		} catch (Exception e) {
			LOGGER.error("Can't load system page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		}
	}

	/**
	 * Load a HTML page and add necessary transformations.
	 *
	 * @param parameters replacements for the HTML loaded from the {@link InputStream}.
	 * @param in         the {@link InputStream} to load the HTML page from.
	 * @return the HTML string.
	 * @throws IOException if something went wrong on loading the HTML.
	 */
	private static String loadHtml(InputStream in, Map<String, String> parameters) throws IOException {
		// replace some default values
		String html = IOUtils.toString(in, StandardCharsets.UTF_8);
		// StringSubstitutor leaves placeholders without a matching key unchanged, which is why
		// ${BG} survives this step and is handled by the loop below.
		html = StringSubstitutor.replace(html, parameters);

		// replace background color modifiers for list entries
		int bg = 0;
		// Each ${BG} is replaced one at a time so the classes alternate: the first becomes bg1,
		// the second bg2, the third bg1 again.
		while (html.contains("${BG}")) {
			html = StringUtils.replaceOnce(html, "${BG}", "bg" + ((bg++) % 2 + 1));
		}

		// search resources within the HTML (like images) ...
		final Pattern replacer = Pattern.compile("<resource>(\\S+)</resource>");
		// The matcher keeps scanning the string it was created with while html is reassigned. A
		// name found twice is harmless, since the first replace already removes every copy of that
		// tag.
		final Matcher matcher = replacer.matcher(html);
		while (matcher.find()) {
			final String resourceName = matcher.group(1);

			// replace resource by its URL
			final URL resourceURL = ImmoToolAboutDialog.class.getResource(resourceName);
			if (resourceURL == null) {
				LOGGER.warn("Can't find resource: " + resourceName);
				// A missing resource is removed from the page instead of leaving the tag in the
				// HTML.
				html = html.replace("<resource>" + resourceName + "</resource>", "");
			} else {
				html = html.replace("<resource>" + resourceName + "</resource>", resourceURL.toString());
			}
		}

		return html;
	}

	@Override
	protected String getDialogTitle() {
		return StringUtils.capitalize(I18N.tr("information about the program"));
	}

	@Override
	protected Icon getHeaderIcon() {
		// The header shows the program icon at 32 pixels.
		return ImmoToolEnvironment.getResourceIcon("ImmoTool.png", 32);
	}

	@Override
	protected String getHeaderTitle() {
		// The header title is the application title and version, separated by a space.
		return ImmoToolEnvironment.getApplicationTitle() + " " + ImmoToolEnvironment.getApplicationVersion();
	}

	/**
	 * Show this dialog.
	 *
	 * @param owner the parent component for this dialog.
	 */
	public static void showDialog(Window owner) {
		ImmoToolAboutDialog dialog = null;
		try {
			// The casts choose the matching constructor overload. An owner that is neither a
			// Dialog nor a Frame, including null, gets the Frame constructor with a null owner.
			dialog = owner instanceof Dialog
					? new ImmoToolAboutDialog((Dialog) owner)
					: (owner instanceof Frame
					? new ImmoToolAboutDialog((Frame) owner)
					: new ImmoToolAboutDialog((Frame) null));
			dialog.setVisible(true);
		} finally {
			// Disposal runs in the finally block, so it happens once setVisible returns or
			// construction throws; in the latter case dialog is still null.
			ImmoToolUtils.disposeRecursively(dialog);
		}
	}

	/**
	 * A base class for a tab on the {@link ImmoToolAboutDialog}.
	 */
	private static abstract class AboutTab extends AbstractTab implements HyperlinkListener {

		/**
		 * The parent editor for the page loaded from a HTML string.
		 */
		private JEditorPane viewer;

		/**
		 * Hidden constructor.
		 */
		public AboutTab() {
			// The base constructor builds only the viewer. The page is loaded by each subclass
			// constructor through updateViewer, after this has run.
			build();
		}

		/**
		 * Create layout components.
		 */
		private void build() {
			// set up the editor pane
			viewer = new JEditorPane();
			viewer.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			// The content type is set before any text, so setText later parses the page as HTML.
			viewer.setContentType("text/html");
			// A JEditorPane only fires hyperlink events while it is not editable, so this is
			// needed for hyperlinkUpdate to work.
			viewer.setEditable(false);
			// This preferred size feeds into the dialog's pack, setting the initial size of the
			// tab content.
			viewer.setPreferredSize(new Dimension(550, 300));
			viewer.addHyperlinkListener(this);

			// place viewer in a scroll panel
			final JScrollPane scroller = new JScrollPane(viewer);
			scroller.setBorder(Paddings.EMPTY);

			// build content panel
			setBorder(Paddings.EMPTY);
			setLayout(new BorderLayout());
			add(scroller, BorderLayout.CENTER);
		}

		/**
		 * Open links that are clicked in the {@link JEditorPane}.
		 *
		 * @param e a HTML hyperlink event
		 */
		@Override
		public void hyperlinkUpdate(HyperlinkEvent e) {
			// Only clicks open a link; hover events (ENTERED/EXITED) are ignored.
			if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
				ImmoToolUtils.openURL(e.getURL().toString());
			}
		}

		/**
		 * Load HTML text to display inside the {@link #viewer}.
		 *
		 * @return the complete page.
		 */
		protected abstract String loadPage();

		@Override
		protected void updateLocalization() {
			super.updateLocalization();
			// The page is rebuilt so its translated texts follow the new language.
			updateViewer();
		}

		/**
		 * Set current page inside the {@link #viewer}.
		 */
		protected void updateViewer() {
			viewer.setText(loadPage());
			// Moving the caret to the start keeps the view scrolled to the top of the newly set
			// page.
			viewer.setCaretPosition(0);
		}
	}

	/**
	 * An {@link AboutTab} that lists all loaded addons for the program.
	 */
	private static final class AboutAddonsTab extends AboutTab {

		/**
		 * Hidden constructor.
		 */
		public AboutAddonsTab() {
			// The viewer already exists from the base constructor, so the page can be loaded here.
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("addons"));
		}

		@Override
		protected String loadPage() {
			// Rebuilt on every call, so the list reflects the plugins known to the environment at
			// that moment.
			return loadAboutAddons();
		}

	}

	/**
	 * An {@link AboutTab} that lists members of the OpenEstate-project.
	 */
	private static final class AboutAuthorsTab extends AboutTab {

		/**
		 * Hidden constructor.
		 */
		public AboutAuthorsTab() {
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("authors"));
		}

		@Override
		protected String loadPage() {
			// The authors page also queries the language extensions and standard translators each
			// time it is loaded.
			return loadAboutAuthors();
		}

	}

	/**
	 * An {@link AboutTab} that lists used libraries for the project.
	 */
	private static final class AboutLibrariesTab extends AboutTab {

		/**
		 * Hidden constructor.
		 */
		public AboutLibrariesTab() {
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("libraries"));
		}

		@Override
		protected String loadPage() {
			// Delegates to the static loader; its error page is shown in place of the content if
			// the template fails to load.
			return loadAboutLibraries();
		}

	}

	/**
	 * An {@link AboutTab} that displays the license for the project.
	 */
	private static final class AboutLicenseTab extends AboutTab {

		/**
		 * Hidden constructor.
		 */
		public AboutLicenseTab() {
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("license"));
		}

		@Override
		protected String loadPage() {
			// The license file is chosen by the default locale at the time of each call.
			return loadAboutLicense();
		}

	}

	/**
	 * An {@link AboutTab} that lists partners of the project.
	 */
	private static final class AboutPartnersTab extends AboutTab {

		/**
		 * Hidden constructor.
		 */
		public AboutPartnersTab() {
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("partners"));
		}

		@Override
		protected String loadPage() {
			// Delegates to the static partners loader.
			return loadAboutPartners();
		}

	}

	/**
	 * An {@link AboutTab} that lists details about the system and current JVM.
	 */
	private static final class AboutSystemTab extends AboutTab {

		/**
		 * Hidden constructor.
		 */
		public AboutSystemTab() {
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("system"));
		}

		@Override
		protected String loadPage() {
			// System properties are read again on each load, so a localization update also
			// refreshes their values.
			return loadAboutSystem();
		}

	}

}
