/*
 * Keeps POP3 settings as string entries of the reader, exposes them as enums and a flag, and adds
 * the matching JavaMail session properties.
 */
package com.jallalio.openestate.tool.mail.io;

import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import java.util.Properties;

/**
 * Receiving mails over POP3.
 */
public class Pop3Reader extends AbstractMailReader {

    public static enum AuthMethod {
        LOGIN,
        APOP,
        ANONYMOUS
    }

    public static enum CryptMethod {
        NO_ENCRYPTION,
        STARTTLS,
        POP3S
    }

    private static final String REMOVE_DOWNLOADED = "pop3.removeDownloadedMessages";

    public Pop3Reader() {
        // 110 is the default POP3 port.
        super(110);
        setAuthMethod(AuthMethod.LOGIN);
        setCryptMethod(CryptMethod.NO_ENCRYPTION);
    }

    /**
     * Reads the removal flag straight from the account's values under the same key, without
     * building a reader. It is false when unset.
     */
    public static boolean isRemoveDownloadedMessages(DbMailAccount account) {
        return Boolean.parseBoolean(account.get(REMOVE_DOWNLOADED));
    }

    public AuthMethod getAuthMethod() {
        // A missing key gives ANONYMOUS. An unknown stored name makes valueOf throw
        // IllegalArgumentException.
        return containsKey("pop3.auth.method") ? AuthMethod.valueOf(get("pop3.auth.method")) : AuthMethod.ANONYMOUS;
    }

    public CryptMethod getCryptMethod() {
        return containsKey("pop3.crypt.method") ? CryptMethod.valueOf(get("pop3.crypt.method")) : CryptMethod.NO_ENCRYPTION;
    }

    @Override
    protected String getProtocol() {
        // Only POP3S switches to the pop3s protocol. STARTTLS keeps pop3 and is passed to
        // putSocketFactory as a flag.
        return CryptMethod.POP3S.equals(getCryptMethod()) ? "pop3s" : "pop3";
    }

    @Override
    public Type getType() {
        return Type.POP3;
    }

    @Override
    protected void initSession(Properties properties, String protocol) {
        // Only APOP needs a property; LOGIN and ANONYMOUS add none. For example, APOP on pop3s
        // sets mail.pop3s.apop.enable to true.
        if (AuthMethod.APOP.equals(getAuthMethod())) {
            properties.setProperty("mail." + protocol + ".apop.enable", "true");
        }
        putSocketFactory(properties, protocol, getCryptMethod() == CryptMethod.POP3S,
                getCryptMethod() == CryptMethod.STARTTLS);
    }

    public boolean isRemoveDownloadedMessages() {
        return Boolean.parseBoolean(get(REMOVE_DOWNLOADED));
    }

    public void setAuthMethod(AuthMethod value) {
        put("pop3.auth.method", value != null ? value.name() : null);
    }

    public void setCryptMethod(CryptMethod value) {
        put("pop3.crypt.method", value != null ? value.name() : null);
    }

    public void setRemoveDownloadedMessages(boolean value) {
        put(REMOVE_DOWNLOADED, String.valueOf(value));
    }
}
