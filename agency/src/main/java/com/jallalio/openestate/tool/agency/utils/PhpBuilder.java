package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class PhpBuilder
{

    /**
     * Default path for PHP resources.
     */
    public static final String PHP_RES_PATH = "/com/jallalio/openestate/tool/agency/utils/resources/php/";

    /**
     * Prepare string
     *
     * @param value string to prepare
     * @return prepared string
     */
    public static String prepareString(String value)
    {
        if (value == null)
        {
            return null;
        }
        // Decoding existing entities first stops already-escaped input from being escaped twice,
        // e.g. "&lt;b&gt;" becomes "<b>" and then "&lt;b&gt;" again, not "&amp;lt;b&amp;gt;".
        value = StringEscapeUtils.unescapeHtml(value);
        // The ampersand must be replaced before the other characters, or the entities they produce
        // would be escaped again.
        value = value.replaceAll("&", "&amp;");
        value = value.replaceAll("<", "&lt;");
        value = value.replaceAll(">", "&gt;");
        value = value.replaceAll("\"", "&quot;");
        value = value.replaceAll("'", "&apos;");
        return value;
    }

    /**
     * Read resource.
     *
     * @param res name of resource
     * @return content of resource.
     * @throws IOException on error
     */
    public static String readResource(String res) throws IOException
    {
        // The path is passed without its leading slash, while saveResource hands the full absolute
        // path to Class.getResourceAsStream.
        return OpenEstateUtils.readResource(PhpBuilder.PHP_RES_PATH.substring(1) + res);
    }

    /**
     * Replace variable from start position to the first matching semicolon.
     *
     * @param source PHP source
     * @param varName name of the PHP variable
     * @param varValue value of the PHP variable
     * @return modified PHP source
     */
    public static String replaceVariable(String source, String varName, Object varValue)
    {
        // Only the first occurrence counts, and it may sit inside a longer name or a comment, so
        // "$db" would also match "$dbHost".
        int startOffset = StringUtils.indexOf(source, varName);
        if (startOffset < 0)
        {
            return source;
        }
        int assignOffset = StringUtils.indexOf(source, "=", startOffset);
        if (assignOffset < 0)
        {
            return source;
        }
        int endOffset = StringUtils.indexOf(source, ";", assignOffset);
        // If there is no "=" or ";" after the name, the source is returned unchanged.
        if (endOffset < 0)
        {
            return source;
        }

        String value;
        if (varValue instanceof String)
        {
            // escape backslashes first, so the quote escaping can't be undone
            String escaped = StringUtils.replace((String) varValue, "\\", "\\\\");
            // Example: it's\x becomes 'it\'s\\x', a valid single-quoted PHP literal.
            value = "'" + StringUtils.replace(escaped, "'", "\\'") + "'";
        }
        else if (varValue instanceof Boolean)
        {
            value = ((Boolean) varValue).toString();
        }
        else if (varValue instanceof Number)
        {
            value = ((Number) varValue).toString();
        }
        else
        {
            // Null and any other type are written as PHP null.
            value = "null";
        }

        // The chunk runs from the name up to but not including the semicolon, so the semicolon is
        // kept. Example: "$x = 'a';" with value 5 becomes "$x = 5;".
        String chunk = StringUtils.substring(source, startOffset, endOffset);
        // The chunk starts at the first occurrence of the name, so the first match of the chunk is
        // that same position.
        return StringUtils.replaceOnce(source, chunk, varName + " = " + value);
    }

    /**
     * Save binary file.
     *
     * @param in input stream of file
     * @param file destination file
     * @throws IOException on error
     */
    public static void saveFile(InputStream in, File file) throws IOException
    {
        ImmoToolUtils.writeStreamToFile(in, file);
    }

    /**
     * Save file .htaccess, if it doesn't exist yet.
     *
     * @param dir target directory
     * @throws IOException on error
     */
    public static void saveHtAccess(File dir) throws IOException
    {
        File dst = new File(dir, ".htaccess");
        // An existing file is never overwritten, so local edits survive a rebuild.
        if (!dst.exists())
        {
            PhpBuilder.saveResource("htaccess.txt", dst);
        }
    }

    /**
     * Save an empty file index.html, if it doesn't exist yet.
     *
     * @param dir target directory
     * @throws IOException on error
     */
    public static void saveIndexHtml(File dir) throws IOException
    {
        File file = new File(dir, "index.html");
        if (!file.exists())
        {
            FileUtils.touch(file);
        }
    }

    /**
     * Save resource file.
     *
     * @param res filename of resource
     * @param file destination file
     * @throws IOException on error
     */
    public static void saveResource(String res, File file) throws IOException
    {
        InputStream in = null;
        try
        {
            in = new BufferedInputStream(PhpBuilder.class.getResourceAsStream(PhpBuilder.PHP_RES_PATH + res));
            ImmoToolUtils.writeStreamToFile(in, file);
        }
        finally
        {
            // Errors on close are swallowed so they can't replace an exception thrown while
            // writing.
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception ex)
            {
                /* ignore exception */
            }
        }
    }

    /**
     * Save text file.
     *
     * @param value text value
     * @param file destination file
     * @throws IOException on error
     */
    public static void saveText(String value, File file) throws IOException
    {
        FileWriter out = null;
        try
        {
            // FileWriter writes in the platform default charset.
            out = new FileWriter(file);
            out.write(value);
            out.flush();
        }
        finally
        {
            if (out != null)
            {
                out.close();
            }
        }
    }

    /**
     * Convert text to be readable in a browser. URLs will be converted to
     * anchor-elements. Linebreaks will be converted to HTML-linebreaks.
     *
     * @param text plain text
     * @return HTML text
     */
    public static String writeText(String text)
    {
        final Pattern urlPattern = Pattern.compile("https?://(([0-9a-z_!~*'().&=+$%-]+: )?[0-9a-z_!~*'().&=+$%-]+@)?(([0-9]{1,3}\\.){3}[0-9]{1,3}|([0-9a-z_!~*'()-]+\\.)*([0-9a-z][0-9a-z-]{0,61})?[0-9a-z]\\.[a-z]{2,6})(:[0-9]{1,4})?((/[0-9a-z_!~*'().;?:@&=+$,%#-]+)+/?)?", Pattern.CASE_INSENSITIVE);
        Matcher matcher = urlPattern.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find())
        {
            String url = text.substring(matcher.start(), matcher.end());
            // quoteReplacement keeps "$" and "\" in a URL from being read as group references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement("<a href=\"" + url + "\" target=\"_blank\">" + url + "</a>"));
        }
        matcher.appendTail(sb);

        // Only "\n" is converted, so any "\r" from CRLF text stays in the output.
        return sb.toString().replaceAll("\\n", "<br/>");
    }

}
