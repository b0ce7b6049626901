// Replacement for org.openestate.io.openimmo.xml.UserDefinedAnyfield, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>user_defined_anyfield</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "user_defined_anyfield")
public class UserDefinedAnyfield {
    @XmlMixed @XmlAnyElement protected List<Object> content = new ArrayList<>();
    public List<Object> getContent() { return content; }
}
