// Replacement for org.openestate.io.is24_xml.xml.GarageMiete, written from the callers in this project.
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
 * Global element GarageMiete; its value is GarageMiete.Type.
 */
public class GarageMiete extends JAXBElement<GarageMiete.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "GarageMiete");

   public GarageMiete(GarageMiete.Type value) {
      super(NAME, GarageMiete.Type.class, null, value);
   }

   public GarageMiete() {
      super(NAME, GarageMiete.Type.class, null, null);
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
      @XmlElement(name = "Mietpreise")
      protected VermarktungGarageMieteTyp mietpreise;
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
      public VermarktungGarageMieteTyp getMietpreise() { return this.mietpreise; }
      public void setMietpreise(VermarktungGarageMieteTyp mietpreise) { this.mietpreise = mietpreise; }
      public BigDecimal getLaenge() { return this.laenge; }
      public void setLaenge(BigDecimal laenge) { this.laenge = laenge; }
      public GaragenKategorieTyp getObjektKategorie2() { return this.objektKategorie2; }
      public void setObjektKategorie2(GaragenKategorieTyp objektKategorie2) { this.objektKategorie2 = objektKategorie2; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
   }

}
