package com.jallalio.openestate.tool.manual;

import java.awt.Window;
import java.io.File;
import java.io.IOException;

import javax.swing.JDialog;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A window, that shows the manual beside the window it was called from.
 */
public class ManualViewDialog extends JDialog {

    private static final I18n I18N = I18nFactory.getI18n(ManualViewDialog.class);

    private final ManualViewPanel panel;

    private ManualViewDialog(Window parent) {
        // Modeless, so the parent window stays usable while the manual is open beside it.
        super(parent, StringUtils.capitalize(I18N.tr("manual")), ModalityType.MODELESS);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The panel's own doClose does nothing; overriding it here lets the panel's Close button
        // dispose this dialog.
        panel = new ManualViewPanel() {
            @Override
            public void doClose() {
                dispose();
            }
        };
        setContentPane(panel);
        setSize(900, 650);
        setLocationRelativeTo(parent);
    }

    /**
     * Get the panel, that shows the manual.
     *
     * @return panel
     */
    public ManualViewPanel getPanel() {
        return panel;
    }

    /**
     * Show the manual in a new window.
     *
     * @param anchor section to show, or {@code null} for the first section
     * @param epub   epub file of the manual
     * @param parent parent window
     * @return the shown window
     * @throws IOException if the manual can't be read
     */
    public static ManualViewDialog showDialog(String anchor, File epub, Window parent) throws IOException {
        final ManualViewDialog dialog = new ManualViewDialog(parent);
        // Loaded before setVisible, so if reading fails the IOException reaches the caller and the
        // dialog is never shown.
        dialog.getPanel().load(epub, anchor);
        dialog.setVisible(true);
        return dialog;
    }
}
