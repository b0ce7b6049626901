/*
 * Builds the contacts menu of the main frame and fills it lazily: a MenuListener clears and
 * rebuilds the items whenever the menu opens. Each action therefore reads the database extension
 * and user permissions of that moment, not those from when the menu was created. The menu offers
 * the address table, a form for a new entry, the vCard import and the bulk letter wizard. A
 * separator divides viewing from the bulk tasks.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.extensions.FrameMenuExtension;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The menu of the contacts plugin in the main frame. Its items are made anew whenever the menu opens, so they follow
 * the open project and the permissions of its user.
 */
@Extension(points = FrameMenuExtension.class)
public class ContactsFrameMenuExtension implements FrameMenuExtension {

    private static final I18n I18N = I18nFactory.getI18n(ContactsFrameMenuExtension.class);

    @Override
    public JMenu createMenu() {
        final JMenu menu = new JMenu(StringUtils.capitalize(I18N.tr("addresses")));
        menu.addMenuListener(new MenuListener() {
            @Override
            public void menuSelected(MenuEvent e) {
                // Clearing first keeps repeated openings from stacking duplicate items.
                menu.removeAll();
                menu.add(new ContactsPlugin.EntryTableAction());
                final ContactsPlugin.EntryFormAction add = new ContactsPlugin.EntryFormAction(0L);
                // EntryFormAction(0L) checks only the edit permission, so the add item is also
                // disabled here while no database extension is set for the project.
                add.setEnabled(add.isEnabled() && ContactsPlugin.getDbContactsExtension() != null);
                menu.add(add);
                menu.addSeparator();
                menu.add(new ContactsPlugin.ImportVCardAction());
                menu.add(new ContactsPlugin.BulkLetterAction());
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
