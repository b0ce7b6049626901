// Replacement for org.openestate.io.is24_xml.xml.EnergieausweistypTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EnergieausweistypTyp")
@XmlEnum
public enum EnergieausweistypTyp {

   ENDENERGIEBEDARF,
   ENERGIEVERBRAUCHSKENNWERT,
   KEINE_ANGABE;

}
