// Replacement for org.openestate.is24.restapi.utils.ExportPool, written from the callers in this project.
package org.openestate.is24.restapi.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.xml.bind.JAXBException;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.Attachment;
import org.openestate.is24.restapi.xml.common.RealtorContactDetails;
import org.openestate.is24.restapi.xml.realestates.RealEstate;

/**
 * A folder holding what an export sends: contacts, real estates with their attachments and the
 * external IDs of real estates to remove.
 * <p>
 * Layout: {@code contacts/<id>.xml}, {@code objects/<id>/realestate.xml},
 * {@code objects/<id>/attachments/<n>.xml} (with the attached file as {@code <n>.<ext>}) and
 * {@code settings.properties} (objects to remove).
 */
public class ExportPool {

    private static final String SETTINGS = "settings.properties";
    private static final String REMOVE = "remove.";
    private final File baseDir;
    private final Properties settings = new Properties();

    public ExportPool(File baseDir) {
        this.baseDir = baseDir;
    }

    public File getBaseDir() {
        return baseDir;
    }

    public void readSettings() throws IOException {
        settings.clear();
        File file = new File(baseDir, SETTINGS);
        if (!file.isFile()) return;
        try (InputStream input = FileUtils.openInputStream(file)) {
            settings.load(input);
        }
    }

    public void writeSettings() throws IOException {
        try (OutputStream output = FileUtils.openOutputStream(new File(baseDir, SETTINGS))) {
            settings.store(output, "IS24 export pool");
        }
    }

    public void putContact(RealtorContactDetails contact, String pooledContactId) throws IOException {
        write(contact, new File(baseDir, "contacts/" + pooledContactId + ".xml"));
    }

    public void putObject(RealEstate object, String pooledObjectId) throws IOException {
        write(object, new File(objectDir(pooledObjectId), "realestate.xml"));
    }

    public void putObjectAttachedFile(String pooledObjectId, Attachment attachment, File file) throws IOException {
        File xml = nextAttachment(pooledObjectId);
        String ext = FilenameUtils.getExtension(file.getName());
        FileUtils.copyFile(file, new File(xml.getParentFile(), FilenameUtils.getBaseName(xml.getName()) + (ext.isEmpty() ? "" : "." + ext)));
        write(attachment, xml);
    }

    public void putObjectAttachedLink(String pooledObjectId, Attachment link) throws IOException {
        write(link, nextAttachment(pooledObjectId));
    }

    public void putObjectForRemoval(String objectExternalId) {
        settings.setProperty(REMOVE + settings.size(), objectExternalId);
    }

    public List<String> getContactIds() {
        return ids(new File(baseDir, "contacts"), ".xml");
    }

    public RealtorContactDetails getContact(String pooledContactId) throws IOException {
        return read(new File(baseDir, "contacts/" + pooledContactId + ".xml"), RealtorContactDetails.class);
    }

    public List<String> getObjectIds() {
        return ids(new File(baseDir, "objects"), "");
    }

    public RealEstate getObject(String pooledObjectId) throws IOException {
        return read(new File(objectDir(pooledObjectId), "realestate.xml"), RealEstate.class);
    }

    /**
     * @param pooledObjectId ID of the object in the pool
     * @return attachments of the object in the order they were put, each with its file (null for links)
     * @throws IOException if an attachment can't be read
     */
    public Map<Attachment, File> getObjectAttachments(String pooledObjectId) throws IOException {
        File dir = new File(objectDir(pooledObjectId), "attachments");
        Map<Attachment, File> ret = new LinkedHashMap<>();
        List<String> names = ids(dir, ".xml");
        names.sort((a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b)));
        for (String name : names) {
            File file = null;
            for (File f : dir.listFiles()) {
                if (FilenameUtils.getBaseName(f.getName()).equals(name) && !f.getName().endsWith(".xml")) file = f;
            }
            ret.put(read(new File(dir, name + ".xml"), Attachment.class), file);
        }
        return ret;
    }

    public List<String> getObjectIdsForRemoval() {
        List<String> ret = new ArrayList<>();
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(REMOVE)) ret.add(settings.getProperty(key));
        }
        return ret;
    }

    private File objectDir(String pooledObjectId) {
        return new File(baseDir, "objects/" + pooledObjectId);
    }

    private File nextAttachment(String pooledObjectId) {
        File dir = new File(objectDir(pooledObjectId), "attachments");
        return new File(dir, ids(dir, ".xml").size() + ".xml");
    }

    private static List<String> ids(File dir, String suffix) {
        List<String> ret = new ArrayList<>();
        String[] names = dir.list();
        if (names == null) return ret;
        Arrays.sort(names);
        for (String name : names) {
            if (suffix.isEmpty() ? new File(dir, name).isDirectory() : name.endsWith(suffix)) {
                ret.add(StringUtils.removeEnd(name, suffix));
            }
        }
        return ret;
    }

    private static void write(Object obj, File file) throws IOException {
        try (OutputStream output = FileUtils.openOutputStream(file)) {
            XmlUtils.writeXml(obj, "UTF-8", true, output);
        } catch (JAXBException ex) {
            throw new IOException("Can't write " + file.getName() + "!", ex);
        }
    }

    private static <T> T read(File file, Class<T> type) throws IOException {
        try (InputStream input = FileUtils.openInputStream(file)) {
            return XmlUtils.readXml(input, type);
        } catch (JAXBException ex) {
            throw new IOException("Can't read " + file.getName() + "!", ex);
        }
    }
}
