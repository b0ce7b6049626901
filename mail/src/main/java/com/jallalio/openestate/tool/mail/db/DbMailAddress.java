package com.jallalio.openestate.tool.mail.db;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import javax.mail.internet.InternetAddress;
import org.apache.commons.lang3.StringUtils;

/**
 * An address of a stored e-mail message (sender, recipient or reply address).
 */
public class DbMailAddress implements Serializable {

    /**
     * The header an address was taken from.
     */
    public static enum Type {
        FROM,
        TO,
        CC,
        BCC,
        REPLY_TO
    }

    public Type type = null;
    public String person = null;
    public String value = null;

    /**
     * The address must not be null. Name and address are copied as the InternetAddress reports
     * them, and type may be null.
     */
    public static DbMailAddress createAddress(final InternetAddress address, final Type type) {
        final DbMailAddress result = new DbMailAddress();
        result.type = type;
        result.person = address.getPersonal();
        result.value = address.getAddress();
        return result;
    }

    /**
     * @return address or null, if the name can't be encoded
     */
    public InternetAddress toInternetAddress() {
        try {
            // The name is trimmed and a blank name is dropped. It is encoded as UTF-8, and only an
            // unsupported charset leads to null.
            return new InternetAddress(value, StringUtils.trimToNull(person), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }
}
