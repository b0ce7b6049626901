/*
 * Validation rule that accepts a value only when its string form fully matches a regular
 * expression; null is always rejected.
 */
package com.jallalio.openestate.tool.utils;

import java.util.regex.Pattern;

/** 
 * Regular expression rule for {@link ValidationHandler}.
 * 
 * @see ValidationHandler
 */
public class ValidationPattern extends ValidationRule {

    private Pattern pattern = null;

    public ValidationPattern(String regularExpression) {
        this(Pattern.compile(regularExpression));
    }

    public ValidationPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean isValid(Object value) {
        // Uses matches(), not find(), so the whole text must fit: "\\d+" rejects "12a".
        return value != null ? pattern.matcher(value.toString()).matches() : false;
    }
}
