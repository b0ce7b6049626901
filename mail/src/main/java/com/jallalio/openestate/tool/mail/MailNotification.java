package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.mail.db.DbMailHeader;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import org.apache.commons.mail.Email;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Requests for a return receipt (message disposition notification), as told by the
 * "Disposition-Notification-To" header.
 */
public final class MailNotification {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailNotification.class);

    public static final String HEADER = "Disposition-Notification-To";

    private MailNotification() {
    }

    private static InternetAddress[] parse(List<String> values) {
        final List<InternetAddress> result = new ArrayList<>();
        for (String value : values) {
            try {
                // One header value may list several addresses, and all of them are added.
                // Non-strict parsing (false) accepts addresses that break the strict syntax.
                result.addAll(Arrays.asList(InternetAddress.parseHeader(value, false)));
            } catch (AddressException ex) {
                // A value that can't be parsed is skipped and the others are still read, so a bad
                // header never makes reading fail.
                LOGGER.warn("Can't read return receipt address '" + value + "'!");
            }
        }
        return result.toArray(new InternetAddress[0]);
    }

    /**
     * @param part stored message part with loaded headers
     * @return addresses, that ask for a return receipt
     */
    public static InternetAddress[] readFromHeader(DbMailPart part) {
        final List<String> values = new ArrayList<>();
        for (DbMailHeader header : part.getHeader(HEADER)) {
            values.add(header.value);
        }
        return parse(values);
    }

    /**
     * @param message message
     * @return addresses, that ask for a return receipt
     * @throws MessagingException if the headers can't be read
     */
    public static InternetAddress[] readFromHeader(MimeMessage message) throws MessagingException {
        final String[] values = message.getHeader(HEADER);
        // Without the header, getHeader returns null. The result is then an empty array, never
        // null.
        return parse((values != null) ? Arrays.asList(values) : new ArrayList<>());
    }

    public static void writeToHeader(InternetAddress from, Email email) {
        // The address is written in header form, so readFromHeader() can parse it back.
        email.addHeader(HEADER, from.toString());
    }
}
