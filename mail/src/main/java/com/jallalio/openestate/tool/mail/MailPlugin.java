package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolFrame;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolProjectPlugin;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskContainer;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.gui.ActionLink;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailAccountHandler;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.extensions.DbMailExtension;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerAdapter;
import com.jallalio.openestate.tool.mail.utils.MailFolderDialog;
import com.jallalio.openestate.tool.mail.utils.MailImportTask;
import com.jallalio.openestate.tool.utils.ProjectPermission;
import com.jallalio.openestate.tool.utils.StatusNotification;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

@SuppressWarnings("serial")
public final class MailPlugin extends ImmoToolProjectPlugin {

	private static final Logger LOGGER = LoggerFactory.getLogger(MailPlugin.class);
	private static final I18n I18N = I18nFactory.getI18n(MailPlugin.class);

	public static final String ID = "OpenEstate-Tool-Mail";
	public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/mail/resources/";

	/**
	 * Plugin-wide state shared by all actions and tasks of this class.
	 */
	private static DbMailExtension dbMailExtension = null;
	private static MailHandler mailHandler = null;
	private static MailAutoRetrievalTimer autoRetrievalTimer = null;
	private static MailMessageFoundListener messageFoundListener = null;

	/**
	 * Create the plugin; pf4j passes the wrapper, that {@link #getWrapper()} returns.
	 *
	 * @param wrapper wrapper of the plugin
	 */
	public MailPlugin(org.pf4j.PluginWrapper wrapper) {
		this.wrapper = wrapper;
	}

	/**
	 * Create the timer, that looks for new e-mail messages. A previously created timer is stopped.
	 */
	public static synchronized void createAutoRetrievalTimer() {
		// Stops the old timer first so that two timers never poll at the same time. The new timer
		// is only created here; it does not run until startAutoRetrievalTimer() is called.
		stopAutoRetrievalTimer();
		autoRetrievalTimer = new MailAutoRetrievalTimer();
	}

	@Override
	public void start() {
		// Only fills in the JavaMail property when nothing has set it yet, so a value given on the
		// command line wins. With "false", header addresses that break the strict address syntax
		// are still parsed instead of being rejected.
		if (System.getProperty("mail.mime.address.strict") == null)
			System.setProperty("mail.mime.address.strict", "false");
	}

	@Override
	public void stop() {
		stopAutoRetrievalTimer();
	}

	/**
	 * Get timer, that looks for new e-mail messages.
	 *
	 * @return timer
	 */
	public static Timer getAutoRetrievalTimer() {
		return autoRetrievalTimer;
	}

	/**
	 * Get the matching database extension for mail operations.
	 *
	 * @return database extension
	 */
	public static DbMailExtension getDbMailExtension() {
		return dbMailExtension;
	}

	public String getDescription() {
		return I18N.tr("Management and storage of e-mails.");
	}

	public ImageIcon getIcon() {
		return new ImageIcon(getResourceImage("mail_generic.png", 32));
	}

	public String getId() {
		return ID;
	}

	/**
	 * Get current instance of this plugin.
	 *
	 * @return current instance
	 */
	public static MailPlugin getInstance() {
		return (MailPlugin) ImmoToolEnvironment.getPlugin(ID).getPlugin();
	}

	public String getLicense() {
		return "Freeware";
	}

	/**
	 * Get mail handler for the current project.
	 *
	 * @return mail handler
	 */
	public static MailHandler getMailHandler() {
		return mailHandler;
	}

	@Override
	public ProjectPermission[] getPermissions() {
		return MailPermission.values();
	}

	@Override
	public final String[] getRequiredProcedures() {
		// Returns null while no database extension has been set.
		return dbMailExtension != null ? dbMailExtension.getRequiredProcedures() : null;
	}

	@Override
	public final String[] getRequiredViews() {
		return dbMailExtension != null ? dbMailExtension.getRequiredViews() : null;
	}

	/**
	 * Get a icon from local resources.
	 *
	 * @param fileName   file name of the requested icon
	 * @param resolution resolution of the requested icon
	 * @return icon
	 */
	public static Icon getResourceIcon(String fileName, int resolution) {
		return ImmoToolUtils.getResourceIcon(RESOURCE_PATH, resolution, fileName, MailPlugin.class.getClassLoader());
	}

	/**
	 * Get a image from local resources.
	 *
	 * @param fileName   file name of the requested image
	 * @param resolution resolution of the requested image
	 * @return image
	 */
	public static Image getResourceImage(String fileName, int resolution) {
		return ImmoToolUtils.getResourceImage(RESOURCE_PATH, resolution, fileName, MailPlugin.class.getClassLoader());
	}

	/**
	 * Get the URL of an image from local resources.
	 *
	 * @param fileName   file name of the requested image
	 * @param resolution resolution of the requested image
	 * @return image URL
	 */
	public static URL getResourceImageURL(String fileName, int resolution) {
		return ImmoToolUtils.getResourceImageURL(RESOURCE_PATH, resolution, fileName, MailPlugin.class.getClassLoader());
	}

	public String getTitle() {
		return StringUtils.capitalize(I18N.tr("e-mails"));
	}

	@Override
	public String getUninstallQuery(String driver) throws IOException {
		// A missing extension makes uninstalling fail with an exception. A missing update handler,
		// by contrast, is only logged below.
		final DbMailExtension obj = MailPluginUtils.getDbMailExtension(driver);
		if (obj == null)
			throw new IOException("Can't find a DbMailExtension for driver '" + driver + "'!");
		return obj.getUninstallQuery();
	}

	@Override
	public DbUpdateHandler getUpdateHandler(String driver) {
		final DbMailExtension obj = MailPluginUtils.getDbMailExtension(driver);
		if (obj == null) {
			LOGGER.warn("Can't find a DbMailExtension for driver '" + driver + "'!");
			// A null return means no update handler is available for this driver.
			return null;
		}
		return obj.getUpdateHandler();
	}

	@Override
	public void install(Connection con, DbExtension ext, String driver, boolean asPrimaryExtension)
			throws SQLException, IOException {
		final DbMailExtension obj = MailPluginUtils.getDbMailExtension(driver);
		if (obj == null)
			throw new SQLException("Can't find a DbMailExtension for driver '" + driver + "'!");
		obj.install(con);
		// The driver-specific mail schema is installed before the generic plugin installation. If
		// obj.install() throws, super.install() is never reached.
		super.install(con, ext, driver, asPrimaryExtension);
	}

	/**
	 * Check, if a project can use this plugin.
	 *
	 * @param project project
	 * @return can use plugin
	 */
	public boolean isAllowed(ImmoToolProject project) {
		return isUserAllowedTo(MailPermission.USE_PLUGIN, project);
	}

	@Override
	public boolean isUsable(ImmoToolProject project) {
		return super.isUsable(project) && isAllowed(project);
	}

	/**
	 * Check, if the current user has been granted a specific permission.
	 *
	 * @param permission required permission
	 * @return permission granted
	 */
	public static boolean isUserAllowedTo(MailPermission permission) {
		return isUserAllowedTo(permission, ImmoToolProject.getAppInstance());
	}

	/**
	 * Check, if the current user of a specified project has been granted a
	 * particular permission.
	 *
	 * @param permission required permission
	 * @param project    specified project
	 * @return permission granted
	 */
	public static boolean isUserAllowedTo(MailPermission permission, ImmoToolProject project) {
		// A missing project or a project without a user never grants any permission.
		if (project == null) return false;
		final DbUser user = project.getUser();
		return user != null ? user.isAllowedTo(ID, permission) : false;
	}

	public static void loadSettings(final ImmoToolProject pm) throws SQLException, IOException {
	}

	public static void loadSettings(final ImmoToolProject pm, final Connection con) throws SQLException, IOException {
	}

	@Override
	public void repair(Connection con, AbstractDbDriver driver) throws SQLException {
		MailPluginUtils.getDbMailExtension(driver).repair(con, driver);
	}

	public static void saveSettings(final ImmoToolProject pm) throws SQLException, IOException {
	}

	public static void saveSettings(final ImmoToolProject pm, final Connection con) throws SQLException, IOException {
	}

	/**
	 * Set the matching database extension for mail operations.
	 *
	 * @param ext database extension
	 */
	public static void setDbMailExtension(DbMailExtension ext) {
		dbMailExtension = ext;
	}

	/**
	 * Set handler, that is used for access to mailbox.
	 *
	 * @param handler mail handler
	 */
	public static void setMailHandler(MailHandler handler) {
		mailHandler = handler;
		if (mailHandler != null) {
			// Every non-null handler gets a fresh listener, so notification state is not carried
			// over from a previous handler.
			messageFoundListener = new MailMessageFoundListener();
			mailHandler.addCustomListener(messageFoundListener);
		} else {
			messageFoundListener = null;
		}
	}

	/**
	 * Start the timer, that looks for new e-mail messages.
	 */
	public static void startAutoRetrievalTimer() {
		startAutoRetrievalTimer(-1);
	}

	/**
	 * Start the timer, that looks for new e-mail messages.
	 *
	 * @param delay initial delay in milliseconds. Set to <code>-1</code> to use the default delay from the retrieval timer.
	 */
	public static void startAutoRetrievalTimer(int delay) {
		if (autoRetrievalTimer != null) {
			// A negative delay means the first run waits one regular period. For example, with a
			// delay of 300000 ms the first lookup happens after five minutes. A delay of 0 starts
			// the first lookup right away.
			autoRetrievalTimer.setInitialDelay(delay >= 0 ? delay : autoRetrievalTimer.getDelay());
			autoRetrievalTimer.start();
		}
	}

	/**
	 * Stop timer, that looks for new e-mail messages.
	 */
	public static void stopAutoRetrievalTimer() {
		if (autoRetrievalTimer != null) autoRetrievalTimer.stop();
	}

	public static void unloadSettings() {

	}

	/**
	 * An action, that allows to export a specific e-mail account.
	 */
	public static final class AccountExportAction extends AbstractI18nAction {

		private final long accountId;

		/**
		 * Create export action.
		 *
		 * @param accountId id of the selected e-mail account
		 */
		public AccountExportAction(long accountId) {
			super();
			this.accountId = accountId;

			// load icon
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_export.png", 16));

			// disable, if user is not allowed to export the current account
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.ACCOUNTS_EXPORT));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Ids below 1 mean that no account is selected.
			if (accountId < 1)
				return;
			ImmoToolUtils.executeTask(new AccountExportTask(accountId));
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("export e-mail account")));
			setShortDescription(I18N.tr("Export the selected e-mail account into a file."));
		}
	}

	/**
	 * Task, that exports a specific mail account.
	 */
	private static final class AccountExportTask extends ImmoToolTask<File, Void> {

		private final long accountId;

		public AccountExportTask(long accountId) {
			super();
			this.accountId = accountId;
		}

		@Override
		protected File doInBackground() throws Exception {
			final ImmoToolProject project = ImmoToolProject.getAppInstance();
			final DbMailAccountHandler accountHandler = MailPlugin.getDbMailExtension().getAccountHandler();

			DbMailAccount account;
			Properties props;
			FileOutputStream out = null;

			Connection con = null;
			try {
				con = project.getDbConnection();

				account = accountHandler.getAccount(con, accountId);
				if (account == null)
					throw new Exception("Can't find e-mail account #" + accountId + "!");

				accountHandler.loadAccountSettings(con, account);

				// The connection is closed before the file dialog opens, so no database connection
				// is held while the user chooses a file. The finally block closes it again
				// quietly.
				con.close();

				// choose destination file
				final JFileChooser fileChooser = new JFileChooser();
				// The proposed file name is built from the account id; account 7, for example,
				// gives "account-7.properties".
				fileChooser.setSelectedFile(new File("account-" + account.id + ".properties"));
				if (fileChooser.showSaveDialog(ImmoToolEnvironment.getFrame()) != JFileChooser.APPROVE_OPTION)
					return null; // aborted
				final File destFile = fileChooser.getSelectedFile();

				props = new Properties();
				account.save(props);

				// write to file
				out = new FileOutputStream(destFile);
				props.store(out, "exported mail account");

				return destFile;
			} finally {
				IOUtils.closeQuietly(out);
				JdbcUtils.closeQuietly(con);
			}
		}

		@Override
		protected void failed(Throwable t) {
			super.failed(t);
			ImmoToolUtils.showMessageErrorDialog("Can't export e-mail account!", t, ImmoToolEnvironment.getFrame());
		}

		@Override
		protected void succeeded(File dest) {
			super.succeeded(dest);
			if (dest == null)
				return;
			ImmoToolUtils.showMessageInfoDialog(I18N.tr("The mail account was exported successfully."), ImmoToolEnvironment
					.getFrame());
		}
	}

	/**
	 * An action, that allows to import e-mail accounts.
	 */
	public static final class AccountImportAction extends AbstractI18nAction {

		/**
		 * Create import action.
		 */
		public AccountImportAction() {
			super();

			// load icon
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_import.png", 16));

			// disable, if user is not allowed to import e-mail accounts
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.ACCOUNTS_EDIT));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			ImmoToolUtils.executeTask(new AccountImportTask());
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("import mail account")));
			setShortDescription(I18N.tr("Import previously saved e-mail accounts."));
		}
	}

	/**
	 * Task, that import e-mail accounts.
	 */
	private static final class AccountImportTask extends ImmoToolTask<DbMailAccount[], Void> {

		@Override
		protected DbMailAccount[] doInBackground() throws Exception {
			final ImmoToolProject project = ImmoToolProject.getAppInstance();
			final DbMailAccountHandler accountHandler = MailPlugin.getDbMailExtension().getAccountHandler();

			List<DbMailAccount> result;
			Connection con = null;
			FileInputStream in = null;
			DbMailAccount account;
			Properties props;

			try {
				// choose source file
				final JFileChooser fileChooser = new JFileChooser();
				fileChooser.setMultiSelectionEnabled(true);
				if (fileChooser.showOpenDialog(ImmoToolEnvironment.getFrame()) != JFileChooser.APPROVE_OPTION)
					return null; // aborted
				final File[] srcFiles = fileChooser.getSelectedFiles();

				result = new ArrayList<DbMailAccount>();
				for (File srcFile : srcFiles) {
					// read file contents
					in = new FileInputStream(srcFile);
					props = new Properties();
					props.load(in);
					// Each file's stream is closed right after loading. The finally block only
					// catches a stream left open when an exception interrupts the loop.
					IOUtils.closeQuietly(in);

					// create account object
					account = new DbMailAccount();
					account.load(props);

					// A connection is opened and closed per file. Accounts from files processed
					// before an error have already been passed to saveAccount when the task fails.
					con = project.getDbConnection();

					// save account into the database
					accountHandler.saveAccount(con, account);
					JdbcUtils.closeQuietly(con);

					result.add(account);
				}
				return result.toArray(new DbMailAccount[result.size()]);
			} finally {
				IOUtils.closeQuietly(in);
				JdbcUtils.closeQuietly(con);
			}
		}

		@Override
		protected void failed(Throwable t) {
			super.failed(t);

			// show error message
			ImmoToolUtils.showMessageErrorDialog("Can't import e-mail accounts!", t, ImmoToolEnvironment.getFrame());
		}

		@Override
		protected void succeeded(DbMailAccount[] accounts) {
			super.succeeded(accounts);
			// Covers both an aborted dialog (null) and an empty selection.
			if (ArrayUtils.isEmpty(accounts))
				return;

			// refresh sidebar
			new SidebarRefreshAction().actionPerformed(null);

			// show success message
			ImmoToolUtils.showMessageInfoDialog(
					I18N.trn("{0} mail account was imported.", "{0} mail accounts were imported.", accounts.length,
							accounts.length), ImmoToolEnvironment.getFrame());
		}
	}

	/**
	 * Action to configure e-mail accounts.
	 */
	public static final class AccountSetupAction extends AbstractI18nAction {

		private final long selectedAccountId;

		/**
		 * Create action to configure e-mail accounts.
		 */
		public AccountSetupAction() {
			this(0L);
		}

		/**
		 * Create action to configure e-mail accounts.
		 *
		 * @param selectedAccountId account that is selected in the dialog
		 */
		public AccountSetupAction(long selectedAccountId) {
			this.selectedAccountId = selectedAccountId;

			// load icon
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("configure.png", 16));

			// disable, if user is not allowed to edit e-mail accounts
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.ACCOUNTS_EDIT));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			final ImmoToolProject project = ImmoToolProject.getAppInstance();
			if (project == null)
				return;

			final DbMailExtension dbMailExtension = MailPlugin.getDbMailExtension();

			final MailProjectExtension projectExtension = new MailProjectExtension();
			final MailHandler currentHandler = MailPlugin.getMailHandler();

			try {
				// The mail environment is closed before the account dialog opens. The current
				// handler is kept in currentHandler so the same handler can be reopened afterwards. If
				// closing fails, the dialog is not shown at all.
				projectExtension.close(project);
			} catch (Exception ex) {
				LOGGER.error("Can't close mail environment!");
				LOGGER.error("> " + ex.getLocalizedMessage(), ex);
				ImmoToolUtils.showMessageErrorDialog("Can't close mail environment!", ex, ImmoToolEnvironment.getFrame());
				return;
			}

			final MailAccountDialog.SubmitTask task;
			try {
				task = MailAccountDialog.showDialog(selectedAccountId, dbMailExtension, project, ImmoToolEnvironment.getFrame());
			} catch (Exception ex) {
				LOGGER.error("Can't open mail dialog!");
				LOGGER.error("> " + ex.getLocalizedMessage(), ex);
				ImmoToolUtils.showMessageErrorDialog("Can't open mail dialog!", ex, ImmoToolEnvironment.getFrame());
				return;
			}

			// A null task means the dialog was left without submitting, so the environment is
			// reopened at once. Otherwise it is reopened only after the submit task finishes.
			if (task == null) {
				try {
					projectExtension.open(project, currentHandler);
					projectExtension.openFinished(project);
				} catch (Exception ex) {
					LOGGER.error("Can't load mail environment!");
					LOGGER.error("> " + ex.getLocalizedMessage(), ex);
					ImmoToolUtils.showMessageErrorDialog("Can't load mail environment!", ex, ImmoToolEnvironment.getFrame());
				}
			} else {
				// The listener is registered before the task is executed, so the finish event
				// cannot be missed.
				task.addListener(new ImmoToolTask.Adapter() {
					@Override
					public void taskFinished(long result) {
						try {
							projectExtension.open(project, currentHandler);
							projectExtension.openFinished(project);
						} catch (Exception ex) {
							LOGGER.error("Can't load mail environment!");
							LOGGER.error("> " + ex.getLocalizedMessage(), ex);
							ImmoToolUtils.showMessageErrorDialog("Can't load mail environment!", ex, ImmoToolEnvironment.getFrame());
						}
					}
				});

				ImmoToolUtils.executeTask(task);
			}
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("setup mail accounts")));
			setShortDescription(I18N.tr("Edit the managed e-mail accounts."));
		}
	}

	/**
	 * An action, that allows to add folders to e-mail accounts.
	 */
	public static final class FolderAddAction extends AbstractI18nAction {

		private final long parentFolderId;
		private final String name;

		/**
		 * Create add folder action.
		 *
		 * @param parentFolderId id of the currently selected folder (gets the new parent folder)
		 */
		public FolderAddAction(long parentFolderId) {
			this(parentFolderId, null);
		}

		/**
		 * Create add folder action.
		 *
		 * @param parentFolderId id of the currently selected folder (gets the new parent folder)
		 * @param name           name of the folder
		 */
		public FolderAddAction(long parentFolderId, String name) {
			super();
			this.parentFolderId = parentFolderId;
			this.name = name;

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Ids below 1 mean that no folder is selected, so nothing happens.
			if (parentFolderId < 1)
				return;
			final MailHandler handler = MailPlugin.getMailHandler();
			final DbMailFolder parentFolder = handler.getFolder(parentFolderId);
			if (parentFolder == null)
				return;

			String folderName;
			if (name != null)
				folderName = name;
			else {
				// choose folder name
				folderName = ImmoToolUtils
						.showInputDialog(I18N.tr("Please enter a name for the e-mail folder."), ImmoToolEnvironment.getFrame());
			}
			// Also covers a cancelled input dialog.
			if (StringUtils.isBlank(folderName))
				return;

			// load folder separator
			String separator;
			try {
				separator = handler.getFolderSeparator(parentFolder.accountId);
			} catch (Exception ex) {
				LOGGER.warn("Can't load folder separator!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				// If the server separator cannot be loaded, "/" is assumed so that the name can
				// still be adapted.
				separator = "/"; // use default separator
			}

			// adopt folder name
			folderName = StringUtils.replace(folderName, separator, "_".equals(separator) ? "-" : "_").trim();

			// check, if a folder with the same name exists
			if (parentFolder.getSubFolder(folderName) != null) {
				ImmoToolUtils.showMessageErrorDialog(
						I18N.tr("A mail folder with the name {0} already exists!", '"' + folderName + '"'),
						ImmoToolEnvironment.getFrame());
				return;
			}

			// add e-mail folder
			handler.addFolderInBackground(folderName, parentFolder);
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("add folder")));
			setShortDescription(I18N.tr("Add a new folder into the e-mail account."));
		}
	}

	/**
	 * An action, that allows to remove e-mail folders.
	 */
	public static final class FolderRemoveAction extends AbstractI18nAction {

		private final long folderId;

		/**
		 * Create remove folder action.
		 *
		 * @param folderId id of the selected e-mail folder
		 */
		public FolderRemoveAction(long folderId) {
			super();
			this.folderId = folderId;

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (folderId < 1)
				return;
			final MailHandler handler = MailPlugin.getMailHandler();
			final DbMailFolder folder = handler.getFolder(folderId);
			if (folder == null)
				return;

			// show confirmation dialog
			if (!ImmoToolUtils.showQuestionDialog(
					"<html><b>" + I18N.tr("Do you really want to remove mail folder {0}?",
							'"' + StringEscapeUtils.escapeXml11(folder.name) + '"') + "</b>" + "<br>"
							+ I18N.tr("All messages within the folder will get lost!") + "</html>",
					ImmoToolEnvironment.getFrame()))
				return;

			// delete folder
			handler.removeFolderInBackground(folder);
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("remove folder")));
			setShortDescription(I18N.tr("Remove the selected e-mail folder from the mailbox."));
		}
	}

	/**
	 * An action, that allows to rename e-mail folders.
	 */
	public static final class FolderRenameAction extends AbstractI18nAction {

		private final long folderId;
		private final String newName;

		/**
		 * Create rename folder action.
		 *
		 * @param folderId id of the currently selected folder
		 */
		public FolderRenameAction(long folderId) {
			this(folderId, null);
		}

		/**
		 * Create rename folder action.
		 *
		 * @param folderId id of the currently selected folder
		 * @param newName  new name of the folder
		 */
		public FolderRenameAction(long folderId, String newName) {
			super();
			this.folderId = folderId;
			this.newName = newName;

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (folderId < 1)
				return;
			final MailHandler handler = MailPlugin.getMailHandler();
			final DbMailFolder folder = handler.getFolder(folderId);
			// Folders with no parent id are refused, so the default folders cannot be renamed.
			if (folder == null || folder.parentFolderId < 1) // ignore default folders
				return;

			String folderName;
			if (newName != null)
				folderName = newName;
			else {
				// choose folder name
				folderName = ImmoToolUtils.showInputDialog(I18N.tr("Please enter a name for the e-mail folder."),
						StringUtils.trimToEmpty(folder.name), ImmoToolEnvironment.getFrame());
			}
			if (StringUtils.isBlank(folderName))
				return;

			// load folder separator
			String separator;
			try {
				separator = handler.getFolderSeparator(folder.accountId);
			} catch (Exception ex) {
				LOGGER.warn("Can't load folder separator!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				separator = "/"; // use default separator
			}

			// adopt folder name
			folderName = StringUtils.replace(folderName, separator, "_".equals(separator) ? "-" : "_").trim();

			// check, if a folder with the same name exists
			if (folder.parentFolder.getSubFolder(folderName) != null) {
				ImmoToolUtils.showMessageErrorDialog(
						I18N.tr("A mail folder with the name {0} already exists!", '"' + folderName + '"'),
						ImmoToolEnvironment.getFrame());
				return;
			}

			// rename folder
			handler.renameFolderInBackground(folder, folderName);
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("rename folder")));
			setShortDescription(I18N.tr("Change the name of the selected e-mail folder."));
		}
	}

	/**
	 * An action, that allows to open a tab with the messages of a specific folder.
	 */
	public static final class FolderViewAction extends AbstractI18nAction {

		private final long folderId;
		private boolean reloadRemotely;
		private boolean asNewTab;

		/**
		 * Create view folder action.
		 *
		 * @param folderId id of the selected e-mail folder
		 */
		public FolderViewAction(long folderId) {
			this(folderId, false, false);
		}

		/**
		 * Create view folder action.
		 *
		 * @param folderId       id of the selected e-mail folder
		 * @param reloadRemotely load new messages from the mail server into the folder
		 */
		public FolderViewAction(long folderId, boolean reloadRemotely) {
			this(folderId, reloadRemotely, false);
		}

		/**
		 * Create view folder action.
		 *
		 * @param folderId       id of the selected e-mail folder
		 * @param reloadRemotely load new messages from the mail server into the folder
		 * @param asNewTab       show the folder in a new tab
		 */
		public FolderViewAction(long folderId, boolean reloadRemotely, boolean asNewTab) {
			super();
			this.folderId = folderId;
			this.reloadRemotely = reloadRemotely;
			this.asNewTab = asNewTab;

			// load icon
			setSmallIcon(MailPlugin.getResourceIcon("mail_generic.png", 16));

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (folderId < 1)
				return;
			final MailHandler handler = MailPlugin.getMailHandler();
			final DbMailFolder folder = handler.getFolder(folderId);
			// Folders that cannot hold messages have no message list to show.
			if (folder == null || !folder.holdsMessages)
				return;

			// An existing message tab is reused unless a new tab was requested.
			AbstractMainTab tabToShow = !asNewTab ? ImmoToolAppUtils.getMatchingTab(MailTablePanel.class) : null;
			if (tabToShow instanceof MailTablePanel) {
				// reuse already opened tab
				final MailTablePanel panel = (MailTablePanel) tabToShow;
				// The folder is reloaded only when it differs from the one already shown.
				// Otherwise the tab is just selected.
				if (panel.getCurrentFolderId() != folderId) {
					panel.setFolder(folder, handler);
					panel.doRefresh();
				}
				ImmoToolAppUtils.selectTab(panel);
			} else {
				// create new tab
				final MailTablePanel panel = MailTablePanel.createTab(folder);
				panel.doRefresh();
				ImmoToolAppUtils.showTab(panel);
			}
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("show e-mails")));
			setShortDescription(I18N.tr("Show e-mails in the selected folder."));
		}
	}

	/**
	 * Listener for messages, that are found on mail servers.
	 */
	private static class MailMessageFoundListener extends MailHandlerAdapter {

		private final JPanel panel;
		private StatusNotification notification;

		private final Map<Long, DbMailAccount> accounts;
		private final Map<Long, DbMailFolder> folders;
		private final Map<Long, Integer> folderCounter;

		/**
		 * Create a listener for newly found messages.
		 */
		public MailMessageFoundListener() {
			super();
			panel = new JPanel(new BorderLayout());
			panel.setOpaque(false);
			notification = null;
			accounts = new HashMap<Long, DbMailAccount>();
			folders = new HashMap<Long, DbMailFolder>();
			folderCounter = new HashMap<Long, Integer>();
		}

		@Override
		public void messageWasFound(DbMailMessage message) {
			// ignore already known messages
			if (message.isSeen) return;

			// find matching folder
			final DbMailFolder folder = getMailHandler().getFolder(message.folderId);
			if (folder == null) {
				LOGGER.warn("Unknown mail folder #" + message.folderId);
				return;
			}

			// find matching account
			final DbMailAccount account = getMailHandler().getAccount(folder.accountId);
			if (account == null) {
				LOGGER.warn("Unknown mail account #" + folder.accountId);
				return;
			}

			// create status notification
			if (notification == null || !ImmoToolEnvironment.isStatusNotificationShown(notification)) {
				accounts.clear();
				folders.clear();
				folderCounter.clear();
				notification = new StatusNotification(panel, MailPlugin.getResourceIcon("mail_generic.png", 32));
			}

			if (!accounts.containsKey(account.id))
				accounts.put(account.id, account);

			if (!folders.containsKey(folder.id))
				folders.put(folder.id, folder);

			if (!folderCounter.containsKey(folder.id))
				folderCounter.put(folder.id, 1);
			else
				folderCounter.put(folder.id, folderCounter.get(folder.id) + 1);

			rebuild();
			ImmoToolEnvironment.showStatusNotification(notification);
		}

		private void rebuild() {
			JPanel listPanel;
			JLabel accountLabel;
			MailMessageFolderLink folderLink;

			listPanel = new JPanel(new GridLayout(0, 1));
			listPanel.setOpaque(false);

			// The TreeSet sorts accounts by their natural ordering, so DbMailAccount must be
			// Comparable. Accounts that compare as equal are shown only once.
			for (DbMailAccount account : new TreeSet<DbMailAccount>(accounts.values())) {
				// The account name is escaped because the label is rendered as HTML.
				accountLabel = new JLabel("<html><b>" + StringUtils.capitalize(I18N.tr("mail account")) + " " +
						'\'' + StringEscapeUtils.escapeXml11(account.writeName()) + '\'' +
						"</b></html>");
				listPanel.add(accountLabel);

				// Every account walks over all collected folders. Only the folders belonging to
				// that account are kept.
				for (DbMailFolder folder : new TreeSet<DbMailFolder>(folders.values())) {
					if (folder.accountId != account.id) continue;
					// A counter exists for every folder in the folders map, because both are
					// filled together in messageWasFound().
					final int counter = folderCounter.get(folder.id);
					folderLink = new MailMessageFolderLink(folder.id,
							"<html>" + I18N.trn("has {0} new message in folder {1}",
									"has {0} new messages in folder {1}", counter, counter,
									"<b>" + StringEscapeUtils.escapeXml11(folder.name) + "</b>") +
									"</html>");
					listPanel.add(folderLink);
				}
			}

			panel.removeAll();
			panel.add(listPanel, BorderLayout.CENTER);
			panel.revalidate();
			panel.repaint();
		}
	}

	/**
	 * A hyperlink for message folders, that contain new messages.
	 */
	private static class MailMessageFolderLink extends ActionLink {

		public MailMessageFolderLink(long folderId, String text) {
			// Links in the notification always open the folder in a new tab and never reload it
			// from the server.
			super(text, new FolderViewAction(folderId, false, true));
		}
	}

	/**
	 * An action, that allows to import e-mail messages.
	 */
	public static final class MessageImportAction extends AbstractI18nAction {

		private final long folderId;

		/**
		 * Create import action.
		 */
		public MessageImportAction() {
			this(0L);
		}

		/**
		 * Create import action.
		 *
		 * @param folderId id of the currently selected folder (gets the imported messages)
		 */
		public MessageImportAction(long folderId) {
			super();
			this.folderId = folderId;

			// load icon
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_import.png", 16));

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			final MailHandler mailHandler = MailPlugin.getMailHandler();

			// choose source file
			final JFileChooser fileChooser = new JFileChooser();
			fileChooser.setFileFilter(new FileFilter() {
				public boolean accept(File f) {
					// Directories are accepted so the user can navigate. Among plain files, only
					// names ending in .eml or .txt pass, in any letter case.
					if (f == null || !f.exists())
						return false;
					return f.isDirectory() ||
							StringUtils.endsWithIgnoreCase(f.getName(), ".eml") ||
							StringUtils.endsWithIgnoreCase(f.getName(), ".txt");
				}

				public String getDescription() {
					return "*.eml, *.txt";
				}
			});
			fileChooser.setMultiSelectionEnabled(true);
			if (fileChooser.showOpenDialog(ImmoToolEnvironment.getFrame()) != JFileChooser.APPROVE_OPTION)
				return; // aborted
			final File[] srcFiles = fileChooser.getSelectedFiles();
			// Nothing is imported when the selection is empty.
			if (ArrayUtils.isEmpty(srcFiles))
				return;

			// choose destination folder
			final DbMailFolder folder;
			// A positive folder id chooses the destination directly. Otherwise the user picks the
			// folder in a dialog.
			if (folderId > 0) {
				folder = mailHandler.getFolder(folderId);
				if (folder == null) {
					LOGGER.warn("Can't find folder #" + folderId);
					return;
				}
			} else {
				folder =
						MailFolderDialog.showDialog(StringUtils.capitalize(I18N.tr("import e-mail")),
								I18N.tr("Please select a folder, where the imported e-mails shall be stored."),
								mailHandler, ImmoToolEnvironment.getFrame());
				// A null folder means the folder dialog was cancelled.
				if (folder == null) return; // aborted
			}

			// show progress dialog and execute import task in the background
			final MessageImportTask importTask = new MessageImportTask(srcFiles, folder);
			ImmoToolTaskDialog.showDialog(importTask, ImmoToolEnvironment.getFrame());
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("import e-mail")));
			setShortDescription(I18N.tr("Import an e-mail from a file."));
		}
	}

	/**
	 * Task, that loads messages from one or many files.
	 */
	private static final class MessageImportTask extends ImmoToolTaskContainer {

		private final File[] files;
		private final DbMailFolder destFolder;

		/**
		 * Constructor.
		 *
		 * @param files      files to import
		 * @param destFolder destination folder
		 */
		public MessageImportTask(File[] files, DbMailFolder destFolder) {
			super();
			this.files = files;
			this.destFolder = destFolder;
		}

		@Override
		protected Boolean doInBackground() throws Exception {
			final ImmoToolProject project = ImmoToolProject.getAppInstance();
			MailImportTask task;

			final DbMailAccountHandler accountHandler = MailPlugin.getDbMailExtension().getAccountHandler();
			final DbMailMessageHandler messageHandler = MailPlugin.getDbMailExtension().getMessageHandler();

			DbMailAccount destAccount;

			Connection con = null;
			try {
				con = project.getDbConnection();
				destAccount = accountHandler.getAccount(con, destFolder.accountId);
				accountHandler.loadAccountSettings(con, destAccount);

				// The import task keeps this connection, so it must stay open until
				// super.doInBackground() has run all subtasks. It is closed only in the finally
				// block below.
				task = new MailImportTask(con, messageHandler, destFolder, destAccount);

				// add all files to the subtask
				for (File file : files)
					if (!file.isDirectory())
						task.addMessage(file);

				// add task to the container
				add(task);

				// execute all sub-tasks
				return super.doInBackground();
			} finally {
				JdbcUtils.closeQuietly(con);
			}
		}

		@Override
		protected void failed(Throwable t) {
			super.failed(t);
			ImmoToolUtils.showMessageErrorDialog("Can't import messages!", t, getParentWindow());
		}
	}

	/**
	 * An action, that looks for new e-mail messages on a server.
	 */
	public static final class MessageLookupAction extends AbstractI18nAction {

		private final long accountId;

		/**
		 * Create lookup for new messages.
		 */
		public MessageLookupAction() {
			this(0L);
		}

		/**
		 * Create lookup for new messages.
		 *
		 * @param accountId account
		 */
		public MessageLookupAction(long accountId) {
			super();

			this.accountId = accountId;

			// load icon
			setSmallIcon(MailPlugin.getResourceIcon("mail_get.png", 16));

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			final MailHandler handler = MailPlugin.getMailHandler();
			// A null account asks the handler to look for new messages in all accounts.
			handler.lookForNewMessagesInBackground(accountId > 0 ? handler.getAccount(accountId) : null);
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("retrieve e-mails")));
			if (accountId > 0)
				setShortDescription(I18N.tr("Look for new messages in the selected mail account."));
			else
				setShortDescription(I18N.tr("Look for new messages in all mail accounts."));
		}
	}

	/**
	 * An action, that opens a tab with editor for the composition of e-mails.
	 */
	public static final class MessageWriteAction extends AbstractI18nAction {

		private final long folderId;

		/**
		 * Create compose action.
		 */
		public MessageWriteAction() {
			this(0L);
		}

		/**
		 * Create compose action.
		 *
		 * @param folderId id of a currently selected folder
		 */
		public MessageWriteAction(long folderId) {
			super();
			this.folderId = folderId;

			// load icon
			setSmallIcon(MailPlugin.getResourceIcon("mail_new.png", 16));

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The tab is shown first, and its content is loaded in the background afterwards.
			final MailWritePanel writePanel = MailWritePanel.createTab();
			ImmoToolAppUtils.showTab(writePanel);
			writePanel.loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("compose e-mail")));
			setShortDescription(I18N.tr("Compose a new e-mail."));
		}
	}

	/**
	 * An action, that refreshes the e-mail view in the sidebar.
	 */
	public static final class SidebarRefreshAction extends AbstractI18nAction {

		/**
		 * Create action to refresh the e-mail view in the sidebar.
		 */
		public SidebarRefreshAction() {
			super();

			// load icon
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			MailHandler handler = MailPlugin.getMailHandler();
			// Without a handler there is nothing to refresh.
			if (handler == null)
				return;

			ImmoToolUtils.executeTask(new SidebarRefreshTask(handler));
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("refresh")));
			setShortDescription(I18N.tr("Refresh e-mail view in the sidebar."));
		}
	}

	/**
	 * Task, that refreshes sidebar.
	 */
	private static final class SidebarRefreshTask extends ImmoToolTask<Boolean, Void> {

		private final MailHandler handler;

		public SidebarRefreshTask(MailHandler handler) {
			super();
			this.handler = handler;
		}

		@Override
		protected Boolean doInBackground() throws Exception {
			handler.loadAccounts();
			return true;
		}

		@Override
		protected void failed(Throwable t) {
			super.failed(t);
			ImmoToolUtils.showMessageErrorDialog("Can't refresh sidebar!", t, ImmoToolEnvironment.getFrame());
		}

		@Override
		protected void succeeded(Boolean result) {
			super.succeeded(result);
			// Guards against a missing or false result, so remote loading never starts then.
			if (!Boolean.TRUE.equals(result))
				return;

			// Remote accounts are loaded only after the local account list was reloaded
			// successfully.
			handler.loadRemoteAccountsInBackground();
		}
	}

	/**
	 * An action, that selects the e-mail view in the sidebar.
	 */
	public static final class SidebarSelectAction extends AbstractI18nAction {

		/**
		 * Create action to open the e-mail sidebar.
		 */
		public SidebarSelectAction() {
			super();

			// load icon
			setSmallIcon(MailPlugin.getResourceIcon("mail_generic.png", 16));

			// disable, if user is not allowed to use this plugin
			setEnabled(MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));

			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Without a frame the action does nothing.
			final ImmoToolFrame frame = ImmoToolApp.getInstance().getFrame();
			if (frame != null)
				frame.selectSidebar(MailFrameSidebarExtension.class);
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("show e-mail view")));
			setShortDescription(I18N.tr("Show e-mail view in the sidebar."));
		}
	}
}
