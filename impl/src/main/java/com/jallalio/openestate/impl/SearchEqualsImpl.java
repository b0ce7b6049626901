package com.jallalio.openestate.impl;

import java.util.regex.Pattern;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * <p>
 * The <b>SearchEqualsImpl</b> class is the implementation of a search object, that compares a text with a value.
 * With {@link #isLike()} the value may contain <code>*</code> as a wildcard for any text.
 * </p>
 */
public class SearchEqualsImpl extends AbstractImplItem implements SerializableXmlType {
    private static final long serialVersionUID = 1L;
    private static final String XML_ATTRIB_VALUE = "Value";
    private static final String XML_ATTRIB_CASE_SENSITIVE = "CaseSensitive";
    private static final String XML_ATTRIB_LIKE = "Like";

    private String value = null;
    private boolean caseSensitive = false;
    private boolean like = false;
    /**
     * The order is neither read from nor written to XML.
     */
    private long order = 0;

    public SearchEqualsImpl() {
    }

    public long getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * <p>
     * Returns <b>true</b> if the specified text matches this search term. A search without a value matches every text.
     * </p>
     */
    public boolean isMatching(String text) {
        // A null value accepts every text, including null; otherwise a null text never matches.
        if (value == null)
            return true;
        if (text == null)
            return false;
        // Without like, a "*" in the value is compared literally.
        if (!like)
            return (caseSensitive) ? value.equals(text) : value.equalsIgnoreCase(text);
        StringBuilder regex = new StringBuilder();
        // The -1 limit keeps trailing empty parts, so "abc*" gives \Qabc\E.*\Q\E and still accepts
        // "abcdef". Pattern.quote never returns an empty string, so only the first part skips the
        // ".*", even when it is empty. For example, "*x" gives \Q\E.*\Qx\E.
        for (String part : value.split("\\*", -1))
            regex.append((regex.length() > 0) ? ".*" : "").append(Pattern.quote(part));
        // DOTALL lets a wildcard span line breaks, and UNICODE_CASE extends case-insensitive
        // matching beyond ASCII.
        int flags = (caseSensitive) ? Pattern.DOTALL : Pattern.DOTALL | Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        // matches() requires the whole text to fit, so "a*" does not accept "ba". The pattern is
        // rebuilt on every call.
        return Pattern.compile(regex.toString(), flags).matcher(text).matches();
    }

    @Override
    public void readFromXml(Element elem) throws DocumentException {
        setValue(selectAttribute(elem, XML_ATTRIB_VALUE, null));
        setCaseSensitive(selectAttributeAsBoolean(elem, XML_ATTRIB_CASE_SENSITIVE, false));
        setLike(selectAttributeAsBoolean(elem, XML_ATTRIB_LIKE, false));
    }

    @Override
    public void serializeToXml(Element elem) throws DocumentException {
        if (value != null)
            elem.addAttribute(XML_ATTRIB_VALUE, value);
        // Both flags are always written, even when false, while a null value is left out.
        elem.addAttribute(XML_ATTRIB_CASE_SENSITIVE, String.valueOf(caseSensitive));
        elem.addAttribute(XML_ATTRIB_LIKE, String.valueOf(like));
    }

    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
