package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.xml.immoxml.ObjectFactory;

import java.nio.charset.Charset;
import java.util.Calendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * IMMO::XML helper class.
 * 
 */
public class ImmoXmlUtils
{

	private static final Logger LOGGER = Logger.getLogger(ImmoXmlUtils.class);

	/**
	 * IMMO::XML namespace: "http://www.immoxml.de"
	 */
	public static final String NAMESPACE = "http://www.immoxml.de";

	/**
	 * IMMO::XML package name:
	 * "com.jallalio.openestate.impl.xml.immoxml"
	 */
	public static final String PACKAGE = "com.jallalio.openestate.impl.xml.immoxml";

	/**
	 * IMMO::XML version that this implementation is based on: "1.1"
	 */
	public static final String VERSION = "1.1";

	private static final ObjectFactory FACTORY = new com.jallalio.openestate.impl.xml.immoxml.ObjectFactory();

	private static JAXBContext JAXB = null;

	/**
	 * Constructor prevents the class from being instantiated.
	 */
	private ImmoXmlUtils()
	{

	}

	/**
	 * Creates a new IMMO::XML {@link Marshaller} (encoding: system default,
	 * formatting: enabled).
	 * 
	 * @return the {@link Marshaller}.
	 */
	public static Marshaller createMarshaller() throws JAXBException
	{
		// Uses the platform default charset, so the written encoding can differ between machines.
		return createMarshaller(Charset.defaultCharset().name(), true);
	}

	/**
	 * Creates a new IMMO::XML {@link Marshaller}.
	 * 
	 * @param encoding
	 *            the encoding.
	 * @param formatted
	 *            formatting status.
	 * @return the {@link Marshaller}.
	 */
	public static Marshaller createMarshaller(String encoding, boolean formatted)
			throws JAXBException
	{
		final Marshaller marshaller = getContext().createMarshaller();
		// This encoding is declared in the XML header and used for the output bytes, so it has to
		// match whatever decodes the result.
		marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
				Boolean.valueOf(formatted));
		return marshaller;
	}

	/**
	 * Creates a new IMMO::XML {@link Unmarshaller}.
	 * 
	 * @return the {@link Unmarshaller}.
	 */
	public static Unmarshaller createUnmarshaller() throws JAXBException
	{
		return getContext().createUnmarshaller();
	}

	/**
	 * Returns the IMMO::XML context.
	 * 
	 * @return the IMMO::XML context.
	 */
	public static JAXBContext getContext() throws JAXBException
	{
		if (JAXB == null)
		{
			// The context path needs an ObjectFactory or jaxb.index in PACKAGE. It is built on
			// first use and then reused by every marshaller and unmarshaller.
			JAXB = JAXBContext.newInstance(PACKAGE);
		}
		return JAXB;
	}

	/**
	 * Returns the IMMO::XML object factory.
	 * 
	 * @return the IMMO::XML object factory.
	 */
	public static ObjectFactory getFactory()
	{
		return FACTORY;
	}

	/**
	 * Date formatter.
	 * 
	 * @param calendar
	 *            the date to format.
	 * @return the formatted date.
	 */
	public static String printDate(Calendar calendar)
	{
		// A null calendar gives null instead of an exception.
		return (calendar != null) ? OpenEstateUtils.getXsdDateFormat().format(
				calendar.getTime()) : null;
	}

}
