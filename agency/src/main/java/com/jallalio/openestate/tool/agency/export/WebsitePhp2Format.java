/*
 * Holds the settings of the second PHP website export as texts, adding only a company name to
 * those of AbstractPhpFormat. The writing is handed to WebsitePhp2Builder.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;

/**
 * Export of the properties as a PHP website (second generation of the website scripts).
 */
public class WebsitePhp2Format extends AbstractPhpFormat {

    private static final long serialVersionUID = 1L;
    private static final String NAME = "website_php2";
    private static final String PHP_COMPANY = "php.company";

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new WebsitePhp2FormatPanel();
    }

    @Override
    public String getName() {
        return NAME;
    }

    public String getPhpCompany() {
        // A blank or missing entry comes back as null.
        return StringUtils.trimToNull(get(PHP_COMPANY));
    }

    @Override
    public String getTitle() {
        return "Website (PHP 2)";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public void setPhpCompany(String value) {
        putText(PHP_COMPANY, value);
    }

    @Override
    protected void write(TransferImpl transfer, ExportContext context, DbAgencyExpose expose)
            throws IOException, SQLException {
        // A new builder is made for each call, with this format as the source of its settings.
        new WebsitePhp2Builder(this).write(transfer, context, expose);
    }
}
