package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import org.openestate.io.core.CsvParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * This converter reads agencies, transfers and estate records
 * from a CSV file.
 * </p>
 *
 */
public abstract class AbstractCsvReader<Parser extends CsvParser> extends AbstractConverter {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractCsvReader.class);

    /**
     * <p>
     * Returns a new parser instance for the provided input stream.
     * </p>
     *
     * @param input the input stream
     * @return a new parser instance
     * @throws java.io.IOException on unspecified I/O errors
     */
    protected abstract Parser createParser(InputStream input) throws IOException;

    /**
     * <p>
     * Returns a new parser instance for the provided reader.
     * </p>
     *
     * @param reader the reader
     * @return a new parser instance
     * @throws java.io.IOException on unspecified I/O errors
     */
    protected abstract Parser createParser(Reader reader) throws IOException;

    /**
     * <p>
     * Reads agency data from the provided string.
     * </p>
     *
     * @param input the input string
     * @return agency data
     * @throws java.io.IOException on I/O errors
     */
    public final AgencyImpl readAgency(String input) throws IOException {
        // Closing the StringReader releases nothing external; the try block only keeps the pattern
        // uniform.
        try (Reader r = new StringReader(input)) {
            return readAgency(r);
        }
    }

    /**
     * <p>
     * Reads agency data from the provided file.
     * </p>
     *
     * @param file the input file
     * @return agency data
     * @throws java.io.IOException on I/O errors
     */
    public final AgencyImpl readAgency(File file) throws IOException {
        // The stream is opened here and closed here, after the parser that wraps it has closed
        // too.
        try (InputStream is = new FileInputStream(file)) {
            return readAgency(is);
        }
    }

    /**
     * <p>
     * Reads agency data from the provided input stream.
     * </p>
     *
     * @param input the input stream
     * @return agency data
     * @throws java.io.IOException on I/O errors
     */
    public final AgencyImpl readAgency(InputStream input) throws IOException {
        // The parser is closed once reading ends, even on failure; since it wraps the given
        // stream, the caller's stream may be closed as well.
        try (Parser p = createParser(input)) {
            return readAgency(p);
        }
    }

    /**
     * <p>
     * Reads agency data from the provided reader.
     * </p>
     *
     * @param reader the input reader
     * @return agency data
     * @throws java.io.IOException on I/O errors
     */
    public final AgencyImpl readAgency(Reader reader) throws IOException {
        // Closing the parser can close the caller's reader.
        try (Parser p = createParser(reader)) {
            return readAgency(p);
        }
    }

    /**
     * <p>
     * Reads agency data from the provided parser.
     * </p>
     *
     * @param parser the input parser
     * @return agency data
     */
    protected abstract AgencyImpl readAgency(Parser parser);

    /**
     * <p>
     * Reads transfer data from the provided string.
     * </p>
     *
     * @param input the input string
     * @return transfer data
     * @throws java.io.IOException on I/O errors
     */
    public final TransferImpl readTransfer(String input) throws IOException {
        try (Reader r = new StringReader(input)) {
            return readTransfer(r);
        }
    }

    /**
     * <p>
     * Reads transfer data from the provided file.
     * </p>
     *
     * @param file the input file
     * @return transfer data
     * @throws java.io.IOException on I/O errors
     */
    public final TransferImpl readTransfer(File file) throws IOException {
        // Opened and closed here; the parser made in the stream overload is closed first.
        try (InputStream is = new FileInputStream(file)) {
            return readTransfer(is);
        }
    }

    /**
     * <p>
     * Reads transfer data from the provided input stream.
     * </p>
     *
     * @param input the input stream
     * @return transfer data
     * @throws java.io.IOException on I/O errors
     */
    public final TransferImpl readTransfer(InputStream input) throws IOException {
        // The parser is closed once reading ends, which may close the caller's stream.
        try (Parser p = createParser(input)) {
            return readTransfer(p);
        }
    }

    /**
     * <p>
     * Reads transfer data from the provided reader.
     * </p>
     *
     * @param reader the input reader
     * @return transfer data
     * @throws java.io.IOException on I/O errors
     */
    public final TransferImpl readTransfer(Reader reader) throws IOException {
        // Closing the parser can close the caller's reader.
        try (Parser p = createParser(reader)) {
            return readTransfer(p);
        }
    }

    /**
     * <p>
     * Reads transfer data from the provided parser.
     * </p>
     *
     * @param parser the input parser
     * @return transfer data
     */
    protected abstract TransferImpl readTransfer(Parser parser);

}
