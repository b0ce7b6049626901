// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CourtageInfo {

    private String courtage;
    private String courtageNote;
    private YesNoNotApplicableType hasCourtage;

    public void setCourtage(String value) { this.courtage = value; }
    public void setCourtageNote(String value) { this.courtageNote = value; }
    public YesNoNotApplicableType getHasCourtage() { return hasCourtage; }
    public void setHasCourtage(YesNoNotApplicableType value) { this.hasCourtage = value; }
}
