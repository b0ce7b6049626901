/*
 * Provides the link handler's convenience overloads on top of a few abstract bulk operations that
 * a subclass implements against the database. Each final single-item or default-argument method
 * does one of three things before forwarding to its abstract counterpart: it wraps its input into
 * a one-element array, fills in null or zero filters, or resolves a language map. All SQL work
 * therefore happens in the subclass. Each final method passes the caller's Connection on
 * unchanged.
 */
package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.EstateLinkProvider;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default data handler implementation for links.
 */
public abstract class DbLinksHandlerImpl extends DbHandlerImpl implements DbLinksHandler {

    /**
     * Class logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbLinksHandlerImpl.class);

    /**
     * A null table prefix is handed to DbHandlerImpl, and that class decides how it is applied to
     * table names.
     */
    protected DbLinksHandlerImpl() {
        super(null);
    }

    protected DbLinksHandlerImpl(String tablePrefix) {
        super(tablePrefix);
    }

    /**
     * Factory hook for new link instances; a subclass can override it to return a DbLink subtype.
     */
    protected DbLink createLink() {
        return new DbLink();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DbLink getLink(Connection connection, long linkId) throws SQLException {
        // Looks up a single link through the bulk getLinks overload. If that returns null or an
        // empty array the result is null; otherwise it is the first element.
        DbLink ret = null;
        DbLink[] links = getLinks(connection, new long[]{linkId});
        if ((links != null) && (links.length > 0)) {
            ret = links[0];
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DbLink[] getLinks(Connection connection) throws SQLException {
        // The cast selects the long[] overload, and a null id array is passed, so the subclass
        // decides what an absent id list selects.
        return getLinks(connection, (long[]) null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbLink[] getLinks(Connection connection, long[] linkIds) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbLink[] getLinks(Connection connection, long contactId, Boolean directoryVisible,
            EstateLinkProvider linkProvider) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final long[] getLinkIds(Connection connection) throws SQLException {
        // Fills the filters with 0 for the contact and null for visibility and provider. How the
        // subclass treats these values decides which ids come back.
        return getLinkIds(connection, 0, null, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract long[] getLinkIds(Connection connection, long contactId, Boolean directoryVisible,
            EstateLinkProvider linkProvider) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadLinkTranslations(Connection connection, DbLink link, DbLanguagesHandler languagesHandler)
            throws SQLException {
        // A null link is skipped, so no language lookup or database call happens.
        if (link != null) {
            loadLinkTranslations(connection, new DbLink[]{link}, languagesHandler);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadLinkTranslations(Connection connection, DbLink link, Map<Long, String> languageIds)
            throws SQLException {
        if (link != null) {
            loadLinkTranslations(connection, new DbLink[]{link}, languageIds);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadLinkTranslations(Connection connection, DbLink[] links, DbLanguagesHandler languagesHandler)
            throws SQLException {
        // The language map is read with the flag true on every call. languagesHandler must not be
        // null, since it is dereferenced without a check.
        Map<Long, String> langMap = languagesHandler.getLanguageMap(connection, true);
        loadLinkTranslations(connection, links, langMap);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadLinkTranslations(Connection connection, DbLink[] links, Map<Long, String> languageIds)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void removeLink(Connection connection, long linkId) throws SQLException {
        // Removing one id is routed through the bulk removeLinks with a one-element array.
        removeLinks(connection, new long[]{linkId});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void removeLinks(Connection connection, long[] linkIds) throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void saveLink(Connection connection, DbLink link) throws SQLException {
        // Saves without a language map; the cast picks the Map overload over the handler overload.
        saveLink(connection, link, (Map<Long, String>) null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void saveLink(Connection connection, DbLink link, DbLanguagesHandler languagesHandler)
            throws SQLException {
        Map<Long, String> langMap = null;
        // The language map is fetched only when a handler is given and the link carries
        // translations; otherwise null is forwarded. With a null handler, link.translations is
        // never read here, so a null link reaches the abstract saveLink untouched.
        if ((languagesHandler != null) && (link.translations != null)) {
            langMap = languagesHandler.getLanguageMap(connection, true);
        }
        saveLink(connection, link, langMap);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void saveLink(Connection connection, DbLink link, Map<Long, String> languageIds)
            throws SQLException;

}
