package com.jallalio.openestate.impl.csv.idx;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.csv.CSVWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Gibt Immobilienobjekte im IDX-CSV-Format aus.
 * 
 */
@SuppressWarnings("nls")
public class IDXCSVWriter
    extends CSVWriter
{
    // Logger
    private static final Logger LOGGER;

    // zu verwendende Schnittstellenversion
    private static final IDXCSVSchema SCHEMA = new IDXCSVSchema();

    // Klassenkonstruktor
    static {
        // Uses its own logger, separate from any logger of the base class.
        LOGGER = Logger.getLogger(IDXCSVWriter.class);
    }

    // Markierung, ob Energieausweis-Daten an die Beschreibung angehaengt
    // werden
    private boolean energyCertificateAppendedToDescription = false;

    public IDXCSVWriter()
    {
        super();
    }

    public IDXCSVWriter(Locale language)
    {
        super();
        // The language is set after the base constructor has run.
        setOpenEstateLanguage(language);
    }

    /**
     * Liefert die Zeichenkodierung, die f&uuml;r den Import und den Export von
     * Immobiliendaten verwendet werden soll.
     * 
     */
    @Override
    public String getCsvCharset()
    {
        return SCHEMA.getEncoding();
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
    @Override
    public String getCsvLineSeparator()
    {
        return SCHEMA.getLineSeparator();
    }

    /**
     * Liefert das Feld-Trennzeichen, welche innerhalb einer Datenzeile
     * verwendet wird.
     * 
     */
    @Override
    public String getCsvValueSeparator()
    {
        return SCHEMA.getFieldSeparator();
    }

    /**
     * Dies Methode wird beim exportieren nach dem Erzeugen der Datenfelder
     * aufgerufen (vor dem Schreiben des Records).
     * <p>
     * Dadurch ist es m&ouml;glich noch Sonderbehandlungen f&uuml;r bestimmte
     * Immobilienb&ouml;rsen zu notieren.
     * <p>
     * Die Standardvorgabe tut nichts und kann von abgeleiteten Klassen
     * &uuml;berschrieben werden.
     * 
     */
    protected void handleValues(String[] fields, EstateImpl estate, AgentImpl agent, AgentContactImpl contact)
    {
    }

    /**
     * Liefert, ob Energieausweis-Daten an die Beschreibung angeh&auml;ngt
     * werden.
     * <p>
     * Standard-Vorgabe ist <code>false</code>
     * 
     */
    public boolean isEnergyCertificateAppendedToDescription()
    {
        return this.energyCertificateAppendedToDescription;
    }

    /**
     * Pr&uuml;ft einen einzelnen CSV-Wert vor seiner Ausgabe.
     * <p>
     * Zus&auml;tzlich zur Standardbehandlung wird html-Code
     * <code>&lt;br/&gt;</code> zu <code>&lt;br&gt;</code> konvertiert.
     * 
     */
    @Override
    protected String prepareValue(String value)
    {
        String value2 = super.prepareValue(value);
        // This runs after the base handling, so separators have already been removed before
        // "<br/>" is shortened to "<br>".
        value2 = value2.replaceAll("<br/>", "<br>");
        return value2;
    }

    /**
     * Legt fest, ob Energieausweis-Daten an die Beschreibung angeh&auml;ngt
     * werden.
     * <p>
     * Standard-Vorgabe ist <code>false</code>
     * 
     */
    public void setEnergyCertificateAppendedToDescription(boolean energyCertificateAppendedToDescription)
    {
        this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
    }

    /**
     * Schreibt alle gefundenen Immobilien im angegebenen Objekt in den
     * Datenstream.
     * 
     */
    @Override
    public void write(Writer dest, SerializableXmlElement source)
        throws IOException
    {
        // Pruefen, ob Quell-Datenobjekt vom passenden Typ ist
        if (source == null)
            throw new NullPointerException("empty destination object!");
        else if (source instanceof AgencyImpl)
            write(dest, (AgencyImpl) source);
        else if (source instanceof TransferImpl)
            write(dest, (TransferImpl) source);
        else
            throw new IllegalArgumentException("invalid destination object: "
                + source.getClass().getName());
    }

    /**
     * Schreibt alle gefundenen Immobilien im angegebenen Objekt in den
     * Datenstream.
     * 
     */
    public void write(Writer dest, AgencyImpl source)
        throws IOException
    {
        // bisherige Fehlermeldungen verwerfen
        getErrorMap().clear();

        // Alle Immobiliendaten werden durchlaufen
        for (Iterator<EstateImpl> it = source.getEstates().values().iterator(); it.hasNext();) {
            EstateImpl estate = it.next();
            try {
                // zugehoerige Ansprechpartnerdaten ermitteln
                AgentContactImpl contact = null;
                // An estate whose contact ID is missing or unknown is still written, with a null
                // contact.
                if (estate.getContactId() != null
                    && source.getContacts().containsKey(estate.getContactId()))
                    contact = (AgentContactImpl) source.getContacts().get(estate.getContactId());

                // Datensatz schreiben
                List<String> errors = new ArrayList<String>();
                // An exception other than an I/O error is logged and the estate is skipped. Errors
                // the schema reports through the list are collected per estate ID instead.
                write(dest, estate, source.getAgent(), contact, errors);
                if (!errors.isEmpty())
                    putErrors(estate.getId(), errors);
            }
            catch (IOException e) {
                throw e;
            }
            catch (Exception e) {
                IDXCSVWriter.LOGGER.warn("immobilie #" + estate.getId() + " konnte nicht geschrieben werden!");
                IDXCSVWriter.LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Schreibt alle gefundenen Immobilien im angegebenen Objekt in den
     * Datenstream.
     * 
     */
    public void write(Writer dest, TransferImpl source)
        throws IOException
    {
        // bisherige Fehlermeldungen verwerfen
        getErrorMap().clear();

        // Alle Anbieter werden durchlaufen
        for (Iterator<TransferAgencyImpl> itAgencies = source.getAgencies().iterator(); itAgencies.hasNext();)
            write(dest, itAgencies.next());
    }

    /**
     * Schreibt alle gefundenen Immobilien im dem angegebenen Anbieter-Objekt
     * in den Datenstream.
     * 
     */
    protected void write(Writer dest, TransferAgencyImpl source)
        throws IOException
    {
        // Alle Immobiliendaten werden durchlaufen
        for (Iterator<EstateImpl> it = source.getEstatesToSave().iterator(); it.hasNext();) {
            EstateImpl estate = it.next();
            try {
                // zugehoerige Ansprechpartnerdaten ermitteln
                AgentContactImpl contact = null;
                // An estate whose contact ID is missing or unknown is still written, with a null
                // contact.
                if (estate.getContactId() != null
                    && source.getContacts().containsKey(estate.getContactId()))
                    contact = (AgentContactImpl) source.getContacts().get(estate.getContactId());

                // Datensatz schreiben
                List<String> errors = new ArrayList<String>();
                // A failure other than an I/O error is logged and the loop goes on with the next
                // estate.
                write(dest, estate, source.getAgent(), contact, errors);
                if (!errors.isEmpty())
                    putErrors(estate.getId(), errors);
            }
            catch (IOException e) {
                throw e;
            }
            catch (Exception e) {
                IDXCSVWriter.LOGGER.warn("immobilie #" + estate.getId() + " konnte nicht geschrieben werden!");
                IDXCSVWriter.LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Schreibt eine einzelne Immobilie als Datensatz in den Datenstream.
     * 
     */
    protected void write(Writer dest, EstateImpl estate, AgentImpl agent, AgentContactImpl contact, List<String> errorsDest)
        throws IOException, OpenEstateException
    {
        // Werte fuer Datensatz sammeln
        String[] fields = SCHEMA.writeValues(this, estate, agent, contact);
        // Null from the schema means no record could be built for this estate. Nothing is written,
        // and the estate is reported as an error instead.
        if (fields == null) {
            LOGGER.warn("csv-werte konnten nicht erzeugt werden für immobilie #"
                + estate.getId() + " / " + estate.getType().getName() + " / " + estate.getAction());
            errorsDest.add("CSV-Fehler für " + estate.getType().getName() + " / " + estate.getAction());
            return;
        }

        // Sonderbehandlungen moeglich
        handleValues(fields, estate, agent, contact);

        // Datensatz schreiben
        writeValues(dest, fields);
    }

}
