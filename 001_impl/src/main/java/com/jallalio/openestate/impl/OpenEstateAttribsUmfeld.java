/*
 * Declares the names of the UMFELD attribute group and its option values, and registers one
 * attribute object per name with OpenEstateUtils. Both static methods name the same 31 attributes:
 * getValues returns them as a fresh array, and init builds one typed attribute for each and hands
 * it to OpenEstateUtils.registerAttrib. The constants have two roles. Some are attribute names
 * that appear in getValues and init. The rest are option values that appear only as literals
 * inside the enum arrays passed in init. Nothing is registered until init is called.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;

/**
 * All members are static, so the class is used only through its constants, getValues and init and
 * holds no per-instance state.
 */
public class OpenEstateAttribsUmfeld
{
	// definitions
        public static final String _GROUP = "UMFELD";
        /**
         * Attribute name of a multi-value enum registered in init. The four AUSBLICK_* constants
         * below are its option values, not attribute names, so they are absent from getValues.
         */
        public static final String AUSBLICK = "AUSBLICK";
        public static final String AUSBLICK_BERGBLICK = "BERGBLICK";
        public static final String AUSBLICK_FERNBLICK = "FERNBLICK";
        public static final String AUSBLICK_MEERBLICK = "MEERBLICK";
        public static final String AUSBLICK_SEEBLICK = "SEEBLICK";
        /**
         * Each DISTANZ_* constant here names a numeric attribute. All 23 of them are registered
         * with the same SimpleNumericAttrib arguments.
         */
        public static final String DISTANZ_AUTOBAHN = "DISTANZ_AUTOBAHN";
        public static final String DISTANZ_BHF = "DISTANZ_BHF";
        public static final String DISTANZ_BUS = "DISTANZ_BUS";
        public static final String DISTANZ_EINKAUF = "DISTANZ_EINKAUF";
        public static final String DISTANZ_FLUG = "DISTANZ_FLUG";
        public static final String DISTANZ_GASTRONOMIE = "DISTANZ_GASTRONOMIE";
        public static final String DISTANZ_GESAMTSCHULE = "DISTANZ_GESAMTSCHULE";
        public static final String DISTANZ_GRUNDSCHULE = "DISTANZ_GRUNDSCHULE";
        public static final String DISTANZ_GYMNASIUM = "DISTANZ_GYMNASIUM";
        public static final String DISTANZ_HAUPTSCHULE = "DISTANZ_HAUPTSCHULE";
        public static final String DISTANZ_HOCHSCHULE = "DISTANZ_HOCHSCHULE";
        public static final String DISTANZ_KITA = "DISTANZ_KITA";
        public static final String DISTANZ_MEER = "DISTANZ_MEER";
        public static final String DISTANZ_NAHBHF = "DISTANZ_NAHBHF";
        public static final String DISTANZ_NAHERHOHLUNG = "DISTANZ_NAHERHOHLUNG";
        public static final String DISTANZ_REALSCHULE = "DISTANZ_REALSCHULE";
        public static final String DISTANZ_SEE = "DISTANZ_SEE";
        public static final String DISTANZ_SKIGEBIET = "DISTANZ_SKIGEBIET";
        public static final String DISTANZ_SPORTANLAGEN = "DISTANZ_SPORTANLAGEN";
        public static final String DISTANZ_STRAND = "DISTANZ_STRAND";
        public static final String DISTANZ_UNIVERSITAET = "DISTANZ_UNIVERSITAET";
        public static final String DISTANZ_WANDERGEBIET = "DISTANZ_WANDERGEBIET";
        public static final String DISTANZ_ZENTRUM = "DISTANZ_ZENTRUM";
        /**
         * LAGE is a ComplexEnumAttrib whose options are the values of LAGE_HANGLAGE, LAGE_SEELAGE,
         * LAGE_UNVERBAUBAR and LAGE_WALDLAGE further down, even though those constants share the
         * LAGE_ prefix with real attribute names.
         */
        public static final String LAGE = "LAGE";
        /**
         * Attribute name whose value carries the prefix, unlike the LAGE_GEBIET_* options below,
         * which hold bare values such as DORFRAND.
         */
        public static final String LAGE_GEBIET = "LAGE_GEBIET";
        public static final String LAGE_GEBIET_DORFRAND = "DORFRAND";
        public static final String LAGE_GEBIET_DORFZENTRUM = "DORFZENTRUM";
        public static final String LAGE_GEBIET_GEMISCHT = "GEMISCHT";
        public static final String LAGE_GEBIET_GEWERBE = "GEWERBE";
        public static final String LAGE_GEBIET_INDUSTRIE = "INDUSTRIE";
        public static final String LAGE_GEBIET_LAENDLICH = "LAENDLICH";
        public static final String LAGE_GEBIET_NEBENZENTRUM = "NEBENZENTRUM";
        public static final String LAGE_GEBIET_NEUBAU = "NEUBAU";
        public static final String LAGE_GEBIET_ORTSLAGE = "ORTSLAGE";
        public static final String LAGE_GEBIET_SIEDLUNG = "SIEDLUNG";
        public static final String LAGE_GEBIET_STADTRAND = "STADTRAND";
        public static final String LAGE_GEBIET_STADTTEIL = "STADTTEIL";
        public static final String LAGE_GEBIET_STADTZENTRUM = "STADTZENTRUM";
        public static final String LAGE_GEBIET_WOHN = "WOHN";
        /**
         * Attribute name for a single-choice enum. LAGE_GEWERBE_* below are its eight option
         * values, some of which start with a digit.
         */
        public static final String LAGE_GEWERBE = "LAGE_GEWERBE";
        public static final String LAGE_GEWERBE_1A_LAGE = "1A_LAGE";
        public static final String LAGE_GEWERBE_1B_LAGE = "1B_LAGE";
        public static final String LAGE_GEWERBE_2A_LAGE = "2A_LAGE";
        public static final String LAGE_GEWERBE_2B_LAGE = "2B_LAGE";
        public static final String LAGE_GEWERBE_A_LAGE = "A_LAGE";
        public static final String LAGE_GEWERBE_B_LAGE = "B_LAGE";
        public static final String LAGE_GEWERBE_EINKAUFSZENTRUM = "EINKAUFSZENTRUM";
        public static final String LAGE_GEWERBE_FUSSGAENGERZONE = "FUSSGAENGERZONE";
        /**
         * From here to LAGE_WALDLAGE, every constant except LAGE_HOEHENMETER is an option value of
         * LAGE, not an attribute of its own.
         */
        public static final String LAGE_HANGLAGE = "HANGLAGE";
        /**
         * The only numeric attribute in the group registered with the "LENGTH" argument instead of
         * null.
         */
        public static final String LAGE_HOEHENMETER = "LAGE_HOEHENMETER";
        public static final String LAGE_SEELAGE = "SEELAGE";
        public static final String LAGE_UNVERBAUBAR = "UNVERBAUBAR";
        public static final String LAGE_WALDLAGE = "WALDLAGE";
        /**
         * Registered as a SimpleStringAttrib with 100 as its second argument, the only string
         * attribute in this group.
         */
        public static final String UMFELD_VON = "UMFELD_VON";
        /**
         * Attribute name of a multi-value enum whose options are the ZULIEFERUNG_* constants,
         * except ZULIEFERUNG_MOEGLICH.
         */
        public static final String ZULIEFERUNG = "ZULIEFERUNG";
        public static final String ZULIEFERUNG_DIREKT = "DIREKT";
        public static final String ZULIEFERUNG_GANZTAEGIG = "GANZTAEGIG";
        /**
         * Despite the ZULIEFERUNG_ prefix this is a separate boolean attribute name, listed in
         * getValues and registered in init, not an option of ZULIEFERUNG.
         */
        public static final String ZULIEFERUNG_MOEGLICH = "ZULIEFERUNG_MOEGLICH";
        public static final String ZULIEFERUNG_NICHT_DIREKT = "NICHT_DIREKT";
        public static final String ZULIEFERUNG_PKW_ZUFAHRT = "PKW_ZUFAHRT";
        public static final String ZULIEFERUNG_VON_HINTEN = "VON_HINTEN";
        public static final String ZULIEFERUNG_VON_VORN = "VON_VORN";
        public static final String ZULIEFERUNG_VORMITTAGS = "VORMITTAGS";

	/**
	 * Returns a list with all attribute names inside the group.
	 *
	 * @return the list with all attribute names
	 */
	public static final String[] getValues()
	{
		// A new array is built on each call, so callers may change it without affecting later
		// results. The order differs from the alphabetical registration order in init, so code
		// must not rely on both agreeing by position. Option constants such as AUSBLICK_BERGBLICK
		// are left out because they are values, not attributes.
		return new String[] { ZULIEFERUNG_MOEGLICH, ZULIEFERUNG, LAGE_GEBIET,
				LAGE_GEWERBE, UMFELD_VON, DISTANZ_BUS, DISTANZ_BHF,
				DISTANZ_NAHBHF, DISTANZ_FLUG, DISTANZ_AUTOBAHN, DISTANZ_ZENTRUM,
				DISTANZ_EINKAUF, DISTANZ_GASTRONOMIE, DISTANZ_KITA,
				DISTANZ_GRUNDSCHULE, DISTANZ_GESAMTSCHULE,
				DISTANZ_HAUPTSCHULE, DISTANZ_REALSCHULE, DISTANZ_GYMNASIUM,
				DISTANZ_HOCHSCHULE, DISTANZ_UNIVERSITAET, DISTANZ_MEER,
				DISTANZ_STRAND, DISTANZ_SEE, DISTANZ_NAHERHOHLUNG,
				DISTANZ_WANDERGEBIET, DISTANZ_SKIGEBIET, DISTANZ_SPORTANLAGEN,
				LAGE, AUSBLICK, LAGE_HOEHENMETER };
	}

	/**
	 * Initializes the definitions and registers all attributes.
	 */
	public static final void init()
	{
		// register the attributes of group UMFELD
		OpenEstateUtils.registerAttrib(new ComplexEnumAttrib(_GROUP, AUSBLICK,
				new String[] { "BERGBLICK", "FERNBLICK", "MEERBLICK", "SEEBLICK" },
				null));
		// Every DISTANZ_* attribute is registered with the arguments 2, null, null, null, true,
		// null. A change meant for all distances has to be repeated in each of the 23 calls.
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_AUTOBAHN,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_BHF,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_BUS,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_EINKAUF,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_FLUG,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_GASTRONOMIE,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_GESAMTSCHULE,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_GRUNDSCHULE,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_GYMNASIUM,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_HAUPTSCHULE,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_HOCHSCHULE,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_KITA,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_MEER,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_NAHBHF,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_NAHERHOHLUNG,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_REALSCHULE,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_SEE,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_SKIGEBIET,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_SPORTANLAGEN,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_STRAND,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_UNIVERSITAET,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_WANDERGEBIET,
				2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DISTANZ_ZENTRUM,
				2, null, null, null, true, null));
		// The option literals repeat the values of LAGE_HANGLAGE, LAGE_SEELAGE, LAGE_UNVERBAUBAR
		// and LAGE_WALDLAGE instead of referencing them, so a renamed constant needs the matching
		// literal changed too. The same holds for the AUSBLICK options above.
		OpenEstateUtils.registerAttrib(new ComplexEnumAttrib(_GROUP, LAGE,
				new String[] { "HANGLAGE", "SEELAGE", "UNVERBAUBAR", "WALDLAGE" },
				null));
		// SimpleEnumAttrib is used here, while AUSBLICK, LAGE and ZULIEFERUNG use
		// ComplexEnumAttrib. The 14 literals must stay equal to the LAGE_GEBIET_* constants.
		OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, LAGE_GEBIET,
				new String[] { "DORFRAND", "DORFZENTRUM", "GEMISCHT", "GEWERBE", "INDUSTRIE", "LAENDLICH", "NEBENZENTRUM", "NEUBAU", "ORTSLAGE", "SIEDLUNG", "STADTRAND", "STADTTEIL", "STADTZENTRUM", "WOHN" },
				null));
		// The eight literals mirror the LAGE_GEWERBE_* constants one for one and in the same
		// order.
		OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, LAGE_GEWERBE,
				new String[] { "1A_LAGE", "1B_LAGE", "2A_LAGE", "2B_LAGE", "A_LAGE", "B_LAGE", "EINKAUFSZENTRUM", "FUSSGAENGERZONE" },
				null));
		// Same argument pattern as the DISTANZ_* attributes except for "LENGTH" in the fourth
		// position.
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, LAGE_HOEHENMETER,
				2, null, null, "LENGTH", true, null));
		// The second argument is 100 here, where the numeric attributes pass 2 in the same
		// position.
		OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, UMFELD_VON,
				100, null));
		// The seven literals match the ZULIEFERUNG_* option constants. ZULIEFERUNG_MOEGLICH is
		// left out because it is registered separately below as its own attribute.
		OpenEstateUtils.registerAttrib(new ComplexEnumAttrib(_GROUP, ZULIEFERUNG,
				new String[] { "DIREKT", "GANZTAEGIG", "NICHT_DIREKT", "PKW_ZUFAHRT", "VON_HINTEN", "VON_VORN", "VORMITTAGS" },
				null));
		// Registered last, so the group is complete in OpenEstateUtils only after this call
		// returns. This is the only boolean attribute in the group.
		OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP,
				ZULIEFERUNG_MOEGLICH, null));
	}
}
