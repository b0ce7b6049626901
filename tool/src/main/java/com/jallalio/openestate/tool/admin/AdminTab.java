package com.jallalio.openestate.tool.admin;

import com.jallalio.openestate.tool.gui.AbstractMainTab;

import javax.swing.JComponent;
import javax.swing.JToolBar;

/**
 * A tab for the administration of a project, with a tool bar above its main component.
 */
public abstract class AdminTab extends AbstractMainTab {

    protected AdminTab() {
        super();
    }

    @Override
    protected JComponent buildHeaderComponentForm() {
        final JToolBar bar = new JToolBar();
        // Keeps the tool bar fixed in the tab header instead of letting it be dragged out.
        bar.setFloatable(false);
        // Subclasses add their buttons through this hook; by default the bar stays empty.
        buildToolbarComponents(bar);
        return bar;
    }

    /**
     * Add the components of the tool bar.
     *
     * @param bar the tool bar
     */
    protected void buildToolbarComponents(JToolBar bar) {
    }
}
