/*
 * A tab of the estate view that edits an estate's type, action, status, public number, title,
 * currency and address. The type is picked from a popup menu. Closing the menu on a new type calls
 * setSelectedType, which refills the action box with the actions that type offers. It then passes
 * the type and action to every values tab of the same view through updateValues. load fills the
 * fields from a DbAgencyObject and calls setSelectedType last; save writes them back in the title
 * language chosen in load. updateValues does nothing until setViewPanel has linked the tab to its
 * view.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateAddressImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.utils.EstateTypeMenu;
import com.jallalio.openestate.tool.gui.AbstractMainViewTab;
import com.jallalio.openestate.tool.gui.DefaultAddressPanel;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.util.Currency;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the estate view with the basic data of an estate: type and action, status, public number,
 * title, currency and address.
 */
public class AgencyEstateViewSetupPanel extends AgencyEstateViewPanel.AbstractTab {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateViewSetupPanel.class);

    private final EstateTypeMenu typeMenu = new EstateTypeMenu();
    private final JButton typeButton = new JButton();
    private final JComboBox<OpenEstateAction> actionField = new JComboBox<>();
    private final JComboBox<DbAgencyObject.Status> statusField = new JComboBox<>(DbAgencyObject.Status.values());
    private final JTextField publicIdField = new JTextField();
    private final JTextField titleField = new JTextField();
    private final JTextField currencyField = new JTextField(4);
    private final DefaultAddressPanel addressPanel;
    /**
     * Stays null until a type is chosen or loaded; isTabValid fails while it is null.
     */
    private OpenEstateType selectedType = null;
    /**
     * Language under which the title is read and written; load replaces it for each estate.
     */
    private String titleLanguage = Locale.getDefault().getLanguage();

    public AgencyEstateViewSetupPanel() {
        super();
        // Only city and country are registered for validation, so those are the address fields
        // isTabValid checks through validateInputs and isValidInput.
        addressPanel = new DefaultAddressPanel(new EstateAddressImpl()) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void init() {
                // an estate is placed at least by its city and country
                registerValidation(addressCityField);
                registerValidation(addressCountryField);
            }
        };
        // build adds addressPanel to the layout, so it must run after the field is assigned;
        // adding a null component would throw.
        build();
    }

    private void build() {
        // Opens the menu directly below the button: x 0, y the button's height.
        typeButton.addActionListener(e -> typeMenu.show(typeButton, 0, typeButton.getHeight()));
        typeMenu.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                // Only a non-null type that differs from the current one is applied. The current
                // action goes along as the preferred one, so it stays selected if the new type
                // supports it.
                if (typeMenu.getSelectedType() != null && typeMenu.getSelectedType() != selectedType) {
                    setSelectedType(typeMenu.getSelectedType(), (OpenEstateAction) actionField.getSelectedItem());
                }
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        // The combo box also fires while setSelectedType clears and refills it, so updateValues
        // can run several times per type change. The last call, at the end of setSelectedType,
        // sees the final pair.
        actionField.addActionListener(e -> updateValues());
        statusField.setRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                // Shows the translated status instead of the enum constant; anything else, such as
                // null, is passed through unchanged.
                return super.getListCellRendererComponent(list, (value instanceof DbAgencyObject.Status)
                        ? ((DbAgencyObject.Status) value).getTranslation() : value, index, isSelected, cellHasFocus);
            }
        });
        actionField.setRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                // Same as the status renderer: actions are shown by their translation.
                return super.getListCellRendererComponent(list, (value instanceof OpenEstateAction)
                        ? ((OpenEstateAction) value).getTranslation() : value, index, isSelected, cellHasFocus);
            }
        });

        final JPanel form = new JPanel();
        // Seven columns: label, gap, growing field, gap, label, gap, growing field. Labels go in
        // columns 1 and 5, fields in 3 and 7. nextRow starts a new row and row() stays on the
        // current one.
        final DefaultFormBuilder builder = DefaultFormBuilder.create(
                "right:pref, 3dlu, 50dlu:grow, 3dlu, right:pref, 3dlu, 50dlu:grow", form);
        builder.add(ImmoToolUtils.createHead2Separator(StringUtils.capitalize(I18N.tr("property"))))
                .xyw(1, builder.nextRow(), 7);
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("type")) + ":")).xy(1, builder.nextRow());
        builder.add(typeButton).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("action")) + ":")).xy(5, builder.row());
        builder.add(actionField).xy(7, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("status")) + ":")).xy(1, builder.nextRow());
        builder.add(statusField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("property nr")) + ":")).xy(5, builder.row());
        builder.add(publicIdField).xy(7, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("title")) + ":")).xy(1, builder.nextRow());
        builder.add(titleField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("currency")) + ":")).xy(5, builder.row());
        builder.add(currencyField).xy(7, builder.row());

        // The form sits on top with the address panel below it, 5 pixels apart. The whole panel
        // scrolls, so the address fields stay reachable in a small window.
        final JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.setBorder(Paddings.DIALOG);
        panel.add(form, BorderLayout.NORTH);
        panel.add(addressPanel, BorderLayout.CENTER);
        final JScrollPane scroll = new JScrollPane(panel);
        scroll.setBorder(Paddings.EMPTY);
        setLayout(new BorderLayout());
        add(scroll, BorderLayout.CENTER);
    }

    /**
     * Get the selected type of the estate.
     *
     * @return type, or <code>null</code> if none is selected yet
     */
    public OpenEstateType getSelectedType() {
        return selectedType;
    }

    /**
     * Get the selected action of the estate.
     *
     * @return action, or <code>null</code> if none is selected yet
     */
    public OpenEstateAction getSelectedAction() {
        // Null while the combo box is empty, which is the case when no type is set.
        return (OpenEstateAction) actionField.getSelectedItem();
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("general"));
    }

    /**
     * Select type and action of the estate; the actions offered are those the type supports.
     *
     * @param type   type of the estate
     * @param action preferred action; the first supported one, if the type doesn't support it
     */
    public void setSelectedType(OpenEstateType type, OpenEstateAction action) {
        selectedType = type;
        typeMenu.setSelectedType(type);
        // Without a type, the button shows a capitalized "select" prompt in place of a type name.
        typeButton.setText((type != null) ? type.getTranslation() : StringUtils.capitalize(I18N.tr("select")));
        actionField.removeAllItems();
        if (type != null) {
            // Each action the type supports becomes an item. If the preferred action is null or
            // unsupported, the selection stays on the item the combo box picked while items were
            // added.
            for (OpenEstateAction a : type.createImpl().getActions()) {
                actionField.addItem(a);
            }
            if (action != null && type.createImpl().hasAction(action)) {
                actionField.setSelectedItem(action);
            }
        }
        // Called after the actions are in place, so the values tabs get the final type and action
        // pair.
        updateValues();
    }

    private void updateValues() {
        final AgencyEstateViewPanel view = getViewPanel();
        // Before setViewPanel there is no view to notify; setViewPanel calls this again once
        // linked.
        if (view == null) {
            return;
        }
        // Every values tab in the view gets the type and action, so its rows match the attributes
        // they allow.
        for (AbstractMainViewTab tab : view.getTabs()) {
            if (tab instanceof AgencyEstateViewValuesPanel) {
                ((AgencyEstateViewValuesPanel) tab).setEstateType(selectedType, getSelectedAction());
            }
        }
    }

    @Override
    public void setViewPanel(AgencyEstateViewPanel panel) {
        super.setViewPanel(panel);
        // Passes a type that was set before the tab was attached to the values tabs as well.
        updateValues();
    }

    @Override
    public boolean isTabValid() {
        // Inputs are validated first so that isValidInput reflects the current field contents.
        addressPanel.validateInputs();
        return selectedType != null && getSelectedAction() != null && addressPanel.isValidInput();
    }

    @Override
    public void load(DbAgencyObject obj) {
        final EstateImpl estate = obj.item;
        // a new estate is written in the first language of the agency
        final Locale agencyLanguage = AgencyPlugin.getLocales()[0];
        titleLanguage = (!estate.getLanguages().isEmpty()) ? estate.getLanguages().get(0)
                : ((agencyLanguage != null) ? agencyLanguage : Locale.getDefault()).getLanguage();
        // An object without a status is shown as DRAFT.
        statusField.setSelectedItem((obj.status != null) ? obj.status : DbAgencyObject.Status.DRAFT);
        publicIdField.setText(StringUtils.trimToEmpty(estate.getPublicId()));
        titleField.setText(StringUtils.trimToEmpty(estate.getTitle(titleLanguage)));
        // defaultCurrency may return null for a locale whose country has no currency; the field is
        // then left empty.
        final Currency currency = (estate.getCurrency() != null) ? estate.getCurrency() : defaultCurrency();
        currencyField.setText((currency != null) ? currency.getCurrencyCode() : "");
        addressPanel.loadAddress(estate.getAddress());
        // Type is applied last, after every other field is filled, because it notifies the values
        // tabs.
        setSelectedType(estate.getType(), estate.getAction());
    }

    @Override
    public void save(DbAgencyObject obj) {
        final EstateImpl estate = obj.item;
        estate.setType(selectedType, getSelectedAction());
        obj.status = (DbAgencyObject.Status) statusField.getSelectedItem();
        estate.setPublicId(StringUtils.trimToNull(publicIdField.getText()));
        // Registers the title language with the estate if it is missing, so a new estate lists the
        // language its title was written in.
        if (!estate.getLanguages().contains(titleLanguage)) {
            estate.getLanguages().add(titleLanguage);
        }
        // A blank title is stored as null rather than as an empty string.
        estate.setTitle(StringUtils.trimToNull(titleField.getText()), titleLanguage);
        try {
            // The code is trimmed and upper-cased, so " eur " becomes "EUR". An empty or unknown
            // code makes Currency.getInstance throw, and the default currency is stored instead.
            estate.setCurrency(Currency.getInstance(StringUtils.trimToEmpty(currencyField.getText()).toUpperCase()));
        } catch (IllegalArgumentException ex) {
            estate.setCurrency(defaultCurrency());
        }
        addressPanel.saveAddress(estate.getAddress());
    }

    @Override
    public void selectEstateCountry(String isoCode) {
    }

    /**
     * Uses the currency of the JVM default locale's country. A locale without a supported country
     * makes getInstance throw, and "EUR" is used instead.
     */
    private static Currency defaultCurrency() {
        try {
            return Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException ex) {
            return Currency.getInstance("EUR");
        }
    }
}
