// Replacement for org.openestate.io.openimmo.xml.ObjectFactory, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the elements of the OpenImmo format.
 */
@XmlRegistry
public class ObjectFactory {

    public Aktion createAktion() {
        return new Aktion();
    }

    public Alter createAlter() {
        return new Alter();
    }

    public Anbieter createAnbieter() {
        return new Anbieter();
    }

    public AngeschlGastronomie createAngeschlGastronomie() {
        return new AngeschlGastronomie();
    }

    public Anhaenge createAnhaenge() {
        return new Anhaenge();
    }

    public Anhang createAnhang() {
        return new Anhang();
    }

    public Ausblick createAusblick() {
        return new Ausblick();
    }

    public AusrichtBalkonTerrasse createAusrichtBalkonTerrasse() {
        return new AusrichtBalkonTerrasse();
    }

    public AussenCourtage createAussenCourtage() {
        return new AussenCourtage();
    }

    public Ausstattung createAusstattung() {
        return new Ausstattung();
    }

    public Bad createBad() {
        return new Bad();
    }

    public BebaubarNach createBebaubarNach() {
        return new BebaubarNach();
    }

    public Befeuerung createBefeuerung() {
        return new Befeuerung();
    }

    public Boden createBoden() {
        return new Boden();
    }

    public BreitbandZugang createBreitbandZugang() {
        return new BreitbandZugang();
    }

    public BueroPraxen createBueroPraxen() {
        return new BueroPraxen();
    }

    public Daten createDaten() {
        return new Daten();
    }

    public Distanzen createDistanzen() {
        return new Distanzen();
    }

    public DistanzenSport createDistanzenSport() {
        return new DistanzenSport();
    }

    public Einzelhandel createEinzelhandel() {
        return new Einzelhandel();
    }

    public Energiepass createEnergiepass() {
        return new Energiepass();
    }

    public Erschliessung createErschliessung() {
        return new Erschliessung();
    }

    public Fahrstuhl createFahrstuhl() {
        return new Fahrstuhl();
    }

    public Flaechen createFlaechen() {
        return new Flaechen();
    }

    public Freitexte createFreitexte() {
        return new Freitexte();
    }

    public FreizeitimmobilieGewerblich createFreizeitimmobilieGewerblich() {
        return new FreizeitimmobilieGewerblich();
    }

    public Gastgewerbe createGastgewerbe() {
        return new Gastgewerbe();
    }

    public Geo createGeo() {
        return new Geo();
    }

    public Geokoordinaten createGeokoordinaten() {
        return new Geokoordinaten();
    }

    public Geschlecht createGeschlecht() {
        return new Geschlecht();
    }

    public Grundstueck createGrundstueck() {
        return new Grundstueck();
    }

    public HallenLagerProd createHallenLagerProd() {
        return new HallenLagerProd();
    }

    public Haus createHaus() {
        return new Haus();
    }

    public Heizungsart createHeizungsart() {
        return new Heizungsart();
    }

    public Immobilie createImmobilie() {
        return new Immobilie();
    }

    public ImpressumStrukt createImpressumStrukt() {
        return new ImpressumStrukt();
    }

    public Infrastruktur createInfrastruktur() {
        return new Infrastruktur();
    }

    public InnenCourtage createInnenCourtage() {
        return new InnenCourtage();
    }

    public Kaufpreis createKaufpreis() {
        return new Kaufpreis();
    }

    public Kontaktperson createKontaktperson() {
        return new Kontaktperson();
    }

    public Kueche createKueche() {
        return new Kueche();
    }

    public LageGebiet createLageGebiet() {
        return new LageGebiet();
    }

    public LageImBau createLageImBau() {
        return new LageImBau();
    }

    public Land createLand() {
        return new Land();
    }

    public LandUndForstwirtschaft createLandUndForstwirtschaft() {
        return new LandUndForstwirtschaft();
    }

    public MaxMietdauer createMaxMietdauer() {
        return new MaxMietdauer();
    }

    public MieteinnahmenIst createMieteinnahmenIst() {
        return new MieteinnahmenIst();
    }

    public MieteinnahmenSoll createMieteinnahmenSoll() {
        return new MieteinnahmenSoll();
    }

    public MinMietdauer createMinMietdauer() {
        return new MinMietdauer();
    }

    public Moebliert createMoebliert() {
        return new Moebliert();
    }

    public Nutzungsart createNutzungsart() {
        return new Nutzungsart();
    }

    public Objektart createObjektart() {
        return new Objektart();
    }

    public Objektkategorie createObjektkategorie() {
        return new Objektkategorie();
    }

    public Openimmo createOpenimmo() {
        return new Openimmo();
    }

    public PreisZeiteinheit createPreisZeiteinheit() {
        return new PreisZeiteinheit();
    }

    public Preise createPreise() {
        return new Preise();
    }

    public Serviceleistungen createServiceleistungen() {
        return new Serviceleistungen();
    }

    public Sicherheitstechnik createSicherheitstechnik() {
        return new Sicherheitstechnik();
    }

    public Sonstige createSonstige() {
        return new Sonstige();
    }

    public Stellplatz createStellplatz() {
        return new Stellplatz();
    }

    public Stellplatzart createStellplatzart() {
        return new Stellplatzart();
    }

    public Uebertragung createUebertragung() {
        return new Uebertragung();
    }

    public Unterkellert createUnterkellert() {
        return new Unterkellert();
    }

    public UserDefinedAnyfield createUserDefinedAnyfield() {
        return new UserDefinedAnyfield();
    }

    public UserDefinedSimplefield createUserDefinedSimplefield() {
        return new UserDefinedSimplefield();
    }

    public Vermarktungsart createVermarktungsart() {
        return new Vermarktungsart();
    }

    public VerwaltungObjekt createVerwaltungObjekt() {
        return new VerwaltungObjekt();
    }

    public VerwaltungTechn createVerwaltungTechn() {
        return new VerwaltungTechn();
    }

    public Waehrung createWaehrung() {
        return new Waehrung();
    }

    public Wohnung createWohnung() {
        return new Wohnung();
    }

    public Zimmer createZimmer() {
        return new Zimmer();
    }

    public ZinshausRenditeobjekt createZinshausRenditeobjekt() {
        return new ZinshausRenditeobjekt();
    }

    public Zustand createZustand() {
        return new Zustand();
    }

    public ZustandAngaben createZustandAngaben() {
        return new ZustandAngaben();
    }
}
