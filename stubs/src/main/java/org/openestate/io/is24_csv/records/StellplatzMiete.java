// Replacement for org.openestate.io.is24_csv.records.StellplatzMiete, written from the callers in this project.
package org.openestate.io.is24_csv.records;

import java.math.BigDecimal;
import java.util.Date;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.ObjektkategorieStellplatz;
import org.openestate.io.is24_csv.types.Objektzustand;

/**
 * An IS24-CSV record of the object type StellplatzMiete (code 18).
 */
public class StellplatzMiete extends Is24CsvRecord {

    private static final int OBJEKTKATEGORIE = 60;
    private static final int LAENGE = 61;
    private static final int BREITE = 62;
    private static final int HOEHE = 63;
    private static final int FLAECHE = 64;
    private static final int FREI_AB = 65;
    private static final int FREI_BIS = 66;
    private static final int SANIERUNGSJAHR = 67;
    private static final int BAUJAHR = 68;
    private static final int OBJEKTZUSTAND = 69;
    private static final int MIETE = 90;

    public StellplatzMiete() {
        super(18);
    }

    public ObjektkategorieStellplatz getObjektkategorie() { return ObjektkategorieStellplatz.parse(get(OBJEKTKATEGORIE)); }
    public void setObjektkategorie(ObjektkategorieStellplatz value) { set(OBJEKTKATEGORIE, (value != null) ? value.print() : null); }

    public BigDecimal getLaenge() { return parseDecimal(get(LAENGE)); }
    public void setLaenge(Number value) { set(LAENGE, printNumber(value)); }

    public BigDecimal getBreite() { return parseDecimal(get(BREITE)); }
    public void setBreite(Number value) { set(BREITE, printNumber(value)); }

    public BigDecimal getHoehe() { return parseDecimal(get(HOEHE)); }
    public void setHoehe(Number value) { set(HOEHE, printNumber(value)); }

    public BigDecimal getFlaeche() { return parseDecimal(get(FLAECHE)); }
    public void setFlaeche(Number value) { set(FLAECHE, printNumber(value)); }

    public Date getFreiAb() { return parseDate(get(FREI_AB)); }
    public void setFreiAb(Date value) { set(FREI_AB, printDate(value)); }

    public Date getFreiBis() { return parseDate(get(FREI_BIS)); }
    public void setFreiBis(Date value) { set(FREI_BIS, printDate(value)); }

    public Integer getSanierungsjahr() { return parseInteger(get(SANIERUNGSJAHR)); }
    public void setSanierungsjahr(Number value) { set(SANIERUNGSJAHR, printNumber(value)); }

    public Integer getBaujahr() { return parseInteger(get(BAUJAHR)); }
    public void setBaujahr(Number value) { set(BAUJAHR, printNumber(value)); }

    public Objektzustand getObjektzustand() { return Objektzustand.parse(get(OBJEKTZUSTAND)); }
    public void setObjektzustand(Objektzustand value) { set(OBJEKTZUSTAND, (value != null) ? value.print() : null); }

    public BigDecimal getMiete() { return parseDecimal(get(MIETE)); }
    public void setMiete(Number value) { set(MIETE, printNumber(value)); }
}
