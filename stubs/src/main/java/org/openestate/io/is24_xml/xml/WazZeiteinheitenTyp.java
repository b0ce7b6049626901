// Replacement for org.openestate.io.is24_xml.xml.WazZeiteinheitenTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WazZeiteinheitenTyp")
@XmlEnum
public enum WazZeiteinheitenTyp {

   MONAT,
   TAG,
   WOCHE;

}
