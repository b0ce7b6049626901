// Replacement for org.openestate.io.is24_xml.xml.GarageKauf, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element GarageKauf; its value is GarageKauf.Type.
 */
public class GarageKauf extends JAXBElement<GarageKauf.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "GarageKauf");

   public GarageKauf(GarageKauf.Type value) {
      super(NAME, GarageKauf.Type.class, null, value);
   }

   public GarageKauf() {
      super(NAME, GarageKauf.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "Breite")
      protected BigDecimal breite;
      @XmlAttribute(name = "Flaeche")
      protected BigDecimal flaeche;
      @XmlAttribute(name = "Hoehe")
      protected BigDecimal hoehe;
      @XmlElement(name = "Kaufpreise")
      protected VermarktungGarageKaufTyp kaufpreise;
      @XmlAttribute(name = "Laenge")
      protected BigDecimal laenge;
      @XmlAttribute(name = "ObjektKategorie2")
      protected GaragenKategorieTyp objektKategorie2;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;

      public BigDecimal getBreite() { return this.breite; }
      public void setBreite(BigDecimal breite) { this.breite = breite; }
      public BigDecimal getFlaeche() { return this.flaeche; }
      public void setFlaeche(BigDecimal flaeche) { this.flaeche = flaeche; }
      public BigDecimal getHoehe() { return this.hoehe; }
      public void setHoehe(BigDecimal hoehe) { this.hoehe = hoehe; }
      public VermarktungGarageKaufTyp getKaufpreise() { return this.kaufpreise; }
      public void setKaufpreise(VermarktungGarageKaufTyp kaufpreise) { this.kaufpreise = kaufpreise; }
      public BigDecimal getLaenge() { return this.laenge; }
      public void setLaenge(BigDecimal laenge) { this.laenge = laenge; }
      public GaragenKategorieTyp getObjektKategorie2() { return this.objektKategorie2; }
      public void setObjektKategorie2(GaragenKategorieTyp objektKategorie2) { this.objektKategorie2 = objektKategorie2; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
   }

}
