package com.jallalio.openestate.tool.agency.gui;

import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.gui.AbstractRenderer;

import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows the transfer mode of an export (full or incremental).
 */
public class ExportTransferModeRenderer extends AbstractRenderer<AbstractFormat.TransferMode> {

    private final boolean capitalized;

    /**
     * @param capitalized the text starts with a capital letter
     */
    public ExportTransferModeRenderer(boolean capitalized) {
        super();
        this.capitalized = capitalized;
    }

    @Override
    public void render(AbstractFormat.TransferMode mode, JLabel label) {
        // A null mode shows the renderer's empty text instead of a translation.
        if (mode == null) {
            label.setText(getEmptyText());
            return;
        }
        // capitalize upper-cases only the first character and leaves the rest of the translation
        // unchanged.
        label.setText(capitalized ? StringUtils.capitalize(mode.getTranslation()) : mode.getTranslation());
    }
}
