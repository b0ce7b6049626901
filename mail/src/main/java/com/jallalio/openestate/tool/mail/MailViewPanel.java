/*
 * A main application tab that shows a single mail message through a nested subclass of
 * `MailViewer`. Its header bar holds any extension buttons from the viewer, the viewer's action
 * button and a close button. The bar is rebuilt each time the viewer updates its message. Loading
 * and refreshing are passed to the viewer, and a refresh is skipped while no message is shown. A
 * listener registered with the mail handler closes the tab when the displayed message is removed.
 * That listener is unregistered again in `doClose`.
 */
package com.jallalio.openestate.tool.mail;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerAdapter;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerExtension;

import java.awt.event.ActionEvent;
import java.sql.Connection;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * <p>MailViewPanel class.</p>
 */
public final class MailViewPanel
        extends AbstractMainTab {

    /**
     * Logger.
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger(MailViewPanel.class);

    /**
     * i18n support.
     */
    private static final I18n I18N = I18nFactory
            .getI18n(MailViewPanel.class);

    /**
     * When set, closing is handed to this action instead of removing the tab from the application.
     */
    private Action closeHandler;
    private final transient MailHandlerExtension mailListener;
    private MailViewer mailViewer;

    private JPanel buttonBar;
    private AbstractI18nAction closeAction;
    private JButton actionButton;
    /**
     * Stays null until the viewer first updates its message. Loops over it use
     * `ArrayUtils.isEmpty`, which handles null.
     */
    private JButton[] extensionButtons;

    /**
     * <p>Constructor for MailViewPanel.</p>
     */
    private MailViewPanel() {
        super();
        // The listener is registered until the panel is closed so that deleting the displayed
        // message closes this tab.
        this.mailListener = new MailListener();

        MailPlugin.getMailHandler().addCustomListener(mailListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        // This reads `mailViewer`, so `init` must already have created the viewer before the
        // header is built.
        closeAction = createDefaultCloseAction();
        actionButton = mailViewer.getActionButton();
        buttonBar = new ButtonBarBuilder()
                .addRelatedGap()
                .addFixed(actionButton)
                .addRelatedGap()
                .addFixed(new JButton(closeAction))
                .getPanel();
        builder.addFixed(buttonBar);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected JComponent buildMainComponent() {
        return mailViewer;
    }

    /**
     * <p>createTab.</p>
     *
     * @return a {@link com.jallalio.openestate.tool.mail.MailViewPanel} object.
     */
    public static MailViewPanel createTab() {
        return new MailViewPanel();
    }

    /**
     * <p>createTab.</p>
     *
     * @param message a {@link com.jallalio.openestate.tool.mail.db.DbMailMessage} object.
     * @return a {@link com.jallalio.openestate.tool.mail.MailViewPanel} object.
     */
    public static MailViewPanel createTab(DbMailMessage message) {
        // The message is set only after construction, because the viewer it is passed to must
        // already exist.
        MailViewPanel result = new MailViewPanel();
        result.setMessage(message);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doClose(boolean direct) {
        // With a close handler, the listener is always removed before the handler runs. Without
        // one, it is removed only when `removeTab` reports success, so a tab that stays open keeps
        // listening.
        if (closeHandler != null) {
            MailPlugin.getMailHandler().removeCustomListener(mailListener);
            closeHandler.actionPerformed(new ActionEvent(this, 0, "doClose"));
        } else if (ImmoToolAppUtils.removeTab(this)) {
            MailPlugin.getMailHandler().removeCustomListener(mailListener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doLoadInBackground(Connection connection) throws Exception {
        mailViewer.doLoadInBackground(connection);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doRefresh() {
        // A refresh reloads only while a message with a positive local id is displayed. Otherwise
        // there is nothing to reload.
        if (!isLoadedInBackground()) {
            return;
        }

        loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
    }

    /**
     * <p>getCurrentAccount.</p>
     *
     * @return a {@link com.jallalio.openestate.tool.mail.db.DbMailAccount} object.
     */
    public DbMailAccount getCurrentAccount() {
        // These accessors return null or 0 while `mailViewer` has not been created yet, rather
        // than failing.
        return (mailViewer != null ? mailViewer.getCurrentAccount() : null);
    }

    /**
     * <p>getCurrentAccountId.</p>
     *
     * @return a long.
     */
    public long getCurrentAccountId() {
        return (mailViewer != null ? mailViewer.getCurrentAccountId() : 0);
    }

    /**
     * <p>getCurrentFolder.</p>
     *
     * @return a {@link com.jallalio.openestate.tool.mail.db.DbMailFolder} object.
     */
    public DbMailFolder getCurrentFolder() {
        return (mailViewer != null ? mailViewer.getCurrentFolder() : null);
    }

    /**
     * <p>getCurrentFolderId.</p>
     *
     * @return a long.
     */
    public long getCurrentFolderId() {
        return (mailViewer != null ? mailViewer.getCurrentFolderId() : 0);
    }

    /**
     * <p>getCurrentMessage.</p>
     *
     * @return a {@link com.jallalio.openestate.tool.mail.db.DbMailMessage} object.
     */
    public DbMailMessage getCurrentMessage() {
        return (mailViewer != null ? mailViewer.getCurrentMessage() : null);
    }

    /**
     * <p>getCurrentMessageLocalId.</p>
     *
     * @return a long.
     */
    public long getCurrentMessageLocalId() {
        return (mailViewer != null ? mailViewer.getCurrentMessageLocalId() : 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Icon getHeaderIcon() {
        return MailPlugin.getResourceIcon("mail_generic.png", 32);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getHeaderTitle() {
        DbMailAccount account = getCurrentAccount();
        DbMailFolder folder = getCurrentFolder();

        // Builds a title such as "E-mail | <account name> | Inbox". A part is left out when there
        // is no current account or folder.
        String result = StringUtils.capitalize(I18N.tr("e-mail"));
        if (account != null) {
            result += " | " + account.writeName();
        }
        if (folder != null) {
            result += " | " + folder.name;
        }

        return result;
    }

    /**
     * <p>getTabTitle.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getTabTitle() {
        String result = StringUtils.capitalize(I18N.tr("e-mail"));
        long messageId = getCurrentMessageLocalId();
        // A message with local id 42 gives "E-mail #42". An id of 0 or less adds no suffix.
        if (messageId > 0) {
            result += " #" + messageId;
        }

        return result;
    }

    /**
     * <p>init.</p>
     */
    @Override
    protected void init() {
        super.init();

        // The viewer is created here, and the header and main component depend on it. Resetting
        // the extension buttons clears any from an earlier state.
        mailViewer = new MailViewer();
        extensionButtons = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isLoadedInBackground() {
        return (getCurrentMessageLocalId() > 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setButtonsEnabled(boolean enabled) {
        super.setButtonsEnabled(enabled);

        // The action and extension buttons are usable only while a message is shown. The close
        // action follows the `enabled` flag alone. This relies on `actionButton` and
        // `closeAction`, which exist only after the header has been built.
        final boolean visible = (getCurrentMessageLocalId() > 0);
        actionButton.setEnabled(enabled && visible);
        closeAction.setEnabled(enabled);
        if (!ArrayUtils.isEmpty(extensionButtons)) {
            for (JButton b : extensionButtons) {
                b.setEnabled(enabled && visible);
            }
        }
    }

    /**
     * <p>Setter for the field <code>closeHandler</code>.</p>
     *
     * @param action a {@link javax.swing.Action} object.
     */
    public void setCloseHandler(Action action) {
        closeHandler = action;
    }

    /**
     * <p>setMessage.</p>
     *
     * @param msg a {@link com.jallalio.openestate.tool.mail.db.DbMailMessage} object.
     */
    public void setMessage(DbMailMessage msg) {
        mailViewer.setMessage(msg);
    }

    /**
     * <p>updateHeaderButtons.</p>
     */
    private void updateHeaderButtons() {
        // The button bar is rebuilt from scratch in this order: extension buttons, then the action
        // button, then a new close button around the same close action.
        extensionButtons = mailViewer.getExtensionButtons();

        buttonBar.removeAll();
        ButtonBarBuilder builder = new ButtonBarBuilder(buttonBar);

        if (!ArrayUtils.isEmpty(extensionButtons)) {
            for (JButton btn : extensionButtons) {
                builder.addRelatedGap();
                builder.addFixed(btn);
            }
        }

        builder.addRelatedGap();
        builder.addFixed(actionButton);

        builder.addRelatedGap();
        builder.addFixed(new JButton(closeAction));

        // Revalidating and repainting make Swing lay out and draw the new set of buttons in the
        // existing panel.
        buttonBar.revalidate();
        buttonBar.repaint();
    }

    /**
     * <p>MailListener class.</p>
     *
     */
    private class MailListener
            extends MailHandlerAdapter {

        /**
         * {@inheritDoc}
         */
        @Override
        public void messageWasRemoved(long messageId, long folderId) {
            // The tab closes only when it is enabled and the removed id equals the positive id of
            // the displayed message. For example, with message 7 shown, removing 7 closes the tab,
            // while removing 8 leaves it open. The folder id is not considered.
            long currentMessageId = getCurrentMessageLocalId();
            if (!isEnabled() || currentMessageId < 1
                    || messageId < 1 || currentMessageId != messageId) {
                return;
            }

            doClose(true);
        }
    }

    /**
     * <p>MailViewer class.</p>
     *
     */
    private class MailViewer
            extends com.jallalio.openestate.tool.mail.MailViewer {

        /**
         * {@inheritDoc}
         */
        @Override
        protected void doLoadInBackground(Connection connection) throws Exception {
            super.doLoadInBackground(connection);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void updateMessage() {
            // After the parent viewer updates, the header is rebuilt and the buttons re-enabled,
            // so the new message's extension buttons show up with the right enabled state.
            super.updateMessage();
            MailViewPanel.this.updateHeaderButtons();
            MailViewPanel.this.setButtonsEnabled(true);
        }
    }
}
