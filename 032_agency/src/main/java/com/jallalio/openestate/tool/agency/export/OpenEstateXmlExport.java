/*
 * Serializes a TransferImpl to XML through OpenEstateUtils, turning the export's line-break
 * setting into a markup or platform separator. It also keeps the image mode, incremental flag and
 * line-break choice in Properties. doWrite expects the object it is given to be a TransferImpl,
 * and any failure, a failed cast included, is logged and rethrown as an IOException. Estates
 * accepted for update have their custom values cleared.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.io.IOException;
import java.io.Writer;
import java.util.Properties;

import org.apache.commons.io.IOExceptionWithCause;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * Export data in OpenEstate-XML format.
 *
 */
public class OpenEstateXmlExport extends AbstractXmlExport {

    private final static Logger LOGGER = Logger.getLogger(OpenEstateXmlExport.class);
    public static final String NAME = "openestate_xml";

    /**
     * Starts as a zipped full export; load may later turn incremental mode on from the properties.
     */
    public OpenEstateXmlExport() {
        // This export format uses full exports by default.
        setIncremental(false);
        setZipped(true);
    }

    @Override
    public AbstractExportPanel createSetupPanel() {
        return new OpenEstateXmlExportPanel();
    }

    @Override
    protected void doWrite(final Object object, final Writer writer) throws IOException {
        try {
            TransferImpl transfer = (TransferImpl) object;

            String lineBreak = null;

            if ("xhtml".equals(getLineBreak())) {
                lineBreak = "<br/>";
            } else if ("html".equals(getLineBreak())) {
                lineBreak = "<br>";
            } else if ("native".equals(getLineBreak())) {
                lineBreak = SystemUtils.LINE_SEPARATOR;
            }

            OpenEstateUtils.serializeToXML(transfer, writer, true, "UTF-8", lineBreak);
        } catch (Exception ex) {
            LOGGER.error("Can't write OpenEstate-XML!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new IOExceptionWithCause("Can't write OpenEstate-XML!", ex);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return "OpenEstate-XML (v1.0)";
    }

    @Override
    public void load(final Properties props) {
        super.load(props);
        setImageMode(props.getProperty("export.imagemode", "file"));
        // Only the text "true", in any case and with surrounding whitespace ignored, enables
        // incremental mode; a missing key counts as false.
        setIncremental(props.getProperty("export.incremental", Boolean.FALSE.toString()).trim().equalsIgnoreCase(Boolean.TRUE.toString()));
        setLineBreak(props.getProperty("export.linebreak", "xhtml"));
    }

    @Override
    protected boolean getEstateForUpdate(final AgencyEstate estate) {
        if (!super.getEstateForUpdate(estate)) {
            return false;
        }

        // ignore custom values
        estate.getCustomValues().getValueMap().clear();

        return true;
    }

    @Override
    public void save(final Properties props) {
        super.save(props);
        props.setProperty("export.imagemode", String.valueOf(getImageMode()));
        props.setProperty("export.incremental", Boolean.valueOf(isIncremental()).toString());
        props.setProperty("export.linebreak", getLineBreak());
    }

    @Override
    public final boolean supportsIncrementalUpdate() {
        return true;
    }
}
