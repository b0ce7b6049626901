package com.jallalio.openestate.tool.gui;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import org.apache.commons.lang3.StringUtils;

/**
 * A button, that offers options in a popup menu and shows the selected ones as its text.
 */
public class DefaultSelectButton extends JButton {

    /**
     * Only one option may be selected.
     */
    public static final int SINGLE_SELECTION = 0;
    /**
     * Any number of options may be selected.
     */
    public static final int MULTIPLE_SELECTION = 1;

    /**
     * Only read when options are added: check boxes in MULTIPLE_SELECTION mode, radio items for
     * any other value.
     */
    private final int mode;
    private final JPopupMenu menu = new JPopupMenu();
    private final ButtonGroup group = new ButtonGroup();
    /**
     * Insertion order is kept, so selected keys and the shown text follow the order in which
     * options were added.
     */
    private final Map<String, AbstractButton> options = new LinkedHashMap<>();
    /**
     * Kept so that options added later also get listeners registered before them.
     */
    private final List<ActionListener> menuItemListeners = new ArrayList<>();
    private String emptyText = "";

    /**
     * Initialize the button.
     *
     * @param mode {@link #SINGLE_SELECTION} or {@link #MULTIPLE_SELECTION}
     */
    public DefaultSelectButton(int mode) {
        super();
        this.mode = mode;
        // Opens the popup directly below the button, left-aligned with it.
        addActionListener(e -> menu.show(this, 0, getHeight()));
    }

    /**
     * Add a listener, that is notified, when an option was selected or deselected.
     *
     * @param listener the listener
     */
    public void addMenuItemListener(ActionListener listener) {
        // Registered on existing items and stored for later ones, so it does not matter whether
        // this or addOption is called first.
        menuItemListeners.add(listener);
        for (AbstractButton item : options.values()) {
            item.addActionListener(listener);
        }
    }

    /**
     * Add an option.
     *
     * @param key  key of the option
     * @param text text of the option
     */
    public void addOption(String key, String text) {
        final AbstractButton item = (mode == MULTIPLE_SELECTION) ? new JCheckBoxMenuItem(text) : new JRadioButtonMenuItem(text);
        if (mode != MULTIPLE_SELECTION) {
            // Grouped radio items deselect each other, so at most one option is selected in single
            // mode.
            group.add(item);
        }
        // Only user clicks refresh the text; setSelected and clearSelection leave it unchanged
        // until updateText is called.
        item.addActionListener(e -> updateText());
        for (ActionListener listener : menuItemListeners) {
            item.addActionListener(listener);
        }
        options.put(key, item);
        menu.add(item);
    }

    /**
     * Deselect all options.
     */
    public void clearSelection() {
        // A grouped radio item stays selected on setSelected(false), so the group must be cleared;
        // the loop then covers check boxes.
        group.clearSelection();
        for (AbstractButton item : options.values()) {
            item.setSelected(false);
        }
    }

    /**
     * Get the key of the first selected option.
     *
     * @return key, or {@code null} if no option is selected
     */
    public String getSelectedKey() {
        final String[] keys = getSelectedKeys();
        // The first selected option in insertion order; in single mode it is the only one.
        return (keys.length > 0) ? keys[0] : null;
    }

    /**
     * Get the keys of the selected options.
     *
     * @return keys of the selected options
     */
    public String[] getSelectedKeys() {
        final List<String> keys = new ArrayList<>();
        for (Map.Entry<String, AbstractButton> option : options.entrySet()) {
            if (option.getValue().isSelected()) {
                keys.add(option.getKey());
            }
        }
        return keys.toArray(new String[0]);
    }

    /**
     * Tell, if an option is selected.
     *
     * @param key key of the option
     * @return true, if the option is selected
     */
    public boolean hasSelection(String key) {
        final AbstractButton item = options.get(key);
        // An unknown key counts as not selected.
        return item != null && item.isSelected();
    }

    /**
     * Set the text, that is shown, when no option is selected.
     *
     * @param emptyText the text
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * Select or deselect an option.
     *
     * @param key      key of the option
     * @param selected select the option
     */
    public void setSelected(String key, boolean selected) {
        final AbstractButton item = options.get(key);
        // Unknown keys are ignored.
        if (item != null) {
            item.setSelected(selected);
        }
    }

    /**
     * Show the texts of the selected options, or the empty text.
     */
    public void updateText() {
        final List<String> texts = new ArrayList<>();
        for (AbstractButton item : options.values()) {
            if (item.isSelected()) {
                texts.add(item.getText());
            }
        }
        // Options "a" and "b" selected give "a, b".
        setText(texts.isEmpty() ? emptyText : StringUtils.join(texts, ", "));
    }
}
