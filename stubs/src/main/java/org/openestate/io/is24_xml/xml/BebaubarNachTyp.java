// Replacement for org.openestate.io.is24_xml.xml.BebaubarNachTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BebaubarNachTyp")
@XmlEnum
public enum BebaubarNachTyp {

   BAUGB_30,
   BAUGB_34,
   BAUGB_35;

}
