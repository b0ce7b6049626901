package com.jallalio.openestate.tool.utils.forms;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.swing.JComponent;

/**
 * Remembers the values of input components to tell, if the user has changed them since.
 */
public class ModificationHandler {

    /**
     * JComponent keeps identity equality, so each component instance holds its own snapshot.
     */
    private final Map<JComponent, Object> values = new HashMap<>();

    /**
     * Forget all remembered values.
     */
    public void clear() {
        values.clear();
    }

    /**
     * Tell, if the value of any remembered component was changed.
     *
     * @return true, if a value was changed
     */
    public boolean isModified() {
        for (Map.Entry<JComponent, Object> entry : values.entrySet()) {
            // Objects.equals treats two nulls (two empty inputs) as unchanged.
            if (!Objects.equals(entry.getValue(), ValidationHandler.getValue(entry.getKey()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remember the current value of a component.
     *
     * @param component the component
     */
    public void putValue(JComponent component) {
        // Calling this again for the same component replaces its earlier snapshot.
        values.put(component, ValidationHandler.getValue(component));
    }
}
