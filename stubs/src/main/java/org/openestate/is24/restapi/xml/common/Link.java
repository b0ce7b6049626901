// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.net.URI;
import java.net.URL;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "link")
@XmlAccessorType(XmlAccessType.FIELD)
public class Link extends Attachment {

    private String url;

    public void setUrl(URL value) { this.url = (value != null ? value.toString() : null); }
    public void setUrl(URI value) { this.url = (value != null ? value.toString() : null); }
}
