/*
 * Shows a country's name on a label, or the base renderer's empty text when the value is null; the
 * second constructor passes a custom empty text to the base renderer.
 */
package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.utils.CountryObject;

import javax.swing.JLabel;

/**
 * Renders a country by its name.
 */
public class CountryObjectRenderer extends AbstractRenderer<CountryObject> {

    public CountryObjectRenderer() {
        super();
    }

    public CountryObjectRenderer(String emptyText) {
        super(emptyText);
    }

    @Override
    public void render(CountryObject value, JLabel label) {
        label.setText((value != null) ? value.getName() : getEmptyText());
    }
}
