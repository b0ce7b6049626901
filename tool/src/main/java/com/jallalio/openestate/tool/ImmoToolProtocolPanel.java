/*
 * Shows the application's log files in a read-only syntax text area and lets the user copy the
 * shown text to the clipboard or write it to a file. The constructor builds the widgets, injects
 * resources, binds the combo box to doSelectProtocol and then calls loadProtocols. loadProtocols
 * scans the log directory, rebuilds the combo box model, selects an entry and reads that file into
 * the text area through loadFile. Refresh, from the button or from refreshTab, repeats the scan
 * and keeps the previous choice when a file of the same name is still present. The save button
 * opens a popup whose items act on the text currently in the area. The static lastSaveLocation is
 * shared by all instances, so each file save starts in the folder used last.
 */
package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.utils.ClipboardTextWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.TreeMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextArea;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXTitledSeparator;

/**
 * User interface form, to watch operation protocols, or save them.
 *
 */
public class ImmoToolProtocolPanel extends ImmoToolTabPanel {

    private static final Logger LOGGER = Logger.getLogger(ImmoToolProtocolPanel.class);

    /**
     * Parent folder of the last file picked in the save dialog, shared by every panel instance;
     * null until the first approved save.
     */
    private static File lastSaveLocation = null;
    private ResourceMap resourceMap;

    private JButton closeButton;
    private JButton helpButton;
    private JXTitledSeparator protocolLabel;
    private JScrollPane protocolScroller;
    private RTextArea protocolTextArea;
    private JButton refreshButton;
    private JButton saveButton;
    private JPopupMenu saveMenu;
    private JMenuItem saveToClipboardItem;
    private JMenuItem saveToFileItem;
    private JComboBox selectProtocolBox;
    private JLabel selectProtocolLabel;
    private JXTitledSeparator titleLabel;

    /**
     * Creates new form
     */
    public ImmoToolProtocolPanel() {
        build();
    }

    private void build() {
        resourceMap = ImmoToolUtils.getResourceMap(ImmoToolProtocolPanel.class);

        // Both widgets must exist before initComponents, because the generated code only assigns
        // these fields to themselves and then calls setName on them; without this, that call would
        // hit null.
        protocolTextArea = new RSyntaxTextArea();
        protocolScroller = new RTextScrollPane(protocolTextArea);

        initComponents();
        // Runs after initComponents because resources are applied by component name, so the named
        // components must already exist.
        resourceMap.injectComponents(this);

        protocolTextArea.setTabSize(4);
        protocolTextArea.setEditable(false);

        // add listeners, builders, etc.
        selectProtocolBox.setAction(ImmoToolUtils.getAction(
                ImmoToolProtocolPanel.this, "doSelectProtocol"));
        // The model is still empty here; no selection means loadProtocols finds no previous item
        // and falls back to system.log.
        selectProtocolBox.setSelectedIndex(-1);

        loadProtocols();
    }

    @Action
    public void doClose() {
        // The panel is identified by its tab title, which comes from the class resource map, so
        // every instance has the same title.
        ImmoToolUtils.removePanel(this.getTabTitle());
    }

    @Action
    public void doHelp() {
        ImmoToolUtils.showHelpDialog("app.protocols");
    }

    @Action
    public void doRefresh() {
        this.loadProtocols();
    }

    @Action
    public void doSave() {
        // The y offset equal to the button height places the popup directly under the button's
        // lower edge.
        saveMenu.show(saveButton, 0, saveButton.getSize().height);
    }

    @Action
    public void doSaveToClipboard() {
        // Copies what the area shows now; the file is not read again from disk.
        ClipboardTextWriter.writeToClipboard(protocolTextArea.getText());
        ImmoToolUtils.showMessageInfoDialog(
                resourceMap.getString("message.protocolSavedToClipboard"),
                resourceMap.getString("message.saveProtocol"));

    }

    @Action
    public void doSaveToFile() {
        // build file chooser
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(resourceMap.getString("message.saveProtocol"));
        // The default name carries the current time in milliseconds, e.g. protocol-123456789.log,
        // so repeated saves suggest different names.
        String protocolName = "protocol-" + System.currentTimeMillis() + ".log";
        if (lastSaveLocation != null) {
            // Offers the name inside the remembered folder; otherwise the name is bare and the
            // chooser's default folder applies.
            fileChooser.setSelectedFile(new File(lastSaveLocation.getAbsolutePath()
                    + File.separator + protocolName));
        } else {
            fileChooser.setSelectedFile(new File(protocolName));
        }

        // display file chooser and get result
        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            // Cancel, close or a dialog error all leave without writing anything.
            return;
        }

        FileWriter writer = null;
        try {
            // get selected file
            File protocolFile = fileChooser.getSelectedFile();
            // Stored before writing, so the folder is remembered even if the write then fails.
            setLastSaveLocation(protocolFile.getParentFile());

            // save protocol
            writer = new FileWriter(protocolFile);
            writer.write(protocolTextArea.getText());
            writer.flush();

            ImmoToolUtils.showMessageInfoDialog(
                    resourceMap.getString("message.protocolSavedToFile", protocolFile.getAbsolutePath()),
                    resourceMap.getString("message.saveProtocol"));

        } catch (Exception e) {
            LOGGER.error("cant save protocol!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            // Any failure, from opening to writing, ends here with a log entry and an error
            // dialog; no success message is shown.
            ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSaveProtocol"), e);

        } finally {
            // The writer is closed in every case; a failing close is only logged, after the
            // success dialog may already have appeared.
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {
                LOGGER.warn("cant close file!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
    }

    @Action
    public void doSelectProtocol() {
        try {
            int logItemIndex = selectProtocolBox.getSelectedIndex();
            // -1 means nothing is selected, as after the reset in build() or with an empty model.
            if (logItemIndex < 0) {
                return;
            }

            // The model holds only LogFileItem entries, built by loadProtocols, so this cast
            // matches.
            LogFileItem logFileItem = (LogFileItem) selectProtocolBox.getSelectedItem();
            loadFile(logFileItem.getFile());

        } catch (FileNotFoundException e) {
            LOGGER.error("cant open protocol!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantOpenProtocol"), e);

        } catch (IOException e) {
            LOGGER.error("cant read protocol!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantReadProtocol"), e);
        }
    }

    /**
     * Static so the title can be read without an instance; the value comes from the class resource
     * map.
     */
    public static String getInstanceTabTitle() {
        return ImmoToolUtils.getResourceMap(ImmoToolProtocolPanel.class).getString("tabTitle");
    }

    @Override
    public String getTabInfo() {
        return resourceMap.getString("tabInfo");
    }

    @Override
    public String getTabTitle() {
        return ImmoToolProtocolPanel.getInstanceTabTitle();
    }

    /**
     * Clears the area, then appends the file in chunks of up to 1024 characters until read returns
     * -1 at end of file. Exceptions raised inside are logged here and not passed on, so the area
     * keeps whatever was appended so far; the reader is closed in finally.
     */
    private void loadFile(File logFile) throws FileNotFoundException, IOException {
        protocolTextArea.setText("");
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(logFile);
            int readed = 0;
            char[] buffer = new char[1024];
            do {
                readed = fileReader.read(buffer, 0, buffer.length);
                if (readed <= 0) {
                    break;
                }

                StringBuilder builder = new StringBuilder();
                builder.append(buffer, 0, readed);
                protocolTextArea.append(builder.toString());

            } while (readed > 0);

        } catch (Exception e) {
            LOGGER.error(e.getLocalizedMessage(), e);

        } finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Exception e) {
                LOGGER.warn("cant close file!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
    }

    private void loadProtocols() {
        // The ".log" filters use the lower-cased name, so matching ignores case.
        File directory = ImmoToolEnvironment.getLogDir();

        // Keyed by file name, so the combo box lists files in String order of their names.
        TreeMap<String, LogFileItem> logs = new TreeMap<String, LogFileItem>();
        for (File file : directory.listFiles()) {
            // Matches names ending in ".log" or containing ".log.", e.g. "system.log" and
            // "system.log.1", but not "notes.txt".
            if (file.getName().toLowerCase().endsWith(".log")
                    || file.getName().toLowerCase().contains(".log.")) {
                logs.put(file.getName(), new LogFileItem(file));
            }
        }

        // update combo-box
        Object previousItem = selectProtocolBox.getSelectedItem();
        // selectedIndex stays -1 when the old choice is gone; systemLogIndex stays 0, the first
        // entry, when no system.log exists.
        int selectedIndex = -1;
        int systemLogIndex = 0;
        DefaultComboBoxModel cbModel = new DefaultComboBoxModel();
        for (LogFileItem log : logs.values()) {
            if (log.getFile().getName().toLowerCase().equals("system.log")) {
                // The size before addElement is the index this entry gets: for a.log, system.log
                // and z.log, system.log gets index 1.
                systemLogIndex = cbModel.getSize();
            }
            // Compared by file name, because every scan creates new LogFileItem objects, and that
            // class does not override equals.
            if (previousItem != null && log.toString().equals(previousItem.toString())) {
                selectedIndex = cbModel.getSize();
            }
            cbModel.addElement(log);
        }
        selectProtocolBox.setModel(cbModel);
        // Skipped for an empty model, where setSelectedIndex(0) would throw
        // IllegalArgumentException.
        if (cbModel.getSize() > 0) {
            selectProtocolBox.setSelectedIndex(selectedIndex < 0 ? systemLogIndex : selectedIndex);
        }

        // load system protocol by default
        try {
            // Null when no log file was found; the area then keeps its previous text.
            LogFileItem logFileItem = (LogFileItem) selectProtocolBox.getSelectedItem();
            if (logFileItem != null) {
                loadFile(logFileItem.getFile());
            }

        } catch (Exception e) {
            LOGGER.error("could not load protocol!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);

            // A load failure is shown in the text area itself, with message and stack trace,
            // instead of in a dialog.
            protocolTextArea.setText("could not load protocol!"
                    + SystemUtils.LINE_SEPARATOR + e.getLocalizedMessage()
                    + SystemUtils.LINE_SEPARATOR + ImmoToolUtils.writeException(e));
        }
    }

    @Override
    public void refreshTab() {
        this.doRefresh();
    }

    /**
     * Synchronized on the class because the field is static and shared by all instances.
     */
    private synchronized static void setLastSaveLocation(File location) {
        lastSaveLocation = location;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        saveMenu = new JPopupMenu();
        saveToFileItem = new JMenuItem();
        saveToClipboardItem = new JMenuItem();
        titleLabel = ImmoToolUtils.createHead1Separator("");
        refreshButton = new JButton();
        saveButton = new JButton();
        helpButton = new JButton();
        closeButton = new JButton();
        selectProtocolLabel = new JLabel();
        selectProtocolBox = new JComboBox();
        protocolLabel = ImmoToolUtils.createHead1Separator("");
        // These self-assignments keep the instances created in build(); this is why build()
        // creates them first.
        protocolScroller = protocolScroller;
        protocolTextArea = protocolTextArea;

        saveMenu.setName("saveMenu"); // NOI18N

        // Actions are found by the names of this class's @Action methods and bound to this
        // instance.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance().getContext().getActionMap(ImmoToolProtocolPanel.class, this);
        saveToFileItem.setAction(actionMap.get("doSaveToFile")); // NOI18N
        saveToFileItem.setName("saveToFileItem"); // NOI18N
        saveMenu.add(saveToFileItem);

        saveToClipboardItem.setAction(actionMap.get("doSaveToClipboard")); // NOI18N
        saveToClipboardItem.setName("saveToClipboardItem"); // NOI18N
        saveMenu.add(saveToClipboardItem);

        setName("Form"); // NOI18N

        // This local resource map hides the field of the same name within this method only.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance().getContext().getResourceMap(ImmoToolProtocolPanel.class);
        titleLabel.setIcon(resourceMap.getIcon("titleLabel.icon")); // NOI18N
        titleLabel.setName("titleLabel"); // NOI18N
        titleLabel.setTitle(resourceMap.getString("titleLabel.title")); // NOI18N

        refreshButton.setAction(actionMap.get("doRefresh")); // NOI18N
        refreshButton.setName("refreshButton"); // NOI18N

        saveButton.setAction(actionMap.get("doSave")); // NOI18N
        saveButton.setName("saveButton"); // NOI18N

        helpButton.setAction(actionMap.get("doHelp")); // NOI18N
        helpButton.setName("helpButton"); // NOI18N

        closeButton.setAction(actionMap.get("doClose")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        selectProtocolLabel.setText(resourceMap.getString("selectProtocolLabel.text")); // NOI18N
        selectProtocolLabel.setName("selectProtocolLabel"); // NOI18N

        selectProtocolBox.setName("selectProtocolBox"); // NOI18N

        protocolLabel.setName("protocolLabel"); // NOI18N
        protocolLabel.setTitle(resourceMap.getString("protocolLabel.title")); // NOI18N

        protocolScroller.setName("protocolScroller"); // NOI18N

        // Columns and rows are only size hints; the group layout decides the real size.
        protocolTextArea.setColumns(20);
        protocolTextArea.setEditable(false);
        protocolTextArea.setRows(5);
        protocolTextArea.setName("protocolTextArea"); // NOI18N
        protocolScroller.setViewportView(protocolTextArea);

        // The scroller and the protocol separator span the full width; the title separator and the
        // combo box grow while the buttons keep their preferred size on the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(protocolScroller, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 742, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 412, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(refreshButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(helpButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(selectProtocolLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(selectProtocolBox, 0, 709, Short.MAX_VALUE))
                    .addComponent(protocolLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 742, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The buttons share a baseline beside the title; the scroller alone grows vertically and
        // takes the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(closeButton)
                        .addComponent(helpButton)
                        .addComponent(saveButton)
                        .addComponent(refreshButton))
                    .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(selectProtocolLabel)
                    .addComponent(selectProtocolBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(protocolLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(protocolScroller, GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Wraps a log file so the combo box shows only its name through toString, which is also the
     * key used to restore the selection.
     */
    private static class LogFileItem {

        private File item;

        public LogFileItem(File item) {
            this.item = item;
        }

        public File getFile() {
            return item;
        }

        @Override
        public String toString() {
            return item.getName();
        }
    }
}
