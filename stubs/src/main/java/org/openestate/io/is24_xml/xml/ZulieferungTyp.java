// Replacement for org.openestate.io.is24_xml.xml.ZulieferungTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ZulieferungTyp")
@XmlEnum
public enum ZulieferungTyp {

   DIREKTER_ZUGANG,
   GANZTAEGIG,
   KEINE_ANGABE,
   KEINE_DIREKTE_ANFAHRT,
   PKW_ZUFAHRT,
   VON_HINTEN,
   VON_VORN,
   VORMITTAGS;

}
