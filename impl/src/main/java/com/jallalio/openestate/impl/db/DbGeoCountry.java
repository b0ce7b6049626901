package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressFBWarnings(value = {"URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD", "UWF_NULL_FIELD"},
		justification = "Public fields are kept for compatibility with the database model.")
public class DbGeoCountry implements Serializable {

	private static final long serialVersionUID = 8961764083513811043L;

	@SuppressWarnings("unused")
	private final static Logger LOGGER = LoggerFactory.getLogger(DbGeoCountry.class);

	/** Unique identifier of this geography country. */
	public long id = 0L;

	/** Unique identifier of the geography object that describes this country. */
	public long geoId = 0L;

	/** Locale of this geography country (including two letter country code). */
	public Locale locale = null;

	/** Name of this geography country. */
	public String name = null;

	/**
	 * Unique identifier of this geography country at the provider.
	 */
	public String providerId = null;

	public DbGeo geo = null;

	public List<DbGeoArea> areas = null;

	// Returns null for null input; a missing ISO code would throw at the locale step.
	public static DbGeoCountry createFromXml(GeoCountryImpl countryImpl) {
		if (countryImpl == null) {
			// no data => no database object to create
			return null;
		}

		DbGeoCountry ret = new DbGeoCountry();
		ret.name = countryImpl.getName();
		// The locale carries only the upper-cased country code with an empty language, for example
		// "de" becomes country "DE".
		ret.locale = new Locale("", countryImpl.getIsoCode().toUpperCase());
		ret.providerId = countryImpl.getProviderId();

		ret.areas = new ArrayList<DbGeoArea>();
		List<String> areaNames = new ArrayList<String>();
		List<String> areaProviderIds = new ArrayList<String>();
		for (GeoAreaImpl subAreaImpl : countryImpl.getAreas()) {
			// ignore if name is not defined
			if (subAreaImpl.getName() == null) {
				continue;
			}

			// ignore duplicate child areas
			String currentLowercaseName = subAreaImpl.getName().toLowerCase();
			if (areaNames.contains(currentLowercaseName)) {
				continue;
			}
			// The name is recorded before the provider id check, so an area skipped as a provider
			// id duplicate still reserves its name.
			areaNames.add(currentLowercaseName);

			// ignore duplicate provider identifier
			String providerId = subAreaImpl.getProviderId();
			// Blank or missing provider ids are never treated as duplicates.
			if ((providerId != null) && (providerId.trim().length() > 0)) {
				if (areaProviderIds.contains(providerId)) {
					continue;
				}
				areaProviderIds.add(providerId);
			}

			ret.areas.add(DbGeoArea.createFromXml(subAreaImpl));
		}

		return ret;
	}

	/**
	 * Returns true, if the provided object refers to the same country.
	 * 
	 * @param obj the object to compare
	 * @return true, if the provided object is equal to this one
	 */
	@Override
	public boolean equals(Object obj) {
		if ((obj != null) && (this.getClass().equals(obj.getClass()))) {
			DbGeoCountry geoCountry = (DbGeoCountry) obj;
			// Only stored countries (id above 0) compare by id; unsaved ones fall back to identity
			// below.
			if ((this.id > 0) && (geoCountry.id == this.id)) {
				// two countries with valid identifier are equal
				// if their identifiers are equal
				return true;
			}
		}
		// check for the same in memory object
		return super.equals(obj);
	}

	/**
	 * Returns all top level geography areas of this country.
	 * 
	 * @param recursive whether to include recursive all child areas
	 * @return the list of top level areas in one dimensional array
	 */
	public DbGeoArea[] getChildAreas(boolean recursive) {
		if (areas == null) {
			// Null, rather than an empty array, signals that areas were never loaded.
			return null;
		}
		List<DbGeoArea> handledAreas = new ArrayList<DbGeoArea>();
		for (DbGeoArea area : areas) {
			// add current area
			handledAreas.add(area);
			// also add all sub areas
			if (recursive && (area.childAreas != null)) {
				handledAreas.addAll(Arrays.asList(area.getChildAreas(true)));
			}
		}
		return handledAreas.toArray(new DbGeoArea[0]);
	}

	// Sums id and content fields, while equals matches stored countries by id alone; equal
	// countries with differing names thus hash differently.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += Long.valueOf(id).hashCode();
		hash += Long.valueOf(geoId).hashCode();
		if (locale != null) {
			hash += locale.hashCode();
		}
		if (name != null) {
			hash += name.hashCode();
		}
		if (providerId != null) {
			hash += providerId.hashCode();
		}
		return hash;
	}
}
