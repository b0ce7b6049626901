package com.jallalio.openestate.impl.attribs;

import com.jallalio.openestate.impl.OpenEstateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Implementation of a simple time attribute. It stores and reads values as
 * {@link Date} or {@link Calendar}.
 * 
 */
public class SimpleTimeAttrib extends SimpleAttrib
{

	/**
	 * Any other type value makes isDate, isTime and isDateTime all false, so parseValue returns
	 * null and serializeValue returns "".
	 */
	public static final int TYPE_DATE = 0;
	public static final int TYPE_TIME = 1;
	public static final int TYPE_DATETIME = 2;

	/**
	 * Style of the date and time (DATE, TIME or DATETIME).
	 */
	private final int attribType;

	/**
	 * Creates a new instance of an attribute.
	 * 
	 * @param name name of the attribute to create
	 * @param group name of the group, the attribute is assigned to
	 * @param type type of the date (DATE, TIME or DATETIME)
	 * @param aliases list of alternative names of the attribute
	 */
	public SimpleTimeAttrib( String name, String group, int type,
			String[] aliases )
	{
		super( name, group, false, aliases );
		this.attribType = type;
	}

	/**
	 * Gets a new instance of a default value.
	 * 
	 * @return default value
	 */
	@Override
	public Object getDefaultValue()
	{
		// Each call returns the current moment, so two defaults are generally not equal.
		return new Date();
	}

	/**
	 * Gets the type of the date (DATE, TIME or DATETIME).
	 * 
	 * @return type of the date
	 */
	public int getType()
	{
		return this.attribType;
	}

	/**
	 * The attribute stores a <strong>date</strong> which is represented in XSD
	 * with the <tt>xsd:date</tt> type. The smallest measurement unit is days.
	 * 
	 * @return {@code true} if the attribute stores a date
	 */
	public boolean isDate()
	{
		return getType() == TYPE_DATE;
	}

	/**
	 * The attribute stores a <strong>date</strong> which is represented in XSD
	 * with the <tt>xsd:datetime</tt> type. The smallest measurement unit is
	 * seconds.
	 * 
	 * @return {@code true} if the attribute stores a datetime
	 */
	public boolean isDateTime()
	{
		return getType() == TYPE_DATETIME;
	}

	/**
	 * The attribute stores a <strong>time</strong> which is represented in XSD
	 * with the <tt>xsd:time</tt> type. The smallest measurement unit is
	 * seconds.
	 * 
	 * @return {@code true} if the attribute stores a time frame
	 */
	public boolean isTime()
	{
		return getType() == TYPE_TIME;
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
		// Only null and "" are short-cut; whitespace-only input is passed to the parser.
		if( value == null || value.length() == 0 )
		{
			return null;
		}
		else if( this.isDate() )
		{
			return OpenEstateUtils.parseDate( value );
		}
		else if( this.isTime() )
		{
			return OpenEstateUtils.parseTime( value );
		}
		else if( this.isDateTime() )
		{
			return OpenEstateUtils.parseDateTime( value );
		}
		return null;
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
		Date date = null;
		// Only Date and Calendar are formatted; a Calendar's own time zone is lost because the
		// Date carries none, so the formatter's zone applies.
		if( value instanceof Date )
		{
			date = (Date) value;
		}
		else if( value instanceof Calendar )
		{
			date = ( (Calendar) value ).getTime();
		}
		else
		{
			// Strings and null give "", even a string parseValue would accept.
			return "";
		}

		if( this.isDate() )
		{
			return OpenEstateUtils.getXsdDateFormat().format( date );
		}
		else if( this.isTime() )
		{
			return OpenEstateUtils.getXsdTimeFormat().format( date );
		}
		else if( this.isDateTime() )
		{
			return OpenEstateUtils.getXsdDateTimeFormat().format( date );
		}
		return "";
	}

}
