/*
 * Uploads an export file or folder tree to an FTP server, with settings held as strings through
 * the inherited get and put and copied to and from Properties by load and save. Request.send calls
 * doTransport, which drops any leftover connection, measures the export size, connects through
 * doConnect, installs a progress listener, enters the configured remote path and hands each entry
 * to doSend. doSend walks folders recursively and, when a file upload fails, reconnects and
 * retries. The shared field currentFtpClient holds the open connection; doTransport and
 * cancelTransport are both synchronized on the instance.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.export.AbstractTransportRequest.TransferException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.IDN;
import java.util.Arrays;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class FtpTransport extends AbstractTransport
{

    private static final Logger LOGGER = LoggerFactory.getLogger(FtpTransport.class);
    private static final I18n I18N = I18nFactory.getI18n(FtpTransport.class);
    /** name of this transport */
    public static final String NAME = "ftp";
    /** key for properties settings */
    public static final String KEY_FTP_HOST = "transport.ftp.host";
    /** key for properties settings */
    public static final String KEY_FTP_PORT = "transport.ftp.port";
    /** key for properties settings */
    public static final String KEY_FTP_USER = "transport.ftp.user";
    /** key for properties settings */
    public static final String KEY_FTP_PASS = "transport.ftp.pass";
    /** key for properties settings */
    public static final String KEY_FTP_PATH = "transport.ftp.path";
    /** key for properties settings */
    public static final String KEY_FTP_ANONYMOUS = "transport.ftp.anonymous";
    /** key for properties settings */
    public static final String KEY_FTP_PASSIVE = "transport.ftp.passive";

    /**
     * Connection used by doSend for every command; it is null until doTransport connects, doSend
     * replaces it on each reconnect, and doTransport disconnects whichever client it holds at the
     * end.
     */
    private FTPClient currentFtpClient = null;

    public FtpTransport()
    {
    }

    /**
     * Disconnects the current client if it is connected; doTransport calls it first so a
     * connection left from an earlier run is closed before a new one is opened.
     */
    public synchronized void cancelTransport()
    {
        doCancel(currentFtpClient);
    }

    @Override
    public AbstractTransportPanel createSetupPanel()
    {
        return new FtpTransportPanel();
    }

    /**
     * Any exception from disconnect is logged and swallowed, so the cleanup and retry paths that
     * call this always continue.
     */
    private void doCancel(FTPClient client)
    {
        try
        {
            if (client != null && client.isConnected())
            {
                client.disconnect();
            }
        } catch (Exception ex)
        {
            LOGGER.warn("Can't disconnect from ftp server!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    private FTPClient doConnect() throws IOException
    {
        // get host name or IP address
        String host = null;
        try
        {
            // IDN.toASCII turns an internationalized host name into its ASCII form; when it
            // rejects the input, the raw configured value is used instead.
            host = IDN.toASCII(getFtpHost());
        } catch (Exception ex)
        {
            // use original value as fallback
            host = getFtpHost();
            LOGGER.warn("Can't parse international host-name!");
            LOGGER.warn("> Falling back to: " + host);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        // connect FTP server
        FTPClient client = ImmoToolUtils.openFtpClient(host, getFtpPort(), isFtpPassive());
        // authenticate, if required
        if (isFtpLogin())
        {
            // A refused login becomes an IOException, which doTransport wraps in a
            // TransferException and the reconnect path in doSend reports as a failed reconnect.
            if (!client.login(getFtpLoginUser(), getFtpLoginPass()))
            {
                throw new IOException("Login failed!");
            }
            // If the connection has already dropped, this NOOP throws an IOException here, before
            // the client is returned.
            client.sendNoOp();
        }
        // ok, return new client
        return client;
    }

    /**
     * Sends one local entry into the server's current working directory; remoteDir only builds
     * messages and is re-entered after a reconnect. attempt counts reconnects for this file and
     * starts at 0 on each top-level or child call.
     */
    private void doSend(java.io.File file, String remoteDir, int attempt, ImmoToolTask.Callback callback) throws TransferException
    {
        if (file.isFile())
        {
            // make sure remote dir has a trailing slash '/'
            String _path = remoteDir;
            if (!_path.endsWith("/"))
            {
                _path = _path + "/";
            }
            // get absolute file path
            _path = _path + file.getName();
            FileInputStream in = null;
            try
            {
                callback.checkCancelled();
                // open file to send
                in = new FileInputStream(file);
                // store file on server
                currentFtpClient.sendNoOp();
                if (!currentFtpClient.setFileType(FTPClient.BINARY_FILE_TYPE))
                {
                    // switching to binary file type failed, transfer may be corrupt
                    LOGGER.warn("Can't change file-type!");
                }
                // The file is stored under its bare name, relative to the working directory that
                // the enclosing folder step or doTransport has already entered.
                if (!currentFtpClient.storeFile(file.getName(), in))
                {
                    throw new TransferException("Can't store file: " + _path);
                }
                currentFtpClient.sendNoOp();
            } catch (java.io.IOException ex)
            {
                // something went wrong while writing the file though FTP,
                // just try to close, disconnect and reconnect again,
                // with a maximum of retries
                LOGGER.error("Can't store file '" + file.getName() + "' into remote folder '" + _path + "'!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                // A failure at attempt 0 leads to attempt 1, then 2, then 3; a failure at attempt
                // 3 throws, so one file gets at most four upload tries.
                if (attempt >= 3)
                {
                    throw new TransferException("Can't send '" + file.getName() + "' into remote folder '" + _path + "'!", ex);
                }
                // close possibly open connection
                callback.checkCancelled();
                doCancel(currentFtpClient);
                // reconnect again
                attempt = attempt + 1;
                LOGGER.info("Trying to reconnect, attempt #" + attempt);
                try
                {
                    LOGGER.info("> Waiting for 15 seconds...");
                    // The wait gives the server time before reconnecting; an interruption is
                    // ignored and the retry goes ahead at once.
                    Thread.sleep(15000);
                } catch (Exception ex1)
                {
                }
                try
                {
                    callback.checkCancelled();
                    LOGGER.info("> Reconnecting...");
                    currentFtpClient = doConnect();
                    // A new connection starts in the server's login directory, so remoteDir is
                    // entered again before the retry; a blank remoteDir leaves it there.
                    if (!StringUtils.isBlank(remoteDir) && !currentFtpClient.changeWorkingDirectory(remoteDir))
                    {
                        throw new TransferException("Can't change working directory: " + remoteDir);
                    }
                    currentFtpClient.sendNoOp();
                    // The retry runs through the same method with the raised count, so a further
                    // IOException is handled by that call's own catch block.
                    doSend(file, remoteDir, attempt, callback);
                } catch (java.io.IOException ex2)
                {
                    LOGGER.info("> Reconnecting failed: " + ex2.getLocalizedMessage());
                    throw new TransferException("Can't reconnect to FTP server after a crashed transfer!", ex2);
                }
            } finally
            {
                // close input stream
                IOUtils.closeQuietly(in);
                in = null;
            }
        } else if (file.isDirectory())
        {
            // make sure remote dir has a trailing slash '/'
            String _path = remoteDir;
            if (!_path.endsWith("/"))
            {
                _path = _path + "/";
            }
            // get absolute folder path
            _path = _path + file.getName();
            try
            {
                callback.checkCancelled();
                // create folder on server if not exists
                String children[] = currentFtpClient.listNames();
                if (children == null)
                {
                    children = new String[0];
                }
                currentFtpClient.sendNoOp();
                // An existing folder of the same name is reused instead of being created again.
                if (!Arrays.asList(children).contains(file.getName()))
                {
                    if (!currentFtpClient.makeDirectory(file.getName()))
                    {
                        throw new TransferException("Can't make directory: " + _path);
                    }
                    currentFtpClient.sendNoOp();
                }
                callback.checkCancelled();
                // enter folder on server
                if (!currentFtpClient.changeWorkingDirectory(file.getName()))
                {
                    throw new TransferException("Can't change working directory: " + _path);
                }
                currentFtpClient.sendNoOp();
                // crawl children
                File children2[] = file.listFiles();
                // listFiles returns null if the folder cannot be read. The loop would then throw a
                // NullPointerException instead of an TransferException.
                for (File child : children2)
                {
                    callback.checkCancelled();
                    // Each child gets the folder's full path plus a slash, for example
                    // "/export/sub/", so a reconnect inside it can re-enter the right folder;
                    // attempt restarts at 0 for each child.
                    doSend(child, _path + "/", 0, callback);
                }
                // return to parent folder on server
                if (!currentFtpClient.changeToParentDirectory())
                {
                    throw new TransferException("Can't change to parent directory of " + _path);
                }
            } catch (java.io.IOException ex)
            {
                // Only folder commands reach this catch, and they are not retried; an upload
                // failure inside a child file is handled in that child's call.
                throw new TransferException("Can't send folder '" + file.getName() + "'!", ex);
            }
        } else
        {
            throw new TransferException("Invalid source file '" + file.getAbsolutePath() + "'!");
        }
    }

    /**
     * Runs one complete upload of exportFile and always tries to disconnect at the end, on
     * success, failure or cancellation.
     */
    public synchronized void doTransport(File exportFile, ImmoToolTask.Callback callback) throws TransferException
    {
        // cancel a previously running transport
        if (currentFtpClient != null)
        {
            cancelTransport();
        }
        currentFtpClient = null;
        // summarize all sizes to export
        final long totalExportSize = exportFile.isDirectory() ? FileUtils.sizeOfDirectory(exportFile) : exportFile.length();
        // run export and transfer
        try
        {
            callback.checkCancelled();
            // connect to FTP server
            currentFtpClient = doConnect();
            // observe transfer progress
            currentFtpClient.setCopyStreamListener(new CopyStreamListener()
            {

                // Starting at -1 lets a 0 % step be reported; only increasing values are taken.
                private int currentPercentage = -1;
                private long totalBytesExported = 0;

                @Override
                public void bytesTransferred(CopyStreamEvent cse)
                {
                    // not used by this implementation, do nothing
                }

                // bt is the byte count of the latest chunk; the other two arguments are ignored,
                // so the running total spans every file uploaded on this client.
                @Override
                public void bytesTransferred(long tb, int bt, long ss)
                {
                    totalBytesExported = totalBytesExported + bt;
                    int percentage = (int) (((double) totalBytesExported / (double) totalExportSize) * 100d);
                    // The ratio can pass 100 because bytes of files added by
                    // doPrepareFtpTransport, and bytes resent after a reconnect, are counted too,
                    // while totalExportSize is measured before any transfer. Values above 100 are
                    // never shown. If totalExportSize is 0, the double division gives infinity or
                    // NaN, and the int cast clamps or zeroes it, so only a 0 % message can appear.
                    if (percentage <= 100 && percentage > currentPercentage)
                    {
                        currentPercentage = percentage;
                        // Only multiples of 5 produce a message: with 1000 bytes in total,
                        // reaching 53 bytes gives 5 % and a message, while 60 bytes gives 6 % and
                        // none, and a jump from 4 % to 7 % shows nothing.
                        if (currentPercentage % 5 == 0)
                        {
                            callback.setMessage("> " + currentPercentage + " % (" + ImmoToolUtils.getHumanReadableByteCount(totalBytesExported) + " / " + ImmoToolUtils.getHumanReadableByteCount(totalExportSize) + ")");
                        }
                    }
                    // A cancellation is unchecked; it passes up out of doTransport, and the
                    // finally block still disconnects.
                    callback.checkCancelled();
                }
            });
            // set remote path
            String _path = getFtpPath();
            if (_path == null)
            {
                _path = "";
            } else
            {
                // A blank path, after trimming, keeps the client in the login directory.
                _path = _path.trim();
            }
            if (!StringUtils.isBlank(_path))
            {
                // change working directory
                if (!currentFtpClient.changeWorkingDirectory(_path))
                {
                    throw new TransferException("Can't change working directory: " + _path);
                }
                currentFtpClient.sendNoOp();
            }
            callback.checkCancelled();
            // transfer prepared files recursively
            if (exportFile.isDirectory())
            {
                // Only the folder's contents are sent, so they land directly in the remote path
                // rather than inside a copy of the export folder.
                for (File child : exportFile.listFiles())
                {
                    doSend(child, _path, 0, callback);
                }
            } else if (exportFile.isFile())
            {
                doSend(exportFile, _path, 0, callback);
            } else
            {
                throw new TransferException("Invalid transfer file: " + exportFile.getAbsolutePath());
            }
        } catch (java.io.IOException ex)
        {
            // IOExceptions from connecting, changing directory or listing are wrapped here;
            // TransferExceptions thrown inside pass through unchanged.
            throw new TransferException("FTP transport failed!", ex);
        } finally
        {
            try
            {
                // disconnect from server
                if (currentFtpClient != null && currentFtpClient.isConnected())
                {
                    currentFtpClient.disconnect();
                }
            } catch (Exception ex)
            {
                LOGGER.warn("error on disconnection!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    public String getFtpHost()
    {
        // A setting that is missing reads as an empty string.
        return StringUtils.defaultString(get(KEY_FTP_HOST));
    }

    public String getFtpLoginPass()
    {
        return StringUtils.defaultString(get(KEY_FTP_PASS));
    }

    public String getFtpPath()
    {
        // When the path is unset, the server root "/" is used.
        return StringUtils.defaultString(get(KEY_FTP_PATH), "/");
    }

    public int getFtpPort()
    {
        // A blank or missing port gives 21; any other text that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(StringUtils.defaultIfBlank(get(KEY_FTP_PORT), "21").trim());
    }

    public String getFtpLoginUser()
    {
        return StringUtils.defaultString(get(KEY_FTP_USER));
    }

    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public String getTitle()
    {
        return I18N.tr("Transport to a FTP server.");
    }

    public boolean isFtpLogin()
    {
        // Login is needed unless the anonymous setting reads "true", ignoring case; a missing
        // setting therefore means login.
        return !Boolean.parseBoolean(get(KEY_FTP_ANONYMOUS));
    }

    public boolean isFtpPassive()
    {
        // Passive mode is on unless the setting reads "false", ignoring case, so a missing setting
        // means passive.
        return !Boolean.FALSE.toString().equalsIgnoreCase(get(KEY_FTP_PASSIVE));
    }

    /**
     * setFtpLogin runs before the credentials are read, so isFtpLogin already reflects the loaded
     * anonymous flag and anonymous mode stores empty credentials.
     */
    public void load(Properties props)
    {
        setFtpHost(props.getProperty(KEY_FTP_HOST, "").trim());
        // Integer.valueOf throws NumberFormatException if the stored port is not plain digits.
        setFtpPort(Integer.valueOf(props.getProperty(KEY_FTP_PORT, "21")));
        setFtpPath(props.getProperty(KEY_FTP_PATH, "/").trim());
        // When the key is absent from props, passive mode is stored as false.
        setFtpPassive(Boolean.valueOf(props.getProperty(KEY_FTP_PASSIVE, Boolean.FALSE.toString())));
        setFtpLogin(!Boolean.valueOf(props.getProperty(KEY_FTP_ANONYMOUS, Boolean.FALSE.toString())));
        setFtpLoginUser(isFtpLogin() ? props.getProperty(KEY_FTP_USER, "").trim() : "");
        setFtpLoginPass(isFtpLogin() ? props.getProperty(KEY_FTP_PASS, "").trim() : "");
    }

    /**
     * Writes every setting as a string; the anonymous key holds the inverse of isFtpLogin, and
     * credentials are written empty in anonymous mode.
     */
    public void save(Properties props)
    {
        props.setProperty(KEY_FTP_HOST, getFtpHost());
        props.setProperty(KEY_FTP_PORT, String.valueOf(getFtpPort()));
        props.setProperty(KEY_FTP_PATH, getFtpPath());
        props.setProperty(KEY_FTP_PASSIVE, String.valueOf(isFtpPassive()));
        props.setProperty(KEY_FTP_ANONYMOUS, String.valueOf(!isFtpLogin()));
        props.setProperty(KEY_FTP_USER, isFtpLogin() ? getFtpLoginUser() : "");
        props.setProperty(KEY_FTP_PASS, isFtpLogin() ? getFtpLoginPass() : "");
    }

    public void setFtpLogin(boolean ftpLogin)
    {
        // The login flag is kept inverted, under the anonymous key.
        put(KEY_FTP_ANONYMOUS, String.valueOf(!ftpLogin));
    }

    public void setFtpHost(String ftpHost)
    {
        put(KEY_FTP_HOST, ftpHost);
    }

    public void setFtpLoginPass(String ftpPass)
    {
        put(KEY_FTP_PASS, ftpPass);
    }

    public void setFtpPassive(boolean ftpPassive)
    {
        put(KEY_FTP_PASSIVE, String.valueOf(ftpPassive));
    }

    public void setFtpPath(String ftpPath)
    {
        put(KEY_FTP_PATH, ftpPath);
    }

    public void setFtpPort(int ftpPort)
    {
        put(KEY_FTP_PORT, String.valueOf(ftpPort));
    }

    public void setFtpLoginUser(String ftpUser)
    {
        put(KEY_FTP_USER, ftpUser);
    }

    /**
     * Sends the prepared export to the FTP server.
     */
    public static class Request extends AbstractTransportRequest<FtpTransport>
    {
        private final File exportFile;

        public Request(FtpTransport transport, File exportFile)
        {
            super(transport);
            this.exportFile = exportFile;
        }

        @Override
        public AbstractTransportRequest[] getChildRequests()
        {
            // No child requests; all work happens in send.
            return null;
        }

        @Override
        public String getTitle()
        {
            return I18N.tr("Transferring files to FTP server.");
        }

        @Override
        public void send(ExportContext context, ImmoToolTask.Callback callback) throws TransferException
        {
            // The context is not used; the whole upload, including the transport's own
            // cancellation and cleanup, runs inside doTransport.
            getTransport().doTransport(exportFile, callback);
        }
    }
}
