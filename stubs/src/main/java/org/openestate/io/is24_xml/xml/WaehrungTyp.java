// Replacement for org.openestate.io.is24_xml.xml.WaehrungTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WaehrungTyp")
@XmlEnum
public enum WaehrungTyp {

;

   public static WaehrungTyp fromValue(String v) {
      return valueOf(v);
   }

}
