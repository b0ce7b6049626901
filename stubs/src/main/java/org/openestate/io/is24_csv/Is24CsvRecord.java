// Replacement for org.openestate.io.is24_csv.Is24CsvRecord, written from the callers in this project.
package org.openestate.io.is24_csv;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.CsvRecord;
import org.openestate.io.is24_csv.types.Datei;
import org.openestate.io.is24_csv.types.DateiSuffix;
import org.openestate.io.is24_csv.types.DateiTyp;
import org.openestate.io.is24_csv.types.Importmodus;

/**
 * One line of an IS24-CSV file: 182 fields at fixed positions, the fields 56 to 98 (and a few more) depending on
 * the object type in field 2. Yes/no fields hold "J" or "N", numbers a decimal comma, dates "dd.MM.yyyy", several
 * values of one field are separated by ';' and line breaks in texts are written as "&lt;br&gt;".
 */
public abstract class Is24CsvRecord extends CsvRecord {

    public static final int RECORD_LENGTH = 182;
    private static final String DATE_FORMAT = "dd.MM.yyyy";
    /** position of the object type */
    public static final int OBJEKTART = 2;
    /** position of the first of the 10 files, each with name, suffix, type, duration and text */
    private static final int DATEIEN = 107;
    private static final int DATEIEN_COUNT = 10;
    private static final int IMPORTMODUS = 0;
    private static final int AKTIV = 1;
    private static final int SCOUT_OBJEKT_ID = 3;
    private static final int TERMS_REGION = 4;
    private static final int TERMS_STADT = 5;
    private static final int TERMS_STADTTEIL = 6;
    private static final int ANBIETER_OBJEKT_ID = 7;
    private static final int GRUPPIERUNG_ID = 8;
    private static final int API_SUCHFELD1 = 11;
    private static final int API_SUCHFELD2 = 12;
    private static final int API_SUCHFELD3 = 13;
    private static final int SCOUT_KUNDEN_ID = 15;
    private static final int KONTAKT_ANREDE = 16;
    private static final int KONTAKT_VORNAME = 17;
    private static final int KONTAKT_NACHNAME = 18;
    private static final int KONTAKT_STRASSE = 19;
    private static final int KONTAKT_HAUS_NR = 20;
    private static final int KONTAKT_PLZ = 21;
    private static final int KONTAKT_ORT = 22;
    private static final int KONTAKT_LAND = 23;
    private static final int KONTAKT_TELEFON = 24;
    private static final int KONTAKT_MOBILTELEFON = 25;
    private static final int KONTAKT_TELEFAX = 26;
    private static final int KONTAKT_EMAIL = 27;
    private static final int KONTAKT_WEBSEITE = 28;
    private static final int ADRESSDRUCK = 35;
    private static final int UEBERSCHRIFT = 36;
    private static final int PROVISION = 37;
    private static final int WAEHRUNG = 38;
    private static final int PROVISIONSPFLICHTIG = 39;
    private static final int PROVISIONSHINWEIS = 40;
    private static final int OBJEKT_STRASSE = 50;
    private static final int OBJEKT_HAUS_NR = 51;
    private static final int OBJEKT_PLZ = 52;
    private static final int OBJEKT_ORT = 53;
    private static final int OBJEKT_LAND = 54;
    private static final int INTERNATIONALE_REGION = 55;
    private static final int BESCHREIBUNG_LAGE = 99;
    private static final int BESCHREIBUNG_AUSSTATTUNG = 100;
    private static final int BESCHREIBUNG_OBJEKT = 101;
    private static final int BESCHREIBUNG_SONSTIGES = 102;

    protected Is24CsvRecord(int objektart) {
        set(OBJEKTART, String.valueOf(objektart));
    }

    @Override
    protected int getRecordLength() {
        return RECORD_LENGTH;
    }

    @Override
    protected void set(int pos, String value) {
        // the format knows no quoting: separators are dropped and line breaks written as HTML
        super.set(pos, (value != null) ? value.replace("|", "").replaceAll("\r\n|\r|\n", "<br>") : null);
    }

    @Override
    protected String get(int pos) {
        String value = super.get(pos);
        return (value != null) ? value.replaceAll("(?i)<br\\s*/?>", "\n") : null;
    }

    public void setAktiv(boolean value) {
        set(AKTIV, value ? "1" : "0");
    }

    public boolean isAdressdruck() {
        return Boolean.TRUE.equals(parseBoolean(get(ADRESSDRUCK)));
    }

    public void setAdressdruck(boolean value) {
        set(ADRESSDRUCK, printBoolean(value));
    }

    public boolean isProvisionspflichtig() {
        return Boolean.TRUE.equals(parseBoolean(get(PROVISIONSPFLICHTIG)));
    }

    public void setProvisionpflichtig(Boolean value) {
        set(PROVISIONSPFLICHTIG, printBoolean(value));
    }

    public Currency getWaehrung() {
        String value = get(WAEHRUNG);
        try {
            return (value != null) ? Currency.getInstance(value.toUpperCase()) : null;
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public void setWaehrung(Currency value) {
        set(WAEHRUNG, (value != null) ? value.getCurrencyCode() : null);
    }

    public Datei[] getDateien() {
        List<Datei> dateien = new ArrayList<>();
        for (int i = 0; i < DATEIEN_COUNT; i++) {
            int pos = DATEIEN + i * 5;
            if (get(pos) == null) continue;
            dateien.add(new Datei(get(pos), DateiTyp.parse(get(pos + 2)), DateiSuffix.parse(get(pos + 1)), get(pos + 4)));
        }
        return dateien.toArray(new Datei[0]);
    }

    public void setDateien(List<Datei> dateien) {
        for (int i = 0; i < DATEIEN_COUNT; i++) {
            int pos = DATEIEN + i * 5;
            Datei datei = (dateien != null && i < dateien.size()) ? dateien.get(i) : null;
            set(pos, (datei != null) ? datei.getName() : null);
            set(pos + 1, (datei != null && datei.getSuffix() != null) ? datei.getSuffix().print() : null);
            set(pos + 2, (datei != null && datei.getTyp() != null) ? datei.getTyp().print() : null);
            set(pos + 4, (datei != null) ? datei.getText() : null);
        }
    }

    public Importmodus getImportmodus() { return Importmodus.parse(get(IMPORTMODUS)); }
    public void setImportmodus(Importmodus value) { set(IMPORTMODUS, (value != null) ? value.print() : null); }

    public String getScoutObjektId() { return get(SCOUT_OBJEKT_ID); }
    public void setScoutObjektId(String value) { set(SCOUT_OBJEKT_ID, value); }

    public String getTermsRegion() { return get(TERMS_REGION); }
    public void setTermsRegion(String value) { set(TERMS_REGION, value); }

    public String getTermsStadt() { return get(TERMS_STADT); }
    public void setTermsStadt(String value) { set(TERMS_STADT, value); }

    public String getTermsStadtteil() { return get(TERMS_STADTTEIL); }
    public void setTermsStadtteil(String value) { set(TERMS_STADTTEIL, value); }

    public String getAnbieterObjektId() { return get(ANBIETER_OBJEKT_ID); }
    public void setAnbieterObjektId(String value) { set(ANBIETER_OBJEKT_ID, value); }

    public Integer getGruppierungId() { return parseInteger(get(GRUPPIERUNG_ID)); }
    public void setGruppierungId(Number value) { set(GRUPPIERUNG_ID, printNumber(value)); }

    public String getApiSuchfeld1() { return get(API_SUCHFELD1); }
    public void setApiSuchfeld1(String value) { set(API_SUCHFELD1, value); }

    public String getApiSuchfeld2() { return get(API_SUCHFELD2); }
    public void setApiSuchfeld2(String value) { set(API_SUCHFELD2, value); }

    public String getApiSuchfeld3() { return get(API_SUCHFELD3); }
    public void setApiSuchfeld3(String value) { set(API_SUCHFELD3, value); }

    public String getScoutKundenId() { return get(SCOUT_KUNDEN_ID); }
    public void setScoutKundenId(String value) { set(SCOUT_KUNDEN_ID, value); }

    public String getKontaktAnrede() { return get(KONTAKT_ANREDE); }
    public void setKontaktAnrede(String value) { set(KONTAKT_ANREDE, value); }

    public String getKontaktVorname() { return get(KONTAKT_VORNAME); }
    public void setKontaktVorname(String value) { set(KONTAKT_VORNAME, value); }

    public String getKontaktNachname() { return get(KONTAKT_NACHNAME); }
    public void setKontaktNachname(String value) { set(KONTAKT_NACHNAME, value); }

    public String getKontaktStrasse() { return get(KONTAKT_STRASSE); }
    public void setKontaktStrasse(String value) { set(KONTAKT_STRASSE, value); }

    public String getKontaktHausNr() { return get(KONTAKT_HAUS_NR); }
    public void setKontaktHausNr(String value) { set(KONTAKT_HAUS_NR, value); }

    public String getKontaktPlz() { return get(KONTAKT_PLZ); }
    public void setKontaktPlz(String value) { set(KONTAKT_PLZ, value); }

    public String getKontaktOrt() { return get(KONTAKT_ORT); }
    public void setKontaktOrt(String value) { set(KONTAKT_ORT, value); }

    public String getKontaktLand() { return get(KONTAKT_LAND); }
    public void setKontaktLand(String value) { set(KONTAKT_LAND, value); }

    public String getKontaktTelefon() { return get(KONTAKT_TELEFON); }
    public void setKontaktTelefon(String value) { set(KONTAKT_TELEFON, value); }

    public String getKontaktMobiltelefon() { return get(KONTAKT_MOBILTELEFON); }
    public void setKontaktMobiltelefon(String value) { set(KONTAKT_MOBILTELEFON, value); }

    public String getKontaktTelefax() { return get(KONTAKT_TELEFAX); }
    public void setKontaktTelefax(String value) { set(KONTAKT_TELEFAX, value); }

    public String getKontaktEmail() { return get(KONTAKT_EMAIL); }
    public void setKontaktEmail(String value) { set(KONTAKT_EMAIL, value); }

    public String getKontaktWebseite() { return get(KONTAKT_WEBSEITE); }
    public void setKontaktWebseite(String value) { set(KONTAKT_WEBSEITE, value); }

    public String getUeberschrift() { return get(UEBERSCHRIFT); }
    public void setUeberschrift(String value) { set(UEBERSCHRIFT, value); }

    public String getProvision() { return get(PROVISION); }
    public void setProvision(String value) { set(PROVISION, value); }

    public String getProvisionshinweis() { return get(PROVISIONSHINWEIS); }
    public void setProvisionshinweis(String value) { set(PROVISIONSHINWEIS, value); }

    public String getObjektStrasse() { return get(OBJEKT_STRASSE); }
    public void setObjektStrasse(String value) { set(OBJEKT_STRASSE, value); }

    public String getObjektHausNr() { return get(OBJEKT_HAUS_NR); }
    public void setObjektHausNr(String value) { set(OBJEKT_HAUS_NR, value); }

    public String getObjektPlz() { return get(OBJEKT_PLZ); }
    public void setObjektPlz(String value) { set(OBJEKT_PLZ, value); }

    public String getObjektOrt() { return get(OBJEKT_ORT); }
    public void setObjektOrt(String value) { set(OBJEKT_ORT, value); }

    public String getObjektLand() { return get(OBJEKT_LAND); }
    public void setObjektLand(String value) { set(OBJEKT_LAND, value); }

    public String getInternationaleRegion() { return get(INTERNATIONALE_REGION); }
    public void setInternationaleRegion(String value) { set(INTERNATIONALE_REGION, value); }

    public String getBeschreibungLage() { return get(BESCHREIBUNG_LAGE); }
    public void setBeschreibungLage(String value) { set(BESCHREIBUNG_LAGE, value); }

    public String getBeschreibungAusstattung() { return get(BESCHREIBUNG_AUSSTATTUNG); }
    public void setBeschreibungAusstattung(String value) { set(BESCHREIBUNG_AUSSTATTUNG, value); }

    public String getBeschreibungObjekt() { return get(BESCHREIBUNG_OBJEKT); }
    public void setBeschreibungObjekt(String value) { set(BESCHREIBUNG_OBJEKT, value); }

    public String getBeschreibungSonstiges() { return get(BESCHREIBUNG_SONSTIGES); }
    public void setBeschreibungSonstiges(String value) { set(BESCHREIBUNG_SONSTIGES, value); }

    protected static Boolean parseBoolean(String value) {
        if (value == null) return null;
        return value.equalsIgnoreCase("J") || value.equalsIgnoreCase("1") || value.equalsIgnoreCase("true");
    }

    protected static String printBoolean(Boolean value) {
        return (value != null) ? (value ? "J" : "N") : null;
    }

    protected static BigDecimal parseDecimal(String value) {
        try {
            return (value != null) ? new BigDecimal(value.contains(",") ? value.replace(".", "").replace(',', '.') : value) : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    protected static Integer parseInteger(String value) {
        BigDecimal number = parseDecimal(value);
        return (number != null) ? number.intValue() : null;
    }

    protected static String printNumber(Number value) {
        if (value == null) return null;
        BigDecimal number = (value instanceof BigDecimal) ? (BigDecimal) value : new BigDecimal(value.toString());
        return number.stripTrailingZeros().toPlainString().replace('.', ',');
    }

    protected static Date parseDate(String value) {
        try {
            return (value != null) ? new SimpleDateFormat(DATE_FORMAT).parse(value) : null;
        } catch (ParseException ex) {
            return null;
        }
    }

    protected static String printDate(Date value) {
        return (value != null) ? new SimpleDateFormat(DATE_FORMAT).format(value) : null;
    }

    protected static <T> List<T> parseValues(String value, Function<String, T> parser) {
        List<T> values = new ArrayList<>();
        for (String v : StringUtils.split(StringUtils.defaultString(value), ';')) {
            T t = parser.apply(v.trim());
            if (t != null) values.add(t);
        }
        return values;
    }

    protected static <T> String printValues(Iterable<T> values, Function<T, String> printer) {
        List<String> codes = new ArrayList<>();
        if (values != null) {
            for (T v : values) {
                if (v != null) codes.add(printer.apply(v));
            }
        }
        return StringUtils.trimToNull(StringUtils.join(codes, ';'));
    }
}
