// Replacement for org.openestate.io.kyero.xml.FeaturesType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>features_type</code> of the Kyero format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "features_type")
public class FeaturesType {
    @XmlElement(name = "feature") protected List<String> feature = new ArrayList<>();
    public List<String> getFeature() { return feature; }
}
