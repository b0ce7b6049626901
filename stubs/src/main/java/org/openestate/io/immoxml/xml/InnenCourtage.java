// Replaces org.openestate.io.immoxml.xml.InnenCourtage of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "innen_courtage")
public class InnenCourtage {
    @XmlValue
    protected String content;
    @XmlAttribute(name = "mit_mwst")
    protected Boolean mitMwst;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public Boolean isMitMwst() {
        return mitMwst;
    }

    public void setMitMwst(Boolean value) {
        this.mitMwst = value;
    }
}
