/*
 * JAXB binding for kyeroType that holds the feed version and its generation time, written in the
 * order feed_version then feed_generated as propOrder fixes. Field access means JAXB reads and
 * writes the fields directly, so the getters and setters serve other callers.
 */
package com.jallalio.openestate.impl.xml.kyero;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kyeroType", propOrder = {
    "feedVersion",
    "feedGenerated"
})
public class KyeroType {

    // A required element whose text passes through Adapter12 in both directions.
    @XmlElement(name = "feed_version", required = true)
    @XmlJavaTypeAdapter(Adapter12 .class)
    protected String feedVersion;
    // type = String.class marks the XML side as text, which Adapter5 turns into a Calendar; if the
    // element is absent, the field stays null.
    @XmlElement(name = "feed_generated", type = String.class)
    @XmlJavaTypeAdapter(Adapter5 .class)
    protected Calendar feedGenerated;

    public String getFeedVersion() {
        return feedVersion;
    }

    public void setFeedVersion(String value) {
        this.feedVersion = value;
    }

    public Calendar getFeedGenerated() {
        return feedGenerated;
    }

    public void setFeedGenerated(Calendar value) {
        this.feedGenerated = value;
    }

}
