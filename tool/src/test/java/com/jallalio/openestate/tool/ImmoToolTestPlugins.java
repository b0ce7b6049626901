package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.extensions.LanguageExtension;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;

import org.pf4j.PluginDescriptor;
import org.pf4j.PluginLoader;
import org.pf4j.PluginWrapper;

/**
 * Starts the program's plugin manager with the plugins of the test class path (the plugin of the module under test and those it needs):
 * each descriptor is taken from a module's {@code plugin.properties}, the classes from the test class path.
 */
public final class ImmoToolTestPlugins {

    private ImmoToolTestPlugins() {
    }

    /**
     * Copies each plugin descriptor of the class path into its own plugin folder under home, then
     * loads and starts them all.
     */
    public static void start(Path home) throws IOException {
        System.setProperty("user.home", home.toString());
        // One plugin.properties per module on the test class path.
        final Enumeration<URL> descriptors = ImmoToolTestPlugins.class.getClassLoader().getResources("plugin.properties");
        for (int i = 0; descriptors.hasMoreElements(); i++) {
            // Folders are numbered plugin0, plugin1 and so on, in the order the class loader
            // returns the descriptors.
            final Path dir = Files.createDirectories(home.resolve("plugins").resolve("plugin" + i));
            try (InputStream in = descriptors.nextElement().openStream()) {
                // Files.copy fails if the file already exists, so each start needs a fresh home
                // folder.
                Files.copy(in, dir.resolve("plugin.properties"));
            }
        }
        final ImmoToolPluginManager manager = new ImmoToolPluginManager(
                Collections.singletonList(home.resolve("plugins"))) {
            @Override
            protected PluginLoader createPluginLoader() {
                return new PluginLoader() {
                    @Override
                    public boolean isApplicable(Path path) {
                        // Every folder under plugins is taken as a plugin.
                        return Files.isDirectory(path);
                    }

                    @Override
                    public ClassLoader loadPlugin(Path path, PluginDescriptor descriptor) {
                        // All plugins share the class loader of the tests.
                        return ImmoToolTestPlugins.class.getClassLoader();
                    }
                };
            }

            /**
             * All plugins share the test class path, so a class is given to the plugin whose plugin class's
             * package holds it (as each plugin's own class loader does in the program).
             */
            @Override
            public PluginWrapper whichPlugin(Class<?> clazz) {
                // The longest package wins: with plugin classes a.b.P and a.b.c.Q, the class
                // a.b.c.X goes to Q, since "a.b.c." is 6 characters and "a.b." is 4.
                PluginWrapper found = null;
                int foundLength = 0;
                for (PluginWrapper plugin : getResolvedPlugins()) {
                    final String pluginClass = plugin.getDescriptor().getPluginClass();
                    // The trailing dot is kept, so "a.b." does not match a.bc.X; a plugin class
                    // without a package gives no prefix and is skipped.
                    final String pkg = (pluginClass != null && pluginClass.contains("."))
                            ? pluginClass.substring(0, pluginClass.lastIndexOf('.') + 1) : null;
                    if (pkg != null && clazz.getName().startsWith(pkg) && pkg.length() > foundLength) {
                        found = plugin;
                        foundLength = pkg.length();
                    }
                }
                // A class outside every plugin's package is left to the default lookup.
                return (found != null) ? found : super.whichPlugin(clazz);
            }
        };
        // Plugins are loaded and started before the manager is handed to the environment.
        manager.loadPlugins();
        manager.startPlugins();
        ImmoToolEnvironment.setPluginManager(manager);
    }

    /**
     * Start the plugins of the test class path (see {@link #start(Path)}) under an application without a frame, that
     * runs the tasks of the screens in the background as the program does.
     */
    public static void startWithApplication(Path home) throws IOException {
        start(home);
        // An application whose exit and init do nothing.
        ImmoToolEnvironment.setApplication(new AbstractApplication() {
            @Override
            public void exit() {
            }

            @Override
            public String getName() {
                return "test";
            }

            @Override
            public void init(org.apache.commons.cli.CommandLine commandLine) {
            }
        });
    }

    /**
     * Switch the language of the program as the user does with an item of the program's language menu (the settings,
     * that keep the choice, are loaded first, as the program does at its start).
     */
    public static void switchLanguage(LanguageExtension language) {
        // Settings are loaded only when none are set yet, so settings already in place are kept.
        if (ImmoToolEnvironment.getSettings() == null) {
            ImmoToolEnvironment.setSettings(ImmoToolSettings.load());
        }
        new ImmoToolEnvironment.SwitchLanguageAction(language).actionPerformed(null);
    }
}
