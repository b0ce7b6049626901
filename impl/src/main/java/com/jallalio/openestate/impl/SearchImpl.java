package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Search configuration for estate management.
 *
 * <table>
 * <tr><th>condition</th><th>property multiplicity</th><th>restrictions</th></tr>
 * <tr><td>EstateType</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>EstateAction</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>EstateAttribute</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>Street</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>StreetNr</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>PostalCode</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>City</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>Region</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>District</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * <tr><td>Country</td><td>multiple or none</td><td>if multiple properties are defined, at least one must be fulfilled</td></tr>
 * </table>
 */
public class SearchImpl extends AbstractImplItem implements SerializableXmlElement {

    private static final long serialVersionUID = -3703451053086719650L;

    private static final Logger LOGGER = LoggerFactory.getLogger(SearchImpl.class);

    // constants for XML serialization
    private static final String XML_ATTRIB_NAME = "Name";
    private static final String XML_ATTRIB_ENABLED = "Enabled";

    private static final String XML_ELEMENT = "Search";
    private static final String XML_ELEMENT_CONDITIONS = "Conditions";
    private static final String XML_ELEMENT_CONDITIONS_STREET = "Street";
    private static final String XML_ELEMENT_CONDITIONS_STREET_NR = "StreetNr";
    private static final String XML_ELEMENT_CONDITIONS_CITY = "City";
    private static final String XML_ELEMENT_CONDITIONS_DISTRICT = "District";
    private static final String XML_ELEMENT_CONDITIONS_POSTALCODE = "PostalCode";
    private static final String XML_ELEMENT_CONDITIONS_REGION = "Region";
    private static final String XML_ELEMENT_CONDITIONS_COUNTRY = "Country";
    private static final String XML_ELEMENT_CONDITIONS_ESTATE_ATTRIB = "EstateAttribute";
    private static final String XML_ELEMENT_CONDITIONS_ESTATE_ACTION = "EstateAction";
    private static final String XML_ELEMENT_CONDITIONS_ESTATE_TYPE = "EstateType";

    private static final String XML_ELEMENT_PARAMS = "Params";
    private static final String XML_ELEMENT_PARAMS_PARAM = "Param";
    private static final String XML_ELEMENT_PARAMS_PARAM_KEY = "Key";
    private static final String XML_ELEMENT_PARAMS_PARAM_VALUE = "Value";

    private static final String XML_ELEMENT_NOTES = "Notes";

    // search configuration values
    private String name = null;
    private String notes = null;
    private boolean enabled = true;

    // search parameters
    private final Map<String, String> params = new HashMap<String, String>();

    // search conditions
    private final List<SearchAttribImpl> attribConditions = new ArrayList<SearchAttribImpl>();
    private final Map<SimpleConditionType, List<SearchEqualsImpl>> simpleConditions =
            new EnumMap<SimpleConditionType, List<SearchEqualsImpl>>(SimpleConditionType.class);

    /**
     * Every condition type gets an empty list up front, so getSimpleConditions never returns null
     * for a non-null type and callers may add to it directly.
     */
    public SearchImpl() {
        super();
        for (SimpleConditionType type : SimpleConditionType.values()) {
            simpleConditions.put(type, new ArrayList<SearchEqualsImpl>());
        }
    }

    /**
     * Get the conditions for estate attributes.
     *
     * @return Conditions for estate attributes.
     */
    public List<SearchAttribImpl> getAttribConditions() {
        return this.attribConditions;
    }

    /**
     * Get the name of this search configuration.
     *
     * @return Name of this search configuration.
     */
    public String getName() {
        return name;
    }

    /**
     * Get the notes about this search configuration.
     *
     * @return Notes about this search configuration.
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Get all global search parameters.
     *
     * @return Map of all global search parameters (mutable).
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Get conditions for equals matching of a given type.
     *
     * @param type Type of condition.
     * @return Conditions for equals matching of the given type.
     */
    public List<SearchEqualsImpl> getSimpleConditions(SimpleConditionType type) {
        return simpleConditions.get(type);
    }

    /**
     * Returns whether this search configuration is enabled or not.
     *
     * @return {@code true} if this search configuration is enabled, {@code false} otherwise.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns whether all of the search conditions matching to the given estate or not.
     *
     * @param estate Estate to match against the search configuration.
     * @return {@code true} if the given item matches to the search configuration, {@code false} otherwise.
     */
    public boolean isMatching(EstateImpl estate) {
        // check estate type
        List<SearchEqualsImpl> equals = getSimpleConditions(SimpleConditionType.ESTATE_TYPE);
        if ((equals != null) && !equals.isEmpty()) {
            boolean matched = false;
            OpenEstateType type = estate.getType();
            // The estate's type and all its parents are tested, so a condition naming a parent
            // type also matches estates of its subtypes.
            OpenEstateType[] types = (type != null) ? type.getParentPath() : null;
            if ((types != null) && !ArrayUtils.isEmpty(types)) {
                for (SearchEqualsImpl condition : getSimpleConditions(SimpleConditionType.ESTATE_TYPE)) {
                    for (OpenEstateType typeValue : types) {
                        if (condition.isMatching(typeValue.name())) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) break;
                }
            }
            // With type conditions present, an estate without a type or parent path is rejected.
            if (!matched) return false;
        }
        // check simple search conditions
        for (SimpleConditionType type : SimpleConditionType.values()) {
            // Estate type is handled above through its parent path, not by plain value comparison.
            if (SimpleConditionType.ESTATE_TYPE.equals(type))
                continue; // skip estate type
            String estateValue = null;
            switch (type) {
                case CITY:
                    estateValue = estate.getAddress().getCity();
                    break;
                case DISTRICT:
                    estateValue = estate.getAddress().getDistrict();
                    break;
                case COUNTRY:
                    estateValue = estate.getAddress().getCountry();
                    break;
                case ESTATE_ACTION:
                    // getAction() is dereferenced without a null check, unlike the address fields
                    // whose values may be null and are passed on as they are.
                    estateValue = estate.getAction().name();
                    break;
                case POSTAL_CODE:
                    estateValue = estate.getAddress().getPostalCode();
                    break;
                case REGION:
                    estateValue = estate.getAddress().getRegion();
                    break;
                case STREET:
                    estateValue = estate.getAddress().getStreet();
                    break;
                case STREET_NR:
                    estateValue = estate.getAddress().getStreetNr();
                    break;
            }
            // Within one type the conditions are ORed; across types a failing type rejects the
            // estate, giving AND.
            equals = getSimpleConditions(type);
            if (!equals.isEmpty()) {
                boolean matched = false;
                for (SearchEqualsImpl condition : equals) {
                    if (condition.isMatching(estateValue)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) return false;
            }
        }
        // check attribute search conditions
        Map<OpenEstateAttrib, List<SearchAttribImpl>> attribMap =
                new EnumMap<OpenEstateAttrib, List<SearchAttribImpl>>(OpenEstateAttrib.class);
        for (SearchAttribImpl condition : getAttribConditions()) {
            OpenEstateAttrib key = condition.getAttribute();
            // Any condition on an attribute the estate lacks rejects the estate outright, before
            // its condition is evaluated.
            if (!estate.hasAttribute(key)) return false;
            if (!attribMap.containsKey(key)) attribMap.put(key, new ArrayList<SearchAttribImpl>());
            attribMap.get(key).add(condition);
        }
        for (Entry<OpenEstateAttrib, List<SearchAttribImpl>> entry : attribMap.entrySet()) {
            OpenEstateAttrib key = entry.getKey();
            // The hasAttribute check here always passes, since missing attributes already returned
            // false above.
            AbstractAttribImpl attrib = estate.hasAttribute(key) ? estate.getAttributes().get(key) : null;
            boolean found = false;
            for (SearchAttribImpl condition : entry.getValue()) {
                if (condition.isMatching(attrib)) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readFromXml(Document doc) throws DocumentException {
        // get search element
        readFromXml(doc.getRootElement());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void readFromXml(Element elem) throws DocumentException {
        // get search attributes
        setName(selectAttribute(elem, XML_ATTRIB_NAME, null));
        // A missing Enabled attribute leaves the configuration enabled.
        setEnabled(selectAttributeAsBoolean(elem, XML_ATTRIB_ENABLED, Boolean.TRUE));
        // All state is reset first so reading into a reused instance does not merge with earlier
        // content.
        setNotes(null);
        params.clear();
        attribConditions.clear();
        for (SimpleConditionType type : SimpleConditionType.values()) {
            simpleConditions.get(type).clear();
        }

        // get search elements
        int order = 0;
        List<Node> children = selectChildElements(elem);
        for (Node child : children) {
            if (XML_ELEMENT_NOTES.equals(child.getName())) {
                // get notes
                setNotes(child.getText());
            } else if (XML_ELEMENT_PARAMS.equals(child.getName())) {
                // get parameters
                List<Node> paramNodes = selectChildElements((Element) child);
                for (Node paramNode : paramNodes) {
                    if (XML_ELEMENT_PARAMS_PARAM.equals(paramNode.getName())) {
                        String key = selectAttribute((Element) paramNode, XML_ELEMENT_PARAMS_PARAM_KEY,
                                null);
                        String value = selectAttribute((Element) paramNode,
                                XML_ELEMENT_PARAMS_PARAM_VALUE, null);
                        // A parameter lacking either Key or Value is dropped.
                        if ((key != null) && (value != null)) {
                            params.put(key, value);
                        }
                    }
                }
            } else if (XML_ELEMENT_CONDITIONS.equals(child.getName())) {
                // get search conditions
                List<Node> conditionNodes = selectChildElements((Element) child);
                for (Node conditionNode : conditionNodes) {
                    //search conditions for simple attributes
                    if (XML_ELEMENT_CONDITIONS_CITY.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.CITY).add(search);
                    } else if (XML_ELEMENT_CONDITIONS_DISTRICT.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.DISTRICT).add(search);
                    } else if (XML_ELEMENT_CONDITIONS_COUNTRY.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.COUNTRY).add(search);
                    } else if (XML_ELEMENT_CONDITIONS_ESTATE_ACTION.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.ESTATE_ACTION).add(search);
                    } else if (XML_ELEMENT_CONDITIONS_ESTATE_ATTRIB.equals(conditionNode.getName())) {
                        // An unknown attribute in this element throws and aborts the whole read.
                        SearchAttribImpl search = new SearchAttribImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        attribConditions.add(search);
                    } else if (XML_ELEMENT_CONDITIONS_ESTATE_TYPE.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.ESTATE_TYPE).add(search);
                    } else if (XML_ELEMENT_CONDITIONS_POSTALCODE.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.POSTAL_CODE).add(search);
                    } else if (XML_ELEMENT_CONDITIONS_REGION.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.REGION).add(search);
                    } else if (XML_ELEMENT_CONDITIONS_STREET.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.STREET).add(search);
                    } else if (XML_ELEMENT_CONDITIONS_STREET_NR.equals(conditionNode.getName())) {
                        SearchEqualsImpl search = new SearchEqualsImpl();
                        search.readFromXml((Element) conditionNode);
                        search.setOrder(order++);
                        simpleConditions.get(SimpleConditionType.STREET_NR).add(search);
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void serializeToXml(Document doc) throws DocumentException {
        // add search element
        Element elem = DocumentFactory.getInstance().createElement(XML_ELEMENT, "http://www.realty-schema.example/1.0/");
        serializeToXml(elem);
        doc.setRootElement(elem);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void serializeToXml(Element elem) throws DocumentException {
        // add search attributes
        elem.addAttribute(XML_ATTRIB_ENABLED, Boolean.toString(isEnabled()));
        if (name != null) elem.addAttribute(XML_ATTRIB_NAME, name);
        // add search conditions
        Element conditionsElem = null;
        // Simple conditions are written grouped by type in enum order, followed by attribute
        // conditions, so the original interleaving and order numbers are not preserved on output.
        for (Entry<SimpleConditionType, List<SearchEqualsImpl>> entry : simpleConditions.entrySet()) {
            SimpleConditionType type = entry.getKey();
            String typeElementName = null;
            if (SimpleConditionType.CITY.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_CITY;
            } else if (SimpleConditionType.DISTRICT.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_DISTRICT;
            } else if (SimpleConditionType.COUNTRY.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_COUNTRY;
            } else if (SimpleConditionType.ESTATE_ACTION.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_ESTATE_ACTION;
            } else if (SimpleConditionType.ESTATE_TYPE.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_ESTATE_TYPE;
            } else if (SimpleConditionType.POSTAL_CODE.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_POSTALCODE;
            } else if (SimpleConditionType.REGION.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_REGION;
            } else if (SimpleConditionType.STREET.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_STREET;
            } else if (SimpleConditionType.STREET_NR.equals(type)) {
                typeElementName = XML_ELEMENT_CONDITIONS_STREET_NR;
            }
            // Skips any type that has no element name here, so a new enum constant would silently
            // not be written.
            if (typeElementName == null) continue;
            for (SearchEqualsImpl condition : entry.getValue()) {
                // The Conditions element is created lazily and omitted entirely when there are no
                // conditions.
                if (conditionsElem == null) conditionsElem = elem.addElement(XML_ELEMENT_CONDITIONS);
                Element condElem = conditionsElem.addElement(typeElementName);
                condition.serializeToXml(condElem);
            }
        }
        for (SearchAttribImpl condition : attribConditions) {
            if (conditionsElem == null) conditionsElem = elem.addElement(XML_ELEMENT_CONDITIONS);
            Element condElem = conditionsElem.addElement(XML_ELEMENT_CONDITIONS_ESTATE_ATTRIB);
            condition.serializeToXml(condElem);
        }
        // add global search parameters
        Element paramsElem = null;
        for (Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // Blank or whitespace-only parameter values are not written, and written values are
            // trimmed, so reading back drops such keys.
            String value = StringUtils.trimToNull(entry.getValue());
            if (value == null) continue;
            if (paramsElem == null) paramsElem = elem.addElement(XML_ELEMENT_PARAMS);
            Element paramElem = paramsElem.addElement(XML_ELEMENT_PARAMS_PARAM);
            paramElem.addAttribute(XML_ELEMENT_PARAMS_PARAM_KEY, key);
            paramElem.addAttribute(XML_ELEMENT_PARAMS_PARAM_VALUE, value);
        }
        // add search notes
        if (notes != null) {
            // Notes are written last; on reading, element order does not matter since children are
            // matched by name.
            Element elemNote = elem.addElement(XML_ELEMENT_NOTES);
            elemNote.setText(notes);
        }
    }

    /**
     * Set the state of this search configuration.
     *
     * @param value Whether this search configuration is enabled or not.
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Set the name of this search configuration.
     *
     * @param value Name of this search configuration.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Set the notes about this search configuration.
     *
     * @param value Notes about this search configuration.
     */
    public void setNotes(String value) {
        this.notes = value;
    }

    /**
     * Simple and fast search conditions where equals comparison and logical OR of the same property is used,
     * otherwise logical AND is used.
     */
    public static enum SimpleConditionType {
        /**
         * Street of estate location.
         */
        STREET,

        /**
         * House number of estate location.
         */
        STREET_NR,

        /**
         * City of estate location.
         */
        CITY,

        /**
         * Optional district of estate location.
         */
        DISTRICT,

        /**
         * Postal code of estate location.
         */
        POSTAL_CODE,

        /**
         * Optional region of estate location.
         */
        REGION,

        /**
         * Country of estate location.
         */
        COUNTRY,

        /**
         * Action for the estate.
         */
        ESTATE_ACTION,

        /**
         * Type of estate.
         */
        ESTATE_TYPE
    }
}
