/*
 * Reads Immobiliare.it XML feeds. validateFile builds a document with ImmobiliareItUtils and
 * returns its readable version, or null when none is present. parseFile runs
 * ImmobiliareItImportReader in the language from the settings; the reader's parser and binding
 * exceptions become IOException. This import keeps the base defaults, so it reports no incremental
 * transfer and has no removed-objects handling.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.immobiliare_it.ImmobiliareItReader;
import com.jallalio.openestate.tool.agency.AgencyImportTask;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.openestate.io.immobiliare_it.ImmobiliareItDocument;
import org.openestate.io.immobiliare_it.ImmobiliareItUtils;
import org.openestate.io.immobiliare_it.ImmobiliareItVersion;
import org.openestate.io.immobiliare_it.xml.Feed;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class ImmobiliareItImport extends AbstractImport {

  private static final Logger LOGGER = LoggerFactory.getLogger(ImmobiliareItImport.class);
  private static final I18n I18N = I18nFactory.getI18n(ImmobiliareItImport.class);
  /**
   * The lookup key for getImport is "immobiliare" and not the title.
   */
  private static final String NAME = "immobiliare";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getTitle() {
    return "Immobiliare-XML";
  }

  @Override
  public String[] getFileExtensions() {
    return new String[]{"xml"};
  }

  @Override
  public String[] getVersions() {
    // The supported version comes from the library constant ImmobiliareItUtils.VERSION.
    return new String[]{org.openestate.io.immobiliare_it.ImmobiliareItUtils.VERSION.toReadableVersion()};
  }

  @Override
  public String validateFile(File file) throws IOException {
    ImmobiliareItDocument document;
    try {
      // Any failure while building the document is wrapped in an IOException.
      document = org.openestate.io.immobiliare_it.ImmobiliareItUtils.createDocument(file);
    } catch (Exception ex) {
      throw new IOException("Can't parse document!", ex);
    }

    // A null document means the file was read but not recognised as this format.
    if (document == null) {
      throw new IOException("The file does not contain a supported document.");
    } else {
      ImmobiliareItVersion version = document.getDocumentVersion();
      return version != null ? version.toReadableVersion() : null;
    }
  }

  @Override
  public TransferImpl parseFile(File file, String inputVersion, AgencyImportTask.Settings settings) throws IOException {
    try {
      ImmobiliareItImportReader reader = new ImmobiliareItImportReader();
      // Only the language is taken from settings, which must be non-null.
      reader.setOpenEstateLanguage(settings.getLanguage());
      return reader.readTransfer(file);
    } catch (ParserConfigurationException ex) {
      throw new IOException("Can't load parser!", ex);
    } catch (SAXException ex) {
      throw new IOException("Can't parse document!", ex);
    } catch (JAXBException ex) {
      throw new IOException("Can't process document!", ex);
    }
  }

  public static class ImmobiliareItImportReader extends ImmobiliareItReader {

    /**
     * JAXB is initialised for ImmobiliareItUtils when each reader is built, before readTransfer
     * runs.
     */
    public ImmobiliareItImportReader() {
      initJAXB();
    }

    @Override
    protected EstateImpl convertImmobilie(Feed.Properties.Property imm, Map<String, AgentContactImpl> persons) throws OpenEstateException {
      return super.convertImmobilie(imm, persons);
    }

    public static void initJAXB() {
      AgencyPluginUtils.initJAXB(ImmobiliareItUtils.class);
    }

  } // class ImmobiliareItImportReader

} // class ImmobiliareItImport
