// Replacement for org.openestate.io.is24_xml.xml.HalleProduktionKategorieTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HalleProduktionKategorieTyp")
@XmlEnum
public enum HalleProduktionKategorieTyp {

   AUSSTELLUNGSFLAECHE, HALLE, HOCHREGALLAGER, INDUSTRIEHALLE, INDUSTRIEHALLE_MIT_FREIFLAECHE, KEINE_ANGABE, KUEHLHAUS, KUEHLREGALLAGER, LAGERFLAECHE, LAGERHALLE, LAGER_MIT_FREIFLAECHE, SERVICEFLAECHE,
   SPEDITIONSLAGER, WERKSTATT;

}
