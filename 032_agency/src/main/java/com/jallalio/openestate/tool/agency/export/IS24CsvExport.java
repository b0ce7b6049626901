package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.IS24CsvWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * Export the agency data to IS24-CSV format.
 */
public class IS24CsvExport extends AbstractCsvExport {

    /**
     * Unique name of this plug-in.
     */
    public static final String NAME = "is24_csv";

    /**
     * Key for IS24 agent-ID.
     */
    public static final String KEY_AGENT_ID = "export.is24_csv.agent_id";

    /**
     * Key for using public IDs instead of internal IDs.
     */
    public static final String KEY_PUBLIC_ID_USED = "export.is24_csv.public_id_used";

    /**
     * The agent-id given by ImmobilienScout24.
     */
    private String agentId;

    /**
     * Indicator if IDs for external IS24 web applications will be used.
     */
    private boolean publicIdUsed;

    /**
     * Creates a new IS24-CSV export.
     */
    public IS24CsvExport() {
        super();

        // The agent id starts as an empty string and is never null, because setAgentId also maps
        // null to "".
        agentId = "";

        // extended defaults, overwriting values defined in base-class
        setIncremental(true);
        setZipped(true);
        setLanguage(Locale.GERMAN);
        setPublicIdUsed(false);
    }

    @Override
    public AbstractExportPanel createSetupPanel() {
        return new IS24CsvExportPanel();
    }

    @Override
    public File doExport(AgencyExportSummary summary, ImmoToolTask.Callback callback) throws AgencyExportException, ImmoToolTaskCancelledException {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm"); // NOI18N
        Writer writer = null;

        try {
            // validate directory
            File dir = getExportDirectory();
            // Fails if there is no directory, or if it neither exists nor can be created. mkdirs
            // also creates missing parent directories.
            if ((dir == null) || !(dir.exists() || dir.mkdirs())) {
                throw new AgencyExportException("Can't create temp directory!"); // NOI18N
            }
            callback.checkCancelled();

            // build transfer
            TransferImpl transfer = buildTransfer(summary);
            ((TransferAgencyImpl) transfer.getAgencies().get(0)).getAgent().setId(getAgentId());
            callback.checkCancelled();

            // write transfer to CSV file
            File outFile = new File(dir.getAbsolutePath() + File.separator + "transfer-" + dateFormat.format(new Date()) + ".csv"); // NOI18N
            // The CSV is written in the Windows-1252 character set, not the platform default.
            writer = new OutputStreamWriter(new FileOutputStream(outFile), "CP1252"); // NOI18N
            IS24CsvWriter csvWriter = new IS24CsvWriter();
            csvWriter.setEnergyCertificateAppendedToDescription(isEnergyCertificateAppendedToDescription());
            csvWriter.write(writer, transfer);
            writer.flush();
            callback.checkCancelled();

            // log errors
            if (!csvWriter.getErrorMap().isEmpty()) {
                handleErrors(summary, csvWriter.getErrorMap());
            }
            // Returns the directory, not the CSV file; writing errors are reported through the
            // summary and do not make the export fail.
            return dir;
        } catch (IOException ex) {
            throw new AgencyExportException("Can't write IS24-CSV file!", ex); // NOI18N
        } finally {
            // Closes the writer on success, error and cancellation alike; a null writer is
            // ignored.
            IOUtils.closeQuietly(writer);
        }
    }

    /**
     * Returns the agent identification.
     *
     * @return agent-id
     */
    public String getAgentId() {
        return agentId;
    }

    @Override
    protected boolean getEstateForUpdate(AgencyEstate estate) {
        if (!super.getEstateForUpdate(estate)) {
            return false;
        }
        // With public ids on, the estate id is replaced by its public id before it is written.
        if (isPublicIdUsed()) {
            estate.setId(estate.getPublicId());
        }
        return true;
    }

    @Override
    protected String getEstateIdForRemoval(Long estateId, AgencyExportSummary summary) {
        // A removed estate uses its recorded public id only when one exists; otherwise the base
        // class id is used.
        return (isPublicIdUsed() && summary.getRemovedEstatePublicIds().containsKey(estateId))
                ? (String) summary.getRemovedEstatePublicIds().get(estateId)
                : super.getEstateIdForRemoval(estateId, summary);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return "IS24-CSV (v1.4.0.4)"; // NOI18N
    }

    @Override
    public String getZipFileName() {
        String name = super.getZipFileName();
        // The last letter of the zip name is 't' for an incremental export and 'v' for a full one.
        int choice = isIncremental() ? 't' : 'v';
        // Replaces the text from the last dot on with the fixed suffix, e.g. "export.zip" becomes
        // "export_st_Z7P_imt.zip". A name with no dot makes lastIndexOf return -1 and substring
        // throw.
        return name.substring(0, name.lastIndexOf(".")) + "_st_Z7P_im" + (char) choice + ".zip"; // NOI18N
    }

    /**
     * Returns a value indicating if IDs for external IS24 web applications
     * will be used.
     *
     * @return <code>true</code> if IDs for external IS24 web applications
     *         should be used
     */
    public boolean isPublicIdUsed() {
        return publicIdUsed;
    }

    @Override
    public void load(Properties properties) {
        super.load(properties);
        setAgentId(properties.getProperty(KEY_AGENT_ID, ""));
        // The image mode defaults to "file" when the key is missing.
        setImageMode(properties.getProperty("export.imagemode", "file")); // NOI18N
        // A missing key loads as a full export, even though the constructor default is
        // incremental.
        setIncremental(ImmoToolUtils.getPropertyAsBoolean("export.incremental", false, properties)); // NOI18N
        setPublicIdUsed(ImmoToolUtils.getPropertyAsBoolean(KEY_PUBLIC_ID_USED, false, properties));
    }

    @Override
    public void save(Properties properties) {
        super.save(properties);
        properties.setProperty(KEY_AGENT_ID, getAgentId());
        properties.setProperty("export.imagemode", getImageMode()); // NOI18N
        properties.setProperty("export.incremental", Boolean.valueOf(isIncremental()).toString()); // NOI18N
        properties.setProperty(KEY_PUBLIC_ID_USED, Boolean.valueOf(isPublicIdUsed()).toString());
    }

    /**
     * Sets the agent identification.
     *
     * @param agentId value of agent-id
     */
    public void setAgentId(String agentId) {
        // A null value is stored as "" and other values are trimmed, so the field is never null.
        this.agentId = (agentId == null) ? "" : agentId.trim();
    }

    @Override
    public void setLanguage(Locale language) {
        // A null language falls back to German instead of being passed on as null.
        super.setLanguage((language == null) ? Locale.GERMAN : language);
    }

    /**
     * Sets if this exporter should use IDs for external IS24 web apps.
     *
     * @param publicIdUsed value of indicator
     */
    public void setPublicIdUsed(boolean publicIdUsed) {
        this.publicIdUsed = publicIdUsed;
    }

    @Override
    public final boolean supportsIncrementalUpdate() {
        return true;
    }

}
