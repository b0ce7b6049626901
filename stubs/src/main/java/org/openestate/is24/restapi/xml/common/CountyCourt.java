// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CountyCourt {

    private String courtNumber;
    private String name;

    public void setCourtNumber(String value) { this.courtNumber = value; }
    public void setName(String value) { this.name = value; }
}
