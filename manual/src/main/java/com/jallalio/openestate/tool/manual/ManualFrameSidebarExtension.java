/*
 * Sidebar entry for the manual. Its component is a tree of the manual's contents built over the
 * navigation that ManualPlugin shares with the manual tab. Choosing a section in the tree and
 * loading the sidebar component both call showTab(), which selects the open manual tab or creates
 * a new one.
 */
package com.jallalio.openestate.tool.manual;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.extensions.FrameSidebarAdapter;
import com.jallalio.openestate.tool.extensions.FrameSidebarExtension;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.manual.epub.EpubTree;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.apache.commons.lang3.StringUtils;
import org.melririo.core.spec.navigation.entity.Content;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The sidebar of the manual in the main frame: the contents of the manual. A
 * click on a section shows it in the tab of the manual.
 */
@Extension(points = FrameSidebarExtension.class)
public class ManualFrameSidebarExtension extends FrameSidebarAdapter {

    private static final I18n I18N = I18nFactory.getI18n(ManualFrameSidebarExtension.class);

    @Override
    public JComponent createComponent() {
        // The content argument is not used here. The tree and the tab share one navigation object
        // from ManualPlugin.
        final EpubTree tree = new EpubTree(ManualPlugin.getNavigation()) {
            @Override
            protected void onShow(Content content) {
                showTab();
            }
        };
        final JScrollPane scrollPane = new JScrollPane(tree);
        // An empty border, so the scroll pane draws no frame inside the sidebar.
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        return scrollPane;
    }

    @Override
    public Icon getIcon() {
        return ImmoToolEnvironment.getResourceIcon("info.png", 32);
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("manual"));
    }

    @Override
    public String getTooltipText() {
        return I18N.tr("Open the manual of this application.");
    }

    @Override
    public void loadComponent(JComponent component) {
        // Loading the sidebar also brings up the manual tab.
        showTab();
    }

    @Override
    public void register(JComponent component, AbstractButton button) {
    }

    @Override
    public void unregister() {
    }

    /**
     * Show the tab of the manual; an open tab is selected.
     */
    private static void showTab() {
        // Looks for an open tab of class ManualPanel. A new tab is created only when none is
        // found.
        final AbstractMainTab tab = ImmoToolAppUtils.getTab(ManualPanel.class);
        if (tab != null) {
            ImmoToolAppUtils.selectTab(tab);
        } else {
            ImmoToolAppUtils.showTab(ManualPanel.createTab());
        }
    }
}
