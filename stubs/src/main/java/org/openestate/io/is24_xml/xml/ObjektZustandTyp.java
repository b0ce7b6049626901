// Replacement for org.openestate.io.is24_xml.xml.ObjektZustandTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ObjektZustandTyp")
@XmlEnum
public enum ObjektZustandTyp {

   ABBRUCHREIF,
   ERSTBEZUG,
   ERSTBEZUG_NACH_SANIERUNG,
   GEPFLEGT,
   KEINE_ANGABE,
   MODERNISIERT,
   NACH_VEREINBARUNG,
   NEUWERTIG,
   RENOVIERUNGSBEDUERFTIG,
   SANIERT,
   UNRENOVIERT,
   VOLLSTAENDIG_REONVIERT;

}
