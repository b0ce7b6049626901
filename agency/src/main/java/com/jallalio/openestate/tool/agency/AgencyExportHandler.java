package com.jallalio.openestate.tool.agency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the export jobs of the open project one after another in the background; it starts with
 * the project and stops when the project is closed.
 */
public final class AgencyExportHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyExportHandler.class);
    private static ExecutorService executor = null;

    private AgencyExportHandler() {
    }

    /**
     * Start the handler for the open project.
     */
    public static synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Stop the handler.
     *
     * @param waitForJobs wait until the running job is finished
     */
    public static synchronized void stop(boolean waitForJobs) {
        if (executor == null) {
            return;
        }
        executor.shutdownNow();
        if (waitForJobs) {
            try {
                executor.awaitTermination(1, TimeUnit.MINUTES);
            } catch (InterruptedException ex) {
                LOGGER.warn("Interrupted while waiting for the export jobs!", ex);
                Thread.currentThread().interrupt();
            }
        }
        executor = null;
    }
}
