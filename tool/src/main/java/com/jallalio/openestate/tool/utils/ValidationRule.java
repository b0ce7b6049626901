package com.jallalio.openestate.tool.utils;

/** 
 * Validation rule for {@link ValidationHandler}.
 * 
 * @see ValidationHandler
 */
public abstract class ValidationRule {

    /**
     * Receives the component's raw value, which is null for empty fields.
     */
    public abstract boolean isValid(Object value);
}
