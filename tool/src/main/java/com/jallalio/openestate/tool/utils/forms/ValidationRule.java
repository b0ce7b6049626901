package com.jallalio.openestate.tool.utils.forms;

/**
 * A rule, that checks the value of an input component.
 *
 * @see ValidationHandler
 */
public abstract class ValidationRule {

    /**
     * Check a value.
     *
     * @param value the value, {@code null} for an empty input
     * @return true, if the value is valid
     */
    public abstract boolean isValid(Object value);
}
