// Replacement for org.openestate.io.is24_xml.xml.WGZimmerKategorienTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WGZimmerKategorienTyp")
@XmlEnum
public enum WGZimmerKategorienTyp {

   KEINE_ANGABE;

}
