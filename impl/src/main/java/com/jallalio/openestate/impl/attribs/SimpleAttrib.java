/*
 * Holds one typed value that is read from and written back to the text of an XML element.
 * readFromXml passes the element text through the subclass's parseValue and stores the result with
 * setValue. serializeToXml does the reverse with getValue and writeValue, so each subclass
 * supplies a pair of conversions meant to round-trip. If an element holds child markup instead of
 * plain text, reading falls back to multi-language string parsing and uses one language's text.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple attribute that is able to load and save a value.
 *
 * @param <ObjectType> Internal object type that should be used to store the attribute value.
 */
public abstract class SimpleAttrib<ObjectType>
        extends AbstractAttribImpl<ObjectType>
{

    private static final long serialVersionUID = -1083754072430722028L;
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleAttrib.class);


    protected SimpleAttrib(OpenEstateAttrib attrib, String[] keys)
    {
        super(attrib, keys);
    }


    /**
     * Converts stored text into the typed value. Blank or unusable text may yield null, and
     * readFromXml passes that null on to setValue.
     */
    public abstract ObjectType parseValue(String value);


    @Override
    public void readFromXml(Element node)
            throws DocumentException
    {
        // A missing node only logs a warning and leaves the current value as it was.
        if (node == null) {
            LOGGER.warn("The XML node is empty for " + getAttrib() + "!");
            return;
        }
        if (node.isTextOnly()) {
            // Entities are unescaped before parsing, so text stored as "&amp;" reaches parseValue
            // as "&".
            setValue(parseValue(StringEscapeUtils.unescapeHtml4(node.getStringValue())));
        }
        else {
            LOGGER.warn("The XML node is not text-only for " + getAttrib() + "! Trying to parse node as string attribute.");
            // An anonymous ComplexStringAttrib is created only to reuse its parseNode, which
            // returns the node's texts keyed by language code.
            Map<String, String> langVals = new ComplexStringAttrib(getAttrib(), 0, null)
            {
                private static final long serialVersionUID = -6104413494628799049L;
            }.parseNode(node);
            // prefer the German value, then the English one, then any other non-empty value
            String val = (langVals.containsKey("de")) ? StringUtils.trimToNull(langVals.get("de")) : null;
            if ((val == null) && langVals.containsKey("en")) {
                val = StringUtils.trimToNull(langVals.get("en"));
            }
            if (val == null) {
                // The first non-blank entry in the map's iteration order is used.
                for (String v: langVals.values()) {
                    val = StringUtils.trimToNull(v);
                    if (val != null) {
                        break;
                    }
                }
            }
            // If every language text is blank, the current value is kept rather than cleared.
            if (val != null) {
                setValue(parseValue(val));
            }
        }
    }


    @Override
    public void serializeToXml(Element node)
            throws DocumentException
    {
        String val = writeValue(getValue());
        // Blank output from writeValue leaves the element with no text. The subclasses here return
        // an empty string for a null value.
        if (StringUtils.isBlank(val)) {
            node.setText(null);
        }
        else {
            // The text is unescaped first, the same step readFromXml applies when reading, before
            // OpenEstateUtils.serializeString prepares it for the element.
            node.setText(OpenEstateUtils.serializeString(StringEscapeUtils.unescapeHtml4(val)));
        }
    }


    /**
     * Inverse of parseValue. Every subclass in these files returns an empty string for null.
     */
    protected abstract String writeValue(ObjectType value);

}
