// Replacement for org.openestate.io.core.CsvFormat, written from the callers in this project.
package org.openestate.io.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVPrinter;

/**
 * The settings of a CSV format (separators, quotes, encoding), which make its parsers and printers.
 *
 * @param <Parser>  parser class of the format
 * @param <Printer> printer class of the format
 */
public abstract class CsvFormat<Parser extends CsvParser<?>, Printer extends CsvPrinter<?>> {

    private final CSVFormat format;

    protected CsvFormat(CSVFormat format) {
        this.format = format;
    }

    public CSVFormat getFormat() {
        return this.format;
    }

    /**
     * @return the encoding of files in this format
     */
    public abstract Charset getEncoding();

    protected abstract Parser newParser(CSVParser parser);

    protected abstract Printer newPrinter(CSVPrinter printer);

    public final Parser parse(InputStream input) throws IOException {
        return parse(new InputStreamReader(input, getEncoding()));
    }

    public final Parser parse(Reader input) throws IOException {
        return newParser(this.format.parse(input));
    }

    public final Printer print(OutputStream output) throws IOException {
        return print(new OutputStreamWriter(output, getEncoding()));
    }

    public final Printer print(Writer output) throws IOException {
        return newPrinter(new CSVPrinter(output, this.format));
    }
}
