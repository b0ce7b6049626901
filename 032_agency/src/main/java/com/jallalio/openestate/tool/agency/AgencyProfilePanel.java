/*
 * Builds and runs a tab for editing the agency's company address, several legal detail fields, one
 * terms text per configured locale, and a company logo, and saves them back to the plugin's
 * database collection. build() creates the layout and three sub-tabs and binds the buttons to the
 * @Action methods. refreshTab() loads the agent and logo in a background task and passes them to
 * loadAgent(), which fills the form and sets the baseline that isTabModified() compares against.
 * doSubmit() validates the address, copies the form into the same agent object in a background
 * task, stores it and, if changed, the logo, then reloads through refreshTab(). The agent field,
 * companyLogoModified and updatedLogoFile are shared across these steps, and doSubmit's task reads
 * agent, which stays null until loadAgent has run.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolTabPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.CountryObject;
import com.jallalio.openestate.tool.utils.JAdressPanel;
import com.jallalio.openestate.tool.utils.JImageFileChooser;
import com.jallalio.openestate.tool.utils.ModificationHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXImageView;
import org.jdesktop.swingx.JXTitledSeparator;

/**
 * Panel for managing the company details.
 * 
 */
public class AgencyProfilePanel extends ImmoToolTabPanel
{
    /**
     * Used only by the print menu handlers to record printing failures before the error dialog is
     * shown.
     */
    private final static Logger LOGGER = Logger.getLogger(AgencyProfilePanel.class);
    
    private ActionMap actionMap = null;

    /**
     * Supplies the labels, messages and component properties injected by component name, and is
     * also read from the background tasks and their dialogs.
     */
    private ResourceMap resourceMap = null;

    /**
     * Replaced on each loadAgent call; doSubmit writes the form values into this same object
     * before storing it.
     */
    private AgencyAgent agent = null;

    private JPanel companyPanel;
    
    private JPanel detailsPanel;
    
    private JPanel logoPanel;

    private JAdressPanel companyAdressPanel;

    private JXImageView companyLogoViewer;

    private JButton companyLogoRemoveButton;

    private JButton companyLogoUpdateButton;

    private JXTitledSeparator companyPermissionTitle;

    /**
     * One text area per locale from AgencyPlugin.getLocales(), keyed by locale so load and save
     * can map each area to a language code.
     */
    private Map<Locale, RTextArea> detailsAgbFields;

    private JTabbedPane detailAgbTabPanel;

    private JTextField detailsAufsichtField;

    private RTextArea detailsGewerbeField;

    private JTextField detailsHandelsRegisterField;

    private JTextField detailsUstIdField;

    private JTextField detailsVertretungField;

    /**
     * Gets the text components registered in loadAgent after their texts are set; its isModified()
     * result is one of the three inputs to isTabModified().
     */
    private ModificationHandler modifications;
    
    /**
     * Set to true by a logo removal or a successful logo load and reset by loadAgent; doSubmit
     * stores the logo only while it is true.
     */
    private boolean companyLogoModified = false;

    /**
     * The file of the last successfully loaded logo, or null after a removal; this value is what
     * doSubmit passes to storeLogo.
     */
    private File updatedLogoFile = null;

    private JButton closeButton;

    private JButton helpButton;

    private JButton submitButton;

    private JTabbedPane tabPanel;

    private JXTitledSeparator titleLabel;

    /**
     * Only builds the user interface; the agent data reaches the form later through refreshTab()
     * or loadAgent().
     */
    public AgencyProfilePanel() throws ImmoToolDbException
    {
        build();
    }

    /**
     * initComponents() must run first because it creates tabPanel and the header buttons used
     * below. Each tab panel gets its own injectComponents call after it is built, so the resource
     * values keyed by component name reach the fields created in the builder methods.
     * companyPermissionTitle only exists once buildDetailsPanel has run, and the country listener
     * set up in buildCompanyPanel depends on it.
     */
    private void build()
    {
        modifications = new ModificationHandler();
        actionMap = ImmoToolUtils.getActionMap(AgencyProfilePanel.class, this);
        resourceMap = ImmoToolUtils.getResourceMap(AgencyProfilePanel.class);
        initComponents();
        resourceMap.injectComponents(this);

        companyPanel = buildCompanyPanel();
        resourceMap.injectComponents(companyPanel);
        JScrollPane companyPane = new JScrollPane(companyPanel);
        companyPane.setBorder(Borders.EMPTY);
        tabPanel.add(resourceMap.getString("label.company"), companyPane);

        detailsPanel = buildDetailsPanel();
        resourceMap.injectComponents(detailsPanel);
        JScrollPane detailPane = new JScrollPane(detailsPanel);
        detailPane.setBorder(Borders.EMPTY);
        tabPanel.add(resourceMap.getString("label.details"), detailPane);

        logoPanel = buildLogoPanel();
        resourceMap.injectComponents(logoPanel);
        JScrollPane logoPane = new JScrollPane(logoPanel);
        logoPane.setBorder(Borders.EMPTY);
        tabPanel.add(resourceMap.getString("label.logo"), logoPane);

        // Bound after every button exists; setAction takes over the text, icon and enabled state
        // of each button from its action, replacing the placeholder texts set in initComponents.
        submitButton.setAction(actionMap.get("doSubmit"));
        helpButton.setAction(actionMap.get("doHelp"));
        closeButton.setAction(actionMap.get("doClose"));

        companyLogoRemoveButton.setAction(actionMap.get("doLogoRemove"));
        companyLogoUpdateButton.setAction(actionMap.get("doLogoUpdate"));
        
        // initComponents places the tabs on the LEFT; on macOS they are moved to the top instead.
        if (SystemUtils.IS_OS_MAC_OSX)
        {
            tabPanel.setTabPlacement(JTabbedPane.TOP);
        }
    }

    private JPanel buildCompanyPanel()
    {
        // Anonymous subclass whose init() registers the address, person and company fields for
        // validation, which isValidInput() in doSubmit relies on. It also hooks the country box so
        // the permission heading follows the chosen country.
        companyAdressPanel = new JAdressPanel()
        {
            @Override
            protected void init()
            {
                // company info
                this.registerValidation(adressStreetField);
                this.registerValidation(adressStreetNrField);
                this.registerValidation(adressCityField);
                this.registerValidation(adressPostalCodeField);
                this.registerValidation(personFirstNameField);
                this.registerValidation(personLastNameField);
                this.registerValidation(personMailField);
                this.registerValidation(personPhoneField);
                this.registerValidation(companyNameField);
                this.registerValidation(companyPhoneField);
                adressCountryField.addActionListener(
                        new ActionListener()
                        {
                            @Override
                            public void actionPerformed(ActionEvent event)
                            {
                                CountryObject countryCode = (CountryObject) adressCountryField.getSelectedItem();

                                // For example, a selected country with code "DE" or "de" switches
                                // the heading to label.details.gewerbe34c, while a null selection
                                // or any other code restores label.details.gewerbe.
                                if (countryCode != null && "de".equalsIgnoreCase(countryCode.getCode()))
                                {
                                    companyPermissionTitle.setTitle(resourceMap.getString("label.details.gewerbe34c"));
                                }
                                else
                                {
                                    companyPermissionTitle.setTitle(resourceMap.getString("label.details.gewerbe"));
                                }
                            }
                        });
            }
        };
        // A single growing column that holds only the address panel, with the standard dialog
        // border around it.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("pref:grow");
        builder.border(Borders.DIALOG);

        builder.append(companyAdressPanel);
        builder.nextLine();

        return builder.getPanel();
    }

    private JPanel buildDetailsPanel()
    {
        // Each field is named so that resourceMap.injectComponents(detailsPanel) in build() can
        // find it.
        detailsAufsichtField = new JTextField();
        detailsAufsichtField.setName("detailsAufsichtField"); // NOI18N

        detailsHandelsRegisterField = new JTextField();
        detailsHandelsRegisterField.setName("detailsHandelsRegisterField"); // NOI18N

        detailsUstIdField = new JTextField();
        detailsUstIdField.setName("detailsUstIdField"); // NOI18N

        detailsVertretungField = new JTextField();
        detailsVertretungField.setName("detailsVertretungField"); // NOI18N

        detailAgbTabPanel = new JTabbedPane();
        // Wraps the pane's existing border in 15 pixels of empty space on the left and right and
        // 10 at the bottom.
        detailAgbTabPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(0, 15, 10, 15),
                detailAgbTabPanel.getBorder()));

        detailsAgbFields = new HashMap<Locale, RTextArea>();
        // Keyed by display language so the terms tabs appear sorted by language name. Two locales
        // with the same display language share one key, and the later one replaces the earlier, so
        // only one tab is created for them.
        Map<String, Locale> langs = new TreeMap<String, Locale>();
        for (Locale l : AgencyPlugin.getLocales())
        {
            langs.put(l.getDisplayLanguage(), l);
        }

        // For each locale this adds a word-wrapping text area in a scroll pane, a tab with that
        // locale's flag icon, and a Print entry in the area's popup menu.
        for (Locale locale : langs.values())
        {
            final RTextArea field = new RTextArea();
            field.setName("detailsAgbField"); // NOI18N
            field.setLineWrap(true);
            field.setWrapStyleWord(true);
            JScrollPane scroll = new JScrollPane(field);
            // A 20-pixel unit increment makes mouse-wheel and arrow scrolling move in larger steps
            // than the default.
            scroll.getVerticalScrollBar().setUnitIncrement(20);
            scroll.setPreferredSize(new Dimension(50, 50));

            detailsAgbFields.put(locale, field);
            detailAgbTabPanel.addTab(locale.getDisplayLanguage(), OpenEstateUtils.getFlagIcon(locale), scroll);

            // Named printItem so that injectComponent below can apply the resource values for that
            // name to the item.
            JMenuItem item = new JMenuItem("Print");
            item.setName("printItem");
            item.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent event)
                {
                    // A print failure is logged and shown in a dialog, and it does not propagate
                    // out of the listener.
                    try
                    {
                        ImmoToolUtils.print(field);
                    }
                    catch(Exception exception)
                    {
                        LOGGER.error("Printing failed!");
                        LOGGER.error("> " + exception.getLocalizedMessage(), exception);
                        ImmoToolUtils.showMessageErrorDialog("Printing failed!", exception);
                    }
                }
            });
            resourceMap.injectComponent(item);
            field.getPopupMenu().add(item);
        }
        
        // Created with the generic label; the country listener in buildCompanyPanel retitles it
        // when the country changes.
        companyPermissionTitle = ImmoToolUtils.createHead2Separator(resourceMap.getString("label.details.gewerbe"));
        detailsGewerbeField = new RTextArea();
        detailsGewerbeField.setName("detailsGewerbeField"); // NOI18N
        detailsGewerbeField.setLineWrap(true);
        detailsGewerbeField.setWrapStyleWord(true);
        detailsGewerbeField.setPreferredSize(new Dimension(75, 75));

        // Adds the same Print popup entry as the terms areas, this time bound to the permission
        // text area.
        JMenuItem item = new JMenuItem("Print");
        item.setName("printItem");
        item.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                try
                {
                    ImmoToolUtils.print(detailsGewerbeField);
                }
                catch(Exception exception)
                {
                    LOGGER.error("Printing failed!");
                    LOGGER.error("> " + exception.getLocalizedMessage(), exception);
                    ImmoToolUtils.showMessageErrorDialog("Printing failed!", exception);
                }
            }
        });
        resourceMap.injectComponent(item);
        detailsGewerbeField.getPopupMenu().add(item);

        // The layout has three columns: right-aligned labels, a 3dlu gap and a growing field
        // column. Entries appended with span 3 cover the whole row.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, 30dlu:grow");
        builder.border(BorderFactory.createEmptyBorder(10, 15, 5, 15));

        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.details.impressum")), 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.details.aufsicht"), detailsAufsichtField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.details.handelsregister"), detailsHandelsRegisterField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.details.ustId"), detailsUstIdField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.details.vertretung"), detailsVertretungField);
        builder.nextLine();
        // An empty label used as a vertical spacer between the sections.
        builder.append(new JLabel(" "), 3);
        builder.nextLine();
        builder.append(companyPermissionTitle, 3);
        builder.nextLine();

        JScrollPane gpscroll = new JScrollPane(detailsGewerbeField);
        // Keeps the scroll pane's own preferred width but fixes its height at 75 pixels.
        gpscroll.setPreferredSize(new Dimension(gpscroll.getPreferredSize().width, 75));
        builder.append(gpscroll, 3);
        builder.nextLine();

        builder.append(new JLabel(" "), 3);
        builder.nextLine();
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.details.terms")), 3);
        builder.nextLine();

        // The form goes NORTH and the terms tabs go CENTER, so the terms editors take up all the
        // remaining height of the tab.
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(builder.getPanel(), BorderLayout.NORTH);
        panel.add(detailAgbTabPanel, BorderLayout.CENTER);
        return panel;
    }

    private JPanel buildLogoPanel()
    {
        companyLogoViewer = new JXImageView();
        companyLogoViewer.setName("companyLogoViewer"); // NOI18N
        companyLogoRemoveButton = new JButton();
        companyLogoRemoveButton.setName("companyLogoRemoveButton"); // NOI18N
        companyLogoUpdateButton = new JButton();
        companyLogoUpdateButton.setName("companyLogoUpdateButton"); // NOI18N
        companyLogoUpdateButton.setEnabled(false);

        // Two columns with a 3dlu gap: the growing separator on the left and the button bar at its
        // preferred size on the right, on the same row.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("pref:grow, 3dlu, pref");
        builder.border(Borders.DIALOG);

        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.logo.selected")));
        builder.append(ImmoToolUtils.buildButtonBar(new JButton[]{companyLogoUpdateButton, companyLogoRemoveButton}));
        builder.nextLine();

        // The image viewer sits in CENTER below, so it fills whatever space the header row leaves.
        JScrollPane scroller = new JScrollPane(companyLogoViewer);
        scroller.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(0, 15, 10, 15),
                scroller.getBorder()));

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(builder.getPanel(), BorderLayout.NORTH);
        panel.add(scroller, BorderLayout.CENTER);
        panel.revalidate();
        panel.repaint();

        return panel;
    }

    @Action
    public void doClose()
    {
        // Closes this tab by looking it up under the same title that getTabTitle() reports.
        ImmoToolUtils.removePanel(getTabTitle());
    }

    /**
     * Shows the help screen for current tab panel.
     */
    @Action
    public void doHelp()
    {
        ImmoToolUtils.showHelpDialog("agency.profile"); // NOI18N
    }

    /**
     * Only clears the viewer and the remembered file; nothing is written until doSubmit, which
     * then calls storeLogo with a null file because companyLogoModified is true.
     */
    @Action
    public void doLogoRemove()
    {
        updatedLogoFile = null;
        companyLogoViewer.setImage((Image)null);
        companyLogoModified = true;
    }

    /**
     * Runs the file chooser on the calling thread and returns null without starting a task if the
     * dialog is not approved. Otherwise it returns a task that reads and, if needed, shrinks the
     * image in the background and updates the panel only when that succeeds.
     */
    @Action
    public Task doLogoUpdate()
    {
        File lastLocation = AgencyPlugin.getLastImageLocation();

        JImageFileChooser files = new JImageFileChooser();
        files.setDialogTitle(resourceMap.getString("message.selectLogoFile")); // NOI18N
        files.setApproveButtonText(resourceMap.getString("message.selectLogoFile.use")); // NOI18N
        files.setImageReadingFilter();
        files.setMultiSelectionEnabled(false);

        if (lastLocation != null)
        {
            // Appending a separator and "." to the remembered directory makes the chooser open
            // inside that directory.
            files.setSelectedFile(new File(lastLocation.getAbsolutePath() + File.separator + "."));
        }
        if (files.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
        {
            return null;
        }

        final File logoFile = files.getSelectedFile();
        // The parent directory is remembered before the image is read, so it is kept even if
        // loading the file fails.
        AgencyPlugin.setLastImageLocation(logoFile.getParentFile());

        return new ImmoToolTask<Image>(resourceMap.getString("doLogoUpdate.Action.text"))
        {
            @Override
            protected Image executeTask() throws Exception
            {
                // Any exception thrown here ends in failed(), including the NullPointerException
                // that follows when ImageIO.read returns null for a file that no reader accepts.
                BufferedImage image = ImageIO.read(logoFile);
                int maxWidth = AgencyPlugin.getImgMaxWidth();
                int maxHeight = AgencyPlugin.getImgMaxHeight();
                // The image is scaled only when it exceeds either limit. For example, with limits
                // 400x300, an 800x200 image exceeds the width and is scaled, while a 300x200 image
                // is returned as read.
                if (image.getHeight(null) > maxHeight || image.getWidth(null) > maxWidth)
                {
                    BufferedImage temp = ImmoToolUtils.scaleImageAndKeepRatio(image, maxWidth, maxHeight);
                    // Releases the resources of the original image once the scaled copy replaces
                    // it.
                    image.flush();
                    image = temp;
                }
                return image;
            }

            @Override
            protected void failed(Throwable error)
            {
                super.failed(error);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadLogo"), error); // NOI18N
            }

            @Override
            protected void succeeded(Image image)
            {
                // Runs on completion and only after a successful read, so a failed load leaves the
                // previous logo, the file and the modified flag unchanged.
                super.succeeded(image);
                updatedLogoFile = logoFile;
                companyLogoViewer.setImage(image);
                companyLogoModified = true;
            }
        };
    }

    /**
     * Checks the company details and stores them to database if the check was
     * completed without errors.
     *
     * @return a background task that saves the agent
     */
    @Action
    public Task doSubmit()
    {
        // check form input
        if (!companyAdressPanel.isValidInput())
        {
            // Returns null so that no save task is started while the address input fails
            // validation.
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.invalidCompanyInput")); // NOI18N
            return null;
        }

        // Copies every form value into the loaded agent, stores the agent, and then stores the
        // logo if it changed. The collection is closed in finally whether saving succeeds or
        // throws.
        return new ImmoToolTask<Boolean>(resourceMap.getString("doSubmit.Action.text"))
        {
            @Override
            protected Boolean executeTask() throws Exception
            {
                org.xmldb.api.base.Collection collection = null;
                try
                {
                    // A single collection is opened and used by both storeAgent and storeLogo.
                    collection = AgencyPluginUtils.openPluginCollection("");

                    setMessage(resourceMap.getString("message.doSaveInput")); // NOI18N
                    // Each value is trimmed before it is stored, so leading and trailing
                    // whitespace is never saved.
                    companyAdressPanel.saveAdress(agent.getCompany());
                    agent.setAufsichtsBehoerde(detailsAufsichtField.getText().trim());
                    agent.setGewerbeErlaubnis(detailsGewerbeField.getText().trim());
                    agent.setHandelsRegister(detailsHandelsRegisterField.getText().trim());
                    agent.setUstId(detailsUstIdField.getText().trim());
                    agent.setVertretung(detailsVertretungField.getText().trim());

                    // Each locale's terms are saved under its language code, the same key that
                    // loadAgent reads them back with.
                    for (Locale locale : detailsAgbFields.keySet())
                    {
                        String text = detailsAgbFields.get(locale).getText().trim();
                        agent.setTerms(text, locale.getLanguage());
                    }

                    setMessage(resourceMap.getString("message.doSaveAgent")); // NOI18N
                    AgencyAgent.storeAgent(agent, collection);
                    
                    // Skipped unless the logo was removed or replaced since the last load, so an
                    // unchanged logo is not stored again.
                    if (companyLogoModified)
                    {
                        setMessage(resourceMap.getString("message.doSaveAgentLogo"));
                        AgencyAgent.storeLogo(updatedLogoFile, collection);
                    }
                    
                    return Boolean.TRUE;
                }
                finally
                {
                    ImmoToolDbUtils.close(collection);
                }
            }

            @Override
            protected void failed(Throwable cause)
            {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveAgent"), cause); // NOI18N
            }

            @Override
            protected void succeeded(Boolean result)
            {
                super.succeeded(result);
                // Reloads the agent from the database, which also resets the modification baseline
                // to the stored values.
                refreshTab();
                ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.agentSaved"), AgencyProfilePanel.this); // NOI18N
            }
        };
    }

    /**
     * Static so the title can be read without an instance; it always fetches the tabTitle resource
     * from a fresh resource map lookup.
     */
    public static String getInstanceTabTitle()
    {
        return ImmoToolUtils.getResourceMap(AgencyProfilePanel.class).getString("tabTitle"); // NOI18N
    }

    @Override
    public String getTabInfo()
    {
        return resourceMap.getString("tabInfo"); // NOI18N
    }

    @Override
    public String getTabTitle()
    {
        return getInstanceTabTitle();
    }

    /**
     * The tab counts as modified if any of three sources reports a change: the tracked detail
     * fields, the address panel, or the logo flag.
     */
    @Override
    public boolean isTabModified()
    {
        return (modifications.isModified() || companyAdressPanel.isModifiedInput() || companyLogoModified);
    }

    /**
     * Clears all modification state first, then fills the form from the given agent and logo. The
     * texts are set before putValue so that the registered baseline holds the loaded values, not
     * the old ones.
     */
    public void loadAgent(AgencyAgent agent, Image logo)
    {
        companyLogoModified = false;
        modifications.clear();
        this.agent = agent;

        companyAdressPanel.loadAdress(this.agent.getCompany());
        companyAdressPanel.validateInputs();
        // Both branches of the ternary yield the logo itself, so a null logo simply clears the
        // viewer.
        companyLogoViewer.setImage((logo != null) ? logo : null);

        detailsAufsichtField.setText(this.agent.getAufsichtsBehoerde());
        detailsGewerbeField.setText(this.agent.getGewerbeErlaubnis());
        detailsHandelsRegisterField.setText(this.agent.getHandelsRegister());
        detailsUstIdField.setText(this.agent.getUstId());
        detailsVertretungField.setText(this.agent.getVertretung());

        for (Locale locale : detailsAgbFields.keySet())
        {
            String terms = this.agent.getTerms(locale.getLanguage());
            // A missing terms entry shows as empty text, and resetting the caret to 0 scrolls each
            // area back to its beginning.
            detailsAgbFields.get(locale).setText((terms != null) ? terms.trim() : "");
            detailsAgbFields.get(locale).setCaretPosition(0);
            modifications.putValue(detailsAgbFields.get(locale));
        }

        // Registered after setText, so isModified() only reports edits made after this load.
        modifications.putValue(detailsAufsichtField);
        modifications.putValue(detailsGewerbeField);
        modifications.putValue(detailsHandelsRegisterField);
        modifications.putValue(detailsUstIdField);
        modifications.putValue(detailsVertretungField);
    }

    /**
     * Reloads the agent data and logo from database.
     */
    @Override
    public void refreshTab()
    {
        // Loads the agent and logo in the background. The submit and close buttons are disabled
        // before the task runs and re-enabled in finished(), whether the load succeeds or fails.
        ImmoToolTask task = new ImmoToolTask<Boolean>()
        {
            // These fields carry the results from executeTask to succeeded(), where loadAgent runs
            // on the event thread.
            private AgencyAgent loadedAgent = null;

            private Image loadedLogo = null;

            @Override
            protected Boolean executeTask() throws Exception
            {
                org.xmldb.api.base.Collection collection = null;
                try
                {
                    collection = AgencyPluginUtils.openPluginCollection("");
                    loadedAgent = AgencyAgent.loadAgent(collection);
                    loadedLogo = AgencyAgent.loadLogo(collection);
                    return Boolean.TRUE;
                }
                finally
                {
                    ImmoToolDbUtils.close(collection);
                }
            }

            @Override
            protected void failed(Throwable cause)
            {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantRefreshAgent"), cause); // NOI18N
            }

            @Override
            protected void succeeded(Boolean result)
            {
                super.succeeded(result);
                // loadAgent is called only on success, so a failed reload leaves the form and its
                // baseline as they were.
                AgencyProfilePanel.this.loadAgent(loadedAgent, loadedLogo);
            }

            @Override
            protected void finished()
            {
                setButtonsEnabled(true);
            }
        };

        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(task);
    }

    /**
     * Delegates to doSubmit, so it returns null and saves nothing when the address input is
     * invalid.
     */
    @Override
    public ImmoToolTask saveModifications()
    {
        return (ImmoToolTask)doSubmit();
    }

    /**
     * Toggles only the submit and close buttons; the help button stays usable while a reload is
     * running.
     */
    private void setButtonsEnabled(boolean enabled)
    {
        submitButton.setEnabled(enabled);
        closeButton.setEnabled(enabled);
    }

    /**
     * Lays out a header row with the title separator followed by the submit, help and close
     * buttons, and below it the tabbed pane filling the rest. 845, 545 and 411 are preferred
     * sizes, and Short.MAX_VALUE lets those components grow with the panel.
     */
    private void initComponents()
    {
        this.titleLabel = ImmoToolUtils.createHead1Separator("");
        this.submitButton = new JButton();
        this.helpButton = new JButton();
        this.closeButton = new JButton();
        this.tabPanel = new JTabbedPane();

        titleLabel.setName("titleLabel"); // NOI18N
        // The texts and titles set here are placeholders; resource injection and the later
        // setAction calls replace them.
        titleLabel.setTitle("titleLabel");

        submitButton.setText("doSubmit"); // NOI18N
        submitButton.setName("submitButton"); // NOI18N

        helpButton.setText("doHelp"); // NOI18N
        helpButton.setName("helpButton"); // NOI18N

        closeButton.setText("doClose"); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        tabPanel.setTabPlacement(JTabbedPane.LEFT);
        tabPanel.setName("tabPanel"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(this.tabPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.titleLabel, GroupLayout.DEFAULT_SIZE, 545, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(this.submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.helpButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.closeButton)))
                .addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.closeButton)
                        .addComponent(this.helpButton)
                        .addComponent(this.submitButton))
                    .addComponent(this.titleLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.tabPanel, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
                .addContainerGap()));
    }
}
