// Replaces org.openestate.io.immobiliare_it.xml.types.SizeUnit of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "size-unit")
public enum SizeUnit {
    @XmlEnumValue("m2") M2;
}
