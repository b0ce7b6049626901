// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "daft")
@XmlAccessorType(XmlAccessType.FIELD)
public class Daft {

    @XmlAttribute(name = "version")
    protected String version;

    @XmlElement(name = "overseas_sales")
    protected Daft.OverseasSales overseasSales;

    @XmlElement(name = "overseas_rental")
    protected Daft.OverseasRental overseasRental;

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public Daft.OverseasSales getOverseasSales() {
        return this.overseasSales;
    }

    public void setOverseasSales(Daft.OverseasSales value) {
        this.overseasSales = value;
    }

    public Daft.OverseasRental getOverseasRental() {
        return this.overseasRental;
    }

    public void setOverseasRental(Daft.OverseasRental value) {
        this.overseasRental = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class OverseasSales {

        @XmlElement(name = "overseas_sale_ad")
        protected List<OverseasSaleAdType> overseasSaleAd;

        public List<OverseasSaleAdType> getOverseasSaleAd() {
            if (this.overseasSaleAd == null) this.overseasSaleAd = new ArrayList<>();
            return this.overseasSaleAd;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class OverseasRental {

        @XmlElement(name = "overseas_rental_ad")
        protected List<OverseasRentalAdType> overseasRentalAd;

        public List<OverseasRentalAdType> getOverseasRentalAd() {
            if (this.overseasRentalAd == null) this.overseasRentalAd = new ArrayList<>();
            return this.overseasRentalAd;
        }
    }
}
