/*
 * Builds, stores and reloads a report of one export transfer: which estate ids one export
 * interface should update or remove, plus per-estate error texts. Each buildSummary variant starts
 * from buildEmptySummary and then sorts estates into the updated and removed lists. One variant
 * sorts them from an XQuery over the estate documents, the other from a given AgencyEstate list.
 * For incremental exports it also uses the stored "published" and "changed" lists, and
 * doIncrementalLimitedUpdate trims the result to the interface limit. save and load map a summary
 * to Properties with suffixed estate keys, and storeExportSummary and loadExportSummary write and
 * read these as "<id>.xml" in the "/exports/summaries" collection.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.xml.OpenImmoUtils;
import com.jallalio.openestate.impl.xml.openimmo.OpenimmoFeedback;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.bind.JAXBException;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * Reporting information about a single transfer via one of the available
 * export interfaces.
 */
public class AgencyExportSummary {

    private static final Logger LOGGER = Logger.getLogger(AgencyExportSummary.class);
    /**
     * Property names shared by save and load; the estate keys further down are only prefixes,
     * completed with a ".<n>" counter or a ".<estateId>" suffix.
     */
    public static final String KEY_INTERFACE_ID = "interface.id";
    public static final String KEY_INTERFACE_LIMIT = "interface.limit";
    public static final String KEY_INTERFACE_NAME = "interface.name";
    /**
     * load still accepts "estate.id." keys and adds their values to the updated list, but save
     * never writes this prefix.
     */
    @Deprecated
    public static final String KEY_ESTATE_ID = "estate.id";
    public static final String KEY_ESTATE_UPDATED = "estate.updated";
    public static final String KEY_ESTATE_REMOVED = "estate.removed";
    public static final String KEY_ESTATE_ERROR = "estate.error";
    public static final String KEY_FULLTRANSFER = "fulltransfer";
    public static final String KEY_ID = "id";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_SUCCESSFUL = "successful";
    public static final String KEY_TIME = "time";
    public static final String KEY_FORMAT = "format";
    public static final String KEY_TRANSPORT = "transport";
    /**
     * Order matters: save numbers these ids from 1 in list order, and doIncrementalLimitedUpdate
     * trims updated ids from the front of the list.
     */
    private List<Long> estateIdsUpdated = null;
    private List<Long> estateIdsRemoved = null;
    /**
     * Filled only from "delete" entries of the "changed" list that have a non-blank public id;
     * save does not write this map, so it is lost after a store and load.
     */
    private Map<Long, String> estateNrsRemoved = null;
    /**
     * A TreeMap, so save writes error entries in ascending estate id order.
     */
    private Map<Long, String> estateErrorMap = null;
    /**
     * Defaults to true, matching the default that load uses when the key is missing.
     */
    private boolean fullTransfer = true;
    private long id = 0;
    private long interfaceId = 0;
    private long interfaceLimit = 0;
    private String interfaceName = "";
    private String message = "";
    private boolean successful = true;
    /**
     * Held as a private copy; both setTime and getTime clone the Date.
     */
    private Date time = null;
    private String format = "";
    private String transport = "";

    /**
     * All four collections start empty, and their getters hand out these live instances, which the
     * build methods and callers fill directly.
     */
    public AgencyExportSummary() {
        this.estateIdsUpdated = new ArrayList<>();
        this.estateIdsRemoved = new ArrayList<>();
        this.estateNrsRemoved = new HashMap<>();
        this.estateErrorMap = new TreeMap<>();
    }

    /**
     * Copies only header data from the interface: full transfer is the inverse of the export's
     * incremental flag, and the time is now. The id stays 0 until storeExportSummary assigns one.
     */
    public static AgencyExportSummary buildEmptySummary(final AgencyExportInterface aei) throws ImmoToolException {
        final AgencyExportSummary summary = new AgencyExportSummary();
        summary.setFormat(aei.getExport().getName());
        summary.setFullTransfer(!aei.getExport().isIncremental());
        summary.setInterfaceId(aei.getId());
        summary.setInterfaceLimit(aei.getLimit());
        summary.setInterfaceName(aei.getTitle());
        summary.setTime(new Date());
        summary.setTransport(aei.getTransport().getName());
        return summary;
    }

    /**
     * Resolves the interface by id; an unknown id raises ImmoToolException rather than returning
     * an empty summary.
     */
    public static AgencyExportSummary buildSummary(final long interfaceId) throws ImmoToolException {
        final AgencyExportInterface aei = AgencyExportInterface.loadExportInterface(interfaceId);
        if (aei == null) {
            throw new ImmoToolException("unknown export-interface #" + interfaceId);
        }
        return buildSummary(aei);
    }

    /**
     * The "/exports" collection opened here serves both the export lists and the XQuery, and is
     * closed in finally on every path. Any non-ImmoToolException, including a parse error on a
     * file name, is wrapped, so a single bad document fails the whole build.
     */
    public static AgencyExportSummary buildSummary(final AgencyExportInterface aei) throws ImmoToolException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/exports");

            final long limit = aei.getLimit();

            final AgencyExportSummary summary = AgencyExportSummary.buildEmptySummary(aei);
            long countPublished = 0;
            final AgencyExportList listPublished;
            AgencyExportList listChanged = null;
            // The "changed" list is read only when a "published" list exists, so listChanged is
            // null whenever listPublished is null.
            if (aei.getExport().isIncremental()) {
                listPublished = AgencyExportList.loadExportList(aei.getId(), "published", collection);
                if (listPublished != null) {
                    countPublished = listPublished.getEstateIds().size();
                    listChanged = AgencyExportList.loadExportList(aei.getId(), "changed", collection);
                    if (listChanged != null) {
                        // "delete" entries are marked removed before any estate is scanned, so an
                        // estate whose document no longer exists still gets removed; its trimmed
                        // public id is kept for the receiver.
                        for (Long id : listChanged.getEstateIds()) {
                            if (!listChanged.getEstateValue(id).equalsIgnoreCase("delete")) {
                                continue;
                            }
                            summary.getRemovedEstateIds().add(id);
                            final String nr = listChanged.getEstatePublicId(id);
                            if (nr != null && nr.trim().length() > 0) {
                                summary.getRemovedEstatePublicIds().put(id, nr.trim());
                            }
                        }
                    }
                }
            } else {
                listPublished = null;
            }

            // Yields one <estate> element per Estate document, with file, always, enabled, status,
            // type (local name of the third child element) and action as attributes. It also
            // yields one <interfaceId> child for each CustomValue whose Key starts with
            // "export.interface.".
            final ResourceSet rs = ImmoToolDbUtils.executeXQuery(collection,
                    "declare namespace util=\"http://exist-db.org/xquery/util\";" + SystemUtils.LINE_SEPARATOR
                    + "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";" + SystemUtils.LINE_SEPARATOR
                    + "declare namespace openestate=\"http://www.openestate.org/1.0/\";" + SystemUtils.LINE_SEPARATOR
                    + "for $x in xmldb:xcollection('" + "ImmoTool/OpenEstate-Agency" + "/estates" + "')/openestate:" + "Estate" + SystemUtils.LINE_SEPARATOR
                    + "  let $type := local-name($x/*[3])" + SystemUtils.LINE_SEPARATOR
                    + "  let $action := local-name($x/*[3]/openestate:Action/*[1])" + SystemUtils.LINE_SEPARATOR
                    + "  let $file := util:document-name($x)" + SystemUtils.LINE_SEPARATOR
                    + "  let $enabled := $x/openestate:" + "CustomValues" + "/openestate:" + "CustomValue" + "[@" + "Key" + "='" + "export.enabled" + "']/openestate:"
                    + "Boolean" + "/text()" + SystemUtils.LINE_SEPARATOR
                    + "  let $always := $x/openestate:" + "CustomValues" + "/openestate:" + "CustomValue" + "[@" + "Key" + "='" + "export.always" + "']/openestate:"
                    + "Boolean" + "/text()" + SystemUtils.LINE_SEPARATOR
                    + "  let $status := $x/openestate:" + "CustomValues" + "/openestate:" + "CustomValue" + "[@" + "Key" + "='" + "status" + "']/openestate:"
                    + "String" + "/text()" + SystemUtils.LINE_SEPARATOR
                    + "  return" + SystemUtils.LINE_SEPARATOR
                    + "<estate file=\"{$file}\" always=\"{$always}\" enabled=\"{$enabled}\" status=\"{$status}\" type=\"{$type}\" action=\"{$action}\">{" + SystemUtils.LINE_SEPARATOR
                    + "for $y in $x/openestate:" + "CustomValues" + "/openestate:" + "CustomValue" + SystemUtils.LINE_SEPARATOR
                    + "  where starts-with( $y/@" + "Key" + ", '" + "export.interface" + ".' )" + SystemUtils.LINE_SEPARATOR
                    + "  return <interfaceId>{$y/openestate:" + "Integer" + "/text()}</interfaceId>" + SystemUtils.LINE_SEPARATOR
                    + "}</estate>");

            // Only full transfers stop early once the updated list reaches the limit; incremental
            // exports collect everything and are trimmed afterwards.
            for (long index = 0; index < rs.getSize(); index++) {
                if (!aei.getExport().isIncremental() && limit > 0 && summary.getUpdatedEstateIds().size() >= limit) {
                    break;
                }
                final Resource res = rs.getResource(index);
                final Node node = ((XMLResource) res).getContentAsDOM();

                // The estate id is the second-to-last dot-separated part of the document name,
                // e.g. "estate.42.xml" gives ["estate","42","xml"] and id 42.
                final String file = node.getAttributes().getNamedItem("file").getNodeValue();
                final String[] fileParts = file.split("\\.");
                final long estateId = Long.valueOf(fileParts[fileParts.length - 2]);
                final String estateStatus = node.getAttributes().getNamedItem("status").getNodeValue();
                final String estateType = OpenEstateUtils.makeUnCamelCase(node.getAttributes().getNamedItem("type").getNodeValue());
                final String estateAction = OpenEstateUtils.makeUnCamelCase(node.getAttributes().getNamedItem("action").getNodeValue());
                // a missing flag counts as enabled
                final String enabledValue = node.getAttributes().getNamedItem("enabled").getNodeValue();
                // Empty text becomes "true"; any other text counts as enabled only if it equals
                // "true" ignoring case, so "yes" or "1" mean disabled.
                boolean enabled = Boolean.valueOf(enabledValue.trim().length() > 0 ? enabledValue : "true");

                // Such an estate is skipped entirely, so even in incremental mode it lands in
                // neither list.
                if (estateType == null || estateType.trim().length() == 0 || estateAction == null || estateAction.trim().length() == 0) {
                    LOGGER.warn("Invalid specification for estate #" + estateId);
                    continue;
                }

                // An unsupported type/action pair is not skipped but treated as disabled, so an
                // incremental export removes it if it was published before.
                if (!aei.getExport().supportsEstateType(estateType, estateAction)) {
                    LOGGER.info("Can't export estate #" + estateId);
                    LOGGER.info("> specified type   : " + estateType);
                    LOGGER.info("> specified action : " + estateAction);
                    enabled = false;
                }

                // a missing flag counts as always exported
                final String alwaysValue = node.getAttributes().getNamedItem("always").getNodeValue();
                boolean always = Boolean.valueOf(alwaysValue.trim().length() > 0 ? alwaysValue : "true");
                // After this loop, always means "exported for this interface": either the flag is
                // set or an interfaceId child equals this interface's id. A non-numeric
                // interfaceId text throws and fails the build.
                if (!always) {
                    for (int i = 0; i < node.getChildNodes().getLength(); i++) {
                        final Node chn = node.getChildNodes().item(i);
                        if (chn.getNodeName().equals("interfaceId") && Long.valueOf(chn.getFirstChild().getNodeValue()) == aei.getId()) {
                            always = true;
                            break;
                        }
                    }
                }

                // A full transfer only collects enabled, assigned estates with status VERMITTLUNG
                // and never adds removals.
                if (!aei.getExport().isIncremental()) {
                    /* real estates are enabled */
                    /* and assigned to this interface or exported always */

                    if (!always || !enabled) {
                        continue;
                    }

                    // published estates
                    if (!"VERMITTLUNG".equalsIgnoreCase(estateStatus)) {
                        continue;
                    }

                    if (!summary.getUpdatedEstateIds().contains(estateId)) {
                        summary.getUpdatedEstateIds().add(estateId);
                    }
                } else {
                    // A disabled or unassigned estate is removed only if the published list holds
                    // it, so an estate that was never sent creates no removal.
                    if (!enabled || !always) {
                        if (listPublished != null && listPublished.hasEstateId(estateId) && !summary.getRemovedEstateIds().contains(estateId)) {
                            summary.getRemovedEstateIds().add(estateId);
                        }
                    } else {
                        // The branches are checked in order: a published estate whose status left
                        // VERMITTLUNG is removed, then a "delete" change is removed, then an
                        // "update" change or an estate not yet published with status VERMITTLUNG
                        // is updated. A published, unchanged estate with status VERMITTLUNG
                        // matches none of these when a changed list exists, so it is not resent.
                        if (listPublished != null && listPublished.hasEstateId(estateId) && !("VERMITTLUNG".equalsIgnoreCase(estateStatus))) {
                            // earlier published estates, not any longer
                            if (!summary.getRemovedEstateIds().contains(estateId)) {
                                summary.getRemovedEstateIds().add(estateId);
                            }
                        } else if (listChanged != null && listChanged.hasEstateId(estateId) && listChanged.getEstateValue(estateId).equalsIgnoreCase("delete")) {
                            if (!summary.getRemovedEstateIds().contains(estateId)) {
                                summary.getRemovedEstateIds().add(estateId);
                            }
                        } else if (listChanged != null && listChanged.hasEstateId(estateId) && listChanged.getEstateValue(estateId).equalsIgnoreCase("update") && "VERMITTLUNG".equalsIgnoreCase(estateStatus)) {
                            // changed / earlier listed estates
                            if (!summary.getUpdatedEstateIds().contains(estateId) && !summary.getRemovedEstateIds().contains(estateId)) {
                                summary.getUpdatedEstateIds().add(estateId);
                            }
                        } else if (listPublished != null && !listPublished.hasEstateId(estateId) && "VERMITTLUNG".equalsIgnoreCase(estateStatus)) {
                            // recently published estates
                            if (!summary.getUpdatedEstateIds().contains(estateId) && !summary.getRemovedEstateIds().contains(estateId)) {
                                summary.getUpdatedEstateIds().add(estateId);
                            }
                        } else if (listChanged == null && "VERMITTLUNG".equalsIgnoreCase(estateStatus)) {
                            // all published estates
                            if (!summary.getUpdatedEstateIds().contains(estateId) && !summary.getRemovedEstateIds().contains(estateId)) {
                                summary.getUpdatedEstateIds().add(estateId);
                            }
                        }
                    }
                }
            }

            // Limit 0 or below means unlimited; full transfers were already capped inside the
            // loop.
            if (limit > 0 && aei.getExport().isIncremental()) {
                doIncrementalLimitedUpdate(aei, summary, listPublished, countPublished);
            }

            return summary;
        } catch (ImmoToolException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolException("Can't load estates into export-summary: " + ex.getLocalizedMessage(), ex);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Same lookup as the id-only variant, but classifies the given estates instead of querying the
     * database.
     */
    public static AgencyExportSummary buildSummary(final long interfaceId, final List<AgencyEstate> estates) throws ImmoToolException {
        final AgencyExportInterface aei = AgencyExportInterface.loadExportInterface(interfaceId);
        if (aei == null) {
            throw new ImmoToolException("unknown export-interface #" + interfaceId);
        }
        return buildSummary(aei, estates);
    }

    /**
     * Only the "published" list is read here; without a changed list, removals come only from
     * estates whose status is not VERMITTLUNG.
     */
    public static AgencyExportSummary buildSummary(final AgencyExportInterface aei, final List<AgencyEstate> estates) throws ImmoToolException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/exports");
            final AgencyExportSummary summary = AgencyExportSummary.buildEmptySummary(aei);

            long countPublished = 0;
            final AgencyExportList listPublished;
            if (aei.getExport().isIncremental()) {
                listPublished = AgencyExportList.loadExportList(aei.getId(), "published", collection);
                if (listPublished != null) {
                    countPublished = listPublished.getEstateIds().size();
                }
            } else {
                listPublished = null;
            }

            final long limit = aei.getLimit();
            for (AgencyEstate estate : estates) {

                if (limit > 0 && !aei.getExport().isIncremental() && summary.getUpdatedEstateIds().size() >= limit) {
                    break;
                }

                final Long estateId = estate.getIdNr();
                // Unlike the XQuery path, a disabled or unsupported estate is skipped outright
                // here rather than removed, and no default of "enabled" applies.
                if (estateId == null || !estate.isExportEnabled()
                        || estate.getType() == null || estate.getAction() == null
                        || !aei.getExport().supportsEstateType(estate.getType().getName(), estate.getAction())) {
                    continue;
                }

                final List<Long> exportInterfaces = Arrays.asList(estate.getExportIntefaces());
                // An estate must be flagged export-always or list this interface's id among its
                // export interfaces.
                if (!estate.isExportAlways() && !exportInterfaces.contains(aei.getId())) {
                    continue;
                }

                if (aei.getExport().isIncremental()) {
                    // published estates
                    if (!"VERMITTLUNG".equalsIgnoreCase(estate.getStatus())) {
                        if (!summary.getRemovedEstateIds().contains(estateId)) {
                            summary.getRemovedEstateIds().add(estateId);
                        }
                    } else if (!summary.getUpdatedEstateIds().contains(estateId)) {
                        summary.getUpdatedEstateIds().add(estateId);
                    }
                } else {
                    // published estates
                    if ("VERMITTLUNG".equalsIgnoreCase(estate.getStatus()) && !summary.getUpdatedEstateIds().contains(estate.getIdNr())) {
                        summary.getUpdatedEstateIds().add(estateId);
                    }
                }
            }

            // The stored published count and list feed the trimming so it can estimate how many
            // estates the receiver will hold.
            if (limit > 0 && aei.getExport().isIncremental()) {
                doIncrementalLimitedUpdate(aei, summary, listPublished, countPublished);
            }

            return summary;
        } catch (ImmoToolException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolException("Can't load estates into export-summary: " + ex.getLocalizedMessage(), ex);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Example: limit 5 and 4 published ids, one of them removed, gives 3. With 3 new ids among the
     * updates the count becomes 6, so the first new id is dropped from the updates and the count
     * is back to 5.
     */
    private static void doIncrementalLimitedUpdate(final AgencyExportInterface aei, final AgencyExportSummary summary,
            final AgencyExportList listPublished, final long countPublished) {

        // reduce the summary, so that the number of published estates
        // does not exceed the limit of the interface
        // some new estates will not be exported if a limit exists
        // because the available slots are used by altered estates
        final long limit = aei.getLimit();
        // Expected count after the transfer is the published count minus removals plus new ids.
        // Only removed ids found in the published list lower this count.
        long newCount = countPublished;
        // Only removed ids that are really in the published list lower the expected count; other
        // removals change nothing on the receiver side.
        for (Long id : summary.getRemovedEstateIds()) {
            if (listPublished != null && listPublished.hasEstateId(id)) {
                newCount--;
            }
        }

        // just extract new estates
        ArrayList<Long> newIds = new ArrayList<>();
        // Without a published list, every updated id counts as new.
        if (listPublished == null) {
            // all "updates" are new estates
            newIds.addAll(summary.getUpdatedEstateIds());
        } else {
            for (Long id : summary.getUpdatedEstateIds()) {
                if (!listPublished.getEstateIds().contains(id)) {
                    // this estate was not published yet
                    newIds.add(id);
                }
            }
        }
        newCount += newIds.size();
        // New ids are dropped first, in updated-list order, so already published estates keep
        // their slots.
        if (newCount > limit) {
            // remove new estates from summary
            while (newCount > limit && newIds.size() > 0) {
                Long estateId = newIds.remove(0);
                summary.getUpdatedEstateIds().remove(estateId);
                newCount--;
            }
            newIds.trimToSize();
        }

        // If dropping all new ids is not enough, updated ids are taken from the front of the list
        // and moved to the removed list, so the receiver withdraws them.
        if (newCount > limit) {
            // remove updated estates from summary, therefore they will not
            // be exported / published
            while (newCount > limit && summary.getUpdatedEstateIds().size() > 0) {
                Long estateId = summary.getUpdatedEstateIds().remove(0);
                summary.getUpdatedEstateIds().remove(estateId);
                summary.getRemovedEstateIds().add(estateId);
                newCount--;
            }
        }

        // As a last step, further published ids are taken in the list's iteration order, and each
        // taken id is deleted from the list's value map. Only ids not yet marked removed lower the
        // count.
        if (newCount > limit && listPublished != null) {
            // remove previously published estates, to avoid that the
            // limit is exceeded at all
            while (newCount > limit && listPublished.getEstateIds().size() > 0) {
                Long estateId = listPublished.getEstateIds().iterator().next();
                if (!summary.getRemovedEstateIds().contains(estateId)) {
                    summary.getRemovedEstateIds().add(estateId);
                    newCount--;
                }
                listPublished.getEstateValueMap().remove(estateId);
            }
        }
    }

    /**
     * A live view of the error map's keys, in ascending order.
     */
    public Set<Long> getErrorEstateIds() {
        return estateErrorMap.keySet();
    }

    public Map<Long, String> getErrorEstateMap() {
        return estateErrorMap;
    }

    public String getFormat() {
        return format;
    }

    public long getId() {
        return id;
    }

    public long getInterfaceId() {
        return interfaceId;
    }

    public long getInterfaceLimit() {
        return interfaceLimit;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The live list, not a copy; the build methods and load add to it directly.
     */
    public List<Long> getRemovedEstateIds() {
        return estateIdsRemoved;
    }

    public Map<Long, String> getRemovedEstatePublicIds() {
        return estateNrsRemoved;
    }

    /**
     * Returns a copy, so changing the result does not alter the summary.
     */
    public Date getTime() {
        return time != null ? (Date) time.clone() : null;
    }

    public String getTransport() {
        return transport;
    }

    public List<Long> getUpdatedEstateIds() {
        return estateIdsUpdated;
    }

    public boolean isFullTransfer() {
        return fullTransfer;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * A null argument leaves the summary untouched. Missing header keys fall back to the field
     * defaults, and a missing time yields a Date at epoch 0 rather than null. A malformed header
     * number is not caught here and propagates to the caller.
     */
    public void load(Properties properties) throws ImmoToolException {
        if (properties == null) {
            return;
        }
        setFormat(properties.getProperty(KEY_FORMAT, ""));
        setFullTransfer(Boolean.valueOf(properties.getProperty(KEY_FULLTRANSFER, "true")));
        setId(Long.valueOf(properties.getProperty(KEY_ID, "0")));
        setInterfaceId(Long.valueOf(properties.getProperty(KEY_INTERFACE_ID, "0")));
        setInterfaceLimit(Long.valueOf(properties.getProperty(KEY_INTERFACE_LIMIT, "0")));
        setInterfaceName(properties.getProperty(KEY_INTERFACE_NAME, ""));
        setMessage(properties.getProperty(KEY_MESSAGE, ""));
        setSuccessful(Boolean.valueOf(properties.getProperty(KEY_SUCCESSFUL, "true")));
        setTransport(properties.getProperty(KEY_TRANSPORT, ""));

        final Date date = new Date();
        date.setTime(Long.valueOf(properties.getProperty(KEY_TIME, "0")));
        setTime(date);

        // Keys follow the Properties enumeration, not their numeric suffixes, so the rebuilt lists
        // may not keep the saved order.
        final Enumeration propertyNames = properties.propertyNames();
        while (propertyNames.hasMoreElements()) {
            try {
                final String key = (String) propertyNames.nextElement();
                // Both the deprecated and the current prefix feed the updated list; a value that
                // repeats is added once.
                if (key.startsWith(KEY_ESTATE_ID + ".") || key.startsWith(KEY_ESTATE_UPDATED + ".")) {
                    final Long estateId = Long.valueOf(properties.getProperty(key));
                    if (!getUpdatedEstateIds().contains(estateId)) {
                        getUpdatedEstateIds().add(estateId);
                    }
                } else if (key.startsWith(KEY_ESTATE_REMOVED + ".")) {
                    final Long estateId = Long.valueOf(properties.getProperty(key));
                    if (!getRemovedEstateIds().contains(estateId)) {
                        getRemovedEstateIds().add(estateId);
                    }
                } else if (key.startsWith(KEY_ESTATE_ERROR + ".")) {
                    // The estate id is the last dot-separated part of the key, e.g.
                    // "estate.error.17" gives 17, and the value is the error text.
                    final String[] keyParts = key.split("\\.");
                    final Long estateId = Long.valueOf(keyParts[keyParts.length - 1]);
                    if (!getErrorEstateMap().containsKey(estateId)) {
                        getErrorEstateMap().put(estateId, properties.getProperty(key));
                    }
                }
            } catch (Exception ex) {
                LOGGER.warn("problem while parsing summary!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * Opens the summaries collection just for this read and closes it afterwards, even when the
     * read fails.
     */
    public static AgencyExportSummary loadExportSummary(final long summaryId) throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/exports/summaries");
            return loadExportSummary(summaryId, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Reads "<summaryId>.xml" from the given collection without closing it; a missing resource is
     * reported as ImmoToolDbException, and other failures are wrapped in one.
     */
    public static AgencyExportSummary loadExportSummary(final long summaryId, final Collection collection) throws ImmoToolDbException {
        try {
            final AgencyExportSummary entry = new AgencyExportSummary();
            final Properties properties = ImmoToolDbUtils.loadProperties(collection, summaryId + ".xml");
            if (properties == null) {
                throw new ImmoToolDbException("properties for export-interface not found!");
            }
            entry.load(properties);
            return entry;
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Convenience form that opens and closes the summaries collection around the listing.
     */
    public static Long[] loadExportSummaryIds() throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/exports/summaries");
            return loadExportSummaryIds(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Takes the part of each resource name before the first dot, e.g. "12.xml" gives 12; the
     * TreeSet drops duplicates and returns ids in ascending order.
     */
    public static Long[] loadExportSummaryIds(final Collection collection) throws ImmoToolDbException {
        try {
            final Set<Long> ids = new TreeSet<>();
            for (String resource : collection.listResources()) {
                final String[] fileNameParts = resource.split("\\.");
                try {
                    // Names whose first part is not a number are skipped instead of failing the
                    // listing.
                    ids.add(Long.valueOf(fileNameParts[0]));
                } catch (Exception ex) {
                    // skip resources without a numeric name
                }
            }
            return ids.toArray(new Long[ids.size()]);
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    public static Object readResponse(final String format, final Reader source) throws ImmoToolException {
        return null;
    }

    /**
     * Parses the response without namespace handling; a root element of another type fails at the
     * cast with ClassCastException.
     */
    public static OpenimmoFeedback readResponseForOpenImmo(final Reader source) throws IOException, JAXBException {
        return (OpenimmoFeedback) OpenImmoUtils.unmarshallWithoutNamespace(source);
    }

    /**
     * Writes into the given Properties without clearing it first, so keys left by an earlier save
     * with more estates remain; storeExportSummary avoids this by passing a fresh instance. A null
     * argument writes nothing.
     */
    public void save(Properties properties) throws ImmoToolException {
        if (properties == null) {
            return;
        }
        properties.setProperty(KEY_FORMAT, getFormat() != null ? getFormat() : "");
        properties.setProperty(KEY_FULLTRANSFER, Boolean.valueOf(isFullTransfer()).toString());
        properties.setProperty(KEY_ID, String.valueOf(getId()));
        properties.setProperty(KEY_INTERFACE_ID, String.valueOf(getInterfaceId()));
        properties.setProperty(KEY_INTERFACE_LIMIT, String.valueOf(getInterfaceLimit()));
        properties.setProperty(KEY_INTERFACE_NAME, getInterfaceName() != null ? getInterfaceName() : "");
        properties.setProperty(KEY_MESSAGE, getMessage() != null ? getMessage() : "");
        properties.setProperty(KEY_SUCCESSFUL, Boolean.valueOf(isSuccessful()).toString());
        properties.setProperty(KEY_TRANSPORT, getTransport() != null ? getTransport() : "");

        final Date date = getTime();
        // A null time is written as "0", which load turns into an epoch-0 Date.
        properties.setProperty(KEY_TIME, (date != null ? String.valueOf(date.getTime()) : "0"));

        // Updated and removed ids get keys numbered from 1 in list order, e.g. "estate.updated.1",
        // "estate.updated.2".
        for (int i = 0; i < getUpdatedEstateIds().size(); i++) {
            properties.setProperty(KEY_ESTATE_UPDATED + "." + (i + 1), getUpdatedEstateIds().get(i).toString());
        }
        for (int i = 0; i < getRemovedEstateIds().size(); i++) {
            properties.setProperty(KEY_ESTATE_REMOVED + "." + (i + 1), getRemovedEstateIds().get(i).toString());
        }
        // Error keys carry the estate id itself, e.g. "estate.error.17", which load splits back
        // into the map.
        for (Long estateId : getErrorEstateMap().keySet()) {
            properties.setProperty(KEY_ESTATE_ERROR + "." + estateId, getErrorEstateMap().get(estateId));
        }
    }

    public void setFormat(final String format) {
        this.format = format;
    }

    public void setFullTransfer(final boolean fullTransfer) {
        this.fullTransfer = fullTransfer;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setInterfaceId(final long interfaceId) {
        this.interfaceId = interfaceId;
    }

    public void setInterfaceLimit(final long interfaceLimit) {
        this.interfaceLimit = interfaceLimit;
    }

    public void setInterfaceName(final String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setSuccessful(final boolean successful) {
        this.successful = successful;
    }

    /**
     * Stores a copy; null clears the time.
     */
    public void setTime(final Date date) {
        this.time = date != null ? (Date) date.clone() : null;
    }

    public void setTransport(final String transport) {
        this.transport = transport;
    }

    /**
     * Opens the summaries collection for one store and closes it in finally.
     */
    public static void storeExportSummary(final AgencyExportSummary summary) throws ImmoToolDbException {
        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/exports/summaries");
            storeExportSummary(summary, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    public static void storeExportSummary(final AgencyExportSummary summary, final Collection collection) throws ImmoToolDbException {
        try {
            // A summary without an id takes the next value of the
            // "OpenEstate-Agency.ExportSummary" sequence; the id is set on the passed object, so
            // the caller can use it afterwards.
            if (summary.getId() <= 0) {
                summary.setId(ImmoToolApp.getApplication().getDatabase()
                        .getNextSequence("OpenEstate-Agency.ExportSummary"));
            }
            // The resource name "<id>.xml" is the same one that loadExportSummary reads and
            // loadExportSummaryIds parses.
            final String fileName = summary.getId() + ".xml";
            final Properties properties = new Properties();
            summary.save(properties);
            ImmoToolDbUtils.storeProperties(collection, properties, fileName);
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }
}
