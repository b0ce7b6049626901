/*
 * Shows and edits the files of an estate, holding every database change until the estate is saved.
 * The list mixes stored files (DbFile), read in doLoadInBackground, with local files the user
 * picked. Added files wait in addedFiles and removed stored files in removedFileIds. saveFinished
 * deletes the removed files, then stores each added file after the remaining ones. It detects each
 * file's MIME type and scales pictures larger than the agency's maximum into a temporary JPEG.
 * load resets all pending state for the next estate.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.gui.ImageFileChooser;

import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the estate view with the pictures and other files of an estate. Added files are stored,
 * and removed files deleted, after the estate was saved.
 */
public class AgencyEstateViewMediaPanel extends AgencyEstateViewPanel.AbstractTab {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateViewMediaPanel.class);

    private final DefaultListModel<Object> filesModel = new DefaultListModel<>();
    private final JList<Object> filesList = new JList<>(filesModel);
    /**
     * Local files added since load that are not stored yet; they are the File entries of the list.
     */
    private final List<File> addedFiles = new ArrayList<>();
    /**
     * Ids of stored files the user removed; they are deleted only in saveFinished.
     */
    private final List<Long> removedFileIds = new ArrayList<>();
    /**
     * Id of the loaded estate; 0 or less means no files are queried.
     */
    private long estateId = 0;

    public AgencyEstateViewMediaPanel() {
        super();
        build();
    }

    private void build() {
        filesList.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                final Object text = (value instanceof DbFile) ? ((DbFile) value).name
                        : (value instanceof File) ? ((File) value).getName() + " (" + I18N.tr("new") + ")" : value;
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
        final JButton addButton = new JButton(StringUtils.capitalize(I18N.tr("add")));
        addButton.addActionListener(e -> doAdd());
        final JButton removeButton = new JButton(StringUtils.capitalize(I18N.tr("remove")));
        removeButton.addActionListener(e -> removeFiles(filesList.getSelectedValuesList()));
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(addButton);
        buttons.add(removeButton);
        setLayout(new BorderLayout(5, 5));
        setBorder(Paddings.DIALOG);
        add(new JScrollPane(filesList), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    private void doAdd() {
        final ImageFileChooser chooser = new ImageFileChooser();
        chooser.setImageReadingFilter();
        // Several files can be picked at once, from a chooser limited to readable image formats,
        // and each chosen file goes through addFile.
        chooser.setMultiSelectionEnabled(true);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            for (File file : chooser.getSelectedFiles()) {
                addFile(file);
            }
        }
    }

    /**
     * Add a file to the estate; it is stored, when the estate is saved.
     *
     * @param file the file
     */
    public void addFile(File file) {
        // Null, missing and non-regular files such as directories are ignored without a message.
        if (file != null && file.isFile()) {
            addedFiles.add(file);
            filesModel.addElement(file);
        }
    }

    /**
     * Remove files from the estate; stored files are deleted, when the estate is saved.
     *
     * @param files files of the list ({@link DbFile} or added {@link File})
     */
    public void removeFiles(List<Object> files) {
        for (Object file : files) {
            if (file instanceof DbFile) {
                // A stored file is only marked for deletion, while an added file is dropped from
                // the pending list and never stored.
                removedFileIds.add(((DbFile) file).id);
            } else {
                addedFiles.remove(file);
            }
            filesModel.removeElement(file);
        }
    }

    /**
     * Get the files shown in the list.
     *
     * @return stored files ({@link DbFile}) and added files ({@link File})
     */
    public List<Object> getFiles() {
        final List<Object> files = new ArrayList<>();
        // The entries are copied into a new list, so changes to the returned list do not touch the
        // panel.
        for (int i = 0; i < filesModel.size(); i++) {
            files.add(filesModel.get(i));
        }
        return files;
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("files"));
    }

    @Override
    public boolean isLoadedInBackground() {
        return true;
    }

    @Override
    public void doLoadInBackground(Connection connection) throws Exception {
        // For an estate without a positive id nothing is queried, and the list is only cleared.
        final DbFile[] files = (estateId > 0)
                ? AgencyPlugin.getDbAgencyExtension().getFilesHandler().getFiles(connection, estateId, null, null)
                : new DbFile[0];
        SwingUtilities.invokeLater(() -> {
            filesModel.clear();
            for (DbFile file : files) {
                filesModel.addElement(file);
            }
        });
    }

    @Override
    public void load(DbAgencyObject obj) {
        estateId = obj.id;
        addedFiles.clear();
        removedFileIds.clear();
        filesModel.clear();
    }

    @Override
    public void save(DbAgencyObject obj) {
    }

    @Override
    public void saveFinished(Connection connection, ImmoToolProject project, DbAgencyObject mo)
            throws SQLException, IOException {
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        final DbFilesHandler handler = ext.getFilesHandler();
        if (!removedFileIds.isEmpty()) {
            // The boxed ids are copied into a long array for a single removeFiles call, which is
            // made only when something was removed.
            final long[] ids = new long[removedFileIds.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = removedFileIds.get(i);
            }
            handler.removeFiles(connection, ids);
        }
        final Map<Long, String> languages = ext.getLanguagesHandler().getLanguageMap(connection);
        // The count is taken after the removal, so new files are numbered after the files still
        // stored.
        int position = handler.getFiles(connection, mo.id, null, null).length;
        for (File content : addedFiles) {
            final DbFile file = new DbFile();
            file.objectId = mo.id;
            file.name = content.getName();
            file.position = position++;
            file.published = true;
            // The MIME type is guessed from the file name, and unknown extensions fall back to
            // application/octet-stream.
            file.mimeType = StringUtils.defaultIfBlank(
                    URLConnection.guessContentTypeFromName(content.getName()), "application/octet-stream");
            // Only image MIME types are decoded. ImageIO.read returns null for a format without a
            // reader, and such a file is stored without image type or size.
            final BufferedImage image = (file.mimeType.startsWith("image/")) ? ImageIO.read(content) : null;
            File stored = content;
            if (image != null) {
                file.type = EstateAttachmentType.IMAGE;
                file.imageWidth = image.getWidth();
                file.imageHeight = image.getHeight();
                // pictures larger than the agency's setting are scaled down
                final double scale = Math.min(1d, Math.min((double) AgencyPlugin.getImgMaxWidth() / image.getWidth(),
                        (double) AgencyPlugin.getImgMaxHeight() / image.getHeight()));
                // The scale is the smaller of the width and height ratios, capped at 1. A
                // 4000x3000 picture with a 1600x1200 limit gives min(0.4, 0.4) = 0.4 and becomes
                // 1600x1200. A picture within both limits keeps its size and its original file.
                if (scale < 1d) {
                    // Math.max keeps each side at least 1 pixel for very thin pictures.
                    file.imageWidth = Math.max(1, (int) Math.round(image.getWidth() * scale));
                    file.imageHeight = Math.max(1, (int) Math.round(image.getHeight() * scale));
                    // TYPE_INT_RGB has no alpha channel, so any transparency is lost in the scaled
                    // copy.
                    final BufferedImage scaled = new BufferedImage(file.imageWidth, file.imageHeight,
                            BufferedImage.TYPE_INT_RGB);
                    final java.awt.Graphics2D g = scaled.createGraphics();
                    g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
                            java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                    g.drawImage(image, 0, 0, file.imageWidth, file.imageHeight, null);
                    g.dispose();
                    // The scaled picture is written to a temporary JPEG file and the MIME type
                    // becomes image/jpeg. The stored name still keeps the original file name.
                    stored = File.createTempFile("estate-image-", ".jpg");
                    ImageIO.write(scaled, "jpg", stored);
                    file.mimeType = "image/jpeg";
                }
            }
            try {
                handler.saveFile(connection, file, stored, null, languages);
            } finally {
                // Only the temporary copy is deleted, never the user's own file; the finally block
                // does this even when saving fails.
                if (stored != content) {
                    org.apache.commons.io.FileUtils.deleteQuietly(stored);
                }
            }
        }
        // The pending lists are emptied so a later save does not repeat the same additions and
        // deletions.
        addedFiles.clear();
        removedFileIds.clear();
    }
}
