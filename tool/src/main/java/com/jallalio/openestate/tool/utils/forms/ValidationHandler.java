/*
 * Binds input components to rules and paints each component's background green or red by whether
 * its current value passes. Values are read the same way for every check through getValue, which
 * turns each supported component type into one object, or null for empty input. putRule registers
 * listeners once per component, so later edits revalidate it automatically, while validate and
 * isValid walk all registered components. Components that are disabled, hidden or read-only are
 * skipped by isValid and painted with the look-and-feel default instead.
 */
package com.jallalio.openestate.tool.utils.forms;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXDatePicker;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks the values of input components by {@link ValidationRule}s and colors
 * the components by the result.
 * <p>
 * Disabled or read-only components are not checked.
 */
public class ValidationHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(ValidationHandler.class);

    /**
     * The (?s) flag lets the dot match line breaks, so multi-line text passes as long as one
     * non-whitespace character exists anywhere; for example "  \n x" passes, "   " fails, and null
     * fails.
     */
    public static final ValidationRule NOT_BLANK = new PatternRule("(?s).*\\S.*");
    public static final ValidationRule NOT_NULL = new ValidationRule() {
        @Override
        public boolean isValid(Object value) {
            return value != null;
        }
    };
    public static final ValidationRule EMAIL = new ValidationRule() {
        @Override
        public boolean isValid(Object value) {
            return value != null && ImmoToolUtils.isValidMailAddress(value.toString());
        }
    };
    public static final ValidationRule URL = new PatternRule("(?i)(https?|ftp)://\\S+");

    private static final Color VALID_COLOR = new Color(220, 255, 220);
    private static final Color INVALID_COLOR = new Color(255, 210, 210);

    /**
     * Insertion order is kept, so validate and isValid visit components in the order they were
     * first registered; replacing a rule keeps the component's place.
     */
    private final Map<JComponent, ValidationRule> rules = new LinkedHashMap<>();

    /**
     * Get the value of an input component.
     *
     * @param component the component
     * @return the value, {@code null} for an empty input
     */
    public static Object getValue(JComponent component) {
        // A formatted field with a formatter yields its parsed value; without one it falls through
        // to the text branch below, since it is also a text component.
        if (component instanceof JFormattedTextField && ((JFormattedTextField) component).getFormatter() != null) {
            return ((JFormattedTextField) component).getValue();
        } else if (component instanceof JTextComponent) {
            // Surrounding whitespace is dropped and blank text becomes null, so "  " counts as
            // empty input.
            return StringUtils.trimToNull(((JTextComponent) component).getText());
        } else if (component instanceof JComboBox) {
            final JComboBox<?> box = (JComboBox<?>) component;
            // Editable combo boxes are read from the editor, catching typed text that isn't an
            // entry of the list yet.
            return box.isEditable() ? StringUtils.trimToNull(String.valueOf(box.getEditor().getItem())) : box.getSelectedItem();
        } else if (component instanceof JXDatePicker) {
            return ((JXDatePicker) component).getDate();
        } else if (component instanceof JSpinner) {
            return ((JSpinner) component).getValue();
        } else if (component instanceof AbstractButton) {
            // Buttons yield a Boolean, so a rule sees true or false, never null.
            return ((AbstractButton) component).isSelected();
        } else if (component instanceof com.jallalio.openestate.tool.gui.DefaultAutoCompleteField) {
            return ((com.jallalio.openestate.tool.gui.DefaultAutoCompleteField) component).getValue();
        }
        // Unsupported components always yield null, which NOT_NULL and NOT_BLANK reject.
        return null;
    }

    /**
     * Color all components by their current values.
     */
    public void init() {
        validate();
    }

    /**
     * Tell, if the values of all checked components are valid.
     *
     * @return true, if all values are valid
     */
    public boolean isValid() {
        // With no registered components, or only skipped ones, the result is true.
        for (JComponent component : rules.keySet()) {
            if (isValidatable(component) && !isValid(component)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tell, if the value of a component is valid.
     *
     * @param component the component
     * @return true, if the value is valid
     */
    public boolean isValid(JComponent component) {
        final ValidationRule rule = rules.get(component);
        // A component without a rule counts as valid.
        return rule == null || rule.isValid(getValue(component));
    }

    /**
     * Only the component's own enabled and visible flags are read, not those of its parents.
     */
    private static boolean isValidatable(JComponent component) {
        return component.isEnabled() && component.isVisible()
                && !(component instanceof JTextComponent && !((JTextComponent) component).isEditable());
    }

    /**
     * The background goes to the inner editor where the outer component would not show it,
     * otherwise to the component itself.
     */
    private static void paint(JComponent component, Color color) {
        JComponent target = component;
        if (component instanceof JXDatePicker) {
            target = ((JXDatePicker) component).getEditor();
        } else if (component instanceof JSpinner && ((JSpinner) component).getEditor() instanceof JSpinner.DefaultEditor) {
            // Only a spinner with a standard editor has its text field colored; any other editor
            // leaves the spinner itself as the target.
            target = ((JSpinner.DefaultEditor) ((JSpinner) component).getEditor()).getTextField();
        } else if (component instanceof JComboBox && ((JComboBox<?>) component).isEditable()) {
            final Component editor = ((JComboBox<?>) component).getEditor().getEditorComponent();
            // Falls back to the combo box itself when its editor is a plain AWT component without
            // a settable Swing background.
            target = (editor instanceof JComponent) ? (JComponent) editor : component;
        }
        target.setBackground(color);
    }

    /**
     * Check a component by a rule, whenever its value changes.
     *
     * @param component the component
     * @param rule      the rule
     */
    public void putRule(final JComponent component, ValidationRule rule) {
        // Listeners are attached only on first registration, so a second call for the same
        // component swaps the rule without doubling the listeners.
        if (!rules.containsKey(component)) {
            // A date picker receives key and focus events in its editor, so they are listened to
            // there.
            final JComponent source = (component instanceof JXDatePicker) ? ((JXDatePicker) component).getEditor() : component;
            source.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    validate(component);
                }
            });
            source.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    validate(component);
                }
            });
            // Type-specific change events cover edits made by mouse or selection; plain text
            // components rely on the key and focus listeners above.
            if (component instanceof JComboBox) {
                ((JComboBox<?>) component).addActionListener(e -> validate(component));
            } else if (component instanceof JXDatePicker) {
                ((JXDatePicker) component).addActionListener(e -> validate(component));
            } else if (component instanceof JSpinner) {
                ((JSpinner) component).addChangeListener(e -> validate(component));
            } else if (component instanceof JFormattedTextField) {
                // The value property changes when the formatted field commits an edit, which may
                // happen without a key release.
                component.addPropertyChangeListener("value", e -> validate(component));
            } else if (component instanceof com.jallalio.openestate.tool.gui.DefaultAutoCompleteField) {
                ((com.jallalio.openestate.tool.gui.DefaultAutoCompleteField) component).addSelectionListener(() -> validate(component));
            } else if (!(component instanceof JTextComponent)) {
                // Such components are still checked, but only on key release and focus loss.
                LOGGER.warn("No validation support for {}!", component.getClass().getName());
            }
        }
        rules.put(component, rule);
    }

    /**
     * Check and color all components.
     */
    public void validate() {
        for (JComponent component : rules.keySet()) {
            validate(component);
        }
    }

    /**
     * Check and color a component.
     *
     * @param component the component
     */
    public void validate(JComponent component) {
        // Unregistered components are neither checked nor repainted.
        if (!rules.containsKey(component)) {
            return;
        }
        if (!isValidatable(component)) {
            // Skipped components get the default background, so a red or green color from earlier
            // does not linger.
            paint(component, UIManager.getColor(component instanceof JComboBox ? "ComboBox.background" : "TextField.background"));
        } else {
            paint(component, isValid(component) ? VALID_COLOR : INVALID_COLOR);
        }
    }
}
