/*
 * Provides a main-window tab that hosts a MailEditor for writing a new message, or a draft, reply,
 * forward or template-based one, and then sends it through the mail plugin. createTab fixes the
 * view mode and the source message id. init creates the editor, which the header buttons and main
 * component are then built from. doLoadInBackground fills the editor from the database according
 * to the view mode and replays any recipients that were added before loading finished. Sending
 * checks the input, then runs a background task that sends the mail, marks a replied or forwarded
 * parent message, stores an outbox copy and closes the tab; closing without sending may offer to
 * save a draft.
 */
package com.jallalio.openestate.tool.mail;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;

import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A simple e-mail editor for creating new e-mail messages.
 */
@SuppressWarnings("unchecked")
public final class MailWritePanel extends AbstractMainTab
{

    private static final Logger LOGGER = LoggerFactory.getLogger(MailWritePanel.class);
    private static final I18n I18N = I18nFactory.getI18n(MailWritePanel.class);
    /**
     * Set only by MailSendTask.succeeded, so that canClose skips the unsaved-changes prompt once
     * the message is out.
     */
    private boolean mailWasSent = false;
    /**
     * Zero means there is no source message; createTab turns any non-positive id into 0.
     */
    private long currentMessageId = 0;
    /**
     * Stays null until createTab sets it; the title getters fall back to NEW when it is null.
     */
    private MailEditor.ViewMode currentViewMode = null;
    private MailEditor mailEditor;
    private AbstractI18nAction helpAction;
    private AbstractI18nAction closeAction;
    private AbstractI18nAction mailSendAction;
    private JButton attachmentButton;
    private JButton saveButton;
    private JButton optionsButton;
    /**
     * Switched to true at the end of doLoadInBackground; until then addRecipient buffers instead
     * of touching the editor.
     */
    private boolean loaded = false;
    /**
     * Buffered recipients per type; an EnumMap replays them in enum declaration order, and each
     * list keeps duplicates as given.
     */
    private final Map<MailEditor.RecipientType, List<MailEditor.Address>> recipientsBeforeLoaded
            = new EnumMap<MailEditor.RecipientType, List<MailEditor.Address>>(MailEditor.RecipientType.class);

    /**
     * Private, so panels are built only through createTab, which always sets a non-null view mode.
     */
    private MailWritePanel()
    {
        // lazy loading in background thread
        super();
    }

    /**
     * Add new recipient
     *
     * @param recipientType recipient type, such as TO or CC
     * @param recipient the email address
     */
    public void addRecipient(MailEditor.RecipientType recipientType, MailEditor.Address recipient)
    {
        // Before the background load has finished, the address is queued per type, so
        // doLoadInBackground can add it after the editor content is loaded.
        if (!loaded)
        {
            if (!recipientsBeforeLoaded.containsKey(recipientType))
            {
                recipientsBeforeLoaded.put(recipientType, new ArrayList<MailEditor.Address>());
            }
            recipientsBeforeLoaded.get(recipientType).add(recipient);
        }
        else
        {
            mailEditor.addRecipient(recipientType, recipient);
        }
    }

    /**
     * Needs mailEditor to exist already, because the attachment, save and options buttons are
     * taken from the editor rather than created here.
     */
    @Override
    protected void buildHeaderComponentButtons(final ButtonBarBuilder builder)
    {
        mailSendAction = new MailSendAction();
        helpAction = createDefaultHelpAction();
        closeAction = createDefaultCloseAction();
        attachmentButton = mailEditor.getAttachmentButton();
        saveButton = mailEditor.getSaveButton();
        optionsButton = mailEditor.getOptionsButton();

        builder.addRelatedGap();
        builder.addFixed(new JButton(mailSendAction));
        builder.addRelatedGap();
        builder.addFixed(saveButton);
        builder.addRelatedGap();
        builder.addFixed(attachmentButton);
        builder.addRelatedGap();
        builder.addFixed(optionsButton);
        builder.addRelatedGap();
        builder.addFixed(new JButton(helpAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(closeAction));
    }

    @Override
    protected JComponent buildMainComponent()
    {
        return mailEditor;
    }

    /**
     * The tab may close without asking in three cases: the mail was sent, the editor's current
     * hash equals its saved hash (for example both 42 after the last draft save), or the user
     * answers the dialog with yes or no.
     */
    public boolean canClose()
    {
        if (mailWasSent)
        {
            return true;
        }
        final long messageHash = mailEditor.getCurrentMessageHash();
        if (mailEditor.getSavedMessageHash() == messageHash)
        {
            return true;
        }
        final Boolean answer = ImmoToolUtils.showQuestionWithCancelDialog(
                "<html>"
                + I18N.tr("The e-mail was not sent so far!") + "<br>"
                + I18N.tr("Do you want to save the e-mail as draft before close?")
                + "</html>",
                this);
        // A null answer means the dialog was cancelled, so the tab stays open; TRUE saves a draft
        // first, and FALSE closes and drops the changes.
        if (answer == null)
        {
            return false;
        }
        if (Boolean.TRUE.equals(answer))
        {
            mailEditor.doSaveAsDraft();
        }
        return true;
    }

    /**
     * Creates a new tab for writing and sending a new email message.
     *
     * @return tab instance
     */
    public static MailWritePanel createTab()
    {
        // A null mode and id 0 give a fresh NEW message with no source message.
        return MailWritePanel.createTab(null, 0L);
    }

    /**
     * Creates a new tab for writing and sending a new email message.
     *
     * @param viewMode view mode
     * @param messageId message ID or any unique template ID
     * @return tab instance
     */
    public static MailWritePanel createTab(final MailEditor.ViewMode viewMode, final long messageId)
    {
        final MailWritePanel panel = new MailWritePanel();
        panel.currentViewMode = (viewMode != null ? viewMode : MailEditor.ViewMode.NEW);
        // An id such as -5 is stored as 0, the same as "no message".
        panel.currentMessageId = (messageId > 0 ? messageId : 0);
        return panel;
    }

    @Override
    public void doClose(boolean force)
    {
        // A forced close skips the prompt; MailSendTask uses this after a successful send.
        if (!force && !canClose())
        {
            return;
        }
        // The editor may be absent if init never ran, so cleanup is only called when it exists.
        if (mailEditor != null)
        {
            mailEditor.cleanup();
        }
        super.doClose(force);
    }

    @Override
    protected void doLoadInBackground(final Connection dbConnection) throws Exception
    {
        // NEW and any other mode not listed go through loadAsNew; currentMessageId is passed to
        // every loader, including the template id.
        switch (currentViewMode)
        {
            case DRAFT:
                mailEditor.loadAsDraft(dbConnection, currentMessageId);
                break;
            case FORWARD:
                mailEditor.loadAsForward(dbConnection, currentMessageId);
                break;
            case REPLY:
                mailEditor.loadAsReply(dbConnection, currentMessageId);
                break;
            case TEMPLATE:
                mailEditor.loadAsTemplate(dbConnection, currentMessageId);
                break;
            default:
                mailEditor.loadAsNew(dbConnection, currentMessageId);
        }
        // Buffered recipients are added only after the loader has run, then empty recipient
        // entries are removed and the buffer is emptied so nothing is replayed twice.
        if (!recipientsBeforeLoaded.isEmpty())
        {
            for (final Map.Entry<MailEditor.RecipientType, List<MailEditor.Address>> entry : recipientsBeforeLoaded.entrySet())
            {
                final MailEditor.RecipientType recipientType = entry.getKey();
                final List<MailEditor.Address> addresses = entry.getValue();
                for (final MailEditor.Address address : addresses)
                {
                    mailEditor.addRecipient(recipientType, address);
                }
            }
            mailEditor.removeEmptyRecipients();
            recipientsBeforeLoaded.clear();
        }
        loaded = true;
    }

    @Override
    public void doRefresh()
    {
    }

    /**
     * Checks the entered e-mail informations and sends them.
     */
    private void doMailSend()
    {
        if (!mailEditor.isValidInput())
        {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided informations are incomplete!"), this);
            return;
        }
        final Map<MailEditor.RecipientType, List<MailEditor.Address>> recipients = mailEditor.getEmailRecipients();
        // An empty map counts as no recipient, and so does a map holding only keys other than TO,
        // CC and BCC.
        boolean noRecipient = recipients.isEmpty();
        if (!recipients.isEmpty())
        {
            if (recipients.containsKey(MailEditor.RecipientType.TO)
                    || recipients.containsKey(MailEditor.RecipientType.CC)
                    || recipients.containsKey(MailEditor.RecipientType.BCC))
            {
                noRecipient = false;
            }
            else
            {
                noRecipient = true;
            }
        }
        if (noRecipient)
        {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("No recipient was provided for the e-mail!"), this);
            return;
        }
        // The task keeps the recipient map read at click time and passes it both to getEmail and
        // to the outbox save.
        final MailSendTask task = new MailSendTask(recipients);
        ImmoToolTaskDialog.showDialog(task, ImmoToolEnvironment.getFrame());
    }

    @Override
    protected Icon getHeaderIcon()
    {
        return MailPlugin.getResourceIcon("mail_new.png", 32);
    }

    @Override
    protected String getHeaderTitle()
    {
        return StringUtils.capitalize((currentViewMode != null ? currentViewMode.getTranslation() : MailEditor.ViewMode.NEW.getTranslation()));
    }

    @Override
    public String getTabTitle()
    {
        return StringUtils.capitalize((currentViewMode != null ? currentViewMode.getTranslation() : MailEditor.ViewMode.NEW.getTranslation()));
    }

    @Override
    protected void init()
    {
        super.init();
        mailEditor = new MailEditor(true);
    }

    /**
     * Returning true selects background loading, which doLoadInBackground carries out with a
     * database connection.
     */
    @Override
    protected boolean isLoadedInBackground()
    {
        return true;
    }

    private class MailSendAction extends AbstractI18nAction
    {

        public MailSendAction()
        {
            setSmallIcon(MailPlugin.getResourceIcon("mail_send.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(final ActionEvent e)
        {
            doMailSend();
        }

        @Override
        protected void updateLocalization()
        {
            setName(StringUtils.capitalize(I18N.tr("send")));
            setShortDescription(I18N.tr("Send the current e-mail message."));
        }
    }

    /**
     * Background task which sends the current e-mail message.
     */
    private class MailSendTask extends ImmoToolTask<Boolean, Void>
    {

        /**
         * The recipient map as read from the editor at click time; it is used both for building
         * the e-mail and for the outbox copy.
         */
        final Map<MailEditor.RecipientType, List<MailEditor.Address>> recipients;

        /**
         * Constructor
         *
         * @param recipients list of recipients
         */
        public MailSendTask(final Map<MailEditor.RecipientType, List<MailEditor.Address>> recipients)
        {
            super(I18N.tr("Sending e-mail."));
            this.recipients = recipients;
        }

        @Override
        protected Boolean doInBackground() throws Exception
        {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final MailHandler mailHandler = MailPlugin.getMailHandler();
            final DbMailMessageHandler messageHandler = MailPlugin.getDbMailExtension().getMessageHandler();
            final MailEditor mailEditor = MailWritePanel.this.mailEditor;
            Connection connection;
            final DbMailAccount account = mailEditor.getSelectedAccount();
            // Account and parent id are read once before sending, so the later steps all work on
            // the same values.
            final long parentMessageId = mailEditor.getReferencedMessageId();
            connection = null;
            try
            {
                DbMailMessage message;
                connection = project.getDbConnection();
                message = mailHandler.sendMessage(project, connection,
                        mailEditor.getEmail(account, recipients), account.id, true);
                // Only in reply or forward mode with a positive parent id; if the parent message
                // or its folder can't be found, the flag step is skipped without error.
                if (parentMessageId > 0 && (mailEditor.isReplyMode() || mailEditor.isForwardMode()))
                {
                    final DbMailMessage parentMessage = messageHandler.getMessage(connection, parentMessageId);
                    if (parentMessage != null)
                    {
                        final DbMailFolder parentFolder = mailHandler.getFolder(parentMessage.folderId);
                        if (parentFolder != null)
                        {
                            if (mailEditor.isReplyMode())
                            {
                                mailHandler.markMessageAnswered(project, connection, parentMessage, parentFolder, true);
                            }
                            else if (mailEditor.isForwardMode())
                            {
                                mailHandler.markMessageForwarded(project, connection, parentMessage, parentFolder, true);
                            }
                        }
                    }
                }
                // A null result from sendMessage means no outbox copy is stored, but the task
                // still reports success.
                if (message != null)
                {
                    mailEditor.saveAdditionally(connection, message, recipients, MailEditor.SaveMode.OUTBOX);
                }
                // Any exception thrown above goes to failed instead, so success is always TRUE
                // when it reaches succeeded.
                return true;
            }
            finally
            {
                // Runs on success and on failure, so the connection taken above is always
                // released.
                JdbcUtils.closeQuietly(connection);
            }
        }

        @Override
        protected void failed(Throwable cause)
        {
            super.failed(cause);
            // Shows the cause to the user in addition to the base class handling.
            ImmoToolUtils.showMessageErrorDialog("Can't send email!", cause, getParentWindow());
        }

        @Override
        protected void succeeded(Boolean success)
        {
            super.succeeded(success);
            if (!Boolean.TRUE.equals(success))
            {
                return;
            }
            // The flag is set before the forced close, so the sent state is recorded before the
            // tab shuts down.
            mailWasSent = true;
            MailWritePanel.this.doClose(true);
        }
    }
}
