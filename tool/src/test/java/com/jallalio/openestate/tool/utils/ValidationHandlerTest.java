package com.jallalio.openestate.tool.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.gui.DefaultAutoCompleteField;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.Color;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * A form is valid, when its enabled and editable fields follow their rules.
 */
class ValidationHandlerTest {

    @Test
    void enabledFieldsFollowTheirRules() {
        final ValidationHandler handler = new ValidationHandler();
        // Whitespace alone counts as blank.
        final JTextField name = new JTextField("  ");
        final JTextField mail = new JTextField("info@beispiel-makler.de");
        handler.putRule(name, ValidationHandler.NOT_BLANK);
        handler.putRule(mail, ValidationHandler.EMAIL);
        // One failing field makes the whole form invalid, even with a valid address.
        assertFalse(handler.isValid());

        name.setText("Muster Immobilien");
        assertTrue(handler.isValid());

        // A second @ breaks the EMAIL rule.
        mail.setText("info@@beispiel");
        assertFalse(handler.isValid());
        // Disabled fields are skipped, so the broken address no longer counts.
        mail.setEnabled(false);
        assertTrue(handler.isValid());
    }

    /**
     * A required auto-complete field (as the address of a search mandate) is checked again, when a value is chosen:
     * it no longer shows the color of a missing value.
     */
    @Test
    void autoCompleteFieldIsCheckedWhenAValueIsChosen() {
        final ValidationHandler handler = new ValidationHandler();
        final DefaultAutoCompleteField address = new DefaultAutoCompleteField();
        handler.putRule(address, ValidationHandler.NOT_NULL);
        handler.init();
        // Read after init(), this is the color of the empty required field.
        final Color missing = address.getBackground();

        address.setValue("Muster Immobilien");
        assertTrue(handler.isValid());
        assertNotEquals(missing, address.getBackground());
    }
}
