// Replacement for org.openestate.io.is24_xml.xml.ErschliessungszustandTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ErschliessungszustandTyp")
@XmlEnum
public enum ErschliessungszustandTyp {

   ERSCHLOSSEN,
   TEILERSCHLOSSEN,
   UNBEKANNT,
   UNERSCHLOSSEN;

}
