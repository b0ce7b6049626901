/*
 * Builds a tree of every account's folders under a hidden root, shows it in an OK/Cancel dialog
 * and returns the picked folder, accepting only folders that hold messages. Accounts come in this
 * order: the local private account, the local shared accounts, then the remote accounts. Each
 * account with a root folder becomes a node named after the account.
 */
package com.jallalio.openestate.tool.mail.utils;

import com.jallalio.openestate.tool.mail.MailHandler;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Lets the user choose a folder, that holds messages, among the folders of all accounts.
 */
public final class MailFolderDialog {

    private MailFolderDialog() {
    }

    /**
     * Adds each sub folder as a child node and recurses depth first. The given folder itself gets
     * no node, and a null subFolders list ends the branch.
     */
    private static void addFolders(DefaultMutableTreeNode node, DbMailFolder folder) {
        if (folder.subFolders == null) {
            return;
        }
        for (DbMailFolder subFolder : folder.subFolders) {
            final DefaultMutableTreeNode child = new DefaultMutableTreeNode(subFolder);
            node.add(child);
            addFolders(child, subFolder);
        }
    }

    /**
     * @return the chosen folder, or null if the dialog was cancelled
     */
    public static DbMailFolder showDialog(String title, String text, MailHandler handler, Component parent) {
        final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        final List<DbMailAccount> accounts = new ArrayList<>();
        accounts.add(handler.getLocalPrivateAccount());
        for (DbMailAccount account : handler.getLocalSharedAccounts()) {
            accounts.add(account);
        }
        for (DbMailAccount account : handler.getRemoteAccounts()) {
            accounts.add(account);
        }
        for (DbMailAccount account : accounts) {
            // A null account, or one without a root folder, is left out of the tree.
            final DbMailFolder folder = (account != null) ? handler.getRootFolder(account.id) : null;
            if (folder != null) {
                final DefaultMutableTreeNode node = new DefaultMutableTreeNode(account.writeName());
                root.add(node);
                addFolders(node, folder);
            }
        }
        final JTree tree = new JTree(root);
        tree.setRootVisible(false);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // getRowCount() grows as rows expand, so the loop also reaches and expands nested rows,
        // leaving the whole tree open.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
        final JScrollPane pane = new JScrollPane(tree);
        pane.setPreferredSize(new Dimension(350, 300));
        final JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.add(new JLabel(text), BorderLayout.NORTH);
        panel.add(pane, BorderLayout.CENTER);
        // OK with no selection, with an account node, or with a folder that holds no messages
        // shows the dialog again. Only Cancel or closing the dialog ends the loop, and then null
        // is returned.
        while (JOptionPane.showConfirmDialog(parent, panel, title, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            final DefaultMutableTreeNode node = (tree.getSelectionPath() != null)
                    ? (DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent() : null;
            if (node != null && node.getUserObject() instanceof DbMailFolder
                    && ((DbMailFolder) node.getUserObject()).holdsMessages) {
                return (DbMailFolder) node.getUserObject();
            }
        }
        return null;
    }
}
