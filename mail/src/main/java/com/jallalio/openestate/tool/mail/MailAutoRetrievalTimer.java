/*
 * Swing timer that fires once a minute and, on each tick, asks the current mail handler to look
 * for new messages on a separate daemon thread, only logging failures. Like any Swing timer, it
 * does nothing until its owner starts it.
 */
package com.jallalio.openestate.tool.mail;

import javax.swing.Timer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks every minute for accounts, whose automatic retrieval is due, and fetches their new
 * messages in the background.
 */
@SuppressWarnings("serial")
public class MailAutoRetrievalTimer extends Timer {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailAutoRetrievalTimer.class);

    public MailAutoRetrievalTimer() {
        // 60000 ms is one minute; the listener is added below instead of being passed to the
        // constructor.
        super(60000, null);
        setRepeats(true);
        addActionListener(e -> {
            final MailHandler handler = MailPlugin.getMailHandler();
            if (handler == null) {
                return;
            }
            final Thread thread = new Thread(() -> {
                try {
                    handler.lookForNewMessages(true, false);
                } catch (Exception ex) {
                    LOGGER.warn("Can't look for new messages!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }, "mail auto retrieval");
            // As a daemon the thread does not keep the JVM running once the application exits.
            thread.setDaemon(true);
            thread.start();
        });
    }
}
