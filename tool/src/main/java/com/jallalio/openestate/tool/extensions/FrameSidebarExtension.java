package com.jallalio.openestate.tool.extensions;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * An extension, that adds a sidebar to the application frame.
 */
public interface FrameSidebarExtension extends BasicExtension {

    /**
     * Create the component, that is shown in the sidebar.
     *
     * @return the sidebar component
     */
    JComponent createComponent();

    /**
     * Get the icon of the button, that selects the sidebar.
     *
     * @return icon of the sidebar
     */
    Icon getIcon();

    /**
     * Get the title of the sidebar.
     *
     * @return title of the sidebar
     */
    String getTitle();

    /**
     * Get the tooltip of the button, that selects the sidebar.
     *
     * @return tooltip of the sidebar
     */
    String getTooltipText();

    /**
     * Load the content of the sidebar component, when the sidebar is shown.
     *
     * @param component the sidebar component from {@link #createComponent()}
     */
    void loadComponent(JComponent component);

    /**
     * Register the sidebar component and its button, when the sidebar is shown.
     *
     * @param component the sidebar component from {@link #createComponent()}
     * @param button    the button, that selects the sidebar
     */
    void register(JComponent component, AbstractButton button);

    /**
     * Unregister the sidebar component, when another sidebar is shown.
     */
    void unregister();
}
