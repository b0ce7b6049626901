// Replacement for org.openestate.io.is24_xml.xml.GrundstueckWohnenKategorienTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GrundstueckWohnenKategorienTyp")
@XmlEnum
public enum GrundstueckWohnenKategorienTyp {

   WOHNEN;

}
