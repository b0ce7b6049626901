package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.utils.AbstractRenderer;

/**
 * Shows a line break mode of the XML formats in a list.
 */
public class LineBreakModeRenderer extends AbstractRenderer {

    public LineBreakModeRenderer() {
        super();
    }

    @Override
    protected void initValue(Object value) {
        // Values that are not a LineBreakMode, including null, show the renderer's empty value.
        setText((value instanceof AbstractXmlFormat.LineBreakMode)
                ? ((AbstractXmlFormat.LineBreakMode) value).getTranslation() : getEmptyValue());
    }
}
