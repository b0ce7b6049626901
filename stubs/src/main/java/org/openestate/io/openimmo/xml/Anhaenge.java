// Replacement for org.openestate.io.openimmo.xml.Anhaenge, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>anhaenge</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "anhaenge")
public class Anhaenge {
    @XmlElement(name = "anhang") protected List<Anhang> anhang = new ArrayList<>();
    public List<Anhang> getAnhang() { return anhang; }
}
