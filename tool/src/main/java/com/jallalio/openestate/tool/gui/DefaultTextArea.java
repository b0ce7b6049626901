package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.DefaultEditorKit;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A text area, that wraps its lines and offers a popup menu to cut, copy and paste.
 */
public class DefaultTextArea extends JTextArea {

    private static final I18n I18N = I18nFactory.getI18n(DefaultTextArea.class);

    /**
     * Initialize the text area.
     */
    public DefaultTextArea() {
        super();
        setLineWrap(true);
        // Wraps at word boundaries, which the scroll pane needs because it never scrolls
        // horizontally.
        setWrapStyleWord(true);
        // No popup is set yet, so getPopupMenu builds a new one here.
        setComponentPopupMenu(getPopupMenu());
    }

    /**
     * Put the text area into a scroll pane.
     *
     * @return scroll pane with this text area
     */
    public JScrollPane createScrollPane() {
        // No horizontal scrollbar; long lines rely on the line wrapping set in the constructor.
        return new JScrollPane(this, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }

    /**
     * Create an action, that prints the text.
     *
     * @return print action
     */
    public Action getPrintAction() {
        final AbstractI18nAction action = new AbstractI18nAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    print();
                } catch (PrinterException ex) {
                    // A failed print shows an error dialog over this text area instead of
                    // throwing.
                    ImmoToolUtils.showMessageErrorDialog(I18N.tr("Printing failed!"), ex, DefaultTextArea.this);
                }
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("print text")));
            }
        };
        // Sets the name once at creation, so the action is labeled before its first use.
        action.updateLocalization();
        action.setSmallIcon(ImmoToolEnvironment.getResourceIcon("print.png", 16));
        return action;
    }

    /**
     * Get the popup menu of the text area.
     *
     * @return popup menu
     */
    public JPopupMenu getPopupMenu() {
        // Returns the installed menu, so repeated calls never build a second one.
        if (getComponentPopupMenu() != null) {
            return getComponentPopupMenu();
        }
        final JPopupMenu menu = new JPopupMenu();
        // The editor kit actions work on the focused text component, not necessarily on this one.
        menu.add(new DefaultEditorKit.CutAction()).setText(StringUtils.capitalize(I18N.tr("cut")));
        menu.add(new DefaultEditorKit.CopyAction()).setText(StringUtils.capitalize(I18N.tr("copy")));
        menu.add(new DefaultEditorKit.PasteAction()).setText(StringUtils.capitalize(I18N.tr("paste")));
        menu.addSeparator();
        menu.add(new javax.swing.AbstractAction(StringUtils.capitalize(I18N.tr("select all"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Focus is requested first so that the selection is shown in this area.
                requestFocusInWindow();
                selectAll();
            }
        });
        return menu;
    }
}
