// Replacement for org.openestate.io.core.CsvParser, written from the callers in this project.
package org.openestate.io.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Reads the records of a CSV format one after another.
 *
 * @param <Record> record class of the format
 */
public abstract class CsvParser<Record extends CsvRecord> implements Iterator<Record>, Closeable {

    private final CSVParser parser;
    private final Iterator<CSVRecord> records;

    protected CsvParser(CSVParser parser) {
        this.parser = parser;
        this.records = parser.iterator();
    }

    /**
     * Creates the record of the format for a parsed line.
     *
     * @param record parsed line
     * @return record, or null if the line can't be used
     */
    protected abstract Record newRecord(CSVRecord record);

    public CSVParser getParser() {
        return this.parser;
    }

    /**
     * @return the number of the line last read
     */
    public long getCurrentLineNumber() {
        return this.parser.getCurrentLineNumber();
    }

    @Override
    public boolean hasNext() {
        return this.records.hasNext();
    }

    @Override
    public Record next() {
        return newRecord(this.records.next());
    }

    /**
     * @return the records not read yet
     */
    public List<Record> getRecords() {
        List<Record> list = new ArrayList<>();
        while (hasNext()) {
            Record record = next();
            if (record != null) list.add(record);
        }
        return list;
    }

    @Override
    public void close() throws IOException {
        this.parser.close();
    }
}
