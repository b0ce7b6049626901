/*
 * Shows a modal About dialog with six read-only HTML tabs: authors, license, libraries, modules,
 * system and partners, each filled by a public static build...Page method. Each builder reads an
 * HTML template whose location is a resource string, runs it through replaceVars for %TITLE%,
 * alternating %BG% classes and the jar path, then fills its own %NAME% placeholders with
 * HTML-escaped resource strings or generated HTML. Any exception in a builder turns the whole page
 * into an HTML error page showing the stack trace. Construction must create the components in
 * initComponents before build fills them, and one shared hyperlink listener then opens clicked
 * links.
 */
package com.jallalio.openestate.tool;

import com.jallalio.openestate.impl.OpenEstateTranslator;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.utils.engine.PlugEngine;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXEditorPane;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTitledSeparator;

public class ImmoToolAboutDialog extends JDialog
{

    /**
     * Shared by all static page builders and replaceVars to log a failure before it is turned into
     * an error page.
     */
    private static final Logger LOGGER = Logger.getLogger(ImmoToolAboutDialog.class);

    /**
     * Creates new form AboutBox
     */
    public ImmoToolAboutDialog(Frame parent, boolean modal) throws IOException
    {
        // The owner and modality are set first; build then runs initComponents, which needs the
        // dialog to exist.
        super(parent, modal);
        build();
        // Centering must follow build, because initComponents ends with pack() and the centered
        // position depends on the packed size.
        setLocationRelativeTo(parent);
    }

    /**
     * Build the dialog page.
     */
    private void build()
    {
        // init all components
        initComponents();
        // Pressing Enter in the dialog triggers the close button, which exists only after
        // initComponents has run.
        getRootPane().setDefaultButton(closeButton);

        // apply html content
        authorsField.setText(buildAuthorsPage());
        // Moving the caret to the start after each setText makes the scroll pane show the top of
        // the page rather than wherever setText left the caret.
        authorsField.setCaretPosition(0);
        librariesField.setText(buildLibrariesPage());
        librariesField.setCaretPosition(0);
        licenseField.setText(buildLicensePage());
        licenseField.setCaretPosition(0);
        modulesField.setText(buildModulesPage());
        modulesField.setCaretPosition(0);
        systemField.setText(buildSystemPage());
        systemField.setCaretPosition(0);
        partnerField.setText(buildPartnersPage());
        partnerField.setCaretPosition(0);

        // listen for hyperlink events
        HyperlinkListener hl = new HyperlinkListener()
        {

            @Override
            public void hyperlinkUpdate(HyperlinkEvent evt)
            {
                // Only ACTIVATED events (clicks) open a link; ENTERED and EXITED hover events are
                // ignored.
                if (HyperlinkEvent.EventType.ACTIVATED.equals(evt.getEventType()))
                {
                    ImmoToolUtils.openURL(evt.getURL());
                }
            }
        };
        // One listener instance serves all six panes because it keeps no per-pane state.
        authorsField.addHyperlinkListener(hl);
        librariesField.addHyperlinkListener(hl);
        licenseField.addHyperlinkListener(hl);
        modulesField.addHyperlinkListener(hl);
        systemField.addHyperlinkListener(hl);
        partnerField.addHyperlinkListener(hl);

        // improve Apple UI
        if (SystemUtils.IS_OS_MAC_OSX)
        {
            // On macOS the close button is made non-opaque so the panel background shows through,
            // and the tabbed pane is painted opaque with a raised bevel border.
            closeButton.setOpaque(false);
            mainTabbedPane.setOpaque(true);
            mainTabbedPane.setBorder(BorderFactory.createRaisedBevelBorder());
        }

        // configure dialog
        ImmoToolUtils.configureDialog(this, bgPanel);
    }

    @Action
    public void closeAboutBox()
    {
        // Bound by name to closeButton through the application action map in initComponents;
        // disposing here matches the DISPOSE_ON_CLOSE behaviour of the window's own close control.
        dispose();
    }

    /**
     * Builds the authors tab from two translator sources: the installed language packs and the
     * translators from OpenEstateUtils. In each source translators are grouped by name, so one
     * person with several languages gets a single list item, e.g. German then French packs by the
     * same author become "Name (German, French)". Names are sorted because the language map is a
     * TreeMap.
     */
    public static String buildAuthorsPage()
    {
        final ResourceMap resources = ImmoToolUtils.getResourceMap(ImmoToolAboutDialog.class);
        try
        {
            // get translator details
            Map<String, String> i18nTranslatorsLangs = new TreeMap<String, String>();
            // Websites need no ordering, so a HashMap keyed by the same translator name is enough.
            Map<String, URL> i18nTranslatorsWebs = new HashMap<String, URL>();
            Map<Locale, ImmoToolLanguagePack> packs
                    = ImmoToolLanguagePack.listAvailableLanguagePacks(true);
            // Within one translator's entry the languages follow the order of this iteration,
            // while the names themselves are sorted by the TreeMap.
            for (ImmoToolLanguagePack pack : packs.values())
            {
                String name = pack.getAuthor();
                // The first pack seen for a name records its language and website; later packs for
                // that name only append a language, so the first pack's website is the one shown.
                if (!i18nTranslatorsLangs.containsKey(name))
                {
                    i18nTranslatorsLangs.put(name, pack.getLocale().getDisplayLanguage());
                    try
                    {
                        // A website that does not parse as a URL makes the constructor throw; the
                        // failure is only logged and the name stays listed, later shown with "-"
                        // instead of a link.
                        URL url = new URL(pack.getWebsite());
                        i18nTranslatorsWebs.put(name, url);
                    }
                    catch (Exception ex)
                    {
                        LOGGER.warn("invalid translator-website!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
                else
                {
                    // Appends with a comma, so "German" becomes "German, French".
                    i18nTranslatorsLangs.put(name, i18nTranslatorsLangs.get(name) + ", " + pack.getLocale().getDisplayLanguage());
                }
            }

            StringBuilder i18nTranslators = new StringBuilder();
            for (Entry<String, String> entry : i18nTranslatorsLangs.entrySet())
            {
                // "-" is kept for translators without a parsed website.
                String url = "-";
                if (i18nTranslatorsWebs.containsKey(entry.getKey()))
                {
                    URL web = i18nTranslatorsWebs.get(entry.getKey());
                    String site = web.getHost();
                    // The link text is the host plus the path only when the path is longer than
                    // one character: a URL with path "/" shows just its host, one with path
                    // "/team" shows host/team. The href always keeps the full URL.
                    if (web.getPath().length() > 1)
                    {
                        site = site + web.getPath();
                    }
                    url = "<a href=\"" + web.toString() + "\">" + site + "</a>";
                }
                // Each translator becomes one li with the languages in parentheses and the link or
                // "-" on a second line after a » mark.
                i18nTranslators.append("<li>").append(entry.getKey()).append(" (").append(entry.getValue()).append(")").append("<br>&raquo; ").append(url).append("</li>");
            }

            // get OpenEstate translator details
            Map<String, String> i18nImmoToolLangs = new TreeMap<String, String>();
            Map<String, URL> i18nImmoToolWebs = new HashMap<String, URL>();
            // Same grouping as above, applied to the OpenEstate translators, whose names come from
            // getName rather than getAuthor.
            Map<Locale, OpenEstateTranslator> i18nImmoTool = OpenEstateUtils.loadTranslatorsByLanguage();
            for (OpenEstateTranslator translation : i18nImmoTool.values())
            {
                String name = translation.getName();
                if (!i18nImmoToolLangs.containsKey(name))
                {
                    i18nImmoToolLangs.put(name, translation.getLocale().getDisplayLanguage());
                    try
                    {
                        URL url = new URL(translation.getWebsite());
                        i18nImmoToolWebs.put(name, url);
                    }
                    catch (Exception ex)
                    {
                        LOGGER.warn("invalid translator-website!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
                else
                {
                    i18nImmoToolLangs.put(name, i18nImmoToolLangs.get(name) + ", " + translation.getLocale().getDisplayLanguage());
                }
            }
            // Built the same way as the first list and substituted as %I18N_OPENESTATE_LIST%.
            StringBuilder i18nImmoTool2 = new StringBuilder();
            for (Entry<String, String> entry : i18nImmoToolLangs.entrySet())
            {
                String url = "-";
                if (i18nImmoToolWebs.containsKey(entry.getKey()))
                {
                    URL web = i18nImmoToolWebs.get(entry.getKey());
                    String site = web.getHost();
                    if (web.getPath().length() > 1)
                    {
                        site = site + web.getPath();
                    }
                    url = "<a href=\"" + web.toString() + "\">" + site + "</a>";
                }
                i18nImmoTool2.append("<li>").append(entry.getKey()).append(" (").append(entry.getValue()).append(")").append("<br>&raquo; ").append(url).append("</li>");
            }

            // The resource value names the template to read, not the page content itself.
            String text = ImmoToolUtils.readApplicationResource(resources.getString("about.authors"));

            // replaceVars runs first. Placeholders below are matched whole including both percent
            // signs, so %DEVELOPER% does not touch %DEVELOPER_TXT% and the order of these calls
            // does not matter.
            text = ImmoToolAboutDialog.replaceVars(text, ImmoToolAboutDialog.getHtmlVar("about.authors.title", resources));
            text = text.replaceAll("%DEVELOPER%", ImmoToolAboutDialog.getHtmlVar("about.authors.developers", resources));
            text = text.replaceAll("%DEVELOPER_TXT%", ImmoToolAboutDialog.getHtmlVar("about.authors.developers.text", resources));
            text = text.replaceAll("%LOGO%", ImmoToolAboutDialog.getHtmlVar("about.authors.logo", resources));
            text = text.replaceAll("%LOGO_TXT%", ImmoToolAboutDialog.getHtmlVar("about.authors.logo.text", resources));
            text = text.replaceAll("%ICONS%", ImmoToolAboutDialog.getHtmlVar("about.authors.icons", resources));
            text = text.replaceAll("%ICONS_TXT%", ImmoToolAboutDialog.getHtmlVar("about.authors.icons.text", resources));

            // Static labels go through getHtmlVar for escaping, while the two generated lists are
            // inserted as ready-made HTML.
            text = text.replaceAll("%I18N%", ImmoToolAboutDialog.getHtmlVar("about.authors.translators", resources));
            text = text.replaceAll("%I18N_IMMOTOOL%", ImmoToolAboutDialog.getHtmlVar("about.authors.translators.immotool", resources));
            text = text.replaceAll("%I18N_IMMOTOOL_TXT%", ImmoToolAboutDialog.getHtmlVar("about.authors.translators.immotool.text", resources));
            text = text.replaceAll("%I18N_IMMOTOOL_LIST%", i18nTranslators.toString());
            text = text.replaceAll("%I18N_OPENESTATE%", ImmoToolAboutDialog.getHtmlVar("about.authors.translators.openestate", resources));
            text = text.replaceAll("%I18N_OPENESTATE_TXT%", ImmoToolAboutDialog.getHtmlVar("about.authors.translators.openestate.text", resources));
            text = text.replaceAll("%I18N_OPENESTATE_LIST%", i18nImmoTool2.toString());
            return text;
        }
        catch (Exception ex)
        {
            // Any failure ends here, e.g. a template that cannot be read or a null replacement
            // value. The stack trace text has its newlines turned into br tags so it renders line
            // by line in the HTML pane.
            LOGGER.error(ex.getLocalizedMessage(), ex);
            return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(ex).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Fills the libraries template only with escaped resource strings; nothing is gathered at
     * runtime beyond what replaceVars adds.
     */
    public static String buildLibrariesPage()
    {
        final ResourceMap resources = ImmoToolUtils.getResourceMap(ImmoToolAboutDialog.class);
        try
        {
            String text = ImmoToolUtils.readApplicationResource(resources.getString("about.libraries"));

            text = ImmoToolAboutDialog.replaceVars(text, ImmoToolAboutDialog.getHtmlVar("about.libraries.title", resources));
            text = text.replaceAll("%DEPENDENCIES%", ImmoToolAboutDialog.getHtmlVar("about.libraries.dependencies", resources));
            text = text.replaceAll("%DEPENDENCIES_LICENSE%", ImmoToolAboutDialog.getHtmlVar("about.libraries.dependencies.license", resources));
            text = text.replaceAll("%UTILITIES%", ImmoToolAboutDialog.getHtmlVar("about.libraries.utilities", resources));
            text = text.replaceAll("%REMARKS%", ImmoToolAboutDialog.getHtmlVar("about.libraries.remarks", resources));
            text = text.replaceAll("%REMARKS_TEXT%", ImmoToolAboutDialog.getHtmlVar("about.libraries.remarks.text", resources));
            return text;
        }
        catch (Exception ex)
        {
            LOGGER.error(ex.getLocalizedMessage(), ex);
            return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(ex).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Fills the license template with its title and the escaped notes heading and text.
     */
    public static String buildLicensePage()
    {
        final ResourceMap resources = ImmoToolUtils.getResourceMap(ImmoToolAboutDialog.class);
        try
        {
            String text = ImmoToolUtils.readApplicationResource(resources.getString("about.license"));

            text = ImmoToolAboutDialog.replaceVars(text, ImmoToolAboutDialog.getHtmlVar("about.license.title", resources));
            text = text.replaceAll("%NOTES%", ImmoToolAboutDialog.getHtmlVar("about.license.notes", resources));
            text = text.replaceAll("%NOTES_TEXT%", ImmoToolAboutDialog.getHtmlVar("about.license.notes.text", resources));
            return text;
        }
        catch (Exception ex)
        {
            LOGGER.error(ex.getLocalizedMessage(), ex);
            return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(ex).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Lists each plugin from ImmoToolUtils.getPluginNames as one block with title, version,
     * description, license, author with website link, and whether the PlugEngine reports it
     * enabled.
     */
    public static String buildModulesPage()
    {
        final ResourceMap resources = ImmoToolUtils.getResourceMap(ImmoToolAboutDialog.class);
        try
        {
            // The counter is incremented before the parity test, so the first plugin gets bg1, the
            // second bg2, the third bg1 again.
            int i = 0;
            StringBuilder modules = new StringBuilder();
            // The engine singleton is fetched once and reused for every plugin's enabled check.
            PlugEngine engine = PlugEngine.getInstance();
            for (String pluginID : ImmoToolUtils.getPluginNames())
            {
                ImmoToolPlugin plugin = ImmoToolUtils.getPlugin(pluginID);

                String css = "bg1";
                i++;
                if (i % 2 == 0)
                {
                    css = "bg2";
                }

                // list plugin info
                modules.append("<div class=\"").append(css).append("\" style=\"padding:5px;\">");

                // title
                modules.append("<h3 style=\"margin:0\">").append(plugin.getTitle()).append(" v").append(plugin.getVersion()).append("</h3>");

                // details
                modules.append("<ul style=\"margin:0;margin-left:30px;margin-top:5px;\">");
                modules.append("<li>").append(plugin.getDescription()).append("</li>");
                modules.append("<li>").append(ImmoToolAboutDialog.getHtmlVar("about.modules.license", resources)).append(": ").append(plugin.getLicense()).append("</li>");
                // The website string serves both as the href and as the visible link text.
                modules.append("<li>").append(ImmoToolAboutDialog.getHtmlVar("about.modules.author", resources)).append(": ").append(plugin.getAuthor()).append(" &raquo; <a href=\"").append(plugin.getWebsite()).append("\">").append(plugin.getWebsite()).append("</a></li>");
                // Exactly one of the two state lines is added, in bold.
                if (engine.isEnabled(plugin))
                {
                    modules.append("<li>").append("<b>").append(ImmoToolAboutDialog.getHtmlVar("about.modules.isEnabled", resources)).append("</b></li>");
                }
                else
                {
                    modules.append("<li>").append("<b>").append(ImmoToolAboutDialog.getHtmlVar("about.modules.isDisabled", resources)).append("</b></li>");
                }
                modules.append("</ul>");

                modules.append("</div>");
            }

            // The template is read only after the module list is built, so a failing plugin lookup
            // ends in the error page before any template is read.
            String text = ImmoToolUtils.readApplicationResource(resources.getString("about.modules"));

            text = ImmoToolAboutDialog.replaceVars(text, ImmoToolAboutDialog.getHtmlVar("about.modules.title", resources));
            // The module blocks carry their own bg1/bg2 classes because they are inserted after
            // replaceVars has already handled %BG%.
            text = text.replaceAll("%MODULES%", modules.toString());
            return text;
        }
        catch (Exception ex)
        {
            LOGGER.error(ex.getLocalizedMessage(), ex);
            return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(ex).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Fills the partners template with its title and the escaped %YOU% heading and text.
     */
    public static String buildPartnersPage()
    {
        final ResourceMap resources = ImmoToolUtils.getResourceMap(ImmoToolAboutDialog.class);
        try
        {
            String text = ImmoToolUtils.readApplicationResource(resources.getString("about.partners"));

            text = ImmoToolAboutDialog.replaceVars(text, ImmoToolAboutDialog.getHtmlVar("about.partners.title", resources));
            text = text.replaceAll("%YOU%", ImmoToolAboutDialog.getHtmlVar("about.partners.you", resources));
            text = text.replaceAll("%YOU_TEXT%", ImmoToolAboutDialog.getHtmlVar("about.partners.you.text", resources));
            return text;
        }
        catch (Exception ex)
        {
            LOGGER.error(ex.getLocalizedMessage(), ex);
            return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(ex).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Lists every JVM system property under an escaped heading, one li per key with the key in
     * bold and its escaped, trimmed value below.
     */
    public static String buildSystemPage()
    {
        final ResourceMap resources = ImmoToolUtils.getResourceMap(ImmoToolAboutDialog.class);
        try
        {
            // collect the system environment
            TreeSet<String> keys = new TreeSet<String>();
            // propertyNames also yields keys from the default properties; copying them into a
            // TreeSet puts the list in alphabetical order.
            Enumeration<?> keysEnum = System.getProperties().propertyNames();
            while (keysEnum.hasMoreElements())
            {
                // A key that is not a String would throw ClassCastException here, and the tab
                // would show the error page.
                keys.add((String) keysEnum.nextElement());
            }
            StringBuilder environment = new StringBuilder();
            environment.append("<h3>").append(ImmoToolAboutDialog.getHtmlVar("about.system.environment", resources)).append("</h3>");
            environment.append("<ul>");
            for (String key : keys)
            {
                // The empty default covers a key that has no value when it is looked up.
                String val = System.getProperty(key, "");
                // Path-like values, recognised by "path" anywhere in the key regardless of case,
                // get a space after each separator so the pane can wrap them. With ":" as the
                // separator, "a:b:c" becomes "a: b: c". Pattern.quote keeps the separator literal
                // in the regex.
                if (key.toLowerCase().contains("path") && val.contains(SystemUtils.PATH_SEPARATOR))
                {
                    val = val.replaceAll(Pattern.quote(SystemUtils.PATH_SEPARATOR), SystemUtils.PATH_SEPARATOR + " ");
                }
                // trim also drops the space that was added after a trailing separator.
                environment.append("<li>").append("<b>").append(key).append("</b><br>").append(StringEscapeUtils.escapeHtml(val.trim())).append("</li>");
            }
            environment.append("</ul>");

            String text = ImmoToolUtils.readApplicationResource(resources.getString("about.system"));

            text = ImmoToolAboutDialog.replaceVars(text, ImmoToolAboutDialog.getHtmlVar("about.system.title", resources));
            // Literal replace rather than replaceAll, so backslashes and dollar signs in property
            // values are inserted unchanged instead of being read as replacement syntax.
            text = text.replace("%SYSTEM%", environment.toString());
            return text;
        }
        catch (Exception ex)
        {
            LOGGER.error(ex.getLocalizedMessage(), ex);
            return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(ex).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /**
     * Escapes resource text so characters such as < and & appear literally; a null value from the
     * resource map stays null after escaping.
     */
    private static String getHtmlVar(String key, ResourceMap resources)
    {
        return StringEscapeUtils.escapeHtml(resources.getString(key));
    }

    /**
     * Applies the substitutions shared by all pages. On failure it returns an error page, which
     * the caller keeps processing; that page contains none of the caller's placeholders, so the
     * error is what the tab shows.
     */
    private static String replaceVars(String text, String title)
    {
        try
        {
            // A null jar here throws inside the try and ends in the error page.
            File jar = ImmoToolApp.getApplicationJar();
            String jarPath = jar.getAbsolutePath();
            // Where the file separator is not "/", backslashes become slashes and a leading slash
            // is added, so C:\tool\app.jar becomes /C:/tool/app.jar. Pattern.quote is needed
            // because a backslash is special in a regex.
            if (!SystemUtils.FILE_SEPARATOR.equals("/"))
            {
                jarPath = "/" + jarPath.replaceAll(Pattern.quote(SystemUtils.FILE_SEPARATOR), "/");
            }

            int cssCounter = 0;
            // Each pass replaces only the first remaining %BG%, alternating bg1 and bg2, so three
            // occurrences become bg1, bg2, bg1. The loop ends because every pass removes one
            // occurrence.
            while (text.contains("%BG%"))
            {
                int cssNum = (cssCounter % 2) + 1;
                String cssClass = "bg" + cssNum;
                text = StringUtils.replaceOnce(text, "%BG%", cssClass);
                cssCounter++;
            }

            // A null title is replaced by an empty string, since replaceAll throws on a null
            // replacement.
            String result = text.replaceAll("%TITLE%", (title != null) ? title : "");
            // The dot in this pattern is a regex wildcard, which still matches the literal dot in
            // the placeholder.
            result = result.replaceAll("%OpenEstate-Tool.jar%", jarPath);
            return result;
        }
        catch (Exception ex)
        {
            LOGGER.error(ex.getLocalizedMessage(), ex);
            return "<html><h1>ERROR</h1>" + ImmoToolUtils.writeException(ex).replaceAll("\\n", "<br>") + "</html>";
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        // All components are created before any is configured, because the layout code below
        // refers to every one of them; appLogoLabel stays local because nothing outside this
        // method uses it.
        bgPanel = new JXPanel();
        appTitleLabel = ImmoToolUtils.createHead1Separator("");
        JLabel appLogoLabel = new JLabel();
        appProjectLinkLabel = new JXHyperlink();
        appDevLinkLabel = new JXHyperlink();
        mainTabbedPane = new JTabbedPane();
        authorsScrollPane = new JScrollPane();
        authorsField = new JXEditorPane();
        licenseScrollPane = new JScrollPane();
        licenseField = new JXEditorPane();
        librariesScrollPane = new JScrollPane();
        librariesField = new JXEditorPane();
        modulesScrollPane = new JScrollPane();
        modulesField = new JXEditorPane();
        systemScrollPane = new JScrollPane();
        systemField = new JXEditorPane();
        partnerScrollPane = new JScrollPane();
        partnerField = new JXEditorPane();
        closeButton = new JButton();

        // Closing the window disposes it, the same result as the close action.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // This map comes directly from the application context, while the page builders use
        // ImmoToolUtils.getResourceMap; both are looked up for this class.
        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap(ImmoToolAboutDialog.class);
        setTitle(resourceMap.getString("title")); // NOI18N
        // This runs after the constructor's super call, so the dialog ends up modal whatever flag
        // was passed in.
        setModal(true);
        setName("aboutBox"); // NOI18N

        bgPanel.setName("bgPanel"); // NOI18N

        appTitleLabel.setFont(appTitleLabel.getFont().deriveFont(20.0f));
        appTitleLabel.setIcon(resourceMap.getIcon("appTitleLabel.icon")); // NOI18N
        appTitleLabel.setName("appTitleLabel"); // NOI18N
        // The empty string given to createHead1Separator is replaced here by the application title
        // and version.
        appTitleLabel.setTitle(ImmoToolApp.getApplicationTitle() + " " + ImmoToolApp.getApplicationVersion());

        appLogoLabel.setIcon(resourceMap.getIcon("appLogoLabel.icon")); // NOI18N
        appLogoLabel.setName("appLogoLabel"); // NOI18N

        // Actions are looked up by name in the action map for this class and this instance;
        // "closeAboutBox" resolves to the @Action method above.
        ActionMap actionMap = Application.getInstance().getContext().getActionMap(ImmoToolAboutDialog.class, this);
        appProjectLinkLabel.setAction(actionMap.get("openProjectWebsite")); // NOI18N
        // setText after setAction overrides the text the action would otherwise supply.
        appProjectLinkLabel.setText("http://project.example/");
        appProjectLinkLabel.setName("appProjectLinkLabel"); // NOI18N

        appDevLinkLabel.setAction(actionMap.get("openCustomerWebsite")); // NOI18N
        appDevLinkLabel.setText("http://dev.project.example/");
        appDevLinkLabel.setName("appDevLinkLabel"); // NOI18N

        mainTabbedPane.setName("mainTabbedPane"); // NOI18N

        authorsScrollPane.setName("authorsScrollPane"); // NOI18N

        // All six tabs repeat this setup: 5 by 10 pixel padding, HTML content type so setText in
        // build renders markup, and read-only so that clicks on links produce hyperlink events.
        authorsField.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        authorsField.setContentType("text/html");
        authorsField.setEditable(false);
        authorsField.setName("authorsField"); // NOI18N
        authorsScrollPane.setViewportView(authorsField);

        // The order of addTab calls sets the tab order on screen, independent of the order in
        // which build fills the pages.
        mainTabbedPane.addTab(resourceMap.getString("authorsScrollPane.TabConstraints.tabTitle"), authorsScrollPane); // NOI18N

        licenseScrollPane.setName("licenseScrollPane"); // NOI18N

        licenseField.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        licenseField.setContentType("text/html");
        licenseField.setEditable(false);
        licenseField.setName("licenseField"); // NOI18N
        licenseScrollPane.setViewportView(licenseField);

        mainTabbedPane.addTab(resourceMap.getString("licenseScrollPane.TabConstraints.tabTitle"), licenseScrollPane); // NOI18N

        librariesScrollPane.setName("librariesScrollPane"); // NOI18N

        librariesField.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        librariesField.setContentType("text/html");
        librariesField.setEditable(false);
        librariesField.setName("librariesField"); // NOI18N
        librariesScrollPane.setViewportView(librariesField);

        mainTabbedPane.addTab(resourceMap.getString("librariesScrollPane.TabConstraints.tabTitle"), librariesScrollPane); // NOI18N

        modulesScrollPane.setName("modulesScrollPane"); // NOI18N

        modulesField.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        modulesField.setContentType("text/html");
        modulesField.setEditable(false);
        modulesField.setName("modulesField"); // NOI18N
        modulesScrollPane.setViewportView(modulesField);

        mainTabbedPane.addTab(resourceMap.getString("modulesScrollPane.TabConstraints.tabTitle"), modulesScrollPane); // NOI18N

        systemScrollPane.setName("systemScrollPane"); // NOI18N

        systemField.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        systemField.setContentType("text/html");
        systemField.setEditable(false);
        systemField.setName("systemField"); // NOI18N
        systemScrollPane.setViewportView(systemField);

        mainTabbedPane.addTab(resourceMap.getString("systemScrollPane.TabConstraints.tabTitle"), systemScrollPane); // NOI18N

        partnerScrollPane.setName("partnerScrollPane"); // NOI18N

        partnerField.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 10, 5, 10));
        partnerField.setContentType("text/html");
        partnerField.setEditable(false);
        partnerField.setName("partnerField"); // NOI18N
        partnerScrollPane.setViewportView(partnerField);

        mainTabbedPane.addTab(resourceMap.getString("partnerScrollPane.TabConstraints.tabTitle"), partnerScrollPane); // NOI18N

        // Wires the button to closeAboutBox; the action also supplies the button's text.
        closeButton.setAction(actionMap.get("closeAboutBox")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        // The panel places title and logo in a row at the top, the tabbed pane in the stretchable
        // middle with a preferred size of 744 by 437, and the two links stacked at bottom left
        // with the close button at bottom right. The growable gap of 575 pushes the button to the
        // right.
        GroupLayout bgPanelLayout = new GroupLayout(bgPanel);
        bgPanel.setLayout(bgPanelLayout);
        bgPanelLayout.setHorizontalGroup(
            bgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, bgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(bgPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(mainTabbedPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 744, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, bgPanelLayout.createSequentialGroup()
                        .addGroup(bgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(appDevLinkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(appProjectLinkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 575, Short.MAX_VALUE)
                        .addComponent(closeButton))
                    .addGroup(bgPanelLayout.createSequentialGroup()
                        .addComponent(appTitleLabel, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(appLogoLabel)))
                .addContainerGap())
        );
        bgPanelLayout.setVerticalGroup(
            bgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, bgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(bgPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(appLogoLabel)
                    .addComponent(appTitleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(mainTabbedPane, GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(bgPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(bgPanelLayout.createSequentialGroup()
                        .addComponent(appProjectLinkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(appDevLinkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(closeButton))
                .addContainerGap())
        );

        // The content pane holds only bgPanel, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(bgPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(bgPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog from the preferred sizes above; the constructor centers it only after
        // this.
        pack();
    }

    /**
     * Every component field is assigned in initComponents and stays null until it runs, so build
     * must call it before touching any of them.
     */
    private JXHyperlink appDevLinkLabel;
    private JXHyperlink appProjectLinkLabel;
    private JXTitledSeparator appTitleLabel;
    private JXEditorPane authorsField;
    private JScrollPane authorsScrollPane;
    private JXPanel bgPanel;
    private JButton closeButton;
    private JXEditorPane librariesField;
    private JScrollPane librariesScrollPane;
    private JXEditorPane licenseField;
    private JScrollPane licenseScrollPane;
    private JTabbedPane mainTabbedPane;
    private JXEditorPane modulesField;
    private JScrollPane modulesScrollPane;
    private JXEditorPane partnerField;
    private JScrollPane partnerScrollPane;
    private JXEditorPane systemField;
    private JScrollPane systemScrollPane;
}
