package com.jallalio.openestate.impl;

import java.util.regex.Pattern;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * <p>
 * The <b>SearchMatchesImpl</b> class is the implementation of a search object, that matches a text against a
 * regular expression.
 * </p>
 */
public class SearchMatchesImpl extends AbstractImplItem implements SerializableXmlType {
    private static final long serialVersionUID = 1L;
    private static final String XML_ATTRIB_REGULAR_EXPRESSION = "RegularExpression";

    private String regularExpression = null;

    public SearchMatchesImpl() {
    }

    public String getRegularExpression() {
        return regularExpression;
    }

    /**
     * <p>
     * Returns <b>true</b> if the whole text matches the regular expression. A search without an expression matches
     * every text.
     * </p>
     */
    public boolean isMatching(String text) {
        if (regularExpression == null)
            return true;
        // The whole text must match, not just a part of it. The expression is compiled on every
        // call, so an invalid one throws PatternSyntaxException here rather than when it is read.
        return text != null && Pattern.compile(regularExpression).matcher(text).matches();
    }

    @Override
    public void readFromXml(Element elem) throws DocumentException {
        // A missing attribute yields null, which accepts every text.
        setRegularExpression(selectAttribute(elem, XML_ATTRIB_REGULAR_EXPRESSION, null));
    }

    @Override
    public void serializeToXml(Element elem) throws DocumentException {
        if (regularExpression != null)
            elem.addAttribute(XML_ATTRIB_REGULAR_EXPRESSION, regularExpression);
    }

    public void setRegularExpression(String regularExpression) {
        this.regularExpression = regularExpression;
    }
}
