/*
 * Builds the main window. The menu bar has fixed program, project, language and help menus around
 * menus from plugin extensions. A vertical bar of toggle buttons switches plugin sidebars in a
 * card panel, and a tabbed pane holds plugin tabs. Each sidebar component is created on first
 * display and then cached, and showSidebar unregisters the previous sidebar before registering the
 * next. updateLocalization relabels the fixed menus, has each plugin extension rebuild its menu at
 * the same position in the bar, and refreshes the sidebar tooltips.
 */
package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.extensions.FrameMenuExtension;
import com.jallalio.openestate.tool.extensions.FrameSidebarAdapter;
import com.jallalio.openestate.tool.extensions.FrameSidebarExtension;
import com.jallalio.openestate.tool.extensions.LanguageExtension;
import com.jallalio.openestate.tool.gui.AbstractFrame;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The main frame of the application, with the menus of the application and
 * its plugins and the sidebars of the plugins.
 */
public class ImmoToolFrame extends AbstractFrame {

    private static final I18n I18N = I18nFactory.getI18n(ImmoToolFrame.class);

    private final JMenu programMenu = new JMenu();
    private final JMenu languageMenu = new JMenu();
    private final JMenu helpMenu = new JMenu();

    /**
     * Sidebars of the plugins with the buttons, that select them.
     */
    private final Map<FrameSidebarExtension, AbstractButton> sidebarButtons = new HashMap<>();
    private final Map<FrameSidebarExtension, JComponent> sidebarComponents = new HashMap<>();

    /**
     * Menus of the plugins, that are made anew by their extensions, when the language is switched.
     */
    private final Map<FrameMenuExtension, JMenu> pluginMenus = new HashMap<>();
    private final JPanel sidebarPanel = new JPanel(new CardLayout());
    private FrameSidebarExtension currentSidebar = null;
    private final JTabbedPane tabbedPane = new JTabbedPane();

    /**
     * Initialize the frame.
     */
    public ImmoToolFrame() {
        super();
        setIconImage(ImmoToolEnvironment.getApplicationIcon().getImage());
        // Disabling the default close leaves the window listener below as the only close path, so
        // closing the window runs the same quit action as the program menu.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                new ImmoToolEnvironment.QuitAction().actionPerformed(null);
            }
        });

        // menus of the application
        programMenu.add(new ImmoToolEnvironment.MemoryDialogAction());
        programMenu.add(new ProtocolsAction());
        programMenu.add(new ImmoToolEnvironment.CertificateDialogAction());
        programMenu.add(new ImmoToolEnvironment.UpdateAction());
        programMenu.addSeparator();
        programMenu.add(new ImmoToolEnvironment.QuitAction());

        final List<LanguageExtension> languages = new ArrayList<>(ImmoToolEnvironment.getExtensions(LanguageExtension.class));
        // Languages are ordered by the string form of their locale, such as de before en before
        // en_US, whatever order the extensions were found in.
        languages.sort(Comparator.comparing(l -> l.getLocale().toString()));
        for (LanguageExtension language : languages) {
            languageMenu.add(new ImmoToolEnvironment.SwitchLanguageAction(language));
        }
        helpMenu.add(new ImmoToolEnvironment.AboutDialogAction());

        final JMenuBar menuBar = new JMenuBar();
        menuBar.add(programMenu);
        menuBar.add(ImmoToolProjectDialog.createMenu());
        // menus of the plugins
        for (FrameMenuExtension extension : ImmoToolEnvironment.getExtensions(FrameMenuExtension.class)) {
            final JMenu menu = extension.createMenu();
            // An extension may return null to contribute no menu. Such an extension is not kept in
            // pluginMenus, so it is not asked again on a language switch.
            if (menu != null) {
                menuBar.add(menu);
                pluginMenus.put(extension, menu);
            }
        }
        menuBar.add(languageMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        // sidebars of the plugins
        final JToolBar sidebarBar = new JToolBar(SwingConstants.VERTICAL);
        sidebarBar.setFloatable(false);
        // The button group keeps the toggle buttons mutually exclusive, so at most one sidebar
        // button is selected.
        final ButtonGroup sidebarGroup = new ButtonGroup();
        for (final FrameSidebarExtension sidebar : ImmoToolEnvironment.getExtensions(FrameSidebarExtension.class)) {
            final JToggleButton button = new JToggleButton(sidebar.getIcon());
            button.addActionListener(e -> showSidebar(sidebar));
            if (sidebar instanceof FrameSidebarAdapter) {
                // Only adapters can supply a context menu. The popup trigger is checked on both
                // press and release because platforms differ in which of the two events reports
                // it. A null menu shows nothing.
                button.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        showSidebarMenu(e);
                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                        showSidebarMenu(e);
                    }

                    private void showSidebarMenu(MouseEvent e) {
                        final JPopupMenu menu = e.isPopupTrigger() ? ((FrameSidebarAdapter) sidebar).getMenu() : null;
                        if (menu != null) {
                            menu.show(button, e.getX(), e.getY());
                        }
                    }
                });
            }
            sidebarGroup.add(button);
            sidebarBar.add(button);
            sidebarButtons.put(sidebar, button);
        }
        final JPanel west = new JPanel(new BorderLayout());
        west.add(sidebarBar, BorderLayout.WEST);
        west.add(sidebarPanel, BorderLayout.CENTER);
        // With no sidebar extensions, the whole west area, including the empty card panel, is
        // hidden.
        west.setVisible(!sidebarButtons.isEmpty());
        getContentPane().add(west, BorderLayout.WEST);
        getContentPane().add(tabbedPane, BorderLayout.CENTER);

        // The menus were created without text, so titles, labels and tooltips are set here once
        // before the window is shown.
        updateLocalization();
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }

    /**
     * Show the protocols of the program in a tab ({@link ImmoToolProtocolPanel}), or select its
     * tab, if it is shown.
     */
    public static final class ProtocolsAction extends AbstractI18nAction {

        public ProtocolsAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // selectPanel tells whether a tab with the protocol title is already open. A new
            // protocol panel is created only when it returns false.
            if (!ImmoToolUtils.selectPanel(ImmoToolProtocolPanel.getInstanceTabTitle())) {
                ImmoToolUtils.showPanel(new ImmoToolProtocolPanel());
            }
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("protocols")));
            setShortDescription(I18N.tr("Show the internally logged protocols."));
        }
    }

    /**
     * Get the tabbed pane, that holds the tabs of the plugins.
     *
     * @return tabbed pane
     * @see ImmoToolAppUtils
     */
    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    /**
     * Select the sidebar of a certain type.
     *
     * @param sidebarType class of the sidebar extension
     */
    public void selectSidebar(Class<?> sidebarType) {
        // Takes the first sidebar that is an instance of the given type, in HashMap iteration
        // order. If none matches, nothing changes.
        for (FrameSidebarExtension sidebar : sidebarButtons.keySet()) {
            if (sidebarType.isInstance(sidebar)) {
                // setSelected does not fire the button's action listener, so showSidebar has to be
                // called explicitly.
                sidebarButtons.get(sidebar).setSelected(true);
                showSidebar(sidebar);
                return;
            }
        }
    }

    /**
     * Show a sidebar. Its component is created when it is shown for the first time.
     *
     * @param sidebar the sidebar to show
     */
    private void showSidebar(FrameSidebarExtension sidebar) {
        // Showing the current sidebar again returns early, so it is not unregistered and
        // registered a second time.
        if (sidebar == currentSidebar) {
            return;
        }
        if (currentSidebar != null) {
            // Unregistering before the new registration keeps at most one sidebar registered at a
            // time.
            currentSidebar.unregister();
        }
        JComponent component = sidebarComponents.get(sidebar);
        if (component == null) {
            component = sidebar.createComponent();
            sidebarComponents.put(sidebar, component);
            // Cards are keyed by the extension's class name, and the show call below must use the
            // same key.
            sidebarPanel.add(component, sidebar.getClass().getName());
        }
        currentSidebar = sidebar;
        // register receives the cached component and its button. loadComponent runs on every
        // display, not only the first.
        sidebar.register(component, sidebarButtons.get(sidebar));
        sidebar.loadComponent(component);
        ((CardLayout) sidebarPanel.getLayout()).show(sidebarPanel, sidebar.getClass().getName());
        // Revalidation lays out a card that may have been added during this call.
        sidebarPanel.revalidate();
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();
        setTitle(ImmoToolEnvironment.getApplicationTitle() + " " + ImmoToolEnvironment.getApplicationVersion());
        programMenu.setText(StringUtils.capitalize(I18N.tr("program")));
        languageMenu.setText(StringUtils.capitalize(I18N.tr("languages")));
        helpMenu.setText(StringUtils.capitalize(I18N.tr("help")));
        for (Map.Entry<FrameMenuExtension, JMenu> entry : pluginMenus.entrySet()) {
            // The old menu's position is looked up before rebuilding, so the new menu takes
            // exactly its place. If the old menu is not in the bar (index -1) or the extension
            // returns null, the old menu stays and the entry is unchanged.
            final int index = getJMenuBar().getComponentIndex(entry.getValue());
            final JMenu menu = entry.getKey().createMenu();
            if (index >= 0 && menu != null) {
                getJMenuBar().remove(index);
                getJMenuBar().add(menu, index);
                // Storing the new menu keeps the map pointing at what is actually in the bar, so
                // the next switch finds it by index.
                entry.setValue(menu);
            }
        }
        // Menus were removed and inserted in a visible bar, so it needs a new layout and a
        // repaint.
        getJMenuBar().revalidate();
        getJMenuBar().repaint();
        for (Map.Entry<FrameSidebarExtension, AbstractButton> entry : sidebarButtons.entrySet()) {
            // The tooltip joins the sidebar title and its description with a colon and a space.
            entry.getValue().setToolTipText(entry.getKey().getTitle() + ": " + entry.getKey().getTooltipText());
        }
    }
}
