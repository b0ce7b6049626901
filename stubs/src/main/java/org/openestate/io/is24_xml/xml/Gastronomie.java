// Replacement for org.openestate.io.is24_xml.xml.Gastronomie, written from the callers in this project.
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
 * Global element Gastronomie; its value is Gastronomie.Type.
 */
public class Gastronomie extends JAXBElement<Gastronomie.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "Gastronomie");

   public Gastronomie(Gastronomie.Type value) {
      super(NAME, Gastronomie.Type.class, null, value);
   }

   public Gastronomie() {
      super(NAME, Gastronomie.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "AnzahlBetten")
      protected Long anzahlBetten;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "GastraumPlaetze")
      protected Long gastraumPlaetze;
      @XmlAttribute(name = "Objektkategorie2")
      protected GastroKategorieTyp objektkategorie2;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlElement(name = "Vermarktung")
      protected VermarktungGewerbeTyp2 vermarktung;
      @XmlAttribute(name = "GastraumFlaeche")
      protected BigDecimal gastraumFlaeche;

      public Long getAnzahlBetten() { return this.anzahlBetten; }
      public void setAnzahlBetten(Long anzahlBetten) { this.anzahlBetten = anzahlBetten; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public Long getGastraumPlaetze() { return this.gastraumPlaetze; }
      public void setGastraumPlaetze(Long gastraumPlaetze) { this.gastraumPlaetze = gastraumPlaetze; }
      public GastroKategorieTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(GastroKategorieTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public VermarktungGewerbeTyp2 getVermarktung() { return this.vermarktung; }
      public void setVermarktung(VermarktungGewerbeTyp2 vermarktung) { this.vermarktung = vermarktung; }
      public BigDecimal getGastraumFlaeche() { return this.gastraumFlaeche; }
      public void setGastraumFlaeche(BigDecimal gastraumFlaeche) { this.gastraumFlaeche = gastraumFlaeche; }
   }

}
