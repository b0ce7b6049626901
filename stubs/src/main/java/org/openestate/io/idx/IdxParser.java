// Replacement for org.openestate.io.idx.IdxParser, written from the callers in this project.
package org.openestate.io.idx;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.openestate.io.core.CsvParser;

/**
 * Reads IDX records.
 */
public class IdxParser extends CsvParser<IdxRecord> {

    protected IdxParser(CSVParser parser) {
        super(parser);
    }

    public static IdxParser create(InputStream input) throws IOException {
        return new IdxFormat().parse(input);
    }

    public static IdxParser create(Reader input) throws IOException {
        return new IdxFormat().parse(input);
    }

    @Override
    protected IdxRecord newRecord(CSVRecord record) {
        return IdxRecord.newRecord(record);
    }
}
