/*
 * Reads a pipe-separated region list and turns it into a GeoImpl of countries with flat REGION
 * areas, which main then writes out as XML. build reads the file line by line and groups
 * consecutive lines with the same country code into one country, which is added to the result when
 * the code changes and once more at end of input. Countries whose code can't be converted to an
 * ISO-2 code are dropped together with all their lines. main takes the input and output paths and
 * exits with status 1 on a bad argument or a failed build.
 */
package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Converts the differently formatted ImmobilienScout24 geo-data into
 * OpenEstate's XML file-format.
 */
public class IS24GeoBuilder {

    private static final Logger LOGGER = Logger.getLogger(IS24GeoBuilder.class);

    /**
     * Converts the provided is24-geo-file into an OpenEstate-geo-file.
     */
    public GeoImpl build(File is24geo) throws IOException, NoSuchAlgorithmException {
        GeoImpl geo = new GeoImpl();
        geo.setBuildTime(new Date());
        geo.setName("is24");
        geo.setProvider("ImmobilienScout24.de");
        // Country being filled; it lives across loop iterations because one country spans many
        // consecutive lines.
        GeoCountryImpl countryForTmp;
        GeoAreaImpl areaForTmp;

        // parse is24-geo-file and build a geo-file from it
        LineNumberReader reader = null;
        try {
            // The input is decoded as cp1252 whatever the platform default charset is.
            reader = new LineNumberReader(new InputStreamReader(
                    new FileInputStream(is24geo), Charset.forName("cp1252")));
            String line = reader.readLine();
            countryForTmp = null;
            while (line != null) {
                // ignore first line with headers
                if (reader.getLineNumber() <= 1) {
                    line = reader.readLine();
                    continue;
                }
                // ignore empty lines
                if (line.trim().length() <= 0) {
                    line = reader.readLine();
                    continue;
                }
                // ignore invalid lines
                String[] cols = line.split("\\|");
                if (cols.length != 3) {
                    line = reader.readLine();
                    continue;
                }
                // Columns are, in order, country name, provider country code and area name, each
                // trimmed of surrounding spaces.
                String countryName = cols[0].trim();
                String countryCode = cols[1].trim();
                String areaName = cols[2].trim();

                // start a new country, if the country code changes
                if ((countryForTmp == null)
                        || !countryForTmp.getProviderId().equals(countryCode)) {
                    // store the previous country
                    if ((countryForTmp != null)
                            && (countryForTmp.getIsoCode() != null)) {
                        geo.getCountries().add(countryForTmp);
                    }

                    countryForTmp = new GeoCountryImpl();
                    countryForTmp.setProviderId(countryCode);
                    countryForTmp.setName(countryName);

                    String convertedCode = OpenEstateUtils
                            .convertToIso2Country(countryCode);
                    if (convertedCode != null) {
                        countryForTmp.setIsoCode(convertedCode);
                        // The country id is the hash of its ISO code, and the area ids below are
                        // derived from it.
                        countryForTmp.setId(OpenEstateUtils.hash(countryForTmp.getIsoCode()));
                    } else {
                        LOGGER
                                .warn("WARN: Can't convert '" + countryCode + "' ("
                                        + countryName + ") to an ISO-2 country code!");
                        // A null ISO code marks the country as unsupported; the check below then
                        // skips all its lines until the code changes.
                        countryForTmp.setId(null);
                        countryForTmp.setIsoCode(null);
                    }
                }
                // ignore unsupported countries
                if (countryForTmp.getIsoCode() == null) {
                    line = reader.readLine();
                    continue;
                }
                // add new area
                areaForTmp = new GeoAreaImpl();
                // The area id hashes country id, a dash and the area name, so equal area names in
                // different countries get different ids.
                areaForTmp.setId(OpenEstateUtils.hash(countryForTmp.getId() + "-" + areaName));
                areaForTmp.setName(areaName);
                areaForTmp.setLevel("REGION");
                countryForTmp.getAreas().add(areaForTmp);

                line = reader.readLine();
            }
            // The last country has no later code change, so it is added here after the loop.
            if ((countryForTmp != null)
                    && (countryForTmp.getIsoCode() != null))
                geo.getCountries().add(countryForTmp);
        } finally {
            // Closing in finally also releases the file when parsing throws.
            if (reader != null)
                reader.close();
        }

        return geo;
    }

    /**
     * Main-function of this class.
     */
    public static void main(String[] args) {
        // Needs at least two arguments, the input file and then the output file; further arguments
        // are ignored.
        if (args.length <= 1) {
            System.out.println("no input- and output-file was provided!");
            System.exit(1);
        }
        File is24geo = new File(args[0]);
        if (!is24geo.isFile()) {
            System.out.println("input-file is invalid!");
            System.exit(1);
        }

        IS24GeoBuilder builder = new IS24GeoBuilder();
        GeoImpl geo = null;
        try {
            geo = builder.build(is24geo);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }

        File geoFile = new File(args[1]);
        FileWriter writer = null;
        try {
            writer = new FileWriter(geoFile);
            OpenEstateUtils.serializeToXML(geo, writer, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) writer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
