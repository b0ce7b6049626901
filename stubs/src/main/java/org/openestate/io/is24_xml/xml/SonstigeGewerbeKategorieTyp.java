// Replacement for org.openestate.io.is24_xml.xml.SonstigeGewerbeKategorieTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SonstigeGewerbeKategorieTyp")
@XmlEnum
public enum SonstigeGewerbeKategorieTyp {

   ANWESEN,
   BAUERNHOF,
   FREIZEITANLAGE,
   GEWERBEFLAECHE,
   GEWERBEPARK,
   REITERHOF,
   SPEZIALOBJEKT,
   WEINGUT,
   WERKSTATT;

}
