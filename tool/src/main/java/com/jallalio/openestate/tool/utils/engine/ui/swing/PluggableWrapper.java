/*
 * Carries one pluggable together with a mutable selection flag, which starts as true and can be
 * flipped independently of the pluggable itself.
 */
package com.jallalio.openestate.tool.utils.engine.ui.swing;

import com.jallalio.openestate.tool.utils.engine.Pluggable;

public class PluggableWrapper {

    private final Pluggable plugin;
    private boolean isSelected = true;

    public PluggableWrapper(final Pluggable plugin) {
        this.plugin = plugin;
    }

    public Pluggable getPluggable() {
        return plugin;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }
}
