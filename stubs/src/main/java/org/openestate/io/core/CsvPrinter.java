// Replacement for org.openestate.io.core.CsvPrinter, written from the callers in this project.
package org.openestate.io.core;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import org.apache.commons.csv.CSVPrinter;

/**
 * Writes the records of a CSV format.
 *
 * @param <Record> record class of the format
 */
public abstract class CsvPrinter<Record extends CsvRecord> implements Closeable, Flushable {

    private final CSVPrinter printer;

    protected CsvPrinter(CSVPrinter printer) {
        this.printer = printer;
    }

    public CSVPrinter getPrinter() {
        return this.printer;
    }

    public void printRecord(Record record) throws IOException {
        this.printer.printRecord(record.print());
    }

    public void printRecords(Iterable<Record> records) throws IOException {
        for (Record record : records) printRecord(record);
    }

    @Override
    public void flush() throws IOException {
        this.printer.flush();
    }

    @Override
    public void close() throws IOException {
        this.printer.close(true);
    }
}
