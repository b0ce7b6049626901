/*
 * Exports a TransferImpl model as OpenEstate XML, building on the shared XML export format. Before
 * writing, it removes custom values from every agency, and from each object that the superclass
 * accepts for export. It then serializes the result as UTF-8 with the configured line break. Full
 * and incremental transfer modes are offered, and the defaults are ZIP compression, XHTML line
 * breaks and attachments as files.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This format exports OpenEstate XML format.
 * 
 */
public class OpenEstateXmlFormat extends AbstractXmlFormat<TransferImpl> {

    private static final long serialVersionUID = 2l;
    private static final Logger LOGGER = LoggerFactory.getLogger(OpenEstateXmlFormat.class);
    private static final I18n I18N = I18nFactory.getI18n(OpenEstateXmlFormat.class);
    private static final String NAME = "openestate_xml";

    @Override
    protected TransferImpl convertXml(TransferImpl transfer,
            ExportContext context){
        // The double cast goes through the raw List type so the agencies can be iterated as
        // TransferAgencyImpl. Agencies with no custom values are skipped.
        for(TransferAgencyImpl agency : (List<TransferAgencyImpl>) (List) transfer.getAgencies()){
            if(agency.getCustomValues() != null)
                agency.getCustomValues().getValueMap().clear();
        }
        return transfer;
    }

    @Override
    public AbstractFormatPanel createSetupPanel(){
        return new OpenEstateXmlFormatPanel();
    }

    @Override
    public String getName(){
        return NAME;
    }

    @Override
    public TransferMode[] getSupportedTransferModes(){
        return new TransferMode[] { TransferMode.FULL, TransferMode.INCREMENTAL };
    }

    @Override
    public String getTitle(){
        return "OpenEstate-XML";
    }

    @Override
    public String getVersion(){
        return "1.0";
    }

    @Override
    public void initDefaults(){
        super.initDefaults();
        // Applies the format's own defaults after the superclass defaults, so these values replace
        // any that the superclass set.
        setCompression(Compression.ZIP);
        setXmlLineBreak(LineBreakMode.XHTML);
        setAttachmentMode(AttachmentMode.FILE);
    }

    @Override
    public boolean prepareObjectForExport(long objectId, EstateImpl obj){
        // Custom values are cleared only for objects the superclass accepts. Rejected objects are
        // returned unchanged with false.
        if(!super.prepareObjectForExport(objectId, obj))
            return false;
        obj.getCustomValues().getValueMap().clear();
        return true;
    }

    @Override
    protected void writeXmlObject(TransferImpl transfer, Writer writer)
            throws IOException, JAXBException {

        try {
            LineBreakMode lineBreak = getXmlLineBreak();

            // If no line break mode is set, null is passed as the separator.
            OpenEstateUtils.serializeToXML(transfer, writer, true, "UTF-8",
                (lineBreak != null) ? lineBreak.getSeparator() : null);
            return;
        }
        catch(DocumentException exc){
            // Wraps the dom4j error in an IOException, so the method only throws the exceptions it
            // declares.
            throw new IOException("Can't write OpenEstate-XML!", exc);
        }
    }
}
