// Replacement for org.openestate.io.is24_csv.records.WohnenAufZeit, written from the callers in this project.
package org.openestate.io.is24_csv.records;

import java.math.BigDecimal;
import java.util.Date;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.Auswahl;
import org.openestate.io.is24_csv.types.Befeuerungsart;
import org.openestate.io.is24_csv.types.EnergieausweisTyp;
import org.openestate.io.is24_csv.types.Geschlecht;
import org.openestate.io.is24_csv.types.HeizungsartWohnenAufZeit;
import org.openestate.io.is24_csv.types.ObjektkategorieWohnenAufZeit;
import org.openestate.io.is24_csv.types.Objektzustand;
import org.openestate.io.is24_csv.types.PauschalmietePro;
import org.openestate.io.is24_csv.types.Rauchen;
import org.openestate.io.is24_csv.types.Stellplatz;

/**
 * An IS24-CSV record of the object type WohnenAufZeit (code 4).
 */
public class WohnenAufZeit extends Is24CsvRecord {

    private static final int OBJEKTKATEGORIE = 60;
    private static final int WOHNFLAECHE = 61;
    private static final int ZIMMER = 62;
    private static final int FREI_BIS = 63;
    private static final int MIETDAUER_MINIMUM = 64;
    private static final int MIETDAUER_MAXIMUM = 65;
    private static final int ETAGE = 66;
    private static final int ETAGENZAHL = 67;
    private static final int OBJEKTZUSTAND = 68;
    private static final int HEIZUNGSART = 69;
    private static final int AUFZUG = 70;
    private static final int HAUSTIERE = 71;
    private static final int BALKON_TERRASSE = 72;
    private static final int GARTENNUTZUNG = 73;
    private static final int MOBILIAR = 74;
    private static final int RAUCHEN = 75;
    private static final int GESCHLECHT = 76;
    private static final int ANZAHL_PERSONEN = 77;
    private static final int FREI_AB = 78;
    private static final int STELLPLATZ = 79;
    private static final int ROLLSTUHLGERECHT = 80;
    private static final int ANZAHL_GARAGE_STELLPLATZ = 81;
    private static final int BARRIEREFREI = 82;
    private static final int BEFEUERUNGSART = 83;
    private static final int ENERGIEAUSWEIS_TYP = 84;
    private static final int ENERGIEAUSWEIS_KENNWERT = 85;
    private static final int ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    private static final int GAESTE_WC = 87;
    private static final int KELLER = 89;
    private static final int PAUSCHALMIETE = 90;
    private static final int PAUSCHALMIETE_PRO = 91;
    private static final int KALTMIETE = 92;
    private static final int NEBENKOSTEN = 93;
    private static final int KAUTION = 94;
    private static final int STELLPLATZMIETE = 95;

    public WohnenAufZeit() {
        super(4);
    }

    public ObjektkategorieWohnenAufZeit getObjektkategorie() { return ObjektkategorieWohnenAufZeit.parse(get(OBJEKTKATEGORIE)); }
    public void setObjektkategorie(ObjektkategorieWohnenAufZeit value) { set(OBJEKTKATEGORIE, (value != null) ? value.print() : null); }

    public BigDecimal getWohnflaeche() { return parseDecimal(get(WOHNFLAECHE)); }
    public void setWohnflaeche(Number value) { set(WOHNFLAECHE, printNumber(value)); }

    public BigDecimal getZimmer() { return parseDecimal(get(ZIMMER)); }
    public void setZimmer(Number value) { set(ZIMMER, printNumber(value)); }

    public Date getFreiBis() { return parseDate(get(FREI_BIS)); }
    public void setFreiBis(Date value) { set(FREI_BIS, printDate(value)); }

    public BigDecimal getMietdauerMinimum() { return parseDecimal(get(MIETDAUER_MINIMUM)); }
    public void setMietdauerMinimum(Number value) { set(MIETDAUER_MINIMUM, printNumber(value)); }

    public BigDecimal getMietdauerMaximum() { return parseDecimal(get(MIETDAUER_MAXIMUM)); }
    public void setMietdauerMaximum(Number value) { set(MIETDAUER_MAXIMUM, printNumber(value)); }

    public Integer getEtage() { return parseInteger(get(ETAGE)); }
    public void setEtage(Number value) { set(ETAGE, printNumber(value)); }

    public Integer getEtagenzahl() { return parseInteger(get(ETAGENZAHL)); }
    public void setEtagenzahl(Number value) { set(ETAGENZAHL, printNumber(value)); }

    public Objektzustand getObjektzustand() { return Objektzustand.parse(get(OBJEKTZUSTAND)); }
    public void setObjektzustand(Objektzustand value) { set(OBJEKTZUSTAND, (value != null) ? value.print() : null); }

    public HeizungsartWohnenAufZeit getHeizungsart() { return HeizungsartWohnenAufZeit.parse(get(HEIZUNGSART)); }
    public void setHeizungsart(HeizungsartWohnenAufZeit value) { set(HEIZUNGSART, (value != null) ? value.print() : null); }

    public Boolean getAufzug() { return parseBoolean(get(AUFZUG)); }
    public void setAufzug(Boolean value) { set(AUFZUG, printBoolean(value)); }

    public Auswahl getHaustiere() { return Auswahl.parse(get(HAUSTIERE)); }
    public void setHaustiere(Auswahl value) { set(HAUSTIERE, (value != null) ? value.print() : null); }

    public Boolean getBalkonTerrasse() { return parseBoolean(get(BALKON_TERRASSE)); }
    public void setBalkonTerrasse(Boolean value) { set(BALKON_TERRASSE, printBoolean(value)); }

    public Boolean getGartennutzung() { return parseBoolean(get(GARTENNUTZUNG)); }
    public void setGartennutzung(Boolean value) { set(GARTENNUTZUNG, printBoolean(value)); }

    public Boolean getMobiliar() { return parseBoolean(get(MOBILIAR)); }
    public void setMobiliar(Boolean value) { set(MOBILIAR, printBoolean(value)); }

    public Rauchen getRauchen() { return Rauchen.parse(get(RAUCHEN)); }
    public void setRauchen(Rauchen value) { set(RAUCHEN, (value != null) ? value.print() : null); }

    public Geschlecht getGeschlecht() { return Geschlecht.parse(get(GESCHLECHT)); }
    public void setGeschlecht(Geschlecht value) { set(GESCHLECHT, (value != null) ? value.print() : null); }

    public Integer getAnzahlPersonen() { return parseInteger(get(ANZAHL_PERSONEN)); }
    public void setAnzahlPersonen(Number value) { set(ANZAHL_PERSONEN, printNumber(value)); }

    public Date getFreiAb() { return parseDate(get(FREI_AB)); }
    public void setFreiAb(Date value) { set(FREI_AB, printDate(value)); }

    public Stellplatz getStellplatz() { return Stellplatz.parse(get(STELLPLATZ)); }
    public void setStellplatz(Stellplatz value) { set(STELLPLATZ, (value != null) ? value.print() : null); }

    public Boolean getRollstuhlgerecht() { return parseBoolean(get(ROLLSTUHLGERECHT)); }
    public void setRollstuhlgerecht(Boolean value) { set(ROLLSTUHLGERECHT, printBoolean(value)); }

    public Integer getAnzahlGarageStellplatz() { return parseInteger(get(ANZAHL_GARAGE_STELLPLATZ)); }
    public void setAnzahlGarageStellplatz(Number value) { set(ANZAHL_GARAGE_STELLPLATZ, printNumber(value)); }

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

    public Boolean getKeller() { return parseBoolean(get(KELLER)); }
    public void setKeller(Boolean value) { set(KELLER, printBoolean(value)); }

    public BigDecimal getPauschalmiete() { return parseDecimal(get(PAUSCHALMIETE)); }
    public void setPauschalmiete(Number value) { set(PAUSCHALMIETE, printNumber(value)); }

    public PauschalmietePro getPauschalmietePro() { return PauschalmietePro.parse(get(PAUSCHALMIETE_PRO)); }
    public void setPauschalmietePro(PauschalmietePro value) { set(PAUSCHALMIETE_PRO, (value != null) ? value.print() : null); }

    public BigDecimal getKaltmiete() { return parseDecimal(get(KALTMIETE)); }
    public void setKaltmiete(Number value) { set(KALTMIETE, printNumber(value)); }

    public BigDecimal getNebenkosten() { return parseDecimal(get(NEBENKOSTEN)); }
    public void setNebenkosten(Number value) { set(NEBENKOSTEN, printNumber(value)); }

    public String getKaution() { return get(KAUTION); }
    public void setKaution(String value) { set(KAUTION, value); }

    public BigDecimal getStellplatzmiete() { return parseDecimal(get(STELLPLATZMIETE)); }
    public void setStellplatzmiete(Number value) { set(STELLPLATZMIETE, printNumber(value)); }
}
