// Replacement for org.openestate.io.is24_xml.xml.WazKategorienTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WazKategorienTyp")
@XmlEnum
public enum WazKategorienTyp {

   APPARTMENT,
   HAUS,
   WOHNUNG,
   ZIMMER;

}
