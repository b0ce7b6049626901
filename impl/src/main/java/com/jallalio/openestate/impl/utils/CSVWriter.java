package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converter class for CSV-based data provider schemes.
 */
@Deprecated
public abstract class CSVWriter extends AbstractConverter {

    private static final Logger LOGGER = LoggerFactory.getLogger(CSVWriter.class);

    /**
     * Returns the expected CSV charset.
     *
     * @return charset
     */
    public String getCsvCharset() {
        // This is the platform default charset, so it must match the charset the reading side
        // uses.
        return Charset.defaultCharset().name();
    }

    /**
     * Returns the CSV lines separator.
     *
     * @return line separator
     */
    public String getCsvLineSeparator() {
        // The platform line separator is used, so output differs between Windows and Unix hosts
        // unless overridden.
        return SystemUtils.LINE_SEPARATOR;
    }

    /**
     * Returns the CSV values separator.
     *
     * @return value separator
     */
    public String getCsvValueSeparator() {
        return ",";
    }

    /**
     * Calls the {@link com.jallalio.openestate.impl.OpenEstateUtils#serializeString(String)}-method to prepare the value for
     * its usage within a CSV text.
     *
     * @param value CSV value
     * @return serialized text
     */
    protected String prepareValue(final String value) {
        // Null is written as an empty field. After serialisation every occurrence of the separator
        // is removed, not escaped; Pattern.quote keeps separators like "|" literal. For example,
        // "Berlin, Mitte" becomes "Berlin Mitte".
        return value != null ? OpenEstateUtils.serializeString(value).replaceAll(Pattern.quote(getCsvValueSeparator()), "") : "";
    }

    /**
     * Exports data to a CSV file at the given destination location.
     * Use the specific CSV charset of this converter for this operation.
     *
     * @param source      XML data source
     * @param destination CSV file
     * @throws IOException throws an exception if any IOException occurs during the transfer process
     */
    public void write(final File destination, final SerializableXmlElement source) throws IOException {
        write(destination, source, null);
    }

    /**
     * Exports data to a CSV file at the given destination location.
     *
     * @param source      XML data source
     * @param destination CSV file
     * @param charset     CSV file charset
     * @throws IOException throws an exception if any IOException occurs during the transfer process
     */
    public void write(final File destination, final SerializableXmlElement source, final String charset) throws IOException {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destination);
            write(out, source, charset);
        } finally {
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Exports data to a CSV stream at the given destination location.
     * Use the specific CSV charset of this converter for this operation.
     *
     * @param source      XML data source
     * @param destination CSV stream
     * @throws IOException throws an exception if any IOException occurs during the transfer process
     */
    public void write(final OutputStream destination, final SerializableXmlElement source) throws IOException {
        write(destination, source, null);
    }

    /**
     * Exports data to a CSV stream at the given destination location.
     *
     * @param source      XML data source
     * @param destination CSV stream
     * @param charset     CSV file charset
     * @throws IOException throws an exception if any IOException occurs during the transfer process
     */
    public void write(final OutputStream destination, final SerializableXmlElement source, final String charset) throws IOException {
        Writer out = null;
        try {
            // A null charset falls back to getCsvCharset().
            out = new OutputStreamWriter(destination, charset != null ? charset : getCsvCharset());
            write(out, source);
        } finally {
            // The writer is only flushed, not closed, so a caller-supplied stream stays open. The
            // flush is needed because OutputStreamWriter buffers encoded bytes. The File variant
            // closes the stream itself.
            if (out != null) out.flush();
        }
    }

    /**
     * Exports data to a CSV writer.
     *
     * @param source      XML data source
     * @param destination CSV writer
     * @throws IOException throws an exception if any IOException occurs during the transfer process
     */
    public abstract void write(final Writer destination, final SerializableXmlElement source) throws IOException;

    /**
     * Writes values into a CSV writer.
     *
     * @param destination CSV writer
     * @param values      CSV values
     * @throws IOException throws an exception if any IOException occurs during the transfer process
     */
    public void writeValues(final Writer destination, final String[] values) throws IOException {
        final StringBuilder str = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The separator goes only between values; no separator comes before the first one.
            if (i > 0) str.append(getCsvValueSeparator());
            str.append(prepareValue(values[i]));
        }
        destination.write(str.toString());
        // Every row, including the last, ends with the line separator.
        destination.write(getCsvLineSeparator());
    }
}
