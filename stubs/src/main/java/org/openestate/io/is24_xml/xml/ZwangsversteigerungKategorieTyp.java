// Replacement for org.openestate.io.is24_xml.xml.ZwangsversteigerungKategorieTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ZwangsversteigerungKategorieTyp")
@XmlEnum
public enum ZwangsversteigerungKategorieTyp {

   EFH_MFH,
   EIGENTUMSWOHNUNG,
   GARAGE_SONSTIGES,
   GEWERBE_ANLAGE,
   GRUNDSTUECK;

}
