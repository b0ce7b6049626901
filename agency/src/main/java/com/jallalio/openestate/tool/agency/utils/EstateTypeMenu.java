/*
 * Popup menu for picking one estate type from the type hierarchy: root types become submenus,
 * child types with further children become nested submenus, and the rest become plain items, each
 * level sorted by lower-cased translated label. A single left click or Enter/Space on a submenu,
 * or activating an item, stores that type and hides the popup. Every stored selection walks the
 * whole component tree and shows the chosen type's parent path in bold, with the check icon on the
 * chosen entry, so reopening the popup shows the current choice.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.tool.ImmoToolEnvironment;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class EstateTypeMenu extends JPopupMenu {

    /**
     * The logger instance used to log messages for the current class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(EstateTypeMenu.class);

    /**
     * The translation instance used to localize messages for the current class.
     */
    private static final I18n I18N = I18nFactory.getI18n(EstateTypeMenu.class);


    /**
     * Check icon shared by all entries; it is set on the explicitly chosen submenu or on any
     * selected item, and cleared everywhere else.
     */
    private final Icon selectIcon;
    /**
     * Last chosen type; null until a choice is made, and setting it back to null clears all
     * highlighting.
     */
    private OpenEstateType selectedType = null;


    public EstateTypeMenu() {
        super();
        this.selectIcon = ImmoToolEnvironment.getResourceIcon("button_ok.png", 16);
        // TreeMap keyed by the lower-cased label orders root menus alphabetically ignoring case;
        // two types whose labels differ only in case share one key, so only the one put last is
        // shown.
        final Map<String,OpenEstateType> sorted = new TreeMap<String,OpenEstateType>();
        for (OpenEstateType type : OpenEstateType.getRootTypes()) {
            sorted.put(type.getTranslation().toLowerCase(), type);
        }
        for (OpenEstateType type : sorted.values()) {
            // Every root type becomes a submenu here, even one without children.
            this.add(new TypeMenu(type));
        }
    }


    public OpenEstateType getSelectedType() {
        return selectedType;
    }


    public void setSelectedType(OpenEstateType type) {
        this.selectedType = type;
        // A null type maps to an empty path, so nothing matches and every menu and item is reset
        // to plain text with no icon.
        updateSelection(this,
                this.selectedType!=null? this.selectedType.getParentPath() : new OpenEstateType[]{});
    }


    private static void updateSelection(EstateTypeMenu menu, OpenEstateType[] types) {
        for (int i = 0; i < menu.getComponentCount(); i++) {
            final Component component = menu.getComponent(i);
            if (component instanceof TypeMenu) {
                updateSelection((TypeMenu)component, types);
            }
        }
    }


    /**
     * Marks one submenu by its position in the path, then recurses into its popup. Example: for
     * path [A, B, C], menus A and B turn bold without an icon; if C is a submenu it turns bold
     * with the icon because it sits at the last index, and if C is an item it gets bold plus the
     * icon in the item branch below.
     */
    private static void updateSelection(TypeMenu menu, OpenEstateType[] types) {
        final int idx = ArrayUtils.indexOf(types, menu.getType());
        if (idx > -1) {
            if (idx == types.length-1) {
                menu.setMenuSelectedExplicitly();
            }
            else {
                menu.setMenuSelected(true);
            }
        }
        else {
            menu.setMenuSelected(false);
        }

        // Items are marked whenever they appear anywhere in the path, without the last-index check
        // used for submenus.
        for (int i = 0; i < menu.getMenuComponentCount(); i++) {
            final Component component = menu.getMenuComponent(i);
            if (component instanceof TypeMenu) {
                updateSelection((TypeMenu)component, types);
            }
            else if (component instanceof TypeItem) {
                final TypeItem item = (TypeItem)component;
                if (ArrayUtils.indexOf(types, item.getType()) > -1) {
                    item.setItemSelected(true);
                }
                else {
                    item.setItemSelected(false);
                }
            }
        }
    }



    private class TypeMenu extends JMenu {

        private OpenEstateType type;


        public TypeMenu(OpenEstateType type) {
            super();
            build(type);
        }


        private void build(OpenEstateType type) {
            this.type = type;
            this.setText(StringUtils.defaultIfBlank(type.getTranslation(), type.name()));
            this.setMenuSelected(false);

            // Children are sorted the same case-insensitive way as the root level; a child with
            // its own children becomes a nested submenu so it stays expandable, and the others
            // become leaf items.
            final Map<String,OpenEstateType> sorted = new TreeMap<String,OpenEstateType>();
            for (OpenEstateType child : type.getChildTypes(false)) {
                sorted.put(child.getTranslation().toLowerCase(), child);
            }
            for (OpenEstateType child : sorted.values()) {
                if (child.hasChildTypes()) {
                    this.add(new TypeMenu(child));
                }
                else {
                    this.add(new TypeItem(child));
                }
            }

            this.addMenuKeyListener(new MenuKeyListener() {
                @Override
                public void menuKeyTyped(MenuKeyEvent e) {
                    //ignore event
                }

                @Override
                public void menuKeyPressed(MenuKeyEvent e) {
                    //ignore event
                }

                @Override
                public void menuKeyReleased(MenuKeyEvent e) {
                    // Key releases are ignored unless this submenu is selected in Swing's menu
                    // sense.
                    if (!isSelected()) return;
                    // Enter or Space picks the submenu's own type, so a non-leaf type can be
                    // chosen without descending into it.
                    if (KeyEvent.VK_ENTER == e.getKeyCode() ||
                            KeyEvent.VK_SPACE == e.getKeyCode()) {
                        EstateTypeMenu.this.setSelectedType(TypeMenu.this.type);
                        EstateTypeMenu.this.setVisible(false);
                    }
                }
            });

            this.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(final MouseEvent e) {
                    // Only a single left click counts; choosing a submenu this way selects its own
                    // type rather than one of its children.
                    if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
                        EstateTypeMenu.this.setSelectedType(TypeMenu.this.type);
                        EstateTypeMenu.this.setVisible(false);
                    }
                }
            });
        }


        private OpenEstateType getType() {
            return type;
        }


        private void setMenuSelected(boolean selected) {
            if (selected) {
                // Deriving from the current font keeps its family and size and only switches the
                // style.
                this.setFont(this.getFont().deriveFont(Font.BOLD));
            }
            else {
                this.setFont(this.getFont().deriveFont(Font.PLAIN));
            }
            // Always clears the icon, so setMenuSelectedExplicitly has to set the check icon after
            // calling this, not before.
            this.setIcon(null);
        }


        private void setMenuSelectedExplicitly() {
            setMenuSelected(true);
            this.setIcon(selectIcon);
        }
    }



    private class TypeItem extends JMenuItem implements ActionListener {

        private final OpenEstateType type;


        public TypeItem(OpenEstateType type) {
            super();
            this.type = type;
            build(this.type);
        }


        @Override
        public void actionPerformed(final ActionEvent e) {
            EstateTypeMenu.this.setSelectedType(type);
            EstateTypeMenu.this.setVisible(false);
        }


        private void build(OpenEstateType type) {
            this.setItemSelected(false);
            this.setText(StringUtils.defaultIfBlank(type.getTranslation(), type.name()));
            // The item listens to its own action events, which fire for mouse clicks and keyboard
            // activation alike.
            this.addActionListener(this);
        }


        private OpenEstateType getType() {
            return type;
        }


        private void setItemSelected(boolean selected) {
            if (selected) {
                this.setFont(this.getFont().deriveFont(Font.BOLD));
                this.setIcon(selectIcon);
            }
            else {
                this.setFont(this.getFont().deriveFont(Font.PLAIN));
                this.setIcon(null);
            }
        }
    }
}
