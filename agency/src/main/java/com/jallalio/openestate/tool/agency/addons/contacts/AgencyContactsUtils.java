/*
 * Glue between the agency and contacts plugins for search mandates: a lookup of the interests
 * handler of the open project, an action that opens an empty interest tab, and two renderers that
 * turn the status enums into translated text. The handler lookup goes through the relation
 * extension loaded for the current project. It therefore yields null whenever no project is open
 * or no matching extension is loaded, and callers have to check for that.
 */
package com.jallalio.openestate.tool.agency.addons.contacts;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.AgencyPermission;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestOffer;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.utils.AbstractRenderer;

import java.awt.event.ActionEvent;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyContactsExtension;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;

/**
 * Helpers of the relation between the agency and the contacts plugin.
 */
public final class AgencyContactsUtils {

    private static final I18n I18N = I18nFactory.getI18n(AgencyContactsUtils.class);

    /**
     * Holds only static members and nested classes and is never instantiated.
     */
    private AgencyContactsUtils() {
    }

    /**
     * Get the handler of the interests in the open project.
     *
     * @return interests handler or <code>null</code>, if the project has no interests
     */
    public static DbAgencyInterestsHandler getInterestsHandler() {
        // loadByProject returns null for a missing project or when no loaded relation extension is
        // a DbAgencyContactsExtension; the ternary passes that null on instead of failing.
        final DbAgencyContactsExtension ext = DbAgencyContactsExtension.loadByProject(ImmoToolProject.getAppInstance());
        return (ext != null) ? ext.getInterestsHandler() : null;
    }

    /**
     * An action, that opens the form of a new search mandate.
     */
    public static final class InterestFormAction extends AbstractI18nAction {

        private static final long serialVersionUID = 1L;

        public InterestFormAction() {
            super();
            // The enabled state is decided once, at construction, from the user's INTERESTS_EDIT
            // permission; actionPerformed does not check it again.
            setEnabled(AgencyPlugin.isUserAllowedTo(AgencyPermission.INTERESTS_EDIT));
            // Sets the translated name and description through updateLocalization below.
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            // Without an open project there is no database driver to load from, so the action does
            // nothing.
            if (project == null) {
                return;
            }
            // The tab is created and shown first; loading from the project database only starts
            // after it is on screen.
            final AgencyInterestViewPanel panel = AgencyInterestViewPanel.createTab();
            ImmoToolAppUtils.showTab(panel);
            panel.loadInBackground(project.getDbDriver());
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("new search mandate")));
            setShortDescription(I18N.tr("Add a new search mandate."));
        }
    }

    /**
     * Renders the status of an offer to an interested person.
     */
    public static class InterestOfferStatusRenderer extends AbstractRenderer {

        private static final long serialVersionUID = 1L;

        public InterestOfferStatusRenderer() {
            super();
        }

        @Override
        protected void initValue(Object value) {
            // Any value that is not an offer status, including null, shows the renderer's empty
            // value.
            setText((value instanceof DbAgencyInterestOffer.Status)
                    ? ((DbAgencyInterestOffer.Status) value).getTranslation() : getEmptyValue());
        }
    }

    /**
     * Renders the status of a search mandate.
     */
    public static class InterestStatusRenderer extends AbstractRenderer {

        private static final long serialVersionUID = 1L;

        /**
         * emptyValue is the text shown when the cell holds no interest status, for example "-" in
         * the interest table.
         */
        public InterestStatusRenderer(String emptyValue) {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value) {
            // Any value that is not an interest status, including null, falls back to the empty
            // value given to the constructor.
            setText((value instanceof DbAgencyInterest.Status)
                    ? ((DbAgencyInterest.Status) value).getTranslation() : getEmptyValue());
        }
    }
}
