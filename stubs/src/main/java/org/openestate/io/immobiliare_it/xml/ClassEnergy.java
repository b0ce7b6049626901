// Replaces org.openestate.io.immobiliare_it.xml.ClassEnergy of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "class-energy")
public enum ClassEnergy {
    @XmlEnumValue("a") A,
    @XmlEnumValue("b") B,
    @XmlEnumValue("c") C,
    @XmlEnumValue("d") D,
    @XmlEnumValue("e") E,
    @XmlEnumValue("f") F,
    @XmlEnumValue("g") G,
    @XmlEnumValue("a-plus") A_PLUS,
    @XmlEnumValue("esente") ESENTE;
}
