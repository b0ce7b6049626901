// Replacement for org.openestate.io.is24_xml.xml.RauchenTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RauchenTyp")
@XmlEnum
public enum RauchenTyp {

   ERLAUBT,
   KEINE_ANGABE,
   UNERWUENSCHT;

}
