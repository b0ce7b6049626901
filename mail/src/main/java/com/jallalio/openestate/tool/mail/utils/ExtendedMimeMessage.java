package com.jallalio.openestate.tool.mail.utils;

import javax.mail.Flags;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A {@code MimeMessage} with a fixed message id.
 */
public class ExtendedMimeMessage extends MimeMessage
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ExtendedMimeMessage.class);
    private static final I18n I18N = I18nFactory.getI18n(ExtendedMimeMessage.class);

    /**
     * A null or blank value means a generated Message-ID is used instead.
     */
    private String fixedMessageId;

    /**
     * Create a new instance.
     *
     * @param session target session
     * @param fixedMessageId custom message id, will be set as message header
     * <code>Message-ID</code>; if the <code>fixedMessageId</code> is {@code
     * null} or blank use the created id via
     * {@link MimeMessage#updateMessageID()}
     */
    public ExtendedMimeMessage(Session session, String fixedMessageId)
    {
        super(session);
        this.fixedMessageId = fixedMessageId;
    }

    /**
     * Create a new instance.
     *
     * @param session target session
     * @param fixedMessageId custom message id, will be set as message header
     * <code>Message-ID</code>; if the <code>fixedMessageId</code> is {@code
     * null} or blank use the created id via
     * {@link MimeMessage#updateMessageID()}
     * @param withEmptyFlags set this value to {@code true}, to clear all message
     * flags
     */
    public ExtendedMimeMessage(Session session, String fixedMessageId, boolean withEmptyFlags)
    {
        super(session);
        this.fixedMessageId = fixedMessageId;
        if (withEmptyFlags)
        {
            // Replaces the flags set up by the superclass with an empty set.
            this.flags = new Flags();
        }
    }

    /**
     * Create a new instance.
     *
     * @param message source message to copy
     * @param fixedMessageId custom message id, will be set as message header
     * <code>Message-ID</code>; if the <code>fixedMessageId</code> is {@code
     * null} or blank use the created id via
     * {@link MimeMessage#updateMessageID()}
     * @throws javax.mail.MessagingException if the source message can't be copied
     */
    public ExtendedMimeMessage(MimeMessage message, String fixedMessageId) throws MessagingException
    {
        super(message);
        this.fixedMessageId = fixedMessageId;
    }

    /**
     * Create a new instance.
     *
     * @param message source message to copy
     * @param fixedMessageId custom message id, will be set as message header
     * <code>Message-ID</code>; if the <code>fixedMessageId</code> is {@code
     * null} or blank use the created id via
     * {@link MimeMessage#updateMessageID()}
     * @param withEmptyFlags set this value to {@code true}, to clear all message
     * flags
     * @throws javax.mail.MessagingException if the source message can't be copied
     */
    public ExtendedMimeMessage(MimeMessage message, String fixedMessageId, boolean withEmptyFlags) throws MessagingException
    {
        super(message);
        this.fixedMessageId = fixedMessageId;
        if (withEmptyFlags)
        {
            // Flags copied from the source message are discarded and replaced by an empty set.
            this.flags = new Flags();
        }
    }

    /**
     * Get a custom message id, which shouldn't be changed during this message.
     *
     * @return custom message id
     */
    public String getFixedMessageId()
    {
        return this.fixedMessageId;
    }

    /**
     * Set message flags.
     *
     * @param value flags
     */
    public void setFlags(Flags value)
    {
        // A null argument becomes an empty Flags object, so the field is never set to null here.
        this.flags = (value != null ? value : new Flags());
    }

    /**
     * Set a custom message id, which shouldn't be changed during this message.
     *
     * @param fixedMessageId custom message id
     */
    public void setFixedMessageId(String fixedMessageId)
    {
        this.fixedMessageId = fixedMessageId;
    }

    /**
     * MimeMessage calls this while updating headers, for example on saveChanges(). The fixed id is
     * trimmed before it is written. A blank id such as "  " falls back to the generated one.
     */
    @Override
    protected void updateMessageID() throws MessagingException
    {
        if (StringUtils.isBlank(this.fixedMessageId))
        {
            super.updateMessageID();
        }
        else
        {
            setHeader("Message-ID", this.fixedMessageId.trim());
        }
    }
}
