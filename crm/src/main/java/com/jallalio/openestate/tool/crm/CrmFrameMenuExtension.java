/*
 * Supplies the CRM menu for the main frame and fills it lazily. Each time the menu opens, its
 * items are removed and rebuilt from new action objects, and each action re-reads the current
 * database extension and the user's permissions in its constructor. A missing database extension
 * disables every item; otherwise each item keeps the enabled state its action computed.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.tool.extensions.FrameMenuExtension;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The menu of the CRM plugin in the main frame. Its items are made anew whenever the menu opens, so they follow the
 * open project and the permissions of its user.
 */
@Extension(points = FrameMenuExtension.class)
public class CrmFrameMenuExtension implements FrameMenuExtension {

    private static final I18n I18N = I18nFactory.getI18n(CrmFrameMenuExtension.class);

    @Override
    public JMenu createMenu() {
        final JMenu menu = new JMenu(I18N.tr("CRM"));
        menu.addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                // Clearing first keeps repeated openings from stacking duplicate items.
                menu.removeAll();
                final boolean open = CrmPlugin.getDbCrmExtension() != null;
                // A null entry in this array stands for a separator. The cast selects the
                // activity-type constructor, which with null builds the generic new-activity
                // action.
                for (Action action : new Action[]{new CrmPlugin.ActivityTableAction(null, false),
                        new CrmPlugin.ActivityFormAction((com.jallalio.openestate.tool.crm.db.DbCrmActivity.Type) null),
                        null, new CrmPlugin.MarketingTableAction(false), new CrmPlugin.MarketingFormAction()}) {
                    if (action == null) {
                        menu.addSeparator();
                    } else {
                        menu.add(action).setEnabled(open && action.isEnabled());
                    }
                }
            }

            @Override
            public void menuDeselected(MenuEvent e) {
            }

            @Override
            public void menuCanceled(MenuEvent e) {
            }
        });
        return menu;
    }
}
