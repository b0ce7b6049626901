// Replacement for org.openestate.io.is24_csv.records.Anlageobjekt, written from the callers in this project.
package org.openestate.io.is24_csv.records;

import java.math.BigDecimal;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.Ausstattung;
import org.openestate.io.is24_csv.types.Befeuerungsart;
import org.openestate.io.is24_csv.types.EnergieausweisTyp;
import org.openestate.io.is24_csv.types.Heizungsart;
import org.openestate.io.is24_csv.types.ObjektkategorieAnlageobjekt;
import org.openestate.io.is24_csv.types.Objektzustand;

/**
 * An IS24-CSV record of the object type Anlageobjekt (code 12).
 */
public class Anlageobjekt extends Is24CsvRecord {

    private static final int OBJEKTKATEGORIE = 60;
    private static final int GESAMTFLAECHE = 61;
    private static final int VERMIETBARE_FLAECHE = 62;
    private static final int WOHNFLAECHE = 63;
    private static final int GEWERBEFLAECHE = 64;
    private static final int GRUNDSTUECKSFLAECHE = 65;
    private static final int SONSTIGE_FLAECHE = 66;
    private static final int ETAGEN = 67;
    private static final int BAUJAHR = 68;
    private static final int OBJEKTZUSTAND = 69;
    private static final int PERSONENAUFZUG = 70;
    private static final int XFACHE = 71;
    private static final int MIETEINNAHMEN_IST = 72;
    private static final int MIETEINNAHMEN_SOLL = 73;
    private static final int ANZAHL_PARKFLAECHEN = 74;
    private static final int FUSSWEG_NAHVERKEHR = 75;
    private static final int FAHRTWEG_HAUPTBAHNHOF = 76;
    private static final int FAHRTWEG_AUTOBAHN = 77;
    private static final int FAHRTWEG_FLUGHAFEN = 78;
    private static final int SANIERUNGSJAHR = 80;
    private static final int AUSSTATTUNG = 81;
    private static final int BEFEUERUNGSART = 83;
    private static final int ENERGIEAUSWEIS_TYP = 84;
    private static final int ENERGIEAUSWEIS_KENNWERT = 85;
    private static final int ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    private static final int HEIZUNGSART = 87;
    private static final int DENKMALSCHUTZ = 88;
    private static final int KAUFPREIS = 90;
    private static final int KAUFPREIS_PRO_QM = 91;
    private static final int PREIS_PRO_PARKFLAECHE = 94;

    public Anlageobjekt() {
        super(12);
    }

    public ObjektkategorieAnlageobjekt getObjektkategorie() { return ObjektkategorieAnlageobjekt.parse(get(OBJEKTKATEGORIE)); }
    public void setObjektkategorie(ObjektkategorieAnlageobjekt value) { set(OBJEKTKATEGORIE, (value != null) ? value.print() : null); }

    public BigDecimal getGesamtflaeche() { return parseDecimal(get(GESAMTFLAECHE)); }
    public void setGesamtflaeche(Number value) { set(GESAMTFLAECHE, printNumber(value)); }

    public BigDecimal getVermietbareFlaeche() { return parseDecimal(get(VERMIETBARE_FLAECHE)); }
    public void setVermietbareFlaeche(Number value) { set(VERMIETBARE_FLAECHE, printNumber(value)); }

    public BigDecimal getWohnflaeche() { return parseDecimal(get(WOHNFLAECHE)); }
    public void setWohnflaeche(Number value) { set(WOHNFLAECHE, printNumber(value)); }

    public BigDecimal getGewerbeflaeche() { return parseDecimal(get(GEWERBEFLAECHE)); }
    public void setGewerbeflaeche(Number value) { set(GEWERBEFLAECHE, printNumber(value)); }

    public BigDecimal getGrundstuecksflaeche() { return parseDecimal(get(GRUNDSTUECKSFLAECHE)); }
    public void setGrundstuecksflaeche(Number value) { set(GRUNDSTUECKSFLAECHE, printNumber(value)); }

    public BigDecimal getSonstigeFlaeche() { return parseDecimal(get(SONSTIGE_FLAECHE)); }
    public void setSonstigeFlaeche(Number value) { set(SONSTIGE_FLAECHE, printNumber(value)); }

    public String getEtagen() { return get(ETAGEN); }
    public void setEtagen(String value) { set(ETAGEN, value); }

    public Integer getBaujahr() { return parseInteger(get(BAUJAHR)); }
    public void setBaujahr(Number value) { set(BAUJAHR, printNumber(value)); }

    public Objektzustand getObjektzustand() { return Objektzustand.parse(get(OBJEKTZUSTAND)); }
    public void setObjektzustand(Objektzustand value) { set(OBJEKTZUSTAND, (value != null) ? value.print() : null); }

    public Boolean getPersonenaufzug() { return parseBoolean(get(PERSONENAUFZUG)); }
    public void setPersonenaufzug(Boolean value) { set(PERSONENAUFZUG, printBoolean(value)); }

    public BigDecimal getXFache() { return parseDecimal(get(XFACHE)); }
    public void setXFache(Number value) { set(XFACHE, printNumber(value)); }

    public BigDecimal getMieteinnahmenIst() { return parseDecimal(get(MIETEINNAHMEN_IST)); }
    public void setMieteinnahmenIst(Number value) { set(MIETEINNAHMEN_IST, printNumber(value)); }

    public BigDecimal getMieteinnahmenSoll() { return parseDecimal(get(MIETEINNAHMEN_SOLL)); }
    public void setMieteinnahmenSoll(Number value) { set(MIETEINNAHMEN_SOLL, printNumber(value)); }

    public Integer getAnzahlParkflaechen() { return parseInteger(get(ANZAHL_PARKFLAECHEN)); }
    public void setAnzahlParkflaechen(Number value) { set(ANZAHL_PARKFLAECHEN, printNumber(value)); }

    public Integer getFusswegNahverkehr() { return parseInteger(get(FUSSWEG_NAHVERKEHR)); }
    public void setFusswegNahverkehr(Number value) { set(FUSSWEG_NAHVERKEHR, printNumber(value)); }

    public Integer getFahrtwegHauptbahnhof() { return parseInteger(get(FAHRTWEG_HAUPTBAHNHOF)); }
    public void setFahrtwegHauptbahnhof(Number value) { set(FAHRTWEG_HAUPTBAHNHOF, printNumber(value)); }

    public Integer getFahrtwegAutobahn() { return parseInteger(get(FAHRTWEG_AUTOBAHN)); }
    public void setFahrtwegAutobahn(Number value) { set(FAHRTWEG_AUTOBAHN, printNumber(value)); }

    public Integer getFahrtwegFlughafen() { return parseInteger(get(FAHRTWEG_FLUGHAFEN)); }
    public void setFahrtwegFlughafen(Number value) { set(FAHRTWEG_FLUGHAFEN, printNumber(value)); }

    public Integer getSanierungsjahr() { return parseInteger(get(SANIERUNGSJAHR)); }
    public void setSanierungsjahr(Number value) { set(SANIERUNGSJAHR, printNumber(value)); }

    public Ausstattung getAusstattung() { return Ausstattung.parse(get(AUSSTATTUNG)); }
    public void setAusstattung(Ausstattung value) { set(AUSSTATTUNG, (value != null) ? value.print() : null); }

    public Befeuerungsart[] getBefeuerungsart() { return parseValues(get(BEFEUERUNGSART), Befeuerungsart::parse).toArray(new Befeuerungsart[0]); }
    public void setBefeuerungsart(Iterable<Befeuerungsart> value) { set(BEFEUERUNGSART, printValues(value, Befeuerungsart::print)); }

    public EnergieausweisTyp getEnergieausweisTyp() { return EnergieausweisTyp.parse(get(ENERGIEAUSWEIS_TYP)); }
    public void setEnergieausweisTyp(EnergieausweisTyp value) { set(ENERGIEAUSWEIS_TYP, (value != null) ? value.print() : null); }

    public BigDecimal getEnergieausweisKennwert() { return parseDecimal(get(ENERGIEAUSWEIS_KENNWERT)); }
    public void setEnergieausweisKennwert(Number value) { set(ENERGIEAUSWEIS_KENNWERT, printNumber(value)); }

    public Boolean getEnergieausweisInklWarmwasser() { return parseBoolean(get(ENERGIEAUSWEIS_INKL_WARMWASSER)); }
    public void setEnergieausweisInklWarmwasser(Boolean value) { set(ENERGIEAUSWEIS_INKL_WARMWASSER, printBoolean(value)); }

    public Heizungsart getHeizungsart() { return Heizungsart.parse(get(HEIZUNGSART)); }
    public void setHeizungsart(Heizungsart value) { set(HEIZUNGSART, (value != null) ? value.print() : null); }

    public Boolean getDenkmalschutz() { return parseBoolean(get(DENKMALSCHUTZ)); }
    public void setDenkmalschutz(Boolean value) { set(DENKMALSCHUTZ, printBoolean(value)); }

    public BigDecimal getKaufpreis() { return parseDecimal(get(KAUFPREIS)); }
    public void setKaufpreis(Number value) { set(KAUFPREIS, printNumber(value)); }

    public BigDecimal getKaufpreisProQm() { return parseDecimal(get(KAUFPREIS_PRO_QM)); }
    public void setKaufpreisProQm(Number value) { set(KAUFPREIS_PRO_QM, printNumber(value)); }

    public BigDecimal getPreisProParkflaeche() { return parseDecimal(get(PREIS_PRO_PARKFLAECHE)); }
    public void setPreisProParkflaeche(Number value) { set(PREIS_PRO_PARKFLAECHE, printNumber(value)); }
}
