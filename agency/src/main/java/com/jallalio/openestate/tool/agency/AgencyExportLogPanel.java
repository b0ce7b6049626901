/*
 * Swing panel that renders an export log as an HTML report in an XHTML viewer, optionally under a
 * title bar with save-as-PDF and print actions. setLog stores the log and export name, enables the
 * actions only for a log with a positive ID, rewrites the title with the entry count and
 * re-renders the report. updateLocalization calls setLog again, so title and report follow a
 * language change. A link of the form "#<id>" in the report opens the estate form for that object.
 * The last folder chosen for a PDF is kept in a static field shared by every panel.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportLog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractPanel;
import com.jallalio.openestate.tool.utils.XHTMLViewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.swing.BasicPanel;
import org.xhtmlrenderer.swing.CursorListener;
import org.xhtmlrenderer.swing.LinkListener;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class AgencyExportLogPanel extends AbstractPanel
{

    private final static Logger LOGGER = LoggerFactory.getLogger(AgencyExportLogPanel.class);
    private final static I18n I18N = I18nFactory.getI18n(AgencyExportLogPanel.class);
    /**
     * Shared by all panels. It is set after each approved save dialog and used to place the
     * suggested file name in the next one.
     */
    private static File lastSaveLocation = null;
    private String currentExportName = null;
    private DbAgencyExportLog currentLog = null;
    /**
     * The title and both actions stay null when the panel is built without a title bar, which is
     * why setLog checks each of them for null.
     */
    private JXTitledSeparator title;
    private JScrollPane logScrollPane;
    private XHTMLViewer logField;
    private AbstractI18nAction pdfAction;
    private AbstractI18nAction printAction;

    /**
     * Creates a new panel instance.
     */
    public AgencyExportLogPanel()
    {
        // The default constructor builds the panel with a title bar.
        this(true);
    }

    /**
     * Creates a new panel instance.
     *
     * @param withTitleBar {@code true} creates a titlebar with actions for PDF
     * creation and printing, {@code false} creates no titlebar
     */
    public AgencyExportLogPanel(boolean withTitleBar)
    {
        super();
        build(withTitleBar);
    }

    // building
    private void build(boolean withTitleBar)
    {
        // build header
        JPanel header = null;
        if (withTitleBar)
        {
            // Starts with an empty text. The final updateLocalization call in build fills it
            // through setLog.
            title = ImmoToolUtils.createHead2Separator("");
            pdfAction = createPdfAction();
            printAction = createPrintAction();
            header = ImmoToolUtils.buildTitleBar(title, new Action[]{pdfAction, printAction});
        }

        // build base components
        logField = new XHTMLViewer();
        logField.addCursorListener(new CursorListener());
        logField.addLinkListener(new LinkListener()
        {
            @Override
            public void linkClicked(BasicPanel panel, String uri)
            {
                // Only internal anchors are handled. For example, "#17" or "# 17 " opens object
                // 17, while "#abc" is logged and ignored, and links without a leading "#" do
                // nothing.
                if (StringUtils.isBlank(uri))
                {
                    return;
                }
                if (!uri.startsWith("#"))
                {
                    return;
                }
                String rawObjectId = StringUtils.trimToNull(uri.substring(1));
                if (rawObjectId == null)
                {
                    return;
                }
                long objectId;
                try
                {
                    objectId = Long.parseLong(rawObjectId);
                }
                catch (NumberFormatException ex)
                {
                    LOGGER.warn("Can't load object ID from link (" + uri + ")!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    return;
                }
                // The estate form action is triggered directly with no event object.
                new AgencyPlugin.EstateFormAction(objectId).actionPerformed(null);
            }
        });

        logScrollPane = new JScrollPane();
        logScrollPane.setViewportView(logField);
        logScrollPane.setBorder(Paddings.EMPTY);
        logScrollPane.setPreferredSize(new Dimension(100, 100));

        // show components
        setBorder(withTitleBar ? Paddings.DIALOG : Paddings.EMPTY);
        setLayout(new BorderLayout(5, 5));
        if (header != null)
        {
            add(header, BorderLayout.NORTH);
        }
        add(logScrollPane, BorderLayout.CENTER);

        // Runs setLog with the initial null log, which hides the scroll pane until a log is set.
        updateLocalization();
    }

    // --- actions ---------------------------------------------------------------------------------------------------
    /**
     * Creates an action to save the protocol of the current export to harddisk
     * (e.g. as PDF).
     *
     * @return the PDF action
     */
    public AbstractI18nAction createPdfAction()
    {
        return new PdfAction();
    }

    /**
     * Saves the current report as PDF through doPdf; its label and tooltip are refreshed from the
     * translations.
     */
    private class PdfAction extends AbstractI18nAction
    {

        private PdfAction()
        {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_saveas.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt)
        {
            doPdf();
        }

        @Override
        protected void updateLocalization()
        {
            setName(StringUtils.capitalize(I18N.tr("save")));
            setShortDescription(I18N.tr("Save the export protocol to harddisk."));
        }
    }

    /**
     * Creates an action to print the protocol of the current export.
     *
     * @return the print action
     */
    public AbstractI18nAction createPrintAction()
    {
        return new PrintAction();
    }

    private class PrintAction extends AbstractI18nAction
    {

        private PrintAction()
        {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("print.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt)
        {
            doPrint();
        }

        @Override
        protected void updateLocalization()
        {
            setName(StringUtils.capitalize(I18N.tr("print")));
            setShortDescription(I18N.tr("Print the export protocol."));
        }
    }

    // --- actions ---------------------------------------------------------------------------------------------------
    private void doPdf()
    {
        // doPdf repeats the check the disabled action state already expresses, so a direct call
        // without a log or report text does nothing.
        if (currentLog == null)
        {
            return;
        }
        // The report is generated again from the log instead of reusing the document shown in the
        // viewer.
        String logText = StringUtils.trimToNull(currentLog.writeHtmlReport(currentExportName));
        if (logText == null)
        {
            return;
        }

        // ask for target file
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileFilter()
        {
            @Override
            public boolean accept(File f)
            {
                // Lists directories and files ending in ".pdf" in any letter case. The chosen name
                // is used as typed, without adding an extension.
                return f.isDirectory() || f.getName().toLowerCase().endsWith(".pdf");
            }

            @Override
            public String getDescription()
            {
                return I18N.tr("PDF files") + " (*.pdf)";
            }
        });
        // The suggested name is "export-protocol-<log id>.pdf", e.g. "export-protocol-5.pdf" for
        // log 5. It goes into the last save folder if one is known, otherwise it stays a relative
        // name for the chooser.
        if (lastSaveLocation != null)
        {
            chooser.setSelectedFile(new File(lastSaveLocation, "export-protocol-" + currentLog.id + ".pdf"));
        }
        else
        {
            chooser.setSelectedFile(new File("export-protocol-" + currentLog.id + ".pdf"));
        }
        int result = chooser.showSaveDialog(this);
        if (JFileChooser.APPROVE_OPTION != result)
        {
            return;
        }
        File file = chooser.getSelectedFile();
        // The folder is remembered before writing, so it is kept even if creating the PDF fails
        // afterwards.
        setLastSaveLocation(file.getAbsoluteFile().getParentFile());

        try (OutputStream out = new FileOutputStream(file))
        {
            // The renderer steps run in order: load the HTML string, lay it out, then write the
            // PDF to the stream and finish it.
            ITextRenderer iTextRenderer = new ITextRenderer();
            iTextRenderer.setDocumentFromString(logText);
            iTextRenderer.layout();
            iTextRenderer.createPDF(out);
            iTextRenderer.finishPDF();
            out.flush();
            // The path in the confirmation is shortened in the middle to at most 75 characters.
            ImmoToolUtils.showMessageInfoDialog("<html><b>" + I18N.tr("The protocol was saved to harddisk.")
                + "</b><br>" + StringUtils.capitalize(I18N.tr("file")) + ": "
                + StringUtils.abbreviateMiddle(file.getAbsolutePath(), "...", 75) + "</html>", this);
        }
        catch (Exception ex)
        {
            // Rendering and I/O errors are caught together, logged, and shown in an error dialog
            // on the main frame.
            LOGGER.error("Can't create PDF protocol!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog("Can't create PDF protocol!", ex, ImmoToolEnvironment.getFrame());
        }
    }

    private void doPrint()
    {
        try
        {
            // Prints whatever document the viewer currently shows, after the user confirms the
            // print dialog.
            PrinterJob printerJob = logField.createPrinterJob();
            if (printerJob.printDialog())
            {
                printerJob.print();
            }
        }
        catch (PrinterException ex)
        {
            LOGGER.error("Can't print protocol!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog("Can't print protocol!", ex, ImmoToolEnvironment.getFrame());
        }
    }

    /**
     * Sets the folder for last saved PDF files. This folder will be presented
     * as default folder on the next display of a save dialog.
     *
     * @param location the new last save location
     */
    public static synchronized void setLastSaveLocation(File location)
    {
        lastSaveLocation = location;
    }

    // --- items -----------------------------------------------------------------------------------------------------
    /**
     * Sets the export log object for display.
     *
     * @param log the export log object (or {@code null})
     * @param exportName a human readable name of the export
     */
    public void setLog(DbAgencyExportLog log, String exportName)
    {
        currentLog = log;
        currentExportName = exportName;
        if (pdfAction != null)
        {
            // A log without a positive ID counts as not saved, so both actions stay disabled for
            // it, as for a null log.
            pdfAction.setEnabled((currentLog != null) && (currentLog.id > 0L));
        }
        if (printAction != null)
        {
            printAction.setEnabled((currentLog != null) && (currentLog.id > 0L));
        }
        if (title != null)
        {
            String titleText = I18N.tr("export protocol");
            if ((currentLog != null) && (currentLog.id > 0L))
            {
                // Example title: a saved log with 3 entries gives "Export protocol / 3
                // properties". With no entries, only "Export protocol" remains, and the plural
                // form comes from the translations.
                int entriesCount = (currentLog.entries != null ? currentLog.entries.size() : 0);
                if (entriesCount > 0)
                {
                    titleText += (" / " + I18N.trn("{0} property", "{0} properties", entriesCount, entriesCount));
                }
            }
            title.setTitle(StringUtils.capitalize(titleText));
        }
        // A null log hides the report area. If the report cannot be parsed, the previous document
        // stays in the viewer while the area remains visible, because the report text was not
        // null.
        if (currentLog == null)
        {
            logScrollPane.setVisible(false);
        }
        else
        {
            String logText = StringUtils.trimToNull(currentLog.writeHtmlReport(currentExportName));
            if (logText != null)
            {
                try
                {
                    logField.setDocument(XHTMLViewer.parseDocument(logText));
                }
                catch (RuntimeException ex)
                {
                    LOGGER.warn("Can't parse HTML document!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
            logScrollPane.setVisible(logText != null);
        }
    }

    @Override
    protected void updateLocalization()
    {
        super.updateLocalization();
        // Calling setLog again with the stored values relabels the title and regenerates the
        // report in the new language.
        setLog(currentLog, currentExportName);
    }

}
