/*
 * Builds the program's information dialog: the header shows the application title, version and
 * logo, the footer holds a project link and a close button, and the body is a tabbed pane of six
 * HTML pages. Each tab is an AboutTab subclass that shows, in a read-only JEditorPane, the string
 * returned by one of the static load methods, and opens clicked hyperlinks externally. Every load
 * method reads an HTML template from the classpath and passes it through loadPage, which fills in
 * the title, alternates the bg1/bg2 classes and turns resource tags into URLs. The method then
 * replaces its own placeholders with escaped, translated text. Tabs reload their page when
 * localization changes, and showDialog creates the dialog, shows it and then disposes it.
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
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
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
import org.java.plugin.registry.PluginDescriptor;
import org.jdesktop.swingx.JXHyperlink;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The "information about the program" dialog.
 */
public final class ImmoToolAboutDialog extends AbstractDialog {

	/**
	 * Shared by all loaders; each failure writes a short message and then the exception as a
	 * second entry.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolAboutDialog.class);
	/**
	 * Translations are looked up through I18N.tr every time a page loads, so a reloaded page picks
	 * up the current language.
	 */
	private static final I18n I18N = I18nFactory.getI18n(ImmoToolAboutDialog.class);

	/**
	 * Label for displaying the title icon.
	 */
	private JLabel titleLogoLabel;

	/**
	 * Link component for the OpenEstate-website.
	 */
	private JXHyperlink linkLabel;

	/**
	 * A panel that stores the different tabs.
	 */
	private JTabbedPane tabbedPane;

	/**
	 * Constructor.
	 *
	 * @param owner dialog owner (parent)
	 */
	private ImmoToolAboutDialog(Frame owner) {
		super(owner);
		// Packing comes before positioning so setLocationRelativeTo works with the final size; the
		// six editor panes each prefer 550x300, which sets the base size.
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Constructor.
	 *
	 * @param owner dialog owner (parent)
	 */
	private ImmoToolAboutDialog(Dialog owner) {
		super(owner);
		// Same sizing and placement as the Frame constructor; only the owner type differs.
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * {@inheritDoc}
	 *
	 * <ul>
	 * <li>Builds the OpenEstate-link and the close-button.</li>
	 * </ul>
	 */
	@Override
	protected void buildFooterComponentButtons(ButtonBarBuilder builder) {
		linkLabel = new JXHyperlink();
		// Bold is derived from the component's own font, so size and family follow the look and
		// feel.
		linkLabel.setFont(linkLabel.getFont().deriveFont(Font.BOLD));
		try {
			linkLabel.setURI(new URI("http://openestate.org"));
		} catch (URISyntaxException e) {
			// If the URI cannot be built, the link keeps no URI and only these log entries record
			// it; the footer is still built.
			LOGGER.error("Can't create project link!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
		}
		builder.addFixed(linkLabel);
		// The glue takes up the free width, keeping the link at the left edge and the close button
		// at the right.
		builder.addGlue();
		builder.addButton(createDefaultCloseAction());
	}

	/**
	 * {@inheritDoc}
	 *
	 * <ul>
	 * <li>Builds the application icon.</li>
	 * </ul>
	 */
	@Override
	protected void buildHeaderComponentBar(ButtonBarBuilder builder) {
		// The superclass header content is added first, so the gap and logo always come after it.
		super.buildHeaderComponentBar(builder);
		builder.addRelatedGap();
		titleLogoLabel = new JLabel();
		titleLogoLabel.setIcon(new ImageIcon(ImmoToolAboutDialog.class.getResource("/com/jallalio/openestate/tool/resources/logos/openestate.png")));
		titleLogoLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		builder.addFixed(titleLogoLabel);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JComponent buildMainComponent() {
		// Tabs appear in the order they are added here: authors, license, libraries, addons,
		// system, partners.
		tabbedPane = new JTabbedPane();
		ImmoToolUtils.addTab(new AboutAuthorsTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutLicenseTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutLibrariesTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutAddonsTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutSystemTab(), tabbedPane);
		ImmoToolUtils.addTab(new AboutPartnersTab(), tabbedPane);
		return tabbedPane;
	}

	/**
	 * Load the about-page for installed addons.
	 *
	 * @return HTML document
	 */
	public static String loadAboutAddons() {
		InputStream htmlIn = ImmoToolAboutDialog.class.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_modules.html");
		if (htmlIn == null) {
			// A missing template gives an empty string rather than an error page, so the tab
			// simply shows nothing.
			return "";
		}

		try {
			StringBuilder modules = new StringBuilder();
			int index = 0;
			for (String id : ImmoToolEnvironment.getPluginIds()) {
				PluginDescriptor plugin = ImmoToolEnvironment.getPlugin(id).getDescriptor();
				// The counter is incremented before use, so rows alternate bg1, bg2, bg1 starting
				// from the first plugin; three plugins give bg1, bg2, bg1.
				index++;
				String bgClass = ((index % 2 == 0) ? "bg2" : "bg1");
				modules.append("<div class=\"").append(bgClass).append("\" style=\"padding:5px;\">");
				// Plugin id and version are appended as they are, without the escaping getPageVar
				// applies to translated text.
				modules.append("<h3 style=\"margin:0\">").append(plugin.getId()).append(" v").append(plugin.getVersion()).append("</h3>");
				modules.append("</div>");
			}

			// The module rows are inserted after loadPage has run, so any ${BG} or resource tag
			// inside them is left untouched.
			return StringUtils.trimToEmpty(
					loadPage(IOUtils.toString(htmlIn, "UTF-8"), StringUtils.capitalize(I18N.tr("installed addons")))
							.replaceAll("%MODULES%", modules.toString()));
		} catch (Exception e) {
			// Any exception becomes an error page that shows the exception text with line breaks
			// turned into <br>; the finally block closes the stream on every path.
			LOGGER.error("Can't load page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" +
					ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		} finally {
			IOUtils.closeQuietly(htmlIn);
		}
	}

	/**
	 * Load the about-page for authors and translators.
	 *
	 * @return HTML document
	 */
	public static String loadAboutAuthors() {
		InputStream htmlIn = ImmoToolAboutDialog.class.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_authors.html");
		if (htmlIn == null) {
			return "";
		}

		try {
			// A TreeMap keyed by author name sorts the list by name and merges authors of several
			// language extensions, e.g. one author of two extensions gets the two display
			// languages joined by ", ", in extension order.
			Map<String, String> authors = new TreeMap<>();
			for (LanguageExtension ext : ImmoToolEnvironment.getLanguageExtensions()) {
				String author = ext.getTranslationAuthors();
				if (!authors.containsKey(author)) {
					authors.put(author, ext.getLocale().getDisplayLanguage());
				} else {
					authors.put(author, authors.get(author) + ", " + ext.getLocale().getDisplayLanguage());
				}
			}
			StringBuilder iti = new StringBuilder();
			for (Map.Entry<String, String> entry : authors.entrySet()) {
				String author = entry.getKey();
				// Extensions give no website, so every entry shows "-" as its second line.
				iti.append("<li>").
						append(author).append(" (").append(entry.getValue()).append(")").
						append("<br>&raquo; ").append("-").
						append("</li>");
			}

			Map<String, String> languages = new TreeMap<>();
			// Only the first translator seen with a given name stores a link; later entries with
			// that name just append their language.
			Map<String, URL> links = new HashMap<>();
			for (OpenEstateTranslator translator : OpenEstateUtils.loadTranslatorsByLanguage().values()) {
				String translatorName = translator.getName();
				if (!languages.containsKey(translatorName)) {
					languages.put(translatorName, translator.getLocale().getDisplayLanguage());
					try {
						links.put(translatorName, new URL(translator.getWebsite()));
					} catch (Exception e) {
						LOGGER.warn("invalid translator-website!");
						LOGGER.warn("> " + e.getLocalizedMessage(), e);
					}
				} else {
					languages.put(translatorName, languages.get(translatorName) + ", " + translator.getLocale().getDisplayLanguage());
				}
			}
			StringBuilder translators = new StringBuilder();
			for (Map.Entry<String, String> entry : languages.entrySet()) {
				String translatorName = entry.getKey();
				String link = "-";
				if (links.containsKey(translatorName)) {
					URL url = links.get(translatorName);
					// The label is the host, plus the path when it is longer than "/": a URL with
					// host h and path /team gives h/team, while a path of "/" gives just h.
					String label = url.getHost();
					if (url.getPath().length() > 1) {
						label += url.getPath();
					}
					link = "<a href=\"" + url.toString() + "\">" + label + "</a>";
				}
				translators.append("<li>").
						append(translatorName).append(" (").append(entry.getValue()).append(")").
						append("<br>&raquo; ").append(link).
						append("</li>");
			}

			// Headings and texts go through getPageVar and are escaped, while the two translator
			// lists are inserted as ready-made HTML.
			return StringUtils.trimToEmpty(
					loadPage(IOUtils.toString(htmlIn, "UTF-8"), StringUtils.capitalize(I18N.tr("authors")))
							.replaceAll("%DEVELOPER%", getPageVar(StringUtils.capitalize(I18N.tr("developers"))))
							.replaceAll("%DEVELOPER_TXT%", getPageVar(I18N.tr("This program was developed as part of the OpenEstate-project by:")))
							.replaceAll("%IMAGES%", getPageVar(StringUtils.capitalize(I18N.tr("designers"))))
							.replaceAll("%IMAGES_TXT%", getPageVar(I18N.tr("Images & logos were created by:")))
							.replaceAll("%ICONS%", getPageVar(StringUtils.capitalize(I18N.tr("icons & symbols"))))
							.replaceAll("%ICONS_TXT%", getPageVar(I18N.tr("Symbols & icons were developed by:")))
							.replaceAll("%I18N%", getPageVar(StringUtils.capitalize(I18N.tr("translators"))))
							.replaceAll("%I18N_IMMOTOOL%", getPageVar("OpenEstate-ImmoTool"))
							.replaceAll("%I18N_IMMOTOOL_TXT%", getPageVar(I18N.tr("The translation-packages for the software are maintained by:")))
							.replaceAll("%I18N_IMMOTOOL_LIST%", iti.toString())
							.replaceAll("%I18N_OPENESTATE%", getPageVar("OpenEstate-Standard"))
							.replaceAll("%I18N_OPENESTATE_TXT%", getPageVar(I18N.tr("The translation-packages for the standard are maintained by:")))
							.replaceAll("%I18N_OPENESTATE_LIST%", translators.toString()));
		} catch (Throwable e) {
			// This loader catches Throwable, so errors as well as exceptions end up on the error
			// page.
			LOGGER.error("Can't load page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" +
					ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		} finally {
			IOUtils.closeQuietly(htmlIn);
		}
	}

	/**
	 * Load the about-page for libraries and utilities.
	 *
	 * @return HTML document
	 */
	public static String loadAboutLibraries() {
		InputStream htmlIn = ImmoToolAboutDialog.class.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_libraries.html");
		if (htmlIn == null) {
			return "";
		}

		try {
			// This page is the template plus fixed translated texts; it has no generated lists.
			return StringUtils.trimToEmpty(
					loadPage(IOUtils.toString(htmlIn, "UTF-8"), StringUtils.capitalize(I18N.tr("libraries")))
							.replaceAll("%DEPENDENCIES%", getPageVar(StringUtils.capitalize(I18N.tr("libraries & dependencies"))))
							.replaceAll("%DEPENDENCIES_LICENSE%", getPageVar(I18N.tr("license")))
							.replaceAll("%UTILITIES%", getPageVar(I18N.tr("The program was created with:")))
							.replaceAll("%REMARKS%", getPageVar(StringUtils.capitalize(I18N.tr("closing words"))))
							.replaceAll("%REMARKS_TEXT%", getPageVar(I18N.tr("Thanks to all creative open-source-developers, who made this project possible."))));

		} catch (Exception e) {
			LOGGER.error("Can't load libraries page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" +
					ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		} finally {
			IOUtils.closeQuietly(htmlIn);
		}
	}

	/**
	 * Load the about-page for program licenses.
	 *
	 * @return HTML document
	 */
	public static String loadAboutLicense() {
		InputStream htmlIn = ImmoToolAboutDialog.class.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_license.html");
		if (htmlIn == null) {
			return "";
		}

		try {
			// The title is passed without capitalization, so it keeps the case of its translation.
			return StringUtils.trimToEmpty(
					loadPage(IOUtils.toString(htmlIn, "UTF-8"), I18N.tr("OpenEstate License Agreement (Freeware)"))
							.replaceAll("%NOTES%", getPageVar(StringUtils.capitalize(I18N.tr("general notes"))))
							.replaceAll("%NOTES_TEXT%", getPageVar(I18N.tr("This license-agreement is only available in German. We're planning to move this project to an open-source-license like LGPL in the near future."))));
		} catch (Exception e) {
			LOGGER.error("Can't load license page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" +
					ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		} finally {
			IOUtils.closeQuietly(htmlIn);
		}
	}

	/**
	 * Load the about-page for partners and sponsors.
	 *
	 * @return HTML document
	 */
	public static String loadAboutPartners() {
		InputStream htmlIn = ImmoToolAboutDialog.class.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_partners.html");
		if (htmlIn == null) {
			return "";
		}

		try {
			// Only the title and the two partner-invitation texts are filled in; the rest comes
			// from the template.
			return StringUtils.trimToEmpty(
					loadPage(IOUtils.toString(htmlIn, "UTF-8"), StringUtils.capitalize(I18N.tr("our partners & supporters")))
							.replaceAll("%YOU%", getPageVar(I18N.tr("How to become a partner?")))
							.replaceAll("%YOU_TEXT%", getPageVar(I18N.tr("We're open for any kind of partnership and sponsoring. Simply get in contact with the developers."))));
		} catch (Exception e) {
			LOGGER.error("Can't load partners page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" +
					ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		} finally {
			IOUtils.closeQuietly(htmlIn);
		}
	}

	/**
	 * Load the about-page for the local system.
	 *
	 * @return HTML document
	 */
	public static String loadAboutSystem() {
		InputStream htmlIn = ImmoToolAboutDialog.class.getResourceAsStream("/com/jallalio/openestate/tool/resources/about_system.html");
		if (htmlIn == null) {
			return "";
		}

		try {
			// A TreeSet lists property names alphabetically and without duplicates.
			TreeSet<String> var = new TreeSet<>();
			Enumeration enu = System.getProperties().propertyNames();
			while (enu.hasMoreElements()) {
				var.add((String) enu.nextElement());
			}

			StringBuilder html = new StringBuilder();
			html.append("<h3>").append(getPageVar(StringUtils.capitalize(I18N.tr("system variables")))).append("</h3>");
			html.append("<ul>");
			for (String key : var) {
				// The empty default keeps the loop going if a property is removed between listing
				// and lookup.
				String val = System.getProperty(key, "");
				// For keys containing "path", each path separator gets a following space so long
				// values can wrap; on a system using ':' the value "a:b" becomes "a: b".
				// Pattern.quote makes the separator match literally.
				if (key.toLowerCase().contains("path") && val.contains(File.pathSeparator)) {
					val = val.replaceAll(Pattern.quote(File.pathSeparator), File.pathSeparator + " ");
				} else if (key.equalsIgnoreCase("javax.net.ssl.trustStorePassword")) {
					// This value is replaced by a fixed placeholder instead of being shown; the
					// check is case-insensitive but needs the whole key to match.
					val = "XXXXX";
				}
				html.append("<li>")
						.append("<b>").append(key).append("</b><br>")
						.append(StringEscapeUtils.escapeXml11(val.trim()))
						.append("</li>");
			}
			html.append("</ul>");

			// Literal replace is used here, so characters in the generated list are never read as
			// regex replacement syntax.
			return StringUtils.trimToEmpty(
					loadPage(IOUtils.toString(htmlIn, "UTF-8"), I18N.tr("system informations"))
							.replace("%SYSTEM%", html.toString()));
		} catch (Exception e) {
			LOGGER.error("Can't load system page!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
			return "<html><h1>ERROR</h1>" +
					ImmoToolUtils.writeException(e).replaceAll("\\n", "<br>") + "</html>";
		} finally {
			IOUtils.closeQuietly(htmlIn);
		}
	}

	/**
	 * Applies the steps common to all about pages; callers fill in their page-specific
	 * placeholders on the result.
	 */
	private static String loadPage(String template, String dialogTitle) {
		// The title is trimmed and escaped before it is inserted, so a null title gives an empty
		// heading.
		String html = template.replaceAll("%TITLE%", StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(dialogTitle)));
		int index = 0;
		while (html.contains("${BG}")) {
			// Each ${BG} is replaced one at a time in document order: index 0 gives bg1, index 1
			// gives bg2, index 2 gives bg1 again.
			html = StringUtils.replaceOnce(html, "${BG}", "bg" + ((index++ % 2) + 1));
		}

		// A resource tag holding a path without whitespace is looked up through the class; a name
		// without a leading '/' is resolved relative to this package.
		Matcher matcher = Pattern.compile("<resource>(\\S+)</resource>").matcher(html);
		// The matcher scans the string as it was before the loop, so the replacements below do not
		// disturb the search; a repeated tag is handled on its first match and later matches find
		// nothing left to replace.
		while (matcher.find()) {
			String res = matcher.group(1);
			URL resUrl = ImmoToolAboutDialog.class.getResource(res);
			if (resUrl == null) {
				LOGGER.warn("Can't find resource: " + res);
				// A missing resource removes the tag entirely and logs a warning, so the page
				// still renders, just without that item.
				html = html.replace("<resource>" + res + "</resource>", "");
				continue;
			}

			// The absolute URL lets the HTML viewer load images and files from inside the
			// classpath or a jar.
			html = html.replace("<resource>" + res + "</resource>", resUrl.toString());
		}

		return html;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDialogTitle() {
		return StringUtils.capitalize(I18N.tr("informations about the program"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Icon getHeaderIcon() {
		// Requests the header icon at 32 pixels.
		return ImmoToolEnvironment.getResourceIcon("ImmoTool.png", 32);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getHeaderTitle() {
		// Title and version are joined by a single space.
		return ImmoToolEnvironment.getApplicationTitle() + " " + ImmoToolEnvironment.getApplicationVersion();
	}

	/**
	 * Escape a text, so it can be included at the about-pages.
	 *
	 * @param text the text that should be escaped
	 * @return escaped text
	 */
	private static String getPageVar(String text) {
		// Trimmed and escaped so translations containing '&' or '<' render as text. For example,
		// "Images & logos" becomes "Images &amp; logos".
		return StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(text));
	}

	/**
	 * Show the dialog and set location relative to given window.
	 *
	 * @param relativeWindow the related window
	 */
	public static void showDialog(Window relativeWindow) {
		ImmoToolAboutDialog dialog = null;
		try {
			// Choose the constructor that matches the owner's type; any other window, or null,
			// gets a dialog without an owner, which is then centered on screen.
			if (relativeWindow instanceof Dialog) {
				dialog = new ImmoToolAboutDialog((Dialog) relativeWindow);
			} else if (relativeWindow instanceof Frame) {
				dialog = new ImmoToolAboutDialog((Frame) relativeWindow);
			} else {
				dialog = new ImmoToolAboutDialog((Frame) null);
			}
			dialog.setVisible(true);
		} finally {
			// The dialog is handed to disposeRecursively after setVisible returns, and also if
			// construction failed before it was assigned.
			ImmoToolUtils.disposeRecursively(dialog);
		}
	}

	/**
	 * Base tab class, that loads an existing HTML document.
	 */
	private static abstract class AboutTab extends AbstractTab implements HyperlinkListener {

		/**
		 * Created in build during construction, so subclass constructors can call updateViewer
		 * right after super().
		 */
		private JEditorPane viewer;

		public AboutTab() {
			build();
		}

		private void build() {
			viewer = new JEditorPane();
			viewer.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			// The content type must be set before any text arrives, otherwise the page would be
			// shown as plain text.
			viewer.setContentType("text/html");
			viewer.setEditable(false);
			// The preferred size decides the base size of the tab pane and, through pack, of the
			// whole dialog.
			viewer.setPreferredSize(new Dimension(550, 300));
			// The tab registers itself, so every link click reaches hyperlinkUpdate below.
			viewer.addHyperlinkListener(this);

			JScrollPane pane = new JScrollPane(viewer);
			pane.setBorder(Paddings.EMPTY);

			setBorder(Paddings.EMPTY);
			setLayout(new BorderLayout());
			add(pane, BorderLayout.CENTER);
		}

		@Override
		public void hyperlinkUpdate(HyperlinkEvent e) {
			// Only activation (a click) opens the link; hover enter and exit events are ignored.
			if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
				ImmoToolUtils.openURL(e.getURL());
			}
		}

		/**
		 * Load HTML document for the tab.
		 *
		 * @return the HTML document as plain String
		 */
		protected abstract String loadPage();

		@Override
		protected void updateLocalization() {
			super.updateLocalization();
			// All page text is produced at load time, so a language change is applied by loading
			// the whole page again.
			updateViewer();
		}

		protected void updateViewer() {
			viewer.setText(loadPage());
			// Moving the caret to the start scrolls the pane back to the top after new text is
			// set.
			viewer.setCaretPosition(0);
		}

	}

	/**
	 * Tab for displaying the installed addons.
	 */
	private final static class AboutAddonsTab extends AboutTab {

		public AboutAddonsTab() {
			super();
			// Loads the page right away because the base constructor only builds the viewer.
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("addons"));
		}

		@Override
		protected String loadPage() {
			// Shows one row per plugin known to the environment at the time of loading.
			return loadAboutAddons();
		}

	}

	/**
	 * Tab for displaying programmers, image designers and translators.
	 */
	private final static class AboutAuthorsTab extends AboutTab {

		public AboutAuthorsTab() {
			super();
			// Each tab fills its viewer in its own constructor, after the viewer exists.
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("authors"));
		}

		@Override
		protected String loadPage() {
			// The page merges language-extension authors with the translators of the translation
			// packages.
			return loadAboutAuthors();
		}

	}

	/**
	 * Tab for displaying libraries and dependencies.
	 */
	private final static class AboutLibrariesTab extends AboutTab {

		public AboutLibrariesTab() {
			super();
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("libraries"));
		}

		@Override
		protected String loadPage() {
			// Loading again after a language change swaps in the new translated texts.
			return loadAboutLibraries();
		}

	}

	/**
	 * Tab for displaying the program license.
	 */
	private final static class AboutLicenseTab extends AboutTab {

		public AboutLicenseTab() {
			super();
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("license"));
		}

		@Override
		protected String loadPage() {
			// The license body itself comes from the template; only the title and notes are
			// translated.
			return loadAboutLicense();
		}

	}

	/**
	 * Tab for displaying the software partners.
	 */
	private final static class AboutPartnersTab extends AboutTab {

		public AboutPartnersTab() {
			super();
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("partners"));
		}

		@Override
		protected String loadPage() {
			// An error while loading shows the error page in this tab; the other tabs are not
			// affected.
			return loadAboutPartners();
		}

	}

	/**
	 * Tab for displaying some details for the local system.
	 */
	private final static class AboutSystemTab extends AboutTab {

		public AboutSystemTab() {
			super();
			updateViewer();
		}

		@Override
		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("system"));
		}

		@Override
		protected String loadPage() {
			// System properties are read again on every load, so relocalizing also picks up their
			// current values.
			return loadAboutSystem();
		}

	}

}
