/*
 * Imports IS24-CSV files through an Is24CsvImportReader. validateFile checks that the first CSV
 * record has 182 fields and can be turned into an Is24CsvRecord. parseFile configures the reader
 * with the import language and the removed-objects option from the settings, then reads the whole
 * file into a TransferImpl. The nested reader can rewrite each record's import mode before the
 * base reader processes it.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.is24.Is24CsvReader;
import com.jallalio.openestate.tool.agency.AgencyImportTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.openestate.io.is24_csv.Is24CsvFormat;
import org.openestate.io.is24_csv.Is24CsvParser;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.Importmodus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Importer for IS24-CSV-formatted data.
 */
public class Is24CsvImport extends AbstractImport
{
    @SuppressWarnings("unused")
    private static final Logger LOGGER = LoggerFactory.getLogger(Is24CsvImport.class);
    @SuppressWarnings("unused")
    private static final I18n I18N = I18nFactory.getI18n(Is24CsvImport.class);
    
    private static final String NAME = "is24_csv";

    @Override
    public String[] getFileExtensions()
    {
        return new String[]{"csv", "txt"};
    }

    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public String[] getVersions()
    {
        return new String[]{"1.4.0.4"};
    }

    @Override
    public String getTitle()
    {
        return "IS24-CSV";
    }

    @Override
    public boolean isIncrementalTransferSupported()
    {
        return true;
    }

    @Override
    public TransferImpl parseFile(File inputFile,
                                  String inputVersion,
                                  AgencyImportTask.Settings importSettings)
    throws IOException
    {
        Is24CsvImportReader inputReader = new Is24CsvImportReader();
        inputReader.setOpenEstateLanguage(importSettings.getLanguage());
        // Copying this flag is what lets initRecord turn removal records into imports; without it
        // the reader keeps its default of false.
        inputReader.setImportRemovedObjects(importSettings.isImportRemovedObjects());
        return inputReader.readTransfer(inputFile);
    }

    @Override
    public String validateFile(File inputFile) throws IOException
    {
        Is24CsvFormat f = new Is24CsvFormat();
        CSVRecord csvRecord;
        try (Reader r = new InputStreamReader(new FileInputStream(inputFile), f.getEncoding()))
        {
            CSVParser p = f.getFormat().parse(r);
            // Only the first record is parsed; reading errors and an empty file both surface as
            // "Can't parse file!".
            csvRecord = p.iterator().next();
        }
        catch (Exception e)
        {
            throw new IOException("Can't parse file!", e);
        }
        if (csvRecord == null) throw new IOException("No CSV record was found.");
        // Exactly 182 fields are required before Is24CsvParser builds a record from them; any
        // other count rejects the file.
        if (csvRecord.size()!=182) throw new IOException("Invalid record length.");

        Is24CsvRecord record = Is24CsvParser.createRecord(csvRecord);
        if (record == null) throw new IOException("Can't parse the first record.");
        // When every check passes, the accepted version returned is null.
        return null;
    }

    public static class Is24CsvImportReader extends Is24CsvReader
    {
        /**
         * Defaults to false, so removal records keep their LOESCHEN mode unless parseFile enables
         * the option.
         */
        private boolean importRemovedObjects = false;

        @Override
        protected void initRecord(Is24CsvRecord record)
        {
            // import removed objects as regular objects, if requested
            if (isImportRemovedObjects() && Importmodus.LOESCHEN.equals(record.getImportmodus()))
            {
                // The mode must be changed before super.initRecord runs, so the base reader sees
                // IMPORTIEREN and handles the record as a regular object to import.
                record.setImportmodus(Importmodus.IMPORTIEREN);
            }
            super.initRecord(record);
        }

        public boolean isImportRemovedObjects()
        {
            return importRemovedObjects;
        }

        public void setImportRemovedObjects(boolean importRemovedObjects)
        {
            this.importRemovedObjects = importRemovedObjects;
        }
    }
}
