/*
 * Holds one calendar entry as plain fields next to its iCal component, and copies values between
 * the two forms. getComponent parses the text in ical once and caches it, or, when that yields
 * nothing, builds a fresh component with a new UID through the subclass hook createComponent.
 * updateIcalFieldFromComponent writes the fields into that component and stores its text back in
 * ical. updateTimeFieldsFromComponent does the reverse. The event and task subclasses pick the
 * component kind and the property that holds the end, while the static helpers turn status and
 * priority into translated labels.
 */
package com.jallalio.openestate.tool.calendar.db;

import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.calendar.CalendarEntry;
import com.jallalio.openestate.tool.calendar.CalendarPluginUtils;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import javax.swing.ImageIcon;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.property.DateProperty;
import net.fortuna.ical4j.model.property.Description;
import net.fortuna.ical4j.model.property.DtStart;
import net.fortuna.ical4j.model.property.Location;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Summary;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An entry of a calendar in the project database. The iCal component of the entry is kept as text in
 * {@link #ical}; the other fields are taken from it and written into it.
 */
public abstract class DbCalendarEntry extends CalendarEntry {

    /**
     * Translator for the default locale, shared by the labels of this class and of its Type enum.
     */
    private static final I18n I18N = I18nFactory.getI18n(DbCalendarEntry.class);

    /**
     * An id of 0 or less is sent to the save procedure as NULL, and the handler then copies the id
     * it gets back into this field.
     */
    public long id = 0L;
    public long groupId = 0L;
    public Date begin = null;
    /**
     * True means begin carries a time of day and is written as an iCal DATE-TIME; false means a
     * whole day, written as a date only.
     */
    public boolean beginWithTime = true;
    public Date end = null;
    /**
     * Same meaning as beginWithTime, for end.
     */
    public boolean endWithTime = true;
    public String title = null;
    public String location = null;
    public String notes = null;
    public Status status = null;
    public Priority priority = null;
    /**
     * Text of the single iCal component, not a whole calendar; it is parsed only while no
     * component is cached.
     */
    public String ical = null;
    public Date createdAt = null;
    public Date modifiedAt = null;
    /**
     * Cache filled by getComponent or setComponent. Changing ical later does not clear it, so the
     * cached component keeps winning.
     */
    private Component component = null;

    /**
     * Create an empty entry of a type.
     *
     * @param type type of the entry
     * @return the entry
     */
    public static DbCalendarEntry create(Type type) {
        // Any type other than VTODO, null included, gives an event entry.
        return Type.VTODO.equals(type) ? new DbCalendarTodoEntry() : new DbCalendarEventEntry();
    }

    protected abstract Component createComponent();

    /**
     * Wraps the end value in the property the subclass uses for it.
     */
    protected abstract DateProperty createEndProperty(net.fortuna.ical4j.model.Date date);

    /**
     * Name of that end property, used to find and replace it in the component.
     */
    protected abstract String getEndPropertyName();

    public abstract Type getType();

    @Override
    public Date getBegin() {
        return begin;
    }

    /**
     * @return the iCal component of the entry, read from {@link #ical} or made new with a new UID
     * @throws IOException     if the component can't be read
     * @throws ParserException if the component can't be read
     */
    public Component getComponent() throws IOException, ParserException {
        // Parses only when nothing is cached and the text is not blank, then takes the component
        // named after the entry type. If the text has no such component, the result is null and
        // the next step builds one.
        if (component == null && StringUtils.isNotBlank(ical)) {
            component = CalendarPluginUtils.parseCalendarComponent(ical).getComponent(getType().name());
        }
        if (component == null) {
            component = createComponent();
            // A component made here always gets a fresh UID, so each new entry is told apart from
            // the others once written out.
            component.getProperties().add(CalendarPluginUtils.generateUid());
        }
        return component;
    }

    @Override
    public Date getEnd() {
        return end;
    }

    @Override
    public ImageIcon getIcon() {
        return null;
    }

    @Override
    public String getInfo() {
        // A null note is shown as an empty string.
        return StringUtils.trimToEmpty(notes);
    }

    public String getLocation() {
        return location;
    }

    @Override
    public String getSubTitle() {
        return StringUtils.trimToEmpty(location);
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public boolean hasBeginDate() {
        return begin != null;
    }

    public boolean hasBeginTime() {
        // A begin time counts only when a begin exists and the time flag is set.
        return begin != null && beginWithTime;
    }

    public boolean hasEndDate() {
        return end != null;
    }

    public boolean hasEndTime() {
        // An end time counts only when an end exists and the time flag is set.
        return end != null && endWithTime;
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    /**
     * @return title and begin of the entry, as it is shown in lists
     */
    public String print() {
        // Shows the trimmed title, plus the begin in the default locale's medium date format in
        // brackets. With no begin, only the title is shown, and with neither the result is an
        // empty string.
        return StringUtils.trimToEmpty(title) + ((begin != null)
                ? " (" + DateFormat.getDateInstance(DateFormat.MEDIUM).format(begin) + ")" : "");
    }

    public void setBeginDate(Date date) {
        begin = date;
        beginWithTime = false;
    }

    public void setBeginTime(Date time) {
        begin = time;
        beginWithTime = true;
    }

    public void setEndDate(Date date) {
        end = date;
        endWithTime = false;
    }

    public void setEndTime(Date time) {
        end = time;
        endWithTime = true;
    }

    /**
     * Replaces a property by name. The first property of that name is removed, and the new one is
     * added only if it is not null, so null clears the value.
     */
    private static void put(PropertyList props, String name, Property value) {
        final Property old = props.getProperty(name);
        if (old != null) props.remove(old);
        if (value != null) props.add(value);
    }

    /**
     * Picks the iCal value type from the flag: a DATE-TIME with a time, a date-only value without.
     */
    private static net.fortuna.ical4j.model.Date toIcal(Date date, boolean withTime) {
        return withTime ? new DateTime(date) : new net.fortuna.ical4j.model.Date(date);
    }

    /**
     * Write the fields of the entry into its iCal component and keep the component as text in {@link #ical}.
     *
     * @throws IllegalStateException if the component in {@link #ical} can't be read
     */
    public void updateIcalFieldFromComponent() {
        final Component component;
        try {
            component = getComponent();
        } catch (IOException | ParserException ex) {
            // The checked parse errors are wrapped so callers need not declare them; the id goes
            // into the message.
            throw new IllegalStateException("Can't read calendar entry #" + id + "!", ex);
        }
        final PropertyList props = component.getProperties();
        // Blank title, location or notes remove the property instead of writing an empty one.
        put(props, Property.SUMMARY, StringUtils.isNotBlank(title) ? new Summary(title) : null);
        put(props, Property.LOCATION, StringUtils.isNotBlank(location) ? new Location(location) : null);
        put(props, Property.DESCRIPTION, StringUtils.isNotBlank(notes) ? new Description(notes) : null);
        // Status and priority are already iCal properties and go in unchanged; null removes them.
        put(props, Property.STATUS, status);
        put(props, Property.PRIORITY, priority);
        put(props, Property.DTSTART, (begin != null) ? new DtStart(toIcal(begin, beginWithTime)) : null);
        // The end goes under DTEND for events and DUE for tasks, as chosen by the subclass.
        put(props, getEndPropertyName(), (end != null) ? createEndProperty(toIcal(end, endWithTime)) : null);
        // Stores the text of this component alone. The cache stays set, so a later getComponent
        // returns the same object.
        ical = component.toString();
    }

    /**
     * Read the fields of the entry from its iCal component.
     *
     * @throws IOException     if the component can't be read
     * @throws ParserException if the component can't be read
     */
    public void updateTimeFieldsFromComponent() throws IOException, ParserException {
        // If ical is blank, this works on a fresh component with no dates, so begin and end become
        // null.
        final PropertyList props = getComponent().getProperties();
        final DateProperty start = (DateProperty) props.getProperty(Property.DTSTART);
        final DateProperty stop = (DateProperty) props.getProperty(getEndPropertyName());
        begin = (start != null) ? new Date(start.getDate().getTime()) : null;
        // A missing start keeps the flag true, matching the field default. It turns false only
        // when the stored value is date-only.
        beginWithTime = start == null || start.getDate() instanceof DateTime;
        // Copies into a plain java.util.Date so later changes to the field do not touch the iCal
        // property.
        end = (stop != null) ? new Date(stop.getDate().getTime()) : null;
        endWithTime = stop == null || stop.getDate() instanceof DateTime;
        final Property summary = props.getProperty(Property.SUMMARY);
        final Property place = props.getProperty(Property.LOCATION);
        final Property description = props.getProperty(Property.DESCRIPTION);
        // Unlike the dates, title, location and notes are overwritten only when the property
        // exists; otherwise the current field value is kept.
        title = (summary != null) ? summary.getValue() : title;
        location = (place != null) ? place.getValue() : location;
        notes = (description != null) ? description.getValue() : notes;
        status = (props.getProperty(Property.STATUS) != null) ? (Status) props.getProperty(Property.STATUS) : status;
        priority = (props.getProperty(Property.PRIORITY) != null) ? (Priority) props.getProperty(Property.PRIORITY) : priority;
    }

    public static String writePriority(Priority priority) {
        // Maps the iCal priority level to three bands. For example, level 7 gives low, level 5
        // gives medium, and level 3 falls through both checks to high. A null or undefined
        // priority gives "undefined".
        if (priority == null || Priority.UNDEFINED.equals(priority)) return I18N.tr("undefined");
        if (priority.getLevel() >= 6) return I18N.tr("low priority");
        if (priority.getLevel() == 5) return I18N.tr("medium priority");
        return I18N.tr("high priority");
    }

    public String writeStatus() {
        return writeStatus(getType(), status);
    }

    public static String writeStatus(Type type, Status status) {
        // A missing status gives an empty label.
        if (status == null) return "";
        final String value = status.getValue();
        // The known status words depend on the entry kind, so the same text is matched against
        // task values or event values.
        if (Type.VTODO.equals(type)) {
            if (Status.VTODO_NEEDS_ACTION.getValue().equals(value)) return I18N.tr("needs action");
            if (Status.VTODO_IN_PROCESS.getValue().equals(value)) return I18N.tr("in process");
            if (Status.VTODO_COMPLETED.getValue().equals(value)) return I18N.tr("completed");
        } else {
            if (Status.VEVENT_TENTATIVE.getValue().equals(value)) return I18N.tr("tentative");
            if (Status.VEVENT_CONFIRMED.getValue().equals(value)) return I18N.tr("confirmed");
        }
        // Both kinds can be cancelled, so this test comes after the kind-specific ones. Any other
        // value is shown as stored.
        if ("CANCELLED".equals(value)) return I18N.tr("cancelled");
        return value;
    }

    public String writeType() {
        return getType().getTranslation();
    }

    /**
     * Types of calendar entries.
     */
    public enum Type implements Translatable {
        /**
         * marktr only marks the key for translation; the text is translated when getTranslation is
         * called.
         */
        VEVENT(I18n.marktr("event")),
        VTODO(I18n.marktr("task"));

        private final String i18nKey;

        Type(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return I18N.tr(i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            // Builds a translator for the given locale on each call instead of using the shared
            // default one.
            return I18nFactory.getI18n(DbCalendarEntry.class, locale).tr(i18nKey);
        }
    }
}
