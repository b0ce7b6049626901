/*
 * Swing view for editing the current project's agency profile across three tabs: company address,
 * legal details with per-language terms, and logo. createTab builds the view and calls setAgent,
 * which disables each tab and hands the shared currentAgent to every tab's load; the logo image
 * itself arrives later through doLoadInBackground using a database connection. Submitting
 * validates all tabs, then a background SubmitTask has each tab write into currentAgent, persists
 * it through the project, and calls saveFinished so the logo tab can store its image. A successful
 * save ends in doRefresh, which reloads the agent from the project and repeats setAgent plus
 * background loading.
 */
package com.jallalio.openestate.tool;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainView;
import com.jallalio.openestate.tool.gui.AbstractMainViewTab;
import com.jallalio.openestate.tool.gui.DefaultAddressPanel;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultTextArea;
import com.jallalio.openestate.tool.gui.ImageFileChooser;
import com.jallalio.openestate.tool.gui.ImageViewer;
import com.jallalio.openestate.tool.utils.ImageUtils;
import com.jallalio.openestate.tool.utils.forms.ModificationHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public final class ImmoToolAgentPanel extends AbstractMainView {

    /**
     * The logger for this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolAgentPanel.class);

    /**
     * The I18N-instance for localizing strings.
     */
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolAgentPanel.class);

    /**
     * Edit permissions read by the tabs' save methods and the logo actions; both start false and
     * setAgent sets them true.
     */
    private boolean mayEditAgent = false;
    private boolean mayEditLogo = false;
    /**
     * The agent object shared by all tabs: load reads from it, and SubmitTask has every tab write
     * its inputs back into this same instance before it is persisted.
     */
    private ImmoToolAgent currentAgent = null;

    private CompanyPanel companyTab;
    private DetailsPanel detailsTab;
    private LogoPanel logoTab;

    private AbstractI18nAction submitAction;
    private AbstractI18nAction helpAction;
    private AbstractI18nAction closeAction;

    /**
     * Private, so instances come only from createTab, which always calls setAgent right after
     * construction.
     */
    private ImmoToolAgentPanel() {
        super();
    }

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        // The actions are kept in fields because setButtonsEnabled toggles them, so this method
        // must have run before any call to setButtonsEnabled.
        submitAction = createDefaultSubmitAction(true);
        closeAction = createDefaultCloseAction();
        helpAction = createDefaultHelpAction();

        builder.addRelatedGap();
        builder.addFixed(new JButton(submitAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(helpAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(closeAction));
    }

    @Override
    protected void buildMainComponentTabs(JTabbedPane tabbedPane) {
        // Tabs are kept in fields for cross-tab access: the company tab's country listener
        // refreshes detailsTab, detailsTab reads the country from companyTab, and the logo actions
        // and LogoUpdateTask go through logoTab. companyTab is assigned before the DetailsPanel is
        // constructed, so its initial updateLocalization already sees the company tab.
        companyTab = ImmoToolUtils.addTab(new CompanyPanel(), tabbedPane);
        detailsTab = ImmoToolUtils.addTab(new DetailsPanel(), tabbedPane);
        logoTab = ImmoToolUtils.addTab(new LogoPanel(), tabbedPane);
    }

    /**
     * Returns null for a null project; otherwise delegates with the project's agent, which the
     * overload below also maps to null when absent.
     */
    public static ImmoToolAgentPanel createTab(ImmoToolProject project) {
        return (project != null) ? createTab(project.getAgent()) : null;
    }

    public static ImmoToolAgentPanel createTab(ImmoToolAgent agent) {
        if (agent == null) {
            return null;
        }
        ImmoToolAgentPanel panel = new ImmoToolAgentPanel();
        panel.setAgent(agent);
        return panel;
    }

    @Override
    protected void doHelp() {
        // Opens the manual at the agency section of the project chapter.
        ImmoToolAppUtils.showManual("users.general.project.agency", null);
    }

    /**
     * Only clears the viewer and marks the logo as modified; the stored logo is touched only when
     * the profile is submitted and saveFinished runs.
     */
    private void doLogoRemove() {
        logoTab.removeLogo();
    }

    /**
     * Lets the user pick one image file; cancelling returns without changes, and the file is
     * decoded off the event thread by LogoUpdateTask.
     */
    private void doLogoUpdate() {
        ImageFileChooser chooser = new ImageFileChooser();
        chooser.setDialogTitle(I18N.tr("Please select an image from your harddisk."));
        chooser.setImageReadingFilter();
        chooser.setMultiSelectionEnabled(false);

        if (chooser.showOpenDialog(ImmoToolEnvironment.getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        ImmoToolUtils.executeTask(new LogoUpdateTask(chooser.getSelectedFile()));
    }

    @Override
    public void doRefresh() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // Header buttons stay disabled while the agent is reloaded, and setAgent disables them
        // again before the background load starts.
        setButtonsEnabled(false);

        ImmoToolUtils.executeTask(new ImmoToolTask<Boolean, Void>() {

            @Override
            protected Boolean doInBackground() throws Exception {
                project.reloadAgent();
                return true;
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog("Can't reload company profile!",
                        throwable, ImmoToolEnvironment.getFrame());
            }

            @Override
            protected void succeeded(Boolean result) {
                super.succeeded(result);
                // Runs only after a successful reload: the fresh agent is pushed into all tabs
                // first, then background loading (which the logo tab uses to fetch its image)
                // starts with the project's database driver.
                setAgent(project.getAgent());
                loadInBackground(project.getDbDriver());
            }
        });
    }

    @Override
    protected void doSubmit() {
        // Nothing is written when any tab reports invalid input.
        if (!validateTabs()) {
            return;
        }

        ImmoToolUtils.executeTask(new SubmitTask(getTabs()));
    }

    @Override
    protected Icon getHeaderIcon() {
        return ImmoToolEnvironment.getResourceIcon("agent.png", 32);
    }

    @Override
    protected String getHeaderTitle() {
        return StringUtils.capitalize(I18N.tr("my agency profile"));
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("agency profile"));
    }

    /**
     * Each tab that is present in the tabbed pane is disabled and then loaded from the agent. A
     * failing tab is only logged, so the remaining tabs are still loaded. Both edit flags are set
     * to true unconditionally, and header buttons end disabled.
     */
    private void setAgent(ImmoToolAgent agent) {
        currentAgent = agent;
        mayEditAgent = true;
        mayEditLogo = true;

        for (AbstractMainViewTab tab : getTabs()) {
            int index = indexOf(tab);
            if (index < 0) {
                continue;
            }
            getTabbedPane().setEnabledAt(index, false);

            try {
                ((AbstractTab) tab).load(agent);
            } catch (Exception ex) {
                LOGGER.error("Can't load tab '" + tab.getTabTitle() + "'!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }
        setButtonsEnabled(false);
    }

    @Override
    protected void setButtonsEnabled(boolean enabled) {
        // Extends the base behaviour so the submit, close and help actions follow the same enabled
        // state.
        super.setButtonsEnabled(enabled);

        submitAction.setEnabled(enabled);
        closeAction.setEnabled(enabled);
        helpAction.setEnabled(enabled);
    }

    /**
     * Background save of the whole profile; runs the tabs in the order given by the array passed
     * from doSubmit.
     */
    private class SubmitTask extends ImmoToolTask<Boolean, Void> {

        private final AbstractMainViewTab[] tabs;

        public SubmitTask(AbstractMainViewTab[] tabs) {
            this.tabs = tabs;
        }

        @Override
        protected Boolean doInBackground() throws Exception {
            // Step order matters: tabs first copy their inputs into currentAgent, then the agent
            // is saved, and only afterwards saveFinished runs, so the logo is stored after the
            // agent record. Any exception aborts the remaining steps and ends in failed.
            ImmoToolProject project = ImmoToolProject.getAppInstance();

            for (AbstractMainViewTab tab : tabs) {
                ((AbstractTab) tab).save(currentAgent);
            }

            // Without edit permission the tabs' save methods return early and neither the agent
            // nor the logo is persisted, yet the task still reports true.
            if (mayEditAgent) {
                project.saveAgent();

                for (AbstractMainViewTab tab : tabs) {
                    ((AbstractTab) tab).saveFinished(currentAgent, project);
                }
            }
            return true;
        }

        @Override
        protected void failed(Throwable throwable) {
            super.failed(throwable);
            ImmoToolUtils.showMessageErrorDialog("Can't save company profile!",
                    throwable, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void succeeded(Boolean result) {
            super.succeeded(result);
            if (!Boolean.TRUE.equals(result)) {
                return;
            }
            // Reloads from the project after saving, so the view shows the stored state and all
            // modification flags are reset.
            doRefresh();
        }
    }

    /**
     * Contract for the agent view's tabs: load fills controls from the agent, save writes them
     * back into it, and saveFinished is called after the agent has been persisted; its default
     * does nothing.
     */
    public static abstract class AbstractTab extends AbstractMainViewTab {

        public abstract void load(ImmoToolAgent agent) throws Exception;

        public abstract void save(ImmoToolAgent agent) throws Exception;

        public void saveFinished(ImmoToolAgent agent, ImmoToolProject project) throws Exception {
        }
    }

    private class CompanyPanel extends AbstractTab {
        private DefaultAddressPanel form;

        private CompanyPanel() {
            build();
        }

        private void build() {
            // Anonymous subclass hooks into the address panel's init to register the company,
            // contact person and address fields for validation.
            form = new DefaultAddressPanel(new CompanyAddressImpl()) {

                @Override
                protected void init() {
                    registerValidation(addressStreetField);
                    registerValidation(addressStreetNrField);
                    registerValidation(addressCityField);
                    registerValidation(addressPostalCodeField);
                    registerValidation(addressCountryField);

                    registerValidation(personFirstNameField);
                    registerValidation(personLastNameField);
                    registerValidation(personMailField);
                    registerValidation(personPhoneField);

                    registerValidation(companyNameField);
                    registerValidation(companyPhoneField);
                    registerValidation(companyWebsiteField);
                    registerValidation(companyMailField);

                    // Changing the country refreshes the details tab so the concession heading
                    // matches the selected country.
                    addressCountryField.addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            detailsTab.updateLocalization();
                        }
                    });
                }
            };

            JScrollPane scrollPane = new JScrollPane(form);
            scrollPane.setBorder(Paddings.EMPTY);
            scrollPane.getVerticalScrollBar().setUnitIncrement(20);

            setLayout(new BorderLayout(5, 5));
            add(scrollPane, BorderLayout.CENTER);
        }

        public String getCountryCode() {
            return form.getSelectedCountry();
        }

        public DefaultAddressPanel getForm() {
            return form;
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("company"));
        }

        @Override
        public boolean isTabModified() {
            return form.isModifiedInput();
        }

        @Override
        public boolean isTabValid() {
            // Runs validation before reading the result, so the answer reflects the current input
            // rather than an earlier check.
            form.validateInputs();
            return form.isValidInput();
        }

        @Override
        public void load(ImmoToolAgent agent) throws Exception {
            form.loadAddress(agent.getCompany());
        }

        @Override
        public void save(ImmoToolAgent agent) throws Exception {
            if (!mayEditAgent) {
                return;
            }
            // Writes into the company object obtained from the agent, so the change reaches the
            // agent that SubmitTask then saves.
            form.saveAddress(agent.getCompany());
        }
    }

    /**
     * Tab for legal details: supervisory authority, registry, representative, VAT ID, concession
     * text and one terms text area per available language.
     */
    private class DetailsPanel extends AbstractTab {

        private ModificationHandler modificationHandler;
        private JXTitledSeparator detailsImpressumTitle;
        private JLabel detailsAufsichtLabel;
        private JTextField detailsAufsichtField;
        private JLabel detailsHandelsRegisterLabel;
        private JTextField detailsHandelsRegisterField;
        private JLabel detailsUstIdLabel;
        private JTextField detailsUstIdField;
        private JLabel detailsVertretungLabel;
        private JTextField detailsVertretungField;
        private JXTitledSeparator detailsGewerbeTitle;
        private DefaultTextArea detailsGewerbeField;
        private JXTitledSeparator detailsTermsTitle;
        private Map<Locale, DefaultTextArea> detailsTermsFields;

        private DetailsPanel() {
            build();
        }

        private void build() {
            modificationHandler = ImmoToolUtils.createModificationHandler();
            detailsImpressumTitle = ImmoToolUtils.createHead2Separator("");
            detailsAufsichtLabel = new JLabel();
            detailsAufsichtField = new JTextField();
            detailsHandelsRegisterLabel = new JLabel();
            detailsHandelsRegisterField = new JTextField();
            detailsUstIdLabel = new JLabel();
            detailsUstIdField = new JTextField();
            detailsVertretungLabel = new JLabel();
            detailsVertretungField = new JTextField();
            detailsTermsTitle = ImmoToolUtils.createHead2Separator("");
            detailsTermsFields = new HashMap<Locale, DefaultTextArea>();
            JTabbedPane termsTabbedPane = new JTabbedPane();

            // A TreeMap keyed by display language orders the terms tabs alphabetically by the name
            // shown in the default locale; under an English default, English comes before German.
            // Two locales with the same display language collapse to the last one added.
            Map<String, Locale> locales = new TreeMap<String, Locale>();
            for (Locale locale : OpenEstateUtils.getAvailableLocales()) {
                locales.put(locale.getDisplayLanguage(), locale);
            }

            for (Locale locale : locales.values()) {
                DefaultTextArea field = new DefaultTextArea();
                JScrollPane scrollPane = field.createScrollPane();
                // The small preferred size lets the terms area shrink, while the BORDER CENTER
                // position stretches it to the remaining space.
                scrollPane.setPreferredSize(new Dimension(50, 50));
                detailsTermsFields.put(locale, field);
                termsTabbedPane.addTab(locale.getDisplayLanguage(), ImmoToolUtils.getCountryFlagIcon(locale), scrollPane);
            }

            detailsGewerbeTitle = ImmoToolUtils.createHead2Separator("");
            detailsGewerbeField = new DefaultTextArea();
            JScrollPane detailsGewerbeFieldScrollPane = detailsGewerbeField.createScrollPane();
            // Keeps the natural width but fixes the concession area's preferred height at 100
            // pixels.
            detailsGewerbeFieldScrollPane.setPreferredSize(new Dimension(detailsGewerbeFieldScrollPane.getPreferredSize().width, 100));

            // build panel layout
            DefaultFormBuilder builder = DefaultFormBuilder.create("right:100dlu, 3dlu, pref:grow");
            // Column 1 holds right-aligned labels of 100 dlu, column 3 the growing fields; nextRow
            // starts a new row while row keeps the current one, so each label and its field share
            // a row. Titles and empty spacer labels span all three columns.
            builder.add(detailsImpressumTitle).xyw(1, builder.nextRow(), 3);

            builder.add(detailsAufsichtLabel).xy(1, builder.nextRow());
            builder.add(detailsAufsichtField).xy(3, builder.row());

            builder.add(detailsHandelsRegisterLabel).xy(1, builder.nextRow());
            builder.add(detailsHandelsRegisterField).xy(3, builder.row());

            builder.add(detailsVertretungLabel).xy(1, builder.nextRow());
            builder.add(detailsVertretungField).xy(3, builder.row());

            builder.add(detailsUstIdLabel).xy(1, builder.nextRow());
            builder.add(detailsUstIdField).xy(3, builder.row());

            builder.add(new JLabel("")).xyw(1, builder.nextRow(), 3);
            builder.add(detailsGewerbeTitle).xyw(1, builder.nextRow(), 3);
            builder.addRaw(detailsGewerbeFieldScrollPane).xyw(1, builder.nextRow(), 3);

            builder.add(new JLabel("")).xyw(1, builder.nextRow(), 3);
            builder.add(detailsTermsTitle).xyw(1, builder.nextRow(), 3);

            setLayout(new BorderLayout(5, 5));
            add(builder.getPanel(), BorderLayout.NORTH);
            add(termsTabbedPane, BorderLayout.CENTER);
            // Sets the initial label texts; companyTab is already assigned at this point, so the
            // concession heading uses the current country.
            updateLocalization();
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("details"));
        }

        @Override
        public boolean isTabModified() {
            return modificationHandler.isModified();
        }

        @Override
        public void load(ImmoToolAgent agent) throws Exception {
            detailsAufsichtField.setText(agent.getAufsichtsBehoerde());
            detailsGewerbeField.setText(agent.getGewerbeErlaubnis());
            detailsHandelsRegisterField.setText(agent.getHandelsRegister());
            detailsUstIdField.setText(agent.getUstId());
            detailsVertretungField.setText(agent.getVertretung());

            for (Map.Entry<Locale, DefaultTextArea> entry : detailsTermsFields.entrySet()) {
                Locale locale = entry.getKey();
                DefaultTextArea field = entry.getValue();
                // Missing terms are shown as empty text, and the caret is reset so each area
                // starts scrolled to the top.
                field.setText(StringUtils.trimToEmpty(agent.getTerms(locale.getLanguage())));
                field.setCaretPosition(0);
            }

            // The baseline for isTabModified is captured after all fields hold the loaded values,
            // so the loaded text itself does not count as a change.
            modificationHandler.clear();
            modificationHandler.putValue(detailsAufsichtField);
            modificationHandler.putValue(detailsGewerbeField);
            modificationHandler.putValue(detailsHandelsRegisterField);
            modificationHandler.putValue(detailsUstIdField);
            modificationHandler.putValue(detailsVertretungField);
            for (DefaultTextArea field : detailsTermsFields.values()) {
                modificationHandler.putValue(field);
            }
        }

        @Override
        public void save(ImmoToolAgent agent) throws Exception {
            if (!mayEditAgent) {
                return;
            }

            // Values are trimmed before storing; terms are stored per language code, for example
            // Locale.GERMAN under "de".
            agent.setAufsichtsBehoerde(detailsAufsichtField.getText().trim());
            agent.setGewerbeErlaubnis(detailsGewerbeField.getText().trim());
            agent.setHandelsRegister(detailsHandelsRegisterField.getText().trim());
            agent.setUstId(detailsUstIdField.getText().trim());
            agent.setVertretung(detailsVertretungField.getText().trim());
            for (Map.Entry<Locale, DefaultTextArea> entry : detailsTermsFields.entrySet()) {
                Locale locale = entry.getKey();
                DefaultTextArea field = entry.getValue();
                agent.setTerms(StringUtils.trimToEmpty(field.getText()), locale.getLanguage());
            }
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();

            detailsAufsichtLabel.setText(StringUtils.capitalize(I18N.tr("controlling authority")) + ":");
            detailsHandelsRegisterLabel.setText(StringUtils.capitalize(I18N.tr("company registry")) + ":");
            detailsUstIdLabel.setText(I18N.tr("VAT ID") + ":");
            detailsVertretungLabel.setText(StringUtils.capitalize(I18N.tr("authorized representative")) + ":");
            detailsImpressumTitle.setTitle(StringUtils.capitalize(I18N.tr("imprint")));
            detailsTermsTitle.setTitle(StringUtils.capitalize(I18N.tr("terms & conditions")));

            // A null country, when companyTab is not yet set, falls back to the generic heading;
            // only "de" in any letter case selects the §34c heading.
            String country = (companyTab != null) ? companyTab.getCountryCode() : null;
            detailsGewerbeTitle.setTitle(("de".equalsIgnoreCase(country))
                ? StringUtils.capitalize(I18N.tr("concession (according §34c)"))
                : StringUtils.capitalize(I18N.tr("concession")));
        }
    }

    /**
     * Logo tab: the image is held in the viewer and logoModified marks a pending change until
     * saveFinished writes it through the project.
     */
    private class LogoPanel extends AbstractTab {

        private boolean logoModified = false;
        private boolean logoLoaded = false;
        private JXTitledSeparator titleLabel;
        private ImageViewer companyLogoViewer;
        private LogoRemoveAction companyLogoRemoveAction;
        private LogoUpdateAction companyLogoUpdateAction;

        private LogoPanel() {
            build();
        }

        private void build() {
            titleLabel = ImmoToolUtils.createHead2Separator("");
            companyLogoRemoveAction = new LogoRemoveAction();
            companyLogoUpdateAction = new LogoUpdateAction();
            JPanel titleBar = ImmoToolUtils.buildTitleBar(titleLabel, companyLogoUpdateAction, companyLogoRemoveAction);

            // build panel layout
            companyLogoViewer = new ImageViewer();
            setLayout(new BorderLayout(5, 5));
            add(titleBar, BorderLayout.NORTH);
            add(companyLogoViewer.createScrollPane(), BorderLayout.CENTER);
            updateLocalization();
        }

        @Override
        public void doLoadInBackground(Connection dbConn) throws Exception {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            try {
                File logoFile = null;
                try {
                    project.reloadAgentLogo(dbConn);
                    logoFile = project.getAgentLogo();
                } catch (Exception ex) {
                    LOGGER.warn("Can't load company logo from database!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }

                if (logoFile == null) {
                    companyLogoViewer.setImage((Image) null);
                } else {
                    try {
                        companyLogoViewer.setImage(logoFile);
                    } catch (Exception ex) {
                        LOGGER.warn("Can't load company logo into viewer!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        companyLogoViewer.setImage((Image) null);
                    }
                }
            } finally {
                // In the finally block, so the tab becomes enabled and unmodified even if loading
                // the image throws.
                logoLoaded = true;
                logoModified = false;
            }
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("logo"));
        }

        @Override
        public boolean isLoadedInBackground() {
            return true;
        }

        public boolean isLogoLoaded() {
            return logoLoaded;
        }

        @Override
        public boolean isTabEnabled() {
            // The tab stays disabled until doLoadInBackground has finished.
            return logoLoaded;
        }

        @Override
        public boolean isTabModified() {
            return logoModified;
        }

        @Override
        public void load(ImmoToolAgent agent) throws Exception {
            // Resets the tab to "not loaded" and clears the viewer; the real image arrives later
            // through doLoadInBackground. Logo actions follow mayEditLogo, which setAgent has just
            // set.
            logoLoaded = false;
            logoModified = false;
            companyLogoViewer.setImage((Image) null);
            companyLogoRemoveAction.setEnabled(mayEditLogo);
            companyLogoUpdateAction.setEnabled(mayEditLogo);
        }

        public void removeLogo() {
            updateLogo(null, null);
        }

        @Override
        public void save(ImmoToolAgent agent) throws Exception {
            // nothing to do here ...
        }

        @Override
        public void saveFinished(ImmoToolAgent agent, ImmoToolProject project) throws Exception {
            // Writes only a changed logo. The viewer holds either the BufferedImage from
            // LogoUpdateTask or null after removal, and a failure is rethrown with a message so
            // SubmitTask's error dialog shows it.
            if (mayEditLogo && logoModified) {
                try {
                    project.saveAgentLogo((BufferedImage) companyLogoViewer.getImage());
                } catch (Exception ex) {
                    throw new Exception("Can't update agency-logo!", ex);
                }
            }
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();

            titleLabel.setTitle(StringUtils.capitalize(I18N.tr("selected company logo")));
        }

        public void updateLogo(File file, Image logo) {
            // Any call counts as a modification, including a null image from removeLogo, which
            // clears the viewer.
            logoModified = true;
            companyLogoViewer.setImage(logo);
        }
    }

    private class LogoRemoveAction extends AbstractI18nAction {

        /**
         * Starts disabled; LogoPanel.load enables it according to mayEditLogo. The label is set
         * here by calling updateLocalization.
         */
        public LogoRemoveAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            setEnabled(false);
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doLogoRemove();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove logo")));
            setShortDescription(I18N.tr("Remove company logo from the database."));
        }
    }

    private class LogoUpdateAction extends AbstractI18nAction {

        /**
         * Starts disabled; LogoPanel.load enables it according to mayEditLogo. The label is set
         * here by calling updateLocalization.
         */
        public LogoUpdateAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_open.png", 16));
            setEnabled(false);
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doLogoUpdate();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("change logo")));
            setShortDescription(I18N.tr("Import a new file as company logo."));
        }
    }

    /**
     * Decodes the chosen file off the event thread and hands the image to the logo tab on success.
     */
    private class LogoUpdateTask extends ImmoToolTask<BufferedImage, Void> {

        private final File logoFile;

        public LogoUpdateTask(File logoFile) {
            this.logoFile = logoFile;
        }

        @Override
        protected BufferedImage doInBackground() throws Exception {
            // A null result from ImageUtils.read is turned into an exception so that failed shows
            // the error dialog instead of silently clearing the logo.
            BufferedImage image = ImageUtils.read(logoFile);
            if (image == null) {
                throw new Exception("Can't load image!");
            }
            return image;
        }

        @Override
        protected void failed(Throwable throwable) {
            super.failed(throwable);
            ImmoToolUtils.showMessageErrorDialog("Can't load company logo!",
                    throwable, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void succeeded(BufferedImage result) {
            super.succeeded(result);
            // The image only reaches the viewer here; it is persisted later, when the profile is
            // submitted.
            if (result != null) {
                logoTab.updateLogo(logoFile, result);
            }
        }
    }
}
