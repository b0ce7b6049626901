/*
 * Contributes a manual menu to the main frame, holding two ShowManualAction instances that differ
 * only in their inWindow flag.
 */
package com.jallalio.openestate.tool.manual;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.extensions.FrameMenuExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The menu of the manual in the main frame.
 */
@Extension(points = FrameMenuExtension.class)
public class ManualFrameMenuExtension implements FrameMenuExtension {

    private static final I18n I18N = I18nFactory.getI18n(ManualFrameMenuExtension.class);

    @Override
    public JMenu createMenu() {
        final JMenu menu = new JMenu(StringUtils.capitalize(I18N.tr("manual")));
        // The second entry, with inWindow true, is labelled as the window variant.
        menu.add(new ShowManualAction(false));
        menu.add(new ShowManualAction(true));
        return menu;
    }

    /**
     * Show the manual in a tab of the main frame or in a window of its own.
     */
    private static class ShowManualAction extends AbstractI18nAction {

        private final boolean inWindow;

        private ShowManualAction(boolean inWindow) {
            this.inWindow = inWindow;
            // Called here because the label depends on inWindow, which must be set first. The
            // method is final, so no subclass override runs from the constructor.
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // With inWindow the main frame is passed as the second argument, otherwise null. The
            // first argument is always null.
            ImmoToolAppUtils.showManual(null, inWindow ? ImmoToolEnvironment.getFrame() : null);
        }

        @Override
        protected final void updateLocalization() {
            // For example, with an English translation the window entry reads Manual (window).
            setName(inWindow ?
                    StringUtils.capitalize(I18N.tr("manual")) + " (" + I18N.tr("window") + ")" :
                    StringUtils.capitalize(I18N.tr("manual")));
            setShortDescription(I18N.tr("Open the manual of this application."));
        }
    }
}
