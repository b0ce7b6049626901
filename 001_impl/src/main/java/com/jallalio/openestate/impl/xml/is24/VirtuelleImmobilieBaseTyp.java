/*
 * Abstract JAXB base type that holds the data shared by every listing in the immobilientransfer
 * XML format. Its child elements are written in the fixed propOrder sequence, and most scalar
 * values travel as attributes. Several getters report a fixed default while the field is null.
 * Subclasses such as TypenHausTyp inherit all of this, and @XmlSeeAlso registers them so that a
 * context built for this base can bind them too.
 */
package com.jallalio.openestate.impl.xml.is24;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * With FIELD access, JAXB reads and writes the fields directly and never calls the getters. A null
 * status, currency, import mode or Adressdruck field is therefore left out of the XML, even though
 * its getter reports a default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtuelleImmobilieBaseTyp", propOrder = {"manuelleGeoCodierung", "kontaktperson", "apiSuchfelder", "objektbeschreibung", "lage", "ausstattung", "sonstigeAngaben", "multimediaAnhang"})
@XmlSeeAlso({TypenHausTyp.class})
public abstract class VirtuelleImmobilieBaseTyp {

   @XmlElement(name = "ManuelleGeoCodierung")
   protected ManuellGeoCodingTyp manuelleGeoCodierung;

   @XmlElement(name = "Kontaktperson")
   protected KontaktAdresseTyp kontaktperson;

   // The value is held in a JAXBElement wrapper, and callers reach the ApiSuchfelderTyp through
   // getValue(). The name and namespace are matched against the element declarations known to the
   // JAXBContext.
   @XmlElementRef(name = "ApiSuchfelder", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class)
   protected JAXBElement<ApiSuchfelderTyp> apiSuchfelder;

   // The same Adapter4 conversion applies to Objektbeschreibung, Lage, Ausstattung and
   // SonstigeAngaben, so changing that adapter changes all four texts at once.
   @XmlElement(name = "Objektbeschreibung")
   @XmlJavaTypeAdapter(Adapter4.class)
   protected String objektbeschreibung;

   @XmlElement(name = "Lage")
   @XmlJavaTypeAdapter(Adapter4.class)
   protected String lage;

   @XmlElement(name = "Ausstattung")
   @XmlJavaTypeAdapter(Adapter4.class)
   protected String ausstattung;

   @XmlElement(name = "SonstigeAngaben")
   @XmlJavaTypeAdapter(Adapter4.class)
   protected String sonstigeAngaben;

   // There is no setter, so JAXB fills this field directly and callers change it only through the
   // list that getMultimediaAnhang returns.
   @XmlElement(name = "MultimediaAnhang")
   protected List<MultimediaAnhangTyp> multimediaAnhang;

   // Setting required = true marks the attribute as mandatory in the schema. A plain unmarshal
   // without schema validation still leaves the field null when the attribute is absent.
   @XmlAttribute(name = "AnbieterObjektID", required = true)
   @XmlJavaTypeAdapter(Adapter14.class)
   protected String anbieterObjektID;

   // The three status fields stay null when their attribute is absent, and their getters then
   // report AKTIV.
   @XmlAttribute(name = "StatusVBM")
   protected StatusTyp statusVBM;

   @XmlAttribute(name = "StatusIS24")
   protected StatusTyp statusIS24;

   @XmlAttribute(name = "StatusHP")
   protected StatusTyp statusHP;

   @XmlAttribute(name = "AktiveGruppen")
   protected String aktiveGruppen;

   @XmlAttribute(name = "Importmodus")
   protected AktionsTyp importmodus;

   // ScoutObjektID and GruppierungsID both bind to Long but use different adapters (Adapter36 and
   // Adapter21) for the text conversion.
   @XmlAttribute(name = "ScoutObjektID")
   @XmlJavaTypeAdapter(Adapter36.class)
   protected Long scoutObjektID;

   @XmlAttribute(name = "GruppierungsID")
   @XmlJavaTypeAdapter(Adapter21.class)
   protected Long gruppierungsID;

   @XmlAttribute(name = "Adressdruck")
   protected Boolean adressdruck;

   @XmlAttribute(name = "Ueberschrift", required = true)
   @XmlJavaTypeAdapter(Adapter34.class)
   protected String ueberschrift;

   @XmlAttribute(name = "Provision")
   @XmlJavaTypeAdapter(Adapter14.class)
   protected String provision;

   @XmlAttribute(name = "Provisionspflichtig")
   protected Boolean provisionspflichtig;

   @XmlAttribute(name = "Provisionshinweis")
   @XmlJavaTypeAdapter(Adapter29.class)
   protected String provisionshinweis;

   @XmlAttribute(name = "Waehrung")
   protected WaehrungTyp waehrung;

   public ManuellGeoCodingTyp getManuelleGeoCodierung() {
      return this.manuelleGeoCodierung;
   }

   public void setManuelleGeoCodierung(ManuellGeoCodingTyp manuelleGeoCodierung) {
      this.manuelleGeoCodierung = manuelleGeoCodierung;
   }

   public KontaktAdresseTyp getKontaktperson() {
      return this.kontaktperson;
   }

   public void setKontaktperson(KontaktAdresseTyp kontaktperson) {
      this.kontaktperson = kontaktperson;
   }

   public JAXBElement<ApiSuchfelderTyp> getApiSuchfelder() {
      return this.apiSuchfelder;
   }

   public void setApiSuchfelder(JAXBElement<ApiSuchfelderTyp> apiSuchfelder) {
      this.apiSuchfelder = apiSuchfelder;
   }

   public String getObjektbeschreibung() {
      return this.objektbeschreibung;
   }

   public void setObjektbeschreibung(String objektbeschreibung) {
      this.objektbeschreibung = objektbeschreibung;
   }

   public String getLage() {
      return this.lage;
   }

   public void setLage(String lage) {
      this.lage = lage;
   }

   public String getAusstattung() {
      return this.ausstattung;
   }

   public void setAusstattung(String ausstattung) {
      this.ausstattung = ausstattung;
   }

   public String getSonstigeAngaben() {
      return this.sonstigeAngaben;
   }

   public void setSonstigeAngaben(String sonstigeAngaben) {
      this.sonstigeAngaben = sonstigeAngaben;
   }

   // The list is created on first access and stored, so every call returns the same live list. For
   // example, a fresh object gets an empty ArrayList on the first call, and an element added to it
   // appears in the XML on the next marshal.
   public List<MultimediaAnhangTyp> getMultimediaAnhang() {
      if (this.multimediaAnhang == null) {
         this.multimediaAnhang = new ArrayList<MultimediaAnhangTyp>();
      }
      return this.multimediaAnhang;
   }

   public String getAnbieterObjektID() {
      return this.anbieterObjektID;
   }

   public void setAnbieterObjektID(String anbieterObjektID) {
      this.anbieterObjektID = anbieterObjektID;
   }

   // A null field gives AKTIV here. Passing null to the setter brings back that reported default,
   // while the attribute is dropped from the output.
   public StatusTyp getStatusVBM() {
      if (this.statusVBM == null) {
         return StatusTyp.AKTIV;
      }
      return this.statusVBM;
   }

   public void setStatusVBM(StatusTyp statusVBM) {
      this.statusVBM = statusVBM;
   }

   public StatusTyp getStatusIS24() {
      if (this.statusIS24 == null) {
         return StatusTyp.AKTIV;
      }
      return this.statusIS24;
   }

   public void setStatusIS24(StatusTyp statusIS24) {
      this.statusIS24 = statusIS24;
   }

   public StatusTyp getStatusHP() {
      if (this.statusHP == null) {
         return StatusTyp.AKTIV;
      }
      return this.statusHP;
   }

   public void setStatusHP(StatusTyp statusHP) {
      this.statusHP = statusHP;
   }

   public String getAktiveGruppen() {
      return this.aktiveGruppen;
   }

   public void setAktiveGruppen(String aktiveGruppen) {
      this.aktiveGruppen = aktiveGruppen;
   }

   // When the Importmodus attribute is absent, the getter reports IMPORTIEREN.
   public AktionsTyp getImportmodus() {
      if (this.importmodus == null) {
         return AktionsTyp.IMPORTIEREN;
      }
      return this.importmodus;
   }

   public void setImportmodus(AktionsTyp importmodus) {
      this.importmodus = importmodus;
   }

   public Long getScoutObjektID() {
      return this.scoutObjektID;
   }

   public void setScoutObjektID(Long scoutObjektID) {
      this.scoutObjektID = scoutObjektID;
   }

   public Long getGruppierungsID() {
      return this.gruppierungsID;
   }

   public void setGruppierungsID(Long gruppierungsID) {
      this.gruppierungsID = gruppierungsID;
   }

   // Unlike the getter for Provisionspflichtig, this returns a primitive, giving false when the
   // attribute is absent.
   public boolean isAdressdruck() {
      if (this.adressdruck == null) {
         return false;
      }
      return this.adressdruck;
   }

   public void setAdressdruck(Boolean adressdruck) {
      this.adressdruck = adressdruck;
   }

   public String getUeberschrift() {
      return this.ueberschrift;
   }

   public void setUeberschrift(String ueberschrift) {
      this.ueberschrift = ueberschrift;
   }

   public String getProvision() {
      return this.provision;
   }

   public void setProvision(String provision) {
      this.provision = provision;
   }

   // This returns the boxed field unchanged, so it is null when the attribute is absent. Assigning
   // it to a primitive boolean then throws a NullPointerException.
   public Boolean isProvisionspflichtig() {
      return this.provisionspflichtig;
   }

   public void setProvisionspflichtig(Boolean provisionspflichtig) {
      this.provisionspflichtig = provisionspflichtig;
   }

   public String getProvisionshinweis() {
      return this.provisionshinweis;
   }

   public void setProvisionshinweis(String provisionshinweis) {
      this.provisionshinweis = provisionshinweis;
   }

   // When the Waehrung attribute is absent, the getter reports EUR.
   public WaehrungTyp getWaehrung() {
      if (this.waehrung == null) {
         return WaehrungTyp.EUR;
      }
      return this.waehrung;
   }

   public void setWaehrung(WaehrungTyp waehrung) {
      this.waehrung = waehrung;
   }

}
