// Replacement for org.openestate.io.is24_xml.xml.WGZimmerGeschlechtTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WGZimmerGeschlechtTyp")
@XmlEnum
public enum WGZimmerGeschlechtTyp {

   MAENNLICH,
   MAENNLICH_ODER_WEIBLICH,
   WEIBLICH;

}
