package com.jallalio.openestate.impl.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract class for CSV-based data provider schemes.
 */
@Deprecated
public abstract class CSVSchema {

    private static final Logger LOGGER = LoggerFactory.getLogger(CSVSchema.class);

    /**
     * Returns the expected charset of the CSV file.
     *
     * @return charset
     */
    public abstract String getEncoding();

    /**
     * Returns the expected count of fields within the CSV file.
     *
     * @return total number of fields
     */
    public abstract int getFieldCount();

    /**
     * Returns the CSV fields separator.
     *
     * @return value separator
     */
    public abstract String getFieldSeparator();

    /**
     * Returns the CSV lines separator.
     *
     * @return line separator
     */
    public abstract String getLineSeparator();

    /**
     * Returns the compatible CSV version.
     *
     * @return compatible CSV version
     */
    public abstract String getVersion();
}
