package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsExtension;
import com.jallalio.openestate.tool.extensions.ProjectAdapter;
import com.jallalio.openestate.tool.extensions.ProjectExtension;

import org.pf4j.Extension;

/**
 * Joins the contacts plugin to the opened project: the database extension for the project's driver is chosen on
 * opening and released on closing.
 */
@Extension(points = ProjectExtension.class)
public class ContactsProjectExtension extends ProjectAdapter {

    @Override
    public void close(ImmoToolProject project) {
        // Cleared on closing, so plugin actions created afterwards are disabled and the required
        // procedures and views are null.
        ContactsPlugin.setDbContactsExtension(null);
    }

    @Override
    public void open(ImmoToolProject project) {
        ContactsPlugin.setDbContactsExtension(DbContactsExtension.loadByProject(project));
    }
}
