package com.jallalio.openestate.tool.gui;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action, whose texts follow the language of the program.
 * <p>
 * The application frame calls {@link #updateLocalization()} on its actions,
 * when the language was switched.
 */
public abstract class AbstractI18nAction extends AbstractAction {

    /**
     * Initialize action.
     */
    protected AbstractI18nAction() {
        super();
    }

    /**
     * Set the name of the action.
     *
     * @param name name of the action
     */
    public void setName(String name) {
        putValue(NAME, name);
    }

    /**
     * Set the short description (tooltip) of the action.
     *
     * @param text short description of the action
     */
    public void setShortDescription(String text) {
        putValue(SHORT_DESCRIPTION, text);
    }

    /**
     * Set the small icon of the action.
     *
     * @param icon small icon of the action
     */
    public void setSmallIcon(Icon icon) {
        putValue(SMALL_ICON, icon);
    }

    /**
     * Update the texts of the action for the current language.
     */
    protected abstract void updateLocalization();
}
