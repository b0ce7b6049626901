package com.jallalio.openestate.tool;

import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.XMLDBException;

/**
 * Rerpresents a specific snapshot of the OpenEstate-IMMOTOOL database
 * of a specific time.
 */
public class ImmoToolDbSnapshot {

    /**
     * Simple logger instance.
     */
    private final static Logger LOGGER = Logger.getLogger(ImmoToolDbSnapshot.class);

    /**
     * The name of a snapshot, that was made without a timestamp.
     */
    public final static String OLD = "ImmoTool_Old";

    /**
     * {@link Date} instance indicates the moment this snapshot was created.
     */
    private final Date stamp;

    /**
     * Public constructor creates a new snapshot.
     *
     * @param stamp the timestamp to use or <code>null</code> if a
     *              empty snapshot should be provided
     */
    public ImmoToolDbSnapshot(Date stamp) {
        // The stamp is copied on the way in and out, so callers cannot change it afterwards.
        this.stamp = (stamp != null ? (Date)stamp.clone() : null);
    }

    /**
     * Creates a full-copy of the app-collection.
     *
     * @throws ImmoToolDbException in case the copy failed
     */
    public void createSnapshot() throws ImmoToolDbException {
        createSnapshot(ImmoToolApp.getApplication().getDatabase());
    }

    /**
     * Creates a full-copy of the app-collection.
     *
     * @param database the database instance to use
     * @throws ImmoToolDbException in case the copy failed
     */
    public void createSnapshot(ImmoToolDb database) throws ImmoToolDbException {
        // The target collection name comes from the stamp, so one stamp always writes to the same
        // snapshot collection.
        String collectionUri = getCollection();
        Collection app = null;
        Collection backup = null;
        try {
            app = database.openAppCollection();
            backup = database.openCollection(collectionUri);
            if (backup == null) {
                // A missing snapshot collection is created. An existing one is filled over its old
                // content, and resources that are no longer in the app collection stay in it.
                backup = database.createCollection(collectionUri);
            }
            // copyCollection returns without copying anything when the app collection is null.
            ImmoToolDbUtils.copyCollection(app, backup, database);
        } catch (XMLDBException ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        } finally {
            ImmoToolDbUtils.close(app);
            ImmoToolDbUtils.close(backup);
        }
    }

    /**
     * Returns the collection-name of the backup.
     */
    public String getCollection() {
        // The name is the stamp in epoch milliseconds, e.g. a stamp of 5000 ms gives
        // "ImmoTool_5000". Without a stamp the name is "ImmoTool_Old".
        return (getStamp() != null ? "ImmoTool_" + getStamp().getTime() : OLD);
    }

    /**
     * Returns the moment this snapshot was created.
     */
    public Date getStamp() {
        return (stamp != null ? (Date)stamp.clone() : null);
    }

    /**
     * Returns all snapshots of the current app-collection as {@link ImmoToolDbSnapshot}-array.
     *
     * @throws ImmoToolDbException in case any exception occurred
     */
    public static ImmoToolDbSnapshot[] loadSnapshots() throws ImmoToolDbException {
        Collection collection = null;
        try {
            // The snapshots are sibling collections of the app collection, so they are listed from
            // the root collection.
            collection = ImmoToolApp.getApplication().getDatabase().openRootCollection();
            return loadSnapshots(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Returns all snapshots from the database as {@link ImmoToolDbSnapshot}-array.
     *
     * @param collection collection contains the snapshots
     */
    public static ImmoToolDbSnapshot[] loadSnapshots(Collection collection) throws ImmoToolDbException {
        try {
            // collect snapshots sorted by timestamp in descending order
            Map<Long, ImmoToolDbSnapshot> snapshots = new TreeMap<Long, ImmoToolDbSnapshot>(new Comparator() {
                public int compare(Object o1, Object o2) {
                    return ((Comparable)o1).compareTo(o2) * -1;
                }
            });

            String[] children = collection.listChildCollections();
            for (String child : children) {
                if (child != null && child.startsWith("ImmoTool_")) {
                    // Must come before parsing, because "ImmoTool_Old" also has the prefix but no
                    // numeric suffix. The match ignores case, so "ImmoTool_old" is treated the
                    // same way.
                    if (child.equalsIgnoreCase(OLD)) {
                        snapshots.put(0l, new ImmoToolDbSnapshot(null));
                    } else {
                        try {
                            // Takes the text after "ImmoTool_", e.g. "ImmoTool_5000" gives 5000. A
                            // non-numeric suffix throws, and that child is logged and skipped.
                            // Equal values after trimming replace each other in the map.
                            Long millis = Long.valueOf(child.substring("ImmoTool".length() + 1).trim());
                            Calendar stamp = Calendar.getInstance();
                            stamp.setTimeInMillis(millis);
                            snapshots.put(millis, new ImmoToolDbSnapshot(stamp.getTime()));
                        } catch (Exception ex) {
                            LOGGER.warn("invalid snapshot: " + child);
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        }
                    }
                }
            }

            // return sorted array
            return snapshots.values().toArray(new ImmoToolDbSnapshot[snapshots.size()]);
        } catch (Exception ex) {
            throw new ImmoToolDbException("Can't load snapshots: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Removes this snapshot from the current database.
     *
     * @return a flag indicates whether a snapshot was removed
     * @throws ImmoToolDbException in case the collection could not be removed
     */
    public boolean removeSnapshot() throws ImmoToolDbException {
        return removeSnapshot(ImmoToolApp.getApplication().getDatabase());
    }

    /**
     * Removes this snapshot from the current database.
     *
     * @param database the database instance to use
     * @return a flag indicates whether a snapshot was removed
     * @throws ImmoToolDbException in case the collection could not be removed
     */
    public boolean removeSnapshot(ImmoToolDb database) throws ImmoToolDbException {
        // The collection is opened only to test that it exists. It is closed again before removal,
        // and a missing collection gives false instead of an error.
        Collection backup = database.openCollection(getCollection());
        if (backup == null) {
            return false;
        } else {
            ImmoToolDbUtils.close(backup);
            backup = null;
            database.removeCollection(getCollection());
            return true;
        }
    }

    /**
     * Replaces the current app-collection with the content from this snapshot.
     *
     * @throws ImmoToolDbException in case the restore failed
     */
    public void restoreSnapshot() throws ImmoToolDbException {
        restoreSnapshot(ImmoToolApp.getApplication().getDatabase());
    }


    /**
     * Replaces the current app-collection with the content from this snapshot.
     *
     * @param database the database instance to use
     * @throws ImmoToolDbException in case the restore failed
     */
    public void restoreSnapshot(ImmoToolDb database) throws ImmoToolDbException {
        // A missing snapshot collection is reported as an error.
        String collectionUri = getCollection();
        Collection backup = null;
        Collection app = null;
        try {
            backup = database.openCollection(collectionUri);
            if (backup == null) {
                throw new ImmoToolDbException("Can't find snapshot: " + collectionUri);
            }
            app = database.openAppCollection();
            // An existing app collection is removed and created anew, so only the resources of
            // the snapshot remain.
            if (app != null) {
                ImmoToolDbUtils.close(app);
                app = null;
                database.removeCollection("ImmoTool");
            }
            app = database.createCollection("ImmoTool");
            ImmoToolDbUtils.copyCollection(backup, app, database);
        } catch (XMLDBException ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        } finally {
            ImmoToolDbUtils.close(backup);
            ImmoToolDbUtils.close(app);
        }
    }

    /**
     * Lets the user select one of the available {@link ImmoToolDbSnapshot}-instances
     * of the current app-collection.
     *
     * @param parent parent component for the displayed dialog
     * @param title title-text of the shown dialog
     * @return the selected {@link ImmoToolDbSnapshot}-instance or
     *         <code>null</code> if no snapshot was selected
     * @throws ImmoToolDbException in case any exception occurred
     */
    public static ImmoToolDbSnapshot selectSnapshot(Component parent, String title) throws ImmoToolDbException {
        return selectSnapshot(parent, loadSnapshots(), title);
    }

    /**
     * Lets the user select one of the provided {@link ImmoToolDbSnapshot}-instances.
     *
     * @param parent parent component for the displayed dialog
     * @param snapshots an array containing the
     *                  {@link ImmoToolDbSnapshot}-instances to select
     * @param title title-text of the shown dialog
     * @return the selected {@link ImmoToolDbSnapshot}-instance or
     *         <code>null</code> if no snapshot was selected
     * @throws ImmoToolDbException in case any exception occurred
     */
    public static ImmoToolDbSnapshot selectSnapshot(Component parent, ImmoToolDbSnapshot[] snapshots, String title) throws ImmoToolDbException {
        // An empty list is reported as an error instead of showing an empty choice dialog.
        if (snapshots == null || snapshots.length == 0) {
            throw new ImmoToolDbException(ImmoToolUtils.getResourceMap(ImmoToolDbSnapshot.class).getString("error.noSnapshotsFound"));
        }
        // The dialog lists the array elements by their toString and returns null on cancel. The
        // cast holds because only elements of the array can be returned.
        return (ImmoToolDbSnapshot)JOptionPane.showInputDialog(
                parent, title,
                ImmoToolUtils.getResourceMap(ImmoToolDbSnapshot.class).getString("title.selectSnapshot"),
                JOptionPane.QUESTION_MESSAGE, null, snapshots, null);
    }

    /**
     * Returns some descriptive text of this
     * {@link ImmoToolDbSnapshot}-instance.
     */
    @Override
    public String toString() {
        // A snapshot without a stamp is the "ImmoTool_Old" one, so it gets the fixed label instead
        // of a date.
        if (getStamp() == null) {
            // temp snapshot
            return ImmoToolUtils.getResourceMap(ImmoToolDbSnapshot.class).getString("label.tempSnapshot");
        } else {
            // real snapshot
            String format = ImmoToolUtils.getResourceMap(ImmoToolDbSnapshot.class).getString("format.snapshot");
            // Without a configured pattern, the locale default is used: short date, medium time.
            if (format == null) {
                return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(getStamp());
            } else {
                return new SimpleDateFormat(format).format(getStamp());
            }
        }
    }
}
