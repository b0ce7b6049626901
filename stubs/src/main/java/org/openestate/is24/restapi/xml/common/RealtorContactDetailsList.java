// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The contacts of a user, as the webservice lists them.
 */
@XmlRootElement(name = "realtorContactDetailsList")
@XmlAccessorType(XmlAccessType.FIELD)
public class RealtorContactDetailsList {

    @XmlElement(name = "realtorContactDetails")
    private List<RealtorContactDetails> contacts;

    public List<RealtorContactDetails> getRealtorContactDetails() {
        if (contacts == null) contacts = new ArrayList<>();
        return contacts;
    }
}
