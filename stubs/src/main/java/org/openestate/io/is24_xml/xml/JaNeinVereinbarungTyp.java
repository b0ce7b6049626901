// Replacement for org.openestate.io.is24_xml.xml.JaNeinVereinbarungTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "JaNeinVereinbarungTyp")
@XmlEnum
public enum JaNeinVereinbarungTyp {

   JA,
   KEINE_ANGABE,
   NEIN;

}
