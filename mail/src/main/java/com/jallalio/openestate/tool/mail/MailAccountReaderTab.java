/*
 * Builds the receiving page of the mail account dialog as two tabs: one where the user picks a
 * reader protocol (none, IMAP or POP3) and fills in a form for that protocol, and one with debug
 * logging, automatic retrieval and options supplied by extensions. load and save pass the same
 * DbMailAccount through the general tab, then the options tab, then each loaded
 * MailAccountSetupExtension, in that order. Choosing a protocol swaps the form shown, returns to
 * the first tab, enables the options tab only when a protocol is set and rebuilds the options
 * layout for that protocol. Protocol forms are cached per type until the next load clears the
 * cache.
 */
package com.jallalio.openestate.tool.mail;

import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractTab;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.EnumRenderer;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.extensions.MailAccountSetupExtension;
import com.jallalio.openestate.tool.mail.io.AbstractMailReader;
import com.jallalio.openestate.tool.mail.io.ImapPanel;
import com.jallalio.openestate.tool.mail.io.Pop3Panel;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class MailAccountReaderTab extends MailAccountDialogForm {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailAccountReaderTab.class);
    private static final I18n I18N = I18nFactory.getI18n(MailAccountReaderTab.class);
    private JTabbedPane tabbedPane;
    private GeneralTab generalTab;
    private OptionsTab optionsTab;
    /**
     * Filled once in build and read by load, save and OptionsTab.updateForm; if loading fails it
     * keeps whatever was collected before the failure, possibly nothing.
     */
    private List<MailAccountSetupExtension> extensions;

    public MailAccountReaderTab(MailAccountDialog dialog) {
        super(dialog);
        build();
    }

    /**
     * Extensions must be collected before the tabs are created, because the OptionsTab constructor
     * already calls updateForm, which iterates them. Both tabs must exist before the closing
     * load(null), since selectReader uses tabbedPane and optionsTab.
     */
    private void build() {
        // Ermittle Erweiterungen
        extensions = new ArrayList<>();
        // A failure while loading or iterating the extensions is only logged, so the dialog still
        // opens with whatever extensions were collected.
        try {
            for (MailAccountSetupExtension ext : MailAccountSetupExtension.load()) {
                try {
                    extensions.add(ext);
                } catch (Exception ex) {
                    LOGGER.warn("Can't load mail-account-setup-extension!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't load mail-account-setup-extensions!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // Erzeuge Benutzeroberfläche
        tabbedPane = new JTabbedPane();
        // Tab order matters: the general tab gets index 0 and the options tab index 1, which
        // selectReader relies on when it selects and enables tabs by index.
        generalTab = ImmoToolUtils.addTab(new GeneralTab(), tabbedPane);
        optionsTab = ImmoToolUtils.addTab(new OptionsTab(), tabbedPane);

        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        setOpaque(false);
        setBorder(Paddings.EMPTY);

        // Initiale Lokalisierung
        updateLocalization();

        // Initiales Laden
        load(null);
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("receiving"));
    }

    @Override
    public ValidationHandler getValidationHandler() {
        // Delegates to the form of the selected protocol; the result is null before any form has
        // been chosen, and also while the empty form is shown.
        return (generalTab.currentFormPanel != null ? generalTab.currentFormPanel.getValidationHandler() : null);
    }

    /**
     * The account may be null, as in the initial call from build; the general and options tabs
     * then fall back to defaults (no protocol, interval of 5 minutes).
     */
    @Override
    public void load(DbMailAccount account) {
        // Lade Formulardaten
        generalTab.load(account);
        optionsTab.load(account);

        // Lasse Erweiterungen Daten laden
        for (MailAccountSetupExtension extension : extensions) {
            extension.load(account);
        }
    }

    /**
     * The account must not be null, because the tabs write to it directly. OptionsTab.save reads
     * account.getReaderType() for the debug flag only after the general tab has already written
     * the reader.
     */
    @Override
    public void save(DbMailAccount account) {
        // Speichere Benutzerdaten
        generalTab.save(account);
        optionsTab.save(account);

        // Lasse Erweiterungen Daten speichern
        for (MailAccountSetupExtension extension : extensions) {
            extension.save(account);
        }
    }

    /**
     * Passes the state on to both tabs, which pass it on to their protocol forms and extension
     * components.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        generalTab.setEnabled(enabled);
        optionsTab.setEnabled(enabled);
    }

    /**
     * Holds the protocol combo box and a container that shows exactly one protocol form at a time.
     */
    private class GeneralTab extends AbstractTab {

        private JXTitledSeparator formTitle;
        private JLabel protocolLabel;
        private JComboBox<AbstractMailReader.Type> protocolField;
        private JPanel formContainerPanel;
        /**
         * Shown in the container when no protocol is chosen; it is not kept in forms, so
         * GeneralTab.setEnabled does not reach it.
         */
        private MailAccountDialogForm emptyFormPanel;
        /**
         * The form currently in the container; getValidationHandler reads it.
         */
        private MailAccountDialogForm currentFormPanel;
        /**
         * Caches one form per protocol, so switching protocols in the combo box reuses a panel
         * instead of creating a new one; every load clears it.
         */
        private final Map<AbstractMailReader.Type, MailAccountDialogForm> forms;

        private GeneralTab() {
            this.currentFormPanel = null;
            this.forms = new EnumMap<>(AbstractMailReader.Type.class);
            build();
        }

        private void build() {
            // Formularfelder
            formTitle = ImmoToolUtils.createHead2Separator("");
            protocolLabel = new JLabel();
            protocolField = new JComboBox<>();
            // The leading null entry means no mail receiving, and the renderer shows getEmptyText
            // for it.
            protocolField.addItem(null);
            for (AbstractMailReader.Type item : AbstractMailReader.Type.values()) {
                protocolField.addItem(item);
            }
            protocolField.setRenderer(new DefaultListCellRenderer(new EnumRenderer<AbstractMailReader.Type>() {

                public String getEmptyText() {
                    return I18N.tr("no mail receiving");
                }
            }));
            // Events are ignored while the combo box is disabled. load disables it so that its own
            // setSelectedItem does not call selectReader a second time with a null account, which
            // would replace the loaded values with defaults.
            protocolField.addActionListener((ActionEvent event) -> {
                if (!protocolField.isEnabled()) {
                    return;
                }
                selectReader((AbstractMailReader.Type) protocolField.getSelectedItem(), null);
            });
            // The layout is set again in selectReader each time the form is swapped.
            formContainerPanel = new JPanel(); // => BorderLayout
            emptyFormPanel = new EmptyFormPanel();

            // Layout
            DefaultFormBuilder builder = DefaultFormBuilder.create(
                "right:[40dlu,pref], 3dlu, 30dlu:grow"
            );
            builder.add(formTitle).xyw(1, builder.nextRow(), 3);
            builder.add(protocolLabel).xy(1, builder.nextRow());
            builder.add(protocolField).xy(3, builder.row());

            JPanel panel = new JPanel(new BorderLayout(10, 10));
            panel.setBorder(Paddings.DIALOG);
            panel.add(builder.getPanel(), BorderLayout.NORTH);
            panel.add(formContainerPanel, BorderLayout.CENTER);

            JScrollPane pane = new JScrollPane(panel);
            pane.setBorder(Paddings.EMPTY);

            setBorder(Paddings.EMPTY);
            setLayout(new BorderLayout(5, 5));
            add(pane, BorderLayout.CENTER);

            // Initiale Lokalisierung
            updateLocalization();
        }

        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("receiving"));
        }

        /**
         * Example: for an IMAP account the cache is cleared, a new ImapPanel is created and loaded
         * from the account, and the combo box then shows IMAP without firing selectReader again.
         */
        public void load(DbMailAccount account) {
            // Lade Protokoll
            AbstractMailReader.Type selectedType = (account != null ? account.getReaderType() : null);

            // Lade Formulardaten
            forms.clear();
            protocolField.setEnabled(false);
            selectReader(selectedType, account);
            protocolField.setSelectedItem(selectedType);
            // Restores the combo box to the tab's own enabled state instead of always enabling it.
            protocolField.setEnabled(isEnabled());
        }

        /**
         * The cached form of the selected protocol writes its settings; with no selection, or no
         * form cached for it, the account's reader is cleared instead.
         */
        public void save(DbMailAccount account) {
            // Speichere Protokoll
            AbstractMailReader.Type selectedType = (AbstractMailReader.Type) protocolField.getSelectedItem();
            if (selectedType != null && forms.containsKey(selectedType)) {
                forms.get(selectedType).save(account);
            } else {
                account.setReader(null);
            }
        }

        /**
         * With a null account (a change made in the combo box), the chosen form gets its defaults
         * even when it comes from the cache. So switching from IMAP to POP3 and back resets the
         * IMAP form.
         */
        private void selectReader(AbstractMailReader.Type type, DbMailAccount account) {
            MailAccountDialogForm formPanel = null;

            // Fülle klassisches Formular: Protokollspezifische Daten
            if (type == null) {
                // => No reader selected!
                formPanel = emptyFormPanel;
            } else if (forms.containsKey(type)) {
                // => Reader has been selected previously!
                formPanel = forms.get(type);
            } else {
                // => Reader selected the first time!
                switch (type) {
                    case IMAP:
                        formPanel = new ImapPanel(getDialog());
                        break;
                    case POP3:
                        formPanel = new Pop3Panel(getDialog());
                        break;
                    default:
                        // Reached only by a reader type that has no case above; in that case
                        // nothing is cached and the displayed form is not changed.
                        throw new IllegalArgumentException("Unknown mail-reader-type: " + type.toString());
                }
                forms.put(type, formPanel);
            }
            if (account != null) {
                if (formPanel != null) {
                    formPanel.load(account);
                }
            } else if (formPanel != null) {
                formPanel.loadDefaults();
            }
            // Set before the container is rebuilt, so validation always follows the form being
            // shown.
            currentFormPanel = formPanel;

            // Ersetze Formular
            formContainerPanel.removeAll();
            // A new BorderLayout is set each time because the panel was created without a layout.
            formContainerPanel.setLayout(new BorderLayout());
            if (formPanel != null) {
                formContainerPanel.add(formPanel, BorderLayout.CENTER);
            }
            formContainerPanel.revalidate();
            formContainerPanel.repaint();

            // Setze Reiter auf die Basiseinstellungen zurück
            tabbedPane.setSelectedIndex(0);
            tabbedPane.setEnabledAt(1, (type != null));

            // Form im "Weitere-Optionen"-Reiter anpassen
            optionsTab.updateForm(type);
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            protocolField.setEnabled(enabled);
            // Only cached protocol forms are updated; the empty form has no fields to toggle.
            for (MailAccountDialogForm form : forms.values()) {
                form.setEnabled(enabled);
            }
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            formTitle.setTitle(StringUtils.capitalize(I18N.tr("configure mail receiving")));
            protocolLabel.setText(StringUtils.capitalize(I18N.tr("protocol")) + ":");
            protocolField.setToolTipText(I18N.tr("Use this field to specify, how messages are received for this mail account."));
        }
    }

    /**
     * Shows the general reader options plus rows contributed by extensions for the current
     * protocol; its whole layout is rebuilt by updateForm.
     */
    private class OptionsTab extends AbstractTab {

        private JXTitledSeparator formTitle;
        private JCheckBox debugField;
        private JCheckBox autoRetrievalField;
        private JSpinner autoRetrievalIntervalField;
        private JLabel autoRetrievalIntervalLabel1;
        private JLabel autoRetrievalIntervalLabel2;
        private JLabel optionsLabel;
        private JPanel optionsPanel;
        /**
         * The extension components currently placed by updateForm, kept so that setEnabled can
         * reach them; the list is emptied on every rebuild.
         */
        private final List<JComponent> optionComponents;

        private OptionsTab() {
            optionComponents = new ArrayList<>();
            build();
        }

        private void build() {
            // Formularfelder
            formTitle = ImmoToolUtils.createHead2Separator("");
            debugField = new JCheckBox();
            autoRetrievalField = new JCheckBox();
            // Toggling automatic retrieval enables or disables the interval spinner and its two
            // labels together.
            autoRetrievalField.addActionListener((ActionEvent event) -> {
                boolean selected = autoRetrievalField.isSelected();
                autoRetrievalIntervalField.setEnabled(selected);
                autoRetrievalIntervalLabel1.setEnabled(selected);
                autoRetrievalIntervalLabel2.setEnabled(selected);
            });
            // The interval in minutes, from 1 to 999 in steps of 1, starting at 5.
            autoRetrievalIntervalField = new JSpinner(new SpinnerNumberModel(5, 1, 999, 1));
            autoRetrievalIntervalField.setPreferredSize(new Dimension(60, autoRetrievalIntervalField.getPreferredSize().height));
            autoRetrievalIntervalLabel1 = new JLabel();
            autoRetrievalIntervalLabel2 = new JLabel();
            optionsLabel = new JLabel();
            optionsPanel = new JPanel();
            optionsPanel.setBorder(Paddings.DIALOG);

            JScrollPane pane = new JScrollPane(optionsPanel);
            pane.setBorder(Paddings.EMPTY);

            setBorder(Paddings.EMPTY);
            setLayout(new BorderLayout(5, 5));
            add(pane, BorderLayout.CENTER);

            // Initiale Lokalisierung
            updateLocalization();

            // Formular anpassen
            updateForm(null);
        }

        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("options"));
        }

        public void load(DbMailAccount account) {
            // Lade Formulardaten
            debugField.setSelected(account != null && account.isReaderDebug());
            // The stored interval is in milliseconds and is turned into whole minutes by integer
            // division. For example, 600000 gives 10 and 90000 gives 1; anything under one minute
            // gives 0.
            int autoRetrievalInterval = (account != null ? (int) (account.autoRetrievalInterval / 60000) : 5);
            autoRetrievalField.setSelected(account != null && account.autoRetrieval);
            // A stored interval of zero or less (including anything under a minute) is shown as
            // the default of 5 minutes.
            autoRetrievalIntervalField.setValue((autoRetrievalInterval > 0 ? autoRetrievalInterval : 5));
            // The spinner also checks whether the tab is enabled, while the labels follow only the
            // checkbox.
            autoRetrievalIntervalField.setEnabled(isEnabled() && autoRetrievalField.isSelected());
            autoRetrievalIntervalLabel1.setEnabled(autoRetrievalField.isSelected());
            autoRetrievalIntervalLabel2.setEnabled(autoRetrievalField.isSelected());
        }

        /**
         * Text typed into the spinner is committed first, so a value still being edited is saved.
         * If it cannot be parsed, the failure is logged and the spinner keeps its last valid
         * value.
         */
        public void save(DbMailAccount account) {
            // Bestätige geänderte Feldwerte
            if (autoRetrievalIntervalField.isEnabled()) {
                try {
                    autoRetrievalIntervalField.commitEdit();
                } catch (ParseException ex) {
                    LOGGER.warn("Invalid interval!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }

            // Speichere Benutzerdaten
            account.setReaderDebug(account.getReaderType() != null && debugField.isSelected());
            account.autoRetrieval = autoRetrievalField.isSelected();
            // The interval is written only while automatic retrieval is on; otherwise the account
            // keeps its previous interval. For example, 10 minutes is stored as 600000.
            if (account.autoRetrieval) {
                account.autoRetrievalInterval = ((Number) autoRetrievalIntervalField.getValue()).longValue() * 60000L;
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            debugField.setEnabled(enabled);
            autoRetrievalField.setEnabled(enabled);
            autoRetrievalIntervalField.setEnabled(enabled && autoRetrievalField.isSelected());
            for (JComponent optionComponent : optionComponents) {
                optionComponent.setEnabled(enabled);
            }
        }

        /**
         * The same component instances are added to the panel again on each call, so the panel is
         * emptied first. Rows, in order: title, extension options, the miscellaneous row with
         * automatic retrieval, the interval row, further extension components, and debug.
         */
        private void updateForm(AbstractMailReader.Type type) {
            // Reset
            optionsPanel.removeAll();
            optionComponents.clear();

            // Erzeuge Benutzerobfläche
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
            panel.add(autoRetrievalIntervalLabel1);
            panel.add(autoRetrievalIntervalField);
            panel.add(autoRetrievalIntervalLabel2);
            panel.setOpaque(false);
            panel.setBorder(BorderFactory.createEmptyBorder(0, 13, 0, 0));

            // Layout
            DefaultFormBuilder builder = DefaultFormBuilder.create(
                "right:[40dlu,pref], 3dlu, 30dlu:grow", // columns
                optionsPanel // container
            );
            builder.add(formTitle).xyw(1, builder.nextRow(), 3);

            // Erweiterungsspezifische Optionen
            for (MailAccountSetupExtension extension : extensions) {
                // The type may be null, both during construction and when no protocol is chosen,
                // so extensions receive null in that case.
                Map<String, JComponent> extensionOptions = extension.getReaderOptions(type);
                if (extensionOptions != null && !extensionOptions.isEmpty()) {
                    for (Map.Entry<String, JComponent> entry : extensionOptions.entrySet()) {
                        JComponent component = entry.getValue();
                        optionComponents.add(component);
                        // Each map key becomes the label text of its component's row.
                        builder.add(new JLabel(entry.getKey() + ":")).xy(1, builder.nextRow());
                        builder.add(component).xy(3, builder.row());
                    }
                }
            }

            builder.add(optionsLabel).xy(1, builder.nextRow());
            builder.add(autoRetrievalField).xy(3, builder.row());
            builder.add(panel).xy(3, builder.nextRow());

            // Erweiterungsspezifische Zusatzoptionen
            for (MailAccountSetupExtension extension : extensions) {
                // An empty or null array adds no rows for that extension.
                JComponent[] components = extension.getReaderFurtherOptions(type);
                if (ArrayUtils.isEmpty(components)) {
                    continue;
                }
                for (JComponent component : components) {
                    builder.add(component).xy(3, builder.nextRow());
                }
            }
            builder.add(debugField).xy(3, builder.nextRow());

            // Aktualisiere Panels
            optionsPanel.revalidate();
            optionsPanel.repaint();
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            formTitle.setTitle(StringUtils.capitalize(I18N.tr("options for mail receiving")));
            optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
            debugField.setText(I18N.tr("Log mail transfer."));
            debugField.setToolTipText(I18N.tr("Enable this option to protocol the mail traffic into a separate log file. This option may be helpful in case of mailing problems."));
            autoRetrievalField.setText(I18N.tr("Check for new messages automatically."));
            autoRetrievalField.setToolTipText(I18N.tr("Enable this option to check the mail account for new messages automatically."));
            autoRetrievalIntervalField.setToolTipText(I18N.tr("Use this field to specify, in which intervals the mail account is checked for new messages."));
            autoRetrievalIntervalLabel1.setText(I18N.tr("every"));
            autoRetrievalIntervalLabel2.setText(I18N.tr("minutes"));
        }
    }

    /**
     * A placeholder form with no fields, shown while no protocol is chosen; its load and save do
     * nothing.
     */
    private static class EmptyFormPanel extends MailAccountDialogForm {

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public ValidationHandler getValidationHandler() {
            return null;
        }

        @Override
        public void load(DbMailAccount account) {
            // empty
        }

        @Override
        public void save(DbMailAccount account) {
            // empty
        }
    }
}
