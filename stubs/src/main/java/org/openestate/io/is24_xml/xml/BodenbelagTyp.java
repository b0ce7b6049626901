// Replacement for org.openestate.io.is24_xml.xml.BodenbelagTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BodenbelagTyp")
@XmlEnum
public enum BodenbelagTyp {

   BETON, DIELEN, EPOXIDHARZ, FLIESEN, KEINE_ANGABE, LAMINAT, NACH_WUNSCH, PARKETT, PVC, STEIN, TEPPICHBODEN, TEPPICHBODEN_ANTISTATISCH,
   TEPPICHFLIESEN_STUHLROLLENFEST;

}
