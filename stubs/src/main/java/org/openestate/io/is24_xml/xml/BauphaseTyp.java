// Replacement for org.openestate.io.is24_xml.xml.BauphaseTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BauphaseTyp")
@XmlEnum
public enum BauphaseTyp {

   HAUS_FERTIG_GESTELLT,
   HAUS_IM_BAU,
   HAUS_IN_PLANUNG,
   KEINE_ANGABE;

}
