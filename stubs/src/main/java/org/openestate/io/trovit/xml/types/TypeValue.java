// Replacement for org.openestate.io.trovit.xml.types.TypeValue, written from the callers in this project.
package org.openestate.io.trovit.xml.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Values of <code>type_value</code> of the Trovit format.
 */
@XmlType(name = "type_value")
@XmlEnum
public enum TypeValue {
    @XmlEnumValue("For Rent") FOR_RENT("For Rent"),
    @XmlEnumValue("For Sale") FOR_SALE("For Sale"),
    @XmlEnumValue("Roommate") ROOMMATE("Roommate"),
    @XmlEnumValue("Short Term Rentals") SHORT_TERM_RENTALS("Short Term Rentals"),
    @XmlEnumValue("Land For Sale") LAND_FOR_SALE("Land For Sale"),
    @XmlEnumValue("Local For Sale") LOCAL_FOR_SALE("Local For Sale"),
    @XmlEnumValue("Local For Rent") LOCAL_FOR_RENT("Local For Rent"),
    @XmlEnumValue("Office For Sale") OFFICE_FOR_SALE("Office For Sale"),
    @XmlEnumValue("Office For Rent") OFFICE_FOR_RENT("Office For Rent"),
    @XmlEnumValue("Warehouse For Sale") WAREHOUSE_FOR_SALE("Warehouse For Sale"),
    @XmlEnumValue("Warehouse For Rent") WAREHOUSE_FOR_RENT("Warehouse For Rent"),
    @XmlEnumValue("Parking For Sale") PARKING_FOR_SALE("Parking For Sale"),
    @XmlEnumValue("Parking For Rent") PARKING_FOR_RENT("Parking For Rent");
    private final String value;
    TypeValue(String v) { value = v; }
    public String value() { return value; }
    public static TypeValue fromValue(String v) {
        for (TypeValue c : values()) if (c.value.equals(v)) return c;
        throw new IllegalArgumentException(v);
    }
}
