/*
 * Sends an e-mail whose body is a message disposition notification. The notification is built from
 * the local message's recipient and MIME id, three disposition values, and the text passed to
 * setMsg. Callers set these values first, and the multipart is created lazily, exactly once, when
 * buildMimeMessage runs.
 */
package com.jallalio.openestate.tool.mail.utils;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;

import javax.mail.MessagingException;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailException;
import org.apache.jsieve.mailet.mdn.Disposition;
import org.apache.jsieve.mailet.mdn.DispositionActionMode;
import org.apache.jsieve.mailet.mdn.DispositionSendingMode;
import org.apache.jsieve.mailet.mdn.DispositionType;
import org.apache.jsieve.mailet.mdn.MDNFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An e-mail with attached mail disposition notification report.
 */
public class MdnMail extends Email {

	private final static Logger LOGGER = LoggerFactory.getLogger(MdnMail.class);
	private final static I18n I18N = I18nFactory.getI18n(MdnMail.class);

	/**
	 * Prevents multiple calls of {@link #init()}.
	 */
	private boolean initialized = false;

	/**
	 * The text given to setMsg is held here and becomes the notification's human-readable report.
	 * It is not used as a plain text body.
	 */
	private String msgText = null;

	private DbMailMessage localMessage = null;

	private DispositionActionMode dispositionActionMode = null;

	private DispositionSendingMode dispositionSendingMode = null;

	private DispositionType dispositionType = null;

	/**
	 * This implementation overrides {@link Email#buildMimeMessage()} by initializing the message as required.
	 */
	@Override
	public void buildMimeMessage() throws EmailException {
		// The flag lets buildMimeMessage run again without init throwing, and the content from the
		// first run is kept.
		if (!initialized) {
			try {
				init();
			} catch (MessagingException ex) {
				throw new EmailException("Can't create MDN multipart!", ex);
			}
		}

		super.buildMimeMessage();
	}

	protected void init() throws MessagingException {
		if (initialized) {
			// Initialize only once
			throw new IllegalStateException("Already initialized");
		}
		//PART: MDN (message disposition notification)
		this.setContent(MDNFactory.create(
				// Report text
				msgText,
				// Reporting UA name
				ImmoToolEnvironment.getApplicationTitle(),
				// Reporting UA product
				ImmoToolEnvironment.getApplicationTitle() + " " + ImmoToolEnvironment.getApplicationVersion(),
				// Original recipient
				null,
				// Final recipient
				localMessage.to,
				// Original message id
				localMessage.mimeId,
				new Disposition(dispositionActionMode, dispositionSendingMode, dispositionType)));

		// The flag is set only after setContent succeeds, so a failed init can be tried again.
		initialized = true;
	}

	public void setDispositionActionMode(DispositionActionMode dispositionActionMode) {
		this.dispositionActionMode = dispositionActionMode;
	}

	public void setDispositionSendingMode(DispositionSendingMode dispositionSendingMode) {
		this.dispositionSendingMode = dispositionSendingMode;
	}

	public void setDispositionType(DispositionType dispositionType) {
		this.dispositionType = dispositionType;
	}

	public void setLocalMessage(DbMailMessage localMessage) {
		this.localMessage = localMessage;
	}

	/**
	 * This override keeps the base class from building its own text body. The value is read only
	 * inside init, so calling it after the first build changes nothing.
	 */
	@Override
	public Email setMsg(String msg) throws EmailException {
		this.msgText = msg;
		return this;
	}

}
