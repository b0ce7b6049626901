package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;
import com.jallalio.openestate.tool.utils.Permission;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * An export of the agency: which properties (search) go in which format over which transport.
 * The format and the transport keep their settings in their own maps.
 */
public class DbAgencyExport implements Serializable {

    public long id = 0;
    public String name = null;
    public String notes = null;
    public boolean enabled = true;
    public int limit = 0;
    public long searchId = 0;
    public long exposeId = 0;
    /**
     * New exports default to a full transfer.
     */
    public AbstractFormat.TransferMode transferMode = AbstractFormat.TransferMode.FULL;
    public Date lastExecution = null;
    public Date lockTime = null;
    public long ownerUserId = 0;
    public long ownerGroupId = 0;
    public Permission permission = null;
    public HashMap<Long, DbAgencyExportPublishing> publishings = new HashMap<>();
    public AbstractFormat format = null;
    /**
     * The transport is reached only through its getter and setter, unlike the public format field.
     */
    private AbstractTransport transport = null;

    public AbstractFormat getFormat() {
        return format;
    }

    public String getFormatName() {
        // Null while no format is assigned.
        return (format != null) ? format.getName() : null;
    }

    public AbstractTransport getTransport() {
        return transport;
    }

    public String getTransportName() {
        // Null while no transport is assigned.
        return (transport != null) ? transport.getName() : null;
    }

    /**
     * An export is locked while it runs.
     *
     * @return locked
     */
    public boolean isLocked() {
        // Only a null lockTime leaves the export unlocked.
        return lockTime != null;
    }

    /**
     * The lock of a running export is kept in the database, so another program working on the
     * project sees it too.
     *
     * @return locked by a running export
     */
    public boolean isLockedByAnotherProcess() {
        // Same test as isLocked: any set lockTime counts, whichever process set it.
        return isLocked();
    }

    public void setFormat(AbstractFormat format) {
        this.format = format;
    }

    public void setTransport(AbstractTransport transport) {
        this.transport = transport;
    }
}
