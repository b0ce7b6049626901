/*
 * Writes IDX CSV rows through the inherited writer, then replaces column index 1 of each row with
 * the application title and version joined by "_".
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.csv.idx.IDXCSVWriter;
import com.jallalio.openestate.tool.ImmoToolApp;

import java.util.Locale;

/**
 * Estate data writer for the IDX CSV format.
 * <p>
 * Some fields are filled by fixed content.
 */
public class IDXCsvWriter extends IDXCSVWriter {

    public IDXCsvWriter() {
        super();
        this.init();
    }

    public IDXCsvWriter(Locale language) {
        super(language);
        this.init();
    }

    private void init() {
    }

    @Override
    protected void handleValues(String[] line,
                                EstateImpl estate,
                                AgentImpl agent,
                                AgentContactImpl contact) {

        // The parent fills the row first, so the assignment below overwrites whatever it put in
        // column 1.
        super.handleValues(line, estate, agent, contact);
        line[1] = ImmoToolApp.getApplicationTitle() + '_' + ImmoToolApp.getApplicationVersion();
    }
}
