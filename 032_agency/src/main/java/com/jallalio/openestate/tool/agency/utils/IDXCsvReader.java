/*
 * Reads IDX CSV rows into AgencyEstate objects through the inherited parser. When hash comparison
 * is on, each row the parent accepts also gets a SHA digest of its raw fields, stored as the
 * custom value "import.hash". The flag is taken from the import dialog's CSV hashing option or set
 * through setHashComparisonEnabled. The other constructors leave it off.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.csv.idx.IDXCSVReader;
import com.jallalio.openestate.impl.csv.idx.IDXCSVSchema;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;
import com.jallalio.openestate.tool.utils.HashGenerator;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Estate data reader for the IDX CSV format.
 */
public class IDXCsvReader extends IDXCSVReader {

    private static final Logger LOGGER =
            Logger.getLogger(IDXCsvReader.class);

    /**
     * Off unless the dialog constructor or the setter turns it on.
     */
    private boolean hashComparisonEnabled;

    /**
     * Creates a new instance.
     */
    public IDXCsvReader() {
        super();
        this.hashComparisonEnabled = false;
    }

    /**
     * Creates a new instance.
     *
     * @param language language
     */
    public IDXCsvReader(Locale language) {
        this();
        this.setOpenEstateLanguage(language);
        this.hashComparisonEnabled = false;
    }

    /**
     * Creates a new instance.
     *
     * @param importer CSV importer
     */
    public IDXCsvReader(AgencyImportDialog importer) {

        this();
        // importer must not be null; it supplies both the language and the hashing choice.
        this.setOpenEstateLanguage(importer.getSelectedLocale());
        this.hashComparisonEnabled = importer.isCsvHashingSelected();
    }

    /**
     * Calculate the SHA1-hash to a set of line-elements.
     *
     * @param elements the elements
     * @return calculated hash
     * @throws NoSuchAlgorithmException if hash calculation fails
     * @throws IOException              if hash calculation fails
     */
    public static String calculateHash(String[] elements) throws NoSuchAlgorithmException, IOException {

        // Joins the fields with "#", e.g. {"a","b"} gives "a#b". A separator is added only once
        // the buffer holds text, so {"", "x"} joins to "x", the same as {"x"}. A null element
        // appends "null".
        StringBuilder buffer = new StringBuilder();
        for (String element : elements) {
            if (buffer.length() > 0) {
                buffer.append("#");
            }
            buffer.append(element);
        }
        // HashGenerator computes the digest with the algorithm name "SHA" and returns it as a
        // string.
        return HashGenerator.messageDigestAsString(buffer.toString(), "SHA");
    }

    public EstateImpl createEmptyEstate() {
        // Rows are parsed into AgencyEstate so they can hold the agency-specific fields.
        return new AgencyEstate();
    }

    public boolean isHashComparisonEnabled() {
        return this.hashComparisonEnabled;
    }

    @Override
    protected boolean readEstate(IDXCSVSchema schema,
                                 String[] line,
                                 EstateImpl estate) {

        // Rows the parent rejects get no hash.
        if (!super.readEstate(schema, line, estate))
            return false;

        if (this.isHashComparisonEnabled()) {
            try {
                String hash = IDXCsvReader.calculateHash(line);
                // A hash failure is only logged, and the row still counts as read.
                estate.getCustomValues().putCustomValue("import.hash", hash, 5);
            } catch (Exception ex) {
                LOGGER.warn("Hash generation failed!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return true;
    }

    public void setHashComparisonEnabled(boolean enable) {
        this.hashComparisonEnabled = enable;
    }
}
