package com.jallalio.openestate.tool.agency.export;

/**
 * Base of the formats, that write the properties of an export into one CSV file.
 */
public abstract class AbstractCsvFormat extends AbstractFormat {

    private static final long serialVersionUID = 1L;

    protected AbstractCsvFormat() {
        super();
    }

    /**
     * Name of the CSV file in the work directory.
     *
     * @param context export context
     * @return file name
     */
    protected abstract String getCsvFileName(ExportContext context);

    @Override
    public AbstractTransport[] getSupportedTransports() {
        // Builds a new array on each call, so callers may change it; every CSV format offers all
        // four transports.
        return new AbstractTransport[]{
            new FtpTransport(),
            new SftpTransport(),
            new HttpTransport(),
            new LocalTransport()
        };
    }
}
