/*
 * Turns properties into Daft XML documents through a DaftIeWriter that buildWriter configures from
 * this format's settings, and serves two paths. For an export, the inherited writeToDisk calls
 * convertXml on the whole transfer and then writeXmlObject to serialize the result. For change
 * detection, calculateHashForObject converts one prepared estate on its own and hashes the
 * marshalled XML. The only setting of its own is the base URL, kept as text under the
 * daft_ie.baseUrl key, and English is the default language.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.daft_ie.DaftIeWriter;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.daft_ie.DaftIeDocument;
import org.openestate.io.daft_ie.DaftIeUtils;
import org.openestate.io.daft_ie.xml.Daft;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class DaftIeXmlFormat
    extends AbstractXmlFormat<Daft>{
   
    private static final long serialVersionUID = 2L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DaftIeXmlFormat.class);
    private static final I18n I18N = I18nFactory.getI18n(DaftIeXmlFormat.class);
    private static final String NAME = "daft_ie";
    
    private static final String DAFT_BASE_URL = "daft_ie.baseUrl";
    
    /**
     * The constructor runs AgencyPluginUtils.initJAXB for the DaftIeUtils class, so every writer
     * built here goes through that step before it is used.
     */
    public static class Writer
        extends DaftIeWriter{
        
        public Writer(final Locale language){
            super(language);
            AgencyPluginUtils.initJAXB(DaftIeUtils.class);
        }
    }
    
    protected DaftIeWriter buildWriter(){
        final DaftIeWriter writer = new Writer(getLanguage());
        writer.setXmlLineSeparator("<br/>");
        writer.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());
        final URI baseUrl = getDaftBaseUrl();
        writer.setBaseUrl(baseUrl!=null ? baseUrl.toString() : "http://localhost");
        return writer;
    }
    
    @Override
    public String calculateHashForObject(long id, final EstateImpl estate)
        throws NotExportableException, HashCalculationException{
        
        // The estate must pass prepareObjectForExport first. A false result is reported as not
        // exportable rather than hashed.
        if(!prepareObjectForExport(id, estate))
            throw new NotExportableException("Preparation failed!");
        
        // Wraps the single estate in a throwaway agency keyed by its id, so the writer converts
        // only this object and its errors can be fetched by that id.
        final AgencyImpl agency = new AgencyImpl();
        agency.getEstates().put(estate.getId(), estate);
        
        final Daft daftObj;
        final String errorMessages;
        try{
            final DaftIeWriter writer = buildWriter();
            writer.setXmlLineSeparator("<br/>");
            daftObj = (Daft) writer.writeToObject(agency);
            
            errorMessages = writer.getErrorMessages(estate.getId());
        }catch(Exception ex){
            LOGGER.error("Can't convert property #"+id+"!");
            LOGGER.error("> "+ex.getLocalizedMessage(), ex);
            throw new NotExportableException("Can't convert property #"+id+"! ("+ex.getLocalizedMessage()+")", ex);
        }
        // Any error text from the writer counts as a failure even when an object was produced.
        // Blank text becomes a null message.
        if(daftObj==null || errorMessages!=null)
            throw new NotExportableException(StringUtils.trimToNull(errorMessages));
        
        // don't hash the API version
        daftObj.setVersion(null);
        
        // calculate a hash-code from the marshaller output
        try(StringWriter sw = new StringWriter()){
            final Marshaller marshaller = DaftIeUtils.createMarshaller(StandardCharsets.UTF_8.name(), false);
            marshaller.marshal(daftObj, sw);
            // Line breaks of every style are removed before hashing, so the digest does not depend
            // on the platform's line separator; for example, "a\r\nb" and "a\nb" both hash as
            // "ab".
            return DigestUtils.sha1Hex(sw.toString().replaceAll("(\r\n|\n\r|\r|\n)", ""));
        }catch(Exception ex){
            throw new HashCalculationException(ex.getLocalizedMessage(), ex);
        }
    }
    
    @Override
    protected Daft convertXml(final TransferImpl transfer, 
        final ExportContext context){
        
        final DaftIeWriter writer = buildWriter();
        final Daft daft = (Daft) writer.writeToObject(transfer);
        if(daft==null) return null;
        // Writer errors are copied into the export context under the conversion-failed code but do
        // not stop the export. Only a null result does, which writeToDisk turns into an
        // IOException.
        context.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());
        return daft;
    }
    
    @Override
    public AbstractFormatPanel createSetupPanel(){
        return new DaftIeXmlFormatPanel();
    }
    
    public URI getDaftBaseUrl(){
        // A blank or missing value gives null. Text that is not a valid URI is logged and also
        // gives null, so callers cannot tell the two cases apart.
        final String s = StringUtils.trimToNull(get(DAFT_BASE_URL));
        try{
            return(s!=null ? new URI(s) :  null);
        }catch(URISyntaxException ex){
            LOGGER.warn("Can't read url: "+s);
        }
        return null;
    }
    
    @Override
    public String getName(){
        return NAME;
    }
    
    @Override
    public TransferMode[] getSupportedTransferModes(){
        return new TransferMode[]{TransferMode.FULL};
    }
    
    @Override
    public String getTitle(){
        return "Daft-XML";
    }
    
    @Override
    public String getVersion(){
        return DaftIeUtils.VERSION.toReadableVersion();
    }
    
    @Override
    protected String getXmlFileName(final ExportContext context){
        return "daft.xml";
    }
    
    @Override
    public void initDefaults(){
        super.initDefaults();
        setLanguages(new Locale[]{Locale.ENGLISH});
    }
    
    @Override
    public boolean isFullTransportWarningShown(){
        return false;
    }
    
    public void setDaftBaseUrl(final URI value){
        // Null removes the key, so the getter then returns null and buildWriter uses its localhost
        // fallback.
        if(value==null) remove(DAFT_BASE_URL);
        else put(DAFT_BASE_URL, value.toString());
    }
    
    @Override
    protected void writeXmlObject(final Daft xmlObject, 
        final java.io.Writer xmlWriter)
        throws IOException, JAXBException{
        
        // Parser and transformer failures are wrapped in IOException so they fit the checked
        // exceptions that writeToDisk handles.
        try{
            DaftIeDocument doc = DaftIeDocument.newDocument(xmlObject);
            doc.toXml(xmlWriter, true);
            return;
        }catch(ParserConfigurationException ex){
            throw new IOException("Can't create parser!", ex);
        }catch(TransformerException ex){
            throw new IOException("Can't write document!", ex);
        }
    }

}
