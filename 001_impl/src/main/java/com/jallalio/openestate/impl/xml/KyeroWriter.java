/*
 * Converts an agency, or the first agency of a transfer, into a JAXB feed tree: a root carrying
 * feed version and generation time, one agent built from company data, and one property per estate
 * that converts. Each write clears the inherited error map, builds the root, converts the agent
 * and then every estate with a fresh error list. Estates that fail are kept out of the root and
 * have their messages stored under the estate id. A single timestamp taken at construction is
 * shared by the root and every property. The base URL and the energy-certificate flag are read
 * during conversion, so they must be set before write is called.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribsAusstattung;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.xml.kyero.BoolType;
import com.jallalio.openestate.impl.xml.kyero.CurrencyType;
import com.jallalio.openestate.impl.xml.kyero.ImagesType;
import com.jallalio.openestate.impl.xml.kyero.PriceFreqType;
import com.jallalio.openestate.impl.xml.kyero.PropertyType;
import com.jallalio.openestate.impl.xml.kyero.Root;

import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * XML-writer for the 3rd-party XML-format used by Kyero.
 * 
 * The written feed version is {@code 2.1}.
 * 
 */
public class KyeroWriter extends OpenEstateConverter {

	private static final Logger LOGGER = Logger.getLogger(KyeroWriter.class);

	/**
	 * Captured once in the constructor and never refreshed, so every root and property written by
	 * one instance carries the same instant, however long the instance lives.
	 */
	private Date now;
	/**
	 * Prefix for attachments stored by file name; while it is null or blank, convertEstate writes
	 * no images at all, not even those with their own URL.
	 */
	private String baseUrl;
	/**
	 * Off by default; when on, each written description gets the estate's energy certificate
	 * placed in front of it.
	 */
	private boolean energyCertificateAppendedToDescription = false;
	
	public KyeroWriter() {
		this.now = new Date(); // declare now-time
		this.baseUrl = null; // set 'baseUrl' to null
	}
	
	public KyeroWriter(Locale locale) {
		
		// Delegating first sets the timestamp and the null base URL before the language is
		// applied.
		this(); // declare now-time
		
		setOpenEstateLanguage(locale); // set OpenEstate-langauge
	}
	
	/**
	 * Convert an agent.
	 * 
	 * @param src
	 *            source
	 * @return converted agent
	 */
	public Root.Agent convertAgent(AgentImpl src) {
		
		// Every field comes from the agent's company, not the agent itself, and the country is
		// rendered in the current OpenEstate language; a null agent or company fails here with a
		// NullPointerException.
		Root.Agent target = KyeroUtils.getFactory().createRootAgent();
		target.setAddr1(src.getCompany().getStreet());
		target.setAddr2(src.getCompany().getStreet2());
		target.setCountry(src.getCompany().writeCountry(getOpenEstateLanguage()));
		target.setEmail(src.getCompany().getCompanyMail());
		target.setFax(src.getCompany().getCompanyFax());
		target.setMob(src.getCompany().getCompanyMobilePhone());
		target.setName(src.getCompany().getCompanyName());
		target.setPostcode(src.getCompany().getPostalCode());
		target.setRegion(src.getCompany().getRegion());
		target.setTel(src.getCompany().getCompanyPhone());
		target.setTown(src.getCompany().getCity());
		
		return target;
	}
	
	/**
	 * Returns null after adding one message to errors at the first step that cannot be mapped:
	 * type, price frequency, price, currency, town or province. Callers treat a null result or a
	 * non-empty list as failure. Later optional fields such as counts, areas, descriptions, images
	 * and features never reject an estate.
	 */
	@SuppressWarnings({"unchecked"})
	public PropertyType convertEstate(EstateImpl src, List<String> errors) throws OpenEstateException {
		
		// create Kyero property-type
		PropertyType target = KyeroUtils.getFactory().createPropertyType();
		
		// check for Kyero-type
		KyeroType kyeroType = null;
		// Entries are tried from last to first, and the first entry whose name matches a writable
		// type, ignoring case, wins. So if the path is [A, B] and both match, B's type is used.
		List<String> typePath = Arrays.asList(OpenEstateUtils.getEstateTypePath(src.getType()));
		final int size = typePath.size();
		for (int i = (size - 1); i > -1; i--) {
			
			final String type = typePath.get(i);
			
			for (KyeroType t : KyeroType.values()) {
				
				if (!t.isWritable()) continue; // skip unsupported types
				
				if (t.getTypeName().equalsIgnoreCase(type)) {
					kyeroType = t;
					// Leaves only the loop over the enum values; the check below ends the walk
					// over the path.
					break;
				}
			}
			
			if (kyeroType != null) break;
		}
		// With no direct match, main categories are tested in this fixed order, so a path holding
		// both MAIN_GEWERBE and MAIN_WOHNEN becomes COMMERCIAL_PROPERTY.
		if (kyeroType == null) {
			if (typePath.contains("MAIN_GEWERBE"))
				kyeroType = KyeroType.COMMERCIAL_PROPERTY;
			else if (typePath.contains("MAIN_LANDWIRTSCHAFT"))
				kyeroType = KyeroType.COUNTRY_HOUSE;
			else if (typePath.contains("MAIN_GRUND"))
				kyeroType = KyeroType.LAND;
			else if (typePath.contains("MAIN_STELLPLATZ"))
				kyeroType = KyeroType.GARAGE_PARKING_SPACE;
			else if (typePath.contains("MAIN_WOHNEN"))
				kyeroType = KyeroType.APARTMENT;
		}
		// Neither the direct match nor the fallback found anything, so the estate is rejected with
		// its type name in a German message.
		if (kyeroType == null) {
			errors.add(
				"Immobilienart ist nicht exportierbar: "
					+ src.getType().getName());
			return null;
		}
		
		// set Kyero-type
		target.setType(KyeroUtils.getFactory().createEnLangType());
		// The type is written only as its English-language value.
		target.getType().setEn(kyeroType.getXmlValue());
		
		// set action-based fields
		if ("KAUF".equals(src.getAction())) {
			/* SALE / BUY */
			
			// set "priceFreq"
			target.setPriceFreq(PriceFreqType.SALE);
			
			// set "price"
			target.setPrice(getEstateValueAsLong("PREISE", "KAUFPREIS", src));
		}
		else if ("PACHT".equals(src.getAction()) || "ERBPACHT".equals(src.getAction())) {
			/* LEASEHOLD */
			
			// set "leasehold"
			target.setLeasehold(BoolType.TRUE);
			
			// set "priceFreq"
			target.setPriceFreq(PriceFreqType.SALE);
			
			// set "price"
			target.setPrice(getEstateValueAsLong("PREISE", "PACHT", src));
		}
		else if ("MIETE".equals(src.getAction())) {
			/* RENT */
			
			// set "priceFreq"
			target.setPriceFreq(PriceFreqType.MONTH);
			
			// set "price"
			target.setPrice(getEstateValueAsLong("PREISE", "KALTMIETE", src));
			// For rent, the warm rent is used only when no cold rent value is found.
			if (target.getPrice() == null)
				target.setPrice(getEstateValueAsLong("PREISE", "WARMMIETE", src));
		}
		else if ("WAZ".equals(src.getAction())) {
			
			// set "priceFreq"
			final String freq = getEstateValueAsString("PREISE", "MIETE_PRO", src);
			// Any MIETE_PRO value other than MONAT or WOCHE leaves priceFreq null, so the check
			// below rejects the estate.
			if ("MONAT".equals(freq))
				target.setPriceFreq(PriceFreqType.MONTH);
			else if ("WOCHE".equals(freq))
				target.setPriceFreq(PriceFreqType.WEEK);
			
			// set "price"
			target.setPrice(getEstateValueAsLong("PREISE", "PAUSCHALMIETE", src));
		}
		
		// check "priceFreq"
		if (target.getPriceFreq() == null) {
			// Reached for any action not handled above, and for WAZ estates without a month or
			// week frequency.
			errors.add(
				"Vermarktungsart ist nicht exportierbar: "
					+ src.getAction());
			return null;
		}
		// check "price"
		if (target.getPrice() == null) {
			// A frequency alone is not enough; the action's price attribute must yield a value.
			errors.add("Kein Preis ermittelbar!");
			return null;
		}
		
		// set "currency"
		try {
			// The ISO code must equal an enum constant name. valueOf throws for any other code and
			// a null currency throws NullPointerException, and both are caught below and reject
			// the estate.
			target.setCurrency(CurrencyType.valueOf(src.getCurrency().getCurrencyCode()));
		}
		catch (Exception e) {
			LOGGER.warn("Can't export currency!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			errors.add("Währung ist nicht exportierbar: " + src.getCurrency());
			return null;
		}
		
		// set "id"
		target.setId(StringUtils.trimToNull(src.getId()));
		
		// set "ref"
		target.setRef(
			StringUtils.defaultIfBlank(
				StringUtils.trimToNull(src.getPublicId()),
				target.getId()));
		
		// set "date"
		target.setDate(Calendar.getInstance());
		// Uses the shared construction time, so all properties of one write show the same date as
		// the feed header.
		target.getDate().setTime(this.now);
		
		// set "locationDetail"
		target.setLocationDetail(StringUtils.trimToNull(src.getAdress().getCityPart()));
		
		// set "town"
		target.setTown(StringUtils.trimToNull(src.getAdress().getCity()));
		
		// set "province"
		target.setProvince(
			StringUtils.defaultIfBlank(
				StringUtils.trimToNull(src.getAdress().getRegion()),
				target.getTown()));
		
		// check "town"
		if (!KyeroUtils.isValidRequiredType(target.getTown())) {
			// Town is required. Province falls back to town, so if the region is blank the
			// province equals the town that just passed.
			errors.add("Ort ist nicht angegeben!");
			return null;
		}
		
		// check "province"
		if (!KyeroUtils.isValidRequiredType(target.getProvince())) {
			// Because of that fallback, this check can fail only when a non-blank region is
			// rejected by the validity test.
			errors.add("Region / Provinz ist nicht angegeben!");
			return null;
		}
		
		// Counts are wrapped in JAXBElements named "baths" and "beds"; when a count is missing the
		// element is left unset instead of being written as zero.
		BigInteger anzBadezimmer = getEstateValueAsBigInteger(
				"FLAECHEN",
				"ANZ_BADEZIMMER",
				src);
		if (anzBadezimmer != null)
			target.setBaths(new JAXBElement<BigInteger>(
				new QName("baths"),
				BigInteger.class,
				anzBadezimmer));
		
		BigInteger anzSchlafzimmer = getEstateValueAsBigInteger(
				"FLAECHEN",
				"ANZ_SCHLAFZIMMER",
				src);
		if (anzSchlafzimmer != null)
			target.setBeds(new JAXBElement<BigInteger>(
				new QName("beds"),
				BigInteger.class,
				anzSchlafzimmer));
		
		// Only an explicit true sets the pool flag; false or missing leaves it unset.
		Boolean swimmingPool = getEstateValueAsBoolean("AUSSTATTUNG", "SWIMMINGPOOL", src);
		if (Boolean.TRUE.equals(swimmingPool)) target.setPool(BoolType.TRUE);
		
		//set 'surfaceArea'
		target.setSurfaceArea(KyeroUtils.getFactory().createSurfaceType());
		
		BigInteger grundstuecksFlaeche = getEstateValueAsBigInteger(
				"FLAECHEN",
				"GRUNDSTUECKSFLAECHE",
				src);
		// The surface element always exists, even when neither plot nor built area is known.
		if (grundstuecksFlaeche != null) target.getSurfaceArea().setPlot(grundstuecksFlaeche);
		
		// The built area is chosen per main category, using the same category order as the type
		// fallback above.
		BigInteger wohnflaeche = null;
		if (typePath.contains("MAIN_LANDWIRTSCHAFT"))
			wohnflaeche = getEstateValueAsBigInteger("FLAECHEN", "GESAMTFLAECHE", src);
		else if (typePath.contains("MAIN_GEWERBE"))
			wohnflaeche = getEstateValueAsBigInteger("FLAECHEN", "GEWERBEFLAECHE", src);
		else if (typePath.contains("MAIN_STELLPLATZ"))
			wohnflaeche = getEstateValueAsBigInteger("FLAECHEN", "STELLPLATZFLAECHE", src);
		else if (typePath.contains("MAIN_WOHNEN"))
			wohnflaeche = getEstateValueAsBigInteger("FLAECHEN", "WOHNFLAECHE", src);
		// Falls back to total area when the category-specific value is missing or no category
		// matched. Agricultural estates therefore ask for total area twice.
		if (wohnflaeche == null)
			wohnflaeche = getEstateValueAsBigInteger("FLAECHEN", "GESAMTFLAECHE", src);
		if (wohnflaeche != null) target.getSurfaceArea().setBuilt(wohnflaeche);
		
		//set 'description'
		ValueImpl objektBeschr = src.getAttribute("FREITEXTE", "OBJEKT_BESCHR");
		// Only de, en, es, fr and nl texts are written; descriptions in any other language are
		// silently dropped.
		if (objektBeschr != null) {
			
			// The separator is two line breaks, fifteen dashes and two more line breaks, placed
			// between the certificate and the existing text.
			String newLine = getXmlLineSeparator() + getXmlLineSeparator() +
					StringUtils.repeat("-", 15) +
					getXmlLineSeparator() + getXmlLineSeparator();
			
			for (String lang : objektBeschr.getLangages()) {
				
				// Assumes every language value of this attribute is a String; another type would
				// throw ClassCastException and abort the whole estate.
				final String desc = (String) objektBeschr.getValueObject(lang);
				
				if ("de".equalsIgnoreCase(lang)) {
					if (target.getDesc() == null)
						target.setDesc(KyeroUtils.getFactory().createLangType());
					
					target.getDesc().setDe(desc);
					// The certificate goes before the text. For certificate E and text T the
					// result is E, the separator, then T; if the text is blank, only E remains.
					if (isEnergyCertificateAppendedToDescription()) {
						final String energyCertificate = OpenEstateUtils.writeEstateEnergyCertificate(
								src,
								new Locale("de"),
								getXmlLineSeparator());
						// A blank certificate leaves the description exactly as set above, without
						// trimming.
						if (!StringUtils.isBlank(energyCertificate)) {
							String currentDesc = StringUtils.trimToNull(target.getDesc().getDe());
							if (currentDesc == null)
								currentDesc = energyCertificate;
							else
								currentDesc = energyCertificate + newLine + currentDesc;

							// Trimming here means an enabled certificate also strips surrounding
							// whitespace from the final description.
							target.getDesc().setDe(StringUtils.trimToEmpty(currentDesc));
						}
					}
				}
				else if ("en".equalsIgnoreCase(lang)) {
					if (target.getDesc() == null)
						target.setDesc(KyeroUtils.getFactory().createLangType());
					
					target.getDesc().setEn(desc);
					// Same prepend as the German branch, but with the certificate rendered for the
					// English locale; the es, fr and nl branches below follow the same pattern.
					if (isEnergyCertificateAppendedToDescription()) {
						final String energyCertificate = OpenEstateUtils.writeEstateEnergyCertificate(
								src,
								new Locale("en"),
								getXmlLineSeparator());
						if (!StringUtils.isBlank(energyCertificate)) {
							String currentDesc = StringUtils.trimToNull(target.getDesc().getEn());
							if (currentDesc == null)
								currentDesc = energyCertificate;
							else
								currentDesc = energyCertificate + newLine + currentDesc;

							target.getDesc().setEn(StringUtils.trimToEmpty(currentDesc));
						}
					}
				}
				else if ("es".equalsIgnoreCase(lang)) {
					if (target.getDesc() == null)
						target.setDesc(KyeroUtils.getFactory().createLangType());
					
					target.getDesc().setEs(desc);
					if (isEnergyCertificateAppendedToDescription()) {
						final String energyCertificate = OpenEstateUtils.writeEstateEnergyCertificate(
								src,
								new Locale("es"),
								getXmlLineSeparator());
						if (!StringUtils.isBlank(energyCertificate)) {
							String currentDesc = StringUtils.trimToNull(target.getDesc().getEs());
							if (currentDesc == null)
								currentDesc = energyCertificate;
							else
								currentDesc = energyCertificate + newLine + currentDesc;

							target.getDesc().setEs(StringUtils.trimToEmpty(currentDesc));
						}
					}
				}
				else if ("fr".equalsIgnoreCase(lang)) {
					if (target.getDesc() == null)
						target.setDesc(KyeroUtils.getFactory().createLangType());
					
					target.getDesc().setFr(desc);
					if (isEnergyCertificateAppendedToDescription()) {
						final String energyCertificate = OpenEstateUtils.writeEstateEnergyCertificate(
								src,
								new Locale("fr"),
								getXmlLineSeparator());
						if (!StringUtils.isBlank(energyCertificate)) {
							String currentDesc = StringUtils.trimToNull(target.getDesc().getFr());
							if (currentDesc == null)
								currentDesc = energyCertificate;
							else
								currentDesc = energyCertificate + newLine + currentDesc;

							target.getDesc().setFr(StringUtils.trimToEmpty(currentDesc));
						}
					}
				}
				else if ("nl".equalsIgnoreCase(lang)) {
					if (target.getDesc() == null)
						target.setDesc(KyeroUtils.getFactory().createLangType());
					
					target.getDesc().setNl(desc);
					if (isEnergyCertificateAppendedToDescription()) {
						final String energyCertificate = OpenEstateUtils.writeEstateEnergyCertificate(
								src,
								new Locale("nl"),
								getXmlLineSeparator());
						if (!StringUtils.isBlank(energyCertificate)) {
							String currentDesc = StringUtils.trimToNull(target.getDesc().getNl());
							if (currentDesc == null)
								currentDesc = energyCertificate;
							else
								currentDesc = energyCertificate + newLine + currentDesc;

							target.getDesc().setNl(StringUtils.trimToEmpty(currentDesc));
						}
					}
				}
			}
		}
		
		//set 'images'
		String baseUrl = StringUtils.trimToNull(getBaseUrl());
		// A missing trailing slash is added so the base and a bare file name join with exactly one
		// slash.
		if (baseUrl != null) {
			if (!baseUrl.endsWith("/"))
				baseUrl += '/';
			
			for (EstateAttachmentImpl attach : src.getAttachments()) {
				// Skips null entries, entries with neither a name nor a URL, and attachments whose
				// MIME type is not an image type.
				if (attach == null || (!attach.isName() && !attach.isUrl()) ||
						(!attach.getMimeType().startsWith("image/")))
					continue;
				
				ImagesType.Image img = KyeroUtils.getFactory().createImagesTypeImage();
				
				try {
					// URL attachments are used as they are, and named ones are resolved against
					// the base URL. Any failure, such as a malformed URL, skips only this
					// attachment after a warning.
					if (attach.isUrl())
						img.setUrl(attach.getFileAsUrl());
					else
						img.setUrl(new URL(baseUrl + attach.getFileAsName()));
				}
				catch (Exception e) {
					LOGGER.warn("Can't set attachment-url!");
					LOGGER.warn("> " + e.getLocalizedMessage(), e);
					continue;
				}
				
				// Each title language is checked against all five supported codes; titles in other
				// languages are ignored, and an image with none of them keeps a null title.
				for (String lang : attach.getTitleLanguages()) {
					if ("de".equalsIgnoreCase(lang)) {
						if (img.getTitle() == null)
							img.setTitle(KyeroUtils.getFactory().createLangType());
						
						img.getTitle().setDe(attach.getTitle(lang));
					}
					if ("en".equalsIgnoreCase(lang)) {
						if (img.getTitle() == null)
							img.setTitle(KyeroUtils.getFactory().createLangType());
						
						img.getTitle().setEn(attach.getTitle(lang));
					}
					if ("es".equalsIgnoreCase(lang)) {
						if (img.getTitle() == null)
							img.setTitle(KyeroUtils.getFactory().createLangType());
						
						img.getTitle().setEs(attach.getTitle(lang));
					}
					if ("fr".equalsIgnoreCase(lang)) {
						if (img.getTitle() == null)
							img.setTitle(KyeroUtils.getFactory().createLangType());
						
						img.getTitle().setFr(attach.getTitle(lang));
					}
					if ("nl".equalsIgnoreCase(lang)) {
						if (img.getTitle() == null)
							img.setTitle(KyeroUtils.getFactory().createLangType());
						
						img.getTitle().setNl(attach.getTitle(lang));
					}
				}
				
				if (target.getImages() == null)
					target.setImages(KyeroUtils.getFactory().createImagesType());
				
				// The first image accepted becomes primary. Ids are 1-based in order of
				// acceptance, so the third image kept gets id 3; skipped attachments leave no
				// gaps.
				img.setPrimary(target.getImages().getImage().isEmpty() ? BoolType.TRUE : BoolType.FALSE);
				img.setId(target.getImages().getImage().size() + 1);
				target.getImages().getImage().add(img);
				
				// At most ten images are written; later attachments are not examined.
				if (target.getImages().getImage().size() >= 10)
					break;
			}
		}
		
		//set 'features'
		target.setFeatures(KyeroUtils.getFactory().createFeaturesType());
		// Walks the known equipment keys, using only those the estate's type defines and the
		// estate actually has set.
		for (String key : OpenEstateAttribsAusstattung.getValues()) {
			
			// skip 'swimming pool', because it is exported elsewhere
			if ("SWIMMINGPOOL".equals(key)) continue;
			
			if (!src.getType().hasAttrib("AUSSTATTUNG", key)) continue;
			if (!src.hasAttribute("AUSSTATTUNG", key)) continue;
			
			OpenEstateAttrib attrib = src.getType().getAttrib("AUSSTATTUNG", key);
			// Labels and values are translated to English regardless of the OpenEstate language.
			final String label = OpenEstateUtils.translateAttribute(
					attrib.getGroup(),
					attrib.getName(),
					Locale.ENGLISH);
			ValueImpl value = src.getAttribute(
					attrib.getGroup(),
					attrib.getName());
			
			// Boolean features add only their label, and only when true.
			if (attrib instanceof SimpleBooleanAttrib) {
				if (Boolean.TRUE.equals(value.getValueObject())) {
					target.getFeatures().getFeature().add(label);
				}
			}
			else if (attrib instanceof SimpleEnumAttrib) {
				// Enum features are written as label and value joined by " / ", so label L with
				// value V gives "L / V"; a blank value adds nothing.
				final String val = StringUtils.trimToNull(
						value.writeValue(Locale.ENGLISH));
				if (val != null) {
					target.getFeatures().getFeature().add(
							label + " / " + val);
				}
			}
			else if (attrib instanceof ComplexEnumAttrib) {
				// Each selected value of a multi-choice feature becomes its own "label / value"
				// entry. The cast assumes the stored object is a String array.
				for (String val : ((String[]) value.getValueObject())) {

					val = StringUtils.trimToNull(
							OpenEstateUtils.translateAttribute(
									attrib.getGroup(),
									attrib.getName(),
									val,
									Locale.ENGLISH));
					if (val != null) {
						target.getFeatures().getFeature().add(
								label + " / " + val);
						// This break leaves only the value loop; the check after it ends the key
						// loop, holding the list at fifty entries.
						if (target.getFeatures().getFeature().size() >= 50)
							break;
					}
				}
			}
			
			if (target.getFeatures().getFeature().size() >= 50)
				break;
		}
		// An empty feature list gets a single placeholder entry, so the element is never written
		// empty.
		if (target.getFeatures().getFeature().isEmpty())
			target.getFeatures().getFeature().add("No features provided");
		
		return target;
	}
	
	/**
	 * Create Kyero-Root object.
	 * 
	 * @return default XML root object
	 */
	public Root createRoot() {
		
		// create new root-object
		Root root = KyeroUtils.getFactory().createRoot();
		// Every write starts from this root, with feed version 2.1 and the shared construction
		// time as its generation time.
		root.setKyero(KyeroUtils.getFactory().createKyeroType());
		
		// set "feed_version"
		root.getKyero().setFeedVersion("2.1");
		
		// set "feed_generated"
		root.getKyero().setFeedGenerated(Calendar.getInstance());
		root.getKyero().getFeedGenerated().setTime(this.now);
		
		return root;
	}
	
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * Check whether energy certificate will be appended to the real estate description.
	 * 
	 * @return <code>true</code> will append certificate
	 */
	public boolean isEnergyCertificateAppendedToDescription() {
		return this.energyCertificateAppendedToDescription;
	}

	/**
	 * Set base URL for image downloads.
	 * 
	 * @param baseUrl
	 *            base URL
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * Define, whether energy certificate will be appended to the real estate description.
	 * 
	 * @param energyCertificateAppendedToDescription
	 *            <code>true</code> will append certificate
	 */
	public void setEnergyCertificateAppendedToDescription(
			boolean energyCertificateAppendedToDescription) {
		this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
	}

	/**
	 * Write a XML-element and create root-entry.
	 * 
	 * @param src
	 *            source
	 * @return XML
	 */
	public Root write(SerializableXmlElement src) {
		// Dispatches to the typed overloads; any other type, and null, throws
		// IllegalArgumentException naming the class.
		if (src instanceof AgencyImpl) {
			return write((AgencyImpl) src);
		}
		else if (src instanceof TransferImpl) {
			return write((TransferImpl) src);
		}
		else {
			throw new IllegalArgumentException("unsupported src-class: " + 
					(src != null ? src.getClass().getName() : "null"));
		}
	}
	
	/**
	 * Export an agency and create root-entry.
	 * 
	 * @param agency
	 *            agency
	 * @return entry
	 */
	public Root write(AgencyImpl agency) {
		
		// clear old error-map
		getErrorMap().clear();
		
		// create new root-entry
		Root root = createRoot();
		
		// The error map is already cleared, so for a null agency the root has only its header, no
		// agent, and the error map is empty.
		if (agency == null) {
			LOGGER.warn("no agency was provided!");
			return root;
		}
		
		// write agent
		root.setAgent(convertAgent(agency.getAgent()));
		
		// write estates
		PropertyType propertyType;
		List<String> errors;
		// Each estate gets a fresh error list and is kept only when it converts with no errors.
		// Failures go to the error map under the estate id. An exception is only logged, so that
		// estate appears neither in the output nor in the error map.
		for (EstateImpl estate : agency.getEstates().values()) {
			
			try {
				// create new error-list
				errors = new ArrayList<String>();
				
				// convert estate
				propertyType = this.convertEstate(estate, errors);
				if (errors.isEmpty() && propertyType != null)
					root.getProperty().add(propertyType);
				else
					putErrors(estate.getId(), errors);
			}
			catch (Exception e) {
				LOGGER.error("Fehler beim Parsen der Immobilie!");
				LOGGER.error("> " + e.getLocalizedMessage(), e);
			}
		}
		
		return root;
	}

	/**
	 * Export a transfer and create root-entry.
	 * 
	 * @param transfer
	 *            transfer
	 * @return entry
	 */
	public Root write(TransferImpl transfer) {

		// clear old error-map
		getErrorMap().clear();
		
		// create new root-entry
		Root root = createRoot();
		
		// A null transfer, or one without agencies, yields a root with only its header.
		if (transfer == null) {
			LOGGER.warn("no transfer was provided!");
			return root;
		}
		else if (transfer.getAgencies().isEmpty()) {
			LOGGER.warn("no transferable agent found!");
			return root;
		}
		
		// write agent
		final TransferAgencyImpl transferAgency = transfer.getAgencies().get(0);
		root.setAgent(convertAgent(transferAgency.getAgent()));
		
		// write estates
		PropertyType propertyType;
		List<String> errors;
		// Only the estates the agency marks for saving are exported, with the same per-estate
		// handling as the agency overload.
		for (EstateImpl estate : transferAgency.getEstatesToSave()) {
			
			try {
				// create new error-list
				errors = new ArrayList<String>();
				
				// convert estate
				propertyType = this.convertEstate(estate, errors);
				if (errors.isEmpty() && propertyType != null)
					root.getProperty().add(propertyType);
				else
					putErrors(estate.getId(), errors);
			}
			catch (Exception e) {
				LOGGER.error("Fehler beim Parsen der Immobilie!");
				LOGGER.error("> " + e.getLocalizedMessage(), e);
			}
		}
		
		return root;
	}
}
