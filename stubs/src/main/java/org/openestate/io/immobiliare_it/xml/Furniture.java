// Replaces org.openestate.io.immobiliare_it.xml.Furniture of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "furniture")
public enum Furniture {
    @XmlEnumValue("arredato") ARREDATO,
    @XmlEnumValue("non-arredato") NON_ARREDATO,
    @XmlEnumValue("parzialmente-arredato") PARZIALMENTE_ARREDATO;
}
