// Replacement for org.openestate.io.is24_xml.xml.Zwangsversteigerung, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;
import java.util.Calendar;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element Zwangsversteigerung; its value is Zwangsversteigerung.Type.
 */
public class Zwangsversteigerung extends JAXBElement<Zwangsversteigerung.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "Zwangsversteigerung");

   public Zwangsversteigerung(Zwangsversteigerung.Type value) {
      super(NAME, Zwangsversteigerung.Type.class, null, value);
   }

   public Zwangsversteigerung() {
      super(NAME, Zwangsversteigerung.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "Aenderungsdatum")
      @XmlSchemaType(name = "date")
      protected Calendar aenderungsdatum;
      @XmlAttribute(name = "Aufhebungsdatum")
      @XmlSchemaType(name = "date")
      protected Calendar aufhebungsdatum;
      @XmlElement(name = "Eigentuemer")
      protected String eigentuemer;
      @XmlAttribute(name = "Erfassungsdatum")
      @XmlSchemaType(name = "date")
      protected Calendar erfassungsdatum;
      @XmlElement(name = "Grundbuchblattnummer")
      protected String grundbuchblattnummer;
      @XmlAttribute(name = "Preis")
      protected BigDecimal preis;
      @XmlElement(name = "Amtsgericht")
      protected AmtsgerichtTyp amtsgericht;
      @XmlAttribute(name = "Objektart")
      protected ZwangsversteigerungKategorieTyp objektart;
      @XmlElement(name = "Versteigerungstermin")
      protected VersteigerungsterminTyp versteigerungstermin;

      public Calendar getAenderungsdatum() { return this.aenderungsdatum; }
      public void setAenderungsdatum(Calendar aenderungsdatum) { this.aenderungsdatum = aenderungsdatum; }
      public Calendar getAufhebungsdatum() { return this.aufhebungsdatum; }
      public void setAufhebungsdatum(Calendar aufhebungsdatum) { this.aufhebungsdatum = aufhebungsdatum; }
      public String getEigentuemer() { return this.eigentuemer; }
      public void setEigentuemer(String eigentuemer) { this.eigentuemer = eigentuemer; }
      public Calendar getErfassungsdatum() { return this.erfassungsdatum; }
      public void setErfassungsdatum(Calendar erfassungsdatum) { this.erfassungsdatum = erfassungsdatum; }
      public String getGrundbuchblattnummer() { return this.grundbuchblattnummer; }
      public void setGrundbuchblattnummer(String grundbuchblattnummer) { this.grundbuchblattnummer = grundbuchblattnummer; }
      public BigDecimal getPreis() { return this.preis; }
      public void setPreis(BigDecimal preis) { this.preis = preis; }
      public AmtsgerichtTyp getAmtsgericht() { return this.amtsgericht; }
      public void setAmtsgericht(AmtsgerichtTyp amtsgericht) { this.amtsgericht = amtsgericht; }
      public ZwangsversteigerungKategorieTyp getObjektart() { return this.objektart; }
      public void setObjektart(ZwangsversteigerungKategorieTyp objektart) { this.objektart = objektart; }
      public VersteigerungsterminTyp getVersteigerungstermin() { return this.versteigerungstermin; }
      public void setVersteigerungstermin(VersteigerungsterminTyp versteigerungstermin) { this.versteigerungstermin = versteigerungstermin; }
   }

}
