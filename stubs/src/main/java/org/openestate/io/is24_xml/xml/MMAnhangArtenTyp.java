// Replacement for org.openestate.io.is24_xml.xml.MMAnhangArtenTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MMAnhangArtenTyp")
@XmlEnum
public enum MMAnhangArtenTyp {

   BILD,
   GRUNDRISS_BILD,
   GRUNDRISS_PDF,
   LINK,
   VIDEO;

}
