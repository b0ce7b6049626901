/*
 * Holds the record of one export run, together with per-object entries keyed by object ID and a
 * flat list of messages, and renders that record as a standalone HTML report. The run record
 * covers its format and transport keys, transfer mode, limit, counters and time. getMessages
 * filters the message list by object, and treats any object ID below 1 as a general message.
 * writeHtmlReport resolves the format and transport from their keys, then writes a settings table,
 * one summary row per entry with that entry's message counts, and a table of every message,
 * escaping dynamic text for XML 1.1. Both methods accept a null message list, and the report also
 * accepts null entries.
 */
package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.OpenEstateConstant;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.awt.Color;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Logging information about a single export.
 *
 */
@SuppressFBWarnings(
    value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
    justification = "Public fields are kept for compatibility with the database model.")
public class DbAgencyExportLog implements Serializable {
    /**
     * Unused; kept alongside the per-class translator.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(DbAgencyExportLog.class);
    /**
     * Translator for every label in the report; tr fills the {0} and {1} placeholders, and trn
     * chooses singular or plural wording by a count.
     */
    private final static I18n I18N = I18nFactory.getI18n(DbAgencyExportLog.class);

    /**
     * Marks a message text whose part before the first '|' carries a request number. For the text
     * 'REQUEST-NR 42|Missing price', the report shows the upper-cased translation of 'request' and
     * '42' in bold red, followed by ' | Missing price'.
     */
    public static final String REQUEST_NR_PREFIX = "REQUEST-NR";

    public long id = 0;
    public long exportId = 0;
    /**
     * The report resolves this key through AbstractFormat.getFormat; when that yields null, the
     * trimmed key itself is printed and message codes skip the format translation step.
     */
    public String format = null;
    public String transport = null;
    /**
     * A null mode is printed as an italic, translated 'unknown'.
     */
    public AbstractFormat.TransferMode transferMode = null;
    /**
     * Zero or any negative value prints as the translated 'unlimited'; positive values go through
     * the locale's integer format.
     */
    public int limit = 0;
    /**
     * writeHtmlReport does not read these stored counters; it counts its error, warning and notice
     * totals afresh from messages.
     */
    public int countInserts = 0;
    public int countUpdates = 0;
    public int countDeletes = 0;
    public int countErrors = 0;
    public int countWarnings = 0;
    public int countNotices = 0;
    /**
     * The report heading formats this value unconditionally, so it has to be set before
     * writeHtmlReport is called.
     */
    public Date time = null;

    /**
     * Entries keyed by object ID. The summary lists them in the map's iteration order, and the
     * message table looks up each message's object here to show its number.
     */
    public Map<Long, DbAgencyExportLogEntry> entries = null;
    /**
     * Messages in the order they were added; an objectId below 1 marks a general message that is
     * not tied to an object.
     */
    public List<DbAgencyExportLogMessage> messages = null;

    /**
     * Get general messages.
     *
     * @return log messages
     */
    public DbAgencyExportLogMessage[] getGeneralMessages() {
        return getMessages(0);
    }

    /**
     * Get messages for a specific object.
     *
     * @param objectId the ID of the object
     * @return log messages
     */
    public DbAgencyExportLogMessage[] getMessages(long objectId) {
        // A null list yields null rather than an empty array, so callers have to check for both.
        if (messages == null) {
            return null;
        }
        if (messages.isEmpty()) {
            return new DbAgencyExportLogMessage[0];
        }

        List<DbAgencyExportLogMessage> relevant = new ArrayList<>();
        for (DbAgencyExportLogMessage msg : messages) {
            // A positive ID needs an exact match, while an ID below 1 matches every message whose
            // own ID is below 1. With objectId 0, a message for object -3 is returned but one for
            // object 7 is not.
            if (objectId > 0 && msg.objectId == objectId) {
                relevant.add(msg);
            } else if (objectId < 1 && msg.objectId < 1) {
                relevant.add(msg);
            }
        }
        return relevant.toArray(new DbAgencyExportLogMessage[relevant.size()]);
    }

    /**
     * Builds the whole HTML document as one string. interfaceName is trimmed (null becomes empty)
     * and escaped before it goes into the heading. Sections without data still get their heading.
     */
    public String writeHtmlReport(String interfaceName) {
        String newLine = System.lineSeparator();

        // Both formatters use the default locale, so digit grouping and date wording follow it.
        NumberFormat nf = NumberFormat.getIntegerInstance();
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT);

        // Either may be null for an unknown key; each later use checks for null and falls back to
        // the raw key or code.
        AbstractTransport t = AbstractTransport.getTransport(transport);
        AbstractFormat f = AbstractFormat.getFormat(format);

        String report = "";
        report += "<html>" + newLine;

        // report header with inline CSS
        report += "<head>" + newLine;
        report += "<style>" + newLine;
        report += "body {" + newLine;
        report += "  font-family: sans-serif;" + newLine;
        report += "  color: #" + ImmoToolUtils.writeHexColor(Color.BLACK) + ";" + newLine;
        report += "}" + newLine;
        report += "h1 {" + newLine;
        report += "  font-weight: normal;" + newLine;
        report += "  font-size: 18px;" + newLine;
        report += "  margin: 15px 0 10px 0;" + newLine;
        report += "  padding: 0;" + newLine;
        report += "}" + newLine;
        report += "h2 {" + newLine;
        report += "  font-weight: normal;" + newLine;
        report += "  font-size: 16px;" + newLine;
        report += "  margin: 20px 0 10px 0;" + newLine;
        report += "  padding: 0;" + newLine;
        report += "}" + newLine;
        report += "table {" + newLine;
        report += "  width: 100%;" + newLine;
        report += "}" + newLine;
        report += "th, td {" + newLine;
        report += "  margin: 0;" + newLine;
        report += "  padding: 4px;" + newLine;
        report += "  font-size: 12px;" + newLine;
        report += "}" + newLine;
        report += "td, th {" + newLine;
        report += "  border-bottom: 1px solid #" + ImmoToolUtils.writeHexColor(Color.DARK_GRAY) + ";" + newLine;
        report += "}" + newLine;
        report += "th.title, td.title {" + newLine;
        report += "  background-color: #" + ImmoToolUtils.writeHexColor(ImmoToolUtils.TABLE_HIGHLIGHT_COLOR) + ";" + newLine;
        report += "  border-top: 1px solid #" + ImmoToolUtils.writeHexColor(Color.DARK_GRAY) + ";" + newLine;
        report += "}" + newLine;
        report += ".center {" + newLine;
        report += "  text-align: center;" + newLine;
        report += "}" + newLine;
        report += "p {" + newLine;
        report += "  font-size: 12px;" + newLine;
        report += "  margin: 0 0 5px 0;" + newLine;
        report += "  padding: 0;" + newLine;
        report += "}" + newLine;
        report += "</style>" + newLine;
        report += "</head>" + newLine;
        report += "<body>" + newLine;
        // The interface name and time are escaped first and then wrapped in bold tags, so only the
        // added tags act as markup. capitalize raises just the first letter of the translated
        // sentence.
        report += "<h1>" + StringUtils.capitalize(I18N.tr("export via interface {0} at {1}",
            "<b>" + StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(interfaceName)) + "</b>",
            "<b>" + StringEscapeUtils.escapeXml11(df.format(time)) + "</b>")) + "</h1>" + newLine;

        // export settings
        report += "<h2>" + StringUtils.capitalize(I18N.tr("settings")) + "</h2>" + newLine;
        report += "<table cellpadding=\"0\" cellspacing=\"0\">" + newLine;
        report += "<tr>" + newLine;
        // Shows the resolved format's title, or the trimmed raw key when the key did not resolve.
        report += "  <td class=\"title\"><b>" + StringUtils.capitalize(I18N.tr("format")) + "</b><br/>" +
            (f != null ? StringEscapeUtils.escapeXml11(f.getTitle()) : StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(format))) +
            "</td>" + newLine;
        report += "  <td class=\"title\"><b>" + StringUtils.capitalize(I18N.tr("transport")) + "</b><br/>" +
            (t != null ? StringEscapeUtils.escapeXml11(t.getTitle()) : StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(transport))) +
            "</td>" + newLine;
        report += "  <td class=\"title\"><b>" + StringUtils.capitalize(I18N.tr("mode")) + "</b><br/>" +
            (transferMode != null ? StringEscapeUtils.escapeXml11(transferMode.getTranslation()) : "<i>" + StringEscapeUtils.escapeXml11(I18N.tr("unknown")) + "</i>") +
            "</td>" + newLine;
        report += "  <td class=\"title\"><b>" + StringUtils.capitalize(I18N.tr("limit")) + "</b><br/>" +
            (limit > 0 ? nf.format(limit) : StringEscapeUtils.escapeXml11(I18N.tr("unlimited"))) +
            "</td>" + newLine;
        report += "</tr>" + newLine;
        report += "</table>" + newLine;

        // table with exported properties
        report += "<h2>" + StringUtils.capitalize(I18N.tr("summary")) + "</h2>" + newLine;
        // A null map and an empty map both give a single paragraph instead of the table.
        if (entries == null || entries.isEmpty()) {
            report += "<p>" + I18N.tr("No properties were transferred.") + "</p>" + newLine;
        } else {
            report += "<table cellpadding=\"0\" cellspacing=\"0\">" + newLine;
            report += "<tr>" + newLine;
            report += "  <th class=\"title\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("property"))) + "</th>" + newLine;
            report += "  <th class=\"title\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("action"))) + "</th>" + newLine;
            report += "  <th class=\"title center\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("errors"))) + "</th>" + newLine;
            report += "  <th class=\"title center\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("warnings"))) + "</th>" + newLine;
            report += "  <th class=\"title center\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("notices"))) + "</th>" + newLine;
            report += "  <th class=\"title center\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("exported"))) + "</th>" + newLine;
            report += "</tr>" + newLine;
            // For each entry the whole message list is scanned again, so the work grows with
            // entries times messages. A message whose level is null counts toward none of the
            // three columns.
            for (DbAgencyExportLogEntry entry : entries.values()) {
                int logErrors = 0;
                int logWarnings = 0;
                int logNotices = 0;
                if (messages != null && !messages.isEmpty()) {
                    for (DbAgencyExportLogMessage msg : messages) {
                        if (msg.objectId != entry.objectId) {
                            continue;
                        }
                        if (DbAgencyExportLogMessage.Level.ERROR.equals(msg.level)) {
                            logErrors++;
                        } else if (DbAgencyExportLogMessage.Level.WARNING.equals(msg.level)) {
                            logWarnings++;
                        } else if (DbAgencyExportLogMessage.Level.NOTICE.equals(msg.level)) {
                            logNotices++;
                        }
                    }
                }
                // Object 17 with number 'A-100' shows as '#17 / A-100'; a blank number leaves just
                // '#17'.
                String objectRef = "#" + entry.objectId;
                if (!StringUtils.isBlank(entry.objectNr)) {
                    objectRef += " / " + StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(entry.objectNr));
                }
                report += "<tr valign=\"top\">" + newLine;
                report += "  <td><a href=\"#" + entry.objectId + "\">" + objectRef + "</a></td>" + newLine;
                // A null action shows the italic, translated 'unknown'.
                report += "  <td>" + (entry.action != null ? StringEscapeUtils.escapeXml11(entry.action.getTranslation()) : "<i>" + StringEscapeUtils.escapeXml11(I18N.tr("unknown")) + "</i>") + "</td>" + newLine;
                report += "  <td class=\"center\">" + nf.format(logErrors) + "</td>" + newLine;
                report += "  <td class=\"center\">" + nf.format(logWarnings) + "</td>" + newLine;
                report += "  <td class=\"center\">" + nf.format(logNotices) + "</td>" + newLine;
                report += "  <td class=\"center\">" + (entry.exported ? StringEscapeUtils.escapeXml11(OpenEstateConstant.YES.getTranslation()) : StringEscapeUtils.escapeXml11(OpenEstateConstant.NO.getTranslation())) + "</td>" + newLine;
                report += "</tr>" + newLine;
            }
            report += "</table>" + newLine;
        }

        // export messages
        report += "<h2>" + StringUtils.capitalize(I18N.tr("messages")) + "</h2>" + newLine;
        // With a null list only the heading is written. An empty list still writes the counts
        // line, with all three counts at zero, but no table.
        if (messages != null) {
            int logErrors = 0;
            int logWarnings = 0;
            int logNotices = 0;
            if (!messages.isEmpty()) {
                for (DbAgencyExportLogMessage msg : messages) {
                    if (DbAgencyExportLogMessage.Level.ERROR.equals(msg.level)) {
                        logErrors++;
                    } else if (DbAgencyExportLogMessage.Level.WARNING.equals(msg.level)) {
                        logWarnings++;
                    } else if (DbAgencyExportLogMessage.Level.NOTICE.equals(msg.level)) {
                        logNotices++;
                    }
                }
            }

            // trn picks singular or plural by count and fills {0} with the bold, locale-formatted
            // number, so in English 1 gives '1 error' and 3 gives '3 errors'.
            report += "<p>" +
                I18N.trn("{0} error", "{0} errors", logErrors, "<b style=\"font-size:1.2em;\">" + nf.format(logErrors) + "</b>") + ", " +
                I18N.trn("{0} warning", "{0} warnings", logWarnings, "<b style=\"font-size:1.2em;\">" + nf.format(logWarnings) + "</b>") + ", " +
                I18N.trn("{0} notice", "{0} notices", logNotices, "<b style=\"font-size:1.2em;\">" + nf.format(logNotices) + "</b>") +
                "</p>" + newLine;

            if (!messages.isEmpty()) {
                report += "<table cellpadding=\"0\" cellspacing=\"0\">" + newLine;
                report += "<tr>" + newLine;
                report += "  <th class=\"title\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("property"))) + "</th>" + newLine;
                report += "  <th class=\"title\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("type"))) + "</th>" + newLine;
                report += "  <th class=\"title\">" + StringEscapeUtils.escapeXml11(StringUtils.capitalize(I18N.tr("message"))) + "</th>" + newLine;
                report += "</tr>" + newLine;
                for (DbAgencyExportLogMessage msg : messages) {
                    report += "<tr valign=\"top\">" + newLine;
                    report += "  <td>";
                    // A message tied to an object links to it and shows the object's number when
                    // entries has a match; a general message shows '-'.
                    if (msg.objectId > 0) {
                        String objectRef = "<a href=\"#" + msg.objectId + "\">";
                        objectRef += "#" + msg.objectId;
                        // Looks up the entry by the boxed object ID; a null map or a missing key
                        // leaves just the '#ID' text.
                        DbAgencyExportLogEntry entry = (entries != null) ? entries.get(msg.objectId) : null;
                        if (entry != null && !StringUtils.isBlank(entry.objectNr)) {
                            objectRef += " / " + StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(entry.objectNr));
                        }
                        objectRef += "</a>";
                        report += objectRef;
                    } else {
                        report += "-";
                    }
                    report += "</td>" + newLine;
                    report += "  <td>" + (msg.level != null ? StringEscapeUtils.escapeXml11(msg.level.getTranslation()) : "<i>" + StringEscapeUtils.escapeXml11(I18N.tr("unknown")) + "</i>") + "</td>" + newLine;
                    report += "  <td>";
                    // The code line tries the format's translation first, then the transport's,
                    // then the raw code. trimToNull makes blank results count as missing, and the
                    // bold line is skipped when all three are empty.
                    String messageCodeStr = null;
                    if (messageCodeStr == null && f != null) {
                        messageCodeStr = StringUtils.trimToNull(f.getMessageCodeTranslation(msg.code));
                    }
                    if (messageCodeStr == null && t != null) {
                        messageCodeStr = StringUtils.trimToNull(t.getMessageCodeTranslation(msg.code));
                    }
                    if (messageCodeStr == null) {
                        messageCodeStr = StringUtils.trimToNull(msg.code);
                    }
                    if (messageCodeStr != null) {
                        report += "<b style=\"letter-spacing:1px;\">" + StringEscapeUtils.escapeXml11(messageCodeStr) + "</b><br/>";
                    }
                    // Splits at the first '|' into at most two parts. StringUtils.split drops
                    // empty tokens, so empty text gives no parts and a leading '|' is ignored.
                    String[] msgParts = StringUtils.split(StringUtils.trimToEmpty(msg.text), "|", 2);
                    String messageText;
                    // - filter request NR
                    if (msgParts.length > 0 && msgParts[0].startsWith(REQUEST_NR_PREFIX)) {
                        // The prefix is cut off and the remainder trimmed, so 'REQUEST-NR 42'
                        // leaves '42'.
                        messageText = "<b style=\"color:red;\">" + StringUtils.upperCase(I18N.tr("request")) +
                            " " + StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(StringUtils.substring(msgParts[0], REQUEST_NR_PREFIX.length()))) + "</b>";
                        // A blank second part is left out together with its separator.
                        if (msgParts.length > 1 && StringUtils.isNotBlank(msgParts[1])) {
                            messageText += " | " + StringEscapeUtils.escapeXml11(StringUtils.trimToEmpty(msgParts[1]));
                        }
                    } else {
                        // Text without the prefix is escaped whole, including any '|'. A null text
                        // escapes to null, which the trimToEmpty below turns into an empty cell.
                        messageText = StringEscapeUtils.escapeXml11(msg.text);
                    }
                    report += StringUtils.trimToEmpty(messageText);
                    report += "</td>" + newLine;
                    report += "</tr>" + newLine;
                }
                report += "</table>" + newLine;
            }
        }

        // complete report
        report += "</body>" + newLine;
        report += "</html>";
        // escapeXml11 writes apostrophes as &apos;, which HTML 4 does not define. The numeric
        // reference renders in every HTML parser.
        return StringUtils.replace(report, "&apos;", "&#39;");
    }
}
