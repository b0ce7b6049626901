/*
 * Wraps one EPUB file on disk. The constructor opens it, keeps its first rendition and that
 * rendition's table of contents, and throws IOException if either is missing, so every instance
 * has contents. Lookups walk the table of contents depth-first: one finds the entry whose path
 * ends in a given fragment, the other flattens one top-level entry and its descendants into a map
 * keyed by fragment id. Resource getters read files from the archive by putting a fixed folder
 * under EPUB/ in front of the given name.
 */
package com.jallalio.openestate.tool.manual.epub;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.melririo.core.archive.boundary.ArchiveContent;
import org.melririo.core.io.read.boundary.EpubFile;
import org.melririo.core.spec.navigation.control.Contents;
import org.melririo.core.spec.navigation.entity.Content;
import org.melririo.core.spec.rendition.boundary.Rendition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class EpubBook {

    private static final Logger LOGGER = LoggerFactory.getLogger(EpubBook.class);
    private static final I18n I18N = I18nFactory.getI18n(EpubBook.class);

    private final File sourceFile;
    private final EpubFile epubFile;
    private final Rendition rendition;
    private final Contents contents;

    public EpubBook(File sourceFile) throws IOException {

        // Obtain book file
        this.sourceFile = sourceFile;
        this.epubFile = new EpubFile(this.sourceFile);

        // Obtain first book rendition
        List<Rendition> renditions = this.epubFile.renditions();
        if (renditions.isEmpty()) {
            throw new IOException("Can't extract rendition from epub!");
        }
        this.rendition = renditions.get(0);

        // Obtain table of contents
        Optional<Contents> tocOptional = this.rendition.spine().toc();
        if (tocOptional.isEmpty()) {
            throw new IOException("Can't extract table of contents from epub!");
        }
        this.contents = tocOptional.get();
    }

    /**
     * Walks the top-level entries in order, searching each depth-first, and returns the first
     * entry whose path ends in '#' plus the anchor, or null. For example, anchor install matches
     * text/setup.xhtml#install. An entry without a fragment never matches.
     */
    public Content getContent(String anchor) {
        Content result = null;
        for (Content content : getContents()) {
            Content foundContent = getContent(content, anchor);
            if (foundContent != null) {
                result = foundContent;
                break;
            }
        }
        return result;
    }

    private static Content getContent(Content parent, String anchor) {
        Content result = null;
        // Only the path suffix is compared, so when two files carry the same fragment, whichever
        // comes first in contents order wins.
        if (parent.path().endsWith("#" + anchor)) {
            result = parent;
        } else {
            Optional<List<Content>> childOptional = parent.subContents();
            if (childOptional.isPresent()) {
                for (Content child : childOptional.get()) {
                    Content foundContent = getContent(child, anchor);
                    if (foundContent != null) {
                        result = foundContent;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public Contents getContents() {
        return contents;
    }

    public EpubFile getEpubFile() {
        return epubFile;
    }

    /**
     * Returns null when the table of contents has no top-level entries.
     */
    public Content getFirstContent() {
        Iterator<Content> iterator = getContents().iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public InputStream getFontResource(String name) throws IOException {
        return getResource("EPUB/fonts/" + name);
    }

    public InputStream getMediaResource(String name) throws IOException {
        return getResource("EPUB/media/" + name);
    }

    public Rendition getRendition() {
        return rendition;
    }

    /**
     * Opens a new ArchiveContent on every call. The name is the full path inside the archive, so
     * getTextResource("a.xhtml") reads EPUB/text/a.xhtml.
     */
    public InputStream getResource(String name) throws IOException {
        return new ArchiveContent(sourceFile, name).load();
    }

    public File getSourceFile() {
        return sourceFile;
    }

    public InputStream getStyleResource(String name) throws IOException {
        return getResource("EPUB/styles/" + name);
    }

    public InputStream getTextResource(String name) throws IOException {
        return getResource("EPUB/text/" + name);
    }

    public String getTitle() {
        // Needs at least one top-level entry, because the title is taken from the first one.
        return getFirstContent().title();
    }

    /**
     * Returns an insertion-ordered map of one chapter's sections, or an empty map when no
     * top-level entry matches the file name.
     */
    public Map<String, Content> loadSections(String fileName) {
        Map<String, Content> result = new LinkedHashMap<>();
        Content rootContent = null;
        for (Content content : contents) {
            // getName keeps any #fragment, and startsWith is a prefix test, so setup also matches
            // setup2.xhtml. Only top-level entries are checked, and the first hit wins.
            if (FilenameUtils.getName(content.path()).startsWith(fileName)) {
                rootContent = content;
                break;
            }
        }
        if (rootContent != null) {
            loadSections(rootContent, result);
        }
        return result;
    }

    /**
     * Pre-order walk. For example, text/setup.xhtml with a child text/setup.xhtml#install yields
     * keys "" then install. A repeated id overwrites the earlier value but keeps that key's
     * original position.
     */
    private void loadSections(Content content, Map<String, Content> store) {
        // Store current content
        if (!content.path().contains("#")) {
            // Main section ("")
            store.put("", content);
        } else {
            // Child section ("<id>")
            String id = StringUtils.substringAfterLast(content.path(), "#");
            store.put(id, content);
        }
        // Prepare for next content
        Optional<List<Content>> childOptional = content.subContents();
        if (childOptional.isEmpty()) {
            // No sub-contents available
            return;
        }
        // Store all sub-contents
        for (Content childContent : childOptional.get()) {
            loadSections(childContent, store);
        }
    }
}
