// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "picture")
@XmlAccessorType(XmlAccessType.FIELD)
public class Picture extends Attachment {

    private Boolean floorplan;
    private Boolean titlePicture;

    public void setFloorplan(Boolean value) { this.floorplan = value; }
    public void setTitlePicture(Boolean value) { this.titlePicture = value; }
}
