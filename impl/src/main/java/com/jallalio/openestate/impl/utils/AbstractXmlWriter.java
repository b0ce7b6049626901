package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.openestate.io.core.XmlDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is responsible for converting <code>Agency</code> objects into XML
 * streams.
 * 
 */
public abstract class AbstractXmlWriter<DocType extends XmlDocument, XmlType> extends AbstractConverter
{

	/**
	 * Logger for this class.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(AbstractXmlWriter.class);

	/**
	 * The line separator string, that is used in the XML output (default:
	 * "&lt;br/&gt;").
	 */
	private String xmlLineSeparator = "<br/>";

	/**
	 * Converts an <code>AgencyImpl</code> into a <code>XmlType</code> object.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @return XML representation
	 */
	protected abstract XmlType convertToXmlObject( AgencyImpl source);

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XmlType</code> object.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @return XML representation
	 */
	protected abstract XmlType convertToXmlObject( TransferImpl source);

	/**
	 * Creates a XML document from an XML object.
	 * 
	 * @param obj
	 *            XML object
	 * @return XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	protected abstract DocType createXmlDocument( XmlType obj)
			throws ParserConfigurationException, JAXBException;

	/**
	 * Returns the separator string, that will be used in the XML output for
	 * line-breaks.<br/>
	 * The default value is &quot;&lt;br/&gt;&quot;.
	 * 
	 * @return the separator used for line-breaks
	 */
	public String getXmlLineSeparator()
	{
		return this.xmlLineSeparator;
	}

	/**
	 * Defines the separator string, that will be used in the XML output for
	 * line-breaks.<br/>
	 * The default value is &quot;&lt;br/&gt;&quot;.
	 * 
	 * @param value
	 *            the separator used for line-breaks
	 */
	public void setXmlLineSeparator( String value)
	{
		// Null is rejected, so getXmlLineSeparator never returns null; an empty string is still
		// accepted.
		if ( value == null)
			throw new NullPointerException( "line-separator may not be null!");
		this.xmlLineSeparator = value;
	}

	/**
	 * Converts a <code>AgencyImpl</code> into a <code>XML</code> document and
	 * writes it into a file.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @param targetFile
	 *            XML destination file
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final void write( AgencyImpl source, File targetFile)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// Defaults to formatted, human readable output.
		write( source, targetFile, true);
	}

	/**
	 * Converts a <code>AgencyImpl</code> into a <code>XML</code> document and
	 * writes it into a file.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @param targetFile
	 *            XML destination file
	 * @param format
	 *            <code>true</code> for human readable output
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public void write( AgencyImpl source, File targetFile, boolean format)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// The error map is cleared before converting, so after a call it holds only entries from
		// this write and never those of an earlier one.
		getErrorMap().clear();
		XmlType root = null;
		XmlDocument doc = null;

		// create XML
		root = convertToXmlObject( source);
		// A null from the converter means the agency could not be turned into an XML object, so it
		// is reported as an IOException instead of serialising nothing.
		if ( root == null)
			throw new IOException( "Can't convert agency into a XML object!");

		// create XML document
		doc = createXmlDocument( root);
		// A null document is reported the same way, so a caller never gets an empty or missing
		// file without an exception.
		if ( doc == null)
			throw new IOException( "Can't create XML document for the agency!");

		// serialize
		doc.toXml( targetFile, format);
	}

	/**
	 * Converts a <code>AgencyImpl</code> into a <code>XML</code> document and
	 * writes it into an output stream.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @param targetStream
	 *            XML destination stream
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final void write( AgencyImpl source, OutputStream targetStream)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// Defaults to formatted, human readable output.
		write( source, targetStream, true);
	}

	/**
	 * Converts a <code>AgencyImpl</code> into a <code>XML</code> document and
	 * writes it into an output stream.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @param targetStream
	 *            XML destination stream
	 * @param format
	 *            <code>true</code> for human readable output
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public void write( AgencyImpl source, OutputStream targetStream,
			boolean format) throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// The error map is cleared first, so it reflects only this write.
		getErrorMap().clear();
		XmlType root = null;
		XmlDocument doc = null;

		// create XML
		root = convertToXmlObject( source);
		// A failed conversion is raised as an IOException before anything reaches the stream.
		if ( root == null)
			throw new IOException( "Can't convert agency into a XML object!");

		// create XML document
		doc = createXmlDocument( root);
		// A missing document is raised as an IOException before anything reaches the stream.
		if ( doc == null)
			throw new IOException( "Can't create XML document for the agency!");

		// serialize
		doc.toXml( targetStream, format);
	}

	/**
	 * Converts a <code>AgencyImpl</code> into a <code>XML</code> document and
	 * writes it into a writer.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @param writer
	 *            XML destination writer
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final void write( AgencyImpl source, Writer writer)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// Defaults to formatted, human readable output.
		write( source, writer, true);
	}

	/**
	 * Converts a <code>AgencyImpl</code> into a <code>XML</code> document and
	 * writes it into a writer.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @param writer
	 *            XML destination writer
	 * @param format
	 *            <code>true</code> for human readable output
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public void write( AgencyImpl source, Writer writer, boolean format)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// The error map is cleared first, so it reflects only this write.
		getErrorMap().clear();
		XmlType root = null;
		XmlDocument doc = null;

		// create XML
		root = convertToXmlObject( source);
		// A failed conversion is raised as an IOException before anything reaches the writer.
		if ( root == null)
			throw new IOException( "Can't convert agency into a XML object!");

		// create XML document
		doc = createXmlDocument( root);
		// A missing document is raised as an IOException before anything reaches the writer.
		if ( doc == null)
			throw new IOException( "Can't create XML document for the agency!");

		// serialize
		doc.toXml( writer, format);
	}

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XML</code> document and
	 * writes it into a file.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @param targetFile
	 *            XML destination file
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final void write( TransferImpl source, File targetFile)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// Defaults to formatted, human readable output.
		write( source, targetFile, true);
	}

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XML</code> document and
	 * writes it into a file.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @param targetFile
	 *            XML destination file
	 * @param format
	 *            <code>true</code> for human readable output
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public void write( TransferImpl source, File targetFile, boolean format)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// The error map is cleared first, so it reflects only this transfer write.
		getErrorMap().clear();
		XmlType root = null;
		XmlDocument doc = null;

		// create XML
		root = convertToXmlObject( source);
		// A failed conversion is raised as an IOException before the file is touched.
		if ( root == null)
			throw new IOException( "Can't convert transfer into a XML object!");

		// create XML document
		doc = createXmlDocument( root);
		// A missing document is raised as an IOException before the file is touched.
		if ( doc == null)
			throw new IOException(
					"Can't create XML document for the transfer!");

		// serialize
		doc.toXml( targetFile, format);
	}

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XML</code> document and
	 * writes it into an output stream.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @param targetStream
	 *            XML destination stream
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final void write( TransferImpl source, OutputStream targetStream)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// Defaults to formatted, human readable output.
		write( source, targetStream, true);
	}

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XML</code> document and
	 * writes it into an output stream.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @param targetStream
	 *            XML destination stream
	 * @param format
	 *            <code>true</code> for human readable output
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public void write( TransferImpl source, OutputStream targetStream,
			boolean format) throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// The error map is cleared first, so it reflects only this transfer write.
		getErrorMap().clear();
		XmlType root = null;
		XmlDocument doc = null;

		// create XML
		root = convertToXmlObject( source);
		// A failed conversion is raised as an IOException before anything reaches the stream.
		if ( root == null)
			throw new IOException( "Can't convert transfer into a XML object!");

		// create XML document
		doc = createXmlDocument( root);
		// A missing document is raised as an IOException before anything reaches the stream.
		if ( doc == null)
			throw new IOException(
					"Can't create XML document for the transfer!");

		// serialize
		doc.toXml( targetStream, format);
	}

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XML</code> document and
	 * writes it into a writer.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @param writer
	 *            XML destination writer
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final void write( TransferImpl source, Writer writer)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// Defaults to formatted, human readable output.
		write( source, writer, true);
	}

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XML</code> document and
	 * writes it into a writer.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @param writer
	 *            XML destination writer
	 * @param format
	 *            <code>true</code> for human readable output
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public void write( TransferImpl source, Writer writer, boolean format)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// The error map is cleared first, so it reflects only this transfer write.
		getErrorMap().clear();
		XmlType root = null;
		XmlDocument doc = null;

		// create XML
		root = convertToXmlObject( source);
		// A failed conversion is raised as an IOException before anything reaches the writer.
		if ( root == null)
			throw new IOException( "Can't convert transfer into a XML object!");

		// create XML document
		doc = createXmlDocument( root);
		// A missing document is raised as an IOException before anything reaches the writer.
		if ( doc == null)
			throw new IOException(
					"Can't create XML document for the transfer!");

		// serialize
		doc.toXml( writer, format);
	}

	/**
	 * Converts an <code>AgencyImpl</code> into an <code>XmlType</code> object.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @return XML representation
	 */
	public XmlType writeToObject( AgencyImpl source)
	{
		// Unlike write, a failed conversion is not turned into an exception here; the caller
		// receives whatever the converter returns, including null.
		getErrorMap().clear();
		return convertToXmlObject( source);
	}

	/**
	 * Converts a <code>TransferImpl</code> into an <code>XmlType</code> object.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @return XML representation
	 */
	public XmlType writeToObject( TransferImpl source)
	{
		// Unlike write, a failed conversion is not turned into an exception here; the caller
		// receives whatever the converter returns, including null.
		getErrorMap().clear();
		return convertToXmlObject( source);
	}

	/**
	 * Converts a <code>AgencyImpl</code> into a <code>XML</code> document and
	 * writes it into a string with human readable format.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @return string with XML data
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final String writeToString( AgencyImpl source)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// Defaults to formatted, human readable output.
		return writeToString( source, true);
	}

	/**
	 * Converts a <code>AgencyImpl</code> into a <code>XML</code> document and
	 * writes it into a string.
	 * 
	 * @param source
	 *            an <code>AgencyImpl</code>
	 * @param format
	 *            <code>true</code> for human readable output
	 * @return string with XML data
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final String writeToString( AgencyImpl source, boolean format)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		String ret = null;
		// Delegates to the writer variant, so the same null checks and error map reset apply; the
		// string is read before the writer is closed.
		try ( Writer writer = new StringWriter())
		{

			write( source, writer, format);
			ret = writer.toString();
		}
		return ret;
	}

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XML</code> document and
	 * writes it into a string.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @return string with XML data
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final String writeToString( TransferImpl source)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		// Defaults to formatted, human readable output.
		return writeToString( source, true);
	}

	/**
	 * Converts a <code>TransferImpl</code> into a <code>XML</code> document and
	 * writes it into a string.
	 * 
	 * @param source
	 *            an <code>TransferImpl</code>
	 * @param format
	 *            <code>true</code> for human readable output
	 * @return string with XML data
	 * @throws TransformerException
	 *             error during serialisation of XML document
	 * @throws IOException
	 *             error during writing of XML document
	 * @throws ParserConfigurationException
	 *             error during creation of XML document
	 * @throws JAXBException
	 *             error during creation of XML document
	 */
	public final String writeToString( TransferImpl source, boolean format)
			throws TransformerException, IOException,
			ParserConfigurationException, JAXBException
	{
		String ret = null;
		// Delegates to the writer variant, so the same null checks and error map reset apply; the
		// string is read before the writer is closed.
		try ( Writer writer = new StringWriter())
		{
			write( source, writer, format);
			ret = writer.toString();
		}
		return ret;
	}

}
