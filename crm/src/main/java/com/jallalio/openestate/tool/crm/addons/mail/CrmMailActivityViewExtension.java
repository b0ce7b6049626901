/*
 * Shows, inside the form of an e-mail activity, the archived mail that activity was made from. For
 * e-mail activities, getActivityView clears message, sets a placeholder text and hands the host
 * one shared panel. load clears message and looks up the mail assignments of the activity. It
 * fetches the first assigned mail and, if that mail is still archived, keeps it in message and
 * puts its subject, sender, recipient and date into the label.
 */
package com.jallalio.openestate.tool.crm.addons.mail;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.CrmActivityViewPanel;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmActivityMailMessage;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.extensions.ActivityViewExtension;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.text.DateFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Shows the mail, that an e-mail activity was made of, in the form of the activity.
 */
@Extension(points = ActivityViewExtension.class)
public class CrmMailActivityViewExtension implements ActivityViewExtension {

    private static final I18n I18N = I18nFactory.getI18n(CrmMailActivityViewExtension.class);

    /**
     * One label and one panel per extension instance, reused for every activity shown through it.
     */
    private final JLabel messageLabel = new JLabel();
    private final JPanel view = new JPanel(new BorderLayout(5, 5));
    private DbMailMessage message = null;

    public CrmMailActivityViewExtension() {
        view.add(new JLabel("<html><b>" + StringUtils.capitalize(I18N.tr("assigned e-mail message")) + "</b></html>"),
                BorderLayout.NORTH);
        view.add(messageLabel, BorderLayout.CENTER);
    }

    @Override
    public JMenuItem[] createActionMenuItems(DbCrmActivity activity) {
        return null;
    }

    @Override
    public CrmActivityViewPanel.AbstractTab[] createTabs() {
        return null;
    }

    @Override
    public JComponent getActivityView(DbCrmActivity activity) {
        // Any other type, or no activity at all, gets no view (null).
        if (activity == null || !DbCrmActivity.Type.EMAIL.equals(activity.type)) return null;
        message = null;
        messageLabel.setText(I18N.tr("No e-mail is assigned or the e-mail is not archived anymore."));
        return view;
    }

    /**
     * @return the mail shown, or <code>null</code>
     */
    public DbMailMessage getMessage() {
        return message;
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{"OpenEstate-Tool-CRM", "OpenEstate-Tool-Mail"};
    }

    @Override
    public void load(ImmoToolProject project, Connection connection, DbCrmActivity activity) throws Exception {
        message = null;
        // Without the CRM-mail relation handler or the mail database extension nothing is looked
        // up, message stays null and the label keeps its current text.
        if (CrmMailsUtils.getCrmMailsHandler() == null || MailPlugin.getDbMailExtension() == null) return;
        final DbCrmActivityMailMessage[] relations =
                CrmMailsUtils.getCrmMailsHandler().getRelationsForActivity(connection, activity.id);
        if (ArrayUtils.isEmpty(relations)) return;
        final DbMailMessage found = MailPlugin.getDbMailExtension().getMessageHandler()
                .getMessage(connection, relations[0].mailMessageId);
        // A mail that is gone or no longer archived counts as no mail and leaves the label's
        // current text.
        if (found == null || !found.isArchived) return;
        message = found;
        final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        final String date = (found.sentAt != null) ? format.format(found.sentAt) : "";
        // The label renders the text as HTML, so each part is HTML-escaped and a null part becomes
        // empty. A missing send date leaves the third line empty.
        final String text = "<html>" + StringEscapeUtils.escapeHtml4(StringUtils.defaultString(found.subject))
                + "<br>" + StringEscapeUtils.escapeHtml4(StringUtils.defaultString(found.from)) + " &rarr; "
                + StringEscapeUtils.escapeHtml4(StringUtils.defaultString(found.to)) + "<br>" + date + "</html>";
        // The text is built here and set later on the Swing event thread through invokeLater.
        SwingUtilities.invokeLater(() -> messageLabel.setText(text));
    }
}
