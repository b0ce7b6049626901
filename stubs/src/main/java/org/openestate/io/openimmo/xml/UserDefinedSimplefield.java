// Replacement for org.openestate.io.openimmo.xml.UserDefinedSimplefield, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Element <code>user_defined_simplefield</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "user_defined_simplefield")
public class UserDefinedSimplefield {
    @XmlValue protected String content;
    @XmlAttribute(name = "feldname") protected String feldname;
    public String getContent() { return content; }
    public void setContent(String value) { this.content = value; }
    public String getFeldname() { return feldname; }
    public void setFeldname(String value) { this.feldname = value; }
}
