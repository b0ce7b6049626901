// Replacement for org.openestate.io.is24_xml.xml.MobilarTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MobilarTyp")
@XmlEnum
public enum MobilarTyp {

   JA,
   KEINE_ANGABE,
   NEIN;

}
