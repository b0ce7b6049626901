package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;

import java.math.BigDecimal;
import java.util.Currency;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * The <b>SearchNumericImpl</b> class is the implementation of a numeric search object.
 * </p>
 * 
 */
public class SearchNumericImpl extends AbstractImplItem implements
    SerializableXmlType {
    private static final long serialVersionUID = 290722559438969005L;
    private static final Logger LOGGER = LoggerFactory.getLogger(SearchNumericImpl.class);
    private static final String XML_ATTRIB_MAX = "Max";
    private static final String XML_ATTRIB_MIN = "Min";
    private static final String XML_ATTRIB_AREA_UNIT = "AreaUnit";
    private static final String XML_ATTRIB_CURRENCY_UNIT = "CurrencyUnit";
    private static final String XML_ATTRIB_LENGTH_UNIT = "LengthUnit";
    private static final String XML_ATTRIB_VOLUME_UNIT = "VolumeUnit";
    private static final String XML_ATTRIB_ENERGY_CONSUMPTION_UNIT = "EnergyConsumptionUnit";
    
    // ---------- initialization ----------
    
    private BigDecimal min;
    private BigDecimal max;
    private AreaValue.Unit areaUnit;
    private Currency currencyUnit;
    private LengthValue.Unit lengthUnit;
    private VolumeValue.Unit volumeUnit;
    private EnergyConsumptionValue.Unit energyConsumptionUnit;
    /**
     * The order is neither read from nor written to XML, so it is lost on a serialize and read
     * round trip.
     */
    private long order = 0;
    
    public SearchNumericImpl() {
        this.min = null;
        this.max = null;
        this.areaUnit = null;
        this.currencyUnit = null;
        this.lengthUnit = null;
        this.volumeUnit = null;
        this.energyConsumptionUnit = null;
    }
    
    // ---------- information ----------
    
    /**
     * <p>
     * Returns the area unit which should be used while filtering areas.
     * </p>
     * 
     * @return The area unit which should be used while filtering areas.
     */
    public AreaValue.Unit getAreaUnit() {
        return areaUnit;
    }
    
    /**
     * <p>
     * Returns the currency unit which should be used while filtering prices.
     * </p>
     * 
     * @return The currency unit which should be used while filtering prices.
     */
    public Currency getCurrencyUnit() {
        return this.currencyUnit;
    }
    
    /**
     * <p>
     * Returns the length unit which should be used while filtering length values.
     * </p>
     * 
     * @return The length unit which should be used while filtering length values.
     */
    public LengthValue.Unit getLengthUnit() {
        return lengthUnit;
    }
    
    /**
     * <p>
     * Returns the energy consumption unit which should be used while filtering energy consumption values.
     * </p>
     * 
     * @return The energy consumption unit which should be used while filtering energy consumption values.
     */
    public EnergyConsumptionValue.Unit getEnergyConsumptionUnit() {
        return energyConsumptionUnit;
    }
    
    /**
     * <p>
     * Returns the maximal aspired number value.
     * </p>
     * 
     * @return The maximal aspired number value.
     */
    public BigDecimal getMax() {
        return max;
    }
    
    /**
     * <p>
     * Returns the minimal aspired number value.
     * </p>
     * 
     * @return The minimal aspired number value.
     */
    public BigDecimal getMin() {
        return min;
    }
    
    /**
     * <p>
     * Returns the search order.
     * </p>
     * 
     * @return The search order.
     */
    public long getOrder() {
        return order;
    }
    
    /**
     * <p>
     * Returns the volume unit which should be used while filtering volumes.
     * </p>
     * 
     * @return The volume unit which should be used while filtering volumes.
     */
    public VolumeValue.Unit getVolumeUnit() {
        return volumeUnit;
    }
    
    /**
     * <p>
     * Returns <b>true</b> if the specified value matches this search term.
     * </p>
     * 
     * @param value The search value.
     * @return <b>true</b> if the specified value matches this search term.
     */
    public boolean isMatching(AreaValue value) {
        // With no area unit set, the raw number is compared in whatever unit the value carries, so
        // a 100 sqm value and a value of 100 in another unit match the same bounds.
        return isMatching(areaUnit != null ? AreaValue.convert(value, areaUnit) : value.doubleValue());
    }
    
    /**
     * <p>
     * Returns <b>true</b> if the specified value matches this search term.
     * </p>
     * 
     * @param value The search value.
     * @return <b>true</b> if the specified value matches this search term.
     */
    public boolean isMatching(EnergyConsumptionValue value) {
        return isMatching(energyConsumptionUnit != null ? EnergyConsumptionValue.convert(value, energyConsumptionUnit) : value
            .doubleValue());
    }
    
    /**
     * <p>
     * Returns <b>true</b> if the specified value matches this search term.
     * </p>
     * 
     * @param value The search value.
     * @return <b>true</b> if the specified value matches this search term.
     */
    public boolean isMatching(LengthValue value) {
        return isMatching(lengthUnit != null ? LengthValue.convert(value, lengthUnit) : value.doubleValue());
    }
    
    /**
     * <p>
     * Returns <b>true</b> if the specified value matches this search term.
     * </p>
     * 
     * @param value The search value.
     * @return <b>true</b> if the specified value matches this search term.
     */
    public boolean isMatching(VolumeValue value) {
        return isMatching(volumeUnit != null ? VolumeValue.convert(value, volumeUnit) : value.doubleValue());
    }
    
    /**
     * <p>
     * Returns <b>true</b> if the specified value matches this search term.
     * </p>
     * 
     * @param value The search value.
     * @return <b>true</b> if the specified value matches this search term.
     */
    public boolean isMatching(Number value) {
        // With neither bound set, every value matches, so a fresh instance accepts everything.
        if (this.min == null && this.max == null) {
            return true;
        }
        BigDecimal test = BigDecimal.valueOf(value.doubleValue());
        // The bounds are inclusive: a value equal to min or max still matches. With min greater
        // than max, nothing can match.
        if (this.min != null && this.min.compareTo(test) > 0) {
            return false;
        }
        if (this.max != null && this.max.compareTo(test) < 0) {
            return false;
        }
        return true;
    }
    
    // ---------- I/O handling ----------
    
    /**
     * <p>
     * Reads all attributes/values of the XML element and sets them as values of the current object.
     * </p>
     * 
     * @param elem The XML element which contains the data.
     * @throws DocumentException
     */
    @Override
    public void readFromXml(Element elem) throws DocumentException {
        // Missing attributes become null, so reading an element clears any bound or unit set
        // earlier instead of keeping it.
        setMax(selectAttributeAsBigDecimal(elem, XML_ATTRIB_MAX, null));
        setMin(selectAttributeAsBigDecimal(elem, XML_ATTRIB_MIN, null));
        String str;
        str = selectAttribute(elem, XML_ATTRIB_AREA_UNIT, null);
        // The unit name must match an enum constant exactly, including case; an unknown name
        // throws IllegalArgumentException out of this method.
        setAreaUnit(str != null ? AreaValue.Unit.valueOf(str) : null);
        str = selectAttribute(elem, XML_ATTRIB_CURRENCY_UNIT, null);
        // The currency code must be a known ISO 4217 code, or Currency.getInstance throws
        // IllegalArgumentException.
        setCurrencyUnit(str != null ? Currency.getInstance(str) : null);
        str = selectAttribute(elem, XML_ATTRIB_LENGTH_UNIT, null);
        setLengthUnit(str != null ? LengthValue.Unit.valueOf(str) : null);
        str = selectAttribute(elem, XML_ATTRIB_VOLUME_UNIT, null);
        setVolumeUnit(str != null ? VolumeValue.Unit.valueOf(str) : null);
        str = selectAttribute(elem, XML_ATTRIB_ENERGY_CONSUMPTION_UNIT, null);
        setEnergyConsumptionUnit(str != null ? EnergyConsumptionValue.Unit.valueOf(str) : null);
    }
    
    /**
     * <p>
     * Serializes all current object data into the specified XML element.
     * </p>
     * 
     * @param elem The XML element which retrieves all object data.
     * @throws DocumentException
     */
    @Override
    public void serializeToXml(Element elem) throws DocumentException {
        // Null fields are left out rather than written as empty attributes, which matches
        // readFromXml treating a missing attribute as null.
        if (max != null)
            elem.addAttribute(XML_ATTRIB_MAX, max.toString());
        if (min != null)
            elem.addAttribute(XML_ATTRIB_MIN, min.toString());
        if (areaUnit != null)
            elem.addAttribute(XML_ATTRIB_AREA_UNIT, areaUnit.name());
        if (currencyUnit != null)
            elem.addAttribute(XML_ATTRIB_CURRENCY_UNIT, currencyUnit.getCurrencyCode());
        if (lengthUnit != null)
            elem.addAttribute(XML_ATTRIB_LENGTH_UNIT, lengthUnit.name());
        if (volumeUnit != null)
            elem.addAttribute(XML_ATTRIB_VOLUME_UNIT, volumeUnit.name());
        if (energyConsumptionUnit != null)
            elem.addAttribute(XML_ATTRIB_ENERGY_CONSUMPTION_UNIT, energyConsumptionUnit.name());
    }
    
    // ---------- modification ----------
    
    /**
     * <p>
     * Sets the area unit which should be used while filtering areas.
     * </p>
     * 
     * @param unit The area unit which should be used while filtering areas.
     */
    public void setAreaUnit(AreaValue.Unit unit) {
        this.areaUnit = unit;
    }
    
    /**
     * <p>
     * Sets the currency unit which should be used while filtering prices.
     * </p>
     * 
     * @param unit The currency unit which should be used while filtering prices.
     */
    public void setCurrencyUnit(Currency unit) {
        this.currencyUnit = unit;
    }
    
    /**
     * <p>
     * Sets the energy consumption unit which should be used while filtering energy consumption values.
     * </p>
     * 
     * @param unit The energy consumption unit which should be used while filtering energy consumption values.
     */
    public void setEnergyConsumptionUnit(EnergyConsumptionValue.Unit unit) {
        this.energyConsumptionUnit = unit;
    }
    
    /**
     * <p>
     * Sets the length unit which should be used while filtering length values.
     * </p>
     * 
     * @param unit The length unit which should be used while filtering length values.
     */
    public void setLengthUnit(LengthValue.Unit unit) {
        this.lengthUnit = unit;
    }
    
    /**
     * <p>
     * Sets the maximal aspired number value.
     * </p>
     * 
     * @param value The maximal aspired number value.
     */
    public void setMax(BigDecimal value) {
        this.max = value;
    }
    
    /**
     * <p>
     * Sets the minimal aspired number value.
     * </p>
     * 
     * @param value The minimal aspired number value.
     */
    public void setMin(BigDecimal value) {
        this.min = value;
    }
    
    /**
     * <p>
     * Sets the search order.
     * </p>
     * 
     * @param order The search order.
     */
    public void setOrder(long order) {
        this.order = order;
    }
    
    /**
     * <p>
     * Sets the volume unit which should be used while filtering volumes.
     * </p>
     * 
     * @param unit The volume unit which should be used while filtering volumes.
     */
    public void setVolumeUnit(VolumeValue.Unit unit) {
        this.volumeUnit = unit;
    }
    
    /**
     * <p>
     * Resets all units of this object.
     * </p>
     */
    public void unsetUnits() {
        // Only the units are cleared; the min, max and order values stay as they are.
        this.areaUnit = null;
        this.currencyUnit = null;
        this.lengthUnit = null;
        this.volumeUnit = null;
        this.energyConsumptionUnit = null;
    }
}
