package com.jallalio.openestate.impl.csv;

/**
 * Schnittstellenbeschreibung f&uuml;r den CSV-Datenaustausch.
 * 
 */
public abstract class CSVSchema
{
    /**
     * Liefert die Zeichenkodierung, die f&uuml;r den Im- und Export von
     * Immobiliendaten verwendet werden soll.
     * 
     */
    public abstract String getEncoding();

    /**
     * Liefert die Anzahl der Felder, die f&uuml;r den vollst&auml;ndigen
     * Datensatz erwartet oder erzeugt werden.
     * 
     */
    public abstract int getFieldCount();

    /**
     * Liefert das Feld-Trennzeichen, welches innerhalb einer Datenzeile
     * verwendet wird.
     * 
     */
    public abstract String getFieldSeparator();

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
    public abstract String getLineSeparator();

    /**
     * Liefert die Versionsangabe f&uuml;r die Schnittstelle.
     * 
     */
    public abstract String getVersion();
}
