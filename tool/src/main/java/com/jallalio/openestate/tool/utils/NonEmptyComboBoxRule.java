package com.jallalio.openestate.tool.utils;

import javax.swing.JComboBox;

/**
 * A rule, that requires a selected entry in a combo box, which is not empty, as long as the combo
 * box offers any entries.
 */
public class NonEmptyComboBoxRule extends ValidationRule {

    private final JComboBox comboBox;

    public NonEmptyComboBoxRule(JComboBox comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public boolean isValid(Object value) {
        // Without entries nothing can be selected, so the rule passes.
        if (comboBox.getItemCount() < 1) {
            return true;
        }
        // Null or blank text counts as empty.
        return value != null && value.toString().trim().length() > 0;
    }
}
