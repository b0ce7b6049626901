// Replacement for org.openestate.io.is24_xml.xml.GeschlechtTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GeschlechtTyp")
@XmlEnum
public enum GeschlechtTyp {

   KEINE_EINSCHRAENKUNG,
   NUR_FRAUEN,
   NUR_MAENNER;

}
