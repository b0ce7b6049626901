// Replacement for org.openestate.io.is24_csv.Is24CsvPrinter, written from the callers in this project.
package org.openestate.io.is24_csv;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import org.apache.commons.csv.CSVPrinter;
import org.openestate.io.core.CsvPrinter;

/**
 * Writes IS24-CSV records.
 */
public class Is24CsvPrinter extends CsvPrinter<Is24CsvRecord> {

    protected Is24CsvPrinter(CSVPrinter printer) {
        super(printer);
    }

    public static Is24CsvPrinter create(OutputStream output) throws IOException {
        return new Is24CsvFormat().print(output);
    }

    public static Is24CsvPrinter create(Writer output) throws IOException {
        return new Is24CsvFormat().print(output);
    }
}
