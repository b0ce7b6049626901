/*
 * Converts an XML place hierarchy for Italy into a GeoImpl with one country and nested areas,
 * which main writes out as XML. build checks for a geolocation root and then walks four fixed
 * element levels through build_area1 to build_area4. administrative-area and
 * sub-administrative-area become REGION areas, city becomes CITY and locality becomes CITY_PART,
 * each nested under the area built one level up. Every area id is the SHA-1 hex of its parent's
 * id, a dash and its own name, so ids depend on the whole path from the country down.
 */
package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.codec.digest.DigestUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Converts the differently formatted Immobiliare geo-data into OpenEstate's XML
 * file-format.
 */
public class ImmobiliareGeoBuilder {

    /**
     * Converts the provided immobiliare-geo-file into an OpenEstate-geo-file.
     */
    public GeoImpl build(File immobiliareGeo) throws IOException,
            NoSuchAlgorithmException, DocumentException {
        GeoImpl geo = new GeoImpl();
        geo.setBuildTime(new Date());
        geo.setName("immobiliare");
        geo.setProvider("Immobiliare.it");

        // read XML without resolving external entities
        SAXReader xmlReader = new SAXReader();
        // Any DTD or other external entity named in the document is read as empty input instead of
        // being fetched.
        xmlReader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        Document xmlDoc = xmlReader.read(immobiliareGeo);
        Element geoRoot = xmlDoc.getRootElement();
        // A file with any other root yields a geo without countries.
        if (!"geolocation".equals(geoRoot.getName()))
            // return, if the root is not a "<geolocation>" node
            return geo;

        // parse country
        GeoCountryImpl country = new GeoCountryImpl();
        // The country uses fixed Italian locale data: the ISO3 code ITA as id, the ISO2 code IT
        // and the country name in Italian; this id starts the hash chain of every area below.
        country.setId(Locale.ITALY.getISO3Country());
        country.setIsoCode(Locale.ITALY.getCountry());
        country.setName(Locale.ITALY.getDisplayCountry(Locale.ITALY));
        geo.getCountries().add(country);

        // parse sub-areas
        for (Element subNode : (List<Element>) (List<?>) geoRoot
                .selectNodes("administrative-area"))
            build_area1(subNode, country);

        return geo;
    }

    /**
     * First level under the country: with country id ITA, the area id is the SHA-1 hex of ITA, a
     * dash and the area name.
     */
    @SuppressWarnings("unchecked")
    private void build_area1(Element xmlRoot, GeoCountryImpl builtGeoParent)
            throws NoSuchAlgorithmException {
        // parse area
        GeoAreaImpl builtArea = new GeoAreaImpl();
        // valueOf reads the name attribute as a string, and selectNodes below matches only direct
        // child elements with the given name.
        builtArea.setName(xmlRoot.valueOf("@name"));
        builtArea.setId(DigestUtils.sha1Hex(builtGeoParent.getId()
                + "-" + builtArea.getName()));
        builtArea.setLevel("REGION");
        builtGeoParent.getAreas().add(builtArea);

        // parse sub-areas
        for (Element subNode : (List<Element>) (List<?>) xmlRoot
                .selectNodes("sub-administrative-area"))
            build_area2(subNode, builtArea);
    }

    /**
     * Second level: also a REGION, nested under a first-level area and hashed from that area's id.
     */
    @SuppressWarnings("unchecked")
    private void build_area2(Element xmlRoot, GeoAreaImpl builtGeoParent)
            throws NoSuchAlgorithmException {
        // parse area
        GeoAreaImpl builtArea = new GeoAreaImpl();
        builtArea.setName(xmlRoot.valueOf("@name"));
        builtArea.setId(DigestUtils.sha1Hex(builtGeoParent.getId()
                + "-" + builtArea.getName()));
        builtArea.setLevel("REGION");
        builtGeoParent.getAreas().add(builtArea);

        // parse sub-areas
        for (Element subNode : (List<Element>) (List<?>) xmlRoot.selectNodes("city"))
            build_area3(subNode, builtArea);
    }

    /**
     * Third level: city elements become CITY areas and keep their code attribute as provider id.
     */
    @SuppressWarnings("unchecked")
    private void build_area3(Element xmlRoot, GeoAreaImpl builtGeoParent)
            throws NoSuchAlgorithmException {
        // parse area
        GeoAreaImpl builtArea = new GeoAreaImpl();
        builtArea.setName(xmlRoot.valueOf("@name"));
        builtArea.setId(DigestUtils.sha1Hex(builtGeoParent.getId()
                + "-" + builtArea.getName()));
        builtArea.setLevel("CITY");
        builtArea.setProviderId(xmlRoot.valueOf("@code"));
        builtGeoParent.getAreas().add(builtArea);

        // parse sub-areas
        for (Element subNode : (List<Element>) (List<?>) xmlRoot.selectNodes("locality"))
            build_area4(subNode, builtArea);
    }

    /**
     * Deepest level: locality elements become CITY_PART areas with their id attribute as provider
     * id; no further children are read.
     */
    @SuppressWarnings("unchecked")
    private void build_area4(Element xmlRoot, GeoAreaImpl builtGeoParent)
            throws NoSuchAlgorithmException {
        // parse area
        GeoAreaImpl builtArea = new GeoAreaImpl();
        builtArea.setName(xmlRoot.valueOf("@name"));
        builtArea.setId(DigestUtils.sha1Hex(builtGeoParent.getId()
                + "-" + builtArea.getName()));
        builtArea.setLevel("CITY_PART");
        builtArea.setProviderId(xmlRoot.valueOf("@id"));
        builtGeoParent.getAreas().add(builtArea);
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
        File immobiliareGeo = new File(args[0]);
        if (!immobiliareGeo.isFile()) {
            System.out.println("input-file is invalid!");
            System.exit(1);
        }

        ImmobiliareGeoBuilder builder = new ImmobiliareGeoBuilder();
        GeoImpl geo = null;
        try {
            geo = builder.build(immobiliareGeo);
        } catch (Exception e) {
            // A failed parse prints the stack trace and ends the process with status 1 before the
            // output file is opened.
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
