// Replacement for org.openestate.io.kyero.xml.KyeroType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>kyero</code> of the Kyero format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kyero")
public class KyeroType {
    @XmlElement(name = "feed_version") protected String feedVersion;
    @XmlElement(name = "feed_generated") protected Calendar feedGenerated;
    public String getFeedVersion() { return feedVersion; }
    public void setFeedVersion(String value) { this.feedVersion = value; }
    public Calendar getFeedGenerated() { return feedGenerated; }
    public void setFeedGenerated(Calendar value) { this.feedGenerated = value; }
}
