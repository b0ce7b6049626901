/*
 * Reads a cp1252 text file with one region name per line and turns it into a geo hierarchy holding
 * one country, Italy, whose areas are those regions at region level. A command-line entry point
 * then writes that hierarchy as UTF-8 XML. Ids are SHA-1 hex digests: the country's comes from its
 * ISO code, and each area's from the country id, "-" and the trimmed line. Identical lines
 * therefore yield areas with identical ids. Blank lines are skipped.
 */
package com.jallalio.openestate.impl.wis_it;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WisItGeoBuilder {

	private static final Logger LOGGER = LoggerFactory.getLogger(WisItGeoBuilder.class);

	/**
	 * The country's ISO code comes from Locale.ITALY and is not null, so the returned geo holds
	 * that country even when the file has no regions, in which case its area list is empty.
	 */
	public GeoImpl build(File inputFile) throws IOException, NoSuchAlgorithmException {
		GeoImpl geo = new GeoImpl();
		geo.setBuildTime(new Date());
		geo.setName("wis_it");
		geo.setProvider("wohnen-in-suedtirol.it");
		
		LineNumberReader reader = null;
		try {
			// read text-file with one region per line
			reader = new LineNumberReader(new InputStreamReader(new FileInputStream(inputFile), Charset.forName("cp1252")));
			String line = reader.readLine();

			GeoCountryImpl country = new GeoCountryImpl();
			country.setIsoCode(Locale.ITALY.getCountry());
			country.setId(DigestUtils.sha1Hex(country.getIsoCode()));
			country.setName(Locale.ITALY.getDisplayCountry(Locale.ITALY));

			while (line != null) {
				line = line.trim();
				// Lines made only of whitespace become empty after trimming and are skipped
				// without creating an area.
				if (line.length() <= 0) {
					line = reader.readLine();
					continue;
				}

				GeoAreaImpl area = new GeoAreaImpl();
				area.setId(DigestUtils.sha1Hex(country.getId() + "-" + line));
				area.setName(line);
				area.setLevel(GeoAreaImpl.LEVEL_REGION);
				country.getAreas().add(area);
				line = reader.readLine();
			}
			
			// append GEO data to whole hierarchy
			if ((country != null) && (country.getIsoCode() != null)) {
				geo.getCountries().add(country);
			}
			
		} finally {
			// closeQuietly accepts a null reader, which covers the case where opening the input
			// stream throws before the assignment.
			IOUtils.closeQuietly(reader);
		}

		return geo;
	}

	public static void main(String[] args) {
		// check input arguments
		if (args.length <= 1) {
			System.out.println("no input- and output-file was provided!");
			System.exit(1);
		}
		
		// check input file
		File inputFile = new File(args[0]);
		if (!inputFile.isFile()) {
			System.out.println("input-file is invalid!");
			System.exit(1);
		}
		
		WisItGeoBuilder builder = new WisItGeoBuilder();
		GeoImpl geo = null;
		try {
			geo = builder.build(inputFile);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		// Exceptions from build are only printed, which leaves geo null, so this check is what
		// turns a failed build into exit status 1.
		if (geo == null) {
			System.exit(1);
		}

		// write XML file
		File outputFile = new File(args[1]);
		FileWriterWithEncoding writer = null;
		try {
			writer = new FileWriterWithEncoding(outputFile, "UTF-8");
			OpenEstateUtils.serializeToXML(geo, writer, true);
		} catch (Exception exc) {
			exc.printStackTrace();
		} finally {
			IOUtils.closeQuietly(writer);
		}
	}
}
