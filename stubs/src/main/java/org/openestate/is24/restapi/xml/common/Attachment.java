// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({Picture.class, PDFDocument.class, StreamingVideo.class, Link.class})
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Attachment {

    @XmlAttribute
    private Long id;
    private String title;

    public Long getId() { return id; }
    public void setId(Long value) { this.id = value; }
    public String getTitle() { return title; }
    public void setTitle(String value) { this.title = value; }
}
