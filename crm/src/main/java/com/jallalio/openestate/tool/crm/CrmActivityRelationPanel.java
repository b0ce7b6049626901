package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.awt.BorderLayout;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form for the assignment of an activity to another object: the user picks the activity and, if the form shows it,
 * describes the relation. The owner of the form takes the assignment in {@link #submit}.
 */
public abstract class CrmActivityRelationPanel extends JPanel {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmActivityRelationPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmActivityRelationPanel.class);

    private final JComboBox<DbCrmActivity> activityField;
    private final JTextField relationField;
    private final JButton submitButton, closeButton;
    private long currentCrmActivityId = 0L;

    /**
     * Create the form.
     *
     * @param withRelation show a field for the description of the relation
     */
    public CrmActivityRelationPanel(boolean withRelation) {
        super(new BorderLayout(5, 5));
        activityField = new JComboBox<DbCrmActivity>();
        relationField = new JTextField();
        relationField.setVisible(withRelation);
        submitButton = new JButton(StringUtils.capitalize(I18N.tr("submit")),
                ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
        submitButton.setToolTipText(I18N.tr("Submit assignment."));
        // The form is reset only when submit returns true; on false the user's choice and text
        // stay in place. A blank relation is passed as null, and without the relation field null
        // is always passed. The activity is null when the list loaded empty.
        submitButton.addActionListener(e -> {
            if (submit((DbCrmActivity) activityField.getSelectedItem(),
                    withRelation ? StringUtils.trimToNull(relationField.getText()) : null)) {
                unselectRelation();
            }
        });
        closeButton = new JButton(StringUtils.capitalize(I18N.tr("cancel")));
        closeButton.setToolTipText(I18N.tr("Close assignment."));
        closeButton.addActionListener(e -> {
            // The form is reset before close() runs, so the owner finds it empty and disabled.
            unselectRelation();
            close();
        });

        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 5dlu, pref:grow");
        int row = builder.nextRow();
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("activity")) + ":")).xy(1, row);
        builder.add(activityField).xy(3, row);
        if (withRelation) {
            row = builder.nextRow();
            builder.add(new JLabel(StringUtils.capitalize(I18N.tr("notes")) + ":")).xy(1, row);
            builder.add(relationField).xy(3, row);
        }
        final ButtonBarBuilder buttons = new ButtonBarBuilder();
        buttons.addGlue();
        buttons.addButton(submitButton);
        buttons.addRelatedGap();
        buttons.addButton(closeButton);
        add(builder.getPanel(), BorderLayout.CENTER);
        add(buttons.getPanel(), BorderLayout.SOUTH);
        // The form starts empty and disabled until selectRelation or selectEmptyRelation opens it.
        unselectRelation();
    }

    /**
     * Called, when the user closes the form.
     */
    protected void close() {
    }

    /**
     * @return id of the activity, whose assignment is edited; <code>0</code> for a new assignment
     */
    public long getCurrentCrmActivityId() {
        return currentCrmActivityId;
    }

    /**
     * Fill the selection with the activities of the project.
     */
    private void loadActivities() {
        activityField.removeAllItems();
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // Without an open project or CRM extension the list stays empty, but the form still opens.
        if (project == null || CrmPlugin.getDbCrmExtension() == null) return;
        Connection c = null;
        try {
            c = project.getDbConnection();
            for (DbCrmActivity activity : CrmPlugin.getDbCrmExtension().getCrmActivityHandler().getActivities(c)) {
                activityField.addItem(activity);
            }
        } catch (Exception ex) {
            // Load errors are only logged. The form still opens, with the activities added before
            // the failure or with none.
            LOGGER.error("Can't load activities!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        } finally {
            // The connection is closed even when loading fails.
            JdbcUtils.closeQuietly(c);
        }
    }

    /**
     * Open the form for a new assignment.
     */
    public void selectEmptyRelation() {
        selectRelation(null, null);
    }

    /**
     * Open the form for an assignment.
     *
     * @param activity assigned activity, or <code>null</code> for a new assignment
     * @param relation description of the relation, or <code>null</code>
     */
    public void selectRelation(DbCrmActivity activity, String relation) {
        // 0 marks a new assignment and is also the value while the form is closed.
        currentCrmActivityId = (activity != null) ? activity.id : 0L;
        loadActivities();
        if (activity != null) {
            // Items are matched by id because the list is loaded fresh and holds new objects. If
            // the activity is not in the list, the selection is left as the combo set it while
            // loading.
            for (int i = 0; i < activityField.getItemCount(); i++) {
                if (activityField.getItemAt(i).id == activity.id) activityField.setSelectedIndex(i);
            }
        }
        // A null relation shows as an empty field.
        relationField.setText(StringUtils.trimToEmpty(relation));
        setFormEnabled(true);
    }

    private void setFormEnabled(boolean enabled) {
        activityField.setEnabled(enabled);
        relationField.setEnabled(enabled);
        submitButton.setEnabled(enabled);
        closeButton.setEnabled(enabled);
    }

    /**
     * Take the assignment from the form.
     *
     * @param activity the activity
     * @param relation description of the relation, or <code>null</code>
     * @return true, if the assignment was taken
     */
    public abstract boolean submit(DbCrmActivity activity, String relation);

    /**
     * Close the form without an assignment.
     */
    public void unselectRelation() {
        currentCrmActivityId = 0L;
        // Removing the items also clears the selection, so a closed form holds no activity.
        activityField.removeAllItems();
        relationField.setText("");
        setFormEnabled(false);
    }
}
