// Replaces org.openestate.io.immoxml.xml.UserDefinedSimplefield of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "user_defined_simplefield")
public class UserDefinedSimplefield {
    @XmlValue
    protected String content;
    @XmlAttribute
    protected String feldname;

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public String getFeldname() {
        return feldname;
    }

    public void setFeldname(String value) {
        this.feldname = value;
    }
}
