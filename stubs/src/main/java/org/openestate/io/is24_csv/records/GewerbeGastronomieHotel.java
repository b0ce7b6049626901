// Replacement for org.openestate.io.is24_csv.records.GewerbeGastronomieHotel, written from the callers in this project.
package org.openestate.io.is24_csv.records;

import java.math.BigDecimal;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.Ausstattung;
import org.openestate.io.is24_csv.types.Befeuerungsart;
import org.openestate.io.is24_csv.types.EnergieausweisTyp;
import org.openestate.io.is24_csv.types.Heizungsart;
import org.openestate.io.is24_csv.types.ObjektkategorieGewerbeGastronomieHotel;
import org.openestate.io.is24_csv.types.Objektzustand;
import org.openestate.io.is24_csv.types.VermarktungsartGewerbe;

/**
 * An IS24-CSV record of the object type GewerbeGastronomieHotel (code 9).
 */
public class GewerbeGastronomieHotel extends Is24CsvRecord {

    private static final int VERMARKTUNGSART = 60;
    private static final int OBJEKTKATEGORIE = 61;
    private static final int GEWERBEFLAECHE = 62;
    private static final int NEBENFLAECHE = 63;
    private static final int GESAMTFLAECHE = 64;
    private static final int ANZAHL_PARKFLAECHEN = 65;
    private static final int ETAGEN = 66;
    private static final int BAUJAHR = 67;
    private static final int OBJEKTZUSTAND = 68;
    private static final int PERSONENAUFZUG = 69;
    private static final int ANZAHL_GASTRAUMPLAETZE = 70;
    private static final int ANZAHL_BETTEN = 71;
    private static final int GASTTERRASSE = 72;
    private static final int FUSSWEG_NAHVERKEHR = 73;
    private static final int FAHRTWEG_HAUPTBAHNHOF = 74;
    private static final int FAHRTWEG_AUTOBAHN = 75;
    private static final int FAHRTWEG_FLUGHAFEN = 76;
    private static final int VERFUEGBAR_AB = 77;
    private static final int SANIERUNGSJAHR = 80;
    private static final int AUSSTATTUNG = 81;
    private static final int BEFEUERUNGSART = 83;
    private static final int ENERGIEAUSWEIS_TYP = 84;
    private static final int ENERGIEAUSWEIS_KENNWERT = 85;
    private static final int ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    private static final int HEIZUNGSART = 87;
    private static final int DENKMALSCHUTZ = 88;
    private static final int KELLER = 89;
    private static final int PREIS = 90;
    private static final int NEBENKOSTEN = 91;
    private static final int PREIS_PRO_PARKFLAECHE = 92;
    private static final int KAUTION = 93;

    public GewerbeGastronomieHotel() {
        super(9);
    }

    public VermarktungsartGewerbe getVermarktungsart() { return VermarktungsartGewerbe.parse(get(VERMARKTUNGSART)); }
    public void setVermarktungsart(VermarktungsartGewerbe value) { set(VERMARKTUNGSART, (value != null) ? value.print() : null); }

    public ObjektkategorieGewerbeGastronomieHotel getObjektkategorie() { return ObjektkategorieGewerbeGastronomieHotel.parse(get(OBJEKTKATEGORIE)); }
    public void setObjektkategorie(ObjektkategorieGewerbeGastronomieHotel value) { set(OBJEKTKATEGORIE, (value != null) ? value.print() : null); }

    public BigDecimal getGewerbeflaeche() { return parseDecimal(get(GEWERBEFLAECHE)); }
    public void setGewerbeflaeche(Number value) { set(GEWERBEFLAECHE, printNumber(value)); }

    public BigDecimal getNebenflaeche() { return parseDecimal(get(NEBENFLAECHE)); }
    public void setNebenflaeche(Number value) { set(NEBENFLAECHE, printNumber(value)); }

    public BigDecimal getGesamtflaeche() { return parseDecimal(get(GESAMTFLAECHE)); }
    public void setGesamtflaeche(Number value) { set(GESAMTFLAECHE, printNumber(value)); }

    public Integer getAnzahlParkflaechen() { return parseInteger(get(ANZAHL_PARKFLAECHEN)); }
    public void setAnzahlParkflaechen(Number value) { set(ANZAHL_PARKFLAECHEN, printNumber(value)); }

    public String getEtagen() { return get(ETAGEN); }
    public void setEtagen(String value) { set(ETAGEN, value); }

    public Integer getBaujahr() { return parseInteger(get(BAUJAHR)); }
    public void setBaujahr(Number value) { set(BAUJAHR, printNumber(value)); }

    public Objektzustand getObjektzustand() { return Objektzustand.parse(get(OBJEKTZUSTAND)); }
    public void setObjektzustand(Objektzustand value) { set(OBJEKTZUSTAND, (value != null) ? value.print() : null); }

    public Boolean getPersonenaufzug() { return parseBoolean(get(PERSONENAUFZUG)); }
    public void setPersonenaufzug(Boolean value) { set(PERSONENAUFZUG, printBoolean(value)); }

    public Integer getAnzahlGastraumplaetze() { return parseInteger(get(ANZAHL_GASTRAUMPLAETZE)); }
    public void setAnzahlGastraumplaetze(Number value) { set(ANZAHL_GASTRAUMPLAETZE, printNumber(value)); }

    public Integer getAnzahlBetten() { return parseInteger(get(ANZAHL_BETTEN)); }
    public void setAnzahlBetten(Number value) { set(ANZAHL_BETTEN, printNumber(value)); }

    public Boolean getGastterrasse() { return parseBoolean(get(GASTTERRASSE)); }
    public void setGastterrasse(Boolean value) { set(GASTTERRASSE, printBoolean(value)); }

    public Integer getFusswegNahverkehr() { return parseInteger(get(FUSSWEG_NAHVERKEHR)); }
    public void setFusswegNahverkehr(Number value) { set(FUSSWEG_NAHVERKEHR, printNumber(value)); }

    public Integer getFahrtwegHauptbahnhof() { return parseInteger(get(FAHRTWEG_HAUPTBAHNHOF)); }
    public void setFahrtwegHauptbahnhof(Number value) { set(FAHRTWEG_HAUPTBAHNHOF, printNumber(value)); }

    public Integer getFahrtwegAutobahn() { return parseInteger(get(FAHRTWEG_AUTOBAHN)); }
    public void setFahrtwegAutobahn(Number value) { set(FAHRTWEG_AUTOBAHN, printNumber(value)); }

    public Integer getFahrtwegFlughafen() { return parseInteger(get(FAHRTWEG_FLUGHAFEN)); }
    public void setFahrtwegFlughafen(Number value) { set(FAHRTWEG_FLUGHAFEN, printNumber(value)); }

    public String getVerfuegbarAb() { return get(VERFUEGBAR_AB); }
    public void setVerfuegbarAb(String value) { set(VERFUEGBAR_AB, value); }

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

    public Boolean getKeller() { return parseBoolean(get(KELLER)); }
    public void setKeller(Boolean value) { set(KELLER, printBoolean(value)); }

    public BigDecimal getPreis() { return parseDecimal(get(PREIS)); }
    public void setPreis(Number value) { set(PREIS, printNumber(value)); }

    public BigDecimal getNebenkosten() { return parseDecimal(get(NEBENKOSTEN)); }
    public void setNebenkosten(Number value) { set(NEBENKOSTEN, printNumber(value)); }

    public BigDecimal getPreisProParkflaeche() { return parseDecimal(get(PREIS_PRO_PARKFLAECHE)); }
    public void setPreisProParkflaeche(Number value) { set(PREIS_PRO_PARKFLAECHE, printNumber(value)); }

    public String getKaution() { return get(KAUTION); }
    public void setKaution(String value) { set(KAUTION, value); }
}
