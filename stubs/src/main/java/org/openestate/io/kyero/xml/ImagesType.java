// Replacement for org.openestate.io.kyero.xml.ImagesType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>images_type</code> of the Kyero format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "images_type")
public class ImagesType {
    @XmlElement(name = "image") protected List<Image> image = new ArrayList<>();
    public List<Image> getImage() { return image; }
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Image {
        @XmlAttribute(name = "id") protected int id;
        @XmlElement(name = "url") protected URI url;
        @XmlElement(name = "title") protected LangType title;
        public int getId() { return id; }
        public void setId(int value) { this.id = value; }
        public URI getUrl() { return url; }
        public void setUrl(URI value) { this.url = value; }
        public LangType getTitle() { return title; }
        public void setTitle(LangType value) { this.title = value; }
        public void setUrl(URL value) { this.url = (value != null) ? URI.create(value.toExternalForm()) : null; }
    }
}
