package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.SerializableXmlElement;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract class for CSV-based data provider readers.
 */
@Deprecated
public abstract class CSVReader extends AbstractConverter {

    private static final Logger LOGGER = LoggerFactory.getLogger(CSVReader.class);

    /**
     * Returns a fraction, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @return fraction
     */
    public static BigDecimal getBigDecimal(final int field, final String[] values) {
        return getBigDecimal(field, values, null);
    }

    /**
     * Returns a big decimal, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @param def    default return value
     * @return big decimal
     */
    public static BigDecimal getBigDecimal(final int field, final String[] values, final BigDecimal def) {
        try {
            // A negative or too large index returns def instead of throwing. A null values array
            // throws inside the try, so it is logged and def is returned.
            if (field < 0 || values.length <= field) return def;
            // Commas become dots so both decimal separators parse, e.g. "3,5" becomes "3.5". A
            // value with both, like "1.234,5", becomes "1.234.5", fails to parse and yields def.
            String value = values[field].replace(',', '.');
            // A leading dot gets a zero in front, e.g. ",5" becomes ".5" and then "0.5". This
            // check runs before trimming, so " .5" is left for the parser to handle after the
            // trim.
            if (value.startsWith(".")) value = "0" + value;
            // Empty or whitespace-only fields count as absent and yield def, not zero.
            if (value.trim().length() <= 0) return def;
            else return new BigDecimal(value.trim());
        } catch (Exception ex) {
            // Every parse failure, including a null element, is logged and swallowed. With a null
            // def the caller can't tell an unparseable field from a missing one.
            LOGGER.warn("could not parse big decimal at field " + field);
            LOGGER.warn("> " + ex.getLocalizedMessage());
            return def;
        }
    }

    /**
     * Returns an integer, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @return big integer
     */
    public static BigInteger getBigInteger(final int field, final String[] values) {
        return getBigInteger(field, values, null);
    }

    /**
     * Returns an integer, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @param def    default return value
     * @return big integer
     */
    public static BigInteger getBigInteger(final int field, final String[] values, final BigInteger def) {
        try {
            // Same bounds rule as getBigDecimal: an out-of-range index yields def, and a null
            // array is caught and yields def.
            if (field < 0 || values.length <= field) return def;
            String value = values[field];
            // No comma replacement is done here, so "12,0" or "12.0" fails to parse and yields
            // def.
            if (value.trim().length() <= 0) return def;
            else return new BigInteger(value.trim());
        } catch (Exception ex) {
            LOGGER.warn("could not parse big integer at field " + field);
            LOGGER.warn("> " + ex.getLocalizedMessage());
            return def;
        }
    }

    /**
     * Returns a character, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @return character
     */
    public static char getChar(final int field, final String[] values) {
        // '-' stands for "no value" when the field is missing or blank.
        return getChar(field, values, '-');
    }

    /**
     * Returns a character, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @param def    default return value
     * @return character
     */
    public static char getChar(final int field, final String[] values, final char def) {
        // There is no try block here, so a null array or a null element throws
        // NullPointerException to the caller.
        if (field >= 0 && values.length > field) {
            final String value = values[field];
            if (value.trim().length() <= 0) return def;
            else return value.toUpperCase().trim().toCharArray()[0];
        } else {
            return def;
        }
    }

    /**
     * Returns the expected charset of the CSV file.
     *
     * @return charset
     */
    public String getCharset() {
        // This uses the platform default charset, so the same file may decode differently on other
        // machines unless a subclass overrides it or a charset is passed to read.
        return Charset.defaultCharset().name();
    }

    /**
     * Returns a fraction, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @return fraction
     */
    public static Double getDouble(final int field, final String[] values) {
        return getDouble(field, values, null);
    }

    /**
     * Returns a fraction, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @param def    default return value
     * @return fraction
     */
    public static Double getDouble(final int field, final String[] values, final Double def) {
        try {
            if (field < 0 || values.length <= field) return def;
            // Same separator handling as getBigDecimal: "3,5" becomes 3.5.
            String value = values[field].replace(',', '.');
            if (value.startsWith(".")) value = "0" + value;
            if (value.trim().length() <= 0) return def;
            else return Double.valueOf(value.trim());
        } catch (Exception ex) {
            LOGGER.warn("could not parse double at field " + field);
            LOGGER.warn("> " + ex.getLocalizedMessage());
            return def;
        }
    }

    /**
     * Returns a fraction, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @return fraction
     */
    public static Float getFloat(final int field, final String[] values) {
        return getFloat(field, values, null);
    }

    /**
     * Returns a floating number, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @param def    default return value
     * @return floating number
     */
    public static Float getFloat(final int field, final String[] values, final Float def) {
        try {
            if (field < 0 || values.length <= field) return def;
            String value = values[field].replace(',', '.');
            if (value.startsWith(".")) value = "0" + value;
            if (value.trim().length() <= 0) return def;
            else return Double.valueOf(value.trim()).floatValue();
        } catch (Exception ex) {
            LOGGER.warn("could not parse float at field " + field);
            LOGGER.warn("> " + ex.getLocalizedMessage());
            return def;
        }
    }

    /**
     * Returns an integer, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @return integer
     */
    public static Integer getInt(final int field, final String[] values) {
        return getInt(field, values, null);
    }

    /**
     * Returns an integer, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @param def    default return value
     * @return integer
     */
    public static Integer getInt(final int field, final String[] values, final Integer def) {
        try {
            if (field < 0 || values.length <= field) return def;
            final String value = values[field];
            if (value.trim().length() <= 0) return def;
            else return Double.valueOf(value.trim()).intValue();
        } catch (Exception ex) {
            LOGGER.warn("could not parse integer at field " + field);
            LOGGER.warn("> " + ex.getLocalizedMessage());
            return def;
        }
    }

    /**
     * Returns a long integer, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @return integer
     */
    public static Long getLong(final int field, final String[] values) {
        return getLong(field, values, null);
    }

    /**
     * Returns a long integer, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @param def    default return value
     * @return integer
     */
    public static Long getLong(final int field, final String[] values, final Long def) {
        try {
            if (field < 0 || values.length <= field) return def;
            final String value = values[field];
            if (value.trim().length() <= 0) return def;
            else return Double.valueOf(value.trim()).longValue();
        } catch (Exception ex) {
            LOGGER.warn("could not parse integer at field " + field);
            LOGGER.warn("> " + ex.getLocalizedMessage());
            return def;
        }
    }

    /**
     * Returns a string, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @return string
     */
    public static String getString(final int field, final String[] values) {
        return getString(field, values, null);
    }

    /**
     * Returns a string, if it's located at the given field index.
     * The lines field index starts with zero.
     *
     * @param field  field index
     * @param values field values
     * @param def    default return value
     * @return string
     */
    public static String getString(final int field, final String[] values, final String def) {
        try {
            if (field < 0 || values.length <= field) return def;
            final String value = values[field];
            // Whitespace-only values yield def, never an empty string.
            if (StringUtils.isBlank(value)) return def;
            else
                return value.replaceAll("<br>", SystemUtils.LINE_SEPARATOR).trim();
        } catch (Exception ex) {
            LOGGER.warn("could not parse string at field " + field);
            LOGGER.warn("> " + ex.getLocalizedMessage());
            return def;
        }
    }

    /**
     * Reads data from a CSV file and saves it into the given destination XML
     * element.
     * Use the specific CSV charset of this converter for this operation.
     *
     * @param source      CSV file
     * @param destination XML result
     * @throws IOException throws an exception if any IOException occurs during the read process
     */
    public void read(final File source, final SerializableXmlElement destination) throws IOException {
        read(source, destination, null);
    }

    /**
     * Reads data from a CSV file and saves it into the given destination XML
     * element.
     *
     * @param source      CSV file
     * @param destination XML result
     * @param charset     CSV file charset
     * @throws IOException throws an exception if any IOException occurs during the read process
     */
    public void read(final File source, final SerializableXmlElement destination, final String charset) throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(source);
            // The file stream is opened and closed here. The stream passed on to read is closed
            // again further down, which is harmless.
            read(in, destination, charset);
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * Reads data from a CSV stream and saves it into the given destination XML
     * element.
     * Use the specific CSV charset of this converter for this operation.
     *
     * @param source      CSV stream
     * @param destination XML result
     * @throws IOException throws an exception if any IOException occurs during the read process
     */
    public void read(final InputStream source, final SerializableXmlElement destination) throws IOException {
        read(source, destination, null);
    }

    /**
     * Reads data from a CSV stream and saves it into the given destination XML
     * element.
     *
     * @param source      CSV stream
     * @param destination XML result
     * @param charset     CSV file charset
     * @throws IOException throws an exception if any IOException occurs during the read process
     */
    public void read(final InputStream source, final SerializableXmlElement destination, final String charset) throws IOException {
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(source, charset != null ? charset : getCharset());
            read(in, destination);
        } finally {
            // Closing this reader also closes the caller's stream.
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * Reads data from a CSV stream and saves it into the given destination XML
     * element.
     *
     * @param source      data source
     * @param destination XML result
     * @throws IOException throws an exception if any IOException occurs during the read process
     */
    public void read(final Reader source, final SerializableXmlElement destination) throws IOException {
        BufferedReader in = null;
        try {
            in = new BufferedReader(source);

            String line = in.readLine();
            while (line != null) {
                // Blank lines are skipped and never reach readLine.
                if (StringUtils.isNotBlank(line)) {
                    try {
                        // A failure in one line is logged and skipped, so a bad row doesn't abort
                        // the import. IOExceptions from readLine on the reader itself still
                        // propagate.
                        readLine(line, destination);
                    } catch (Exception ex) {
                        LOGGER.warn("Can't read csv-line!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
                line = in.readLine();
            }
        } finally {
            // The caller's reader is closed here as well.
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * This method receives a single CSV line, parses its values and tries to
     * save them into the given XML container.
     *
     * @param line     String with all CSV values
     * @param imported imported XML container
     */
    public abstract void readLine(final String line, final SerializableXmlElement imported);
}
