/*
 * Builds the plugin's menu for the main frame and refills it from scratch each time it opens. New
 * action instances are created on every opening, and an entry is enabled only when a mail handler
 * exists and the action itself reports being enabled. A null in the action array stands for a
 * separator.
 */
package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.extensions.FrameMenuExtension;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The menu of the mail plugin in the main frame. Its items are made anew whenever the menu opens,
 * so they follow the open project and the permissions of its user.
 */
@Extension(points = FrameMenuExtension.class)
public class MailFrameMenuExtension implements FrameMenuExtension {

    private static final I18n I18N = I18nFactory.getI18n(MailFrameMenuExtension.class);

    @Override
    public JMenu createMenu() {
        final JMenu menu = new JMenu(StringUtils.capitalize(I18N.tr("e-mails")));
        menu.addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                // Clears the entries of the previous opening so they are not added twice.
                menu.removeAll();
                final boolean open = MailPlugin.getMailHandler() != null;
                for (Action action : new Action[]{new MailPlugin.SidebarSelectAction(), new MailPlugin.MessageWriteAction(),
                        new MailPlugin.MessageLookupAction(), new MailPlugin.MessageImportAction(), null,
                        new MailPlugin.AccountSetupAction(), new MailPlugin.AccountImportAction()}) {
                    if (action == null) {
                        menu.addSeparator();
                    } else {
                        // menu.add returns the created item, whose enabled state is set here
                        // instead of on the action.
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
