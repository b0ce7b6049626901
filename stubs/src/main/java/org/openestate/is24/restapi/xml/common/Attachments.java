// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The attachments of a real estate, as the webservice lists them.
 */
@XmlRootElement(name = "attachments")
@XmlAccessorType(XmlAccessType.FIELD)
public class Attachments {

    @XmlElementRef
    private List<Attachment> attachment;

    public List<Attachment> getAttachment() {
        if (attachment == null) attachment = new ArrayList<>();
        return attachment;
    }
}
