package com.jallalio.openestate.impl.db;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DbHandlerImpl
		implements DbHandler {

	private final static Logger LOGGER = LoggerFactory.getLogger(DbHandlerImpl.class);

	/** Name of the estate database schema. */
	private String schema;

	/** Constructs the handler with no database schema. */
	protected DbHandlerImpl() {
		this(null);
	}

	/**
	 * Constructs the handler with a database schema.
	 *
	 * @param schemaName the schema or "null"
	 */
	protected DbHandlerImpl(String schemaName) {
		// Blank names are stored as null, so getSchema never returns an empty string.
		this.schema = StringUtils.trimToNull(schemaName);
	}

	/** Name of the used schema, or "null". */
	@Override
	public final String getSchema() {
		return this.schema;
	}

	/**
	 * Returns a full table string including an optional schema and the provided
	 * table name.
	 *
	 * @param table the table name
	 * @return the full table name
	 */
	public String getSchemaPath(String table) {
		// compose and return the full path
		if (StringUtils.isBlank(table)) {
			// can't generate valid table path without table name
			return null;
		}
		// Since the schema is trimmed to null on every write, this only checks whether a schema is
		// set.
		if (!StringUtils.isBlank(this.schema)) {
			// database is prepared to use a schema
			// => return the full path using the schema name
			return this.schema + "." + table;
		}
		else {
			return table;
		}
	}

	/** Overwrites the name of the database schema. */
	@Override
	public final void setSchema(String schemaName) {
		// Same normalising as the constructor, so blank input clears the schema.
		this.schema = StringUtils.trimToNull(schemaName);
	}

}
