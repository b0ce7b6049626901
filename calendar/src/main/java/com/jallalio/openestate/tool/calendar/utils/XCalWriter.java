/*
 * Converts iCal text to xCal-style XML by writing strings directly, without an XML library or a
 * calendar parser. writeXCal unfolds continuation lines and passes each logical line to
 * writeXcalLine. That method maps BEGIN and END lines to opening and closing tags of the
 * lowercased component name. Every other line becomes an element with its parameters as attributes
 * and its value as escaped text, all inside an iCalendar root that declares the xCal prefix.
 */
package com.jallalio.openestate.tool.calendar.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import net.fortuna.ical4j.model.Calendar;

import org.apache.commons.lang.StringEscapeUtils;

public class XCalWriter {

    public static void writeXCal(Calendar ical, Writer xcal) throws IOException {
        // The calendar is serialized with toString and converted from that text.
        writeXCal(new StringReader(ical.toString()), xcal);
    }

    /**
     * Convert iCal to XML-formatted xCal.
     *
     * @param ical source ical
     * @param xcal target xcal
     * @throws IOException
     */
    public static void writeXCal(Reader ical, Writer xcal) throws IOException {
        BufferedReader icalr = new BufferedReader(ical);

        String line;

        // The root declares the xCal prefix, but the child elements are written without it.
        xcal.write("<iCalendar xmlns:" + XCalUtils.XCAL_PREFIX + "=\"" + XCalUtils.XCAL_NAMESPACE + "\">");
        // Holds the logical line being assembled; it is written only when the next
        // non-continuation line or the end of input arrives.
        String pending = null;
        while ((line = icalr.readLine()) != null) {
            // Folded continuation lines (starting with a space or tab) are joined to the
            // preceding line before it is written.
            if (pending != null && (line.startsWith(" ") || line.startsWith("\t"))) {
                // Only the leading space or tab is removed, so "DESCRIPTION:ab" followed by " cd"
                // becomes "DESCRIPTION:abcd".
                pending += line.substring(1);
                continue;
            }
            if (pending != null) {
                writeXcalLine(pending.trim(), xcal);
            }
            pending = line;
        }
        if (pending != null) {
            writeXcalLine(pending.trim(), xcal);
        }
        xcal.write("</iCalendar>");

        // The writer is flushed but left open for the caller.
        xcal.flush();
    }

    /**
     * Generate XCal-element from single iCal-line.
     *
     * @param icalLine single iCal-line
     * @param xcal target XCal-writer
     * @throws IOException
     */
    private static void writeXcalLine(String icalLine, Writer xcal) throws IOException {
        if (icalLine == null || icalLine.trim().length() == 0) {
            return;
        }
        int index = icalLine.indexOf(":");
        // Lines without a colon, or starting with one, produce no output.
        if (index <= 0) {
            return;
        }
        String iName = icalLine.substring(0, index);
        String iValue;
        if (index <= icalLine.length() - 1) {
            iValue = icalLine.substring(index + 1);
        } else {
            iValue = "";
        }

        // The part before the colon is split on semicolons: "SUMMARY;LANGUAGE=de:Hallo" gives the
        // name SUMMARY and the parameter LANGUAGE=de, written as <summary
        // xml:lang="de">Hallo</summary>.
        String[] iParameters = iName.split(";");
        iName = iParameters[0];

        // "BEGIN:VEVENT" writes <vevent> and "END:VEVENT" writes </vevent>, so the XML nesting
        // follows the order of the iCal lines.
        if (iName.trim().equalsIgnoreCase("BEGIN")) {
            xcal.write("<" + StringEscapeUtils.escapeXml(iValue.toString().trim().toLowerCase()) + ">");
        } else if (iName.trim().equalsIgnoreCase("END")) {
            xcal.write("</" + StringEscapeUtils.escapeXml(iValue.toString().trim().toLowerCase()) + ">");
        } else {
            xcal.write("<" + StringEscapeUtils.escapeXml(iName.trim().toLowerCase()));
            String paramName, paramValue;
            for (int i = 1; i < iParameters.length; i++) {
                index = iParameters[i].indexOf("=");
                // Parameters without an equals sign are skipped.
                if (index < 0) {
                    continue;
                }
                paramName = iParameters[i].substring(0, index);
                if (index <= iParameters[i].length() - 1) {
                    paramValue = iParameters[i].substring(index + 1);
                } else {
                    paramValue = "";
                }
                // One quote character is removed at each end, so a value written as "x" in quotes
                // becomes x.
                if (paramValue.startsWith("\"") || paramValue.startsWith("'")) {
                    paramValue = paramValue.substring(1);
                }
                if (paramValue.endsWith("\"") || paramValue.endsWith("'")) {
                    paramValue = paramValue.substring(0, paramValue.length() - 1);
                }

                if (paramName.trim().equalsIgnoreCase("language")) {
                    xcal.write(" xml:lang=\"" + StringEscapeUtils.escapeXml(paramValue) + "\"");
                } else {
                    xcal.write(" " + paramName.trim().toLowerCase() + "=\"" + StringEscapeUtils.escapeXml(paramValue) + "\"");
                }
            }

            xcal.write(">" + StringEscapeUtils.escapeXml(iValue.trim()) + "</" + StringEscapeUtils.escapeXml(iName.trim().toLowerCase()) + ">");
        }
    }
}
