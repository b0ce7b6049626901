// Replacement for org.openestate.io.is24_xml.xml.WazObjektZustandTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WazObjektZustandTyp")
@XmlEnum
public enum WazObjektZustandTyp {

   ABBRUCHREIF,
   ERSTBEZUG,
   ERSTBEZUG_NACH_SANIERUNG,
   GEPFLEGT,
   MODERNISIERT,
   NACH_VEREINBARUNG,
   NEUWERTIG,
   RENOVIERUNGSBEDUERFTIG,
   SANIERT,
   UNBEKANNT,
   UNRENOVIERT,
   VOLLSTAENDIG_RENOVIERT;

}
