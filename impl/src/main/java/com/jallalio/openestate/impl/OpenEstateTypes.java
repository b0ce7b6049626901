package com.jallalio.openestate.impl;

/**
 * A list of all supported object types.
 */
public class OpenEstateTypes
{

	/** Object type. */
	public static final String ACKERBAU = "ACKERBAU";
	
	/** Object type. */
	public static final String APPARTMENTWOHNUNG = "APPARTMENTWOHNUNG";
	
	/** Object type. */
	public static final String ATELIERWOHNUNG = "ATELIERWOHNUNG";
	
	/** Object type. */
	public static final String AUSSENSTELLPLATZ = "AUSSENSTELLPLATZ";
	
	/** Object type. */
	public static final String AUSSIEDLERHOF = "AUSSIEDLERHOF";
	
	/** Object type. */
	public static final String AUSSTELLUNGSFLAECHE = "AUSSTELLUNGSFLAECHE";
	
	/** Object type. */
	public static final String BAR = "BAR";
	
	/** Object type. */
	public static final String BAUERNHAUS = "BAUERNHAUS";
	
	/** Object type. */
	public static final String BAUERNHOF = "BAUERNHOF";
	
	/** Object type. */
	public static final String BERGHUETTE = "BERGHUETTE";
	
	/** Object type. */
	public static final String BESONDERES_HAUS = "BESONDERES_HAUS";
	
	/** Object type. */
	public static final String BETREUTES_WOHNEN = "BETREUTES_WOHNEN";
	
	/** Object type. */
	public static final String BISTRO = "BISTRO";
	
	/** Object type. */
	public static final String BUERO = "BUERO";
	
	/** Object type. */
	public static final String BUEROETAGE = "BUEROETAGE";
	
	/** Object type. */
	public static final String BUEROFLAECHE = "BUEROFLAECHE";
	
	/** Object type. */
	public static final String BUEROHAUS = "BUEROHAUS";
	
	/** Object type. */
	public static final String BUEROZENTRUM = "BUEROZENTRUM";
	
	/** Object type. */
	public static final String BUERO_GESCHAEFTSHAUS = "BUERO_GESCHAEFTSHAUS";
	
	/** Object type. */
	public static final String BUERO_GESCHAEFTSLOKAL = "BUERO_GESCHAEFTSLOKAL";
	
	/** Object type. */
	public static final String BUERO_PRAXIS = "BUERO_PRAXIS";
	
	/** Object type. */
	public static final String BUNGALOW = "BUNGALOW";
	
	/** Object type. */
	public static final String BURG = "BURG";
	
	/** Object type. */
	public static final String CARPORT = "CARPORT";
	
	/** Object type. */
	public static final String CHALET = "CHALET";
	
	/** Object type. */
	public static final String DACHWOHNUNG = "DACHWOHNUNG";
	
	/** Object type. */
	public static final String DISKO = "DISKO";
	
	/** Object type. */
	public static final String DOPPELGARAGE = "DOPPELGARAGE";
	
	/** Object type. */
	public static final String DOPPELHAUS = "DOPPELHAUS";
	
	/** Object type. */
	public static final String DOPPELHAUSHAELFTE = "DOPPELHAUSHAELFTE";
	
	/** Object type. */
	public static final String DUPLEX = "DUPLEX";
	
	/** Object type. */
	public static final String EFH = "EFH";
	
	/** Object type. */
	public static final String EINKAUFSZENTRUM = "EINKAUFSZENTRUM";
	
	/** Object type. */
	public static final String EINZELHANDEL = "EINZELHANDEL";
	
	/** Object type. */
	public static final String EINZIMMERWOHNUNG = "EINZIMMERWOHNUNG";
	
	/** Object type. */
	public static final String ERDGESCHOSSWOHNUNG = "ERDGESCHOSSWOHNUNG";
	
	/** Object type. */
	public static final String ETAGENWOHNUNG = "ETAGENWOHNUNG";
	
	/** Object type. */
	public static final String FACHMARKT = "FACHMARKT";
	
	/** Object type. */
	public static final String FERIENHAUS = "FERIENHAUS";
	
	/** Object type. */
	public static final String FITNESSTUDIO = "FITNESSTUDIO";
	
	/** Object type. */
	public static final String FREIFLAECHE = "FREIFLAECHE";
	
	/** Object type. */
	public static final String FREIPLATZ = "FREIPLATZ";
	
	/** Object type. */
	public static final String FREIZEITGRUND = "FREIZEITGRUND";
	
	/** Object type. */
	public static final String FREIZEITHAUS = "FREIZEITHAUS";
	
	/** Object type. */
	public static final String FREIZEIT_SPORT = "FREIZEIT_SPORT";
	
	/** Object type. */
	public static final String FREMDENZIMMER = "FREMDENZIMMER";
	
	/** Object type. */
	public static final String GARAGE = "GARAGE";
	
	/** Object type. */
	public static final String GARTENBAU = "GARTENBAU";
	
	/** Object type. */
	public static final String GARTENGRUND = "GARTENGRUND";
	
	/** Object type. */
	public static final String GARTENHAUS = "GARTENHAUS";
	
	/** Object type. */
	public static final String GAST = "GAST";
	
	/** Object type. */
	public static final String GASTRONOMIE = "GASTRONOMIE";
	
	/** Object type. */
	public static final String GASTRONOMIE_MIT_WOHNUNG = "GASTRONOMIE_MIT_WOHNUNG";
	
	/** Object type. */
	public static final String GEMISCHTGRUND = "GEMISCHTGRUND";
	
	/** Object type. */
	public static final String GESCHAEFTSHAUS = "GESCHAEFTSHAUS";
	
	/** Object type. */
	public static final String GESCHAEFTSLOKAL = "GESCHAEFTSLOKAL";
	
	/** Object type. */
	public static final String GEWERBEGRUND = "GEWERBEGRUND";
	
	/** Object type. */
	public static final String GEWERBEZENTRUM = "GEWERBEZENTRUM";
	
	/** Object type. */
	public static final String HALLE_LAGER = "HALLE_LAGER";
	
	/** Object type. */
	public static final String HAUS = "HAUS";
	
	/** Object type. */
	public static final String HERRENHAUS = "HERRENHAUS";
	
	/** Object type. */
	public static final String HOCHPARTERRE = "HOCHPARTERRE";
	
	/** Object type. */
	public static final String HOCHREGALLAGER = "HOCHREGALLAGER";
	
	/** Object type. */
	public static final String HOSTEL = "HOSTEL";
	
	/** Object type. */
	public static final String HOTEL = "HOTEL";
	
	/** Object type. */
	public static final String INDUSTRIEANLAGE = "INDUSTRIEANLAGE";
	
	/** Object type. */
	public static final String INDUSTRIEGRUND = "INDUSTRIEGRUND";
	
	/** Object type. */
	public static final String INDUSTRIEHALLE = "INDUSTRIEHALLE";
	
	/** Object type. */
	public static final String INDUSTRIEHALLE_FREIFLAECHE = "INDUSTRIEHALLE_FREIFLAECHE";
	
	/** Object type. */
	public static final String JAGD_FORSTWIRTSCHAFT = "JAGD_FORSTWIRTSCHAFT";
	
	/** Object type. */
	public static final String JUGENDHERBERGE = "JUGENDHERBERGE";
	
	/** Object type. */
	public static final String KAUFHAUS = "KAUFHAUS";
	
	/** Object type. */
	public static final String KIOSK = "KIOSK";
	
	/** Object type. */
	public static final String KRANKENHAUS = "KRANKENHAUS";
	
	/** Object type. */
	public static final String KUEHLHAUS = "KUEHLHAUS";
	
	/** Object type. */
	public static final String KUEHLREGALLAGER = "KUEHLREGALLAGER";
	
	/** Object type. */
	public static final String LADEN = "LADEN";
	
	/** Object type. */
	public static final String LADENLOKAL = "LADENLOKAL";
	
	/** Object type. */
	public static final String LAGERFLAECHE = "LAGERFLAECHE";
	
	/** Object type. */
	public static final String LAGERHALLE = "LAGERHALLE";
	
	/** Object type. */
	public static final String LANDHAUS = "LANDHAUS";
	
	/** Object type. */
	public static final String LAND_FORSTGRUND = "LAND_FORSTGRUND";
	
	/** Object type. */
	public static final String LOFTWOHNUNG = "LOFTWOHNUNG";
	
	/** Object type. */
	public static final String MAIN_GEWERBE = "MAIN_GEWERBE";
	
	/** Object type. */
	public static final String MAIN_GRUND = "MAIN_GRUND";
	
	/** Object type. */
	public static final String MAIN_LANDWIRTSCHAFT = "MAIN_LANDWIRTSCHAFT";
	
	/** Object type. */
	public static final String MAIN_STELLPLATZ = "MAIN_STELLPLATZ";
	
	/** Object type. */
	public static final String MAIN_WOHNEN = "MAIN_WOHNEN";
	
	/** Object type. */
	public static final String MAISONETTWOHNUNG = "MAISONETTWOHNUNG";
	
	/** Object type. */
	public static final String MFH = "MFH";
	
	/** Object type. */
	public static final String MFH_GEWERBE = "MFH_GEWERBE";
	
	/** Object type. */
	public static final String MONTEURZIMMER = "MONTEURZIMMER";
	
	/** Object type. */
	public static final String PARKHAUS = "PARKHAUS";
	
	/** Object type. */
	public static final String PENSION = "PENSION";
	
	/** Object type. */
	public static final String PENTHOUSEWOHNUNG = "PENTHOUSEWOHNUNG";
	
	/** Object type. */
	public static final String PIZZERIA = "PIZZERIA";
	
	/** Object type. */
	public static final String PRAXIS = "PRAXIS";
	
	/** Object type. */
	public static final String PRAXISETAGE = "PRAXISETAGE";
	
	/** Object type. */
	public static final String PRAXISHAUS = "PRAXISHAUS";
	
	/** Object type. */
	public static final String PRODUKTION = "PRODUKTION";
	
	/** Object type. */
	public static final String PRODUKTIONSFLAECHE = "PRODUKTIONSFLAECHE";
	
	/** Object type. */
	public static final String REIHENECKHAUS = "REIHENECKHAUS";
	
	/** Object type. */
	public static final String REIHENENDHAUS = "REIHENENDHAUS";
	
	/** Object type. */
	public static final String REIHENHAUS = "REIHENHAUS";
	
	/** Object type. */
	public static final String REIHENMITTELHAUS = "REIHENMITTELHAUS";
	
	/** Object type. */
	public static final String REITERHOF = "REITERHOF";
	
	/** Object type. */
	public static final String RESTAURANT = "RESTAURANT";
	
	/** Object type. */
	public static final String RESTHOF = "RESTHOF";
	
	/** Object type. */
	public static final String ROHDACHBODEN = "ROHDACHBODEN";
	
	/** Object type. */
	public static final String SANATORIUM = "SANATORIUM";
	
	/** Object type. */
	public static final String SB_MARKT = "SB_MARKT";
	
	/** Object type. */
	public static final String SCHEUNEN = "SCHEUNEN";
	
	/** Object type. */
	public static final String SCHLOSS = "SCHLOSS";
	
	/** Object type. */
	public static final String SENIORENWG = "SENIORENWG";
	
	/** Object type. */
	public static final String SERVICECENTER = "SERVICECENTER";
	
	/** Object type. */
	public static final String SERVICEFLAECHE = "SERVICEFLAECHE";
	
	/** Object type. */
	public static final String SONDERNUTZUNG = "SONDERNUTZUNG";
	
	/** Object type. */
	public static final String SONNENSTUDIO = "SONNENSTUDIO";
	
	/** Object type. */
	public static final String SOUTERRAINWOHNUNG = "SOUTERRAINWOHNUNG";
	
	/** Object type. */
	public static final String SPEDITION = "SPEDITION";
	
	/** Object type. */
	public static final String SPORTANLAGE = "SPORTANLAGE";
	
	/** Object type. */
	public static final String STADTHAUS = "STADTHAUS";
	
	/** Object type. */
	public static final String STRANDHAUS = "STRANDHAUS";
	
	/** Object type. */
	public static final String STUDENTENWG = "STUDENTENWG";
	
	/** Object type. */
	public static final String STUDIOWOHNUNG = "STUDIOWOHNUNG";
	
	/** Object type. */
	public static final String TANKSTELLE = "TANKSTELLE";
	
	/** Object type. */
	public static final String TEICH_FISCHWIRTSCHAFT = "TEICH_FISCHWIRTSCHAFT";
	
	/** Object type. */
	public static final String TERRASSENWOHNUNG = "TERRASSENWOHNUNG";
	
	/** Object type. */
	public static final String TIEFGARAGE = "TIEFGARAGE";
	
	/** Object type. */
	public static final String VERBRAUCHERMARKT = "VERBRAUCHERMARKT";
	
	/** Object type. */
	public static final String VERGNUEGUNGSPARK = "VERGNUEGUNGSPARK";
	
	/** Object type. */
	public static final String VERKAUFSFLAECHE = "VERKAUFSFLAECHE";
	
	/** Object type. */
	public static final String VERKAUFSHALLE = "VERKAUFSHALLE";
	
	/** Object type. */
	public static final String VIEHWIRTSCHAFT = "VIEHWIRTSCHAFT";
	
	/** Object type. */
	public static final String VILLA = "VILLA";
	
	/** Object type. */
	public static final String WEINBAU = "WEINBAU";
	
	/** Object type. */
	public static final String WERKSTATT = "WERKSTATT";
	
	/** Object type. */
	public static final String WG = "WG";
	
	/** Object type. */
	public static final String WOHNANLAGE = "WOHNANLAGE";
	
	/** Object type. */
	public static final String WOHNANLAGE_FUER_SENIOREN = "WOHNANLAGE_FUER_SENIOREN";
	
	/** Object type. */
	public static final String WOHNGRUND = "WOHNGRUND";
	
	/** Object type. */
	public static final String WOHNUNG = "WOHNUNG";
	
	/** Object type. */
	public static final String WOHN_GESCHAEFTSHAUS = "WOHN_GESCHAEFTSHAUS";
	
	/** Object type. */
	public static final String ZFH = "ZFH";
	
	/** Object type. */
	public static final String ZIMMER = "ZIMMER";

	/**
	 * Returns all available object types.
	 * 
	 * @return All available object types.
	 */
	public static final String[] getValues()
	{
		// Builds a new array on each call, so callers may change it freely. The order is not
		// alphabetical. Each of the five MAIN_ entries starts a block, and the types after it up
		// to the next MAIN_ entry belong to that block. A constant declared above is only returned
		// if it is also listed here.
		return new String[]
		{ 
			MAIN_GEWERBE, 
			GASTRONOMIE, 
			WOHN_GESCHAEFTSHAUS, 
			BUEROZENTRUM, 
			HOCHREGALLAGER, 
			BUEROFLAECHE, 
			BUEROHAUS, 
			FITNESSTUDIO, 
			SPORTANLAGE, 
			JUGENDHERBERGE, 
			VERKAUFSFLAECHE, 
			SERVICECENTER, 
			KAUFHAUS, 
			LAGERHALLE, 
			LADENLOKAL, 
			RESTAURANT, 
			PRAXISHAUS, 
			WOHNANLAGE_FUER_SENIOREN, 
			BUERO, 
			TANKSTELLE, 
			BAR, 
			WERKSTATT, 
			SPEDITION, 
			EINZELHANDEL, 
			GESCHAEFTSHAUS, 
			KIOSK, 
			SB_MARKT, 
			DISKO, 
			KRANKENHAUS, 
			SONNENSTUDIO, 
			BUEROETAGE, 
			INDUSTRIEANLAGE, 
			PENSION, 
			WOHNANLAGE, 
			INDUSTRIEHALLE_FREIFLAECHE, 
			HOSTEL, 
			INDUSTRIEHALLE, 
			KUEHLHAUS, 
			VERBRAUCHERMARKT, 
			GASTRONOMIE_MIT_WOHNUNG, 
			PIZZERIA, 
			SANATORIUM, 
			GEWERBEZENTRUM, 
			GAST, 
			PRAXIS, 
			FREIFLAECHE, 
			VERGNUEGUNGSPARK, 
			LADEN, 
			SERVICEFLAECHE, 
			PRODUKTION, 
			HOTEL, 
			FREMDENZIMMER, 
			PRAXISETAGE, 
			HALLE_LAGER, 
			REITERHOF, 
			EINKAUFSZENTRUM, 
			BISTRO, 
			GESCHAEFTSLOKAL, 
			KUEHLREGALLAGER, 
			LAGERFLAECHE, 
			AUSSTELLUNGSFLAECHE, 
			VERKAUFSHALLE, 
			PRODUKTIONSFLAECHE, 
			FREIZEIT_SPORT, 
			BUERO_GESCHAEFTSLOKAL, 
			FACHMARKT, 
			BUERO_PRAXIS, 
			BUERO_GESCHAEFTSHAUS, 
			MAIN_GRUND, 
			LAND_FORSTGRUND, 
			GEWERBEGRUND, 
			SONDERNUTZUNG, 
			GARTENGRUND, 
			FREIZEITGRUND, 
			WOHNGRUND, 
			INDUSTRIEGRUND, 
			GEMISCHTGRUND, 
			MAIN_LANDWIRTSCHAFT, 
			GARTENBAU, 
			ACKERBAU, 
			AUSSIEDLERHOF, 
			RESTHOF, 
			WEINBAU, 
			VIEHWIRTSCHAFT, 
			JAGD_FORSTWIRTSCHAFT, 
			BAUERNHOF, 
			TEICH_FISCHWIRTSCHAFT, 
			SCHEUNEN, 
			MAIN_STELLPLATZ, 
			PARKHAUS, 
			DOPPELGARAGE, 
			DUPLEX, 
			FREIPLATZ, 
			GARAGE, 
			CARPORT, 
			AUSSENSTELLPLATZ, 
			TIEFGARAGE, 
			MAIN_WOHNEN, 
			BERGHUETTE, 
			REIHENMITTELHAUS, 
			MONTEURZIMMER, 
			VILLA, 
			ROHDACHBODEN, 
			LANDHAUS, 
			SCHLOSS, 
			ERDGESCHOSSWOHNUNG, 
			APPARTMENTWOHNUNG, 
			FERIENHAUS, 
			STUDIOWOHNUNG, 
			REIHENENDHAUS, 
			LOFTWOHNUNG, 
			FREIZEITHAUS, 
			WOHNUNG, 
			CHALET, 
			BUNGALOW, 
			SENIORENWG, 
			EFH, 
			HAUS, 
			DOPPELHAUS, 
			TERRASSENWOHNUNG, 
			MFH, 
			ETAGENWOHNUNG, 
			DOPPELHAUSHAELFTE, 
			BAUERNHAUS, 
			REIHENECKHAUS, 
			STADTHAUS, 
			HERRENHAUS, 
			DACHWOHNUNG, 
			STRANDHAUS, 
			BETREUTES_WOHNEN, 
			BURG, 
			MAISONETTWOHNUNG, 
			GARTENHAUS, 
			ZIMMER, 
			MFH_GEWERBE, 
			PENTHOUSEWOHNUNG, 
			STUDENTENWG, 
			WG, 
			BESONDERES_HAUS, 
			ATELIERWOHNUNG, 
			SOUTERRAINWOHNUNG, 
			EINZIMMERWOHNUNG, 
			HOCHPARTERRE, 
			ZFH, 
			REIHENHAUS };
	}

}
