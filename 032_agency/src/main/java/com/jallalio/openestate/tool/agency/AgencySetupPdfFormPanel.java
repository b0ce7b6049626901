/*
 * Builds a tabbed Swing form for editing a PdfSetup, covering general options, header and footer,
 * body content colours and alignment, and encryption. The constructor calls build(), which creates
 * the widgets through overridable buildTab* hooks, then wires listeners that enable or disable
 * dependent widgets, injects resources by component name and applies default selections. load
 * copies a PdfSetup into the widgets and re-initialises validation. save copies widget values back
 * into the setup, and when insert is true it persists the setup, plus an optional template file,
 * through PdfSetup's static store methods. Most widget accesses are null-guarded, so subclasses
 * can drop widgets by overriding the hooks.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jallalio.openestate.impl.utils.OpenEstateLocaleComboBox;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.utils.PdfSetup;
import com.jallalio.openestate.tool.utils.JColorChooseButton;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXPanel;

/**
 * This Swing component is used to change the user's {@link PdfSetup} data.
 * <p>
 * This JPanel contains the following child components:
 * <dl>
 * <dt>{@link #pdfBodyTextAlignmentBox}</dt>
 * <dd>Default text alignment inside PDF documents (left, center, right, justify).</dd>
 * </dl>
 */
public abstract class AgencySetupPdfFormPanel extends JXPanel {
    /**
     * Shared by save and AlignRenderer to log an unusable template path, a failed template import
     * or icons that could not be read.
     */
    private final static Logger LOGGER = Logger.getLogger(AgencySetupPdfFormPanel.class);

    /**
     * Source of every tab title, label and renderer text; the inner renderers read it each time a
     * cell is painted, and injectComponents uses it to configure components by the names given
     * with setName.
     */
    private ResourceMap resourceMap;
    /**
     * Created in build before the tabs, because buildTabGeneralFields registers the mandatory
     * locale rule on it while the tabs are being built.
     */
    private ValidationHandler validationHandler;
    private JTabbedPane tabPanel;

    /**
     * Holds Boolean.FALSE and Boolean.TRUE, where TRUE is rendered and saved as landscape; stays
     * null when isPdfFormatSelectable returns false.
     */
    private JComboBox pdfFormatBox = null;
    /**
     * Items are null (no resolution) followed by Integer values 72, 144, 300 and 600.
     */
    private JComboBox pdfResolutionBox = null;
    private OpenEstateLocaleComboBox pdfLocaleBox = null;
    /**
     * The three template widgets are only created when isPdfTemplateSelectable returns true, so
     * load, save and the enable helpers treat them as optional.
     */
    private JCheckBox pdfTemplateBox = null;
    private JTextField pdfTemplateField = null;
    private JButton pdfTemplateButton = null;
    private JCheckBox pdfFooterVisibleBox = null;
    private JComboBox pdfFooterAlignmentBox = null;
    private JColorChooseButton pdfFooterTextFgColorButton = null;

    /**
     * Header widgets, all created together in buildTabHeaderAndFooterFields; the visible box and
     * the custom text box drive the enabled state of the others.
     */
    private JCheckBox pdfHeaderVisibleBox = null;
    private JCheckBox pdfHeaderLogoVisibleBox = null;
    private JCheckBox pdfHeaderTextBox = null;
    private JColorChooseButton pdfHeaderTextFgColorButton = null;
    private JTextField pdfHeaderTextLine1Field = null;
    private JTextField pdfHeaderTextLine2Field = null;
    private JTextField pdfHeaderTextLine3Field = null;

    /**
     * Content tab colour buttons; their colours are passed straight through to and from the
     * matching PdfSetup getters and setters.
     */
    private JColorChooseButton pdfBorderColorButton = null;
    private JColorChooseButton pdfBodyHeadBgColorButton = null;
    private JColorChooseButton pdfBodyHeadFgColorButton = null;
    private JColorChooseButton pdfBodyTextBgColorButton = null;
    private JColorChooseButton pdfBodyTextFgColorButton = null;
    private JComboBox pdfBodyTextAlignmentBox = null;

    /**
     * Encryption widgets; the main box controls whether the password field and the three
     * permission boxes are enabled.
     */
    private JCheckBox pdfEncryptionBox = null;
    private JTextField pdfEncryptionPasswordField = null;
    private JCheckBox pdfEncryptionAllowAccessibilityBox = null;
    private JCheckBox pdfEncryptionAllowCopyingBox = null;
    private JCheckBox pdfEncryptionAllowPrintingBox = null;


    /**
     * Constructor
     */
    protected AgencySetupPdfFormPanel() {
        // Because build runs inside the constructor, a subclass's overrides of buildTabs, the
        // buildTab* hooks and the is*Selectable methods run before that subclass's own field
        // initialisers, so they must not depend on its instance fields.
        build();
    }

    /**
     * JGoodies component builder
     */
    private void build() {
        // Both must exist before buildTabs, because the field builders read labels from the
        // resource map and register rules on the validation handler.
        resourceMap = ImmoToolUtils.getResourceMap(AgencySetupPdfFormPanel.class);
        validationHandler = ImmoToolUtils.createValidationHandler();

        tabPanel = new JTabbedPane();
        tabPanel.setOpaque(false);
        // buildTabs assigns the widget fields; the listener wiring below reads those fields, so it
        // has to come after this call.
        buildTabs(tabPanel);

        setLayout(new BorderLayout());
        add(tabPanel, BorderLayout.CENTER);

        // Captured so the file chooser can be parented to this panel; inside the anonymous
        // listener, this refers to the listener itself.
        final AgencySetupPdfFormPanel self = this;

        // Checking the template box only enables or disables the path field and the chooser
        // button; the saved path is kept either way.
        if (pdfTemplateBox != null) {
            pdfTemplateBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setTemplateEnabled(pdfTemplateBox.isSelected());
                }
            });
        }

        // Toggles the enabled state of the logo box, the colour button, the custom text box and
        // the three text lines through setHeaderEnabled; it does not change any of their
        // selections.
        if (pdfHeaderVisibleBox != null) {
            pdfHeaderVisibleBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setHeaderEnabled(pdfHeaderVisibleBox.isSelected());
                }
            });
        }

        // The custom text box enables or disables only the three text line fields.
        if (pdfHeaderTextBox != null) {
            pdfHeaderTextBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setHeaderTextEnabled(pdfHeaderTextBox.isSelected());
                }
            });
        }

        // Unchecking the footer box disables its alignment box and colour button; their values are
        // only dropped later, in save.
        if (pdfFooterVisibleBox != null) {
            pdfFooterVisibleBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    setFooterEnabled(pdfFooterVisibleBox.isSelected());
                }
            });
        }

        // The chosen absolute path goes into the read-only template field; the file itself is only
        // checked and read in save.
        if (pdfTemplateButton != null) {
            pdfTemplateButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    JFileChooser fc = new JFileChooser();
                    fc.setDialogTitle(resourceMap.getString("label.selectPdfTemplate"));
                    fc.setApproveButtonText(resourceMap.getString("label.selectPdfTemplate.use"));
                    fc.setFileFilter(new FileFilter() {
                        @Override
                        public boolean accept(File f) {
                            // Directories are accepted so the user can navigate; files match by a
                            // case-insensitive suffix, so "Brochure.PDF" is shown and
                            // "brochure.pdfx" is not.
                            return f.isDirectory() || f.getName().toLowerCase().endsWith(".pdf");
                        }

                        @Override
                        public String getDescription() {
                            // "*.pdf" is passed as a format argument to the localised filter
                            // description.
                            return resourceMap.getString("label.selectPdfTemplate.files", "*.pdf");
                        }
                    });
                    // Cancelling or closing the dialog leaves the current path untouched.
                    if (fc.showOpenDialog(self) != JFileChooser.APPROVE_OPTION) {
                        return;
                    }
                    pdfTemplateField.setText(fc.getSelectedFile().getAbsolutePath());
                }
            });
        }

        // Applies resource properties to child components by their setName values, so it must run
        // after every tab has created and named its widgets.
        resourceMap.injectComponents(this);

        // Defaults: template off, header on with custom text off, footer on. The set*Selected
        // helpers are used so the dependent widgets' enabled state matches, because a programmatic
        // setSelected fires no ActionEvent and the listeners above would not run. load later
        // overwrites these.
        setTemplateSelected(false);
        setHeaderSelected(true);
        setHeaderTextSelected(false);
        setFooterSelected(true);

        // On Mac OS X the buttons are made non-opaque; each is null-checked because its tab may
        // have been left out.
        if (SystemUtils.IS_OS_MAC_OSX) {
            if (pdfTemplateButton != null) {
                pdfTemplateButton.setOpaque(false);
            }
            if (pdfBorderColorButton != null) {
                pdfBorderColorButton.setOpaque(false);
            }
            if (pdfBodyHeadBgColorButton != null) {
                pdfBodyHeadBgColorButton.setOpaque(false);
            }
            if (pdfBodyHeadFgColorButton != null) {
                pdfBodyHeadFgColorButton.setOpaque(false);
            }
            if (pdfBodyTextBgColorButton != null) {
                pdfBodyTextBgColorButton.setOpaque(false);
            }
            if (pdfBodyTextFgColorButton != null) {
                pdfBodyTextFgColorButton.setOpaque(false);
            }
            if (pdfFooterTextFgColorButton != null) {
                pdfFooterTextFgColorButton.setOpaque(false);
            }
            if (pdfHeaderTextFgColorButton != null) {
                pdfHeaderTextFgColorButton.setOpaque(false);
            }
        }
    }

    /**
     * Tabs are added in the order general, header and footer, content, encryption; a hook that
     * returns null leaves its tab out, and a subclass may override this method to arrange the tabs
     * differently.
     */
    protected void buildTabs(JTabbedPane tabPanel) {
        String tabTitle;
        JScrollPane tabLayout = null;

        tabLayout = buildTabGeneral();
        if (tabLayout != null) {
            tabTitle = resourceMap.getString("title.general");
            tabPanel.addTab(tabTitle, tabLayout);
        }

        tabLayout = buildTabHeaderAndFooter();
        if (tabLayout != null) {
            tabTitle = resourceMap.getString("title.headerAndFooter");
            tabPanel.addTab(tabTitle, tabLayout);
        }

        tabLayout = buildTabContent();
        if (tabLayout != null) {
            tabTitle = resourceMap.getString("title.content");
            tabPanel.addTab(tabTitle, tabLayout);
        }

        tabLayout = buildTabEncryption();
        if (tabLayout != null) {
            tabTitle = resourceMap.getString("title.encryption");
            tabPanel.addTab(tabTitle, tabLayout);
        }
    }

    /**
     * Build view tab with some PDF content related stuff.
     */
    protected JScrollPane buildTabContent() {
        // Three columns: a right-aligned label column at least 40dlu wide or its preferred size, a
        // 3dlu gap, and a growing field column of at least 30dlu.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[40dlu,pref], 3dlu, 30dlu:grow");
        builder.border(Borders.DIALOG);

        // The builder is filled before getPanel is called, so rows appended by an override of
        // buildTabContentFields appear in this tab.
        buildTabContentFields(builder);

        JPanel panel = builder.getPanel();
        JScrollPane pane = new JScrollPane(panel);
        // Scroll by 20 pixels per wheel or arrow step instead of the small default.
        pane.getVerticalScrollBar().setUnitIncrement(20);
        pane.setBorder(Borders.EMPTY);
        return pane;
    }

    /**
     * Adds all child components to the currently used {@link DefaultFormBuilder}.
     * <p>
     * This method is invoked by {@link #buildTabContent()}
     *
     * @param builder the current {@link DefaultFormBuilder}
     * @see #buildTabContent()
     */
    protected void buildTabContentFields(DefaultFormBuilder builder) {
        // create child components
        pdfBorderColorButton = new JColorChooseButton();
        // Each setName value is the key under which injectComponents looks up this widget's
        // resources.
        pdfBorderColorButton.setName("pdfBorderColorButton");
        pdfBodyHeadBgColorButton = new JColorChooseButton();
        pdfBodyHeadBgColorButton.setName("pdfBodyHeadBgColorButton");
        pdfBodyHeadFgColorButton = new JColorChooseButton();
        pdfBodyHeadFgColorButton.setName("pdfBodyHeadFgColorButton");
        pdfBodyTextBgColorButton = new JColorChooseButton();
        pdfBodyTextBgColorButton.setName("pdfBodyTextBgColorButton");
        pdfBodyTextFgColorButton = new JColorChooseButton();
        pdfBodyTextFgColorButton.setName("pdfBodyTextFgColorButton");
        pdfBodyTextAlignmentBox = new JComboBox();
        pdfBodyTextAlignmentBox.setName("pdfBodyTextAlignmentBox");
        // The items are plain Integers, and AlignRenderer turns each one into an icon and a
        // localised label.
        pdfBodyTextAlignmentBox.setRenderer(new AlignRenderer());
        // alignment values: 0 = left, 1 = center, 2 = right, 3 = justify
        pdfBodyTextAlignmentBox.addItem(0);
        pdfBodyTextAlignmentBox.addItem(1);
        pdfBodyTextAlignmentBox.addItem(2);
        pdfBodyTextAlignmentBox.addItem(3);

        // let's create the layout
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("title.content")), 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.alignment"), pdfBodyTextAlignmentBox);
        builder.nextLine();
        builder.append(resourceMap.getString("label.colors"), pdfBodyTextFgColorButton);
        builder.nextLine();
        // Empty labels stack the remaining colour buttons under the single "colors" label.
        builder.append("", pdfBodyTextBgColorButton);
        builder.nextLine();
        builder.append("", pdfBodyHeadFgColorButton);
        builder.nextLine();
        builder.append("", pdfBodyHeadBgColorButton);
        builder.nextLine();
        builder.append("", pdfBorderColorButton);
        builder.nextLine();
    }

    /**
     * Build view tab with some PDF encryption related stuff.
     */
    protected JScrollPane buildTabEncryption() {
        // Same three-column layout as the content tab.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[40dlu,pref], 3dlu, 30dlu:grow");
        builder.border(Borders.DIALOG);

        buildTabEncryptionFields(builder);

        JPanel panel = builder.getPanel();
        JScrollPane pane = new JScrollPane(panel);
        pane.getVerticalScrollBar().setUnitIncrement(20);
        pane.setBorder(Borders.EMPTY);
        return pane;
    }

    /**
     * Adds all child components to the currently used {@link DefaultFormBuilder}.
     * <p>
     * This method is invoked by {@link #buildTabEncryption()}
     *
     * @param builder the current {@link DefaultFormBuilder}
     * @see #buildTabEncryption()
     */
    protected void buildTabEncryptionFields(DefaultFormBuilder builder) {
        // create child components
        pdfEncryptionBox = new JCheckBox();
        pdfEncryptionBox.setName("pdfEncryptionBox");
        // Enabled while encryption is on, disabled while it is off; the null checks also cover a
        // click arriving before the boxes below exist. The listener only changes enabled states
        // and leaves selections alone.
        pdfEncryptionBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (pdfEncryptionAllowPrintingBox != null) {
                    pdfEncryptionAllowPrintingBox.setEnabled(pdfEncryptionBox.isSelected());
                }
                if (pdfEncryptionAllowAccessibilityBox != null) {
                    pdfEncryptionAllowAccessibilityBox.setEnabled(pdfEncryptionBox.isSelected());
                }
                if (pdfEncryptionAllowCopyingBox != null) {
                    pdfEncryptionAllowCopyingBox.setEnabled(pdfEncryptionBox.isSelected());
                }
                if (pdfEncryptionPasswordField != null) {
                    pdfEncryptionPasswordField.setEnabled(pdfEncryptionBox.isSelected());
                }
            }
        });
        // Printing, copying and accessibility default to allowed until load applies stored values.
        pdfEncryptionAllowPrintingBox = new JCheckBox();
        pdfEncryptionAllowPrintingBox.setName("pdfEncryptionAllowPrintingBox");
        pdfEncryptionAllowPrintingBox.setSelected(true);
        pdfEncryptionAllowCopyingBox = new JCheckBox();
        pdfEncryptionAllowCopyingBox.setName("pdfEncryptionAllowCopyingBox");
        pdfEncryptionAllowCopyingBox.setSelected(true);
        // Allowing copying forces accessibility on and locks it; disallowing copying unlocks it
        // and keeps its current check. For example, unchecking copying leaves accessibility
        // checked but editable.
        pdfEncryptionAllowCopyingBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                pdfEncryptionAllowAccessibilityBox.setEnabled(!pdfEncryptionAllowCopyingBox.isSelected());
                if (pdfEncryptionAllowCopyingBox.isSelected()) {
                    pdfEncryptionAllowAccessibilityBox.setSelected(true);
                }
            }
        });
        pdfEncryptionAllowAccessibilityBox = new JCheckBox();
        pdfEncryptionAllowAccessibilityBox.setName("pdfEncryptionAllowAccessibilityBox");
        pdfEncryptionAllowAccessibilityBox.setSelected(true);
        pdfEncryptionPasswordField = new JTextField();
        pdfEncryptionPasswordField.setName("pdfEncryptionPasswordField");

        // let's create the layout
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("title.encryptionAndPassword")), 3);
        builder.nextLine();
        // The encryption box spans the label and field columns; it has no separate label.
        builder.append(pdfEncryptionBox, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.password"), pdfEncryptionPasswordField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.permissions"), pdfEncryptionAllowPrintingBox);
        builder.nextLine();
        builder.append("", pdfEncryptionAllowCopyingBox);
        builder.nextLine();
        builder.append("", pdfEncryptionAllowAccessibilityBox);
        builder.nextLine();
    }

    protected JScrollPane buildTabGeneral() {
        // Five columns: the three of the other tabs plus a 3dlu gap and a preferred-size column
        // that holds the template chooser button.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[40dlu,pref], 3dlu, 30dlu:grow, 3dlu, pref");
        builder.border(Borders.DIALOG);

        // The option rows are appended first, so the template section appears below them.
        buildTabGeneralFields(builder);

        // create child components
        if (isPdfTemplateSelectable()) {
            pdfTemplateBox = new JCheckBox();
            pdfTemplateBox.setName("pdfTemplateBox");
            pdfTemplateBox.setOpaque(false);
            pdfTemplateButton = new JButton();
            pdfTemplateButton.setName("pdfTemplateButton");
            pdfTemplateField = new JTextField();
            pdfTemplateField.setName("pdfTemplateField");
            // Not editable, so the path can only be set through the chooser button or by load.
            pdfTemplateField.setEditable(false);

            // add components
            builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("title.general.template")), 5);
            builder.nextLine();
            // The checkbox spans field, gap and button columns, leaving no cell beside it.
            builder.append(resourceMap.getString("label.pdfTemplate"), pdfTemplateBox, 3);
            builder.nextLine();
            // The path field fills column 3 and the next append places the button in column 5 of
            // the same row.
            builder.append("", pdfTemplateField);
            builder.append(pdfTemplateButton);
            builder.nextLine();
        }

        JPanel panel = builder.getPanel();
        JScrollPane pane = new JScrollPane(panel);
        pane.getVerticalScrollBar().setUnitIncrement(20);
        pane.setBorder(Borders.EMPTY);
        return pane;
    }

    /**
     * Adds all child components to the currently used {@link DefaultFormBuilder}.
     * <p>
     * This method is invoked by {@link #buildTabGeneral()}
     *
     * @param builder the current {@link DefaultFormBuilder}
     * @see #buildTabGeneral()
     */
    protected void buildTabGeneralFields(DefaultFormBuilder builder) {
        // create child components
        pdfLocaleBox = new OpenEstateLocaleComboBox(true, AgencyPlugin.getLocales());
        pdfLocaleBox.setName("pdfLocaleBox");
        pdfResolutionBox = new JComboBox();
        pdfResolutionBox.setName("pdfResolutionBox");
        pdfResolutionBox.setRenderer(new ResolutionRenderer());
        // The leading null entry is rendered with the "none" label and is the initial selection;
        // save stores it as a null resolution.
        pdfResolutionBox.addItem(null);
        pdfResolutionBox.addItem(72);
        pdfResolutionBox.addItem(144);
        pdfResolutionBox.addItem(300);
        pdfResolutionBox.addItem(600);
        pdfResolutionBox.setSelectedItem(null);
        // Checked again below when rows are appended, so neither the box nor its row exists when
        // the format cannot be chosen.
        if (isPdfFormatSelectable()) {
            pdfFormatBox = new JComboBox();
            pdfFormatBox.setName("pdfFormatBox");
            pdfFormatBox.setRenderer(new FormatRenderer());
            pdfFormatBox.setOpaque(false);
            // Added as FALSE then TRUE, so portrait is listed first and is selected by default.
            pdfFormatBox.addItem(Boolean.FALSE);
            pdfFormatBox.addItem(Boolean.TRUE);
        }

        // register checker for mandatory input fields
        validationHandler.putRule(pdfLocaleBox, new NonEmptyComboBoxRule(pdfLocaleBox));

        // add components
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("title.general.options")), 5);
        builder.nextLine();
        builder.append(resourceMap.getString("label.locale"), pdfLocaleBox, 3);
        builder.nextLine();
        if (isPdfFormatSelectable()) {
            builder.append(resourceMap.getString("label.format"), pdfFormatBox, 3);
            builder.nextLine();
        }
        builder.append(resourceMap.getString("label.resolution"), pdfResolutionBox, 3);
        builder.nextLine();
    }

    protected JScrollPane buildTabHeaderAndFooter() {
        // Same five-column layout as the general tab; here the fields span 3 columns, so the last
        // column stays empty.
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:[40dlu,pref], 3dlu, 30dlu:grow, 3dlu, pref");
        builder.border(Borders.DIALOG);

        buildTabHeaderAndFooterFields(builder);

        JPanel panel = builder.getPanel();
        JScrollPane pane = new JScrollPane(panel);
        pane.getVerticalScrollBar().setUnitIncrement(20);
        pane.setBorder(Borders.EMPTY);
        return pane;
    }

    /**
     * Adds all child components to the currently used {@link DefaultFormBuilder}.
     * <p>
     * This method is invoked by {@link #buildTabHeaderAndFooter()}
     *
     * @param builder the current {@link DefaultFormBuilder}
     * @see #buildTabHeaderAndFooter()
     */
    protected void buildTabHeaderAndFooterFields(DefaultFormBuilder builder) {
        // create child components
        pdfFooterTextFgColorButton = new JColorChooseButton();
        // As elsewhere, these names tie each widget to its injected resources.
        pdfFooterTextFgColorButton.setName("pdfFooterTextFgColorButton");
        pdfFooterVisibleBox = new JCheckBox();
        pdfFooterVisibleBox.setName("pdfFooterVisibleBox");
        pdfFooterVisibleBox.setOpaque(false);
        pdfFooterAlignmentBox = new JComboBox();
        pdfFooterAlignmentBox.setName("pdfFooterAlignmentBox");
        pdfFooterAlignmentBox.setRenderer(new AlignRenderer());
        // The footer offers only 0 to 2 (left, center, right); justify (3) is reserved for body
        // text, although the same renderer is used.
        pdfFooterAlignmentBox.addItem(0);
        pdfFooterAlignmentBox.addItem(1);
        pdfFooterAlignmentBox.addItem(2);
        pdfHeaderLogoVisibleBox = new JCheckBox();
        pdfHeaderLogoVisibleBox.setName("pdfHeaderLogoVisibleBox");
        pdfHeaderLogoVisibleBox.setOpaque(false);
        pdfHeaderTextBox = new JCheckBox();
        pdfHeaderTextBox.setName("pdfHeaderTextBox");
        pdfHeaderTextBox.setOpaque(false);
        pdfHeaderTextFgColorButton = new JColorChooseButton();
        pdfHeaderTextFgColorButton.setName("pdfHeaderTextFgColorButton");
        pdfHeaderTextLine1Field = new JTextField();
        pdfHeaderTextLine1Field.setName("pdfHeaderTextLine1Field");
        pdfHeaderTextLine2Field = new JTextField();
        pdfHeaderTextLine2Field.setName("pdfHeaderTextLine2Field");
        pdfHeaderTextLine3Field = new JTextField();
        pdfHeaderTextLine3Field.setName("pdfHeaderTextLine3Field");
        pdfHeaderVisibleBox = new JCheckBox();
        pdfHeaderVisibleBox.setName("pdfHeaderVisibleBox");
        pdfHeaderVisibleBox.setOpaque(false);

        // let's create the layout
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("title.headerAndFooter.header")), 5);
        builder.nextLine();
        builder.append(resourceMap.getString("label.options"), pdfHeaderVisibleBox, 3);
        builder.nextLine();
        builder.append("", pdfHeaderLogoVisibleBox, 3);
        builder.nextLine();
        builder.append("", pdfHeaderTextBox, 3);
        builder.nextLine();
        // The line number is passed as a format argument, so a single resource key labels all
        // three rows.
        builder.append(resourceMap.getString("label.textLine", "1"), pdfHeaderTextLine1Field, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.textLine", "2"), pdfHeaderTextLine2Field, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.textLine", "3"), pdfHeaderTextLine3Field, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.colors"), pdfHeaderTextFgColorButton, 3);
        builder.nextLine();
        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("title.headerAndFooter.footer")), 5);
        builder.nextLine();
        builder.append(resourceMap.getString("label.options"), pdfFooterVisibleBox, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.alignment"), pdfFooterAlignmentBox, 3);
        builder.nextLine();
        builder.append(resourceMap.getString("label.colors"), pdfFooterTextFgColorButton, 3);
        builder.nextLine();
    }

    /**
     * Lets the owning dialog reach the same handler that holds the locale rule.
     */
    public ValidationHandler getValidationHandler() {
        return validationHandler;
    }

    /**
     * Subclasses return false to build the general tab without the format row; load and save then
     * skip the format value.
     */
    protected boolean isPdfFormatSelectable() {
        return true;
    }

    /**
     * Subclasses return false to leave out the whole template section.
     */
    protected boolean isPdfTemplateSelectable() {
        return true;
    }

    /**
     * Runs every registered rule before asking for the combined result, so the result reflects the
     * current widget values.
     */
    public boolean isValidInput() {
        validationHandler.validate();
        return validationHandler.isValid();
    }

    /**
     * Fills the widgets from the setup. Checkbox groups go through the set*Selected helpers so
     * enabled states match, because setSelected fires no ActionEvent and the listeners do not run.
     * The validation handler is re-initialised only after every widget holds its loaded value.
     */
    public void load(PdfSetup setup) throws ImmoToolException {
        // (1) load general options

        if (pdfFormatBox != null) {
            // Matches the FALSE or TRUE item by equals.
            pdfFormatBox.setSelectedItem(setup.isLandscapeFormat());
        }
        if (pdfBodyHeadBgColorButton != null) {
            pdfBodyHeadBgColorButton.setColor(setup.getBodyHeadBackground());
        }
        if (pdfBodyHeadFgColorButton != null) {
            pdfBodyHeadFgColorButton.setColor(setup.getBodyHeadForeground());
        }
        if (pdfBodyTextBgColorButton != null) {
            pdfBodyTextBgColorButton.setColor(setup.getBodyTextBackground());
        }
        if (pdfBodyTextFgColorButton != null) {
            pdfBodyTextFgColorButton.setColor(setup.getBodyTextForeground());
        }
        if (pdfBorderColorButton != null) {
            pdfBorderColorButton.setColor(setup.getBorderColor());
        }
        if (pdfFooterTextFgColorButton != null) {
            pdfFooterTextFgColorButton.setColor(setup.getFooterTextForeground());
        }
        if (pdfHeaderTextFgColorButton != null) {
            pdfHeaderTextFgColorButton.setColor(setup.getHeaderTextForeground());
        }
        if (pdfResolutionBox != null) {
            // On a non-editable combo box a resolution not in the list is not selected, while null
            // selects the "none" entry.
            pdfResolutionBox.setSelectedItem(setup.getImageResolution());
        }

        // (2) load locale

        if (pdfLocaleBox != null) {
            // Selects index 0 first, then picks the first later entry whose language code equals
            // the stored one. For example "de" selects the first German entry; a null or unknown
            // code stays on index 0.
            String locale = setup.getLocale();
            pdfLocaleBox.setSelectedIndex(0);
            for (int i = 1; i < pdfLocaleBox.getItemCount(); i++) {
                if (pdfLocaleBox.getLocaleAt(i).getLanguage().equals(locale)) {
                    pdfLocaleBox.setSelectedIndex(i);
                    break;
                }
            }
        }

        // (3) load footer options

        setFooterSelected(setup.isFooterVisible());
        // Loaded after setFooterSelected, which has already enabled or disabled this box according
        // to the footer flag.
        if (pdfFooterAlignmentBox != null) {
            pdfFooterAlignmentBox.setSelectedItem(setup.getFooterAlignment());
        }

        // (4) load text alignment

        if (pdfBodyTextAlignmentBox != null) {
            // The setup's alignment Integer is matched against the items 0 to 3.
            pdfBodyTextAlignmentBox.setSelectedItem(setup.getBodyTextAlignment());
        }

        // (5) load temporary template

        setTemplateSelected(setup.isTemplateUsed());

        // (6) load header options

        setHeaderSelected(setup.isHeaderVisible());
        // The header flag is applied first, because setHeaderSelected resets the custom text
        // selection; setHeaderTextSelected below then restores the stored custom flag.
        if (pdfHeaderLogoVisibleBox != null) {
            pdfHeaderLogoVisibleBox.setSelected(setup.isHeaderLogoVisible());
        }
        setHeaderTextSelected(setup.isHeaderTextCustom());
        // The text lines are filled even when custom text is off, so they reappear if the user
        // enables it later.
        if (pdfHeaderTextLine1Field != null) {
            pdfHeaderTextLine1Field.setText(setup.getHeaderTextCustomLine1());
        }
        if (pdfHeaderTextLine2Field != null) {
            pdfHeaderTextLine2Field.setText(setup.getHeaderTextCustomLine2());
        }
        if (pdfHeaderTextLine3Field != null) {
            pdfHeaderTextLine3Field.setText(setup.getHeaderTextCustomLine3());
        }

        // (7) load encryption options

        if (pdfEncryptionBox != null && pdfEncryptionPasswordField != null) {
            pdfEncryptionBox.setSelected(setup.isEncryptionEnabled());
            pdfEncryptionPasswordField.setEnabled(setup.isEncryptionEnabled());
            pdfEncryptionPasswordField.setText(setup.getEncryptionPassword());
            if (pdfEncryptionAllowPrintingBox != null) {
                pdfEncryptionAllowPrintingBox.setEnabled(setup.isEncryptionEnabled());
                pdfEncryptionAllowPrintingBox.setSelected(setup.isEncryptionPrintingAllowed());
            }
            if (pdfEncryptionAllowCopyingBox != null) {
                pdfEncryptionAllowCopyingBox.setEnabled(setup.isEncryptionEnabled());
                pdfEncryptionAllowCopyingBox.setSelected(setup.isEncryptionCopyingAllowed());
            }
            if (pdfEncryptionAllowAccessibilityBox != null) {
                // Mirrors the copying listener: enabled only when encryption is on and copying is
                // denied, and shown checked when either copying or accessibility is allowed. For
                // example, enabled with copying allowed and accessibility denied gives a disabled,
                // checked box.
                pdfEncryptionAllowAccessibilityBox.setEnabled(setup.isEncryptionEnabled() && !setup.isEncryptionCopyingAllowed());
                pdfEncryptionAllowAccessibilityBox.setSelected(setup.isEncryptionCopyingAllowed() || setup.isEncryptionAccessibilityAllowed());
            }
        }

        validationHandler.init();
    }

    /**
     * Copies widget values into the setup. With insert false, only the in-memory setup changes,
     * plus a temporary template file when a valid path is set. With insert true, the setup is
     * persisted, and if persistence returns no id an ImmoToolException is thrown.
     */
    public void save(PdfSetup setup, boolean insert) throws ImmoToolException {
        // (1) save general options

        if (pdfFormatBox != null) {
            // A null selection counts as portrait, because only Boolean.TRUE yields landscape.
            setup.setLandscapeFormat(Boolean.TRUE.equals(pdfFormatBox.getSelectedItem()));
        }
        if (pdfBodyHeadBgColorButton != null) {
            setup.setBodyHeadBackground(pdfBodyHeadBgColorButton.getColor());
        }
        if (pdfBodyHeadFgColorButton != null) {
            setup.setBodyHeadForeground(pdfBodyHeadFgColorButton.getColor());
        }
        if (pdfBodyTextBgColorButton != null) {
            setup.setBodyTextBackground(pdfBodyTextBgColorButton.getColor());
        }
        if (pdfBodyTextFgColorButton != null) {
            setup.setBodyTextForeground(pdfBodyTextFgColorButton.getColor());
        }
        if (pdfBorderColorButton != null) {
            setup.setBorderColor(pdfBorderColorButton.getColor());
        }
        if (pdfResolutionBox != null) {
            // The null "none" item is stored as a null resolution.
            setup.setImageResolution((Integer) pdfResolutionBox.getSelectedItem());
        }

        // (2) save encryption options

        if (pdfEncryptionBox != null && pdfEncryptionPasswordField != null) {
            // Saved only when both the box and the password field exist, matching the condition in
            // load.
            setup.setEncryptionEnabled(pdfEncryptionBox.isSelected());
            setup.setEncryptionPassword(pdfEncryptionPasswordField.getText());
            if (pdfEncryptionAllowPrintingBox != null) {
                setup.setEncryptionPrintingAllowed(pdfEncryptionAllowPrintingBox.isSelected());
            }
            if (pdfEncryptionAllowCopyingBox != null) {
                setup.setEncryptionCopyingAllowed(pdfEncryptionAllowCopyingBox.isSelected());
            }
            if (pdfEncryptionAllowAccessibilityBox != null) {
                setup.setEncryptionAccessibilityAllowed(pdfEncryptionAllowAccessibilityBox.isSelected());
            }
        }

        // (3) save locale

        if (pdfLocaleBox != null) {
            // Stores only the language code, which is the value load compares against.
            setup.setLocale(pdfLocaleBox.getSelectedLocale().getLanguage());
        }

        // (4) save text alignment

        if (pdfBodyTextAlignmentBox != null) {
            // Stores the selected Integer 0 to 3.
            setup.setBodyTextAlignment((Integer) pdfBodyTextAlignmentBox.getSelectedItem());
        }

        // (5) save footer options

        if (pdfFooterVisibleBox != null) {
            // When the footer is hidden, its colour and alignment are cleared to null rather than
            // keeping the disabled widgets' values.
            setup.setFooterVisible(pdfFooterVisibleBox.isSelected());
            if (pdfFooterVisibleBox.isSelected()) {
                if (pdfFooterTextFgColorButton != null) {
                    setup.setFooterTextForeground(pdfFooterTextFgColorButton.getColor());
                }
                if (pdfFooterAlignmentBox != null) {
                    setup.setFooterAlignment((Integer) pdfFooterAlignmentBox.getSelectedItem());
                }
            } else {
                setup.setFooterTextForeground(null);
                setup.setFooterAlignment(null);
            }
        }

        // (6) save header options

        if (pdfHeaderVisibleBox != null) {
            // The logo flag is saved even when the header is hidden, while the header text colour
            // is nulled in that case.
            setup.setHeaderVisible(pdfHeaderVisibleBox.isSelected());
            if (pdfHeaderLogoVisibleBox != null) {
                setup.setHeaderLogoVisible(pdfHeaderLogoVisibleBox.isSelected());
            }
            if (pdfHeaderTextFgColorButton != null) {
                if (pdfHeaderVisibleBox.isSelected()) {
                    setup.setHeaderTextForeground(pdfHeaderTextFgColorButton.getColor());
                } else {
                    setup.setHeaderTextForeground(null);
                }
            }
            if (pdfHeaderTextBox != null) {
                // Requires the custom text box to be both enabled and selected; setHeaderEnabled
                // disables it while the header is hidden, so a hidden header saves custom text as
                // off and clears all three lines.
                setup.setHeaderTextCustom(pdfHeaderTextBox.isEnabled() && pdfHeaderTextBox.isSelected());
                if (pdfHeaderTextBox.isEnabled() && pdfHeaderTextBox.isSelected()) {
                    if (pdfHeaderTextLine1Field != null) {
                        // Lines are trimmed, so "  Welcome " is stored as "Welcome".
                        setup.setHeaderTextCustomLine1(pdfHeaderTextLine1Field.getText().trim());
                    }
                    if (pdfHeaderTextLine2Field != null) {
                        setup.setHeaderTextCustomLine2(pdfHeaderTextLine2Field.getText().trim());
                    }
                    if (pdfHeaderTextLine3Field != null) {
                        setup.setHeaderTextCustomLine3(pdfHeaderTextLine3Field.getText().trim());
                    }
                } else {
                    setup.setHeaderTextCustomLine1(null);
                    setup.setHeaderTextCustomLine2(null);
                    setup.setHeaderTextCustomLine3(null);
                }
            }
        }

        // (7) save temporary template

        if (pdfTemplateBox != null) {
            // When editing (insert false), a used template with a non-blank path that names an
            // existing file becomes the setup's temporary template; any other path is logged or
            // ignored, and the flag is still saved.
            setup.setTemplateUsed(pdfTemplateBox.isSelected());
            String path = pdfTemplateField != null ? pdfTemplateField.getText().trim() : null;
            if (!insert) {
                if (setup.isTemplateUsed() && path != null && path.trim().length() > 0) {
                    File temp = new File(path);
                    if (!temp.isFile()) {
                        LOGGER.warn("Temporary PDF template is not a file!");
                        LOGGER.warn("> " + temp.getAbsolutePath());
                    } else {
                        setup.setTemporaryTemplate(new File(path));
                    }
                }
            }
        }

        // The template import needs the id returned by storeSetup, so the setup must be stored
        // first.
        if (insert) {

            // (8) store PDF setup

            Long id = PdfSetup.storeSetup(setup);
            if (id == null) {
                throw new ImmoToolException("nothing was saved!");
            }

            // (9) store PDF template (if used)

            String path = pdfTemplateField != null ? pdfTemplateField.getText().trim() : null;
            if (setup.isTemplateUsed() && path != null && path.trim().length() > 0) {
                try {
                    File temp = new File(path);
                    if (!temp.isFile()) {
                        throw new Exception("Invalid PDF template: " + temp.getAbsolutePath());
                    }
                    PdfSetup.storeTemplate(id, temp);
                } catch (Exception ex) {
                    LOGGER.error("Can't import PDF template!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                    ImmoToolUtils.showMessageErrorDialog("Can't import PDF template!", ex);
                    setup.setTemplateUsed(false);
                    PdfSetup.storeSetup(setup);
                }
            }
        }
    }

    /**
     * Changes only the enabled state and never the selection; used directly by the footer checkbox
     * listener.
     */
    private void setFooterEnabled(boolean visible) {
        if (pdfFooterAlignmentBox != null) {
            pdfFooterAlignmentBox.setEnabled(visible);
        }
        if (pdfFooterTextFgColorButton != null) {
            pdfFooterTextFgColorButton.setEnabled(visible);
        }
    }

    /**
     * Selects the box and applies the matching enabled state, for programmatic changes that fire
     * no listener.
     */
    private void setFooterSelected(boolean visible) {
        if (pdfFooterVisibleBox != null) {
            pdfFooterVisibleBox.setSelected(visible);
        }
        setFooterEnabled(visible);
    }

    /**
     * Cascades to the three text lines with the same flag, independent of whether the custom text
     * box is checked.
     */
    private void setHeaderEnabled(boolean visible) {
        if (pdfHeaderLogoVisibleBox != null) {
            pdfHeaderLogoVisibleBox.setEnabled(visible);
        }
        if (pdfHeaderTextFgColorButton != null) {
            pdfHeaderTextFgColorButton.setEnabled(visible);
        }
        if (pdfHeaderTextBox != null) {
            pdfHeaderTextBox.setEnabled(visible);
        }
        setHeaderTextEnabled(visible);
    }

    /**
     * After enabling, custom text stays checked only when the header is visible and the box was
     * already checked; hiding the header therefore unchecks it and disables the three lines.
     */
    private void setHeaderSelected(boolean visible) {
        if (pdfHeaderVisibleBox != null) {
            pdfHeaderVisibleBox.setSelected(visible);
        }
        setHeaderEnabled(visible);
        setHeaderTextSelected(visible && pdfHeaderTextBox != null && pdfHeaderTextBox.isSelected());
    }

    /**
     * Both enabled and editable are switched, so a disabled line cannot be typed into.
     */
    private void setHeaderTextEnabled(boolean visible) {
        if (pdfHeaderTextLine1Field != null) {
            pdfHeaderTextLine1Field.setEnabled(visible);
            pdfHeaderTextLine1Field.setEditable(visible);
        }
        if (pdfHeaderTextLine2Field != null) {
            pdfHeaderTextLine2Field.setEnabled(visible);
            pdfHeaderTextLine2Field.setEditable(visible);
        }
        if (pdfHeaderTextLine3Field != null) {
            pdfHeaderTextLine3Field.setEnabled(visible);
            pdfHeaderTextLine3Field.setEditable(visible);
        }
    }

    /**
     * Selects or clears the custom text box and enables the three lines to match.
     */
    private void setHeaderTextSelected(boolean visible) {
        if (pdfHeaderTextBox != null) {
            pdfHeaderTextBox.setSelected(visible);
        }
        setHeaderTextEnabled(visible);
    }

    /**
     * The template checkbox itself stays enabled; only the path field and chooser button follow
     * the flag.
     */
    private void setTemplateEnabled(boolean visible) {
        if (pdfTemplateButton != null) {
            pdfTemplateButton.setEnabled(visible);
        }
        if (pdfTemplateField != null) {
            pdfTemplateField.setEnabled(visible);
        }
    }

    /**
     * Selects or clears the template box and enables the path field and chooser button to match.
     */
    private void setTemplateSelected(boolean visible) {
        if (pdfTemplateBox != null) {
            pdfTemplateBox.setSelected(visible);
        }
        setTemplateEnabled(visible);
    }


    /**
     * A single JLabel is reused to paint every cell of the combo it renders. Each combo gets its
     * own instance, so the four icons are read once per alignment combo.
     */
    private class AlignRenderer extends JLabel implements ListCellRenderer {
        private ImageIcon leftIcon;
        private ImageIcon centerIcon;
        private ImageIcon rightIcon;
        private ImageIcon blockIcon;

        public AlignRenderer() {
            setOpaque(true);
            setIconTextGap(5);
            // A missing resource or read error is logged and construction continues. Icons read
            // before the failure are kept, the rest stay null, and those cells render with text
            // only.
            try {
                leftIcon = new ImageIcon(ImageIO.read(AlignRenderer.class.getResource("/com/jallalio/openestate/tool/resources/icons/16x16/text_left.png")));
                centerIcon = new ImageIcon(ImageIO.read(AlignRenderer.class.getResource("/com/jallalio/openestate/tool/resources/icons/16x16/text_center.png")));
                rightIcon = new ImageIcon(ImageIO.read(AlignRenderer.class.getResource("/com/jallalio/openestate/tool/resources/icons/16x16/text_right.png")));
                blockIcon = new ImageIcon(ImageIO.read(AlignRenderer.class.getResource("/com/jallalio/openestate/tool/resources/icons/16x16/text_block.png")));
            } catch (Exception ex) {
                LOGGER.warn("Can't load alignment icons!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            // Colours are reset on each call because the same label is reused for every cell and
            // for the selected-value display.
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            // Integers 0 to 3 map to left, center, right and justify; any other value or type
            // renders as "???".
            if (value instanceof Integer) {
                switch ((Integer) value) {
                case 0: {
                    setIcon(leftIcon);
                    setText(resourceMap.getString("label.alignment.left"));
                } break;
                case 1: {
                    setIcon(centerIcon);
                    setText(resourceMap.getString("label.alignment.center"));
                } break;
                case 2: {
                    setIcon(rightIcon);
                    setText(resourceMap.getString("label.alignment.right"));
                } break;
                case 3: {
                    setIcon(blockIcon);
                    setText(resourceMap.getString("label.alignment.justify"));
                } break;
                default: {
                    setIcon(null);
                    setText("???");
                } break;
                }
            } else {
                setIcon(null);
                setText("???");
            }
            return this;
        }
    }


    /**
     * TRUE renders as landscape and FALSE as portrait; any non-Boolean, including null, shows
     * "???".
     */
    private class FormatRenderer extends JLabel implements ListCellRenderer {
        public FormatRenderer() {
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof Boolean) {
                if (Boolean.TRUE.equals(value)) {
                    setText(resourceMap.getString("label.format.landscape"));
                } else {
                    setText(resourceMap.getString("label.format.portrait"));
                }
            } else {
                setText("???");
            }
            return this;
        }
    }


    /**
     * Builds the resource key from the value, so 300 looks up "label.resolution.300"; the null
     * item uses "label.resolution.none".
     */
    private class ResolutionRenderer extends JLabel implements ListCellRenderer {
        public ResolutionRenderer() {
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            if (value instanceof Integer) {
                setText(resourceMap.getString("label.resolution." + value.toString()));
            } else {
                setText(resourceMap.getString("label.resolution.none"));
            }
            return this;
        }
    }

}
