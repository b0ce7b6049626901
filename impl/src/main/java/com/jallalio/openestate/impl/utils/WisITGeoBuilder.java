/*
 * Reads a cp1252 text file with one region name per line and turns it into a GeoImpl holding a
 * single Italian country whose areas are those names. The build method creates the GeoImpl, fills
 * one GeoCountryImpl with areas line by line, and attaches the country at the end. The main method
 * wraps build as a command-line tool that takes an input path and an output path and writes the
 * result as XML through OpenEstateUtils.serializeToXML.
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
import java.util.Locale;

public class WisITGeoBuilder
{

    /**
     * Throws IOException on any read failure; the reader is still closed by the finally block.
     */
    public GeoImpl build(File inputFile)
            throws IOException, NoSuchAlgorithmException
    {
        final GeoImpl geo = new GeoImpl();
        geo.setBuildTime(new Date());
        geo.setName("wis_it");
        geo.setProvider("wohnen-in-suedtirol.it");

        LineNumberReader reader = null;
        try
        {
            // The charset is fixed to cp1252, so the input decodes the same way whatever the
            // platform default is.
            reader = new LineNumberReader(new InputStreamReader(
                    new FileInputStream(inputFile), Charset.forName("cp1252")));
            String line = reader.readLine();
            GeoCountryImpl country = new GeoCountryImpl();
            country.setIsoCode(Locale.ITALY.getCountry());
            country.setId(OpenEstateUtils.hash(country.getIsoCode()));
            country.setName(Locale.ITALY.getDisplayCountry(Locale.ITALY));
            while (line != null)
            {
                line = line.trim();
                // Blank or whitespace-only lines are skipped, so empty lines never become areas.
                if (line.length() > 0)
                {
                    GeoAreaImpl area = new GeoAreaImpl();
                    // The area ID hashes the country ID, a dash and the trimmed name. For the line
                    // "Bozen" the hashed text is the country ID followed by "-Bozen". A repeated
                    // line is added again as a separate area.
                    area.setId(OpenEstateUtils.hash(country.getId() + "-" + line));
                    area.setName(line);
                    area.setLevel("REGION");
                    country.getAreas().add(area);
                }
                line = reader.readLine();
            }
            if (country != null && country.getIsoCode() != null)
            {
                geo.getCountries().add(country);
            }
        }
        finally
        {
            if (reader != null)
            {
                reader.close();
            }
        }

        return geo;
    }

    public static void main(String[] args)
    {
        // verify parameters
        if (args.length <= 1)
        {
            System.out.println("no input- and output-file was provided!");
            System.exit(1);
        }
        final File inputFile = new File(args[0]);
        if (!inputFile.isFile())
        {
            System.out.println("input-file is invalid!");
            System.exit(1);
        }

        // build GEO data
        final WisITGeoBuilder builder = new WisITGeoBuilder();
        GeoImpl geo = null;
        try
        {
            geo = builder.build(inputFile);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.exit(1);
        }

        // write GEO data
        final File outputFile = new File(args[1]);
        FileWriter writer = null;
        try
        {
            writer = new FileWriter(outputFile);
            OpenEstateUtils.serializeToXML(geo, writer, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closing the FileWriter flushes the buffered XML. A failure while closing is only
            // printed.
            try
            {
                if (writer != null)
                {
                    writer.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

}
