// Replacement for org.openestate.io.is24_xml.xml.WGZimmer, written from the callers in this project.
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
 * Global element WGZimmer; its value is WGZimmer.Type.
 */
public class WGZimmer extends JAXBElement<WGZimmer.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "WGZimmer");

   public WGZimmer(WGZimmer.Type value) {
      super(NAME, WGZimmer.Type.class, null, value);
   }

   public WGZimmer() {
      super(NAME, WGZimmer.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "AlterDerzeitigeBewohnerBis")
      protected Long alterDerzeitigeBewohnerBis;
      @XmlAttribute(name = "AlterDerzeitigeBewohnerVon")
      protected Long alterDerzeitigeBewohnerVon;
      @XmlAttribute(name = "AlterGesuchterBewohnerBis")
      protected Long alterGesuchterBewohnerBis;
      @XmlAttribute(name = "AlterGesuchterBewohnerVon")
      protected Long alterGesuchterBewohnerVon;
      @XmlAttribute(name = "AnzahlGesuchteMitbewohner")
      protected Long anzahlGesuchteMitbewohner;
      @XmlAttribute(name = "AnzahlMaennlicheMitbewohner")
      protected Long anzahlMaennlicheMitbewohner;
      @XmlAttribute(name = "AnzahlWeiblicheMitbewohner")
      protected Long anzahlWeiblicheMitbewohner;
      @XmlAttribute(name = "Badewanne")
      protected Boolean badewanne;
      @XmlAttribute(name = "Bewohnerzahl")
      protected WGGroesse bewohnerzahl;
      @XmlAttribute(name = "Bodenbelag")
      protected BodenbelagWohnenTyp bodenbelag;
      @XmlAttribute(name = "Dusche")
      protected Boolean dusche;
      @XmlAttribute(name = "FreiAb")
      @XmlSchemaType(name = "date")
      protected Calendar freiAb;
      @XmlAttribute(name = "FreiBis")
      @XmlSchemaType(name = "date")
      protected Calendar freiBis;
      @XmlAttribute(name = "GeschlechtGesuchterBewohner")
      protected WGZimmerGeschlechtTyp geschlechtGesuchterBewohner;
      @XmlAttribute(name = "Mobilar")
      protected MobilarTyp mobilar;
      @XmlAttribute(name = "Rauchen")
      protected RauchenTyp rauchen;
      @XmlAttribute(name = "TVAnschluss")
      protected TVAnschlussTyp tVAnschluss;
      @XmlAttribute(name = "WGZimmerKategorie")
      protected WGZimmerKategorienTyp wGZimmerKategorie;
      @XmlAttribute(name = "Waschmaschine")
      protected Boolean waschmaschine;
      @XmlElement(name = "Mietpreise")
      protected VermarktungWGZimmerTyp mietpreise;
      @XmlAttribute(name = "Zimmerflaeche")
      protected BigDecimal zimmerflaeche;

      public Long getAlterDerzeitigeBewohnerBis() { return this.alterDerzeitigeBewohnerBis; }
      public void setAlterDerzeitigeBewohnerBis(Long alterDerzeitigeBewohnerBis) { this.alterDerzeitigeBewohnerBis = alterDerzeitigeBewohnerBis; }
      public Long getAlterDerzeitigeBewohnerVon() { return this.alterDerzeitigeBewohnerVon; }
      public void setAlterDerzeitigeBewohnerVon(Long alterDerzeitigeBewohnerVon) { this.alterDerzeitigeBewohnerVon = alterDerzeitigeBewohnerVon; }
      public Long getAlterGesuchterBewohnerBis() { return this.alterGesuchterBewohnerBis; }
      public void setAlterGesuchterBewohnerBis(Long alterGesuchterBewohnerBis) { this.alterGesuchterBewohnerBis = alterGesuchterBewohnerBis; }
      public Long getAlterGesuchterBewohnerVon() { return this.alterGesuchterBewohnerVon; }
      public void setAlterGesuchterBewohnerVon(Long alterGesuchterBewohnerVon) { this.alterGesuchterBewohnerVon = alterGesuchterBewohnerVon; }
      public Long getAnzahlGesuchteMitbewohner() { return this.anzahlGesuchteMitbewohner; }
      public void setAnzahlGesuchteMitbewohner(Long anzahlGesuchteMitbewohner) { this.anzahlGesuchteMitbewohner = anzahlGesuchteMitbewohner; }
      public Long getAnzahlMaennlicheMitbewohner() { return this.anzahlMaennlicheMitbewohner; }
      public void setAnzahlMaennlicheMitbewohner(Long anzahlMaennlicheMitbewohner) { this.anzahlMaennlicheMitbewohner = anzahlMaennlicheMitbewohner; }
      public Long getAnzahlWeiblicheMitbewohner() { return this.anzahlWeiblicheMitbewohner; }
      public void setAnzahlWeiblicheMitbewohner(Long anzahlWeiblicheMitbewohner) { this.anzahlWeiblicheMitbewohner = anzahlWeiblicheMitbewohner; }
      public Boolean getBadewanne() { return this.badewanne; }
      public Boolean isBadewanne() { return this.badewanne; }
      public void setBadewanne(Boolean badewanne) { this.badewanne = badewanne; }
      public WGGroesse getBewohnerzahl() { return this.bewohnerzahl; }
      public void setBewohnerzahl(WGGroesse bewohnerzahl) { this.bewohnerzahl = bewohnerzahl; }
      public BodenbelagWohnenTyp getBodenbelag() { return this.bodenbelag; }
      public void setBodenbelag(BodenbelagWohnenTyp bodenbelag) { this.bodenbelag = bodenbelag; }
      public Boolean getDusche() { return this.dusche; }
      public Boolean isDusche() { return this.dusche; }
      public void setDusche(Boolean dusche) { this.dusche = dusche; }
      public Calendar getFreiAb() { return this.freiAb; }
      public void setFreiAb(Calendar freiAb) { this.freiAb = freiAb; }
      public Calendar getFreiBis() { return this.freiBis; }
      public void setFreiBis(Calendar freiBis) { this.freiBis = freiBis; }
      public WGZimmerGeschlechtTyp getGeschlechtGesuchterBewohner() { return this.geschlechtGesuchterBewohner; }
      public void setGeschlechtGesuchterBewohner(WGZimmerGeschlechtTyp geschlechtGesuchterBewohner) { this.geschlechtGesuchterBewohner = geschlechtGesuchterBewohner; }
      public MobilarTyp getMobilar() { return this.mobilar; }
      public void setMobilar(MobilarTyp mobilar) { this.mobilar = mobilar; }
      public RauchenTyp getRauchen() { return this.rauchen; }
      public void setRauchen(RauchenTyp rauchen) { this.rauchen = rauchen; }
      public TVAnschlussTyp getTVAnschluss() { return this.tVAnschluss; }
      public void setTVAnschluss(TVAnschlussTyp tVAnschluss) { this.tVAnschluss = tVAnschluss; }
      /**
       * This stub has a setter for WGZimmerKategorie but no getter, so code that reads the
       * category back will not compile against it; the public JAXB class also has
       * getWGZimmerKategorie.
       */
      public void setWGZimmerKategorie(WGZimmerKategorienTyp wGZimmerKategorie) { this.wGZimmerKategorie = wGZimmerKategorie; }
      public Boolean getWaschmaschine() { return this.waschmaschine; }
      public Boolean isWaschmaschine() { return this.waschmaschine; }
      public void setWaschmaschine(Boolean waschmaschine) { this.waschmaschine = waschmaschine; }
      public VermarktungWGZimmerTyp getMietpreise() { return this.mietpreise; }
      public void setMietpreise(VermarktungWGZimmerTyp mietpreise) { this.mietpreise = mietpreise; }
      public BigDecimal getZimmerflaeche() { return this.zimmerflaeche; }
      public void setZimmerflaeche(BigDecimal zimmerflaeche) { this.zimmerflaeche = zimmerflaeche; }
   }

}
