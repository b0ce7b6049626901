/*
 * Holds one length with its unit as an estate attribute, and gives static helpers that read it
 * back from an EstateImpl and store or remove it. Every read helper goes through get, which can
 * convert the stored value to another unit before it is returned as a LengthValue, a number type
 * or a formatted string. Writes go through the three-argument put, which replaces the stored
 * attribute with a newly created implementation or removes it. In XML the number is the element
 * text and the unit name sits in a Unit attribute: parseNode reads this form and writeNode
 * produces it.
 */
package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateConstant;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation for complex length attributes.
 */
public abstract class ComplexLengthAttrib extends ComplexAttrib<LengthValue>
{

	/*
	 * Static Variables
	 */

	private static final long serialVersionUID = 3007628100197533765L;
	private static final Logger LOGGER = LoggerFactory.getLogger( ComplexLengthAttrib.class );

	// known XML attributes
	private static final String XML_ATTRIB_UNIT = "Unit";

	/*
	 * Member Variables
	 */

	private LengthValue value = null;

	/*
	 * Methods & Functions
	 */

	public ComplexLengthAttrib( OpenEstateAttrib definition, String[] xmlNames )
	{
		super( definition, xmlNames );
	}

	@Override
	public LengthValue getDefaultValue()
	{
		// Default carries the M unit, the same unit that parseNode and writeNode assume when none
		// is given.
		return new LengthValue( BigDecimal.ZERO, LengthValue.Unit.M );
	}

	protected static LengthValue get( EstateImpl estateImpl, OpenEstateAttrib attributeDef )
	{
		return get( estateImpl, attributeDef, LengthValue.Unit.getBaseUnit() );
	}

	/**
	 * A missing attribute gives null. A null unit, or one equal to the stored unit, returns the
	 * stored LengthValue instance itself. Any other unit gives a new LengthValue built from
	 * LengthValue.convert. Any exception is logged and gives null, for example a
	 * ClassCastException when the attribute stored for attributeDef is not a ComplexLengthAttrib.
	 */
	protected static LengthValue get( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit )
	{
		final ComplexLengthAttrib attribute;
		final LengthValue result;

		try
		{
			// read atribute
			attribute = ( ComplexLengthAttrib ) estateImpl.getAttribute( attributeDef );
			if ( attribute == null ) return null;
			result = attribute.getValue();

			// read and convert value
			if ( ( unit == null ) || ( unit == result.getUnit() ) ) return result;
			return new LengthValue( LengthValue.convert( result, unit ), unit );
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't read attribute \"" + attributeDef + "\" as LengthValue!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
			return null;
		}
	}

	protected static BigDecimal getAsBigDecimal( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit )
	{
		final LengthValue value = get( estateImpl, attributeDef, unit );
		return ( value != null ) ? value.getValue() : null;
	}

	protected static BigInteger getAsBigInteger( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit )
	{
		final LengthValue value = get( estateImpl, attributeDef, unit );
		// BigDecimal.toBigInteger drops the fraction, so 12.75 in the requested unit becomes 12.
		return ( value != null ) ? value.getValue().toBigInteger() : null;
	}

	protected static Double getAsDouble( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit )
	{
		final LengthValue value = get( estateImpl, attributeDef, unit );
		return ( value != null ) ? Double.valueOf( value.doubleValue() ) : null;
	}

	protected static Float getAsFloat( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit )
	{
		final LengthValue value = get( estateImpl, attributeDef, unit );
		return ( value != null ) ? Float.valueOf( value.floatValue() ) : null;
	}

	protected static Integer getAsInteger( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit )
	{
		final LengthValue value = get( estateImpl, attributeDef, unit );
		return ( value != null ) ? Integer.valueOf( value.intValue() ) : null;
	}

	protected static Long getAsLong( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit )
	{
		final LengthValue value = get( estateImpl, attributeDef, unit );
		return ( value != null ) ? Long.valueOf( value.longValue() ) : null;
	}

	protected static String getAsString( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit )
	{
		return getAsString( estateImpl, attributeDef, unit, null );
	}

	/**
	 * Formats the converted value with the attribute stored for attributeDef. Returns null when
	 * either lookup finds nothing or an exception is logged.
	 */
	protected static String getAsString( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue.Unit unit, Locale locale )
	{
		try
		{
			final LengthValue value = get( estateImpl, attributeDef, unit );
			final AbstractAttribImpl attributeImpl = estateImpl.getAttribute( attributeDef );
			return ( ( value != null ) && ( attributeImpl != null ) ) ? attributeImpl.getFormattedValue( value, locale ) : null;
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't read attribute \"" + attributeDef + "\" as String!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
			return null;
		}
	}

	public final NumberFormat getFormat()
	{
		return getFormat( null );
	}

	/**
	 * Each call builds a new NumberFormat, so callers may change it. It allows at most two
	 * fraction digits and needs none, so under Locale.US 1234.567 gives 1,234.57 and 5.0 gives 5.
	 */
	public final NumberFormat getFormat( Locale locale )
	{
		if ( locale == null ) locale = Locale.getDefault();
		final NumberFormat format = NumberFormat.getNumberInstance( locale );
		format.setGroupingUsed( true );
		format.setMaximumFractionDigits( 2 );
		format.setMinimumFractionDigits( 0 );
		return format;
	}

	/**
	 * Joins the optional approximation prefix, the formatted number and the unit's written form
	 * with single spaces. A null value gives an empty string, and only the OpenEstateUtils flag
	 * decides whether the prefix appears.
	 */
	@Override
	public String getFormattedValue( LengthValue value, Locale locale, String pattern )
	{
		final StringBuilder buffer;

		// init
		if ( value == null ) return "";
		buffer = new StringBuilder();

		// approximation
		if ( OpenEstateUtils.isApproximatedAttributes() )
			buffer.append( OpenEstateConstant.APPROX.getTranslation( locale ) ).append( " " );

		// value
		buffer.append( getFormat( locale ).format( value.getValue() ) );

		// unit
		buffer.append( " " ).append( value.getUnit().write() );
		return buffer.toString();
	}

	@Override
	public LengthValue getValue()
	{
		return value;
	}

	/**
	 * The number is read with the default-locale format from getFormat(). The unit name is trimmed
	 * and upper-cased before valueOf, so "m" gives M. An unknown name is logged and gives null,
	 * and a missing Unit attribute falls back to M. Text that yields no number gives null even
	 * when the unit is valid.
	 */
	@Override
	protected LengthValue parseNode( Element element )
	{
		final Number valueNumber;
		final Node valueNode;
		final String valueUnitStr;
		final LengthValue.Unit valueUnit;

		// init
		if ( element == null ) return null;

		// value
		valueNumber = OpenEstateUtils.parseNumber( element.getStringValue(), getFormat() );
		valueNode = element.selectSingleNode( "@" + XML_ATTRIB_UNIT );
		valueUnitStr = StringUtils.trimToNull( ( valueNode != null ) ? valueNode.getStringValue() : null );

		// unit
		try
		{
			valueUnit = ( valueUnitStr != null )
					? LengthValue.Unit.valueOf( valueUnitStr.toUpperCase() )
					: LengthValue.Unit.M;
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't parse length unit \"" + valueUnitStr + "\"!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
			return null;
		}
		return ( valueNumber != null ) ? LengthValue.parse( valueNumber, valueUnit ) : null;
	}

	@Override
	public LengthValue parseValue( Object value )
	{
		return LengthValue.parse( value );
	}

	protected static void put( EstateImpl estateImpl, OpenEstateAttrib attributeDef, String value, LengthValue.Unit unit )
	{
		LengthValue data = null;
		if ( value != null ) data = LengthValue.parse( value, unit );
		put( estateImpl, attributeDef, data );
	}

	protected static void put( EstateImpl estateImpl, OpenEstateAttrib attributeDef, Number value, LengthValue.Unit unit )
	{
		LengthValue data = null;
		if ( value != null ) data = LengthValue.parse( value, unit );
		put( estateImpl, attributeDef, data );
	}

	/**
	 * Null data removes the attribute; otherwise a fresh implementation from
	 * attributeDef.createImpl() replaces whatever estateImpl held. Exceptions are logged and
	 * swallowed, so the caller cannot tell that nothing was stored.
	 */
	protected static void put( EstateImpl estateImpl, OpenEstateAttrib attributeDef, LengthValue data )
	{
		final ComplexLengthAttrib attribute;

		try
		{
			if ( data == null )
				estateImpl.removeAttribute( attributeDef );
			else
			{
				attribute = ( ComplexLengthAttrib ) attributeDef.createImpl();
				attribute.setValue( data );
				estateImpl.putAttribute( attribute );
			}
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't put length attribute \"" + attributeDef + "\"!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
		}
	}

	@Override
	public void setValue( LengthValue value )
	{
		this.value = value;
	}

	@Override
	protected void writeNode( Element element, LengthValue value )
	{
		// init
		if ( element == null ) return;
		// When there is no value or no number, the element gets neither text nor a Unit attribute.
		if ( value == null ) return;
		if ( value.getValue() == null ) return;

		// write
		try
		{
			// toPlainString avoids exponent notation, so a value held as 1E+3 is written as 1000.
			element.setText( value.getValue().toPlainString() );
			// The enum constant name round-trips through parseNode's upper-cased valueOf. A null
			// unit is written as M, matching the parse default.
			element.addAttribute( XML_ATTRIB_UNIT,
					( value.getUnit() != null ) ? value.getUnit().name() : LengthValue.Unit.M.name() );
		}
		catch ( Exception ex )
		{
			LOGGER.warn( "Can't write length attribute!" );
			LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
		}
	}

}
