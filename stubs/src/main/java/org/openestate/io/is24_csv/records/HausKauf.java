// Replacement for org.openestate.io.is24_csv.records.HausKauf, written from the callers in this project.
package org.openestate.io.is24_csv.records;

import java.math.BigDecimal;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.Ausstattung;
import org.openestate.io.is24_csv.types.Bauphase;
import org.openestate.io.is24_csv.types.Befeuerungsart;
import org.openestate.io.is24_csv.types.EnergieausweisTyp;
import org.openestate.io.is24_csv.types.Heizungsart;
import org.openestate.io.is24_csv.types.ObjektkategorieHaus;
import org.openestate.io.is24_csv.types.Objektzustand;
import org.openestate.io.is24_csv.types.Stellplatz;

/**
 * An IS24-CSV record of the object type HausKauf (code 3).
 */
public class HausKauf extends Is24CsvRecord {

    private static final int OBJEKTKATEGORIE = 60;
    private static final int WOHNFLAECHE = 61;
    private static final int NUTZFLAECHE = 62;
    private static final int ZIMMER = 63;
    private static final int ANZAHL_BADEZIMMER = 64;
    private static final int GRUNDSTUECKSFLAECHE = 65;
    private static final int ETAGENZAHL = 66;
    private static final int BAUJAHR = 67;
    private static final int OBJEKTZUSTAND = 68;
    private static final int HEIZUNGSART = 69;
    private static final int FERIENHAUS = 70;
    private static final int VERMIETET = 72;
    private static final int STELLPLATZ = 73;
    private static final int VERFUEGBAR_AB = 74;
    private static final int ROLLSTUHLGERECHT = 75;
    private static final int ANZAHL_SCHLAFZIMMER = 76;
    private static final int EINLIEGERWOHNUNG = 77;
    private static final int ANZAHL_GARAGE_STELLPLATZ = 78;
    private static final int BARRIEREFREI = 79;
    private static final int SANIERUNGSJAHR = 80;
    private static final int AUSSTATTUNG = 81;
    private static final int BAUPHASE = 82;
    private static final int BEFEUERUNGSART = 83;
    private static final int ENERGIEAUSWEIS_TYP = 84;
    private static final int ENERGIEAUSWEIS_KENNWERT = 85;
    private static final int ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    private static final int GAESTE_WC = 87;
    private static final int DENKMALSCHUTZ = 88;
    private static final int KELLER = 89;
    private static final int KAUFPREIS = 90;
    private static final int STELLPLATZPREIS = 92;
    private static final int MIETEINNAHMEN_PRO_MONAT = 93;

    public HausKauf() {
        super(3);
    }

    public ObjektkategorieHaus getObjektkategorie() { return ObjektkategorieHaus.parse(get(OBJEKTKATEGORIE)); }
    public void setObjektkategorie(ObjektkategorieHaus value) { set(OBJEKTKATEGORIE, (value != null) ? value.print() : null); }

    public BigDecimal getWohnflaeche() { return parseDecimal(get(WOHNFLAECHE)); }
    public void setWohnflaeche(Number value) { set(WOHNFLAECHE, printNumber(value)); }

    public BigDecimal getNutzflaeche() { return parseDecimal(get(NUTZFLAECHE)); }
    public void setNutzflaeche(Number value) { set(NUTZFLAECHE, printNumber(value)); }

    public BigDecimal getZimmer() { return parseDecimal(get(ZIMMER)); }
    public void setZimmer(Number value) { set(ZIMMER, printNumber(value)); }

    public Integer getAnzahlBadezimmer() { return parseInteger(get(ANZAHL_BADEZIMMER)); }
    public void setAnzahlBadezimmer(Number value) { set(ANZAHL_BADEZIMMER, printNumber(value)); }

    public BigDecimal getGrundstuecksflaeche() { return parseDecimal(get(GRUNDSTUECKSFLAECHE)); }
    public void setGrundstuecksflaeche(Number value) { set(GRUNDSTUECKSFLAECHE, printNumber(value)); }

    public Integer getEtagenzahl() { return parseInteger(get(ETAGENZAHL)); }
    public void setEtagenzahl(Number value) { set(ETAGENZAHL, printNumber(value)); }

    public Integer getBaujahr() { return parseInteger(get(BAUJAHR)); }
    public void setBaujahr(Number value) { set(BAUJAHR, printNumber(value)); }

    public Objektzustand getObjektzustand() { return Objektzustand.parse(get(OBJEKTZUSTAND)); }
    public void setObjektzustand(Objektzustand value) { set(OBJEKTZUSTAND, (value != null) ? value.print() : null); }

    public Heizungsart getHeizungsart() { return Heizungsart.parse(get(HEIZUNGSART)); }
    public void setHeizungsart(Heizungsart value) { set(HEIZUNGSART, (value != null) ? value.print() : null); }

    public Boolean getFerienhaus() { return parseBoolean(get(FERIENHAUS)); }
    public void setFerienhaus(Boolean value) { set(FERIENHAUS, printBoolean(value)); }

    public Boolean getVermietet() { return parseBoolean(get(VERMIETET)); }
    public void setVermietet(Boolean value) { set(VERMIETET, printBoolean(value)); }

    public Stellplatz getStellplatz() { return Stellplatz.parse(get(STELLPLATZ)); }
    public void setStellplatz(Stellplatz value) { set(STELLPLATZ, (value != null) ? value.print() : null); }

    public String getVerfuegbarAb() { return get(VERFUEGBAR_AB); }
    public void setVerfuegbarAb(String value) { set(VERFUEGBAR_AB, value); }

    public Boolean getRollstuhlgerecht() { return parseBoolean(get(ROLLSTUHLGERECHT)); }
    public void setRollstuhlgerecht(Boolean value) { set(ROLLSTUHLGERECHT, printBoolean(value)); }

    public Integer getAnzahlSchlafzimmer() { return parseInteger(get(ANZAHL_SCHLAFZIMMER)); }
    public void setAnzahlSchlafzimmer(Number value) { set(ANZAHL_SCHLAFZIMMER, printNumber(value)); }

    public Boolean getEinliegerwohnung() { return parseBoolean(get(EINLIEGERWOHNUNG)); }
    public void setEinliegerwohnung(Boolean value) { set(EINLIEGERWOHNUNG, printBoolean(value)); }

    public Integer getAnzahlGarageStellplatz() { return parseInteger(get(ANZAHL_GARAGE_STELLPLATZ)); }
    public void setAnzahlGarageStellplatz(Number value) { set(ANZAHL_GARAGE_STELLPLATZ, printNumber(value)); }

    public Boolean getBarrierefrei() { return parseBoolean(get(BARRIEREFREI)); }
    public void setBarrierefrei(Boolean value) { set(BARRIEREFREI, printBoolean(value)); }

    public Integer getSanierungsjahr() { return parseInteger(get(SANIERUNGSJAHR)); }
    public void setSanierungsjahr(Number value) { set(SANIERUNGSJAHR, printNumber(value)); }

    public Ausstattung getAusstattung() { return Ausstattung.parse(get(AUSSTATTUNG)); }
    public void setAusstattung(Ausstattung value) { set(AUSSTATTUNG, (value != null) ? value.print() : null); }

    public Bauphase getBauphase() { return Bauphase.parse(get(BAUPHASE)); }
    public void setBauphase(Bauphase value) { set(BAUPHASE, (value != null) ? value.print() : null); }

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

    public Boolean getDenkmalschutz() { return parseBoolean(get(DENKMALSCHUTZ)); }
    public void setDenkmalschutz(Boolean value) { set(DENKMALSCHUTZ, printBoolean(value)); }

    public Boolean getKeller() { return parseBoolean(get(KELLER)); }
    public void setKeller(Boolean value) { set(KELLER, printBoolean(value)); }

    public BigDecimal getKaufpreis() { return parseDecimal(get(KAUFPREIS)); }
    public void setKaufpreis(Number value) { set(KAUFPREIS, printNumber(value)); }

    public BigDecimal getStellplatzpreis() { return parseDecimal(get(STELLPLATZPREIS)); }
    public void setStellplatzpreis(Number value) { set(STELLPLATZPREIS, printNumber(value)); }

    public BigDecimal getMieteinnahmenProMonat() { return parseDecimal(get(MIETEINNAHMEN_PRO_MONAT)); }
    public void setMieteinnahmenProMonat(Number value) { set(MIETEINNAHMEN_PRO_MONAT, printNumber(value)); }
}
