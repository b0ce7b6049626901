// Replacement for org.openestate.io.openimmo.xml.WeitereAdresse, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>weitere_adresse</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "weitere_adresse")
public class WeitereAdresse {
    @XmlElement(name = "vorname") protected String vorname;
    @XmlElement(name = "name") protected String name;
    public String getVorname() { return vorname; }
    public void setVorname(String value) { this.vorname = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
}
