package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form for the assignment of an address book entry to another object: the user picks the group and the entry and,
 * if the form shows it, describes the relation. The owner of the form takes the assignment in {@link #submit}.
 */
public abstract class ContactsEntryRelationPanel extends JPanel {

    private static final I18n I18N = I18nFactory.getI18n(ContactsEntryRelationPanel.class);

    private final JComboBox<DbContactsGroup> groupField;
    private final ContactsEntryField entryField;
    private final JTextField relationField;
    private final JButton submitButton, closeButton;
    private long currentContactEntryId = 0L;

    /**
     * Create the form.
     *
     * @param withRelation show a field for the description of the relation
     */
    public ContactsEntryRelationPanel(boolean withRelation) {
        super(new BorderLayout(5, 5));
        entryField = new ContactsEntryField();
        groupField = new JComboBox<>();
        groupField.setRenderer(new ContactsPluginUtils.GroupRenderer());
        // Keeps the entry field limited to the chosen group; 0 is used when no group is selected.
        groupField.addActionListener(e -> {
            final DbContactsGroup group = (DbContactsGroup) groupField.getSelectedItem();
            entryField.setContactsGroupId((group != null) ? group.id : 0L);
        });
        relationField = new JTextField();
        relationField.setVisible(withRelation);
        submitButton = new JButton(StringUtils.capitalize(I18N.tr("submit")),
                ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
        submitButton.setToolTipText(I18N.tr("Submit assignment."));
        submitButton.addActionListener(e -> {
            // The relation is always null when the form has no relation field; the form is reset
            // only when the owner accepts.
            if (submit((DbContactsGroup) groupField.getSelectedItem(), entryField.getContactsEntry(),
                    withRelation ? StringUtils.trimToNull(relationField.getText()) : null)) {
                unselectRelation();
            }
        });
        closeButton = new JButton(StringUtils.capitalize(I18N.tr("close")));
        closeButton.setToolTipText(I18N.tr("Close assignment."));
        closeButton.addActionListener(e -> {
            // Resets the form before the owner is told, so the owner gets a disabled, empty form.
            unselectRelation();
            close();
        });

        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 5dlu, pref:grow");
        int row = builder.nextRow();
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("group")) + ":")).xy(1, row);
        builder.add(groupField).xy(3, row);
        row = builder.nextRow();
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("address")) + ":")).xy(1, row);
        builder.add(entryField).xy(3, row);
        if (withRelation) {
            row = builder.nextRow();
            builder.add(new JLabel(StringUtils.capitalize(I18N.tr("relation")) + ":")).xy(1, row);
            builder.add(relationField).xy(3, row);
        }
        final ButtonBarBuilder buttons = new ButtonBarBuilder();
        buttons.addGlue();
        buttons.addButton(submitButton);
        buttons.addRelatedGap();
        buttons.addButton(closeButton);
        add(builder.getPanel(), BorderLayout.CENTER);
        add(buttons.getPanel(), BorderLayout.SOUTH);
        // The form starts disabled until selectEmptyRelation or selectRelation opens it.
        unselectRelation();
    }

    /**
     * Called, when the user closes the form.
     */
    protected void close() {
    }

    /**
     * @return id of the entry, whose assignment is edited; <code>0</code> for a new assignment
     */
    public long getCurrentContactEntryId() {
        return currentContactEntryId;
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
     * @param entry    assigned entry, or <code>null</code> for a new assignment
     * @param relation description of the relation, or <code>null</code>
     */
    public void selectRelation(DbContactsEntry entry, String relation) {
        // Stays 0 for a new assignment, so the owner can tell a new assignment from an edited one.
        currentContactEntryId = (entry != null) ? entry.id : 0L;
        if (entry != null) {
            // Selecting the group fires the action listener, which updates the entry field's
            // group; the entry is set only afterwards. If no group matches, the selection is left
            // unchanged.
            for (int i = 0; i < groupField.getItemCount(); i++) {
                if (groupField.getItemAt(i).id == entry.groupId) groupField.setSelectedIndex(i);
            }
        }
        entryField.setContactsEntry(entry);
        relationField.setText(StringUtils.trimToEmpty(relation));
        // Opening the form enables all fields, which unselectRelation disables again.
        setFormEnabled(true);
    }

    public void setContactsGroupsModel(DefaultComboBoxModel<DbContactsGroup> model) {
        groupField.setModel(model);
    }

    private void setFormEnabled(boolean enabled) {
        groupField.setEnabled(enabled);
        entryField.setEnabled(enabled);
        relationField.setEnabled(enabled);
        submitButton.setEnabled(enabled);
        closeButton.setEnabled(enabled);
    }

    /**
     * Take the assignment from the form.
     *
     * @param group    group of the entry
     * @param entry    the entry
     * @param relation description of the relation, or <code>null</code>
     * @return true, if the assignment was taken
     */
    public abstract boolean submit(DbContactsGroup group, DbContactsEntry entry, String relation);

    /**
     * Close the form without an assignment.
     */
    public void unselectRelation() {
        // Clears the form and disables it until the next selectRelation.
        currentContactEntryId = 0L;
        entryField.setContactsEntry(null);
        relationField.setText("");
        setFormEnabled(false);
    }
}
