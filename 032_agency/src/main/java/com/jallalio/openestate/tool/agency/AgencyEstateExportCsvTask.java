/*
 * Exports estates to a CSV file, with fifteen fixed columns followed by one column per attribute
 * that the exported estates actually use. loadCsvObjects filters all estates by action, status and
 * type, then scans their attribute values to rebuild dynamicFields and fieldCount.
 * loadEmptyContainer, getFieldTitle and writeValues all read that shared state: column n below 15
 * is a fixed estate field, and column n from 15 up is the attribute at dynamicFields index n - 15.
 * Titles and values beyond column 14 therefore only appear after loadCsvObjects has run.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.CsvExportTask;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * Exports estates to a CSV file.
 */
public class AgencyEstateExportCsvTask extends CsvExportTask<AgencyEstate> implements AgencyEstateExportFields {

    private static final Logger LOGGER = Logger.getLogger(AgencyEstateExportCsvTask.class);
    private final ResourceMap resourceMap;
    private final String estateAction;
    private final OpenEstateType estateType;
    private final String estateStatus;
    private final Locale locale;
    /**
     * Attribute paths in the form "group.attribute"; entry i belongs to CSV column 15 + i.
     */
    private final List<String> dynamicFields;
    /**
     * Column count: the 15 fixed columns plus one for each entry in dynamicFields.
     */
    private int fieldCount;

    /**
     * Exports estates to a CSV file.
     *
     * @param csvFile Destination file for the generated CSV data.
     * @param charset Character set of the CSV file.
     * @param estateType Type of the exported estates.
     * @param estateAction Action of the exported estates.
     * @param estateStatus Status of the exported estates.
     * @param locale Used locale for translation.
     */
    public AgencyEstateExportCsvTask(File csvFile, Charset charset,
            OpenEstateType estateType, String estateAction, String estateStatus,
            Locale locale) {
        super(csvFile, charset);
        this.resourceMap = ImmoToolUtils.getResourceMap(AgencyEstateExportCsvTask.class);
        this.estateAction = estateAction;
        this.estateType = estateType;
        this.estateStatus = estateStatus;
        this.locale = locale;
        // Starts with only the fixed columns until loadCsvObjects adds the dynamic ones.
        this.fieldCount = 15;
        this.dynamicFields = new ArrayList<String>();
        setTitle(resourceMap.getString("title"));
    }

    /**
     * Returns the header for a column: indexes 0 to 14 use fixed resource strings. For example,
     * fieldNr 17 reads dynamicFields index 2, say "G.A", and returns the translated group, a dash,
     * then the translated attribute. It returns null past the last column.
     */
    protected String getFieldTitle(int fieldNr) {
        switch (fieldNr) {
            case 0:
                return resourceMap.getString("field.estateId");
            case 1:
                return resourceMap.getString("field.estateNr");
            case 2:
                return resourceMap.getString("field.estateTitle");
            case 3:
                return resourceMap.getString("field.estateType");
            case 4:
                return resourceMap.getString("field.estateAction");
            case 5:
                return resourceMap.getString("field.estateStatus");
            case 6:
                return resourceMap.getString("field.adressStreet");
            case 7:
                return resourceMap.getString("field.adressStreetNr");
            case 8:
                return resourceMap.getString("field.adressPostalCode");
            case 9:
                return resourceMap.getString("field.adressCity");
            case 10:
                return resourceMap.getString("field.adressCityPart");
            case 11:
                return resourceMap.getString("field.adressCountry");
            case 12:
                return resourceMap.getString("field.adressCountryArea");
            case 13:
                return resourceMap.getString("field.adressLatitude");
            case 14:
                return resourceMap.getString("field.adressLongitude");
            default:
                if (fieldNr >= 15) {
                    fieldNr -= 15;
                    if (!dynamicFields.isEmpty() && fieldNr >= 0 && dynamicFields.size() > fieldNr) {
                        // Entries are always built as group + "." + attribute, so the split yields
                        // the group name and the attribute name.
                        String[] path = dynamicFields.get(fieldNr).split("\\.");
                        return OpenEstateUtils.translateAttribute(path[0]) + "-"
                                + OpenEstateUtils.translateAttribute(path[0], path[1]);
                    }
                }
                return null;
        }
    }

    @Override
    protected AgencyEstate[] loadCsvObjects() throws ImmoToolException {
        List<AgencyEstate> estateList = new ArrayList<AgencyEstate>();
        for (AgencyEstate estate : AgencyEstate.loadEstates()) {
            // Estates without a type or an action are never exported; writeValues relies on
            // getType() being set.
            if (estate.getType() == null) {
                continue;
            }

            if (estate.getAction() == null) {
                continue;
            }

            // check action
            if (estateAction != null && !estateAction.equalsIgnoreCase(estate.getAction())) {
                continue;
            }

            // check status
            if (estateStatus != null && !estateStatus.equalsIgnoreCase(estate.getStatus())) {
                continue;
            }

            // check type
            if (estateType == null) {
                estateList.add(estate);
            } else if (estate.getType().getName().equalsIgnoreCase(estateType.getName())) {
                estateList.add(estate);
            } else {
                // When the names differ, the estate is still kept if the filter type's name
                // appears in the path returned by getEstateTypePath. If that path can't be loaded,
                // a warning is logged and the estate is left out.
                try {
                    String[] typesPath = OpenEstateUtils.getEstateTypePath(estate.getType());
                    if (typesPath != null && ArrayUtils.contains(typesPath, estateType.getName())) {
                        estateList.add(estate);
                    }
                } catch (OpenEstateException ex) {
                    LOGGER.warn("Can't load parent types for: " + estate.getType().getName());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        // search for used groups and attributes of estates
        Map<String, String> groups = new TreeMap<String, String>();
        // Maps each group name to a TreeMap from translated attribute title to attribute name, so
        // attributes within a group are sorted by title.
        Map<String, Map<String, String>> attributes = new HashMap<String, Map<String, String>>();
        for (AgencyEstate estate : estateList) {
            for (ValueImpl value : (Collection<ValueImpl>) (Collection) estate.getAttributes()) {
                // skip everything without values and empty values ...
                if (value.getValueObject() == null || StringUtils.isEmpty(value.writeValue(locale, estate.getCurrency()))) {
                    continue;
                }

                // add group
                String groupName = value.getGroupName();
                String attribName = value.getAttribName();
                // The FREITEXTE group is kept out of groups so that its columns are appended after
                // all the other groups.
                if (!"FREITEXTE".equals(groupName)) {
                    if (!groups.containsValue(groupName)) {
                        String groupTitle = OpenEstateUtils.translateAttribute(groupName);
                        if (StringUtils.isEmpty(groupTitle)) {
                            // A group without a translation is skipped together with this value,
                            // so none of its attributes get a column.
                            continue;
                        } else {
                            groups.put(groupTitle, groupName);
                        }
                    }
                }

                // add attribute
                if (!attributes.containsKey(groupName)) {
                    // Each group added to groups above reaches this line in the same pass, so the
                    // later attributes.get(group) finds a map.
                    attributes.put(groupName, new TreeMap<String, String>());
                }
                if (!attributes.get(groupName).containsValue(attribName)) {
                    String attribTitle = OpenEstateUtils.translateAttribute(groupName, attribName);
                    if (StringUtils.isEmpty(attribTitle)) {
                        // Attributes without a translated title get no column.
                        continue;
                    } else {
                        attributes.get(groupName).put(attribTitle, attribName);
                    }
                }
            }
        }

        // generate the list of extra 'dynamic' fields:
        dynamicFields.clear();
        // Rebuilt on every load, so repeated exports don't pile up stale columns.
        fieldCount = 15;
        // Example: one group with two attributes plus one FREITEXTE attribute gives fieldCount 18,
        // with the group at columns 15 and 16 and the free text at 17.
        for (String group : groups.values()) {
            for (String attrib : attributes.get(group).values()) {
                dynamicFields.add(group + "." + attrib);
                fieldCount++;
            }
        }
        if (attributes.containsKey("FREITEXTE")) {
            for (String attrib : attributes.get("FREITEXTE").values()) {
                dynamicFields.add("FREITEXTE." + attrib);
                fieldCount++;
            }
        }

        return estateList.toArray(new AgencyEstate[estateList.size()]);
    }

    protected String[] loadEmptyContainer() {
        // Slots that writeValues doesn't fill stay null.
        return new String[fieldCount];
    }

    @Override
    protected void writeValues(AgencyEstate estate, String[] container) {
        // Fixed indexes must match the order of the case labels in getFieldTitle.
        container[4] = OpenEstateUtils.translateAction(estate.getAction(), locale);
        // The id column stays empty for an id of zero or below.
        if (estate.getIdNr() > 0) {
            container[0] = String.valueOf(estate.getIdNr());
        }
        container[1] = estate.getPublicId();
        container[5] = estate.writeStatus();
        container[2] = estate.getTitle(locale);
        container[3] = OpenEstateUtils.translateEstate(estate.getType().getName(), locale);
        container[9] = estate.getAdress().getCity();
        container[10] = estate.getAdress().getCityPart();
        container[11] = estate.getAdress().getCountry();
        if (estate.getAdress().getLatitude() != null) {
            // Latitude and longitude are written only when present, so their cells may stay null.
            container[13] = estate.getAdress().getLatitude().toString();
        }
        if (estate.getAdress().getLongitude() != null) {
            container[14] = estate.getAdress().getLongitude().toString();
        }
        container[8] = estate.getAdress().getPostalCode();
        container[12] = estate.getAdress().getRegion();
        container[6] = estate.getAdress().getStreet();
        container[7] = estate.getAdress().getStreetNr();

        // add 'dynamic' values
        for (int fieldNr = 15; fieldNr < fieldCount; fieldNr++) {
            int idx = fieldNr - 15;
            if (!dynamicFields.isEmpty() && idx >= 0 && dynamicFields.size() > idx) {
                String path = dynamicFields.get(idx);
                ValueImpl value = estate.hasAttribute(path) ? estate.getAttribute(path) : null;
                if (value != null) {
                    String text = value.writeValue(locale, estate.getCurrency());
                    if (!StringUtils.isEmpty(text)) {
                        // Windows, old Mac and Unix line breaks are all turned into <br>, so a
                        // multi-line value fits on a single line of the cell.
                        container[fieldNr] = text.replaceAll("\\r\\n|\\r|\\n", "<br>");
                    }
                }
            }
        }
    }
}
