package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A modal dialog with a header bar, a main component and a footer bar with buttons.
 */
public abstract class AbstractDialog extends JDialog {

    /**
     * Translations for the default actions are looked up for this class.
     */
    private static final I18n I18N = I18nFactory.getI18n(AbstractDialog.class);

    /**
     * Label with title and icon in the header bar.
     */
    private JLabel headerLabel;

    /**
     * Initialize the dialog without owner.
     */
    protected AbstractDialog() {
        // The cast selects the Window constructor, so a dialog without owner is application modal.
        // A bare null would match the Frame, Dialog and Window constructors alike and not compile.
        this((Window) null);
    }

    /**
     * Initialize the dialog.
     *
     * @param owner the owner of the dialog
     */
    protected AbstractDialog(Frame owner) {
        // Modal by default.
        super(owner, true);
        build();
    }

    /**
     * Initialize the dialog.
     *
     * @param owner the owner of the dialog
     */
    protected AbstractDialog(Dialog owner) {
        super(owner, true);
        build();
    }

    /**
     * Initialize the dialog.
     *
     * @param owner the owner of the dialog
     * @param modal block the owner, while the dialog is shown
     */
    protected AbstractDialog(Frame owner, boolean modal) {
        super(owner, modal);
        build();
    }

    /**
     * Initialize the dialog.
     *
     * @param owner the owner of the dialog
     * @param modal block the owner, while the dialog is shown
     */
    protected AbstractDialog(Dialog owner, boolean modal) {
        super(owner, modal);
        build();
    }

    /**
     * Initialize the dialog.
     *
     * @param owner the owner of the dialog
     */
    protected AbstractDialog(Window owner) {
        // APPLICATION_MODAL blocks every window of the application, not only the owner.
        super(owner, ModalityType.APPLICATION_MODAL);
        build();
    }

    /**
     * All hooks are called from the constructor, before subclass field initializers run. Overrides
     * of the build methods, getDialogTitle and init must not rely on subclass fields being set.
     */
    private void build() {
        // Closing by the title bar disposes the dialog, while doClose only hides it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The header is built first, so getDialogTitle is already called here, before the main
        // component exists.
        final ButtonBarBuilder header = new ButtonBarBuilder();
        buildHeaderComponentBar(header);
        final ButtonBarBuilder footer = new ButtonBarBuilder();
        buildFooterComponentButtons(footer);

        // Header, main component and footer are separated by a 5 pixel vertical gap.
        final JPanel root = new JPanel(new BorderLayout(0, 5));
        root.setBorder(Paddings.DIALOG);
        root.add(header.getPanel(), BorderLayout.NORTH);
        root.add(buildMainComponent(), BorderLayout.CENTER);
        root.add(footer.getPanel(), BorderLayout.SOUTH);
        setContentPane(root);
        // init runs once the content pane is set, so every component can be reached.
        init();
        // Sets the window title, which nothing before this call does.
        updateLocalization();
    }

    /**
     * Called, after the components of the dialog were built.
     */
    protected void init() {
    }

    /**
     * Add the buttons of the footer bar.
     *
     * @param footerBarBuilder builder of the footer bar
     */
    protected void buildFooterComponentButtons(ButtonBarBuilder footerBarBuilder) {
        footerBarBuilder.addGlue();
        footerBarBuilder.addButton(createDefaultCloseAction());
    }

    /**
     * Add the components of the header bar.
     *
     * @param headerBarBuilder builder of the header bar
     */
    protected void buildHeaderComponentBar(ButtonBarBuilder headerBarBuilder) {
        // headerLabel is only created here. An override that skips super leaves it null, and
        // updateLocalization then skips it.
        headerLabel = new JLabel(getHeaderTitle(), getHeaderIcon(), JLabel.LEADING);
        // Bold and 1.3 times the current size, e.g. 12pt becomes 15.6pt.
        headerLabel.setFont(headerLabel.getFont().deriveFont(Font.BOLD, headerLabel.getFont().getSize2D() * 1.3f));
        headerBarBuilder.addGrowing(headerLabel);
    }

    /**
     * Create the main component of the dialog.
     *
     * @return main component
     */
    protected abstract JComponent buildMainComponent();

    /**
     * Create an action, that closes the dialog.
     *
     * @return close action
     */
    protected AbstractI18nAction createDefaultCloseAction() {
        return new AbstractI18nAction() {
            {
                // Sets the label at creation, so the button shows text as soon as it is added.
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doClose();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("close")));
            }
        };
    }

    /**
     * Create an action, that shows the manual.
     *
     * @return help action
     */
    protected AbstractI18nAction createDefaultHelpAction() {
        return new AbstractI18nAction() {
            {
                // Sets the label at creation, so the button shows text as soon as it is added.
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doHelp();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("help")));
            }
        };
    }

    /**
     * Show the manual for this dialog.
     */
    protected void doHelp() {
        ImmoToolAppUtils.showManual(null, this);
    }

    /**
     * Close the dialog.
     */
    protected void doClose() {
        // This only hides the dialog, so it keeps its components and can be shown again. The
        // window close button disposes it instead.
        setVisible(false);
    }

    /**
     * Get the title of the dialog window.
     *
     * @return title of the dialog window
     */
    protected abstract String getDialogTitle();

    /**
     * Get the icon of the header bar.
     *
     * @return icon of the header bar, or {@code null}
     */
    protected Icon getHeaderIcon() {
        return null;
    }

    /**
     * Get the title of the header bar.
     *
     * @return title of the header bar
     */
    protected String getHeaderTitle() {
        // By default the header repeats the window title.
        return getDialogTitle();
    }

    /**
     * Update the texts of the dialog for the current language.
     */
    protected void updateLocalization() {
        setTitle(getDialogTitle());
        // Null when an override of buildHeaderComponentBar does not create the label.
        if (headerLabel != null) {
            headerLabel.setText(getHeaderTitle());
        }
    }
}
