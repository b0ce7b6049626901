/*
 * Base of the mail senders: holds string settings in a map that getSettings returns by reference,
 * and leaves building the session and opening the transport to subclasses. Unlike the reader, put
 * stores a null value under the key instead of removing it, so remove is the way to drop a
 * setting.
 */
package com.jallalio.openestate.tool.mail.io;

import java.util.HashMap;
import java.util.Map;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Transport;

/**
 * Settings for sending the mails of an account, held as key / value pairs of the account
 * settings.
 */
public abstract class AbstractMailWriter {

    public static final String DEBUG = "writer.debug";

    /**
     * Ways of sending mails.
     */
    public static enum Type {
        SMTP
    }

    private final Map<String, String> settings = new HashMap<>();

    public abstract Session createSession(Map<String, String> extraProperties);

    public abstract Type getType();

    protected abstract Transport openTransport(Session session) throws NoSuchProviderException, MessagingException;

    public final boolean containsKey(String key) {
        return settings.containsKey(key);
    }

    public final String get(String key) {
        return settings.get(key);
    }

    /**
     * Returns the live map, so changes made through it change this writer's settings.
     */
    public final Map<String, String> getSettings() {
        return settings;
    }

    /**
     * A missing key gives false, and any case of "true" turns debugging on.
     */
    public boolean isDebug() {
        return Boolean.parseBoolean(get(DEBUG));
    }

    public final void put(String key, String value) {
        settings.put(key, value);
    }

    public final void remove(String key) {
        settings.remove(key);
    }
}
