/*
 * Generates a standalone HTML exposé page for one estate and writes it into a per-estate directory
 * of a website export, together with converted images, the other attachments and an optional PDF.
 * storeWebsite is the entry point. It creates the directory, calls buildWebsite to assemble the
 * whole XHTML document as one string, and saves it as index.html. It then walks the estate's
 * attachments to produce img_N.jpg files, preview.jpg and copies of non-image files. Labels come
 * from a locale-dependent Properties bundle that is loaded in the constructor and reloaded
 * whenever setLocale is called, and every export option is read from the WebsiteHtmlExport held by
 * the superclass.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyAgent;
import com.jallalio.openestate.tool.agency.AgencyContact;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.export.WebsiteHtmlExport;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * Builds exposé pages on top of HtmlBuilder, using its locale, encoding, export settings, string
 * preparation, text writing and HTML saving.
 */
public class HtmlExposeBuilder extends HtmlBuilder
{

	private final static Logger LOGGER = Logger.getLogger( HtmlExposeBuilder.class );
	/**
	 * Platform line separator, appended after each top-level element and also the exact sequence
	 * turned into <br/> in the terms text.
	 */
	private static final String LS = SystemUtils.LINE_SEPARATOR;
	/**
	 * Localized labels looked up by keys such as "label.expose"; when a key or the whole bundle is
	 * missing, each lookup falls back to "???".
	 */
	private Properties resources;
	/**
	 * Captured once at construction, so every page written by the same builder shows the same
	 * footer timestamp, even across many estates.
	 */
	private Date now;

	/**
	 * Loads the label bundle for the current locale right away, so buildWebsite can be called
	 * without a separate initialization step.
	 */
	public HtmlExposeBuilder(WebsiteHtmlExport export)
	{
		super( export );
		loadResources();
		now = new Date();
	}

	/**
	 * Returns the complete XHTML document for one estate; baseFileName and expFileName are
	 * stylesheet hrefs, each emitted only when non-null. The estate must be non-null with an id of
	 * at least 1 and the agent must be non-null, otherwise IllegalArgumentException is thrown;
	 * contact may be null, and then its block is left out. The order is fixed: head, navigation,
	 * header, left column (address, attributes, texts, gallery, media, map, terms), optional right
	 * column (contact, agent), navigation again, footer.
	 */
	protected String buildWebsite( AgencyEstate estate,
			AgencyAgent agent, AgencyContact contact,
			String baseFileName, String expFileName )
		throws OpenEstateException
	{
		// check parameters
		if ( estate == null )
			throw new IllegalArgumentException( "unknown estate!" );
		if ( estate.getIdNr() < 1 )
			throw new IllegalArgumentException( "unknown estate-id!" );
		if ( agent == null )
			throw new IllegalArgumentException( "unknown agent!" );

		// create expose

		// get public estate id
		String publicId = estate.getPublicId();
		// A blank public id falls back to the internal number, e.g. id 42 becomes "#42", which
		// then appears in both the title element and the h1 heading.
		if ( publicId == null || publicId.trim().length() <= 0 )
			publicId = "#" + estate.getIdNr();

		// get short title for estate type
		String estateTypeName = ( estate.getType() != null ) ? OpenEstateUtils.translateEstate(
				estate.getType().getName(), getLocale() ) : resources.getProperty( "label.undefinedEstateType", "???" );

		// get short title for estate action
		String estateActionName = ( estate.getAction() != null ) ? OpenEstateUtils.translateAction( estate.getAction(), getLocale() ) : resources.getProperty(
				"label.undefinedEstateAction", "???" );

		// get full estate title
		String estateTitle = estate.getTitle( getLocale() );
		// Without a localized title, a summary of the form "<type>, <action>, <postal code>
		// <city>, <country>" is built; it feeds the title element and, as a last resort, the meta
		// description.
		if ( estateTitle == null || estateTitle.trim().length() <= 0 )
		{
			// generate short description from estate type, action and other attributes
			estateTitle = estateTypeName + ", " + estateActionName + ", "
				+ estate.getAdress().getPostalCode()
				+ " " + estate.getAdress().getCity()
				+ ", " + estate.getAdress().writeCountry( getLocale() );
		}

		// get small description
		String estateDescription = null;
		// try to find a pretty description
		for ( String key : new String[] {
				"FREITEXTE.KURZ_BESCHR",
				"FREITEXTE.OBJEKT_BESCHR" } )
		{
			// The short description is preferred over the full object description; the first key
			// with a non-blank localized value wins, and missing attributes are skipped.
			if ( !estate.hasAttribute( key ) ) continue;
			String value = (String)estate.getAttribute( key ).getValueObject( getLocale() );
			if ( value == null || value.trim().length() <= 0 ) continue;
			estateDescription = value;
			break;
		}
		// With neither free text available, the description repeats the estate title.
		if ( estateDescription == null || estateDescription.trim().length() <= 0 )
			estateDescription = estateTitle;
		// Text longer than 150 characters is cut and "..." is appended, so the description is at
		// most 153 characters before the whitespace cleanup below.
		if ( estateDescription.length() > 150 ) estateDescription = estateDescription.substring(
				0, 150 ) + "...";
		// Line breaks become spaces, and then each non-overlapping pair of whitespace characters
		// becomes one space in a single pass: "a\r\nb" turns into "a  b" and then "a b", while
		// three spaces in a row still leave two.
		estateDescription = estateDescription.replaceAll( "\\n", " " ).replaceAll( "\\r", " " ).replaceAll(
				"\\s\\s", " " );

		// get keywords list
		StringBuilder keywords = new StringBuilder();
		String estateKeywordsKey = "FREITEXTE.KEYWORDS";
		// Keywords come from the FREITEXTE.KEYWORDS attribute when it exists, appended as its
		// localized value object.
		if ( estate.hasAttribute( estateKeywordsKey ) )
		{
			// append keywords from estate attribute
			keywords.append( estate.getAttribute( estateKeywordsKey ).getValueObject(
					getLocale() ) );
		}
		// The fallback also runs when the keyword attribute exists but yields empty text; it lists
		// action, postal code, city, the optional city part and country, comma-separated.
		if ( keywords.length() <= 0 )
		{
			// fallback - create keywords based on other infos
			List<String> estateTypePath = new ArrayList<String>();
			estateTypePath.addAll( Arrays.asList( OpenEstateUtils.getEstateTypePath( estate.getType() ) ) );
			if ( keywords.length() > 0 ) keywords.append( ',' );
			keywords.append( estateActionName );
			keywords.append( ',' ).append( estate.getAdress().getPostalCode() );
			keywords.append( ',' ).append( estate.getAdress().getCity() );
			// The city part is added only when non-blank, so no empty entry appears between two
			// commas.
			if ( estate.getAdress().getCityPart() != null
					&& estate.getAdress().getCityPart().trim().length() > 0 )
				keywords.append( ',' ).append( estate.getAdress().getCityPart() );
			keywords.append( ',' ).append(
					estate.getAdress().writeCountry( getLocale() ) );
		}

		// get images
		List<EstateAttachmentImpl> imageAttachments = new ArrayList<EstateAttachmentImpl>();
		// An image is listed only if it has a name, is published (or all images are exported), has
		// an image/ mime type and that type is among the export's accepted mime types; its
		// position in this list defines its img_N.jpg number.
		if ( !getExport().isImageModeDisabled() )
		{
			for ( int i = 0; i < estate.getAttachments().size(); i++ )
			{
				EstateAttachmentImpl data = (EstateAttachmentImpl)estate.getAttachments().get( i );
				if ( !data.isName() ) continue;
				if ( !getExport().isAllImagesExported() && !data.isPublished() ) continue;
				if ( data.getMimeType().startsWith( "image/" ) )
				{
					if ( getExport().getMimeTypes().contains(
							data.getMimeType() ) )
					{
						imageAttachments.add( data );
					}
				}
			}
		}

		// get media files
		List<EstateAttachmentImpl> mediaAttachments = new ArrayList<EstateAttachmentImpl>();
		// Media files are the named non-image attachments with an accepted mime type; unlike
		// images they must be published even when all images are exported. Both lists stay empty
		// while the export's image mode is disabled.
		if ( !getExport().isImageModeDisabled() )
		{
			for ( int i = 0; i < estate.getAttachments().size(); i++ )
			{
				EstateAttachmentImpl data = (EstateAttachmentImpl)estate.getAttachments().get( i );
				if ( !data.isName() ) continue;
				if ( !data.isPublished() ) continue;
				if ( !data.getMimeType().startsWith( "image/" ) )
				{
					if ( getExport().getMimeTypes().contains(
							data.getMimeType() ) )
					{
						mediaAttachments.add( data );
					}
				}
			}
		}

		// start building document

		StringBuilder navigation = new StringBuilder();
		{
			// expose navigation block
			navigation.append( "<div class=\"expose-nav\">" );

			// The navigation is built once and emitted both above the header and above the footer;
			// its "../../" links assume the page sits two directory levels below the folder
			// holding the summary index.html.
			navigation.append( "[ <a href=\"../../index.html\" title=\"" ).append(
					resources.getProperty( "label.backToSummary", "???" ) ).append( "\">" ).append(
					resources.getProperty( "label.backToSummary", "???" ) ).append( "</a> ]" );

			// The PDF link is offered only when a PDF setup id above zero is configured, the same
			// condition under which storeWebsite writes index.pdf into this directory.
			Long pdfSetupId = getExport().getPdfSetupId();
			if ( pdfSetupId != null && pdfSetupId > 0 )
			{
				navigation.append( "[ <a href=\"index.pdf\" target=\"_blank\" title=\"" ).append(
						resources.getProperty( "label.downloadPdf", "???" ) ).append( "\">" ).append(
						resources.getProperty( "label.downloadPdf", "???" ) ).append( "</a> ]" );
			}

			// Printing happens in the browser; "return false" keeps the "#" href from navigating.
			navigation.append( "[ <a href=\"#\" onclick=\"window.print();return false;\" title=\"" ).append(
					resources.getProperty( "label.printExpose", "???" ) ).append( "\">" ).append(
					resources.getProperty( "label.printExpose", "???" ) ).append( "</a> ]" );

			navigation.append( "</div>" );
		}

		// start web page
		StringBuilder html = new StringBuilder();

		// add doctype definition to html (required)
		html.append(
				"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">" ).append(
				LS );
		html.append( "<html xmlns=\"http://www.w3.org/1999/xhtml\">" ).append( LS );
		html.append( "<head>" ).append( LS );
		// The title combines the prepared estate title, the localized exposé label and the public
		// id, e.g. "<title> | <label> #42".
		html.append( "<title>" ).append( prepareString( estateTitle ) ).append( " | " ).append(
				resources.getProperty( "label.expose", "???" ) ).append( " " ).append( publicId ).append(
				"</title>" ).append( LS );
		html.append( "<meta http-equiv=\"content-type\" content=\"text/html; charset=" ).append(
				prepareString( getEncoding() ) ).append( "\"/>" ).append( LS );
		html.append( "<meta name=\"description\" content=\"" ).append(
				prepareString( estateDescription ) ).append( "\"/>" ).append( LS );
		html.append( "<meta name=\"keywords\" content=\"" ).append(
				prepareString( keywords.toString() ) ).append( "\"/>" ).append( LS );
		html.append( "<meta name=\"author\" content=\"" ).append(
				prepareString( getExport().getCompany() ) ).append( "\"/>" ).append( LS );
		html.append( "<meta name=\"generator\" content=\"" ).append(
				prepareString( ImmoToolApp.getApplicationTitle() + " " + ImmoToolApp.getApplicationVersion() ) ).append(
				"\"/>" ).append( LS );
		html.append( "<meta name=\"robots\" content=\"index,follow\"/>" ).append( LS );
		// The base stylesheet is linked first and the export's custom stylesheet second, so rules
		// in the second can override the first.
		if ( baseFileName != null )
			html.append( "<link rel=\"stylesheet\" type=\"text/css\" href=\"" ).append( baseFileName ).append(
					"\"/>" ).append( LS );
		if ( expFileName != null )
			html.append( "<link rel=\"stylesheet\" type=\"text/css\" href=\"" ).append( expFileName ).append(
					"\"/>" ).append( LS );
		// Feed links point to rss.xml and atom.xml two levels up, matching the other relative
		// links of the page.
		if ( getExport().isRssFeedExport() )
			html.append( "<link rel=\"alternate\" type=\"application/rss+xml\" title=\"RSS-Feed\" href=\"../../rss.xml\" />" ).append(
					LS );
		if ( getExport().isAtomFeedExport() )
			html.append( "<link rel=\"alternate\" type=\"application/atom+xml\" title=\"Atom-Feed\" href=\"../../atom.xml\" />" ).append(
					LS );
		// Colorbox assets are included only when there is at least one image and colorbox is
		// enabled. The ready handler binds every link with rel='gallery', which the gallery below
		// writes for each image, and shows the images at 75% of the window.
		if ( !imageAttachments.isEmpty() && getExport().isImageExportWithColorbox() )
		{
			html.append(
					"<link type=\"text/css\" media=\"screen\" rel=\"stylesheet\" href=\"../../colorbox/colorbox.css\" />" ).append(
					LS );
			html.append(
					"<script type=\"text/javascript\" src=\"../../colorbox/jquery.min.js\"></script>" ).append(
					LS );
			html.append(
					"<script type=\"text/javascript\" src=\"../../colorbox/jquery.colorbox-min.js\"></script>" ).append(
					LS );
			html.append( "<script type=\"text/javascript\">" ).append( LS );
			html.append( "$(document).ready(function(){" ).append( LS );
			html.append( "  $(\"a[rel='gallery']\").colorbox({transition:\"none\", width:\"75%\", height:\"75%\"});" ).append(
					LS );
			html.append( "});" ).append( LS );
			html.append( "</script>" ).append( LS );
		}

		html.append( "</head>" ).append( LS );

		// The page wrapper opened here is closed just before </body>.
		html.append( "<body>" ).append( "<div id=\"page\" class=\"expose\">" ).append( LS );

		// expose navigation
		html.append( navigation.toString() ).append( LS );

		// expose header
		String title = estate.getTitle( getLocale() );
		// The visible heading uses the estate's fallback title, not the generated summary that was
		// put into the title element.
		if ( title == null || title.trim().length() == 0 )
			title = estate.getFallbackTitle( getLocale() );
		html.append( "<div id=\"expose-header\">" );
		html.append( "<h1>" ).append( resources.getProperty( "label.expose", "???" ) ).append(
				" " ).append( publicId ).append( " &bull; " ).append( title ).append( "</h1>" );
		html.append( "<h2>" ).append( estateTypeName ).append( " / " ).append( estateActionName ).append(
				"</h2>" );
		html.append( "</div>" ).append( LS );

		// general estate data column
		html.append( "<div id=\"expose-estate\"" ).append(
				( getExport().isExposeAgentVisible() || getExport().isExposeContactVisible() ) ? " class=\"col_left\"" : "" ).append(
				">" ).append( LS );

		// estate adress block
		html.append( "<div id=\"expose-estate-adress\">" );
		html.append( "<h3>" ).append( resources.getProperty( "label.adress", "???" ) ).append(
				"</h3>" );
		// writeFullAdress receives "<br/>" as its separator, so each address line appears on its
		// own line.
		html.append( "<p>" ).append( estate.getAdress().writeFullAdress( "<br/>", getLocale() ) ).append(
				"</p>" );
		html.append( "</div>" ).append( LS );

		// Attributes are rendered in two passes over the same sorted keys: first the ordinary
		// values as lists under translated group headings, then each FREITEXTE value as its own
		// text block.
		if ( !estate.getAttributes().isEmpty() )
		{
			// estate attribs block
			html.append( "<div id=\"expose-estate-attribs\">" );
			String currentGroupName = null;
			// Sorting the keys lets attributes of one group follow one another; a heading is
			// opened whenever the group name changes, so a group whose keys are not contiguous
			// would get a second heading.
			TreeSet<String> orderedAttributeTypes = new TreeSet<String>(
					estate.getAttributeKeys() );
			for ( String key : orderedAttributeTypes )
			{
				ValueImpl attribute = estate.getAttribute( key );
				if ( attribute.getGroupName() == null || attribute.getAttribName() == null )
					continue;
				// Free texts are skipped here because the second pass renders them; the
				// PREISE.SONDERANGEBOT attribute is never listed.
				if ( attribute.getGroupName().equalsIgnoreCase( "FREITEXTE" ) ) continue;
				if ( attribute.getGroupName().equalsIgnoreCase( "PREISE" )
						&& attribute.getAttribName().equalsIgnoreCase( "SONDERANGEBOT" ) )
					continue;

				String value = estate.writeValue( attribute, getLocale() );
				// An attribute whose formatted value is blank produces no item, and a group whose
				// values are all blank produces no heading.
				if ( StringUtils.isBlank( value ) ) continue;

				// On a group change the previous list is closed before the new heading and list
				// are opened; the first group has no list to close.
				if ( currentGroupName == null || !currentGroupName.equals( attribute.getGroupName() ) )
				{
					if ( currentGroupName != null )
					{
						html.append( "</ul>" );
					}
					currentGroupName = attribute.getGroupName();
					html.append( "<h3>" ).append( OpenEstateUtils.translateAttributeByCountry(
							currentGroupName, getLocale(), estate.getAdress().getCountry() ) ).append(
							"</h3>" );
					html.append( "<ul>" );
				}

				html.append( "<li>" ).append(
						OpenEstateUtils.translateAttributeByCountry( currentGroupName,
								attribute.getAttribName(), getLocale(),
								estate.getAdress().getCountry() ) ).append( ": " ).append(
						"<b>" ).append(
						prepareString( value ) ).append( "</b>" ).append( "</li>" );
			}
			// Closes the last group's list; nothing is open when every attribute was skipped.
			if ( currentGroupName != null )
			{
				html.append( "</ul>" );
			}
			html.append( "</div>" ).append( LS );

			// texts block
			for ( String key : orderedAttributeTypes )
			{
				ValueImpl attribute = estate.getAttribute( key );
				if ( attribute.getGroupName() == null || attribute.getAttribName() == null )
					continue;
				if ( !attribute.getGroupName().equalsIgnoreCase( "FREITEXTE" ) ) continue;
				// The price description text is left out when the estate hides its prices.
				if ( estate.isHiddenPrices()
						&& attribute.getAttribName().equalsIgnoreCase( "PREIS_BESCHR" ) ) continue;

				String translated = OpenEstateUtils.translateAttributeByCountry(
						attribute.getGroupName(), attribute.getAttribName(), getLocale(),
						estate.getAdress().getCountry() );
				String value = estate.writeValue( attribute, getLocale() );
				if ( value == null || value.trim().length() == 0 ) continue;

				html.append( "<div class=\"expose-estate-text\">" );
				// Falls back to the raw attribute name when no translation exists.
				html.append( "<h3>" ).append( ( translated != null ) ? translated : attribute.getAttribName() ).append(
						"</h3>" );
				String writed = writeText( prepareString( value.trim() ) );
				html.append( "<p>" ).append( writed ).append( "</p>" );
				html.append( "</div>" ).append( LS );
			}
		}

		if ( !imageAttachments.isEmpty() )
		{
			// images gallery
			html.append( "<div id=\"expose-estate-gallery\">" );
			html.append( "<h3>" ).append( resources.getProperty( "label.gallery", "???" ) ).append(
					"</h3>" );

			// The counter starts at 0 and is incremented before use, so the first gallery image is
			// img_1.jpg, in line with the imageCounter + 1 naming in storeWebsite.
			int imageCounter = 0;
			for ( EstateAttachmentImpl image : imageAttachments )
			{
				html.append( "<div class=\"image\">" );
				String desc = image.getTitle( getLocale() );
				if ( desc == null ) desc = "";
				desc = desc.trim();
				// The caption heading appears only for a non-blank title; the same trimmed text,
				// HTML-escaped, fills the link and image title attributes.
				if ( desc.length() > 0 )
				{
					html.append( "<h4>" ).append( desc ).append( "</h4>" );
				}

				String imageName = "img_" + ( ++imageCounter ) + ".jpg";
				// With colorbox, the lightbox link is written by document.write, so only browsers
				// running scripts get rel='gallery'; the noscript copy opens the image in a new
				// window instead, as the plain variant below does.
				if ( getExport().isImageExportWithColorbox() )
				{
					html.append( "<script type=\"text/javascript\">" ).append( LS );
					html.append( "document.write( '<a href=\"" ).append( imageName ).append(
							"\" rel=\"gallery\" title=\"" ).append(
							StringEscapeUtils.escapeHtml( desc ) ).append( "\">" );
					html.append( "<img src=\"" ).append( imageName ).append(
							"\" alt=\"\" title=\"" ).append(
							StringEscapeUtils.escapeHtml( desc ) ).append(
							"\" border=\"0\" width=\"50%\" height=\"50%\" /></a>' );" ).append(
							LS );
					html.append( "</script>" ).append( LS );
					html.append( "<noscript><a href=\"" ).append( imageName ).append(
							"\" target=\"_blank\" title=\"" ).append(
							StringEscapeUtils.escapeHtml( desc ) ).append( "\">" );
					html.append( "<img src=\"" ).append( imageName ).append(
							"\" alt=\"\" title=\"" ).append(
							StringEscapeUtils.escapeHtml( desc ) ).append(
							"\" border=\"0\" width=\"50%\" height=\"50%\" /></a></noscript>" ).append(
							LS );
				}
				else
				{
					html.append( "<a href=\"" ).append( imageName ).append(
							"\" target=\"_blank\" title=\"" ).append(
							StringEscapeUtils.escapeHtml( desc ) ).append( "\">" );
					html.append( "<img src=\"" ).append( imageName ).append(
							"\" alt=\"\" title=\"" ).append(
							StringEscapeUtils.escapeHtml( desc ) ).append(
							"\" border=\"0\" width=\"50%\" height=\"50%\" /></a>" );
				}

				html.append( "</div>" );
			}
			html.append( "</div>" ).append( LS );
		}

		if ( !mediaAttachments.isEmpty() )
		{
			// media files block
			html.append( "<div id=\"expose-estate-media\">" );
			html.append( "<h3>" ).append( resources.getProperty( "label.media", "???" ) ).append(
					"</h3>" );
			html.append( "<ul>" );
			for ( EstateAttachmentImpl attachment : mediaAttachments )
			{
				// The link target is the attachment's file name, the same name storeWebsite copies
				// it under; the visible text falls back to that name when the title is blank.
				String fileAsName = attachment.getFileAsName();
				String desc = attachment.getTitle( getLocale() );
				if ( desc == null || desc.trim().length() <= 0 ) desc = fileAsName;
				html.append( "<li>" ).append( "<a href=\"" ).append( fileAsName ).append(
						"\" target=\"_blank\" title=\"" ).append(
						StringEscapeUtils.escapeHtml( desc.trim() ) ).append( "\">" ).append(
						StringEscapeUtils.escapeHtml( desc.trim() ) ).append( "</a>" ).append(
						"</li>" );
			}
			html.append( "</ul>" );
			html.append( "</div>" ).append( LS );
		}

		String mapType = getExport().getMap();
		// A map is added only for the "google" or "osm" setting, and only when both coordinates
		// are known.
		if ( "google".equals( mapType ) || "osm".equals( mapType ) )
		{
			Double latitude = estate.getAdress().getLatitude();
			Double longitude = estate.getAdress().getLongitude();
			if ( latitude != null && longitude != null )
			{
				String mapUrl = null;
				String mapLink = null;
				if ( "google".equals( mapType ) )
				{
					// Ampersands are already written as &amp; because the URL goes straight into
					// an HTML attribute.
					mapLink = "http://maps.google.com/?ie=UTF8&amp;t=m&amp;ll=" + latitude
							+ "," + longitude + "&amp;z=12";
					mapUrl = "http://maps.google.com/?ie=UTF8&amp;t=m&amp;ll=" + latitude + ","
							+ longitude + "&amp;z=12&amp;output=embed";
				}
				else if ( "osm".equals( mapType ) )
				{
					// For OSM, the link centres on the exact coordinates, while the embedded frame
					// shows a box of 0.05 degrees in each direction around the coordinates rounded
					// to two decimals.
					mapLink = "http://www.openstreetmap.org/?lat=" + latitude + "&amp;lon="
							+ longitude + "&amp;zoom=12&amp;layers=M";
					double radius = 0.05;
					// Rounding to hundredths: latitude 52.5163 gives round(5251.63) = 5252, i.e.
					// 52.52, and longitude 13.3777 gives 13.38. The bbox becomes about
					// 13.33,52.47,13.43,52.57, though double arithmetic can print extra digits.
					double lat = (double)Math.round( latitude.doubleValue() * 100 ) / 100;
					double lon = (double)Math.round( longitude.doubleValue() * 100 ) / 100;
					String area = ( lon - radius ) + "," + ( lat - radius ) + ","
							+ ( lon + radius ) + "," + ( lat + radius );
					mapUrl = "http://www.openstreetmap.org/export/embed.html?"
							+ "bbox=" + area + "&amp;layer=mapnik";
				}

				html.append( "<div id=\"expose-estate-map\">" );
				html.append( "<h3>" ).append( resources.getProperty( "label.map", "???" ) ).append(
						"</h3>" );
				if ( mapUrl != null )
				{
					html.append( "<iframe src=\"" ).append( mapUrl ).append(
							"\" width=\"640\" height=\"480\" frameborder=\"0\" scrolling=\"no\" marginheight=\"0\" marginwidth=\"0\"></iframe>" );
					// The break only separates the frame from the link when both are present.
					if ( mapLink != null )
						html.append( "<br/>" );
				}
				if ( mapLink != null )
				{
					html.append(
							"<small><a href=\"" ).append(
							mapLink ).append( "\" target=\"_blank\">" );
					html.append(
							resources.getProperty( "label.map.link", "???" ) );
					html.append( "</a></small>" );
				}
				html.append( "</div>" ).append( LS );
			}
		}

		// terms
		String terms = agent.getTerms( getLocale() );
		// Terms come from the agent and are shown only when the export enables them and the text
		// is not blank.
		if ( getExport().isExposeTermsVisible() && terms != null
				&& terms.trim().length() > 0 )
		{
			String term = prepareString( terms ).trim();
			// Only the exact platform line separator is replaced; on a system using "\r\n", a lone
			// "\n" stays as it is.
			term = term.replaceAll( Pattern.quote( LS ), "<br/>" );

			html.append( "<div id=\"expose-estate-terms\">" );
			html.append( "<h3>" ).append( resources.getProperty( "label.terms", "???" ) ).append(
					"</h3>" );
			html.append( "<p>" ).append( writeText( term ) ).append( "</p>" );
			html.append( "</div>" ).append( LS );
		}

		// Closes the left column. Its col_left class was set only when the right column below is
		// written, so both depend on the same agent and contact visibility flags.
		html.append( "</div>" ).append( LS );

		// agent and contact data block
		if ( getExport().isExposeAgentVisible() || getExport().isExposeContactVisible() )
		{
			html.append( "<div id=\"expose-agent\" class=\"col_right\">" ).append( LS );

			// contact block
			if ( getExport().isExposeContactVisible() && contact != null )
			{
				// The contact block needs both its visibility flag and a non-null contact; with
				// the contact missing and the agent hidden, the right column is written empty.
				html.append( "<div id=\"expose-agent-contact\">" );
				html.append( "<h3>" ).append( resources.getProperty( "label.contact", "???" ) ).append(
						"</h3>" );
				html.append( "<ul>" );
				html.append( "<li>" ).append( contact.writePersonFullName() ).append( "<br/>" ).append(
						contact.writeFullAdress( "<br/>", getLocale() ) ).append( "</li>" );
				// Phone, mobile phone and fax rows each appear only when their value is non-blank,
				// always in this order.
				String data = contact.getPersonPhone();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.contact.phone", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append(
							"</li>" );
				}
				data = contact.getPersonMobilePhone();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.contact.cellphone", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append(
							"</li>" );
				}
				data = contact.getPersonFax();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.contact.fax", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append(
							"</li>" );
				}
				data = contact.getPersonMail();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.contact.email", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).replace( "@", " [a] " ).replaceAll(
							"\\.", " [.] " ).trim() ).append(
							"</li>" );
				}
				html.append( "</ul>" );
				html.append( "</div>" ).append( LS );
			}

			// agent block
			if ( getExport().isExposeAgentVisible() )
			{
				// The company is dereferenced without a check, so the agent block requires the
				// agent to have a company.
				CompanyAddressImpl agentCompany = agent.getCompany();
				html.append( "<div id=\"expose-agent-company\">" );
				html.append( "<h3>" ).append( resources.getProperty( "label.agent", "???" ) ).append(
						"</h3>" );
				html.append( "<ul>" );
				html.append( "<li>" ).append( "<b>" ).append( resources.getProperty(
						"label.agent.company", "???" ) ).append( "</b><br/>" ).append(
						prepareString( agentCompany.getCompanyName() ).trim() ).append( "</li>" );
				html.append( "<li>" ).append( "<b>" ).append( resources.getProperty(
						"label.agent.adress", "???" ) ).append( "</b><br/>" ).append(
						agentCompany.writeFullAdress( "<br/>", getLocale() ).trim() ).append(
						"</li>" );

				// The website row requires a URL with a non-blank host; the URL's text is used
				// both as the href and as the visible link text.
				if ( agentCompany.getCompanyWebsite() != null
						&& agentCompany.getCompanyWebsite().getHost().trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append( resources.getProperty(
							"label.agent.website", "???" ) ).append( "</b><br/>" ).append(
							"<a href=\"" ).append(
							agentCompany.getCompanyWebsite().toString() ).append(
							"\" target=\"_blank\">" ).append(
							agentCompany.getCompanyWebsite().toString() ).append( "</a>" ).append(
							"</li>" );
				}

				String data = agentCompany.getCompanyPhone();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.agent.phone", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append(
							"</li>" );
				}
				data = agentCompany.getCompanyFax();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.agent.fax", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append(
							"</li>" );
				}
				data = agentCompany.getCompanyMail();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.agent.email", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).replace( "@", " [a] " ).replaceAll(
							"\\.", " [.] " ).trim() ).append(
							"</li>" );
				}
				// After the company contact data come the agent's legal details, each only when
				// non-blank; the value from getGewerbeErlaubnis may span lines, and its line
				// separators become <br/>.
				data = agent.getAufsichtsBehoerde();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.agent.aufsicht", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append(
							"</li>" );
				}
				data = agent.getGewerbeErlaubnis();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.agent.gewerbe", "???" ) ).append(
							"</b><br/>" ).append(
							prepareString( data ).replaceAll( Pattern.quote( SystemUtils.LINE_SEPARATOR ),
									"<br/>" ).trim() ).append( "</li>" );
				}
				data = agent.getHandelsRegister();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.agent.handelsregister", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append(
							"</li>" );
				}
				data = agent.getUstId();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.agent.ustId", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append(
							"</li>" );
				}
				data = agent.getVertretung();
				if ( data != null && data.trim().length() > 0 )
				{
					html.append( "<li>" ).append( "<b>" ).append(
							resources.getProperty( "label.agent.vertretung", "???" ) ).append(
							"</b><br/>" ).append( prepareString( data ).trim() ).append( "</li>" );
				}
				html.append( "</ul>" );
				html.append( "</div>" ).append( LS );
			}

			html.append( "</div>" ).append( LS );
		}

		html.append( "<div class=\"clear\"></div>" ).append( LS );

		// expose navigation
		html.append( navigation.toString() ).append( LS );

		// footer
		html.append( "<div id=\"index-footer\">" );
		// Uses a medium date style and a short time style for the builder's locale, applied to the
		// instant captured in the constructor.
		html.append( "<div style=\"float:right;\">" ).append(
				DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.SHORT, getLocale() ).format(
						now ) ).append( "</div>" ).append( LS );
		html.append( "<div style=\"float:left;\">" ).append( "powered by <a href=\"" + "http://immo-software.example/"
				+ "\" target=\"_blank\" title=\"powered by immo-software.example\">OpenEstate</a></div>" ).append(
				LS );
		html.append( "<div class=\"clear\"></div>" ).append( LS );
		html.append( "</div>" ).append( LS );

		html.append( "</div>" ).append( "</body>" ).append( LS );
		html.append( "</html>" );

		return html.toString();
	}

	/**
	 * Replaces resources with an empty Properties before loading, so a missing or unreadable
	 * bundle leaves no labels from an earlier locale and every lookup returns its "???" default. A
	 * missing resource URL is silent; read errors are only logged.
	 */
	private void loadResources()
	{
		// load resource bundle for current locale
		resources = new Properties();
		try
		{
			String resFile = ImmoToolUtils.getResourcePath( HtmlExposeBuilder.class, getLocale() );
			URL res = this.getClass().getResource( resFile );
			if ( res != null )
				resources.load( res.openStream() );
		}
		catch ( Exception ex )
		{
			LOGGER.warn( (Object)"Can't read ressources!" );
			LOGGER.warn( (Object)( "> " + ex.getLocalizedMessage() ), ex );
		}
	}

	/**
	 * Changing the locale reloads the labels so the next page uses matching translations; the
	 * footer timestamp in now is kept.
	 */
	@Override
	public void setLocale( Locale locale )
	{
		super.setLocale( locale );
		loadResources();
	}

	/**
	 * Convenience overload that links "website.css" as the base stylesheet.
	 */
	public void storeWebsite( AgencyEstate estate, AgencyAgent agent, AgencyContact contact,
			File exposeDir )
		throws IOException, OpenEstateException
	{
		storeWebsite( estate, agent, contact, exposeDir, "website.css" );
	}

	/**
	 * Writes index.html, the attachments and optionally index.pdf into exposeDir. Only failures to
	 * create the directory, build the page or save the HTML propagate; errors with single
	 * attachments or the PDF are logged and processing continues.
	 */
	public void storeWebsite( AgencyEstate estate, AgencyAgent agent, AgencyContact contact,
			File exposeDir, String cssFile )
		throws IOException, OpenEstateException
	{
		// build target directory
		if ( !exposeDir.exists() )
		{
			// mkdir creates only the last path element, so the parent directory must already exist
			// or an IOException is thrown.
			if ( !exposeDir.mkdir() )
				throw new IOException( "could not create expose-directory!" );
		}
		String baseFile = cssFile;
		String expFile = getExport().getStylesheetUrl();
		// A blank custom stylesheet URL becomes null, which makes buildWebsite omit the second
		// stylesheet link.
		expFile = ( expFile == null || expFile.trim().length() == 0 ) ? null : expFile;

		// build 'index.html'
		File indexFile = new File( exposeDir.getAbsolutePath() + File.separator + "index.html" );
		String content = buildWebsite( estate, agent, contact, baseFile, expFile );
		saveHtml( content, indexFile );

		// attachments
		int imageCounter = 0;
		// Every non-image attachment is written here, whether or not it is published, has a name
		// or has an accepted mime type; images pass the same filters as in buildWebsite, so their
		// numbering matches the gallery.
		for ( EstateAttachmentImpl data : (List<EstateAttachmentImpl>) (List) estate.getAttachments() )
		{
			File attachment = null;
			FileInputStream fin = null;
			FileOutputStream fout = null;
			try
			{
				// Each attachment is loaded into a temporary file that the finally block deletes
				// in every case; a null result skips the attachment.
				attachment = AgencyEstate.loadAttachmentAsTempFile( estate.getIdNr(),
						data.getFileAsName() );
				if ( attachment == null ) continue;

				if ( !data.getMimeType().startsWith( "image/" ) )
				{
					// is no image: just copy binary file
					FileUtils.copyFile( attachment, new File( exposeDir.getAbsolutePath()
							+ File.separator + data.getFileAsName() ) );
					continue;
				}

				if ( !data.isName() || ( !getExport().isAllImagesExported() && !data.isPublished() )
						|| !getExport().getMimeTypes().contains( data.getMimeType() ) ) continue;

				// convert image
				fin = new FileInputStream( attachment );
				// A null conversion result is logged and skipped; the finally block then closes
				// the input stream this path leaves open.
				BufferedImage image = getExport().convertImage( fin );
				if ( image == null )
				{
					LOGGER.warn( "could not convert image properly!" );
					LOGGER.warn( "> estate #" + estate.getIdNr() );
					LOGGER.warn( "> " + data.getFileAsName() );
					continue;
				}
				fin.close();

				// store image as 'img_NUMBER.jpg'
				File imageFile = new File( exposeDir.getAbsolutePath() + File.separator + "img_"
						+ ( imageCounter + 1 ) + ".jpg" );
				// Stored images are always re-encoded as JPEG and numbered by how many were stored
				// before, e.g. the third successfully converted image becomes img_3.jpg.
				fout = new FileOutputStream( imageFile );
				ImageIO.write( image, "jpg", fout );
				fout.close();
				// Only the first stored image also yields preview.jpg: it is cropped to a 100:75
				// aspect ratio and then scaled to fit 100 x 75 pixels.
				if ( imageCounter == 0 )
				{
					// store first image as 'preview.jpg'
					BufferedImage cropped = ImmoToolUtils.cropImageToRatio( image, 100, 75 );
					BufferedImage preview = ImmoToolUtils.scaleImageAndKeepRatio( cropped, 100, 75, 1 );
					File previewFile = new File( exposeDir.getAbsolutePath() + File.separator
							+ "preview.jpg" );
					fout = new FileOutputStream( previewFile );
					ImageIO.write( preview, "jpg", fout );
					fout.close();
					cropped.flush();
					preview.flush();
				}
				// Releases the decoded image's resources before the next attachment is processed.
				image.flush();
				imageCounter++;
			}
			catch ( Exception ex )
			{
				LOGGER.warn( (Object)"could not store attachment!" );
				LOGGER.warn( (Object)( "> " + ex.getLocalizedMessage() ), ex );
			}
			finally
			{
				// Cleanup runs for every attachment, including those skipped by continue or
				// interrupted by an exception; closeQuietly tolerates streams that were already
				// closed.
				if ( attachment != null ) FileUtils.deleteQuietly( attachment );
				if ( fin != null ) IOUtils.closeQuietly( fin );
				if ( fout != null ) IOUtils.closeQuietly( fout );
			}
		}

		// pdf
		if ( getExport().getPdfSetupId() != null && getExport().getPdfSetupId() > 0 )
		{
			FileOutputStream fout = null;
			try
			{
				// load pdf builder
				PdfSetup pdfSetup = PdfSetup.loadSetup( getExport().getPdfSetupId().longValue() );
				// The export's address publishing setting is mapped onto the PDF setup: "always"
				// to 2, "never" to 1, and any other value, including null, to 0.
				String addressPublishing = getExport().getAddressPublishing();
				if ( "always".equals( addressPublishing ) )
				{
					pdfSetup.setAddressPublishing( 2 );
				}
				else if ( "never".equals( addressPublishing ) )
				{
					pdfSetup.setAddressPublishing( 1 );
				}
				else
				{
					pdfSetup.setAddressPublishing( 0 );
				}
				PdfBuilder pdfBuilder = pdfSetup.createBuilder();

				// store index.pdf
				File pdfFile = new File( exposeDir.getAbsolutePath() + File.separator + "index.pdf" );
				fout = new FileOutputStream( pdfFile );
				// The result goes to index.pdf, the target of the navigation's PDF link; any
				// failure is only logged.
				pdfBuilder.generatePdf( estate, fout );
			}
			catch ( Exception ex )
			{
				LOGGER.warn( (Object)"could not store pdf!" );
				LOGGER.warn( (Object)( "> " + ex.getLocalizedMessage() ), ex );
			}
			finally
			{
				try
				{
					// Errors while closing are ignored, so the PDF step never makes storeWebsite
					// fail.
					if ( fout != null ) fout.close();
				}
				catch ( Exception ex )
				{
				}
			}
		}
	}

}
