package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.xml.wis_it.ObjectFactory;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Utility methods for XML-serialization of OpenEstate data with <code>wis.IT</code>
 * <i>Immo-Transfer</i>.
 */
public class WisITUtils {

    private final static ObjectFactory FACTORY = new ObjectFactory();
    /**
     * Created lazily in the synchronized getContext, because building a JAXB context is expensive
     * and the context can be shared.
     */
    private static JAXBContext JAXB = null;
    /**
     * Java Package with generated classes for XML-serialization.
     */
    public static final String PACKAGE = "com.jallalio.openestate.impl.xml.wis_it";
    /**
     * General format for float values.
     */
    public static final NumberFormat FLOAT_FORMAT;

    static {
        // initialize FLOAT_FORMAT
        FLOAT_FORMAT = NumberFormat.getNumberInstance(Locale.ENGLISH);
        // English locale and no grouping give a dot as decimal separator and no thousands
        // separators; exactly two fraction digits, so 1234.5 is written as 1234.50.
        FLOAT_FORMAT.setGroupingUsed(false);
        FLOAT_FORMAT.setMaximumFractionDigits(2);
        FLOAT_FORMAT.setMinimumFractionDigits(2);
        // At least one integer digit, so 0.5 is written as 0.50 rather than .50.
        FLOAT_FORMAT.setMaximumIntegerDigits(20);
        FLOAT_FORMAT.setMinimumIntegerDigits(1);
    }

    /**
     * Estate-type, which represents a farmhouse.
     */
    public static final String TYPE_BAUERNHOF = "bauernhof";
    /**
     * Estate-type, which represents a building plot.
     */
    public static final String TYPE_BAUGRUND = "baugrund";
    /**
     * Estate-type, which represents an office.
     */
    public static final String TYPE_BUERO = "buero";
    /**
     * Estate-type, which represents a single family house.
     */
    public static final String TYPE_EFH = "einfamilienhaus";
    /**
     * Estate-type, which represents a garage.
     */
    public static final String TYPE_GARAGE = "garage";
    /**
     * Estate-type, which represents a restaurant.
     */
    public static final String TYPE_GASTGEWERBE = "gastgewerbeobjekt";
    /**
     * Estate-type, which represents a shop.
     */
    public static final String TYPE_GESCHAEFT = "geschaeft";
    /**
     * Estate-type, which represents an industrial hall.
     */
    public static final String TYPE_GEWERBEHALLE = "gewerbehalle";
    /**
     * Estate-type, which represents a land.
     */
    public static final String TYPE_KULTURGRUND = "kulturgrund";
    /**
     * Estate-type, which represents a terraced house.
     */
    public static final String TYPE_REIHENHAUS = "reihenhaus";
    /**
     * Estate-type, which represents a forest.
     */
    public static final String TYPE_WALD = "wald";
    /**
     * Estate-type, which represents an appartment.
     */
    public static final String TYPE_WOHNUNG = "wohnung";

    /**
     * Estate-action, which represents a rental.
     */
    public static final String ACTION_MIETE = "miete";
    /**
     * Estate-action, which represents a sale.
     */
    public static final String ACTION_KAUF = "kauf";

    /**
     * Estate-area from which the heating costs are calculated.<br>
     * <code>netto</code> means, that the heating costs were calculated
     * from the appartment-area only.
     */
    public static final String SIZE_NETTO = "netto";
    /**
     * Estate-area from which the heating costs are calculated.<br>
     * <code>brutto</code> means, that the heating costs were calculated
     * with the total area of the building.
     */
    public static final String SIZE_BRUTTO = "brutto";
    /**
     * Estate-area from which the heating costs are calculated.<br>
     * <code>verkauf</code> means, that the heating costs were calculated
     * with the complete area for sell.
     */
    public static final String SIZE_VERKAUF = "verkauf";

    /**
     * Estate-condition.<br>
     * <code>neu</code> means, that the estate is new.
     */
    public static final String ZUSTAND_NEU = "neu";
    /**
     * Estate-condition.<br>
     * <code>gebraucht</code> means, that the estate is used.
     */
    public static final String ZUSTAND_GEBRAUCHT = "gebraucht";

    /**
     * Type of heating.<br>
     * <code>zentral</code> means, that the estate is heated by a common heating system.
     */
    public static final String HEIZUNG_ZENTRAL = "zentral";
    /**
     * Type of heating.<br>
     * <code>autonom</code> means, that the estate is heated by an autonomous heating system.
     */
    public static final String HEIZUNG_AUTONOM = "autonom";

    /**
     * KlimaHaus energy class <code>A</code>.
     */
    public static final String KLIMAHAUS_A = "A";
    /**
     * KlimaHaus energy class <code>B</code>.
     */
    public static final String KLIMAHAUS_B = "B";

    /**
     * General boolean value (<i>yes</i>).
     */
    public static final String YES = "ja";
    /**
     * General boolean value (<i>no</i>).
     */
    public static final String NO = "nein";

    private WisITUtils() {
        // hide default constructor
    }

    /**
     * Creates a new Marshaller for serializing Java-objects to XML.
     *
     * @return Marshaller.
     * @throws javax.xml.bind.JAXBException JAXB-exception.
     */
    public static Marshaller createMarshaller() throws JAXBException {
        return createMarshaller("UTF-8", true);
    }

    /**
     * Creates a new Marshaller for serializing Java-objects to XML.
     *
     * @param encoding         Encoding of XML-data.
     * @param formattedOutput  Flag, if the XML-data should be formatted.
     * @return Marshaller.
     * @throws javax.xml.bind.JAXBException JAXB-exception.
     */
    public static Marshaller createMarshaller(String encoding, boolean formattedOutput) throws JAXBException {
        // A new marshaller for each call; a JAXB context can be shared between threads, a
        // marshaller cannot.
        Marshaller marshaller = getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, formattedOutput);
        return marshaller;
    }

    /**
     * Creates a new Unmarshaller for parsing of Java-objects from XML-data.
     *
     * @return Unmarshaller.
     * @throws javax.xml.bind.JAXBException JAXB-exception.
     */
    public static Unmarshaller createUnmarshaller() throws JAXBException {
        return getContext().createUnmarshaller();
    }

    /**
     * Returns the JAXB context for wis.IT <i>Immo-Transfer</i>.
     *
     * @return JAXB context.
     * @throws JAXBException JAXB exception.
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        if (JAXB == null) {
            JAXB = JAXBContext.newInstance(PACKAGE);
        }
        return JAXB;
    }

    /**
     * Returns the date-formatter used by the wis.IT <i>Immo-Transfer</i>.
     *
     * @return Date-formatter.
     */
    public static DateFormat getDateFormat() {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe and must not
        // be shared between threads.
        return new SimpleDateFormat("dd.MM.yyyy");
    }

    /**
     * Returns the date-and-time-formatter used by the wis.IT <i>Immo-Transfer</i>.
     *
     * @return Date-and-time-formatter.
     */
    public static DateFormat getDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Returns the XML-Element-Factory.
     *
     * @return XML-element-factory.
     */
    public static synchronized ObjectFactory getFactory() {
        return FACTORY;
    }

    /**
     * Creates a new XML-serializer for writing WisIT data to a text-stream.
     *
     * @param out Text output stream.
     * @return XML-serializer for writing WisIT-data.
     */
    public static XMLSerializer getXMLSerializer(Writer out) {
        OutputFormat format = new OutputFormat();
        // The patterns name the elements whose text is written as CDATA sections instead of being
        // escaped.
        format.setCDataElements(
                new String[]{
                        // all elements, that should be written as CDATA-section
                        "^ID",
                        "^ORT",
                        "^FRAKTION",
                        "^UEBERGABEZEITPUNKT",
                        "^BAUJAHR",
                        "^INFODE",
                        "^INFOIT",
                        "^BILD1",
                        "^BILD2",
                        "^BILD3",
                        "^BILD4",
                        "^BILD5",
                        "^BILD6",
                        "^BILD7",
                        "^BILD8",
                        "^BILD9",
                        "^BILD10",
                        "^DOWNLOAD1",
                        "^DOWNLOAD2",
                        "^DOWNLOAD3"
                }
        );
        // Whitespace is not preserved and indenting is on, so text in elements without CDATA may
        // be reformatted.
        format.setPreserveSpace(false);
        format.setIndenting(true);
        XMLSerializer xml = new XMLSerializer(format);
        xml.setOutputCharStream(out);
        return xml;
    }

    /**
     * Generates an XML-file from the WisIT-object-structure.
     *
     * @param marshaller Marshaller for XML-serializing.
     * @param jaxbObject Marshallable JAXB-document-structure.
     * @param file       Filepath to write the JAXB-Objects to.
     * @throws javax.xml.bind.JAXBException JAXB-Exception.
     * @throws java.io.IOException          IO-exception, if XML-file couldn't be written.
     */
    public static void marshallWithCDATA(Marshaller marshaller, Object jaxbObject, File file) throws JAXBException, IOException {
        Writer writer = null;

        try {
            // The file is written as UTF-8, matching the encoding declared by the serializer's
            // output format.
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            marshallWithCDATA(marshaller, jaxbObject, writer);
        } finally {
            // The writer is closed even when marshalling fails; an exception from close can
            // replace the original one.
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Generates an XML-file from the WisIT-object-structure.
     *
     * @param marshaller Marshaller for XML-serializing.
     * @param jaxbObject Marshallable JAXB-document-structure.
     * @param out        Text output stream.
     * @throws javax.xml.bind.JAXBException JAXB-Exception.
     */
    public static void marshallWithCDATA(Marshaller marshaller, Object jaxbObject, Writer out) throws JAXBException {
        // Marshals through the serializer instead of writing to the stream directly, so the CDATA
        // settings above take effect.
        marshaller.marshal(jaxbObject, getXMLSerializer(out));
    }

}
