// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;


import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class FeaturesType {

    @XmlElement(name = "feature")
    private List<String> feature;

    public List<String> getFeature() {
        if (feature == null) feature = new ArrayList<>();
        return feature;
    }
}
