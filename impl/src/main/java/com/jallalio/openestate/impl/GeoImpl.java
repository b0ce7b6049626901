package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * OpenEstate implementation for GEO data.
 * </p>
 *
 *
 */
public class GeoImpl extends AbstractImplItem implements SerializableXmlElement {

    /**
     * Kept fixed so serialized forms stay readable after compatible changes to the class.
     */
    private final static long serialVersionUID = -450390389000821024L;
    private final static Logger LOGGER = LoggerFactory.getLogger(GeoImpl.class);

    /**
     * XML attribute name for the build timestamp of the exported estate
     * dataset.
     */
    public final static String XML_ATTRIB_BUILDTIME = "BuildTime";

    /**
     * XML attribute name for the name of the estate company.
     */
    public final static String XML_ATTRIB_NAME = "Name";

    /**
     * XML attribute name for the name of the estate provider.
     */
    public final static String XML_ATTRIB_PROVIDER = "Provider";

    /**
     * XML element name for GEO data.
     */
    public final static String XML_ELEMENT = "Geo";

    /**
     * XML element name for country data.
     */
    private final static String XML_ELEMENT_COUNTRY = "Country";

    /**
     * All countries
     */
    private final List<GeoCountryImpl> countries = new ArrayList<>();

    /**
     * Build a new object.
     */
    public GeoImpl() {
        super();
    }

    /**
     * Return build timestamp of the exported estate dataset.
     *
     * @return build timestamp
     */
    public Date getBuildTime() {
        // Attributes are stored in the inherited value map under their XML attribute names. The
        // cast relies on setBuildTime storing a Date under this key.
        return (Date) getValue(XML_ATTRIB_BUILDTIME);
    }

    /**
     * Return all supported countries.
     *
     * @return all supported countries
     */
    public List<GeoCountryImpl> getCountries() {
        // Returns the list itself, not a copy, so changes made through it are serialized.
        return countries;
    }

    /**
     * Return name of the estate company.
     *
     * @return name of the estate company
     */
    public String getName() {
        return (String) getValue(XML_ATTRIB_NAME);
    }

    /**
     * Return name of the estate provider.
     *
     * @return name of the estate provider
     */
    public String getProvider() {
        return (String) getValue(XML_ATTRIB_PROVIDER);
    }

    @Override
    public void readFromXml(final Document document) throws DocumentException {
        readFromXml(document.getRootElement());
    }

    @Override
    public void readFromXml(final Element root) throws DocumentException {
        // A null root leaves the object unchanged.
        if (root == null) return;

        // read attributes
        setBuildTime(selectAttributeAsDateTime(root, XML_ATTRIB_BUILDTIME));
        setName(selectAttribute(root, XML_ATTRIB_NAME));
        setProvider(selectAttribute(root, XML_ATTRIB_PROVIDER));

        // read countries
        final List<Node> children = selectChildElements(root);
        // Only child elements named "Country" are read; others are skipped. Countries are
        // appended, so reading twice into the same object duplicates them.
        for (final Node node : children) {
            final String nodeName = node.getName();
            if (XML_ELEMENT_COUNTRY.equals(nodeName)) {
                final GeoCountryImpl entity = new GeoCountryImpl();
                entity.readFromXml((Element) node);
                countries.add(entity);
            }
        }
    }

    /**
     * Read data in a non-recursive way.
     *
     * @param document XML document
     */
    public void readFromXmlNonRecursive(final Document document) {
        readFromXmlNonRecursive(document.getRootElement());
    }

    /**
     * Read data in a non-recursive way.
     *
     * @param root root XML element
     */
    public void readFromXmlNonRecursive(final Element root) {
        // Reads only the root attributes and leaves the country list as it is.
        if (root == null) return;

        // read attributes
        setBuildTime(selectAttributeAsDateTime(root, XML_ATTRIB_BUILDTIME));
        setName(selectAttribute(root, XML_ATTRIB_NAME));
        setProvider(selectAttribute(root, XML_ATTRIB_PROVIDER));
    }

    @Override
    public void serializeToXml(final Document document) throws DocumentException {
        // The "Geo" root is created in the OpenEstate namespace and filled before it is set on the
        // document.
        final Element root = DocumentFactory.getInstance().createElement(XML_ELEMENT, "http://www.openestate.org/1.0/");
        serializeToXml(root);
        document.setRootElement(root);
    }

    @Override
    public void serializeToXml(final Element root) throws DocumentException {
        if (root == null) return;

        // Unset attributes are left out rather than written empty. The build time is written in
        // the XSD dateTime format.
        if (getBuildTime() != null)
            root.addAttribute(XML_ATTRIB_BUILDTIME, OpenEstateUtils.getXsdDateTimeFormat().format(getBuildTime()));

        if (getName() != null)
            root.addAttribute(XML_ATTRIB_NAME, getName());

        if (getProvider() != null)
            root.addAttribute(XML_ATTRIB_PROVIDER, getProvider());

        // create 'Country' elements
        for (final GeoCountryImpl entity : getCountries()) {
            // Writes one "Country" element per entry, in list order.
            entity.serializeToXml(root.addElement(XML_ELEMENT_COUNTRY));
        }
    }

    /**
     * Set build timestamp of the exported estate dataset.
     *
     * @param value build timestamp
     */
    public void setBuildTime(Date value) {
        putValue(XML_ATTRIB_BUILDTIME, value);
    }

    /**
     * Set name of the estate company.
     *
     * @param value name of the estate company
     */
    public void setName(String value) {
        putValue(XML_ATTRIB_NAME, value);
    }

    /**
     * Set name of the estate provider.
     *
     * @param value name of the estate provider
     */
    public void setProvider(String value) {
        putValue(XML_ATTRIB_PROVIDER, value);
    }

}
