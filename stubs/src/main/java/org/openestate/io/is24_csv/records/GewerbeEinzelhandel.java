// Replacement for org.openestate.io.is24_csv.records.GewerbeEinzelhandel, written from the callers in this project.
package org.openestate.io.is24_csv.records;

import java.math.BigDecimal;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.Ausstattung;
import org.openestate.io.is24_csv.types.Befeuerungsart;
import org.openestate.io.is24_csv.types.Bodenbelag;
import org.openestate.io.is24_csv.types.EnergieausweisTyp;
import org.openestate.io.is24_csv.types.Heizungsart;
import org.openestate.io.is24_csv.types.KaltmietePro;
import org.openestate.io.is24_csv.types.Lage;
import org.openestate.io.is24_csv.types.ObjektkategorieGewerbeEinzelhandel;
import org.openestate.io.is24_csv.types.Objektzustand;
import org.openestate.io.is24_csv.types.VermarktungsartGewerbe;
import org.openestate.io.is24_csv.types.Zulieferung;

/**
 * An IS24-CSV record of the object type GewerbeEinzelhandel (code 8).
 */
public class GewerbeEinzelhandel extends Is24CsvRecord {

    private static final int VERMARKTUNGSART = 60;
    private static final int OBJEKTKATEGORIE = 61;
    private static final int GEWERBEFLAECHE = 62;
    private static final int NEBENFLAECHE = 63;
    private static final int GESAMTFLAECHE = 64;
    private static final int TEILBAR_AB = 65;
    private static final int ANZAHL_PARKFLAECHEN = 66;
    private static final int ETAGEN = 67;
    private static final int BAUJAHR = 68;
    private static final int OBJEKTZUSTAND = 69;
    private static final int BODENBELAG = 70;
    private static final int PERSONENAUFZUG = 71;
    private static final int SCHAUFENSTERFRONT = 72;
    private static final int LAGE = 73;
    private static final int RAMPE = 74;
    private static final int ZULIEFERUNG = 75;
    private static final int LASTENAUFZUG = 76;
    private static final int LASTENAUFZUG_TRAGKRAFT = 77;
    private static final int FUSSWEG_NAHVERKEHR = 78;
    private static final int FAHRTWEG_HAUPTBAHNHOF = 79;
    private static final int FAHRTWEG_AUTOBAHN = 80;
    private static final int FAHRTWEG_FLUGHAFEN = 81;
    private static final int VERFUEGBAR_AB = 82;
    private static final int BEFEUERUNGSART = 83;
    private static final int ENERGIEAUSWEIS_TYP = 84;
    private static final int ENERGIEAUSWEIS_KENNWERT = 85;
    private static final int ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    private static final int HEIZUNGSART = 87;
    private static final int DENKMALSCHUTZ = 88;
    private static final int KELLER = 89;
    private static final int KALTMIETE = 90;
    private static final int NEBENKOSTEN = 91;
    private static final int KALTMIETE_PRO = 92;
    private static final int KAUFPREIS = 93;
    private static final int PREIS_PRO_PARKFLAECHE = 94;
    private static final int KAUTION = 95;
    private static final int AUSSTATTUNG = 96;
    private static final int SANIERUNGSJAHR = 97;
    private static final int DECKENLAST = 98;

    public GewerbeEinzelhandel() {
        super(8);
    }

    public VermarktungsartGewerbe getVermarktungsart() { return VermarktungsartGewerbe.parse(get(VERMARKTUNGSART)); }
    public void setVermarktungsart(VermarktungsartGewerbe value) { set(VERMARKTUNGSART, (value != null) ? value.print() : null); }

    public ObjektkategorieGewerbeEinzelhandel getObjektkategorie() { return ObjektkategorieGewerbeEinzelhandel.parse(get(OBJEKTKATEGORIE)); }
    public void setObjektkategorie(ObjektkategorieGewerbeEinzelhandel value) { set(OBJEKTKATEGORIE, (value != null) ? value.print() : null); }

    public BigDecimal getGewerbeflaeche() { return parseDecimal(get(GEWERBEFLAECHE)); }
    public void setGewerbeflaeche(Number value) { set(GEWERBEFLAECHE, printNumber(value)); }

    public BigDecimal getNebenflaeche() { return parseDecimal(get(NEBENFLAECHE)); }
    public void setNebenflaeche(Number value) { set(NEBENFLAECHE, printNumber(value)); }

    public BigDecimal getGesamtflaeche() { return parseDecimal(get(GESAMTFLAECHE)); }
    public void setGesamtflaeche(Number value) { set(GESAMTFLAECHE, printNumber(value)); }

    public BigDecimal getTeilbarAb() { return parseDecimal(get(TEILBAR_AB)); }
    public void setTeilbarAb(Number value) { set(TEILBAR_AB, printNumber(value)); }

    public Integer getAnzahlParkflaechen() { return parseInteger(get(ANZAHL_PARKFLAECHEN)); }
    public void setAnzahlParkflaechen(Number value) { set(ANZAHL_PARKFLAECHEN, printNumber(value)); }

    public String getEtagen() { return get(ETAGEN); }
    public void setEtagen(String value) { set(ETAGEN, value); }

    public Integer getBaujahr() { return parseInteger(get(BAUJAHR)); }
    public void setBaujahr(Number value) { set(BAUJAHR, printNumber(value)); }

    public Objektzustand getObjektzustand() { return Objektzustand.parse(get(OBJEKTZUSTAND)); }
    public void setObjektzustand(Objektzustand value) { set(OBJEKTZUSTAND, (value != null) ? value.print() : null); }

    public Bodenbelag getBodenbelag() { return Bodenbelag.parse(get(BODENBELAG)); }
    public void setBodenbelag(Bodenbelag value) { set(BODENBELAG, (value != null) ? value.print() : null); }

    public Boolean getPersonenaufzug() { return parseBoolean(get(PERSONENAUFZUG)); }
    public void setPersonenaufzug(Boolean value) { set(PERSONENAUFZUG, printBoolean(value)); }

    public BigDecimal getSchaufensterfront() { return parseDecimal(get(SCHAUFENSTERFRONT)); }
    public void setSchaufensterfront(Number value) { set(SCHAUFENSTERFRONT, printNumber(value)); }

    public Lage getLage() { return Lage.parse(get(LAGE)); }
    public void setLage(Lage value) { set(LAGE, (value != null) ? value.print() : null); }

    public Boolean getRampe() { return parseBoolean(get(RAMPE)); }
    public void setRampe(Boolean value) { set(RAMPE, printBoolean(value)); }

    public Zulieferung getZulieferung() { return Zulieferung.parse(get(ZULIEFERUNG)); }
    public void setZulieferung(Zulieferung value) { set(ZULIEFERUNG, (value != null) ? value.print() : null); }

    public Boolean getLastenaufzug() { return parseBoolean(get(LASTENAUFZUG)); }
    public void setLastenaufzug(Boolean value) { set(LASTENAUFZUG, printBoolean(value)); }

    public BigDecimal getLastenaufzugTragkraft() { return parseDecimal(get(LASTENAUFZUG_TRAGKRAFT)); }
    public void setLastenaufzugTragkraft(Number value) { set(LASTENAUFZUG_TRAGKRAFT, printNumber(value)); }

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

    public BigDecimal getKaltmiete() { return parseDecimal(get(KALTMIETE)); }
    public void setKaltmiete(Number value) { set(KALTMIETE, printNumber(value)); }

    public BigDecimal getNebenkosten() { return parseDecimal(get(NEBENKOSTEN)); }
    public void setNebenkosten(Number value) { set(NEBENKOSTEN, printNumber(value)); }

    public KaltmietePro getKaltmietePro() { return KaltmietePro.parse(get(KALTMIETE_PRO)); }
    public void setKaltmietePro(KaltmietePro value) { set(KALTMIETE_PRO, (value != null) ? value.print() : null); }

    public BigDecimal getKaufpreis() { return parseDecimal(get(KAUFPREIS)); }
    public void setKaufpreis(Number value) { set(KAUFPREIS, printNumber(value)); }

    public BigDecimal getPreisProParkflaeche() { return parseDecimal(get(PREIS_PRO_PARKFLAECHE)); }
    public void setPreisProParkflaeche(Number value) { set(PREIS_PRO_PARKFLAECHE, printNumber(value)); }

    public String getKaution() { return get(KAUTION); }
    public void setKaution(String value) { set(KAUTION, value); }

    public Ausstattung getAusstattung() { return Ausstattung.parse(get(AUSSTATTUNG)); }
    public void setAusstattung(Ausstattung value) { set(AUSSTATTUNG, (value != null) ? value.print() : null); }

    public Integer getSanierungsjahr() { return parseInteger(get(SANIERUNGSJAHR)); }
    public void setSanierungsjahr(Number value) { set(SANIERUNGSJAHR, printNumber(value)); }

    public BigDecimal getDeckenlast() { return parseDecimal(get(DECKENLAST)); }
    public void setDeckenlast(Number value) { set(DECKENLAST, printNumber(value)); }
}
