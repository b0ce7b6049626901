/*
 * Exports properties as a PHP website in one or more languages, with its settings kept as string
 * entries under fixed keys. Flags are written through putFlag and read back with
 * Boolean.parseBoolean, so a missing entry reads as false. writeToDisk loads the optional exposé
 * setup from the database, passes it to the subclass's write method, and returns the context's
 * work directory.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Base of the formats, that export the properties as a PHP website (scripts, pages and feeds), in
 * one or more languages.
 */
public abstract class AbstractPhpFormat extends AbstractFormat {

    private static final long serialVersionUID = 1L;
    /**
     * Keys of the flag entries; putFlag removes an entry when given null, so its getter then
     * returns false.
     */
    private static final String PHP_SAVE_SCRIPTS = "php.saveScripts";
    private static final String PHP_FEED_ATOM = "php.feed.atom";
    private static final String PHP_FEED_RSS = "php.feed.rss";
    private static final String PHP_FEED_TROVIT = "php.feed.trovit";

    /**
     * Languages, in which the website can be written.
     *
     * @return languages
     */
    public static Locale[] getSupportedLocales() {
        // Builds a new array on each call, so a caller changing it affects no other caller.
        return new Locale[]{Locale.ENGLISH, Locale.GERMAN, Locale.FRENCH, new Locale("es"), new Locale("it"),
            new Locale("nl"), new Locale("pt")};
    }

    /**
     * Write the website with its builder.
     *
     * @param transfer properties to export
     * @param context export context
     * @param expose exposé setup for the PDF files, or <code>null</code>
     * @throws IOException if the files can't be written
     * @throws SQLException if the database can't be read
     */
    protected abstract void write(TransferImpl transfer, ExportContext context, DbAgencyExpose expose)
            throws IOException, SQLException;

    @Override
    protected String[] getPreferredMimeTypes() {
        return new String[]{"image/gif", "image/jpeg", "image/png", "application/pdf"};
    }

    @Override
    public TransferMode[] getSupportedTransferModes() {
        return new TransferMode[]{TransferMode.FULL, TransferMode.INCREMENTAL};
    }

    @Override
    public AbstractTransport[] getSupportedTransports() {
        return new AbstractTransport[]{
            new FtpTransport(),
            new SftpTransport(),
            new LocalTransport()
        };
    }

    public boolean hasLanguage(Locale locale) {
        // Matches with equals; if getLanguages returns null, ArrayUtils.contains gives false
        // instead of throwing.
        return ArrayUtils.contains(getLanguages(), locale);
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        setPhpSaveScripts(true);
        // The language list starts as a one-element array holding getLanguage(), read after
        // super.initDefaults has run.
        setLanguages(new Locale[]{getLanguage()});
    }

    public boolean isPhpFeedAtom() {
        // parseBoolean is true only for "true" in any case; a null or other value gives false.
        return Boolean.parseBoolean(get(PHP_FEED_ATOM));
    }

    public boolean isPhpFeedRss() {
        return Boolean.parseBoolean(get(PHP_FEED_RSS));
    }

    public boolean isPhpFeedTrovit() {
        return Boolean.parseBoolean(get(PHP_FEED_TROVIT));
    }

    public boolean isPhpSaveScripts() {
        return Boolean.parseBoolean(get(PHP_SAVE_SCRIPTS));
    }

    public void setPhpFeedAtom(Boolean value) {
        putFlag(PHP_FEED_ATOM, value);
    }

    public void setPhpFeedRss(Boolean value) {
        putFlag(PHP_FEED_RSS, value);
    }

    public void setPhpFeedTrovit(Boolean value) {
        putFlag(PHP_FEED_TROVIT, value);
    }

    public void setPhpSaveScripts(Boolean value) {
        putFlag(PHP_SAVE_SCRIPTS, value);
    }

    @Override
    public File writeToDisk(File target, TransferImpl transfer, ExportContext context) throws IOException, SQLException {
        DbAgencyExpose expose = null;
        // An exposeId of zero or less means no exposé, and write then receives null.
        if (context.export.exposeId > 0) {
            final Connection conn = context.dbDriver.getConnection();
            try {
                expose = context.dbExtension.getExposeHandler().getExpose(conn, context.export.exposeId);
            } finally {
                // Runs in finally, so the connection is closed even when getExpose throws; the
                // SQLException still reaches the caller.
                JdbcUtils.closeQuietly(conn);
            }
        }
        write(transfer, context, expose);
        return context.getWorkDir();
    }

    protected void putFlag(String key, Boolean value) {
        // A null value deletes the entry; false is stored as the text "false", and both read back
        // as false.
        if (value == null) remove(key);
        else put(key, value.toString());
    }

    protected void putText(String key, String value) {
        // Blank text deletes the entry; other text is stored trimmed, so "  de " becomes "de".
        if (StringUtils.isBlank(value)) remove(key);
        else put(key, value.trim());
    }
}
