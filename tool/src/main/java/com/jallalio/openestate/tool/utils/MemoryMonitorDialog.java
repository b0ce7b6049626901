/*
 * Shows the Java runtime's heap figures (used, reserved and maximal memory) as text plus a usage
 * bar, all filled by update(). The constructor builds the layout and fills the values once, but
 * they are refreshed every second only after start() runs the Swing timer. dispose() stops that
 * timer, and it is reached both by the close button and by closing the window. The free-memory
 * button asks for a garbage collection and refreshes the values at once, so the effect shows
 * without waiting for the next tick.
 */
package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.tool.ImmoToolEnvironment;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A dialog, that shows the current memory usage of the Java runtime.
 */
public class MemoryMonitorDialog extends JDialog {

    private static final I18n I18N = I18nFactory.getI18n(MemoryMonitorDialog.class);

    private final JProgressBar usageBar = new JProgressBar(0, 100);
    private final JLabel usedLabel = new JLabel();
    private final JLabel totalLabel = new JLabel();
    private final JLabel maxLabel = new JLabel();

    /**
     * Timer, that updates the shown values once a second.
     */
    private final Timer timer = new Timer(1000, e -> update());

    /**
     * Initialize the dialog.
     *
     * @param owner owner of the dialog
     * @param modal {@code true} for a modal dialog
     */
    public MemoryMonitorDialog(Window owner, boolean modal) {
        // The modal flag only picks between application-wide modality and a modeless dialog.
        super(owner, StringUtils.capitalize(I18N.tr("memory usage")),
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setIconImage(ImmoToolEnvironment.getResourceImage("memory.png", 16));

        final JPanel values = new JPanel(new GridLayout(0, 2, 10, 5));
        values.add(new JLabel(StringUtils.capitalize(I18N.tr("used memory")) + ":"));
        values.add(usedLabel);
        values.add(new JLabel(StringUtils.capitalize(I18N.tr("reserved memory")) + ":"));
        values.add(totalLabel);
        values.add(new JLabel(StringUtils.capitalize(I18N.tr("maximal memory")) + ":"));
        values.add(maxLabel);
        usageBar.setStringPainted(true);

        final JButton gcButton = new JButton(StringUtils.capitalize(I18N.tr("free memory")));
        gcButton.addActionListener(e -> {
            System.gc();
            update();
        });
        final JButton closeButton = new JButton(StringUtils.capitalize(I18N.tr("close")));
        closeButton.addActionListener(e -> dispose());
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(gcButton);
        buttons.add(closeButton);

        final JPanel root = new JPanel(new BorderLayout(0, 10));
        root.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        root.add(usageBar, BorderLayout.NORTH);
        root.add(values, BorderLayout.CENTER);
        root.add(buttons, BorderLayout.SOUTH);
        setContentPane(root);
        // Filling the labels before pack() lets the dialog be sized to fit real values rather than
        // empty labels.
        update();
        pack();
        setLocationRelativeTo(owner);
    }

    @Override
    public void dispose() {
        // Stopping the timer first keeps it from calling update() on a dialog that is already
        // gone.
        timer.stop();
        super.dispose();
    }

    /**
     * Start updating the shown values.
     */
    public void start() {
        // The constructor does not start the timer, so without this call the values stay as first
        // read and change only when the free-memory button is used.
        timer.start();
    }

    private void update() {
        final Runtime runtime = Runtime.getRuntime();
        final long total = runtime.totalMemory();
        // Used memory counts only the reserved heap minus its free part, e.g. 256 MB reserved with
        // 100 MB free gives 156 MB used.
        final long used = total - runtime.freeMemory();
        final long max = runtime.maxMemory();
        usedLabel.setText(FileUtils.byteCountToDisplaySize(used));
        totalLabel.setText(FileUtils.byteCountToDisplaySize(total));
        maxLabel.setText(FileUtils.byteCountToDisplaySize(max));
        // The percentage is taken against the maximum, not the reserved heap, and is multiplied
        // before dividing in long arithmetic so it is not truncated to zero, e.g. 156 MB used of
        // 1024 MB gives 15.
        usageBar.setValue((int) (used * 100 / max));
    }
}
