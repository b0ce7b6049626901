/*
 * Supplies no setup forms by default; subclasses still have to provide getTitle().
 */
package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;

/**
 * A {@link SetupExtension} without forms unless overridden.
 */
public abstract class SetupAdapter implements SetupExtension {

    @Override
    public ImmoToolSetupDialog.AbstractForm[] getForms(ImmoToolProject project) {
        // Returns an empty array rather than null, so callers can iterate without a check.
        return new ImmoToolSetupDialog.AbstractForm[0];
    }
}
