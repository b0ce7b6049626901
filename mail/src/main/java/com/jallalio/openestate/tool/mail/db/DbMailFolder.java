package com.jallalio.openestate.tool.mail.db;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import javax.swing.Icon;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A folder of an e-mail account. Each account has one root folder (parentFolderId 0), that holds
 * the folders a user sees.
 */
public class DbMailFolder implements Serializable, Comparable<DbMailFolder> {

    private static final I18n I18N = I18nFactory.getI18n(DbMailFolder.class);

    /**
     * Folders with a special meaning for the program.
     */
    public static enum SpecialType {
        /**
         * Names are lowercase fragments. The order of the constants decides which type wins when
         * several match, and also the sort order of special folders.
         */
        INBOX(I18n.marktr("inbox"), "mail_inbox.png", "inbox", "posteingang"),
        OUTBOX(I18n.marktr("outbox"), "mail_outbox.png", "sent", "outbox", "gesendet", "postausgang"),
        DRAFTS(I18n.marktr("drafts"), "mail_drafts.png", "draft", "entw"),
        TEMPLATES(I18n.marktr("templates"), "mail_templates.png", "template", "vorlage");

        private final String i18nKey;
        private final String icon;
        private final String[] names;

        SpecialType(String i18nKey, String icon, String... names) {
            this.i18nKey = i18nKey;
            this.icon = icon;
            this.names = names;
        }

        public String getTranslation() {
            return I18N.tr(i18nKey);
        }

        public Icon getSmallIcon() {
            return ImmoToolEnvironment.getResourceIcon(icon, 16);
        }

        /**
         * Guess the special type from the name of a folder on a mail server.
         *
         * @param name folder name
         * @return special type or null, if the name tells none
         */
        public static SpecialType guessFromFolderName(String name) {
            // A null name becomes "" and matches nothing. The English locale keeps lowercasing
            // independent of the default locale.
            final String n = StringUtils.trimToEmpty(name).toLowerCase(Locale.ENGLISH);
            for (SpecialType type : values()) {
                for (String part : type.names) {
                    // Matching is by substring and the first hit wins. For example, "INBOX.Sent"
                    // gives INBOX before OUTBOX, and "Entwürfe" gives DRAFTS via "entw".
                    if (n.contains(part)) {
                        return type;
                    }
                }
            }
            return null;
        }
    }

    public long id = 0;
    public long accountId = 0;
    public long parentFolderId = 0;
    public String name = null;
    public SpecialType specialType = null;
    public boolean holdsFolders = true;
    public boolean holdsMessages = true;
    public boolean isAutoRetrieval = false;
    public DbMailFolder parentFolder = null;
    public List<DbMailFolder> subFolders = null;

    @Override
    public int compareTo(DbMailFolder other) {
        // Special folders sort before plain ones, in enum order. Then comes the name ignoring
        // case, then the id.
        if (specialType != null || other.specialType != null) {
            if (specialType == null) return 1;
            if (other.specialType == null) return -1;
            if (specialType != other.specialType) return specialType.compareTo(other.specialType);
        }
        final int result = StringUtils.compareIgnoreCase(name, other.name);
        return (result != 0) ? result : Long.compare(id, other.id);
    }

    /**
     * Create a folder below this one. It is not added to the sub folders.
     *
     * @param folderName name of the new folder
     * @return new folder, not saved yet
     */
    public DbMailFolder createSubFolder(String folderName) {
        final DbMailFolder folder = new DbMailFolder();
        folder.accountId = accountId;
        // Copies this folder's id, so a child of a folder that isn't saved yet gets parentFolderId
        // 0, like a root.
        folder.parentFolderId = id;
        folder.parentFolder = this;
        folder.name = folderName;
        return folder;
    }

    /**
     * Get all folders below this one, at any depth.
     *
     * @return sub folders
     */
    public List<DbMailFolder> getAllSubFolders() {
        // Depth first: each child is followed by all of its descendants before the next child.
        final List<DbMailFolder> result = new ArrayList<>();
        if (subFolders != null) {
            for (DbMailFolder folder : subFolders) {
                result.add(folder);
                result.addAll(folder.getAllSubFolders());
            }
        }
        return result;
    }

    /**
     * Get the parent folders, the top one first.
     *
     * @return parent folders
     */
    public List<DbMailFolder> getParents() {
        final List<DbMailFolder> result = new ArrayList<>();
        // Follows the parentFolder links, not the ids. A folder without a linked parent gets an
        // empty list.
        for (DbMailFolder f = parentFolder; f != null; f = f.parentFolder) {
            result.add(f);
        }
        Collections.reverse(result);
        return result;
    }

    /**
     * Get the names from below the account root down to this folder.
     *
     * @return folder path
     */
    public String[] getPath() {
        final List<String> path = new ArrayList<>();
        // Stops at the root (parentFolderId 0) or at a missing parent link, so the root name is
        // never included. For example, root > "Inbox" > "Work" gives ["Inbox", "Work"].
        for (DbMailFolder f = this; f != null && f.parentFolderId > 0; f = f.parentFolder) {
            path.add(0, f.name);
        }
        return path.toArray(new String[0]);
    }

    public DbMailFolder getSubFolder(String folderName) {
        if (subFolders != null) {
            for (DbMailFolder folder : subFolders) {
                // Checks direct children only, case-sensitive. The first match wins.
                if (StringUtils.equals(folder.name, folderName)) {
                    return folder;
                }
            }
        }
        return null;
    }

    public boolean hasSubFolder(String folderName) {
        return getSubFolder(folderName) != null;
    }

    /**
     * Find a folder by its id in this folder and below.
     *
     * @param folderId id of the folder
     * @return folder or null, if it is not found
     */
    public DbMailFolder lookupFolder(long folderId) {
        // This folder is checked first, then all descendants in depth-first order.
        if (id == folderId) {
            return this;
        }
        for (DbMailFolder folder : getAllSubFolders()) {
            if (folder.id == folderId) {
                return folder;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // May be null for a folder without a name.
        return name;
    }
}
