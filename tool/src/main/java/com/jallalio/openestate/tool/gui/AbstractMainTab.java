package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jgoodies.forms.builder.ButtonBarBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.sql.Connection;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;
import org.xnap.commons.i18n.I18nManager;
import org.xnap.commons.i18n.LocaleChangeListener;

/**
 * A tab of the application frame with a header bar (title, icon, buttons and
 * an optional form) above its main component.
 * <p>
 * The components are built when the tab is created: first {@link #init()},
 * then the header and {@link #buildMainComponent()}.
 */
public abstract class AbstractMainTab extends JPanel {

    private static final I18n I18N = I18nFactory.getI18n(AbstractMainTab.class);

    private final JLabel headerLabel;
    private volatile boolean loading = false;
    private final LocaleChangeListener localeListener = e -> SwingUtilities.invokeLater(this::updateTexts);

    /**
     * Initialize the tab.
     */
    protected AbstractMainTab() {
        super(new BorderLayout(0, 5));
        init();

        headerLabel = new JLabel();
        headerLabel.setFont(headerLabel.getFont().deriveFont(Font.BOLD, headerLabel.getFont().getSize2D() * 1.3f));
        final ButtonBarBuilder buttons = new ButtonBarBuilder();
        buttons.addGrowing(headerLabel);
        buildHeaderComponentButtons(buttons);
        final JPanel header = new JPanel(new BorderLayout(0, 5));
        header.add(buttons.getPanel(), BorderLayout.NORTH);
        final JComponent form = buildHeaderComponentForm();
        if (form != null) {
            header.add(form, BorderLayout.CENTER);
        }
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(header, BorderLayout.NORTH);
        add(buildMainComponent(), BorderLayout.CENTER);
        final JComponent footer = buildFooterComponent();
        if (footer != null) {
            add(footer, BorderLayout.SOUTH);
        }
        updateLocalization();
    }

    @Override
    public void addNotify() {
        super.addNotify();
        I18nManager.getInstance().addLocaleChangeListener(localeListener);
    }

    @Override
    public void removeNotify() {
        I18nManager.getInstance().removeLocaleChangeListener(localeListener);
        super.removeNotify();
    }

    /**
     * Update the texts of the tab and of its buttons, after the language was switched.
     */
    private void updateTexts() {
        updateLocalization();
        updateActions(this);
    }

    private static void updateActions(java.awt.Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && ((AbstractButton) c).getAction() instanceof AbstractI18nAction) {
                ((AbstractI18nAction) ((AbstractButton) c).getAction()).updateLocalization();
            }
            if (c instanceof java.awt.Container) {
                updateActions((java.awt.Container) c);
            }
        }
    }

    /**
     * Add the buttons of the header bar.
     *
     * @param builder builder of the header bar
     */
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
    }

    /**
     * Create a component below the main component.
     *
     * @return footer, or {@code null}
     */
    protected JComponent buildFooterComponent() {
        return null;
    }

    /**
     * Create a form below the header bar.
     *
     * @return form, or {@code null}
     */
    protected JComponent buildHeaderComponentForm() {
        return null;
    }

    /**
     * Create the main component of the tab.
     *
     * @return main component
     */
    protected abstract JComponent buildMainComponent();

    /**
     * Create an action, that closes the tab.
     *
     * @return close action
     */
    protected AbstractI18nAction createDefaultCloseAction() {
        return new TabAction("button_cancel.png", () -> I18N.tr("close"), () -> I18N.tr("Close the currently selected tab.")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doClose(false);
            }
        };
    }

    /**
     * Create an action, that shows the manual.
     *
     * @return help action
     */
    protected AbstractI18nAction createDefaultHelpAction() {
        return new TabAction("help.png", () -> I18N.tr("help"), () -> I18N.tr("Open the manual with further informations.")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doHelp();
            }
        };
    }

    /**
     * Create an action, that reloads the tab.
     *
     * @return refresh action
     */
    protected AbstractI18nAction createDefaultRefreshAction() {
        return new TabAction("reload.png", () -> I18N.tr("refresh"), () -> I18N.tr("Refresh the currently selected tab.")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doRefresh();
            }
        };
    }

    /**
     * Create an action, that shows a popup menu with further actions below its button.
     *
     * @param icon icon of the action
     * @return action
     */
    protected AbstractI18nAction createDefaultShowActionsAction(Icon icon) {
        final AbstractI18nAction action = new TabAction(null, () -> I18N.tr("actions"), () -> I18N.tr("Show menu with further actions.")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                final Component source = (e != null && e.getSource() instanceof Component) ?
                        (Component) e.getSource() : AbstractMainTab.this;
                doShowActions(source, 0, source.getHeight());
            }
        };
        action.setSmallIcon(icon);
        return action;
    }

    /**
     * Close the tab.
     *
     * @param direct close without asking the user
     */
    public void doClose(boolean direct) {
        ImmoToolAppUtils.removeTab(this, direct);
    }

    /**
     * Show the manual for this tab.
     */
    protected void doHelp() {
        ImmoToolAppUtils.showManual(null, SwingUtilities.getWindowAncestor(this));
    }

    /**
     * Load the content of the tab in a background thread.
     *
     * @param connection database connection
     * @throws Exception if the content can't be loaded
     */
    protected void doLoadInBackground(Connection connection) throws Exception {
    }

    /**
     * Reload the content of the tab.
     */
    public void doRefresh() {
    }

    /**
     * Show a popup menu with further actions.
     *
     * @param invoker the component, that shows the menu
     * @param x       horizontal position of the menu
     * @param y       vertical position of the menu
     */
    protected void doShowActions(Component invoker, int x, int y) {
    }

    /**
     * Get the icon of the header bar.
     *
     * @return icon, or {@code null}
     */
    protected Icon getHeaderIcon() {
        return null;
    }

    /**
     * Get the title of the header bar.
     *
     * @return title
     */
    protected String getHeaderTitle() {
        return getTabTitle();
    }

    /**
     * Get the title of the tab.
     *
     * @return title of the tab
     */
    public abstract String getTabTitle();

    /**
     * Get the tooltip of the tab.
     *
     * @return tooltip of the tab, or {@code null}
     */
    public String getTabToolTipText() {
        return null;
    }

    /**
     * Build the components of the tab before the header and the main component are built.
     */
    protected void init() {
    }

    /**
     * Tell, if the tab loads its content in a background thread.
     *
     * @return true, if {@link #doLoadInBackground(Connection)} is used
     */
    protected boolean isLoadedInBackground() {
        return false;
    }

    /**
     * Tell, if the tab is loading its content at the moment.
     *
     * @return true, while {@link #loadInBackground(AbstractDbDriver)} runs
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Load the content of the tab through {@link #doLoadInBackground(Connection)}
     * in a background task. The buttons are disabled, while the content is loaded.
     *
     * @param driver driver of the project database
     */
    public void loadInBackground(final AbstractDbDriver driver) {
        loading = true;
        setButtonsEnabled(false);
        ImmoToolEnvironment.executeTask(new ImmoToolTask<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                try (Connection connection = driver.getConnection()) {
                    doLoadInBackground(connection);
                }
                return null;
            }

            @Override
            protected void finished() {
                super.finished();
                loading = false;
                setButtonsEnabled(true);
                updateLocalization();
            }
        });
    }

    /**
     * Enable or disable the buttons of the tab.
     *
     * @param enabled enable buttons
     */
    protected void setButtonsEnabled(boolean enabled) {
    }

    /**
     * Update the texts of the tab for the current language.
     */
    protected void updateLocalization() {
        headerLabel.setText(getHeaderTitle());
        headerLabel.setIcon(getHeaderIcon());
        ImmoToolAppUtils.updateTab(this);
    }

    /**
     * An action of the tab with an icon of the application.
     */
    private abstract static class TabAction extends AbstractI18nAction {
        private final java.util.function.Supplier<String> name;
        private final java.util.function.Supplier<String> description;

        private TabAction(String icon, java.util.function.Supplier<String> name, java.util.function.Supplier<String> description) {
            super();
            this.name = name;
            this.description = description;
            if (icon != null) {
                setSmallIcon(ImmoToolEnvironment.getResourceIcon(icon, 16));
            }
            updateLocalization();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(name.get()));
            setShortDescription(description.get());
        }
    }
}
