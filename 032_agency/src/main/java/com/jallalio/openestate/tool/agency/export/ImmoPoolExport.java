/*
 * Builds on the ImmoXML export for the Immopool portal. It takes the parent's converted document
 * and rewrites each attachment's MIME type into the short format code Immopool expects.
 * Attachments with any other format are removed. It also builds the XML and ZIP file names from
 * the agent id and a timestamp, and it defaults the language to German, also when null is passed.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.xml.immoxml.Anbieter;
import com.jallalio.openestate.impl.xml.immoxml.Anhang;
import com.jallalio.openestate.impl.xml.immoxml.Immobilie;
import com.jallalio.openestate.impl.xml.immoxml.Immoxml;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Export for Immopool.de.
 *
 * @see ImmoXmlExport
 */
public class ImmoPoolExport extends ImmoXmlExport {

    /**
     * Formats the current time as twelve digits (year, month, day, hour, minute) for the file
     * names. Each export object has its own instance.
     */
    private final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyyMMddHHmm");

    /**
     * Creates new export configuration.
     */
    public ImmoPoolExport() {
        // set default language as "de"
        setLanguage(Locale.GERMAN);
    }// constructor

    /**
     * {@inheritDoc}
     */
    @Override
    public AbstractExportPanel createSetupPanel() {
        return new ImmoPoolExportPanel();
    }// method


    /**
     * {@inheritDoc}
     */
    @Override
    public Object doConvert(
            AgencyExportSummary summary, SerializableXmlElement location,
            boolean downloadRemoteContent, Map<String, String> parameters) {
        // The cast assumes the parent conversion returns an Immoxml document.
        Immoxml xml = (Immoxml) super.doConvert(summary, location, downloadRemoteContent, parameters);
        
        // process received objects and appendices
        for (Anbieter anbieter : xml.getAnbieter()) {
            for (Immobilie im : anbieter.getImmobilie()) {
                // skip estates without attachments
                if (im.getAnhaenge() == null) {
                    // Estates without an attachments container are left unchanged.
                    continue;
                }

                // cleanup mime-types
                List<Anhang> removing = new ArrayList<Anhang>();
                for (Anhang att : im.getAnhaenge().getAnhang()) {
                    // convert real mime-type to required content indicator
                    if ("image/bmp".equals(att.getFormat())) {
                        att.setFormat("bmp");
                    } else if ("image/gif".equals(att.getFormat())) {
                        att.setFormat("gif");
                    } else if ("image/jpeg".equals(att.getFormat())) {
                        att.setFormat("jpg");
                    } else if ("image/png".equals(att.getFormat())) {
                        att.setFormat("png");
                    } else {
                        // mark unsupported formats for removal
                        removing.add(att);
                    }
                }// attachments

                // remove marked items
                for (Anhang item : removing) {
                    im.getAnhaenge().getAnhang().remove(item);
                }
            }// estates
        }// providers

        return xml;    
    }// method

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "immopool";
    }// method

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getRequiredMimeTypes() {
        // Builds a new list on each call, naming JPEG and PNG as the required types.
        final List<String> mimeTypes = new ArrayList<String>();
        mimeTypes.add("image/jpeg");
        mimeTypes.add("image/png");
        return mimeTypes;
    }// method


    /**
     * {@inheritDoc}
     */
    @Override
    public String getTitle() {
        return "Portal: Immopool.de";
    }// method

    /**
     * {@inheritDoc}
     */
    @Override
    public String getXmlFileName() {
        String agentId = getAgentId();
        // A null or blank agent id becomes the empty string, which avoids a NullPointerException
        // in replaceAll.
        if ((agentId == null) || (agentId.trim().length() == 0)) {
            agentId = "";
        }
        // \W removes every non-word character, so an agent id of "AB-12 x" gives "IMMOPOOL-AB12x-"
        // followed by the twelve-digit timestamp and ".xml".
        return "IMMOPOOL-" + agentId.replaceAll("\\W", "")
                + "-" + DATEFORMAT.format(new Date()) + ".xml";
    }// method
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getZipFileName() {
        String agentId = getAgentId();
        if ((agentId == null) || (agentId.trim().length() == 0)) {
            agentId = "";
        }
        // Returns null when zipping is turned off. Otherwise it uses the same name pattern as the
        // XML file with ".zip".
        return (isZipped())
                ? "IMMOPOOL-" + agentId.replaceAll("\\W", "")
                + "-" + DATEFORMAT.format(new Date()) + ".zip"
                : null;
    }// method
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setLanguage(Locale language) {
        // A null language falls back to German, the same default the constructor sets.
        if (language == null) {
            language = Locale.GERMAN;
        }
        
        super.setLanguage(language);
    }// method

}// class
