/*
 * Adds the agency's entries to the main frame: a sidebar panel of links and a menu, both calling
 * the same static actions. showEstates, showNewEstate and showInterests each first check that a
 * project is open and that the user holds the needed permission. The two table actions then select
 * an open tab or create one, and load its data. The exports submenu is rebuilt from the database
 * each time it opens, so it lists the current exports and whether a job is registered for each.
 * Loading the sidebar component opens the estate table while a project is open.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolUtils;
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
        // An open estate table is selected instead of opening a second one; either way its data is
        // loaded again.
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
        // Search mandates also need the contacts handler for interests; without it nothing opens.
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
        // The tab's data loads in the background through the project's database driver.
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
        // The label uses the interest table's translations, so the menu, sidebar and table show
        // the same text.
        final JMenuItem interests = new JMenuItem(StringUtils.capitalize(I18nFactory.getI18n(AgencyInterestTablePanel.class).tr("search mandates")));
        interests.addActionListener(e -> showInterests());
        menu.add(interests);
        final JMenuItem imports = new JMenuItem(StringUtils.capitalize(I18N.tr("import properties")) + "…");
        imports.addActionListener(e -> {
            // Checked at click time, because the project or the permissions may have changed since
            // the menu was built.
            if (ImmoToolProject.getAppInstance() != null && AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT)) {
                AgencyImportDialog.showDialog(ImmoToolEnvironment.getFrame());
            }
        });
        menu.add(imports);
        menu.add(createExportsMenu());
        return menu;
    }

    /**
     * The exports of the project: a new one, and each stored one to edit or to run now.
     */
    private static JMenu createExportsMenu() {
        final JMenu exports = new JMenu(StringUtils.capitalize(I18N.tr("property exports")));
        // Filled on every opening rather than once, so exports added, renamed or started since
        // then are shown.
        exports.addMenuListener(new javax.swing.event.MenuListener() {
            @Override
            public void menuSelected(javax.swing.event.MenuEvent e) {
                // Cleared first; with no project or without the export permission, the submenu
                // stays empty.
                exports.removeAll();
                final ImmoToolProject project = ImmoToolProject.getAppInstance();
                if (project == null || !AgencyPlugin.isUserAllowedTo(AgencyPermission.EXPORTS)) {
                    return;
                }
                final JMenuItem newExport = new JMenuItem(StringUtils.capitalize(I18N.tr("add export interface")));
                // Still shown but disabled without the edit permission.
                newExport.setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.EXPORTS_EDIT));
                newExport.addActionListener(ev -> {
                    final AgencyExportViewPanel panel = AgencyExportViewPanel.createTab();
                    ImmoToolAppUtils.showTab(panel);
                    panel.loadInBackground(project.getDbDriver());
                });
                exports.add(newExport);
                try (java.sql.Connection c = project.getDbConnection()) {
                    for (com.jallalio.openestate.tool.agency.db.DbAgencyExport export
                            : AgencyPlugin.getDbAgencyExtension().getExportsHandler().getExports(c)) {
                        // A blank name falls back to the id, e.g. #5.
                        final JMenu item = new JMenu(StringUtils.defaultIfBlank(export.name, "#" + export.id));
                        final JMenuItem edit = new JMenuItem(StringUtils.capitalize(I18N.tr("edit")));
                        // Edit loads the export in a task that opens it in a new tab, because the
                        // view panel argument is null.
                        edit.addActionListener(ev -> ImmoToolUtils.executeTask(
                                new AgencyExportViewTask(project.getDbDriver(), export.id, null)));
                        item.add(edit);
                        final JMenuItem run = new JMenuItem(StringUtils.capitalize(I18N.tr("start export")));
                        // Start is enabled only for an enabled export that has no job registered
                        // with the export handler yet.
                        run.setEnabled(export.enabled && !AgencyExportHandler.hasExportJob(export.id));
                        run.addActionListener(ev -> AgencyExportHandler.addExportJob(export.id));
                        item.add(run);
                        item.add(new AgencyPlugin.ExportObjectsAction(export.id));
                        exports.add(item);
                    }
                } catch (Exception ex) {
                    org.slf4j.LoggerFactory.getLogger(AgencyFrameSidebarExtension.class).warn("Can't load the exports!", ex);
                }
            }

            @Override
            public void menuDeselected(javax.swing.event.MenuEvent e) {
            }

            @Override
            public void menuCanceled(javax.swing.event.MenuEvent e) {
            }
        });
        return exports;
    }

    @Override
    public JComponent createComponent() {
        final Box links = Box.createVerticalBox();
        links.add(new ActionLink(AgencyEstateTablePanel.getInstanceTabTitle(), e -> showEstates()));
        links.add(new ActionLink(StringUtils.capitalize(I18N.tr("new property")), e -> showNewEstate()));
        links.add(new ActionLink(StringUtils.capitalize(I18nFactory.getI18n(AgencyInterestTablePanel.class).tr("search mandates")), e -> showInterests()));
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.add(links, BorderLayout.NORTH);
        return panel;
    }

    @Override
    public Icon getIcon() {
        // The icon comes from the look and feel and is null if it defines none.
        return UIManager.getIcon("FileChooser.homeFolderIcon");
    }

    @Override
    public String getTitle() {
        return AgencyPlugin.getInstance().getTitle();
    }

    @Override
    public String getTooltipText() {
        return StringUtils.capitalize(I18N.tr("management of properties"));
    }

    @Override
    public void loadComponent(JComponent component) {
        // The estate table opens only while a project is open; showEstates also checks the
        // permission.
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
