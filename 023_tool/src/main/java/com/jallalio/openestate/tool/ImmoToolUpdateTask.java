package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.utils.HashGenerator;
import com.jallalio.openestate.tool.utils.engine.PlugEngine;
import com.jallalio.openestate.tool.utils.engine.Pluggable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * Task to update the application and its plugins from the repository.
 */
public class ImmoToolUpdateTask extends ImmoToolTask<Boolean> {

   /**
    * Logger for this class.
    */
   private final static Logger LOGGER = Logger.getLogger(ImmoToolUpdateTask.class);

   /**
    * Resource-map to provide resource-strings for this task.
    */
   private ResourceMap resourceMap = null;

   /**
    * This task has been started silently?
    */
   private boolean updateSilent = false;

   /**
    * This task is allowed to update the existing plugins?
    */
   private boolean updatePlugins = false;


   /**
    * Constructs a new update-task.
    */
   public ImmoToolUpdateTask() {
      super();
      resourceMap = ImmoToolUtils.getResourceMap(ImmoToolUpdateTask.class);
      setTitle(resourceMap.getString("title"));
   } // end ctor()

   /**
    * Constructs a new update-task.
    *
    * @param updateSilent if this flag is 'true', no dialogs regarding finished
    *                     happenings should be displayed.
    * @param updatePlugins if this flag is 'true', installed plugins are updated too.
    */
   public ImmoToolUpdateTask(boolean updateSilent, boolean updatePlugins) {
      this();
      this.updateSilent = updateSilent;
      this.updatePlugins = updatePlugins;
   } // end ctor()

   /**
    * Downloads a file from the given {@code url} to the given {@code file}.
    *
    * @param client the current HTTP-client.
    * @param url URL of the file.
    * @param file target file.
    * @throws IOException if any I/O error occures during the transaction.
    * @throws URISyntaxException if the given URL is invalid.
    */
   private static void downloadToFile(HttpClient client, URL url, File file) throws IOException, URISyntaxException {
      if (url == null) {
         throw new NullPointerException("empty download-url!");
      } // end if
      BufferedInputStream bis = null;
      try {
         HttpResponse httpResp = client.execute(new HttpGet(url.toURI()));
         if (httpResp.getStatusLine().getStatusCode() != 200) {
            throw new IOException("server-error (code " + httpResp.getStatusLine().getStatusCode() + "): " + httpResp.getStatusLine().getReasonPhrase());
         } // end if
         bis = new BufferedInputStream(httpResp.getEntity().getContent());
         ImmoToolUtils.writeStreamToFile(bis, file);

      } finally {
         if (bis != null) {
            bis.close();
         } // end if
      } // end finally
   } // end downloadToFile()

   /**
    * Checks, if a file is located within a certain directory.
    *
    * @param dir the parent directory.
    * @param file the file to check.
    * @return true, if the file is located within the directory.
    * @throws IOException if the canonical paths can't be determined.
    */
   private static boolean isInsideDirectory(File dir, File file) throws IOException {
      String dirPath = dir.getCanonicalPath();
      if (!dirPath.endsWith(File.separator)) {
         dirPath += File.separator;
      } // end if
      return file.getCanonicalPath().startsWith(dirPath);
   } // end isInsideDirectory()

   /**
    * Downloads a text-file from the given {@code url} and puts its content to a
    * string.
    *
    * @param client the current HTTP-client.
    * @param url URL of the text-file.
    * @return the downloaded text-content.
    * @throws IOException if any I/O error occures during the transaction.
    * @throws URISyntaxException if the given URL is invalid.
    */
   private static String downloadToText(HttpClient client, URL url) throws IOException, URISyntaxException {
      InputStreamReader isr = null;
      StringWriter sw = null;
      try {
         HttpResponse httpResp = client.execute(new HttpGet(url.toURI()));
         if (httpResp.getStatusLine().getStatusCode() != 200) {
            throw new IOException("server-error (code " + httpResp.getStatusLine().getStatusCode() + "): " + httpResp.getStatusLine().getReasonPhrase());
         } // end if
         isr = new InputStreamReader(new BufferedInputStream(httpResp.getEntity().getContent()));
         sw = new StringWriter();
         int readSize;
         char[] contents = new char[1024];
         while ((readSize = isr.read(contents, 0, contents.length)) > 0) {
            sw.write(contents, 0, readSize);
         } // end while
         return sw.toString();

      } finally {
         if (isr != null) {
            isr.close();
         } // end if
         if (sw != null) {
            sw.close();
         } // end if
      } // end finally
   } // end downloadToText()

   @Override
   protected Boolean executeTask() throws Exception {
      // init progress info
      int length = 6;
      int iteration = 0;
      setProgress(iteration, 0, length);
      checkCancelled();
      // initialize required variables
      File tempDir = null;
      File libDir = new File("lib");
      try {
         Map<String, String> workingChecksums = new HashMap<String, String>();
         Map<String, String> onlineChecksums = new HashMap<String, String>();
         Map<String, String> downloadedChecksums = new HashMap<String, String>();
         HttpClient client = null;
         String updateUrl = null;
         // establish connection to update-server
         client = ImmoToolUtils.createHttpClient(ImmoToolApp.getApplication().getApplicationResources().getString("Application.id"), ImmoToolApp.getApplication().getApplicationResources().getString("Application.repositoryKey"));
         iteration++;
         setProgress(iteration, 0, length);
         checkCancelled();
         // search for installed plugins, which can be updated through the repository
         List<Pluggable> plugins = null;
         if (updatePlugins) {
            setMessage(resourceMap.getString("message.doCheckUpdatablePlugins"));
            try {
               plugins = PlugEngine.getInstance().checkForUpdates(client);
            } catch (ConnectException ex) {
               setMessage("Can't connect to update service!");
               LOGGER.warn("Can't connect to update service!");
               LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
               return false;
            } // end catch
         } // updatePlugins
         iteration++;
         setProgress(iteration, 0, length);
         checkCancelled();
         // calculate checksums
         setMessage(resourceMap.getString("message.doCalculateChecksums"));
         HashGenerator.generate(new File("."), "SHA", workingChecksums, false);
         HashGenerator.generate(libDir, "SHA", workingChecksums, false);
         // get names of library-files
         checkCancelled();
         List<String> libFiles = new ArrayList<String>();
         for (File file : libDir.listFiles()) {
            if (file.isFile()
                    && (!file.getName().startsWith(".") || file.getName().toLowerCase().startsWith(".jar"))
                    && (!file.getName().startsWith(".") || file.getName().toLowerCase().startsWith(".class"))) {
               libFiles.add(file.getName());
            } // end if
         } // end for
         iteration++;
         setProgress(iteration, 0, length);
         checkCancelled();
         // calculate and load neccessary modifications
         setMessage(resourceMap.getString("message.doCheckRepository"));
         String repository = null;
         String[] repositories = null;
         try {
            try {
               String sslCypher = ImmoToolApp.getApplication().getApplicationResources().getString("Application.repositoryCypher");
               if (Cipher.getInstance(sslCypher) == null) {
                  throw new Exception("Can't create SSL cypher '" + sslCypher + "'!");
               } // end if
               repository = ImmoToolApp.getApplication().getApplicationResources().getString("Application.repository");
               updateUrl = repository + "repository";
               String repositoryStr = downloadToText(client, new URL(updateUrl));
               repositories = repositoryStr.split("\\n");
            } catch (Exception ex) {
               // only a missing SSL cypher falls back; a failed secure connection is no reason
               if (repository != null) {
                  throw ex;
               } // end if
               LOGGER.warn(ex.getLocalizedMessage(), ex);
               setMessage(resourceMap.getString("warning.sslProblem"));
               setMessage("> " + resourceMap.getString("warning.sslProblem.fallback"));
               // load repository from fallback-server
               repository = ImmoToolApp.getApplication().getApplicationResources().getString("Application.repositoryFallback");
               updateUrl = repository + "repository";
               String repositoryStr = downloadToText(client, new URL(updateUrl));
               repositories = repositoryStr.split("\\n");
            } // end catch
         } catch (ConnectException ex) {
            setMessage("Can't connect to update service!");
            LOGGER.warn("Can't connect to update service!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return false;

         } // end catch
         iteration++;
         setProgress(iteration, 0, length);
         checkCancelled();
         // get library-files from local and online location
         setMessage(resourceMap.getString("message.doLoadModifications"));
         List<String> modifications = new ArrayList<String>();
         List<String> updateLibFiles = new ArrayList<String>();
         List<String> archiveFiles = new ArrayList<String>();
         StringBuilder updateSummary = new StringBuilder();
         File file = null;
         for (String line : repositories) {
            checkCancelled();
            if (line.trim().length() == 0) {
               continue;
            } // end if
            file = new File(line.trim());
            if (file.getName().endsWith(".l4j.ini") && workingChecksums.containsKey(file.getName())) {
               continue;
            } // end if
            if (file.getName().endsWith(".l4j.ini") && !SystemUtils.IS_OS_WINDOWS) {
               continue;
            } // end if
            URL url = new URL(repository + line.trim() + ".sha");
            // is this file located in the library-directory?
            if (file.getParentFile() != null && libDir.getName().equals(file.getParentFile().getName())) {
               updateLibFiles.add(file.getName());
            } // end if
            if (!workingChecksums.containsKey(file.getName())) {
               if (libDir.getName().equals(file.getParentFile().getName()) || file.getName().endsWith(".l4j.ini")) {
                  setMessage("> " + file.getName() + " (" + resourceMap.getString("label.new") + ")");
                  // new library or launcher-config => append
                  modifications.add(line.trim());
                  updateSummary.append(file.getName()).append(" ").append("(").append(resourceMap.getString("label.new")).append(")").append(SystemUtils.LINE_SEPARATOR);
                  // store new downloaded(!) checksum of this file
                  String fileChecksum = downloadToText(client, url).trim().toLowerCase();
                  onlineChecksums.put(file.getName(), fileChecksum);
               } // end if
               continue;
            } // end if
            String fileChecksum = workingChecksums.get(file.getName()).trim().toLowerCase();
            String onlineChecksum = downloadToText(client, url).trim().toLowerCase();
            // store downloaded checksum of this file
            onlineChecksums.put(file.getName(), onlineChecksum);
            if (fileChecksum.equals(onlineChecksum)) {
               continue;
            } // end if
            setMessage("> " + file.getName() + " (" + resourceMap.getString("label.modified") + ")");
            modifications.add(line.trim());
            updateSummary.append(file.getName()).append(" ").append("(").append(resourceMap.getString("label.modified")).append(")").append(SystemUtils.LINE_SEPARATOR);
         } // end for
         // find plugin-update-statements
         if (plugins != null && !plugins.isEmpty()) {
            for (Pluggable plugin : plugins) {
               checkCancelled();
               updateSummary.append(resourceMap.getString("label.module")).append(" ").append(plugin.getName()).append(" ").append("(").append(resourceMap.getString("label.modified")).append(")").append(SystemUtils.LINE_SEPARATOR);
            } // end for
         } // end if
         // find deleted library-files
         for (String libFile : libFiles) {
            checkCancelled();
            if (!updateLibFiles.contains(libFile)) {
               setMessage("> " + libFile + " (" + resourceMap.getString("label.deleted") + ")");
               archiveFiles.add(libFile);
               updateSummary.append(libFile).append(" ").append("(").append(resourceMap.getString("label.deleted")).append(")").append(SystemUtils.LINE_SEPARATOR);
            } // end if
         } // end for
         // notify if no modifications are found
         if (modifications.isEmpty() && archiveFiles.isEmpty() && (plugins == null || plugins.isEmpty())) {
            iteration++;
            setProgress(iteration, 0, length);
            checkCancelled();
            setMessage(resourceMap.getString("message.noModificationsFound"));
            if (!updateSilent) {
               ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.noModificationsFound"));
            } // end if
            return false;

         } // end if
         iteration++;
         setProgress(iteration, 0, length);
         checkCancelled();
         // check, if user wants to proceed the update
         final ImmoToolUpdateDialog updateDialog = new ImmoToolUpdateDialog(null, true);
         updateDialog.setSummary(updateSummary.toString());
         int status = updateDialog.showDialog();
         if (status != ImmoToolUpdateDialog.APPROVED) {
            setMessage(resourceMap.getString("message.cancelledByUser"));
            return false;

         } // end if
         // establish previously calculated update-modifications
         tempDir = new File(SystemUtils.JAVA_IO_TMPDIR + File.separator + "immotool." + System.currentTimeMillis());
         if (!tempDir.mkdir()) {
            throw new Exception("could not create temp-directory: " + tempDir.getAbsolutePath());
         } // end if
         length += modifications.size();
         setMessage(resourceMap.getString("message.doDownloadModifications"));
         for (String fileName : modifications) {
            iteration++;
            setProgress(iteration, 0, length);
            checkCancelled();
            setMessage("> " + fileName);
            // download selected update-file to temp-directory
            URL url = new URL(repository + fileName);
            File destFile = new File(tempDir.getAbsolutePath() + File.separator + fileName).getAbsoluteFile();
            if (!isInsideDirectory(tempDir, destFile)) {
               throw new Exception("invalid destination-file: " + destFile.getAbsolutePath());
            } // end if
            if (!destFile.getParentFile().exists()) {
               if (!destFile.getParentFile().mkdirs()) {
                  throw new Exception("could not create temp-directory: " + destFile.getParentFile().getPath());
               } // end if
            } // end if
            downloadToFile(client, url, destFile);
         } // end for
         // build up checksums of downloaded update-files and compare them with
         // the online-checksums to confirm their validity
         boolean errorProcessed = false;
         iteration++;
         setProgress(iteration, 0, length);
         checkCancelled();
         setMessage(resourceMap.getString("message.doCompareChecksums"));
         HashGenerator.generate(tempDir, "SHA", downloadedChecksums, false);
         HashGenerator.generate(new File(tempDir.getPath() + File.separator + "lib"), "SHA", downloadedChecksums, false);
         length += modifications.size();
         for (Map.Entry<String, String> entry : downloadedChecksums.entrySet()) {
            checkCancelled();
            iteration++;
            setProgress(iteration, 0, length);
            String fileName = entry.getKey();
            String chksm = entry.getValue();
            setMessage("> " + fileName);
            if (chksm == null) {
               setMessage(resourceMap.getString("error.noChecksumFound"));
               errorProcessed = true;
               break;
            } // end if
            String onlineChksm = onlineChecksums.get(fileName);
            if (onlineChksm == null) {
               setMessage(resourceMap.getString("error.notFoundInRepository"));
               errorProcessed = true;
               break;
            } // end if
            if (!chksm.equals(onlineChksm)) {
               setMessage(resourceMap.getString("error.checksumConflict", fileName));
               errorProcessed = true;
               break;
            } // end if
         } // end for
         if (errorProcessed) {
            setMessage(resourceMap.getString("message.cancelledBecauseOfChecksumConflict"));
            setMessage(resourceMap.getString("message.cancelledBecauseOfChecksumConflict.info"));
            throw new Exception("checksum-error occured => cancelled");
         } // end if
         // predict archive-directory
         SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm");
         File archiveDir = new File(libDir.getAbsolutePath() + File.separator + "old" + File.separator + formatter.format(new Date()));
         // copy update-files to the application-directory
         length += modifications.size();
         setMessage(resourceMap.getString("message.doCopyModifications"));
         for (String modification : modifications) {
            iteration++;
            setProgress(iteration, 0, length);
            checkCancelled();
            setMessage("> " + modification);
            String name = modification;
            if (name.startsWith(".")) {
               name = name.substring(1);
            } // end if
            if (name.startsWith("/")) {
               name = name.substring(1);
            } // end if
            if (!File.separator.equals("/")) {
               while (name.contains("/")) {
                  name = name.replace("/", File.separator);
               } // end while
            } // end if
            File appDir = new File(".").getAbsoluteFile().getParentFile();
            File sourceFile = new File(tempDir.getAbsolutePath() + File.separator + name);
            File destFile = new File(appDir.getPath() + File.separator + name);
            if (!isInsideDirectory(tempDir, sourceFile) || !isInsideDirectory(appDir, destFile)) {
               throw new Exception("invalid destination-file: " + destFile.getAbsolutePath());
            } // end if
            if (destFile.exists() && !destFile.isFile()) {
               throw new Exception("invalid destination-file: " + destFile.getAbsolutePath());
            } // end if
            FileOutputStream fos = null;
            try {
               fos = new FileOutputStream(destFile);
               ImmoToolUtils.writeFileToStream(sourceFile, fos);

            } catch (Exception ex) {
               LOGGER.error("Can't copy downloaded file!");
               LOGGER.error("> " + ex.getLocalizedMessage(), ex);
               throw ex;
            } // end catch
            finally {
               IOUtils.closeQuietly(fos);
            } // end finally
         } // end for
         // update plugins
         if (plugins != null && !plugins.isEmpty()) {
            length += plugins.size();
            setMessage(resourceMap.getString("message.doUpdateModules", plugins.size()));
            for (Pluggable plugin : plugins) {
               iteration++;
               setProgress(iteration, 0, length);
               checkCancelled();
               setMessage("> " + plugin.getName());
               PlugEngine.getInstance().installOrUpdate(client, plugin.getURI());
            } // end for
         } // end if
         // delete old library-files from file system and move these to the
         // archive-directory
         if (!archiveFiles.isEmpty()) {
            setMessage(resourceMap.getString("message.doArchiveLibraries"));
            if (!archiveDir.exists() && !archiveDir.mkdirs()) {
               setMessage("> " + resourceMap.getString("warning.cantCreateArchiveDirectory"));
               setMessage(">> " + archiveDir.getAbsolutePath());
               return true;
            } // end if
            length += archiveFiles.size();
            for (String archiveFile : archiveFiles) {
               iteration++;
               setProgress(iteration, 0, length);
               checkCancelled();
               setMessage("> " + archiveFile);
               File sourceFile = new File(libDir.getPath() + File.separator + archiveFile);
               File destFile = new File(archiveDir.getPath() + File.separator + archiveFile);
               if (destFile.exists()) {
                  setMessage(">> " + resourceMap.getString("warning.archiveFileAlreadyExists"));
                  setMessage(">> " + destFile.getAbsolutePath());
                  continue;
               } // end if
               if (!sourceFile.renameTo(destFile)) {
                  setMessage(">> " + resourceMap.getString("warning.cantMoveFileToArchive"));
                  setMessage(">> " + destFile.getAbsolutePath());
               } // end if
            } // end for
         } // end if
      } finally {
         // delete downloaded temp-files
         FileUtils.deleteQuietly(tempDir);
         setProgress(length, 0, length);
      } // end finally
      return true;
   } // end executeTask()

   /**
    * Displays an info-dialog and exits the application, if the update was
    * successful.
    *
    * @param result result information of the finished task (true = success).
    */
   @Override
   protected void succeeded(Boolean result) {
      super.succeeded(result);
      if (!Boolean.TRUE.equals(result)) {
         return;
      } // end if
      // notify that the update was finished successfully
      ImmoToolUtils.showMessageInfoDialog(resourceMap.getString("message.updateFinished"));
      ImmoToolApp.getApplication().forceExit();
   } // end succeeded()

} // end class ImmoToolUpdateTask
