/*
 * Shows a modal or modeless plugin manager that lists the engine's visible pluggables on the left
 * and the details of the selected one on the right. The bottom toolbar installs a plugin from a
 * chosen XML file, removes the selected plugin after confirmation, or opens an update dialog.
 * Checkboxes write the enabled and update flags back to the engine, and the option button opens
 * the selected pluggable's options. Drops of XML files go through PluginsTransferHandler, and
 * repaint() refills the list from the engine, which is how installs, removals and drops become
 * visible. Building the dialog also installs a progress-showing download monitor on the engine
 * singleton.
 */
package com.jallalio.openestate.tool.utils.engine.ui.swing.applestyle;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.engine.PlugEngine;
import com.jallalio.openestate.tool.utils.engine.PlugEngineException;
import com.jallalio.openestate.tool.utils.engine.Pluggable;
import com.jallalio.openestate.tool.utils.engine.ui.swing.Messages;
import com.jallalio.openestate.tool.utils.engine.ui.swing.PluginsTransferHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.InputStream;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ProgressMonitorInputStream;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

import org.apache.http.client.HttpClient;
import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXPanel;

public class PluginDialog extends JDialog {

    private final static Logger LOGGER = Logger.getLogger(PluginDialog.class);

    /**
     * The same model instance is refilled in place by fillModel() and set on the list again after
     * each change.
     */
    private DefaultListModel model;
    private JList list;
    private HttpClient client;

    /**
     * The client is assigned before build() because build() hands it to the transfer handlers it
     * creates.
     */
    public PluginDialog(final java.awt.Frame parent, final boolean modal, final HttpClient client) {
        super(parent, modal);
        this.client = client;
        // build() already packs once; this second pack and the centering on the parent follow the
        // full setup.
        build();
        pack();
        setLocationRelativeTo(parent);
    }

    public PluginDialog(final java.awt.Dialog parent, final boolean modal, final HttpClient client) {
        super(parent, modal);
        this.client = client;
        build();
        pack();
        setLocationRelativeTo(parent);
    }

    private void build() {
        // Kept as a named reference so the anonymous refresh listener can pass the dialog as the
        // owner of the update dialog.
        final PluginDialog pluginDialog = this;
        setName("PluginDialog");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        this.model = new DefaultListModel();
        // The model is filled before the list is created, so the list shows the current pluggables
        // on first display.
        fillModel();
        list = new JList(model);
        list.setCellRenderer(new PluginCellRenderer());
        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.getViewport().setBackground(Color.WHITE);
        scrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Sets the width of the left column, since the plugins panel sits in the WEST slot and
        // takes its preferred width.
        scrollPane.setPreferredSize(new Dimension(170, 280));
        scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPanel panel = new JPanel(true) {

            @Override
            protected void paintComponent(final Graphics g) {
                g.setColor(new Color(243, 243, 243));
                // Paints the toolbar as two flat bands, light on top and darker below, split at
                // half the height.
                g.fillRect(0, 0, getWidth(), (getHeight() / 2));
                g.setColor(new Color(230, 230, 230));
                g.fillRect(0, (getHeight() / 2), getWidth(), (getHeight() / 2));
            }
        };
        panel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        panel.setOpaque(true);
        panel.setPreferredSize(new Dimension(170, 20));
        panel.setBorder(new javax.swing.border.MatteBorder(1, 0, 0, 0, new Color(176, 176, 176)));

        JButton addButton = new JButton();
        addButton.setName("PluginDialog_addButton");
        addButton.setOpaque(false);
        addButton.setPreferredSize(new Dimension(20, 20));
        addButton.setBorder(new javax.swing.border.MatteBorder(0, 0, 0, 1, new Color(176, 176, 176)));
        addButton.setContentAreaFilled(false);
        addButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(final java.awt.event.ActionEvent e) {
                JFileChooser fileChooser = new JFileChooser();
                // The filter accepts directories so the user can move through folders, and it
                // shows only files whose names end in ".xml", ignoring case.
                fileChooser.setFileFilter(new javax.swing.filechooser.FileFilter() {

                    public String getDescription() {
                        return Messages.getString("message.xmlFiles");
                    }

                    public boolean accept(final File f) {
                        return (f.isDirectory() || f.getName().toLowerCase().endsWith(".xml"));
                    }
                });
                int returnValue = fileChooser.showOpenDialog(PluginDialog.this);
                if (returnValue == JFileChooser.APPROVE_OPTION) {
                    try {
                        // Installs or updates from the chosen file and starts the pluggable, then
                        // reloads the list. Only PlugEngineException is caught here; it is logged
                        // and reported with the file name.
                        Pluggable p = PlugEngine.getInstance().installOrUpdate(client, fileChooser.getSelectedFile().toURI());
                        PlugEngine.getInstance().startPluggable(p);
                        fillModel();
                        list.setModel(model);
                    } catch (PlugEngineException ex) {
                        PluginDialog.LOGGER.error(ex.getLocalizedMessage(), ex);
                        ImmoToolUtils.showMessageErrorDialog(Messages.getMap().getString("error.installError", fileChooser.getSelectedFile().getName()), ex);
                    }
                }
            }
        });
        panel.add(addButton);

        JButton remButton = new JButton();
        remButton.setName("PluginDialog_removeButton");
        remButton.setOpaque(false);
        remButton.setPreferredSize(new Dimension(20, 20));
        remButton.setBorder(new javax.swing.border.MatteBorder(0, 0, 0, 1, new Color(176, 176, 176)));
        remButton.setContentAreaFilled(false);
        remButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(final java.awt.event.ActionEvent e) {
                // Does nothing when no row is selected; answering no in the confirmation also
                // leaves the plugin installed.
                if (list.getSelectedValue() != null) {
                    Pluggable pluggable = (Pluggable) list.getSelectedValue();
                    if (!ImmoToolUtils.showQuestionDialog(Messages.getMap().getString("question.deletePlugin", pluggable.getName()))) {
                        return;
                    }
                    try {
                        PlugEngine.getInstance().removePluggable(pluggable);
                        fillModel();
                        list.setModel(model);
                    } catch (PlugEngineException ex) {
                        PluginDialog.LOGGER.error(ex.getLocalizedMessage(), ex);
                        ImmoToolUtils.showMessageErrorDialog(Messages.getMap().getString("error.uninstallError", pluggable.getName()), ex);
                    }
                }
            }
        });
        panel.add(remButton);

        JButton refreshButton = new JButton();
        refreshButton.setName("PluginDialog_refreshButton");
        refreshButton.setOpaque(false);
        refreshButton.setPreferredSize(new Dimension(20, 20));
        refreshButton.setBorder(new MatteBorder(0, 0, 0, 1, new Color(176, 176, 176)));
        refreshButton.setContentAreaFilled(false);
        refreshButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(final java.awt.event.ActionEvent e) {
                try {
                    // Building the update dialog loads the candidates. Its list is checked right
                    // away, so an empty result is disposed unseen and an info message is shown
                    // instead.
                    UpdateDialog window = new UpdateDialog(pluginDialog, client);
                    if (window.list.getModel().getSize() > 0) {
                        window.setVisible(true);
                    } else {
                        window.dispose();
                        ImmoToolUtils.showMessageInfoDialog(Messages.getString("message.noUpdatesFounds"));
                    }
                } catch (Exception ex) {
                    LOGGER.error("Can't load updates!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                    ImmoToolUtils.showMessageErrorDialog("Can't load updates!", ex);
                }
            }
        });
        panel.add(refreshButton);

        final JPanel detailPanel = new JPanel(new java.awt.BorderLayout(), true);
        detailPanel.setPreferredSize(new java.awt.Dimension(300, 300));
        detailPanel.setOpaque(true);
        detailPanel.setBackground(java.awt.Color.WHITE);
        detailPanel.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(176, 176, 176)));

        final JButton optionButton = new javax.swing.JButton();
        optionButton.setName("PluginDialog_optionButton");
        optionButton.setOpaque(false);
        // Starts disabled; the selection listener turns it on only for an enabled pluggable that
        // has options.
        optionButton.setEnabled(false);
        optionButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(final java.awt.event.ActionEvent e) {
                if (list.getSelectedValue() != null) {
                    Pluggable pluggable = (Pluggable) list.getSelectedValue();
                    // Rechecks both conditions at click time, so a stale button state cannot open
                    // options for a disabled or option-less pluggable.
                    if (pluggable.hasOptions() && PlugEngine.getInstance().isEnabled(pluggable)) {
                        pluggable.openOptions();
                    }
                }
            }
        });

        JCheckBox updateBox = new javax.swing.JCheckBox();
        updateBox.setName("PluginDialog_updateBox");
        updateBox.setOpaque(false);
        updateBox.setEnabled(false);
        // This listener also fires when the selection listener calls setSelected and the state
        // changes, writing back the value that was just read from the engine.
        updateBox.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(final java.awt.event.ItemEvent e) {
                try {
                    if (list.getSelectedValue() != null) {
                        Pluggable pluggable = (Pluggable) list.getSelectedValue();
                        PlugEngine.getInstance().setUpdateEnabled(pluggable, e.getStateChange() == java.awt.event.ItemEvent.SELECTED);
                    }
                } catch (PlugEngineException ex) {
                    PluginDialog.LOGGER.error(ex.getLocalizedMessage(), ex);
                }
            }
        });

        final JCheckBox enableBox = new javax.swing.JCheckBox();
        enableBox.setName("PluginDialog_enableBox");
        enableBox.setOpaque(false);
        enableBox.setEnabled(false);
        enableBox.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(final java.awt.event.ItemEvent e) {
                try {
                    if (list.getSelectedValue() != null) {
                        Pluggable pluggable = (Pluggable) list.getSelectedValue();
                        PlugEngine.getInstance().setEnabled(pluggable, e.getStateChange() == java.awt.event.ItemEvent.SELECTED);
                        // Makes the option button follow the new checkbox state; the click handler
                        // still checks hasOptions before opening anything.
                        optionButton.setEnabled(e.getStateChange() == java.awt.event.ItemEvent.SELECTED);
                        // Repaints only the list, not the dialog, so the row's light updates
                        // without reloading the model.
                        list.repaint();
                    }
                } catch (PlugEngineException ex) {
                    PluginDialog.LOGGER.error(ex.getLocalizedMessage(), ex);
                }
            }
        });

        final JLabel versionLabel = new JLabel("");
        versionLabel.setName("PluginDialog_versionLabel");
        versionLabel.setFont(versionLabel.getFont().deriveFont(Font.BOLD));
        versionLabel.setBorder(new EmptyBorder(6, 6, 0, 6));
        detailPanel.add(versionLabel, BorderLayout.NORTH);

        final JPanel checkPanel = new JPanel(true);
        checkPanel.setLayout(new BoxLayout(checkPanel, BoxLayout.LINE_AXIS));
        checkPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        checkPanel.setOpaque(false);
        checkPanel.add(updateBox);
        checkPanel.add(enableBox);
        checkPanel.add(Box.createHorizontalGlue());
        checkPanel.add(optionButton);
        detailPanel.add(checkPanel, BorderLayout.SOUTH);

        JTextArea descriptionField = new JTextArea("") {

            @Override
            protected void paintComponent(Graphics g) {
                // Draws the logo centered behind the text. The field is not opaque and super
                // paints after the logo, so the text appears on top of it.
                Image logoIcon = Messages.getMap().getImageIcon("PluginDialog_icon").getImage();
                g.drawImage(logoIcon,
                        (getWidth() / 2) - (logoIcon.getWidth(null) / 2),
                        (getHeight() / 2) - (logoIcon.getHeight(null) / 2),
                        null);
                super.paintComponent(g);
            }
        };
        descriptionField.setName("PluginDialog_descriptionField");
        descriptionField.setFont(versionLabel.getFont().deriveFont(Font.PLAIN));
        descriptionField.setBorder(new EmptyBorder(6, 6, 6, 6));
        descriptionField.setOpaque(false);
        descriptionField.setEditable(false);
        descriptionField.setLineWrap(true);
        descriptionField.setWrapStyleWord(true);
        detailPanel.add(descriptionField, BorderLayout.CENTER);

        list.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                if (list.getSelectedValue() != null) {
                    Pluggable pluggable = (Pluggable) list.getSelectedValue();
                    // A null description shows as empty. For an incompatible pluggable the text is
                    // then replaced by the version-conflict message.
                    descriptionField.setText(pluggable.getDescription() == null ? "" : pluggable.getDescription());
                    if (!PlugEngine.getInstance().isCompatible(pluggable)) {
                        descriptionField.setText(Messages.getString("error.versionConflict"));
                    }
                    optionButton.setEnabled(pluggable.hasOptions() && PlugEngine.getInstance().isEnabled(pluggable));
                    // The update flag stays editable for any selected pluggable, while the enabled
                    // flag is editable only when the engine reports it as compatible.
                    updateBox.setEnabled(true);
                    updateBox.setSelected(PlugEngine.getInstance().isUpdateEnabled(pluggable));
                    enableBox.setEnabled(PlugEngine.getInstance().isCompatible(pluggable));
                    enableBox.setSelected(PlugEngine.getInstance().isEnabled(pluggable));
                    versionLabel.setText(pluggable.getVersion() == null ? "" : pluggable.getVersion());
                } else {
                    updateBox.setEnabled(false);
                    optionButton.setEnabled(false);
                    enableBox.setEnabled(false);
                    descriptionField.setText("");
                    versionLabel.setText("");
                }
            }
        });

        JPanel pluginsPanel = new JPanel(new BorderLayout(), true);
        pluginsPanel.setOpaque(true);
        pluginsPanel.add(scrollPane, BorderLayout.CENTER);
        pluginsPanel.add(panel, BorderLayout.SOUTH);
        pluginsPanel.setBorder(new CompoundBorder(
                new EmptyBorder(0, 0, 0, 10),
                new LineBorder(new Color(176, 176, 176))));

        JXPanel content = new JXPanel(new BorderLayout(), true);
        content.setBorder(new EmptyBorder(10, 10, 10, 10));
        content.add(pluginsPanel, BorderLayout.WEST);
        content.add(detailPanel, BorderLayout.CENTER);

        // Each area of the dialog gets its own handler instance sharing the dialog and client, so
        // a file dropped onto any of them installs the plugin.
        content.setTransferHandler(new PluginsTransferHandler(this, this.client));
        list.setTransferHandler(new PluginsTransferHandler(this, this.client));
        pluginsPanel.setTransferHandler(new PluginsTransferHandler(this, this.client));
        detailPanel.setTransferHandler(new PluginsTransferHandler(this, this.client));
        descriptionField.setTransferHandler(new PluginsTransferHandler(this, this.client));

        getContentPane().add(content);

        pack();
        // Runs after the components are named and added, so the resource map can set their texts
        // and icons by those names.
        Messages.getMap().injectComponents(this);

        // Replaces the engine-wide monitor, so later engine downloads show a progress dialog as
        // well.
        PlugEngine.getInstance().setDownloadMonitor(new DownloadMonitor());

        ImmoToolUtils.configureDialog(this, content);
    }

    /**
     * Clears the model and reloads every visible pluggable from the engine, so the list mirrors
     * the engine rather than tracking changes one by one.
     */
    private void fillModel() {
        model.removeAllElements();
        for (final Pluggable pluggable : PlugEngine.getInstance().getAllVisiblePluggables()) {
            model.addElement(pluggable);
        }
    }

    /**
     * Reloads the list on each repaint; PluginsTransferHandler relies on this to make dropped
     * plugins appear.
     */
    @Override
    public void repaint() {
        super.repaint();
        fillModel();
        list.setModel(model);
    }

    /**
     * Download monitor for UI installations.
     *
     * @see ProgressMonitorInputStream
     */
    protected static class DownloadMonitor implements com.jallalio.openestate.tool.utils.engine.DownloadMonitor {

        @Override
        public InputStream downloadStart(final InputStream source) {
            // Wraps the download stream so reading from it pops up a Swing progress monitor with
            // no parent component and the localized installation message.
            return new ProgressMonitorInputStream(null, Messages.getString("message.doInstallation"), source);
        }
    }
}
