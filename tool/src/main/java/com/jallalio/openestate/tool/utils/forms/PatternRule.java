package com.jallalio.openestate.tool.utils.forms;

import java.util.regex.Pattern;

/**
 * A rule, that requires the whole text of a value to match a regular expression.
 */
public class PatternRule extends ValidationRule {

    private final Pattern pattern;

    /**
     * Initialize the rule.
     *
     * @param regex the regular expression
     */
    public PatternRule(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid(Object value) {
        // The match must cover the whole text, so pattern "b" rejects "abc". A null value always
        // fails.
        return value != null && pattern.matcher(value.toString()).matches();
    }
}
