/*
 * Queues export runs on one background thread and performs them. addExportJob submits a task to a
 * single-thread executor, so queued exports run one at a time in submit order. jobs maps export
 * ids to the futures of queued or running work, and running holds the ids whose task has begun;
 * both are guarded by the class lock. runExport reads the export and its search and builds insert,
 * update or delete entries by comparing each property's hash with what was published before. It
 * then runs the format's prepare and transport tasks, and its finally block clears the lock time
 * and stores publishings and a log. stop shuts the executor down and forgets queued jobs.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogEntry;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLogMessage;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportPublishing;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;
import com.jallalio.openestate.tool.agency.export.ExportContext;
import com.jallalio.openestate.tool.agency.export.ExportEntry;
import com.jallalio.openestate.tool.agency.export.ExportProcess;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.io.File;
import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the export jobs of the open project one after another in the background; it starts with
 * the project and stops when the project is closed.
 */
public final class AgencyExportHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyExportHandler.class);
    /**
     * Null while stopped; start creates it again on demand.
     */
    private static ExecutorService executor = null;
    private static final Map<Long, Future<?>> jobs = new LinkedHashMap<>();
    private static final Set<Long> running = new HashSet<>();

    private AgencyExportHandler() {
    }

    /**
     * Start the handler for the open project.
     */
    public static synchronized void start() {
        if (executor == null) {
            // A single worker thread makes exports run strictly one after another.
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Stop the handler.
     *
     * @param waitForJobs wait until the running job is finished
     */
    public static void stop(boolean waitForJobs) {
        final ExecutorService stopped;
        // The lock covers only the state change. A job's finally block needs the same lock; if the
        // wait below held it, a finishing job would block until the one-minute timeout.
        synchronized (AgencyExportHandler.class) {
            if (executor == null) {
                return;
            }
            stopped = executor;
            // Interrupts the running job and discards queued ones. running is left alone, since a
            // running job removes its own id in its finally block.
            executor.shutdownNow();
            jobs.clear();
            executor = null;
        }
        if (waitForJobs) {
            try {
                // Waits at most one minute; if time runs out, the method returns anyway.
                stopped.awaitTermination(1, TimeUnit.MINUTES);
            } catch (InterruptedException ex) {
                LOGGER.warn("Interrupted while waiting for the export jobs!", ex);
                // Restores the interrupt flag so callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Queue an export of the open project; it runs after the jobs queued before.
     *
     * @param exportId id of the export
     */
    public static synchronized void addExportJob(final long exportId) {
        // Restarts the executor if the handler was stopped, so queuing always works.
        start();
        // An id that is already queued or running is not queued twice.
        if (hasExportJob(exportId)) {
            return;
        }
        // The project is captured when the job is queued, not when it runs.
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // The task takes the class lock held by this method before it touches jobs or running, so
        // the put here always happens before the task removes its entry.
        jobs.put(exportId, executor.submit(() -> {
            synchronized (AgencyExportHandler.class) {
                running.add(exportId);
            }
            try {
                runExport(project.getDbDriver(), DbAgencyExtension.loadByProject(project), exportId,
                        ImmoToolEnvironment.getCacheDir("export"), project.getAgent(), project.getAgentLogo());
            } catch (Exception ex) {
                // Failures are only logged; the future completes normally and the next job still
                // runs.
                LOGGER.error("Export #" + exportId + " failed!", ex);
            } finally {
                synchronized (AgencyExportHandler.class) {
                    running.remove(exportId);
                    jobs.remove(exportId);
                }
            }
        }));
    }

    /**
     * Tells, if an export is queued or running.
     *
     * @param exportId id of the export
     * @return queued or running
     */
    public static synchronized boolean hasExportJob(long exportId) {
        return jobs.containsKey(exportId);
    }

    /**
     * Tells, if an export is running now.
     *
     * @param exportId id of the export
     * @return running
     */
    public static synchronized boolean isJobRunning(long exportId) {
        return running.contains(exportId);
    }

    /**
     * Remove a queued export, or cancel it, if it runs.
     *
     * @param exportId id of the export
     */
    public static synchronized void removeExportJob(long exportId) {
        // cancel(true) interrupts a running export; a queued one that is cancelled never starts.
        final Future<?> job = jobs.remove(exportId);
        if (job != null) {
            job.cancel(true);
        }
    }

    /**
     * Run an export of a project: the properties of its search, that take part in it, are sent
     * when they are new or changed since they were published (or all of them in a full transfer),
     * the ones no longer among them are removed; the publishings and a log of the run are saved.
     *
     * @param dbDriver database of the project
     * @param dbExtension agency database extension
     * @param exportId id of the export
     * @param cacheDir folder for the files of the export
     * @param agent the agency, as it is named in the export
     * @param agentLogo logo of the agency or <code>null</code>
     * @return the log of the run
     * @throws Exception if the export fails
     */
    public static DbAgencyExportLog runExport(AbstractDbDriver dbDriver, DbAgencyExtension dbExtension, long exportId,
            File cacheDir, com.jallalio.openestate.impl.AgentImpl agent, File agentLogo) throws Exception {
        final DbAgencyExportsHandler exportsHandler = dbExtension.getExportsHandler();
        // Each export gets its own pool folder in the cache, e.g. export 7 uses "pool-7".
        final AgencyExportPool pool = new AgencyExportPool(new File(cacheDir, "pool-" + exportId), dbExtension);
        final DbAgencyExport export;
        ExportContext context = null;
        final DbAgencyExportLog log = new DbAgencyExportLog();
        // Set only when prepare or transport fails; the finally block then stores it instead of
        // the regular log.
        DbAgencyExportLog failedLog = null;
        try {
            Connection conn = dbDriver.getConnection();
            try {
                export = exportsHandler.getExport(conn, exportId);
                // These checks fail before the lock time is set; the finally block then only saves
                // the stored export with its lock time cleared.
                if (export == null) throw new Exception("Can't find export #" + exportId + "!");
                if (export.getFormat() == null || export.getTransport() == null)
                    throw new Exception("Export #" + exportId + " has no format or transport!");
                exportsHandler.loadExportPublishings(conn, export);
                // The lock time is saved at once and marks the export as in progress; the finally
                // block resets it to null in every case.
                export.lockTime = new Date();
                exportsHandler.saveExport(conn, export, false, false);

                final DbAgencySearch search;
                // An export without a search uses an empty search restricted to the PUBLISHED
                // status.
                if (export.searchId < 1) {
                    search = new DbAgencySearch();
                    search.item = new SearchImpl();
                    search.status.add(DbAgencyObject.Status.PUBLISHED);
                } else {
                    search = (DbAgencySearch) dbExtension.getSearchesHandler().getSearch(conn, export.searchId);
                    dbExtension.getSearchesHandler().loadAttribConditions(conn, search);
                    dbExtension.getSearchesHandler().loadParameters(conn, search);
                    dbExtension.getSearchesHandler().loadValueConditions(conn, search);
                }
                final Map<Long, String> languages = dbExtension.getLanguagesHandler().getLanguageMap(conn, true);
                final Map<Long, DbGeo> geoDbs = new HashMap<>();
                // Geo databases are indexed by id for the pool lookups.
                for (DbGeo geoDb : dbExtension.getGeoHandler().getGeoDbs(conn)) geoDbs.put(geoDb.id, geoDb);

                context = new ExportContext(export, cacheDir, dbDriver, dbExtension);
                context.agent = agent;
                context.agentLogoFile = agentLogo;
                final AbstractFormat format = export.getFormat();
                final boolean full = context.isFullTranfer();
                final Set<Long> listed = new HashSet<>();
                int count = 0;
                for (long objectId : dbExtension.getObjectsHandler().getObjectIdsForExport(conn, export.id, search)) {
                    // A positive limit caps the properties counted in. Properties past the limit
                    // are not listed, so earlier publishings of them get delete entries. Example:
                    // limit 2 with exportable ids 1, 2, 3 lists 1 and 2 and deletes 3 if it was
                    // published.
                    if (export.limit > 0 && count >= export.limit) break;
                    final EstateImpl object = pool.lookupObject(objectId, conn, languages, geoDbs);
                    // A property the pool can't supply is not listed, so an earlier publishing of
                    // it is deleted.
                    if (object == null) continue;
                    final String estateId = object.getId();
                    final String publicId = object.getPublicId();
                    final String hash;
                    // The finally block restores id and public id, undoing any change the format
                    // makes to them while hashing.
                    try {
                        hash = format.calculateHashForObject(objectId, object);
                    } catch (AbstractFormat.NotExportableException ex) {
                        // A property the format rejects becomes a warning and is not listed; if it
                        // was published before, it is deleted below.
                        context.addMessage(objectId, ex.getLocalizedMessage(), null, DbAgencyExportLogMessage.Level.WARNING);
                        continue;
                    } finally {
                        object.setId(estateId);
                        object.setPublicId(publicId);
                    }
                    listed.add(objectId);
                    count++;
                    final DbAgencyExportPublishing published = export.publishings.get(objectId);
                    // Outside a full transfer, an already published property with an unchanged
                    // hash is skipped. A null hash never matches, so such a property is always
                    // sent.
                    if (!full && published != null && hash != null && hash.equals(published.hash)) continue;
                    // A property published before is sent as an update, a new one as an insert.
                    final ExportEntry entry = new ExportEntry((published != null)
                            ? DbAgencyExportAction.UPDATE : DbAgencyExportAction.INSERT);
                    entry.objectId = objectId;
                    entry.objectNr = publicId;
                    entry.objectKey = format.getObjectKey(objectId, publicId);
                    entry.hash = hash;
                    context.addEntry(entry, pool.getObjectFile(objectId));
                }
                // Every earlier publishing whose property wasn't listed in this run is removed
                // from the target.
                for (DbAgencyExportPublishing published : export.publishings.values()) {
                    if (listed.contains(published.objectId)) continue;
                    final ExportEntry entry = new ExportEntry(DbAgencyExportAction.DELETE);
                    entry.objectId = published.objectId;
                    entry.objectNr = published.objectNr;
                    entry.objectKey = published.objectKey;
                    context.addEntry(entry, null);
                }
            } finally {
                // The connection is closed before the transfer, so it is not held during a
                // possibly long upload.
                JdbcUtils.closeQuietly(conn);
            }

            // prepare and send the export as the program's tasks do
            final ExportProcess process = context.createExportProcess();
            try {
                // Both tasks run on this thread, prepare before transport. get() rethrows a
                // failure inside a task as ExecutionException.
                final ImmoToolTask<Boolean, Void> prepare = process.prepare(context);
                prepare.run();
                prepare.get();
                final ImmoToolTask<Boolean, Void> transport = process.transport(context);
                transport.run();
                transport.get();
            } catch (java.util.concurrent.ExecutionException ex) {
                // the failed run is logged with the error the export reports, nothing is published
                final Throwable cause = (ex.getCause() != null) ? ex.getCause() : ex;
                // Joins the message chain with " > ", e.g. causes "timeout" then "refused" give
                // "timeout > refused"; a null message becomes "null".
                final StringBuilder text = new StringBuilder(String.valueOf(cause.getLocalizedMessage()));
                for (Throwable t = cause.getCause(); t != null; t = t.getCause()) {
                    text.append(" > ").append(t.getLocalizedMessage());
                }
                context.addMessage(text.toString(), AbstractTransport.DefaultMessageCode.TRANSPORT_TRANSFER_FAILED.name(),
                        DbAgencyExportLogMessage.Level.ERROR);
                // The failed log carries messages but no entries, and the publishings stay as they
                // were before the run.
                failedLog = log;
                failedLog.exportId = export.id;
                failedLog.format = export.getFormatName();
                failedLog.transport = export.getTransportName();
                failedLog.transferMode = context.transferMode;
                failedLog.limit = export.limit;
                failedLog.time = new Date();
                failedLog.messages = context.messages;
                throw ex;
            }

            // keep, what was published
            final Date now = new Date();
            log.exportId = export.id;
            log.format = export.getFormatName();
            log.transport = export.getTransportName();
            log.transferMode = context.transferMode;
            log.limit = export.limit;
            log.time = now;
            log.entries = new LinkedHashMap<>();
            log.messages = context.messages;
            for (ExportEntry entry : context.entries) {
                final DbAgencyExportLogEntry logEntry = new DbAgencyExportLogEntry();
                logEntry.objectId = entry.objectId;
                logEntry.objectNr = entry.objectNr;
                logEntry.action = entry.action;
                // Every entry of a completed transfer counts as exported.
                logEntry.exported = true;
                log.entries.put(entry.objectId, logEntry);
                if (DbAgencyExportAction.DELETE.equals(entry.action)) {
                    log.countDeletes++;
                    // A deleted property loses its publishing, so a later run treats it as new
                    // again.
                    export.publishings.remove(entry.objectId);
                    continue;
                }
                if (DbAgencyExportAction.INSERT.equals(entry.action)) log.countInserts++;
                else log.countUpdates++;
                final DbAgencyExportPublishing publishing = new DbAgencyExportPublishing();
                publishing.exportId = export.id;
                publishing.objectId = entry.objectId;
                publishing.objectNr = entry.objectNr;
                publishing.objectKey = entry.objectKey;
                // The stored hash lets the next run skip the property while its content stays the
                // same.
                publishing.hash = entry.hash;
                publishing.time = now;
                export.publishings.put(entry.objectId, publishing);
            }
            export.lastExecution = now;
            return log;
        } finally {
            if (context != null) context.clear();
            // The export is read again from the database. Only the lock time and, on success, last
            // execution and publishings are written over that copy.
            final Connection conn = dbDriver.getConnection();
            try {
                final DbAgencyExport stored = exportsHandler.getExport(conn, exportId);
                if (stored != null) {
                    stored.lockTime = null;
                    // Three outcomes: a failed transfer saves the failed log; a completed run, the
                    // only path that sets log.exportId, saves publishings, last execution and the
                    // log; any other exception only clears the lock.
                    if (failedLog != null) {
                        exportsHandler.saveExport(conn, stored, false, false);
                        exportsHandler.saveExportLog(conn, failedLog);
                    } else if (log.exportId > 0) {
                        stored.lastExecution = log.time;
                        // These are the publishings held by the context's export.
                        stored.publishings = context.export.publishings;
                        exportsHandler.saveExport(conn, stored, false, true);
                        exportsHandler.saveExportLog(conn, log);
                    } else {
                        exportsHandler.saveExport(conn, stored, false, false);
                    }
                }
            } finally {
                JdbcUtils.closeQuietly(conn);
            }
        }
    }
}
