// Replacement for org.openestate.io.is24_xml.xml.DatenVerkabelungsTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DatenVerkabelungsTyp")
@XmlEnum
public enum DatenVerkabelungsTyp {

   JA,
   KEINE_ANGABE,
   NEIN,
   TRUE;

}
