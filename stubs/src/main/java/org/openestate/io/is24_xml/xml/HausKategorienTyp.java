// Replacement for org.openestate.io.is24_xml.xml.HausKategorienTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HausKategorienTyp")
@XmlEnum
public enum HausKategorienTyp {

   BAUERNHAUS, BESONDERE_IMMOBILIE, BUNGALOW, BURG_SCHLOSS, DOPPELHAUSHAELFTE, EINFAMILIENHAUS, KEINE_ANGABE, MEHRFAMILIENHAUS, REIHENECKHAUS, REIHENHAUS, REIHENMITTELHAUS, SONSTIGES,
   VILLA, ZWEIFAMILIENHAUS;

}
