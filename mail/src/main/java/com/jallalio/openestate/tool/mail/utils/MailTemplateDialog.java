package com.jallalio.openestate.tool.mail.utils;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.mail.MailHandler;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.io.AbstractMailReader;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.jdesktop.swingx.JXTree;
import org.jdesktop.swingx.tree.DefaultXTreeCellRenderer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This special dialog provides the mail templates of all available remote and local mail boxes.
 */
public final class MailTemplateDialog extends AbstractDialog {

	private final static Logger LOGGER = LoggerFactory.getLogger(MailTemplateDialog.class);
	private final static I18n I18N = I18nFactory.getI18n(MailTemplateDialog.class);

	private String dialogTitle = null;

	private String dialogInfo = null;

	/**
	 * Set only by doSubmit. Cancelling or closing the window leaves it false, so showDialog
	 * returns null.
	 */
	private boolean submitted = false;

	private JXTree templateTree;

	private CancelAction cancelAction;

	private SubmitAction submitAction;

	private MailTemplateDialog(Frame owner) {
		super(owner);
		updateLocalization();
		pack();
		setLocationRelativeTo(owner);
	}

	private MailTemplateDialog(Dialog owner) {
		super(owner);
		updateLocalization();
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * At the top level of an account, only folders of type TEMPLATES are added. They are ordered
	 * by the TreeSet using the ordering of DbMailFolder. Such a folder is added even when it is
	 * empty, but the account is added only if it has at least one.
	 */
	private void addAccount(Connection con, DbMailMessageHandler msgHandler, DbMailAccount account, DbMailFolder rootFolder) throws SQLException {
		Node rootNode = (Node) templateTree.getModel().getRoot();
		Node accountNode = new Node(account);

		// Build tree with available templates, and add them to the model
		TreeSet<DbMailFolder> folders = new TreeSet<>();
		folders.addAll(rootFolder.subFolders);
		for (DbMailFolder f : folders) {
			if (DbMailFolder.SpecialType.TEMPLATES.equals(f.specialType)) {
				Node folderNode = new Node(account, f);
				folderNode.load(con, msgHandler);
				accountNode.add(folderNode);
			}
		}

		if (accountNode.getChildCount() > 0) {
			rootNode.add(accountNode);
		}
	}

	@Override
	protected void buildFooterComponentButtons(ButtonBarBuilder bar) {
		cancelAction = new CancelAction();
		submitAction = new SubmitAction();

		bar.addGlue();
		bar.addButton(new Action[]{submitAction});
		bar.addRelatedGap();
		bar.addButton(new Action[]{cancelAction});
	}

	@Override
	protected JComponent buildMainComponent() {
		templateTree = new JXTree();
		templateTree.setCellRenderer(new NodeRenderer());
		// Placeholder root; init replaces the whole model.
		templateTree.setModel(new DefaultTreeModel(new Node(null, null)));
		templateTree.setRootVisible(false);
		templateTree.setToggleClickCount(1);
		templateTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		templateTree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {

			@Override
			public void valueChanged(TreeSelectionEvent e) {
				// Ignores selection changes while the tree is disabled, as setSelectedMessage does
				// during its programmatic selection.
				if (!templateTree.isEnabled()) {
					return;
				}

				TreePath selectionPath = templateTree.getSelectionPath();
				if (selectionPath == null) {
					return;
				}

				Node lastNode = (Node) selectionPath.getLastPathComponent();
				// Only message nodes can be submitted; account and folder nodes disable the
				// action.
				submitAction.setEnabled(lastNode.getMessage() != null);
			}
		});

		JScrollPane scrollPane = new JScrollPane(templateTree);
		scrollPane.setPreferredSize(new Dimension(500, 300));

		return scrollPane;
	}

	private void doSubmit() {
		submitted = true;
		this.setVisible(false);
	}

	/**
	 * Collapses everything, then expands the root and each account, so template folders are
	 * visible but their contents are not.
	 */
	private void expandDefault() {
		Node rootNode = (Node) templateTree.getModel().getRoot();
		templateTree.collapseAll();
		templateTree.expandPath(new TreePath(rootNode));
		for (int i = 0; i < rootNode.getChildCount(); i++) {
			Node childNode = (Node) rootNode.getChildAt(i);
			templateTree.expandPath(new TreePath(new Object[]{rootNode, childNode}));
		}
	}

	@Override
	protected String getDialogTitle() {
		if (!StringUtils.isBlank(dialogTitle)) {
			return dialogTitle.trim();
		} else {
			return StringUtils.capitalize(I18N.tr("select mail template"));
		}
	}

	@Override
	protected Icon getHeaderIcon() {
		return MailPlugin.getResourceIcon("folder_templates.png", 32);
	}

	protected String getHeaderInfo() {
		if (!StringUtils.isBlank(dialogInfo)) {
			return dialogInfo.trim();
		} else {
			return I18N.tr("Please select an e-mail template.");
		}
	}

	@Override
	protected String getHeaderTitle() {
		if (!StringUtils.isBlank(dialogTitle)) {
			return dialogTitle.trim();
		} else {
			return StringUtils.capitalize(I18N.tr("select mail template"));
		}
	}

	/**
	 * Returns the selected message.
	 *
	 * @return the message, or <code>NULL</code>
	 */
	private DbMailMessage getSelectedMessage() {
		TreePath selectionPath = templateTree.getSelectionPath();
		if (selectionPath == null) {
			return null;
		}

		Node lastNode = (Node) selectionPath.getLastPathComponent();
		return (lastNode != null) ? lastNode.getMessage() : null;
	}

	/**
	 * Returns the path to the message as chain of nodes.
	 *
	 * @param node the parent node, or <code>NULL</code> for root
	 * @param messageId the id of the template message
	 * @return the nodes, or <code>NULL</code>
	 */
	private List<Object> getSelectionPath(Node node, long messageId) {
		// Depth-first search in child order, where the first match wins. It returns the chain from
		// the given node down to the message node. For example, root, account, folder and message
		// give four entries.
		DbMailMessage nodeMessage = (node != null) ? node.getMessage() : null;
		if ((nodeMessage != null) && (nodeMessage.id == messageId)) {
			List<Object> path = new ArrayList<>();
			path.add(node);
			return path;
		}

		if (node != null) {
			for (int i = 0; i < node.getChildCount(); i++) {
				List<Object> childPath = getSelectionPath((Node) node.getChildAt(i), messageId);
				if ((childPath != null) && !childPath.isEmpty()) {
					List<Object> path = new ArrayList<>();
					path.add(node);
					path.addAll(childPath);
					return path;
				}
			}
		}

		return null;
	}

	/**
	 * Replaces the model. Remote IMAP accounts come first, then the local private account, then
	 * the shared ones. Remote accounts of other types are skipped.
	 */
	private void init(Connection con, DbMailMessageHandler msgHandler, MailHandler mailHandler) throws SQLException {
		Node rootNode = new Node(null, null);
		templateTree.setModel(new DefaultTreeModel(rootNode));

		for (DbMailAccount remoteAccount : mailHandler.getRemoteAccounts()) {
			AbstractMailReader.Type type = remoteAccount.getReaderType();
			if (AbstractMailReader.Type.IMAP.equals(type)) {
				addAccount(con, msgHandler, remoteAccount, mailHandler.getRootFolder(remoteAccount.id));
			}
		}

		DbMailAccount privateAccount = mailHandler.getLocalPrivateAccount();
		addAccount(con, msgHandler, privateAccount, mailHandler.getRootFolder(privateAccount.id));

		for (DbMailAccount sharedAccount : mailHandler.getLocalSharedAccounts()) {
			addAccount(con, msgHandler, sharedAccount, mailHandler.getRootFolder(sharedAccount.id));
		}

		templateTree.revalidate();
		templateTree.repaint();

		expandDefault();
	}

	private void setDialogInfo(String dialogInfo) {
		this.dialogInfo = dialogInfo;
	}

	private void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	/**
	 * Selects the template by unique message id.
	 *
	 * @param messageId the selected message id.
	 */
	private void setSelectedMessage(long messageId) {
		Node rootNode = (Node) templateTree.getModel().getRoot();

		templateTree.setEnabled(false);
		try {
			templateTree.clearSelection();

			// Ids below 1 mean no preselection.
			if (messageId < 1) {
				expandDefault();
				return;
			}

			List<Object> pathObjects = getSelectionPath(rootNode, messageId);
			if (pathObjects == null || pathObjects.isEmpty()) {
				expandDefault();
				return;
			}

			TreePath path = new TreePath(pathObjects.toArray(new Object[pathObjects.size()]));
			templateTree.expandPath(path);
			templateTree.addSelectionPath(path);
			submitAction.setEnabled(getSelectedMessage() != null);

		} finally {
			templateTree.setEnabled(true);
		}
	}

	/**
	 * Shows this dialog and returns the selected template.
	 *
	 * @param project the current project
	 * @param parent optional parent frame or dialog
	 * @return the selected template, or <code>NULL</code> if canceled
	 * @throws SQLException on database errors
	 */
	public static DbMailMessage showDialog(ImmoToolProject project, Window parent) throws SQLException {
		return showDialog(0, null, null, project, parent);
	}

	/**
	 * Shows this dialog and returns the selected template.
	 *
	 * @param selectedMessageId the initially selected message id
	 * @param project the current project
	 * @param parent optional parent frame or dialog
	 * @return the selected template, or <code>NULL</code> if canceled
	 * @throws SQLException on database errors
	 */
	public static DbMailMessage showDialog(long selectedMessageId, ImmoToolProject project, Window parent) throws SQLException {
		return showDialog(selectedMessageId, null, null, project, parent);
	}

	/**
	 * Shows this dialog and returns the selected template.
	 *
	 * @param dialogTitle the dialog title
	 * @param dialogInfo the dialog info text
	 * @param project the current project
	 * @param parent optional parent frame or dialog
	 * @return the selected template, or <code>NULL</code> if canceled
	 * @throws SQLException on database errors
	 */
	public static DbMailMessage showDialog(String dialogTitle, String dialogInfo, ImmoToolProject project, Window parent) throws SQLException {
		return showDialog(0, dialogTitle, dialogInfo, project, parent);
	}

	/**
	 * Shows this dialog and returns the selected template.
	 *
	 * @param selectedMessageId the initially selected message id
	 * @param dialogTitle the dialog title
	 * @param dialogInfo the dialog info text
	 * @param project the current project
	 * @param parent optional parent frame or dialog
	 * @return the selected template, or <code>NULL</code> if canceled
	 * @throws SQLException on database errors
	 */
	public static DbMailMessage showDialog(long selectedMessageId, String dialogTitle, String dialogInfo, ImmoToolProject project, Window parent) throws SQLException {
		MailHandler mailHandler = MailPlugin.getMailHandler();
		DbMailMessageHandler msgHandler = MailPlugin.getDbMailExtension().getMessageHandler();

		MailTemplateDialog dialog = null;
		try {
			// A Dialog or Frame parent becomes the owner; any other parent, including null, gives
			// a dialog with no owner.
			dialog = (parent instanceof Dialog) ? new MailTemplateDialog((Dialog) parent) : ((parent instanceof Frame) ? new MailTemplateDialog((Frame) parent) : new MailTemplateDialog((Frame) null));

			Connection con = null;
			try {
				con = project.getDbConnection();
				dialog.init(con, msgHandler, mailHandler);
			} finally {
				// The connection is closed before the dialog is shown, so the tree works only with
				// data already loaded.
				JdbcUtils.closeQuietly(con);
			}

			dialog.setSelectedMessage(selectedMessageId);
			// Re-layout happens only when a custom title or info text is given; otherwise the
			// defaults set in the constructor remain.
			if (!StringUtils.isBlank(dialogTitle) || !StringUtils.isBlank(dialogInfo)) {
				dialog.setDialogInfo(dialogInfo);
				dialog.setDialogTitle(dialogTitle);
				dialog.updateLocalization();
				dialog.pack();
			}

			dialog.setVisible(true);
			return dialog.submitted ? dialog.getSelectedMessage() : null;

		} finally {
			// Disposes the dialog in every case, including when loading fails.
			ImmoToolUtils.disposeRecursively(dialog);
		}
	}

	/**
	 * This action cancels the dialog.
	 */
	private class CancelAction extends AbstractI18nAction {

		public CancelAction() {
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_cancel.png", 16));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt) {
			MailTemplateDialog.this.doClose();
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(MailTemplateDialog.I18N.tr("cancel")));
			setShortDescription(MailTemplateDialog.I18N.tr("Close this window without saving modifications."));
		}

	}

	/**
	 * This action submits the selected template.
	 */
	private class SubmitAction extends AbstractI18nAction {

		public SubmitAction() {
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
			setEnabled(false);
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent evt) {
			MailTemplateDialog.this.doSubmit();
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(MailTemplateDialog.I18N.tr("submit")));
			setShortDescription(MailTemplateDialog.I18N.tr("Close this window and save modifications."));
		}

	}

	/**
	 * A tree node which represents all important hierarchy levels: mail accounts, mail folders and mail messages.
	 */
	private class Node extends DefaultMutableTreeNode {

		/**
		 * Reference to the represented account.
		 */
		private final DbMailAccount account;

		/**
		 * Reference to the represented folder.
		 */
		private final DbMailFolder folder;

		/**
		 * Reference to the represented message.
		 */
		private final DbMailMessage message;

		/**
		 * Creates an account node.
		 *
		 * @param account the account, or <code>NULL</code>
		 */
		private Node(DbMailAccount account) {
			this.account = account;
			this.folder = null;
			this.message = null;
		}

		/**
		 * Creates an folder node.
		 *
		 * @param account the account, or <code>NULL</code>
		 * @param folder the folder, or <code>NULL</code>
		 */
		private Node(DbMailAccount account, DbMailFolder folder) {
			this.account = account;
			this.folder = folder;
			this.message = null;
		}

		/**
		 * Creates an message node.
		 *
		 * @param account the account, or <code>NULL</code>
		 * @param folder the folder, or <code>NULL</code>
		 * @param message the message, or <code>NULL</code>
		 */
		private Node(DbMailAccount account, DbMailFolder folder, DbMailMessage message) {
			this.account = account;
			this.folder = folder;
			this.message = message;
		}

		public DbMailAccount getAccount() {
			return account;
		}

		public DbMailFolder getFolder() {
			return folder;
		}

		public DbMailMessage getMessage() {
			return message;
		}

		/**
		 * Returns the node type specific icon.
		 *
		 * @return the node icon, can be <code>NULL</code>
		 */
		public Icon getNodeIcon() {
			// Message is checked first because message nodes also carry their folder and account.
			if (message != null) {
				// E-mail template
				return MailPlugin.getResourceIcon("mail_new.png", 16);

			} else if (folder != null) {
				// Special folder type
				return (folder.specialType != null) ? folder.specialType.getSmallIcon() : MailPlugin.getResourceIcon("folder.png", 16);

			} else if (account != null) {
				// Account type
				return (account.type != null) ? account.type.getSmallIcon() : null;
			}

			return null;
		}

		/**
		 * Returns the node type specific title text.
		 *
		 * @return the node title
		 */
		public String getNodeText() {
			if (message != null) {
				// E-mail template
				return !StringUtils.isBlank(message.subject) ? message.subject.trim() : "???";

			} else if (folder != null) {
				// Special folder type
				return (folder.specialType != null) ? folder.specialType.getTranslation() : folder.name;

			} else if (account != null) {
				// Account type
				return "<html><b>" + StringEscapeUtils.escapeXml11(account.writeName()) + "</b></html>";
			}

			return "???";
		}

		/**
		 * Loads the hierarchy.
		 *
		 * @param con the connection to the database
		 * @param msgHandler the database message handler
		 * @throws SQLException on database errors
		 */
		public void load(Connection con, DbMailMessageHandler msgHandler) throws SQLException {
			// Only folder nodes load children; account, root and message nodes are skipped.
			if ((folder == null) || (message != null)) {
				return;
			}

			if (!folder.subFolders.isEmpty()) {
				// Sub folders
				TreeSet<DbMailFolder> subFolders = new TreeSet<>();
				subFolders.addAll(folder.subFolders);
				for (DbMailFolder f : subFolders) {
					Node subNode = new Node(account, f);
					subNode.load(con, msgHandler);
					// Subfolders without templates, directly or deeper, are left out, so empty
					// branches never appear.
					if (subNode.getChildCount() > 0) {
						this.add(subNode);
					}
				}
			}

			// Messages
			DbMailMessage[] messages = msgHandler.getMessagesFromFolder(con, folder.id);
			// Messages are sorted by trimmed, lower-cased subject. Duplicates get a numbered
			// suffix, so "Offer", "offer " and "OFFER" become "offer", "offer_1" and "offer_2".
			TreeMap<String, DbMailMessage> subjectMap = new TreeMap<>();
			for (DbMailMessage msg : messages) {
				String key = StringUtils.trimToEmpty(msg.subject).toLowerCase();
				for (int i = 0; subjectMap.containsKey(key); i++) {
					key = StringUtils.trimToEmpty(msg.subject).toLowerCase() + "_" + (i + 1);
				}
				subjectMap.put(key, msg);
			}

			for (DbMailMessage msg : subjectMap.values()) {
				this.add(new Node(account, folder, msg));
			}
		}

	}

	/**
	 * This node renderer assigns a node specific text and icon to each node.
	 */
	private static class NodeRenderer extends DefaultXTreeCellRenderer {

		@Override
		public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean sel, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
			final JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

			if (value instanceof Node) {
				final Node node = (Node) value;
				// Every node text is wrapped in html. If getNodeIcon returns null, the icon from
				// the superclass is kept.
				label.setText("<html>" + node.getNodeText() + "</html>");

				Icon icon = node.getNodeIcon();
				if (icon != null) {
					label.setIcon(icon);
				}
			}

			return label;
		}

	}

}
