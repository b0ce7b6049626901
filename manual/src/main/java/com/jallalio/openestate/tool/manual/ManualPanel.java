package com.jallalio.openestate.tool.manual;

import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.manual.epub.EpubView;
import com.jgoodies.forms.builder.ButtonBarBuilder;

import javax.swing.JComponent;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A tab of the main frame, that shows the section of the manual, that is
 * selected in the sidebar of the manual.
 */
public class ManualPanel extends AbstractMainTab {

    private static final I18n I18N = I18nFactory.getI18n(ManualPanel.class);

    /**
     * Tabs are created only through createTab.
     */
    private ManualPanel() {
        super();
    }

    /**
     * Create a tab with the shared navigation of the manual.
     *
     * @return tab
     */
    public static ManualPanel createTab() {
        return new ManualPanel();
    }

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        // The header holds only a close button, after a related gap.
        builder.addRelatedGap();
        builder.addButton(createDefaultCloseAction());
    }

    @Override
    protected JComponent buildMainComponent() {
        // Each tab builds a new view on the shared navigation.
        return new EpubView(ManualPlugin.getNavigation()).createScrollPane();
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("manual"));
    }
}
