package com.jallalio.openestate.impl.xml.kyero;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB uses this registry to create the schema classes and the scoped baths and beds elements.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.jallalio.openestate.impl.xml.kyero
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link EnLangType }
     *
     */
    public EnLangType createEnLangType() {
        return new EnLangType();
    }

    /**
     * Create an instance of {@link FeaturesType }
     *
     */
    public FeaturesType createFeaturesType() {
        return new FeaturesType();
    }

    /**
     * Create an instance of {@link LangType }
     *
     */
    public LangType createLangType() {
        return new LangType();
    }

    /**
     * Create an instance of {@link Root }
     *
     */
    public Root createRoot() {
        return new Root();
    }

    /**
     * Create an instance of {@link ImagesType }
     *
     */
    public ImagesType createImagesType() {
        return new ImagesType();
    }

    /**
     * Create an instance of {@link Root.Agent.Custom.Title }
     *
     */
    public Root.Agent.Custom.Title createRootAgentCustomTitle() {
        return new Root.Agent.Custom.Title();
    }

    /**
     * Create an instance of {@link PropertyType }
     *
     */
    public PropertyType createPropertyType() {
        return new PropertyType();
    }

    /**
     * Create an instance of {@link CustomType }
     *
     */
    public CustomType createCustomType() {
        return new CustomType();
    }

    /**
     * Create an instance of {@link Root.Agent }
     *
     */
    public Root.Agent createRootAgent() {
        return new Root.Agent();
    }

    /**
     * Create an instance of {@link SurfaceType }
     *
     */
    public SurfaceType createSurfaceType() {
        return new SurfaceType();
    }

    /**
     * Create an instance of {@link Root.Agent.Custom }
     *
     */
    public Root.Agent.Custom createRootAgentCustom() {
        return new Root.Agent.Custom();
    }

    /**
     * Create an instance of {@link ImagesType.Image }
     *
     */
    public ImagesType.Image createImagesTypeImage() {
        return new ImagesType.Image();
    }

    /**
     * Create an instance of {@link KyeroType }
     *
     */
    public KyeroType createKyeroType() {
        return new KyeroType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     *
     */
    @XmlElementDecl(namespace = "", name = "baths", scope = PropertyType.class)
    public JAXBElement<BigInteger> createPropertyTypeBaths(BigInteger value) {
        // This element exists only inside PropertyType, so a baths element elsewhere is not bound
        // through this declaration.
        return new JAXBElement<BigInteger>(_PropertyTypeBaths_QNAME, BigInteger.class, PropertyType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     *
     */
    @XmlElementDecl(namespace = "", name = "beds", scope = PropertyType.class)
    public JAXBElement<BigInteger> createPropertyTypeBeds(BigInteger value) {
        return new JAXBElement<BigInteger>(_PropertyTypeBeds_QNAME, BigInteger.class, PropertyType.class, value);
    }

    /**
     * Uses an empty namespace to match the unqualified baths and beds element names in the feed.
     */
    private final static QName _PropertyTypeBaths_QNAME = new QName("", "baths");
    private final static QName _PropertyTypeBeds_QNAME = new QName("", "beds");
}
