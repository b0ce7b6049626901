/*
 * Base for export formats that write one XML file per transfer. writeToDisk is fixed: it asks the
 * subclass's convertXml for an XML object, opens a UTF-8 file named by getXmlFileName inside the
 * target directory, and hands the object to writeXmlObject. The format also keeps a line-break
 * mode, stored as a LineBreakMode name under the xml.linebreak key and defaulting to NATIVE.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.xml.bind.JAXBException;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public abstract class AbstractXmlFormat<XMLType>
    extends AbstractFormat{

    /**
     * Each mode pairs its separator text with a label. getTranslation appends a suffix in
     * brackets, so XHTML reads as its label followed by (<br/>).
     */
    public static enum LineBreakMode implements Translatable{
        HTML("<br>", I18n.marktr("HTML line breaks")),
        XHTML("<br/>", I18n.marktr("XHTML line breaks")),
        NATIVE(System.lineSeparator(), I18n.marktr("native line breaks")),
        ;
        private LineBreakMode(final String separator, final String i18nKey){
            this.separator = separator;
            this.i18nKey = i18nKey;
        }
        private final String separator;
        private final String i18nKey;
        
        public String getSeparator(){
            return separator;
        }
        private String getSuffix(){
            switch(this){
                case HTML: // intentionally fall through
                case XHTML:
                    return getSeparator();
                case NATIVE: 
                    // The native separator is invisible, so the label shows the escaped forms of
                    // the three usual line endings instead of the actual value.
                    return "\\n / \\r / \\r\\n";
                default:
                    return "";
            }
        }
        public String getTranslation(){
            return ImmoToolUtils.getI18nString(AbstractXmlFormat.class, this.i18nKey)
                + " ("+getSuffix()+")";
        }
        public String getTranslation(final Locale locale){
            return ImmoToolUtils.getI18nString(AbstractXmlFormat.class, this.i18nKey, locale)
                + " ("+getSuffix()+")";
        }
    }
    
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractXmlFormat.class);
    private static final I18n I18N = I18nFactory.getI18n(AbstractXmlFormat.class);

    private static final String XML_LINEBREAK = "xml.linebreak";
    
    
    protected abstract XMLType convertXml(final TransferImpl transfer, 
        final ExportContext context);
    
    
    @Override
    public AbstractTransport[] getSupportedTransports(){
        // Each call creates a new array of new transport instances.
        return new AbstractTransport[]{
            new FtpTransport(),
            new SftpTransport(),
            new HttpTransport(),
            new LocalTransport()
        };
    }

    
    protected String getXmlFileName(final ExportContext context){
        // The stamp has minute precision, so two exports started in the same minute get the same
        // default file name.
        return "transfer-"+new SimpleDateFormat("yyyy-MM-dd_HH-mm").format(context.stamp)+".xml";
    }

    public LineBreakMode getXmlLineBreak(){
        // The stored name is upper-cased before lookup, so "xhtml" reads as XHTML, and an unset or
        // blank value means NATIVE.
        final String s = StringUtils.trimToNull(get(XML_LINEBREAK));
        return(s!=null ? LineBreakMode.valueOf(s.toUpperCase()) : 
            LineBreakMode.NATIVE);
    }
    
    @Override
    public void initDefaults(){
        super.initDefaults();
        setXmlLineBreak(LineBreakMode.NATIVE);
    }
  
    public void setXmlLineBreak(final LineBreakMode mode){
        if(mode==null) remove(XML_LINEBREAK);
        else put(XML_LINEBREAK, mode.name());
    }
    
    @Override
    public final File writeToDisk(final File target, 
        final TransferImpl agency,
        final ExportContext context)
        throws IOException{
        
        // this method is final; subclasses implement convertXml instead
        
        XMLType xml = null;
        try{
            xml = convertXml(agency, context);
            // A null conversion result stops the export with an IOException before any file is
            // created.
            if(xml==null) throw new IOException("XML conversion failed!");
            final File xmlFile = new File(target, getXmlFileName(context));
            // Try-with-resources closes the writer even when writeXmlObject throws, so the file
            // handle is released on failure.
            try(Writer xmlWriter = new FileWriterWithEncoding(xmlFile, StandardCharsets.UTF_8)){
                writeXmlObject(xml, xmlWriter);
                xmlWriter.flush();
            }
            // The file goes into target, so target is returned.
            return target;
            
        } catch (JAXBException ex) {
            // JAXB failures from writeXmlObject are rethrown as IOException, so callers handle a
            // single checked exception type.
            throw new IOException("Can't write XML!", ex);
        }
    }
    
    protected abstract void writeXmlObject(
        final XMLType xmlObject, final Writer xmlWriter) 
        throws IOException, JAXBException;
}
