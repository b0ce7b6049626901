/*
 * Runs one task while showing its description, progress and messages. showDialog builds the
 * dialog, makes it the task's parent window, registers the inner TaskListener, starts the task and
 * then shows the dialog. The listener sets the finished and failed flags, which doClose and the
 * footer button read. While the task is unfinished, closing cancels it. After a failure the dialog
 * stays open and the button turns into close. After success the dialog disposes itself.
 */
package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.DefaultTextArea;
import com.jgoodies.forms.builder.ButtonBarBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A dialog, that runs a task and shows its progress and messages.
 * <p>
 * The dialog closes itself, when the task succeeded. When the task failed, it
 * stays open with the messages of the task, until the user closes it.
 */
public class ImmoToolTaskDialog extends AbstractDialog {

    private static final I18n I18N = I18nFactory.getI18n(ImmoToolTaskDialog.class);

    private final ImmoToolTask<?, ?> task;
    private JLabel descriptionLabel;
    private JProgressBar progressBar;
    private DefaultTextArea messagesField;
    private CancelAction cancelAction;
    /**
     * Set only by taskFinished; until then doClose cancels the task, and CancelAction reads it to
     * pick its label.
     */
    private boolean finished = false;
    /**
     * Set by taskFailed and read in taskFinished, so a failure must be reported before the finish
     * for the dialog to stay open.
     */
    private boolean failed = false;

    private ImmoToolTaskDialog(ImmoToolTask<?, ?> task, Window owner) {
        super(owner);
        this.task = task;
        // Runs after task is assigned, because updateLocalization reads task to fill the
        // description label.
        updateLocalization();
        setSize(new Dimension(500, 300));
        setLocationRelativeTo(owner);
    }

    /**
     * Run a task and show its progress in a dialog, until the task is finished.
     *
     * @param task  the task
     * @param owner owner of the dialog, or {@code null}
     */
    public static void showDialog(ImmoToolTask<?, ?> task, Window owner) {
        final ImmoToolTaskDialog dialog = new ImmoToolTaskDialog(task, owner);
        task.setParentWindow(dialog);
        // The listener is registered before execute, so no event the task sends after it starts
        // can be missed.
        task.addListener(dialog.new TaskListener());
        task.execute();
        dialog.setVisible(true);
    }

    @Override
    protected JComponent buildMainComponent() {
        descriptionLabel = new JLabel();
        progressBar = new JProgressBar(0, 100);
        // Stays indeterminate until the first progressChanged; from then on the bar shows a value
        // from 0 to 100.
        progressBar.setIndeterminate(true);
        messagesField = new DefaultTextArea();
        messagesField.setEditable(false);
        final JPanel top = new JPanel(new BorderLayout(0, 5));
        top.add(descriptionLabel, BorderLayout.NORTH);
        top.add(progressBar, BorderLayout.CENTER);
        final JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.add(top, BorderLayout.NORTH);
        panel.add(messagesField.createScrollPane(), BorderLayout.CENTER);
        return panel;
    }

    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder footerBarBuilder) {
        cancelAction = new CancelAction();
        footerBarBuilder.addGlue();
        footerBarBuilder.addButton(cancelAction);
    }

    /**
     * Cancel the task, while it runs; otherwise close the dialog.
     */
    @Override
    protected void doClose() {
        if (!finished) {
            // Only a running task is cancelled; after taskFinished the same button just closes and
            // disposes the dialog.
            task.cancel(true);
        }
        super.doClose();
        dispose();
    }

    @Override
    protected String getDialogTitle() {
        return (task != null) ? task.getTitle() : "";
    }

    @Override
    protected Icon getHeaderIcon() {
        return ImmoToolEnvironment.getResourceIcon("reload.png", 32);
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();
        if (task != null) {
            descriptionLabel.setText(StringUtils.defaultString(task.getDescription()));
        }
    }

    /**
     * Shows the progress of the task in the dialog.
     */
    private class TaskListener extends ImmoToolTask.Adapter {

        @Override
        public void descriptionChanged(String newValue, String oldValue, long taskId) {
            descriptionLabel.setText(StringUtils.defaultString(newValue));
        }

        @Override
        public void messageChanged(String newValue, String oldValue, long taskId) {
            if (newValue != null) {
                // Each message gets its own line, and null messages are skipped. Moving the caret
                // to the end of the document scrolls the view to the newest line.
                messagesField.append(newValue + System.lineSeparator());
                messagesField.setCaretPosition(messagesField.getDocument().getLength());
            }
        }

        @Override
        public void progressChanged(Integer newValue, Integer oldValue, long taskId) {
            progressBar.setIndeterminate(false);
            // A null progress is shown as 0, so progressChanged(null, 40, id) empties the bar
            // instead of keeping 40.
            progressBar.setValue((newValue != null) ? newValue : 0);
        }

        @Override
        public void taskFailed(Throwable t, long taskId) {
            failed = true;
        }

        @Override
        public void taskFinished(long taskId) {
            finished = true;
            // On failure the bar stops its indeterminate animation and the button is relabelled,
            // so the user can read the messages before closing. On success the dialog closes
            // without user action.
            if (failed) {
                progressBar.setIndeterminate(false);
                cancelAction.refresh();
            } else {
                dispose();
            }
        }

        @Override
        public void titleChanged(String newValue, String oldValue, long taskId) {
            setTitle(newValue);
        }
    }

    /**
     * Cancels the running task or closes the dialog after the task.
     */
    private class CancelAction extends AbstractI18nAction {

        private CancelAction() {
            super();
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doClose();
        }

        private void refresh() {
            updateLocalization();
        }

        @Override
        protected void updateLocalization() {
            // Reads the outer finished flag: the label is cancel while the task runs and close
            // once it has finished.
            setName(StringUtils.capitalize(finished ? I18N.tr("close") : I18N.tr("cancel")));
        }
    }
}
