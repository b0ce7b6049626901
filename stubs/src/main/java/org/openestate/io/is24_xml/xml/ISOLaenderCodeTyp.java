// Replacement for org.openestate.io.is24_xml.xml.ISOLaenderCodeTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ISOLaenderCodeTyp")
@XmlEnum
public enum ISOLaenderCodeTyp {

;

   public static ISOLaenderCodeTyp fromValue(String v) {
      return valueOf(v);
   }

}
