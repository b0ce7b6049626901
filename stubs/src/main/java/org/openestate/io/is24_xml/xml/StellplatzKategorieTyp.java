// Replacement for org.openestate.io.is24_xml.xml.StellplatzKategorieTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StellplatzKategorieTyp")
@XmlEnum
public enum StellplatzKategorieTyp {

   AUSSEN_STELLPLATZ,
   CARPORT,
   DUPLEX,
   GARAGE,
   KEINE_ANGABE,
   PARKHAUS,
   TIEFGARAGE,
   TRUE;

}
