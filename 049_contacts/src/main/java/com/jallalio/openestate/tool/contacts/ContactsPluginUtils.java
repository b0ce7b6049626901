/*
 * Opens XML:DB collections below the contacts plugin's base path and renders contact rows as HTML
 * text on Swing labels for lists. The one-argument opener takes the database from the running
 * application and delegates to the two-argument form. The renderer helper configures a label
 * supplied by the caller, while the deprecated variant builds a new label on every call and passes
 * it to the helper.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;

import org.apache.commons.lang.StringEscapeUtils;
import org.xmldb.api.base.Collection;

public class ContactsPluginUtils {

    /**
     * Takes the database from the application instance, so the application must already be
     * running.
     */
    public static Collection openPluginCollection(final String path) throws ImmoToolDbException {
        return openPluginCollection(ImmoToolApp.getApplication().getDatabase(), path);
    }

    public static Collection openPluginCollection(
            final ImmoToolDb database, final String path) throws ImmoToolDbException {
        // No separator is inserted, so the path "/x" yields "ImmoTool/OpenEstate-Contacts/x".
        final String collectionPath = "ImmoTool/OpenEstate-Contacts" + path;
        return database.openCollection(collectionPath);
    }

    @Deprecated
    public static Component getListCellRendererComponent(
            final JList list, final ContactsEntry.Row value, final int index,
            final boolean isSelected, final boolean cellHasFocus) {

        // create label
        final JLabel label = new JLabel();

        // configure label
        prepareListCellRenderer(label, list, value, index, isSelected, cellHasFocus);

        // return result
        return label;
    }

    /**
     * Unselected rows alternate colors by index: index 2 gets white and index 3 gets the table
     * highlight color. Selected rows take the list's selection colors. The label is made opaque so
     * its background is painted.
     */
    public static void prepareListCellRenderer(JLabel label,
            final JList list, final ContactsEntry.Row value, final int index,
            final boolean isSelected, final boolean cellHasFocus) {

        // prepare label for rendering
        label.setOpaque(true);

        // set colors
        label.setBackground(isSelected
                ? list.getSelectionBackground()
                : index % 2 == 0
                ? Color.WHITE
                : ImmoToolUtils.TABLE_HIGHLIGHT_COLOR);
        // Unselected text is always black, whatever the list's own foreground is.
        label.setForeground(isSelected
                ? list.getSelectionForeground()
                : Color.BLACK);

        // A null row shows a bracketed, localized prompt to select a contact.
        if (value == null) {
            // empty value
            label.setText("<html><div style=\"margin:3px;\">[ " + ImmoToolUtils.getResourceMap(ContactsPluginUtils.class).getString("label.selectContact") + " ]</div></html>");
        } else {
            // value for output            
            final StringBuilder sb = new StringBuilder();
            // Person and company are trimmed first, so a null or blank value is skipped together
            // with its line break.
            String person = value.writePerson();
            if (person != null) {
                person = person.trim();
            }
            String company = value.company;
            if (company != null) {
                company = company.trim();
            }

            sb.append("<html>");
            sb.append("<div style=\"margin:3px;\">");
            // The id is always shown in bold, even when person and company are both empty.
            sb.append("<b>#").append(value.id).append("</b>").append(" | ");
            sb.append(person != null && person.length() > 0 ? StringEscapeUtils.escapeHtml(person) + "<br>" : "");
            sb.append(company != null && company.length() > 0 ? StringEscapeUtils.escapeHtml(company) + "<br>" : "");
            // The address line is always added, even when its parts are empty. It is HTML-escaped
            // like the other fields, so characters such as "<" appear as text instead of being
            // read as markup.
            sb.append("<font size=\"-1\"><i>").append(StringEscapeUtils.escapeHtml(value.writeAdressLine1() + ", " + value.writeAdressLine2WithCountry())).append("</i></font>");
            sb.append("</div>");
            sb.append("</html>");

            // update label according to value
            label.setText(sb.toString());
        }
    }
}
