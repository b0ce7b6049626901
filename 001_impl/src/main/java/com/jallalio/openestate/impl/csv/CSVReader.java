package com.jallalio.openestate.impl.csv;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.SerializableXmlElement;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * CSV-Grundklasse, um ganze Immobilienobjekte auszulesen.
 * 
 */
public abstract class CSVReader
    extends OpenEstateConverter
{
    // Logger
    private static final Logger LOGGER;

    // Klassenkonstruktor
    static {
        LOGGER = Logger.getLogger(CSVReader.class);
    }

    /**
     * Liest eine einzelne CSV-Zeile ein und &uuml;bernimmt die enthaltenen
     * Daten in das Zielobjekt.
     * 
     */
    public abstract void readLine(String line, SerializableXmlElement dest);

    public CSVReader()
    {
        super();
    }

    /**
     * Erzeugt ein leeres Ansprechpartner-Objekt f&uuml;r die aktuelle
     * Schnittstelle.
     * 
     */
    public AgentContactImpl createEmptyContact()
    {
        return new AgentContactImpl();
    }

    /**
     * Erzeugt ein leeres Immobilien-Objekt f&uuml;r die aktuelle Schnittstelle.
     * 
     */
    public EstateImpl createEmptyEstate()
    {
        return new EstateImpl();
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes Char-Feld.
     * 
     */
    public static char getChar(int index, String[] values)
    {
        return getChar(index, values, '-');
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes Char-Feld.
     * 
     */
    public static char getChar(int index, String[] values, char defaultvalue)
    {
        // Returns the default when the index is negative or past the end of the array, so a short
        // record never throws here. The array itself must not be null.
        if (index >= 0 && values.length > index) {
            String tmp = values[index];
            // A field of only whitespace counts as unset and yields the default.
            if (tmp.trim().length() <= 0)
                return defaultvalue;
            // Only the first non-blank character is kept, upper-cased, so " yes" gives 'Y'.
            return tmp.toUpperCase().trim().toCharArray()[0];
        }
        else {
            return defaultvalue;
        }
    }

    /**
     * Beim Einlesen wird dieser Zeichensatz verwendet, sofern kein anderer
     * Zeichensatz angegeben wurde.
     * 
     */
    public String getCharset()
    {
        // Falls back to the platform default charset, so the same file can decode differently on
        // different machines unless a subclass or the caller names one.
        return Charset.defaultCharset().name();
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes Float-Feld.
     * 
     */
    public static Float getFloat(int index, String[] values)
    {
        return getFloat(index, values, null);
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes Float-Feld.
     * 
     */
    public static Float getFloat(int index, String[] values, Float defaultvalue)
    {
        // Every failure, including a number that cannot be parsed, is logged and turned into the
        // default, so a bad field never aborts the record.
        try {
            if (index < 0 || values.length <= index)
                return defaultvalue;

            // A decimal comma is accepted: "12,5" becomes "12.5" before parsing.
            String tmp = values[index].replace(',', '.');
            // fix: .15 => 0.15
            if (tmp.startsWith("."))
                tmp = "0" + tmp;

            // This check comes after the leading-dot fix, and a "0" has not been added to a blank
            // value, so whitespace-only fields still return the default.
            if (tmp.trim().length() <= 0)
                return defaultvalue;
            // The value is parsed as a double and narrowed to float, so very precise inputs lose
            // digits.
            return Double.valueOf(tmp.trim()).floatValue();
        }
        catch (Exception e) {
            LOGGER.warn("could not parse integer at field " + index);
            LOGGER.warn("> " + e.getLocalizedMessage());
            return defaultvalue;
        }
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes Integer-Feld.
     * 
     */
    public static Integer getInt(int index, String[] values)
    {
        return getInt(index, values, null);
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes Integer-Feld.
     * 
     */
    public static Integer getInt(int index, String[] values, Integer defaultvalue)
    {
        // Empty, out-of-range and unparsable fields all yield the default. Thousands separators or
        // a decimal comma make the parse fail.
        try {
            if (index < 0 || values.length <= index)
                return defaultvalue;
            String tmp = values[index];
            if (tmp.trim().length() <= 0)
                return defaultvalue;
            // Double-Konvertierung, falls Wert mit Nachkommastellen
            // vorliegt
            return Double.valueOf(tmp.trim()).intValue();
        }
        catch (Exception e) {
            LOGGER.warn("could not parse integer at field " + index);
            LOGGER.warn("> " + e.getLocalizedMessage());
            return defaultvalue;
        }
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes Long-Feld.
     * 
     */
    public static Long getLong(int index, String[] values)
    {
        return getLong(index, values, null);
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes Long-Feld.
     * 
     */
    public static Long getLong(int index, String[] values, Long defaultvalue)
    {
        try {
            if (index < 0 || values.length <= index)
                return defaultvalue;
            String tmp = values[index];
            if (tmp.trim().length() <= 0)
                return defaultvalue;
            // Double-Konvertierung, falls Wert mit Nachkommastellen
            // vorliegt
            return Double.valueOf(tmp.trim()).longValue();
        }
        catch (Exception e) {
            LOGGER.warn("could not parse integer at field " + index);
            LOGGER.warn("> " + e.getLocalizedMessage());
            return defaultvalue;
        }
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes String-Feld.
     * 
     */
    public static String getString(int index, String[] values)
    {
        return getString(index, values, null);
    }

    /**
     * Liest aus einem Wert-Array ein einzelnes String-Feld.
     * 
     */
    public static String getString(int index, String[] values, String defaultvalue)
    {
        try {
            if (index < 0 || values.length <= index)
                return defaultvalue;

            String tmp = values[index];
            if (tmp.trim().length() <= 0)
                return defaultvalue;

            // A literal "<br>" in a field becomes a line break of the running platform. Trimming
            // comes after this, so breaks at the very ends are removed.
            tmp = tmp.replaceAll("<br>", SystemUtils.LINE_SEPARATOR);
            return tmp.trim();
        }
        catch (Exception e) {
            LOGGER.warn("could not parse integer at field " + index);
            LOGGER.warn("> " + e.getLocalizedMessage());
            return defaultvalue;
        }
    }

    /**
     * Liest die Daten aus der angegebenen Datei ein.
     * <p>
     * Dabei wird wie folgt verfahren:
     * <ul>
     * <li>Es wird ein CSV-Datensatz gelesen</li>
     * <li>Der Datensatz wird in einzelne Felder zerlegt</li>
     * <li>Es werden die passenden Daten aus den Feldern ausgelesen und in die
     * Zielklasse &uuml;bernommen</li>
     * </ul>
     * 
     */
    public void read(File source, SerializableXmlElement dest)
        throws IOException
    {
        read(source, dest, null);
    }

    /**
     * Liest die Daten aus der angegebenen Datei ein.
     * <p>
     * Dabei wird wie folgt verfahren:
     * <ul>
     * <li>Es wird ein CSV-Datensatz gelesen</li>
     * <li>Der Datensatz wird in einzelne Felder zerlegt</li>
     * <li>Es werden die passenden Daten aus den Feldern ausgelesen und in die
     * Zielklasse &uuml;bernommen</li>
     * </ul>
     * 
     */
    public void read(File source, SerializableXmlElement dest, String charset)
        throws IOException
    {
        // The file stream is closed here, even though the Reader built on it in the next overload
        // also closes it. The second close does no harm.
        InputStream stream = null;
        try {
            stream = new FileInputStream(source);
            read(stream, dest, charset);
        }
        finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * Liest die Daten aus dem angegebenen Stream ein.
     * <p>
     * Dabei wird wie folgt verfahren:
     * <ul>
     * <li>Es wird ein CSV-Datensatz gelesen</li>
     * <li>Der Datensatz wird in einzelne Felder zerlegt</li>
     * <li>Es werden die passenden Daten aus den Feldern ausgelesen und in die
     * Zielklasse &uuml;bernommen</li>
     * </ul>
     * 
     */
    public void read(InputStream source, SerializableXmlElement dest)
        throws IOException
    {
        read(source, dest, null);
    }

    /**
     * Liest die Daten aus dem angegebenen Stream ein.
     * <p>
     * Dabei wird wie folgt verfahren:
     * <ul>
     * <li>Es wird ein CSV-Datensatz gelesen</li>
     * <li>Der Datensatz wird in einzelne Felder zerlegt</li>
     * <li>Es werden die passenden Daten aus den Feldern ausgelesen und in die
     * Zielklasse &uuml;bernommen</li>
     * </ul>
     * 
     */
    public void read(InputStream source, SerializableXmlElement dest, String charset)
        throws IOException
    {
        Reader stream = null;
        try {
            // A null charset falls back to getCharset(), which subclasses override with their
            // schema encoding.
            stream = new InputStreamReader(source, ((charset != null) ? charset : getCharset()));
            read(stream, dest);
        }
        finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * Liest die Daten aus dem angegebenen Stream ein.
     * <p>
     * Dabei wird wie folgt verfahren:
     * <ul>
     * <li>Es wird ein CSV-Datensatz gelesen</li>
     * <li>Der Datensatz wird in einzelne Felder zerlegt</li>
     * <li>Es werden die passenden Daten aus den Feldern ausgelesen und in die
     * Zielklasse &uuml;bernommen</li>
     * </ul>
     * 
     */
    public void read(Reader source, SerializableXmlElement dest)
        throws IOException
    {
        // Closing the BufferedReader also closes the Reader it wraps, so the caller's Reader
        // cannot be used after this returns.
        BufferedReader stream = null;
        try {
            stream = new BufferedReader(source);
            // Datenzeile 1: Erste Zeile einlesen
            String line = stream.readLine();
            while (line != null) {
                // Datensatz auslesen, leere Zeilen ueberspringen
                if (!StringUtils.isBlank(line)) {
                    // A failing line is logged and skipped, and reading goes on with the next
                    // line. One bad record does not stop the import, but the caller gets no signal
                    // that it was lost.
                    try {
                        readLine(line, dest);
                    }
                    catch (Exception e) {
                        LOGGER.warn("Can't read csv-line!");
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    }
                }

                // naechste Datenzeile einlesen
                line = stream.readLine();
            }
        }
        finally {
            if (stream != null)
                stream.close();
        }
    }

}
