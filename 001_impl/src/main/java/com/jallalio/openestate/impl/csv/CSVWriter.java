package com.jallalio.openestate.impl.csv;

import com.jallalio.openestate.impl.OpenEstateConverter;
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

import org.apache.commons.lang.SystemUtils;

/**
 * CSV-Grundklasse, um ganze Immobilienobjekte auszugeben.
 * 
 */
public abstract class CSVWriter
    extends OpenEstateConverter
{
    /**
     * Beim Exportieren wird dieser Zeichensatz verwendet, sofern kein anderer
     * Zeichensatz angegeben wurde.
     * 
     */
    public String getCsvCharset()
    {
        // Uses the platform default charset unless a subclass overrides it or the caller passes
        // one.
        return Charset.defaultCharset().name();
    }

    /**
     * Liefert die Vorgabe f&uuml;r das Zeilen-Begrenzungszeichen, welches beim
     * Export der Immobiliendaten in jeder Zeile verwendet werden soll.
     * <p>
     * Beim Exportieren wird dann folgendes Format verwendet:
     * <ol>
     * <li>V1,V2,V3,V4,V5,...,Vn,&lt;<i>Begrenzungszeichen</i>&gt;,V1,V2,V3,V4,V5,...,Vn,&lt;<i>Begrenzungszeichen</i>&gt;</li>
     * <li>V1,V2,V3,V4,V5,...,Vn,&lt;<i>Begrenzungszeichen</i>&gt;,V1,V2,V3,V4,V5,...,Vn,&lt;<i>Begrenzungszeichen</i>&gt;</li>
     * <li>...</li>
     * </ol>
     * 
     */
    public String getCsvLineSeparator()
    {
        return SystemUtils.LINE_SEPARATOR;
    }

    /**
     * Liefert das Feld-Trennzeichen, welche innerhalb einer Datenzeile
     * verwendet wird.
     * 
     */
    public String getCsvValueSeparator()
    {
        return ",";
    }

    /**
     * Pr&uuml;ft einen einzelnen CSV-Wert vor seiner Ausgabe.
     * 
     */
    protected String prepareValue(String text)
    {
        if (text != null) {
            // The separator is removed after serialization. Any separator that serializeString
            // itself might produce would also be removed.
            text = OpenEstateUtils.serializeString(text);
            // Separator characters are deleted from the value rather than escaped, so the field
            // count of the line stays fixed. With "#" as separator, "A#B" is written as "AB".
            text =
                text.replaceAll(
                    Pattern.quote(getCsvValueSeparator()),
                    ""
                    );
        }
        else {
            // Null values are written as empty fields, so the position of every following field is
            // kept.
            text = "";
        }
        return text;
    }

    /**
     * Schreibt alle gefundenen Immobilien in die angegebene Datei.
     * 
     */
    public void write(File dest, SerializableXmlElement source)
        throws IOException
    {
        write(dest, source, null);
    }

    /**
     * Schreibt alle gefundenen Immobilien in die angegebene Datei.
     * 
     */
    public void write(File dest, SerializableXmlElement source, String charset)
        throws IOException
    {
        // The file stream is closed here because the overload below only flushes its Writer.
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(dest);
            write(stream, source, charset);
        }
        finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * Schreibt alle gefundenen Immobilien in einen Datenstrom.
     * 
     */
    public void write(OutputStream dest, SerializableXmlElement source)
        throws IOException
    {
        write(dest, source, null);
    }

    /**
     * Schreibt alle gefundenen Immobilien in einen Datenstrom.
     * 
     */
    public void write(OutputStream dest, SerializableXmlElement source, String charset)
        throws IOException
    {
        Writer stream = null;
        try {
            // A null charset falls back to getCsvCharset(), which subclasses can override with
            // their schema encoding.
            stream = new OutputStreamWriter(dest, ((charset != null) ? charset : getCsvCharset()));
            write(stream, source);
        }
        finally {
            // The Writer is only flushed, not closed, so an OutputStream passed in by the caller
            // stays open.
            if (stream != null)
                stream.flush();
        }
    }

    /**
     * Schreibt alle gefundenen Immobilien in den angegebenen Datenstream.
     * 
     */
    public abstract void write(Writer dest, SerializableXmlElement source)
        throws IOException;

    /**
     * Schreibt ein Array an CSV-Werten in den Datenstream.
     * 
     */
    public void writeValues(Writer dest, String[] values)
        throws IOException
    {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // A separator comes before every value except the first, so no separator follows the
            // last value. The line separator ends every record.
            if (i > 0)
                buffer.append(getCsvValueSeparator());
            buffer.append(prepareValue(values[i]));
        }
        dest.write(buffer.toString());
        dest.write(getCsvLineSeparator());
    }

}
