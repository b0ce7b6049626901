/*
 * Reads ImmoXML documents. validateFile builds a document with ImmoXmlUtils and returns its
 * readable version, or null when the document carries none. parseFile runs ImmoXmlImportReader,
 * which sets up JAXB in its constructor. When importRemovedObjects is set, DELETE actions in the
 * parsed tree are rewritten to CHANGE before conversion. The reader's parser and binding
 * exceptions are rethrown as IOException.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.immoxml.ImmoXmlReader;
import com.jallalio.openestate.tool.agency.AgencyImportTask;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.openestate.io.immoxml.ImmoXmlDocument;
import org.openestate.io.immoxml.ImmoXmlVersion;
import org.openestate.io.immoxml.xml.Aktion;
import org.openestate.io.immoxml.xml.Anbieter;
import org.openestate.io.immoxml.xml.Immobilie;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class ImmoXmlImport extends AbstractImport {

  private static final Logger LOGGER = LoggerFactory.getLogger(ImmoXmlImport.class);
  private static final I18n I18N = I18nFactory.getI18n(ImmoXmlImport.class);
  private static final String NAME = "immoxml";

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getTitle() {
    return "ImmoXML";
  }

  @Override
  public String[] getFileExtensions() {
    return new String[]{"xml"};
  }

  @Override
  public String[] getVersions() {
    // The supported version is whatever ImmoXmlUtils.VERSION holds, converted to its readable
    // form.
    return new String[]{org.openestate.io.immoxml.ImmoXmlUtils.VERSION.toReadableVersion()};
  }

  @Override
  public boolean isIncrementalTransferSupported() {
    return true;
  }

  @Override
  public String validateFile(File file) throws IOException {
    ImmoXmlDocument document;
    try {
      // Any failure while building the document is wrapped in an IOException.
      document = org.openestate.io.immoxml.ImmoXmlUtils.createDocument(file);
    } catch (Exception ex) {
      throw new IOException("Can't parse document!", ex);
    }

    // A null document means the file was read but not recognised as ImmoXML.
    if (document == null) {
      throw new IOException("The file does not contain a supported document.");
    } else {
      ImmoXmlVersion version = document.getDocumentVersion();
      return version != null ? version.toReadableVersion() : null;
    }
  }

  @Override
  public TransferImpl parseFile(File file, String inputVersion, AgencyImportTask.Settings settings) throws IOException {
    try {
      ImmoXmlImportReader reader = new ImmoXmlImportReader();
      reader.setOpenEstateLanguage(settings.getLanguage());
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

  public static class ImmoXmlImportReader extends ImmoXmlReader {

    /**
     * Defaults to false, which keeps DELETE actions as they are.
     */
    private boolean importRemovedObjects = false;

    /**
     * JAXB is initialised for ImmoXmlUtils before any read, once per reader instance.
     */
    public ImmoXmlImportReader() {
      initJAXB();
    }

    @Override
    protected EstateImpl convertImmobilie(Immobilie imm, Map<String, AgentContactImpl> persons) {
      return super.convertImmobilie(imm, persons);
    }

    @Override
    protected TransferImpl convertToTransfer(org.openestate.io.immoxml.xml.Immoxml xml) {
      // The JAXB tree is edited in place before super.convertToTransfer, so the base conversion
      // only ever sees the rewritten actions.
      if (isImportRemovedObjects()) {
        for (Anbieter anbieter : xml.getAnbieter()) {
          for (Immobilie imm : anbieter.getImmobilie()) {
            Aktion.AktionArt aktionArt = null;
            // Objects without a technical-administration block or without an action keep aktionArt
            // null and are left untouched.
            if (imm.getVerwaltungTechn() != null && imm.getVerwaltungTechn().getAktion() != null) {
              aktionArt = imm.getVerwaltungTechn().getAktion().getAktionart();
            }

            if (Aktion.AktionArt.DELETE.equals(aktionArt)) {
              // aktionArt can only be DELETE if both getVerwaltungTechn() and getAktion() were
              // non-null above, so this chain reuses those objects.
              imm.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.CHANGE);
            }
          }
        }
      }
      return super.convertToTransfer(xml);
    }

    public static void initJAXB() {
      AgencyPluginUtils.initJAXB(org.openestate.io.immoxml.ImmoXmlUtils.class);
    }

    public boolean isImportRemovedObjects() {
      return importRemovedObjects;
    }

    public void setImportRemovedObjects(boolean importRemovedObjects) {
      this.importRemovedObjects = importRemovedObjects;
    }

  } // class ImmoXmlImportReader

} // class ImmoXmlImport
