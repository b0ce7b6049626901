// Replacement for org.openestate.io.is24_xml.xml.TVAnschlussTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TVAnschlussTyp")
@XmlEnum
public enum TVAnschlussTyp {

   KABEL,
   KABEL_UND_SATELLIT,
   KEINE_ANGABE,
   SATELLIT;

}
