/*
 * Maps each kyero property-type text to an openestate type name, with a writable flag. KyeroReader
 * compares xmlValue case-insensitively with the feed's type texts and then calls getType for the
 * matching constant. Several texts map to the same name, e.g. apartment, duplex and triplex all
 * map to WOHNUNG, so reading is many-to-one.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;

import org.apache.log4j.Logger;

/**
 * Testing/Defining class for supported import/export-types.
 */
public enum KyeroType
{

	/**
	 * Arguments are the kyero text, the openestate type name and the writable flag. Some names are
	 * main categories such as MAIN_GRUND rather than specific types.
	 */
	APARTMENT("apartment","WOHNUNG",true),
	APARTMENT_DUPLEX("duplex","WOHNUNG",false),
	APARTMENT_PENTHOUSE("penthouse","PENTHOUSEWOHNUNG",true),
	APARTMENT_STUDIO("studio","STUDIOWOHNUNG",true),
	APARTMENT_TRIPLEX("triplex","WOHNUNG",false),
	
	VILLA("villa","VILLA",true),
	VILLA_BUNGALOW("bungalow","BUNGALOW",true),
	
	TOWN_HOUSE("town house","HAUS",true),
	TOWN_HOUSE_TERRACED("terraced house","REIHENHAUS",true),
	TOWN_HOUSE_VILLAGE("village house","STADTHAUS",false),
	
	COUNTRY_HOUSE("country house","LANDHAUS",true),
	COUNTRY_HOUSE_FARM("farm","BAUERNHOF",true),
	COUNTRY_HOUSE_FARM_HOUSE("farmhouse","BAUERNHAUS",true),
	COUNTRY_HOUSE_CORTIJO("cortijo","LANDHAUS",false),
	COUNTRY_HOUSE_FINCA("finca","GARTENHAUS",true),
	
	LAND("land","MAIN_GRUND",true),
	LAND_RUIN("ruin","MAIN_GRUND",false),
	
	CAVE_HOUSE("cave house","MAIN_WOHNEN",false),
	
	GARAGE("garage","GARAGE",true),
	GARAGE_PARKING_SPACE("parking space","MAIN_STELLPLATZ",true),
	
	COMMERCIAL_PROPERTY("commercial property","MAIN_GEWERBE",true),
	
	WOODEN_HOME("wooden home","MAIN_WOHNEN",false),
	WOODEN_HOME_MOBILE("mobile home","MAIN_WOHNEN",false),
	WOODEN_HOME_CHALET("wooden chalet","MAIN_WOHNEN",false);
	
	private static final Logger LOGGER=Logger.getLogger(KyeroType.class);
	
	private final String xmlValue;
	private final String typeName;
	private final boolean writable;
	
	private KyeroType(String xmlValue,String typeName,boolean writable)
	{
		this.xmlValue=xmlValue;
		this.typeName=typeName;
		this.writable=writable;
	}
	
	/**
	 * Creates a new OpenEstateType on every call. On OpenEstateException it logs and returns null,
	 * which the reader treats as no match.
	 */
	public OpenEstateType getType()
	{
		try
		{
			return OpenEstateType.newInstance(typeName);
		}
		catch (OpenEstateException ex)
		{
			LOGGER.warn("Can't load estate type from '"+name()+"'!");
			LOGGER.warn("> "+ex.getLocalizedMessage(),ex);
			return null;
		}
	}

	public String getTypeName()
	{
		return typeName;
	}

	public String getXmlValue()
	{
		return xmlValue;
	}

	/**
	 * Returns the flag given to the constructor; KyeroReader does not consult it.
	 */
	public boolean isWritable()
	{
		return writable;
	}
	
}
