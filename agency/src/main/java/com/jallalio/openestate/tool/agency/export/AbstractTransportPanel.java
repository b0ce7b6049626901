package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.AbstractPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup form of a transport in the export settings.
 *
 * @param <T> the transport
 */
public abstract class AbstractTransportPanel<T extends AbstractTransport> extends AbstractPanel {

    /**
     * Protected, so only subclasses create panels; each subclass handles one transport type T.
     */
    protected AbstractTransportPanel() {
        super();
    }

    /**
     * Warnings about the entered settings, shown before they are saved.
     *
     * @return warnings, empty if there are none
     */
    public List<String> getWarnings() {
        // A new list on every call, so callers can add to it freely; subclasses override this to
        // report their own warnings.
        return new ArrayList<>();
    }

    public abstract boolean isValidInput();

    public abstract void load(DbAgencyExport export, T transport);

    public abstract void save(DbAgencyExport export, T transport);
}
