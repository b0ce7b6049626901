/*
 * Swing form that shows the common settings of an exposé (language, page orientation, publishing
 * of address, prices, images and links, and whether the contact person is shown) and copies them
 * back. The constructor builds two-column rows, a label on the right and a growing field, then
 * lets the subclass append its rows through buildForm before the panel is laid out. load copies an
 * exposé's settings into the fields and save writes the field values back through the exposé's
 * setters. Any setting a subclass adds is not handled here.
 */
package com.jallalio.openestate.tool.agency.expose;

import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form to edit the settings of an exposé. It holds the settings every exposé has; subclasses add their own rows
 * through {@link #buildForm(DefaultFormBuilder)}.
 */
public abstract class AbstractExposePanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AbstractExposePanel.class);

    private final JComboBox<Locale> languageField;
    private final JComboBox<AbstractExpose.Orientation> orientationField;
    private final JCheckBox showContactField;
    private final JComboBox<PublishingMode> publishAddressField;
    private final JComboBox<PublishingMode> publishPricesField;
    private final JComboBox<PublishingMode> publishFilesField;
    private final JComboBox<PublishingMode> publishLinksField;

    protected AbstractExposePanel() {
        super(new BorderLayout());
        // Collects language-only locales such as "de" or "en". Locales with a country or variant
        // are skipped, and duplicates are left out.
        final List<Locale> languages = new ArrayList<>();
        for (Locale l : Locale.getAvailableLocales()) {
            if (StringUtils.isNotBlank(l.getLanguage()) && StringUtils.isBlank(l.getCountry())
                    && StringUtils.isBlank(l.getVariant()) && !languages.contains(l)) {
                languages.add(l);
            }
        }
        // Sorted by display name in the default locale, ignoring case, so the list reads
        // alphabetically to the user.
        languages.sort(Comparator.comparing(Locale::getDisplayLanguage, String.CASE_INSENSITIVE_ORDER));
        languageField = new JComboBox<>(languages.toArray(new Locale[0]));
        // The default renderer would show the locale code, so each entry's text is replaced by its
        // display language. Any non-Locale value shows as an empty string.
        languageField.setRenderer(new javax.swing.DefaultListCellRenderer() {
            @Override
            public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                setText((value instanceof Locale) ? ((Locale) value).getDisplayLanguage() : "");
                return this;
            }
        });
        orientationField = new JComboBox<>(AbstractExpose.Orientation.values());
        showContactField = new JCheckBox(I18N.tr("Show the contact person of the property."));
        publishAddressField = createPublishingField();
        publishPricesField = createPublishingField();
        publishFilesField = createPublishingField();
        publishLinksField = createPublishingField();

        // Column 1 holds right-aligned labels, column 2 is a 5dlu gap, and column 3 holds the
        // fields and takes the extra width.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 5dlu, fill:pref:grow");
        addRow(builder, I18N.tr("language"), languageField);
        addRow(builder, I18N.tr("orientation"), orientationField);
        addRow(builder, I18N.tr("address"), publishAddressField);
        addRow(builder, I18N.tr("prices"), publishPricesField);
        addRow(builder, I18N.tr("images"), publishFilesField);
        addRow(builder, I18N.tr("web links"), publishLinksField);
        // The checkbox carries its own text, so it goes on a new row in the field column with no
        // label.
        builder.add(showContactField).xy(3, builder.nextRow());
        buildForm(builder);
        add(builder.build(), BorderLayout.NORTH);
    }

    private static JComboBox<PublishingMode> createPublishingField() {
        final JComboBox<PublishingMode> field = new JComboBox<>(PublishingMode.values());
        field.setRenderer(new DefaultListCellRenderer(new TranslatableRenderer()));
        return field;
    }

    /**
     * Add a row with a label and a field to the form.
     *
     * @param builder builder of the form
     * @param label text of the label
     * @param field the field
     */
    protected static void addRow(DefaultFormBuilder builder, String label, java.awt.Component field) {
        // nextRow starts a new row for the label, and row() in the next line reuses it so label
        // and field line up. For example, "language" becomes "Language:".
        builder.add(new JLabel(StringUtils.capitalize(label) + ":")).xy(1, builder.nextRow());
        builder.add(field).xy(3, builder.row());
    }

    /**
     * Add the rows of the settings of a kind of exposé. Called by the constructor of this class, before the fields of
     * the subclass are initialized.
     *
     * @param builder builder of the form
     */
    protected abstract void buildForm(DefaultFormBuilder builder);

    /**
     * Show the settings of an exposé.
     *
     * @param expose the exposé
     */
    public void load(AbstractExpose expose) {
        // Only the language is kept, so a stored tag like "de-AT" selects the "de" entry. The list
        // holds only language-only locales, and the full locale would match none of them.
        languageField.setSelectedItem(new Locale(expose.getLocale().getLanguage()));
        orientationField.setSelectedItem(expose.getOrientation());
        showContactField.setSelected(expose.isShowContact());
        publishAddressField.setSelectedItem(expose.getPublishAddress());
        publishPricesField.setSelectedItem(expose.getPublishPrices());
        publishFilesField.setSelectedItem(expose.getPublishFiles());
        publishLinksField.setSelectedItem(expose.getPublishLinks());
    }

    /**
     * Write the settings of the form into an exposé.
     *
     * @param expose the exposé
     */
    public void save(AbstractExpose expose) {
        // The exposé's setLocale stores the locale as a language tag, or removes the key if
        // nothing is selected.
        expose.setLocale((Locale) languageField.getSelectedItem());
        expose.setOrientation((AbstractExpose.Orientation) orientationField.getSelectedItem());
        expose.setShowContact(showContactField.isSelected());
        expose.setPublishAddress((PublishingMode) publishAddressField.getSelectedItem());
        expose.setPublishPrices((PublishingMode) publishPricesField.getSelectedItem());
        expose.setPublishFiles((PublishingMode) publishFilesField.getSelectedItem());
        expose.setPublishLinks((PublishingMode) publishLinksField.getSelectedItem());
    }
}
