// Replacement for org.openestate.io.is24_xml.xml.LageartTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LageartTyp")
@XmlEnum
public enum LageartTyp {

   A_LAGE,
   B_LAGE,
   EINKAUFSZENTRUM,
   KEINE_ANGABE;

}
