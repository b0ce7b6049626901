package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolTask;

/**
 * One step of a transport: sends (a part of) the prepared export over its transport. A request may
 * hand on follow-up requests, which are sent after it.
 *
 * @param <T> the transport
 */
public abstract class AbstractTransportRequest<T extends AbstractTransport> {

    /**
     * A request could not be sent; the remaining requests of the export are cancelled.
     */
    public static class TransferException extends Exception {

        /**
         * Exception is serializable; a fixed ID keeps the serialized form stable while the class
         * stays unchanged.
         */
        private static final long serialVersionUID = 1L;

        public TransferException(String message) {
            super(message);
        }

        /**
         * The underlying failure is kept as the cause, so it shows up in logs and stack traces.
         */
        public TransferException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Set once at construction; getTransport returns this same instance for the whole life of the
     * request.
     */
    private final T transport;

    protected AbstractTransportRequest(T transport) {
        this.transport = transport;
    }

    /**
     * Requests to send after this one.
     *
     * @return follow-up requests or <code>null</code>
     */
    public abstract AbstractTransportRequest[] getChildRequests();

    /**
     * Title shown while the request is sent.
     *
     * @return title
     */
    public abstract String getTitle();

    public T getTransport() {
        return transport;
    }

    /**
     * Send the request.
     *
     * @param context export context
     * @param callback progress of the task
     * @throws TransferException if the request can't be sent
     */
    public abstract void send(ExportContext context, ImmoToolTask.Callback callback)
            throws TransferException;
}
