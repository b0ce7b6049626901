package com.jallalio.openestate.tool.utils.forms;

import javax.swing.JComboBox;

/**
 * A rule, that requires a selection in a combo box, as long as the combo box offers any entries.
 */
public class NonEmptyComboBoxRule extends ValidationRule {

    private final JComboBox<?> comboBox;

    /**
     * Initialize the rule.
     *
     * @param comboBox the combo box
     */
    public NonEmptyComboBoxRule(JComboBox<?> comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public boolean isValid(Object value) {
        // With no entries nothing could be chosen, so a null selection passes.
        return value != null || comboBox.getItemCount() < 1;
    }
}
