// Replacement for org.openestate.io.kyero.xml.ObjectFactory, written from the callers in this project.
package org.openestate.io.kyero.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the elements of the Kyero format.
 */
@XmlRegistry
public class ObjectFactory {

    public Root createRoot() {
        return new Root();
    }

    public Root.Agent createRootAgent() {
        return new Root.Agent();
    }

    public KyeroType createKyeroType() {
        return new KyeroType();
    }

    public PropertyType createPropertyType() {
        return new PropertyType();
    }

    public SurfaceType createSurfaceType() {
        return new SurfaceType();
    }

    public LangType createLangType() {
        return new LangType();
    }

    public UrlType createUrlType() {
        return new UrlType();
    }

    public FeaturesType createFeaturesType() {
        return new FeaturesType();
    }

    public ImagesType createImagesType() {
        return new ImagesType();
    }

    public ImagesType.Image createImagesTypeImage() {
        return new ImagesType.Image();
    }
}
