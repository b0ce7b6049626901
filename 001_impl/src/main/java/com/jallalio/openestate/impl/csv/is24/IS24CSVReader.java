package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.csv.CSVReader;

import java.net.URL;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Implementation to parse a CSV file from
 * <a target="_blank" href="http://www.immobilienscout24.de">immobilienscout24.de</a>.
 */
public class IS24CSVReader extends CSVReader
{
	/** Reference to the logging facility */
	private static final Logger LOGGER = Logger.getLogger(IS24CSVReader.class);

	/**
	 * Creates a new instance of this class.
	 */
	public IS24CSVReader()
	{
		super();
	}

	/**
	 * Creates a new instance of this class.
	 * 
	 * @param language the language that is used to read multi-lingual fields
	 */
	public IS24CSVReader(Locale language)
	{
		this();
		this.setOpenEstateLanguage(language);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCharset()
	{
		// IS24 CSV files are read as Windows-1252 text, so umlauts in German values decode
		// correctly only with this charset.
		return "CP1252";
	}

	/**
	 * Parses a date value from the given values.
	 * 
	 * @param columnIndex the index of the date column (starts with ZERO)
	 * @param values the line values
	 * @return the parsed date or NULL
	 */
	public Date parseDate(int columnIndex, String[] values)
	{
		// A negative index or a row shorter than the index yields null instead of an array
		// exception, so optional trailing columns may be missing.
		if (columnIndex >= 0 && values.length > columnIndex)
		{
			try
			{
				String buffer = StringUtils.trimToNull(values[columnIndex]);
				// Blank cells yield null without a parse attempt; only non-blank text that fails
				// to parse is logged.
				return (buffer != null ? IS24CSVSchema.getCsvDateFormat().parse(buffer) : null);
			}
			catch (Exception ex)
			{
				LOGGER.warn("could not parse date: " + ex.getLocalizedMessage());
				return null;
			}
		}
		return null;
	}

	/**
	 * Parses a value that represents an estate file or link attachment.
	 * 
	 * @param urlIndex the index of the file/link column (starts with ZERO)
	 * @param extIndex the index of the extension column (starts with ZERO)
	 * @param typeIndex the index of the file-type column (starts with ZERO)
	 * @param urlIndex2 an unused column index
	 * @param titleIndex the index of the caption column (starts with ZERO)
	 * @param values the line values
	 * @return the estate attachment or NULL
	 */
	public EstateAttachmentImpl parseEstateAttachment(int urlIndex, int extIndex, int typeIndex, int urlIndex2,
			int titleIndex, String[] values)
	{
		// read file path
		String buffer = getString(urlIndex, values, "").trim();
		// A row without a file path or link gives no attachment, whatever the other columns hold.
		if (StringUtils.isBlank(buffer)) { return null; }
		// get file-extension
		String ext = getString(extIndex, values, "").trim();
		// get attachment-type
		String fileType = getString(typeIndex, values);
		// process attachment
		String attCaption = getString(titleIndex, values);
		EstateAttachmentImpl out = null;
		// Only types "B", "GB" and "L" (any case) produce an attachment; any other type yields
		// null below.
		if ("B".equalsIgnoreCase(fileType) || "GB".equalsIgnoreCase(fileType))
		{
			// image
			out = new EstateAttachmentImpl();
			out.setFile(buffer);
			if ("GB".equalsIgnoreCase(fileType))
			{
				out.setType("IMAGE_GROUNDPLAN");
			}
			else
			{
				out.setType("IMAGE");
			}
		}
		else if ("L".equalsIgnoreCase(fileType))
		{
			// url
			try
			{
				if (!buffer.toLowerCase().startsWith("http:") && !buffer.toLowerCase().startsWith("https:"))
				{
					buffer = "http://" + buffer;
				}
				out = new EstateAttachmentImpl();
				out.setFile(new URL(buffer.trim()));
			}
			catch (Exception ex)
			{
				LOGGER.warn("invalid attachment-url: '" + buffer + "'");
				LOGGER.warn("> " + ex.getLocalizedMessage());
				return null;
			}
		}
		if (out == null) { return null; }
		// The caption is stored under the reader's configured language.
		out.setTitle(attCaption != null ? attCaption.trim() : null, getOpenEstateLanguage());
		// process attachment mime-type
		if (".AVI".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/x-msvideo");
		}
		else if (".BMP".equalsIgnoreCase(ext))
		{
			out.setMimeType("image/bmp");
		}
		else if (".GIF".equalsIgnoreCase(ext))
		{
			out.setMimeType("image/gif");
		}
		else if (".JPG".equalsIgnoreCase(ext))
		{
			out.setMimeType("image/jpeg");
		}
		else if (".MOV".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/quicktime");
		}
		else if (".MP4".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/mp4");
		}
		else if (".MPE".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/mpeg");
		}
		else if (".MPEG".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/mpeg");
		}
		else if (".MPG".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/mpeg");
		}
		else if (".PDF".equalsIgnoreCase(ext))
		{
			out.setMimeType("application/pdf");
		}
		else if (".PNG".equalsIgnoreCase(ext))
		{
			out.setMimeType("image/png");
		}
		else if (".QT".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/quicktime");
		}
		else if (".QTL".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/quicktime");
		}
		else if (".RM".equalsIgnoreCase(ext))
		{
			out.setMimeType("application/vnd.rn-realmedia");
		}
		else if (".RV".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/vnd.rn-realvideo");
		}
		else if (".WMV".equalsIgnoreCase(ext))
		{
			out.setMimeType("video/x-ms-wmv");
		}
		return out;
	}

	/**
	 * Parses a boolean value (J or N) from the given line.
	 * 
	 * @param columnIndex the index of the column to parse (starts with ZERO)
	 * @param values the line values
	 * @return the defined value (true = J, false = N, NULL = none)
	 */
	public Boolean parseYerOrNo(int columnIndex, String[] values)
	{
		// Only an upper-case 'J' or 'N' counts; lower case, other letters, empty or missing cells
		// give null.
		if (columnIndex >= 0 && values.length > columnIndex)
		{
			char value = getChar(columnIndex, values);
			if (value == 'J') { return true; }
			if (value == 'N') { return false; }
			return null;
		}
		return null;
	}

	/**
	 * Reads estate object values from the given line.
	 * 
	 * @param schema the CSV-specific schema that needs to be applied
	 * @param values the line values
	 * @param out the object that stores all read values
	 * @return TRUE means that estate data was read, FALSE means that the estate needs to be ignored
	 */
	protected boolean readEstate(IS24CSVSchema schema, String[] values, EstateImpl out)
	{
		// Always returns true, so callers never skip an estate on this path; overriding classes
		// can return false to drop a row.
		schema.readEstate(this, values, out);
		return true;
	}

	/**
	 * Reads the values for field <tt>AUSSTATTUNG.AUSSTATTUNG_ART</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_EINFACH definition of an "EINFACH" amenity
	 * @param VALUE_GEHOBEN definition of an "GEHOBEN" amenity
	 * @param VALUE_LUXUS definition of an "LUXUS" amenity
	 * @param VALUE_NORMAL definition of an "NORMAL" amenity
	 */
	protected void readEstateAusstattung(String[] values, EstateImpl out, int CSV_KEY, int VALUE_NEWBUILD,
			int VALUE_EINFACH, int VALUE_GEHOBEN, int VALUE_LUXUS, int VALUE_NORMAL)
	{
		// A missing or empty cell falls back to the given default, which matches none of the
		// mapped codes unless the caller passes one; unmatched codes set nothing.
		int value = getInt(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_EINFACH)
		{
			putEstateValue("AUSSTATTUNG", "AUSSTATTUNG_ART", "EINFACH", out);
		}
		else if (value == VALUE_GEHOBEN)
		{
			putEstateValue("AUSSTATTUNG", "AUSSTATTUNG_ART", "GEHOBEN", out);
		}
		else if (value == VALUE_LUXUS)
		{
			putEstateValue("AUSSTATTUNG", "AUSSTATTUNG_ART", "LUXUS", out);
		}
		else if (value == VALUE_NORMAL)
		{
			putEstateValue("AUSSTATTUNG", "AUSSTATTUNG_ART", "NORMAL", out);
		}
	}

	/**
	 * Reads the values for field <tt>ZUSTAND.BAUPHASE</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_INPLANIUNG definition of an "INPLANIUNG" amenity
	 * @param VALUE_IMBAU definition of an "IMBAU" amenity
	 * @param VALUE_ABGESCHLOSSEN definition of an "ABGESCHLOSSEN" amenity
	 */
	protected void readEstateBauphase(String[] values, EstateImpl out, int CSV_KEY, int VALUE_NEWBUILD,
			int VALUE_INPLANIUNG, int VALUE_IMBAU, int VALUE_ABGESCHLOSSEN)
	{
		int value = getInt(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_INPLANIUNG)
		{
			putEstateValue("ZUSTAND", "BAUPHASE", "IN_PLANUNG", out);
		}
		else if (value == VALUE_IMBAU)
		{
			putEstateValue("ZUSTAND", "BAUPHASE", "IM_BAU", out);
		}
		else if (value == VALUE_ABGESCHLOSSEN)
		{
			putEstateValue("ZUSTAND", "BAUPHASE", "ABGESCHLOSSEN", out);
		}
	}

	/**
	 * Reads the values for field <tt>VERWALTUNG.BEBAUBAR_NACH</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_AUSSENGEBIET definition of an "AUSSENGEBIET" amenity
	 * @param VALUE_BEBAUUNGSPLAN definition of an "BEBAUUNGSPLAN" amenity
	 * @param VALUE_NACHBARBEBAUUNG definition of an "NACHBARBEBAUUNG" amenity
	 */
	protected void readEstateBebaubarNach(String[] values, EstateImpl out, int CSV_KEY, char VALUE_NEWBUILD,
			char VALUE_AUSSENGEBIET, char VALUE_BEBAUUNGSPLAN, char VALUE_NACHBARBEBAUUNG)
	{
		// Codes here are single characters rather than numbers; unmatched characters leave the
		// field unset.
		char value = getChar(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_AUSSENGEBIET)
		{
			putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", "AUSSENGEBIET", out);
		}
		else if (value == VALUE_BEBAUUNGSPLAN)
		{
			putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", "BEBAUUNGSPLAN", out);
		}
		else if (value == VALUE_NACHBARBEBAUUNG)
		{
			putEstateValue("VERWALTUNG", "BEBAUBAR_NACH", "NACHBARBEBAUUNG", out);
		}
	}

	/**
	 * Reads the values for field <tt>AUSSTATTUNG.BEFEUERUNG</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_ERDWAERME definition of an "ERDWAERME" amenity
	 * @param VALUE_FERNWAERME definition of an "FERNWAERME" amenity
	 * @param VALUE_GAS definition of an "GAS" amenity
	 * @param VALUE_KOHLE definition of an "KOHLE" amenity
	 * @param VALUE_OEL definition of an "OEL" amenity
	 * @param VALUE_ALTERNATIV definition of an "ALTERNATIV" amenity
	 * @param VALUE_SOLAR definition of an "SOLAR" amenity
	 * @param VALUE_ELEKTRO definition of an "ELEKTRO" amenity
	 */
	protected void readEstateBefeuerung(String[] values, EstateImpl out, int CSV_KEY, int VALUE_ERDWAERME,
			int VALUE_FERNWAERME, int VALUE_GAS, int VALUE_KOHLE, int VALUE_OEL, int VALUE_ALTERNATIV,
			int VALUE_SOLAR, int VALUE_ELEKTRO)
	{
		// This column may list several codes separated by ';', e.g. "3;7" sets two firing types;
		// blank pieces are skipped.
		String[] biz = getString(CSV_KEY, values, "").split(";");
		for (String chunk : biz)
		{
			chunk = StringUtils.trimToNull(chunk);
			if (chunk != null)
			{
				try
				{
					// A non-numeric piece is logged and skipped while the remaining pieces are
					// still read.
					int value = Integer.valueOf(chunk.trim());

					if (VALUE_ERDWAERME == value)
					{
						putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "ERDWAERME", out);
					}
					else if (VALUE_FERNWAERME == value)
					{
						putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "FERNWAERME", out);
					}
					else if (VALUE_GAS == value)
					{
						putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "GAS", out);
					}
					else if (VALUE_KOHLE == value)
					{
						putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "KOHLE", out);
					}
					else if (VALUE_OEL == value)
					{
						putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "OEL", out);
					}
					else if (VALUE_ALTERNATIV == value)
					{
						putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "ALTERNATIV", out);
					}
					else if (VALUE_SOLAR == value)
					{
						putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "SOLAR", out);
					}
					else if (VALUE_ELEKTRO == value)
					{
						putEstateValue("AUSSTATTUNG", "BEFEUERUNG", "ELEKTRO", out);
					}
				}
				catch (Exception ex)
				{
					LOGGER.warn("befeuerung konnte nicht gelesen werden: " + ex.getLocalizedMessage());
				}
			}
		}
	}

	/**
	 * Reads the values for field <tt>AUSSTATTUNG.BODENBELAG</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_BETON definition of an "BETON" amenity
	 * @param VALUE_EPOXIDHARZ definition of an "EPOXIDHARZ" amenity
	 * @param VALUE_FLIESEN definition of an "FLIESEN" amenity
	 * @param VALUE_LAMINAT definition of an "LAMINAT" amenity
	 * @param VALUE_NACHWUNSCH definition of an "NACHWUNSCH" amenity
	 * @param VALUE_AUSNAHME definition of an "AUSNAHME" amenity (not mapped)
	 * @param VALUE_PARKETT definition of an "PARKETT" amenity
	 * @param VALUE_PVC definition of an "PVC" amenity
	 * @param VALUE_STEIN definition of an "STEIN" amenity
	 * @param VALUE_TEPPICH definition of an "TEPPICH" amenity
	 * @param VALUE_ANTISTAT definition of an "ANTISTAT" amenity
	 * @param VALUE_TEPPICH2 another definition of an "TEPPICH" amenity
	 */
	protected void readEstateBodenbelag(String[] values, EstateImpl out, int CSV_KEY, int VALUE_NEWBUILD,
			int VALUE_BETON, int VALUE_EPOXIDHARZ, int VALUE_FLIESEN, int VALUE_LAMINAT, int VALUE_NACHWUNSCH,
			int VALUE_AUSNAHME, int VALUE_PARKETT, int VALUE_PVC, int VALUE_STEIN, int VALUE_TEPPICH,
			int VALUE_ANTISTAT, int VALUE_TEPPICH2)
	{
		int value = getInt(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_BETON)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "BETON", out);
		}
		else if (value == VALUE_EPOXIDHARZ)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "EPOXIDHARZ", out);
		}
		else if (value == VALUE_FLIESEN)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "FLIESEN", out);
		}
		else if (value == VALUE_LAMINAT)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "LAMINAT", out);
		}
		else if (value == VALUE_NACHWUNSCH)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "NACH_WUNSCH", out);
		}
		else if (value == VALUE_PARKETT)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "PARKETT", out);
		}
		else if (value == VALUE_PVC)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "PVC", out);
		}
		else if (value == VALUE_STEIN)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "STEIN", out);
		}
		else if (value == VALUE_TEPPICH)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "TEPPICH", out);
		}
		else if (value == VALUE_ANTISTAT)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "TEPPICH_ANTISTAT", out);
		}
		else if (value == VALUE_TEPPICH2)
		{
			putEstateValue("AUSSTATTUNG", "BODENBELAG", "TEPPICH", out);
		}
	}

	/**
	 * Reads the values for field <tt>ENERGIEPASS</tt>.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY_BEDART reference to the column in the CSV file with the energy certificate type
	 * @param VALUE_DEFAULT default type, that is used if the column provides no value
	 * @param VALUE_BEDARF amenity that represents an energy certificate of type "BEDARF"
	 * @param VALUE_VERBRAUCH amenity that represents an energy certificate of type "VERBRAUCH"
	 * @param CSV_KEY_VALUE reference to the column in the CSV file with the digit certificate value
	 * @param CSV_KEY_WARMWASSER reference to the column in the CSV file with the water utility value
	 */
	protected void readEstateEnergiepass(String[] values, EstateImpl out, int CSV_KEY_BEDART, int VALUE_DEFAULT,
			int VALUE_BEDARF, int VALUE_VERBRAUCH, int CSV_KEY_VALUE, int CSV_KEY_WARMWASSER)
	{
		int bedart = getInt(CSV_KEY_BEDART, values, VALUE_DEFAULT);
		Float value = getFloat(CSV_KEY_VALUE, values);
		boolean valid = false;
		// A certificate counts only when both a numeric value and a known type are present;
		// otherwise just VORHANDEN=false is written.
		if (value != null && bedart == VALUE_BEDARF)
		{
			valid = true;
			putEstateValue("ENERGIEPASS", "ART", "BEDARF", out);
			putEstateValue("ENERGIEPASS", "BEDARF_GESAMT", value, out);
		}
		else if (value != null && bedart == VALUE_VERBRAUCH)
		{
			valid = true;
			putEstateValue("ENERGIEPASS", "ART", "VERBRAUCH", out);
			putEstateValue("ENERGIEPASS", "VERBRAUCH_GESAMT", value, out);
			// The hot-water flag only applies to consumption certificates and may be null when the
			// cell is not 'J' or 'N'.
			putEstateValue("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", parseYerOrNo(CSV_KEY_WARMWASSER, values),
					out);
		}
		// VORHANDEN is always written, true or false, so the field is set even for rows without
		// certificate data.
		putEstateValue("ENERGIEPASS", "VORHANDEN", valid, out);
		// The class depends on the address country, so it is only derived when an address was
		// already read into the estate.
		if (valid && out.getAdress() != null)
		{
			putEstateValue("ENERGIEPASS", "KLASSE", OpenEstateUtils.getEnergyCertificateClass(value, out.getAdress()
				.getCountry()), out);
		}
	}

	/**
	 * Reads the values for field <tt>ZUSTAND.ERSCHLIESSUNG</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_VOLLERSCHLOSSEN definition of an "VOLLERSCHLOSSEN" amenity
	 * @param VALUE_TEILERSCHLOSSEN definition of an "TEILERSCHLOSSEN" amenity
	 * @param VALUE_UNERSCHLOSSEN definition of an "UNERSCHLOSSEN" amenity
	 */
	protected void readEstateErschliessung(String[] values, EstateImpl out, int CSV_KEY, char VALUE_NEWBUILD,
			char VALUE_VOLLERSCHLOSSEN, char VALUE_TEILERSCHLOSSEN, char VALUE_UNERSCHLOSSEN)
	{
		char value = getChar(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_VOLLERSCHLOSSEN)
		{
			putEstateValue("ZUSTAND", "ERSCHLIESSUNG", "VOLLERSCHLOSSEN", out);
		}
		else if (value == VALUE_TEILERSCHLOSSEN)
		{
			putEstateValue("ZUSTAND", "ERSCHLIESSUNG", "TEILERSCHLOSSEN", out);
		}
		else if (value == VALUE_UNERSCHLOSSEN)
		{
			putEstateValue("ZUSTAND", "ERSCHLIESSUNG", "UNERSCHLOSSEN", out);
		}
	}

	/**
	 * Reads the values for field <tt>VERWALTUNG.GESCHLECHT</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_FRAU definition of an "FRAU" amenity
	 * @param VALUE_MANN definition of an "MANN" amenity
	 */
	protected void readEstateGeschlecht(String[] values, EstateImpl out, int CSV_KEY, int VALUE_NEWBUILD,
			int VALUE_FRAU, int VALUE_MANN)
	{
		int value = getInt(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_FRAU)
		{
			putEstateValue("VERWALTUNG", "GESCHLECHT", "FRAU", out);
		}
		else if (value == VALUE_MANN)
		{
			putEstateValue("VERWALTUNG", "GESCHLECHT", "MANN", out);
		}
	}

	/**
	 * Reads the values for field <tt>VERWALTUNG.HAUSTIERE</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_JA definition of an "JA" amenity
	 * @param VALUE_NEIN definition of an "NEIN" amenity
	 * @param VALUE_VEREINBARUNG definition of an "VEREINBARUNG" amenity
	 */
	protected void readEstateHaustiere(String[] values, EstateImpl out, int CSV_KEY, char VALUE_JA, char VALUE_NEIN,
			char VALUE_VEREINBARUNG)
	{
		// '-' is used as default for a missing cell, so a caller passing '-' as a code would match
		// empty cells.
		char value = getChar(CSV_KEY, values, '-');
		if (value == VALUE_JA)
		{
			putEstateValue("VERWALTUNG", "HAUSTIERE", "JA", out);
		}
		else if (value == VALUE_NEIN)
		{
			putEstateValue("VERWALTUNG", "HAUSTIERE", "NEIN", out);
		}
		else if (value == VALUE_VEREINBARUNG)
		{
			putEstateValue("VERWALTUNG", "HAUSTIERE", "VEREINBARUNG", out);
		}
	}

	/**
	 * Reads the values for field <tt>AUSSTATTUNG.HEIZUNGSART</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_ETAGE definition of an "ETAGE" amenity
	 * @param VALUE_OFEN definition of an "OFEN" amenity
	 * @param VALUE_ZENTRAL definition of an "ZENTRAL" amenity
	 */
	protected void readEstateHeizungsart(String[] values, EstateImpl out, int CSV_KEY, int VALUE_NEWBUILD,
			int VALUE_ETAGE, int VALUE_OFEN, int VALUE_ZENTRAL)
	{
		int value = getInt(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_ETAGE)
		{
			putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "ETAGE", out);
		}
		else if (value == VALUE_OFEN)
		{
			putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "OFEN", out);
		}
		else if (value == VALUE_ZENTRAL)
		{
			putEstateValue("AUSSTATTUNG", "HEIZUNGSART", "ZENTRAL", out);
		}
	}

	/**
	 * Reads the values for field <tt>AUSSTATTUNG.UNTERKELLERT</tt>.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenity
	 */
	protected void readEstateKeller(String[] values, EstateImpl out, int CSV_KEY)
	{
		Boolean value = parseYerOrNo(CSV_KEY, values);
		// Null from a missing or unclear cell leaves the field unset rather than writing NEIN.
		if (Boolean.TRUE.equals(value))
		{
			putEstateValue("AUSSTATTUNG", "UNTERKELLERT", "JA", out);
		}
		else if (Boolean.FALSE.equals(value))
		{
			putEstateValue("AUSSTATTUNG", "UNTERKELLERT", "NEIN", out);
		}
	}

	/**
	 * Reads the values for field <tt>PREISE.MIETE_PRO</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_TAG definition of an "TAG" amenity
	 * @param VALUE_WOCHE definition of an "WOCHE" amenity
	 * @param VALUE_MONAT definition of an "MONAT" amenity
	 */
	protected void readEstateMietePro(String[] values, EstateImpl out, int CSV_KEY, char VALUE_TAG, char VALUE_WOCHE,
			char VALUE_MONAT)
	{
		// Same '-' default as for pets: empty cells match only if '-' is passed as a code.
		char value = getChar(CSV_KEY, values, '-');
		if (value == VALUE_TAG)
		{
			putEstateValue("PREISE", "MIETE_PRO", "TAG", out);
		}
		else if (value == VALUE_WOCHE)
		{
			putEstateValue("PREISE", "MIETE_PRO", "WOCHE", out);
		}
		else if (value == VALUE_MONAT)
		{
			putEstateValue("PREISE", "MIETE_PRO", "MONAT", out);
		}
	}

	/**
	 * Reads the values for field <tt>AUSSTATTUNG.MOEBLIERT</tt>.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenity
	 */
	protected void readEstateMoebliert(String[] values, EstateImpl out, int CSV_KEY)
	{
		// Only explicit 'J' or 'N' set the field; anything else leaves it unset.
		Boolean value = parseYerOrNo(CSV_KEY, values);
		if (Boolean.TRUE.equals(value))
		{
			putEstateValue("AUSSTATTUNG", "MOEBLIERT", "JA", out);
		}
		else if (Boolean.FALSE.equals(value))
		{
			putEstateValue("AUSSTATTUNG", "MOEBLIERT", "NEIN", out);
		}
	}

	/**
	 * Reads the values for field <tt>VERWALTUNG.NICHTRAUCHER</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_EGAL definition of an "EGAL" amenity
	 * @param VALUE_JA definition of an "JA" amenity
	 */
	protected void readEstateRaucher(String[] values, EstateImpl out, int CSV_KEY, int VALUE_NEWBUILD, int VALUE_EGAL,
			int VALUE_JA)
	{
		// Only the EGAL and JA codes are mapped; a "no" code has no branch and sets nothing.
		int value = getInt(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_EGAL)
		{
			putEstateValue("VERWALTUNG", "NICHTRAUCHER", "EGAL", out);
		}
		else if (value == VALUE_JA)
		{
			putEstateValue("VERWALTUNG", "NICHTRAUCHER", "JA", out);
		}
	}

	/**
	 * Reads the values for {@code FLAECHEN.STELLPLATZART}.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_STELLPLATZ definition of an "STELLPLATZ" amenity
	 * @param VALUE_AUSSEN definition of an "AUSSEN" amenity
	 * @param VALUE_CARPORT definition of an "CARPORT" amenity
	 * @param VALUE_GARAGE definition of an "GARAGE" amenity
	 * @param VALUE_PARKHAUS definition of an "PARKHAUS" amenity
	 * @param VALUE_TIEFGARAGE definition of an "TIEFGARAGE" amenity
	 */
	protected void readEstateStellplatz(String[] values, EstateImpl out, int CSV_KEY, char VALUE_NEWBUILD,
			char VALUE_STELLPLATZ, char VALUE_AUSSEN, char VALUE_CARPORT, char VALUE_GARAGE, char VALUE_PARKHAUS,
			char VALUE_TIEFGARAGE)
	{
		char value = getChar(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_STELLPLATZ)
		{
			putEstateValue("FLAECHEN", "STELLPLATZART", "STELLPLATZ", out);
		}
		else if (value == VALUE_AUSSEN)
		{
			putEstateValue("FLAECHEN", "STELLPLATZART", "AUSSEN", out);
		}
		else if (value == VALUE_CARPORT)
		{
			putEstateValue("FLAECHEN", "STELLPLATZART", "CARPORT", out);
		}
		else if (value == VALUE_GARAGE)
		{
			putEstateValue("FLAECHEN", "STELLPLATZART", "GARAGE", out);
		}
		else if (value == VALUE_PARKHAUS)
		{
			putEstateValue("FLAECHEN", "STELLPLATZART", "PARKHAUS", out);
		}
		else if (value == VALUE_TIEFGARAGE)
		{
			putEstateValue("FLAECHEN", "STELLPLATZART", "TIEFGARAGE", out);
		}
	}

	/**
	 * Reads the values for {@code UMFELD.ZULIEFERUNG}.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_DIREKT definition of an "DIREKT" amenity
	 * @param VALUE_GANZTAEGIG definition of an "GANZTAEGIG" amenity
	 * @param VALUE_NICHTDIREKT definition of an "NICHTDIREKT" amenity
	 * @param VALUE_PKWZUFAHRT definition of an "PKWZUFAHRT" amenity
	 * @param VALUE_VONHINTEN definition of an "VONHINTEN" amenity
	 * @param VALUE_VONVORN definition of an "VONVORN" amenity
	 * @param VALUE_VORMITTAGS definition of an "VORMITTAGS" amenity
	 */
	protected void readEstateZulieferung(String[] values, EstateImpl out, int CSV_KEY, int VALUE_NEWBUILD,
			int VALUE_DIREKT, int VALUE_GANZTAEGIG, int VALUE_NICHTDIREKT, int VALUE_PKWZUFAHRT, int VALUE_VONHINTEN,
			int VALUE_VONVORN, int VALUE_VORMITTAGS)
	{
		int value = getInt(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_DIREKT)
		{
			putEstateValue("UMFELD", "ZULIEFERUNG", "DIREKT", out);
		}
		else if (value == VALUE_GANZTAEGIG)
		{
			putEstateValue("UMFELD", "ZULIEFERUNG", "GANZTAEGIG", out);
		}
		else if (value == VALUE_NICHTDIREKT)
		{
			putEstateValue("UMFELD", "ZULIEFERUNG", "NICHT_DIREKT", out);
		}
		else if (value == VALUE_PKWZUFAHRT)
		{
			putEstateValue("UMFELD", "ZULIEFERUNG", "PKW_ZUFAHRT", out);
		}
		else if (value == VALUE_VONHINTEN)
		{
			putEstateValue("UMFELD", "ZULIEFERUNG", "VON_HINTEN", out);
		}
		else if (value == VALUE_VONVORN)
		{
			putEstateValue("UMFELD", "ZULIEFERUNG", "VON_VORN", out);
		}
		else if (value == VALUE_VORMITTAGS)
		{
			putEstateValue("UMFELD", "ZULIEFERUNG", "VORMITTAGS", out);
		}
	}

	/**
	 * Reads the values for field <tt>ZUSTAND.ZUSTAND</tt>.
	 * <p>
	 * <strong>Note:</strong> Determines the flagged amenities with help of the given definitions.
	 * 
	 * @param values values from the current line
	 * @param out destination object that stores the read values
	 * @param CSV_KEY reference to the column in the CSV file with the included amenities
	 * @param VALUE_NEWBUILD default value, that is used if the column provides no value
	 * @param VALUE_ABRISSOBJEKT definition of an "ABRISSOBJEKT" amenity
	 * @param VALUE_ERSTBEZUG definition of an "ERSTBEZUG" amenity
	 * @param VALUE_ERSTBEZUG_NACH_SANIERUNG definition of an "ERSTBEZUG_NACH_SANIERUNG" amenity
	 * @param VALUE_GEPFLEGT definition of an "GEPFLEGT" amenity
	 * @param VALUE_MODERNISIERT definition of an "MODERNISIERT" amenity
	 * @param VALUE_NACH_VEREINBARUNG definition of an "NACH_VEREINBARUNG" amenity
	 * @param VALUE_NEUWERTIG definition of an "NEUWERTIG" amenity
	 * @param VALUE_SANIERT_TEIL definition of an "SANIERT_TEIL" amenity
	 * @param VALUE_SANIERT_VOLL definition of an "SANIERT_VOLL" amenity
	 * @param VALUE_VOLLSANIERUNGSBEDARF definition of an "VOLLSANIERUNGSBEDARF" amenity
	 * @param VALUE_VOLLSANIERT definition of an "VOLLSANIERT" amenity
	 */
	protected void readEstateZustand(String[] values, EstateImpl out, int CSV_KEY, int VALUE_NEWBUILD,
			int VALUE_ABRISSOBJEKT, int VALUE_ERSTBEZUG, int VALUE_ERSTBEZUG_NACH_SANIERUNG, int VALUE_GEPFLEGT,
			int VALUE_MODERNISIERT, int VALUE_NACH_VEREINBARUNG, int VALUE_NEUWERTIG, int VALUE_SANIERT_TEIL,
			int VALUE_SANIERT_VOLL, int VALUE_VOLLSANIERUNGSBEDARF, int VALUE_VOLLSANIERT)
	{
		int value = getInt(CSV_KEY, values, VALUE_NEWBUILD);
		if (value == VALUE_ABRISSOBJEKT)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "ABRISSOBJEKT", out);
		}
		else if (value == VALUE_ERSTBEZUG)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "ERSTBEZUG", out);
		}
		else if (value == VALUE_ERSTBEZUG_NACH_SANIERUNG)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "ERSTBEZUG_NACH_SANIERUNG", out);
		}
		else if (value == VALUE_GEPFLEGT)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "GEPFLEGT", out);
		}
		else if (value == VALUE_MODERNISIERT)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "MODERNISIERT", out);
		}
		else if (value == VALUE_NACH_VEREINBARUNG)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "NACH_VEREINBARUNG", out);
		}
		else if (value == VALUE_NEUWERTIG)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "NEUWERTIG", out);
		}
		else if (value == VALUE_SANIERT_TEIL)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "RENOVIERUNGSBEDARF_TEIL", out);
		}
		else if (value == VALUE_SANIERT_VOLL)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "SANIERT_VOLL", out);
		}
		else if (value == VALUE_VOLLSANIERUNGSBEDARF)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "RENOVIERUNGSBEDARF_VOLL", out);
		}
		else if (value == VALUE_VOLLSANIERT)
		{
			putEstateValue("ZUSTAND", "ZUSTAND", "RENOVIERT_VOLL", out);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void readLine(final String LINE, SerializableXmlElement out)
	{
		// Blank lines are skipped silently, so trailing or empty lines in the file neither fail
		// nor add an agency, contact or estate.
		if (StringUtils.isBlank(LINE)) { return; }

		// validate destination-type
		if (!(out instanceof TransferImpl) && !(out instanceof AgencyImpl))
		{
			throw new IllegalArgumentException("invalid destination-class!");
		}

		// split line into values
		String[] values = new String[182];
		// The array is sized to 182 columns before the schema fills it; loadSchema picks the
		// schema from the line and writes the split values into this same array, so its length
		// bounds every column index the schema may read.
		IS24CSVSchema schema = IS24CSVSchema.loadSchema(LINE, values);
		if (schema == null) { throw new NullPointerException("no csv-schema found!"); }
		// The array was created just above, so this check only fires if that allocation is
		// removed; it is the schema check above that reports lines no schema matches.
		if (values == null) { throw new NullPointerException("no csv-values found!"); }

		// read values
		if (out instanceof TransferImpl)
		{
			this.readLineValues(schema, values, (TransferImpl) out);
		}
		else if (out instanceof AgencyImpl)
		{
			this.readLineValues(schema, values, (AgencyImpl) out);
		}
	}

	/**
	 * Unlike the transfer variant, an agency cannot queue deletions: rows with action 'D' are only
	 * logged and dropped here.
	 */
	protected void readLineValues(IS24CSVSchema schema, String[] values, AgencyImpl out)
	{
		// determine supported action
		char action = getChar(0, values);
		if (action == 'N')
		{
			// ignore
			LOGGER.info("ignoriere CSV-Zeile");
			return;
		}
		else if (action == 'D')
		{
			// ignore
			LOGGER.info("ignoriere CSV-Zeile mit Löschung");
			return;
		}
		// The agent is filled in place from every row, so values from later rows overwrite those
		// from earlier ones.
		if (out.getAgent() == null) { throw new NullPointerException("no agent defined in agency!"); }
		schema.readAgent(this, values, out.getAgent());

		AgentContactImpl contact = this.createEmptyContact();
		schema.readAgentContact(this, values, contact);
		// Same numbering as the transfer variant: with 0 contacts stored this yields
		// "NewContact.1".
		contact.setId("NewContact." + (out.getContacts().size() + 1));
		out.getContacts().put(contact.getId(), contact);

		EstateImpl estate = this.createEmptyEstate();
		if (!this.readEstate(schema, values, estate)) { return; }
		// Estates are keyed by this generated id, so the next number comes from the current map
		// size.
		estate.setId("NewEstate." + (out.getEstates().size() + 1));
		out.getEstates().put(estate.getId(), estate);
	}

	protected void readLineValues(IS24CSVSchema schema, String[] values, TransferImpl out)
	{
		// get agent reference
		AgentImpl apr = new AgentImpl();
		schema.readAgent(this, values, apr);
		String anbieterId = StringUtils.trimToNull(apr.getId());
		// When the row gives no agent id, all such rows share the fallback id "Agency.0" and end
		// up in one agency.
		if (anbieterId == null)
		{
			LOGGER.warn("Anbieter-ID konnte nicht ermittelt werden!");
			anbieterId = "Agency.0";
			apr.setId(anbieterId);
		}

		// determine related agency
		for (TransferAgencyImpl agency : out.getAgencies())
		{
			if (anbieterId.equalsIgnoreCase(agency.getAgent().getId()))
			{
				this.readLineValues(schema, values, agency);
				return;
			}
		}

		// attach agency
		TransferAgencyImpl agency = new TransferAgencyImpl();
		agency.setAgent(apr);
		this.readLineValues(schema, values, agency);
		out.getAgencies().add(agency);
	}

	protected void readLineValues(IS24CSVSchema schema, String[] values, TransferAgencyImpl out)
	{
		if (out.getAgent() == null) { throw new NullPointerException("no agent defined in agency!"); }

		// determine supported action
		char action = getChar(0, values);
		if (action == 'N')
		{
			// ignore
			LOGGER.info("ignoriere CSV-Zeile");
			return;
		}
		else if (action == 'D')
		{
			// For a deletion line the full estate is read only to obtain its id; nothing else from
			// the row is kept, and no contact is created.
			EstateImpl estate = this.createEmptyEstate();
			schema.readEstate(this, values, estate);
			String idToRemove = StringUtils.trimToNull(estate.getId());
			// A deletion row without an object id aborts the whole read with an exception instead
			// of being skipped, so one bad row stops the import.
			if (idToRemove == null) { throw new IllegalArgumentException("keine objekt-id zur löschung angegeben!"); }
			out.getEstateIdsToRemove().add(idToRemove);
			return;
		}

		// The contact is stored before the estate is read, so even if readEstate rejected the
		// estate the contact would remain in the agency.
		AgentContactImpl contact = this.createEmptyContact();
		schema.readAgentContact(this, values, contact);
		// Ids count up from the current map size, e.g. with 2 contacts stored the next one is
		// "NewContact.3"; this only stays unique while entries are never removed from the map.
		contact.setId("NewContact." + (out.getContacts().size() + 1));
		out.getContacts().put(contact.getId(), contact);

		EstateImpl estate = this.createEmptyEstate();
		if (!this.readEstate(schema, values, estate)) { return; }
		// The number follows the size of the save list, so the first estate becomes "NewEstate.1".
		estate.setId("NewEstate." + (out.getEstatesToSave().size() + 1));
		// Links the saved estate to the contact created from the same row.
		estate.setContactId(contact.getId());
		out.getEstatesToSave().add(estate);
	}
}
