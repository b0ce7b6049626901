// Replacement for org.openestate.io.trovit.xml.PictureType, written from the callers in this project.
package org.openestate.io.trovit.xml;

import java.net.URI;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>picture_type</code> of the Trovit format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "picture_type")
public class PictureType {
    @XmlElement(name = "picture_url") protected URI pictureUrl;
    @XmlElement(name = "picture_title") protected String pictureTitle;
    @XmlAttribute(name = "featured") protected Boolean featured;
    public URI getPictureUrl() { return pictureUrl; }
    public void setPictureUrl(URI value) { this.pictureUrl = value; }
    public String getPictureTitle() { return pictureTitle; }
    public void setPictureTitle(String value) { this.pictureTitle = value; }
    public Boolean getFeatured() { return featured; }
    public void setFeatured(Boolean value) { this.featured = value; }
}
