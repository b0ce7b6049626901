// Replacement for org.openestate.io.idx.IdxPrinter, written from the callers in this project.
package org.openestate.io.idx;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import org.apache.commons.csv.CSVPrinter;
import org.openestate.io.core.CsvPrinter;

/**
 * Writes IDX records.
 */
public class IdxPrinter extends CsvPrinter<IdxRecord> {

    protected IdxPrinter(CSVPrinter printer) {
        super(printer);
    }

    public static IdxPrinter create(OutputStream output) throws IOException {
        return new IdxFormat().print(output);
    }

    public static IdxPrinter create(Writer output) throws IOException {
        return new IdxFormat().print(output);
    }
}
