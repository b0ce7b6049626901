package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskException;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.Date;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * A generic task to export a given set of objects as Excel (XLS) file.
 * 
 * @param <XlsType> the object type to export
 */
public abstract class XlsExportTask<XlsType> extends ImmoToolTask<Long, Void> {

    private static final Logger LOGGER = Logger.getLogger(XlsExportTask.class);
    private ResourceMap resourceMap = null;
    private File xlsFile = null;
    private String xlsTitle = null;
    /**
     * When null, the platform default charset is used as workbook encoding.
     */
    private Charset xlsCharset = null;

    /**
     * Default constructor.
     * 
     * @param xlsFile the file to write
     * @param xlsCharset the charset to use
     * @param xlsTitle the title to use
     */
    protected XlsExportTask(File xlsFile, Charset xlsCharset, String xlsTitle) {
        // the file to write
        this.xlsFile = xlsFile;
        this.xlsTitle = xlsTitle;
        this.xlsCharset = xlsCharset;
        // ResourceMap for properties
        resourceMap = ImmoToolUtils.getResourceMap(XlsExportTask.class);
        // set title for this task
        setTitle(resourceMap.getString(
                "title"));
    }

    /**
     * Hook for creating the workbook; by default it writes to the given file with the given
     * settings.
     */
    protected WritableWorkbook createWorkbook(File file, WorkbookSettings settings) throws IOException {
        return Workbook.createWorkbook(
                file,
                settings);
    }

    /**
     * Prepares the workbook, processes the XLS export and writes all lines to file.
     * 
     * @return number of exported lines
     * @throws IOException if file can't be used
     * @throws WriteException if XLS writing is not working
     * @throws ImmoToolException if object list extraction fails
     */
    protected Long executeExport() throws IOException, WriteException, ImmoToolException, ImmoToolTaskException {
        // check file
        if (xlsFile.isDirectory()) {
            // A directory path is rejected before any workbook exists, so nothing is left open.
            throw new ImmoToolTaskException(
                    "XLS file is invalid!");
        }

        // initialize workbook
        WritableWorkbook workbook = null;
        try {
            // create workbook
            WorkbookSettings settings = new WorkbookSettings();
            // jxl buffers sheet data in a temporary file instead of memory while writing.
            settings.setUseTemporaryFileDuringWrite(true);
            settings.setEncoding(
                    xlsCharset != null ? xlsCharset.name() : Charset.defaultCharset().name());
            workbook = createWorkbook(
                    xlsFile,
                    settings);

            // get sheet
            WritableSheet xlsSheet = workbook.createSheet(
                    xlsTitle,
                    0);

            // get XLS objects to process
            Object[] xlsObjects = loadXlsObjects();

            // start rows
            int row = 0;

            // headline
            for (int hr = 0; hr < getHeadlineRowspan(); hr++) {

                // get XLS values...
                String[] headlineValues = getHeadlineValues(
                        hr);

                // A null row is skipped without advancing row, so the next headline row takes its
                // place.
                if (headlineValues != null) {
                    // get cell count
                    int cellCount = headlineValues.length;

                    // setup formats
                    WritableCellFormat cellFormat1 = getHeadlineFormat(
                            true);
                    WritableCellFormat cellFormat2 = getHeadlineFormat(
                            false);
                    // Separate instances are needed because setBorder changes a format in place. A
                    // shared instance would also border the middle rows.
                    WritableCellFormat cellFormat3 = getHeadlineFormat(
                            false);
                    // The first written row is bold, later rows are plain, and the last headline
                    // row is also bordered. With rowspan 3 that gives bold, plain, plain plus
                    // border. With rowspan 1 the single row is bold and unbordered, because row 0
                    // takes precedence.
                    cellFormat3.setBorder(
                            Border.BOTTOM,
                            BorderLineStyle.MEDIUM,
                            Colour.BLACK);

                    // ... and write it into the cells
                    for (int c = 0; c < cellCount; c++) {
                        // select correct format
                        WritableCellFormat cellFormat = row == 0 ? cellFormat1 : hr + 1 < getHeadlineRowspan() ? cellFormat2 : cellFormat3;

                        // write cell
                        xlsSheet.addCell(
                                new Label(c,
                                row,
                                headlineValues[c] != null ? headlineValues[c] : "",
                                cellFormat));
                    }

                    // increase row counter
                    row += 1;
                }
            }

            // data rows
            long exportCount = 0;
            // get formats
            WritableCellFormat cellFormat1 = getRow1Format();
            // Stripes follow exportCount, not row: successfully written objects 0, 1, 2 get plain,
            // shaded, plain.
            WritableCellFormat cellFormat2 = getRow2Format();
            // start line write loop
            for (Object xlsObject : xlsObjects) {
                // write lines
                try {
                    // get XLS values...
                    XlsType xlsValue = (XlsType) xlsObject;
                    // A new container is loaded for each object. writeValue leaves slots for blank
                    // values untouched, so a reused array would carry the previous object's
                    // values. Null slots are written as empty strings.
                    String[] xlsValues = loadEmptyContainer();

                    // write XLS values...
                    writeValues(
                            xlsValue,
                            xlsValues);

                    // ... into the sheet
                    for (int c = 0; c < xlsValues.length; c++) {
                        // select correct format
                        WritableCellFormat cellFormat = exportCount % 2 == 0 ? cellFormat1 : cellFormat2;

                        // write cell
                        xlsSheet.addCell(new Label(c,
                                row,
                                xlsValues[c] != null ? xlsValues[c] : "",
                                cellFormat));
                    }

                    // increase row counter
                    row += 1;
                    // A failing object leaves row and exportCount unchanged, so the next object
                    // takes the same row and the same stripe.
                    exportCount += 1;
                } catch (Exception e) {
                    // A single failing object is logged and skipped. The export continues, and the
                    // returned count excludes it.
                    LOGGER.warn("Can't execute XLS export!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            }

            // footline
            WritableCellFormat footlineFormat1 = getFootlineFormat(
                    true);
            // Labels in column 0 are right-aligned against their values in column 1.
            footlineFormat1.setAlignment(Alignment.RIGHT);
            WritableCellFormat footlineFormat2 = getFootlineFormat(
                    false);
            // A single timestamp feeds both the date and time parts, so they always agree.
            Date stamp = new Date();
            // write stamp
            row += 1;
            // row was advanced first, leaving one empty row after the data. With one headline row
            // and five data rows (rows 1-5), row 6 stays empty and the stamp goes to row 7.
            xlsSheet.addCell(
                    new Label(0,
                    row,
                    resourceMap.getString(
                    "label.stamp"),
                    footlineFormat1));
            xlsSheet.addCell(
                    new Label(1,
                    row,
                    DateFormat.getDateInstance(
                    DateFormat.LONG).format(
                    stamp) + ", " + DateFormat.getTimeInstance(
                    DateFormat.MEDIUM).format(
                    stamp),
                    footlineFormat2));
            // The company line is written only when a project is open.
            if (ImmoToolApp.getApplication().getProject() != null) {
                // write company name
                row += 1;
                xlsSheet.addCell(
                        new Label(0,
                        row,
                        resourceMap.getString(
                        "label.company"),
                        footlineFormat1));
                CompanyAddressImpl adress = ImmoToolApp.getApplication().getProject().getAgent().getCompany();
                xlsSheet.addCell(new Label(
                        1,
                        row,
                        adress.getCompanyName() + " " + adress.getCompanyType() + " (" + adress.writePersonFullName() + ")",
                        footlineFormat2));
            }
            // write source
            row += 1;
            xlsSheet.addCell(new Label(
                    0,
                    row,
                    resourceMap.getString(
                    "label.source"),
                    footlineFormat1));
            xlsSheet.addCell(new Label(
                    1,
                    row,
                    ImmoToolApp.getApplicationTitle() + " v" + ImmoToolApp.getApplicationVersion(),
                    footlineFormat2));

            // write XLS content
            workbook.write();

            // return number of exported objects
            return exportCount;

        } finally {
            // close workbook
            if (workbook != null) {
                // Runs on every path, including exceptions while adding cells or writing.
                workbook.close();
            }
        }
    }

    @Override
    protected Long doInBackground() throws Exception {
        // The result counts exported objects only, not headline or footline rows.
        return executeExport();
    }

    /**
     * Returns the display name for a given field.
     * 
     * @param index the field index
     * @return the display name
     */
    protected abstract String getFieldTitle(int index);

    /**
     * 9 pt italic Arial. A new instance is created per call, so callers may change it, as the
     * alignment set on footlineFormat1 does.
     */
    protected WritableCellFormat getFootlineFormat(boolean bold) throws WriteException {
        return new WritableCellFormat(new WritableFont(
                WritableFont.ARIAL,
                9,
                bold ? WritableFont.BOLD : WritableFont.NO_BOLD,
                true));
    }

    /**
     * A new instance per call; executeExport adds a border to one of them.
     */
    protected WritableCellFormat getHeadlineFormat(boolean bold) throws WriteException {
        WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(
                WritableFont.ARIAL,
                11,
                bold ? WritableFont.BOLD : WritableFont.NO_BOLD));
        cellFormat.setBackground(Colour.TURQUOISE);
        return cellFormat;
    }

    /**
     * Number of headline rows. getHeadlineValues is called once for each index from 0 up to this
     * value.
     */
    protected int getHeadlineRowspan() {
        return 1;
    }

    /**
     * headlineRow is ignored, so with a larger rowspan every row would repeat the field titles
     * unless this is overridden.
     */
    protected String[] getHeadlineValues(int headlineRow) {
        // Headline width equals the container length, so headline and data columns line up.
        String[] values = loadEmptyContainer();
        for (int f = 0; f < values.length; f++) {
            values[f] = getFieldTitle(
                    f);
        }
        return values;
    }

    protected WritableCellFormat getRow1Format() throws WriteException {
        WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(
                WritableFont.ARIAL,
                10));
        cellFormat.setBorder(
                Border.BOTTOM,
                BorderLineStyle.HAIR,
                Colour.BLACK);
        return cellFormat;
    }

    /**
     * Used for data rows with an odd exportCount: the same as getRow1Format plus a shaded
     * background.
     */
    protected WritableCellFormat getRow2Format() throws WriteException {
        WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(
                WritableFont.ARIAL,
                10));
        cellFormat.setBackground(Colour.LIGHT_TURQUOISE2);
        cellFormat.setBorder(
                Border.BOTTOM,
                BorderLineStyle.HAIR,
                Colour.BLACK);
        return cellFormat;
    }

    /**
     * Returns an empty values container for an XLS entry.
     * 
     * @return an empty values container
     */
    protected abstract String[] loadEmptyContainer();

    /**
     * Returns the XLS object list to write.
     * 
     * @return an XLS object list
     */
    protected abstract XlsType[] loadXlsObjects() throws ImmoToolException;

    /**
     * Writes a trimmed value into the given values container. Does nothing, if <code>fieldIndex</code> is negative,
     * <code>fieldValues</code> have a length not greater than <code>fieldIndex</code>, or <code>fieldValue</code> is blank.
     * 
     * @param fieldIndex the field index to write
     * @param fieldValue the value to write
     * @param fieldValues the XLS entry values container
     */
    protected void writeValue(int fieldIndex, String fieldValue, String[] fieldValues) {
        // Out-of-range indexes are ignored rather than thrown, e.g. index 5 with a five-slot
        // container.
        if (fieldIndex < 0 || fieldValues.length <= fieldIndex) {
            return;
        }
        // A blank value leaves the slot as it was, which is null in a fresh container.
        if (fieldValue == null || fieldValue.trim().length() == 0) {
            return;
        }
        // " 12 " is stored as "12".
        fieldValues[fieldIndex] = fieldValue.trim();
    }

    /**
     * Writes all values of an XLS object into the providded values container. You have to call {@link #writeValue(int, String, String[])}
     * for every field here.
     * 
     * @param xlsValue the XLS object to write
     * @param xlsValues the XLS entry values container
     * @see #writeValue(int, String, String[])
     */
    protected abstract void writeValues(XlsType xlsValue, String[] xlsValues);
}
