package com.jallalio.openestate.tool.contacts.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntryLogHandler;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.db.DbContactsUpdateListener;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsAdapter;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import com.jallalio.openestate.tool.extensions.DbExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * HSQL database extension for the contacts plugin.
 */
public class HSqlDbContactsExtension extends DbContactsAdapter {

	/**
	 * The logging facility for this class.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(HSqlDbContactsExtension.class);

	/**
	 * The internationalization facility for this class.
	 */
	private static final I18n I18N = I18nFactory
			.getI18n(HSqlDbContactsExtension.class);

	/**
	 * Default path for the resources, that are used for the database driver of
	 * the <em>immo contacts tool</em>.
	 */
	public final static String RESOURCE_PATH = "/com/jallalio/openestate/tool/contacts/db/hsql/resources/";

	/**
	 * Singleton instance of the entry log handler.
	 */
	private static final DbContactsEntryLogHandler CONTACTS_ENTRY_LOG_HANDLER = new HSqlDbContactsEntryLogHandler();

	/**
	 * Singleton instance of the contacts handler.
	 */
	private static final DbContactsHandler CONTACTS_HANDLER = new HSqlDbContactsHandler();

	@Override
	public DbContactsEntryLogHandler getContactsEntryLogHandler() {
		// Both handlers are static, so every instance of this extension shares them.
		return CONTACTS_ENTRY_LOG_HANDLER;
	}

	@Override
	public DbContactsHandler getContactsHandler() {
		return CONTACTS_HANDLER;
	}

	/**
	 * PROC_SAVE_ENTRY_LOGS in HSqlDbContactsEntryLogHandler calls
	 * "save_immotool_contacts_entries_logs", so that name must stay in this list and in
	 * routines.sql together.
	 */
	@Override
	public final String[] getRequiredProcedures() {
		// these procedures should be available after the installation
		return new String[] {
				// logs
				"remove_immotool_logs", "remove_immotool_logs_changes",
				"save_immotool_contacts_entries_logs", "save_immotool_logs",
				"save_immotool_logs_changes",
				// remove immo contacts entries
				"remove_immotool_contacts_entries",
				"remove_immotool_contacts_entries_address",
				"remove_immotool_contacts_entries_settings",
				"remove_immotool_contacts_groups",
				// edit immo contacts
				"save_immotool_contacts_entries",
				"save_immotool_contacts_entries_settings",
				"save_immotool_contacts_groups", "set_immotool_contacts_entries_active",
				"set_immotool_contacts_entries_group" };
	}

	/**
	 * VIEW_ENTRY_LOGS in HSqlDbContactsEntryLogHandler reads
	 * "view_immotool_contacts_entries_logs". Renaming one requires renaming the other.
	 */
	@Override
	public final String[] getRequiredViews() {
		// these views should be available after the installation
		return new String[] {
				// read logs
				"view_immotool_contacts_entries_logs",
				"view_immotool_logs_changes",
				// read immo contacts
				"view_immotool_contacts_entries",
				"view_immotool_contacts_entries_files",
				"view_immotool_contacts_entries_files_content",
				"view_immotool_contacts_entries_settings",
				"view_immotool_contacts_groups" };
	}

	@Override
	public String[] getSupportedDrivers() {
		return new String[] { "HSQL.local", "HSQL.remote" };
	}

	@Override
	public String getUninstallQuery() throws IOException {
		return readHsqlQuery("uninstall.sql");
	}

	@Override
	public DbUpdateHandler getUpdateHandler() {
		String uninstallQuery = null;
		try {
			// A missing uninstall script is only logged. The handler is then built with a null
			// uninstall query.
			uninstallQuery = this.getUninstallQuery();
		} catch (final IOException e) {
			LOGGER.warn("Can't load uninstall query!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}

		final ContactsUpdateHandler result = new ContactsUpdateHandler(
				uninstallQuery, new DbContactsUpdateListener());

		return result;
	}

	@Override
	public void install(final Connection con) throws IOException, SQLException {

		Statement st = null;
		SqlFile sf = null;

		try {
			st = con.createStatement();

			// read database schema
			sf = readHsqlFile("schema.sql");

			// execute schema queries
			sf.setConnection(con);
			// schema.sql runs before routines.sql, so the tables and views it creates exist when
			// the routines are defined.
			sf.execute();
			sf.closeReader();

			// read stored SQL procedures
			sf = readHsqlFile("routines.sql");

			// execute routine queries
			sf.setConnection(con);
			sf.execute();
			sf.closeReader();

			// finalize database changes
			st.execute("CHECKPOINT;");
		} catch (final SqlToolError err) {
			sf.closeReader();
			// Any failure rolls back the connection. A SqlToolError is rethrown as a plain
			// SQLException without its cause, which is only logged.
			con.rollback();
			LOGGER.error("Can't execute schema!");
			LOGGER.error("> " + err.getLocalizedMessage(), err);
			throw new SQLException("Can't execute schema!");
		} catch (final SQLException err) {
			if (sf != null) {
				sf.closeReader();
			}
			con.rollback();
			throw err;
		} finally {
			JdbcUtils.closeQuietly(st);
		}
	}

	/**
	 * Creates a HSqlDB file using a resource from the
	 * <code>resources</code> folder of the tool.
	 *
	 * @param name
	 *            the name of the file
	 * @return HSqlDB file
	 * @throws IOException
	 *             if the resource can't be read
	 */
	private static SqlFile readHsqlFile(final String name) throws IOException {
		// Resources are resolved relative to RESOURCE_PATH through this class's class loader.
		return HSqlUtils.readHSqlFile(RESOURCE_PATH + name,
				HSqlDbContactsExtension.class.getClassLoader());
	}

	/**
	 * Loads a HSqlDB query from a resource inside the JAR package.
	 *
	 * @param name
	 *            the name of the file
	 * @return HSqlDB query
	 * @throws IOException
	 *             if the resource can't be read
	 */
	private static String readHsqlQuery(final String name) throws IOException {
		return HSqlUtils.readHSqlQuery(RESOURCE_PATH + name,
				HSqlDbContactsExtension.class.getClassLoader());
	}

	@Override
	public void repair(final Connection con, final AbstractDbDriver driver)
			throws SQLException {

		// The default repair runs first, and then the access foreign keys of the groups table are
		// rebuilt every time.
		super.repair(con, driver);

		// update the access foreign keys of the groups table
		HSqlUtils.updateAccessOwnerForeignKey(con, "immotool_contacts_groups");
		HSqlUtils.updateAccessGroupForeignKey(con, "immotool_contacts_groups");
	}

	/**
	 * Stores the current SQL schema and allows to update older versions.
	 */
	private final static class ContactsUpdateHandler extends
			HSqlDbUpdateHandler {

		public ContactsUpdateHandler(final String uninstallQuery,
				final AbstractDbUpdateListener listener) {
			// The plugin's API version serves as the current schema version, and update scripts
			// are loaded from RESOURCE_PATH.
			super("OpenEstate-Tool-Contacts", DbUpdateHandlerImpl.Type.PLUGIN,
					ContactsPlugin.getInstance().getApiVersion(),
					uninstallQuery, RESOURCE_PATH,
					ContactsPlugin.class.getClassLoader(), listener);
		}

		@Override
		public void updateFinished(final Connection con,
				final AbstractDbDriver driver, final DbExtension schema,
				final long fromVersion, final long toVersion)
				throws SQLException, IOException {
			super.updateFinished(con, driver, schema, fromVersion, toVersion);

			// update the access foreign keys of the groups table
			if (fromVersion < 8) {
				HSqlUtils.updateAccessOwnerForeignKey(con,
						"immotool_contacts_groups");
			}
			if (fromVersion < 8) {
				HSqlUtils.updateAccessGroupForeignKey(con,
						"immotool_contacts_groups");
			}
		}
	}
}
