// Replacement for org.openestate.io.is24_xml.xml.GaragenKategorieTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GaragenKategorieTyp")
@XmlEnum
public enum GaragenKategorieTyp {

   AUSSENSTELLPLATZ,
   CARPORT,
   DUPLEX,
   GARAGE,
   KEINE_ANGABE,
   PARKHAUS,
   TIEFGARAGE;

}
