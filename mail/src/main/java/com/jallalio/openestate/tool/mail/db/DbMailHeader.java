/*
 * Holds the name and value of one e-mail header in two public fields; createHeader copies both
 * from a JavaMail Header.
 */
package com.jallalio.openestate.tool.mail.db;

import java.io.Serializable;
import javax.mail.Header;

/**
 * A header line of a stored e-mail part.
 */
public class DbMailHeader implements Serializable {

    public String key = null;
    public String value = null;

    public static DbMailHeader createHeader(final Header header) {
        final DbMailHeader result = new DbMailHeader();
        result.key = header.getName();
        result.value = header.getValue();
        return result;
    }
}
