package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.EstateAttachmentType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Database object that represents a file that belongs to an estate object.
 * <p>
 * The source of the file is referenced by the {@link #url} field. Titles of
 * the file in multiple languages are kept in the {@link Translation translations}.
 */
@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
		justification = "Public fields are kept for compatibility with the database model.")
public class DbFile implements Serializable {

	private static final long serialVersionUID = 7233331059983089340L;

	private final static Logger LOGGER = LoggerFactory.getLogger(DbFile.class);

	/** Unique internal identifier of this file. */
	public long id = 0L;

	/** Unique internal identifier of the object this file is assigned to. */
	public long objectId = 0L;

	/** Size of this file in bytes. */
	public long size = 0L;

	/** Position of this file inside the file array of the assigned estate object (start with "0"). */
	public int position = 0;

	/** Height of this file in pixel (if this is an image). */
	public int imageHeight = 0;

	/** Width of this file in pixel (if this is an image). */
	public int imageWidth = 0;

	/** Whether this file is publicly available. */
	public boolean published = true;

	/** Optional name of this file. */
	public String name = null;

	/** URL to the stored file. */
	public URI url = null;

	/** Digest hash of file content. */
	public String hash = null;

	/** MIME type of this file. */
	public String mimeType = null;

	/** Type of this file. */
	public EstateAttachmentType type = null;

	/** Creation date of this file. */
	public Date createdAt = null;

	/** Last modification date of this file. */
	public Date modifiedAt = null;

	/** Map of file attributes, identified by its locale strings. */
	public Map<String, Translation> translations = null;

	/** Calculates a hash code for this file. */
	public int calculateHash() {
		// Seeded with the class name so the sum differs from a plain sum of the field hashes;
		// every term is added, so the int may wrap, which is harmless.
		int calculatedHash = DbFile.class.getName().hashCode();
		calculatedHash += Long.valueOf(id).hashCode();
		calculatedHash += Long.valueOf(objectId).hashCode();
		calculatedHash += Long.valueOf(size).hashCode();
		calculatedHash += Integer.valueOf(position).hashCode();
		calculatedHash += Integer.valueOf(imageHeight).hashCode();
		calculatedHash += Integer.valueOf(imageWidth).hashCode();
		calculatedHash += Boolean.valueOf(published).hashCode();
		if (name != null) {
			calculatedHash += name.hashCode();
		}
		if (url != null) {
			// The URL enters through its string form, so two URIs with the same text add the same
			// amount.
			calculatedHash += url.toString().hashCode();
		}
		if (hash != null) {
			calculatedHash += hash.hashCode();
		}
		if (mimeType != null) {
			calculatedHash += mimeType.hashCode();
		}
		if (type != null) {
			calculatedHash += type.hashCode();
		}
		if (translations != null) {
			// Only the entry count, keys and titles count here; createdAt and modifiedAt are left
			// out, so timestamp changes alone do not change the hash.
			calculatedHash += translations.size();
			// Addition is order-independent, so HashMap iteration order cannot change the result.
			for (Map.Entry<String, Translation> entry : translations.entrySet()) {
				String key = entry.getKey();
				if (key != null) {
					calculatedHash += key.hashCode();
				}
				Translation value = entry.getValue();
				if ((value != null) && (value.title != null)) {
					calculatedHash += value.title.hashCode();
				}
			}
		}
		return calculatedHash;
	}

	public String getTitle(Locale locale) {
		// The locale's toString form, such as "de_DE", is the map key; a null locale throws.
		return getTitle(locale.toString());
	}

	public String getTitle(String locale) {
		// Returns null when translations were never initialised or no entry exists for the key.
		return ((translations != null) && translations.containsKey(locale)) ? translations.get(locale).title : null;
	}

	public void initTranslations() {
		// Must be called before setTitle, which otherwise does nothing.
		translations = new HashMap<>();
	}

	public void setTitle(String title, Locale locale) {
		setTitle(title, locale.toString());
	}

	public void setTitle(String title, String locale) {
		if (translations == null) {
			// Without an initialised map titles are silently dropped.
			return;
		}

		// A null or whitespace-only title removes the whole entry for that locale instead of
		// storing it.
		if ((title == null) || (title.trim().length() < 1)) {
			translations.remove(locale);
			return;
		}

		if (!translations.containsKey(locale)) {
			translations.put(locale, new Translation());
		}
		translations.get(locale).title = title;
	}

	/** Packages translation specific file attributes. */
	public static class Translation
			implements Serializable {

		private static final long serialVersionUID = 4307106881612157749L;

		/**
		 * Title of this file.
		 */
		public String title = null;

	}

}
