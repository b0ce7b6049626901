// Replacement for org.openestate.io.is24_xml.xml.AusstattungsqualitaetsTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AusstattungsqualitaetsTyp")
@XmlEnum
public enum AusstattungsqualitaetsTyp {

   EINFACH,
   GEHOBEN,
   LUXUS,
   NORMAL;

}
