/*
 * Adds the agency plugin's section to the project setup dialog. getForms supplies four setup form
 * panels in a fixed order: general, geo, language and search. getTitle reuses the plugin's own
 * title as the section heading.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.extensions.SetupAdapter;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

@Extension
public class AgencySetupExtension extends SetupAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencySetupExtension.class);
	private static final I18n I18N = I18nFactory.getI18n(AgencySetupExtension.class);

	@Override
	public ImmoToolSetupDialog.AbstractForm[] getForms(ImmoToolProject project) {
		// Each call builds a new array with new panel instances, so no form state carries over
		// between calls. The project argument is not used.
		return new ImmoToolSetupDialog.AbstractForm[] {
				new AgencySetupGeneralPanel(),
				new AgencySetupGeoPanel(),
				new AgencySetupLanguagePanel(),
				new AgencySetupSearchPanel()
		};
	}

	@Override
	public String getTitle() {
		return AgencyPlugin.getInstance().getTitle();
	}

}
