/*
 * Editing form for one offer of an estate to a search mandate, meant to be subclassed: subclasses
 * decide what submit and close do. The panel keeps the selected offer in a field. selectRelation
 * copies the offer's values into the widgets and enables them, and unselectRelation resets and
 * disables everything. Submitting builds a fresh offer from the widgets, keeping only the interest
 * and estate ids of the selected one, and clears the form only when submit returns true, so a
 * rejected submit keeps the user's input.
 */
package com.jallalio.openestate.tool.agency.addons.contacts;

import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestOffer;
import com.jallalio.openestate.tool.gui.DefaultDatePicker;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultTextArea;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form for an offer of an estate to an interested person: time, status and notes. It is enabled
 * while an offer is selected; submitting hands the edited offer to {@link #submit(DbAgencyInterestOffer)}.
 */
public abstract class AgencyInterestOfferPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencyInterestOfferPanel.class);

    private final DefaultDatePicker timeField = new DefaultDatePicker();
    /**
     * Offers the status constants in declaration order; the renderer set in the constructor shows
     * their translations.
     */
    private final JComboBox<DbAgencyInterestOffer.Status> statusField =
            new JComboBox<>(DbAgencyInterestOffer.Status.values());
    private final DefaultTextArea notesField = new DefaultTextArea();
    private final JButton submitButton = new JButton(StringUtils.capitalize(I18N.tr("submit")));
    private final JButton closeButton = new JButton(StringUtils.capitalize(I18N.tr("close")));
    /**
     * The offer last passed to selectRelation, or null while the form is empty; it supplies the
     * ids for getOffer and gates the submit button's action.
     */
    private DbAgencyInterestOffer offer = null;

    protected AgencyInterestOfferPanel() {
        super(new BorderLayout(5, 5));
        statusField.setRenderer(new AgencyContactsUtils.InterestOfferStatusRenderer());
        // Seven columns: label, gap, field, gap, label, gap, growing field. The time/status row
        // uses columns 1, 3, 5 and 7, and the notes area spans columns 3 to 7.
        final DefaultFormBuilder form = DefaultFormBuilder.create("right:pref, 3dlu, 80dlu, 3dlu, right:pref, 3dlu, 80dlu:grow");
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("time")) + ":")).xy(1, form.nextRow());
        form.add(timeField).xy(3, form.row());
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("status")) + ":")).xy(5, form.row());
        form.add(statusField).xy(7, form.row());
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("notes")) + ":")).xy(1, form.nextRow());
        form.add(notesField.createScrollPane()).xyw(3, form.row(), 5);
        submitButton.addActionListener(e -> {
            // The null check guards getOffer, which dereferences offer; if submit returns false
            // the form stays filled.
            if (offer != null && submit(getOffer())) {
                unselectRelation();
            }
        });
        // Only delegates to the subclass; the form itself is not reset here.
        closeButton.addActionListener(e -> close());
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        add(form.getPanel(), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        // The form starts empty and disabled until an offer is selected.
        unselectRelation();
    }

    /**
     * Close the form without applying its values.
     */
    public abstract void close();

    /**
     * Apply the edited offer.
     *
     * @param updatedOffer the offer with the values of the form
     * @return true, if the offer was applied
     */
    protected abstract boolean submit(DbAgencyInterestOffer updatedOffer);

    private DbAgencyInterestOffer getOffer() {
        // A new object is built so the selected offer is not touched by editing. Only the two ids
        // come from it, and every other field comes from the widgets.
        final DbAgencyInterestOffer result = new DbAgencyInterestOffer();
        result.interestId = offer.interestId;
        result.agencyObjectId = offer.agencyObjectId;
        result.time = timeField.getDate();
        result.status = (DbAgencyInterestOffer.Status) statusField.getSelectedItem();
        // Blank notes are stored as null; for example, "  " becomes null and " call back " becomes
        // "call back".
        result.notes = StringUtils.trimToNull(notesField.getText());
        return result;
    }

    /**
     * Show an offer in the form.
     *
     * @param relation the offer
     */
    public void selectRelation(DbAgencyInterestOffer relation) {
        offer = relation;
        timeField.setDate(relation.time);
        // An offer without a status shows as OPEN, so the combo box is not left on null.
        statusField.setSelectedItem((relation.status != null) ? relation.status : DbAgencyInterestOffer.Status.OPEN);
        // Null notes become an empty string for the text area.
        notesField.setText(StringUtils.trimToEmpty(relation.notes));
        setFormEnabled(true);
    }

    /**
     * Empty the form, when no offer is selected.
     */
    public void unselectRelation() {
        offer = null;
        timeField.setDate(null);
        statusField.setSelectedItem(DbAgencyInterestOffer.Status.OPEN);
        notesField.setText("");
        setFormEnabled(false);
    }

    /**
     * Switches every control, close included, so an empty form offers no action at all.
     */
    private void setFormEnabled(boolean enabled) {
        timeField.setEnabled(enabled);
        statusField.setEnabled(enabled);
        notesField.setEnabled(enabled);
        submitButton.setEnabled(enabled);
        closeButton.setEnabled(enabled);
    }
}
