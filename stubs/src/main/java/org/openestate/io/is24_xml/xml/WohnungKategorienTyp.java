// Replacement for org.openestate.io.is24_xml.xml.WohnungKategorienTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WohnungKategorienTyp")
@XmlEnum
public enum WohnungKategorienTyp {

   DACHGESCHOSS,
   ERDGESCHOSS,
   ETAGENWOHNUNG,
   HOCHPARTERRE,
   KEINE_ANGABE,
   LOFT,
   MAISONETTE,
   PENTHOUSE,
   SONSTIGE,
   SOUTERRAIN,
   TERRASSENWOHNUNG;

}
