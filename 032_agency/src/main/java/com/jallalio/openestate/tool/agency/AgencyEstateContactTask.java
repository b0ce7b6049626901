package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

/**
 * Assign some estates to a contact person
 */
public class AgencyEstateContactTask extends ImmoToolTask<Boolean> {

    private long contactId;
    
    private final AgencyEstate[] estates;
    private final Long[] estateIds;

    /**
     * Assign some estates to a contact person
     *
     * @param estateIds Ids of estates that should be updated.
     * @param contactId ID of a contact person.
     */
    public AgencyEstateContactTask(Long[] estateIds, long contactId) {
        this.contactId = contactId;
        this.estates = null;
        // Only one of estates and estateIds is ever set; the other stays null, and getEstates()
        // checks them in that order.
        this.estateIds = (Long[]) ArrayUtils.clone(estateIds);
    }

    /**
     * Assign some estates to a contact person
     *
     * @param estates Estates that should be updated.
     * @param contactId ID of a contact person.
     */
    public AgencyEstateContactTask(AgencyEstate[] estates, long contactId) {
        this.contactId = contactId;
        this.estates = (AgencyEstate[]) ArrayUtils.clone(estates);
        this.estateIds = null;
    }

    /**
     * Given estates win over ids. Ids that load no estate are skipped, and when both arrays are
     * null the list is empty, so nothing is stored.
     */
    private List<AgencyEstate> getEstates() throws ImmoToolDbException {
        List<AgencyEstate> estateList = new ArrayList<AgencyEstate>();
        if (estates != null) {
            estateList.addAll(Arrays.asList(estates));
        } else if (estateIds != null) {
            for (Long estateId : estateIds) {
                AgencyEstate estate = AgencyEstate.loadEstate(estateId);
                if (estate != null) estateList.add(estate);
            }
        }
        return estateList;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        for (AgencyEstate estate : getEstates()) {
            setMessage("#" + estate.getIdNr());
            // A positive id is stored with a prefix, e.g. 42 becomes "AgentContact.42"; zero or
            // below removes the assignment.
            if (contactId > 0) {
                estate.setContactId("AgentContact." + contactId);
            } else {
                estate.setContactId(null);
            }
            estate.store();
            // Only after storing, and only for exported estates with status VERMITTLUNG, is the
            // change registered for the export list.
            if (estate.isExportEnabled() && "VERMITTLUNG".equalsIgnoreCase(estate.getStatus())) {
                AgencyExportList.registerChanges(estate, "update");
            }
        }
        return true;
    }

    protected void setContactId(long contactId) {
        this.contactId = contactId;
    }

    
}
