/*
 * Modal dialog that edits one marketing action in place. The constructor copies the action's
 * fields into the widgets and uses defaults for missing values. doSubmit validates the widgets,
 * writes them back into the same object and saves it through the CRM marketing handler, then
 * reloads every open marketing table tab and the sidebar. showDialog is the entry point: it loads
 * an existing action by id or starts from an empty one, and blocks until the dialog is disposed.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketing;
import com.jallalio.openestate.tool.gui.AbstractMainTab;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.sql.Connection;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form of a marketing action: title, period, interval and notes.
 */
public class CrmMarketingDialog extends JDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmMarketingDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmMarketingDialog.class);

    /**
     * This is the object being edited. doSubmit overwrites its fields before the save is
     * attempted, so the instance already holds the form values when the handler is called.
     */
    private final DbCrmMarketing marketing;
    final JTextField titleField = new JTextField(30);
    final JSpinner beginField = new JSpinner(new SpinnerDateModel());
    final JSpinner endField = new JSpinner(new SpinnerDateModel());
    final JComboBox<DbCrmMarketing.Interval> intervalField = new JComboBox<>(DbCrmMarketing.Interval.values());
    final JTextArea notesField = new JTextArea(5, 30);
    /**
     * The label holds a single space rather than empty text, so it keeps one line of height when
     * pack() sizes the dialog and leaves room for a later error message.
     */
    final JLabel messageLabel = new JLabel(" ");

    public CrmMarketingDialog(Window owner, DbCrmMarketing marketing) {
        super(owner, ModalityType.APPLICATION_MODAL);
        this.marketing = marketing;
        // An id above zero marks a stored action and puts its number in the title; any other id
        // gives the new-action title.
        setTitle(marketing.id > 0 ? I18N.tr("Edit marketing action {0}.", "#" + marketing.id)
                : StringUtils.capitalize(I18N.tr("new marketing action")));
        // This is midnight of the current day, used as the default begin. The default end is one
        // month later, and DateUtils.addMonths clamps the day to the last day of a shorter month.
        final Date today = DateUtils.truncate(new Date(), java.util.Calendar.DATE);
        titleField.setText(StringUtils.trimToEmpty(marketing.title));
        beginField.setValue(marketing.begin != null ? marketing.begin : today);
        endField.setValue(marketing.end != null ? marketing.end : DateUtils.addMonths(today, 1));
        // A missing interval defaults to UNIQUE.
        intervalField.setSelectedItem(marketing.interval != null ? marketing.interval : DbCrmMarketing.Interval.UNIQUE);
        intervalField.setRenderer(new javax.swing.DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index,
                                                                   boolean selected, boolean focused) {
                // Each interval is shown by its translation; any other value, such as a null item,
                // is rendered as a dash.
                return super.getListCellRendererComponent(list, (value instanceof DbCrmMarketing.Interval)
                        ? ((DbCrmMarketing.Interval) value).getTranslation() : "-", index, selected, focused);
            }
        });
        notesField.setText(StringUtils.trimToEmpty(marketing.notes));

        // Zero rows with two columns lets the grid grow by one row per addRow call, with the label
        // on the left and the field on the right.
        final JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        addRow(form, I18N.tr("title"), titleField);
        addRow(form, I18N.tr("begin"), beginField);
        addRow(form, I18N.tr("end"), endField);
        addRow(form, I18N.tr("interval"), intervalField);
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        messageLabel.setForeground(Color.RED);
        buttons.add(messageLabel);
        final JButton submit = new JButton(StringUtils.capitalize(I18N.tr("submit")));
        // Users without MARKETINGS_EDIT can open and read the form but cannot submit it; cancel
        // stays available.
        submit.setEnabled(CrmPlugin.isUserAllowedTo(CrmPermission.MARKETINGS_EDIT));
        submit.addActionListener(e -> {
            // The dialog stays open when validation or saving fails, so the user can correct the
            // input.
            if (doSubmit()) dispose();
        });
        final JButton cancel = new JButton(StringUtils.capitalize(I18N.tr("cancel")));
        cancel.addActionListener(e -> dispose());
        buttons.add(submit);
        buttons.add(cancel);
        final JPanel root = new JPanel(new BorderLayout(5, 5));
        root.add(form, BorderLayout.NORTH);
        root.add(new JScrollPane(notesField), BorderLayout.CENTER);
        root.add(buttons, BorderLayout.SOUTH);
        setContentPane(root);
        pack();
        setLocationRelativeTo(owner);
    }

    private static void addRow(JPanel form, String label, java.awt.Component field) {
        form.add(new JLabel(StringUtils.capitalize(label) + ":"));
        form.add(field);
    }

    /**
     * Check the form, take it into the marketing action and save it.
     *
     * @return {@code true}, if the marketing action was saved
     */
    boolean doSubmit() {
        final Date begin = (Date) beginField.getValue();
        final Date end = (Date) endField.getValue();
        // A blank title or an end before the begin is rejected. Equal begin and end pass, because
        // before() is strict.
        if (StringUtils.isBlank(titleField.getText()) || end.before(begin)) {
            messageLabel.setText(I18N.tr("The provided information is incomplete!"));
            return false;
        }
        // Widgets are copied back only after validation. The title is trimmed, and blank notes
        // become null.
        marketing.title = titleField.getText().trim();
        marketing.begin = begin;
        marketing.end = end;
        marketing.interval = (DbCrmMarketing.Interval) intervalField.getSelectedItem();
        marketing.notes = StringUtils.trimToNull(notesField.getText());
        // try-with-resources closes the connection whether or not the save succeeds.
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            CrmPlugin.getDbCrmExtension().getCrmMarketingHandler().saveMarketing(c, marketing);
        } catch (Exception ex) {
            LOGGER.error("Can't save marketing action!", ex);
            ImmoToolUtils.showMessageErrorDialog(ex.getLocalizedMessage(), ex, this);
            return false;
        }
        // Every open marketing table tab is reloaded so the saved change shows up.
        for (AbstractMainTab tab : ImmoToolAppUtils.getTabs(CrmMarketingTablePanel.class)) {
            tab.doRefresh();
        }
        // The action is invoked directly with a null event. Its own checks for a sidebar tree and
        // a database extension decide whether the sidebar is rebuilt.
        new CrmPlugin.SidebarRefreshAction().actionPerformed(null);
        return true;
    }

    DbCrmMarketing getMarketing() {
        return marketing;
    }

    /**
     * Show the form of a marketing action.
     *
     * @param marketingId id of the marketing action, <code>0</code> for a new one
     */
    public static void showDialog(long marketingId) {
        // An id of zero or less keeps this empty object, so the form opens for a new action.
        DbCrmMarketing marketing = new DbCrmMarketing();
        if (marketingId > 0) {
            try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
                marketing = CrmPlugin.getDbCrmExtension().getCrmMarketingHandler().getMarketing(c, marketingId);
            } catch (Exception ex) {
                // A load error is logged and shown over the main frame, and no dialog opens.
                LOGGER.error("Can't load marketing action #{}!", marketingId, ex);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Loading marketing action {0}.", "#" + marketingId), ex,
                        ImmoToolEnvironment.getFrame());
                return;
            }
            // No dialog is shown if the handler returns no action for this id.
            if (marketing == null) return;
        }
        // Because the dialog is application-modal, setVisible blocks here until it is disposed.
        new CrmMarketingDialog(ImmoToolEnvironment.getFrame(), marketing).setVisible(true);
    }
}
