// Replacement for org.openestate.io.is24_xml.xml.HeizungsartTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HeizungsartTyp")
@XmlEnum
public enum HeizungsartTyp {

   ETAGENHEIZUNG,
   KEINE_ANGABE,
   OFENHEIZUNG,
   ZENTRALHEIZUNG;

}
