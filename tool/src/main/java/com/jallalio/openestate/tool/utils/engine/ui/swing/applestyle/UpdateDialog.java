/*
 * Lists the plugins that the plugin engine reports as updatable, preselects all of them, and on
 * request installs and starts each selected one. The constructor does the update check itself, so
 * building the dialog already needs the HTTP client and can fail with its checked exceptions. A
 * click on the update button works through the selection, reports failures one plugin at a time,
 * then closes the dialog and repaints the parent.
 */
package com.jallalio.openestate.tool.utils.engine.ui.swing.applestyle;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.engine.PlugEngine;
import com.jallalio.openestate.tool.utils.engine.PlugEngineException;
import com.jallalio.openestate.tool.utils.engine.Pluggable;
import com.jallalio.openestate.tool.utils.engine.ui.swing.Messages;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.IOException;
import java.net.URISyntaxException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.client.HttpClient;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * Lists the plugins of the {@link PluginDialog}, for which the plugin engine finds an update, and installs the
 * selected ones.
 */
public class UpdateDialog extends JDialog {

    private final static Logger LOGGER = Logger.getLogger(UpdateDialog.class);

    /** The plugins with an update; the {@link PluginDialog} shows this dialog only, if it holds any. */
    JList list;

    /**
     * The checked exceptions can only come from the update check below; every other step just
     * builds Swing components.
     */
    public UpdateDialog(final PluginDialog parent, final HttpClient client)
            throws IOException, ParserConfigurationException, SAXException, URISyntaxException {
        // Modal to the plugin dialog, so the user can't act on the plugin list while updates are
        // chosen or installed.
        super(parent, true);
        setName("UpdateDialog");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        final DefaultListModel model = new DefaultListModel();
        for (Pluggable pluggable : PlugEngine.getInstance().checkForUpdates(client)) {
            model.addElement(pluggable);
        }
        list = new JList(model);
        list.setCellRenderer(new PluginCellRenderer());
        list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Selects every row from 0 to the last index, so by default all found updates are
        // installed.
        list.setSelectionInterval(0, model.getSize() - 1);

        final JButton updateButton = new JButton();
        updateButton.setName("UpdateDialog_updateButton");
        // The work runs on the event thread inside the listener, so the dialog stays unresponsive
        // until every selected plugin is done.
        updateButton.addActionListener(e -> {
            for (Object value : list.getSelectedValuesList()) {
                final Pluggable pluggable = (Pluggable) value;
                // Installs from the plugin's URI and starts the result; a failure is logged and
                // shown for that plugin only, and the loop goes on with the next one.
                try {
                    PlugEngine.getInstance().startPluggable(
                            PlugEngine.getInstance().installOrUpdate(client, pluggable.getURI()));
                } catch (PlugEngineException ex) {
                    LOGGER.error(ex.getLocalizedMessage(), ex);
                    ImmoToolUtils.showMessageErrorDialog(
                            Messages.getMap().getString("error.installError", pluggable.getName()), ex);
                }
            }
            // Closes the dialog after the loop whether or not any install failed; the parent is
            // repainted so it can show the new plugin state.
            dispose();
            parent.repaint();
        });
        final JButton closeButton = new JButton();
        closeButton.setName("UpdateDialog_closeButton");
        closeButton.addActionListener(e -> dispose());

        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(updateButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Called after all components are named and added; the buttons are created here without
        // any text.
        Messages.getMap().injectComponents(this);
        pack();
        setLocationRelativeTo(parent);
    }
}
