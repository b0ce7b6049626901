/*
 * Imports OpenImmo transfer files as a TransferImpl. validateFile accepts only transfer documents
 * and returns their readable version. parseFile configures an OpenImmoImportReader with the
 * language, an optional forced version and the removed-objects flag from the task settings, then
 * reads the file. During reading, the reader's convertToTransfer can turn DELETE actions into
 * CHANGE before the parent conversion runs, and createXmlDocument replaces the detected version
 * when one is set. Parser, SAX and JAXB failures surface as IOException.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.openimmo.OpenImmoReader;
import com.jallalio.openestate.tool.agency.AgencyImportTask;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.openimmo.OpenImmoDocument;
import org.openestate.io.openimmo.OpenImmoTransferDocument;
import org.openestate.io.openimmo.OpenImmoUtils;
import org.openestate.io.openimmo.OpenImmoVersion;
import org.openestate.io.openimmo.xml.Aktion;
import org.openestate.io.openimmo.xml.Anbieter;
import org.openestate.io.openimmo.xml.Immobilie;
import org.openestate.io.openimmo.xml.Openimmo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class OpenImmoImport extends AbstractImport
{

    private static final Logger LOGGER = LoggerFactory.getLogger(OpenImmoImport.class);

    private static final I18n I18N = I18nFactory.getI18n(OpenImmoImport.class);

    /**
     * Standard constructor.
     */
    public OpenImmoImport()
    {
        super();
    }

    @Override
    public String[] getFileExtensions()
    {
        return new String[]
        {"xml"};
    }

    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public String getTitle()
    {
        return "OpenImmo";
    }

    @Override
    public String[] getVersions()
    {
        // Reversing the fresh array from values() lists the versions in reverse declaration order
        // without touching the enum.
        List<String> ret = new ArrayList<String>();
        OpenImmoVersion versions[] = OpenImmoVersion.values();
        ArrayUtils.reverse(versions);
        for (OpenImmoVersion version : versions)
        {
            ret.add(version.toReadableVersion());
        }
        return ret.toArray(new String[ret.size()]);
    }

    @Override
    public boolean isIncrementalTransferSupported()
    {
        return true;
    }

    @Override
    public TransferImpl parseFile(File file, String inputVersion,
            AgencyImportTask.Settings settings) throws IOException
    {
        try
        {
            OpenImmoImportReader importer = new OpenImmoImportReader();
            // Unlike the Kyero import, settings are read here, so they must not be null.
            importer.setOpenEstateLanguage(settings.getLanguage());
            // trimToNull maps blank input to null and trims padding, so " x " is looked up as "x".
            importer.setVersion(
                    OpenImmoVersion.detectFromString(
                    StringUtils.trimToNull(inputVersion)));
            // All three options must be set before readTransfer, because the reader consults them
            // during the read.
            importer.setImportRemovedObjects(settings.isImportRemovedObjects());
            return importer.readTransfer(file);
        } catch (ParserConfigurationException ex)
        {
            throw new IOException("Can't load parser!", ex);
        } catch (SAXException ex)
        {
            throw new IOException("Can't parse document!", ex);
        } catch (JAXBException ex)
        {
            throw new IOException("Can't process document!", ex);
        }
    }

    @Override
    public String validateFile(File file) throws IOException
    {
        OpenImmoDocument doc = null;
        try
        {
            // Any exception from parsing is wrapped, so callers only see IOException.
            doc = OpenImmoUtils.createDocument(file);
        } catch (Exception ex)
        {
            throw new IOException("Can't parse document!", ex);
        }

        // Documents that parse as OpenImmo but are not transfers are rejected just like unknown
        // files.
        if ((doc == null) || (!doc.isTransfer()))
            throw new IOException("The file does not contain a supported document.");

        OpenImmoVersion ver = doc.getDocumentVersion();
        return (ver != null) ? ver.toReadableVersion() : null;
    }

    /**
     * OpenImmoReader that can force a document version and can keep objects marked for deletion by
     * presenting them as changes.
     */
    public static class OpenImmoImportReader extends OpenImmoReader
    {
        private OpenImmoVersion version = null;
        private boolean importRemovedObjects = false;

        public OpenImmoImportReader()
        {
            super();
            // Every new reader registers the OpenImmo JAXB model before use.
            initJAXB();
        }

        @Override
        protected EstateImpl convertImmobilie(Immobilie immobilie,
                Map<String, AgentContactImpl> contactPersons)
        {
            return super.convertImmobilie(immobilie, contactPersons);
        }

        @Override
        protected TransferImpl convertToTransfer(Openimmo src)
        {
            // With the flag off, src is handed to the parent untouched.
            if (isImportRemovedObjects())
            {
                for (Anbieter anbieter : src.getAnbieter())
                {
                    for (Immobilie immobilie : anbieter.getImmobilie())
                    {
                        // Each level of the chain can be missing. Any gap yields null, and
                        // DELETE.equals(null) below is simply false.
                        Aktion.AktionArt aktionArt = (immobilie.getVerwaltungTechn() != null)
                                && (immobilie.getVerwaltungTechn().getAktion() != null)
                                ? immobilie.getVerwaltungTechn().getAktion().getAktionart() : null;
                        if (Aktion.AktionArt.DELETE.equals(aktionArt))
                        {
                            // This edits src in place before the parent conversion, so the parent
                            // sees these objects as changes rather than deletions.
                            immobilie.getVerwaltungTechn().getAktion().setAktionart(
                                    Aktion.AktionArt.CHANGE);
                        }
                    }
                }
            }
            return super.convertToTransfer(src);
        }

        @Override
        protected OpenImmoTransferDocument createXmlDocument(Document doc)
        {
            OpenImmoTransferDocument ret = super.createXmlDocument(doc);

            // A null result passes through, and a null version keeps the detected one.
            if ((ret != null) && (version != null))
            {
                LOGGER.debug("Set OpenImmo version " + version + " for import.");
                ret.setDocumentVersion(version);
            }

            return ret;
        }

        /**
         * Get XML version for imported document. If set, the detected version is
         * overriden with the set value.
         *
         * @return override version
         * @see #setVersion
         */
        public OpenImmoVersion getVersion()
        {
            return version;
        }

        /**
         * Initialize plugin specific <tt>JAXBContext</tt> for XML document model.
         */
        public static void initJAXB()
        {
            AgencyPluginUtils.initJAXB(OpenImmoUtils.class);
        }

        public boolean isImportRemovedObjects()
        {
            return importRemovedObjects;
        }

        /**
         * This is read only in convertToTransfer, so it has to be set before the read starts.
         */
        public void setImportRemovedObjects(boolean importRemovedObjects)
        {
            this.importRemovedObjects = importRemovedObjects;
        }

        /**
         * Override XML version for imported document.
         *
         * @param version XML version
         */
        public void setVersion(OpenImmoVersion version)
        {
            // Passing null clears the override.
            this.version = version;
        }
    }

    /**
     * Name of this import plugin in order to identify this plugin in an
     * application.
     */
    private final static String NAME = "openimmo";

}
