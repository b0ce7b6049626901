package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.OpenEstateUtils;

/**
 * Holds an action key together with its translated text.
 */
public class JEstateActionItem {

    private final String actionKey;
    private final String actionText;

    /**
     * @param actionKey the action key
     */
    public JEstateActionItem(String actionKey) {
        this.actionKey = actionKey;
        // The translation is resolved once at construction, so a later locale change does not
        // affect this item.
        this.actionText = OpenEstateUtils.translateAction(actionKey);
    }

    /**
     * Returns the action key.
     */
    public String getKey() {
        return actionKey;
    }

    @Override
    public String toString() {
        // Returns the translated text, which Swing renderers show in combo boxes and lists; the
        // key is kept separate through getKey().
        return actionText;
    }
}
