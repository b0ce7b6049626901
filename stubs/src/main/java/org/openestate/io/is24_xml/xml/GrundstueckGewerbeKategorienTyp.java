// Replacement for org.openestate.io.is24_xml.xml.GrundstueckGewerbeKategorienTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GrundstueckGewerbeKategorienTyp")
@XmlEnum
public enum GrundstueckGewerbeKategorienTyp {

   FREIZEIT,
   GEWERBE,
   LAND_FORSTWIRTSCHAFT;

}
