package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.addons.contacts.AgencyContactsUtils;
import com.jallalio.openestate.tool.agency.addons.contacts.AgencyInterestTablePanel;
import com.jallalio.openestate.tool.extensions.FrameMenuExtension;
import com.jallalio.openestate.tool.extensions.FrameSidebarAdapter;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.gui.ActionLink;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Sidebar and menu of the agency in the main frame: they open the table of the estates.
 */
@Extension
public class AgencyFrameSidebarExtension extends FrameSidebarAdapter implements FrameMenuExtension {

    private static final I18n I18N = I18nFactory.getI18n(AgencyFrameSidebarExtension.class);

    /**
     * Show the table of the estates of the open project.
     */
    public static void showEstates() {
        if (ImmoToolProject.getAppInstance() == null
                || !AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES)) {
            return;
        }
        AbstractMainTab tab = ImmoToolAppUtils.getTab(AgencyEstateTablePanel.class);
        if (tab == null) {
            tab = new AgencyEstateTablePanel();
            ImmoToolAppUtils.showTab(tab);
        } else {
            ImmoToolAppUtils.selectTab(tab);
        }
        ((AgencyEstateTablePanel) tab).loadPanel();
    }

    /**
     * Show the form of a new estate in the open project.
     */
    public static void showNewEstate() {
        if (ImmoToolProject.getAppInstance() != null
                && AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT)) {
            new AgencyPlugin.EstateFormAction(0).actionPerformed(null);
        }
    }

    /**
     * Show the table of the search mandates of the open project; they are kept with the address book.
     */
    public static void showInterests() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null || AgencyContactsUtils.getInterestsHandler() == null
                || !AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS)) {
            return;
        }
        AbstractMainTab tab = ImmoToolAppUtils.getTab(AgencyInterestTablePanel.class);
        if (tab == null) {
            tab = AgencyInterestTablePanel.createTab();
            ImmoToolAppUtils.showTab(tab);
        } else {
            ImmoToolAppUtils.selectTab(tab);
        }
        tab.loadInBackground(project.getDbDriver());
    }

    @Override
    public JMenu createMenu() {
        final JMenu menu = new JMenu(AgencyPlugin.getInstance().getTitle());
        final JMenuItem estates = new JMenuItem(AgencyEstateTablePanel.getInstanceTabTitle());
        estates.addActionListener(e -> showEstates());
        menu.add(estates);
        final JMenuItem newEstate = new JMenuItem(StringUtils.capitalize(I18N.tr("new property")));
        newEstate.addActionListener(e -> showNewEstate());
        menu.add(newEstate);
        final JMenuItem interests = new JMenuItem(StringUtils.capitalize(I18N.tr("search mandates")));
        interests.addActionListener(e -> showInterests());
        menu.add(interests);
        final JMenuItem imports = new JMenuItem(StringUtils.capitalize(I18N.tr("import properties")) + "…");
        imports.addActionListener(e -> {
            if (ImmoToolProject.getAppInstance() != null && AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT)) {
                AgencyImportDialog.showDialog(ImmoToolEnvironment.getFrame());
            }
        });
        menu.add(imports);
        return menu;
    }

    @Override
    public JComponent createComponent() {
        final Box links = Box.createVerticalBox();
        links.add(new ActionLink(AgencyEstateTablePanel.getInstanceTabTitle(), e -> showEstates()));
        links.add(new ActionLink(StringUtils.capitalize(I18N.tr("new property")), e -> showNewEstate()));
        links.add(new ActionLink(StringUtils.capitalize(I18N.tr("search mandates")), e -> showInterests()));
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.add(links, BorderLayout.NORTH);
        return panel;
    }

    @Override
    public Icon getIcon() {
        return UIManager.getIcon("FileChooser.homeFolderIcon");
    }

    @Override
    public String getTitle() {
        return AgencyPlugin.getInstance().getTitle();
    }

    @Override
    public String getTooltipText() {
        return StringUtils.capitalize(I18N.tr("properties of the agency"));
    }

    @Override
    public void loadComponent(JComponent component) {
        if (ImmoToolProject.getAppInstance() != null) {
            showEstates();
        }
    }

    @Override
    public void register(JComponent component, AbstractButton button) {
    }

    @Override
    public void unregister() {
    }
}
