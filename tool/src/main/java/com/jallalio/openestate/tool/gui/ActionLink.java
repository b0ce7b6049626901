package com.jallalio.openestate.tool.gui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * A label, that works like a hyperlink and notifies a listener, when it was clicked.
 */
public class ActionLink extends JLabel {

    /**
     * Initialize the link.
     *
     * @param text     text of the link
     * @param listener listener, that is notified when the link was clicked
     */
    public ActionLink(String text, final ActionListener listener) {
        // Clicking fires the listener with this label as the event source and the label's current
        // text as the action command, so a later setText changes the command.
        super(text);
        setForeground(new java.awt.Color(0, 0, 153));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A null listener is allowed; the link then shows the hand cursor but does nothing
                // when clicked.
                if (listener != null) {
                    listener.actionPerformed(new ActionEvent(ActionLink.this, ActionEvent.ACTION_PERFORMED, getText()));
                }
            }
        });
    }
}
