package com.jallalio.openestate.tool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.pf4j.PluginDescriptor;
import org.pf4j.PluginLoader;

/**
 * Starts the program's plugin manager with the plugin of the module under test: its descriptor is taken from the
 * module's {@code plugin.properties}, its classes from the test class path.
 */
public final class ImmoToolTestPlugins {

    private ImmoToolTestPlugins() {
    }

    public static void start(Path home) throws IOException {
        System.setProperty("user.home", home.toString());
        final Path pluginDir = Files.createDirectories(home.resolve("plugins").resolve("plugin"));
        try (InputStream in = ImmoToolTestPlugins.class.getResourceAsStream("/plugin.properties")) {
            Files.copy(in, pluginDir.resolve("plugin.properties"));
        }
        final ImmoToolPluginManager manager = new ImmoToolPluginManager(
                Collections.singletonList(home.resolve("plugins"))) {
            @Override
            protected PluginLoader createPluginLoader() {
                return new PluginLoader() {
                    @Override
                    public boolean isApplicable(Path path) {
                        return Files.isDirectory(path);
                    }

                    @Override
                    public ClassLoader loadPlugin(Path path, PluginDescriptor descriptor) {
                        return ImmoToolTestPlugins.class.getClassLoader();
                    }
                };
            }
        };
        manager.loadPlugins();
        manager.startPlugins();
        ImmoToolEnvironment.setPluginManager(manager);
    }
}
