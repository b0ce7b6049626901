package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.CustomValuesImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpgradeHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.UpgradeAdapter;
import com.jallalio.openestate.tool.extensions.UpgradeExtension;
import com.jallalio.openestate.tool.utils.Relation;
import com.jallalio.openestate.tool.utils.RelationObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.DocumentException;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Registered through pf4j as an implementation of the UpgradeExtension point. Progress and
 * warnings are reported with setMessage using the task callback passed to upgrade.
 */
@Extension(points = UpgradeExtension.class)
/**
 * An extension for upgrading contacts from an older database export.
 */
public class ContactsUpgradeExtension extends UpgradeAdapter {

    /**
     * Receives the detailed warnings, with stack traces, for every file or directory that is
     * skipped.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsUpgradeExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsUpgradeExtension.class);

    /**
     * Key under which upgradeHandler stores the mapping from a contact entry's old id to its new
     * database id.
     */
    public static final String UPGRADE_ENTRIES = "OpenEstate-Tool-Contacts.entries";
    /**
     * Key under which upgradeHandler stores the mapping from a contact group's old id to its new
     * database id.
     */
    public static final String UPGRADE_GROUPS = "OpenEstate-Tool-Contacts.groups";

    /**
     * Parses an exported company address and moves known custom values into typed fields of a new
     * entry. Each field has an ordered list of alias keys: every alias that is tried is removed,
     * even when its value is blank or unusable, and the first usable value wins. Later aliases
     * stay untouched. Example: status="yes" and entry.status="inactive" results in "status" being
     * removed without a match, then "entry.status" sets isActive to false.
     */
    private static DbContactsEntry createEntry(Reader reader)
            throws DocumentException {
        final DbContactsEntry item = new DbContactsEntry();

        // The address must be parsed first, because every following block reads from and prunes
        // this address's custom values.
        item.address = CompanyAddressImpl.parseCompanyAddress(OpenEstateUtils.loadDocument(reader));

        // determine status
        {
            // Only "active" or "inactive", compared ignoring case, stop the loop. Any other value
            // is still removed, and if no alias matches, isActive keeps whatever value the new
            // entry started with.
            for (String key : new String[]{"status", "entry.status"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if ("active".equalsIgnoreCase(value)) {
                    item.isActive = true;
                    break;
                } else if ("inactive".equalsIgnoreCase(value)) {
                    item.isActive = false;
                    break;
                }
            }
        }

        // determine notes
        {
            // Notes are read with getText rather than getString, unlike the plain string fields
            // below, and only a non-blank value ends the search.
            for (String key : new String[]{"text", "notes", "entry.notes"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getText());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.notes = value;
                    break;
                }
            }
        }

        // determine languages
        {
            for (String key : new String[]{"sprachen", "extra.sprachen"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    final List<Locale> list = new ArrayList<>();
                    // The value is a comma separated list of language codes, each trimmed, with
                    // blank tokens dropped. For example, "de, en,,fr" yields three locales; a
                    // value of only commas leaves the list empty, so the next alias is tried.
                    for (String token : value.split(",")) {
                        final String lang = StringUtils.trimToNull(token);
                        if (null != lang) {
                            list.add(new Locale(lang));
                        }
                    }
                    if (!list.isEmpty()) {
                        item.setLanguages(list.toArray(new Locale[0]));
                        break;
                    }
                }
            }
        }

        // determine identification type
        {
            // From here on most blocks repeat one pattern: trim the string value, remove the key,
            // and call the matching setter on the first non-blank value.
            for (String key : new String[]{"ausweis_art", "extra.ausweis_art"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setIdentificationType(value);
                    break;
                }
            }
        }

        // determine identification issuer
        {
            for (String key : new String[]{"ausweis_behoerde", "extra.ausweis_behoerde"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setIdentificationIssuer(value);
                    break;
                }
            }
        }

        // determine identification number
        {
            for (String key : new String[]{"ausweis_nr", "extra.ausweis_nr"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setIdentificationNr(value);
                    break;
                }
            }
        }

        // determine citizenship
        {
            for (String key : new String[]{"citizenship", "extra.citizenship"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setCitizenship(value);
                    break;
                }
            }
        }

        // determine contact allowed
        {
            for (String key : new String[]{"contact_allowed", "entry.contact_allowed", "extra.contact_allowed"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                // Both typed forms are read before the key is removed. A boolean value is used
                // directly. Otherwise, any non-blank string decides the result: only "true",
                // ignoring case, gives true, so "yes" sets contact allowed to false and still ends
                // the search.
                final Boolean booleanValue = item.address.getCustomValues().getCustomValue(key).getBoolean();
                final String stringValue = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != booleanValue || null != stringValue) {
                    item.setContactAllowed(null != booleanValue ? booleanValue : Boolean.TRUE.toString().equalsIgnoreCase(stringValue));
                    break;
                }
            }
        }

        // determine day of birth
        {
            for (String key : new String[]{"day_of_birth", "entry.day_of_birth", "extra.day_of_birth"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                // Read as a date. A key whose value yields no date is still removed, and the next
                // alias is tried.
                final Date value = item.address.getCustomValues().getCustomValue(key).getDate();
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.birthDay = value;
                    break;
                }
            }
        }

        // determine bank account BIC
        {
            // The bank account fields that follow each use their own pair of plain and "extra."
            // prefixed aliases.
            for (String key : new String[]{"konto_bic", "extra.konto_bic"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setBankAccountBIC(value);
                    break;
                }
            }
        }

        // determine bank account BlZ
        {
            for (String key : new String[]{"konto_blz", "extra.konto_blz"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setBankAccountBankCodeNr(value);
                    break;
                }
            }
        }

        // determine bank account IBAN
        {
            for (String key : new String[]{"konto_iban", "extra.konto_iban"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setBankAccountIBAN(value);
                    break;
                }
            }
        }

        // determine bank account owner
        {
            for (String key : new String[]{"konto_inhaber", "extra.konto_inhaber"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setBankAccountOwner(value);
                    break;
                }
            }
        }

        // determine bank account institute
        {
            for (String key : new String[]{"konto_institut", "extra.konto_institut"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setBankAccountInstitute(value);
                    break;
                }
            }
        }

        // determine bank account number
        {
            for (String key : new String[]{"konto_nr", "extra.konto_nr"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setBankAccountNr(value);
                    break;
                }
            }
        }

        // determine place of birth
        {
            for (String key : new String[]{"place_of_birth", "extra.place_of_birth"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setPlaceOfBirth(value);
                    break;
                }
            }
        }

        // determine tax id number
        {
            // The tax fields that follow use the same alias pattern as the bank fields above.
            for (String key : new String[]{"steuer_idnr", "extra.steuer_idnr"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setTaxIdNr(value);
                    break;
                }
            }
        }

        // determine tax number
        {
            for (String key : new String[]{"steuer_nr", "extra.steuer_nr"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setTaxNr(value);
                    break;
                }
            }
        }

        // determine tax UID
        {
            for (String key : new String[]{"steuer_umsatz_idnr", "extra.steuer_umsatz_idnr"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setTaxUID(value);
                    break;
                }
            }
        }

        // determine tax wirtschafts ID number
        {
            for (String key : new String[]{"wirtschaft_idnr", "extra.wirtschaft_idnr"}) {
                if (!item.address.getCustomValues().hasCustomValue(key)) continue;
                final String value = StringUtils.trimToNull(item.address.getCustomValues().getCustomValue(key).getString());
                item.address.getCustomValues().getValueMap().remove(key);
                if (null != value) {
                    item.setTaxWirtschaftIdNr(value);
                    break;
                }
            }
        }

        // Keys not consumed above remain in the address's custom values, including the calendar.*
        // and estate.* keys that the relation builders read later.
        return item;
    }

    /**
     * Builds a group from an XML properties file. The id falls back to 0, the name falls back to
     * an empty string, and each "<br/>" in the description becomes the platform line separator.
     * For example, "a<br/>b" becomes two lines. upgrade overwrites the id before saving.
     */
    private static DbContactsGroup createGroup(Properties properties) {
        final DbContactsGroup item = new DbContactsGroup();

        item.id = ImmoToolUtils.getPropertyAsLong("id", 0L, properties);
        item.name = properties.getProperty("name", "");
        item.notes = properties.getProperty("description", "").replaceAll("<br/>", System.lineSeparator());

        return item;
    }

    /**
     * Creates one relation for each custom key "calendar.id.<suffix>", paired with
     * "calendar.uid.<suffix>" and an optional "calendar.text.<suffix>" used as notes. The calendar
     * side is identified as "<id>/<uid>": for example, calendar.id.3=12 with calendar.uid.3="abc"
     * gives "12/abc". Relations come out in the value map's iteration order.
     */
    private static List<Relation> getContactCalendarRelations(long contactId, DbContactsEntry contact) {
        final List<Relation> list = new ArrayList<>();
        final CustomValuesImpl values = contact.address.getCustomValues();
        for (Map.Entry<String, CustomValueImpl> entry : values.getValueMap().entrySet()) {
            final String keyId = entry.getKey();
            if (!keyId.startsWith("calendar.id.")) continue;
            final String keyUid = "calendar.uid." + keyId.substring("calendar.id.".length());
            final String keyText = "calendar.text." + keyId.substring("calendar.id.".length());
            // The stored integer is widened to long before it is concatenated into the calendar
            // object id.
            final Long id = entry.getValue().getInteger().longValue();
            final String uid = values.getCustomValue(keyUid).getString();
            // The notes value uses getText when the value is a text value, otherwise getString,
            // and becomes an empty string when the key is absent.
            final String notes = values.hasCustomValue(keyText) ? (values.getCustomValue(keyText).isText() ? values.getCustomValue(keyText).getText() : values.getCustomValue(keyText).getString()) : "";

            final Relation relation = new Relation();
            relation.setNotes(notes);
            relation.getObjects().add(
                    new RelationObject(relation, String.valueOf(contactId), "com.jallalio.openestate.tool.contacts.ContactsEntry"));
            relation.getObjects().add(
                    new RelationObject(relation, id + "/" + uid, "com.jallalio.openestate.tool.calendar.CalendarEntry"));

            list.add(relation);
        }
        return list;
    }

    /**
     * Creates one relation for each custom key "estate.id.<suffix>". The notes come from
     * "estate.text.<suffix>", and "estate.type.<suffix>" is copied into the relation parameter
     * "estate.contact.type". A missing text or type becomes an empty string. The estate object id
     * is the plain numeric id.
     */
    private static List<Relation> getContactEstateRelations(long contactId, DbContactsEntry contact) {
        final List<Relation> list = new ArrayList<>();
        final CustomValuesImpl values = contact.address.getCustomValues();
        for (Map.Entry<String, CustomValueImpl> entry : values.getValueMap().entrySet()) {
            final String keyId = entry.getKey();
            if (!keyId.startsWith("estate.id.")) continue;
            final String keyText = "estate.text." + keyId.substring("estate.id.".length());
            final String keyType = "estate.type." + keyId.substring("estate.id.".length());
            final Long id = entry.getValue().getInteger().longValue();
            final String notes = values.hasCustomValue(keyText) ? (values.getCustomValue(keyText).isText() ? values.getCustomValue(keyText).getText() : values.getCustomValue(keyText).getString()) : "";
            final String type = values.hasCustomValue(keyType) ? (values.getCustomValue(keyType).isText() ? values.getCustomValue(keyType).getText() : values.getCustomValue(keyType).getString()) : "";

            final Relation relation = new Relation();
            relation.setNotes(notes);
            relation.getParams().put("estate.contact.type", type);
            relation.getObjects().add(
                    new RelationObject(relation, String.valueOf(contactId), "com.jallalio.openestate.tool.contacts.ContactsEntry"));
            relation.getObjects().add(
                    new RelationObject(relation, String.valueOf(id), "com.jallalio.openestate.tool.agency.AgencyEstate"));

            list.add(relation);
        }
        return list;
    }

    /**
     * The upgrade needs only the contacts plugin, whose id is also the prefix of both upgrade
     * mapping keys.
     */
    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{
                "OpenEstate-Tool-Contacts"
        };
    }

    /**
     * Groups are imported before entries, because an entry directory is only processed when its
     * old group id was mapped during the group pass. Missing "groups" or "entries" directories are
     * passed over without error.
     */
    @Override
    public void upgrade(Connection connection, AbstractDbDriver driver, DbExtension extension, DbUser sysUser, File directory, Properties properties, ImmoToolTask.Callback callback)
            throws SQLException, IOException {
        setMessage("Upgrade contacts...", callback);

        final DbContactsHandler contactsHandler = DbContactsExtension.loadByDriver(driver).getContactsHandler();
        final DbUpgradeHandler upgradeHandler = extension.getUpgradeHandler();
        // Matches the ".xml" suffix ignoring case, so both "7.xml" and "7.XML" are accepted.
        final java.io.FileFilter xmlFilter = new SuffixFileFilter(".xml", IOCase.INSENSITIVE);

        // Holds old group id to new group id for groups saved in this run. Entries are attached to
        // groups only through this map.
        Map<Long, Long> groupIdMap = new HashMap<>();

        {
            final File dirGroups = new File(directory.getAbsolutePath() + File.separator + "groups");
            if (dirGroups.isDirectory()) {
                // A TreeMap sorts the files by old id, so groups are saved in ascending id order.
                final Map<Long, File> files = new TreeMap<>();
                final File[] groupFiles = dirGroups.listFiles(xmlFilter);
                if (ArrayUtils.isNotEmpty(groupFiles)) {
                    for (File file : groupFiles) {
                        try {
                            // The id is the name part before the first dot, so "12.xml" gives 12.
                            // A file such as "12.copy.xml" also gives 12 and replaces whichever
                            // file with that id was put earlier. A non-numeric name throws and is
                            // reported as a warning.
                            final Long groupId = Long.valueOf(file.getName().split("\\.")[0]);
                            files.put(groupId, file);
                        } catch (Exception ex) {
                            LOGGER.warn("Can't read group-id!");
                            LOGGER.warn("> from " + file.getAbsolutePath());
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                            setMessage("WARNING: Can't read group-id!", callback);
                            setMessage("> " + ex.getLocalizedMessage(), callback);
                        }
                    }
                }

                for (Map.Entry<Long, File> entry : files.entrySet()) {
                    final Long oldId = entry.getKey();
                    setMessage("> Import contact-group #" + oldId, callback);

                    final File file = entry.getValue();
                    try (FileInputStream stream = new FileInputStream(file)) {
                        final Properties props = new Properties();
                        // Group files use the Java XML properties format read by
                        // Properties.loadFromXML.
                        props.loadFromXML(stream);

                        final DbContactsGroup group = createGroup(props);
                        // The exported id is cleared before saving. Whatever group.id holds after
                        // saveGroup is recorded as the group's new id.
                        group.id = 0L;
                        contactsHandler.saveGroup(connection, group);
                        groupIdMap.put(oldId, group.id);

                        // Persists the group mapping under UPGRADE_GROUPS, keyed by the old id as
                        // a string.
                        upgradeHandler.save(connection, UPGRADE_GROUPS, String.valueOf(oldId), group.id);
                    } catch (Exception ex) {
                        // A failure skips only this group. Because no mapping is added for it, its
                        // entry directory is skipped later too.
                        LOGGER.warn("Can't import contact-group!");
                        LOGGER.warn("> from " + file.getAbsolutePath());
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        setMessage("WARNING: Can't import contact-group!", callback);
                        setMessage("> " + ex.getLocalizedMessage(), callback);
                    }
                }
            }
        }

        // Each subdirectory of "entries" is named after an old group id and holds that group's
        // entry files.
        final File dirContacts = new File(directory.getAbsolutePath() + File.separator + "entries");
        // The two relation output directories sit inside the import directory and are created only
        // when a relation has to be written.
        final File dirCalendarRelations = new File(directory.getAbsolutePath() + File.separator + "entry_calendars");
        final File dirEstateRelations = new File(directory.getAbsolutePath() + File.separator + "entry_estates");
        if (dirContacts.isDirectory()) {
            final File[] groupDirs = dirContacts.listFiles();
            if (ArrayUtils.isNotEmpty(groupDirs)) {
                for (File dirGroup : groupDirs) {
                    // Plain files directly under "entries" are ignored; only group subdirectories
                    // are read.
                    if (!dirGroup.isDirectory()) continue;

                    final Long oldGroupId;
                    try {
                        oldGroupId = Long.valueOf(dirGroup.getName());
                    } catch (Exception ex) {
                        // A non-numeric directory name is skipped after logging only, without a
                        // callback message, unlike the file-level failures.
                        LOGGER.warn("Can't extract group-id!");
                        LOGGER.warn("> from " + dirGroup.getAbsolutePath());
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        continue;
                    }
                    // Entries of groups that were not imported in the group pass are skipped
                    // silently.
                    if (!groupIdMap.containsKey(oldGroupId)) continue;

                    final Map<Long, File> files = new TreeMap<>();
                    final File[] contactFiles = dirGroup.listFiles(xmlFilter);
                    if (ArrayUtils.isNotEmpty(contactFiles)) {
                        for (File file : contactFiles) {
                            try {
                                // Entry ids come from the file name before the first dot, as with
                                // group files, and are sorted by the TreeMap.
                                final Long entryId = Long.valueOf(file.getName().split("\\.")[0]);
                                files.put(entryId, file);
                            } catch (Exception ex) {
                                LOGGER.warn("Can't read entry-id!");
                                LOGGER.warn("> from " + file.getAbsolutePath());
                                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                                setMessage("WARNING: Can't read entry-id!", callback);
                                setMessage("> " + ex.getLocalizedMessage(), callback);
                            }
                        }
                    }

                    for (Map.Entry<Long, File> entry : files.entrySet()) {
                        final Long oldId = entry.getKey();
                        setMessage("> Import contact-entry #" + oldId, callback);

                        final File file = entry.getValue();
                        // Entry files are decoded as UTF-8 before being parsed as XML.
                        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                            final DbContactsEntry entryItem = createEntry(reader);
                            // The exported id is cleared so the entry is stored as a new row, and
                            // its group is switched to the new group id from groupIdMap.
                            entryItem.id = 0L;
                            entryItem.groupId = groupIdMap.get(oldGroupId);
                            contactsHandler.saveEntry(connection, entryItem);

                            // Records the entry mapping under UPGRADE_ENTRIES. The value is
                            // whatever entryItem.id holds after saveEntry.
                            upgradeHandler.save(connection, UPGRADE_ENTRIES, String.valueOf(oldId), entryItem.id);

                            // Relations are built from the custom values left on the saved entry.
                            // They reference the contact by oldId, the id taken from the file
                            // name, not by the new entryItem.id.
                            for (Relation relation : getContactCalendarRelations(oldId, entryItem)) {
                                // create destination directory for calendar relation
                                if ((!dirCalendarRelations.isDirectory()) && (!dirCalendarRelations.mkdir())) {
                                    // A failed mkdir is only logged here. Writing the relation
                                    // file below would then throw, and the entry-level handler
                                    // would catch it.
                                    LOGGER.warn("Can't create directory: " + dirCalendarRelations.getAbsolutePath());
                                }

                                // determine destination file of the calendar relation
                                File dest = new File(dirCalendarRelations + File.separator + System.currentTimeMillis() + ".xml");
                                // File names are the current time in milliseconds. If that file
                                // already exists, the loop waits 100 ms and tries a later
                                // timestamp, so relations created within the same millisecond
                                // still get separate files.
                                while (dest.isFile()) {
                                    Thread.sleep(100L);
                                    dest = new File(dirCalendarRelations + File.separator + System.currentTimeMillis() + ".xml");
                                }

                                // write calendar relation to destination file
                                try (Writer writer = new FileWriterWithEncoding(dest, StandardCharsets.UTF_8)) {
                                    // Serializes the relation into the new file; flush runs before
                                    // the writer is closed by try-with-resources.
                                    relation.write(writer);
                                    writer.flush();
                                }
                            }

                            for (Relation relation : getContactEstateRelations(oldId, entryItem)) {
                                // create destination directory for real estate relation
                                if ((!dirEstateRelations.isDirectory()) && (!dirEstateRelations.mkdir())) {
                                    LOGGER.warn("Can't create directory: " + dirEstateRelations.getAbsolutePath());
                                }

                                // determine destination file of the real estate relation
                                File dest = new File(dirEstateRelations + File.separator + System.currentTimeMillis() + ".xml");
                                // The same timestamp naming and 100 ms retry keep real estate
                                // relation files from overwriting each other.
                                while (dest.isFile()) {
                                    Thread.sleep(100L);
                                    dest = new File(dirEstateRelations + File.separator + System.currentTimeMillis() + ".xml");
                                }

                                // write real estate relation to destination file
                                try (Writer writer = new FileWriterWithEncoding(dest, StandardCharsets.UTF_8)) {
                                    // Each real estate relation is written to its own file in the
                                    // "entry_estates" directory.
                                    relation.write(writer);
                                    writer.flush();
                                }
                            }

                        } catch (Throwable ex) {
                            // Catches Throwable, which also covers the InterruptedException from
                            // Thread.sleep. A failure while writing relations comes after
                            // saveEntry and the id mapping have already run for this entry, and
                            // the loop continues with the next file.
                            LOGGER.warn("Can't import contact-entry!");
                            LOGGER.warn("> from " + file.getAbsolutePath());
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                            setMessage("WARNING: Can't import contact-entry!", callback);
                            setMessage("> " + ex.getLocalizedMessage(), callback);
                        }
                    }

                }
            }
        }
    }

}
