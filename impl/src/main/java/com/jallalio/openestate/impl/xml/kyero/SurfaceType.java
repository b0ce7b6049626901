/*
 * JAXB binding for surfaceType with two optional whole numbers, built and plot. They are kept as
 * BigInteger so digits of any length parse, and an absent element leaves its field null.
 */
package com.jallalio.openestate.impl.xml.kyero;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder leaves the order of the child elements unspecified.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "surfaceType", propOrder = {
})
public class SurfaceType {

    protected BigInteger built;
    protected BigInteger plot;

    public BigInteger getBuilt() {
        return built;
    }

    public void setBuilt(BigInteger value) {
        this.built = value;
    }

    public BigInteger getPlot() {
        return plot;
    }

    public void setPlot(BigInteger value) {
        this.plot = value;
    }

}
