/*
 * Builds the CRM sidebar: a tree whose hidden root holds an activities group (one child per
 * activity type) and a marketing group (one child per running marketing action), each group added
 * only if the user has the matching permission. Context menus are built on demand for the sidebar
 * button and for each node. Add-ons found for this class can insert items at fixed menu slots and
 * can extend the tree through `initTree`. The tree model is loaded by a task passed to
 * `ImmoToolUtils.executeTask`. The registered tree and button are kept in static fields that
 * `register` and `unregister` set.
 */
package com.jallalio.openestate.tool.crm;

import org.pf4j.Extension;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketing;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingHandler;
import com.jallalio.openestate.tool.extensions.FrameSidebarAdapter;
import com.jallalio.openestate.tool.extensions.FrameSidebarAddonExtension;
import com.jallalio.openestate.tool.gui.DefaultMenu;
import com.jallalio.openestate.tool.utils.SidebarTree;
import com.jallalio.openestate.tool.utils.SidebarTreeCellRenderer;
import com.jallalio.openestate.tool.utils.SidebarTreeNode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Provides CRM entries in the frame sidebar.
 */
@Extension(points = com.jallalio.openestate.tool.extensions.FrameSidebarExtension.class)
public class CrmFrameSidebarExtension extends FrameSidebarAdapter {

	private static final Logger LOGGER = LoggerFactory.getLogger(CrmFrameSidebarExtension.class);
	private static final I18n I18N = I18nFactory.getI18n(CrmFrameSidebarExtension.class);

	/**
	 * Slot ids passed to `loadMenu` at fixed points in `createActionMenu`. The `MENU_ADD_*` slots
	 * fill the "new entry" submenu. The others fill the top-level popup. `MENU_ADD` is loaded only
	 * after the submenu itself has been added.
	 */
	public static final int MENU_BEGIN = 0;
	public static final int MENU_REFRESH = 1;
	public static final int MENU_ADD = 2;
	public static final int MENU_ADD_BEGIN = 3;
	public static final int MENU_ADD_ACTIVITY = 4;
	public static final int MENU_ADD_MARKETING = 5;
	public static final int MENU_ADD_END = 6;
	public static final int MENU_SELECTION = 7;
	public static final int MENU_END = 8;

	/**
	 * Hold the tree and button from the last valid `register` call. They are both null after
	 * `unregister` or after a `register` call with a component that is not a `Tree`.
	 */
	private static AbstractButton currentSidebarButton = null;
	private static Tree currentSidebarTree = null;

	/**
	 * Passing null builds the menu for the sidebar button (see `getMenu`). Passing a node builds
	 * that node's context menu. Built-in items and add-on slots are interleaved in a fixed order:
	 * refresh, the "new entry" submenu, then node-specific items.
	 */
	private static JPopupMenu createActionMenu(final TreeNode sidebarTreeNode) {
		final Collection addons = getAddons(ImmoToolProject.getAppInstance(), CrmFrameSidebarExtension.class);

		final JPopupMenu menu = new JPopupMenu();
		loadMenu(menu, MENU_BEGIN, sidebarTreeNode, addons);
		menu.add(new JMenuItem(new CrmPlugin.SidebarRefreshAction()));
		loadMenu(menu, MENU_REFRESH, sidebarTreeNode, addons);

		// The submenu's label and tooltip come from `updateLocalization` rather than being set
		// once.
		final DefaultMenu addMenu = new DefaultMenu() {
			@Override
			protected void updateLocalization() {
				setText(StringUtils.capitalize(CrmFrameSidebarExtension.I18N.tr("new entry")));
				setToolTipText(CrmFrameSidebarExtension.I18N.tr("Create a new entry in the CRM addon."));
			}
		};
		addMenu.setIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
		loadMenu(addMenu, MENU_ADD_BEGIN, sidebarTreeNode, addons);
		// Adds one "create" entry per activity type, but only for users allowed to edit
		// activities.
		if (CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_EDIT)) {
			for (final DbCrmActivity.Type type : DbCrmActivity.Type.values()) {
				addMenu.add(new JMenuItem(new CrmPlugin.ActivityFormAction(type)));
			}
		}
		loadMenu(addMenu, MENU_ADD_ACTIVITY, sidebarTreeNode, addons);
		if (CrmPlugin.isUserAllowedTo(CrmPermission.MARKETINGS_EDIT)) {
			// The separator is added only if something is already above it. Without this check, a
			// user without activity edit rights would see the submenu start with a separator,
			// unless add-ons had filled the earlier slots.
			if (addMenu.getItemCount() > 0) {
				addMenu.addSeparator();
			}
			addMenu.add(new JMenuItem(new CrmPlugin.MarketingFormAction()));
		}
		loadMenu(addMenu, MENU_ADD_MARKETING, sidebarTreeNode, addons);
		loadMenu(addMenu, MENU_ADD_END, sidebarTreeNode, addons);
		// The submenu is shown only if it has items. For example, a user with neither edit
		// permission, and with no add-on entries, gets no "new entry" submenu at all.
		if (addMenu.getItemCount() > 0) {
			menu.add(addMenu);
		}
		loadMenu(menu, MENU_ADD, sidebarTreeNode, addons);

		// Group nodes have a null type or marketing, so the separator label falls back to the
		// group title. Labels are abbreviated to 35 characters.
		if (sidebarTreeNode != null) {
			if (sidebarTreeNode.isActivity() && CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES)) {
				menu.add(ImmoToolUtils.createMenuSeparator(StringUtils.abbreviate(sidebarTreeNode.getActivityType() != null ? sidebarTreeNode.getActivityType().getTranslation() : StringUtils.capitalize(I18N.tr("activities")), 35)));
				menu.add(new JMenuItem(new CrmPlugin.ActivityTableAction(sidebarTreeNode.getActivityType(), true)));
			} else if (sidebarTreeNode.isMarketing() && CrmPlugin.isUserAllowedTo(CrmPermission.MARKETINGS)) {
				final DbCrmMarketing marketing = sidebarTreeNode.getMarketing();
				menu.add(ImmoToolUtils.createMenuSeparator(StringUtils.abbreviate(sidebarTreeNode.getMarketing() != null ? StringUtils.trimToEmpty(sidebarTreeNode.getMarketing().title) : StringUtils.capitalize(I18N.tr("marketing actions")), 35)));
				menu.add(new JMenuItem(new CrmPlugin.MarketingTableAction(true)));
				// An edit entry is offered only for a marketing action with a positive id.
				if (marketing != null && marketing.id > 0) {
					menu.add(new JMenuItem(new CrmPlugin.MarketingFormAction(marketing.id)));
				}
			}
		}

		loadMenu(menu, MENU_SELECTION, sidebarTreeNode, addons);
		loadMenu(menu, MENU_END, sidebarTreeNode, addons);

		return menu;
	}

	/**
	 * Create and return the component for the sidebar.
	 */
	@Override
	public JComponent createComponent() {
		// The model starts as a bare root node and stays that way until `loadComponent` installs
		// the loaded model.
		final Tree tree = new Tree();
		tree.installDefaultListeners(true, true);
		tree.setRootVisible(false);
		tree.setCellRenderer(new SidebarTreeCellRenderer());
		tree.setModel(new DefaultTreeModel(new TreeNode(TreeNode.TYPE_ROOT)));
		return tree;
	}

	/**
	 * Create the current sidebar tree model.
	 *
	 * @return the tree model
	 */
	private TreeModel createTreeModel() {
		// Opens a project connection, delegates the work, and always closes the connection in
		// `finally`. Any exception is logged and yields a null result instead of being thrown.
		final ImmoToolProject prj = ImmoToolProject.getAppInstance();
		final DbCrmMarketingHandler marketingHandler = CrmPlugin.getDbCrmExtension().getCrmMarketingHandler();
		Connection conn = null;
		try {
			conn = prj.getDbConnection();
			return createTreeModel(prj, conn, marketingHandler);
		} catch (Exception ex) {
			LOGGER.error("Can't load marketings!");
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
		} finally {
			JdbcUtils.closeQuietly(conn);
		}

		return null;
	}

	/**
	 * The caller owns the connection and must close it. Only marketing actions with status RUNNING
	 * are listed. A `SQLException` from loading them propagates to the caller. Add-ons receive the
	 * same connection and the finished root, after the built-in groups are in place.
	 */
	public static TreeModel createTreeModel(ImmoToolProject prj, final Connection conn, DbCrmMarketingHandler marketingHandler) throws SQLException {
		final TreeNode rootNode = new TreeNode(TreeNode.TYPE_ROOT);
		if (CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES)) {
			final TreeNode activitiesGroup = new TreeNode(TreeNode.TYPE_ACTIVITY);
			for (final DbCrmActivity.Type type : DbCrmActivity.Type.values()) {
				activitiesGroup.add(new TreeNode(type));
			}
			rootNode.add(activitiesGroup);
		}
		if (CrmPlugin.isUserAllowedTo(CrmPermission.MARKETINGS)) {
			final TreeNode marketingsGroup = new TreeNode(TreeNode.TYPE_MARKETING);
			for (final DbCrmMarketing marketing : marketingHandler.getMarketings(conn, DbCrmMarketing.Status.RUNNING)) {
				marketingsGroup.add(new TreeNode(marketing));
			}
			rootNode.add(marketingsGroup);
		}

		// Casting through the raw `Collection` retypes the add-on list so each entry can be called
		// as a `FrameSidebarAddonExtension`.
		final Collection<FrameSidebarAddonExtension> addons = (Collection<FrameSidebarAddonExtension>) (Collection) getAddons(prj, CrmFrameSidebarExtension.class);
		for (final FrameSidebarAddonExtension addon : addons) {
			addon.initTree(conn, rootNode);
		}

		return new DefaultTreeModel(rootNode);
	}

	public static AbstractButton getCurrentSidebarButton() {
		return currentSidebarButton;
	}

	public static Tree getCurrentSidebarTree() {
		return currentSidebarTree;
	}

	@Override
	public Icon getIcon() {
		return CrmPlugin.getResourceIcon("crm.png", 32);
	}

	@Override
	public JPopupMenu getMenu() {
		return createActionMenu(null);
	}

	@Override
	public String[] getRequiredPluginIds() {
		return new String[]{"OpenEstate-Tool-CRM", "OpenEstate-Tool-Contacts"};
	}

	@Override
	public String getTitle() {
		return I18N.tr("CRM");
	}

	@Override
	public String getTooltipText() {
		return I18N.tr("Manage CRM data.");
	}

	@Override
	public void loadComponent(final JComponent component) {
		// `doInBackground` builds the model. On success, `succeeded` installs the model on the
		// given component and expands every node. This assumes the component is the `Tree` that
		// `createComponent` made.
		final ImmoToolTask<TreeModel, Void> modelWorker = new ImmoToolTask<TreeModel, Void>() {
			@Override
			protected TreeModel doInBackground() {
				return CrmFrameSidebarExtension.this.createTreeModel();
			}

			@Override
			protected void failed(final Throwable ex) {
				super.failed(ex);
				CrmFrameSidebarExtension.LOGGER.error("Can't load sidebar component!");
				CrmFrameSidebarExtension.LOGGER.error("> " + ex.getLocalizedMessage(), ex);
			}

			@Override
			protected void succeeded(final TreeModel model) {
				super.succeeded(model);
				((Tree) component).setModel(model);
				((Tree) component).expandAll();
			}
		};
		ImmoToolUtils.executeTask(modelWorker);
	}

	@Override
	public void register(final JComponent component, final AbstractButton button) {
		// A component of any other type clears the current sidebar, so the static getters return
		// null rather than stale values.
		if (component instanceof Tree) {
			setCurrentSidebar((Tree) component, button);
		} else {
			LOGGER.warn("An invalid crm-tree was registered!");
			setCurrentSidebar(null, null);
		}
	}

	/**
	 * The method is synchronized so that the tree and the button are replaced together in one
	 * step.
	 */
	private static synchronized void setCurrentSidebar(final Tree component, final AbstractButton button) {
		currentSidebarTree = component;
		currentSidebarButton = button;
	}

	@Override
	public void unregister() {
		setCurrentSidebar(null, null);
	}

	public static class Tree extends SidebarTree {

		/**
		 * Only the root's direct children are scanned, so the first activities group is returned,
		 * not a per-type child. The result is null when the group is absent, for example when the
		 * user lacks the activities permission.
		 */
		public TreeNode getAllActivitiesNode() {
			final TreeNode root = getRootNode();
			for (int i = 0; i < root.getChildCount(); i++) {
				final TreeNode node = (TreeNode) root.getChildAt(i);
				if (TreeNode.TYPE_ACTIVITY == node.getType()) {
					return node;
				}
			}
			return null;
		}

		/**
		 * Mirrors `getAllActivitiesNode` for the marketing group, and returns null under the same
		 * conditions.
		 */
		public TreeNode getAllMarketingsNode() {
			final TreeNode root = getRootNode();
			for (int i = 0; i < root.getChildCount(); i++) {
				final TreeNode node = (TreeNode) root.getChildAt(i);
				if (TreeNode.TYPE_MARKETING == node.getType()) {
					return node;
				}
			}
			return null;
		}

		/**
		 * The cast holds for the models built in this class, whose roots are always `TreeNode`
		 * instances.
		 */
		public TreeNode getRootNode() {
			return (TreeNode) getModel().getRoot();
		}

	}

	/**
	 * `type` says which branch a node belongs to. Within a branch, a null `activityType` or
	 * `marketing` marks the group node and a non-null one marks an item.
	 */
	public static class TreeNode extends SidebarTreeNode {
		private static final int TYPE_ROOT = 0;
		private static final int TYPE_ACTIVITY = 1;
		private static final int TYPE_MARKETING = 2;

		private DbCrmActivity.Type activityType = null;
		private DbCrmMarketing marketing = null;
		private int type = TYPE_ROOT;

		private TreeNode(final int type) {
			this.type = type;
			this.activityType = null;
			this.marketing = null;
		}

		private TreeNode(final DbCrmMarketing marketing) {
			this.type = TYPE_MARKETING;
			this.activityType = null;
			this.marketing = marketing;
		}

		private TreeNode(final DbCrmActivity.Type type) {
			this.type = TYPE_ACTIVITY;
			this.activityType = type;
			this.marketing = null;
		}

		/**
		 * An activity group opens the table with a null type, and a type node opens the table for
		 * its type. A marketing item opens its form by id, which ignores `openNewTab`, while the
		 * marketing group opens the table. Root nodes do nothing.
		 */
		@Override
		public void doShow(boolean openNewTab) {
			switch (type) {
				case TYPE_ACTIVITY:
					new CrmPlugin.ActivityTableAction(activityType, openNewTab).actionPerformed(null);
					break;
				case TYPE_MARKETING:
					if (marketing != null) {
						new CrmPlugin.MarketingFormAction(marketing.id).actionPerformed(null);
					} else {
						new CrmPlugin.MarketingTableAction(openNewTab).actionPerformed(null);
					}
					break;
			}
		}

		public DbCrmActivity.Type getActivityType() {
			return activityType;
		}

		public DbCrmMarketing getMarketing() {
			return marketing;
		}

		@Override
		public JPopupMenu getMenu() {
			return CrmFrameSidebarExtension.createActionMenu(this);
		}

		@Override
		public Icon getNodeIcon() {
			// Marketing items get no icon. Only the marketing group uses the CRM icon.
			switch (type) {
				case TYPE_ACTIVITY:
					return activityType != null ? activityType.getIcon(16) : CrmPlugin.getResourceIcon("crm.png", 16);
				case TYPE_MARKETING:
					return marketing != null ? null : CrmPlugin.getResourceIcon("crm.png", 16);
				default:
					return null;
			}
		}

		@Override
		public String getNodeText() {
			switch (type) {
				case TYPE_ACTIVITY:
					// Marketing titles are escaped with `escapeXml11` before display, while
					// activity translations are returned as they are. Group labels go through
					// `title(...)`, and the root shows an empty string.
					return activityType != null ? activityType.getTranslation() : title(StringUtils.capitalize(CrmFrameSidebarExtension.I18N.tr("activities")));
				case TYPE_MARKETING:
					return marketing != null ? StringEscapeUtils.escapeXml11(marketing.title) : title(StringUtils.capitalize(CrmFrameSidebarExtension.I18N.tr("marketings")));
				default:
					return "";
			}
		}

		@Override
		public String getNodeTooltip() {
			return null;
		}

		public int getType() {
			return type;
		}

		public boolean isActivity() {
			return type == TYPE_ACTIVITY;
		}

		public boolean isMarketing() {
			return type == TYPE_MARKETING;
		}

		/**
		 * The setters change only the payload and never change `type`. For example, setting a
		 * marketing on an activity node does not make `isMarketing` return true.
		 */
		public void setActivityType(DbCrmActivity.Type activityType) {
			this.activityType = activityType;
		}

		public void setMarketing(DbCrmMarketing marketing) {
			this.marketing = marketing;
		}
	}

}
