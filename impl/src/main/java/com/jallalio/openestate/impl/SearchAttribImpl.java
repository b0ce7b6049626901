package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.attribs.ComplexCurrencyAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;
import com.jallalio.openestate.impl.attribs.ComplexVolumeAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Matching conditions for attributes.
 */
public class SearchAttribImpl extends AbstractImplItem implements SerializableXmlType {

    private static final long serialVersionUID = -7952101296931415449L;

    private static final Logger LOGGER = LoggerFactory.getLogger(SearchAttribImpl.class);

    // XML attributes
    private static final String XML_ATTRIB_NAME = "Name";
    private static final String XML_ATTRIB_GROUP = "Group";

    // XML elements for conditions
    private static final String XML_ELEMENT_EQUALS = "Equals";
    private static final String XML_ELEMENT_MATCHES = "Matches";
    private static final String XML_ELEMENT_NUMERIC = "Numeric";
    private static final String XML_ELEMENT_DATETIME = "DateTime";

    // Filter attributes
    private OpenEstateAttrib attribute;

    // Filter conditions
    private SearchEqualsImpl equalsCondition;
    private SearchMatchesImpl matchesCondition;
    private SearchNumericImpl numericCondition;
    private SearchDateTimeImpl dateTimeCondition;

    // Order of this condition in a search config
    private long order = 0;

    /**
     * Create an empty configuration.
     */
    public SearchAttribImpl() {
        this((OpenEstateAttrib) null);
    }

    /**
     * Create an empty configuration for the given attribute.
     *
     * @param group Group of the search relevant attribute.
     * @param name  Name of the search relevant attribute.
     */
    public SearchAttribImpl(String group, String name) {
        this(OpenEstateUtils.lookupAttrib(group, name));
    }

    /**
     * Create an empty configuration for the given attribute.
     *
     * @param attrib Search relevant attribute.
     */
    public SearchAttribImpl(OpenEstateAttrib attrib) {
        super();
        this.attribute = attrib;
    }

    /**
     * Get the search relevant attribute.
     *
     * @return Search relevant attribute.
     */
    public OpenEstateAttrib getAttribute() {
        return this.attribute;
    }

    /**
     * Get the matching conditions of type {@link SearchDateTimeImpl}.
     *
     * @return Matching conditions of type {@link SearchDateTimeImpl}.
     */
    public SearchDateTimeImpl getDateTimeCondition() {
        return this.dateTimeCondition;
    }

    /**
     * Get the matching conditions of type {@link SearchEqualsImpl}.
     *
     * @return Matching conditions of type {@link SearchEqualsImpl}.
     */
    public SearchEqualsImpl getEqualsCondition() {
        return this.equalsCondition;
    }

    /**
     * Get the matching conditions of type {@link SearchMatchesImpl}.
     *
     * @return Matching conditions of type {@link SearchMatchesImpl}.
     */
    public SearchMatchesImpl getMatchesCondition() {
        return this.matchesCondition;
    }

    /**
     * Get the matching conditions of type {@link SearchNumericImpl}.
     *
     * @return Matching conditions of type {@link SearchNumericImpl}.
     */
    public SearchNumericImpl getNumericCondition() {
        return this.numericCondition;
    }

    /**
     * Get the order of this condition in a search config.
     *
     * @return Order of this condition in a search config.
     */
    public long getOrder() {
        return this.order;
    }

    /**
     * Returns whether the given value matches to the current search configuration or not.
     *
     * @param value Attribute to match against the current search configuration.
     * @return {@code true} if the given attribute matches to the current search configuration, {@code false} otherwise.
     */
    public boolean isMatching(AbstractAttribImpl value) {
        // check conditions
        if (attribute == null || value == null || value.hasEmptyValue())
            return true;
        // A value of a different attribute never satisfies this condition, even when no condition
        // object is set.
        if (!attribute.equals(value.getAttrib()))
            return false;
        // complex attributes
        if (value instanceof ComplexAreaAttrib)
            return isMatching(((ComplexAreaAttrib) value).getValue());
        if (value instanceof ComplexCurrencyAttrib)
            return isMatching(((ComplexCurrencyAttrib) value).getValue());
        // An enum list matches if any one of its entries matches by constant name; an empty or
        // null list never matches, unlike an empty value caught above.
        if (value instanceof ComplexEnumAttrib) {
            Enum<?>[] enumValues = ((ComplexEnumAttrib) value).getValue();
            if (!ArrayUtils.isEmpty(enumValues)) {
                for (Enum<?> val : enumValues) {
                    if (isMatching(val.name())) return true;
                }
            }
            return false;
        } else if (value instanceof ComplexLengthAttrib)
            return isMatching(((ComplexLengthAttrib) value).getValue());
        else if (value instanceof ComplexStringAttrib) {
            // Each language variant is tried in turn, so a text matches if it matches in any
            // language.
            ComplexStringAttrib complexString = (ComplexStringAttrib) value;
            String[] languages = complexString.getValueLanguages();
            for (String language : languages) {
                String text = complexString.getValue(language);
                if (isMatching(text)) return true;
            }
            return false;
        } else if (value instanceof ComplexVolumeAttrib)
            return isMatching(((ComplexVolumeAttrib) value).getValue());
            // simple attributes
        else if (value instanceof SimpleBooleanAttrib)
            return isMatching(((SimpleBooleanAttrib) value).getValue());
        else if (value instanceof SimpleEnumAttrib) {
            // A null enum falls through to the final false rather than returning true.
            Enum<?> enumValue = ((SimpleEnumAttrib) value).getValue();
            if (enumValue != null) return isMatching(enumValue.name());
        } else if (value instanceof SimpleNumericAttrib)
            return isMatching(((SimpleNumericAttrib) value).getValue());
        else if (value instanceof SimpleTimeAttrib)
            return isMatching(((SimpleTimeAttrib) value).getValue());
        else {
            // Attribute classes not listed above never match; the warning names the class so a new
            // attribute type can be wired in here.
            LOGGER.warn("Unsupported attribute value!");
            LOGGER.warn("> class : " + value.getClass().getName());
            LOGGER.warn("> value : " + OpenEstateUtils.toString(value.getValue(), "NULL"));
        }
        // Reached by the unsupported case and by a simple enum holding null.
        return false;
    }

    /**
     * Returns whether the given value matches to the current search configuration or not.
     *
     * @param value Value to match against the current search configuration.
     * @return {@code true} if the given value matches to the current search configuration, {@code false} otherwise.
     */
    public boolean isMatching(Date value) {
        // Without a date-time condition every date matches; other condition kinds are ignored for
        // dates.
        return (dateTimeCondition == null || dateTimeCondition.isMatching(value));
    }

    /**
     * Returns whether the given value matches to the current search configuration or not.
     *
     * @param value Value to match against the current search configuration.
     * @return {@code true} if the given value matches to the current search configuration, {@code false} otherwise.
     */
    public boolean isMatching(AreaValue value) {
        // Area, length, volume and plain numbers are checked only against the numeric condition;
        // an equals or matches condition has no effect on them.
        return (numericCondition == null || numericCondition.isMatching(value));
    }

    /**
     * Returns whether the given value matches to the current search configuration or not.
     *
     * @param value Value to match against the current search configuration.
     * @return {@code true} if the given value matches to the current search configuration, {@code false} otherwise.
     */
    public boolean isMatching(LengthValue value) {
        return (numericCondition == null || numericCondition.isMatching(value));
    }

    /**
     * Returns whether the given value matches to the current search configuration or not.
     *
     * @param value Value to match against the current search configuration.
     * @return {@code true} if the given value matches to the current search configuration, {@code false} otherwise.
     */
    public boolean isMatching(VolumeValue value) {
        return (numericCondition == null || numericCondition.isMatching(value));
    }

    /**
     * Returns whether the given value matches to the current search configuration or not.
     *
     * @param value Value to match against the current search configuration.
     * @return {@code true} if the given value matches to the current search configuration, {@code false} otherwise.
     */
    public boolean isMatching(Number value) {
        return (numericCondition == null || numericCondition.isMatching(value));
    }

    /**
     * Returns whether the given value matches to the current search configuration or not.
     *
     * @param value Value to match against the current search configuration.
     * @return {@code true} if the given value matches to the current search configuration, {@code false} otherwise.
     */
    public boolean isMatching(Boolean value) {
        // A boolean is compared by its text, "true" or "false", through the equals and matches
        // conditions; null always matches.
        return (value == null || isMatching(value.toString()));
    }

    /**
     * Returns whether the given value matches to the current search configuration or not.
     *
     * @param value Value to match against the current search configuration.
     * @return {@code true} if the given value matches to the current search configuration, {@code false} otherwise.
     */
    public boolean isMatching(String value) {
        // anything matches
        if ((equalsCondition == null) && (matchesCondition == null))
            return true;
        // check conditions
        if (equalsCondition != null && equalsCondition.isMatching(value))
            return true;
        // Equals and matches are combined with OR, though setCondition keeps at most one of them
        // set at a time.
        if (matchesCondition != null && matchesCondition.isMatching(value))
            return true;
        // A date-time or numeric condition alone also leads here via the first check, so such
        // conditions never reject strings.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readFromXml(Element elem) throws DocumentException {
        // get attributes
        String group = selectAttribute(elem, XML_ATTRIB_GROUP, null);
        String name = selectAttribute(elem, XML_ATTRIB_NAME, null);
        OpenEstateAttrib attrib = OpenEstateUtils.lookupAttrib(group, name);
        // An unknown group and name pair aborts reading instead of producing a condition without
        // an attribute.
        if (attrib == null) throw new DocumentException("Unknown attribute: " + group + " / " + name);
        setAttribute(attrib);
        // Clears any condition left from an earlier read, so an element without children yields a
        // condition that matches everything.
        setCondition(null);
        // get conditions
        List<Node> children = selectChildElements(elem);
        if (!children.isEmpty()) {
            // Only the first child element is read; any further condition elements are ignored,
            // matching the single-condition rule of setCondition.
            Node child = children.get(0);
            if (XML_ELEMENT_DATETIME.equals(child.getName())) {
                SearchDateTimeImpl condition = new SearchDateTimeImpl();
                condition.readFromXml((Element) child);
                setDateTimeCondition(condition);
            } else if (XML_ELEMENT_EQUALS.equals(child.getName())) {
                SearchEqualsImpl condition = new SearchEqualsImpl();
                condition.readFromXml((Element) child);
                setEqualsCondition(condition);
            } else if (XML_ELEMENT_MATCHES.equals(child.getName())) {
                SearchMatchesImpl condition = new SearchMatchesImpl();
                condition.readFromXml((Element) child);
                setMatchesCondition(condition);
            } else if (XML_ELEMENT_NUMERIC.equals(child.getName())) {
                SearchNumericImpl condition = new SearchNumericImpl();
                condition.readFromXml((Element) child);
                setNumericCondition(condition);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void serializeToXml(Element elem) throws DocumentException {
        // add attributes
        if (attribute != null) {
            elem.addAttribute(XML_ATTRIB_GROUP, this.attribute.getGroup().name());
            elem.addAttribute(XML_ATTRIB_NAME, this.attribute.name());
        }
        // add condition
        if (dateTimeCondition != null) {
            dateTimeCondition.serializeToXml(elem.addElement(XML_ELEMENT_DATETIME));
        } else if (equalsCondition != null) {
            equalsCondition.serializeToXml(elem.addElement(XML_ELEMENT_EQUALS));
        } else if (matchesCondition != null) {
            matchesCondition.serializeToXml(elem.addElement(XML_ELEMENT_MATCHES));
        } else if (numericCondition != null) {
            numericCondition.serializeToXml(elem.addElement(XML_ELEMENT_NUMERIC));
        }
    }

    /**
     * Set the search relevant attribute.
     *
     * @param value Search relevant attribute.
     */
    public void setAttribute(OpenEstateAttrib value) {
        this.attribute = value;
    }

    /**
     * Set the matching conditions of type {@link SearchDateTimeImpl}.
     * <p>
     * <b>Note:</b> Only one matching condition is allowed. So all other ones will be deleted
     * if this one is set.
     *
     * @param value Matching conditions of type {@link SearchDateTimeImpl}.
     */
    public void setDateTimeCondition(SearchDateTimeImpl value) {
        setCondition(value);
    }

    /**
     * Set the matching conditions of type {@link SearchEqualsImpl}.
     * <p>
     * <b>Note:</b> Only one matching condition is allowed. So all other ones will be deleted
     * if this one is set.
     *
     * @param value Matching conditions of type {@link SearchEqualsImpl}.
     */
    public void setEqualsCondition(SearchEqualsImpl value) {
        setCondition(value);
    }

    /**
     * Set the matching conditions of type {@link SearchMatchesImpl}.
     * <p>
     * <b>Note:</b> Only one matching condition is allowed. So all other ones will be deleted
     * if this one is set.
     *
     * @param value Matching conditions of type {@link SearchMatchesImpl}.
     */
    public void setMatchesCondition(SearchMatchesImpl value) {
        setCondition(value);
    }

    /**
     * Set the matching conditions of type {@link SearchNumericImpl}.
     * <p>
     * <b>Note:</b> Only one matching condition is allowed. So all other ones will be deleted
     * if this one is set.
     *
     * @param value Matching conditions of type {@link SearchNumericImpl}.
     */
    public void setNumericCondition(SearchNumericImpl value) {
        setCondition(value);
    }

    /**
     * Set the matching conditions.
     * <p>
     * <b>Note:</b> Only one matching condition is allowed. So all other ones will be deleted
     * if this one is set.
     *
     * @param value Matching conditions.
     */
    private void setCondition(Object value) {
        this.dateTimeCondition = (value instanceof SearchDateTimeImpl) ? (SearchDateTimeImpl) value : null;
        this.equalsCondition = (value instanceof SearchEqualsImpl) ? (SearchEqualsImpl) value : null;
        this.matchesCondition = (value instanceof SearchMatchesImpl) ? (SearchMatchesImpl) value : null;
        this.numericCondition = (value instanceof SearchNumericImpl) ? (SearchNumericImpl) value : null;
    }

    /**
     * Set the order of this condition in a search config.
     *
     * @param value Order of this condition in a search config.
     */
    public void setOrder(long value) {
        this.order = value;
    }

}
