/*
 * Reads IS24 XML transfers. validateFile only checks that Is24XmlUtils can build a document, and
 * reports no version. parseFile runs Is24XmlImportReader with the language and removed-objects
 * flag from the settings. The reader can turn deletion entries into imports, and it copies the
 * provider's object ID into each converted estate's public ID.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.is24.Is24XmlReader;
import com.jallalio.openestate.tool.agency.AgencyImportTask;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.AktionsTyp;
import org.openestate.io.is24_xml.xml.ImmobilieBaseTyp;
import org.openestate.io.is24_xml.xml.ImmobilienTransferTyp;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class Is24XmlImport extends AbstractImport {

  private static final Logger LOGGER = LoggerFactory.getLogger(Is24XmlImport.class);
  private static final I18n I18N = I18nFactory.getI18n(Is24XmlImport.class);
  private static final String NAME = "is24_xml";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getTitle() {
    return "IS24-XML";
  }

  @Override
  public String[] getFileExtensions() {
    return new String[] {"xml"};
  }

  @Override
  public String[] getVersions() {
    // A fixed revision label, not read from the file.
    return new String[] {"rev189438"};
  }

  @Override
  public boolean isIncrementalTransferSupported() {
    return true;
  }

  @Override
  public String validateFile(File file) throws IOException {
    Is24XmlDocument document;
    try {
      // Any failure while building the document is wrapped in an IOException.
      document = Is24XmlUtils.createDocument(file);
    } catch (Exception ex) {
      throw new IOException("Can't parse document!", ex);
    }

    if (document == null) {
      throw new IOException("The file does not contain a supported document.");
    } else {
      // A recognised document returns null, so no version is reported for this format.
      return null;
    }
  }

  @Override
  public TransferImpl parseFile(File file, String inputVersion, AgencyImportTask.Settings settings) throws IOException {
    try {
      Is24XmlImportReader reader = new Is24XmlImportReader();
      reader.setOpenEstateLanguage(settings.getLanguage());
      // The flag must be set before readTransfer, because convertToTransfer reads it.
      reader.setImportRemovedObjects(settings.isImportRemovedObjects());
      return reader.readTransfer(file);
    } catch (ParserConfigurationException ex) {
      throw new IOException("Can't load parser!", ex);
    } catch (SAXException ex) {
      throw new IOException("Can't parse document!", ex);
    } catch (JAXBException ex) {
      throw new IOException("Can't process document!", ex);
    }
  }

  public static class Is24XmlImportReader extends Is24XmlReader {

    /**
     * Defaults to false, which keeps LOESCHEN entries as deletions.
     */
    private boolean importRemovedObjects = false;

    /**
     * JAXB is initialised for Is24XmlUtils when each reader is built.
     */
    public Is24XmlImportReader() {
      initJAXB();
    }

    @Override
    protected EstateImpl convertImmobilie(ImmobilieBaseTyp imm, Map<String, AgentContactImpl> persons) {
      // A null from the base conversion passes straight through.
      EstateImpl obj = super.convertImmobilie(imm, persons);
      if (obj == null) return null;
      String anbieterId = imm.getAnbieterObjektID();
      // When the provider object ID is present, it replaces whatever public ID the base conversion
      // set. Without it, the base value stays.
      if (anbieterId != null) obj.setPublicId(anbieterId);
      return obj;
    }

    @Override
    protected TransferImpl convertToTransfer(ImmobilienTransferTyp trans) {
      // Entries are edited in place before super.convertToTransfer, so the base conversion sees
      // LOESCHEN entries already rewritten to IMPORTIEREN.
      if (isImportRemovedObjects()) {
        for (JAXBElement xmlObj : trans.getAnbieter().getImmobilie()) {
          // Each JAXB element under the provider is read as an ImmobilieBaseTyp to reach its
          // import mode.
          ImmobilieBaseTyp imm = (ImmobilieBaseTyp) xmlObj.getValue();
          if (AktionsTyp.LOESCHEN.equals(imm.getImportmodus())) {
            imm.setImportmodus(AktionsTyp.IMPORTIEREN);
          }
        }
      }
      return super.convertToTransfer(trans);
    }

    public static void initJAXB() {
      AgencyPluginUtils.initJAXB(Is24XmlUtils.class);
    }

    public boolean isImportRemovedObjects() {
      return importRemovedObjects;
    }

    public void setImportRemovedObjects(boolean importRemovedObjects) {
      this.importRemovedObjects = importRemovedObjects;
    }

  } // class Is24XmlImportReader

} // class Is24XmlImport
