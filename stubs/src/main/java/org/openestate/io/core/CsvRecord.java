// Replacement for org.openestate.io.core.CsvRecord, written from the callers in this project.
package org.openestate.io.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.StringUtils;

/**
 * One line of a CSV format: its fields by position, as strings.
 */
public abstract class CsvRecord {

    private final Map<Integer, String> values = new TreeMap<>();

    /**
     * @return the number of fields a line of this format holds
     */
    protected abstract int getRecordLength();

    /**
     * @param pos position of the field, starting at 0
     * @return the trimmed value, or null if empty
     */
    protected String get(int pos) {
        return StringUtils.trimToNull(this.values.get(pos));
    }

    /**
     * @param pos   position of the field, starting at 0
     * @param value the value, null or empty to clear it
     */
    protected void set(int pos, String value) {
        value = StringUtils.trimToNull(value);
        if (value != null) this.values.put(pos, value);
        else this.values.remove(pos);
    }

    /**
     * Takes the values of a parsed CSV line.
     *
     * @param record parsed line
     */
    public void parse(CSVRecord record) {
        this.values.clear();
        for (int i = 0; i < record.size(); i++) {
            set(i, record.get(i));
        }
    }

    /**
     * @return the values of all fields in their order, ready to print
     */
    public List<String> print() {
        List<String> row = new ArrayList<>();
        for (int i = 0; i < getRecordLength(); i++) {
            row.add(StringUtils.defaultString(this.values.get(i)));
        }
        return row;
    }
}
