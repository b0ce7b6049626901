// Replaces org.openestate.io.immoxml.xml.Land of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "land")
public class Land {
    @XmlAttribute(name = "iso_land")
    protected String isoLand;

    public String getIsoLand() {
        return isoLand;
    }

    public void setIsoLand(String value) {
        this.isoLand = value;
    }
}
