// Replacement for net.roydesign.io.ApplicationFile (MRJ Adapter), written from its callers in this tree.
package net.roydesign.io;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An application on disk that can be started with arguments or documents. A directory (a Mac OS X
 * application bundle) is started through the system's "open -a" command, any other file directly.
 */
public class ApplicationFile {

    private final File file;

    public ApplicationFile(String path) {
        this.file = new File(path);
    }

    /**
     * Starts the application with the given arguments.
     *
     * @return the started process
     */
    public Process open(String[] args) throws IOException {
        List<String> command = new ArrayList<>();
        if (file.isDirectory()) {
            command.addAll(Arrays.asList("open", "-a", file.getAbsolutePath()));
        } else {
            command.add(file.getAbsolutePath());
        }
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).start();
    }

    /**
     * Starts the application with the given document.
     *
     * @return true, if the application was started
     */
    public boolean openDocument(File document) throws IOException {
        return open(new String[]{document.getAbsolutePath()}) != null;
    }
}
