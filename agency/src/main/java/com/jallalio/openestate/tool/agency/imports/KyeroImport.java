/*
 * Imports Kyero-XML property files as a TransferImpl for the agency import task. validateFile
 * parses a file on its own and reports the version found in it. parseFile builds a
 * KyeroImportReader, hands it the chosen version and lets it read the file. The reader's
 * createXmlDocument hook replaces the detected version when one is set. Parser, SAX and JAXB
 * failures are rethrown as IOException with a short message, so callers handle one exception type.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.kyero.KyeroReader;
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
import org.openestate.io.kyero.KyeroDocument;
import org.openestate.io.kyero.KyeroUtils;
import org.openestate.io.kyero.KyeroVersion;
import org.openestate.io.kyero.xml.PropertyType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class KyeroImport extends AbstractImport
{

    private static final Logger LOGGER = LoggerFactory.getLogger(KyeroImport.class);

    private static final I18n I18N = I18nFactory.getI18n(KyeroImport.class);

    /**
     * Standard constructor.
     */
    public KyeroImport()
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
        return "Kyero-XML";
    }

    @Override
    public String[] getVersions()
    {
        // values() returns a new array on each call, so reversing it leaves the enum untouched and
        // the list comes out in reverse declaration order.
        List<String> ret = new ArrayList<String>();
        KyeroVersion versions[] = KyeroVersion.values();
        ArrayUtils.reverse(versions);
        for (KyeroVersion version : versions)
        {
            ret.add(version.toReadableVersion());
        }
        return ret.toArray(new String[ret.size()]);
    }

    @Override
    public boolean isSingleLanguageFormat()
    {
        return false;
    }

    @Override
    public TransferImpl parseFile(File file, String inputVersion,
            AgencyImportTask.Settings settings) throws IOException
    {
        try
        {
            KyeroImportReader importer = new KyeroImportReader();
            // The settings argument is not used here. A selected version that matches a known
            // version overrides the version detected from the document.
            importer.setVersion(KyeroVersion.detectFromString(inputVersion));
            // The version set above is applied in createXmlDocument of the reader below, before
            // the document is converted.
            return importer.readTransfer(file);
        } catch (ParserConfigurationException ex)
        {
            // The three checked failures map to distinct messages, and the original exception is
            // kept as the cause.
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
        KyeroDocument doc = null;
        try
        {
            // Any exception, checked or not, is wrapped, so a broken file only ever surfaces as
            // IOException.
            doc = KyeroUtils.createDocument(file);
        } catch (Exception ex)
        {
            throw new IOException("Can't parse document!", ex);
        }

        // A null document means the file parsed but was not recognised as Kyero-XML.
        if (doc == null)
            throw new IOException("The file does not contain a supported document.");

        KyeroVersion ver = doc.getDocumentVersion();
        // Null is returned when the document carries no detectable version, rather than failing
        // validation.
        return (ver != null) ? ver.toReadableVersion() : null;
    }

    /**
     * KyeroReader that can force a document version. The value is only read in createXmlDocument,
     * so setVersion must be called before the read starts to take effect.
     */
    public static class KyeroImportReader extends KyeroReader
    {
        private KyeroVersion version = null;

        public KyeroImportReader()
        {
            super();
            // Every new reader registers the Kyero JAXB model through AgencyPluginUtils before it
            // is used.
            initJAXB();
        }

        @Override
        protected EstateImpl convertImmobilie(PropertyType immobilie,
                Map<String, AgentContactImpl> contactPersons)
                throws OpenEstateException
        {
            return super.convertImmobilie(immobilie, contactPersons);
        }

        @Override
        protected KyeroDocument createXmlDocument(Document doc)
        {
            KyeroDocument ret = super.createXmlDocument(doc);

            // A null result passes through unchanged, and a null version keeps whatever version
            // was detected.
            if ((ret != null) && (version != null))
            {
                LOGGER.debug("Set Kyero-XML version " + version + " for import.");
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
        public KyeroVersion getVersion()
        {
            return version;
        }

        /**
         * Initialize plugin specific <tt>JAXBContext</tt> for XML document model.
         */
        public static void initJAXB()
        {
            // Static, so the model can be registered without creating a reader.
            AgencyPluginUtils.initJAXB(KyeroUtils.class);
        }

        /**
         * Override XML version for imported document.
         *
         * @param version XML version
         */
        public void setVersion(KyeroVersion version)
        {
            // Passing null clears the override and restores the detected version.
            this.version = version;
        }
    }

    /**
     * Name of this import plugin in order to identify this plugin in an
     * application.
     */
    private final static String NAME = "kyero";

}
