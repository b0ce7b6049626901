/*
 * Converts between iCal text and the xCal XML form in both directions. Reading runs the XCAL input
 * through an XSLT stylesheet loaded once from the classpath. It then cuts the output down to the
 * text from the first "BEGIN:", rejoins lines that start with a space and hands the result to a
 * shared CalendarBuilder. Writing renders the calendar as iCal text and lets ical4j's
 * CalendarParser drive a private ContentHandler that emits elements through a StAX writer. The
 * transformer and builder are static fields shared by every call, and a failed stylesheet load
 * leaves the transformer null so every later transform attempt throws.
 */
package com.jallalio.openestate.tool.calendar.utils;

import com.jallalio.openestate.tool.calendar.CalendarPluginUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URISyntaxException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.CalendarParser;
import net.fortuna.ical4j.data.CalendarParserFactory;
import net.fortuna.ical4j.data.ContentHandler;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.ValidationException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XCalUtils {

    private final static Logger LOGGER = Logger.getLogger(XCalUtils.class);
    public static final String XCAL_PREFIX = "xCal";
    public static final String XCAL_NAMESPACE = "http://ietf.org/rfc/rfcXXXX.txt";
    /**
     * Prolog text in XQuery syntax that binds XCAL_PREFIX to XCAL_NAMESPACE.
     */
    public static final String XQUERY_CLASSPATH = "declare namespace " + XCAL_PREFIX + "=\"" + XCAL_NAMESPACE + "\";";
    private final static String XSLT_PATH = "/com/jallalio/openestate/tool/calendar/resources/xCal2iCal-1-3.xslt";
    /**
     * Built with the plugin's time zone registry, so TZID references in parsed calendars are
     * resolved against that registry.
     */
    private final static CalendarBuilder BUILDER = new CalendarBuilder(CalendarPluginUtils.getTimeZoneRegistry());
    /**
     * Set by the static block below; it stays null when the stylesheet cannot be loaded, and
     * read(Reader, Writer) checks for that before every transform.
     */
    private static Transformer XSLT_TRANSFORMER = null;

    static {
	try {
	    // A missing resource or an invalid stylesheet lands in the catch below instead of failing
	    // class loading.
	    XSLT_TRANSFORMER = TransformerFactory.newInstance().newTransformer(new StreamSource(XCalUtils.class.getResourceAsStream(XSLT_PATH)));
	} catch (Exception ex) {
	    XSLT_TRANSFORMER = null;
	    LOGGER.fatal("Can't load XSLT-transformer!");
	    LOGGER.fatal("> " + ex.getLocalizedMessage(), ex);
	}
    }

    /**
     * Read calendar from XCAl-based content.
     *
     * @param xcalReader source XCAL-reader
     * @return parsed calendar or null, if no iCal-content was produced
     * @throws TransformerConfigurationException
     * @throws TransformerException
     * @throws IOException
     * @throws ParserException
     */
    public static Calendar read(Reader xcalReader) throws TransformerConfigurationException, TransformerException, IOException, ParserException {
	String ical = null;
	StringWriter sw = null;
	try {
	    sw = new StringWriter();
	    read(xcalReader, sw);
	    String icalCarry = sw.toString();
	    // Without any "BEGIN:" the transform produced no iCal content, so null is returned instead
	    // of a parse error.
	    if (!icalCarry.contains("BEGIN:")) {
		return null;
	    }
	    // Drops everything before the first "BEGIN:" so the builder starts at the calendar's
	    // opening line.
	    ical = icalCarry.substring(icalCarry.indexOf("BEGIN:"));
	} finally {
	    IOUtils.closeQuietly(sw);
	    sw = null;
	}

	StringBuilder sb = new StringBuilder();
	BufferedReader reader = null;
	try {
	    reader = new BufferedReader(new StringReader(ical));
	    String line;
	    while (reader.ready() && (line = reader.readLine()) != null) {
		String trimmedLine = line.trim();
		// Blank lines are dropped entirely and never reach the builder.
		if (trimmedLine.length() == 0) {
		    continue;
		}
		// lines starting with a space continue the previous line
		if (!line.startsWith(" ")) {
		    sb.append(SystemUtils.LINE_SEPARATOR);
		}
		sb.append(trimmedLine);
	    }
	} finally {
	    IOUtils.closeQuietly(reader);
	    reader = null;
	}
	try {
	    // The trim removes the separator written ahead of the first line.
	    return BUILDER.build(new StringReader(sb.toString().trim()));
	} catch (ParserException ex) {
	    LOGGER.warn("Can't parse iCal!");
	    LOGGER.warn("> at line #" + ex.getLineNo());
	    LOGGER.warn("> " + ex.getLocalizedMessage());

	    LineNumberReader lineNumReader = null;
	    try {

		LOGGER.warn("------------------------------------------");

		int min = 0;
		if (ex.getLineNo() > 10) {
		    min = ex.getLineNo() - 10;
		}
		int max = ex.getLineNo() + 10;
		lineNumReader = new LineNumberReader(new StringReader(sb.toString().trim()));
		// setLineNumber only changes the counter and does not skip text, so lines are labelled
		// from min + 1 upward.
		lineNumReader.setLineNumber(min);
		String currentLine = lineNumReader.readLine();
		while (currentLine != null && lineNumReader.getLineNumber() <= max) {
		    LOGGER.warn(lineNumReader.getLineNumber() + " | " + currentLine);
		    currentLine = lineNumReader.readLine();
		}

		LOGGER.warn("------------------------------------------");
	    } catch (Exception ex2) {
		LOGGER.error("Can't read problematic iCal-lines!");
		LOGGER.error("> " + ex2.getLocalizedMessage(), ex2);
	    } finally {
		IOUtils.closeQuietly(lineNumReader);
		lineNumReader = null;
	    }

	    // Rethrown after logging so callers still see the parse failure.
	    throw ex;
	}
    }

    /**
     * Transform XCAL-based content into iCal-format.
     *
     * @param xcalReader source XCAL-reader
     * @param icalWriter destination iCal-writer
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    public static void read(Reader xcalReader, Writer icalWriter) throws TransformerConfigurationException, TransformerException {
	StreamResult result = new StreamResult(icalWriter);

	// Reports a failed static stylesheet load as a TransformerException instead of a
	// NullPointerException.
	if (XSLT_TRANSFORMER == null) {
	    throw new TransformerException("unknown xslt-transformer!");
	}
	// Wrapping the input in a SAXSource makes the transform parse it with the reader from
	// createXmlReader instead of the transformer's default parser.
	SAXSource source = new SAXSource(createXmlReader(), new InputSource(xcalReader));
	XSLT_TRANSFORMER.transform(source, result);
    }

    /**
     * Builds a namespace-aware SAX reader with XInclude off and with external general entities,
     * external parameter entities and external DTD loading disabled. A parser that does not
     * recognise one of these features fails here, and that error is rethrown as a
     * TransformerException.
     */
    private static XMLReader createXmlReader() throws TransformerException {
	try {
	    SAXParserFactory factory = SAXParserFactory.newInstance();
	    factory.setNamespaceAware(true);
	    factory.setXIncludeAware(false);
	    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	    return factory.newSAXParser().getXMLReader();
	} catch (ParserConfigurationException ex) {
	    throw new TransformerException(ex);
	} catch (SAXException ex) {
	    throw new TransformerException(ex);
	}
    }

    /**
     * Write calendar to XCAL-based output content.
     *
     * @param calendar source calendar
     * @param xcalWriter destination XCAL-writer
     * @throws ValidationException
     * @throws XMLStreamException
     * @throws IOException
     * @throws ParserException
     */
    public static void write(Calendar calendar, Writer xcalWriter) throws XMLStreamException, IOException, ParserException, XMLStreamException, ValidationException {
	// The calendar is rendered to iCal text and parsed again, so the XML follows the text form
	// that ical4j produces.
	write(new StringReader(calendar.toString()), xcalWriter);
    }

    /**
     * Write calendar to XCAL-based output content.
     * <p>
     * <em>Caution</em>: Input must be contained in iCal-format!
     * </p>
     *
     * @param icalReader source iCal-reader
     * @param xcalWriter destination XCAL-writer
     * @throws IOException
     * @throws ParserException
     */
    public static void write(Reader icalReader, Writer xcalWriter) throws XMLStreamException, IOException, ParserException, XMLStreamException {
	// The parser reads the iCal text and calls the XMLHandler methods in document order, and the
	// handler turns each call into a StAX write.
	final CalendarParser calParser = CalendarParserFactory.getInstance().createParser();
	final XMLOutputFactory xof = XMLOutputFactory.newInstance();
	// With namespace repairing on, the writer itself declares the xCal prefix wherever an element
	// in XCAL_NAMESPACE needs it.
	xof.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, Boolean.TRUE);
	XMLStreamWriter xw = xof.createXMLStreamWriter(xcalWriter);
	XMLHandler xmlHandler = new XMLHandler(xw);

	// The start and end document calls bracket the parse; a ParserException from parse leaves the
	// document unterminated and the stream writer unclosed.
	xw.writeStartDocument();
	calParser.parse(icalReader, xmlHandler);
	xw.writeEndDocument();

	// Closing the StAX writer releases it without closing xcalWriter, which stays with the caller.
	xw.close();
    }

    /**
     * Maps ical4j parse events onto nested elements: components and properties become lowercase
     * elements in the xCal namespace, parameters become lowercase attributes and property values
     * become text. XMLStreamException is wrapped in IllegalStateException because these callbacks
     * cannot throw it.
     */
    private static final class XMLHandler implements ContentHandler {

	private final XMLStreamWriter xmlWriter;

	public XMLHandler(XMLStreamWriter writer) {
	    xmlWriter = writer;
	}

	@Override
	public void startCalendar() {
	    try {
		// The root iCalendar element is written with an empty namespace and prefix, and vcalendar
		// is the first element in the xCal namespace; any exception here is ignored.
		writeStartElement("", "", "iCalendar");
		writeStartElement("vcalendar");
	    } catch (Exception ex) {
	    }
	}

	@Override
	public void endCalendar() {
	    // The two closes match the two elements opened in startCalendar.
	    writeEndElement();
	    writeEndElement();
	}

	@Override
	public void startComponent(final String name) {
	    writeStartElement(name.toLowerCase());
	}

	@Override
	public void endComponent(String name) {
	    writeEndElement();
	}

	@Override
	public void startProperty(final String name) {
	    writeStartElement(name.toLowerCase());
	}

	@Override
	public void propertyValue(final String value) throws URISyntaxException, ParseException, IOException {
	    writeCharacters(value);
	}

	@Override
	public void endProperty(final String name) {
	    writeEndElement();
	}

	@Override
	public void parameter(final String name, final String value) throws URISyntaxException {
	    // StAX attaches attributes to the start tag that is still open, so this must run before
	    // any text is written for the property.
	    writeAttribute(name, value);
	}

	private void writeStartElement(final String localname) {
	    writeStartElement(XCAL_NAMESPACE, XCAL_PREFIX, localname);
	}

	private void writeStartElement(final String namespaceuri, final String prefix, final String localName) {
	    try {
		// Every call in this class passes a namespace and a prefix, so the first branch is the one
		// taken.
		if (namespaceuri != null && prefix != null) {
		    xmlWriter.writeStartElement(prefix, localName, namespaceuri);
		} else if (namespaceuri != null) {
		    xmlWriter.writeStartElement(namespaceuri, localName);
		} else {
		    xmlWriter.writeStartElement(localName);
		}
	    } catch (XMLStreamException e) {
		throw new IllegalStateException("got xml error while writing", e);
	    }
	}

	private void writeCharacters(final String value) {
	    try {
		xmlWriter.writeCharacters(value);
	    } catch (XMLStreamException e) {
		throw new IllegalStateException("got xml error while writing", e);
	    }
	}

	private void writeAttribute(final String key, final String value) {
	    try {
		xmlWriter.writeAttribute(key.toLowerCase(), value);
	    } catch (XMLStreamException e) {
		throw new IllegalStateException("got xml error while writing", e);
	    }
	}

	private void writeEndElement() {
	    try {
		xmlWriter.writeEndElement();
	    } catch (XMLStreamException e) {
		throw new IllegalStateException("got xml error while writing", e);
	    }
	}
    }
}
