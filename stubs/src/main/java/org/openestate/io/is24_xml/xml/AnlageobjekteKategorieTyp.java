// Replacement for org.openestate.io.is24_xml.xml.AnlageobjekteKategorieTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * This stub has no value() or fromValue(String) methods, unlike the xjc-generated enum, which has
 * both.
 */
@XmlType(name = "AnlageobjekteKategorieTyp")
@XmlEnum
public enum AnlageobjekteKategorieTyp {

   BUEROGEBAEUDE, EIGENTUMSWOHNUNG, EINFAMILIENHAUS, EINKAUFSZENTRUM, FREIZEITANLAGE, GASTSTAETTE, GESCHAEFTSHAUS, GEWERBEANWESEN, GEWERBEEINHEIT, HALLE_LAGER, HOTEL, INDUSTRIEANWESEN,
   LADEN_VERKAUFSFLAECHE, MEHRFAMILIENHAUS, SERVICECENTER, SONSTIGE, SUPERMARKT, WOHNANLAGE, WOHN_GESCHAEFTSHAUS;

}
