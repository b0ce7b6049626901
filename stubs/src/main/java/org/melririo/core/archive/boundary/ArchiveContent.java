// Replacement for org.melririo.core.archive.boundary.ArchiveContent (epub library), written from its
// callers in this tree.
package org.melririo.core.archive.boundary;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * One entry of a zip archive, such as an epub file.
 */
public class ArchiveContent {

    private final File archive;
    private final String path;

    public ArchiveContent(File archive, String path) {
        this.archive = archive;
        this.path = path;
    }

    /**
     * Reads the entry. The archive is closed again before this returns.
     */
    public InputStream load() throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            ZipEntry entry = zip.getEntry(path);
            if (entry == null) {
                throw new FileNotFoundException("No entry '" + path + "' in " + archive);
            }
            try (InputStream in = zip.getInputStream(entry)) {
                return new ByteArrayInputStream(in.readAllBytes());
            }
        }
    }
}
