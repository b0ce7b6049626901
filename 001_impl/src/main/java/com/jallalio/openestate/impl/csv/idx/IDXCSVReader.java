package com.jallalio.openestate.impl.csv.idx;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.csv.CSVReader;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Liest Immobiliendaten im IDX-CSV-Format ein.
 * <p>
 * <ul>
 * <li>jede Datenzeile entspricht einem Datensatz</li>
 * <li>jeder Datensatz besteht aus genau 183 einzelnen Werten, die mit dem
 * Zeichen <code>#</code> voneinander getrennt sind</li>
 * <li>nicht gesetzte Werte sind leer</li>
 * </ul>
 * 
 */
@SuppressWarnings("nls")
public class IDXCSVReader
    extends CSVReader
{
    // Logger
    private static final Logger LOGGER;

    // zu verwendende Schnittstellenversion
    private static final IDXCSVSchema SCHEMA = new IDXCSVSchema();

    // Klassenkonstruktor
    static {
        // Uses its own logger, separate from the one in the base class.
        LOGGER = Logger.getLogger(IDXCSVReader.class);
    }

    public IDXCSVReader()
    {
        super();
    }

    /**
     * Liefert die Zeichenkodierung, die f&uuml;r den Import und den Export von
     * Immobiliendaten verwendet werden soll.
     * 
     */
    @Override
    public String getCharset()
    {
        return SCHEMA.getEncoding();
    }

    /**
     * Liest ein einzelnes Immobilienobjekt ein.
     * <p>
     * Verwendet wird immer die zuvor ausgew&auml;hlte Schnittstelle bzw. Version.
     * 
     */
    protected boolean readEstate(IDXCSVSchema schema, String[] fields, EstateImpl estate)
    {
        try {
            // Any exception from the schema is caught, so a bad estate is logged and skipped while
            // the agent and contact from the same line are still kept.
            schema.readEstate(this, fields, estate);
            return true;
        }
        catch (Exception e) {
            LOGGER.warn("Can't read estate!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Liest eine einzelne CSV-Zeile ein und &uuml;bernimmt die Daten in das
     * Zielobjekt ({@link TransferImpl} oder {@link AgencyImpl}).
     * 
     */
    @Override
    public void readLine(String line, SerializableXmlElement dest)
    {
        // Returns quietly for an empty line, before the type of the target object is checked.
        if (StringUtils.isEmpty(line))
            return;

        // Pruefen, ob Ziel-Datenobjekt vom passenden Typ ist
        if (dest instanceof TransferImpl || dest instanceof AgencyImpl) {
            // Datensatz in genau 183 Datenfelder aufteilen
            String[] fields = line.replaceAll(Pattern.quote("##"), "# #").concat(" ").split(Pattern.quote("#"), 183);
            // Lines with fewer than 183 fields are rejected. With the split limit, more than 183
            // can never come out.
            if (fields.length != 183)
                throw new IllegalArgumentException("invalid field-count (" + fields.length + "!=" + 183 + ")!");
            for (int i = 0; i < fields.length; i++)
                fields[i] = fields[i].trim();

            // Daten auslesen und im Zielobjekt ablegen
            if (dest instanceof TransferImpl) {
                readLineValues(SCHEMA, fields, (TransferImpl) dest);
            }
            else if (dest instanceof AgencyImpl) {
                readLineValues(SCHEMA, fields, (AgencyImpl) dest);
            }
        }
        else {
            throw new IllegalArgumentException("invalid destination-class!");
        }
    }

    /**
     * Bef&uuml;llt ein vorhandenes Anbieter-Objekt mit Daten, die in einem
     * entsprechenden Feld-Array enthalten sind.
     * 
     */
    protected void readLineValues(IDXCSVSchema schema, String[] fields, AgencyImpl imp)
    {
        if (imp.getAgent() == null)
            throw new NullPointerException("no agent defined in agency!");

        // Anbieter einlesen
        schema.readAgent(this, fields, imp.getAgent());

        // Ansprechpartner einlesen
        AgentContactImpl cont = createEmptyContact();
        schema.readAgentContact(this, fields, cont);
        // The ID is based on the current map size, so it counts up per line, for example
        // "NewContact.3" when two contacts are already there. A contact is added even when reading
        // the estate fails afterwards.
        cont.setId("NewContact." + (imp.getContacts().size() + 1));
        imp.getContacts().put(cont.getId(), cont);

        // Immobilie einlesen
        EstateImpl estate = createEmptyEstate();
        if (readEstate(schema, fields, estate)) {
            // The ID is based on the number of estates already stored.
            estate.setId("NewEstate." + (imp.getEstates().size() + 1));
            imp.getEstates().put(estate.getId(), estate);
        }
        else {
            return;
        }
    }

    /**
     * Bef&uuml;llt ein vorhandenes Transfer-Objekt mit Daten, die in einem
     * entsprechenden Feld-Array enthalten sind.
     * 
     */
    protected void readLineValues(IDXCSVSchema schema, String[] fields, TransferImpl imp)
    {
        // Anbieter aus Daten ermitteln
        AgentImpl agent = new AgentImpl();
        schema.readAgent(this, fields, agent);
        String agentId = agent.getId();
        // Without an agent ID, all such lines are grouped under the fixed ID "Agency.0".
        if (StringUtils.isEmpty(agentId)) {
            LOGGER.warn("Anbieter-ID konnte nicht ermittelt werden!");
            agentId = "Agency.0";
            agent.setId(agentId);
        }

        // Immobilien-/Ansprechpartner-Informationen ermitteln
        for (TransferAgencyImpl ag : imp.getAgencies()) {
            // Agencies are matched by agent ID, ignoring case. Lines from the same agent go into
            // the first agency that matches. The agent read from a later line is thrown away, so
            // only the first line's agent data is kept.
            if (agentId.equalsIgnoreCase(ag.getAgent().getId())) {
                readLineValues(schema, fields, ag);
                return;
            }
        }

        // Anbieter-Objekt nicht vorhanden => neu anlegen
        TransferAgencyImpl ag = new TransferAgencyImpl();
        // The agency is added to the transfer only after its first line has been read.
        ag.setAgent(agent);
        readLineValues(schema, fields, ag);
        imp.getAgencies().add(ag);
    }

    /**
     * Bef&uuml;llt ein vorhandenes Anbieter-Objekt eines Transfers mit Daten,
     * die in einem entsprechenden Feld-Array enthalten sind.
     * 
     */
    protected void readLineValues(IDXCSVSchema schema, String[] fields, TransferAgencyImpl imp)
    {
        if (imp.getAgent() == null)
            throw new NullPointerException("no agent defined in agency!");

        // Ansprechpartner einlesen
        AgentContactImpl cont = createEmptyContact();
        schema.readAgentContact(this, fields, cont);
        cont.setId("NewContact." + (imp.getContacts().size() + 1));
        imp.getContacts().put(cont.getId(), cont);

        // Immobilie einlesen
        EstateImpl estate = createEmptyEstate();
        if (readEstate(schema, fields, estate)) {
            // The estate is linked to the contact created from the same line. It is only queued
            // for saving if it was read successfully.
            estate.setId("NewEstate." + (imp.getEstatesToSave().size() + 1));
            estate.setContactId(cont.getId());
            // diese Immobilie zum Speichern vormerken
            imp.getEstatesToSave().add(estate);
        }
        else {
            return;
        }
    }

}
