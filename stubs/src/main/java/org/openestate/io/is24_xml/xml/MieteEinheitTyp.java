// Replacement for org.openestate.io.is24_xml.xml.MieteEinheitTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MieteEinheitTyp")
@XmlEnum
public enum MieteEinheitTyp {

   MONAT,
   QUADRATMETER;

}
