package com.jallalio.openestate.tool;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;

/**
 * An application, that runs within the {@link ImmoToolEnvironment}.
 */
public abstract class AbstractApplication {

    /**
     * Execute a task in the background.
     *
     * @param task the task
     */
    public void executeTask(ImmoToolTask task) {
        task.execute();
    }

    /**
     * Execute a task and wait for the result.
     *
     * @param task the task
     * @return the result of the task
     * @throws CancellationException if the task was cancelled
     * @throws InterruptedException  if the current thread was interrupted while waiting
     * @throws ExecutionException    if the task threw an exception
     */
    public Object executeTaskAndWait(ImmoToolTask task)
            throws CancellationException, InterruptedException, ExecutionException {
        // Exceptions from the task pass through unchanged; nothing is caught or retried here.
        return task.executeAndWait();
    }

    /**
     * Execute a task and wait for the result.
     *
     * @param task    the task
     * @param timeout the maximum time to wait
     * @param unit    the time unit of the timeout argument
     * @return the result of the task
     * @throws CancellationException if the task was cancelled
     * @throws InterruptedException  if the current thread was interrupted while waiting
     * @throws ExecutionException    if the task threw an exception
     * @throws TimeoutException      if the wait timed out
     */
    public Object executeTaskAndWait(ImmoToolTask task, long timeout, TimeUnit unit)
            throws CancellationException, InterruptedException, ExecutionException, TimeoutException {
        // The timeout is handed to the task unchanged, and all waiting is done there.
        return task.executeAndWait(timeout, unit);
    }

    /**
     * Quit the application.
     */
    public abstract void exit();

    /**
     * Get the options, that are accepted on the command line.
     *
     * @return command line options
     */
    public Options getCommandLineOptions() {
        // A new, empty Options object is returned on each call, so by default no command line
        // options are accepted. Subclasses override this to add their own.
        return new Options();
    }

    /**
     * Get the name of the application.
     *
     * @return name of the application
     */
    public abstract String getName();

    /**
     * Initialize the application.
     *
     * @param commandLine the parsed command line
     * @throws Exception if the application can't be initialized
     */
    public abstract void init(CommandLine commandLine) throws Exception;
}
