// Replacement for org.openestate.io.is24_csv.Is24CsvParser, written from the callers in this project.
package org.openestate.io.is24_csv;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.openestate.io.core.CsvParser;
import org.openestate.io.is24_csv.records.Anlageobjekt;
import org.openestate.io.is24_csv.records.GewerbeBueroPraxis;
import org.openestate.io.is24_csv.records.GewerbeEinzelhandel;
import org.openestate.io.is24_csv.records.GewerbeGastronomieHotel;
import org.openestate.io.is24_csv.records.GewerbeHalleProduktion;
import org.openestate.io.is24_csv.records.GewerbeSonstiges;
import org.openestate.io.is24_csv.records.GrundstueckGewerbe;
import org.openestate.io.is24_csv.records.GrundstueckWohnen;
import org.openestate.io.is24_csv.records.HausKauf;
import org.openestate.io.is24_csv.records.HausMiete;
import org.openestate.io.is24_csv.records.StellplatzKauf;
import org.openestate.io.is24_csv.records.StellplatzMiete;
import org.openestate.io.is24_csv.records.WohnenAufZeit;
import org.openestate.io.is24_csv.records.WohnungKauf;
import org.openestate.io.is24_csv.records.WohnungMiete;
import org.openestate.io.is24_csv.types.ObjektkategorieGrundstueck;

/**
 * Reads IS24-CSV records, each as the record class of its object type.
 */
public class Is24CsvParser extends CsvParser<Is24CsvRecord> {

    protected Is24CsvParser(CSVParser parser) {
        super(parser);
    }

    public static Is24CsvParser create(InputStream input) throws IOException {
        return new Is24CsvFormat().parse(input);
    }

    public static Is24CsvParser create(Reader input) throws IOException {
        return new Is24CsvFormat().parse(input);
    }

    /**
     * Creates the record of the object type a parsed line names.
     *
     * @param record parsed line
     * @return record, or null if the object type is unknown
     */
    public static Is24CsvRecord createRecord(CSVRecord record) {
        if (record.size() <= Is24CsvRecord.OBJEKTART) return null;
        Is24CsvRecord r;
        switch (record.get(Is24CsvRecord.OBJEKTART).trim()) {
            case "0": r = new WohnungMiete(); break;
            case "1": r = new HausMiete(); break;
            case "2": r = new WohnungKauf(); break;
            case "3": r = new HausKauf(); break;
            case "4": r = new WohnenAufZeit(); break;
            case "5": r = new GrundstueckGewerbe(); break;
            case "7": r = new GewerbeBueroPraxis(); break;
            case "8": r = new GewerbeEinzelhandel(); break;
            case "9": r = new GewerbeGastronomieHotel(); break;
            case "10": r = new GewerbeHalleProduktion(); break;
            case "11": r = new GewerbeSonstiges(); break;
            case "12": r = new Anlageobjekt(); break;
            case "17": r = new StellplatzKauf(); break;
            case "18": r = new StellplatzMiete(); break;
            default: return null;
        }
        r.parse(record);
        // building land for housing and for trade share the object type; the category tells them apart
        if (r instanceof GrundstueckGewerbe
                && ObjektkategorieGrundstueck.WOHNEN.equals(((GrundstueckGewerbe) r).getObjektkategorie())) {
            r = new GrundstueckWohnen();
            r.parse(record);
        }
        return r;
    }

    @Override
    protected Is24CsvRecord newRecord(CSVRecord record) {
        return createRecord(record);
    }
}
