// Replaces org.openestate.io.immobiliare_it.xml.Heat of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "heat")
public enum Heat {
    @XmlEnumValue("autonomo") AUTONOMO,
    @XmlEnumValue("centralizzato") CENTRALIZZATO,
    @XmlEnumValue("teleriscaldamento") TELERISCALDAMENTO;
}
