/*
 * Registers with the plugin framework as an implementation of the export extension point and
 * supplies the export formats and transport channels that the agency tool offers. Both factory
 * methods build new instances on every call, so each caller gets its own format and transport
 * objects instead of shared ones with shared state. The two lists are independent: this class does
 * not tie any format to a particular transport, and each array is filled in a fixed order.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;
import com.jallalio.openestate.tool.agency.export.DaftIeXmlFormat;
import com.jallalio.openestate.tool.agency.export.FtpTransport;
import com.jallalio.openestate.tool.agency.export.HttpTransport;
import com.jallalio.openestate.tool.agency.export.IdxCsvFormat;
import com.jallalio.openestate.tool.agency.export.ImmoXmlFormat;
import com.jallalio.openestate.tool.agency.export.ImmobiliareXmlFormat;
import com.jallalio.openestate.tool.agency.export.ImmobilienNetFormat;
import com.jallalio.openestate.tool.agency.export.ImmonetDeFormat;
import com.jallalio.openestate.tool.agency.export.ImmopoolDeFormat;
import com.jallalio.openestate.tool.agency.export.ImmowebItFormat;
import com.jallalio.openestate.tool.agency.export.ImmoweltDeFormat;
import com.jallalio.openestate.tool.agency.export.Is24CsvFormat;
import com.jallalio.openestate.tool.agency.export.Is24RestFormat;
import com.jallalio.openestate.tool.agency.export.Is24RestTransport;
import com.jallalio.openestate.tool.agency.export.Is24XmlFormat;
import com.jallalio.openestate.tool.agency.export.KyeroXmlFormat;
import com.jallalio.openestate.tool.agency.export.LocalTransport;
import com.jallalio.openestate.tool.agency.export.OpenEstateXmlFormat;
import com.jallalio.openestate.tool.agency.export.OpenImmoXmlFormat;
import com.jallalio.openestate.tool.agency.export.SftpTransport;
import com.jallalio.openestate.tool.agency.export.WebsiteHtmlFormat;
import com.jallalio.openestate.tool.agency.export.WebsitePhp1Format;
import com.jallalio.openestate.tool.agency.export.WebsitePhp2Format;
import com.jallalio.openestate.tool.agency.export.WohnenInSuedtirolItFormat;
import com.jallalio.openestate.tool.agency.extensions.ExportAdapter;
import com.jallalio.openestate.tool.agency.extensions.ExportExtension;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

@Extension(points = ExportExtension.class)
public class AgencyExportExtension extends ExportAdapter
{

    private final static Logger LOGGER = LoggerFactory.getLogger(AgencyExportExtension.class);
    private final static I18n I18N = I18nFactory.getI18n(AgencyExportExtension.class);

    @Override
    public AbstractFormat[] createFormats()
    {
        // Nineteen formats are created here, covering XML, CSV, REST and website outputs. A format
        // added to the tool needs an entry in this array to be offered through this extension.
        return new AbstractFormat[]
        {
            new OpenEstateXmlFormat(),
            new OpenImmoXmlFormat(),
            new DaftIeXmlFormat(),
            new IdxCsvFormat(),
            new ImmonetDeFormat(),
            new ImmopoolDeFormat(),
            new ImmoXmlFormat(),
            new ImmobiliareXmlFormat(),
            new ImmobilienNetFormat(),
            new ImmowebItFormat(),
            new ImmoweltDeFormat(),
            new Is24XmlFormat(),
            new Is24CsvFormat(),
            new Is24RestFormat(),
            new KyeroXmlFormat(),
            new WebsiteHtmlFormat(),
            new WebsitePhp1Format(),
            new WebsitePhp2Format(),
            new WohnenInSuedtirolItFormat()
        };
    }

    @Override
    public AbstractTransport[] createTransports()
    {
        // Five transports are created here: local files, FTP, SFTP, HTTP and the REST transport. A
        // new transport has to be listed in this array to become available.
        return new AbstractTransport[]
        {
            new LocalTransport(),
            new FtpTransport(),
            new SftpTransport(),
            new HttpTransport(),
            new Is24RestTransport()
        };
    }

}
