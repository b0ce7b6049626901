/*
 * Plugs the offline EPUB manual into the application's manual extension point and opens it either
 * in a dialog or in a main tab. A help key, when given, becomes the anchor of the section to open,
 * taken as its enum name in lower case. Both entry points return true on success; on any exception
 * they log it, show an error dialog and return false.
 */
package com.jallalio.openestate.tool.manual;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolFrame;
import com.jallalio.openestate.tool.ImmoToolHelpKey;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.extensions.ManualAdapter;
import com.jallalio.openestate.tool.extensions.ManualExtension;
import com.jallalio.openestate.tool.gui.AbstractMainTab;

import java.awt.Window;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Offline manual.
 */
@Extension(points = ManualExtension.class)
public class OfflineManualExtension extends ManualAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(OfflineManualExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(OfflineManualExtension.class);

    public static final String NAME = "offline";

    public OfflineManualExtension() {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return "Offline-Handbuch";
    }

    @Override
    public boolean showManualDialog(ImmoToolHelpKey key, Window parent) {
        boolean result;
        try {
            // Without a key a null anchor is passed; the book file comes from the plugin.
            ManualViewDialog.showDialog(key != null ? key.name().toLowerCase() : null,
                    ManualPlugin.getEpubFile(), parent);
            result = true;
        } catch (Exception ex) {
            LOGGER.error("Can't open manual dialog!", ex);
            ImmoToolUtils.showMessageErrorDialog("Can't open manual dialog!", ex, parent);
            result = false;
        }
        return result;
    }

    @Override
    public boolean showManualTab(ImmoToolHelpKey key) {
        boolean result;
        // Move to selected section
        if (key != null) {
            // Runs before the try and uses the plugin's shared navigation with this extension as
            // sender. If the book has no entry for the anchor, navigate only logs a warning and
            // the tab still opens at its current page.
            ManualPlugin.getNavigation().navigate(key.name().toLowerCase(), this);
        }
        try {
            // Select manual-frame-sidebar, if an application frame is available
            ImmoToolFrame frame = ImmoToolApp.getAppFrame();
            if (frame != null) {
                frame.selectSidebar(ManualFrameSidebarExtension.class);
            }
            // Show manual tab
            AbstractMainTab tab = ImmoToolAppUtils.getTab(ManualPanel.class);
            if (tab != null) {
                ImmoToolAppUtils.selectTab(tab);
            } else {
                ImmoToolAppUtils.showTab(ManualPanel.createTab());
            }
            result = true;
        } catch (Exception ex) {
            LOGGER.error("Can't open manual tab!", ex);
            ImmoToolUtils.showMessageErrorDialog("Can't open manual tab!", ex);
            result = false;
        }
        return result;
    }
}
