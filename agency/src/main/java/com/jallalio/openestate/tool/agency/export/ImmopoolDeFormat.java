/*
 * Adapts the ImmoXML export to the Immopool.de portal. After the parent builds the document,
 * convertXml rewrites image attachment MIME types as plain file extensions and drops every other
 * attachment. The XML and archive file names share one pattern: a fixed prefix, the agency number
 * reduced to word characters, and the export timestamp. Both take the timestamp from the context
 * stamp. The portal language defaults to German.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.TransferImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immoxml.xml.Anbieter;
import org.openestate.io.immoxml.xml.Anhang;
import org.openestate.io.immoxml.xml.Immobilie;
import org.openestate.io.immoxml.xml.Immoxml;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This {@code ImmoXmlFormat}-implementation is a publishing-format
 * for the real estate recipient named <i>Immopool.de</i>.
 */
public class ImmopoolDeFormat extends ImmoXmlFormat {

    private static final long serialVersionUID = 2L;

    /**
     * The logger of this class.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(ImmopoolDeFormat.class);

    /**
     * The resource bundle for internationalization.
     */
    private final static I18n I18N = I18nFactory.getI18n(ImmopoolDeFormat.class);

    /**
     * The name of this publishing-format.
     */
    private static final String NAME = "immopool_de";

    /**
     * Timestamps use year, month, day, hour and minute as twelve digits with no separators.
     */
    private final SimpleDateFormat IMMOPOOL_DATEFORMAT =
            new SimpleDateFormat("yyyyMMddHHmm");

    @Override
    public Immoxml convertXml(TransferImpl transfer, ExportContext context) {
        // Create original XML
        Immoxml xml = super.convertXml(transfer, context);

        // convert image mime-types to file extensions and drop other attachments
        Iterator<Anbieter> it1 = xml.getAnbieter().iterator();
        while (it1.hasNext()) {
            Anbieter xml_anbieter = it1.next();
            Iterator<Immobilie> it2 = xml_anbieter.getImmobilie().iterator();
            while (it2.hasNext()) {
                Immobilie xml_immobilie = it2.next();
                if (xml_immobilie.getAnhaenge() == null) continue;

                // Unwanted attachments are collected first and removed after the loop, so the
                // attachment list is not modified while it is being iterated.
                ArrayList<Anhang> exclude_anhaenge = new ArrayList<Anhang>();
                Iterator<Anhang> it3 = xml_immobilie.getAnhaenge().getAnhang().iterator();
                while (it3.hasNext()) {
                    Anhang xml_anhang = it3.next();
                    String mime_type = xml_anhang.getFormat();
                    // Only four exact MIME types are kept: "image/jpeg" becomes "jpg". Any other
                    // value is dropped, including a null format, "image/webp" or
                    // "application/pdf".
                    if ("image/bmp".equals(mime_type)) {
                        xml_anhang.setFormat("bmp");
                    } else if ("image/gif".equals(mime_type)) {
                        xml_anhang.setFormat("gif");
                    } else if ("image/jpeg".equals(mime_type)) {
                        xml_anhang.setFormat("jpg");
                    } else if ("image/png".equals(mime_type)) {
                        xml_anhang.setFormat("png");
                    } else {
                        exclude_anhaenge.add(xml_anhang);
                    }
                }

                Iterator<Anhang> it4 = exclude_anhaenge.iterator();
                while (it4.hasNext()) {
                    Anhang attachment = it4.next();
                    // remove uses equals, so each call removes the first matching attachment.
                    xml_immobilie.getAnhaenge().getAnhang().remove(attachment);
                }
            }
        }

        return xml;
    }

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new ImmopoolDeFormatPanel();
    }

    @Override
    protected String getCompressedFileName(Compression compressType, ExportContext context) {
        // The agent's ID is required to create the file-name
        String agent_id = StringUtils.trimToEmpty(getAgentId());

        // The archive name is built from the agent's ID and the export timestamp.
        if (Compression.GZIP.equals(compressType))
            return "IMMOPOOL-"+agent_id.replaceAll("\\W", "")+"-"+
                    IMMOPOOL_DATEFORMAT.format(context.stamp)+".gzip";
        if (Compression.ZIP.equals(compressType))
            return "IMMOPOOL-"+agent_id.replaceAll("\\W", "")+"-"+
                    IMMOPOOL_DATEFORMAT.format(context.stamp)+".zip";

        // Compression types other than GZIP and ZIP give no archive name.
        return null;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPreferredMimeTypes() {
        // Only JPEG and PNG are listed as preferred image types, although convertXml also keeps
        // BMP and GIF.
        return new String[] {"image/jpeg", "image/png"};
    }

    @Override
    public String getTitle() {
        return "Portal: Immopool.de";
    }

    @Override
    protected String getXmlFileName(ExportContext context) {
        // The agent's ID is required to create the file-name
        String agent_id = StringUtils.trimToEmpty(getAgentId());

        // The xml-file-name is built from the agent's ID and the export timestamp.
        return "IMMOPOOL-"+agent_id.replaceAll("\\W", "")+"-"+
                IMMOPOOL_DATEFORMAT.format(context.stamp)+".xml";
    }

    @Override
    public void initDefaults() {
        // Parent defaults are applied first; only the language is then set to German.
        super.initDefaults();
        setLanguages(new Locale[] { Locale.GERMAN });
    }

}
