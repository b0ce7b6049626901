/*
 * Wraps an iCal4j calendar Component and gives typed access to its properties, while subclasses
 * supply dates, the entry name, the status label and colour. Reads and writes go through the
 * component's PropertyList, and putProperty replaces an existing property of the same name instead
 * of adding a second one. Extra metadata is kept in COMMENT properties of the form KEY:value, and
 * the local calendar ID and a virtual calendar plugin class are parsed from them. Static helpers
 * run XQuery against the calendar collection to load one entry by UID or to map each calendar ID
 * to its UIDs, and turn priority and status values into localized labels.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.utils.XCalUtils;

import java.awt.Color;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.TimeZone;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.TimeZoneRegistryFactory;
import net.fortuna.ical4j.model.property.Comment;
import net.fortuna.ical4j.model.property.Description;
import net.fortuna.ical4j.model.property.LastModified;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Summary;
import net.fortuna.ical4j.model.property.Uid;
import net.fortuna.ical4j.util.UidGenerator;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

/**
 * ComponentType is unbounded for the compiler, so the constructor checks at runtime that it is an
 * iCal4j Component, which every property accessor relies on when it casts.
 */
public abstract class CalendarEntry<ComponentType> {

  private final static Logger LOGGER = Logger.getLogger(CalendarEntry.class);
  /**
   * Keys for comment parameters: a COMMENT whose value starts with the key plus a colon carries
   * the rest of its value as the parameter, read by extractCommentParameter.
   */
  public final static String LOCAL_CALENDAR = "LOCAL-CALENDAR";
  public final static String VIRTUAL_CALENDAR = "VIRTUAL-CALENDAR";
  /**
   * Created once in the static block and shared by all entries; getTimeZone looks zones up here by
   * ID.
   */
  private final static TimeZoneRegistry TIMEZONE_REGISTRY;
  /**
   * Assigned in the static block, and the JVM exits if that fails, so generateUid can rely on it
   * being set.
   */
  private static UidGenerator UID_GENERATOR = null;

  static {
    TIMEZONE_REGISTRY = TimeZoneRegistryFactory.getInstance().createRegistry();
    try {
      UID_GENERATOR = new UidGenerator("OpenEstate-Calendar");
    } catch (Exception ex) {
      LOGGER.fatal("Can't load uid-generator!");
      LOGGER.fatal("> " + ex.getLocalizedMessage(), ex);
      System.exit(1);
    }
  }
  private ComponentType component;
  /**
   * ID of the database calendar the entry belongs to; it stays 0 until setCalendarId is called, as
   * loadEntry does after parsing.
   */
  private long calendarId = 0;

  public CalendarEntry(ComponentType component) {
    // A null component fails here with NullPointerException from getClass, because null is not an
    // instance of Component.
    if (!(component instanceof Component)) {
      throw new IllegalArgumentException("invalid component-class: " + component.getClass().getName());
    }
    this.component = component;

    // set initial organizer
    if (getProperty(Property.ORGANIZER) == null) {
      putProperty(new Organizer());
    }
  }

  /**
   * Extract parameter from property "Comment".
   * 
   * @param key name of the parameter
   * @return value of the parameter
   */
  public String extractCommentParameter(String key) {
    // Only the first matching COMMENT counts: with key LOCAL-CALENDAR and value
    // "LOCAL-CALENDAR:calendar.7" it returns "calendar.7". It returns null when no comment
    // matches.
    String searchFor = key + ":";
    Iterator iter = getProperties().getProperties(Property.COMMENT).iterator();
    while (iter.hasNext()) {
      Comment comment = (Comment) iter.next();
      String value = comment.getValue();
      // The prefix match is case-sensitive, and a comment holding only the prefix yields an empty
      // string rather than null.
      if (value.startsWith(searchFor)) {
        return value.substring(searchFor.length());
      }
    }
    return null;
  }

  /**
   * Each call creates a new Uid property from the shared generator built in the static block.
   */
  public static Uid generateUid() {
    return UID_GENERATOR.generateUid();
  }

  public long getCalendarId() {
    return calendarId;
  }

  /**
   * Get component object for this calendar entry.
   * 
   * @return component object
   */
  public ComponentType getComponent() {
    return component;
  }

  /**
   * Get start time.
   * 
   * @return start time.
   */
  public abstract Date getBegin();

  public Description getDescription() {
    // Null when the component has no DESCRIPTION; getDescriptionString turns that into an empty
    // string.
    Description ret = (Description) getProperties().getProperty(Property.DESCRIPTION);
    return ret;
  }

  public String getDescriptionString() {
    Description desc = getDescription();
    return (desc != null ? desc.getValue() : "");
  }

  /**
   * Get end time.
   * 
   * @return end time.
   */
  public abstract Date getEnd();

  /**
   * Get displayed name for this calendar entry.
   * 
   * @return calendar entry name
   */
  public abstract String getEntryName();

  /**
   * Get last modification date.
   * 
   * @return date, when this entry was modified last time.
   */
  public LastModified getLastModified() {
    // Null when the component carries no LAST-MODIFIED property.
    return (LastModified) getProperties().getProperty(Property.LAST_MODIFIED);
  }
  
  /**
   * Extract the local calendar name from a comment parameter.
   * 
   * @return name of the local calendar
   */
  public String getLocalCalendarFromComment() {
    return extractCommentParameter(LOCAL_CALENDAR);
  }

  /**
   * Extract the local calendar ID from a comment parameter.
   * 
   * @return ID of the local calendar
   */
  public long getLocalCalendarIdFromComment() {
    String calendar = getLocalCalendarFromComment();
    if (calendar == null) {
      return 0;
    }

    // Splits the parameter at dots and parses the second part, so "calendar.12" gives 12. A value
    // without a dot gives 0, as does a missing comment, and a non-numeric second part makes
    // Long.valueOf throw NumberFormatException.
    String[] parts = calendar.split("\\.");
    return (parts.length > 1 ? Long.valueOf(parts[1]) : 0L);
  }

  public PropertyList getProperties() {
    // The cast depends on the component being an iCal4j Component, which the constructor checks.
    return ((Component) getComponent()).getProperties();
  }

  public Property getProperty(String key) {
    // Returns the first property with that name, or null if there is none.
    return getProperties().getProperty(key);
  }

  public Status getStatus() {
    return (Status) getProperties().getProperty(Property.STATUS);
  }

  public abstract Color getStatusColor();

  public Summary getSummary() {
    return (Summary) getProperties().getProperty(Property.SUMMARY);
  }

  public String getSummaryString() {
    Summary sum = getSummary();
    return (sum != null ? sum.getValue() : "");
  }

  /**
   * Maps the JVM default zone ID to an iCal4j TimeZone from the shared registry. If the registry
   * has no zone for that ID, the Europe/Berlin zone is used instead. The method is synchronized on
   * the class.
   */
  public synchronized static TimeZone getTimeZone() {
    java.util.TimeZone jtz = java.util.TimeZone.getDefault();
    String tzId = jtz.getID();

    // use registered time-zone
    TimeZone tz = getTimeZoneRegistry().getTimeZone(tzId);
    if (null != tz) {
      return tz;
    }

    // use default time-zone
    return getTimeZoneRegistry().getTimeZone("Europe/Berlin");
  }

  public static TimeZoneRegistry getTimeZoneRegistry() {
    return TIMEZONE_REGISTRY;
  }

  public Uid getUId() {
    return (Uid) getProperties().getProperty(Property.UID);
  }

  /**
   * Extract the virtual calendar plugin from a comment parameter.
   * 
   * @return class of the virtual calendar plugin
   */
  public Class getVirtualCalendarClassFromComment() {
    // The comment value is taken as a fully qualified class name. A missing comment gives null,
    // and a class that cannot be loaded is logged and also gives null.
    String calendar = extractCommentParameter(VIRTUAL_CALENDAR);
    try {
      return (calendar != null ? Class.forName(calendar) : null);
    } catch (Exception ex) {
      LOGGER.warn("Can't create virtual calendar class!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      return null;
    }
  }

  public String getVirtualCalendarNameFromComment() {
    // Builds a new plugin instance only to read its title, so every call creates a fresh object.
    VirtualCalendarObject obj = getVirtualCalendarObjectFromComment();
    return (obj != null ? obj.getTitle() : null);
  }

  public VirtualCalendarObject getVirtualCalendarObjectFromComment() {
    try {
      Class calendar = getVirtualCalendarClassFromComment();
      // Needs an accessible no-argument constructor. Instantiation errors, and a class that is not
      // a VirtualCalendarObject, are logged and give null.
      return (calendar != null ? (VirtualCalendarObject) calendar.newInstance() : null);
    } catch (Exception ex) {
      LOGGER.warn("Can't create virtual calendar instance!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      return null;
    }
  }

  public abstract boolean hasBeginDate();

  public abstract boolean hasBeginTime();

  public abstract boolean hasEndDate();

  public abstract boolean hasEndTime();

  /**
   * Opens the plugin collection, delegates to the three-argument overload and closes the
   * collection in finally, so it is closed even when loading throws.
   */
  public static CalendarEntry loadEntry(long calendarID, String uid) throws ImmoToolDbException {
    Collection col = null;
    try {
      col = CalendarPluginUtils.openPluginCollection("");
      return loadEntry(calendarID, uid, col);
    } finally {
      ImmoToolDbUtils.close(col);
    }
  }

  public static CalendarEntry loadEntry(long calendarID, String uid, Collection col) throws ImmoToolDbException {
    try {
      // Only a collection whose name ends with the calendar path is accepted. This exception is
      // caught below and wrapped again with the entry message.
      if (!col.getName().endsWith("ImmoTool/OpenEstate-Calendar")) {
        throw new ImmoToolDbException("invalid collection!");
      }

      // Reads the single document calendar.<ID>.xml (calendar.5.xml for ID 5) and keeps any vtodo,
      // vjournal or vevent whose uid equals the given UID. The matches are wrapped in a minimal
      // vcalendar with fixed prodid, version and calscale so XCalUtils can parse it. escapeSql
      // doubles single quotes, so an apostrophe in the UID stays inside the quoted literal.
      String query
              = "declare namespace xCal=\"http://ietf.org/rfc/rfcXXXX.txt\";\n"
              + "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
              + "let $cals := xmldb:document( 'ImmoTool/OpenEstate-Calendar/calendar." + calendarID + ".xml' )"
              + "//xCal:vcalendar\n"
              + "return\n"
              + "<iCalendar>\n"
              + "<xCal:vcalendar xmlns:xCal=\"http://ietf.org/rfc/rfcXXXX.txt\">\n"
              + "<xCal:prodid>-//OpenEstate.org//iCal4j 1.0//EN</xCal:prodid>\n"
              + "<xCal:version>2.0</xCal:version>\n"
              + "<xCal:calscale>GREGORIAN</xCal:calscale>\n"
              + "{\n"
              + "  for $cal in $cals\n"
              + "    for $t in $cal/xCal:vtodo | $cal/xCal:vjournal | $cal/xCal:vevent\n"
              + "      where $t/xCal:uid='" + StringEscapeUtils.escapeSql(uid) + "'\n"
              + "      return $t\n"
              + "}\n"
              + "</xCal:vcalendar>\n"
              + "</iCalendar>";
      ResourceSet result = ImmoToolDbUtils.executeXQuery(col, query);

      if (result == null) {
        throw new Exception("could not load result-calendar!");
      }

      XMLResource res = null;
      // Only the first resource is read; the query builds one iCalendar element, which may contain
      // no components at all.
      res = (XMLResource) result.getResource(0);

      if (res == null) {
        throw new Exception("could not get result-calendar!");
      }
      
      // Parses the xCal XML into an iCal4j calendar and takes its first component as the entry;
      // when nothing matched, the result is null rather than an exception.
      CalendarObject cal = new CalendarObject();
      cal.setCalendar(XCalUtils.read(new StringReader((String) res.getContent())));
      CalendarEntry ret = cal.getFirstEntry();
      if (ret == null) {
        return null;
      }
      // The parsed XML does not carry the calendar ID, so it is set from the argument.
      ret.setCalendarId(calendarID);
      return ret;
    } catch (Exception ex) {
      // Every failure, including the collection check and a missing result, reaches the caller as
      // an ImmoToolDbException naming the UID and the calendar.
      throw new ImmoToolDbException("Can't load entry '" + uid + "' for calendar #" + calendarID, ex);
    }
  }

  /**
   * Load UIDs and calendar IDs for all calendar entries.
   * 
   * @return map with calendar IDs/UIDs pairs
   * @throws ImmoToolDbException if the operation has been failed
   */
  public static Map<Long, List<String>> loadUids() throws ImmoToolDbException {
    // Same open, delegate and close pattern as loadEntry.
    Collection col = null;
    try {
      col = CalendarPluginUtils.openPluginCollection("");
      return loadUids(col);
    } finally {
      ImmoToolDbUtils.close(col);
    }
  }

  /**
   * Load UIDs and calendar IDs for all calendar entries.
   * 
   * @param col database collection
   * @return map with calendar IDs/UIDs pairs
   * @throws ImmoToolDbException if the operation has been failed
   */
  public static Map<Long, List<String>> loadUids(Collection col) throws ImmoToolDbException {
    return loadUids(0, col);
  }

  /**
   * Load UIDs and calendar IDs for all calendar entries.
   * 
   * @param calendarID ID of a local calendar, not used by the query
   * @return map with calendar IDs/UIDs pairs
   * @throws ImmoToolDbException if the operation has been failed
   */
  public static Map<Long, List<String>> loadUids(long calendarID) throws ImmoToolDbException {
    Collection col = null;
    try {
      col = CalendarPluginUtils.openPluginCollection("");
      return loadUids(calendarID, col);
    } finally {
      ImmoToolDbUtils.close(col);
    }
  }

  /**
   * Load UIDs and calendar IDs for all calendar entries.
   * 
   * @param calendarID ID of a local calendar, not used by the query
   * @param col database collection
   * @return map with calendar IDs/UIDs pairs
   * @throws ImmoToolDbException if the operation has been failed
   */
  public static Map<Long, List<String>> loadUids(long calendarID, Collection col) throws ImmoToolDbException {
    // Maps each calendar ID to the UIDs found in that calendar's document, in query order;
    // duplicate UIDs within one document are all kept.
    Map<Long, List<String>> ret = new HashMap<Long, List<String>>();
    try {
      if (!col.getName().endsWith("ImmoTool/OpenEstate-Calendar")) {
        throw new ImmoToolDbException("invalid collection!");
      }

      // Scans every vcalendar in the collection and emits one entry element per uid node at any
      // depth, with cal set to the containing document's name and uid set to the node's text.
      String query
              = "declare namespace xCal=\"http://ietf.org/rfc/rfcXXXX.txt\";\n"
              + "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n"
              + "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n"
              + "let $cals := xmldb:xcollection( 'ImmoTool/OpenEstate-Calendar' )"
              + "//xCal:vcalendar\n"
              + "for $cal in $cals\n"
              + "  for $t in $cal//xCal:uid\n"
              + "    return <entry cal=\"{util:document-name($t)}\" uid=\"{$t/text()}\"/>";
      ResourceSet result = ImmoToolDbUtils.executeXQuery(col, query);

      if (result == null) {
        throw new ImmoToolDbException("could not load result!");
      }

      // An empty result gives an empty map, never null.
      if (result.getSize() <= 0) {
        return ret;
      }

      for (long i = 0; i < result.getSize(); i++) {
        XMLResource res = (XMLResource) result.getResource(i);

        // the calendar ID is the second part of the document name
        Long calID = Long.valueOf(res.getContentAsDOM().getAttributes().getNamedItem("cal").getNodeValue().split("\\.")[1]);
        // The first UID seen for a calendar creates its list.
        if (!ret.containsKey(calID)) {
          ret.put(calID, new ArrayList<String>());
        }

        String uid = res.getContentAsDOM().getAttributes().getNamedItem("uid").getNodeValue();
        ret.get(calID).add(uid);
      }

      return ret;
    } catch (ImmoToolDbException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
    }
  }

  /**
   * Removes the first property with the same name and then adds the new one. On any exception the
   * property with the old name is removed and the error is only logged, so callers never see an
   * exception.
   */
  public void putProperty(Property prop) {
    Property old = null;
    try {
      old = getProperty(prop.getName());
      if (old != null) {
        // remove property, if it already exists
        getProperties().remove(old);
      }
      getProperties().add(prop);
    } catch (Exception ex) {
      if (old != null) {
        removeProperty(old.getName());
      }
      LOGGER.warn("could not put property: " + ex.getLocalizedMessage(), ex);
    }
  }

  public void removeProperty(String name) {
    // Removes only the first property with that name; an unknown name is ignored.
    Property prop = getProperty(name);
    if (prop != null) {
      getProperties().remove(prop);
    }
  }

  public abstract void setBeginDate(Date dt);

  public abstract void setBeginTime(Date time);

  public void setCalendarId(long calendarId) {
    this.calendarId = calendarId;
  }

  public void setComponent(ComponentType component) {
    this.component = component;
  }

  public abstract void setEndDate(Date dt);

  public abstract void setEndTime(Date time);

  public void setSummary(String summ) {
    // Null removes SUMMARY entirely; any other text replaces an existing summary through
    // putProperty.
    if (summ == null) {
      removeProperty(Property.SUMMARY);
    } else {
      Summary newSumm = new Summary(summ);
      putProperty(newSumm);
    }
  }

  /**
   * Write name of a specified priority value.
   * 
   * @param priority priority value
   * @return name of the priority
   */
  public static String writePriority(Priority priority) {
    // Compares against iCal4j's predefined priority constants, so only those four get a label from
    // the resource bundle. Any other priority, or null, gives an empty string.
    if (Priority.UNDEFINED.equals(priority)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("priority.undefined");
    } else if (Priority.LOW.equals(priority)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("priority.low");
    } else if (Priority.MEDIUM.equals(priority)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("priority.medium");
    } else if (Priority.HIGH.equals(priority)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("priority.high");
    }
    return "";
  }

  public abstract String writeStatus();

  /**
   * Labels only the three VEVENT status constants. Null, or a status belonging to another
   * component type, gives an empty string.
   */
  public static String writeStatusForEvent(Status status) {
    if (Status.VEVENT_CANCELLED.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.event.cancelled");
    } else if (Status.VEVENT_CONFIRMED.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.event.confirmed");
    } else if (Status.VEVENT_TENTATIVE.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.event.tentative");
    }
    return "";
  }

  /**
   * Same mapping for the three VJOURNAL statuses.
   */
  public static String writeStatusForJournal(Status status) {
    if (Status.VJOURNAL_CANCELLED.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.journal.cancelled");
    } else if (Status.VJOURNAL_DRAFT.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.journal.draft");
    } else if (Status.VJOURNAL_FINAL.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.journal.final");
    }
    return "";
  }

  /**
   * Same mapping for the four VTODO statuses.
   */
  public static String writeStatusForTodo(Status status) {
    if (Status.VTODO_CANCELLED.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.todo.cancelled");
    } else if (Status.VTODO_COMPLETED.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.todo.completed");
    } else if (Status.VTODO_IN_PROCESS.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.todo.inProcess");
    } else if (Status.VTODO_NEEDS_ACTION.equals(status)) {
      return ImmoToolUtils.getResourceMap(CalendarEntry.class).getString("status.todo.needsAction");
    }
    return "";
  }
}
