package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;

import org.openestate.io.core.CsvPrinter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * This converter writes agencies, transfers and estate records
 * into a CSV file.
 * </p>
 *
 */
public abstract class AbstractCsvWriter<Printer extends CsvPrinter> extends AbstractConverter {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractCsvWriter.class);

    /**
     * <p>
     * Returns a new printer instance for the provided output stream.
     * </p>
     *
     * @param output the output stream
     * @return a new printer instance
     * @throws java.io.IOException on unspecified I/O errors
     */
    protected abstract Printer createPrinter(OutputStream output) throws IOException;

    /**
     * <p>
     * Returns a new printer instance for the provided writer.
     * </p>
     *
     * @param writer the writer
     * @return a new printer instance
     * @throws java.io.IOException on unspecified I/O errors
     */
    protected abstract Printer createPrinter(Writer writer) throws IOException;

    /**
     * <p>
     * Writes agency information to a file.
     * </p>
     *
     * @param agency the agency object
     * @param file the output file
     * @throws java.io.IOException when an error occurred on writing
     */
    public final void write(AgencyImpl agency, File file) throws IOException {
        // Any existing file is truncated; a failure while writing leaves a partial file.
        try (OutputStream os = new FileOutputStream(file)) {
            write(agency, os);
        }
    }

    /**
     * <p>
     * Writes agency information to an output stream.
     * </p>
     *
     * @param agency the agency object
     * @param os the output stream
     * @throws java.io.IOException when an error occurred on writing
     */
    public final void write(AgencyImpl agency, OutputStream os) throws IOException {
        // Closing the printer flushes the output and can close the caller's stream too.
        try (Printer p = createPrinter(os)) {
            write(agency, p);
        }
    }

    /**
     * <p>
     * Writes agency information to a writer.
     * </p>
     *
     * @param agency the agency object
     * @param writer the writer
     * @throws java.io.IOException when an error occurred on writing
     */
    public final void write(AgencyImpl agency, Writer writer) throws IOException {
        // Closing the printer can close the caller's writer.
        try (Printer p = createPrinter(writer)) {
            write(agency, p);
        }
    }

    /**
     * <p>
     * Writes the agency information with the provided printer.
     * </p>
     *
     * @param agency the agency object
     * @param printer the printer
     * @throws java.io.IOException when an error occurred on writing
     */
    public abstract void write(AgencyImpl agency, Printer printer) throws IOException;

    /**
     * <p>
     * Writes agency information to a string.
     * </p>
     *
     * @param agency the agency object
     * @return the string output
     * @throws java.io.IOException when an error occurred on writing
     */
    public final String writeToString(AgencyImpl agency) throws IOException {
        // The string is taken while the writer is still open, after the printer has flushed and
        // been closed in write(agency, writer).
        try (Writer writer = new StringWriter()) {
            write(agency, writer);
            return writer.toString();
        }
    }

    /**
     * <p>
     * Writes transfer of ownership information to a file.
     * </p>
     *
     * @param transfer the transfer object
     * @param file the output file
     * @throws java.io.IOException when an error occurred on writing
     */
    public final void write(TransferImpl transfer, File file) throws IOException {
        // Any existing file is truncated; a failure while writing leaves a partial file.
        try (OutputStream os = new FileOutputStream(file)) {
            write(transfer, os);
        }
    }

    /**
     * <p>
     * Writes transfer of ownership information to an output stream.
     * </p>
     *
     * @param transfer the transfer object
     * @param os the output stream
     * @throws java.io.IOException when an error occurred on writing
     */
    public final void write(TransferImpl transfer, OutputStream os) throws IOException {
        // Closing the printer flushes the output and can close the caller's stream too.
        try (Printer p = createPrinter(os)) {
            write(transfer, p);
        }
    }

    /**
     * <p>
     * Writes transfer of ownership information to a writer.
     * </p>
     *
     * @param transfer the transfer object
     * @param writer the writer
     * @throws java.io.IOException when an error occurred on writing
     */
    public final void write(TransferImpl transfer, Writer writer) throws IOException {
        // Closing the printer can close the caller's writer.
        try (Printer p = createPrinter(writer)) {
            write(transfer, p);
        }
    }

    /**
     * <p>
     * Writes the transfer data with the provided printer.
     * </p>
     *
     * @param transfer the transfer object
     * @param printer the printer
     * @throws java.io.IOException when an error occurred on writing
     */
    public abstract void write(TransferImpl transfer, Printer printer) throws IOException;

    /**
     * <p>
     * Writes transfer of ownership information to a string.
     * </p>
     *
     * @param transfer the transfer object
     * @return the string output
     * @throws java.io.IOException when an error occurred on writing
     */
    public final String writeToString(TransferImpl transfer) throws IOException {
        // The printer is closed inside write(transfer, writer), so all output is flushed before
        // toString is read.
        try (Writer writer = new StringWriter()) {
            write(transfer, writer);
            return writer.toString();
        }
    }

}
