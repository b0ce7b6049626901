// Replacement for org.openestate.io.trovit.xml.Trovit, written from the callers in this project.
package org.openestate.io.trovit.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>trovit</code> of the Trovit format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "trovit")
public class Trovit {
    @XmlElement(name = "ad") protected List<AdType> ad = new ArrayList<>();
    public List<AdType> getAd() { return ad; }
}
