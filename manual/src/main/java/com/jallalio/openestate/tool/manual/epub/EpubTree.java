/*
 * Shows the current book's table of contents as a sidebar tree and keeps it in step with a shared
 * EpubNavigation. A book change replaces the whole model. A navigation from elsewhere selects the
 * matching node, and clicking a node navigates with the tree as sender, so the tree skips its own
 * events instead of reselecting. Without a book the model holds only an empty placeholder root.
 */
package com.jallalio.openestate.tool.manual.epub;

import com.jallalio.openestate.tool.utils.SidebarTree;
import com.jallalio.openestate.tool.utils.SidebarTreeCellRenderer;
import com.jallalio.openestate.tool.utils.SidebarTreeNode;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.melririo.core.spec.navigation.control.Contents;
import org.melririo.core.spec.navigation.entity.Content;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tree to visualize book content.
 */
public class EpubTree extends SidebarTree implements EpubNavigation.Listener {

    private static final Logger LOGGER = LoggerFactory.getLogger(EpubTree.class);
    private static final I18n I18N = I18nFactory.getI18n(EpubTree.class);

    private final EpubNavigation navigation;

    public EpubTree(EpubNavigation navigation) {
        // Init and store navigation
        this.navigation = navigation;
        // The navigation keeps only a weak reference, so the tree has to stay reachable through
        // its scroll pane to keep receiving events.
        this.navigation.addListener(this);
        // Init the tree
        setRootVisible(true);
        setCellRenderer(new SidebarTreeCellRenderer());
        // Built from whatever book the navigation holds now; a navigation created without a book
        // gives the placeholder root.
        setModel(buildModel());
        // Init the managing listeners
        installDefaultListeners(true, true);
    }

    @Override
    public void bookChanged(EpubNavigation.Event event) {
        // Disable the tree while updating
        boolean enabled = isEnabled();
        setEnabled(false);
        try {
            // Set new model
            setModel(buildModel());
        } finally {
            // Restore previous state
            setEnabled(enabled);
        }
    }

    /**
     * The first top-level entry becomes the root and the later top-level entries become its
     * children, after its own sub-entries. For example, [Cover with child X, Ch1, Ch2] gives the
     * root Cover with children X, Ch1 and Ch2.
     */
    private DefaultTreeModel buildModel() {
        // Obtain book contents
        EpubBook book = navigation.getBook();
        Contents contents = book != null ? book.getContents() : null;
        // Convert book contents to node tree
        if (contents == null) {
            // No contents available
            return new DefaultTreeModel(new EpubTreeNode());
        } else {
            // Build tree node structure
            EpubTreeNode root = null;
            for (Content content : contents) {
                if (root == null) {
                    root = buildNode(content);
                } else {
                    root.add(buildNode(content));
                }
            }
            return new DefaultTreeModel(root != null ? root : new EpubTreeNode());
        }
    }

    private EpubTreeNode buildNode(Content content) {
        EpubTreeNode result = new EpubTreeNode(content);
        if (content.subContents().isPresent()) {
            for (Content childContent : content.subContents().get()) {
                result.add(buildNode(childContent));
            }
        }
        return result;
    }

    private EpubTreeNode findNode(Content content) {
        // Starting at the root's children keeps the placeholder root, whose content is null, out
        // of the equals call; as a result the root node itself is never matched.
        EpubTreeNode parentNode = (EpubTreeNode) getModel().getRoot();
        for (int i = 0; i < parentNode.getChildCount(); i++) {
            EpubTreeNode childNode = findNode(content, (EpubTreeNode) parentNode.getChildAt(i));
            if (childNode != null) {
                return childNode;
            }
        }
        return null;
    }

    /**
     * Pre-order search using Content.equals; the first match in tree order is returned.
     */
    private EpubTreeNode findNode(Content content, EpubTreeNode parentNode) {
        if (parentNode.getContent().equals(content)) {
            return parentNode;
        }
        for (int i = 0; i < parentNode.getChildCount(); i++) {
            EpubTreeNode childNode = findNode(content, (EpubTreeNode) parentNode.getChildAt(i));
            if (childNode != null) {
                return childNode;
            }
        }
        return null;
    }

    @Override
    public void navigationChanged(EpubNavigation.Event event) {
        // Exit, if we are the source
        if (this.equals(event.getSource())) {
            return;
        }
        // Obtain selected content
        Content content = event.getContent();
        // Disable the tree while updating
        boolean enabled = isEnabled();
        setEnabled(false);
        try {
            // Find content within tree
            getSelectionModel().clearSelection();
            EpubTreeNode node = findNode(content);
            if (node != null) {
                getSelectionModel().setSelectionPath(new TreePath(node.getPath()));
            }
        } finally {
            // Restore previous state
            setEnabled(enabled);
        }
    }

    /**
     * Called after a node click has navigated; does nothing here.
     */
    protected void onShow(Content content) {
        // Can be overridden by sub-classes
    }

    private class EpubTreeNode extends SidebarTreeNode {

        private static final int TYPE_ROOT = 0;
        private static final int TYPE_CHAPTER = 1;

        private final int type;
        private final Content content;

        /**
         * Placeholder root with no content; clicking it does nothing and it shows an empty label.
         */
        private EpubTreeNode() {
            // Initialize root node
            this.type = TYPE_ROOT;
            this.content = null;
        }

        private EpubTreeNode(Content content) {
            // Initialize chapter node
            this.type = TYPE_CHAPTER;
            this.content = content;
        }

        @Override
        public void doShow(boolean lazyRendering) {
            // Only nodes backed by a contents entry navigate; the placeholder root is ignored.
            if (content != null) {
                // Navigate to content
                navigation.navigate(content, EpubTree.this);
                // Send notification to overriding sub-classes
                onShow(content);
            }
        }

        public Content getContent() {
            return content;
        }

        @Override
        public JPopupMenu getMenu() {
            return null;
        }

        @Override
        public Icon getNodeIcon() {
            return null;
        }

        @Override
        public String getNodeText() {
            // The same title serves as label and tooltip; the placeholder root shows empty text
            // for both.
            return content != null ? content.title() : "";
        }

        @Override
        public String getNodeTooltip() {
            return content != null ? content.title() : "";
        }

        public int getType() {
            return type;
        }

        public boolean isChapterNode() {
            return getType() == TYPE_CHAPTER;
        }

        public boolean isRootNode() {
            return getType() == TYPE_ROOT;
        }
    }
}
