/*
 * Defines the column indexes of an exported estate record, from 0 to 14, covering identity, type,
 * action, status and address data. FIELDCOUNT gives the number of columns, so an array of that
 * size has one slot for each index.
 */
package com.jallalio.openestate.tool.agency;

public interface AgencyEstateExportFields
{
	/**
	 * Equals the highest index plus one, so it must grow along with any added index.
	 */
	public static final int FIELDCOUNT = 15;

	public static final int ESTATE_ID = 0;

	public static final int ESTATE_NR = 1;

	public static final int ESTATE_TITLE = 2;

	public static final int ESTATE_TYPE = 3;

	public static final int ESTATE_ACTION = 4;

	public static final int ESTATE_STATUS = 5;

	public static final int ESTATE_ADRESS_STREET = 6;

	public static final int ESTATE_ADRESS_STREETNR = 7;

	public static final int ESTATE_ADRESS_POSTALCODE = 8;

	public static final int ESTATE_ADRESS_CITY = 9;

	public static final int ESTATE_ADRESS_CITY_PART = 10;

	public static final int ESTATE_ADRESS_COUNTRY = 11;

	public static final int ESTATE_ADRESS_REGION = 12;

	public static final int ESTATE_ADRESS_LATITUDE = 13;

	public static final int ESTATE_ADRESS_LONGITUDE = 14;
}
