package com.jallalio.openestate.impl.xml.kyero;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Marked required in the schema, yet the list may still be empty; the getter creates it lazily
 * when first read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "featuresType", propOrder = {
    "feature"
})
public class FeaturesType {

    @XmlElement(required = true)
    protected List<String> feature;

    /**
     * Gets the value of the feature property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the feature property.</p>
     *
     * <p>Objects of the following type are allowed in the list
     * {@link String }
     *
     */
    public List<String> getFeature() {
        // Created on demand so callers can add to it directly; there is no setter.
        if (feature == null) {
            feature = new ArrayList<String>();
        }
        return this.feature;
    }

}
