// Replacement for org.openestate.io.is24_csv.records.GrundstueckGewerbe, written from the callers in this project.
package org.openestate.io.is24_csv.records;

import java.math.BigDecimal;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.BebaubarNach;
import org.openestate.io.is24_csv.types.Erschliessung;
import org.openestate.io.is24_csv.types.NutzungGrundstueckGewerbe;
import org.openestate.io.is24_csv.types.ObjektkategorieGrundstueck;
import org.openestate.io.is24_csv.types.Vermarktungsart;

/**
 * An IS24-CSV record of the object type GrundstueckGewerbe (code 5).
 */
public class GrundstueckGewerbe extends Is24CsvRecord {

    private static final int VERMARKTUNGSART = 60;
    private static final int OBJEKTKATEGORIE = 61;
    private static final int GRUNDSTUECKSFLAECHE = 62;
    private static final int FLAECHE_TEILBAR_AB = 63;
    private static final int EMPFOHLENE_NUTZUNG = 64;
    private static final int BEBAUBAR_NACH = 65;
    private static final int ERBPACHTDAUER = 66;
    private static final int BAUGENEHMIGUNG_VORHANDEN = 67;
    private static final int ABRISS_ERFORDERLICH = 68;
    private static final int GRUNDFLAECHENZAHL = 69;
    private static final int GESCHOSSFLAECHENZAHL = 70;
    private static final int ERSCHLIESSUNG = 71;
    private static final int KURZFRISTIG_BEBAUBAR = 72;
    private static final int VERFUEGBAR_AB = 73;
    private static final int PREIS = 90;

    public GrundstueckGewerbe() {
        super(5);
    }

    public Vermarktungsart getVermarktungsart() { return Vermarktungsart.parse(get(VERMARKTUNGSART)); }
    public void setVermarktungsart(Vermarktungsart value) { set(VERMARKTUNGSART, (value != null) ? value.print() : null); }

    public ObjektkategorieGrundstueck getObjektkategorie() { return ObjektkategorieGrundstueck.parse(get(OBJEKTKATEGORIE)); }
    public void setObjektkategorie(ObjektkategorieGrundstueck value) { set(OBJEKTKATEGORIE, (value != null) ? value.print() : null); }

    public BigDecimal getGrundstuecksflaeche() { return parseDecimal(get(GRUNDSTUECKSFLAECHE)); }
    public void setGrundstuecksflaeche(Number value) { set(GRUNDSTUECKSFLAECHE, printNumber(value)); }

    public BigDecimal getFlaecheTeilbarAb() { return parseDecimal(get(FLAECHE_TEILBAR_AB)); }
    public void setFlaecheTeilbarAb(Number value) { set(FLAECHE_TEILBAR_AB, printNumber(value)); }

    public NutzungGrundstueckGewerbe[] getEmpfohleneNutzung() { return parseValues(get(EMPFOHLENE_NUTZUNG), NutzungGrundstueckGewerbe::parse).toArray(new NutzungGrundstueckGewerbe[0]); }
    public void setEmpfohleneNutzung(Iterable<NutzungGrundstueckGewerbe> value) { set(EMPFOHLENE_NUTZUNG, printValues(value, NutzungGrundstueckGewerbe::print)); }

    public BebaubarNach getBebaubarNach() { return BebaubarNach.parse(get(BEBAUBAR_NACH)); }
    public void setBebaubarNach(BebaubarNach value) { set(BEBAUBAR_NACH, (value != null) ? value.print() : null); }

    public Integer getErbpachtdauer() { return parseInteger(get(ERBPACHTDAUER)); }
    public void setErbpachtdauer(Number value) { set(ERBPACHTDAUER, printNumber(value)); }

    public Boolean getBaugenehmigungVorhanden() { return parseBoolean(get(BAUGENEHMIGUNG_VORHANDEN)); }
    public void setBaugenehmigungVorhanden(Boolean value) { set(BAUGENEHMIGUNG_VORHANDEN, printBoolean(value)); }

    public Boolean getAbrissErforderlich() { return parseBoolean(get(ABRISS_ERFORDERLICH)); }
    public void setAbrissErforderlich(Boolean value) { set(ABRISS_ERFORDERLICH, printBoolean(value)); }

    public BigDecimal getGrundflaechenzahl() { return parseDecimal(get(GRUNDFLAECHENZAHL)); }
    public void setGrundflaechenzahl(Number value) { set(GRUNDFLAECHENZAHL, printNumber(value)); }

    public BigDecimal getGeschossflaechenzahl() { return parseDecimal(get(GESCHOSSFLAECHENZAHL)); }
    public void setGeschossflaechenzahl(Number value) { set(GESCHOSSFLAECHENZAHL, printNumber(value)); }

    public Erschliessung getErschliessung() { return Erschliessung.parse(get(ERSCHLIESSUNG)); }
    public void setErschliessung(Erschliessung value) { set(ERSCHLIESSUNG, (value != null) ? value.print() : null); }

    public Boolean getKurzfristigBebaubar() { return parseBoolean(get(KURZFRISTIG_BEBAUBAR)); }
    public void setKurzfristigBebaubar(Boolean value) { set(KURZFRISTIG_BEBAUBAR, printBoolean(value)); }

    public String getVerfuegbarAb() { return get(VERFUEGBAR_AB); }
    public void setVerfuegbarAb(String value) { set(VERFUEGBAR_AB, value); }

    public BigDecimal getPreis() { return parseDecimal(get(PREIS)); }
    public void setPreis(Number value) { set(PREIS, printNumber(value)); }
}
