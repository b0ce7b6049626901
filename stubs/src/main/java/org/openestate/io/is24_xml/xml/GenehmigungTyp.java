// Replacement for org.openestate.io.is24_xml.xml.GenehmigungTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GenehmigungTyp")
@XmlEnum
public enum GenehmigungTyp {

   ERLAUBT,
   KEINE_ANGABE,
   NACH_VEREINBARUNG,
   VERBOTEN;

}
