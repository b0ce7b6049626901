// Replacement for org.openestate.io.is24_xml.xml.SonstigeGewerbe, written from the callers in this project.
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
 * Global element SonstigeGewerbe; its value is SonstigeGewerbe.Type.
 */
public class SonstigeGewerbe extends JAXBElement<SonstigeGewerbe.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "SonstigeGewerbe");

   public SonstigeGewerbe(SonstigeGewerbe.Type value) {
      super(NAME, SonstigeGewerbe.Type.class, null, value);
   }

   public SonstigeGewerbe() {
      super(NAME, SonstigeGewerbe.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "Bodenbelag")
      protected BodenbelagTyp bodenbelag;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "Objektkategorie2")
      protected SonstigeGewerbeKategorieTyp objektkategorie2;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlAttribute(name = "TeilbarAb")
      protected BigDecimal teilbarAb;
      @XmlElement(name = "Vermarktung")
      protected VermarktungGewerbeTyp2 vermarktung;
      @XmlAttribute(name = "Hauptflaeche")
      protected BigDecimal hauptflaeche;

      public BodenbelagTyp getBodenbelag() { return this.bodenbelag; }
      public void setBodenbelag(BodenbelagTyp bodenbelag) { this.bodenbelag = bodenbelag; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public SonstigeGewerbeKategorieTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(SonstigeGewerbeKategorieTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public BigDecimal getTeilbarAb() { return this.teilbarAb; }
      public void setTeilbarAb(BigDecimal teilbarAb) { this.teilbarAb = teilbarAb; }
      public VermarktungGewerbeTyp2 getVermarktung() { return this.vermarktung; }
      public void setVermarktung(VermarktungGewerbeTyp2 vermarktung) { this.vermarktung = vermarktung; }
      public BigDecimal getHauptflaeche() { return this.hauptflaeche; }
      public void setHauptflaeche(BigDecimal hauptflaeche) { this.hauptflaeche = hauptflaeche; }
   }

}
