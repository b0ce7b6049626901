// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public Daft createDaft() {
        return new Daft();
    }

    public Daft.OverseasSales createDaftOverseasSales() {
        return new Daft.OverseasSales();
    }

    public Daft.OverseasRental createDaftOverseasRental() {
        return new Daft.OverseasRental();
    }

    public OverseasSaleAdType createOverseasSaleAdType() {
        return new OverseasSaleAdType();
    }

    public OverseasRentalAdType createOverseasRentalAdType() {
        return new OverseasRentalAdType();
    }

    public FeaturesType createFeaturesType() {
        return new FeaturesType();
    }

    public PhotosType createPhotosType() {
        return new PhotosType();
    }

    public PdfsType createPdfsType() {
        return new PdfsType();
    }
}
