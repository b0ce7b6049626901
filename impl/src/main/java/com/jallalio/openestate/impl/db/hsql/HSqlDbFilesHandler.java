package com.jallalio.openestate.impl.db.hsql;

import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbFilesHandlerImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the handler class used for file/attachment related database
 * operations with a HSQL database. This class is intended for
 * database-driven data models to ease file/attachment
 * related operations.
 *
 */
public class HSqlDbFilesHandler extends DbFilesHandlerImpl {

    /**
     * This is the logger instance of this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbFilesHandler.class);

    /**
     * This constructor creates a new instance of
     * {@link HSqlDbFilesHandler}.
     *
     */
    public HSqlDbFilesHandler() {
        super();
    }

    /**
     * This constructor creates a new instance of
     * {@link HSqlDbFilesHandler}.
     *
     * @param prefix the database schema prefix, or null or an empty string
     */
    public HSqlDbFilesHandler(final String prefix) {
        super(prefix);
    }

    /**
     * Maps the current row of the files view to a DbFile; SQL NULL numeric columns read as 0 and
     * NULL booleans as false through the JDBC getters.
     */
    @Override
    protected DbFile buildFile(final ResultSet set) throws SQLException {

        // build file instance
        DbFile file = createFile();
        file.id = set.getLong(FIELD_FILE_ID);
        file.objectId = set.getLong(FIELD_OBJECT_ID);
        file.size = set.getLong(FIELD_FILE_SIZE);
        file.imageWidth = set.getInt(FIELD_FILE_IMAGE_WIDTH);
        file.imageHeight = set.getInt(FIELD_FILE_IMAGE_HEIGHT);
        file.hash = set.getString(FIELD_FILE_HASH);
        file.mimeType = set.getString(FIELD_FILE_MIMETYPE);
        file.name = set.getString(FIELD_FILE_NAME);
        file.position = set.getInt(FIELD_FILE_POSITION);
        file.published = set.getBoolean(FIELD_FILE_PUBLISHED);
        file.createdAt = set.getTimestamp(FIELD_CREATED_AT);
        file.modifiedAt = set.getTimestamp(FIELD_MODIFIED_AT);

        // build attachment type
        String typeName = set.getString(FIELD_FILE_TYPE);
        try {
            // An unknown type name makes valueOf throw; the file is still returned, with a null
            // type and a logged warning.
            file.type = (typeName != null) ? EstateAttachmentType.valueOf(typeName) : null;
        } catch (final Exception ex) {
            file.type = null;
            LOGGER.warn("Can't read attachment type: " + typeName + " for file #" + file.id + "!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // build and set URL reference
        try {
            // Blank or whitespace-only URLs become null and leave file.url unset; a malformed one
            // is logged and also stored as null.
            String url = StringUtils.trimToNull(set.getString(FIELD_FILE_URL));
            if (url != null) {
                file.url = new URI(url);
            }
        } catch (final URISyntaxException ex) {
            file.url = null;
            LOGGER.warn("The provided URL is invalid for file #" + file.id);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        return file;
    }

    /**
     * This is the stored procedure name that can be executed to remove
     * estate object files, including their translations.
     */
    public static final String PROC_REMOVE_FILES = "remove_openestate_objects_files";
    /**
     * This is the stored procedure name that can be executed to remove
     * estate object file translations.
     */
    public static final String PROC_REMOVE_FILES_I18N = "remove_openestate_objects_files_i18n";
    /**
     * This is the stored procedure name that can be executed to save
     * estate object files, including their translations.
     */
    public static final String PROC_SAVE_FILES = "save_openestate_objects_files";
    /**
     * This is the stored procedure name that can be executed to save
     * estate object file translations.
     */
    public static final String PROC_SAVE_FILES_I18N = "save_openestate_objects_files_i18n";
    /**
     * This is the stored procedure name that can be executed to store
     * the binary/text data for a file.
     */
    public static final String PROC_SET_FILES_CONTENT = "set_openestate_objects_files_content";
    /**
     * This is the view name used to get estate object files, without
     * any binary data (file contents).
     */
    public static final String VIEW_FILES = "view_openestate_objects_files";
    /**
     * This is the view name used to get estate object file contents,
     * typically with the actual binary data.
     */
    public static final String VIEW_FILES_CONTENT = "view_openestate_objects_files_content";
    /**
     * This is the view name used to get estate object file translations,
     * without any binary data (file contents).
     */
    public static final String VIEW_FILES_I18N = "view_openestate_objects_files_i18n";
    /**
     * This is the view name used to get estate object file contents,
     * typically with the actual binary preview data.
     */
    public static final String VIEW_FILES_PREVIEW = "view_openestate_objects_files_preview";
    /**
     * This is the field name that refers to an file ID.
     */
    public static final String FIELD_FILE_ID = "file_id";
    /**
     * This is the field name that refers to a file name.
     */
    public static final String FIELD_FILE_NAME = "file_name";
    /**
     * This is the field name that refers to an URL reference.
     */
    public static final String FIELD_FILE_URL = "file_url";
    /**
     * This is the field name that refers to the file content.
     */
    public static final String FIELD_FILE_CONTENT = "file_content";
    /**
     * This is the field name that refers to the file content preview.
     */
    public static final String FIELD_FILE_CONTENT_PREVIEW = "file_content_preview";
    /**
     * This is the field name that refers to an file hash code.
     */
    public static final String FIELD_FILE_HASH = "file_hash";
    /**
     * This is the field name that refers to an file MIME-type.
     */
    public static final String FIELD_FILE_MIMETYPE = "file_mimetype";
    /**
     * This is the field name that refers to whether a file is
     * published or not.
     */
    public static final String FIELD_FILE_PUBLISHED = "file_published";
    /**
     * This is the field name that refers to the file type,
     * like image, video, text and so on.
     */
    public static final String FIELD_FILE_TYPE = "file_type";
    /**
     * This is the field name that refers to the file size in bytes.
     */
    public static final String FIELD_FILE_SIZE = "file_size";
    /**
     * This is the field name that refers to the image width in pixel
     * if such file type is detected.
     */
    public static final String FIELD_FILE_IMAGE_WIDTH = "file_image_width";
    /**
     * This is the field name that refers to the image height in pixel
     * if such file type is detected.
     */
    public static final String FIELD_FILE_IMAGE_HEIGHT = "file_image_height";
    /**
     * This is the field name that refers to the optional numeric position
     * of a file.
     */
    public static final String FIELD_FILE_POSITION = "file_position";
    /**
     * This is the field name that refers to a translated title of a file.
     */
    public static final String FIELD_I18N_TITLE = "i18n_title";
    /**
     * This is the field name that refers to a file's creation date and time.
     */
    private static final String FIELD_CREATED_AT = "created_at";
    /**
     * This is the field name that refers to a file's last modification date and time.
     */
    private static final String FIELD_MODIFIED_AT = "modified_at";
    /**
     * This is the field name that refers to an object's ID.
     */
    private static final String FIELD_OBJECT_ID = "object_id";
    /**
     * This is the field name that refers to an language ID.
     */
    private static final String FIELD_LANGUAGE_ID = "language_id";

    /**
     * Streams the stored content of one file into out. Returns true if content was copied, false
     * if the row exists but its content is null, and throws IOException if no row has this ID.
     */
    @Override
    public boolean downloadContent(final Connection con, final long fileId,
            final OutputStream out) throws SQLException, IOException {

        PreparedStatement stmnt = null;
        ResultSet set = null;
        try {
            stmnt = con.prepareStatement(
                    "SELECT " + FIELD_FILE_CONTENT + " FROM " + getSchemaPath(VIEW_FILES_CONTENT)
                    + " WHERE " + FIELD_FILE_ID + " = ? LIMIT 1;");
            stmnt.setLong(1, fileId);
            set = stmnt.executeQuery();

            if (set.next()) {
                Blob blob = set.getBlob(FIELD_FILE_CONTENT);
                if (blob != null) {
                    try (InputStream in = blob.getBinaryStream()) {
                        IOUtils.copy(in, out);
                        // The output is flushed but not closed; closing it remains the caller's
                        // job.
                        out.flush();
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                throw new IOException("Can't find requested file #" + fileId + "!");
            }
        } finally {
            JdbcUtils.closeQuietly(set);
            JdbcUtils.closeQuietly(stmnt);
        }
    }

    /**
     * Same contract as downloadContent, but reads the preview column from the preview view.
     */
    @Override
    public boolean downloadPreview(final Connection con, final long fileId,
            final OutputStream out) throws SQLException, IOException {
        PreparedStatement stmnt = null;
        ResultSet set = null;
        try {
            stmnt = con.prepareStatement(
                    "SELECT " + FIELD_FILE_CONTENT_PREVIEW + " FROM " + getSchemaPath(VIEW_FILES_PREVIEW)
                    + " WHERE " + FIELD_FILE_ID + " = ? LIMIT 1;");
            stmnt.setLong(1, fileId);
            set = stmnt.executeQuery();

            if (set.next()) {
                Blob blob = set.getBlob(FIELD_FILE_CONTENT_PREVIEW);
                if (blob != null) {
                    try (InputStream in = blob.getBinaryStream()) {
                        IOUtils.copy(in, out);
                        out.flush();
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                throw new IOException("Can't find requested file #" + fileId + "!");
            }
        } finally {
            JdbcUtils.closeQuietly(set);
            JdbcUtils.closeQuietly(stmnt);
        }
    }

    /**
     * A null array selects every file; an empty array returns an empty result without a query.
     * Results are ordered by file ID, not by the order of the input IDs.
     */
    @Override
    public DbFile[] getFiles(final Connection con,
            long[] fileIds) throws SQLException {
        if ((fileIds != null) && (fileIds.length <= 0)) {
            return new DbFile[0];
        }
        PreparedStatement stmnt = null;
        ResultSet set = null;
        try {
            if (fileIds == null) {
                stmnt = con.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_FILES) + " ORDER BY "
                        + FIELD_FILE_ID + " ASC;");
            } else {
                stmnt = con.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_FILES) + " WHERE "
                        + FIELD_FILE_ID + " IN (" + JdbcUtils.writeQuestionMarkList(fileIds.length) + ") ORDER BY "
                        + FIELD_FILE_ID + " ASC LIMIT " + fileIds.length + ";");
                for (int i = 0; i < fileIds.length; i++) {
                    stmnt.setLong(i + 1, fileIds[i]);
                }
            }
            set = stmnt.executeQuery();

            List<DbFile> result = new ArrayList<DbFile>();
            while (set.next()) {
                result.add(buildFile(set));
            }
            return result.toArray(new DbFile[0]);

        } finally {
            JdbcUtils.closeQuietly(set);
            JdbcUtils.closeQuietly(stmnt);
        }
    }

    /**
     * A null array selects every file and an empty one returns an empty result. A hash shared by
     * several files can return any of them up to the LIMIT, which counts input hashes, so with two
     * hashes and three matching files only the two lowest IDs are returned.
     */
    @Override
    public DbFile[] getFiles(final Connection con, final String[] fileHashes) throws SQLException {
        if ((fileHashes != null) && (fileHashes.length <= 0)) {
            return new DbFile[0];
        }
        PreparedStatement stmnt = null;
        ResultSet set = null;
        try {
            if (fileHashes == null) {
                stmnt = con.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_FILES) + " ORDER BY "
                        + FIELD_FILE_ID + " ASC;");
            } else {
                stmnt = con.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_FILES) + " WHERE "
                        + FIELD_FILE_HASH + " IN (" + JdbcUtils.writeQuestionMarkList(fileHashes.length) + ") ORDER BY "
                        + FIELD_FILE_ID + " ASC LIMIT " + fileHashes.length + ";");
                for (int i = 0; i < fileHashes.length; i++) {
                    stmnt.setString(i + 1, fileHashes[i]);
                }
            }
            set = stmnt.executeQuery();

            List<DbFile> result = new ArrayList<DbFile>();
            while (set.next()) {
                result.add(buildFile(set));
            }
            return result.toArray(new DbFile[0]);

        } finally {
            JdbcUtils.closeQuietly(set);
            JdbcUtils.closeQuietly(stmnt);
        }
    }

    @Override
    @SuppressFBWarnings(value = "SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING",
            justification = "The non-constant string is properly escaped.")
    public DbFile[] getFiles(final Connection con, final long objectId, final Boolean published,
            final String mimeType) throws SQLException {
        PreparedStatement stmnt = null;
        ResultSet set = null;
        try {
            List<String> where = new ArrayList<String>();
            // Each filter is optional: objectId 0 or less, a null published flag or a null MIME
            // type drops that condition, and with none set all files are returned.
            if (objectId > 0) {
                where.add(FIELD_OBJECT_ID + " = ?");
            }
            if (published != null) {
                where.add(FIELD_FILE_PUBLISHED + " = ?");
            }
            if (mimeType != null) {
                where.add(FIELD_FILE_MIMETYPE + " LIKE ?");
            }

            String sqlWhere = (!where.isEmpty()) ? "WHERE (" + StringUtils.join(where, ") AND (") + ")" : "";
            stmnt = con.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_FILES) + " " + sqlWhere + " ORDER BY "
                    + FIELD_FILE_POSITION + " ASC, " + FIELD_FILE_ID + " ASC;");

            // Parameters are bound in the same order the conditions were added above; changing one
            // sequence without the other misaligns the placeholders.
            int index = 0;
            if (objectId > 0) {
                stmnt.setLong(++index, objectId);
            }
            if (published != null) {
                stmnt.setBoolean(++index, published);
            }
            if (mimeType != null) {
                stmnt.setString(++index, mimeType);
            }
            set = stmnt.executeQuery();

            List<DbFile> result = new ArrayList<DbFile>();
            while (set.next()) {
                result.add(buildFile(set));
            }
            return result.toArray(new DbFile[0]);

        } finally {
            JdbcUtils.closeQuietly(set);
            JdbcUtils.closeQuietly(stmnt);
        }
    }

    /**
     * Same filters as getFiles, but returns only the IDs, ordered by ID rather than by position.
     */
    @Override
    public long[] getFileIds(final Connection con, final long objectId, final Boolean published,
            final String mimeType) throws SQLException {
        PreparedStatement stmnt = null;
        ResultSet set = null;
        try {
            List<String> where = new ArrayList<String>();
            if (objectId > 0) {
                where.add(FIELD_OBJECT_ID + " = ?");
            }
            if (published != null) {
                where.add(FIELD_FILE_PUBLISHED + " = ?");
            }
            if (mimeType != null) {
                where.add(FIELD_FILE_MIMETYPE + " LIKE ?");
            }

            String sqlWhere = (!where.isEmpty()) ? "WHERE (" + StringUtils.join(where, ") AND (") + ")" : "";
            stmnt = con.prepareStatement("SELECT " + FIELD_FILE_ID + " FROM " + getSchemaPath(VIEW_FILES) + " "
                    + sqlWhere + " ORDER BY " + FIELD_FILE_ID + " ASC;");

            int index = 0;
            if (objectId > 0) {
                stmnt.setLong(++index, objectId);
            }
            if (published != null) {
                stmnt.setBoolean(++index, published);
            }
            if (mimeType != null) {
                stmnt.setString(++index, mimeType);
            }
            set = stmnt.executeQuery();

            List<Long> result = new ArrayList<Long>();
            while (set.next()) {
                result.add(set.getLong(FIELD_FILE_ID));
            }
            return ArrayUtils.toPrimitive(result.toArray(new Long[0]));

        } finally {
            JdbcUtils.closeQuietly(set);
            JdbcUtils.closeQuietly(stmnt);
        }
    }

    /**
     * Clears and reloads the translations of each referenced file, keyed by the language codes in
     * languageIds. Files with an ID of 0 or less and repeated IDs are skipped; the first DbFile
     * with a given ID receives the translations.
     */
    @Override
    public void loadFileTranslations(final Connection con, final DbFile[] fileReferences,
            final Map<Long, String> languageIds) throws SQLException {
        Map<Long, DbFile> fileIds = new HashMap<Long, DbFile>();
        for (DbFile file : fileReferences) {
            if ((file.id <= 0) || (fileIds.containsKey(file.id))) {
                continue;
            }
            fileIds.put(file.id, file);
            if (file.translations == null) {
                file.translations = new HashMap<String, DbFile.Translation>();
            } else {
                file.translations.clear();
            }
        }

        // if necessary, try to load translations of the files
        int fileCount = fileIds.size();
        int langCount = languageIds.size();
        // With no valid files or no languages the query is skipped, though the translation maps
        // have already been cleared.
        if ((fileCount >= 1) && (langCount >= 1)) {
            PreparedStatement stmnt = null;
            ResultSet set = null;
            try {
                stmnt = con.prepareStatement("SELECT * FROM " + getSchemaPath(VIEW_FILES_I18N) + " WHERE "
                        + FIELD_FILE_ID + " IN (" + JdbcUtils.writeQuestionMarkList(fileCount) + ") AND "
                        + FIELD_LANGUAGE_ID + " IN (" + JdbcUtils.writeQuestionMarkList(langCount) + ") ORDER BY "
                        + FIELD_FILE_ID + " ASC;");
                // File IDs are bound first and language IDs second, matching the order of the two
                // IN lists in the query.
                int index = 0;
                for (Long fileId : fileIds.keySet()) {
                    stmnt.setLong(++index, fileId);
                }
                for (Long langId : languageIds.keySet()) {
                    stmnt.setLong(++index, langId);
                }

                set = stmnt.executeQuery();
                while (set.next()) {

                    Long fileId = set.getLong(FIELD_FILE_ID);
                    // Rows are checked against both maps, so only requested file and language
                    // pairs are filled in.
                    if (!fileIds.containsKey(fileId)) {
                        continue;
                    }
                    Long langId = set.getLong(FIELD_LANGUAGE_ID);
                    if (!languageIds.containsKey(langId)) {
                        continue;
                    }

                    DbFile file = fileIds.get(fileId);
                    String lang = languageIds.get(langId);

                    DbFile.Translation trans = new DbFile.Translation();
                    trans.title = set.getString(FIELD_I18N_TITLE);

                    file.translations.put(lang, trans);
                }

            } finally {
                JdbcUtils.closeQuietly(set);
                JdbcUtils.closeQuietly(stmnt);
            }
        }
    }

    @Override
    public void removeFiles(final Connection con, final long[] fileIds) throws SQLException {
        // An empty ID array returns without opening a transaction.
        if (fileIds.length < 1) {
            return;
        }

        // The caller's auto-commit mode is saved and restored in the finally block, so the
        // connection goes back in its original state whether the removal commits or rolls back.
        boolean autocommit = con.getAutoCommit();
        CallableStatement stmnt = null;
        try {
            // All removals run in one transaction: if any single CALL fails, the whole batch is
            // rolled back and the exception is rethrown.
            con.setAutoCommit(false);
            stmnt = con.prepareCall("CALL " + getSchemaPath(PROC_REMOVE_FILES) + "(?);");
            for (long id : fileIds) {
                // One prepared call is reused for every ID; the parameters are cleared before each
                // bind.
                stmnt.clearParameters();
                stmnt.setLong(1, id);
                stmnt.execute();
            }

            con.commit();
        } catch (SQLException ex) {
            con.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(stmnt);
            con.setAutoCommit(autocommit);
        }
    }

    @Override
    public void saveFile(final Connection con, final DbFile file, final File contentData,
            final File previewData, final Map<Long, String> languageIds) throws SQLException, IOException {

        boolean autocommit = con.getAutoCommit();
        NamedCallableStatement stmnt = null;
        InputStream contentStream = null;
        InputStream previewStream = null;

        List<Statement> statements = new ArrayList<Statement>();
        try {
            // Auto-commit is disabled so the file row, additional data and translations are saved
            // atomically and rolled back together on any SQLException.
            con.setAutoCommit(false);
            stmnt = new NamedCallableStatement(con, "CALL " + getSchemaPath(PROC_SAVE_FILES) + "(:"
                    + FIELD_FILE_ID + ", :" + FIELD_OBJECT_ID + ", :" + FIELD_FILE_NAME + ", :" + FIELD_FILE_URL
                    + ", :" + FIELD_FILE_CONTENT + ", :" + FIELD_FILE_CONTENT_PREVIEW + ", :" + FIELD_FILE_MIMETYPE
                    + ", :" + FIELD_FILE_PUBLISHED + ", :" + FIELD_FILE_TYPE + ", :" + FIELD_FILE_SIZE + ", :"
                    + FIELD_FILE_HASH + ", :" + FIELD_FILE_IMAGE_WIDTH + ", :" + FIELD_FILE_IMAGE_HEIGHT + ", :"
                    + FIELD_FILE_POSITION + ");");
            stmnt.setLong(FIELD_FILE_ID, file.id);
            stmnt.setLong(FIELD_OBJECT_ID, file.objectId);
            stmnt.setInt(FIELD_FILE_IMAGE_WIDTH, file.imageWidth);
            stmnt.setInt(FIELD_FILE_IMAGE_HEIGHT, file.imageHeight);
            stmnt.setInt(FIELD_FILE_POSITION, file.position);
            stmnt.setBoolean(FIELD_FILE_PUBLISHED, file.published);
            // Text values are shortened to at most 255 characters (100 for the type name) with an
            // ellipsis by abbreviate, so longer names or URLs are stored truncated.
            stmnt.setString(FIELD_FILE_NAME, StringUtils.abbreviate(file.name, 255));
            stmnt.setString(FIELD_FILE_MIMETYPE, StringUtils.abbreviate(file.mimeType, 255));
            stmnt.setString(FIELD_FILE_TYPE, (file.type != null) ? StringUtils.abbreviate(file.type.name(), 100) : null);
            stmnt.setString(FIELD_FILE_URL, (file.url != null) ? StringUtils.abbreviate(file.url.toString(), 255) : null);

            // try to add file content and generate the hash
            try {
                if ((contentData != null) && contentData.isFile()) {
                    contentStream = new FileInputStream(contentData);
                    // The stream is handed to the driver as the BLOB parameter and is read only
                    // when the statement executes, so it stays open here and is closed in the
                    // finally block after execute.
                    stmnt.setBinaryStream(FIELD_FILE_CONTENT, contentStream, (int) contentData.length());
                    stmnt.setLong(FIELD_FILE_SIZE, contentData.length());

                    // A second, independent stream is opened for hashing so that computing the
                    // SHA-1 hex digest does not consume the stream already bound as the content
                    // parameter.
                    try (InputStream fis = new FileInputStream(contentData)) {
                        stmnt.setString(FIELD_FILE_HASH, DigestUtils.sha1Hex(fis));
                    }
                } else {
                    // Without a readable content file the stored content is set to null, while the
                    // size and hash come from the DbFile itself; a blank hash is stored as null.
                    stmnt.setNull(FIELD_FILE_CONTENT, Types.BLOB);
                    stmnt.setLong(FIELD_FILE_SIZE, file.size);
                    stmnt.setString(FIELD_FILE_HASH, StringUtils.trimToNull(file.hash));
                }

                // try to add additonal content preview data
                if ((previewData != null) && previewData.isFile()) {
                    previewStream = new FileInputStream(previewData);
                    stmnt.setBinaryStream(FIELD_FILE_CONTENT_PREVIEW, previewStream, (int) previewData.length());
                } else {
                    stmnt.setNull(FIELD_FILE_CONTENT_PREVIEW, Types.BLOB);
                }

                stmnt.execute();

            } finally {
                // Each stream is closed separately so that a failure closing one does not keep the
                // other open.
                try {
                    if (contentStream != null) {
                        contentStream.close();
                    }
                } catch (IOException ex) {
                }
                try {
                    if (previewStream != null) {
                        previewStream.close();
                    }
                } catch (Exception ex) {
                }
            }
            // now we've got the ID of an inserted record
            long fileId = (file.id < 1) ? stmnt.getLong(FIELD_FILE_ID) : file.id;
            if (fileId < 1) {
                throw new SQLException("Can't determine ID of the saved object!");
            }

            // save/update additonal information
            saveFileAdditionally(con, file, fileId, statements);

            // now it's time to add/update translations
            if ((file.translations != null) && (languageIds != null) && (!languageIds.isEmpty())) {

                // if necessary, remove the translations for the updated file
                NamedCallableStatement remStmnt;
                // Old translations are removed only for an existing file (id above 0), and only
                // for the languages in languageIds; translations in other languages stay
                // untouched.
                if (file.id > 0) {
                    remStmnt = new NamedCallableStatement(con, 
                            "CALL " + getSchemaPath(PROC_REMOVE_FILES_I18N) + "(:" + FIELD_FILE_ID + ", :" + FIELD_LANGUAGE_ID + ");");
                    for (Long languageId : languageIds.keySet()) {
                        remStmnt.clearParameters();
                        remStmnt.setLong(FIELD_FILE_ID, file.id);
                        remStmnt.setLong(FIELD_LANGUAGE_ID, languageId);
                        remStmnt.execute();
                        // don't close the statement now, have to be closed at the end...!!!
                        statements.add(remStmnt.getStatement());
                    }
                }

                // add/update translations
                NamedCallableStatement saveStmnt = new NamedCallableStatement(con, 
                        "CALL " + getSchemaPath(PROC_SAVE_FILES_I18N) + "(:"
                        + FIELD_FILE_ID + ", :" + FIELD_LANGUAGE_ID + ", :"
                        + FIELD_I18N_TITLE + ");");
                for (Map.Entry<Long, String> e : languageIds.entrySet()) {
                    Long langId = e.getKey();
                    String langCode = e.getValue();

                    // Languages with no translation in the file are skipped, so after an update
                    // such a language ends up with no title, because its old row was removed
                    // above.
                    DbFile.Translation trans = (file.translations.containsKey(langCode)) ? (file.translations.get(langCode)) : (null);
                    if (trans == null) {
                        continue;
                    }
                    saveStmnt.clearParameters();
                    // The translation is keyed by the resolved fileId, not file.id, so it also
                    // attaches to a newly inserted record.
                    saveStmnt.setLong(FIELD_FILE_ID, fileId);
                    saveStmnt.setLong(FIELD_LANGUAGE_ID, langId);
                    saveStmnt.setString(FIELD_I18N_TITLE, StringUtils.abbreviate(trans.title, 255));
                    saveStmnt.execute();
                    // don't close the statement now, have to be closed at the end...!!!
                    statements.add(saveStmnt.getStatement());
                }
            }

            con.commit();

            // The generated ID is copied into the caller's object only after the commit succeeds,
            // so a rollback leaves the object marked as unsaved.
            if (file.id < 1) {
                file.id = fileId;
            }

        } catch (final SQLException ex) {
            con.rollback();
            throw ex;
        } finally {
            // The caller's auto-commit mode is restored after all statements are closed, whether
            // the save committed or rolled back.
            JdbcUtils.closeQuietly(stmnt);
            for (Statement s : statements) {
                JdbcUtils.closeQuietly(s);
            }
            con.setAutoCommit(autocommit);
        }
    }

    /**
     * This method saves additonal file information to the database.
     * This method is designed to be extended by child classes to save
     * additional information.
     * <br><br>
     * This method can be executed within an open transaction.
     *
     * @param con the database connection
     * @param file the object reference to be saved
     * @param fileId the the ID to be used for the file to be saved or updated
     * @param openStatements statements to be closed after the transaction
     * @throws SQLException if an SQL error occurred
     */
    protected void saveFileAdditionally(final Connection con, final DbFile file,
            final long fileId, final List<Statement> openStatements) throws SQLException {
        // This method is intended to be used by overriding classes
    }

    @Override
    public void setFileContent(final Connection con, final long fileId,
            final File contentData, final File previewData) throws SQLException, IOException {

        boolean autocommit = con.getAutoCommit();
        NamedCallableStatement stmnt = null;
        InputStream contentStream = null;
        InputStream previewStream = null;

        try {
            con.setAutoCommit(false);
            stmnt = new NamedCallableStatement(con, "CALL " + getSchemaPath(PROC_SET_FILES_CONTENT) + "(:"
                    + FIELD_FILE_ID + ", :" + FIELD_FILE_SIZE + ", :" + FIELD_FILE_HASH + ", :" + FIELD_FILE_CONTENT + ", :" + FIELD_FILE_CONTENT_PREVIEW + ");");
            stmnt.setLong(FIELD_FILE_ID, fileId);

            // try to add file content, add size and generate the hash
            if ((contentData != null) && contentData.isFile()) {

                contentStream = new FileInputStream(contentData);
                // As in saveFile, the bound stream is read during execute and is closed only
                // afterwards in the finally block.
                stmnt.setBinaryStream(FIELD_FILE_CONTENT, contentStream, (int) contentData.length());
                stmnt.setLong(FIELD_FILE_SIZE, contentData.length());

                // A separate stream is used for the SHA-1 digest so the bound content stream is
                // not consumed before execute.
                try (InputStream fis = new FileInputStream(contentData)) {
                    stmnt.setString(FIELD_FILE_HASH, DigestUtils.sha1Hex(fis));
                }
            } else {
                // Without a readable content file, hash, content and size are all passed as SQL
                // NULL.
                stmnt.setNull(FIELD_FILE_HASH, Types.VARCHAR);
                stmnt.setNull(FIELD_FILE_CONTENT, Types.BLOB);
                stmnt.setNull(FIELD_FILE_SIZE, Types.BIGINT);
            }

            // try to add additonal content preview data
            if ((previewData != null) && previewData.isFile()) {
                previewStream = new FileInputStream(previewData);
                stmnt.setBinaryStream(FIELD_FILE_CONTENT_PREVIEW, previewStream, (int) previewData.length());
            } else {
                stmnt.setNull(FIELD_FILE_CONTENT_PREVIEW, Types.BLOB);
            }

            stmnt.execute();

        } catch (final SQLException ex) {
            con.rollback();
            throw ex;
        } finally {
            try {
                if (contentStream != null) {
                    contentStream.close();
                }
            } catch (IOException ex) {
            }
            try {
                if (previewStream != null) {
                    previewStream.close();
                }
            } catch (Exception ex) {
            }

            JdbcUtils.closeQuietly(stmnt);
            con.setAutoCommit(autocommit);
        }
    }
}
