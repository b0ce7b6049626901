/*
 * Holds IMAP settings as string entries of the reader, exposes them through enum getters and
 * setters, and turns them into JavaMail session properties.
 */
package com.jallalio.openestate.tool.mail.io;

import java.util.Properties;

/**
 * Receiving mails over IMAP.
 */
public class ImapReader extends AbstractMailReader {

    public static enum AuthMethod {
        PLAIN,
        LOGIN,
        CRAM_MD5,
        DIGEST_MD5,
        ANONYMOUS
    }

    public static enum CryptMethod {
        NO_ENCRYPTION,
        STARTTLS,
        IMAPS
    }

    private static final String IDLE = "imap.idle";

    public ImapReader() {
        // 143 is the default IMAP port. LOGIN and no encryption are then stored explicitly.
        super(143);
        setAuthMethod(AuthMethod.LOGIN);
        setCryptMethod(CryptMethod.NO_ENCRYPTION);
    }

    public AuthMethod getAuthMethod() {
        // An absent key yields ANONYMOUS, not the LOGIN that the constructor stores. A stored name
        // that matches no constant makes valueOf throw IllegalArgumentException.
        return containsKey("imap.auth.method") ? AuthMethod.valueOf(get("imap.auth.method")) : AuthMethod.ANONYMOUS;
    }

    public CryptMethod getCryptMethod() {
        return containsKey("imap.crypt.method") ? CryptMethod.valueOf(get("imap.crypt.method")) : CryptMethod.NO_ENCRYPTION;
    }

    @Override
    protected String getProtocol() {
        return CryptMethod.IMAPS.equals(getCryptMethod()) ? "imaps" : "imap";
    }

    @Override
    public Type getType() {
        return Type.IMAP;
    }

    @Override
    protected void initSession(Properties properties, String protocol) {
        switch (getAuthMethod()) {
            case PLAIN:
            case LOGIN:
                // For example, protocol imaps with PLAIN sets mail.imaps.auth.mechanisms to PLAIN.
                properties.setProperty("mail." + protocol + ".auth.mechanisms", getAuthMethod().name());
                break;
            case CRAM_MD5:
            case DIGEST_MD5:
                properties.setProperty("mail." + protocol + ".sasl.enable", "true");
                // SASL names use hyphens, so CRAM_MD5 becomes CRAM-MD5. ANONYMOUS falls through to
                // default and sets nothing.
                properties.setProperty("mail." + protocol + ".sasl.mechanisms", getAuthMethod().name().replace('_', '-'));
                break;
            default:
                break;
        }
        putSocketFactory(properties, protocol, getCryptMethod() == CryptMethod.IMAPS,
                getCryptMethod() == CryptMethod.STARTTLS);
    }

    public boolean isIdleEnabled() {
        // parseBoolean gives false for a missing entry or for any text other than true, ignoring
        // case.
        return Boolean.parseBoolean(get(IDLE));
    }

    public void setAuthMethod(AuthMethod value) {
        put("imap.auth.method", value != null ? value.name() : null);
    }

    public void setCryptMethod(CryptMethod value) {
        put("imap.crypt.method", value != null ? value.name() : null);
    }

    public void setIdleEnabled(boolean value) {
        put(IDLE, String.valueOf(value));
    }
}
