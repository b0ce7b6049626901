// Replacement for org.gpl.JSplitButton.JSplitButton, written from its callers in this tree; it hands on
// to the served com.alexandriasoftware.swing.JSplitButton, which has the same API.
package org.gpl.JSplitButton;

/**
 * A button with a main part and an arrow part that opens a popup menu.
 */
public class JSplitButton extends com.alexandriasoftware.swing.JSplitButton {

    public JSplitButton() {
        super();
    }

    public JSplitButton(String text) {
        super(text);
    }
}
