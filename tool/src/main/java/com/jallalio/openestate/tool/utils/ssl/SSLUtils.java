package com.jallalio.openestate.tool.utils.ssl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * Helper functions for key stores.
 */
public final class SSLUtils {

    private SSLUtils() {
    }

    /**
     * Load a key store from a file. If the file does not exist, an empty key
     * store is created.
     *
     * @param file     the key store file
     * @param password password of the key store
     * @return the loaded key store
     * @throws IOException              if the file can't be read
     * @throws GeneralSecurityException if the key store can't be loaded
     */
    public static KeyStore loadKeyStore(File file, char[] password) throws IOException, GeneralSecurityException {
        final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // A missing file, or a directory at that path, gives an empty key store instead of an
        // error, so the first save creates the file.
        if (file.isFile()) {
            try (InputStream input = new FileInputStream(file)) {
                keyStore.load(input, password);
            }
        } else {
            keyStore.load(null, password);
        }
        return keyStore;
    }

    /**
     * Save a key store into a file.
     *
     * @param keyStore the key store to save
     * @param file     the key store file
     * @param password password of the key store
     * @throws IOException              if the file can't be written
     * @throws GeneralSecurityException if the key store can't be stored
     */
    public static void saveKeyStore(KeyStore keyStore, File file, char[] password) throws IOException, GeneralSecurityException {
        final File dir = file.getParentFile();
        // Missing parent folders are created. A bare file name has no parent and is written into
        // the working directory.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can't create directory: " + dir.getAbsolutePath());
        }
        // An existing file is overwritten, and the next load must use the same password.
        try (OutputStream output = new FileOutputStream(file)) {
            keyStore.store(output, password);
        }
    }
}
