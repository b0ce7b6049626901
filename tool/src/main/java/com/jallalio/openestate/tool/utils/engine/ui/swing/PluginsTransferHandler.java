/*
 * Accepts file lists dropped onto the plugin dialog's components and installs or updates each XML
 * file through the engine singleton. Each installed pluggable is started right away, then the
 * owning dialog is repainted so that its list reloads.
 */
package com.jallalio.openestate.tool.utils.engine.ui.swing;

import com.jallalio.openestate.tool.utils.engine.PlugEngine;
import com.jallalio.openestate.tool.utils.engine.Pluggable;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.TransferHandler;

import org.apache.http.client.HttpClient;
import org.apache.log4j.Logger;

/**
 * Handles drag&drop operations for the plugins list, provided by {@link PluginDialog}.
 */
public class PluginsTransferHandler extends TransferHandler {

    private final static Logger LOGGER = Logger.getLogger(PluginsTransferHandler.class);

    /**
     * May be null; the repaint step after an import is then skipped.
     */
    private final JDialog dialog;
    /**
     * Passed to the engine for every install or update done by a drop.
     */
    private final HttpClient client;

    public PluginsTransferHandler(final JDialog dialog, final HttpClient client) {
        this.dialog = dialog;
        this.client = client;
    }

    /**
     * The drop is allowed as soon as any offered flavor is the platform file-list flavor; other
     * kinds of data, such as plain text, are refused.
     */
    public boolean canImport(final JComponent comp, @SuppressWarnings("rawtypes") final DataFlavor[] flavors) {
        // This component only works with drag&dropped files
        for (int i = 0; i < flavors.length; i++) {
            if (flavors[i].equals(DataFlavor.javaFileListFlavor)) {
                return true;
            }
        }
        return false;
    }

    public boolean importData(final JComponent c, final Transferable t) {
        final DataFlavor[] flavors = t.getTransferDataFlavors();
        // Tries each offered flavor in turn and handles only the first file-list flavor that
        // imports without an exception.
        for (int j = 0; j < flavors.length; j++) {
            try {
                if (flavors[j].equals(DataFlavor.javaFileListFlavor)) {
                    @SuppressWarnings("unchecked")
                    final List<File> files = ((List<File>) t.getTransferData(DataFlavor.javaFileListFlavor));
                    for (File file : files) {
                        // The check ignores case and matches names ending in "xml", so
                        // "PLUGIN.XML" passes but "plugin.txt" is skipped without an error.
                        if (!file.getName().toLowerCase().endsWith("xml")) {
                            continue;
                        }
                        // Installing and then starting happen one file at a time. If a later file
                        // fails, the earlier files stay installed and the loop moves on to the
                        // next flavor.
                        Pluggable p = PlugEngine.getInstance().installOrUpdate(client, file.toURI());
                        PlugEngine.getInstance().startPluggable(p);
                    }
                    if (dialog != null) {
                        dialog.repaint();
                    }
                    return true;
                }
            } catch (Exception ex) {
                PluginsTransferHandler.LOGGER.error(ex.getLocalizedMessage(), ex);
            }
        }
        return false;
    }
}
