// Replaces org.openestate.io.immobiliare_it.xml.Kitchen of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "kitchen")
public enum Kitchen {
    @XmlEnumValue("abitabile") ABITABILE,
    @XmlEnumValue("angolo-cottura") ANGOLO_COTTURA,
    @XmlEnumValue("cucinotto") CUCINOTTO,
    @XmlEnumValue("semi-abitabile") SEMI_ABITABILE;
}
