// Replacement for org.openestate.io.is24_xml.xml.BodenbelagWohnenTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BodenbelagWohnenTyp")
@XmlEnum
public enum BodenbelagWohnenTyp {

   DIELEN,
   FLIESEN,
   KEINE_ANGABE,
   LAMINAT,
   PARKETT,
   PVC,
   TEPPICHBODEN;

}
