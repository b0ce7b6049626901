// Replacement for org.openestate.io.is24_csv.records.WohnungMiete, written from the callers in this project.
package org.openestate.io.is24_csv.records;

import java.math.BigDecimal;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.Ausstattung;
import org.openestate.io.is24_csv.types.Auswahl;
import org.openestate.io.is24_csv.types.Befeuerungsart;
import org.openestate.io.is24_csv.types.EnergieausweisTyp;
import org.openestate.io.is24_csv.types.Heizungsart;
import org.openestate.io.is24_csv.types.ObjektkategorieWohnung;
import org.openestate.io.is24_csv.types.Objektzustand;
import org.openestate.io.is24_csv.types.Stellplatz;

/**
 * An IS24-CSV record of the object type WohnungMiete (code 0).
 */
public class WohnungMiete extends Is24CsvRecord {

    private static final int OBJEKTKATEGORIE = 60;
    private static final int WOHNFLAECHE = 61;
    private static final int NUTZFLAECHE = 62;
    private static final int ZIMMER = 63;
    private static final int ANZAHL_BADEZIMMER = 64;
    private static final int ETAGE = 65;
    private static final int ETAGENZAHL = 66;
    private static final int BAUJAHR = 67;
    private static final int OBJEKTZUSTAND = 68;
    private static final int HEIZUNGSART = 69;
    private static final int AUFZUG = 70;
    private static final int HAUSTIERE = 71;
    private static final int BALKON_TERRASSE = 72;
    private static final int GARTENNUTZUNG = 73;
    private static final int EINBAUKUECHE = 74;
    private static final int SENIORENGERECHT = 75;
    private static final int FOERDERUNG = 76;
    private static final int ANZAHL_GARAGE_STELLPLATZ = 77;
    private static final int STELLPLATZ = 78;
    private static final int VERFUEGBAR_AB = 79;
    private static final int ROLLSTUHLGERECHT = 80;
    private static final int ANZAHL_SCHLAFZIMMER = 81;
    private static final int BARRIEREFREI = 82;
    private static final int BEFEUERUNGSART = 83;
    private static final int ENERGIEAUSWEIS_TYP = 84;
    private static final int ENERGIEAUSWEIS_KENNWERT = 85;
    private static final int ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    private static final int GAESTE_WC = 87;
    private static final int SANIERUNGSJAHR = 88;
    private static final int KELLER = 89;
    private static final int KALTMIETE = 90;
    private static final int NEBENKOSTEN = 91;
    private static final int WARMMIETE = 92;
    private static final int STELLPLATZMIETE = 93;
    private static final int KAUTION = 94;
    private static final int HEIZKOSTEN = 96;
    private static final int NEBENKOSTEN_INKL_HEIZKOSTEN = 97;
    private static final int AUSSTATTUNG = 98;

    public WohnungMiete() {
        super(0);
    }

    public ObjektkategorieWohnung getObjektkategorie() { return ObjektkategorieWohnung.parse(get(OBJEKTKATEGORIE)); }
    public void setObjektkategorie(ObjektkategorieWohnung value) { set(OBJEKTKATEGORIE, (value != null) ? value.print() : null); }

    public BigDecimal getWohnflaeche() { return parseDecimal(get(WOHNFLAECHE)); }
    public void setWohnflaeche(Number value) { set(WOHNFLAECHE, printNumber(value)); }

    public BigDecimal getNutzflaeche() { return parseDecimal(get(NUTZFLAECHE)); }
    public void setNutzflaeche(Number value) { set(NUTZFLAECHE, printNumber(value)); }

    public BigDecimal getZimmer() { return parseDecimal(get(ZIMMER)); }
    public void setZimmer(Number value) { set(ZIMMER, printNumber(value)); }

    public Integer getAnzahlBadezimmer() { return parseInteger(get(ANZAHL_BADEZIMMER)); }
    public void setAnzahlBadezimmer(Number value) { set(ANZAHL_BADEZIMMER, printNumber(value)); }

    public Integer getEtage() { return parseInteger(get(ETAGE)); }
    public void setEtage(Number value) { set(ETAGE, printNumber(value)); }

    public Integer getEtagenzahl() { return parseInteger(get(ETAGENZAHL)); }
    public void setEtagenzahl(Number value) { set(ETAGENZAHL, printNumber(value)); }

    public Integer getBaujahr() { return parseInteger(get(BAUJAHR)); }
    public void setBaujahr(Number value) { set(BAUJAHR, printNumber(value)); }

    public Objektzustand getObjektzustand() { return Objektzustand.parse(get(OBJEKTZUSTAND)); }
    public void setObjektzustand(Objektzustand value) { set(OBJEKTZUSTAND, (value != null) ? value.print() : null); }

    public Heizungsart getHeizungsart() { return Heizungsart.parse(get(HEIZUNGSART)); }
    public void setHeizungsart(Heizungsart value) { set(HEIZUNGSART, (value != null) ? value.print() : null); }

    public Boolean getAufzug() { return parseBoolean(get(AUFZUG)); }
    public void setAufzug(Boolean value) { set(AUFZUG, printBoolean(value)); }

    public Auswahl getHaustiere() { return Auswahl.parse(get(HAUSTIERE)); }
    public void setHaustiere(Auswahl value) { set(HAUSTIERE, (value != null) ? value.print() : null); }

    public Boolean getBalkonTerrasse() { return parseBoolean(get(BALKON_TERRASSE)); }
    public void setBalkonTerrasse(Boolean value) { set(BALKON_TERRASSE, printBoolean(value)); }

    public Boolean getGartennutzung() { return parseBoolean(get(GARTENNUTZUNG)); }
    public void setGartennutzung(Boolean value) { set(GARTENNUTZUNG, printBoolean(value)); }

    public Boolean getEinbaukueche() { return parseBoolean(get(EINBAUKUECHE)); }
    public void setEinbaukueche(Boolean value) { set(EINBAUKUECHE, printBoolean(value)); }

    public Boolean getSeniorengerecht() { return parseBoolean(get(SENIORENGERECHT)); }
    public void setSeniorengerecht(Boolean value) { set(SENIORENGERECHT, printBoolean(value)); }

    public Boolean getFoerderung() { return parseBoolean(get(FOERDERUNG)); }
    public void setFoerderung(Boolean value) { set(FOERDERUNG, printBoolean(value)); }

    public Integer getAnzahlGarageStellplatz() { return parseInteger(get(ANZAHL_GARAGE_STELLPLATZ)); }
    public void setAnzahlGarageStellplatz(Number value) { set(ANZAHL_GARAGE_STELLPLATZ, printNumber(value)); }

    public Stellplatz getStellplatz() { return Stellplatz.parse(get(STELLPLATZ)); }
    public void setStellplatz(Stellplatz value) { set(STELLPLATZ, (value != null) ? value.print() : null); }

    public String getVerfuegbarAb() { return get(VERFUEGBAR_AB); }
    public void setVerfuegbarAb(String value) { set(VERFUEGBAR_AB, value); }

    public Boolean getRollstuhlgerecht() { return parseBoolean(get(ROLLSTUHLGERECHT)); }
    public void setRollstuhlgerecht(Boolean value) { set(ROLLSTUHLGERECHT, printBoolean(value)); }

    public Integer getAnzahlSchlafzimmer() { return parseInteger(get(ANZAHL_SCHLAFZIMMER)); }
    public void setAnzahlSchlafzimmer(Number value) { set(ANZAHL_SCHLAFZIMMER, printNumber(value)); }

    public Boolean getBarrierefrei() { return parseBoolean(get(BARRIEREFREI)); }
    public void setBarrierefrei(Boolean value) { set(BARRIEREFREI, printBoolean(value)); }

    public Befeuerungsart[] getBefeuerungsart() { return parseValues(get(BEFEUERUNGSART), Befeuerungsart::parse).toArray(new Befeuerungsart[0]); }
    public void setBefeuerungsart(Iterable<Befeuerungsart> value) { set(BEFEUERUNGSART, printValues(value, Befeuerungsart::print)); }

    public EnergieausweisTyp getEnergieausweisTyp() { return EnergieausweisTyp.parse(get(ENERGIEAUSWEIS_TYP)); }
    public void setEnergieausweisTyp(EnergieausweisTyp value) { set(ENERGIEAUSWEIS_TYP, (value != null) ? value.print() : null); }

    public BigDecimal getEnergieausweisKennwert() { return parseDecimal(get(ENERGIEAUSWEIS_KENNWERT)); }
    public void setEnergieausweisKennwert(Number value) { set(ENERGIEAUSWEIS_KENNWERT, printNumber(value)); }

    public Boolean getEnergieausweisInklWarmwasser() { return parseBoolean(get(ENERGIEAUSWEIS_INKL_WARMWASSER)); }
    public void setEnergieausweisInklWarmwasser(Boolean value) { set(ENERGIEAUSWEIS_INKL_WARMWASSER, printBoolean(value)); }

    public Boolean getGaesteWc() { return parseBoolean(get(GAESTE_WC)); }
    public void setGaesteWc(Boolean value) { set(GAESTE_WC, printBoolean(value)); }

    public Integer getSanierungsjahr() { return parseInteger(get(SANIERUNGSJAHR)); }
    public void setSanierungsjahr(Number value) { set(SANIERUNGSJAHR, printNumber(value)); }

    public Boolean getKeller() { return parseBoolean(get(KELLER)); }
    public void setKeller(Boolean value) { set(KELLER, printBoolean(value)); }

    public BigDecimal getKaltmiete() { return parseDecimal(get(KALTMIETE)); }
    public void setKaltmiete(Number value) { set(KALTMIETE, printNumber(value)); }

    public BigDecimal getNebenkosten() { return parseDecimal(get(NEBENKOSTEN)); }
    public void setNebenkosten(Number value) { set(NEBENKOSTEN, printNumber(value)); }

    public BigDecimal getWarmmiete() { return parseDecimal(get(WARMMIETE)); }
    public void setWarmmiete(Number value) { set(WARMMIETE, printNumber(value)); }

    public BigDecimal getStellplatzmiete() { return parseDecimal(get(STELLPLATZMIETE)); }
    public void setStellplatzmiete(Number value) { set(STELLPLATZMIETE, printNumber(value)); }

    public String getKaution() { return get(KAUTION); }
    public void setKaution(String value) { set(KAUTION, value); }

    public BigDecimal getHeizkosten() { return parseDecimal(get(HEIZKOSTEN)); }
    public void setHeizkosten(Number value) { set(HEIZKOSTEN, printNumber(value)); }

    public Boolean getNebenkostenInklHeizkosten() { return parseBoolean(get(NEBENKOSTEN_INKL_HEIZKOSTEN)); }
    public void setNebenkostenInklHeizkosten(Boolean value) { set(NEBENKOSTEN_INKL_HEIZKOSTEN, printBoolean(value)); }

    public Ausstattung getAusstattung() { return Ausstattung.parse(get(AUSSTATTUNG)); }
    public void setAusstattung(Ausstattung value) { set(AUSSTATTUNG, (value != null) ? value.print() : null); }
}
