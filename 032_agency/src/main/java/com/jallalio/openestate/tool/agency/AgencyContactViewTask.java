package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;

import org.jdesktop.application.ResourceMap;

/**
 * Loads and shows detail information of a contact.
 */
public class AgencyContactViewTask extends ImmoToolTask<AgencyContactViewPanel> {

    private ResourceMap resourceMap;
    private long agentContactId;
    private boolean selectTab;

    /**
     * Load detail information of a contact.
     *
     * @param agentContactId Unique Id of the contact.
     */
    public AgencyContactViewTask(long agentContactId) {
        this(agentContactId, true);
    }

    /**
     * Load detail information of a contact.
     *
     * @param agentContactId Unique Id of the contact.
     * @param selectTab Should the generated tab automatically be selected?
     */
    public AgencyContactViewTask(long agentContactId, boolean selectTab) {
        this.agentContactId = agentContactId;
        this.selectTab = selectTab;
        resourceMap = ImmoToolUtils.getResourceMap(AgencyContactViewTask.class);
        setTitle(resourceMap.getString("title", this.agentContactId));
    }

    @Override
    protected AgencyContactViewPanel executeTask() throws Exception {
        // Ids of zero or below are rejected before any lookup; the exception reaches failed(),
        // which shows the error dialog.
        if (agentContactId <= 0) {
            throw new Exception(resourceMap.getString("error.contactIsInvalid", agentContactId));
        }

        // check, if the contact has already been loaded
        String tabTitle = AgencyContactViewPanel.getInstanceTabTitle(agentContactId);
        // A contact already open in a tab is not loaded a second time; that tab is only brought to
        // front when selectTab is set.
        if (ImmoToolUtils.hasPanel(tabTitle)) {
            if (selectTab) ImmoToolUtils.selectPanel(tabTitle);
            return null;
        }

        // ... otherwise load the contact from database
        AgencyContact contact = AgencyContact.loadContact(agentContactId);
        if (contact == null) {
            throw new Exception(resourceMap.getString("error.contactNotFound", agentContactId));
        } else {
            return new AgencyContactViewPanel(contact);
        }
    }

    @Override
    protected void failed(Throwable e) {
        super.failed(e);
        ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantLoadProfile"), e);
    }

    @Override
    protected void succeeded(AgencyContactViewPanel result) {
        super.succeeded(result);
        // A null result means the contact's tab already existed, so no new panel is added.
        if (result != null) {
            ImmoToolUtils.showPanel(result, selectTab);
        }
    }

}
