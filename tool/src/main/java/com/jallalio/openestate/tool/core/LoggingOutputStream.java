package com.jallalio.openestate.tool.core;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;

/**
 * An output stream, that writes each line into a logger.
 */
public class LoggingOutputStream extends OutputStream {

    /**
     * The level of the logged lines.
     */
    public enum Priority {
        DEBUG, INFO, WARN, ERROR
    }

    private final Logger logger;
    private final Priority priority;
    private final String prefix;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    /**
     * Initialize the stream.
     *
     * @param logger   the logger
     * @param priority level of the logged lines
     * @param prefix   text in front of each line, or {@code null}
     */
    public LoggingOutputStream(Logger logger, Priority priority, String prefix) {
        this.logger = logger;
        this.priority = priority;
        this.prefix = (prefix != null) ? prefix : "";
    }

    @Override
    public synchronized void write(int b) {
        // A line feed logs the pending line and a carriage return is dropped, so "\n" and "\r\n"
        // endings give the same text.
        if (b == '\n') {
            flush();
        } else if (b != '\r') {
            line.write(b);
        }
    }

    @Override
    public synchronized void flush() {
        // An empty line is never logged, so consecutive line feeds produce no blank entries and a
        // flush with nothing pending does nothing.
        if (line.size() < 1) {
            return;
        }
        // Bytes are decoded only here, so a UTF-8 character written one byte at a time stays
        // whole.
        final String text = prefix + line.toString(StandardCharsets.UTF_8);
        line.reset();
        switch (priority) {
            case DEBUG:
                logger.debug(text);
                break;
            case WARN:
                logger.warn(text);
                break;
            case ERROR:
                logger.error(text);
                break;
            default:
                logger.info(text);
        }
    }

    @Override
    public void close() {
        flush();
    }
}
