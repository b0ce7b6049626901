// Replaces org.openestate.io.immobiliare_it.xml.Status of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "status")
public enum Status {
    @XmlEnumValue("abitabile") ABITABILE,
    @XmlEnumValue("buono") BUONO,
    @XmlEnumValue("da-ristrutturare") DA_RISTRUTTURARE,
    @XmlEnumValue("discreto") DISCRETO,
    @XmlEnumValue("in-costruzione") IN_COSTRUZIONE,
    @XmlEnumValue("nd") ND,
    @XmlEnumValue("nuovo") NUOVO,
    @XmlEnumValue("ottimo") OTTIMO,
    @XmlEnumValue("ristrutturato") RISTRUTTURATO;
}
