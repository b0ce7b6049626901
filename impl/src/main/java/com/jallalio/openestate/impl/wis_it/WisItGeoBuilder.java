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
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds geographic data for the provider wohnen-in-suedtirol.it
 * by importing a predefined list of regions.
 *
 */
public class WisItGeoBuilder
{
  private static final Logger LOGGER = LoggerFactory.getLogger(WisItGeoBuilder.class);


  /**
   * Constructor.
   *
   */
  public WisItGeoBuilder()
  {
    // nothing
  }


  /**
   * Builds a list of areas from a list of regions.
   *
   * @param dataFile Input file that provides a list of regions
   * @return Italy and the regions from the list
   * @throws IOException Could not read from list of regions
   */
  public GeoImpl build(File dataFile)
      throws IOException
  {
    GeoImpl geo = new GeoImpl();
    geo.setBuildTime(new Date());
    geo.setName("wis_it");
    geo.setProvider("wohnen-in-suedtirol.it");

    // The list is read as cp1252, so a file saved as UTF-8 would produce garbled names for
    // non-ASCII characters.
    try (LineNumberReader in = new LineNumberReader
        (new InputStreamReader(new FileInputStream(dataFile),
        Charset.forName("cp1252"))))
    {
      // read region list
      String line = in.readLine();

      // create country
      GeoCountryImpl country = new GeoCountryImpl();
      country.setIsoCode(Locale.ITALY.getCountry());
      // The area ids below hash this id, so changing it changes every region id as well.
      country.setId(DigestUtils.sha1Hex(country.getIsoCode()));
      country.setName(Locale.ITALY.getDisplayCountry(Locale.ITALY));

      // create regions
      while (line != null)
      {
        String lineTrim = line.trim();
        // Blank or whitespace-only lines are skipped; an empty file still yields Italy with no
        // areas.
        if (lineTrim.length() <= 0)
        {
          line = in.readLine();
          continue;
        }
        GeoAreaImpl area = new GeoAreaImpl();
        // The id comes only from the country id and the trimmed name, so a region's id stays the
        // same between builds, and duplicate lines give areas with the same id.
        area.setId(DigestUtils.sha1Hex(country.getId() +
            "-" + lineTrim));
        area.setName(lineTrim);
        area.setLevel(GeoAreaImpl.LEVEL_REGION);
        country.getAreas().add(area);
        line = in.readLine();
      }

      // add to geo
      if (country.getIsoCode() != null)
        geo.getCountries().add(country);
    }

    return (geo);
  }


  /**
   * Main application.
   *
   * @param args Arguments that are passed on start of the application
   */
  public static void main(String[] args)
  {
    // Both an input and an output path are required.
    if (args.length <= 1)
    {
      System.out.println("no input- and output-file was provided!");
      System.exit(1);
    }

    File sourceFile = new File(args[0]);
    if (!sourceFile.isFile())
    {
      System.out.println("input-file is invalid!");
      System.exit(1);
    }

    WisItGeoBuilder geoBuilder = new WisItGeoBuilder();
    GeoImpl geo = null;
    try
    {
      geo = geoBuilder.build(sourceFile);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    // A failed build has already printed its stack trace, so this only sets the exit status.
    if (geo == null)
    {
      System.exit(1);
    }

    File outputFile = new File(args[1]);
    try (Writer out = new FileWriterWithEncoding(
        outputFile, "UTF-8"))
    {
      OpenEstateUtils.serializeToXML(geo, out, true);
    }
    catch (Exception ex)
    {
      // A failed write prints the trace but still leaves the exit status at zero.
      ex.printStackTrace();
    }
  }

}
