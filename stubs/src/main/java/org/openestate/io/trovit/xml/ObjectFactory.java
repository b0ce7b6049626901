// Replacement for org.openestate.io.trovit.xml.ObjectFactory, written from the callers in this project.
package org.openestate.io.trovit.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the elements of the Trovit format.
 */
@XmlRegistry
public class ObjectFactory {

    public Trovit createTrovit() {
        return new Trovit();
    }

    public AdType createAdType() {
        return new AdType();
    }

    public AdType.Pictures createAdTypePictures() {
        return new AdType.Pictures();
    }

    public PictureType createPictureType() {
        return new PictureType();
    }

    public PriceType createPriceType() {
        return new PriceType();
    }

    public FloorAreaType createFloorAreaType() {
        return new FloorAreaType();
    }

    public PlotAreaType createPlotAreaType() {
        return new PlotAreaType();
    }
}
