// Replaces org.openestate.io.immobiliare_it.xml.Garden of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "garden")
public enum Garden {
    @XmlEnumValue("comune") COMUNE,
    @XmlEnumValue("nessuno") NESSUNO,
    @XmlEnumValue("privato") PRIVATO;
}
