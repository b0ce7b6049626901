/*
 * Imports IDX CSV files of version 3.01. validateFile reads only the first CSV record, checks its
 * field count and returns the version stored in that record. parseFile hands the whole file to an
 * IdxImportReader set to the import language. getAttachedFile resolves the media names that
 * records refer to. It searches the input folder, then the doc, images or movies subfolder inside
 * it or beside it, and accepts a candidate only if it stays inside the folder it was built from.
 */
package com.jallalio.openestate.tool.agency.imports;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.idx.IdxReader;
import com.jallalio.openestate.tool.agency.AgencyImportTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Path;

import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.openestate.io.idx.IdxFormat;
import org.openestate.io.idx.IdxRecord;
import org.openestate.io.idx.types.Media;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Importer for IDX-formatted data.
 */
public class IdxImport extends AbstractImport
{
    private static final Logger LOGGER = LoggerFactory.getLogger(IdxImport.class);
    @SuppressWarnings("unused")
    private static final I18n I18N = I18nFactory.getI18n(IdxImport.class);
    
    private static final String NAME = "idx";

    @Override
    public File getAttachedFile(String attachedFileName, File inputFile)
    {
        try
        {
            File f;
            String fp;

            // check, if the file is available in the input folder
            f = new File(inputFile, attachedFileName);
            // A name that resolves outside the input folder, for example through "..", ends the
            // whole lookup with null instead of trying the subfolders.
            if (!isInsideFolder(inputFile, f)) return null;
            if (f.isFile()) return f;

            // recreate the relative file path for the attached file
            if (Media.isDocument(attachedFileName))
                fp = "doc";
            else if (Media.isImage(attachedFileName))
                fp = "images";
            else if (Media.isMovie(attachedFileName))
                fp = "movies";
            else
                return null;

            // check, if the file is available in the relative file path
            f = new File(new File(inputFile, fp), attachedFileName);
            // Second try: the subfolder chosen by media type inside the input folder. For example,
            // a name that Media.isImage accepts is looked up as images/<name> below inputFile.
            if (isInsideFolder(new File(inputFile, fp), f) && f.isFile()) return f;

            // check, if the file is available in the relative file path of the parent folder
            parent_folder: {
                // Third try: the same subfolder under inputFile's parent. With no parent the block
                // is left and null is returned.
                f = inputFile.getParentFile();
                if (f== null) break parent_folder;
                File folder = new File(f, fp);
                f = new File(folder, attachedFileName);
                if (isInsideFolder(folder, f) && f.isFile()) return f;
            }

            return null;
        }
        catch (Exception ex)
        {
            // Any runtime failure during the lookup is logged as three warnings and treated as not
            // found.
            LOGGER.warn("Can't find attached file '"+attachedFileName+"'!");
            LOGGER.warn("> in folder "+inputFile.getAbsolutePath());
            LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
        }
        return null;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. Path.startsWith
     * compares whole name elements, so /data/import2 does not count as inside /data/import. A path
     * that cannot be canonicalized counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file)
    {
        try
        {
            Path base = folder.getCanonicalFile().toPath();
            return file.getCanonicalFile().toPath().startsWith(base);
        }
        catch (IOException ex)
        {
            return false;
        }
    }

    @Override
    public String[] getFileExtensions()
    {
        return new String[]{"csv", "txt"};
    }

    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public String[] getVersions()
    {
        return new String[]{"3.01"};
    }

    @Override
    public String getTitle()
    {
        return "IDX";
    }

    @Override
    public TransferImpl parseFile(File inputFile,
                                  String inputVersion,
                                  AgencyImportTask.Settings importSettings)
    throws IOException
    {
        IdxImportReader inputReader = new IdxImportReader();
        // importSettings must be non-null here; its language is passed to the reader before the
        // file is read.
        inputReader.setOpenEstateLanguage(importSettings.getLanguage());
        return inputReader.readTransfer(inputFile);
    }

    @Override
    public String validateFile(File inputFile) throws IOException
    {
        IdxFormat f = new IdxFormat();

        // parse the first line of the input file
        CSVRecord csvRecord;
        try (Reader r = new InputStreamReader(new FileInputStream(inputFile), f.getEncoding()))
        {
            CSVParser p = f.getFormat().parse(r);
            // Only the first record is read. An empty file makes next() throw, which the catch
            // reports as "Can't parse file!".
            csvRecord = p.iterator().next();
        }
        catch (Exception ex)
        {
            throw new IOException("Can't parse file!", ex);
        }
        if (csvRecord == null) throw new IOException("No CSV record was found.");
        // The first record must have exactly 183 fields; any other count rejects the file before
        // IdxRecord interprets it.
        if (csvRecord.size()!=183) throw new IOException("Invalid record length.");
        IdxRecord record = IdxRecord.newRecord(csvRecord);

        // The accepted version is taken from the record's own data, not from getVersions.
        return record.getVersion();
    }

    public static class IdxImportReader extends IdxReader
    {
        @Override
        protected EstateImpl createEstate(IdxRecord record) throws OpenEstateException
        {
            return super.createEstate(record);
        }
    }
}
