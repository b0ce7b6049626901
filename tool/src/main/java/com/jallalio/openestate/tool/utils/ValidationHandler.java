package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Generic form validation handler for {@link JTextComponent}s, {@link JComboBox}s, {@link JSpinner}s and {@link JXDatePicker}s.
 */
public class ValidationHandler {

    private static final Logger LOGGER = Logger.getLogger(ValidationHandler.class);

    /**
     * Rules keyed by component. Only components with an entry here are handled, and lookups for
     * components without one report invalid.
     */
    private Map<JComponent, ValidationRule> validationRules = null;
    /**
     * Original background per component class, taken from the first component of that class passed
     * to putRule. Later components of that class are restored to this color, not their own.
     */
    private Map<Class, Color> validationDefaultColors = null;
    /**
     * The whole string must match, so at least one character is needed. "." does not match line
     * terminators, so a value containing a newline fails.
     */
    public static final ValidationRule NOT_BLANK = new ValidationPattern(".+");
    public static final ValidationRule NOT_NULL = new ValidationRule() {

        @Override
        public boolean isValid(Object value) {
            return value != null;
        }
    };
    /**
     * Only unsigned digit strings pass: "42" passes, while "-1", "4.2" and "" fail.
     */
    public static final ValidationRule NUMERIC = new ValidationPattern("\\d+");
    public static final ValidationRule EMAIL = new ValidationRule() {

        @Override
        public boolean isValid(Object value) {
            // null fails; otherwise the toString() form is checked.
            return value != null && ImmoToolUtils.isValidMailAddress(value.toString());
        }
    };
    public static final ValidationRule HOSTNAME = new ValidationRule() {

        @Override
        public boolean isValid(Object value) {
            return value != null && ImmoToolUtils.isValidHostname(value.toString());
        }
    };
    public static final ValidationRule URL = new ValidationPattern("https?://.*");
    /**
     * When false, isValidatable returns false for every component, so isValid() returns true and
     * validate paints default colors.
     */
    private boolean enabled = true;
    private Color requiredInputColor = null;
    private Color invalidInputColor = null;
    private Color validInputColor = null;

    /**
     * Default constructor with yellow color for requried input values, green for valid values and red for invalid values.
     */
    public ValidationHandler() {
        // Same order as the main constructor: required, valid, invalid.
        this(
                Color.YELLOW,
                Color.GREEN,
                Color.RED);
    }

    /**
     * Main constructor.
     * 
     * @param requiredInputColor color for required values
     * @param validInputColor color for valid values
     * @param invalidInputColor color for invalid values
     */
    public ValidationHandler(Color requiredInputColor, Color validInputColor, Color invalidInputColor) {
        // initialze colors
        this.requiredInputColor = requiredInputColor;
        this.validInputColor = validInputColor;
        this.invalidInputColor = invalidInputColor;

        // initialize collections
        validationRules = new HashMap<JComponent, ValidationRule>();
        validationDefaultColors = new HashMap<Class, Color>();
    }

    /**
     * Returns color for invalid values.
     * 
     * @return color for invalid values
     */
    public Color getInvalidInputColor() {
        return invalidInputColor;
    }

    /**
     * Returns color for required values.
     * 
     * @return color for required values
     */
    public Color getRequiredInputColor() {
        return requiredInputColor;
    }

    /**
     * Returns color for valid values.
     * 
     * @return color for valid values
     */
    public Color getValidInputColor() {
        return validInputColor;
    }

    /**
     * Returns the value of the given {@link JComponent}.
     * 
     * @param component the input element
     * @return the value of the element
     */
    public Object getValue(JComponent component) {
        // Null for empty fields, so every rule must accept null.
        return ImmoToolUtils.getComponentValue(component);
    }

    /**
     * Revalidates all {@link JComponent}s and paints them as required, valid or invalid.
     */
    public void init() {
        // Invalid values get the required color here, not the invalid color. The invalid color
        // appears only once validate runs, e.g. from a listener.
        for (JComponent comp : validationRules.keySet()) {
            if (isValidatable(comp)) {
                paint(
                        comp,
                        isValid(comp) ? validInputColor : requiredInputColor);
            } else {
                paint(
                        comp,
                        validationDefaultColors.get(comp.getClass()));
            }
        }
    }

    /**
     * Returns <code>true</code>, if this handler is enabled. If the handler is not enabled, it will return always <code>true</code>
     * on validation.
     * 
     * @return <code>true</code> for enabled, otherwise <code>false</code>
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns <code>true</code>, if all {@link JComponent}s are valid.
     * 
     * @return <code>true</code> for valid, otherwise <code>false</code>
     */
    public boolean isValid() {
        // Stops at the first invalid validatable component. HashMap order decides which one is
        // reached first, but not the result.
        for (JComponent comp : validationRules.keySet()) {
            // check only validatable components
            if (isValidatable(comp)) {
                if (!isValid(comp)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns <code>true</code>, if the given {@link JComponent} has a valid value.
     * 
     * @param component the input component to check
     * @return <code>true</code> for valid, otherwise <code>false</code>
     */
    public boolean isValid(JComponent component) {
        // value may be null for empty fields
        return validationRules.containsKey(component) ? isValid(component, getValue(component)) : false;
    }

    /**
     * Returns <code>true</code>, if the given {@link JComponent} has a valid value. Checks it with the provided value, not with the
     * {@link JComponent}'s value itself.
     * 
     * @param component the input component to check
     * @param value the value to check
     * @return <code>true</code> for valid, otherwise <code>false</code>
     */
    public boolean isValid(JComponent component, Object value) {
        // Tests the given value against the component's rule, so a candidate value can be checked
        // before it is in the component.
        return validationRules.containsKey(component) ? validationRules.get(component).isValid(value) : false;
    }

    /**
     * Returns <code>true</code>, if the given {@link JComponent} is validatable. If <code>false</code> is returned, no validation
     * checks will be executed on this component.
     * 
     * @param component the input component to check
     * @return <code>true</code> for valid, otherwise <code>false</code>
     */
    public boolean isValidatable(JComponent component) {
        // nothing validatable if validation handler is disabled
        if (!isEnabled()) {
            return false;
        }
        // nothing validatable on disabled component
        if (!component.isEnabled()) {
            return false;
        }
        // nothing validatable on non-editable text components
        if (component instanceof JTextComponent) {
            // Non-editable text components count as not validatable even when enabled. Other types
            // are judged only by their enabled state.
            if (!((JTextComponent) component).isEditable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Paint the given component with the provided color.
     * 
     * @param compoment the component to paint
     * @param color the color to use
     */
    public void paint(JComponent compoment, Color color) {
        // Each type is colored where its background actually shows: date picker and spinner on
        // their editor, combo box on both the box and its editor.
        if (compoment instanceof JXDatePicker) {
            ((JXDatePicker) compoment).getEditor().setBackground(color);
        } else if (compoment instanceof JSpinner) {
            // A DefaultEditor's text field covers the editor panel, so the text field gets the
            // color.
            if (((JSpinner) compoment).getEditor() instanceof JSpinner.DefaultEditor) {
                ((JSpinner.DefaultEditor) ((JSpinner) compoment).getEditor()).getTextField().setBackground(color);
            } else {
                ((JSpinner) compoment).getEditor().setBackground(color);
            }
        } else if (compoment instanceof JComboBox) {
            ((JComboBox) compoment).setBackground(color);
            ComboBoxEditor editor = ((JComboBox) compoment).getEditor();
            // Guards a combo box that has no editor.
            if (editor != null) {
                editor.getEditorComponent().setBackground(color);
            }
        } else {
            // Shows only on opaque components; putRule sets opaque for that reason.
            compoment.setBackground(color);
        }
    }

    /**
     * Puts {@link ValidationRule} for the given {@link JComponent}.
     * 
     * @param component the input component to put
     * @param rule the rule to check
     */
    public void putRule(JComponent component, ValidationRule rule) {
        // set this component to be opaque
        component.setOpaque(true);
        // save default color for component class
        if (!validationDefaultColors.containsKey(component.getClass())) {
            // Captured before anything is painted, so it is the component's own color, with white
            // when none is set. This is stored even for types rejected below.
            validationDefaultColors.put(
                    component.getClass(),
                    component.getBackground() != null ? component.getBackground() : Color.WHITE);
        }

        // Listeners are attached only on first registration. A repeated putRule for the same
        // component just replaces the rule, so listeners are never doubled.
        if (!validationRules.containsKey(component)) {
            // add validation handler
            if (component instanceof JTextField) {
                component.setOpaque(true);
                ((JTextField) component).addFocusListener(new ValidationFocusListener(this));
                ((JTextField) component).addKeyListener(new ValidationKeyListener(this));
            } else if (component instanceof JComboBox) {
                component.setOpaque(true);
                ((JComboBox) component).addActionListener(new ValidationActionListener(this));
                ((JComboBox) component).addFocusListener(new ValidationFocusListener(this));
                if (((JComboBox) component).getEditor() != null) {
                    Component editorComponent = ((JComboBox) component).getEditor().getEditorComponent();
                    if (editorComponent instanceof JComponent) {
                        ((JComponent) editorComponent).setOpaque(true);
                    }
                }
            } else if (component instanceof JXDatePicker) {
                component.setOpaque(true);
                ((JXDatePicker) component).getEditor().setOpaque(true);
                ((JXDatePicker) component).addActionListener(new ValidationActionListener(this));
                ((JXDatePicker) component).addFocusListener(new ValidationFocusListener(this));
                ((JXDatePicker) component).addKeyListener(new ValidationKeyListener(this));
            } else if (component instanceof JSpinner) {
                component.setOpaque(true);
                if (((JSpinner) component).getEditor() instanceof JSpinner.DefaultEditor) {
                    ((JSpinner.DefaultEditor) ((JSpinner) component).getEditor()).getTextField().setOpaque(true);
                }
                ((JSpinner) component).addChangeListener(new ValidationChangeListener(this));
                ((JSpinner) component).addFocusListener(new ValidationFocusListener(this));
                ((JSpinner) component).addKeyListener(new ValidationKeyListener(this));
            } else {
                // Unsupported types get no rule and are never validated, including JTextComponents
                // other than JTextField.
                LOGGER.warn("no validation handling supported for " + component.getClass().getName());
                return;
            }
        }

        // add or update rule for component
        validationRules.put(component, rule);

        // revalidate this component for the current value
        Object value = getValue(component);
        // As in init, an invalid initial value shows the required color, without checking
        // isValidatable.
        paint(
                component,
                rule.isValid(value) ? validInputColor : requiredInputColor);
    }

    /**
     * Use this method to enable or disable the handler. If the handler is not enabled, it will return always <code>true</code> on
     * validation.
     * 
     * @param enabled <code>true</code> for enabled, otherwise <code>false</code>
     * @see #isEnabled()
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Validates all {@link JComponent}s registered via {@link #putRule(JComponent, ValidationRule)} and paints them with available
     * colors ({@link #validInputColor}, {@link #invalidInputColor} or {@link #requiredInputColor}).
     */
    public void validate() {
        for (JComponent comp : validationRules.keySet()) {
            // Components that are not validatable are reset to their class's default color.
            validate(comp);
        }
    }

    /**
     * Validates given {@link JComponent} and paints them with available colors ({@link #validInputColor},
     * {@link #invalidInputColor} or {@link #requiredInputColor}).
     * 
     * @param cmp the {@link JComponent} to validate
     */
    public void validate(JComponent cmp) {
        if (!isValidatable(cmp)) {
            // not validatable, so paint the component with its original color
            paint(
                    cmp,
                    validationDefaultColors.get(cmp.getClass()));
        } else if (isValid(cmp)) {
            // component is valid
            paint(
                    cmp,
                    validInputColor);
        } else {
            // component is invalid
            paint(
                    cmp,
                    invalidInputColor);
        }
    }

    /**
     * Listeners hold only the handler and revalidate the event source, which must be the
     * registered JComponent.
     */
    private static class ValidationActionListener implements ActionListener {

        private ValidationHandler validationHandler = null;

        public ValidationActionListener(ValidationHandler validationHandler) {
            this.validationHandler = validationHandler;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // A combo selection or date-picker commit revalidates at once.
            validationHandler.validate((JComponent) e.getSource());
        }
    }

    private static class ValidationChangeListener implements ChangeListener {

        private ValidationHandler validationHandler = null;

        public ValidationChangeListener(ValidationHandler validationHandler) {
            this.validationHandler = validationHandler;
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            // Any spinner value change, including arrow clicks, revalidates.
            validationHandler.validate((JComponent) e.getSource());
        }
    }

    private static class ValidationFocusListener implements FocusListener {

        private ValidationHandler validationHandler = null;

        public ValidationFocusListener(ValidationHandler validationHandler) {
            this.validationHandler = validationHandler;
        }

        @Override
        public void focusGained(FocusEvent e) {
            // do nothing
        }

        @Override
        public void focusLost(FocusEvent e) {
            // Leaving the field revalidates, covering changes made without key or action events.
            validationHandler.validate((JComponent) e.getSource());
        }
    }

    private static class ValidationKeyListener implements KeyListener {

        private ValidationHandler validationHandler = null;

        public ValidationKeyListener(ValidationHandler validationHandler) {
            this.validationHandler = validationHandler;
        }

        @Override
        public void keyReleased(KeyEvent e) {
            // Runs on release, after the key has been applied to the field's text.
            validationHandler.validate((JComponent) e.getComponent());
        }

        @Override
        public void keyPressed(KeyEvent e) {
            // do nothing
        }

        @Override
        public void keyTyped(KeyEvent e) {
            // do nothing
        }
    }
}
