/*
 * Declares database operations for file attachments: lookup by id, hash or object, streaming
 * stored content or preview, translations, saving and removing. Each uses a caller-supplied
 * Connection; DbFilesHandlerImpl answers getFile by calling getFiles with a one-element hash array
 * and returning the first result or null.
 */
package com.jallalio.openestate.impl.db;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Interface methods to handle files (attachments) in the database.
 */
public interface DbFilesHandler extends DbHandler {

    boolean downloadContent(Connection connection, long fileId, OutputStream out) throws SQLException, IOException;

    boolean downloadPreview(Connection connection, long fileId, OutputStream out) throws SQLException, IOException;

    DbFile getFile(Connection connection, String hash) throws SQLException;

    DbFile[] getFiles(Connection connection, long[] ids) throws SQLException;

    DbFile[] getFiles(Connection connection, String[] hashes) throws SQLException;

    DbFile[] getFiles(Connection connection, long objectId, Boolean published, String mimeType) throws SQLException;

    long[] getFileIds(Connection connection, long objectId, Boolean published, String mimeType) throws SQLException;

    void loadFileTranslations(Connection connection, DbFile[] files, Map<Long, String> languageIds) throws SQLException;

    void removeFiles(Connection connection, long[] ids) throws SQLException;

    /**
     * Like setFileContent, saveFile takes content and preview as File objects and also declares
     * IOException; its Long-to-String map has the same type that loadFileTranslations takes.
     */
    void saveFile(Connection connection, DbFile file, File content, File preview, Map<Long, String> languageIds)
            throws SQLException, IOException;

    void setFileContent(Connection connection, long fileId, File content, File preview) throws SQLException, IOException;

}
