package com.jallalio.openestate.impl.kyero;

import com.jallalio.openestate.impl.OpenEstateType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Definition of valid estate types in XML documents of Kyero.
 *
 * @see OpenEstateType
 *
 */
public enum KyeroType
{
  /**
   * Lookup is by case-insensitive match on the XML value, in declaration order. Several XML values
   * may map to one OpenEstate type. Each XML value should stay unique, since the first match wins.
   */
  APARTMENT("apartment", OpenEstateType.RESIDENCE, true),
  APARTMENT_DUPLEX("duplex", OpenEstateType.RESIDENCE, false),
  APARTMENT_PENTHOUSE("penthouse", OpenEstateType.PENTHOUSE_APARTMENT, true),
  APARTMENT_STUDIO("studio", OpenEstateType.STUDIO, true),
  /**
   * Entries that are not writable are accepted on import only. They share their OpenEstate type
   * with a writable entry, or have no other Kyero value, so export presumably uses the writable
   * one.
   */
  APARTMENT_TRIPLEX("triplex", OpenEstateType.RESIDENCE, false),
  VILLA("villa", OpenEstateType.VILLA, true),
  VILLE("ville", OpenEstateType.VILLA, false),
  VILLA_BUNGALOW("bungalow", OpenEstateType.BUNGALOW, true),
  TOWN_HOUSE("town house", OpenEstateType.HOUSE, true),
  TOWN_HOUSE_TERRACED("terraced house", OpenEstateType.TERRACED_HOUSE, true),
  TOWN_HOUSE_VILLAGE("village house", OpenEstateType.TOWN_HOUSE, false),
  COUNTRY_HOUSE("country house", OpenEstateType.COUNTRY_HOUSE, true),
  COUNTRY_HOUSE_FARM("farm", OpenEstateType.FARM, true),
  COUNTRY_HOUSE_FARM_HOUSE("farmhouse", OpenEstateType.FARMHOUSE, true),
  COUNTRY_HOUSE_CORTIJO("cortijo", OpenEstateType.COUNTRY_HOUSE, false),
  COUNTRY_HOUSE_FINCA("finca", OpenEstateType.SUMMER_HOUSE, true),
  /**
   * LAND and LAND_RUIN map to the general piece-of-land category. That makes the reader put the
   * built area into UsableArea.
   */
  LAND("land", OpenEstateType.GENERAL_PIECE_OF_LAND, true),
  LAND_RUIN("ruin", OpenEstateType.GENERAL_PIECE_OF_LAND, false),
  CAVE_HOUSE("cave house", OpenEstateType.GENERAL_RESIDENCE, false),
  GARAGE("garage", OpenEstateType.GARAGE, true),
  GARAGE_PARKING_SPACE("parking space", OpenEstateType.PARKING_SPACE, true),
  /**
   * Both spellings are accepted on import, but only "commercial property" is writable.
   */
  COMERCIAL("comercial", OpenEstateType.GENERAL_COMMERCIAL, false),
  COMMERCIAL("commercial", OpenEstateType.GENERAL_COMMERCIAL, false),
  COMMERCIAL_PROPERTY("commercial property", OpenEstateType.GENERAL_COMMERCIAL, true),
  SEMI("semi", OpenEstateType.SEMIDETACHED_HOUSE, false),
  ATTACHED("attached", OpenEstateType.HOUSE, false),
  DETACHED("detached", OpenEstateType.HOUSE, false),
  QUAD("quad", OpenEstateType.HOUSE, false),
  WOODEN_HOME("wooden home", OpenEstateType.GENERAL_RESIDENCE, false),
  WOODEN_HOME_MOBILE("mobile home", OpenEstateType.GENERAL_RESIDENCE, false),
  WOODEN_HOME_CHALET("wooden chalet", OpenEstateType.GENERAL_RESIDENCE, false);

  private final static Logger LOGGER = LoggerFactory.getLogger(KyeroType.class);

  /** Mapped value in Kyero XML files. */
  private final String xmlValue;

  /** Mapped OpenEstate type definition. */
  private final OpenEstateType type;

  /** Is this relation writable for OpenEstate-XML export? */
  private final boolean writable;

  /**
   * A null type would make the reader skip this entry and try the name and translation fallback
   * instead.
   */
  private KyeroType(String xmlValue, OpenEstateType type, boolean writable)
  {
    this.xmlValue = xmlValue;
    this.type = type;
    this.writable = writable;
  }

  /**
   * Gets the matching OpenEstate type.
   *
   * @return the matching OpenEstate type
   */
  public OpenEstateType getType()
  {
    return this.type;
  }

  /**
   * Gets the value of the matching type in Kyero XML files.
   *
   * @return the value of the matching type in Kyero XML files
   */
  public String getXmlValue()
  {
    return this.xmlValue;
  }

  /**
   * Flags this relation as writable for OpenEstate-XML export.
   *
   * @return {@code true} if it's writable
   */
  public boolean isWritable()
  {
    return this.writable;
  }

}
