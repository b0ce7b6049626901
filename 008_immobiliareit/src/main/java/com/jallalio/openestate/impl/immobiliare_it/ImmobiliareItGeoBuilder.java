/*
 * Reads an XML file whose root is geolocation into a GeoImpl tree holding a single country, Italy.
 * Beneath it, administrative-area, sub-administrative-area, city and locality elements become
 * areas nested four levels deep. Each builder method creates one area, attaches it to its parent
 * and then recurses into its direct child elements. An area's id is the SHA-1 hex of its parent's
 * id, a hyphen and its own name, so an id depends on the whole path above it. main runs the build
 * and writes the result as UTF-8 XML.
 */
package com.jallalio.openestate.impl.immobiliare_it;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.io.File;
import java.io.Writer;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class ImmobiliareItGeoBuilder {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(ImmobiliareItGeoBuilder.class);

    /**
     * Returns a GeoImpl with no countries when the root element has another name, and throws
     * DocumentException when the file cannot be parsed.
     */
    public GeoImpl build(File file) throws DocumentException {
        GeoImpl ret = new GeoImpl();
        ret.setBuildTime(new Date());
        ret.setName("immobiliare");
        ret.setProvider("Immobiliare.it");
        SAXReader reader = new SAXReader();
        // don't resolve external entities or DTDs from the input file
        try {
            // If the parser rejects any of these features, the SAXException is only logged and the
            // file is still read.
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException ex) {
            LOGGER.warn("Can't disable external entities of the XML parser!", ex);
        }
        Document doc = reader.read(file);
        Element root = doc.getRootElement();
        if (!"geolocation".equals(root.getName())) {
            return ret;
        }

        GeoCountryImpl country = new GeoCountryImpl();
        // The country id is the three-letter code "ITA", the ISO code is "IT", and the name is
        // given in Italian.
        country.setId(Locale.ITALY.getISO3Country());
        country.setIsoCode(Locale.ITALY.getCountry());
        country.setName(Locale.ITALY.getDisplayCountry(Locale.ITALY));
        ret.getCountries().add(country);

        // The relative XPath matches only direct children of the root. The raw double cast adapts
        // dom4j's node list to a List of Element.
        for (Element e : (List<Element>) (List) root
                .selectNodes("administrative-area")) {
            build_area1(e, country);
        }

        return ret;
    }

    private void build_area1(Element element, GeoCountryImpl parent) {
        GeoAreaImpl area = new GeoAreaImpl();
        area.setName(element.valueOf("@name"));
        // For example, a region named Lazio gets sha1Hex("ITA-Lazio"). Sibling areas with the same
        // name get the same id.
        area.setId(DigestUtils.sha1Hex(parent.getId() + "-" + area.getName()));
        area.setLevel(GeoAreaImpl.LEVEL_REGION);
        parent.getAreas().add(area);

        for (Element e : (List<Element>) (List) element
                .selectNodes("sub-administrative-area")) {
            build_area2(e, area);
        }

    }

    private void build_area2(Element element, GeoAreaImpl parent) {
        GeoAreaImpl area = new GeoAreaImpl();
        area.setName(element.valueOf("@name"));
        area.setId(DigestUtils.sha1Hex(parent.getId() + "-" + area.getName()));
        // This second level is marked LEVEL_REGION, the same level as its parent.
        area.setLevel(GeoAreaImpl.LEVEL_REGION);
        parent.getAreas().add(area);

        for (Element e : (List<Element>) (List) element.selectNodes("city")) {
            build_area3(e, area);
        }
    }

    private void build_area3(Element element, GeoAreaImpl parent) {
        GeoAreaImpl area = new GeoAreaImpl();
        area.setName(element.valueOf("@name"));
        area.setId(DigestUtils.sha1Hex(parent.getId() + "-" + area.getName()));
        area.setLevel(GeoAreaImpl.LEVEL_CITY);
        // A city takes its provider id from the code attribute, while a locality uses its id
        // attribute.
        area.setProviderId(element.valueOf("@code"));
        parent.getAreas().add(area);
        

        for (Element e : (List<Element>) (List) element.selectNodes("locality")) {
            build_area4(e, area);
        }
    }

    private void build_area4(Element element, GeoAreaImpl parent) {
        GeoAreaImpl area = new GeoAreaImpl();
        area.setName(element.valueOf("@name"));
        area.setId(DigestUtils.sha1Hex(parent.getId() + "-" + area.getName()));
        area.setLevel(GeoAreaImpl.LEVEL_CITY_PART);
        area.setProviderId(element.valueOf("@id"));
        parent.getAreas().add(area);
    }

    public static void main(String[] args) {
        // Both an input path and an output path are required.
        if (args.length <= 1) {
            System.out.println("no input- and output-file was provided!");
            System.exit(1);
        }
        File input = new File(args[0]);
        if (!input.isFile()) {
            System.out.println("input-file is invalid!");
            System.exit(1);
        }

        ImmobiliareItGeoBuilder builder = new ImmobiliareItGeoBuilder();
        GeoImpl geo = null;
        try {
            geo = builder.build(input);
        } catch (DocumentException de) {
            de.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // geo stays null when build threw, and that exception has already been printed.
        if (geo == null) {
            System.exit(1);
        }

        File output = new File(args[1]);
        // The writer is closed by try-with-resources. A serialization failure is printed, and main
        // then returns normally.
        try (Writer w = new FileWriterWithEncoding(output, "UTF-8")) {
            OpenEstateUtils.serializeToXML(geo, w, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
