/*
 * Holds an optional begin and end date and tests whether a date falls inside that range, with both
 * bounds inclusive and a null bound leaving that side open. The XML methods move the two bounds
 * through the Begin and End attributes, and they write an attribute only for a bound that is set.
 */
package com.jallalio.openestate.impl;

import java.util.Date;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * <p>
 * The <b>SearchDateTimeImpl</b> class is the implementation of a search object for a period of time. Both bounds
 * are inclusive; a missing bound is open.
 * </p>
 */
public class SearchDateTimeImpl extends AbstractImplItem implements SerializableXmlType {
    private static final long serialVersionUID = 1L;
    private static final String XML_ATTRIB_BEGIN = "Begin";
    private static final String XML_ATTRIB_END = "End";

    private Date begin = null;
    private Date end = null;

    public SearchDateTimeImpl() {
    }

    public Date getBegin() {
        return begin;
    }

    public Date getEnd() {
        return end;
    }

    /**
     * With no bounds set, every value matches, even null; once any bound is set, a null value
     * never matches. Equal times are neither before() nor after(), so with begin and end both at 1
     * March 00:00, exactly that instant matches.
     */
    public boolean isMatching(Date value) {
        if (begin == null && end == null)
            return true;
        if (value == null)
            return false;
        return (begin == null || !value.before(begin)) && (end == null || !value.after(end));
    }

    @Override
    public void readFromXml(Element elem) throws DocumentException {
        // Both bounds are overwritten, so an element without an attribute resets that bound to
        // null instead of keeping the earlier one.
        setBegin(selectAttributeAsDateTime(elem, XML_ATTRIB_BEGIN, null));
        setEnd(selectAttributeAsDateTime(elem, XML_ATTRIB_END, null));
    }

    @Override
    public void serializeToXml(Element elem) throws DocumentException {
        if (begin != null)
            elem.addAttribute(XML_ATTRIB_BEGIN, OpenEstateUtils.getXsdDateTimeFormat().format(begin));
        if (end != null)
            elem.addAttribute(XML_ATTRIB_END, OpenEstateUtils.getXsdDateTimeFormat().format(end));
    }

    public void setBegin(Date begin) {
        this.begin = begin;
    }

    public void setEnd(Date end) {
        this.end = end;
    }
}
