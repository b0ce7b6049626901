/*
 * Imports OpenEstate-XML files whose root is either a Transfer or an Agency document and returns
 * them as a TransferImpl. parseFile and validateFile both load the file through OpenEstateUtils,
 * close the stream in a finally block and then branch on the root element name. An Agency document
 * is wrapped as a single TransferAgencyImpl inside a new transfer, so both kinds reach the caller
 * in the same shape. Only version 1.0 is offered.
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

import org.apache.commons.io.IOUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class OpenEstateImport extends AbstractImport
{

    private static final Logger LOGGER = LoggerFactory.getLogger(OpenEstateImport.class);

    private static final I18n I18N = I18nFactory.getI18n(OpenEstateImport.class);

    /**
     * Standard constructor.
     */
    public OpenEstateImport()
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
        return "OpenEstate-XML";
    }

    @Override
    public String[] getVersions()
    {
        return new String[]
        {"1.0"};
    }

    @Override
    public boolean isIncrementalTransferSupported()
    {
        return true;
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
        Document doc = null;
        FileInputStream in = null;

        try
        {
            in = new FileInputStream(file);
            // Any load error, including a missing file, is wrapped as IOException.
            doc = OpenEstateUtils.loadDocument(in);
        } catch (Exception ex)
        {
            throw new IOException("Can't parse document!", ex);
        } finally
        {
            // closeQuietly accepts null, so this also runs cleanly when the FileInputStream
            // constructor fails.
            IOUtils.closeQuietly(in);
        }

        Element root = doc.getRootElement();
        String type = root.getName();

        try
        {
            // The root name match is case-sensitive. Any other name falls through to the
            // unsupported-document exception at the end.
            if ("Transfer".equals(type))
            {
                return new TransferImpl(doc);
            } else if ("Agency".equals(type))
            {
                // Agent, contacts and all estates are copied from the agency. Every estate goes to
                // the estates to save and to no other list.
                AgencyImpl src = new AgencyImpl(doc);
                TransferAgencyImpl dest = new TransferAgencyImpl();
                dest.setAgent(src.getAgent());
                dest.getContacts().putAll(src.getContacts());
                dest.getEstatesToSave().addAll(src.getEstates().values());
                TransferImpl ret = new TransferImpl();
                // The resulting transfer holds exactly one agency entry.
                ret.getAgencies().add(dest);
                return ret;
            }
        } catch (DocumentException ex)
        {
            throw new IOException("Can't process document!", ex);
        }

        throw new IOException("The file does not contain a supported document.");
    }

    @Override
    public String validateFile(File file) throws IOException
    {
        Document doc = null;
        FileInputStream in = null;

        try
        {
            in = new FileInputStream(file);
            doc = OpenEstateUtils.loadDocument(in);
        } catch (Exception ex)
        {
            throw new IOException("Can't parse document!", ex);
        } finally
        {
            IOUtils.closeQuietly(in);
        }

        // A null document gives a null type, which matches neither branch and ends in the
        // exception below.
        String type = (doc != null) ? doc.getRootElement().getName() : null;

        // Both root kinds report 1.0, which matches the only value from getVersions.
        if ("Agency".equals(type))
        {
            return "1.0";
        } else if ("Transfer".equals(type))
        {
            return "1.0";
        }

        throw new IOException("The file does not contain a supported document.");
    }

    /**
     * Name of this import plugin in order to identify this plugin in an
     * application.
     */
    private final static String NAME = "openestate_xml";

}
