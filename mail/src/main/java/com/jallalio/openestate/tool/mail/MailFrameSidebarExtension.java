/*
 * Supplies the e-mail sidebar: a Swing tree of mail accounts and their folder hierarchies, a
 * context menu for each node, drag-and-drop moves of folders and messages, and a listener that
 * keeps the tree in step with the mail handler. The host first calls createComponent to build an
 * empty tree, then loadComponent to fill it from createTreeModel. It then calls register, which
 * stores the tree and its button in static fields and subscribes the listener, and unregister
 * clears both again. The transfer handler and the listener act only while such a tree is
 * registered. Tree nodes keep only ids and cached labels and load their account or folder through
 * the mail handler on demand.
 */
package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.extensions.FrameSidebarAdapter;
import com.jallalio.openestate.tool.gui.DefaultMenu;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerAdapter;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerExtension;
import com.jallalio.openestate.tool.mail.io.AbstractMailReader;
import com.jallalio.openestate.tool.utils.SidebarTree;
import com.jallalio.openestate.tool.utils.SidebarTreeCellRenderer;
import com.jallalio.openestate.tool.utils.SidebarTreeNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DropMode;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Registered with pf4j as an implementation of FrameSidebarExtension, which is how the host
 * application discovers this sidebar entry.
 */
@org.pf4j.Extension(points = com.jallalio.openestate.tool.extensions.FrameSidebarExtension.class)
public class MailFrameSidebarExtension extends FrameSidebarAdapter {

    // ------------------------------------------------------------------------
    // --- Class Variables ----------------------------------------------------
    // ------------------------------------------------------------------------
    private final static Logger LOGGER = LoggerFactory.getLogger(MailFrameSidebarExtension.class);
    /**
     * Translation lookup used for every menu label, title and tooltip built in this class.
     */
    private final static I18n I18N = I18nFactory.getI18n(MailFrameSidebarExtension.class);
    /**
     * Although the representation class is DbMailFolder, the data handed over under this flavor is
     * a Long array of folder ids, as produced by TreeNode.getTransferData and read back in
     * TreeTransferHandler.importData.
     */
    public final static DataFlavor MAIL_FOLDER_ID_FLAVOR = new DataFlavor(DbMailFolder.class, "mail folder ids");
    /**
     * Tree nodes never offer this flavor; importData reads a Long array of message ids under it
     * and unboxes it before asking the handler to move the messages.
     */
    public final static DataFlavor MAIL_MESSAGE_ID_FLAVOR = new DataFlavor(DbMailMessage.class, "mail message ids");
    /**
     * Each MENU_ constant names a position in the context menu; createActionMenu passes it to
     * loadMenu together with the collected addons right after building the matching section, in
     * ascending order of the constants.
     */
    public final static int MENU_BEGIN = 0;
    public final static int MENU_REFRESH = 1;
    public final static int MENU_LOOKUP = 2;
    public final static int MENU_COMPOSE = 3;
    public final static int MENU_SELECTION = 4;
    public final static int MENU_ELSE = 5;
    /**
     * MENU_ELSE_BEGIN to MENU_ELSE_END are loaded into the miscellaneous submenu, while MENU_ELSE
     * and MENU_END are loaded into the main menu only after that submenu has been attached.
     */
    public final static int MENU_ELSE_BEGIN = 6;
    public final static int MENU_ELSE_IMPORT_MESSAGE = 7;
    public final static int MENU_ELSE_IMPORT_ACCOUNT = 8;
    public final static int MENU_ELSE_END = 9;
    public final static int MENU_END = 10;

    // ------------------------------------------------------------------------
    // --- Class Variables ----------------------------------------------------
    // ------------------------------------------------------------------------
    /**
     * Stores the button which calls the sidebar.
     */
    private static AbstractButton currentSidebarButton = null;
    /**
     * Stores the currently displayed sidebar tree.
     */
    private static Tree currentSidebarTree = null;

    // ------------------------------------------------------------------------
    // --- Instance Variables -------------------------------------------------
    // ------------------------------------------------------------------------
    /**
     * A listener, that keeps the sidebar tree in sync with the mail handler.
     */
    private MailHandlerExtension mailListener = new MailListener();

    // ------------------------------------------------------------------------
    // --- Constructor --------------------------------------------------------
    // ------------------------------------------------------------------------
    public MailFrameSidebarExtension() {
        super();
    }
    
    /**
     * Add an account node with all subfolders of its root folder into a tree structure.
     * 
     * @param folder the account's root folder
     * @param parent the parent tree node
     */
    private static void addAccountNode(DbMailFolder folder, TreeNode parent) {
        // A null root folder adds nothing. The account node stores the root folder's id as its
        // folder id, so getFolder, drop checks and folder lookups treat an account node as its
        // root folder.
        if (folder == null)
            return;

        TreeNode node = new TreeNode(TreeNode.TYPE_ACCOUNT, folder.accountId, folder.id);
        parent.add(node);

        // The subfolders go through a TreeSet so they come out in DbMailFolder's natural order,
        // and any two that compare equal collapse into one. Because they arrive already sorted,
        // each one can simply be appended, which is why the recursion passes alwaysAdd as true.
        if ((folder.subFolders != null) && (!folder.subFolders.isEmpty())) {
            Set<DbMailFolder> set = new TreeSet<DbMailFolder>();
            set.addAll(folder.subFolders);
            for (DbMailFolder f : set) {
                // Recursive call to add all folders and its subfolders into the tree
                addFolderNode(f, node, true);
            }
        }
    }

    /**
     * Add subfolders into a tree structure for a selected folder.
     * 
     * @param folder a folder containing subfolders
     * @param parent the parent tree node
     */
    private static void addFolderNode(DbMailFolder folder, TreeNode parent, boolean alwaysAdd) {
        // Builds the node for one folder and recursively for all of its subfolders. With alwaysAdd
        // false, the node is placed among existing siblings by sort order instead of at the end;
        // the listener uses this when a single folder appears in an already built tree.
        if (folder == null)
            return;

        TreeNode node = new TreeNode(TreeNode.TYPE_FOLDER, folder.accountId, folder.id);
        // Finds the first sibling whose folder sorts after the new one and inserts before it. For
        // example, if the siblings are A and C and folder B is added, B does not sort before A,
        // then B sorts before C at i = 1, so B is inserted at index 1.
        if (!alwaysAdd) {
            int insertIndex = -1;
            for (int i = 0; i < parent.getChildCount(); i++) {
                TreeNode child = (TreeNode) parent.getChildAt(i);
                DbMailFolder f = child.getFolder();
                // Each sibling's folder is loaded through the mail handler for this comparison, so
                // the cost grows with the number of siblings.
                if (folder.compareTo(f)<0) {
                    insertIndex = i;
                    break;
                };
            }
            // An index of -1 means no sibling sorts after the new folder, so the node goes to the
            // end.
            if (insertIndex<0) {
                parent.add(node);
            } else {
                parent.insert(node, insertIndex);
            }
        } else {
            parent.add(node);
        }

        if ((folder.subFolders != null) && (!folder.subFolders.isEmpty())) {
            Set<DbMailFolder> set = new TreeSet<DbMailFolder>();
            set.addAll(folder.subFolders);
            for (DbMailFolder f : set) {
                // Recursive call to add all folders and its subfolders into the tree
                addFolderNode(f, node, true);
            }
        }
    }

    /**
     * Creates a context menu, which is appropriate for the selected mail account.
     * 
     * @param node a selected mail tree node
     * @return the context menu
     */
    private static JPopupMenu createActionMenu(final TreeNode node) {
        // The project supplies the current user for the write-permission check on accounts and is
        // the source of the addon collection.
        final ImmoToolProject proj = ImmoToolProject.getAppInstance();

        // Selected mail account (if available)
        final DbMailAccount selectedAccount;
        // A null node stands for the menu of the sidebar button itself, so every selection value
        // falls back to null or 0.
        selectedAccount = node != null ? node.getAccount() : null;

        // Selected mail account id (if available)
        final long selectedAccountId;
        // A value of 0 means no account is selected; it is passed unchanged to
        // MessageLookupAction.
        selectedAccountId = selectedAccount != null ? selectedAccount.id : 0;

        // Selected folder (if available)
        final DbMailFolder selectedFolder;
        selectedFolder = node != null ? node.getFolder() : null;

        // Selected folder id (if available)
        final long selectedFolderId;
        // A value of 0 means no folder is selected; it is passed unchanged to MessageImportAction
        // further down.
        selectedFolderId = selectedFolder != null ? selectedFolder.id : 0;

        // Load all addons for this frame
        final Collection addons = MailFrameSidebarExtension.getAddons(proj, MailFrameSidebarExtension.class);

        // Entries are added strictly in section order, and after each section loadMenu runs with
        // the matching MENU_ constant, so that addon items appear directly after that section.
        final JPopupMenu menu = new JPopupMenu();

        // Load menu-addon-subscriptions
        loadMenu(menu, MENU_BEGIN, node, addons);

        // ============================================================
        // Refresh tree
        {
            // Refresh, search and compose are always offered, whether or not a node is selected.
            Action action = new MailPlugin.SidebarRefreshAction();
            JMenuItem item = new JMenuItem(action);
            menu.add(item);
        }
        // Load menu-addon-subscriptions
        loadMenu(menu, MENU_REFRESH, node, addons);

        // ============================================================
        // Search messages
        {
            Action action = new MailPlugin.MessageLookupAction(selectedAccountId);
            JMenuItem item = new JMenuItem(action);
            menu.add(item);
        }
        // Load menu-addon-subscriptions
        loadMenu(menu, MENU_LOOKUP, node, addons);

        // ============================================================
        // Create new e-mail message
        {
            Action action = new MailPlugin.MessageWriteAction();
            JMenuItem item = new JMenuItem(action);
            menu.add(item);
        }
        // Load menu-addon-subscriptions
        loadMenu(menu, MENU_COMPOSE, node, addons);

        // Selected folder
        if (selectedFolder != null) {
            // The folder header reads as the translated word for folder followed by the folder
            // name, if that name is not empty.
            String title = StringUtils.capitalize(I18N.tr("folder"));
            if (!StringUtils.isEmpty(selectedFolder.name)) {
                title += " " + selectedFolder.name;
            }
            // The title is unescaped first so that existing entities are not escaped twice, then
            // shortened to at most 30 characters including the ellipsis, then escaped for the HTML
            // label. For example, a 40-character title becomes its first 27 characters plus "...".
            title = StringEscapeUtils.escapeXml11(
                StringUtils.abbreviate(
                StringEscapeUtils.unescapeHtml4(title), 30));
            JMenuItem mi = ImmoToolUtils.createMenuSeparator("<html>"+title+"</html>");
            menu.add(mi);
        }

        // ============================================================
        // Open selected folder
        if (selectedFolder != null) {
            // Only folders that hold messages can be opened in the folder view.
            if (selectedFolder.holdsMessages) {
                Action action = new MailPlugin.FolderViewAction(selectedFolderId, true, true);
                JMenuItem item = new JMenuItem(action);
                menu.add(item);
            }
        }

        // ============================================================
        // Add new folder
        if (selectedFolder != null) {
            // Subfolders can be created only inside folders that hold folders.
            if (selectedFolder.holdsFolders) {
                Action action = new MailPlugin.FolderAddAction(selectedFolderId);
                JMenuItem item = new JMenuItem(action);
                menu.add(item);
            }
        }

        // ============================================================
        // Rename selected folder
        if (selectedFolder != null) {
            // A parent id of 0 marks an account's root folder, which cannot be renamed.
            if (selectedFolder.parentFolderId > 0) {
                Action action = new MailPlugin.FolderRenameAction(selectedFolderId);
                JMenuItem item = new JMenuItem(action);
                menu.add(item);
            }
        }

        // ============================================================
        // Remove selected folder (neither root nor special folders)
        if (selectedFolder != null) {
            // Removal is offered only for non-root folders that have no special type, so root
            // folders and special folders such as the inbox stay in place.
            boolean can = selectedFolder.parentFolderId != 0;
            can = can && (selectedFolder.specialType == null);
            if (can) {
                Action action = new MailPlugin.FolderRemoveAction(selectedFolderId);
                JMenuItem item = new JMenuItem(action);
                menu.add(item);
            }
        }

        // ============================================================
        // Manage selected folder and its configuration
        if (selectedFolder != null) {
            // The localized text is set in updateLocalization. The submenu is attached only if at
            // least one option below ends up in it.
            JMenu manageMenu = new DefaultMenu() {
                @Override
                protected void updateLocalization() {
                    setText(I18N.tr("folder options"));
                }
            };

            // Special types can be changed only on folders of accounts that are not the local
            // private account, and only on folders directly below the root folder.
            if (!selectedAccount.isLocalPrivate()) {
                // The parent's parent id being below 1 means the parent is the account's root
                // folder.
                if ((selectedFolder.parentFolder != null) && (selectedFolder.parentFolder.parentFolderId < 1)) {
                    // Change folder's special type
                    // Only if folder holds messages and is a direct child of the root folder
                    if (selectedFolder.holdsMessages) {
                        JMenu specialMenu = new JMenu(StringUtils.capitalize(I18N.tr("special folder")));
                        // The ButtonGroup makes all special-type items and the "no special folder"
                        // item mutually exclusive, so exactly one radio item can appear selected.
                        ButtonGroup bg = new ButtonGroup();

                        for (DbMailFolder.SpecialType specialFolder : DbMailFolder.SpecialType.values()) {
                            // Display every single special folder type
                            JRadioButtonMenuItem specialItem = new JRadioButtonMenuItem(StringUtils.capitalize(specialFolder.getTranslation()));
                            specialItem.setIcon(specialFolder.getSmallIcon());
                            specialItem.addActionListener(new ActionListener() {

                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    MailHandler mailHandler = MailPlugin.getMailHandler();
                                    // The handler applies the change in the background. The whole
                                    // menu is rebuilt each time it opens, so the radio state
                                    // reflects the folder as it was loaded at that moment.
                                    mailHandler.setFolderSpecialTypeInBackground(selectedFolder, specialFolder);
                                }
                            });
                            bg.add(specialItem);
                            specialMenu.add(specialItem);

                            // When specialType is null, equals returns false for every type, and
                            // only the "no special folder" item below gets selected.
                            if (specialFolder.equals(selectedFolder.specialType)) {
                                // Display current selection for currently selected folder
                                specialItem.setSelected(true);
                            }
                        }

                        specialMenu.addSeparator();
                        JRadioButtonMenuItem specialItem = new JRadioButtonMenuItem(I18N.tr("no special folder"));
                        specialItem.addActionListener(new ActionListener() {

                            @Override
                            public void actionPerformed(ActionEvent e) {
                                MailHandler mailHandler = MailPlugin.getMailHandler();
                                mailHandler.setFolderSpecialTypeInBackground(selectedFolder, null);
                            }
                        });
                        bg.add(specialItem);
                        specialMenu.add(specialItem);
                        if (selectedFolder.specialType == null) {
                            // Display current selection for currently selected folder
                            specialItem.setSelected(true);
                        }

                        manageMenu.add(specialMenu);
                    }
                }
            }

            // The automatic retrieval toggle is offered only for non-root folders that hold
            // messages.
            if ((selectedFolder.parentFolderId > 0) && selectedFolder.holdsMessages) {
                // Change automatic retrieval flag
                JCheckBoxMenuItem retrievalItem = new JCheckBoxMenuItem(StringUtils.capitalize(I18N.tr("automatic retrieval")));
                retrievalItem.setSelected(selectedFolder.isAutoRetrieval);
                // The toggle is shown but disabled for the inbox, so the inbox's retrieval flag
                // cannot be changed from here.
                retrievalItem.setEnabled(!DbMailFolder.SpecialType.INBOX.equals(selectedFolder.specialType));
                retrievalItem.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent ae) {
                        MailHandler mailHandler = MailPlugin.getMailHandler();
                        // The new value is the negation of the flag as loaded when the menu was
                        // built, not as re-read at click time.
                        mailHandler.setFolderAutoRetrievalInBackground(selectedFolder, !selectedFolder.isAutoRetrieval);
                    }
                });
                manageMenu.add(retrievalItem);
            }

            if (manageMenu.getItemCount() > 0) {
                menu.add(manageMenu);
            }
        }

        // ===========================================================
        // Additional menu items depending on selected node in tree
        if (selectedAccount != null) {
            // Get name for selected account
            String name = StringUtils.trimToNull(selectedAccount.writeName());
            // Without a usable display name, the header falls back to the account id, for example
            // "Mail account #7".
            name = name != null ? StringUtils.capitalize(I18N.tr("mail account")) + " " + name : StringUtils.capitalize(I18N.tr("mail account")) + " #" + selectedAccount.id;
            // Unlike the folder header, the account header is cut hard at 30 characters with no
            // ellipsis, and the cut happens before unescaping and escaping, so the final label can
            // be longer than 30 characters once entities are escaped.
            if (name.length() > 30) {
                name = name.substring(0, 30);
            }
            name = StringEscapeUtils.escapeXml11(
                StringEscapeUtils.unescapeHtml4(name));

            // Add a separator, so we see the selected e-mail account
            JMenuItem mi = ImmoToolUtils.createMenuSeparator("<html>"+name+"</html>");
            menu.add(mi);

            // With edit permission the item always appears, but it is enabled only if the
            // account's permission grants write access to the current user; an account without a
            // permission object counts as read-only.
            if (MailPlugin.isUserAllowedTo(MailPermission.ACCOUNTS_EDIT)) {
                boolean isWriteable;
                if (selectedAccount.permission != null) {
                    isWriteable = selectedAccount.permission.canWrite(proj.getUser(), selectedAccount.ownerUserId, selectedAccount.ownerGroupId);
                } else {
                    isWriteable = false;
                }

                JMenuItem mailAccountItem = new JMenuItem(new MailPlugin.AccountSetupAction(selectedAccountId));
                mailAccountItem.setText(StringUtils.capitalize(I18N.tr("edit e-mail account")));
                mailAccountItem.setEnabled(isWriteable);
                menu.add(mailAccountItem);
            }

            if (MailPlugin.isUserAllowedTo(MailPermission.ACCOUNTS_EXPORT)) {
                JMenuItem mailAccountItem = new JMenuItem(new MailPlugin.AccountExportAction(selectedAccountId));
                mailAccountItem.setText(StringUtils.capitalize(I18N.tr("export e-mail account")));
                menu.add(mailAccountItem);
            }
        }
        // Load menu-addon-subscriptions
        loadMenu(menu, MENU_SELECTION, node, addons);

        // ===========================================================
        // Convenience functions and miscellaneous
        menu.addSeparator();

        // ===========================================================
        // Create new account
        if ((selectedAccount == null) && (selectedFolder == null)) {
            // A new account can be created only from the menu of the sidebar button, where there
            // is neither an account nor a folder.
            if (MailPlugin.isUserAllowedTo(MailPermission.ACCOUNTS_EDIT)) {
                menu.add(new JMenuItem(new MailPlugin.AccountSetupAction()));
            }
        }

        // ===========================================================
        // Misc actions menu
        final JMenu miscMenu = new JMenu();
        // The miscellaneous submenu collects import actions and the MENU_ELSE_ addon slots.
        miscMenu.setText(StringUtils.capitalize(I18N.tr("miscellaneous")));
        miscMenu.setToolTipText(I18N.tr("Further actions in the e-mail addon."));

        // ===========================================================
        // Load menu-addon-subscriptions
        loadMenu(miscMenu, MENU_ELSE_BEGIN, node, addons);

        // ===========================================================
        // Import an e-mail message
        {
            // Message import is always offered; with no folder selected it receives folder id 0.
            Action importMessageAction = new MailPlugin.MessageImportAction(selectedFolderId);
            miscMenu.add(new JMenuItem(importMessageAction));
        }
        // Load menu-addon-subscriptions
        loadMenu(miscMenu, MENU_ELSE_IMPORT_MESSAGE, node, addons);

        // ===========================================================
        // Import an e-mail account
        if (MailPlugin.isUserAllowedTo(MailPermission.ACCOUNTS_EDIT)) {
            Action importMailAccountAction = new MailPlugin.AccountImportAction();
            miscMenu.add(new JMenuItem(importMailAccountAction));
        }
        // Load menu-addon-subscriptions
        loadMenu(miscMenu, MENU_ELSE_IMPORT_ACCOUNT, node, addons);

        // Load menu-addon-subscriptions
        loadMenu(miscMenu, MENU_ELSE_END, node, addons);

        // Show miscellaneous menu (if not empty)
        if (miscMenu.getItemCount() > 0) {
            // The submenu is attached only if it has entries, which depends on permissions and
            // addons.
            menu.add(miscMenu);
        }

        // Load menu-addon-subscriptions
        loadMenu(menu, MENU_ELSE, node, addons);

        // Load menu-addon-subscriptions
        loadMenu(menu, MENU_END, node, addons);

        // A new menu is built on every call, so its entries and states reflect the current
        // selection and data.
        return menu;
    }

    @Override
    public JComponent createComponent() {
        // Builds a single-selection tree whose root stays hidden and whose only model is a
        // placeholder root; the real accounts arrive when loadComponent or the accountsWereLoaded
        // event replaces the model. Drops land on nodes rather than between them, so the drop
        // target is always an existing folder or account node.
        MailFrameSidebarExtension.Tree tree = new Tree();
        
        // Assign listeners to tree and its nodes
        tree.installDefaultListeners(true, true);

        // Hide tree's root
        tree.setRootVisible(false);

        // Add custom renderer to tree
        tree.setCellRenderer(new SidebarTreeCellRenderer());

        // Selects only single nodes
        tree.getSelectionModel().setSelectionMode(
            TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Initialize a tree model with root node
        tree.setModel(new DefaultTreeModel(new TreeNode()));
        
        // Announce that this tree can do drag operations.
        tree.setDragEnabled(true);
        // Configure the tree to receive drop operations.
        tree.setDropMode(DropMode.ON);
        // Assign the custom transfer handler.
        tree.setTransferHandler(new TreeTransferHandler());

        // Scroll to show new children on expansion
        tree.setScrollsOnExpand(true);

        return tree;
    }

    /**
     * Creates a tree model containing all mail accounts and their folders (if there are any).
     *
     * @return the model containing all mail folders
     */
    private static TreeModel createTreeModel() {
        // Create the root tree node.
        // It is the parent of all other tree nodes, but isn't intented to be visible itself.
        TreeNode root = new TreeNode();

        // Get the mail handler
        MailHandler mailHandler = MailPlugin.getMailHandler();

        // Without a mail handler the model holds only the empty root.
        if (mailHandler != null) {
            // Prepare mail accounts
            Set<DbMailAccount> accounts = new TreeSet<DbMailAccount>();
            // The TreeSet orders all accounts by DbMailAccount's natural order and merges any that
            // compare equal; the local private account is always included alongside remote and
            // shared accounts.
            accounts.addAll(Arrays.asList(mailHandler.getRemoteAccounts()));
            accounts.addAll(Arrays.asList(mailHandler.getLocalSharedAccounts()));
            accounts.add(mailHandler.getLocalPrivateAccount());

            // Add mail accounts and their subfolders into the tree
            for (DbMailAccount account : accounts) {
                // Remote accounts appear only if they are read over IMAP; other remote accounts
                // get no node, so events for their folders find no node and are ignored.
                if (account.isRemote()) {
                    AbstractMailReader.Type readerType = account.getReaderType();
                    if (!AbstractMailReader.Type.IMAP.equals(readerType)) {
                        // Only IMAP folders of remote accounts are shown
                        continue;
                    }
                }

                // An account without a root folder is logged and left out of the tree instead of
                // appearing as an empty node.
                DbMailFolder rootFolder = mailHandler.getRootFolder(account.id);
                if (rootFolder != null) {
                    addAccountNode(rootFolder, root);
                } else {
                    LOGGER.warn("Mail account #"+account.id+" does not have a root folder yet!");
                }
            }
        }

        return new DefaultTreeModel(root);
    }
    
    private static void expandAccountNodes(Tree pTree) {
        // Expands every top-level account node so that its direct folders become visible, while
        // deeper folders remain collapsed; a null tree is ignored.
        if (pTree == null) return;
        
        // Add nodes to a tree structure
        DefaultTreeModel model = (DefaultTreeModel) pTree.getModel();
        TreeNode root = (TreeNode) model.getRoot();

        // Iterate over all account nodes
        for (int i = 0; i < root.getChildCount(); i++) {
            TreeNode child = (TreeNode) root.getChildAt(i);
            // The path consists of the hidden root followed by the account node, which is the full
            // path Swing needs to expand a top-level node.
            pTree.expandPath(new TreePath(new Object[]{root,child}));
        }
    }

    public static AbstractButton getCurrentSidebarButton() {
        // Static, so it is shared by every instance of this extension; it is null while no sidebar
        // is registered.
        return currentSidebarButton;
    }

    public static Tree getCurrentSidebarTree() {
        // The tree that the transfer handler and the mail listener operate on; it is null while no
        // sidebar is registered.
        return currentSidebarTree;
    }

    @Override
    public Icon getIcon() {
        // The sidebar button uses the 32-pixel variant of the generic mail icon.
        return MailPlugin.getResourceIcon("mail_generic.png", 32);
    }

    @Override
    public JPopupMenu getMenu() {
        // With a null node the menu contains only the general actions: refresh, search, compose,
        // new account and the miscellaneous submenu.
        return MailFrameSidebarExtension.createActionMenu(null);
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("e-mails"));
    }

    @Override
    public String getTooltipText() {
        return I18N.tr("Manage mail accounts.");
    }

    @Override
    public void loadComponent(JComponent component) {
        // Replaces the whole model only if the component is this class's tree and a mail handler
        // exists, then expands the account nodes.
        if (component instanceof Tree && MailPlugin.getMailHandler() != null) {
            ((Tree) component).setModel(createTreeModel());
            expandAccountNodes((Tree) component);
        }
    }

    @Override
    public void register(JComponent component, AbstractButton button) {
        // The tree and its button are stored before the listener subscribes, so listener events
        // always find a tree to update; a component of any other type clears the stored sidebar
        // instead.
        if (component instanceof Tree) {
            setCurrentSidebar((Tree) component, button);
            
            // Listen to handler class
            MailPlugin.getMailHandler().addCustomListener(mailListener);
        } else {
            LOGGER.warn("An invalid mail tree was registered!");
            setCurrentSidebar(null, null);
        }
    }

    /**
     * Both fields are written together under the class lock so that the tree and its button change
     * as a pair.
     */
    private static synchronized void setCurrentSidebar(Tree pTree, AbstractButton pButton) {
        MailFrameSidebarExtension.currentSidebarTree = pTree;
        MailFrameSidebarExtension.currentSidebarButton = pButton;
    }

    @Override
    public void unregister() {
        // Clearing the tree first makes the listener's callbacks return early even before it is
        // removed from the handler.
        setCurrentSidebar(null, null);
        
        // Don't listen to handler class
        MailHandler mailHandler = MailPlugin.getMailHandler();
        // The listener is removed only if a handler still exists.
        if (mailHandler != null)
            mailHandler.removeCustomListener(mailListener);
    }

    // ------------------------------------------------------------------------
    // --- Inner Class --------------------------------------------------------
    // ------------------------------------------------------------------------
    public static class Tree extends SidebarTree {
        
        /**
         * The constructor is private, so trees are created only through createComponent.
         */
        private Tree() {
            super();
        }
        
        /**
         * Rejects a null folder or a folder not yet saved, meaning an id below 1. The new node is
         * appended as the last child of its parent folder rather than sorted, and none of the
         * folder's subfolders are added.
         */
        public void addFolder(DbMailFolder pFolder) {
            if (pFolder == null)
                throw new IllegalArgumentException("No folder was provided!");
            if (pFolder.id<1)
                throw new IllegalArgumentException("An unsaved folder was provided!");
            
            DefaultTreeModel model = (DefaultTreeModel) this.getModel();
            TreeNode root = this.getRootNode();
            if (root == null)
                return;
            
            TreeNode accountNode, parentNode;
            
            // The account is searched only among top-level nodes, and the parent folder only
            // within that account's subtree; either lookup failing is logged and nothing is
            // inserted.
            accountNode = lookupAccountNode(pFolder.accountId);
            if (accountNode == null) {
                LOGGER.warn("Can't find account #"+pFolder.accountId+" within mail tree!");
            } else {
                // If the parent id is the account's root folder, the account node itself matches,
                // because it carries the root folder's id.
                parentNode = lookupFolderNode(accountNode, pFolder.parentFolderId);
                if (parentNode == null) {
                    LOGGER.warn("Can't find parent folder #"+pFolder.parentFolderId+" for account #"+pFolder.accountId+" within mail tree!");
                } else {
                    TreeNode node = new TreeNode(TreeNode.TYPE_FOLDER, pFolder.accountId, pFolder.id);
                    // insertNodeInto notifies the model's listeners, so the tree shows the new
                    // node without a full reload.
                    model.insertNodeInto(node, parentNode, parentNode.getChildCount());
                }
            }
        }
        
        public TreeNode getRootNode() {
            // Returns whatever node the current model holds as its root, which is the hidden node
            // created by the default TreeNode constructor.
            return (TreeNode) this.getModel().getRoot();
        }
        
        /**
         * Scans top-level children only, skipping non-account nodes and loading each account
         * through the mail handler until the ids match; it returns null if none matches.
         */
        private TreeNode lookupAccountNode(long pAccountId) {
            TreeNode root = this.getRootNode();
            TreeNode node;
            DbMailAccount account;
            for (int i=0;i<root.getChildCount();i++) {
                node = (TreeNode) root.getChildAt(i);
                if (node.getType() != TreeNode.TYPE_ACCOUNT) continue;
                account = node.getAccount();
                if ((account != null) && (account.id == pAccountId)) {
                    return node;
                }
            }
            
            return null;
        }
        
        private TreeNode lookupFolderNode(long pFolderId) {
            // Searches the whole tree starting at the hidden root.
            return lookupFolderNode(this.getRootNode(), pFolderId);
        }
        
        /**
         * Depth-first search that checks a node before its children and returns the first node
         * whose loaded folder has the requested id. Nodes without a folder, such as the root with
         * folder id 0, never match but their children are still searched; each visited node loads
         * its folder through the handler.
         */
        private TreeNode lookupFolderNode(TreeNode pParentNode, long pFolderId) {
            if (pParentNode == null) return null;
            
            DbMailFolder folder;
            TreeNode node;
            
            folder = pParentNode.getFolder();
            if ((folder != null) && (folder.id == pFolderId)) {
                return pParentNode;
            };

            for (int i=0;i<pParentNode.getChildCount();i++) {
                node = (TreeNode) pParentNode.getChildAt(i);
                node = lookupFolderNode(node, pFolderId);
                if (node != null) {
                    return node;
                }
            }

            return null;
        }
        
        /**
         * Throws for ids below 1. It returns false if the model has no root or no node carries the
         * folder, and true once the node has been removed.
         */
        public boolean removeFolder(long pFolderId) {
            // Valid input parameter?
            if (pFolderId<1) {
                throw new IllegalArgumentException("An invalid folder-id was provided!");
            }
            
            DefaultTreeModel model = (DefaultTreeModel) this.getModel();
            TreeNode root = this.getRootNode();
            if (root == null)
                return false;

            TreeNode node = this.lookupFolderNode(root, pFolderId);
            if (node != null) {
                // removeFolder removes the node together with its whole subtree and notifies the
                // model's listeners.
                model.removeNodeFromParent(node);
                return true;
            } else {
                return false;
            }
        }
    }
    
    // ------------------------------------------------------------------------
    // --- Inner Class --------------------------------------------------------
    // ------------------------------------------------------------------------
    public static class TreeNode extends SidebarTreeNode implements Transferable {

        // ------------------------------------------------------------------------
        // --- Class Variables ----------------------------------------------------
        // ------------------------------------------------------------------------
        public final static int TYPE_ROOT = 0;
        /**
         * Account nodes carry the account id plus the id of the account's root folder, while
         * folder nodes carry their own folder id; the root node carries 0 for both.
         */
        public final static int TYPE_ACCOUNT = 1;
        public final static int TYPE_FOLDER = 2;

        // ------------------------------------------------------------------------
        // --- Instance Variables -------------------------------------------------
        // ------------------------------------------------------------------------
        /**
         * The node type. For example, <code>TYPE_ACCOUNT</code> or <code>TYPE_FOLDER</code>.
         */
        private int type;
        /**
         * Stores the account id, that contains the current folder or message.
         */
        private long accountId;
        /**
         * Stores the account's type.
         */
        private DbMailAccount.Type accountType;
        /**
         * Stores the database primary key for the folder.
         */
        private long folderId;
        /**
         * Stores the folder's special type (if it's supported).
         */
        private DbMailFolder.SpecialType folderSpecialType;
        /**
         * Stores the text for a node.
         */
        private String text;

        // ------------------------------------------------------------------------
        // --- Constructor --------------------------------------------------------
        // ------------------------------------------------------------------------
        private TreeNode() {
            // The root node does not call build, so it caches no text, icon or special type.
            super();
            this.type = TYPE_ROOT;
            this.accountId = 0;
            this.folderId = 0;
            this.text = null;
            this.accountType = null;
            this.folderSpecialType = null;
        }

        /**
         * build runs once here, and the cached text and types stay as they are until update is
         * called.
         */
        private TreeNode(int pType, long pAccountId, long pFolderId) {
            this.type = pType;
            this.accountId = pAccountId;
            this.folderId = pFolderId;
            build();
        }

        // ------------------------------------------------------------------------
        // --- Class-/Instance Methods
        // ------------------------------------------------------------------------
        /**
         * Caches type, escaped name and special type of the referenced account or folder.
         */
        private void build() {
            // Loads the referenced account or folder once and caches what rendering needs: the
            // account type for the icon, the special type for icon and label, and the name already
            // escaped for HTML.
            if (type == TYPE_ACCOUNT) {
                // Cache account's type
                DbMailAccount account = getAccount();
                this.accountType = account != null ? account.type : null;

                // Cache account's name
                text = account != null ? account.name : null;
                // A missing or blank name becomes "???"; otherwise the name is trimmed. In both
                // cases the result is escaped for XML so it can be embedded in markup.
                text = text != null && !StringUtils.isBlank(text) ? text.trim() : "???";
                text = StringEscapeUtils.escapeXml11(text);

                // Not relevant for accounts
                this.folderSpecialType = null;
            } else if (type == TYPE_FOLDER) {
                // A folder that cannot be loaded leaves folderSpecialType null, so its label falls
                // back to "???".
                DbMailFolder folder = getFolder();

                // Cache folders' special type
                this.folderSpecialType = folder != null ? folder.specialType : null;

                // Cache folder's name
                if (this.folderSpecialType != null) {
                    // Here, we use translation of special folder instead of real folder's name
                    text = null;
                } else {
                    // No translation available for this folder
                    text = folder != null ? folder.name : null;
                    text = text != null && !StringUtils.isBlank(text) ? text.trim() : "???";
                    text = StringEscapeUtils.escapeXml11(text);
                }

                // Not relevant for folders
                this.accountType = null;
            } else {
                // Any other type, in practice the root, clears all caches.
                this.text = null;
                this.accountType = null;
                this.folderSpecialType = null;
            }
        }

        /**
         * Only folder nodes react. pForce is forwarded to FolderViewAction, and a folder id of 0
         * opens nothing.
         */
        @Override
        public void doShow(boolean pForce) {
            // Switch for selected tree node type
            switch (this.getType()) {
                case TreeNode.TYPE_FOLDER:
                    if (folderId>0)
                        new MailPlugin.FolderViewAction(folderId, true, pForce).actionPerformed(null);
                    break;
            }
        }

        /**
         * Load the corresponding account for this sidebar node from database.
         * 
         * @return the database entity
         */
        public DbMailAccount getAccount() {
            // Loads the account again on every call and caches nothing. Failures are logged and
            // produce null, just as an id of 0 or a missing handler does.
            MailHandler mailHandler = MailPlugin.getMailHandler();

            try {
                return accountId > 0 && mailHandler != null ? mailHandler.getAccount(accountId) : null;
            } catch (Exception ex) {
                LOGGER.warn("Can't load account #" + accountId + "!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }

            return null;
        }

        /**
         * Load the corresponding folder for this tree node from database.
         * 
         * @return the database entity
         */
        public DbMailFolder getFolder() {
            // Loads the folder again on every call. For an account node this yields its root
            // folder; failures are logged and produce null.
            MailHandler mailHandler = MailPlugin.getMailHandler();

            try {
                return folderId > 0 && mailHandler != null ? mailHandler.getFolder(folderId) : null;
            } catch (Exception ex) {
                LOGGER.warn("Can't load folder #" + folderId + "!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }

            return null;
        }

        @Override
        public JPopupMenu getMenu() {
            return MailFrameSidebarExtension.createActionMenu(this);
        }

        @Override
        public Icon getNodeIcon() {
            // Icons are chosen from cached values only, so rendering does not touch the mail
            // handler.
            Icon resIcon;

            switch (type) {
                case TYPE_FOLDER:
                    // Special folders use their type's own icon, and ordinary folders use the
                    // 16-pixel generic folder icon.
                    if (folderSpecialType != null) {
                        resIcon = folderSpecialType.getSmallIcon();
                    } else {
                        resIcon = MailPlugin.getResourceIcon("folder.png", 16);
                    }
                    return resIcon;
                case TYPE_ACCOUNT:
                    // Account nodes without a cached type render without an icon.
                    resIcon = accountType != null ? accountType.getSmallIcon() : null;
                    return resIcon;
                default:
                    return null;
            }
        }

        @Override
        public String getNodeText() {
            // Builds the label each time the node is rendered; account names and ordinary folder
            // names come from the cache, but the unseen counter is queried fresh.
            MailHandler mailHandler = MailPlugin.getMailHandler();

            // Temporary variables
            String result = null;
            int count = 0;
            String username;

            // Switch for selected tree node type
            switch (type) {
                case TYPE_ACCOUNT:
                    // The local private account shows a name computed at render time instead of
                    // the cached one.
                    if (DbMailAccount.Type.LOCAL_PRIVATE.equals(accountType)) {
                        // Result may differ, depending on user's name as username
                        username = DbMailAccount.writeNameOfLocalPrivateAccount();
                        return title(username);
                    } else {
                        // Falls back to the account id if the cached text is blank.
                        result = !StringUtils.isBlank(text) ? text : I18N.tr("mail account") + " #" + accountId;
                        return title(result);
                    }
                // Special folders are labelled with their escaped translation, and ordinary
                // folders with their capitalized, already escaped cached name.
                case TYPE_FOLDER:
                    // The cached text is already escaped
                    result = folderSpecialType != null
                            ? StringEscapeUtils.escapeXml11(StringUtils.capitalize(folderSpecialType.getTranslation()))
                            : StringUtils.trimToNull(StringUtils.capitalize(text));
                    // Fallback, if there is no result
                    if (StringUtils.isBlank(result)) {
                        // If no label can be produced, "???" is shown and the counter lookup is
                        // skipped.
                        return "???";
                    }

                    // Any failure while reading the counter is logged and treated as 0, so the
                    // label still renders without a count.
                    try {
                        // How many unseen messages are inside this folder?
                        count = folderId > 0 && mailHandler != null ? mailHandler.getUnseenMessageCount(folderId) : 0;
                    } catch (Exception ex) {
                        LOGGER.warn("Can't load unseen message counter for folder #" + folderId + "!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        count = 0;
                    }

                    // Display unseen counter behind folder name
                    if (count > 0) {
                        // A folder with unseen messages is shown in bold with the count; for
                        // example, "Inbox" with 3 unseen messages becomes "<strong>Inbox
                        // (3)</strong>".
                        result = "<strong>" + result + " (" + count + ")</strong>";
                    }

                    return result;
                default:
                    return null;
            }
        }

        @Override
        public String getNodeTooltip() {
            // Show more info, if available
            switch (this.type) {
                case TYPE_ACCOUNT:
                    if (DbMailAccount.Type.LOCAL_PRIVATE.equals(this.accountType)) {
                        // Only local private and local shared accounts get a tooltip; remote
                        // accounts and folders get none.
                        return I18N.tr("This account contains your downloaded personal e-mails.");
                    } else if (DbMailAccount.Type.LOCAL_SHARED.equals(this.accountType)) {
                        return I18N.tr("This account contains downloaded e-mails, that may be shared with other users.");
                    }
                    return null;
                default:
                    return null;
            }
        }

        @Override
        public Object getTransferData(DataFlavor pFlavor) throws UnsupportedFlavorException, IOException {
            // Returns a one-element Long array with this node's folder id, or null for non-folder
            // nodes. Any flavor other than the folder flavor is rejected with an exception.
            if (MAIL_FOLDER_ID_FLAVOR.equals(pFlavor)) {
                if (this.type == TYPE_FOLDER) {
                    return new Long[] { folderId };
                } else {
                    return null;
                }
            } else {
                throw new UnsupportedFlavorException(pFlavor);
            }
        }

        @Override
        public DataFlavor[] getTransferDataFlavors() {
            // Only folder nodes offer data, so account nodes, which are root folders, cannot be
            // dragged.
            if (this.type == TYPE_FOLDER) {
                return new DataFlavor[]{MAIL_FOLDER_ID_FLAVOR};
            } else {
                return new DataFlavor[]{};
            }
        }

        public int getType() {
            return type;
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor pFlavor) {
            // Serves as the drop-target test in canImport: an account or folder node accepts
            // folder ids if its folder holds folders, and message ids if its folder holds
            // messages.
            switch (this.type) {
                case TYPE_ACCOUNT:
                case TYPE_FOLDER:
                    break;
                default:
                    return false;
            };
            
            // For an account node this loads the root folder, so drops onto an account behave like
            // drops onto its root folder.
            DbMailFolder folder = getFolder();
                        
            if (MAIL_FOLDER_ID_FLAVOR.equals(pFlavor)) {
                return folder != null && folder.holdsFolders;
            } else if (MAIL_MESSAGE_ID_FLAVOR.equals(pFlavor)) {
                return folder != null && folder.holdsMessages;
            } else {
                return false;
            }
        }
        
        /**
         * Refreshes the caches from the current database state; the caller must then fire
         * nodeChanged so the tree repaints the node.
         */
        public void update() {
            build();
        }
    }
    
    /**
     * Moves folders or messages dropped on a node of the registered tree by calling the mail
     * handler. The tree itself is updated later through the listener's events.
     */
    private static class TreeTransferHandler extends TransferHandler {
        
        public TreeTransferHandler() {
            super();
        }
        
        @Override
        public boolean canImport(TransferHandler.TransferSupport pSupport) {
            // Rejects every transfer while no sidebar tree is registered.
            if (currentSidebarTree == null) return false;
            
            // Check for valid data-flavor
            if (!pSupport.isDataFlavorSupported(MAIL_FOLDER_ID_FLAVOR) && !pSupport.isDataFlavorSupported(MAIL_MESSAGE_ID_FLAVOR)) {
                return false;
            }
            
            TreePath tp;
            // A drop targets the node under the cursor; a non-drop transfer such as a paste
            // targets the selected node instead.
            if (pSupport.isDrop()) {
                JTree.DropLocation dl = (JTree.DropLocation) pSupport.getDropLocation();
                tp = dl.getPath();
            } else {
                tp = currentSidebarTree.getSelectionPath();
            }
            if (tp == null) return false;
            
            TreeNode targetNode = (TreeNode) tp.getLastPathComponent();
            if (targetNode == null) return false;

            DbMailFolder targetFolder;
            
            // Check which data-flavor it is
            DataFlavor[] flavors = pSupport.getDataFlavors();
            // The first offered flavor that the target node supports decides. Message flavors are
            // accepted as soon as the node supports them, and folder flavors after the cycle check
            // below; if no offered flavor is supported, the import is refused.
            for (DataFlavor flavor : flavors) {
                // Check for correct data-flavor
                if (!targetNode.isDataFlavorSupported(flavor)) continue;

                if (MAIL_FOLDER_ID_FLAVOR.equals(flavor)) {
                    try {
                        // Load target folder
                        targetFolder = targetNode.getFolder();
                        if (targetFolder != null) {
                            Long[] data = (Long[]) pSupport.getTransferable().getTransferData(flavor);
                            // getParents gives the target's ancestors. A dragged folder is refused
                            // if it is the target itself or one of those ancestors; for example,
                            // dragging folder 5 onto folder 9 whose ancestors are 1 and 5 is
                            // refused.
                            List<DbMailFolder> targetParents = targetFolder.getParents();

                            // Don't move a folder into itself or into one of it's subfolders
                            if (!targetParents.isEmpty()) {
                                for (Long d : data) {
                                    // A folder can't be moved into itself
                                    if (d.longValue() == targetFolder.id) return false;

                                    // We might be trying to move a folder into one of it's subfolders
                                    for (DbMailFolder parentFolder : targetParents) {
                                        // Accept operation, if the selected folder is not a parent path's folder
                                        if (parentFolder.id == d.longValue()) return false;
                                    }
                                }
                            }
                        };
                    } catch (Exception ex) {
                        // Can't check or validate target folder node
                        LOGGER.warn("Can't check target folder node!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
                
                return true;
            }

            return false;
        }

        @Override
        protected Transferable createTransferable(JComponent pSrc) {
            // Check the kind of component
            if (pSrc instanceof Tree) {
                // The selected node itself serves as the Transferable; with single selection it
                // always carries exactly one folder id.
                Tree tree = (Tree) pSrc;
                TreePath path = tree.getSelectionPath();
                return path != null ? (TreeNode) path.getLastPathComponent() : null;
            } else {
                // Source component is invalid
                return null;
            }
        }

        @Override
        protected void exportDone(JComponent pSrc, Transferable pData, int pAction) {
        }

        @Override
        public int getSourceActions(JComponent pSrc) {
            // Only moves are supported; copying is not.
            return TransferHandler.MOVE;
        }

        @Override
        public boolean importData(TransferHandler.TransferSupport pSupport) {
            // If we can't import, don't try to import
            if (!canImport(pSupport)) return false;
            
            // The target path is determined again, in the same way as in canImport.
            TreePath tp;
            if (pSupport.isDrop()) {
                JTree.DropLocation dl = (JTree.DropLocation) pSupport.getDropLocation();
                tp = dl.getPath();
            } else {
                tp = currentSidebarTree.getSelectionPath();
            }
            if (tp == null) return false;
            
            TreeNode targetNode = (TreeNode) tp.getLastPathComponent();
            // For an account node this is its root folder's id, so folders and messages dropped on
            // an account land in the root folder.
            Long targetFolderId = targetNode.folderId;
            
            MailHandler mailHandler = MailPlugin.getMailHandler();

            // If a transfer offers both flavors, the folder flavor is handled and message ids are
            // ignored.
            if (pSupport.isDataFlavorSupported(MAIL_FOLDER_ID_FLAVOR)) {
                //
                // Import folders into target folder
                //
                
                DbMailFolder fromFolder, targetFolder;
                
                try {
                    Long[] data = (Long[]) pSupport.getTransferable().getTransferData(MAIL_FOLDER_ID_FLAVOR);
                    if (ArrayUtils.isEmpty(data)) return false;
                    for (Long d : data) {
                        // Each dragged folder and the target folder are loaded by id. The move
                        // itself runs in the background, and a failure loading either one aborts
                        // the remaining moves and returns false.
                        fromFolder = mailHandler.getFolder(d);
                        targetFolder = mailHandler.getFolder(targetFolderId);
                        
                        // The tree is not changed here; it follows once the handler reports
                        // folderWasMoved.
                        MailPlugin.getMailHandler().moveFolderInBackground(fromFolder, targetFolder);
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't find folder to move!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    return false;
                }

                return true;
            } else if (pSupport.isDataFlavorSupported(MAIL_MESSAGE_ID_FLAVOR)) {
                //
                // Import message(s) into target folder
                //
                
                DbMailFolder targetFolder;
                
                try {
                    // All message ids go to the handler in one call, unboxed to a primitive array;
                    // an empty or missing array is rejected.
                    Long[] data = (Long[]) pSupport.getTransferable().getTransferData(MAIL_MESSAGE_ID_FLAVOR);
                    if (ArrayUtils.isEmpty(data)) return false;

                    targetFolder = mailHandler.getFolder(targetFolderId);
                    MailPlugin.getMailHandler().moveMessagesInBackground(ArrayUtils.toPrimitive(data), targetFolder);
                } catch (Exception ex) {
                    LOGGER.warn("Can't find message to move!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    return false;
                }

                return true;
            }
            
            return false;
        }
    }
    
    // ------------------------------------------------------------------------
    // --- Inner Class --------------------------------------------------------
    // ------------------------------------------------------------------------
    private static class MailListener extends MailHandlerAdapter {

        @Override
        public void accountsWereLoaded() {
            // Every event is ignored while no sidebar tree is registered.
            if (currentSidebarTree == null) return;

            // Rebuilds the whole model later on the Swing event thread, then expands the accounts,
            // without waiting for the rebuild to finish.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    currentSidebarTree.setModel(createTreeModel());
                    expandAccountNodes(currentSidebarTree);
                    currentSidebarTree.repaint();
                }
            });
        }

        @Override
        public void accountsWereUnloaded() {
            if (currentSidebarTree == null) return;

            // Swaps in an empty root so that no nodes of unloaded accounts remain visible.
            TreeNode emptyRoot = new TreeNode();
            currentSidebarTree.setModel(new DefaultTreeModel(emptyRoot));
            currentSidebarTree.expandPath(new TreePath(emptyRoot));
        }

        @Override
        public void folderWasAdded(final DbMailFolder folder) {
            // Null folders and an unregistered tree are ignored.
            if (currentSidebarTree == null)
                return;
            if (folder == null)
                return;
                        
            try {
                // invokeAndWait blocks the calling thread until the tree has changed on the Swing
                // event thread; any exception is logged and the tree stays as it was.
                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public void run() {
                        // If the parent folder has no node, for example because it belongs to an
                        // account that is not shown, nothing happens.
                        TreeNode node = currentSidebarTree.lookupFolderNode(folder.parentFolderId);
                        if (node != null) {
                            // Inserts the folder in sort order together with all of its
                            // subfolders, then announces the structural change and expands the
                            // parent so the new folder is visible.
                            addFolderNode(folder, node, false);
                            ((DefaultTreeModel)currentSidebarTree.getModel()).nodeStructureChanged(node);
                            currentSidebarTree.expandPath(new TreePath(node.getPath()));
                        }
                    }
                });
            } catch (Exception ex) {
                // Can't import into tree
                LOGGER.warn("Can't add folder into tree!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        @Override
        public void folderWasMoved(final DbMailFolder pFolder, long pOldParentFolderId, final long pNewParentFolderId) {
            if (currentSidebarTree == null)
                return;
            if (pFolder == null)
                return;
            // Moves involving an id below 1 are ignored.
            if ((pOldParentFolderId<1)||(pNewParentFolderId<1))
                return;
                
            try {
                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public void run() {
                        // The old node is removed wherever it sits, and then the folder and its
                        // subfolders are rebuilt in sort order under the new parent. If the new
                        // parent has no node, the folder simply disappears from the tree.
                        currentSidebarTree.removeFolder(pFolder.id);
                        TreeNode node = currentSidebarTree.lookupFolderNode(pNewParentFolderId);
                        if (node != null) {
                            addFolderNode(pFolder, node, false);
                            ((DefaultTreeModel)currentSidebarTree.getModel()).nodeStructureChanged(node);
                            currentSidebarTree.expandPath(new TreePath(node.getPath()));
                        }
                    }
                });
            } catch (Exception ex) {
                // Can't import into tree
                LOGGER.warn("Can't update tree!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        @Override
        public void folderWasRemoved(final long pFolderId) {
            if (currentSidebarTree == null)
                return;
            if (pFolderId<1)
                return;
            
            try {
                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public void run() {
                        // A folder without a node is ignored, because removeFolder then returns
                        // false.
                        currentSidebarTree.removeFolder(pFolderId);
                    }
                });
            } catch (Exception ex) {
                LOGGER.warn("Can't add folder into tree!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        @Override
        public void folderWasUpdated(DbMailFolder pFolder) {
            if (currentSidebarTree == null)
                return;
            if (pFolder == null)
                return;
            
            // Update only folder's node within tree
            updateFolderNode(pFolder.id);
        }

        @Override
        public void messageMarkedSeen(DbMailMessage pDbMessage) {
            if (currentSidebarTree == null)
                return;
            if (pDbMessage == null)
                return;
            
            // Update only folder's node within tree
            updateFolderNode(pDbMessage.folderId);
        }

        @Override
        public void messageWasMoved(final DbMailMessage pDbMessage, final long pOldFolderId, final long pNewFolderId) {
            if (currentSidebarTree == null)
                return;
            if (pDbMessage == null)
                return;
            // Moves involving a folder id below 1 are ignored.
            if ((pOldFolderId<1)||(pNewFolderId<1))
                return;
                
            try {
                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public void run() {

                        // Model of the sidebar tree
                        DefaultTreeModel model = (DefaultTreeModel) currentSidebarTree.getModel();

                        // Lookup for old folder's node
                        TreeNode node = currentSidebarTree.lookupFolderNode(pOldFolderId);
                        // Both the source and the destination folder are refreshed, since each
                        // one's unseen counter may change.
                        if (node != null) {
                            node.update();
                            model.nodeChanged(node);
                        }

                        // Lookup for new folder's node
                        node = currentSidebarTree.lookupFolderNode(pNewFolderId);
                        if (node != null) {
                            node.update();
                            model.nodeChanged(node);
                        }
                    }
                });
            } catch (Exception ex) {
                LOGGER.warn("Can't update folder in tree!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        @Override
        public void messageWasAdded(DbMailMessage pDbMessage) {
            if (currentSidebarTree == null)
                return;
            if (pDbMessage == null)
                return;
            // Only unseen messages affect the counter shown in the label, so seen messages are
            // ignored.
            if (pDbMessage.isSeen)
                return;
                        
            updateFolderNode(pDbMessage.folderId);
        }

        @Override
        public void messageWasFound(DbMailMessage pDbMessage) {
            if (currentSidebarTree == null)
                return;
            if (pDbMessage == null)
                return;
            if (pDbMessage.isSeen)
                return;
                        
            // Same rule as for added messages: only unseen messages change the counter.
            updateFolderNode(pDbMessage.folderId);
        }

        @Override
        public void messageWasRemoved(long pDbMessageId, long pOldFolderId) {
            if (currentSidebarTree == null)
                return;
            if (pOldFolderId<1)
                return;
                        
            // The folder the message was removed from is refreshed, whether or not the message had
            // been seen.
            updateFolderNode(pOldFolderId);
        }

        @Override
        public void messageWasUpdated(DbMailMessage pDbMessage) {
            if (currentSidebarTree == null)
                return;
            if (pDbMessage == null)
                return;
            if (pDbMessage.isSeen)
                return;
                        
            // Updates that leave the message seen are ignored, because seen messages are handled
            // by messageMarkedSeen.
            updateFolderNode(pDbMessage.folderId);
        }

        /**
         * Refreshes a single folder label on the Swing event thread and waits for it to finish;
         * errors are logged.
         */
        private void updateFolderNode(final long pFolderId) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public void run() {
                        // Lookup for folder's node
                        TreeNode node = currentSidebarTree.lookupFolderNode(pFolderId);
                        // Folders of accounts, that are not shown in the tree, have no node
                        if (node == null)
                            return;
                        // Reloads the folder's name and special type into the node's caches.
                        node.update();

                        // Update only folder's node within tree
                        DefaultTreeModel model = (DefaultTreeModel) currentSidebarTree.getModel();
                        // nodeChanged repaints the node, and getNodeText queries the current
                        // unseen counter during that repaint.
                        model.nodeChanged(node);
                    }
                });
            } catch (Exception ex) {
                // Can't update folder in tree
                LOGGER.warn("Can't update folder in tree!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }
}
