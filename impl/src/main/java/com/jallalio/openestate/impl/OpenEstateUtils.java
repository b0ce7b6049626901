/*
 * Static helpers for the OpenEstate model: they parse and format text, numbers, dates, locales and
 * XML, and map outdated names to the current enum constants. The lookup methods form a chain in
 * which lookupAttribOption calls lookupAttrib, which calls lookupAttribGroup. Each step first
 * tries the exact enum name and then falls back to the old-name table, which is loaded once from a
 * properties resource when the class initializes. Some state is shared across calls.
 * serializeToXML sets a static line-break value only while an element writes itself, and
 * serializeString reads it. A separate synchronized flag records whether approximated attributes
 * are enabled.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.energy_certificate.Available;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Some common utilities-methods.
 *
 */
public class OpenEstateUtils
{

    private final static Logger LOGGER = LoggerFactory.getLogger( OpenEstateUtils.class );
    public final static String RESOURCE_PATH = "/com/jallalio/openestate/impl/resources/";
    public final static String OPENESTATE_ENCODING = "UTF-8";
    public final static String OPENESTATE_NAMESPACE = "http://www.openestate.org/1.0/";
    public final static String OPENESTATE_VERSION = "1.0";
    public final static Locale DEFAULT_LOCALE = Locale.GERMANY;
    /**
     * Holds the mapping from outdated names to current ones, filled once by the static block
     * below. It must stay declared above that block, because static initializers run in text
     * order.
     */
    private final static Properties oldNames = new Properties();

    static
    {
        // loads information about older native type names
        InputStream input = null;
        try
        {
            // If the resource is absent, the stream is null and load throws. The catch logs the
            // error and leaves the table empty, so every old-name lookup then yields null instead
            // of failing class initialization.
            input = OpenEstateUtils.class.getResourceAsStream( OpenEstateUtils.RESOURCE_PATH + "oldnames.properties" );
            oldNames.load( input );
        }
        catch ( Exception ex )
        {
            OpenEstateUtils.LOGGER.error( "Can't load old OpenEstate names!" );
            OpenEstateUtils.LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
        }
        finally
        {
            IOUtils.closeQuietly( input );
        }
    }

    /**
     * Set only during serializeToXML and null at all other times. serializeString without an
     * explicit line break reads it, so element serializers pick up the caller's chosen line break
     * without passing it along.
     */
    private static String serializationLineBreak = null;
    /**
     * Global switch read through the synchronized isApproximatedAttributes and written through
     * setApproximatedAttributes. It starts as true.
     */
    private static boolean approximatedAttributes = true;

    private OpenEstateUtils()
    {
    }

    /**
     * Returns the trimmed description, cut to maxLength, with the trimmed extra text appended
     * after two line separators. It returns null when the result is blank. A maxLength of zero or
     * below disables all cutting.
     */
    public static String appendTextToDescription( String description, String textToAppend, String lineSeparator, int maxLength, boolean xmlEscaped )
    {
        // A null separator falls back to the platform line separator, so the length arithmetic
        // below never sees null.
        lineSeparator = ( lineSeparator != null ) ? lineSeparator : System.lineSeparator();
        String text = StringUtils.trimToEmpty( description );

        // Lengths are measured on the XML-escaped form when xmlEscaped is set, so maxLength limits
        // the escaped output; "a&b" counts as 7 characters ("a&amp;b"), not 3.
        int length = xmlEscaped ? StringEscapeUtils.escapeXml11( text ).length() : text.length();
        // An empty description is never cut, since there is nothing to shorten.
        if ( ( maxLength > 0 ) && ( length > 0 ) && ( length > maxLength ) )
        {
            // StringUtils.abbreviate needs a width of at least 4 to fit its "..." marker, so
            // smaller limits fall back to a hard substring. For example, "Hello world!" with
            // maxLength 10 becomes "Hello w...".
            text = ( maxLength > 3 ) ? StringUtils.abbreviate( text, maxLength ) : text.substring( 0, maxLength );
        }

        String appendText = StringUtils.trimToNull( textToAppend );
        if ( appendText != null )
        {
            int currLength = xmlEscaped ? StringEscapeUtils.escapeXml11( text ).length() : text.length();
            if ( maxLength > 0 )
            {
                int sufLength = xmlEscaped ? StringEscapeUtils.escapeXml11( appendText ).length() : appendText.length();
                int sepLength = xmlEscaped ? StringEscapeUtils.escapeXml11( lineSeparator ).length() : lineSeparator.length();
                // Two separators are counted because the text is joined as
                // separator+separator+suffix. When the description is empty, only the suffix is
                // added, so only its length counts.
                int requiredLength = ( currLength > 0 ) ? currLength + sepLength + sepLength + sufLength : sufLength;
                if ( requiredLength > maxLength )
                {
                    // The kept length is maxLength minus the whole addition (both separators and
                    // the suffix). If nothing fits, the text is dropped.
                    int currLengthCut = maxLength - sepLength - sepLength - sufLength;
                    // Worked example without escaping: maxLength 10, text "Hello" (5), suffix
                    // "World" (5) and separator "\n" (1). This requires 12, so the cut is
                    // 10-1-1-5=3. That is not above 3, so left gives "Hel" and the result is
                    // "Hel\n\nWorld", exactly 10 characters. StringUtils.left returns "" for a
                    // negative length.
                    text = ( currLengthCut > 3 ) ? StringUtils.abbreviate( text, currLengthCut ) : StringUtils.left( text, currLengthCut );
                }
            }
            // The choice uses currLength, measured before any cut. So a description that was
            // shortened still gets the separators.
            if ( currLength > 0 )
            {
                text += lineSeparator + lineSeparator + appendText;
            }
            else
            {
                text = appendText;
            }
        }

        // The final trim also removes separators that start the text when they are whitespace.
        return StringUtils.trimToNull( text );
    }

    /**
     * Splits a locale code on "_" into language, country and variant. The language is lowercased
     * and the country uppercased, so "de_de" and "DE_DE" both give the German-Germany locale.
     */
    public static Locale buildLocale( String code )
    {
        if ( code == null )
        {
            // Null is rejected explicitly rather than failing later inside split.
            throw new NullPointerException( "locale-code may not be null!" );
        }
        String[] parts = code.split( "_" );
        if ( parts.length == 1 )
        {
            return new Locale( parts[0].toLowerCase() );
        }
        else if ( parts.length == 2 )
        {
            return new Locale( parts[0].toLowerCase(), parts[1].toUpperCase() );
        }
        else
        {
            // The variant is everything after "language_country_", so a variant that itself
            // contains "_" is kept whole.
            String variant = code.substring( parts[0].length() + parts[1].length() + 2 );
            if ( variant.contains( "#" ) )
            {
                // Anything from "#" on is dropped. Locale.toString writes script and extensions
                // after "_#", so for "sr_RS_#Latn" the variant becomes empty and only language and
                // country survive.
                variant = variant.substring( 0, variant.indexOf( "#" ) );
            }
            return new Locale( parts[0].toLowerCase(), parts[1].toUpperCase(), variant );
        }
    }

    /**
     * Scans every ISO 3166 two-letter code and compares its three-letter form case-insensitively,
     * so "deu" and "DEU" both return "DE". It returns null when nothing matches, including for a
     * null input.
     */
    public static String convertToIso2Country( final String iso3 )
    {
        for ( String iso2 : Locale.getISOCountries() )
        {
            // The country code is also passed as the language. Only the country part matters for
            // getISO3Country.
            final Locale l = new Locale( iso2, iso2 );
            String localeIso3 = null;
            try
            {
                // Countries without a three-letter code in the JDK data throw here. They are
                // skipped so the scan can continue.
                localeIso3 = l.getISO3Country();
            }
            catch ( MissingResourceException ex )
            {
                // Ignore this locale
            }
            if ( ( localeIso3 != null ) && ( localeIso3.equalsIgnoreCase( iso3 ) ) )
            {
                return l.getCountry();
            }
        }
        return null;
    }

    /**
     * Returns the three-letter code only when the input matches a known two-letter code, compared
     * case-insensitively. For example, "de" gives "DEU". Unknown or null input, or a code the JDK
     * can't map, gives null.
     */
    public static String convertToIso3Country( final String iso2 )
    {
        for ( String country : Locale.getISOCountries() )
        {
            if ( country.equalsIgnoreCase( iso2 ) )
            {
                Locale l = new Locale( iso2, iso2 );
                try
                {
                    return l.getISO3Country();
                }
                catch ( MissingResourceException ex )
                {
                    // Ignore this locale
                }
            }
        }
        return null;
    }

    public static Locale[] getAvailableLocales()
    {
        // load a list of available translation languages
        final Map<String, Locale> translations = new HashMap<>();
        // Reads the keys of the translators bundle, shaped like "translator.<code>.<field>". The
        // second dot-separated part is parsed as a locale.
        final ResourceBundle resBundle = ResourceBundle.getBundle( OpenEstateUtils.RESOURCE_PATH.substring( 1 ) + "translators" );
        final Enumeration<String> resKeys = resBundle.getKeys();
        while ( resKeys.hasMoreElements() )
        {
            final String resourceBundleName = resKeys.nextElement();
            final String[] parts = resourceBundleName.split( "\\." );
            if ( parts.length < 2 )
            {
                // Keys without a dot carry no locale code and are skipped.
                continue;
            }

            final Locale locale = OpenEstateUtils.buildLocale( parts[1] );
            // Several keys (such as name and link) share one locale. Keying the map by
            // locale.toString() keeps one entry per locale. The returned array follows HashMap
            // order, which is unspecified.
            if ( !translations.containsKey( locale.toString() ) )
            {
                // this is a new locale
                translations.put( locale.toString(), locale );
            }
        }
        return translations.values().toArray( new Locale[translations.size()] );
    }

    /**
     * Maps a yearly energy value to an efficiency class using country-specific limits. A null
     * value, a blank or unknown country, or a negative value gives null.
     */
    public static EfficiencyCategory.Option getEnergyEfficiencyCategory( final Number consumptionIndex2010Kwh, final String regionIso2Country )
    {
        if ( consumptionIndex2010Kwh == null )
        {
            return null;
        }
        final double value = consumptionIndex2010Kwh.doubleValue();
        final String country = StringUtils.trimToNull( regionIso2Country );
        if ( country == null )
        {
            return null;
        }
        if ( "de".equalsIgnoreCase( country ) )
        {
            // German bands use strict upper limits. 29.9 is A_PLUS, 30 is A, and 75 falls through
            // to C. Anything from 250 up is H.
            if ( value < 0 ) return null;
            if ( value < 30 ) return EfficiencyCategory.Option.A_PLUS;
            if ( value < 50 ) return EfficiencyCategory.Option.A;
            if ( value < 75 ) return EfficiencyCategory.Option.B;
            if ( value < 100 ) return EfficiencyCategory.Option.C;
            if ( value < 130 ) return EfficiencyCategory.Option.D;
            if ( value < 160 ) return EfficiencyCategory.Option.E;
            if ( value < 200 ) return EfficiencyCategory.Option.F;
            if ( value < 250 ) return EfficiencyCategory.Option.G;
            return EfficiencyCategory.Option.H;
        }
        else if ( "it".equalsIgnoreCase( country ) )
        {
            // Italian bands include their upper limit, so 15 is still A_PLUS and 70 is C. Above
            // 160 everything is G, and there is no H.
            if ( value < 0 ) return null;
            if ( value <= 15 ) return EfficiencyCategory.Option.A_PLUS;
            if ( value <= 30 ) return EfficiencyCategory.Option.A;
            if ( value <= 50 ) return EfficiencyCategory.Option.B;
            if ( value <= 70 ) return EfficiencyCategory.Option.C;
            if ( value <= 90 ) return EfficiencyCategory.Option.D;
            if ( value <= 120 ) return EfficiencyCategory.Option.E;
            if ( value <= 160 ) return EfficiencyCategory.Option.F;
            return EfficiencyCategory.Option.G;
        }
        else
        {
            return null;
        }
    }

    public static ImageIcon getFlagIcon( Locale locale )
    {
        // Only the language is used, so any locale with the same language gets the same flag
        // image.
        return getFlagIcon( locale.getLanguage() );
    }

    /**
     * Looks up "flags/<code>.png" in lowercase under the resource path. It returns null when no
     * such image exists.
     */
    public static ImageIcon getFlagIcon( final String locale )
    {
        try
        {
            // A null code throws inside the try. The catch logs it and returns null, which is why
            // it checks locale for null before logging the code.
            final URL imageUrl = OpenEstateUtils.class.getResource( OpenEstateUtils.RESOURCE_PATH + "flags/" + locale.toLowerCase() + ".png" );
            return ( imageUrl != null ) ? new ImageIcon( imageUrl ) : null;
        }
        catch ( Exception ex )
        {
            LOGGER.warn( "could not load country-flag!" );
            if ( locale != null )
            {
                LOGGER.warn( "> code: " + locale );
            }
            LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
            return null;
        }
    }

    public static I18n getI18n()
    {
        return OpenEstateUtils.getI18n( null );
    }

    public static I18n getI18n( Locale locale )
    {
        // A null locale leaves the choice of locale to I18nFactory's own default.
        return ( locale != null ) ? I18nFactory.getI18n( OpenEstateUtils.class, locale ) : I18nFactory.getI18n( OpenEstateUtils.class );
    }

    public static String getI18nString( final String key )
    {
        return getI18nString( key, null );
    }

    /**
     * Falls back to the key itself when the bundle has no entry for it. Callers always get a
     * non-null string for a non-null key.
     */
    public static String getI18nString( final String key, final Locale locale )
    {
        String translation;
        try
        {
            final I18n i18n = getI18n( locale );
            translation = i18n.getResources().getString( key );
        }
        catch ( MissingResourceException ex )
        {
            translation = key;
        }
        return translation;
    }

    /**
     * The getNew* helpers below read the old-name table with prefixed keys: "ACTION.<old>",
     * "ATTRIBUTE.<group>", "ATTRIBUTE.<group>.<name>", "ATTRIBUTE.<group>.<name>.<option>",
     * "NEW_GROUP_FOR.<group>.<name>" and "ESTATE.<old>". Blank values count as absent.
     */
    private static Properties getOldNames()
    {
        return oldNames;
    }

    private static String getNewAction( final String oldName )
    {
        return StringUtils.trimToNull( getOldNames().getProperty( "ACTION." + oldName, null ) );
    }

    private static String getNewAttrib( final String oldName )
    {
        return StringUtils.trimToNull( getOldNames().getProperty( "ATTRIBUTE." + oldName, null ) );
    }

    private static String getNewAttrib( final String group, final String name )
    {
        return StringUtils.trimToNull( getOldNames().getProperty( "ATTRIBUTE." + group + "." + name, null ) );
    }

    private static String getNewAttrib( final String group, final String name, final String option )
    {
        return StringUtils.trimToNull( getOldNames().getProperty( "ATTRIBUTE." + group + "." + name + "." + option, null ) );
    }

    private static String getNewGroupFor( final String oldName, final String subOldName )
    {
        return StringUtils.trimToNull( getOldNames().getProperty( "NEW_GROUP_FOR." + oldName + "." + subOldName, null ) );
    }

    private static String getNewEstate( final String oldName )
    {
        return StringUtils.trimToNull( getOldNames().getProperty( "ESTATE." + oldName, null ) );
    }

    public static OpenEstateAttrib getPrimaryAreaAttrib( final OpenEstateType type )
    {
        // Delegates to a fresh implementation object of the type, and returns null for a null
        // type.
        return ( type != null ) ? type.createImpl().getPrimaryAreaAttrib() : null;
    }

    public static OpenEstateAttrib getPrimaryPriceAttrib( final OpenEstateType type, final OpenEstateAction action )
    {
        return ( type != null ) ? type.createImpl().getPrimaryPriceAttrib( action ) : null;
    }

    public static String getSerializationLineBreak()
    {
        return serializationLineBreak;
    }

    /**
     * Derives the monthly total rent. An explicit rent including service charges wins. Otherwise
     * the rent excluding service charges is the base, with the other charges added. Without either
     * value the result is null.
     */
    public static BigDecimal getTotalRent( final EstateImpl estate )
    {
        BigDecimal rentIncludingServiceCharges = RentIncludingServiceCharges.getAsBigDecimal( estate );
        if ( rentIncludingServiceCharges != null )
        {
            return rentIncludingServiceCharges;
        }

        BigDecimal rentExcludingServiceCharges = RentExcludingServiceCharges.getAsBigDecimal( estate );
        if ( rentExcludingServiceCharges != null )
        {
            BigDecimal totalRent = rentExcludingServiceCharges;
            BigDecimal serviceCharges = ServiceCharges.getAsBigDecimal( estate );
            if ( serviceCharges != null )
            {
                totalRent = totalRent.add( serviceCharges );
            }
            // A missing flag counts as not including heating. For example, a base of 500, service
            // charges of 100 and heating costs of 50 sum to 650. When the flag is TRUE, heating is
            // skipped and the total is 600.
            Boolean serviceChargesIncludingHeatingCosts = ServiceChargesIncludingHeatingCosts.get( estate );
            if ( !Boolean.TRUE.equals( serviceChargesIncludingHeatingCosts ) )
            {
                BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal( estate );
                if ( heatingCosts != null )
                {
                    totalRent = totalRent.add( heatingCosts );
                }
            }
            return totalRent;
        }

        return null;
    }

    public static DateFormat getXsdDateFormat()
    {
        // A new SimpleDateFormat is built on each call, so callers never share one. It uses the
        // default time zone.
        return new SimpleDateFormat( "yyyy-MM-dd" );
    }

    public static DateFormat getXsdDateTimeFormat()
    {
        return new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss" );
    }

    public static DateFormat getXsdTimeFormat()
    {
        return new SimpleDateFormat( "HH:mm:ss" );
    }

    /**
     * Calculates a SHA1-hash for a string.
     */
    public static String hash( String str ) throws NoSuchAlgorithmException
    {
        // Delegates to the algorithm-based overload with the JDK's "SHA1" algorithm name.
        return hash( str, "SHA1" );
    }

    /**
     * Calculates a hash for a string with the given algorithm.
     */
    public static String hash( String str, String algorithm ) throws NoSuchAlgorithmException
    {
        final MessageDigest digest = MessageDigest.getInstance( algorithm );
        digest.reset();
        // getBytes uses the platform's default charset, so non-ASCII input can hash differently on
        // systems with different defaults.
        digest.update( str.getBytes() );
        final byte[] buffer = digest.digest();
        final StringBuilder result = new StringBuilder();
        for ( int i = 0; i < buffer.length; i++ )
        {
            // Masking with 0xFF turns the signed byte into 0..255 before it is converted to hex.
            // Each byte is appended as Integer.toHexString renders it, without padding.
            result.append( Integer.toHexString( 0xFF & buffer[i] ) );
        }
        return result.toString();
    }

    public static int hashCode( Object obj )
    {
        // A null object hashes to 0, matching the convention of Objects.hashCode.
        return ( obj == null ) ? 0 : obj.hashCode();
    }

    public static synchronized boolean isApproximatedAttributes()
    {
        return approximatedAttributes;
    }

    // creates a reader, that doesn't resolve external entities
    private static SAXReader createSaxReader()
    {
        // The three features are set in order. If the parser rejects one, the ones after it stay
        // unset, and the reader is still returned after the warning is logged.
        SAXReader saxReader = new SAXReader();
        try
        {
            saxReader.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            saxReader.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            saxReader.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
        }
        catch ( SAXException ex )
        {
            LOGGER.warn( "Can't disable external entities!" );
            LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
        }
        return saxReader;
    }

    public static Document loadDocument( Reader reader ) throws DocumentException
    {
        return createSaxReader().read( reader );
    }

    public static Document loadDocument( InputStream stream ) throws DocumentException
    {
        return createSaxReader().read( stream );
    }

    public static Document loadDocumentFromResource( String name ) throws DocumentException
    {
        // The name is resolved by Class.getResourceAsStream: relative to this class's package
        // unless it starts with "/". A missing resource passes a null stream on to the reader.
        return loadDocument( OpenEstateUtils.class.getResourceAsStream( name ) );
    }

    public static Document loadDocumentFromXmlString( String xmlString ) throws DocumentException
    {
        return loadDocument( new StringReader( xmlString ) );
    }

    public static Map<String, OpenEstateTranslator> loadTranslatorsByLanguage() throws IOException
    {
        Properties properties = new Properties();
        {
            InputStream input = null;
            try
            {
                input = OpenEstateUtils.class.getResourceAsStream( OpenEstateUtils.RESOURCE_PATH + "translators.properties" );
                // Unlike the static old-name load, a failure here propagates as IOException to the
                // caller.
                properties.load( input );
            }
            finally
            {
                IOUtils.closeQuietly( input );
            }
        }

        // collect available translations
        Map<String, Locale> locales = new TreeMap<>();
        // Collects each distinct locale named in a "translator.<code>...." key. The TreeMap keeps
        // them sorted by locale string, so the result is ordered by locale.
        Enumeration<?> propEnum = properties.propertyNames();
        while ( propEnum.hasMoreElements() )
        {
            String key = ( String ) propEnum.nextElement();
            if ( key.startsWith( "translator." ) )
            {
                String[] parts = key.split( "\\." );
                String sourceLocaleCode = parts[1];
                parts = sourceLocaleCode.split( "_" );
                Locale locale;
                if ( parts.length == 1 )
                {
                    locale = new Locale( parts[0] );
                }
                else if ( parts.length == 2 )
                {
                    locale = new Locale( parts[0], parts[1] );
                }
                else if ( parts.length > 2 )
                {
                    // Three or more parts become language, country and variant. Parts beyond the
                    // third are ignored, and there is no "#" handling as in buildLocale.
                    locale = new Locale( parts[0], parts[1], parts[2] );
                }
                else
                {
                    LOGGER.warn( "cant load locale from key!" );
                    LOGGER.warn( "> " + key );
                    continue;
                }

                locales.put( locale.toString(), locale );
            }
        }

        // find translations
        Map<String, OpenEstateTranslator> translators = new TreeMap<>();
        for ( Map.Entry<String, Locale> entry : locales.entrySet() )
        {
            final String id = entry.getKey();
            // The name and link keys are rebuilt from locale.toString(). The properties file
            // therefore has to spell codes in the canonical form that Locale produces, or these
            // values come out null.
            final String name = properties.getProperty( "translator." + id + ".name" );
            final String link = properties.getProperty( "translator." + id + ".link" );
            final Locale loc = entry.getValue();
            final OpenEstateTranslator translator = new OpenEstateTranslator( name, link, loc );
            translators.put( id, translator );
        }

        return translators;
    }

    /**
     * Resolves an action name by the exact enum constant first, then through the "ACTION."
     * old-name entry. It returns null for blank input, an unknown name, or a mapped name that is
     * not a constant.
     */
    public static OpenEstateAction lookupAction( final String name )
    {
        if ( StringUtils.isBlank( name ) )
        {
            // no found for name
            return null;
        }

        try
        {
            return OpenEstateAction.valueOf( name );
        }
        catch ( IllegalArgumentException ex )
        {
            // no special handling, just check for an older native action
        }

        try
        {
            // A mapped value that is not a valid constant makes valueOf throw, which the catch
            // below turns into null.
            final String marketingType = OpenEstateUtils.getNewAction( name );
            if ( !StringUtils.isBlank( marketingType ) )
            {
                // found for old marketing-type
                return OpenEstateAction.valueOf( marketingType );
            }
            else
            {
                // no found for old marketing-type
                return null;
            }
        }
        catch ( IllegalArgumentException ex )
        {
            // no found for old marketing-type
            return null;
        }
    }

    /**
     * Resolves "group" plus "name" to the enum constant named GROUP_NAME, with fallbacks for
     * renamed groups and renamed attributes. Blank group or name gives null.
     */
    public static OpenEstateAttrib lookupAttrib( final String group, final String name )
    {
        if ( StringUtils.isBlank( group ) || StringUtils.isBlank( name ) )
        {
            return null;
        }

        final String attribId = group + "_" + name;
        try
        {
            return OpenEstateAttrib.valueOf( attribId );
        }
        catch ( IllegalArgumentException ex )
        {
            // no special handling, just check for an older native attribute
        }

        // An attribute may have moved to another group. A "NEW_GROUP_FOR.<group>.<name>" entry
        // takes precedence. Otherwise lookupAttribGroup applies the group's own rename, or keeps
        // the group if it is already current.
        final String newGroup = getNewGroupFor( group, name );
        final OpenEstateAttribGroup detectedGroup = lookupAttribGroup( newGroup != null ? newGroup : group );
        if ( detectedGroup == null )
        {
            // no group found
            return null;
        }

        // A retry is needed only when the group changed. Otherwise group_name was already tried
        // and failed above.
        if ( !group.equals( detectedGroup.name() ) )
        {
            try
            {
                final String newStyleId = detectedGroup.name() + "_" + name;
                return OpenEstateAttrib.valueOf( newStyleId );
            }
            catch ( IllegalArgumentException ex )
            {
                // no special handling, just check for an older native attribute
            }
        }

        // The attribute rename is looked up under the resolved group, not the original one. For
        // example, old group "X" mapped to "PRICES" uses the key "ATTRIBUTE.PRICES.<name>".
        final String newName = getNewAttrib( detectedGroup.name(), name );
        // A mapping to the same name would only repeat the failed lookup, so it is treated as no
        // mapping.
        if ( StringUtils.isBlank( newName ) || name.equals( newName ) )
        {
            // no new name found => there is no result
            return null;
        }
        try
        {
            return OpenEstateAttrib.valueOf( detectedGroup.name() + "_" + newName );
        }
        catch ( IllegalArgumentException ex2 )
        {
            // no predefined attribute found
            return null;
        }
    }

    @Deprecated
    public static OpenEstateAttribGroup lookupAttrib( final String oldMainAttribName )
    {
        return lookupAttribGroup( oldMainAttribName );
    }

    @Deprecated
    public static Enum lookupAttrib( final String mainAttributeName, final String subAttributeName, final String optionName )
    {
        return lookupAttribOption( mainAttributeName, subAttributeName, optionName );
    }

    public static OpenEstateAttribGroup lookupAttribGroup( final String groupName )
    {
        try
        {
            // Blank names return null right here. The old-name fallback is reached only when
            // valueOf rejects a non-blank name.
            return ( !StringUtils.isBlank( groupName ) ) ? OpenEstateAttribGroup.valueOf( groupName ) : null;
        }
        catch ( IllegalArgumentException ex )
        {
            // no special handling, just check for an older native attribute
        }

        try
        {
            // Group renames share the "ATTRIBUTE." prefix with attribute renames and differ only
            // in having no second dot-separated part.
            final String newName = getNewAttrib( groupName );
            return !StringUtils.isBlank( newName ) ? OpenEstateAttribGroup.valueOf( newName ) : null;
        }
        catch ( IllegalArgumentException ex )
        {
            return null;
        }
    }

    /**
     * Finds an enum option of an attribute. The attribute is resolved with lookupAttrib, so old
     * group and attribute names work too. Then the option name is tried directly and, failing
     * that, through its "ATTRIBUTE.<group>.<attrib>.<option>" rename.
     */
    public static Enum lookupAttribOption( final String group, final String name, final String option )
    {
        final OpenEstateAttrib attrib = lookupAttrib( group, name );
        if ( attrib == null )
        {
            // result not found
            return null;
        }

        final AbstractAttribImpl attribImpl = attrib.createImpl();
        if ( attribImpl instanceof SimpleEnumAttrib )
        {
            final SimpleEnumAttrib simpleAttrib = ( SimpleEnumAttrib ) attribImpl;
            final Enum impl = simpleAttrib.getOption( option );
            if ( impl != null )
            {
                // found native option-name
                return impl;
            }

            // The rename is keyed by the current group and attribute names, which may differ from
            // the names the caller passed in.
            final String newOption = getNewAttrib( attrib.getGroupName(), attrib.getAttribName(), option );
            // A rename to the same option would repeat the lookup that just returned null, so it
            // ends the search.
            if ( newOption == null || option.equals( newOption ) )
            {
                // no newer option-name found
                return null;
            }

            return simpleAttrib.getOption( newOption );
        }
        else if ( attribImpl instanceof ComplexEnumAttrib )
        {
            final ComplexEnumAttrib complexAttrib = ( ComplexEnumAttrib ) attribImpl;
            final Enum impl = complexAttrib.getOption( option );
            if ( impl != null )
            {
                // found native option-name
                return impl;
            }

            final String newOption = getNewAttrib( attrib.getGroupName(), attrib.getAttribName(), option );
            if ( newOption == null || option.equals( newOption ) )
            {
                // no newer option-name found
                return null;
            }

            return complexAttrib.getOption( newOption );
        }
        else
        {
            // Attributes without an enumeration have no options, so the lookup logs a warning and
            // falls through to null.
            OpenEstateUtils.LOGGER.warn( "Attribute \"" + attrib.name() + "\" is not an enumeration!" );
        }

        // result not found
        return null;
    }

    public static OpenEstateType lookupEstate( final String name )
    {
        try
        {
            // Same two-step pattern as lookupAttribGroup, with the "ESTATE." prefix for renamed
            // estate types. Blank input gives null without consulting the table.
            return ( !StringUtils.isBlank( name ) ) ? OpenEstateType.valueOf( name ) : null;
        }
        catch ( IllegalArgumentException ex )
        {
            // no special handling, just check for an older native category
        }

        try
        {
            final String newName = getNewEstate( name );
            return !StringUtils.isBlank( newName ) ? OpenEstateType.valueOf( newName ) : null;
        }
        catch ( IllegalArgumentException ex )
        {
            return null;
        }
    }

    /**
     * Turns an underscore-separated name into one capitalized word per part. For example,
     * "FLAT_SHARE" gives "FlatShare" and "flat" gives "Flat".
     */
    public static String makeCamelCase( String text )
    {
        if ( text == null )
        {
            return null;
        }

        if ( text.contains( "_" ) )
        {
            StringBuilder camelized = new StringBuilder();
            String[] parts = text.split( "_" );
            for ( String part : parts )
            {
                camelized.append( OpenEstateUtils.makeCamelCase( part ) );
            }
            return camelized.toString();
        }
        else
        {
            // Every character after the first is lowercased, so existing inner capitals are lost:
            // "iPhone" becomes "Iphone".
            return text.substring( 0, 1 ).toUpperCase() + text.substring( 1 ).toLowerCase();
        }
    }

    /**
     * Reverses makeCamelCase by putting "_" before each uppercase letter except the first and
     * uppercasing everything. For example, "FlatShare" gives "FLAT_SHARE", while "ABC" gives
     * "A_B_C".
     */
    public static String makeUnCamelCase( String text )
    {
        if ( text == null )
        {
            return null;
        }

        StringBuilder decamelized = new StringBuilder();

        for ( int index = 0; index < text.length(); index++ )
        {
            final String letter = String.valueOf( text.charAt( index ) );
            // A character counts as uppercase when lowercasing changes it. Digits and underscores
            // never get a separator, so "a1" stays "A1".
            if ( ( index > 0 ) && ( !letter.toLowerCase().equals( letter ) ) )
            {
                decamelized.append( '_' );
            }
            decamelized.append( letter.toUpperCase() );
        }

        return decamelized.toString();
    }

    public static Date parseDate( String dateString ) throws ParseException
    {
        // parseDateStrictly tries the patterns in order with lenient parsing off, and the first
        // that parses the whole trimmed string wins. "yyyy-D" reads a year and a day of the year.
        // Month-name patterns use the default locale, and blank input returns null instead of
        // throwing.
        return ( !StringUtils.isBlank( dateString ) ) ? DateUtils.parseDateStrictly( dateString.trim(), new String[]
        {
            "dd.MM.yyyy", "dd.MM.yy", "dd/MM/yyyy", "dd/MM/yy", "dd-MM-yyyy", "dd-MMM-yyyy", "yyyy-MM-dd", "yyyy/MM/dd", "yyyy-D", "MM/yyyy", "MM-yyyy", "MMM yyyy", "MMMMM yyyy", "yyyy"
        } ) : null;
    }

    public static Date parseDateTime( String dateString ) throws ParseException
    {
        // Accepts the XSD date-time form with or without seconds. Text that matches neither
        // pattern throws ParseException.
        return ( !StringUtils.isBlank( dateString ) ) ? DateUtils.parseDateStrictly( dateString.trim(), new String[]
        {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm"
        } ) : null;
    }

    public static Number parseNumber( final String numberString )
    {
        // The fallback format follows the JVM's default locale, so the same text can parse
        // differently on different machines.
        return OpenEstateUtils.parseNumber( numberString, NumberFormat.getInstance() );
    }

    /**
     * First tries an exact BigDecimal or BigInteger read of the trimmed text, then the given
     * NumberFormat. It returns null and logs a warning when both fail.
     */
    public static Number parseNumber( final String numberString, final NumberFormat numberFormat )
    {
        String convert = StringUtils.trimToNull( numberString );
        if ( convert == null )
        {
            return null;
        }
        Number number = null;

        try
        {
            // try to convert to a big number (without formatting)
            if ( convert.contains( "," ) && !convert.contains( "." ) )
            {
                convert = convert.replace( ",", "." );
            }

            if ( convert.contains( "." ) )
            {
                number = new BigDecimal( convert );
            }
            else
            {
                // Text without a decimal point becomes a BigInteger, so "42" keeps full precision
                // for any length.
                number = new BigInteger( convert );
            }
        }
        catch ( Exception ex )
        {
            // suppress automatic conversion
        }

        if ( ( number == null ) && ( numberFormat != null ) )
        {
            try
            {
                // The original, untrimmed string is passed here. NumberFormat.parse reads only as
                // far as it can and returns that leading number.
                number = numberFormat.parse( numberString );
            }
            catch ( Exception ex )
            {
                // suppress automatic conversion
            }
        }

        if ( number == null )
        {
            LOGGER.warn( "Can't convert \"" + numberString + "\" to a numeric value!" );
        }

        return number;
    }

    public static Date parseTime( String timeString ) throws ParseException
    {
        return ( !StringUtils.isBlank( timeString ) ) ? DateUtils.parseDateStrictly( timeString.trim(), new String[]
        {
            "HH:mm:ss", "HH:mm"
        } ) : null;
    }

    /**
     * Trims, decodes HTML entities, then turns each <br>, <br/> or <BR /> into "\n". Blank input
     * gives null.
     */
    public static String parseString( final String inputString )
    {
        final String outputString = StringUtils.trimToNull( inputString );
        if ( outputString == null )
        {
            return null;
        }

        final String unescapedHtml = StringEscapeUtils.unescapeHtml4( outputString );

        final Pattern pattern = Pattern.compile( "<br\\s*/?>", Pattern.CASE_INSENSITIVE );
        final Matcher patternMatcher = pattern.matcher( unescapedHtml );
        // When no break tag is present the decoded text is returned as is. Otherwise replaceAll
        // starts over from the beginning and replaces every match, including the one just found.
        if ( !patternMatcher.find() )
        {
            return unescapedHtml;
        }

        return patternMatcher.replaceAll( "\n" );
    }

    public static String readResource( String resourceName ) throws IOException
    {
        InputStream input = null;
        BufferedReader reader = null;
        try
        {
            // The system class loader expects names without a leading "/", unlike the
            // Class-relative lookups that use RESOURCE_PATH.
            input = ClassLoader.getSystemResourceAsStream( resourceName );
            if ( input == null )
            {
                throw new IOException( "resource '" + resourceName + "' not found!" );
            }

            StringBuilder content = new StringBuilder();
            reader = new BufferedReader( new InputStreamReader( input, "UTF-8" ) );
            while ( reader.ready() )
            {
                // readLine drops the original line terminators, and each line is rejoined with the
                // platform separator. The text therefore always ends with one separator.
                content.append( reader.readLine() ).append( System.lineSeparator() );
            }
            return content.toString();
        }
        finally
        {
            IOUtils.closeQuietly( input );
            IOUtils.closeQuietly( reader );
        }
    }

    public static String serializeString( String inputString )
    {
        // Outside serializeToXML the shared value is null, so this falls through to the "<br/>"
        // default in the overload below.
        return serializeString( inputString, getSerializationLineBreak() );
    }

    public static String serializeString( String inputString, String lineBreak )
    {
        String result = ( inputString != null ) ? inputString : null;
        if ( result == null )
        {
            return null;
        }

        // Each line break in the trimmed input is replaced by linefeed. For example, "a\nb" gives
        // "a<br/>b", and empty inner lines are kept as extra breaks.
        final String linefeed = ( lineBreak != null ) ? lineBreak : "<br/>";

        final Pattern patternLineBreak = Pattern.compile( "^(.*)$", Pattern.MULTILINE );
        final Matcher matcherLineBreak = patternLineBreak.matcher( result.trim() );

        final StringBuilder build = new StringBuilder();

        while ( matcherLineBreak.find() )
        {
            build.append( matcherLineBreak.group() );
            // The last line's match runs into the end of the input, so hitEnd is true and no break
            // is appended after it.
            if ( !matcherLineBreak.hitEnd() )
            {
                build.append( linefeed );
            }
        }

        return build.toString().trim();
    }

    public static void serializeToXML( SerializableXmlElement element, Writer writer, boolean indent ) throws IOException, DocumentException
    {
        serializeToXML( element, writer, indent, OpenEstateUtils.OPENESTATE_ENCODING, null );
    }

    public static void serializeToXML( SerializableXmlElement element, Writer writer, boolean indent, String encoding ) throws IOException, DocumentException
    {
        serializeToXML( element, writer, indent, encoding, null );
    }

    /**
     * Builds a dom4j document, lets the element fill it, then writes it with the requested
     * indentation and encoding. The method is synchronized because it publishes the line break
     * through the shared static field, which a concurrent call would overwrite.
     */
    public static synchronized void serializeToXML( SerializableXmlElement element, Writer writer, boolean indent, String encoding, String lineBreak ) throws IOException, DocumentException
    {
        Document document = DocumentFactory.getInstance().createDocument( encoding );
        // The field must be set before serializeToXml runs, since element code reads it through
        // serializeString. It is cleared again right after.
        serializationLineBreak = ( lineBreak != null ) ? lineBreak : "<br/>";
        element.serializeToXml( document );
        serializationLineBreak = null;
        OutputFormat outputFormat = indent ? OutputFormat.createPrettyPrint() : OutputFormat.createCompactFormat();
        outputFormat.setEncoding( encoding );
        final XMLWriter xmlWriter = new XMLWriter( writer, outputFormat );
        xmlWriter.write( document );
        xmlWriter.flush();
    }

    public static synchronized void setApproximatedAttributes( boolean value )
    {
        // Shares the class lock with the getter and with serializeToXML.
        OpenEstateUtils.approximatedAttributes = value;
    }

    public static String toString( final Object obj )
    {
        return OpenEstateUtils.toString( obj, "" );
    }

    public static String toString( final Object obj, final String ifNull )
    {
        // Only null gets the replacement text. Any other object, even one whose toString is empty,
        // is converted as is.
        return ( obj != null ) ? obj.toString() : ifNull;
    }

    public static String writeEnergyCertificate( EstateImpl estate )
    {
        return OpenEstateUtils.writeEnergyCertificate( estate, null, null );
    }

    public static String writeEnergyCertificate( EstateImpl estate, Locale locale )
    {
        return OpenEstateUtils.writeEnergyCertificate( estate, locale, null );
    }

    /**
     * Builds a plain-text energy certificate summary: an uppercase headline, then one "- Label:
     * value" line per attribute that is present. It returns null for a null estate or for types
     * without the energy certificate attribute.
     */
    public static String writeEnergyCertificate( EstateImpl estate, Locale locale, String lineBreak )
    {
        if ( estate == null )
        {
            // no estate for type was provided
            return null;
        }

        AbstractTypeImpl type = estate.getTypeSpec();
        if ( type == null || !type.hasAttrib( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE ) )
        {
            // unsupported estate-type for energy-certificate
            return null;
        }

        // Defaults are the JVM locale for labels and values, and the platform separator between
        // lines.
        locale = ( locale != null ) ? locale : Locale.getDefault();
        lineBreak = ( lineBreak != null ) ? lineBreak : System.lineSeparator();

        StringBuilder result = new StringBuilder();
        Boolean available = Available.get( estate );
        // A missing availability value counts as available. Only an explicit FALSE skips the
        // detail lines.
        if ( !Boolean.FALSE.equals( available ) )
        {
            for ( OpenEstateAttrib attrib : OpenEstateAttribGroup.ENERGY_CERTIFICATE.getAttributes() )
            {
                // The availability flag itself is not listed, since its meaning shows in whether
                // details appear at all.
                if ( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE.equals( attrib ) )
                {
                    continue;
                }
                OpenEstateUtils.writeEstateEnergyCertificateValue( result, estate.getAttribute( attrib ), locale, lineBreak );
            }
        }
        // Nothing written means either an explicit FALSE or no filled-in certificate attributes.
        // In both cases the translated "not available" text replaces the detail list.
        if ( result.length() < 1 )
        {
            result.append( lineBreak );
            result.append( OpenEstateConstant.NO_ENERGY_CERTIFICATE_AVAILABLE.getTranslation( locale ) );
        }
        else
        {
            // append other relevant energy-saving details
            OpenEstateUtils.writeEstateEnergyCertificateValue( result, estate.getAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING ), locale, lineBreak );
            // Heating, beaconing and build year are added only alongside real certificate data,
            // never after the "not available" notice.
            OpenEstateUtils.writeEstateEnergyCertificateValue( result, estate.getAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING ), locale, lineBreak );
            OpenEstateUtils.writeEstateEnergyCertificateValue( result, estate.getAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR ), locale, lineBreak );
        }

        // add headline to energy-certificate
        String headline = StringUtils.trimToNull( OpenEstateAttribGroup.ENERGY_CERTIFICATE.getTranslation( locale ) );
        if ( headline != null )
        {
            // Every value line starts with the line break, so the headline can be put in front
            // with a single break after it.
            result.insert( 0, StringUtils.upperCase( headline, locale ) + lineBreak );
        }

        // Trimming removes the leading break that the first appended line brought when the break
        // is whitespace. A result with nothing in it becomes null.
        return StringUtils.trimToNull( result.toString() );
    }

    private static void writeEstateEnergyCertificateValue( StringBuilder target, AbstractAttribImpl attribute, Locale locale, String lineBreak )
    {
        if ( attribute == null )
        {
            // no information available
            return;
        }
        // Each entry writes its line break first, so lines never end with a trailing break.
        target.append( lineBreak );
        target.append( "- " );
        target.append( attribute.getAttrib().getTranslation( locale ) );
        target.append( ": " );
        target.append( attribute.getFormattedValue( locale ) );
    }

    public static String writeException( Throwable ex )
    {
        StringWriter buffer = new StringWriter();
        // Captures the full stack trace, including causes, as text in memory.
        ex.printStackTrace( new PrintWriter( buffer ) );
        return buffer.toString();
    }

}
