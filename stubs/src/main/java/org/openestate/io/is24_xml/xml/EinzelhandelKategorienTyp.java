// Replacement for org.openestate.io.is24_xml.xml.EinzelhandelKategorienTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EinzelhandelKategorienTyp")
@XmlEnum
public enum EinzelhandelKategorienTyp {

   AUSSTELLUNGSFLAECHE,
   EINKAUFSZENTRUM,
   FACTORY_OUTLET,
   KAUFHAUS,
   KEINE_ANGABE,
   KIOSK,
   LADEN,
   SB_MARKT,
   VERKAUFSFLAECHE,
   VERKAUFSHALLE;

}
