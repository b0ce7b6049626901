// Replacement for org.openestate.io.is24_xml.xml.AktionsTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AktionsTyp")
@XmlEnum
public enum AktionsTyp {

   AKTUALISIEREN,
   IMPORTIEREN,
   LOESCHEN;

}
