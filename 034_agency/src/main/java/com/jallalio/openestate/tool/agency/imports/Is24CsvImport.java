/*
 * Reads IS24 CSV files. validateFile checks the first record's width and that Is24CsvParser can
 * build a record from it. parseFile configures Is24CsvImportReader from the settings. When
 * importRemovedObjects is set, records marked for deletion are turned into import records before
 * the base reader handles them.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.is24.Is24CsvReader;
import com.jallalio.openestate.tool.agency.AgencyImportTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.csv.CSVRecord;
import org.apache.commons.io.IOUtils;
import org.openestate.io.is24_csv.Is24CsvFormat;
import org.openestate.io.is24_csv.Is24CsvParser;
import org.openestate.io.is24_csv.Is24CsvRecord;
import org.openestate.io.is24_csv.types.Importmodus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class Is24CsvImport extends AbstractImport {

  private static final Logger LOGGER = LoggerFactory.getLogger(Is24CsvImport.class);
  private static final I18n I18N = I18nFactory.getI18n(Is24CsvImport.class);
  private static final String NAME = "is24_csv";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getTitle() {
    return "IS24-CSV";
  }

  @Override
  public String[] getFileExtensions() {
    return new String[]{"csv", "txt"};
  }

  @Override
  public String[] getVersions() {
    return new String[]{"1.4.0.4"};
  }

  @Override
  public boolean isIncrementalTransferSupported() {
    return true;
  }

  @Override
  public String validateFile(File file) throws IOException {
    CSVRecord record = null;
    InputStreamReader reader = null;
    try {
      Is24CsvFormat format = new Is24CsvFormat();
      reader = new InputStreamReader(new FileInputStream(file), format.getEncoding());
      // Only the first record is read; an empty file fails inside this try and is reported as
      // "Can't parse file!".
      record = format.getFormat().parse(reader).iterator().next();
    } catch (Exception ex) {
      throw new IOException("Can't parse file!", ex);
    } finally {
      IOUtils.closeQuietly(reader);
    }

    if (record == null) {
      throw new IOException("No CSV record was found.");
    } else if (record.size() != 182) {
      throw new IOException("Invalid record length.");
    }

    Is24CsvRecord parsedRecord = Is24CsvParser.createRecord(record);
    if (parsedRecord != null) {
      // A successful check returns null, so no version is reported for this format.
      return null;
    } else {
      throw new IOException("Can't parse the first record.");
    }
  }

  @Override
  public TransferImpl parseFile(File file, String charset, AgencyImportTask.Settings settings) throws IOException {
    Is24CsvImportReader reader = new Is24CsvImportReader();
    reader.setOpenEstateLanguage(settings.getLanguage());
    // The flag must be set before readTransfer, because initRecord reads it for every record.
    reader.setImportRemovedObjects(settings.isImportRemovedObjects());
    return reader.readTransfer(file);
  }

  public static class Is24CsvImportReader extends Is24CsvReader {

    /**
     * Defaults to false, which leaves deletion records unchanged.
     */
    private boolean importRemovedObjects = false;

    @Override
    protected void initRecord(Is24CsvRecord rec) {
      // A record marked LOESCHEN is rewritten to IMPORTIEREN before super.initRecord sees it, so
      // the removed object is imported like any other. Done after the base call, the base reader
      // would already have seen the deletion mode.
      if (isImportRemovedObjects() && Importmodus.LOESCHEN.equals(rec.getImportmodus())) {
        rec.setImportmodus(Importmodus.IMPORTIEREN);
      }
      super.initRecord(rec);
    }

    public boolean isImportRemovedObjects() {
      return importRemovedObjects;
    }

    public void setImportRemovedObjects(boolean importRemovedObjects) {
      this.importRemovedObjects = importRemovedObjects;
    }

  } // class Is24CsvImportReader

} // class Is24CsvImport
