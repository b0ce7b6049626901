/*
 * Looks up places through a geocoding web service: a reverse lookup from coordinates or an OSM
 * object id, a search by street and place name, and a search by postal code. Each public lookup
 * builds a GET URL from the request and adds an accept-language parameter taken from the JVM
 * default locale. It runs the request with a client from getHttpClient, requires status 200, and
 * parses the body as UTF-8 XML with a builder that loads no external entities or DTDs. A matching
 * static builder method then maps the XML document into result objects. Fields that only the OSM
 * request subclasses carry are read only when the request is an instance of that subclass.
 */
package com.jallalio.openestate.tool.utils.geo.osm;

import com.jallalio.openestate.tool.utils.HttpUtils;
import com.jallalio.openestate.tool.utils.geo.LookupCoordinatesRequest;
import com.jallalio.openestate.tool.utils.geo.LookupCoordinatesResult;
import com.jallalio.openestate.tool.utils.geo.LookupNameRequest;
import com.jallalio.openestate.tool.utils.geo.LookupNameResult;
import com.jallalio.openestate.tool.utils.geo.LookupPostalRequest;
import com.jallalio.openestate.tool.utils.geo.LookupPostalResult;
import com.jallalio.openestate.tool.utils.geo.LookupService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OSMLookupService extends LookupService {

  private final static Logger LOGGER = LoggerFactory.getLogger(OSMLookupService.class);
  /**
   * Read once when the class loads, so later changes to the system property have no effect. Paths
   * such as "/reverse" are appended directly, so a value ending in a slash produces a double
   * slash.
   */
  private final static String WEBSERVICE_URL = System.getProperty("app.geo.url", "http://nominatim.openstreetmap.org");
  /**
   * Returned by getName as the identifier of this service.
   */
  public final static String NAME = "nominatim.openstreetmap.org";

  /**
   * Each response is parsed with a new builder from this method, so no builder state is shared
   * between calls or threads.
   */
  private static SAXBuilder createBuilder() {
    SAXBuilder builder = new SAXBuilder();
    // external entities and DTDs are not resolved from the response
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    return builder;
  }

  /**
   * Expects a "reversegeocode" root with a "result" child and throws IOException otherwise; on
   * success the array always holds exactly one entry. A missing numeric attribute falls back to
   * "0", so a missing lat yields 0.0, while a non-numeric value throws NumberFormatException,
   * which is unchecked.
   */
  private static OSMLookupCoordinatesResult[] buildLookupCoordinatesResult(Document document) throws IOException {
    Element rootEl = document.getRootElement();
    if (!"reversegeocode".equals(rootEl.getName())) {
      throw new IOException("Invalid root element: " + rootEl.getName());
    }
    Element resultEl = rootEl.getChild("result");
    if (resultEl == null) {
      throw new IOException("Can't find result element!");
    }
    String osmTypeStr = resultEl.getAttributeValue("osm_type");
    OSMLookupCoordinatesResult result = new OSMLookupCoordinatesResult();
    result.latitude = Double.valueOf(resultEl.getAttributeValue("lat", "0"));
    result.longitude = Double.valueOf(resultEl.getAttributeValue("lon", "0"));
    result.extOsmId = Long.valueOf(resultEl.getAttributeValue("osm_id", "0"));
    // The type text is upper-cased and matched against the enum constant names; a missing or empty
    // attribute gives null, and an unknown name makes valueOf throw IllegalArgumentException.
    result.extOsmType = (!StringUtils.isEmpty(osmTypeStr) ? OSMType.valueOf(osmTypeStr.toUpperCase()) : null);
    result.extPlaceId = Long.valueOf(resultEl.getAttributeValue("place_id", "0"));

    // The address block is a sibling of "result" under the root, not a child of it; if it is
    // absent, every address field keeps its default. Each missing child element yields null rather
    // than an empty string.
    Element addressEl = rootEl.getChild("addressparts");
    if (addressEl != null) {
      result.countryCode = addressEl.getChildTextTrim("country_code");
      result.countryName = addressEl.getChildTextTrim("country");
      result.extCity = addressEl.getChildTextTrim("city");
      result.extCityDistrict = addressEl.getChildTextTrim("city_district");
      result.extCounty = addressEl.getChildTextTrim("county");
      result.extHouseNr = addressEl.getChildTextTrim("house_number");
      result.extPostCode = addressEl.getChildTextTrim("postcode");
      result.extRoad = addressEl.getChildTextTrim("road");
      result.extState = addressEl.getChildTextTrim("state");
      result.extStateDistrict = addressEl.getChildTextTrim("state_district");
      result.extSuburb = addressEl.getChildTextTrim("suburb");
      result.extVillage = addressEl.getChildTextTrim("village");
    }

    return new OSMLookupCoordinatesResult[] {result};
  }

  /**
   * Requires a "searchresults" root and creates one result per "place" child, in document order,
   * so a response without places gives an empty array. Unlike the reverse response, the address
   * parts here are direct children of each place element.
   */
  private static OSMLookupNameResult[] buildLookupNameResult(Document document) throws IOException {
    Element rootEl = document.getRootElement();
    if (!"searchresults".equals(rootEl.getName())) {
      throw new IOException("Invalid root element: " + rootEl.getName());
    }

    List<OSMLookupNameResult> results = new ArrayList<>();
    // The list is raw, so each entry is cast to Element inside the loop.
    List placeEls = rootEl.getChildren("place");
    for (Object obj : placeEls) {
      OSMLookupNameResult result = new OSMLookupNameResult();
      Element placeEl = (Element) obj;
      String osmTypeStr = placeEl.getAttributeValue("osm_type");
      result.latitude = Double.valueOf(placeEl.getAttributeValue("lat", "0"));
      result.longitude = Double.valueOf(placeEl.getAttributeValue("lon", "0"));
      result.extOsmId = Long.valueOf(placeEl.getAttributeValue("osm_id", "0"));
      result.extOsmType = (!StringUtils.isEmpty(osmTypeStr) ? OSMType.valueOf(osmTypeStr.toUpperCase()) : null);
      result.extPlaceId = Long.valueOf(placeEl.getAttributeValue("place_id", "0"));
      result.extPlaceRank = Integer.valueOf(placeEl.getAttributeValue("place_rank", "0"));
      result.extClass = placeEl.getAttributeValue("class");
      result.extType = placeEl.getAttributeValue("type");

      result.countryCode = placeEl.getChildTextTrim("country_code");
      result.countryName = placeEl.getChildTextTrim("country");
      result.extCity = placeEl.getChildTextTrim("city");
      result.extCityDistrict = placeEl.getChildTextTrim("city_district");
      result.extCounty = placeEl.getChildTextTrim("county");
      result.extHouseNr = placeEl.getChildTextTrim("house_number");
      result.extPostCode = placeEl.getChildTextTrim("postcode");
      result.extRoad = placeEl.getChildTextTrim("road");
      result.extState = placeEl.getChildTextTrim("state");
      result.extStateDistrict = placeEl.getChildTextTrim("state_district");
      result.extSuburb = placeEl.getChildTextTrim("suburb");
      result.extVillage = placeEl.getChildTextTrim("village");

      results.add(result);
    }
    return results.toArray(new OSMLookupNameResult[0]);
  }

  /**
   * Follows the same mapping as the name search but keeps only places whose type is "postcode", so
   * the array can be shorter than the place list or empty. The postal result reads a smaller set
   * of address fields.
   */
  private static OSMLookupPostalResult[] buildLookupPostalResult(Document document) throws IOException {
    Element rootEl = document.getRootElement();
    if (!"searchresults".equals(rootEl.getName())) {
      throw new IOException("Invalid root element: " + rootEl.getName());
    }

    List<OSMLookupPostalResult> results = new ArrayList<>();
    List placeEls = rootEl.getChildren("place");
    for (Object obj : placeEls) {
      Element placeEl = (Element) obj;
      OSMLookupPostalResult result = new OSMLookupPostalResult();
      String osmTypeStr = placeEl.getAttributeValue("osm_type");
      String typeStr = placeEl.getAttributeValue("type");

      // The type check comes before any numeric parsing, so a place that is skipped never throws
      // on malformed lat, lon or id values.
      if (!"postcode".equalsIgnoreCase(typeStr)) {
        // filter invalid postal codes
        continue;
      }

      result.latitude = Double.valueOf(placeEl.getAttributeValue("lat", "0"));
      result.longitude = Double.valueOf(placeEl.getAttributeValue("lon", "0"));
      result.extOsmId = Long.valueOf(placeEl.getAttributeValue("osm_id", "0"));
      result.extOsmType = (!StringUtils.isEmpty(osmTypeStr) ? OSMType.valueOf(osmTypeStr.toUpperCase()) : null);
      result.extPlaceId = Long.valueOf(placeEl.getAttributeValue("place_id", "0"));
      result.extPlaceRank = Integer.valueOf(placeEl.getAttributeValue("place_rank", "0"));
      result.extClass = placeEl.getAttributeValue("class");
      // After the filter, this is always some casing of "postcode".
      result.extType = typeStr;

      result.countryCode = placeEl.getChildTextTrim("country_code");
      result.postalCode = placeEl.getChildTextTrim("postcode");
      result.extCountry = placeEl.getChildTextTrim("country");
      result.extState = placeEl.getChildTextTrim("state");
      result.extStateDistrict = placeEl.getChildTextTrim("state_district");

      results.add(result);
    }
    return results.toArray(new OSMLookupPostalResult[0]);
  }

  @Override
  public LookupCoordinatesResult[] doCoordinatesLookup(LookupCoordinatesRequest request) throws IOException {
    // Both values stay null for a plain request, so the lookup then falls back to coordinates.
    Long osmId = null;
    OSMType osmType = null;
    if (request instanceof OSMLookupCoordinatesRequest) {
      osmId = ((OSMLookupCoordinatesRequest) request).extOsmId;
      osmType = ((OSMLookupCoordinatesRequest) request).extOsmType;
    }

    String requestUrl;
    String webServiceUrl = WEBSERVICE_URL + "/reverse";
    requestUrl = webServiceUrl + "?format=xml&addressdetails=1";
    // Id and type must both be set for the id query to win; otherwise latitude and longitude are
    // used, for example 52.5 and 13.4 give "&lat=52.5&lon=13.4". If neither pair is complete, an
    // unchecked RuntimeException is thrown before any network call.
    if (osmId != null && osmType != null) {
      requestUrl = requestUrl + "&osm_id=" + osmId;
      requestUrl = requestUrl + "&osm_type=" + osmType.getShortName();
    } else if (request.latitude != null && request.longitude != null) {
      requestUrl = requestUrl + "&lat=" + request.latitude;
      requestUrl = requestUrl + "&lon=" + request.longitude;
    } else {
      throw new RuntimeException("Can't build query!");
    }

    // With a German default locale the value becomes "de,en", so English is the fallback language;
    // with an English locale it stays "en".
    Locale currentLocale = Locale.getDefault();
    requestUrl = requestUrl + "&accept-language=" + currentLocale.getLanguage();
    if (!"en".equalsIgnoreCase(currentLocale.getLanguage())) {
      requestUrl = requestUrl + ",en";
    }

    // Every call gets its client from getHttpClient, which in this class builds a new client each
    // time.
    HttpResponse response = getHttpClient().execute(new HttpGet(requestUrl));
    StatusLine status = response.getStatusLine();
    // Any status other than 200, a redirect included, fails with the reason phrase and code, and
    // the body is not read.
    if (status.getStatusCode() != HttpStatus.SC_OK) {
      throw new IOException("Invalid response: " + status.getReasonPhrase() + " (" + status.getStatusCode() + ")");
    }

    // The body is always decoded as UTF-8, whatever the response headers say; the reader is closed
    // when parsing finishes or fails.
    try (Reader reader = new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8)) {
      SAXBuilder builder = createBuilder();
      Document document = builder.build(reader);
      return buildLookupCoordinatesResult(document);
    } catch (JDOMException je) {
      throw new IOException("Can't read XML from response!", je);
    }
  }

  @Override
  public LookupNameResult[] doNameLookup(LookupNameRequest request) throws IOException {
    String street = null;
    String streetNr = null;
    // A plain request uses a limit of 10; the OSM subclass replaces it with its own value, and
    // zero or a negative value leaves the limit parameter out.
    int limit = 10;
    if (request instanceof OSMLookupNameRequest) {
      street = ((OSMLookupNameRequest) request).extStreet;
      streetNr = ((OSMLookupNameRequest) request).extStreetNr;
      limit = ((OSMLookupNameRequest) request).extLimit;
    }

    String query = "";
    // The house number is used only together with a street. For example, street "Main St", number
    // "5" and name "Springfield" give the query "5 Main St, Springfield".
    if (streetNr != null && street != null) {
      query = query + streetNr + " ";
    }
    if (street != null) {
      query = query + street;
    }
    // The comma separator is added only when a street part came first; with no street and no name,
    // the query stays empty.
    if (request.name != null) {
      if (!StringUtils.isEmpty(query)) {
        query = query + ", ";
      }
      query = query + request.name;
    }

    String requestUrl;
    try {
      // The query is placed in the path rather than in a parameter. URLEncoder applies form
      // encoding, so spaces become "+".
      String webServiceUrl = WEBSERVICE_URL + "/search/" + URLEncoder.encode(query, StandardCharsets.UTF_8);
      requestUrl = webServiceUrl + "?format=xml&addressdetails=1";
      if (limit > 0) {
        requestUrl = requestUrl + "&limit=" + limit;
      }
      // Country codes are sent only when non-empty, and they are encoded like the query.
      if (!StringUtils.isEmpty(request.countryCode)) {
        requestUrl = requestUrl + "&countrycodes=" + URLEncoder.encode(request.countryCode, StandardCharsets.UTF_8);
      }
    } catch (Exception e) {
      // A failure while building the URL surfaces as an unchecked exception, not as IOException.
      throw new RuntimeException("Can't build lookup url!", e);
    }

    Locale currentLocale = Locale.getDefault();
    requestUrl = requestUrl + "&accept-language=" + currentLocale.getLanguage();
    if (!"en".equalsIgnoreCase(currentLocale.getLanguage())) {
      requestUrl = requestUrl + ",en";
    }

    HttpResponse response = getHttpClient().execute(new HttpGet(requestUrl));
    StatusLine status = response.getStatusLine();
    if (status.getStatusCode() != HttpStatus.SC_OK) {
      throw new IOException("Invalid response: " + status.getReasonPhrase() + " (" + status.getStatusCode() + ")");
    }

    try (Reader reader = new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8)) {
      SAXBuilder builder = createBuilder();
      Document document = builder.build(reader);
      return buildLookupNameResult(document);
    } catch (JDOMException je) {
      throw new IOException("Can't read XML from response!", je);
    }
  }

  @Override
  public LookupPostalResult[] doPostalLookup(LookupPostalRequest request) throws IOException {
    // Only the limit is taken from the OSM subclass; the rules are the same as in the name search,
    // where 10 is the default and a value of zero or less omits the parameter.
    int limit = 10;
    if (request instanceof OSMLookupPostalRequest) {
      limit = ((OSMLookupPostalRequest) request).extLimit;
    }

    String query = "";
    // The query is the postal code alone; a null code leaves it empty, which gives a search on an
    // empty path segment.
    if (request.postalCode != null) {
      query = query + request.postalCode;
    }

    String requestUrl;
    try {
      String webServiceUrl = WEBSERVICE_URL + "/search/" + URLEncoder.encode(query, StandardCharsets.UTF_8);
      requestUrl = webServiceUrl + "?format=xml&addressdetails=1";
      if (limit > 0) {
        requestUrl = requestUrl + "&limit=" + limit;
      }
      if (!StringUtils.isEmpty(request.countryCode)) {
        requestUrl = requestUrl + "&countrycodes=" + URLEncoder.encode(request.countryCode, StandardCharsets.UTF_8);
      }
    } catch (Exception e) {
      throw new RuntimeException("Can't build lookup url!", e);
    }

    Locale currentLocale = Locale.getDefault();
    requestUrl = requestUrl + "&accept-language=" + currentLocale.getLanguage();
    if (!"en".equalsIgnoreCase(currentLocale.getLanguage())) {
      requestUrl = requestUrl + ",en";
    }

    HttpResponse response = getHttpClient().execute(new HttpGet(requestUrl));
    StatusLine status = response.getStatusLine();
    if (status.getStatusCode() != HttpStatus.SC_OK) {
      throw new IOException("Invalid response: " + status.getReasonPhrase() + " (" + status.getStatusCode() + ")");
    }

    try (Reader reader = new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8)) {
      SAXBuilder builder = createBuilder();
      Document document = builder.build(reader);
      // Places whose type is not a postcode are dropped during mapping, so fewer results than the
      // limit can come back.
      return buildLookupPostalResult(document);
    } catch (JDOMException je) {
      throw new IOException("Can't read XML from response!", je);
    }
  }

  /**
   * Protected so that a subclass can supply a differently configured client; it is called once per
   * lookup.
   */
  protected HttpClient getHttpClient() {
    return HttpUtils.builder().build();
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public final boolean isCoordinatesLookupSupported() {
    return true;
  }

  @Override
  public final boolean isNameLookupSupported() {
    return true;
  }

  @Override
  public final boolean isPostalLookupSupported() {
    return true;
  }

}
