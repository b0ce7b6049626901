/*
 * Renders an OpenEstateType into a JLabel as its translated text. When enabled, the text is
 * prefixed with '>' marks that show how deep the type sits in its parent path. A null type shows
 * the renderer's empty text instead.
 */
package com.jallalio.openestate.tool.agency.gui;

import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.tool.gui.AbstractRenderer;

import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Renderer for {@link OpenEstateType} values.
 *
 */
public class OpenEstateTypeRenderer extends AbstractRenderer<OpenEstateType>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(OpenEstateTypeRenderer.class);
    private static final I18n I18N = I18nFactory.getI18n(OpenEstateTypeRenderer.class);

    /**
     * Set once by the constructors; when true, render prefixes each type with depth markers.
     */
    private final boolean indentSubTypes;

    public OpenEstateTypeRenderer()
    {
        this(null, false);
    }

    public OpenEstateTypeRenderer(String emptyText)
    {
        this(emptyText, false);
    }

    public OpenEstateTypeRenderer(boolean indentSubTypes)
    {
        this(null, indentSubTypes);
    }

    public OpenEstateTypeRenderer(String emptyText, boolean indentSubTypes)
    {
        super(emptyText);
        this.indentSubTypes = indentSubTypes;
    }

    @Override
    public void render(OpenEstateType type, JLabel label)
    {
        if (type != null)
        {
            String text = type.getTranslation();
            if (indentSubTypes)
            {
                // Adds one '>' for each parent path entry beyond the first, then a space. A path
                // of 3 entries gives ">> " before the text, and a path of 1 entry gives only a
                // leading space.
                text = StringUtils.repeat(">", type.getParentPath().length - 1) + " " + text;
            }
            label.setText(text);
        }
        else
        {
            label.setText(getEmptyText());
        }
    }
}
