/*
 * Holds the settings of the first PHP website export as texts, keyed by the constants below, and
 * hands the real writing to WebsitePhpBuilder. Getters read those texts back: a blank title or
 * stylesheet comes back as null, and a missing or unparsable flag comes back as false.
 * initDefaults turns all three show flags on, so a fresh setup shows the contact form, the contact
 * person and the terms.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;

/**
 * Export of the properties as a PHP website (first generation of the website scripts).
 */
public class WebsitePhp1Format extends AbstractPhpFormat {

    /**
     * Keys of the settings this format adds to those of AbstractPhpFormat.
     */
    private static final long serialVersionUID = 1L;
    private static final String NAME = "website_php";
    private static final String PHP_TITLE = "php.title";
    private static final String PHP_STYLESHEET = "php.stylesheet";
    private static final String PHP_SHOW_CONTACT_FORM = "php.show.contactForm";
    private static final String PHP_SHOW_CONTACT_PERSON = "php.show.contactPerson";
    private static final String PHP_SHOW_TERMS = "php.show.terms";

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new WebsitePhp1FormatPanel();
    }

    @Override
    public String getName() {
        return NAME;
    }

    public String getPhpStylesheet() {
        // trimToNull turns an empty or blank entry into null, so callers only need to check for
        // null.
        return StringUtils.trimToNull(get(PHP_STYLESHEET));
    }

    public String getPhpTitle() {
        return StringUtils.trimToNull(get(PHP_TITLE));
    }

    @Override
    public String getTitle() {
        return "Website (PHP)";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Set after super.initDefaults, so these flags replace any value the superclass may have
        // set.
        setPhpShowContactForm(true);
        setPhpShowContactPerson(true);
        setPhpShowTerms(true);
    }

    public boolean isPhpShowContactForm() {
        // Boolean.parseBoolean yields false for a missing key. Without initDefaults, all three
        // flags read as off.
        return Boolean.parseBoolean(get(PHP_SHOW_CONTACT_FORM));
    }

    public boolean isPhpShowContactPerson() {
        return Boolean.parseBoolean(get(PHP_SHOW_CONTACT_PERSON));
    }

    public boolean isPhpShowTerms() {
        return Boolean.parseBoolean(get(PHP_SHOW_TERMS));
    }

    public void setPhpShowContactForm(Boolean value) {
        putFlag(PHP_SHOW_CONTACT_FORM, value);
    }

    public void setPhpShowContactPerson(Boolean value) {
        putFlag(PHP_SHOW_CONTACT_PERSON, value);
    }

    public void setPhpShowTerms(Boolean value) {
        putFlag(PHP_SHOW_TERMS, value);
    }

    public void setPhpStylesheet(String value) {
        putText(PHP_STYLESHEET, value);
    }

    public void setPhpTitle(String value) {
        putText(PHP_TITLE, value);
    }

    @Override
    protected void write(TransferImpl transfer, ExportContext context, DbAgencyExpose expose)
            throws IOException, SQLException {
        // A new builder is made for each call and reads the settings back from this format.
        new WebsitePhpBuilder(this).write(transfer, context, expose);
    }
}
