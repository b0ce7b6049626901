// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.realestates;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The real estates of a user, as the webservice lists them.
 */
@XmlRootElement(name = "realEstates")
@XmlAccessorType(XmlAccessType.FIELD)
public class RealEstates {

    @XmlElementRef
    private List<RealEstate> realEstate;

    public List<RealEstate> getRealEstate() {
        if (realEstate == null) realEstate = new ArrayList<>();
        return realEstate;
    }
}
