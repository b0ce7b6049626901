// Replacement for org.openestate.io.is24_xml.xml.Anlageobjekt, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element Anlageobjekt; its value is Anlageobjekt.Type.
 */
public class Anlageobjekt extends JAXBElement<Anlageobjekt.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "Anlageobjekt");

   public Anlageobjekt(Anlageobjekt.Type value) {
      super(NAME, Anlageobjekt.Type.class, null, value);
   }

   public Anlageobjekt() {
      super(NAME, Anlageobjekt.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "GewerbeFlaechen")
      protected BigDecimal gewerbeFlaechen;
      @XmlAttribute(name = "Kaufpreis")
      protected BigDecimal kaufpreis;
      @XmlAttribute(name = "KaufpreisProQm")
      protected BigDecimal kaufpreisProQm;
      @XmlAttribute(name = "MietEinnahmePaIst")
      protected BigDecimal mietEinnahmePaIst;
      @XmlAttribute(name = "MietEinnahmePaSoll")
      protected BigDecimal mietEinnahmePaSoll;
      @XmlAttribute(name = "Objektkategorie2")
      protected AnlageobjekteKategorieTyp objektkategorie2;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlAttribute(name = "PreisProParkflaeche")
      protected BigDecimal preisProParkflaeche;
      @XmlAttribute(name = "SonstigeFlaechen")
      protected BigDecimal sonstigeFlaechen;
      @XmlAttribute(name = "WohnFlaechen")
      protected BigDecimal wohnFlaechen;
      @XmlAttribute(name = "XFacheMiete")
      protected BigDecimal xFacheMiete;
      @XmlAttribute(name = "VermietbareFlaeche")
      protected BigDecimal vermietbareFlaeche;

      public BigDecimal getGewerbeFlaechen() { return this.gewerbeFlaechen; }
      public void setGewerbeFlaechen(BigDecimal gewerbeFlaechen) { this.gewerbeFlaechen = gewerbeFlaechen; }
      public BigDecimal getKaufpreis() { return this.kaufpreis; }
      public void setKaufpreis(BigDecimal kaufpreis) { this.kaufpreis = kaufpreis; }
      public BigDecimal getKaufpreisProQm() { return this.kaufpreisProQm; }
      public void setKaufpreisProQm(BigDecimal kaufpreisProQm) { this.kaufpreisProQm = kaufpreisProQm; }
      public BigDecimal getMietEinnahmePaIst() { return this.mietEinnahmePaIst; }
      public void setMietEinnahmePaIst(BigDecimal mietEinnahmePaIst) { this.mietEinnahmePaIst = mietEinnahmePaIst; }
      public BigDecimal getMietEinnahmePaSoll() { return this.mietEinnahmePaSoll; }
      public void setMietEinnahmePaSoll(BigDecimal mietEinnahmePaSoll) { this.mietEinnahmePaSoll = mietEinnahmePaSoll; }
      public AnlageobjekteKategorieTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(AnlageobjekteKategorieTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public BigDecimal getPreisProParkflaeche() { return this.preisProParkflaeche; }
      public void setPreisProParkflaeche(BigDecimal preisProParkflaeche) { this.preisProParkflaeche = preisProParkflaeche; }
      public BigDecimal getSonstigeFlaechen() { return this.sonstigeFlaechen; }
      public void setSonstigeFlaechen(BigDecimal sonstigeFlaechen) { this.sonstigeFlaechen = sonstigeFlaechen; }
      public BigDecimal getWohnFlaechen() { return this.wohnFlaechen; }
      public void setWohnFlaechen(BigDecimal wohnFlaechen) { this.wohnFlaechen = wohnFlaechen; }
      public BigDecimal getXFacheMiete() { return this.xFacheMiete; }
      public void setXFacheMiete(BigDecimal xFacheMiete) { this.xFacheMiete = xFacheMiete; }
      public BigDecimal getVermietbareFlaeche() { return this.vermietbareFlaeche; }
      public void setVermietbareFlaeche(BigDecimal vermietbareFlaeche) { this.vermietbareFlaeche = vermietbareFlaeche; }
   }

}
