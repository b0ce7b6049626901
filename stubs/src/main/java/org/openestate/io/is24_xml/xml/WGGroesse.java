// Replacement for org.openestate.io.is24_xml.xml.WGGroesse, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WGGroesse")
@XmlEnum
public enum WGGroesse {

   PERSONS_02,
   PERSONS_03,
   PERSONS_04,
   PERSONS_05,
   PERSONS_06,
   PERSONS_07,
   PERSONS_08,
   PERSONS_09,
   PERSONS_10,
   PERSONS_11_PLUS;

}
