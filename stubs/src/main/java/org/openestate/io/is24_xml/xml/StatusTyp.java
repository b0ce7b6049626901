// Replacement for org.openestate.io.is24_xml.xml.StatusTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusTyp")
@XmlEnum
public enum StatusTyp {

   AKTIV,
   INAKTIV;

}
