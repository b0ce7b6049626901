package com.jallalio.openestate.impl.attribs;

import java.text.NumberFormat;
import java.text.ParseException;

import org.apache.commons.lang.StringUtils;

/**
 * Implementation of a simple numeric attribute. It stores and reads values as
 * {@link Long}, {@link Float} or {@link Double}. This depends on its
 * precision setting.
 * 
 */
public class SimpleNumericAttrib extends SimpleAttrib
{

	/**
	 * Compared case-insensitively against the unit by the isXxxUnit methods.
	 */
	public static final String UNIT_AREA = "AREA";
	public static final String UNIT_CURRENCY = "CURRENCY";
	public static final String UNIT_LENGTH = "LENGTH";
	public static final String UNIT_VOLUME = "VOLUME";

	/**
	 * Number of visible digits after the comma. Zero has no effect (no dot).
	 */
	private Integer attribPrecision;

	/**
	 * Maximum value allowed.
	 */
	private Long attribMaximum;

	/**
	 * Minimum value allowed.
	 */
	private Long attribMinimum;

	/**
	 * Measure unit of the attribute.
	 */
	private String attribUnit;

	/**
	 * Attribute values should be formatted with group separators.
	 */
	private Boolean attribFormatted;

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute to create
	 * @param group name of the group, the attribute is assigned to
	 * @param precision number of digits after the comma
	 * @param formatted format the output value with group separators
	 * @param aliases list of alternative names of the attribute
	 */
	public SimpleNumericAttrib( String name, String group, Integer precision,
			Boolean formatted, String[] aliases )
	{
		this( name, group, precision, null, null, formatted, aliases );
	}

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute to create
	 * @param group name of the group, the attribute is assigned to
	 * @param precision number of digits after the comma
	 * @param maximum maximum value
	 * @param minimum minimum value
	 * @param formatted format the output value with group separators
	 * @param aliases list of alternative names of the attribute
	 */
	public SimpleNumericAttrib( String name, String group, Integer precision,
			Long maximum, Long minimum, Boolean formatted, String[] aliases )
	{
		this( name, group, precision, maximum, minimum, null, formatted,
				aliases );
	}

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute to create
	 * @param group name of the group, the attribute is assigned to
	 * @param precision number of digits after the comma
	 * @param maximum maximum value
	 * @param minimum minimum value
	 * @param unit measure unit as a label for numbers
	 * @param formatted format the output value with group separators
	 * @param aliases list of alternative names of the attribute
	 */
	public SimpleNumericAttrib( String name, String group, Integer precision,
			Long maximum, Long minimum, String unit, Boolean formatted,
			String[] aliases )
	{
		super( name, group, false, aliases );
		this.attribPrecision = precision;
		this.attribMaximum = maximum;
		this.attribMinimum = minimum;
		this.attribUnit = unit;
		this.attribFormatted = formatted;
	}

	/**
	 * Gets a new instance of a default value.
	 * 
	 * @return default value
	 */
	@Override
	public Object getDefaultValue()
	{
		// Precision 0 or less gives Long, 1 to 4 gives Float, 5 and more gives Double; parseValue
		// uses the same thresholds, so defaults and parsed values share a type.
		if( this.getPrecision() <= 0 )
		{
			return Long.valueOf( 0 );
		}
		else if( this.getPrecision() <= 4 )
		{
			return Float.valueOf( 0f );
		}
		else
		{
			return Double.valueOf( 0 );
		}
	}

	/**
	 * Gets the maximum value allowed.
	 * 
	 * @return maximum value allowed
	 */
	public Long getMaximum()
	{
		// Neither limit is applied by parseValue or serializeValue.
		return attribMaximum;
	}

	/**
	 * Gets the minimum value allowed.
	 * 
	 * @return minimum value allowed
	 */
	public Long getMinimum()
	{
		return attribMinimum;
	}

	/**
	 * Gets the number format for this class.
	 * 
	 * @return number format
	 */
	public NumberFormat getNumberFormat()
	{
		NumberFormat format = null;
		if( this.isCurrencyUnit() )
		{
			// Currency ignores both precision and the formatted flag: always exactly two fraction
			// digits with the locale's default grouping, e.g. 1234.5 becomes "1,234.50" in an
			// English locale.
			format = NumberFormat.getNumberInstance();
			format.setMaximumFractionDigits( 2 );
			format.setMinimumFractionDigits( 2 );
		}
		else
		{
			int precision = getPrecision();
			// With precision below 1 the integer instance shows no fraction digits at all.
			format = precision < 1 ? NumberFormat.getIntegerInstance()
					: NumberFormat.getNumberInstance();
			format.setGroupingUsed( this.isFormatted() );
			if( precision > 0 )
			{
				// Minimum zero drops trailing zeros: with precision 2, 3.5 shows as "3.5" and
				// 3.456 as "3.46".
				format.setMaximumFractionDigits( precision );
				format.setMinimumFractionDigits( 0 );
			}
		}
		return format;
	}

	/**
	 * Gets number of visible digits after the comma. If zero, no decimal point
	 * is visible.
	 * 
	 * @return digits after comma
	 */
	public int getPrecision()
	{
		// A null precision counts as 0, i.e. integer handling.
		return attribPrecision != null ? attribPrecision.intValue() : 0;
	}

	/**
	 * Gets the measure unit of the attribute.
	 * 
	 * @return measure unit
	 */
	public String getUnit()
	{
		return attribUnit;
	}

	/**
	 * Attribute represents an <b>area</b> like square meter or acre.
	 * 
	 * @return <tt>true</tt>, if this is an area attribute
	 */
	public boolean isAreaUnit()
	{
		return UNIT_AREA.equalsIgnoreCase( this.getUnit() );
	}

	/**
	 * Attribute represents a <b>currency</b> value like EUR or USD.
	 * 
	 * @return <tt>true</tt>, if this is an currency attribute
	 */
	public boolean isCurrencyUnit()
	{
		return UNIT_CURRENCY.equalsIgnoreCase( this.getUnit() );
	}

	/**
	 * Attribute values should be formatted with group separators.
	 * 
	 * @return <tt>true</tt>, if the attribute values are formatted
	 */
	public boolean isFormatted()
	{
		// Null counts as formatted; only an explicit FALSE turns grouping off.
		return !Boolean.FALSE.equals( attribFormatted );
	}

	/**
	 * Attribute represents a <b>length</b> value like millimeters or miles.
	 * 
	 * @return <tt>true</tt>, if this is an length attribute
	 */
	public boolean isLengthUnit()
	{
		return UNIT_LENGTH.equalsIgnoreCase( this.getUnit() );
	}

	/**
	 * Attribute represents a <b>volume</b> value like liters or cubic meters.
	 * 
	 * @return <tt>true</tt>, if this is an volume attribute
	 */
	public boolean isVolumeUnit()
	{
		return UNIT_VOLUME.equalsIgnoreCase( this.getUnit() );
	}

	/**
	 * Parses the string to get the real value.
	 * 
	 * @param value string to parse
	 * @return created object
	 * @throws ParseException
	 */
	@Override
	public Object parseValue( String value ) throws ParseException
	{
		// Null, empty and whitespace-only input all give null.
		if( StringUtils.isBlank( value ) )
		{
			return null;
		}

		// decimal comma without any dot
		if( value.contains( "," ) && !value.contains( "." ) )
		{
			value = StringUtils.replace( value, ",", "." );
		}

		if( getPrecision() < 1 )
		{
			// Goes through Double and truncates toward zero: "2.9" gives 2. Non-numeric input
			// throws NumberFormatException, not ParseException.
			return Double.valueOf( value ).longValue();
		}
		else if( getPrecision() < 5 )
		{
			return Float.valueOf( value );
		}
		else
		{
			return Double.valueOf( value );
		}
	}

	/**
	 * Serializes the value as string.
	 * 
	 * @param value the object to write
	 * @return the value as string
	 */
	@Override
	public String serializeValue( Object value )
	{
		// Plain toString, so neither precision nor grouping applies: Double 1e7 gives "1.0E7",
		// which parseValue accepts again.
		return value != null ? value.toString() : "";
	}

}
