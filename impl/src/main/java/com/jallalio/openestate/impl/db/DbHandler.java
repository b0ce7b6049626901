package com.jallalio.openestate.impl.db;

/**
 * Interface methods for a database handler implementation.
 */
public interface DbHandler {

    /**
     * Interface method to get the path prefix (schema) for all tables of this
     * handler.
     *
     * @return Path prefix for all tables of this handler, or <code>null</code> for
     * none.
     */
    String getSchema();

    /**
     * Interface method to set the path prefix (schema) which will be used for
     * all tables of this handler.
     *
     * @param schema Path prefix for all tables of this handler, or <code>null</code> for
     *               none.
     */
    void setSchema(String schema);

}
