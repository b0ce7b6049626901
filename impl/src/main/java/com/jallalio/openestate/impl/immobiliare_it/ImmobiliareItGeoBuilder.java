/*
 * Reads a nested XML geolocation file and turns it into a GeoImpl tree holding a single Italy
 * country. build parses the file, checks the root element, then walks administrative-area,
 * sub-administrative-area, city and locality elements through four chained private methods. Each
 * of those methods creates one GeoAreaImpl and attaches it to the area made one level up. Area ids
 * are SHA-1 hex digests of the parent id joined with the area name, so the same names and nesting
 * give the same ids on every run. main wraps this as a command-line tool that writes the result as
 * UTF-8 XML.
 */
package com.jallalio.openestate.impl.immobiliare_it;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
 * Utility class to convert the geolocation XML file of Immobiliare.it
 * into a Geo instance.
 */
public class ImmobiliareItGeoBuilder
{

    private final static Logger LOGGER =
            LoggerFactory.getLogger(ImmobiliareItGeoBuilder.class);

    /**
     * Parse errors propagate as DocumentException. If the root is not geolocation, the returned
     * geo carries only build time, name and provider, with no countries.
     */
    public GeoImpl build(File file)
            throws IOException, NoSuchAlgorithmException, DocumentException
    {
        GeoImpl geo = new GeoImpl();
        geo.setBuildTime(new Date());
        geo.setName("immobiliare");
        geo.setProvider("Immobiliare.it");

        SAXReader reader = new SAXReader();
        // never resolve external entities
        reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Document d = reader.read(file);
        Element root = d.getRootElement();

        if (!"geolocation".equals(root.getName()))
        {
            return geo;
        }

        GeoCountryImpl country = new GeoCountryImpl();
        // Country id is the three-letter code "ITA", isoCode the two-letter "IT", and the name is
        // shown in Italian.
        country.setId(Locale.ITALY.getISO3Country());
        country.setIsoCode(Locale.ITALY.getCountry());
        country.setName(Locale.ITALY.getDisplayCountry(Locale.ITALY));
        geo.getCountries().add(country);

        // build 1st level geographics
        List areas = root.selectNodes("administrative-area");
        for (Iterator i = areas.iterator(); i.hasNext();)
        {
            Element area = (Element) i.next();
            build_area1(area, country);
        }

        return geo;
    }

    private void build_area1(Element adminArea, GeoCountryImpl country) throws NoSuchAlgorithmException
    {
        GeoAreaImpl area1 = new GeoAreaImpl();
        area1.setName(adminArea.valueOf("@name"));
        // For example, region "Lazio" gets sha1Hex("ITA-Lazio"). Children hash that 40-char hex
        // plus "-" and their own name, so two siblings with the same name under one parent get the
        // same id.
        area1.setId(DigestUtils.sha1Hex(country.getId() + "-" + area1.getName()));
        area1.setLevel(GeoAreaImpl.LEVEL_REGION);
        country.getAreas().add(area1);

        // build 2nd level geographics
        List areas = adminArea.selectNodes("sub-administrative-area");
        for (Iterator i = areas.iterator(); i.hasNext();)
        {
            Element area = (Element) i.next();
            build_area2(area, area1);
        }
    }

    private void build_area2(Element subAdminArea, GeoAreaImpl area1) throws NoSuchAlgorithmException
    {
        GeoAreaImpl area2 = new GeoAreaImpl();
        area2.setName(subAdminArea.valueOf("@name"));
        area2.setId(DigestUtils.sha1Hex(area1.getId() + "-" + area2.getName()));
        // Second-level areas use the same LEVEL_REGION as their parents; only the nesting tells
        // them apart.
        area2.setLevel(GeoAreaImpl.LEVEL_REGION);
        area1.getAreas().add(area2);

        // build 3rd level geographics
        List areas = subAdminArea.selectNodes("city");
        for (Iterator i = areas.iterator(); i.hasNext();)
        {
            Element area = (Element) i.next();
            build_area3(area, area2);
        }
    }

    private void build_area3(Element city, GeoAreaImpl area2) throws NoSuchAlgorithmException
    {
        GeoAreaImpl area3 = new GeoAreaImpl();
        area3.setName(city.valueOf("@name"));
        area3.setId(DigestUtils.sha1Hex(area2.getId() + "-" + area3.getName()));
        area3.setLevel(GeoAreaImpl.LEVEL_CITY);
        // City provider ids come from the code attribute. valueOf yields an empty string when the
        // attribute is absent.
        area3.setProviderId(city.valueOf("@code"));
        area2.getAreas().add(area3);

        // build 4th level geographics
        List areas = city.selectNodes("locality");
        for (Iterator i = areas.iterator(); i.hasNext();)
        {
            Element area = (Element) i.next();
            build_area4(area, area3);
        }
    }

    private void build_area4(Element locality, GeoAreaImpl area3) throws NoSuchAlgorithmException
    {
        GeoAreaImpl area4 = new GeoAreaImpl();
        area4.setName(locality.valueOf("@name"));
        area4.setId(DigestUtils.sha1Hex(area3.getId() + "-" + area4.getName()));
        area4.setLevel(GeoAreaImpl.LEVEL_CITY_PART);
        // Localities take their provider id from the id attribute, not from code.
        area4.setProviderId(locality.valueOf("@id"));
        area3.getAreas().add(area4);
    }

    public static void main(String[] args)
    {
        // Both an input and an output path are required, so zero or one argument exits with status
        // 1.
        if (args.length <= 1)
        {
            System.out.println("no input- and output-file was provided!");
            java.lang.System.exit(1);
        }
        File input = new File(args[0]);
        if (!input.isFile())
        {
            System.out.println("input-file is invalid!");
            java.lang.System.exit(1);
        }
        ImmobiliareItGeoBuilder builder = new ImmobiliareItGeoBuilder();
        GeoImpl geo = null;
        try
        {
            geo = builder.build(input);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // geo stays null only when build threw; its stack trace has already been printed.
        if (geo == null)
        {
            java.lang.System.exit(1);
        }
        File output = new File(args[1]);
        FileWriterWithEncoding writer = null;
        try
        {
            writer = new FileWriterWithEncoding(output, "UTF-8");
            // A failure while writing is only printed, and the process still ends normally. The
            // finally block closes the writer even when its constructor failed and it is still
            // null.
            OpenEstateUtils.serializeToXML(geo, writer, true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            IOUtils.closeQuietly(writer);
        }
    }

}
