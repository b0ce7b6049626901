// Replacement for org.openestate.io.trovit.xml.Ad, written from the callers in this project.
package org.openestate.io.trovit.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>ad</code> of the Trovit format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ad")
public class Ad {
    @XmlElement(name = "id") protected String id;
    @XmlElement(name = "url") protected String url;
    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getUrl() { return url; }
    public void setUrl(String value) { this.url = value; }
}
