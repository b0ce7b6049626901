package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketing;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingFeedback;
import com.jallalio.openestate.tool.gui.DefaultDateTimeField;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form for the feedback of an address to a marketing action: the user picks the marketing action, the time of the
 * feedback and whether it is positive. The owner of the form takes it in {@link #submit}.
 */
public abstract class CrmMarketingRelationPanel extends JPanel {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmMarketingRelationPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmMarketingRelationPanel.class);

    private final JComboBox<DbCrmMarketing> marketingField;
    private final DefaultDateTimeField timeField;
    private final JCheckBox positiveField;
    private final JButton submitButton, closeButton;
    /**
     * Zero means no marketing action is being edited.
     */
    private long currentCrmMarketingId = 0L;

    public CrmMarketingRelationPanel() {
        super(new BorderLayout(5, 5));
        marketingField = new JComboBox<DbCrmMarketing>();
        timeField = new DefaultDateTimeField();
        positiveField = new JCheckBox(I18N.tr("Feedback is positive."));
        submitButton = new JButton(StringUtils.capitalize(I18N.tr("submit")),
                ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
        submitButton.setToolTipText(I18N.tr("Submit assignment."));
        submitButton.addActionListener(e -> {
            final DbCrmMarketing marketing = (DbCrmMarketing) marketingField.getSelectedItem();
            final DbCrmMarketingFeedback feedback = new DbCrmMarketingFeedback();
            // Without a selected action the feedback gets marketingId 0.
            feedback.marketingId = (marketing != null) ? marketing.id : 0L;
            feedback.isPositive = positiveField.isSelected();
            feedback.time = timeField.getValueAsDate();
            // On success the form is cleared and disabled; on failure the input stays for another
            // try.
            if (submit(marketing, feedback)) {
                unselectRelation();
            }
        });
        closeButton = new JButton(StringUtils.capitalize(I18N.tr("cancel")));
        closeButton.setToolTipText(I18N.tr("Close assignment."));
        closeButton.addActionListener(e -> {
            // The form is cleared before the close() hook runs, so subclasses see an empty form
            // there.
            unselectRelation();
            close();
        });

        // Labels go in the right-aligned column 1 and fields in the growing column 3; column 2 is
        // only a gap.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 5dlu, pref:grow");
        int row = builder.nextRow();
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("marketing action")) + ":")).xy(1, row);
        builder.add(marketingField).xy(3, row);
        row = builder.nextRow();
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("time")) + ":")).xy(1, row);
        builder.add(timeField).xy(3, row);
        row = builder.nextRow();
        builder.add(positiveField).xy(3, row);
        final ButtonBarBuilder buttons = new ButtonBarBuilder();
        buttons.addGlue();
        buttons.addButton(submitButton);
        buttons.addRelatedGap();
        buttons.addButton(closeButton);
        add(builder.getPanel(), BorderLayout.CENTER);
        add(buttons.getPanel(), BorderLayout.SOUTH);
        // The form starts empty and disabled until selectRelation() opens it.
        unselectRelation();
    }

    /**
     * Called, when the user closes the form.
     */
    protected void close() {
    }

    /**
     * @return id of the marketing action, whose feedback is edited; <code>0</code> for a new one
     */
    public long getCurrentCrmMarketingId() {
        return currentCrmMarketingId;
    }

    /**
     * Fill the selection with the marketing actions of the project.
     */
    private void loadMarketings() {
        // The list is emptied first; without a project or CRM extension it stays empty.
        marketingField.removeAllItems();
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null || CrmPlugin.getDbCrmExtension() == null) return;
        Connection c = null;
        try {
            c = project.getDbConnection();
            for (DbCrmMarketing marketing : CrmPlugin.getDbCrmExtension().getCrmMarketingHandler()
                    .getMarketings(c, null)) {
                marketingField.addItem(marketing);
            }
        } catch (Exception ex) {
            LOGGER.error("Can't load marketing actions!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        } finally {
            // The connection is closed even when loading fails; the form stays open with the
            // entries added so far.
            JdbcUtils.closeQuietly(c);
        }
    }

    /**
     * Open the form for a new feedback.
     */
    public void selectEmptyRelation() {
        selectRelation(null, null);
    }

    /**
     * Open the form for a feedback.
     *
     * @param marketing the marketing action, or <code>null</code> for a new feedback
     * @param feedback  the feedback, or <code>null</code>
     */
    public void selectRelation(DbCrmMarketing marketing, DbCrmMarketingFeedback feedback) {
        currentCrmMarketingId = (marketing != null) ? marketing.id : 0L;
        loadMarketings();
        if (marketing != null) {
            // Entries are matched by id, so the given object need not be one of the loaded
            // instances. Without a match the combo box keeps its default, the first loaded action.
            for (int i = 0; i < marketingField.getItemCount(); i++) {
                if (marketingField.getItemAt(i).id == marketing.id) marketingField.setSelectedIndex(i);
            }
        }
        // A missing feedback or time defaults to the current time.
        timeField.setValue((feedback != null && feedback.time != null) ? feedback.time : new Date());
        // Without a feedback the box is unchecked.
        positiveField.setSelected(feedback != null && feedback.isPositive);
        setFormEnabled(true);
    }

    private void setFormEnabled(boolean enabled) {
        marketingField.setEnabled(enabled);
        timeField.setEnabled(enabled);
        positiveField.setEnabled(enabled);
        submitButton.setEnabled(enabled);
        // The cancel button is disabled with the rest of the form while no relation is selected.
        closeButton.setEnabled(enabled);
    }

    /**
     * Take the feedback from the form.
     *
     * @param marketing the marketing action
     * @param feedback  the feedback
     * @return true, if the feedback was taken
     */
    public abstract boolean submit(DbCrmMarketing marketing, DbCrmMarketingFeedback feedback);

    /**
     * Close the form without a feedback.
     */
    public void unselectRelation() {
        currentCrmMarketingId = 0L;
        // Emptying the list also drops the selection.
        marketingField.removeAllItems();
        positiveField.setSelected(false);
        setFormEnabled(false);
    }
}
