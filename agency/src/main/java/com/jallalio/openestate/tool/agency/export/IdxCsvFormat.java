/*
 * Writes properties into a CSV file of the IDX format through an IdxWriter and reports errors per
 * property. The hash for change detection and the real export both build their writer through
 * buildWriter, so they share the language and the energy certificate setting. The hash renders one
 * prepared property on its own and digests the text. writeToDisk renders a whole transfer into a
 * timestamped CSV file inside the export directory.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.idx.IdxWriter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Export of the properties as IDX-CSV (version 3.01) with their images.
 */
public class IdxCsvFormat extends AbstractCsvFormat {

    private static final long serialVersionUID = 1L;
    private static final String NAME = "idx_csv";

    /**
     * A fresh writer is built for each call from the current format settings. The hash and the
     * export use the same settings, so a hash reflects what would be written.
     */
    private IdxWriter buildWriter() {
        final IdxWriter writer = new IdxWriter(getLanguage());
        writer.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());
        return writer;
    }

    @Override
    public String calculateHashForObject(long objectId, EstateImpl estate)
            throws NotExportableException, HashCalculationException {
        if (!prepareObjectForExport(objectId, estate))
            throw new NotExportableException("Preparation failed!");
        // A throwaway agency holding only this property lets the writer render it alone.
        final AgencyImpl agency = new AgencyImpl();
        agency.getEstates().put(estate.getId(), estate);
        try {
            final IdxWriter writer = buildWriter();
            // The output is trimmed before hashing, so leading or trailing whitespace alone never
            // changes the hash.
            final String data = StringUtils.trimToEmpty(writer.writeToString(agency));
            final String errors = writer.getErrorMessages(estate.getId());
            // A property the writer reported errors for is not exportable, so no hash is returned
            // for it.
            if (errors != null) throw new NotExportableException(errors);
            // The hash is SHA-1 as 40 hex characters, and the same rendered text always gives the
            // same value.
            return DigestUtils.sha1Hex(data);
        } catch (IOException ex) {
            throw new HashCalculationException(ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new IdxCsvFormatPanel();
    }

    @Override
    protected String getCsvFileName(ExportContext context) {
        // The name is built from the context's stamp down to the minute, in the form
        // transfer-year-month-day_hour-minute.csv.
        return "transfer-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm").format(context.stamp) + ".csv";
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPreferredMimeTypes() {
        return new String[]{"image/gif", "image/jpeg"};
    }

    @Override
    public TransferMode[] getSupportedTransferModes() {
        return new TransferMode[]{TransferMode.FULL};
    }

    @Override
    public String getTitle() {
        return "IDX-CSV";
    }

    @Override
    public String getVersion() {
        return "3.01";
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // ZIP is this format's default packing. The image and video limits are taken from the
        // writer's per-object maximums.
        setCompression(Compression.ZIP);
        setPropertyImageLimit(IdxWriter.MAX_IMAGES_PER_OBJECT);
        setPropertyVideoLimit(IdxWriter.MAX_MOVIES_PER_OBJECT);
    }

    @Override
    public File writeToDisk(File dir, TransferImpl transfer, ExportContext context) throws IOException {
        final IdxWriter writer = buildWriter();
        // The CSV file goes into the given directory under the name from getCsvFileName.
        writer.write(transfer, new File(dir, getCsvFileName(context)));
        // Errors the writer collected per property are handed to the context under the code for a
        // failed format conversion.
        context.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());
        // The directory, not the CSV file, is returned as the result of the export.
        return dir;
    }
}
