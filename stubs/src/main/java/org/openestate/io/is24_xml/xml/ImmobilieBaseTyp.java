// Replacement for org.openestate.io.is24_xml.xml.ImmobilieBaseTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the estate types (substitution group Immobilie); also holds the fields that several estate types share.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImmobilieBaseTyp")
public abstract class ImmobilieBaseTyp {

   @XmlElement(name = "AnbieterObjektID")
   protected String anbieterObjektID;
   @XmlAttribute(name = "GruppierungsID")
   protected Long gruppierungsID;
   @XmlElement(name = "Adresse")
   protected ImmobilienAdresseTyp adresse;
   @XmlElement(name = "Kontaktperson")
   protected KontaktAdresseTyp kontaktperson;
   @XmlElement(name = "Ausstattung")
   protected String ausstattung;
   @XmlElement(name = "Lage")
   protected String lage;
   @XmlElement(name = "Objektbeschreibung")
   protected String objektbeschreibung;
   @XmlElement(name = "Provisionshinweis")
   protected String provisionshinweis;
   @XmlElement(name = "SonstigeAngaben")
   protected String sonstigeAngaben;
   @XmlAttribute(name = "Provisionspflichtig")
   protected Boolean provisionspflichtig;
   @XmlElement(name = "Provision")
   protected String provision;
   @XmlAttribute(name = "Importmodus")
   protected AktionsTyp importmodus;
   @XmlAttribute(name = "StatusHP")
   protected StatusTyp statusHP;
   @XmlAttribute(name = "StatusIS24")
   protected StatusTyp statusIS24;
   @XmlAttribute(name = "StatusVBM")
   protected StatusTyp statusVBM;
   @XmlElement(name = "Ueberschrift")
   protected String ueberschrift;
   @XmlAttribute(name = "Waehrung")
   protected WaehrungTyp waehrung;
   @XmlElementRef(name = "ApiSuchfelder", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<ApiSuchfelderTyp> apiSuchfelder;
   @XmlElement(name = "MultimediaAnhang")
   protected List<MultimediaAnhangTyp> multimediaAnhang;
   @XmlAttribute(name = "ScoutObjektID")
   protected Long scoutObjektID;
   @XmlAttribute(name = "Adressdruck")
   protected Boolean adressdruck;
   @XmlAttribute(name = "AnzahlParkflaechen")
   protected Long anzahlParkflaechen;
   @XmlAttribute(name = "Ausstattungsqualitaet")
   protected AusstattungsqualitaetsTyp ausstattungsqualitaet;
   @XmlAttribute(name = "Baujahr")
   protected Long baujahr;
   @XmlElement(name = "BefeuerungsArt")
   protected BefeuerungsArtTyp befeuerungsArt;
   @XmlAttribute(name = "Denkmalschutzobjekt")
   protected Boolean denkmalschutzobjekt;
   @XmlElement(name = "Energieausweis")
   protected EnergieausweisTyp energieausweis;
   @XmlElement(name = "Etagen")
   protected String etagen;
   @XmlAttribute(name = "FahrzeitBAB")
   protected Long fahrzeitBAB;
   @XmlAttribute(name = "FahrzeitBHf")
   protected Long fahrzeitBHf;
   @XmlAttribute(name = "FahrzeitFlughafen")
   protected Long fahrzeitFlughafen;
   @XmlAttribute(name = "FusswegOeNV")
   protected Long fusswegOeNV;
   @XmlAttribute(name = "Gesamtflaeche")
   protected BigDecimal gesamtflaeche;
   @XmlAttribute(name = "GrundstuecksFlaeche")
   protected BigDecimal grundstuecksFlaeche;
   @XmlAttribute(name = "Heizungsart")
   protected HeizungsartTyp heizungsart;
   @XmlAttribute(name = "JahrLetzteModernisierung")
   protected Long jahrLetzteModernisierung;
   @XmlAttribute(name = "Personenaufzug")
   protected Boolean personenaufzug;
   @XmlAttribute(name = "Nebenflaeche")
   protected BigDecimal nebenflaeche;
   @XmlAttribute(name = "Barrierefrei")
   protected Boolean barrierefrei;
   @XmlAttribute(name = "Keller")
   protected Boolean keller;
   @XmlAttribute(name = "AbrissErforderlich")
   protected Boolean abrissErforderlich;
   @XmlAttribute(name = "BaugenehmigungVorhanden")
   protected Boolean baugenehmigungVorhanden;
   @XmlAttribute(name = "BebaubarNach")
   protected BebaubarNachTyp bebaubarNach;
   @XmlAttribute(name = "Erschliessungszustand")
   protected ErschliessungszustandTyp erschliessungszustand;
   @XmlAttribute(name = "GFZ")
   protected BigDecimal gFZ;
   @XmlAttribute(name = "GRZ")
   protected BigDecimal gRZ;
   @XmlAttribute(name = "KurzfristigBebaubar")
   protected Boolean kurzfristigBebaubar;
   @XmlAttribute(name = "AnzahlBadezimmer")
   protected Long anzahlBadezimmer;
   @XmlAttribute(name = "AnzahlGaragenStellplaetze")
   protected Long anzahlGaragenStellplaetze;
   @XmlAttribute(name = "AnzahlSchlafzimmer")
   protected Long anzahlSchlafzimmer;
   @XmlAttribute(name = "Etagenzahl")
   protected Long etagenzahl;
   @XmlAttribute(name = "GaesteWC")
   protected Boolean gaesteWC;
   @XmlAttribute(name = "Nutzflaeche")
   protected BigDecimal nutzflaeche;
   @XmlAttribute(name = "Parkplatz")
   protected StellplatzKategorieTyp parkplatz;
   @XmlAttribute(name = "Rollstuhlgerecht")
   protected Boolean rollstuhlgerecht;
   @XmlAttribute(name = "Zimmer")
   protected BigDecimal zimmer;
   @XmlAttribute(name = "Wohnflaeche")
   protected BigDecimal wohnflaeche;
   @XmlAttribute(name = "BetreutesWohnen")
   protected Boolean betreutesWohnen;
   @XmlAttribute(name = "Einbaukueche")
   protected Boolean einbaukueche;
   @XmlAttribute(name = "Haustiere")
   protected GenehmigungTyp haustiere;
   @XmlAttribute(name = "Aufzug")
   protected Boolean aufzug;
   @XmlAttribute(name = "GartenBenutzung")
   protected Boolean gartenBenutzung;
   @XmlAttribute(name = "Etage")
   protected Long etage;
   @XmlAttribute(name = "BalkonTerrasse")
   protected Boolean balkonTerrasse;

   public String getAnbieterObjektID() { return this.anbieterObjektID; }
   public void setAnbieterObjektID(String anbieterObjektID) { this.anbieterObjektID = anbieterObjektID; }
   public Long getGruppierungsID() { return this.gruppierungsID; }
   public void setGruppierungsID(Long gruppierungsID) { this.gruppierungsID = gruppierungsID; }
   public ImmobilienAdresseTyp getAdresse() { return this.adresse; }
   public void setAdresse(ImmobilienAdresseTyp adresse) { this.adresse = adresse; }
   public KontaktAdresseTyp getKontaktperson() { return this.kontaktperson; }
   public void setKontaktperson(KontaktAdresseTyp kontaktperson) { this.kontaktperson = kontaktperson; }
   public String getAusstattung() { return this.ausstattung; }
   public void setAusstattung(String ausstattung) { this.ausstattung = ausstattung; }
   public String getLage() { return this.lage; }
   public void setLage(String lage) { this.lage = lage; }
   public String getObjektbeschreibung() { return this.objektbeschreibung; }
   public void setObjektbeschreibung(String objektbeschreibung) { this.objektbeschreibung = objektbeschreibung; }
   public String getProvisionshinweis() { return this.provisionshinweis; }
   public void setProvisionshinweis(String provisionshinweis) { this.provisionshinweis = provisionshinweis; }
   public String getSonstigeAngaben() { return this.sonstigeAngaben; }
   public void setSonstigeAngaben(String sonstigeAngaben) { this.sonstigeAngaben = sonstigeAngaben; }
   /**
    * Each Boolean field has both a get and an is accessor in this stub; the generated library
    * class has only the is accessor.
    */
   public Boolean getProvisionspflichtig() { return this.provisionspflichtig; }
   public Boolean isProvisionspflichtig() { return this.provisionspflichtig; }
   public void setProvisionspflichtig(Boolean provisionspflichtig) { this.provisionspflichtig = provisionspflichtig; }
   public String getProvision() { return this.provision; }
   public void setProvision(String provision) { this.provision = provision; }
   public AktionsTyp getImportmodus() { return this.importmodus; }
   public void setImportmodus(AktionsTyp importmodus) { this.importmodus = importmodus; }
   /**
    * The three status fields have setters only in this stub; the generated library class also has
    * getters for them.
    */
   public void setStatusHP(StatusTyp statusHP) { this.statusHP = statusHP; }
   public void setStatusIS24(StatusTyp statusIS24) { this.statusIS24 = statusIS24; }
   public void setStatusVBM(StatusTyp statusVBM) { this.statusVBM = statusVBM; }
   public String getUeberschrift() { return this.ueberschrift; }
   public void setUeberschrift(String ueberschrift) { this.ueberschrift = ueberschrift; }
   public WaehrungTyp getWaehrung() { return this.waehrung; }
   public void setWaehrung(WaehrungTyp waehrung) { this.waehrung = waehrung; }
   /**
    * There is no setter for ApiSuchfelder here, and none for ScoutObjektID below, unlike the
    * generated library class.
    */
   public JAXBElement<ApiSuchfelderTyp> getApiSuchfelder() { return this.apiSuchfelder; }
   public List<MultimediaAnhangTyp> getMultimediaAnhang() {
      if (this.multimediaAnhang == null) this.multimediaAnhang = new ArrayList<>();
      return this.multimediaAnhang;
   }
   public Long getScoutObjektID() { return this.scoutObjektID; }
   public Boolean getAdressdruck() { return this.adressdruck; }
   public Boolean isAdressdruck() { return this.adressdruck; }
   public void setAdressdruck(Boolean adressdruck) { this.adressdruck = adressdruck; }
   public Long getAnzahlParkflaechen() { return this.anzahlParkflaechen; }
   public void setAnzahlParkflaechen(Long anzahlParkflaechen) { this.anzahlParkflaechen = anzahlParkflaechen; }
   public AusstattungsqualitaetsTyp getAusstattungsqualitaet() { return this.ausstattungsqualitaet; }
   public void setAusstattungsqualitaet(AusstattungsqualitaetsTyp ausstattungsqualitaet) { this.ausstattungsqualitaet = ausstattungsqualitaet; }
   public Long getBaujahr() { return this.baujahr; }
   public void setBaujahr(Long baujahr) { this.baujahr = baujahr; }
   public BefeuerungsArtTyp getBefeuerungsArt() { return this.befeuerungsArt; }
   public void setBefeuerungsArt(BefeuerungsArtTyp befeuerungsArt) { this.befeuerungsArt = befeuerungsArt; }
   public Boolean getDenkmalschutzobjekt() { return this.denkmalschutzobjekt; }
   public Boolean isDenkmalschutzobjekt() { return this.denkmalschutzobjekt; }
   public void setDenkmalschutzobjekt(Boolean denkmalschutzobjekt) { this.denkmalschutzobjekt = denkmalschutzobjekt; }
   public EnergieausweisTyp getEnergieausweis() { return this.energieausweis; }
   public void setEnergieausweis(EnergieausweisTyp energieausweis) { this.energieausweis = energieausweis; }
   public String getEtagen() { return this.etagen; }
   public void setEtagen(String etagen) { this.etagen = etagen; }
   public Long getFahrzeitBAB() { return this.fahrzeitBAB; }
   public void setFahrzeitBAB(Long fahrzeitBAB) { this.fahrzeitBAB = fahrzeitBAB; }
   public Long getFahrzeitBHf() { return this.fahrzeitBHf; }
   public void setFahrzeitBHf(Long fahrzeitBHf) { this.fahrzeitBHf = fahrzeitBHf; }
   public Long getFahrzeitFlughafen() { return this.fahrzeitFlughafen; }
   public void setFahrzeitFlughafen(Long fahrzeitFlughafen) { this.fahrzeitFlughafen = fahrzeitFlughafen; }
   public Long getFusswegOeNV() { return this.fusswegOeNV; }
   public void setFusswegOeNV(Long fusswegOeNV) { this.fusswegOeNV = fusswegOeNV; }
   public BigDecimal getGesamtflaeche() { return this.gesamtflaeche; }
   public void setGesamtflaeche(BigDecimal gesamtflaeche) { this.gesamtflaeche = gesamtflaeche; }
   public BigDecimal getGrundstuecksFlaeche() { return this.grundstuecksFlaeche; }
   public void setGrundstuecksFlaeche(BigDecimal grundstuecksFlaeche) { this.grundstuecksFlaeche = grundstuecksFlaeche; }
   public HeizungsartTyp getHeizungsart() { return this.heizungsart; }
   public void setHeizungsart(HeizungsartTyp heizungsart) { this.heizungsart = heizungsart; }
   public Long getJahrLetzteModernisierung() { return this.jahrLetzteModernisierung; }
   public void setJahrLetzteModernisierung(Long jahrLetzteModernisierung) { this.jahrLetzteModernisierung = jahrLetzteModernisierung; }
   public Boolean getPersonenaufzug() { return this.personenaufzug; }
   public Boolean isPersonenaufzug() { return this.personenaufzug; }
   public void setPersonenaufzug(Boolean personenaufzug) { this.personenaufzug = personenaufzug; }
   public BigDecimal getNebenflaeche() { return this.nebenflaeche; }
   public void setNebenflaeche(BigDecimal nebenflaeche) { this.nebenflaeche = nebenflaeche; }
   public Boolean getBarrierefrei() { return this.barrierefrei; }
   public Boolean isBarrierefrei() { return this.barrierefrei; }
   public void setBarrierefrei(Boolean barrierefrei) { this.barrierefrei = barrierefrei; }
   public Boolean getKeller() { return this.keller; }
   public Boolean isKeller() { return this.keller; }
   public void setKeller(Boolean keller) { this.keller = keller; }
   public Boolean getAbrissErforderlich() { return this.abrissErforderlich; }
   public Boolean isAbrissErforderlich() { return this.abrissErforderlich; }
   public void setAbrissErforderlich(Boolean abrissErforderlich) { this.abrissErforderlich = abrissErforderlich; }
   public Boolean getBaugenehmigungVorhanden() { return this.baugenehmigungVorhanden; }
   public Boolean isBaugenehmigungVorhanden() { return this.baugenehmigungVorhanden; }
   public void setBaugenehmigungVorhanden(Boolean baugenehmigungVorhanden) { this.baugenehmigungVorhanden = baugenehmigungVorhanden; }
   public BebaubarNachTyp getBebaubarNach() { return this.bebaubarNach; }
   public void setBebaubarNach(BebaubarNachTyp bebaubarNach) { this.bebaubarNach = bebaubarNach; }
   public ErschliessungszustandTyp getErschliessungszustand() { return this.erschliessungszustand; }
   public void setErschliessungszustand(ErschliessungszustandTyp erschliessungszustand) { this.erschliessungszustand = erschliessungszustand; }
   public BigDecimal getGFZ() { return this.gFZ; }
   public void setGFZ(BigDecimal gFZ) { this.gFZ = gFZ; }
   public BigDecimal getGRZ() { return this.gRZ; }
   public void setGRZ(BigDecimal gRZ) { this.gRZ = gRZ; }
   public Boolean getKurzfristigBebaubar() { return this.kurzfristigBebaubar; }
   public Boolean isKurzfristigBebaubar() { return this.kurzfristigBebaubar; }
   public void setKurzfristigBebaubar(Boolean kurzfristigBebaubar) { this.kurzfristigBebaubar = kurzfristigBebaubar; }
   public Long getAnzahlBadezimmer() { return this.anzahlBadezimmer; }
   public void setAnzahlBadezimmer(Long anzahlBadezimmer) { this.anzahlBadezimmer = anzahlBadezimmer; }
   public Long getAnzahlGaragenStellplaetze() { return this.anzahlGaragenStellplaetze; }
   public void setAnzahlGaragenStellplaetze(Long anzahlGaragenStellplaetze) { this.anzahlGaragenStellplaetze = anzahlGaragenStellplaetze; }
   public Long getAnzahlSchlafzimmer() { return this.anzahlSchlafzimmer; }
   public void setAnzahlSchlafzimmer(Long anzahlSchlafzimmer) { this.anzahlSchlafzimmer = anzahlSchlafzimmer; }
   public Long getEtagenzahl() { return this.etagenzahl; }
   public void setEtagenzahl(Long etagenzahl) { this.etagenzahl = etagenzahl; }
   public Boolean getGaesteWC() { return this.gaesteWC; }
   public Boolean isGaesteWC() { return this.gaesteWC; }
   public void setGaesteWC(Boolean gaesteWC) { this.gaesteWC = gaesteWC; }
   public BigDecimal getNutzflaeche() { return this.nutzflaeche; }
   public void setNutzflaeche(BigDecimal nutzflaeche) { this.nutzflaeche = nutzflaeche; }
   public StellplatzKategorieTyp getParkplatz() { return this.parkplatz; }
   public void setParkplatz(StellplatzKategorieTyp parkplatz) { this.parkplatz = parkplatz; }
   public Boolean getRollstuhlgerecht() { return this.rollstuhlgerecht; }
   public Boolean isRollstuhlgerecht() { return this.rollstuhlgerecht; }
   public void setRollstuhlgerecht(Boolean rollstuhlgerecht) { this.rollstuhlgerecht = rollstuhlgerecht; }
   public BigDecimal getZimmer() { return this.zimmer; }
   public void setZimmer(BigDecimal zimmer) { this.zimmer = zimmer; }
   public BigDecimal getWohnflaeche() { return this.wohnflaeche; }
   public void setWohnflaeche(BigDecimal wohnflaeche) { this.wohnflaeche = wohnflaeche; }
   public Boolean getBetreutesWohnen() { return this.betreutesWohnen; }
   public Boolean isBetreutesWohnen() { return this.betreutesWohnen; }
   public void setBetreutesWohnen(Boolean betreutesWohnen) { this.betreutesWohnen = betreutesWohnen; }
   public Boolean getEinbaukueche() { return this.einbaukueche; }
   public Boolean isEinbaukueche() { return this.einbaukueche; }
   public void setEinbaukueche(Boolean einbaukueche) { this.einbaukueche = einbaukueche; }
   public GenehmigungTyp getHaustiere() { return this.haustiere; }
   public void setHaustiere(GenehmigungTyp haustiere) { this.haustiere = haustiere; }
   public Boolean getAufzug() { return this.aufzug; }
   public Boolean isAufzug() { return this.aufzug; }
   public void setAufzug(Boolean aufzug) { this.aufzug = aufzug; }
   public Boolean getGartenBenutzung() { return this.gartenBenutzung; }
   public Boolean isGartenBenutzung() { return this.gartenBenutzung; }
   public void setGartenBenutzung(Boolean gartenBenutzung) { this.gartenBenutzung = gartenBenutzung; }
   public Long getEtage() { return this.etage; }
   public void setEtage(Long etage) { this.etage = etage; }
   public Boolean getBalkonTerrasse() { return this.balkonTerrasse; }
   public Boolean isBalkonTerrasse() { return this.balkonTerrasse; }
   public void setBalkonTerrasse(Boolean balkonTerrasse) { this.balkonTerrasse = balkonTerrasse; }
}
