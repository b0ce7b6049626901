// Replacement for org.openestate.io.is24_xml.xml.WohnungMiete, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element WohnungMiete; its value is WohnungMiete.Type.
 */
public class WohnungMiete extends JAXBElement<WohnungMiete.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "WohnungMiete");

   public WohnungMiete(WohnungMiete.Type value) {
      super(NAME, WohnungMiete.Type.class, null, value);
   }

   public WohnungMiete() {
      super(NAME, WohnungMiete.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "Foerderung")
      protected Boolean foerderung;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlElement(name = "Mietpreise")
      protected VermarktungWohnMieteTyp mietpreise;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlAttribute(name = "WohnungKategorie")
      protected WohnungKategorienTyp wohnungKategorie;

      public Boolean getFoerderung() { return this.foerderung; }
      public Boolean isFoerderung() { return this.foerderung; }
      public void setFoerderung(Boolean foerderung) { this.foerderung = foerderung; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public VermarktungWohnMieteTyp getMietpreise() { return this.mietpreise; }
      public void setMietpreise(VermarktungWohnMieteTyp mietpreise) { this.mietpreise = mietpreise; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public WohnungKategorienTyp getWohnungKategorie() { return this.wohnungKategorie; }
      public void setWohnungKategorie(WohnungKategorienTyp wohnungKategorie) { this.wohnungKategorie = wohnungKategorie; }
   }

}
