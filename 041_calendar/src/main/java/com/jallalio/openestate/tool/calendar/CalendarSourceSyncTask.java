/*
 * Syncs one calendar-source into its stored calendar as a background task. executeTask loads the
 * stored calendar for the source's identifier, or creates a new one, and parses the iCalendar data
 * from the source's file or URL with ical4j into a second, temporary calendar object. It then
 * merges the two by UID: new UIDs are added, known UIDs are replaced, and stored entries whose UID
 * the source no longer lists are dropped. The merged calendar is saved and true is returned; a
 * missing file or URL posts a message and returns false without saving.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.model.property.Organizer;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.jdesktop.application.ResourceMap;

public class CalendarSourceSyncTask extends ImmoToolTask<Boolean> {

    /**
     * Localised strings for the task title and progress messages, read from this class's
     * resources.
     */
    private final ResourceMap resourceMap;
    private final CalendarSource calendarSource;

    public CalendarSourceSyncTask(CalendarSource calendarSource) {
        this.calendarSource = calendarSource;

        this.resourceMap = ImmoToolUtils.getResourceMap(CalendarSourceSyncTask.class);
        // A null source is accepted here so the task can still get a title; executeTask rejects it
        // when run.
        setTitle(resourceMap.getString("title", ((calendarSource != null) ? calendarSource.getName() : "NULL")));
    }

    @Override
    protected Boolean executeTask() throws Exception {
        CalendarObject calTarget, calSource;

        if (calendarSource == null) {
            throw new NullPointerException("no calendar-source defined!");
        }

        // When no calendar is stored for this identifier yet, a fresh one is built for the source
        // so the merge has a target.
        calTarget = CalendarObject.load(calendarSource.getCalendarId());
        if (calTarget == null) {
            calTarget = CalendarObject.create(calendarSource);
        }
        // Temporary holder for the parsed source data; only its entries are used.
        calSource = new CalendarObject();

        if (calendarSource.isFileSource()) {
            File ics = calendarSource.getLocationAsFile();
            // A missing file posts a message and ends the task, leaving the stored calendar
            // untouched.
            if (ics == null || !ics.isFile()) {
                setMessage(resourceMap.getString("error.fileNotFound", ((ics != null) ? ics.getAbsolutePath() : "NULL")));
                return false;
            } else {
                FileReader reader = null;
                try {
                    setMessage(resourceMap.getString("message.doOpenFile", ics.getAbsolutePath()));
                    reader = new FileReader(ics);
                    CalendarBuilder builder = new CalendarBuilder();
                    calSource.setCalendar(builder.build(reader));
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
        } else if (calendarSource.isUrlSource()) {
            URL ics = calendarSource.getLocationAsUrl();
            if (ics == null) {
                setMessage(resourceMap.getString("error.urlNotFound", "NULL"));
                return false;
            } else {
                HttpEntity entity = null;
                try {
                    setMessage(resourceMap.getString("message.doOpenUrl", ics.toString()));
                    HttpClient http = null;
                    // 1 is AUTH_HTTP_BASIC; any other method gets a client without credentials.
                    if (calendarSource.getAuthMethod() == 1) {
                        http = ImmoToolUtils.createHttpClient(calendarSource.getAuthUser(), calendarSource.getAuthPass());
                    } else {
                        http = ImmoToolUtils.createHttpClient();
                    }
                    // The URL passes through ImmoToolUtils.toIdnUrl before it becomes the request
                    // URI.
                    final HttpResponse response = http.execute(new HttpGet(ImmoToolUtils.toIdnUrl(ics).toURI()));
                    entity = response.getEntity();
                    CalendarBuilder builder = new CalendarBuilder();
                    calSource.setCalendar(builder.build(entity.getContent()));
                } finally {
                    // Consumes what remains of the response body, also when parsing failed.
                    EntityUtils.consume(entity);
                }
            }
        } else {
            // DB sources and unknown types have nothing external to sync from.
            throw new Exception("invalid calendar-source!");
        }

        setMessage(resourceMap.getString("message.doMerge"));
        // Index of stored entries by UID; entries without a UID are left out and so are never
        // replaced here.
        Map<String, CalendarEntry> targetEntries = new HashMap<>();
        for (CalendarEntry targetEntry : calTarget.getEntries()) {
            String targetUid = (targetEntry.getUId() != null) ? targetEntry.getUId().getValue() : null;
            if (targetUid != null) {
                targetEntries.put(targetUid, targetEntry);
            }
        }

        // UIDs delivered by the source in this run; the cleanup pass keeps exactly these, plus
        // entries without a UID.
        List<String> updatedEntries = new ArrayList<>();
        for (CalendarEntry sourceEntry : calSource.getEntries()) {
            String sourceUid = (sourceEntry.getUId() != null) ? sourceEntry.getUId().getValue() : null;
            // Source entries without a UID cannot be matched and are skipped.
            if (sourceUid == null) {
                continue;
            }

            // Every merged entry carries an ORGANIZER property, an empty one if the source gave
            // none.
            if (sourceEntry.getProperty("ORGANIZER") == null) {
                sourceEntry.putProperty(new Organizer());
            }

            if (!targetEntries.containsKey(sourceUid)) {
                setMessage("> add: " + sourceUid);
                calTarget.add(sourceEntry);
                targetEntries.put(sourceUid, sourceEntry);
                if (!updatedEntries.contains(sourceUid)) {
                    updatedEntries.add(sourceUid);
                }
            } else {
                setMessage("> update: " + sourceUid);
                // The stored component is removed and the source entry added in its place. If the
                // source repeats a UID, the later entry replaces the earlier one, because the map
                // was updated to point at it.
                calTarget.getCalendar().getComponents().remove(targetEntries.get(sourceUid).getComponent());
                calTarget.add(sourceEntry);
                targetEntries.put(sourceUid, sourceEntry);
                if (!updatedEntries.contains(sourceUid)) {
                    updatedEntries.add(sourceUid);
                }
            }
        }

        // entries that are no longer provided by the source are removed
        for (CalendarEntry targetEntry : calTarget.getEntries()) {
            String targetUid = (targetEntry.getUId() != null) ? targetEntry.getUId().getValue() : null;
            if (targetUid == null) {
                continue;
            }

            // Example: stored UIDs a and b, source gives b and c. b is replaced, c is added, and a
            // is removed here.
            if (!updatedEntries.contains(targetUid)) {
                setMessage("> remove: " + targetUid);
                calTarget.getCalendar().getComponents().remove(targetEntry.getComponent());
            }
        }

        // The merged calendar is written only after all three passes are done.
        calTarget.save();
        return true;
    }
}
