/*
 * Imports OpenEstate-XML files whose root element is either Transfer or Agency. validateFile and
 * parseFile each load the file through OpenEstateUtils.loadDocument and branch on the root element
 * name. validateFile only reports "1.0" for either root, while parseFile turns the document into a
 * TransferImpl and wraps a lone Agency in a new transfer. The remaining overrides describe the
 * format to the import framework: xml files, one version, incremental transfers allowed and no
 * single-language limit.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.tool.agency.AgencyImportTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Importer for native OpenEstate-XML-formatted data.
 */
public class OpenEstateImport extends AbstractImport
{
    @SuppressWarnings("unused")
    private static final Logger LOGGER = LoggerFactory.getLogger(OpenEstateImport.class);
    @SuppressWarnings("unused")
    private static final I18n I18N = I18nFactory.getI18n(OpenEstateImport.class);
    
    /**
     * Identification name returned by getName; AbstractImport.getImport matches it
     * case-insensitively against the requested name.
     */
    private static final String NAME = "openestate_xml";

    @Override
    public String[] getFileExtensions()
    {
        return new String[]{"xml"};
    }

    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public String[] getVersions()
    {
        return new String[]{"1.0"};
    }

    @Override
    public String getTitle()
    {
        return "OpenEstate-XML";
    }

    @Override
    public boolean isIncrementalTransferSupported()
    {
        return true;
    }

    /**
     * Returning false means the file is not limited to one language per import file, so parseFile
     * does not have to apply a chosen language.
     */
    @Override
    public boolean isSingleLanguageFormat()
    {
        return false;
    }

    @Override
    public TransferImpl parseFile(File inputFile,
                                  String inputVersion,
                                  AgencyImportTask.Settings importSettings)
    throws IOException
    {
        Document doc;
        String root;
        
        // load document
        try (InputStream inputStream = new FileInputStream(inputFile))
        {
            doc = OpenEstateUtils.loadDocument(inputStream);
        }
        catch (Exception ex)
        {
            // Any failure while opening or loading the file, not only XML syntax errors, is
            // rethrown as an IOException that keeps the cause.
            throw new IOException("Can't parse document!", ex);
        }

        // parse document
        root = doc.getRootElement().getName();
        try
        {
            // Dispatch uses the exact, case-sensitive root element name; any other root skips both
            // branches and reaches the final "not supported" IOException.
            if ("Transfer".equals(root))
            {
                return new TransferImpl(doc);
            }
            else if ("Agency".equals(root))
            {
                // wrap the imported agency into a transfer
                
                AgencyImpl importAgency = new AgencyImpl(doc);
                
                // The new transfer agency gets the agent, every contact entry and all estate
                // values of the imported agency as estates to save, so an Agency file is handled
                // like a transfer holding one agency.
                TransferAgencyImpl transferAgency = new TransferAgencyImpl();
                transferAgency.setAgent(importAgency.getAgent());
                transferAgency.getContacts().putAll(importAgency.getContacts());
                transferAgency.getEstatesToSave().addAll(importAgency.getEstates().values());
                
                TransferImpl transfer = new TransferImpl();
                transfer.getAgencies().add(transferAgency);
                return transfer;
            }
        }
        catch (DocumentException ex)
        {
            // A DocumentException raised while building TransferImpl or AgencyImpl from the loaded
            // document is reported as a processing error, separate from the load error above.
            throw new IOException("Can't process document!", ex);
        }
        throw new IOException("The file does not contain a supported document.");
    }

    @Override
    public String validateFile(File inputFile)
    throws IOException
    {
        Document doc;

        // load document
        try (InputStream inputStream = new FileInputStream(inputFile))
        {
            doc = OpenEstateUtils.loadDocument(inputStream);
        }
        catch (Exception ex)
        {
            throw new IOException("Can't parse document!", ex);
        }

        // parse document
        String root = doc != null ? doc.getRootElement().getName() : null;
        if ("Agency".equals(root)) return "1.0";
        if ("Transfer".equals(root)) return "1.0";
        throw new IOException("The file does not contain a supported document.");
    }
}
