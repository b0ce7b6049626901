/*
 * Reads IS24 CSV rows into AgencyEstate objects through the inherited parser. With hash comparison
 * on, each row the parent accepts gets a SHA digest of its raw fields stored as the custom value
 * "import.hash". The flag comes from the import dialog or the setter and is off by default.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.csv.is24.IS24CSVReader;
import com.jallalio.openestate.impl.csv.is24.IS24CSVSchema;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;
import com.jallalio.openestate.tool.utils.HashGenerator;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Estate data reader for the CSV format from IS24.
 */
public class IS24CsvReader extends IS24CSVReader {

    private static final Logger LOGGER =
            Logger.getLogger(IS24CsvReader.class);

    /**
     * Off unless the dialog constructor or the setter enables it.
     */
    private boolean hashComparisonEnabled;

    /**
     * Creates a new instance.
     */
    public IS24CsvReader() {
        super();
        this.hashComparisonEnabled = false;
    }

    /**
     * Creates a new instance.
     *
     * @param language language
     */
    public IS24CsvReader(Locale language) {
        this();
        this.setOpenEstateLanguage(language);
        this.hashComparisonEnabled = false;
    }

    /**
     * Creates a new instance.
     *
     * @param importer CSV importer
     */
    public IS24CsvReader(AgencyImportDialog importer) {

        this();
        // importer must not be null; it supplies the language and the hashing choice.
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

        // Joins the fields with "|", e.g. {"a","b"} gives "a|b". Leading empty fields add no
        // separator, and a null field becomes "null".
        StringBuilder buffer = new StringBuilder();
        for (String element : elements) {
            if (buffer.length() > 0) {
                buffer.append("|");
            }
            buffer.append(element);
        }
        return HashGenerator.messageDigestAsString(buffer.toString(), "SHA");
    }

    public EstateImpl createEmptyEstate() {
        // Parsed rows become AgencyEstate instances.
        return new AgencyEstate();
    }

    public boolean isHashComparisonEnabled() {
        return this.hashComparisonEnabled;
    }

    @Override
    protected boolean readEstate(IS24CSVSchema schema, String[] line, EstateImpl estate) {

        // Rows the parent rejects are not hashed.
        if (!super.readEstate(schema, line, estate))
            return false;

        if (this.isHashComparisonEnabled()) {
            try {
                String hash = IS24CsvReader.calculateHash(line);
                // If hashing fails it is only logged, and the estate is still returned as read.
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
