package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.ImmoToolEnvironment;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A tab of the application frame, that shows an object in several
 * {@link AbstractMainViewTab}s.
 */
public abstract class AbstractMainView extends AbstractMainTab {

    private static final I18n I18N = I18nFactory.getI18n(AbstractMainView.class);

    private JTabbedPane tabbedPane;
    private JPanel infoPanel;

    /**
     * Initialize the view.
     */
    protected AbstractMainView() {
        super();
    }

    @Override
    protected JComponent buildMainComponent() {
        tabbedPane = new JTabbedPane();
        tabbedPane.addContainerListener(new ContainerListener() {
            @Override
            public void componentAdded(ContainerEvent e) {
                tabComponentAdded(e);
            }

            @Override
            public void componentRemoved(ContainerEvent e) {
                tabComponentRemoved(e);
            }
        });
        buildMainComponentTabs(tabbedPane);
        return tabbedPane;
    }

    /**
     * Create the panel, that shows a message about the shown object
     * (see {@link #setInfoMessage(String)}).
     *
     * @return info panel
     */
    protected JComponent createInfoPanel() {
        infoPanel = new JPanel(new BorderLayout());
        infoPanel.setVisible(false);
        return infoPanel;
    }

    /**
     * Show a message in the info panel.
     *
     * @param message the message, or {@code null} to hide the info panel
     */
    protected void setInfoMessage(String message) {
        setInfoMessage((message != null) ? new JLabel(message) : null);
    }

    /**
     * Show a component with a message in the info panel.
     *
     * @param message the component, or {@code null} to hide the info panel
     */
    protected void setInfoMessage(JComponent message) {
        if (infoPanel == null) {
            return;
        }
        infoPanel.removeAll();
        if (message != null) {
            infoPanel.add(message, BorderLayout.CENTER);
        }
        infoPanel.setVisible(message != null);
        infoPanel.revalidate();
        infoPanel.repaint();
    }

    /**
     * Add the tabs of the view.
     *
     * @param pane tabbed pane of the view
     */
    protected abstract void buildMainComponentTabs(JTabbedPane pane);

    /**
     * Create an action, that saves a copy of the shown object.
     *
     * @param enabled enable the action
     * @return action
     */
    protected AbstractI18nAction createDefaultCopyAction(boolean enabled) {
        return createAction("edit_copy.png", enabled, () -> I18N.tr("save as copy"), this::doCopy);
    }

    /**
     * Create an action, that removes the shown object.
     *
     * @param enabled enable the action
     * @return action
     */
    protected AbstractI18nAction createDefaultRemoveAction(boolean enabled) {
        return createAction("edit_remove.png", enabled, () -> I18N.tr("remove"), this::doRemove);
    }

    /**
     * Create an action, that saves the shown object.
     *
     * @param enabled enable the action
     * @return action
     */
    protected AbstractI18nAction createDefaultSubmitAction(boolean enabled) {
        return createAction("button_ok.png", enabled, () -> I18N.tr("save"), this::doSubmit);
    }

    /**
     * Create an action, that shows the next object.
     *
     * @return action
     */
    protected AbstractI18nAction createDefaultViewNextAction() {
        return createAction("arrow_1_right.png", true, () -> I18N.tr("next"), this::doViewNext);
    }

    /**
     * Create an action, that shows the previous object.
     *
     * @return action
     */
    protected AbstractI18nAction createDefaultViewPreviousAction() {
        return createAction("arrow_1_left.png", true, () -> I18N.tr("previous"), this::doViewPrevious);
    }

    private static AbstractI18nAction createAction(String icon, boolean enabled, java.util.function.Supplier<String> name, Runnable job) {
        final AbstractI18nAction action = new AbstractI18nAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                job.run();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(name.get()));
            }
        };
        action.updateLocalization();
        action.setSmallIcon(ImmoToolEnvironment.getResourceIcon(icon, 16));
        action.setEnabled(enabled);
        return action;
    }

    /**
     * Save a copy of the shown object.
     */
    protected void doCopy() {
    }

    /**
     * Remove the shown object.
     */
    protected void doRemove() {
    }

    /**
     * Save the shown object.
     */
    protected void doSubmit() {
    }

    /**
     * Show the next object.
     */
    protected void doViewNext() {
    }

    /**
     * Show the previous object.
     */
    protected void doViewPrevious() {
    }

    /**
     * Get the tabbed pane of the view.
     *
     * @return tabbed pane
     */
    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    /**
     * Get the tabs of the view.
     *
     * @return tabs in their order
     */
    public AbstractMainViewTab[] getTabs() {
        final List<AbstractMainViewTab> tabs = new ArrayList<>();
        for (Component c : tabbedPane.getComponents()) {
            if (c instanceof AbstractMainViewTab) {
                tabs.add((AbstractMainViewTab) c);
            }
        }
        return tabs.toArray(new AbstractMainViewTab[0]);
    }

    /**
     * Get the position of a tab in the view.
     *
     * @param tab the tab
     * @return position of the tab, or -1
     */
    public int indexOf(Component tab) {
        return tabbedPane.indexOfComponent(tab);
    }

    /**
     * Called, when a tab was added to the view.
     *
     * @param event the event
     */
    protected void tabComponentAdded(ContainerEvent event) {
    }

    /**
     * Called, when a tab was removed from the view.
     *
     * @param event the event
     */
    protected void tabComponentRemoved(ContainerEvent event) {
    }

    /**
     * Check the inputs of all tabs. The first tab with invalid inputs is selected.
     *
     * @return true, if the inputs of all tabs are valid
     */
    protected boolean validateTabs() {
        for (AbstractMainViewTab tab : getTabs()) {
            if (!tab.isTabValid()) {
                tabbedPane.setSelectedComponent(tab);
                return false;
            }
        }
        return true;
    }
}
