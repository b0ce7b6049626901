// Replacement for org.openestate.io.is24_xml.xml.HausMiete, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element HausMiete; its value is HausMiete.Type.
 */
public class HausMiete extends JAXBElement<HausMiete.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "HausMiete");

   public HausMiete(HausMiete.Type value) {
      super(NAME, HausMiete.Type.class, null, value);
   }

   public HausMiete() {
      super(NAME, HausMiete.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "HausKategorie")
      protected HausKategorienTyp hausKategorie;
      @XmlElement(name = "Mietpreise")
      protected VermarktungWohnMieteTyp mietpreise;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;

      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public HausKategorienTyp getHausKategorie() { return this.hausKategorie; }
      public void setHausKategorie(HausKategorienTyp hausKategorie) { this.hausKategorie = hausKategorie; }
      public VermarktungWohnMieteTyp getMietpreise() { return this.mietpreise; }
      public void setMietpreise(VermarktungWohnMieteTyp mietpreise) { this.mietpreise = mietpreise; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
   }

}
