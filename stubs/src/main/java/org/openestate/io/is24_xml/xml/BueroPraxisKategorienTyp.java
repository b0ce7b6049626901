// Replacement for org.openestate.io.is24_xml.xml.BueroPraxisKategorienTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * This stub has no value() or fromValue(String) methods, unlike the xjc-generated enum, which has
 * both.
 */
@XmlType(name = "BueroPraxisKategorienTyp")
@XmlEnum
public enum BueroPraxisKategorienTyp {

   ATELIER, BUERO, BUEROHAUS, BUEROZENTRUM, BUERO_ETAGE, BUERO_UND_GESCHAEFTSGEBAEUDE, BUERO_UND_LAGER_GEBAEUDE, GEWERBE_ZENTRUM, KEINE_ANGABE, LOFT, PRAXIS, PRAXIS_ETAGE,
   PRAXIS_HAUS, WOHN_UND_GESCHAEFTSGEBAEUDE;

}
