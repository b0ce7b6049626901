// Replaces org.openestate.io.immobiliare_it.xml.Rental of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "rental")
public enum Rental {
    @XmlEnumValue("concordato") CONCORDATO,
    @XmlEnumValue("studenti") STUDENTI,
    @XmlEnumValue("transitorio") TRANSITORIO;
}
