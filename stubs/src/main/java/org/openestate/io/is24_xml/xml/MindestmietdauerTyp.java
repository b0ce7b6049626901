// Replacement for org.openestate.io.is24_xml.xml.MindestmietdauerTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MindestmietdauerTyp")
@XmlEnum
public enum MindestmietdauerTyp {

/**
 * No constants are declared in this stub, unlike the library enum.
 */
;

   public String value() {
      return name();
   }

}
