package com.jallalio.openestate.impl.db;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract implementation class for a database handler.
 */
public abstract class DbHandlerImpl implements DbHandler {

    /**
     * Logging instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbHandlerImpl.class);

    /**
     * Name of the database schema to use, or <code>null</code> for none.
     */
    private String schema = null;

    /**
     * Abstract constructor method without schema support.
     */
    protected DbHandlerImpl() {
        this(null);
    }

    /**
     * Abstract constructor method with schema support.
     *
     * @param schema Name of the database schema to use, or <code>null</code> for
     *               none.
     */
    protected DbHandlerImpl(String schema) {
        // A blank or whitespace-only schema is stored as null, meaning tables get no prefix.
        this.schema = StringUtils.trimToNull(schema);
    }

    @Override
    public final String getSchema() {
        return schema;
    }

    /**
     * Helper method to build the full absolute table path including the
     * optional schema prefix.
     *
     * @param table Name of the table
     * @return Absolute table path of the given table, or <code>null</code> if
     * no table name is given.
     */
    public String getSchemaPath(String table) {
        // A blank table name yields null rather than a bare schema prefix.
        if (StringUtils.isBlank(table)) {
            return null;
        } else if (!StringUtils.isBlank(schema)) {
            // For example, schema "geo" and table "areas" give "geo.areas".
            return schema + "." + table;
        }
        return table;
    }

    @Override
    public final void setSchema(String schema) {
        this.schema = StringUtils.trimToNull(schema);
    }

}
