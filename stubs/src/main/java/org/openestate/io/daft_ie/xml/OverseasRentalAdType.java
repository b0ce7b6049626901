// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import java.math.BigInteger;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlAccessorType(XmlAccessType.FIELD)
public class OverseasRentalAdType extends AdType {

    @XmlElement(name = "rent")
    protected BigInteger rent;

    @XmlElement(name = "rent_collection_period")
    protected OverseasRentalAdType.RentPeriod rentCollectionPeriod;

    @XmlElement(name = "dishwasher")
    protected Boolean dishwasher;

    @XmlElement(name = "dryer")
    protected Boolean dryer;

    @XmlElement(name = "microwave")
    protected Boolean microwave;

    @XmlElement(name = "washing_machine")
    protected Boolean washingMachine;

    @XmlElement(name = "cable_television")
    protected Boolean cableTelevision;

    @XmlElement(name = "furnished")
    protected OverseasRentalAdType.Furnished furnished;

    @XmlElement(name = "available_from")
    protected Calendar availableFrom;

    @XmlElement(name = "number_people")
    protected BigInteger numberPeople;

    public BigInteger getRent() {
        return this.rent;
    }

    public void setRent(BigInteger value) {
        this.rent = value;
    }

    public OverseasRentalAdType.RentPeriod getRentCollectionPeriod() {
        return this.rentCollectionPeriod;
    }

    public void setRentCollectionPeriod(OverseasRentalAdType.RentPeriod value) {
        this.rentCollectionPeriod = value;
    }

    public Boolean isDishwasher() {
        return this.dishwasher;
    }

    public void setDishwasher(Boolean value) {
        this.dishwasher = value;
    }

    public Boolean isDryer() {
        return this.dryer;
    }

    public void setDryer(Boolean value) {
        this.dryer = value;
    }

    public Boolean isMicrowave() {
        return this.microwave;
    }

    public void setMicrowave(Boolean value) {
        this.microwave = value;
    }

    public Boolean isWashingMachine() {
        return this.washingMachine;
    }

    public void setWashingMachine(Boolean value) {
        this.washingMachine = value;
    }

    public Boolean isCableTelevision() {
        return this.cableTelevision;
    }

    public void setCableTelevision(Boolean value) {
        this.cableTelevision = value;
    }

    public OverseasRentalAdType.Furnished getFurnished() {
        return this.furnished;
    }

    public void setFurnished(OverseasRentalAdType.Furnished value) {
        this.furnished = value;
    }

    public Calendar getAvailableFrom() {
        return this.availableFrom;
    }

    public void setAvailableFrom(Calendar value) {
        this.availableFrom = value;
    }

    public BigInteger getNumberPeople() {
        return this.numberPeople;
    }

    public void setNumberPeople(BigInteger value) {
        this.numberPeople = value;
    }

    @XmlEnum
    public static enum RentPeriod {
        @XmlEnumValue("monthly") MONTHLY("monthly"),
        @XmlEnumValue("weekly") WEEKLY("weekly");

        private final String value;

        RentPeriod(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        public static RentPeriod fromValue(String value) {
            for (RentPeriod c : values()) {
                if (c.value.equals(value)) return c;
            }
            throw new IllegalArgumentException(value);
        }
    }

    @XmlEnum
    public static enum Furnished {
        @XmlEnumValue("furnished") FURNISHED("furnished"),
        @XmlEnumValue("unfurnished") UNFURNISHED("unfurnished"),
        @XmlEnumValue("either") EITHER("either");

        private final String value;

        Furnished(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        public static Furnished fromValue(String value) {
            for (Furnished c : values()) {
                if (c.value.equals(value)) return c;
            }
            throw new IllegalArgumentException(value);
        }
    }
}
