/*
 * A numeric range filter for estate matching, with optional inclusive lower and upper bounds and
 * one optional unit for each kind of measure (area, currency, length, volume, energy consumption).
 * The typed isMatching overloads first bring a measured value into the configured unit, then hand
 * the number to isMatching(Number), which compares it against the bounds as a BigDecimal.
 * readFromXml and serializeToXml map every field except order to an attribute of the same element.
 * Null fields are skipped on write, and reading sets every field, so absent attributes reset
 * earlier values to null.
 */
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
 * A numeric search item for estate matching.
 */
public class SearchNumericImpl extends AbstractImplItem
  implements SerializableXmlType
{
  private static final long serialVersionUID = 290722559438969005L;
  private static final Logger LOGGER = LoggerFactory.getLogger(SearchNumericImpl.class);
  
  private static final String XML_ATTRIB_MAX = "Max";
  private static final String XML_ATTRIB_MIN = "Min";
  private static final String XML_ATTRIB_AREA_UNIT = "AreaUnit";
  private static final String XML_ATTRIB_CURRENCY_UNIT = "CurrencyUnit";
  private static final String XML_ATTRIB_LENGTH_UNIT = "LengthUnit";
  private static final String XML_ATTRIB_VOLUME_UNIT = "VolumeUnit";
  private static final String XML_ATTRIB_ENERGY_CONSUMPION_UNIT = "EnergyConsumptionUnit";
  
  /**
   * A null bound leaves that side of the range open; both bounds are inclusive.
   */
  private BigDecimal min;
  private BigDecimal max;
  /**
   * A null unit means the matching overload for that measure compares the value's own doubleValue
   * without conversion.
   */
  private AreaValue.Unit areaUnit;
  private Currency currencyUnit;
  private com.jallalio.openestate.impl.values.LengthValue.Unit lengthUnit;
  private com.jallalio.openestate.impl.values.VolumeValue.Unit volumeUnit;
  private com.jallalio.openestate.impl.values.EnergyConsumptionValue.Unit energyConsumptionUnit;
  /**
   * Kept only through getOrder and setOrder; it takes no part in matching or in the XML
   * attributes.
   */
  private long order = 0;
  
  public SearchNumericImpl()
  {
    super();
    min = null;
    max = null;
    areaUnit = null;
    currencyUnit = null;
    lengthUnit = null;
    volumeUnit = null;
    energyConsumptionUnit = null;
  }

  public AreaValue.Unit getAreaUnit()
  {
    return areaUnit;
  }

  public Currency getCurrencyUnit()
  {
    return currencyUnit;
  }

  public com.jallalio.openestate.impl.values.LengthValue.Unit getLengthUnit()
  {
    return lengthUnit;
  }
  
  public com.jallalio.openestate.impl.values.EnergyConsumptionValue.Unit getEnergyConsumptionUnit()
  {
    return energyConsumptionUnit;
  }

  public BigDecimal getMax()
  {
    return max;
  }

  public BigDecimal getMin()
  {
    return min;
  }

  public long getOrder()
  {
    return order;
  }

  public com.jallalio.openestate.impl.values.VolumeValue.Unit getVolumeUnit()
  {
    return volumeUnit;
  }
  
  public boolean isMatching(AreaValue value)
  {
    // With a unit set, the number compared is the result of AreaValue.convert into that unit, so
    // min and max count in the filter's unit; the three overloads below follow the same pattern
    // for their own unit field.
    return isMatching(areaUnit != null ? AreaValue.convert(value,areaUnit) : value.doubleValue());
  }
  
  public boolean isMatching(EnergyConsumptionValue value)
  {
    return isMatching(energyConsumptionUnit != null ? EnergyConsumptionValue.convert(value,energyConsumptionUnit) : value.doubleValue());
  }
  
  public boolean isMatching(LengthValue value)
  {
    return isMatching(lengthUnit != null ? LengthValue.convert(value,lengthUnit) : value.doubleValue());
  }
  
  public boolean isMatching(VolumeValue value)
  {
    return isMatching(volumeUnit != null ? VolumeValue.convert(value,volumeUnit) : value.doubleValue());
  }
  
  /**
   * Checks the lower bound first, then the upper one, and returns false at the first bound broken.
   * BigDecimal.compareTo ignores scale, so a Max of 20.00 and a value of 20.0 compare as equal.
   */
  public boolean isMatching(Number value)
  {
    // no values set --> always matching
    if ((min == null) && (max == null)) return true;
    
    // The value goes through double before becoming a BigDecimal, so the comparison uses its
    // shortest decimal representation; e.g. 0.1 becomes 0.1, which equals a Min or Max of 0.1.
    BigDecimal decValue = BigDecimal.valueOf(value.doubleValue());
    
    // check minimum value
    if ((min != null) && (min.compareTo(decValue) > 0)) return false;
    
    // check maximum value
    if ((max != null) && (max.compareTo(decValue) < 0)) return false;
    
    // Reached only inside the closed range; e.g. with Min 10 and Max 20, a value of 20 passes
    // because max.compareTo gives 0, while 9.5 already failed at the minimum check.
    return true;
  }
  
  /**
   * Every field is set, even when its attribute is missing, so reading into a used instance drops
   * bounds and units that the element does not carry.
   */
  @Override
  public void readFromXml(Element xmlElement) throws DocumentException
  {
    // read maximum and minimum
    setMax(selectAttributeAsBigDecimal(xmlElement,XML_ATTRIB_MAX,null));
    setMin(selectAttributeAsBigDecimal(xmlElement,XML_ATTRIB_MIN,null));
    
    // read units
    String xmlAreaUnit = selectAttribute(xmlElement,XML_ATTRIB_AREA_UNIT,null);
    // Enum valueOf matches the constant name exactly, case included, and throws
    // IllegalArgumentException for any other text.
    setAreaUnit(xmlAreaUnit != null ? AreaValue.Unit.valueOf(xmlAreaUnit) : null);
    String xmlCurrencyUnit = selectAttribute(xmlElement,XML_ATTRIB_CURRENCY_UNIT,null);
    // Currency.getInstance expects an ISO 4217 code and throws IllegalArgumentException for an
    // unknown one.
    setCurrencyUnit(xmlCurrencyUnit != null ? Currency.getInstance(xmlCurrencyUnit) : null);
    String xmlLengthUnit = selectAttribute(xmlElement,XML_ATTRIB_LENGTH_UNIT,null);
    setLengthUnit(xmlLengthUnit != null ? com.jallalio.openestate.impl.values.LengthValue.Unit.valueOf(xmlLengthUnit) : null);
    String xmlVolumeUnit = selectAttribute(xmlElement,XML_ATTRIB_VOLUME_UNIT,null);
    setVolumeUnit(xmlVolumeUnit != null ? com.jallalio.openestate.impl.values.VolumeValue.Unit.valueOf(xmlVolumeUnit) : null);
    String xmlEnergyConsumptionUnit = selectAttribute(xmlElement,XML_ATTRIB_ENERGY_CONSUMPION_UNIT,null);
    setEnergyConsumptionUnit(xmlEnergyConsumptionUnit != null ? com.jallalio.openestate.impl.values.EnergyConsumptionValue.Unit.valueOf(xmlEnergyConsumptionUnit) : null);
  }
  
  /**
   * Writes only non-null fields, so an empty filter yields an element without attributes.
   */
  @Override
  public void serializeToXml(Element xmlElement) throws DocumentException
  {
    // write minimum and maximum values
    if (max != null) xmlElement.addAttribute(XML_ATTRIB_MAX,max.toString());
    // BigDecimal.toString may use exponent notation; a value with negative scale such as 1E+3 is
    // written as "1E+3", not "1000".
    if (min != null) xmlElement.addAttribute(XML_ATTRIB_MIN,min.toString());
    
    // write units
    if (areaUnit != null) xmlElement.addAttribute(XML_ATTRIB_AREA_UNIT,areaUnit.name());
    // Written as the currency code, which is the form Currency.getInstance takes back on read.
    if (currencyUnit != null) xmlElement.addAttribute(XML_ATTRIB_CURRENCY_UNIT,currencyUnit.getCurrencyCode());
    // Enum name() gives the exact text that valueOf expects in readFromXml.
    if (lengthUnit != null) xmlElement.addAttribute(XML_ATTRIB_LENGTH_UNIT,lengthUnit.name());
    if (volumeUnit != null) xmlElement.addAttribute(XML_ATTRIB_VOLUME_UNIT,volumeUnit.name());
    if (energyConsumptionUnit != null) xmlElement.addAttribute(XML_ATTRIB_ENERGY_CONSUMPION_UNIT,energyConsumptionUnit.name());
  }

  public void setAreaUnit(AreaValue.Unit areaUnit)
  {
    this.areaUnit = areaUnit;
  }

  public void setCurrencyUnit(Currency currencyUnit)
  {
    this.currencyUnit = currencyUnit;
  }
  
  public void setEnergyConsumptionUnit(com.jallalio.openestate.impl.values.EnergyConsumptionValue.Unit energyConsumptionUnit)
  {
    this.energyConsumptionUnit = energyConsumptionUnit;
  }

  public void setLengthUnit(com.jallalio.openestate.impl.values.LengthValue.Unit lengthUnit)
  {
    this.lengthUnit = lengthUnit;
  }

  public void setMax(BigDecimal max)
  {
    this.max = max;
  }

  public void setMin(BigDecimal min)
  {
    this.min = min;
  }

  public void setOrder(long order)
  {
    this.order = order;
  }

  public void setVolumeUnit(com.jallalio.openestate.impl.values.VolumeValue.Unit volumeUnit)
  {
    this.volumeUnit = volumeUnit;
  }
  
  /**
   * Remove all units from this search filter.
   */
  public void unsetUnits()
  {
    // The bounds stay as they are; afterwards each typed isMatching overload compares values in
    // their own unit.
    areaUnit = null;
    currencyUnit = null;
    lengthUnit = null;
    volumeUnit = null;
    energyConsumptionUnit = null;
  }
}
