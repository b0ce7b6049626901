// Replacement for org.gpl.JSplitButton.action.SplitButtonActionListener, written from its callers in this
// tree; it is the served com.alexandriasoftware.swing.action.SplitButtonActionListener under this name.
package org.gpl.JSplitButton.action;

/**
 * Receives clicks on the main part (buttonClicked) and on the arrow part (splitButtonClicked) of a
 * split button.
 */
public interface SplitButtonActionListener extends com.alexandriasoftware.swing.action.SplitButtonActionListener {
}
