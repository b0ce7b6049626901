// Replacement for org.openestate.io.is24_xml.xml.GastroKategorieTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GastroKategorieTyp")
@XmlEnum
public enum GastroKategorieTyp {

   BARBETRIEB,
   CAFFEE,
   DISKOTHEK,
   FERIENBUNGALOW,
   GAESTEHAUS,
   GASTSTAETTE,
   HOTEL,
   HOTELANWESEN,
   HOTEL_GARNI,
   PENSION,
   RESTAURANT;

}
